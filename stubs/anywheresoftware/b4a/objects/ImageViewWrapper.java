/*
 * Stand-in for the Basic4Android runtime's image view (anywheresoftware.b4a.objects.ImageViewWrapper): an
 * ImageView whose gravity picks how the bitmap is fitted.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    public void Initialize(BA ba, String eventName) {
        ImageView v = new ImageView(ba.context);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        setObject(v);
        super.Initialize(ba, eventName);
    }

    public void setBitmap(Bitmap bitmap) { getObject().setImageBitmap(bitmap); }

    /** The bitmap is shown as the view's image, fitted by the gravity. */
    public void SetBackgroundImageNew(Bitmap bitmap) { getObject().setImageBitmap(bitmap); }

    /** FILL stretches the bitmap over the view, CENTER centres it unscaled, any other gravity fits it inside. */
    public void setGravity(int gravity) {
        ImageView.ScaleType t;
        if (gravity == Gravity.FILL) t = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER) t = ImageView.ScaleType.CENTER;
        else t = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(t);
    }
}
