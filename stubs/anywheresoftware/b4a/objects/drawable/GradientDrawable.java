/*
 * Stand-in for the Basic4Android runtime's gradient drawable (anywheresoftware.b4a.objects.drawable.GradientDrawable):
 * an android GradientDrawable with an orientation and colours.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<Drawable> {
    /**
     * Takes the Orientation constant itself, where B4A takes its name as a string, such as
     * "TOP_BOTTOM".
     */
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
    }
}
