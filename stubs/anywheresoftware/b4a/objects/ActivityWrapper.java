/*
 * Stand-in for the Basic4Android runtime's activity object (anywheresoftware.b4a.objects.ActivityWrapper):
 * the activity's BALayout, with its starting intent, layouts and finish.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Loads the layout file <name>.bal from the assets into the activity (see LayoutBuilder). */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout(layoutFile, ba, this);
    }

    public void Finish() {
        ba.activity.finish();
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper w = new IntentWrapper();
        w.setObject(ba.activity.getIntent());
        return w;
    }

    public String getTitle() {
        return String.valueOf(ba.activity.getTitle());
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }
}
