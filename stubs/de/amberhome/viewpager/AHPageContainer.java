/*
 * Stand-in for the B4A AHViewPager library's page container (de.amberhome.viewpager.AHPageContainer):
 * the pages (panels) and their titles, as the androidx PagerAdapter an AHViewPager shows.
 */
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Keeps the pages and their titles in two parallel lists behind an androidx PagerAdapter; each
 * added page notifies the adapter, so an attached ViewPager updates its pages.
 */
public class AHPageContainer extends AbsObjectWrapper<PagerAdapter> {
    private final ArrayList<View> pages = new ArrayList<View>();
    private final ArrayList<String> titles = new ArrayList<String>();

    public void Initialize(BA ba) {
        pages.clear();
        titles.clear();
        setObject(new PagerAdapter() {
            public int getCount() { return pages.size(); }
            public boolean isViewFromObject(View view, Object o) { return view == o; }
            public CharSequence getPageTitle(int position) { return titles.get(position); }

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

    public void AddPage(ViewGroup page, String title) {
        AddPageAt(page, title, pages.size());
    }

    public void AddPageAt(ViewGroup page, String title, int index) {
        pages.add(index, page);
        titles.add(index, title);
        getObject().notifyDataSetChanged();
    }

    public int getCount() { return pages.size(); }
}
