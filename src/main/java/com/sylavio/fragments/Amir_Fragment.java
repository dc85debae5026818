/*
 * Wraps an androidx Fragment as an AbsObjectWrapper and passes nearly every property and call
 * through to the fragment held in f. setObject keeps f in step with the superclass's wrapped
 * object. Initialize builds the package's own Fragment type through Fragment.newInstance, while
 * the manager and adapter classes wrap any fragment by calling setObject. Related fragments and
 * managers come back as new wrappers on each call. The argument methods read and edit the
 * fragment's arguments Bundle in place, and setArguments carries any existing "ba" entry over when
 * it replaces the arguments.
 */
package com.sylavio.fragments;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.core.app.SharedElementCallback;
import android.util.Size;
import android.util.SizeF;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.Serializable;

@BA.ShortName("AXFragment") @BA.Author("SampleAuthor") @BA.Version(2.0f)
public class Amir_Fragment extends AbsObjectWrapper<androidx.fragment.app.Fragment> {
    /**
     * The delegating methods dereference this without a null check, so Initialize or setObject
     * must run before them.
     */
    androidx.fragment.app.Fragment f;

    public Object Tag;

    public String getAbout(){
        return "SampleAuthor";
    }
    public androidx.fragment.app.Fragment getFragment(){
        return f;
    }
    /**
     * Two cases. For the package's own Fragment type it returns the className held by its ba
     * field, or an empty string when ba is null. For any other fragment it returns the Java simple
     * class name, for example "ListFragment" for a wrapped androidx ListFragment.
     */
    public String getClassName(){
        if (f instanceof Fragment){
            if (((Fragment)f).ba != null){
                return ((Fragment)f).ba.className;
            }
            else
                return "";
        }
        else{
            return f.getClass().getSimpleName();
        }
    }
    /**
     * The event name is lower-cased with BA.cul before it reaches Fragment.newInstance, so
     * "MyFrag" and "myfrag" both arrive as "myfrag".
     */
    public void Initialize(BA ba, String EventName, String Text){
        Fragment fragment = Fragment.newInstance(ba, EventName.toLowerCase(BA.cul), Text);
        setObject(fragment);
    }

    /**
     * Overridden so that f and the superclass's object hold the same fragment; the other wrappers
     * in this package set their fragments through this method.
     */
    @BA.Hide
    @Override
    public void setObject(androidx.fragment.app.Fragment fragment) {
        f = fragment;
        super.setObject(fragment);
    }

    /**
     * Each call makes a new manager wrapper around whatever f.getFragmentManager returns, which
     * can be null when the fragment is not attached to a manager.
     */
    public final Amir_FragmentManager getFragmentManager(){
        Amir_FragmentManager fm = new Amir_FragmentManager();
        fm.setObject(f.getFragmentManager());
        return fm;
    }

    public final Amir_FragmentManager getChildFragmentManager(){
        Amir_FragmentManager fm = new Amir_FragmentManager();
        fm.setObject(f.getChildFragmentManager());
        return fm;
    }
    public final int getId(){
        return f.getId();
    }
    public final String getTagName(){
        return f.getTag();
    }

    /**
     * For the package's own Fragment type, an existing "ba" entry survives any replacement.
     * Traced: old arguments {ba: X, a: 1} with a new bundle {b: 2} give {ba: X, b: 2}, and a null
     * bundle gives {ba: X}. With no "ba" entry the new bundle is set as it is, and a null bundle
     * leaves the old arguments untouched. Other fragments get the bundle directly.
     */
    public void setArguments(Bundle bundle){
        if (f instanceof Fragment){
            if (bundle == null){
                if (f.getArguments() == null || !f.getArguments().containsKey("ba")){
                    return;
                }
                else{
                    BAClass ba = f.getArguments().getParcelable("ba");
                    // A fresh bundle holding only "ba" replaces the old arguments, so every other
                    // key is dropped.
                    bundle = new Bundle();
                    bundle.putParcelable("ba", ba);
                    f.setArguments(bundle);
                }
            }
            else{
                if (f.getArguments() == null || !f.getArguments().containsKey("ba")){
                    f.setArguments(bundle);
                }
                else{
                    BAClass ba = f.getArguments().getParcelable("ba");
                    Bundle b = new Bundle();
                    b.putParcelable("ba", ba);
                    // putAll runs after the saved "ba" is copied, so a "ba" key inside the
                    // caller's bundle replaces the saved one.
                    b.putAll(bundle);
                    f.setArguments(b);
                }
            }
        }
        else{
            f.setArguments(bundle);
        }
    }

