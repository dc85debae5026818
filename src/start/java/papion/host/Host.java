package papion.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The part of Android that Robolectric leaves to its caller, for the app run here: services that the
 * app starts are created and started, activities that it starts are brought up, finished ones are
 * taken down, and time passes on the main thread while background work comes back.
 */
public class Host {
    private final HashMap<String, Service> services = new HashMap<String, Service>();
    private final ArrayList<ActivityController<? extends Activity>> activities = new ArrayList<ActivityController<? extends Activity>>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Lets ms of time pass on the main thread in steps of 10 ms, each with a little real time for the
     * app's background threads, bringing up what the app starts meanwhile.
     */
    public void idle(long ms) {
        // Time passes in whole 10 ms steps: 25 ms runs 2 steps (20 ms), and 0 or 5 ms runs one
        // step.
        long steps = Math.max(1, ms / 10);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            startServices();
            followActivities();
            settle();
            // With ms at 0 no real time is given, so background threads get no chance to finish.
            if (ms > 0) {
                sleep();
                awaitCalls();
            }
        }
        // Runs what is due at the current clock without moving it further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the app's HTTP calls that are on their way up to two seconds of real time to come back. */
    private static void awaitCalls() {
        long until = System.currentTimeMillis() + 2000;
        while (sylavio.retrofit.Retrofit.busy() && System.currentTimeMillis() < until) sleep();
    }

    private static void sleep() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            // Puts the interrupt flag back so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    private void startServices() {
        Intent i;
        while ((i = shadowOf(app()).getNextStartedService()) != null) {
            String name = i.getComponent().getClassName();
            // One instance per class name: starting a running service again only calls
            // onStartCommand on it, as Android does.
            Service s = services.get(name);
            try {
                if (s == null) {
                    s = Robolectric.buildService((Class<Service>) Class.forName(name), i).create().get();
                    services.put(name, s);
                }
                // The flags are always 0 and the start id always 1.
                s.onStartCommand(i, 0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public Service service(String className) {
        return services.get(className);
    }

    /** Starts an activity as Android would and lets it lay itself out. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        Activity top = current();
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The old activity pauses before the new one is set up and stops only after it, in
            // Android's order.
            if (top != null) controller(top).pause();
            ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
            activities.add(ac);
            // An activity that finished itself while starting another is not stopped here; settle
            // takes it down.
            if (top != null && !top.isFinishing()) {
                controller(top).stop();
                windowStopped(top, true);
            }
            shadowOf(Looper.getMainLooper()).idle();
            return ac.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void followActivities() {
        Intent i;
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            // Intents with no component name no class to build and are skipped.
            if (i.getComponent() == null) continue;
            launch(i);
        }
    }

    private ActivityController<? extends Activity> controller(Activity a) {
        for (ActivityController<? extends Activity> ac : activities)
            if (ac.get() == a) return ac;
        return null;
    }

    /** Takes down the activities that finished and resumes the one that is then on top. */
    public void settle() {
        boolean removed = false;
        // Iterates over a copy so removing from activities inside the loop cannot throw
        // ConcurrentModificationException.
        for (ActivityController<? extends Activity> ac : new ArrayList<ActivityController<? extends Activity>>(activities)) {
            Activity a = ac.get();
            if (a.isFinishing()) {
                // An activity already destroyed is only dropped from the list.
                if (!a.isDestroyed()) ac.pause().stop().destroy();
                activities.remove(ac);
                removed = true;
            }
        }
        Activity top = current();
        // Resumes the new top only when something above it was removed and it is not already
        // resumed.
        if (removed && top != null && !top.isResumed()) {
            windowStopped(top, false);
            controller(top).restart().resume();
        }
    }

    /** As Android does, a stopped activity's window is not laid out until it starts again. */
    private static void windowStopped(Activity a, boolean stopped) {
        Object root = a.getWindow().getDecorView().getViewRootImpl();
        // The root is null while the window is not attached; setWindowStopped is not public, so it
        // is called by reflection.
        if (root != null) ReflectionHelpers.callInstanceMethod(root, "setWindowStopped", ReflectionHelpers.ClassParameter.from(boolean.class, stopped));
    }

    /** The activity on top, or null when none is left. */
    public Activity current() {
        // Searches from the most recently launched, skipping activities that are finishing.
        for (int i = activities.size() - 1; i >= 0; i--)
            if (!activities.get(i).get().isFinishing()) return activities.get(i).get();
        return null;
    }
}
