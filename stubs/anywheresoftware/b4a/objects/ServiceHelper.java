/*
 * Stand-in for the Basic4Android runtime's service support (anywheresoftware.b4a.objects.ServiceHelper).
 * StarterHelper holds activities back until the app's starter service has been created: the activity
 * asks Android to start the service, and the service's onCreate lets the waiting activities go on.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
        if (service.getClass().getSimpleName().equals("starter")) {
            try {
                BA.starterBA = (BA) service.getClass().getField("processBA").get(null);
            } catch (Exception e) {
                BA.starterBA = null;
            }
        }
    }

    public static void init() {
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
        private static boolean starterCreated;
        private static boolean startRequested;

        /** True when the activity can go on now; otherwise it goes on once the starter is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean unused) {
            if (starterCreated) return true;
            Class<?> starter;
            try {
                starter = Class.forName(activity.getPackageName() + ".starter");
            } catch (ClassNotFoundException e) {
                return true;
            }
            waiting.add(waitForLayout);
            if (!startRequested) {
                startRequested = true;
                activity.startService(new Intent(activity, starter));
            }
            return false;
        }

        /** Called at the end of the starter's onCreate. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            ArrayList<Runnable> list = new ArrayList<Runnable>(waiting);
            waiting.clear();
            for (Runnable r : list) BA.handler.post(r);
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated) return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        /** A broadcast that wakes the service starts it as any other start does. */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean unused, Class<?> unused2) {
            context.startService(intent);
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent == null ? new Intent() : intent);
            return w;
        }
    }
}
