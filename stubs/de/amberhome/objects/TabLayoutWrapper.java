/*
 * Stand-in for the B4A TabLayout library (de.amberhome.objects.TabLayoutWrapper). The material TabLayout is
 * not available, so this is a small tab bar of its own: a HorizontalScrollView holding a row of TextViews (the
 * titles and icons of a ViewPager's pages) with an indicator line under the selected one. A tab click moves the
 * pager; a page change moves the indicator.
 */
package de.amberhome.objects;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A tab bar built from plain views that shows a ViewPager's page titles and icons and raises no
 * events of its own. A tab click sets the pager's page, and the pager's scroll and page-change
 * callbacks move the indicator and recolour the tabs.
 */
public class TabLayoutWrapper extends ViewWrapper<HorizontalScrollView> {
    /** Tab modes and gravities, as the callers pass them: mode 1 fixed, 0 scrollable; gravity 0 fill, 1 center. */
    private static final int MODE_FIXED = 1, GRAVITY_FILL = 0;

    private TabStrip strip;
    private ViewPager pager;
    private int mode = MODE_FIXED, gravity = GRAVITY_FILL;
    private int textColor = 0xB3FFFFFF, selectedTextColor = 0xFFFFFFFF;
    private final SparseArray<Drawable> icons = new SparseArray<Drawable>();

    @Override
    public void Initialize(BA ba, String eventName) {
        HorizontalScrollView sv = new HorizontalScrollView(ba.context);
        sv.setHorizontalScrollBarEnabled(false);
        strip = new TabStrip(ba.context);
        sv.addView(strip, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(sv);
        super.Initialize(ba, eventName);
        applyMode();
    }

    public void setTabMode(int mode) { this.mode = mode; applyMode(); }
    public void setTabGravity(int gravity) { this.gravity = gravity; applyMode(); }
    public void setTabIndicatorColor(int color) { strip.paint.setColor(color); strip.invalidate(); }
    public void setTabIndicatorHeight(int height) { strip.indicatorHeight = height; strip.invalidate(); }

    public void SetTabTextColors(int normal, int selected) {
        textColor = normal;
        selectedTextColor = selected;
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    public void SetTabIcon(int index, Drawable icon) {
        icons.put(index, icon);
        if (index < strip.getChildCount()) ((TextView) strip.getChildAt(index)).setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /** Makes a tab for each page of the pager's adapter, now and whenever the adapter's pages change. */
    public void SetViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                strip.position = position;
                strip.offset = offset;
                strip.invalidate();
            }
            public void onPageSelected(int position) { select(position); }
            public void onPageScrollStateChanged(int state) { }
        });
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                public void onChanged() { rebuild(); }
            });
        }
        rebuild();
    }

    private void rebuild() {
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int n = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < n; i++) {
            final int page = i;
            TextView tab = new TextView(strip.getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            int pad = (int) (12 * strip.getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, icons.get(i), null, null);
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) { pager.setCurrentItem(page); }
            });
            strip.addView(tab);
        }
        applyMode();
        strip.position = pager.getCurrentItem();
        strip.offset = 0;
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? selectedTextColor : textColor);
        }
        strip.position = position;
        strip.offset = 0;
        strip.invalidate();
        final View tab = strip.getChildAt(position);
        if (tab != null) getObject().post(new Runnable() {
            public void run() { getObject().smoothScrollTo(tab.getLeft() - (getObject().getWidth() - tab.getWidth()) / 2, 0); }
        });
    }

    /** Fixed tabs share the bar's width (fill) or sit together in its middle (center); scrollable tabs keep their own width. */
    private void applyMode() {
        boolean fixed = mode == MODE_FIXED;
        getObject().setFillViewport(fixed);
        boolean share = fixed && gravity == GRAVITY_FILL;
        // Centred fixed tabs keep their own widths here, while the material TabLayout widens every
        // tab to the width of the widest one.
        strip.setGravity(fixed && !share ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setLayoutParams(share
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The row of tabs; it draws the indicator under the selected tab, sliding with the page scroll. */
    private static class TabStrip extends LinearLayout {
        final Paint paint = new Paint();
        int indicatorHeight;
        int position;
        float offset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(0xFFFFFFFF);
            indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null) return;
            float left = tab.getLeft(), right = tab.getRight();
            View next = getChildAt(position + 1);
            if (next != null && offset > 0) {
                left += (next.getLeft() - left) * offset;
                right += (next.getRight() - right) * offset;
            }
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}
