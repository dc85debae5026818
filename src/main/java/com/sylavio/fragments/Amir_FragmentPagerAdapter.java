/*
 * Builds either a FragmentPagerAdapter or a FragmentStatePagerAdapter whose items, count and
 * titles come from the lower-cased "<eventname>_getitem", "_getcount" and "_getpagetitle" events
 * raised through ba. After Initialize exactly one of p and ps is non-null, and each delegating
 * method tries p first, then ps. IntoViewPager attaches the adapter to a ViewPager. Both anonymous
 * adapters read the shared setNullSize flag, which forces a page count of zero until a runnable
 * posted to the pager clears it.
 */
package com.sylavio.fragments;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("AXFragmentPagerAdapter") @BA.ActivityObject
public class Amir_FragmentPagerAdapter extends AbsObjectWrapper<PagerAdapter> {
    FragmentPagerAdapter p;
    FragmentStatePagerAdapter ps;
    Amir_FragmentManager fm;
    ViewPager pager;

    /**
     * A null or uninitialized manager is replaced by one built from the activity through
     * Amir_FragmentManager.Initialize, so the adapter always has a manager to build on.
     */
    public void Initialize(final Amir_FragmentManager fragmentManager, boolean UseStatePagerAdapter, final BA ba, String EventName){
        final String eventname = EventName.toLowerCase(BA.cul);
        fm = fragmentManager;
        if (fm == null || !fm.IsInitialized()){
            fm = new Amir_FragmentManager();
            fm.Initialize(ba);
        }

        if (!UseStatePagerAdapter){
            // getItem accepts either a plain androidx Fragment or an Amir_Fragment from the event
            // and unwraps the wrapper through its f field. Any other result, a null result, or
            // ba.subExists returning false yields null.
            p = new FragmentPagerAdapter(fm.fm) {
                @Override
                public androidx.fragment.app.Fragment getItem(int i){
                    if (ba.subExists(eventname + "_getitem")){
                        Object o = ba.raiseEvent(this, eventname + "_getitem", i);
                        if (o != null){
                            if (o instanceof androidx.fragment.app.Fragment)
                                return (androidx.fragment.app.Fragment) o;
                            if (o instanceof Amir_Fragment)
                                return ((Amir_Fragment) o).f;
                        }
                    }
                    return null;
                }
                @Override
                public int getCount(){
                    // While setNullSize is true the count is 0 whatever the event would say.
                    // Otherwise the _getcount result is cast to Integer, and a null result or no
                    // matching sub gives 0.
                    if (setNullSize == false){
                        if (ba.subExists(eventname + "_getcount")){
                            Object o = ba.raiseEvent(this, eventname + "_getcount");
                            if (o != null)
                                return (Integer) o;
                        }
                    }
                    return 0;
                }
                @Override
                public CharSequence getPageTitle(int i){
                    // The title is an empty string when no _getpagetitle sub exists or it returns
                    // null.
                    if (ba.subExists(eventname + "_getpagetitle")){
                        Object o = ba.raiseEvent(this, eventname + "_getpagetitle", i);
                        if (o != null)
                            return (CharSequence) o;
                    }
                    return "";
                }
            };
            ps = null;
            super.setObject(p);
        }
        else{
            // Same three callbacks as above. The difference lies in the androidx base class, which
            // removes fragments that leave the offscreen range and saves their state instead of
            // only detaching them.
            ps = new FragmentStatePagerAdapter(fm.fm) {

                @Override
                public androidx.fragment.app.Fragment getItem(int i) {
                    if (ba.subExists(eventname + "_getitem")){
                        Object o = ba.raiseEvent(this, eventname + "_getitem", i);
                        if (o != null){
                            if (o instanceof androidx.fragment.app.Fragment)
                                return (androidx.fragment.app.Fragment) o;
                            if (o instanceof Amir_Fragment)
                                return ((Amir_Fragment) o).f;
                        }
                    }
                    return null;
                }

                @Override
                public int getCount() {
                    if (setNullSize == false){
                        if (ba.subExists(eventname + "_getcount")){
                            Object o = ba.raiseEvent(this, eventname + "_getcount");
                            if (o != null)
                                return (Integer) o;
                        }
                    }
                    return 0;
                }

                @Override
                public CharSequence getPageTitle(int i){
                    if (ba.subExists(eventname + "_getpagetitle")){
                        Object o = ba.raiseEvent(this, eventname + "_getpagetitle", i);
                        if (o != null)
                            return (CharSequence) o;
                    }
                    return "";
                }
            };
            p = null;
            super.setObject(ps);
        }
    }

    /**
     * Keeps p and ps in step with the wrapped object for the two known adapter types and clears
     * whichever one is not in use.
     */
    @BA.Hide
    @Override
    public void setObject(PagerAdapter data) {
        super.setObject(data);
        if (data instanceof FragmentPagerAdapter){
            this.p = (FragmentPagerAdapter) data;
            ps = null;
        }
        else if(data instanceof FragmentStatePagerAdapter) {
            ps = (FragmentStatePagerAdapter) data;
            p = null;
        }
    }

