/*
 * Stand-in for the B4A Snackbar library (de.amberhome.objects.SnackbarWrapper). The material library is not
 * available, so Show() adds a small bar of its own (a TextView on a dark background) along the bottom of the
 * parent view's window content, and removes it after the duration.
 */
package de.amberhome.objects;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class SnackbarWrapper {
    /** How long the bar stays, in milliseconds. */
    public static final int DURATION_LONG = 2750;

    private View parent;
    private TextView bar;
    private int duration;

    public void Initialize(BA ba, String eventName, View parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new TextView(parent.getContext());
        bar.setText(text);
        bar.setTextColor(0xFFFFFFFF);
        bar.setBackgroundColor(0xFF323232);
        bar.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
    }

    /**
     * Bars shown in quick succession pile up here; the material Snackbar shows one at a time, and
     * a new one dismisses the one on screen.
     */
    public void Show() {
        ViewGroup root = root();
        if (root instanceof FrameLayout) {
            root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            int h = (int) (48 * parent.getResources().getDisplayMetrics().density);
            root.addView(bar, new BALayout.LayoutParams(0, Math.max(0, root.getHeight() - h), root.getWidth(), h));
        }
        bar.postDelayed(new Runnable() {
            public void run() {
                if (bar.getParent() instanceof ViewGroup) ((ViewGroup) bar.getParent()).removeView(bar);
            }
        }, duration);
    }

    /** The window's content frame when the parent is on screen, otherwise its top-most ancestor. */
    private ViewGroup root() {
        View content = parent.getRootView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup) return (ViewGroup) content;
        View top = parent;
        ViewParent p = parent.getParent();
        while (p instanceof View) { top = (View) p; p = p.getParent(); }
        return (ViewGroup) top;
    }
}
