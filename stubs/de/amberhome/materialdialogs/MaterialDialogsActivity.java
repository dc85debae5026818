/*
 * Stand-in for the activity base class of the B4A MaterialDialogs library
 * (de.amberhome.materialdialogs.MaterialDialogsActivity): main_2 extends it, and only needs a plain Activity.
 */
package de.amberhome.materialdialogs;

import android.app.Activity;

public class MaterialDialogsActivity extends Activity {
}
