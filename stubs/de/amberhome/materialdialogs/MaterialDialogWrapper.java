/*
 * Stand-in for the B4A MaterialDialogs library's dialog (de.amberhome.materialdialogs.MaterialDialogWrapper):
 * the dialog a MaterialDialogBuilderWrapper showed, and the names of its buttons, which <event>_buttonpressed
 * hands to the sub as its action.
 */
package de.amberhome.materialdialogs;

import android.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
    public static final String ACTION_POSITIVE = "POSITIVE";
    public static final String ACTION_NEGATIVE = "NEGATIVE";
    public static final String ACTION_NEUTRAL = "NEUTRAL";
}
