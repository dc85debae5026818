/*
 * Runs the com.sylavio activity and fragment libraries under Robolectric against the sylaviohosted
 * module and the local Pages class, checking the events the module records and the views and
 * fragments that result. Every test starts from caller(), which empties the static
 * sylaviohosted.events list and resets withFragment, because both outlive a single test. Activity
 * tests start the module, then follow() idles and takes the host's current activity, and back()
 * sends the back key. The pager, tab host and fragment manager tests first open an AppCompat host
 * through host() and use the static AppCompatActivity.activityBA as the parent of a Pages
 * instance.
 */
package com.garbelio.papion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.B4AClass;
import com.sylavio.activity.Amir_ActivityLuncher;
import com.sylavio.activity.Amir_ActivityManager;
import com.sylavio.activity.AppCompatActivity;
import com.sylavio.activity.StartActivity2;
import com.sylavio.fragments.Amir_Fragment;
import com.sylavio.fragments.Amir_FragmentManager;
import com.sylavio.fragments.Amir_FragmentPagerAdapter;
import com.sylavio.fragments.Amir_FragmentTransaction;
import com.sylavio.fragments.Amit_FragmentTabHost;

@RunWith(RobolectricTestRunner.class)
public class SylavioLibrariesTest extends AppHost {
    /**
     * With a null processBA the new BA gets its own SharedProcessBA; the static events and
     * withFragment are reset first so a test sees only the events it caused.
     */
    private BA caller() {
        sylaviohosted.events.clear();
        sylaviohosted.withFragment = false;
        return new BA(app(), null, null, "", "com.garbelio.papion.test");
    }

