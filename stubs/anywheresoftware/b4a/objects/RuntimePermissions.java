/*
 * Stand-in for the Basic4Android runtime's permission helper (anywheresoftware.b4a.objects.RuntimePermissions):
 * a granted permission raises activity_permissionresult(permission, True) at once (posted); otherwise the
 * activity asks Android, and the activity's onRequestPermissionsResult raises the event.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
            return;
        }
        Activity a = ba.activity;
        if (a == null && ba.sharedProcessBA.activityBA != null) {
            BA activityBA = ba.sharedProcessBA.activityBA.get();
            if (activityBA != null) a = activityBA.activity;
        }
        if (a == null) throw new RuntimeException("No activity to ask for " + permission + ".");
        a.requestPermissions(new String[]{permission}, 1);
    }
}
