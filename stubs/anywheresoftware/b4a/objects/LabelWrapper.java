/*
 * Stand-in for the Basic4Android runtime's label (anywheresoftware.b4a.objects.LabelWrapper): a TextView
 * with its text, colour, size in sp, typeface, gravity and line settings.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(ba.context));
        super.Initialize(ba, eventName);
    }

    public String getText() { return String.valueOf(getObject().getText()); }
    public void setText(CharSequence text) { getObject().setText(text); }

    public void setTextColor(int color) { getObject().setTextColor(color); }

    /** The size is in sp. */
    public void setTextSize(float size) { getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size); }

    public void setTypeface(Typeface typeface) { getObject().setTypeface(typeface); }

    public void setGravity(int gravity) { getObject().setGravity(gravity); }

    public void setSingleLine(boolean singleLine) { getObject().setSingleLine(singleLine); }

    /** "END", "START", "MIDDLE", "MARQUEE" or "NONE". */
    public void setEllipsize(String where) {
        getObject().setEllipsize(where.equals("NONE") ? null : TextUtils.TruncateAt.valueOf(where));
    }
}
