/*
 * Wraps an AndroidX FragmentTransaction for B4A code. Initialize starts a new transaction from the
 * activity's support fragment manager, and Initialize2 adopts an existing one. Both go through
 * setObject, which also stores the transaction in the field that the transaction methods call.
 * Callers then queue operations (add, replace, remove, show/hide, attach/detach), set animations,
 * transitions and back-stack options, and finish with Commit or CommitAllowingStateLoss.
 * GenerateViewId gives a container view an id so the view-based Replace calls have something to
 * target.
 */
package com.sylavio.fragments;

import android.os.Build;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.concurrent.atomic.AtomicInteger;

@BA.ShortName("AXFragmentTransaction")
@BA.ActivityObject
public class Amir_FragmentTransaction extends AbsObjectWrapper<FragmentTransaction>{
    /**
     * Exposes View.NO_ID to B4A callers so they can compare it with ids returned by GetViewId.
     */
    public int NO_ID = View.NO_ID;
    /**
     * Same object as the wrapped one and null until Initialize or Initialize2 runs, so one of
     * those must be called before any transaction method.
     */
    FragmentTransaction transaction;

    public void Initialize(BA ba){
        // Casts the activity to FragmentActivity, so this works only from an activity of that
        // type; each call begins a fresh, empty transaction.
        setObject(((FragmentActivity)ba.activity).getSupportFragmentManager().beginTransaction());
    }
    public void Initialize2(FragmentTransaction ft){
        setObject(ft);
    }

    public void AddSharedElement(View sharedElement, String name){
        transaction.addSharedElement(sharedElement,name);
    }

    @BA.Hide
    @Override
    public void setObject(FragmentTransaction object) {
        // Kept in step with the wrapper's object so the other methods can call the transaction
        // without a cast.
        this.transaction=object;
        super.setObject(object);
    }

    public void Add(int id, androidx.fragment.app.Fragment fragment,String tag){
        transaction.add(id,fragment,tag);
    }

    public void Replace(int id,androidx.fragment.app.Fragment fragment){
        transaction.replace(id,fragment);
    }

    public void Replace2(int id,androidx.fragment.app.Fragment fragment,String tag){
        transaction.replace(id,fragment,tag);
    }

    public void Replace3(View view,androidx.fragment.app.Fragment fragment){
        // Targets the container by the view's id, so the view needs one (see GenerateViewId); a
        // view without an id yields NO_ID, which is -1.
        transaction.replace(view.getId(),fragment);
    }

    public void Replace4(View view,androidx.fragment.app.Fragment fragment,String tag){
        transaction.replace(view.getId(),fragment,tag);
    }

    public int GetViewId(View view){
        return view.getId();
    }

    public int GenerateViewId(View view){
        // An existing id is kept. Only a view without an id gets a new one, and the view's id is
        // returned either way.
        if (view.getId() == View.NO_ID) {
            // View.generateViewId is unavailable before API 17, so older devices use the local
            // counter.
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1)
                view.setId(generateViewId());
            else
                view.setId(View.generateViewId());
        }
        return view.getId();
    }

    // Shared counter so each generated id is distinct.
    private static final AtomicInteger sNextGeneratedId=new AtomicInteger(1);

    @BA.Hide
    private int generateViewId() {
        // Lock-free retry loop: it reads the counter, computes the next value and repeats if
        // another thread changed the counter in between.
        for (;;) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            // Keeps ids within 1..0x00FFFFFF. For example, when result is 5 the counter becomes 6
            // and 5 is returned; when result is 0x00FFFFFF the counter resets to 1 and 0x00FFFFFF
            // is returned.
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public void Remove(androidx.fragment.app.Fragment fragment){
        transaction.remove(fragment);
    }

    public void Hide(androidx.fragment.app.Fragment fragment){
        transaction.hide(fragment);
    }

    public void Show(androidx.fragment.app.Fragment fragment){
        transaction.show(fragment);
    }

    public void Detach(androidx.fragment.app.Fragment fragment){
        transaction.detach(fragment);
    }

    public void Attach(androidx.fragment.app.Fragment fragment){
        transaction.attach(fragment);
    }

    public boolean getIsEmpty(){
        return transaction.isEmpty();
    }

    public static final int TRANSIT_NONE = FragmentTransaction.TRANSIT_NONE;
    public static final int TRANSIT_FRAGMENT_OPEN = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
    public static final int TRANSIT_FRAGMENT_CLOSE = FragmentTransaction.TRANSIT_FRAGMENT_CLOSE;
    public static final int TRANSIT_FRAGMENT_FADE = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
    public static final int TRANSIT_UNSET =  FragmentTransaction.TRANSIT_UNSET;
    public static final int TRANSIT_ENTER_MASK = FragmentTransaction.TRANSIT_ENTER_MASK;
    public static final int TRANSIT_EXIT_MASK = FragmentTransaction.TRANSIT_EXIT_MASK;


    public void CustomAnimations(int enter, int exit){
        transaction.setCustomAnimations(enter,exit);
    }

    public void CustomAnimations2(int enter, int exit, int popEnter, int popExit){
        transaction.setCustomAnimations(enter,exit,popEnter,popExit);
    }

    public void CustomAnimations3(String enter, String exit){
        // Resolves anim resources by name in the app package; getIdentifier returns 0 for a name
        // it cannot find.
        transaction.setCustomAnimations(
                BA.applicationContext.getResources().getIdentifier(enter, "anim", BA.packageName),
                BA.applicationContext.getResources().getIdentifier(exit, "anim", BA.packageName));
    }

    public void CustomAnimations4(String enter, String exit, String popEnter, String popExit){
        // Same name lookup as CustomAnimations3, adding the animations used when this transaction
        // is popped off the back stack.
        transaction.setCustomAnimations(
                BA.applicationContext.getResources().getIdentifier(enter, "anim", BA.packageName),
                BA.applicationContext.getResources().getIdentifier(exit, "anim", BA.packageName),
                BA.applicationContext.getResources().getIdentifier(popEnter, "anim", BA.packageName),
                BA.applicationContext.getResources().getIdentifier(popExit, "anim", BA.packageName));
    }

    public void setTransition(int transit){
        transaction.setTransition(transit);
    }

    public void setTransitionStyle(int styleRes){
        transaction.setTransitionStyle(styleRes);
    }

    public void AddToBackStack(String name){
        transaction.addToBackStack(name);
    }

    public boolean getIsAddToBackStackAllowed(){
        return transaction.isAddToBackStackAllowed();
    }

    public void DisallowAddToBackStack(){
        transaction.disallowAddToBackStack();
    }


    public void setBreadCrumbTitle(int res){
        transaction.setBreadCrumbTitle(res);
    }

    public void setBreadCrumbTitle2(CharSequence res){
        transaction.setBreadCrumbTitle(res);
    }

    public void setBreadCrumbShortTitle(int res){
        transaction.setBreadCrumbShortTitle(res);
    }

    public void setBreadCrumbShortTitle2(CharSequence res){
        transaction.setBreadCrumbShortTitle(res);
    }

    public int Commit(){
        // Returns the back stack entry id when AddToBackStack was called on this transaction,
        // otherwise a negative number.
        return transaction.commit();
    }

    public int CommitAllowingStateLoss(){
        // Commits even after the activity's state has been saved, so this change can be missing
        // when that state is restored.
        return transaction.commitAllowingStateLoss();
    }

}
