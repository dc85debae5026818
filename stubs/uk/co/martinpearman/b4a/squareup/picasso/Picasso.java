/*
 * Stand-in for Martin Pearman's B4A Picasso wrapper (uk.co.martinpearman.b4a.squareup.picasso.Picasso):
 * hands on to the real Picasso 2.8 library with one instance for the app's context; every URL goes
 * through sylavio.retrofit.Retrofit.route.
 */
package uk.co.martinpearman.b4a.squareup.picasso;

import anywheresoftware.b4a.BA;
import sylavio.retrofit.Retrofit;

public class Picasso {
    private static com.squareup.picasso.Picasso shared;
    private com.squareup.picasso.Picasso picasso;

    public void Initialize(BA ba) {
        synchronized (Picasso.class) {
            if (shared == null) shared = new com.squareup.picasso.Picasso.Builder(ba.context.getApplicationContext()).build();
            picasso = shared;
        }
    }

    public RequestBuilder LoadUrl(String url) {
        return new RequestBuilder(picasso.load(Retrofit.route(url)));
    }
}
