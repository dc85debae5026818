/*
 * Stand-in for the B4A MaterialCircleProgress library (de.donmanfred.MaterialCircleProgressWrapper): a
 * spinning progress circle of its own drawing: an arc of the given stroke width turning on an optional white
 * disc, taking the next of its colours on each turn, with an optional arrow head at the arc's end.
 */
package de.donmanfred;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A progress circle that draws itself and asks for a redraw on each animation frame while it is
 * visible. Its arc keeps a fixed 270-degree sweep and turns 8 degrees a frame, so its speed
 * follows the frame rate, unlike the androidx CircularProgressDrawable, whose arc grows and
 * shrinks on a timed animation.
 */
public class MaterialCircleProgressWrapper extends ViewWrapper<View> {
    private Spinner spinner;

    @Override
    public void Initialize(BA ba, String eventName) {
        spinner = new Spinner(ba.context);
        setObject(spinner);
        super.Initialize(ba, eventName);
    }

    public void setColors(int[] colors) { spinner.colors = colors.clone(); spinner.invalidate(); }
    public void setCircleBackgroundEnabled(boolean enabled) { spinner.background = enabled; spinner.invalidate(); }
    public void setProgressStrokeWidth(int width) { spinner.arc.setStrokeWidth(width); spinner.invalidate(); }
    public void setShowArrow(boolean show) { spinner.arrow = show; spinner.invalidate(); }
    public void setArrowWidth(int width) { spinner.arrowWidth = width; spinner.invalidate(); }
    public void setArrowHeight(int height) { spinner.arrowHeight = height; spinner.invalidate(); }

    private static class Spinner extends View {
        final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF oval = new RectF();
        final Path head = new Path();
        int[] colors = {0xFF000000};
        boolean background, arrow;
        float arrowWidth, arrowHeight;
        float angle;
        int turn;

        Spinner(Context context) {
            super(context);
            float d = context.getResources().getDisplayMetrics().density;
            arc.setStyle(Paint.Style.STROKE);
            arc.setStrokeCap(Paint.Cap.SQUARE);
            arc.setStrokeWidth(3 * d);
            arrowWidth = 10 * d;
            arrowHeight = 5 * d;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
            if (background) {
                fill.setColor(0xFFFAFAFA);
                canvas.drawCircle(cx, cy, r, fill);
            }
            int color = colors[turn % colors.length];
            float ring = r * 0.55f;
            oval.set(cx - ring, cy - ring, cx + ring, cy + ring);
            arc.setColor(color);
            float sweep = 270f;
            canvas.drawArc(oval, angle, sweep, false, arc);
            if (arrow) {
                // an arrow head pointing along the circle at the arc's end
                canvas.save();
                canvas.rotate(angle + sweep, cx, cy);
                head.reset();
                head.moveTo(cx + ring - arrowWidth / 2, cy);
                head.lineTo(cx + ring + arrowWidth / 2, cy);
                head.lineTo(cx + ring, cy + arrowHeight);
                head.close();
                fill.setColor(color);
                canvas.drawPath(head, fill);
                canvas.restore();
            }
            angle += 8f;
            if (angle >= 360f) { angle -= 360f; turn++; }
            if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
        }
    }
}