    public final Bundle getArguments(){
        return f.getArguments();
    }
    public void setInitialSavedState(androidx.fragment.app.Fragment.SavedState savedState) {
        f.setInitialSavedState(savedState);
    }
    public void setTargetFragment(androidx.fragment.app.Fragment fragment, int requestCode) {
        f.setTargetFragment(fragment, requestCode);
    }
    /**
     * Returns null when there is no target fragment. Otherwise it returns a new wrapper, so two
     * calls give two different wrapper objects around the same fragment.
     */
    public final Amir_Fragment getTargetFragment(){
        Amir_Fragment fragment = null;
        if (f.getTargetFragment() != null){
            fragment = new Amir_Fragment();
            fragment.setObject(f.getTargetFragment());
        }
        return fragment;
    }
    public final int getTargetRequestCode(){
        return f.getTargetRequestCode();
    }
    public final FragmentActivity getActivity(){
        return f.getActivity();
    }
    public final Object getHost(){
        return f.getHost();
    }
    /**
     * Same pattern as getTargetFragment: null when the fragment has no parent, and a new wrapper
     * otherwise.
     */
    public final Amir_Fragment getParentFragment(){
        Amir_Fragment fragment = null;
        if (f.getParentFragment() != null){
            fragment = new Amir_Fragment();
            fragment.setObject(f.getParentFragment());
        }
        return fragment;
    }
    public final boolean getIsAdded(){
        return f.isAdded();
    }
    public final boolean getIsDetached(){
        return f.isDetached();
    }
    public final boolean getIsRemoving(){
        return f.isRemoving();
    }
    public final boolean getIsInLayout(){
        return f.isInLayout();
    }
    public final boolean getIsResumed(){
        return f.isResumed();
    }
    public final boolean getIsVisible(){
        return f.isVisible();
    }
    public boolean getIsHidden(){
        return f.isHidden();
    }
    public boolean getHasOptionsMenu(){
        return f.hasOptionsMenu();
    }
    public boolean getIsMenuVisible(){
        return f.isMenuVisible();
    }
    public void setRetainInstance(boolean retain){
        f.setRetainInstance(retain);
    }
    public final boolean getRetainInstance(){
        return f.getRetainInstance();
    }
    public void setHasOptionsMenu(boolean has){
        f.setHasOptionsMenu(has);
    }
    public void setMenuVisibility(boolean visible){
        f.setMenuVisibility(visible);
    }
    public void setUserVisibleHint(boolean isVisibleToUser) {
        f.setUserVisibleHint(isVisibleToUser);
    }
    public boolean getUserVisibleHint(){
        return f.getUserVisibleHint();
    }
    public LoaderManager getLoaderManager(){
        return f.getLoaderManager();
    }

    public boolean ShouldShowRequestPermissionRationale(String permission){
        return f.shouldShowRequestPermissionRationale(permission);
    }

    public View getView(){
        return f.getView();
    }

    public void setEnterSharedElementCallback(SharedElementCallback callback) {
        f.setEnterSharedElementCallback(callback);
    }
    public void setExitSharedElementCallback(SharedElementCallback callback) {
        f.setExitSharedElementCallback(callback);
    }

