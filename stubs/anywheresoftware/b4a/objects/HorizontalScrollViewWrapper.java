/*
 * Stand-in for the Basic4Android runtime's horizontal scroll view
 * (anywheresoftware.b4a.objects.HorizontalScrollViewWrapper): a HorizontalScrollView holding one panel of a
 * set width, which is the width that scrolls.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    public void Initialize(BA ba, int width, String eventName) {
        HorizontalScrollView sv = new FixedChildHorizontalScrollView(ba.context);
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        sv.addView(panel.getObject(), new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(sv);
        super.Initialize(ba, eventName);
    }

    /** The inner panel; its width is the scrolled width. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    /** Jumps to the right end (true) or the left end (false) of the laid-out panel. */
    public void FullScroll(boolean right) {
        HorizontalScrollView sv = getObject();
        View panel = sv.getChildAt(0);
        sv.scrollTo(right && panel != null ? Math.max(0, panel.getWidth() - sv.getWidth()) : 0, sv.getScrollY());
    }

    /** A HorizontalScrollView that gives its panel the panel's own width instead of letting it wrap its content. */
    static class FixedChildHorizontalScrollView extends HorizontalScrollView {
        FixedChildHorizontalScrollView(Context context) {
            super(context);
        }

        @Override
        protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
            int w = child.getLayoutParams().width;
            if (w < 0) {
                super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
                return;
            }
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + heightUsed, child.getLayoutParams().height));
        }
    }
}
