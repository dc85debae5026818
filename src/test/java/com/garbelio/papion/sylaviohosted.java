/*
 * Plays the part of a B4A activity module: each public static underscore sub appends a tag to the
 * static events list, which the tests compare with the order they expect. When withFragment is
 * true, _activity_create reads mostCurrent's activityBA and _activity, so those must be set before
 * it runs. Page is a class shown as a fragment; its fragment is initialized with the event name
 * "Amir", so the view callback reaches _amir_oncreateview.
 */
package com.garbelio.papion;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import com.sylavio.fragments.Amir_Fragment;
import com.sylavio.fragments.Amir_FragmentTransaction;

/** A B4A activity module of the kind that com.sylavio.activity hosts, as the tests start it. */
public class sylaviohosted {
    /**
     * Shared by every test and cleared only by SylavioLibrariesTest.caller().
     */
    public static final ArrayList<String> events = new ArrayList<String>();
    public static boolean withFragment;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    public static sylaviohosted mostCurrent;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    public void initializeProcessGlobals() {
    }

    public static String _globals() {
        return "";
    }

    public static String _oncreateba(BA ba, ActivityWrapper activity, BA processBA) {
        events.add("oncreateba");
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        events.add("create");
        // The panel, page and transaction are built only when a test sets withFragment, so the
        // other tests see no fragment.
        if (withFragment) {
            PanelWrapper frame = new PanelWrapper();
            frame.Initialize(mostCurrent.activityBA, "");
            mostCurrent._activity.AddView(frame.getObject(), 0, 0, 300, 300);
            Page page = new Page();
            page._initialize(mostCurrent.activityBA);
            Amir_FragmentTransaction t = new Amir_FragmentTransaction();
            t.Initialize(mostCurrent.activityBA);
            // The frame gets an id before Replace3 puts the page's fragment into it.
            t.GenerateViewId(frame.getObject());
            t.Replace3(frame.getObject(), page._fragment.getObject());
            t.Commit();
        }
        return "";
    }

    public static String _activity_resume() {
        events.add("resume");
        return "";
    }

    public static String _activity_pause(boolean userClosed) {
        events.add("pause");
        return "";
    }

    public static boolean _activity_keypress(int keyCode) {
        events.add("key " + keyCode);
        // Returning false leaves the key unconsumed; the tests expect the back key to still finish
        // the activity.
        return false;
    }

    /** A B4A class shown as a fragment: it builds its panel when the fragment makes its view. */
    public static class Page extends anywheresoftware.b4a.B4AClass.ImplB4AClass {
        public Amir_Fragment _fragment = new Amir_Fragment();

        public void _initialize(BA parent) {
            ba = new BA(parent, this, null, "com.garbelio.papion.sylaviohosted.page");
            ba.loadHtSubs(getClass());
            // After loadHtSubs, the event name "Amir" lets amir_oncreateview find the lower-cased
            // _amir_oncreateview.
            _fragment.Initialize(ba, "Amir", "");
        }

        public String _amir_oncreateview(PanelWrapper vg) {
            events.add("oncreateview");
            LabelWrapper l = new LabelWrapper();
            l.Initialize(ba, "");
            l.setText("page text");
            vg.AddView(l.getObject(), 0, 0, 200, 50);
            return "";
        }
    }
}