    public void setEnterTransition(Object transition){
        f.setEnterTransition(transition);
    }
    public Object getEnterTransition(){
        return f.getEnterTransition();
    }
    public void setReturnTransition(Object transition){
        f.setReturnTransition(transition);
    }
    public Object getReturnTransition(){
        return f.getReturnTransition();
    }
    public void setExitTransition(Object transition){
        f.setExitTransition(transition);
    }
    public Object getExitTransition(){
        return f.getExitTransition();
    }
    public void setReenterTransition(Object transition){
        f.setReenterTransition(transition);
    }
    public Object getReenterTransition(){
        return f.getReenterTransition();
    }
    public void setSharedElementEnterTransition(Object transition){
        f.setSharedElementEnterTransition(transition);
    }
    public Object getSharedElementEnterTransition(){
        return f.getSharedElementEnterTransition();
    }
    public void setSharedElementReturnTransition(Object transition){
        f.setSharedElementReturnTransition(transition);
    }
    public Object getSharedElementReturnTransition(){
        return f.getSharedElementReturnTransition();
    }
    public void setAllowEnterTransitionOverlap(boolean allow){
        f.setAllowEnterTransitionOverlap(allow);
    }
    public boolean getAllowEnterTransitionOverlap(){
        return f.getAllowEnterTransitionOverlap();
    }
    public void setAllowReturnTransitionOverlap(boolean allow){
        f.setAllowReturnTransitionOverlap(allow);
    }
    public boolean getAllowReturnTransitionOverlap(){
        return f.getAllowReturnTransitionOverlap();
    }
    /**
     * Detaching and then attaching in one transaction makes the fragment manager tear down and
     * rebuild the fragment's view. commit schedules the work, so it has not run when this method
     * returns. The fragment must be attached to a manager, because getFragmentManager is called on
     * it without a null check.
     */
    public void RecreateFragment(){
        f.getFragmentManager().beginTransaction().detach(f).attach(f).commit();
    }
    /**
     * Same detach and attach as RecreateFragment, but applied through the given manager instead of
     * f's own.
     */
    public void RecreateFragment2(FragmentManager fm){
        fm.beginTransaction().detach(f).attach(f).commit();
    }
    /**
     * Returns false both when the key is absent and when the fragment has no arguments bundle at
     * all.
     */
    public boolean ContainsArgument(String Key) {
        if (f.getArguments() == null){
            return false;
        }
        else{
            return f.getArguments().containsKey(Key);
        }
    }
    /**
     * Removes the key from the current arguments bundle in place; when there is no bundle it does
     * nothing.
     */
    public void RemoveArgument(String Key) {
        if (f.getArguments() == null){
            return;
        }
        else{
            f.getArguments().remove(Key);
        }
    }
    /**
     * Reads any bundle, not f's arguments. It returns null for a null bundle or a missing key.
     */
    public Object GetArgument2(Bundle bundle, String Key){
        if (bundle == null){
            return null;
        }
        return bundle.get(Key);
    }
    /**
     * Returns null both when there are no arguments and when the key is absent, so a stored null
     * cannot be told from a missing key without ContainsArgument.
     */
    public Object GetArgument(String Key){
        if (f.getArguments() == null){
            return null;
        }
        return f.getArguments().get(Key);
    }
    /**
     * When no arguments bundle exists, an empty one is created and attached first. Values are then
     * put into that same bundle in place, so no second setArguments call is needed. A value that
     * matches no branch, including null, stores nothing, although the empty bundle may already
     * have been attached.
     */
    public void AddArgument(String Key, Object Value){
        Bundle bundle = f.getArguments();
        if (bundle == null){
            bundle = new Bundle();
            f.setArguments(bundle);
        }
        // Branches are tested from top to bottom and the first match wins. Parcelable and
        // Serializable come last as catch-alls; for example an int[] goes to putIntArray even
        // though arrays are also Serializable.
        if (Value instanceof IBinder){
            bundle.putBinder(Key, (IBinder) Value);
        }else if (Value instanceof Boolean){
            bundle.putBoolean(Key, (Boolean) Value);
        }else if (Value instanceof boolean[]){
            bundle.putBooleanArray(Key, (boolean[]) Value);
        }else if (Value instanceof Bundle){
            bundle.putBundle (Key, (Bundle) Value);
        }else if (Value instanceof Byte){
            bundle.putByte (Key, (Byte) Value);
        }else if (Value instanceof byte[]){
            bundle.putByteArray (Key, (byte[]) Value);
        }else if (Value instanceof char[]){
            bundle.putCharArray (Key, (char[]) Value);
        }else if (Value instanceof CharSequence){
            bundle.putCharSequence (Key, (CharSequence) Value);
        }else if (Value instanceof CharSequence[]){
            bundle.putCharSequenceArray (Key, (CharSequence[]) Value);
        }else if (Value instanceof Double){
            bundle.putDouble (Key, (Double) Value);
        }else if (Value instanceof double[]){
            bundle.putDoubleArray (Key, (double[]) Value);
        }else if (Value instanceof Float){
            bundle.putFloat (Key, (Float) Value);
        }else if (Value instanceof float[]){
            bundle.putFloatArray (Key, (float[]) Value);
        }else if (Value instanceof Integer){
            bundle.putInt (Key, (Integer) Value);
        }else if (Value instanceof int[]){
            bundle.putIntArray (Key, (int[]) Value);
        }else if (Value instanceof Long){
            bundle.putLong (Key, (Long) Value);
        }else if (Value instanceof long[]){
            bundle.putLongArray (Key, (long[]) Value);
        }else if (Value instanceof String){
            bundle.putString (Key, (String) Value);
        }else if (Value instanceof String[]){
            bundle.putStringArray (Key, (String[]) Value);
        }else if (Value instanceof Short){
            bundle.putShort (Key, (Short) Value);
        }else if (Value instanceof short[]){
            bundle.putShortArray (Key, (short[]) Value);
        }else if (Value instanceof Size){
            bundle.putSize (Key, (Size) Value);
        }else if (Value instanceof SizeF){
            bundle.putSizeF (Key, (SizeF) Value);
        }else if (Value instanceof Parcelable){
            bundle.putParcelable (Key, (Parcelable) Value);
        }else if (Value instanceof Parcelable[]){
            bundle.putParcelableArray (Key, (Parcelable[]) Value);
        }else if (Value instanceof Serializable){
            bundle.putSerializable(Key, (Serializable) Value);
        }
    }
}
