/*
 * Stand-in for the Basic4Android runtime's view wrapper (anywheresoftware.b4a.objects.ViewWrapper):
 * position and size in the parent's BALayout, colours, visibility, tag, and the click, long-click and
 * touch events raised as <event>_click, <event>_longclick and <event>_touch.
 */
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId = 0;
    protected BA ba;
    protected String eventName = "";

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
    }

    /** Sets the view's listeners for the subs that exist; subclasses create the view first. */
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        T v = getObject();
        if (v.getId() == View.NO_ID) v.setId(++lastId);
        if (eventName.length() == 0) return;
        final Object sender = v;
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { ba.raiseEvent(sender, eventName + "_click"); }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    ba.raiseEvent(sender, eventName + "_longclick");
                    return true;
                }
            });
        }
        if (ba.subExists(eventName + "_touch")) {
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent e) {
                    Object r = ba.raiseEvent(sender, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                    return !(r instanceof Boolean) || (Boolean) r;
                }
            });
        }
    }

    private BALayout.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) p;
        BALayout.LayoutParams n = p == null ? new BALayout.LayoutParams(0, 0, 0, 0) : new BALayout.LayoutParams(0, 0, p.width, p.height);
        getObject().setLayoutParams(n);
        return n;
    }

    /** The layout params of a view whose parent is not a BALayout (a ScrollView, the activity's content frame...). */
    private ViewGroup.LayoutParams foreign() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p == null || p instanceof BALayout.LayoutParams ? null : p;
    }

    private void relayout(ViewGroup.LayoutParams p) {
        getObject().setLayoutParams(p);
        ViewParent parent = getObject().getParent();
        if (parent != null) parent.requestLayout();
    }

    public int getLeft() { return foreign() != null ? getObject().getLeft() : lp().left; }
    public void setLeft(int left) { BALayout.LayoutParams p = lp(); p.left = left; relayout(p); }
    public int getTop() { return foreign() != null ? getObject().getTop() : lp().top; }
    public void setTop(int top) { BALayout.LayoutParams p = lp(); p.top = top; relayout(p); }

    public int getWidth() {
        int w = foreign() != null ? foreign().width : lp().width;
        return w < 0 && getObject().getWidth() > 0 ? getObject().getWidth() : w;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams p = foreign() != null ? foreign() : lp();
        p.width = width;
        relayout(p);
    }

    public int getHeight() {
        int h = foreign() != null ? foreign().height : lp().height;
        return h < 0 && getObject().getHeight() > 0 ? getObject().getHeight() : h;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams p = foreign() != null ? foreign() : lp();
        p.height = height;
        relayout(p);
    }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }

    /**
     * The duration is ignored in this stub and the change is immediate, unlike B4A, which fades
     * the view in or out over that many milliseconds.
     */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
    }

    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }

    /** A plain colour; a rounded ColorDrawable keeps its corners and takes the new colour. */
    public void setColor(int color) {
        Drawable d = getObject().getBackground();
        if (d instanceof GradientDrawable) ((GradientDrawable) d.mutate()).setColor(color);
        else getObject().setBackground(new ColorDrawable(color));
    }

    public Drawable getBackground() { return getObject().getBackground(); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }

    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public void BringToFront() {
        getObject().bringToFront();
        ViewParent parent = getObject().getParent();
        if (parent != null) parent.requestLayout();
    }

    public void SendToBack() {
        View v = getObject();
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent == null) return;
        parent.removeView(v);
        parent.addView(v, 0);
    }

    public void Invalidate() { getObject().invalidate(); }

}
