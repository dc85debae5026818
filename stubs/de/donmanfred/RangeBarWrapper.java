/*
 * Stand-in for the B4A RangeBar library (de.donmanfred.RangeBarWrapper): a two-pin range bar of its own
 * drawing. Ticks run from tickStart to tickEnd by tickInterval; dragging a pin moves it to the nearest tick
 * and raises <event>_onrangebarchange(rangeBar, leftIndex, rightIndex, leftValue, rightValue). Setting the
 * pins from code raises nothing.
 */
package de.donmanfred;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A range bar that draws itself over tick indices 0 to lastIndex, found by rounding (tickEnd -
 * tickStart) / tickInterval; the defaults 0, 5 and 1 give indices 0 to 5. A touch picks a pin, and
 * each index change while dragging calls changed(), which raises the event only when the sub
 * exists.
 */
public class RangeBarWrapper extends ViewWrapper<View> {
    private Bar bar;

    @Override
    public void Initialize(BA ba, String eventName) {
        bar = new Bar(ba.context, this);
        setObject(bar);
        super.Initialize(ba, eventName);
    }

    public void setTickStart(float start) { bar.tickStart = start; bar.clampPins(); }
    public void setTickEnd(float end) { bar.tickEnd = end; bar.clampPins(); }
    public void setTickInterval(float interval) { bar.tickInterval = interval; bar.clampPins(); }
    public void setTickHeight(float height) { bar.tickHeight = height; bar.invalidate(); }
    public void setTickColor(int color) { bar.tick.setColor(color); bar.invalidate(); }
    public void setConnectingLineColor(int color) { bar.connecting.setColor(color); bar.invalidate(); }
    public void setPinRadius(float radius) { bar.pinRadius = radius; bar.invalidate(); }
    public void setPinColor(int color) { bar.pin.setColor(color); bar.invalidate(); }
    public void setPinTextColor(int color) { bar.pinText.setColor(color); bar.invalidate(); }
    public void setSelectorColor(int color) { bar.selector.setColor(color); bar.invalidate(); }

    /**
     * Out-of-range indices are clamped into 0..lastIndex with left not above right, and no event
     * is raised; the library's RangeBar throws an IllegalArgumentException for an out-of-range
     * index instead.
     */
    public void setRangePinsByIndices(int left, int right) {
        bar.left = left;
        bar.right = right;
        bar.clampPins();
    }

    private void changed() {
        String ev = eventName + "_onrangebarchange";
        if (ba.subExists(ev))
            ba.raiseEvent(bar, ev, bar, bar.left, bar.right, bar.value(bar.left), bar.value(bar.right));
    }

    private static class Bar extends View {
        final RangeBarWrapper owner;
        final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG), tick = new Paint(Paint.ANTI_ALIAS_FLAG),
                connecting = new Paint(Paint.ANTI_ALIAS_FLAG), pin = new Paint(Paint.ANTI_ALIAS_FLAG),
                pinText = new Paint(Paint.ANTI_ALIAS_FLAG), selector = new Paint(Paint.ANTI_ALIAS_FLAG);
        final float density;
        float tickStart = 0, tickEnd = 5, tickInterval = 1, tickHeight, pinRadius, selectorRadius;
        int left, right = 5;
        int dragging = -1;

        Bar(Context context, RangeBarWrapper owner) {
            super(context);
            this.owner = owner;
            density = context.getResources().getDisplayMetrics().density;
            line.setColor(0xFFCCCCCC);
            line.setStrokeWidth(2 * density);
            connecting.setStrokeWidth(4 * density);
            tick.setStrokeWidth(density);
            tickHeight = 8 * density;
            pinRadius = 12 * density;
            selectorRadius = 8 * density;
            pinText.setTextSize(12 * density);
            pinText.setTextAlign(Paint.Align.CENTER);
            pinText.setColor(0xFFFFFFFF);
            connecting.setColor(0xFF33B5E5);
            pin.setColor(0xFF33B5E5);
            selector.setColor(0xFF33B5E5);
        }

        int lastIndex() { return Math.max(0, Math.round((tickEnd - tickStart) / tickInterval)); }

        void clampPins() {
            int last = lastIndex();
            left = Math.max(0, Math.min(left, last));
            right = Math.max(left, Math.min(right, last));
            invalidate();
        }

        String value(int index) { return BA.NumberToString(tickStart + index * tickInterval); }

        float pad() { return Math.max(pinRadius, selectorRadius) + 2 * density; }

        float xOf(int index) {
            int last = lastIndex();
            float w = getWidth() - 2 * pad();
            return pad() + (last == 0 ? 0 : w * index / last);
        }

        int indexAt(float x) {
            int last = lastIndex();
            float w = getWidth() - 2 * pad();
            if (w <= 0 || last == 0) return 0;
            return Math.max(0, Math.min(last, Math.round((x - pad()) / w * last)));
        }

        float barY() { return getHeight() * 0.7f; }

        @Override
        protected void onDraw(Canvas canvas) {
            float y = barY();
            canvas.drawLine(xOf(0), y, xOf(lastIndex()), y, line);
            if (tickHeight > 0) {
                for (int i = 0; i <= lastIndex(); i++)
                    canvas.drawLine(xOf(i), y - tickHeight / 2, xOf(i), y + tickHeight / 2, tick);
            }
            canvas.drawLine(xOf(left), y, xOf(right), y, connecting);
            for (int i : new int[]{left, right}) {
                float x = xOf(i);
                canvas.drawCircle(x, y, selectorRadius, selector);
                float py = y - selectorRadius - pinRadius - 4 * density;
                if (pinRadius > 0) canvas.drawCircle(x, py, pinRadius, pin);
                canvas.drawText(value(i), x, py - pinText.ascent() / 2 - (pinRadius > 0 ? 0 : 4 * density), pinText);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    int i = indexAt(e.getX());
                    int dl = Math.abs(i - left), dr = Math.abs(i - right);
                    dragging = dl != dr ? (dl < dr ? 0 : 1) : (i <= left ? 0 : 1);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // The pin jumps to the touched tick at once and then moves tick by tick, while
                    // the library's pin follows the finger and snaps to a tick on release.
                    move(i);
                    return true;
                }
                case MotionEvent.ACTION_MOVE:
                    if (dragging >= 0) move(indexAt(e.getX()));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = -1;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
            }
            return super.onTouchEvent(e);
        }

        /** Moves the dragged pin to index, not past the other pin; raises the event when a pin moved. */
        private void move(int index) {
            int l = left, r = right;
            if (dragging == 0) left = Math.min(index, right);
            else right = Math.max(index, left);
            if (l != left || r != right) {
                invalidate();
                owner.changed();
            }
        }
    }
}
