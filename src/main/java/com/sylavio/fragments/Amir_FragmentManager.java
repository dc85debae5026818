/*
 * Wraps an androidx FragmentManager, taken either from the activity held by ba or passed in, and
 * stores it in fm through setObject for the other methods to use. Transactions, found fragments
 * and back-stack entries come back as new wrapper objects built on each call. Back-stack changes
 * become a lower-cased "<eventname>_onbackstackchanged" event raised through ba.
 */
package com.sylavio.fragments;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

@BA.ShortName("AXFragmentManager") @BA.ActivityObject
public class Amir_FragmentManager extends AbsObjectWrapper<FragmentManager> {

    /**
     * Set only by setObject; the pager adapter class reads it directly as fm.fm.
     */
    FragmentManager fm;

    /**
     * Casts ba.activity to FragmentActivity, so it throws ClassCastException unless that object is
     * a FragmentActivity.
     */
    public void Initialize(BA ba){
        setObject(((FragmentActivity) ba.activity).getSupportFragmentManager());
    }

    public void Initialize2(FragmentManager fm){
        setObject(fm);
    }

    @BA.Hide
    @Override
    public void setObject(FragmentManager fm) {
        this.fm = fm;
        super.setObject(fm);
    }

    /**
     * Example: EventName "Main" raises "main_onbackstackchanged" on each back-stack change, but
     * only when ba.subExists returns true for that name. Each call registers another listener. The
     * listener is returned so the caller can later pass it to RemoveOnBackStackChangedListener.
     */
    public FragmentManager.OnBackStackChangedListener AddOnBackStackChangedListener(final BA ba, String EventName){
        final String eventname = EventName.toLowerCase(BA.cul);
        final FragmentManager.OnBackStackChangedListener l = new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                if (ba.subExists(eventname + "_onbackstackchanged"))
                    ba.raiseEvent(this, eventname + "_onbackstackchanged");
            }
        };
        fm.addOnBackStackChangedListener(l);
        return l;
    }

    public void RemoveOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener listener){
        fm.removeOnBackStackChangedListener(listener);
    }

    public boolean ExecutePendingTransactions(){
        return fm.executePendingTransactions();
    }

    /**
     * Returns a new transaction wrapper; nothing changes until the caller commits it.
     */
    public Amir_FragmentTransaction BeginTransaction(){
        Amir_FragmentTransaction t = new Amir_FragmentTransaction();
        t.setObject(fm.beginTransaction());
        return t;
    }

    public List<androidx.fragment.app.Fragment> getFragments(){
        return fm.getFragments();
    }

    public Amir_Fragment FindFragmentById(int Id){
        androidx.fragment.app.Fragment f = fm.findFragmentById(Id);
        return FragmentToAmirFragment(f);
    }

    public Amir_Fragment FindFragmentByTag(String tag){
        androidx.fragment.app.Fragment f = fm.findFragmentByTag(tag);
        return FragmentToAmirFragment(f);
    }

    /**
     * Wraps without a null check. FindFragmentById and FindFragmentByTag therefore return a
     * wrapper around null, not null, when nothing matches, whereas GetFragment checks first and
     * returns null.
     */
    private Amir_Fragment FragmentToAmirFragment(androidx.fragment.app.Fragment f){
        Amir_Fragment fr = new Amir_Fragment();
        fr.setObject(f);
        return fr;
    }

    public void PopBackStack(){
        fm.popBackStack();
    }

    public boolean PopBackStackImmediate(){
        return fm.popBackStackImmediate();
    }

    public static final int POP_BACK_STACK_INCLUSIVE = FragmentManager.POP_BACK_STACK_INCLUSIVE;

    /**
     * The name and flags go straight to FragmentManager. POP_BACK_STACK_INCLUSIVE also pops the
     * named entry itself, while 0 pops only the entries above it.
     */
    public void PopBackStack2(String name, int flags){
        fm.popBackStack(name,flags);
    }

    public boolean PopBackStackImmediate2(String name, int flags){
        return fm.popBackStackImmediate(name,flags);
    }

    public void PopBackStack3(int id, int flags){
        fm.popBackStack(id,flags);
    }

    public boolean PopBackStackImmediate3(int id, int flags){
        return fm.popBackStackImmediate(id,flags);
    }

    /**
     * Inner, non-static wrapper for one back-stack entry; the constructor stores the entry both in
     * b and as the superclass's object.
     */
    public class BackStackEntryData extends AbsObjectWrapper<FragmentManager.BackStackEntry> {
        FragmentManager.BackStackEntry b;
        public BackStackEntryData(FragmentManager.BackStackEntry entry){
            b = entry;
            setObject(entry);
        }

        public int getId(){
            return b.getId();
        }

        public String getName(){
            return b.getName();
        }

        public CharSequence getBreadCrumbTitle(){
            return b.getBreadCrumbTitle();
        }

        public CharSequence getBreadCrumbShortTitle(){
            return b.getBreadCrumbShortTitle();
        }
        @Override
        @BA.Hide
        public boolean IsInitialized(){
            return super.IsInitialized();
        }
    }

    public int getBackStackEntryCount(){
        return fm.getBackStackEntryCount();
    }

    /**
     * Builds a new BackStackEntryData on each call. FragmentManager requires index to be from 0 to
     * getBackStackEntryCount minus 1.
     */
    public BackStackEntryData GetBackStackEntryAt(int index){
        FragmentManager.BackStackEntry e = fm.getBackStackEntryAt(index);
        return new BackStackEntryData(e);
    }

    /**
     * Takes the package's own Fragment type, which must extend the androidx Fragment for this call
     * to compile. Other fragments cannot be passed here or to SaveFragmentInstanceState.
     */
    public void PutFragment(Bundle bundle, String key, Fragment fragment){
        fm.putFragment(bundle, key, fragment);
    }

    public Amir_Fragment GetFragment(Bundle bundle, String key){
        androidx.fragment.app.Fragment e = fm.getFragment(bundle, key);
        if (e != null){
            return FragmentToAmirFragment(e);
        }
        else
            return null;
    }

    public androidx.fragment.app.Fragment.SavedState SaveFragmentInstanceState(Fragment fragment){
        return fm.saveFragmentInstanceState(fragment);
    }

    public boolean getIsDestroyed(){
        return fm.isDestroyed();
    }

    /**
     * Scans getFragments in list order, skips null entries, and returns the first fragment whose
     * isVisible is true, or null when there is none. Example: for [A hidden, null, B visible, C
     * visible] this returns B, getLastVisibleFragment returns C and getVisibleFragmentsCount
     * returns 2.
     */
    public Amir_Fragment getFirstVisibleFragment(){
        List<androidx.fragment.app.Fragment> fragmentList = fm.getFragments();
        if (fragmentList != null){
            for (androidx.fragment.app.Fragment fragment : fragmentList){
                if (fragment != null && fragment.isVisible()){
                    return FragmentToAmirFragment(fragment);
                }
            }
        }
        return null;
    }

    public List<androidx.fragment.app.Fragment> getVisibleFragments(){
        List<androidx.fragment.app.Fragment> fragmentList = fm.getFragments();
        List<androidx.fragment.app.Fragment> visibles = new ArrayList<androidx.fragment.app.Fragment>();
        if (fragmentList != null){
            for (androidx.fragment.app.Fragment fragment : fragmentList){
                if (fragment != null && fragment.isVisible()){
                    visibles.add(fragment);
                }
            }
        }
        return visibles;
    }

    /**
     * Rebuilds the whole visible list on each call just to count it.
     */
    public int getVisibleFragmentsCount(){
        return getVisibleFragments().size();
    }

    public Amir_Fragment getLastVisibleFragment(){
        List<androidx.fragment.app.Fragment> fragmentList = getVisibleFragments();
        if (fragmentList.size() > 0)
            return FragmentToAmirFragment(fragmentList.get(fragmentList.size()-1));
        else
            return null;
    }

}
