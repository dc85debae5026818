/*
 * Support fragment that forwards its lifecycle callbacks to B4A subs named <event>_<callback>. For
 * example, a fragment made with the event name "Frag" raises frag_onstart from onStart when that
 * sub exists. newInstance packs the BA, the lowercased event name and the layout name into the
 * arguments bundle under "ba", and load copies them into fields on first use, so the binding
 * depends only on the arguments. onCreateView either builds an empty panel or inflates a named
 * layout, lets <event>_ongetview replace the result, and wires click, long-click, touch and key
 * listeners for the subs that exist.
 */
package com.sylavio.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * Support fragment whose lifecycle callbacks are raised as events on the owning BA.
 */

@BA.Hide
public class Fragment extends androidx.fragment.app.Fragment {
    /**
     * Null until load reads the arguments.
     */
    public BA ba;
    /**
     * Lowercased event prefix; sub names are built as ev + "_" + callback name.
     */
    String ev;
    /**
     * Layout resource name; an empty name selects the generated panel in onCreateView.
     */
    String layout;

    /**
     * Create a new instance of a Fragment bound to the given BA, event name and layout.
     */
    public static final Fragment newInstance(BA ba,String eventName,String layout) {
        Fragment fragment = new Fragment();

        Bundle args = new Bundle(1);
        // Lowercases the event name so that it matches the lowercased callback names that callsub
        // appends.
        args.putParcelable("ba", new BAClass(ba, eventName.toLowerCase(BA.cul),layout));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        callsub("onhiddenchanged",hidden);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callsub("ondetach");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the load inside callsub is what binds the fields for
        // this first event.
        callsub("onattach");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        callsub("onactivitycreated",savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        callsub("onstart");
    }

    @Override
    public void onStop() {
        super.onStop();
        callsub("onstop");
    }

    @Override
    public void onResume() {
        super.onResume();
        callsub("onresume");
    }

    @Override
    public void onPause() {
        super.onPause();
        callsub("onpause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callsub("ondestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        callsub("ondestroyview");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load();
        if (ba!=null){
            // ongetfragment is raised before oncreate and hands the sub a wrapper around this
            // fragment.
            if (ba.subExists(ev+"_ongetfragment")){
                Amir_Fragment f=new Amir_Fragment();
                f.setObject(this);
                callsub("ongetfragment",f);
            }
        }
        callsub("oncreate",savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        callsub("onsaveinstancestate",outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        callsub("onconfigurationchanged",newConfig);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        callsub("onviewstaterestored",savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is wrapped as received, and it can be null when the result carries no intent.
        IntentWrapper i=new IntentWrapper();
        i.setObject(data);
        callsub("onactivityresult",requestCode,resultCode,i);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        callsub("onlowmemory");
    }

    /**
     * Builds an empty panel when no layout name is set, otherwise inflates the named layout resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        load();
        View view;
        if (layout.isEmpty()){
            My_PanelWrapper p=new My_PanelWrapper();
            if (container!=null){
                BALayout layout = new BALayout(container.getContext());
                p.setObject(layout);
                // The panel starts at 0,0 and takes the container's current size, which is 0 by 0
                // if the container has not been laid out yet.
                layout.setLayoutParams(new BALayout.LayoutParams(0,0, container.getWidth(), container.getHeight()));
            }
            else {
                 BALayout layout = new BALayout(ba.context);
                p.setObject(layout);
                // -1 for width and height is the match-parent value.
                layout.setLayoutParams(new BALayout.LayoutParams(0,0, -1, -1));
            }
            view=p.getObject();
            callsub("oncreateview",p);
        }
        else {
            view=null;
            try {
                // If the name lookup or the inflation throws, view stays null and oncreatelayout
                // receives null.
                int id=BA.applicationContext.getResources().getIdentifier(layout, "layout", BA.packageName);
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                view = inflater.inflate(id,container,false);
            } catch (Exception e) {}
            callsub("oncreatelayout",view,layout);
        }

        if (ba!=null){
            if (ba.subExists(ev+"_ongetview")){
                Object _v;
                _v = ba.raiseEvent(this, ev+"_ongetview", view,inflater,container,savedInstanceState);
                // A non-null result from the sub replaces the view and skips enableListeners, so
                // the click, touch and key subs are not wired to the returned view.
                if (_v!=null)
                    return (View) _v;
            }
            enableListeners(view);
        }
        return view;
    }


    /**
     * Adds one listener for each matching sub that exists, and each listener raises its event with
     * the touched view as sender.
     */
    private void enableListeners(View v){
        if (v!=null && ba!=null){
            if (ba.subExists(ev+"_onclick") ){
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ba.raiseEvent(view,ev+"_onclick");
                    }
                });
            }
            if (ba.subExists(ev+"_onlongclick") ){
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ba.raiseEvent(view,ev+"_onlongclick");
                        // Returning false leaves the long click unconsumed, so the regular click
                        // can still fire afterwards.
                        return false;
                    }
                });
            }

            if (ba.subExists(ev+"_ontouch") ){
                v.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        Object _v = ba.raiseEvent(view,ev+"_ontouch",
                                motionEvent.getX(),motionEvent.getY(),motionEvent.getAction(),motionEvent);
                        // Only a Boolean result from the sub decides whether the touch is
                        // consumed; any other result, including none, reports it as not consumed.
                        if (_v != null && _v instanceof Boolean)
                            return ((Boolean)_v).booleanValue();
                        return false;
                    }
                });
            }

            if (ba.subExists(ev+"_onkey") ){
                v.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent keyEvent) {
                        Object _v = ba.raiseEvent(view,ev+"_onkey",
                                i,keyEvent.getAction(),keyEvent);
                        if (_v != null && _v instanceof Boolean)
                            return ((Boolean) _v).booleanValue();
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A BALayout view is wrapped and sent to onviewcreated; any other view goes to
        // onlayoutcreated along with the layout name.
        if (view instanceof BALayout){
            My_PanelWrapper p=new My_PanelWrapper();
            p.setObject((BALayout) view);
            callsub("onviewcreated",p);
        }else
            callsub("onlayoutcreated",view,layout);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Expects ba to be loaded already by an earlier callback. A returned Animation is used;
        // any other result, or a missing sub, gives null and leaves the default animation.
        if (ba.subExists(ev+"_oncreateanimation")){
            Object _v = ba.raiseEvent(this, ev+"_oncreateanimation",
                    transit,enter,nextAnim);
            if (_v==null)
                return null;
            else if (_v instanceof Animation)
                return (Animation) _v;
            return null;
        }
        else
            return null;
    }

    private void load(){
        // Requires an arguments bundle such as the one newInstance sets. The fields are filled
        // only once, because a non-null ba skips the read.
        if (getArguments().size()>0){
            if (ba==null){
                BAClass bc = getArguments().getParcelable("ba");
                ba=bc.ba;
                ev=bc.ev;
                layout=bc.layout;
            }
        }
    }

    /**
     * Loads first so callbacks that run before onCreate still reach their sub; a missing sub or an
     * unbound ba makes the call do nothing.
     */
    private void callsub(String sub,Object... args){
        load();
        if (ba!=null){
            if (ba.subExists(ev+"_"+sub.toLowerCase(BA.cul)))
                ba.raiseEvent(this, ev+"_"+sub.toLowerCase(BA.cul),args);
        }
    }
}