    /**
     * Calls getItem directly, so the _getitem event runs again and returns whatever it gives now,
     * not the page the pager already holds. With no adapter the returned wrapper has no object
     * set.
     */
    public Amir_Fragment GetFragment(int position){
        Amir_Fragment f = new Amir_Fragment();
        if (p != null)
            f.setObject(p.getItem(position));
        else if (ps != null)
            f.setObject(ps.getItem(position));
        return f;
    }

    public int POSITION_NONE = PagerAdapter.POSITION_NONE;
    /**
     * Neither anonymous adapter overrides getItemPosition, so PagerAdapter's default
     * POSITION_UNCHANGED comes back for any object. POSITION_NONE is returned only when no adapter
     * exists.
     */
    public int GetFragmentPosition(Object object){
        if (p != null){
            return p.getItemPosition(object);
        }else if (ps != null){
            return ps.getItemPosition(object);
        }
        return POSITION_NONE;
    }

    public CharSequence GetPageTitle(int position){
        if (p != null){
            return p.getPageTitle(position);
        }else if (ps != null){
            return ps.getPageTitle(position);
        }
        else
            return "";
    }

    public Object InstantiateItem(ViewGroup container, int position){
        if (p != null){
            return p.instantiateItem(container, position);
        }else if (ps != null){
            return ps.instantiateItem(container, position);
        }
        return null;
    }

    public void DestroyItem(ViewGroup container, int position, Object object){
        if (p != null){
            p.destroyItem(container, position, object);
        }else if (ps != null){
            ps.destroyItem(container, position, object);
        }
    }

    public void SetPrimaryItem(ViewGroup container, int position, Object object){
        if (p != null){
            p.setPrimaryItem(container, position, object);
        }else if (ps != null){
            ps.setPrimaryItem(container, position, object);
        }
    }

    public void FinishUpdate(ViewGroup container){
        if (p != null){
            p.finishUpdate(container);
        }else if (ps != null){
            ps.finishUpdate(container);
        }
    }

    public void NotifyDataSetChanged(){
        if (p != null){
            p.notifyDataSetChanged();
        }else if (ps != null){
            ps.notifyDataSetChanged();
        }
    }

    public PagerAdapter getAdapter(){
        if (p != null){
            return p;
        }else if (ps != null){
            return ps;
        }else
            return null;
    }

    /**
     * When CurrentAdapterIsNull is true, any adapter already on the pager is emptied and removed
     * first. The new adapter is attached while setNullSize is true, so the pager sees zero pages.
     * The posted runnable then clears the flag and notifies, and only then is _getcount read for
     * the real count.
     */
    public void IntoViewPager(final ViewPager pager, boolean CurrentAdapterIsNull){
        if (CurrentAdapterIsNull){
            if (pager.getAdapter() != null){
                pager.removeAllViews();
                pager.getAdapter().notifyDataSetChanged();
                pager.setAdapter(null);
            }
        }
        // Remembered for RemoveFragments.
        this.pager = pager;
        setNullSize = true;
        if (p != null){
            pager.setAdapter(p);
        }else if (ps != null){
            pager.setAdapter(ps);
        }
        pager.post(new Runnable() {

            @Override
            public void run() {
                setNullSize = false;
                pager.getAdapter().notifyDataSetChanged();
            }
        });
    }

    // While true, this wrapper's adapter reports zero pages.
    @BA.Hide
    public boolean setNullSize = false;
    /**
     * Notifies once with a count of zero so the pager drops its pages. The posted runnable then
     * restores the real count and notifies again. Both notifications go to the pager's current
     * adapter, which must not be null.
     */
    public void NotifyNullSize(final ViewPager pager){
        setNullSize = true;
        pager.getAdapter().notifyDataSetChanged();
        pager.post(new Runnable() {

            @Override
            public void run() {
                setNullSize = false;
                pager.getAdapter().notifyDataSetChanged();
            }
        });
    }

    // Removes the fragments that the pager given to IntoViewPager shows, found by its id.
    public void RemoveFragments(){
        // Does nothing until IntoViewPager has set pager. Each matching fragment is removed in its
        // own committed transaction. The id match works because the androidx fragment adapters add
        // pages with the pager as their container, which gives each page the pager's id.
        if (getObject() != null && pager != null){
            for (androidx.fragment.app.Fragment f : fm.fm.getFragments()){
                if (f.getId() == pager.getId()) fm.fm.beginTransaction().remove(f).commit();
            }
        }
    }

    public void DestroyDrawingCache(ViewPager pager){
        pager.destroyDrawingCache();
    }

    /**
     * True only when the state adapter is the one in use.
     */
    public boolean IsStatePagerAdapter(){
        return ps != null;
    }
}
