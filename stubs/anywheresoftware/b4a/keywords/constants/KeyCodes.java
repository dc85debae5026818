/* Stand-in for the Basic4Android runtime's key code constants (anywheresoftware.b4a.keywords.constants.KeyCodes). */
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
}
