/*
 * Stand-in for the sylavio Retrofit wrapper's builder (sylavio.retrofit.Builder): holds the base URL and,
 * after WithManager, the manager whose CancelAll drops the calls of the clients built from it.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.BA;

public class Builder {
    String baseUrl = "";
    Amir_RetrofitManager manager;

    public Builder Initialize(BA ba) {
        baseUrl = "";
        manager = null;
        return this;
    }

    public Builder baseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public Builder WithManager() {
        manager = new Amir_RetrofitManager();
        return this;
    }
}
