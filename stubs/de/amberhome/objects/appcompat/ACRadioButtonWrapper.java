/*
 * Stand-in for the B4A AppCompat library's radio button (de.amberhome.objects.appcompat.ACRadioButtonWrapper):
 * the app only reads its RadioButton (an androidx AppCompatRadioButton, which takes a button tint list).
 */
package de.amberhome.objects.appcompat;

import android.widget.RadioButton;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACRadioButtonWrapper extends ViewWrapper<RadioButton> {
}
