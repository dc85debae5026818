/*
 * Stand-in for the B4A PagerBullet library's adapter (com.porya.pagerbullet.PagerBulletAdapter): the pages
 * (views) of a PagerBulletWrapper, as an androidx PagerAdapter.
 */
package com.porya.pagerbullet;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PagerBulletAdapter extends AbsObjectWrapper<PagerAdapter> {
    private final ArrayList<View> pages = new ArrayList<View>();

    public void Initialize(BA ba) {
        pages.clear();
        setObject(new PagerAdapter() {
            public int getCount() { return pages.size(); }
            public boolean isViewFromObject(View view, Object o) { return view == o; }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }

            public int getItemPosition(Object o) {
                int i = pages.indexOf(o);
                return i < 0 ? POSITION_NONE : i;
            }
        });
    }

    public void AddPage(View page) {
        pages.add(page);
        getObject().notifyDataSetChanged();
    }
}
