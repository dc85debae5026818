/*
 * Stand-in for the B4A RotateLoading library (rotateloadingwrapper.rotateLoadingWrapper): a loading ring of its
 * own drawing, two opposite arcs of the circle colour turning over a shadow copy of them; start() fades it in
 * over the fade-in time and sets it turning.
 */
package rotateloadingwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Draws two opposite 100-degree arcs in the circle colour over a shadow copy offset by half the
 * stroke width, and turns them 10 degrees each frame while turning and visible; start fades the
 * ring in.
 */
public class rotateLoadingWrapper extends ViewWrapper<View> {
    private Ring ring;
    private long fadeInTime, fadeOutTime;

    @Override
    public void Initialize(BA ba, String eventName) {
        ring = new Ring(ba.context);
        setObject(ring);
        super.Initialize(ba, eventName);
    }

    public void setCircleWidth(int width) { ring.paint.setStrokeWidth(width); ring.invalidate(); }
    public void setCircleColor(int color) { ring.color = color; ring.invalidate(); }
    public void setShadowColor(int color) { ring.shadowColor = color; ring.invalidate(); }
    public void setFadeInTime(long ms) { fadeInTime = ms; }
    /** How long stopping fades the ring out, in milliseconds. */
    public void setFadeOutTime(long ms) { fadeOutTime = ms; }

    public void start() {
        ring.turning = true;
        ring.setVisibility(View.VISIBLE);
        ring.setAlpha(0f);
        ring.animate().alpha(1f).setDuration(fadeInTime).start();
        ring.invalidate();
    }

    private static class Ring extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF oval = new RectF();
        int color = 0xFFFFFFFF, shadowColor = 0x22000000;
        boolean turning;
        float angle;

        Ring(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float half = paint.getStrokeWidth() / 2, shadow = paint.getStrokeWidth() / 2;
            oval.set(half, half, getWidth() - half - shadow, getHeight() - half - shadow);
            oval.offset(shadow, shadow);
            paint.setColor(shadowColor);
            canvas.drawArc(oval, angle, 100, false, paint);
            canvas.drawArc(oval, angle + 180, 100, false, paint);
            oval.offset(-shadow, -shadow);
            paint.setColor(color);
            canvas.drawArc(oval, angle, 100, false, paint);
            canvas.drawArc(oval, angle + 180, 100, false, paint);
            if (turning && getVisibility() == VISIBLE) {
                angle = (angle + 10) % 360;
                postInvalidateOnAnimation();
            }
        }
    }
}
