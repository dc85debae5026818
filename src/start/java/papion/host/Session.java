/*
 * Drives the app under Robolectric as a line-based remote. `run` launches the package's launcher
 * activity. It then echoes each non-empty input line, hands it to `command`, and prints the
 * screen. `screen` rebuilds the `shown` list of visible, readable or actionable views and prints
 * each one with its index. A later `tap` or `longtap` names a view by that index or by its text,
 * so `target` acts on the list from the last printout. `root` picks the topmost visible window, so
 * touches, keys and screenshots reach a dialog or popup when one is open. Each action ends by
 * idling the host, so queued work runs before the next printout.
 */
package papion.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Opens the app's launcher activity and reads commands, one a line, until the end of the input:
 * screen, tap N|TEXT, longtap N, type TEXT, drag X1 Y1 X2 Y2, back, menu, wait MS, shot FILE.
 * After each it prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {
    /**
     * The one host for the session: it launches the activity, and every step waits through its
     * `idle`.
     */
    private final Host host = new Host();
    /**
     * Views listed by the last screen printout, in print order. An index given to `tap` or
     * `longtap` is a position here, so it stays valid only until the next screen call clears and
     * refills the list.
     */
    private final ArrayList<View> shown = new ArrayList<View>();
    /**
     * Count of toasts already printed, so each screen prints only the toasts added since the
     * previous one.
     */
    private int toastsPrinted;

    @Test
    public void run() throws Exception {
        // a start is a new install: the downloader's ranges of earlier starts go, as the app's files do
        new File("/data/data/" + Host.app().getPackageName() + "/databases/download.db").delete();
        // The launch intent resolves the package's launcher activity, the same entry point a home
        // screen uses.
        Intent start = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        host.launch(start);
        // Lets the first activity finish starting before any command is read.
        host.idle(100);
        // Reads UTF-8 explicitly, so text given to `type` and `tap` matches non-ASCII labels
        // whatever the platform charset is.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines are skipped entirely: they get no echo and no screen printout.
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            // A `RuntimeException` from a bad command is printed after `!` and the loop goes on.
            // Examples are an unknown word, a bad number or an index past the list. A checked
            // exception from reflection ends the run instead.
            try {
                command(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            // The screen is printed after every command, even a failed one, so the caller always
            // sees the state the next command acts on.
            screen();
        }
    }

    private void command(String line) throws Exception {
        // Splits only at the first run of whitespace, so the argument keeps its inner spaces: `tap
        // Sign in` gives `Sign in` as the argument. A bare command word gets an empty argument.
        String[] p = line.split("\\s+", 2);
        String arg = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "screen": break;
            // Holds 50 ms for a tap. `longtap` holds 800 ms, longer than the platform's long-press
            // timeout, so a long click can fire.
            case "tap": touch(target(arg), 50); break;
            case "longtap": touch(target(arg), 800); break;
            case "type": {
                // Text goes into the focused view when it is an `EditText`, else into the first
                // shown `EditText` of the top window. `append` adds to any text already there
                // rather than replacing it.
                View f = root().findFocus();
                if (!(f instanceof EditText)) f = first(root(), EditText.class);
                if (f == null) throw new IllegalStateException("no text field");
                ((EditText) f).append(arg);
                host.idle(50);
                break;
            }
            case "drag": {
                // Expects four numbers in window coordinates. Fewer make the array index throw,
                // which `run` prints as an error line.
                String[] n = arg.split("\\s+");
                drag(Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3]));
                break;
            }
            case "back": key(KeyEvent.KEYCODE_BACK); break;
            case "menu": key(KeyEvent.KEYCODE_MENU); break;
            // Lets the given milliseconds pass on the host, so timers and answers land before the
            // next screen.
            case "wait": host.idle(Long.parseLong(arg.trim())); break;
            case "shot": shot(arg.trim()); break;
            default: throw new IllegalArgumentException("unknown command " + p[0]);
        }
    }

    /** The window on top: a dialog or popup when one shows, else the current activity's. */
    private View root() throws Exception {
        // `WindowManagerGlobal` is not public API, so it is reached by reflection. It keeps the
        // root of every attached window.
        Class<?> g = Class.forName("android.view.WindowManagerGlobal");
        Object wmg = g.getMethod("getInstance").invoke(null);
        String[] names = (String[]) g.getMethod("getViewRootNames").invoke(wmg);
        Method rootView = g.getMethod("getRootView", String.class);
        // Scans from the last name to the first, so the most recently added visible window wins,
        // such as a dialog over its activity.
        for (int i = names.length - 1; i >= 0; i--) {
            View v = (View) rootView.invoke(wmg, names[i]);
            if (v != null && v.isShown()) return v;
        }
        // Falls back to the activity's decor view when no registered root is visible.
        Activity a = host.current();
        if (a == null) throw new IllegalStateException("no activity is open");
        return a.getWindow().getDecorView();
    }

    private void screen() throws Exception {
        // Cleared first, so indices restart at 0 on every printout. With no activity the list
        // stays empty, and `target` then collects afresh.
        shown.clear();
        Activity a = host.current();
        System.out.println("[" + (a == null ? "no activity" : a.getClass().getSimpleName()) + "]");
        List<Toast> toasts = shadowOf(Host.app()).getShownToasts();
        // Starts at `toastsPrinted`, so only toasts new since the last screen are printed.
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            Toast t = toasts.get(toastsPrinted);
            // A toast whose view is a `TextView` gives its text directly. Otherwise the text is
            // read from the toast shadow's `text` field.
            Object text = t.getView() instanceof TextView ? ((TextView) t.getView()).getText() : ReflectionHelpers.getField(Shadow.extract(t), "text");
            System.out.println("toast \"" + String.valueOf(text).replace('\n', ' ') + "\"");
        }
        // With no activity, nothing more is listed.
        if (a == null) return;
        // Lists from the top window, so while a dialog shows, only its views get indices.
        collect(root());
        for (int i = 0; i < shown.size(); i++) {
            View v = shown.get(i);
            int[] xy = new int[2];
            // Coordinates are relative to the view's window, the same frame that `drag` takes raw
            // x and y in.
            v.getLocationInWindow(xy);
            String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
            System.out.println(i + " " + v.getClass().getSimpleName() + " (" + xy[0] + "," + xy[1] + " "
                    + v.getWidth() + "x" + v.getHeight() + ")" + (text.isEmpty() ? "" : " \"" + text + "\"")
                    + (v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? " checked" : ""));
        }
    }

    private void collect(View v) {
        // Skips a view and its whole subtree when it is hidden or has no on-screen part, which
        // prunes views scrolled out of a list.
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        // Keeps views a user could read or act on: non-empty text, click listeners, images, fields
        // and check controls. Plain containers are walked but not listed, and a parent is listed
        // before its children.
        if (text || v.hasOnClickListeners() || v instanceof ImageView || v instanceof EditText || v instanceof CompoundButton) shown.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i));
    }

    private View target(String arg) throws Exception {
        // Uses the list from the last screen. Only when that list is empty is it built now from
        // the top window.
        if (shown.isEmpty()) {
            collect(root());
        }
        // An all-digit argument is an index: `tap 3` picks the fourth printed view, and an index
        // past the end throws. A label made only of digits can therefore be reached only by index.
        if (arg.matches("\\d+")) return shown.get(Integer.parseInt(arg));
        // Otherwise picks the first listed `TextView`, in print order, whose text contains the
        // argument.
        for (View v : shown)
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(arg)) return v;
        throw new IllegalArgumentException("no view with text " + arg);
    }

    private static View first(View v, Class<?> c) {
        // Depth-first search for the first shown instance of `c`. A hidden match is passed over,
        // but its children are still searched.
        if (c.isInstance(v) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), c);
                if (f != null) return f;
            }
        return null;
    }

    /** A finger down at the view's centre and up after the given time, sent through its window. */
    private void touch(View v, long holdMs) throws Exception {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // Aims at the centre: a view at 100,200 sized 80x40 gives x 140 and y 220.
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        // Dispatched to the root of the view's own window, since the coordinates are relative to
        // that window.
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The host idles between down and up, so the hold time passes on the main looper and
        // long-press callbacks can run.
        host.idle(holdMs);
        // The up event keeps the down time, so it belongs to the same gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        host.idle(100);
    }

    private void drag(float x1, float y1, float x2, float y2) throws Exception {
        // The coordinates are used as given, in the top window's frame, not relative to any view.
        View root = root();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Ten move steps, 10 ms apart. Step i sits i tenths of the way, so from 0,0 to 100,500
        // step 3 is at 30,150.
        for (int i = 1; i <= 10; i++) {
            host.idle(10);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0));
        host.idle(100);
    }

    private void key(int code) throws Exception {
        View root = root();
        // Sends down then up, so handlers that act on key release see a whole press.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        host.idle(100);
    }

    private void shot(String file) throws Exception {
        View root = root();
        // The bitmap takes the root's laid-out size. An unmeasured root has width 0, so
        // `createBitmap` throws and `run` prints the error.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's `NATIVE` graphics mode is what lets this draw produce real pixels.
        root.draw(new Canvas(b));
        // Overwrites the file. A relative name resolves against the process's working directory.
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