    /**
     * Only ACTION_DOWN is sent; the module's keypress sub receives keyCode 4 (KEYCODE_BACK), which
     * the tests expect as the "key 4" event.
     */
    private Activity back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(50);
        return a;
    }

    /**
     * Idles before reading host.current() so the activity that was just started has been created
     * and resumed.
     */
    private Activity follow() {
        idle(100);
        return host.current();
    }

    @Test
    public void luncherHostsModuleInActivityAndBackFinishesIt() {
        BA ba = caller();
        Amir_ActivityLuncher l = new Amir_ActivityLuncher();
        l.Initializer("SylavioHosted").Activity(ba);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an activity,
        // which is needed if the context caller() takes from app() is not one.
        l.AddFlags(Amir_ActivityLuncher.FLAG_ACTIVITY_NEW_TASK);
        l.StartActivity(ba);
        Activity a = follow();
        assertTrue(a instanceof com.sylavio.activity.Activity);
        // Exactly these three events in this order must appear; a missing, extra or reordered call
        // fails the test.
        assertEquals(Arrays.asList("oncreateba", "create", "resume"), sylaviohosted.events);
        assertTrue(back(a).isFinishing());
        // _activity_keypress returns false, so the back key is not consumed; the test expects the
        // activity to finish and the pause sub to run after the key event.
        assertEquals(Arrays.asList("oncreateba", "create", "resume", "key 4", "pause"), sylaviohosted.events);
    }

    @Test
    public void startActivity2HostsModuleInAppCompatActivity() {
        BA ba = caller();
        StartActivity2.ACActivity(ba, "sylaviohosted", "Theme.AppCompat.Light.NoActionBar", null);
        Activity a = follow();
        assertTrue(a instanceof AppCompatActivity);
        assertEquals(Arrays.asList("oncreateba", "create", "resume"), sylaviohosted.events);
        // The test expects false from Initialize2 for this argument.
        assertFalse(new Amir_ActivityManager().Initialize2("nothing stored"));
        assertTrue(back(a).isFinishing());
        // Only the presence of "pause" is checked here, not the full event order.
        assertTrue(sylaviohosted.events.contains("pause"));
    }

    @Test
    public void classShownAsFragmentBuildsItsPanel() {
        BA ba = caller();
        // Set after caller(), because caller() resets withFragment to false.
        sylaviohosted.withFragment = true;
        // An empty theme name is passed here, unlike the previous test.
        StartActivity2.ACActivity(ba, "sylaviohosted", "", null);
        Activity a = follow();
        // "oncreateview" shows that the Page fragment's view callback reached _amir_oncreateview.
        assertTrue(sylaviohosted.events.contains("oncreateview"));
        // The label sits inside the fragment's container and has no known id, so it is found by
        // its text anywhere in the decor view.
        assertNotNull(find(a.getWindow().getDecorView(), "page text"));
    }

    /** The caller of the pager adapter and the tab host: one B4A class that answers their events. */
    public static class Pages extends B4AClass.ImplB4AClass {
        /**
         * The tags passed to _tabs_ontabchanged, in the order they were raised.
         */
        final ArrayList<String> tabs = new ArrayList<String>();

        /**
         * The child BA takes its context and process BA from the parent and uses this instance as
         * the events target. loadHtSubs keys each public underscore method by its lower-cased name
         * without the underscore, so _pager_getcount is found for the event pager_getcount.
         */
        Pages(BA parent) {
            ba = new BA(parent, this, null, "com.garbelio.papion.pages");
            ba.loadHtSubs(getClass());
        }

        /**
         * Each call builds a new Page, so every call returns a different Amir_Fragment wrapper
         * with its own BA.
         */
        public Object _pager_getitem(int position) {
            sylaviohosted.Page p = new sylaviohosted.Page();
            p._initialize(ba);
            return p._fragment;
        }

        /**
         * A fixed count of two, which the pager test checks through getCount().
         */
        public int _pager_getcount() {
            return 2;
        }

        /**
         * For example, position 1 gives "page 1", which the pager test reads back through
         * GetPageTitle(1).
         */
        public String _pager_getpagetitle(int position) {
            return "page " + position;
        }

        public void _tabs_ontabchanged(String tag) {
            tabs.add(tag);
        }
    }

    /**
     * The cast requires the host to be a FragmentActivity, which the fragment tests need for
     * getSupportFragmentManager().
     */
    private FragmentActivity host() {
        BA ba = caller();
        StartActivity2.ACActivity(ba, "sylaviohosted", "", null);
        return (FragmentActivity) follow();
    }

    @Test
    public void pagerAdapterPagesTwoFragments() {
        FragmentActivity a = host();
        // This is the parent for Pages, so the events raised on pages.ba run with the hosting
        // activity's context.
        BA ba = com.sylavio.activity.AppCompatActivity.activityBA;
        Pages pages = new Pages(ba);
        ViewPager pager = new ViewPager(a);
        // Fragments added for a pager are placed in its view by id, so the pager needs a real id
        // before the adapter is attached.
        pager.setId(View.generateViewId());
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(pager, 300, 300);
        Amir_FragmentPagerAdapter adapter = new Amir_FragmentPagerAdapter();
        // The event name "pager" matches the pager_ subs that Pages declares.
        adapter.Initialize(null, false, pages.ba, "pager");
        adapter.IntoViewPager(pager, false);
        idle(100);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idle(100);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("page 1", adapter.GetPageTitle(1));
        // With ViewPager's default offscreen limit of one, page 0 is kept while page 1 is shown,
        // so two fragments are attached.
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        adapter.RemoveFragments();
        idle(100);
        // After RemoveFragments, no fragment is left in the activity's manager.
        assertEquals(0, a.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tabHostSwitchesTabsAndRaisesTabChanged() {
        FragmentActivity a = host();
        Pages pages = new Pages(com.sylavio.activity.AppCompatActivity.activityBA);
        Amit_FragmentTabHost tabs = new Amit_FragmentTabHost();
        // The event name "tabs" makes the tab change reach Pages._tabs_ontabchanged.
        tabs.Initialize(pages.ba, "tabs");
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(tabs.getObject(), 300, 300);
        tabs.Setup(pages.ba, a.getSupportFragmentManager());
        // _pager_getitem(0) is called for each tab, so each tab gets a new fragment of its own.
        for (String t : new String[]{"first", "second"})
            tabs.AddTab(tabs.NewTabSpec(t).setIndicator(t).getObject(), ((Amir_Fragment) pages._pager_getitem(0)).getObject());
        idle(100);
        // Index 1 is the tab added second, so its tag is "second".
        tabs.getObject().setCurrentTab(1);
        idle(100);
        assertEquals("second", tabs.getObject().getCurrentTabTag());
        assertTrue(pages.tabs.contains("second"));
    }

    @Test
    public void fragmentManagerFindsItsFragmentsAndPopsBackStack() {
        FragmentActivity a = host();
        BA ba = com.sylavio.activity.AppCompatActivity.activityBA;
        Pages pages = new Pages(ba);
        Amir_FragmentManager fm = new Amir_FragmentManager();
        fm.Initialize(ba);
        View frame = new android.widget.FrameLayout(a);
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(frame, 300, 300);
        Amir_Fragment f = (Amir_Fragment) pages._pager_getitem(0);
        // The wrapper is given a plain androidx Fragment; the argument set next must read back the
        // same ("7").
        Amir_Fragment plain = new Amir_Fragment(); // a fragment with no arguments yet
        plain.setObject(new androidx.fragment.app.Fragment());
        plain.AddArgument("id", "7");
        assertEquals("7", plain.GetArgument("id"));
        Amir_FragmentTransaction t = fm.BeginTransaction();
        // The frame needs a generated view id before Replace2 can target it by that id.
        t.GenerateViewId(frame);
        t.Replace2(frame.getId(), f.getObject(), "page");
        t.AddToBackStack("page");
        t.Commit();
        // Runs the committed transaction now, so the lookups by tag and id below already see the
        // fragment.
        fm.ExecutePendingTransactions();
        assertEquals(f.getObject(), fm.FindFragmentByTag("page").getObject());
        assertEquals(f.getObject(), fm.FindFragmentById(frame.getId()).getObject());
        // The single back stack entry comes from AddToBackStack("page").
        assertEquals(1, fm.getBackStackEntryCount());
        // Popping undoes the replace, so the fragment leaves the frame and the entry count drops
        // to 0.
        assertTrue(fm.PopBackStackImmediate());
        assertEquals(0, fm.getBackStackEntryCount());
        // After the pop, the lookup by tag gives an uninitialized wrapper rather than null, and
        // the test relies on that.
        assertTrue(!fm.FindFragmentByTag("page").IsInitialized());
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null when none matches. contentEquals compares the characters of any
     * CharSequence, so styled text still matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
