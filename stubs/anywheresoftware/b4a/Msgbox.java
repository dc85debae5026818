/* Stand-in for the Basic4Android runtime's dialog bookkeeping (anywheresoftware.b4a.Msgbox). */
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
    public static boolean isDismissing = false;
    private static WeakReference<Dialog> visible;

    /** Remembers the dialog on screen so that pausing its activity closes it. */
    public static void setVisibleDialog(Dialog dialog) {
        visible = new WeakReference<Dialog>(dialog);
    }

    public static void dismiss(boolean onPause) {
        Dialog d = visible == null ? null : visible.get();
        if (d != null && d.isShowing()) {
            isDismissing = true;
            d.dismiss();
        }
        visible = null;
    }
}
