/*
 * Stand-in for Martin Pearman's B4A Picasso request wrapper (uk.co.martinpearman.b4a.squareup.picasso.RequestBuilder):
 * a chainable hand-on to the real Picasso RequestCreator.
 */
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class RequestBuilder {
    private final RequestCreator creator;

    RequestBuilder(RequestCreator creator) {
        this.creator = creator;
    }

    public RequestBuilder Resize(int width, int height) {
        creator.resize(width, height);
        return this;
    }

    public RequestBuilder PlaceholderDrawable(Drawable placeholder) {
        creator.placeholder(placeholder);
        return this;
    }

    /** Takes what com.dr.trans.AdvanceTransform.Transform returns, a Picasso Transformation. */
    public RequestBuilder Transform(Object transformation) {
        creator.transform((Transformation) transformation);
        return this;
    }

    public void IntoImageView(ImageView view) {
        creator.into(view);
    }
}
