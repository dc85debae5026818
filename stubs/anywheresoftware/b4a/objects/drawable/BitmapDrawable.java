/*
 * Stand-in for the Basic4Android runtime's bitmap drawable (anywheresoftware.b4a.objects.drawable.BitmapDrawable):
 * an android BitmapDrawable with its gravity.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BitmapDrawable extends AbsObjectWrapper<Drawable> {
    public void Initialize(Bitmap bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap));
    }

    public void setGravity(int gravity) { ((android.graphics.drawable.BitmapDrawable) getObject()).setGravity(gravity); }

    public Bitmap getBitmap() { return ((android.graphics.drawable.BitmapDrawable) getObject()).getBitmap(); }
}
