/*
 * Stand-in for the B4A AppCompat library's edit text (de.amberhome.objects.appcompat.ACEditTextWrapper): an
 * androidx AppCompatEditText with its text, hint, colours, size, typeface, gravity and input settings.
 */
package de.amberhome.objects.appcompat;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACEditTextWrapper extends ViewWrapper<EditText> {
    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new AppCompatEditText(ba.context));
        super.Initialize(ba, eventName);
    }

    public String getText() { return String.valueOf(getObject().getText()); }

    public void setHint(String hint) { getObject().setHint(hint); }
    public void setHintColor(int color) { getObject().setHintTextColor(color); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
    /** The size in sp. */
    public void setTextSize(float size) { getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size); }
    public void setTypeface(Typeface typeface) { getObject().setTypeface(typeface); }
    public void setGravity(int gravity) { getObject().setGravity(gravity); }
    public void setInputType(int type) { getObject().setInputType(type); }
    public void setSingleLine(boolean single) { getObject().setSingleLine(single); }
    /** Without wrapping, a long line scrolls sideways instead of breaking. */
    public void setWrap(boolean wrap) { getObject().setHorizontallyScrolling(!wrap); }
    /** The keyboard's action key shows Done. */
    public void setForceDoneButton(boolean done) {
        getObject().setImeOptions(done ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
    }
}
