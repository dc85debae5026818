/*
 * Stand-in for the B4A AHViewPager library's pager (de.amberhome.viewpager.AHViewPager): an androidx
 * ViewPager showing the pages of an AHPageContainer.
 */
package de.amberhome.viewpager;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewPager> {
    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new ViewPager(ba.context));
        super.Initialize(ba, eventName);
    }

    public void setPageContainer(AHPageContainer container) { getObject().setAdapter(container.getObject()); }

    public void setOffscreenPageLimit(int limit) { getObject().setOffscreenPageLimit(limit); }

    public void GotoPage(int page, boolean smooth) { getObject().setCurrentItem(page, smooth); }
}
