/*
 * Stand-in for the Basic4Android runtime's core class (anywheresoftware.b4a.BA), written for this
 * project from how its generated code calls it. It finds a module's subs by name and raises them as
 * events on the module or class instance, on Android's own classes.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static boolean debugMode = false;
    public static Context applicationContext;
    public static String packageName;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Receives the uncaught errors of subs; the starter service's application_error is raised through it. */
    public static BA starterBA;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final String className;
    public final Object eventsTarget;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Service service;
    /** The activities that got a BA, so that ExitApplication can finish them. */
    public static final java.util.ArrayList<WeakReference<Activity>> activities = new java.util.ArrayList<WeakReference<Activity>>();
    /** Resumable subs waiting (WaitFor) for an event raised on this BA, by lower-cased event name. */
    private HashMap<String, java.util.LinkedList<Object[]>> waitingSubs;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public volatile boolean isActivityPaused = true;
        public Exception lastException;
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA == null && context != null) setApplication(context);
        if (activity != null) {
            for (int i = activities.size() - 1; i >= 0; i--) if (activities.get(i).get() == null) activities.remove(i);
            activities.add(new WeakReference<Activity>(activity));
        }
        if (processBA != null) this.htSubs = processBA.htSubs;
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    static void setApplication(Context context) {
        Context app = context.getApplicationContext();
        if (applicationContext != app) {
            applicationContext = app == null ? context : app;
            packageName = context.getPackageName();
        }
    }

    public void loadHtSubs(Class<?> c) {
        HashMap<String, Method> subs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                subs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
        htSubs = subs;
    }

    private HashMap<String, Method> subs() {
        if (htSubs == null && processBA != null) htSubs = processBA.htSubs;
        return htSubs;
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> subs = subs();
        return subs != null && subs.containsKey(sub.toLowerCase(cul));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        // Always false in this stub, so no hook method the module declares is run; the runtime's
        // BA runs such a method when the module declares one.
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public void setLastException(Exception e) {
        Throwable t = e;
        while (t instanceof InvocationTargetException && t.getCause() != null) t = t.getCause();
        sharedProcessBA.lastException = t instanceof Exception ? (Exception) t : new Exception(t);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named after the event on the module (static subs) or the class instance. An event
     * for an activity that is paused is dropped unless allowDuringPause.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        ResumableSub waiting = takeWaiting(event, sender);
        if (waiting != null) {
            resumeSub(waiting, this, params);
            return null;
        }
        Method m = subs() == null ? null : htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        if (!allowDuringPause && isActivityPaused() && isActivityModule()) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object[] args = params == null ? new Object[0] : params;
            if (m.getParameterTypes().length != args.length) {
                Object[] fitted = new Object[m.getParameterTypes().length];
                System.arraycopy(args, 0, fitted, 0, Math.min(args.length, fitted.length));
                args = fitted;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (handleUncaught(cause)) return null;
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    /** Registers a resumable sub (Common.WaitFor) for the next raising of the event; a null filter takes any sender. */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        if (waitingSubs == null) waitingSubs = new HashMap<String, java.util.LinkedList<Object[]>>();
        String key = event.toLowerCase(cul);
        java.util.LinkedList<Object[]> list = waitingSubs.get(key);
        if (list == null) waitingSubs.put(key, list = new java.util.LinkedList<Object[]>());
        list.add(new Object[]{rs, senderFilter});
    }

    private ResumableSub takeWaiting(String event, Object sender) {
        java.util.LinkedList<Object[]> list = waitingSubs == null ? null : waitingSubs.get(event.toLowerCase(cul));
        if (list == null) return null;
        for (java.util.Iterator<Object[]> it = list.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[1] == null || w[1] == sender) {
                it.remove();
                return (ResumableSub) w[0];
            }
        }
        return null;
    }

    /** Runs a resumable sub on from where it waited; errors go to the starter's application_error or are thrown. */
    public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            if (handleUncaught(e)) return;
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new RuntimeException(e);
        }
    }

    private boolean isActivityModule() {
        BA p = processBA == null ? this : processBA;
        return !(p.context instanceof Service);
    }

    /** Hands an error that no sub caught to the starter's application_error; true when it took it. */
    public static boolean handleUncaught(Throwable cause) {
        BA s = starterBA;
        if (s == null || !s.subExists("application_error")) return false;
        Exception ex = cause instanceof Exception ? (Exception) cause : new Exception(cause);
        anywheresoftware.b4a.objects.B4AException be = new anywheresoftware.b4a.objects.B4AException();
        be.setObject(ex);
        Object r = s.raiseEvent2(null, true, "application_error", false, be, Log.getStackTraceString(ex));
        return Boolean.TRUE.equals(r);
    }

    public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() { raiseEvent2(sender, false, event, false, params); }
        });
        return null;
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() { raiseEvent2(sender, false, event, throwErrorIfMissingSub, params); }
        });
    }

    /**
     * Empty in this stub, so activity results are dropped; the runtime's BA passes them on to the
     * object that started the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    /**
     * A fixed false in this stub; the runtime's BA reports whether the module runs under its
     * debugger's shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Hands back the bytes of a hidden string as text; it decodes nothing. */
    public static String __b(byte[] data, int id) {
        return new String(data, StandardCharsets.UTF_8);
    }

    // ---- conversions used by the generated code ----
    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.floor(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        return String.valueOf(d);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(Number n) {
        return NumberToString(n.doubleValue());
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double t = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++)
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == t) return i;
            return -1;
        }
        for (int i = 0; i < values.length; i++)
            if (test == null ? values[i] == null : test.equals(values[i])) return i;
        return -1;
    }

    public static Object numberCast(Class<?> c, Object o) {
        double d = ObjectToNumber(o);
        if (c == int.class || c == Integer.class) return (int) d;
        if (c == long.class || c == Long.class) return (long) d;
        if (c == float.class || c == Float.class) return (float) d;
        if (c == short.class || c == Short.class) return (short) d;
        if (c == byte.class || c == Byte.class) return (byte) d;
        return d;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
        return Enum.valueOf(c, name);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    // ---- the shapes the generated code implements or extends ----
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public BA waitForBA;
        public boolean completed;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) @Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
    public @interface Hide {}

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface ShortName { String value(); }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Version { float value(); }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Author { String value(); }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface ActivityObject {}
}
