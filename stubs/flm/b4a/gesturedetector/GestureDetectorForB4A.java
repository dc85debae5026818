/*
 * Stand-in for the B4A GestureDetector library (flm.b4a.gesturedetector.GestureDetectorForB4A): an
 * android.view.GestureDetector fed with a view's touches. For each touch it raises, where the module has the
 * sub, <event>_onscroll(distanceX, distanceY, MotionEvent1, MotionEvent2) for the detected scroll, and then
 * <event>_ontouch(action, x, y, MotionEvent), whose Boolean answer says whether the touch was consumed.
 */
package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class GestureDetectorForB4A {
    public void SetOnGestureListener(final BA ba, Object view, String eventName) {
        final String ev = eventName.toLowerCase(BA.cul);
        final View v = (View) view;
        // This stub raises only onscroll and ontouch; the B4A GestureDetector library also raises
        // fling, long-press and tap events.
        final GestureDetector detector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!ba.subExists(ev + "_onscroll")) return false;
                ba.raiseEvent(v, ev + "_onscroll", distanceX, distanceY, e1, e2);
                return true;
            }
        });
        v.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent e) {
                boolean handled = detector.onTouchEvent(e);
                if (!ba.subExists(ev + "_ontouch")) return handled;
                Object r = ba.raiseEvent(v, ev + "_ontouch", e.getAction(), e.getX(), e.getY(), e);
                return Boolean.TRUE.equals(r);
            }
        });
    }
}
