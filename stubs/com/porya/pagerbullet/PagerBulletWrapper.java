/*
 * Stand-in for the B4A PagerBullet library (com.porya.pagerbullet.PagerBulletWrapper): an androidx ViewPager
 * showing a PagerBulletAdapter's pages, with a row of dots along its bottom marking the page shown. A page
 * change raises <event>_onpagechanged(position).
 */
package com.porya.pagerbullet;

import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class PagerBulletWrapper extends ViewWrapper<FrameLayout> {
    private ViewPager pager;
    private LinearLayout dots;
    private int selectedColor = 0xFFFFFFFF, color = 0x80FFFFFF;

    public void Initialize(final BA ba, PagerBulletAdapter adapter, String eventName) {
        FrameLayout frame = new FrameLayout(ba.context);
        pager = new ViewPager(ba.context);
        pager.setAdapter(adapter.getObject());
        frame.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(ba.context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dip(8);
        frame.addView(dots, lp);
        setObject(frame);
        super.Initialize(ba, eventName);
        final String ev = this.eventName + "_onpagechanged";
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                paintDots();
                if (ba.subExists(ev)) ba.raiseEvent(getObject(), ev, position);
            }
        });
        adapter.getObject().registerDataSetObserver(new DataSetObserver() {
            public void onChanged() { paintDots(); }
        });
        paintDots();
    }

    /** Moves to the page, scrolling to it. */
    public void GotoPage(int page) { pager.setCurrentItem(page); }

    /** The dot of the page shown, and the others. */
    public void setDotsColor(int selected, int others) {
        selectedColor = selected;
        color = others;
        paintDots();
    }

    /** Sets how pages change as they scroll: 0 slides them plainly, any other number also fades them. */
    public void setTransition(int transition) {
        pager.setPageTransformer(false, transition == 0 ? null : new ViewPager.PageTransformer() {
            public void transformPage(View page, float position) {
                page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
            }
        });
    }

    private void paintDots() {
        int n = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        while (dots.getChildCount() > n) dots.removeViewAt(dots.getChildCount() - 1);
        while (dots.getChildCount() < n) {
            View dot = new View(dots.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip(8), dip(8));
            lp.leftMargin = lp.rightMargin = dip(3);
            dots.addView(dot, lp);
        }
        for (int i = 0; i < n; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == pager.getCurrentItem() ? selectedColor : color);
            dots.getChildAt(i).setBackground(d);
        }
    }

    private int dip(int v) {
        return (int) (v * pager.getResources().getDisplayMetrics().density + 0.5f);
    }
}
