/*
 * Stand-in for the Basic4Android runtime's keywords (anywheresoftware.b4a.keywords.Common), written from
 * how the generated code calls them: sizes, sub calls by name, activities, waits, logging and the
 * keyword objects (Colors, Gravity, File, Typeface, ...), on Android's own classes.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static float Density = 1f;
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final File File = new File();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    public static final DateTime DateTime = new DateTime();
    public static final B4AApplication Application = new B4AApplication();
    private static final Random random = new Random();

    // ---- sizes ----
    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    /** Percent of the activity's layout width (the display's while it is not laid out yet). */
    public static int PerXToCurrent(float percentage, BA ba) {
        int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics(ba).widthPixels;
        return (int) (w * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics(ba).heightPixels;
        return (int) (h * percentage / 100);
    }

    private static DisplayMetrics metrics(BA ba) {
        return ba.context.getResources().getDisplayMetrics();
    }

    // ---- small helpers ----
    public static char Chr(int code) { return (char) code; }
    public static boolean Not(boolean b) { return !b; }

    /** True when the text reads as a number. */
    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    public static double Abs(double d) { return Math.abs(d); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double Max(double a, double b) { return Math.max(a, b); }
    public static long Round(double d) { return Math.round(d); }
    public static double Floor(double d) { return Math.floor(d); }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        DecimalFormat f = new DecimalFormat();
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    /** The value as text: numbers without a needless ".0"; the format argument is not used by the callers. */
    public static String SmartStringFormatter(String format, Object value) {
        if (value instanceof Number) return BA.NumberToString(((Number) value).doubleValue());
        return String.valueOf(value);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(Arrays.asList(array));
        return l;
    }

    /** A map of the key/value pairs given one after the other. */
    public static Map createMap(Object[] data) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < data.length; i += 2) m.Put(data[i], data[i + 1]);
        return m;
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    // ---- events and errors ----
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.sharedProcessBA.lastException);
        return e;
    }

    // ---- activities ----
    /** Starts an activity given as a module's class, an Intent (or its wrapper) or a module name. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent i;
        if (activity instanceof Class) i = new Intent(ba.context, (Class<?>) activity);
        else if (activity instanceof IntentWrapper) i = ((IntentWrapper) activity).getObject();
        else if (activity instanceof Intent) i = (Intent) activity;
        else i = new Intent(ba.context, Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        if (!(ba.context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    /** True when the module's activity is not in the foreground (or the module has not started). */
    public static boolean IsPaused(BA ba, Object component) throws Exception {
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        BA p = (BA) c.getField("processBA").get(null);
        return p == null || p.isActivityPaused();
    }

    /**
     * Finishes every activity that has a BA. The process is left running (no System.exit), so that a
     * test host survives it.
     */
    public static void ExitApplication() {
        for (WeakReference<Activity> r : BA.activities) {
            Activity a = r.get();
            if (a != null && !a.isFinishing()) a.finish();
        }
    }

    // ---- calling subs by name ----
    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg1) throws Exception {
        return callSub(component, sub, arg1);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        // Posts the call straight away. B4A's CallSubDelayed also waits for a paused activity to
        // resume and starts a service that is not running; this stub does neither.
        postSub(component, sub);
    }

    /** Calls "_<sub>" on the module class (static subs) or on the class instance; "" when there is no such sub. */
    private static Object callSub(Object component, String sub, Object... args) throws Exception {
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Method m : c.getMethods()) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) continue;
            try {
                return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : component, args);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
            }
        }
        return "";
    }

    private static void postSub(final Object component, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    callSub(component, sub, args);
                } catch (Exception e) {
                    if (!BA.handleUncaught(e)) throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
            }
        });
    }

    // ---- resumable subs ----
    /** Resumes the sub after the delay, on the main thread. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        rs.waitForBA = ba;
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resumeSub(rs, ba, null);
            }
        }, milliseconds);
    }

    /** Resumes the sub with the event's arguments when the event is next raised on this BA (from the sender, if given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        rs.waitForBA = ba;
        ba.waitFor(event, rs, senderFilter);
    }
}
