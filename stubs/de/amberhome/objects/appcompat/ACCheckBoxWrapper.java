/*
 * Stand-in for the B4A AppCompat library's check box (de.amberhome.objects.appcompat.ACCheckBoxWrapper): an
 * androidx AppCompatCheckBox with its checked state, gravity and box colours.
 */
package de.amberhome.objects.appcompat;

import android.content.res.ColorStateList;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACCheckBoxWrapper extends ViewWrapper<CheckBox> {
    @Override
    public void Initialize(BA ba, String eventName) {
        // The platform's check box style gives the box to draw under any theme; AppCompat's own
        // style is found only under an AppCompat theme.
        setObject(new AppCompatCheckBox(ba.context, null, android.R.attr.checkboxStyle));
        super.Initialize(ba, eventName);
    }

    public boolean getChecked() { return getObject().isChecked(); }
    public void setChecked(boolean checked) { getObject().setChecked(checked); }
    public void setGravity(int gravity) { getObject().setGravity(gravity); }

    /** Tints the box: unchecked, checked and disabled colours. */
    public void SetCheckBoxColors(int unchecked, int checked, int disabled) {
        ColorStateList list = new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}},
                new int[]{disabled, checked, unchecked});
        CompoundButtonCompat.setButtonTintList(getObject(), list);
    }
}
