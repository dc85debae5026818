/* Stand-in for the Basic4Android runtime's soft keyboard helper (anywheresoftware.b4a.objects.IME). */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Hides the soft keyboard of the activity's window. */
    public void HideKeyboard(BA ba) {
        View v = ba.activity.getCurrentFocus();
        if (v == null) v = ba.activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) ba.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
