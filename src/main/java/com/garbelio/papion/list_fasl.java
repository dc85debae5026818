/*
 * Shows a series' episodes, grouped by season, on a header, tab strip and view pager screen. The
 * Android lifecycle methods wait for the first layout and then raise globals and activity_create.
 * activity_create builds the views, starts a spinner and posts one request that carries device
 * identifiers and the series id. The onnext handler turns the returned JSON array into one pager
 * page per season, each holding a scroll view of episode rows. Tapping a row writes its tag to an
 * internal file and opens show_serial. The back key and the close label both finish the screen and
 * cancel pending requests. The static event subs reach the views through mostCurrent.
 */
package com.garbelio.papion;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitManager;
import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import com.sylavio.activity.Amir_ActivityManager;
import com.sylavio.activity.StartActivity2;
import com.dr.trans.AdvanceTransform;

import de.amberhome.objects.TabLayoutWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import de.donmanfred.MaterialCircleProgressWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Bridges Android callbacks to the event subs held by processBA. Each static sub reads views
 * through mostCurrent, so those subs only work while an instance is current.
 */
public class list_fasl extends Activity implements B4AActivity{
	/**
	 * The instance on screen. It is set in onCreate and onResume and cleared in onPause. Callbacks
	 * that arrive later compare against it so they don't act on an old instance.
	 */
	public static list_fasl mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero layout width. It stops the polling runnable from
	 * running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised, and passed to it as the first-time
	 * flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this screen for the life of the process. It is created only when
	 * null, so event subs stay registered across recreations.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * The last instance that paused without finishing. The next onCreate finishes it if it is
     * still alive.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Running vertical offset while episode rows are stacked in one season's scroll panel. It is
     * reset to 0 for each season.
     */
    public static int _contentheight = 0;
    /**
     * 1-based season counter. It supplies the tab title, not the JSON season field.
     */
    public static int _num_fasl = 0;
    /**
     * 1-based episode counter within the current season. It is shown at the start of each row's
     * date line.
     */
    public static int _num_films = 0;
    /**
     * Endpoint used by _load_list_films. It is replaced by _url_list_films2 when the version check
     * passes, and because it is static the replacement lasts for the rest of the process.
     */
    public static String _url_list_films = "";
    public static String _url_list_films2 = "";

public Common __c = null;
public PanelWrapper _topp = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
public AHPageContainer _pagecontainer = null;
public TabLayoutWrapper _tablayout = null;
public AHViewPager _viewpager = null;
public ScrollViewWrapper _scrollview = null;
public PanelWrapper _p_ghesmat = null;
public ImageViewWrapper _img_ghesmat = null;
public LabelWrapper _lb_shom_onvan = null;
public LabelWrapper _lb_date_ghesmat = null;
public LabelWrapper _lb_show_play = null;
/**
 * The request job. Its Post tag, job_list_film1, matches the prefix of the onnext and onerror
 * handlers below.
 */
public Retrofit _job_list_film1 = null;
/**
 * Obtained from the job in activity_create. Back and close use it to cancel in-flight requests.
 */
public Amir_RetrofitManager _retrofitmanager = null;
public Builder _retrofitbuilder = null;
public MaterialCircleProgressWrapper _ref_view = null;
public Amir_ActivityManager _activitymanager = null;
public StartActivity2 _startactivity2 = null;
public main_2 _main_2 = null;
public menu _menu = null;
public show_film _show_film = null;
public show_serial _show_serial = null;
public starter _starter = null;
public player_film_serial _player_film_serial = null;
public player_offline _player_offline = null;
public about _about = null;
public player_live_tv _player_live_tv = null;
public player_papion _player_papion = null;
public list_down _list_down = null;
public grid_film _grid_film = null;
public show_live_tv _show_live_tv = null;
public list_recent _list_recent = null;
public list_fav _list_fav = null;
public show_pa_cha _show_pa_cha = null;
public list_show_category _list_show_category = null;
public papion_channel _papion_channel = null;
public snackbar _snackbar = null;
public startactivity3 _startactivity3 = null;
public list_category _list_category = null;
public changefontbylabelsize _changefontbylabelsize = null;
public support _support = null;
public app_security _app_security = null;
public intro _intro = null;
public request_movie _request_movie = null;
public toastshow _toastshow = null;
public test _test = null;
public myjsonreceiver _myjsonreceiver = null;
public web_mag _web_mag = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in a process builds processBA and loads the sub table. A later
        // creation finishes any instance still alive from a previous pause, so only one instance
        // remains.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "", "com.garbelio.papion.list_fasl");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (list_fasl).");
                previous.finish();
            }
        }
        // Kept paused until afterFirstLayout, so events are not dispatched to views that don't
        // exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The helper may run the starter service first. When it returns true, the layout poll
        // starts here after 5 ms; otherwise it is left to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Builds the per-instance BA and raises globals, then activity_create, then activity_resume.
     * Globals must come first because activity_create calls Initialize on wrappers that _globals
     * allocates.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll ran. In that case this
        // instance does nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "", "com.garbelio.papion.list_fasl");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets generated view ids so each creation numbers its views from zero.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.papion.list_fasl", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (list_fasl) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // activity_create may have started another activity or finished this one, so
            // mostCurrent is checked again before resuming.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (list_fasl) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Invoked by reflection so the call compiles against old API levels. It
                        // asks the system to rebuild the menu from menuItems.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created lazily. Items added before onCreateOptionsMenu are only placed into
        // the menu when it is built.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {
        boolean handled = false;
        super.onCreateOptionsMenu(optionsMenu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // The action bar home button is enabled only if an activity_actionbarhomeclick sub
                // exists. onOptionsItemSelected routes android.R.id.home to that sub.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If a hook consumes menu creation, the stored menuItems are not added at all.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{optionsMenu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = optionsMenu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // Passes 1 to setShowAsAction, the value of
                            // MenuItem.SHOW_AS_ACTION_IF_ROOM, so marked items go to the action
                            // bar when there is space.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased with the framework culture, so the raised event is
                // eventname_click in lower case.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu optionsMenu) {
        super.onPrepareOptionsMenu(optionsMenu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{optionsMenu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return list_fasl.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts as handled, so a hook that consumes the key returns true without reaching super.
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            // The sub lookup result is cached after the first key press.
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // The back key is handled on the next loop pass
                if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Keys other than back, and back on API below 18, are raised at once. If the sub
                // does not consume the key, super handles it.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result, meaning no value was returned, counts as consumed just as true
                // does.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when the first layout never happened (_activity is null) or another instance is
        // current. This avoids raising pause for an instance that never resumed.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (list_fasl) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Cleared before the hook runs. Static subs triggered after this point find no current
            // instance.
            mostCurrent = null;
            // A finishing instance is not remembered, so the next onCreate has nothing to close.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout. In that case afterFirstLayout raises resume
        // itself, and posting here would raise it twice.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        // The hook receives only the request and result codes. The intent goes to
        // processBA.onActivityResult alone.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // A grant value of 0 is PackageManager.PERMISSION_GRANTED. One event is raised per
            // permission, carrying its name and whether it was granted.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Delegates to main_2 by reflection. Any failure, including a missing method, is rethrown
     * unchecked, which stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Back finishes the screen and cancels requests. It always returns false, so
 * HandleKeyDelayed.runDirectly sees an unconsumed result and also finishes for back, while other
 * keys fall through to super.onKeyDown.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyCodes.KEYCODE_BACK) {
mostCurrent._activity.Finish();
mostCurrent._retrofitmanager.CancelAll(processBA);
}
return false;
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Lays out a 56 dip header with the title and close icon, a 56 dip tab strip below it, and the
 * pager filling the rest from 112 dip down. It then sets fonts, shows the spinner, wires the
 * request job and sends the request.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_contentheight = (int) (0);
_num_films = (int) (1);
_num_fasl = (int) (1);
mostCurrent._topp.Initialize(mostCurrent.activityBA,"");
mostCurrent._topp.setColor(Colors.RGB((int) (24),(int) (24),(int) (24)));
mostCurrent._activity.AddView(mostCurrent._topp.getObject(),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
mostCurrent._activity.setColor(Colors.RGB((int) (37),(int) (37),(int) (37)));
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// The close label is a 56×56 square at the header's right edge. On a 360 px wide screen at density
// 1 it starts at 360 − 56 = 304.
mostCurrent._topp.AddView(mostCurrent._lb_close.getObject(),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),(int) (0),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
// The character is drawn with the Material Icons typeface that the font loop below assigns to
// lb_close.
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5c8))));
mostCurrent._lb_close.setTextColor(Colors.White);
mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setTextSize((float) (27));
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// The title runs from 5%x to 100%x − 56 dip, so it ends where the close label starts. At 360 px
// and density 1 it covers 18 to 304 px.
mostCurrent._topp.AddView(mostCurrent._lb_onvan.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),Common.DipToCurrent((int) (56)));
mostCurrent._lb_onvan.setTextColor(Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setSingleLine(true);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._viewpager.Initialize(mostCurrent.activityBA,"");
// Height is the full screen minus the 112 dip taken by the header and tab strip.
mostCurrent._activity.AddView(mostCurrent._viewpager.getObject(),(int) (0),Common.DipToCurrent((int) (112)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (112))));
mostCurrent._tablayout.Initialize(mostCurrent.activityBA,"TabLayout");
mostCurrent._activity.AddView(mostCurrent._tablayout.getObject(),(int) (0),Common.DipToCurrent((int) (56)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
mostCurrent._pagecontainer.Initialize(mostCurrent.activityBA);
// Pages added later to the container appear in the pager. The onnext handler adds one page per
// season.
mostCurrent._viewpager.setPageContainer(mostCurrent._pagecontainer);
mostCurrent._viewpager.setOffscreenPageLimit((int) (2));
mostCurrent._tablayout.setTabGravity(0);
mostCurrent._tablayout.setTabIndicatorColor((int) (0xfffbc502));
mostCurrent._tablayout.SetTabTextColors(Colors.White,(int) (0xfffbc502));
// Binds tabs and pager, so tab titles come from the page titles given in AddPage.
mostCurrent._tablayout.SetViewPager(mostCurrent._viewpager.getObject());
mostCurrent._tablayout.setTabIndicatorHeight(Common.DipToCurrent((int) (1)));
mostCurrent._tablayout.setColor(Colors.RGB((int) (24),(int) (24),(int) (24)));
// Regular font for every label; icon and bold fonts for the two header labels
ConcreteViewWrapper _view = new ConcreteViewWrapper();
BA.IterableList _allviews = mostCurrent._activity.GetAllViewsRecursive();
final int _viewcount = _allviews.getSize();
for (int _i = 0; _i < _viewcount; _i++) {
_view.setObject((View) _allviews.Get(_i));
// Only TextViews are touched. Every label except the two header labels gets the regular asset
// font.
if (_view.getObjectOrNull() instanceof TextView) {
LabelWrapper _label = new LabelWrapper();
_label.setObject((TextView) _view.getObject());
if (!_label.equals(mostCurrent._lb_close) && !_label.equals(mostCurrent._lb_onvan)) {
_label.setTypeface(TypefaceWrapper.LoadFromAssets("sahel.ttf"));
} else {
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_onvan.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
}
}
}
mostCurrent._ref_view.Initialize(processBA,"ref_view");
// Centered horizontally: x = 50%x − 28 dip and width 56 dip, so half the width sits on each side
// of the midline. It sits 10 dip below the pager top at 112 dip.
mostCurrent._activity.AddView(mostCurrent._ref_view.getObject(),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (28))),Common.DipToCurrent((int) (122)),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
mostCurrent._ref_view.setColors(new int[]{(int) (0xfffbc502)});
mostCurrent._ref_view.setCircleBackgroundEnabled(true);
mostCurrent._ref_view.setProgressStrokeWidth(Common.DipToCurrent((int) (2)));
mostCurrent._ref_view.setShowArrow(true);
mostCurrent._ref_view.setArrowHeight(Common.DipToCurrent((int) (5)));
mostCurrent._ref_view.setArrowWidth(Common.DipToCurrent((int) (10)));
// The builder is created with WithManager before the job is initialized from it. The manager is
// then obtained from the job, so this order must hold before CancelAll can be used.
mostCurrent._retrofitbuilder.Initialize(processBA).baseUrl("https://media.example").WithManager();
mostCurrent._job_list_film1.Initialize(processBA,mostCurrent._retrofitbuilder);
mostCurrent._retrofitmanager = mostCurrent._job_list_film1.getUtils().GetRetrofitManager(mostCurrent._job_list_film1);
// Called last, so the response handler finds the pager, tabs and spinner already in place.
_load_list_films();
return "";
}
// Collects the tab title views from the tab strip's container
public static List _gettabtextviews(TabLayoutWrapper _tabs) throws Exception{
JavaObject _jo = new JavaObject();
_jo.setObject(_tabs.getObject());
Reflection _ref = new Reflection();
_ref.Target = _jo.GetField("tabStrip");
PanelWrapper _container = new PanelWrapper();
_container.setObject((ViewGroup) _ref.GetField("tabsContainer"));
List _result = new List();
_result.Initialize();
ConcreteViewWrapper _view = new ConcreteViewWrapper();
final int _count = _container.getSize();
for (int _i = 0; _i < _count; _i++) {
_view.setObject((View) _container.Get(_i));
if (_view.getObjectOrNull() instanceof TextView) {
_result.Add(_view.getObject());
}
}
return _result;
}
/**
 * Raised by initializeGlobals before activity_create. It allocates fresh wrapper objects so each
 * new instance starts without views from the previous one. The counters reset here to 0 are set to
 * 1 again by activity_create.
 */
public static String _globals() throws Exception{
mostCurrent._topp = new PanelWrapper();
mostCurrent._lb_onvan = new LabelWrapper();
mostCurrent._lb_close = new LabelWrapper();
mostCurrent._pagecontainer = new AHPageContainer();
mostCurrent._tablayout = new TabLayoutWrapper();
mostCurrent._viewpager = new AHViewPager();
mostCurrent._scrollview = new ScrollViewWrapper();
_contentheight = 0;
_num_fasl = 0;
_num_films = 0;
mostCurrent._p_ghesmat = new PanelWrapper();
mostCurrent._img_ghesmat = new ImageViewWrapper();
mostCurrent._lb_shom_onvan = new LabelWrapper();
mostCurrent._lb_date_ghesmat = new LabelWrapper();
mostCurrent._lb_show_play = new LabelWrapper();
mostCurrent._job_list_film1 = new Retrofit();
mostCurrent._retrofitmanager = new Amir_RetrofitManager();
mostCurrent._retrofitbuilder = new Builder();
mostCurrent._ref_view = new MaterialCircleProgressWrapper();
mostCurrent._activitymanager = new Amir_ActivityManager();
return "";
}
/**
 * The stored manager is replaced only when _isneeded is false. The activity name is logged either
 * way.
 */
public static String  _intent_updated(Amir_ActivityManager _am,Object _mrequestcode,boolean _isneeded) throws Exception{
if (!_isneeded) {
mostCurrent._activitymanager = _am;
}
Common.LogImpl("",mostCurrent._activitymanager.getActivityName(),Colors.Blue);
return "";
}
/**
 * Hides the spinner with a 1000 ms animation after showing the connection toast, so the screen
 * does not keep loading forever.
 */
public static String  _job_list_film1_onerror(String _errormessage,int _errorcode) throws Exception{
Common.LogImpl("",_errormessage,0);
toastshow._showtoastgravity3(mostCurrent.activityBA,"اتصال به اینترنت برقرار نیست!",false);
mostCurrent._ref_view.SetVisibleAnimated((int) (1000),false);
return "";
}
/**
 * Expects a top-level JSON array of season maps. Each season has a name and an info_serial list of
 * episode maps. Any parse or cast failure jumps to the catch, which logs it, shows a toast and
 * hides the spinner.
 */
public static String  _job_list_film1_onnext(Amir_ResponseBody _response) throws Exception{
JSONParser _parser = null;
BA.IterableList _listdata = null;
Map _map = null;
PanelWrapper _tp = null;
String _film = "";
String _caver = "";
String _genre = "";
List _listseriese = null;
Map _map2 = null;
AdvanceTransform _advtr = null;
String _publish_data = "";
String _ghesmat_onvan = "";
StringUtils _su2 = null;
Reflection _ref = null;
try {
_parser = new JSONParser();
_parser.Initialize(_response.getString());
_listdata = _parser.NextArray();
_num_fasl = (int) (1);
_map = new Map();
final int _seasoncount = _listdata.getSize();
for (int _i = 0; _i < _seasoncount; _i++) {
// One Map wrapper is reused for each element by swapping its underlying object. Nothing from the
// previous season is kept in it.
_map.setObject((Map.MyMap)(_listdata.Get(_i)));
_tp = new PanelWrapper();
_tp.Initialize(mostCurrent.activityBA,"");
// The tab title comes from the running counter. The first season is labelled from "1", the second
// from "2", whatever the JSON says.
mostCurrent._pagecontainer.AddPage(_tp.getObject(),_topersianepisodename(BA.NumberToString(_num_fasl)));
_film = BA.ObjectToString(_map.Get((Object)("name")));
BA.ObjectToString(_map.Get((Object)("type_serial")));
BA.ObjectToString(_map.Get((Object)("season")));
// Set on every season, so the header finally shows the name from the last season in the array.
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence(_film));
mostCurrent._lb_onvan.setSingleLine(true);
mostCurrent._lb_onvan.setEllipsize("END");
_num_fasl = (int) (Common.Round(_num_fasl+1));
_contentheight = (int) (0);
_num_films = (int) (1);
// Re-initializing the shared field creates a new scroll view for each season. Each page keeps its
// own view even though the field ends up pointing at the last one. The inner panel starts at 500%y
// and is cut to fit after the rows are added.
mostCurrent._scrollview.Initialize2(mostCurrent.activityBA,Common.PerYToCurrent((float) (500),mostCurrent.activityBA),"");
_tp.AddView(mostCurrent._scrollview.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (112))));
_ref = new Reflection();
_ref.Target = mostCurrent._scrollview.getObject();
// Reflection converts the string argument to the named primitive type, so this turns the vertical
// scroll bar off.
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(false),"java.lang.boolean");
// 2 is View.OVER_SCROLL_NEVER, which removes the overscroll glow at the ends of the list.
_ref.RunMethod2("setOverScrollMode","2","java.lang.int");
_listseriese = new List();
_listseriese.setObject((java.util.List)(_map.Get((Object)("info_serial"))));
_map2 = new Map();
final int _episodecount = _listseriese.getSize();
for (int _j = 0; _j < _episodecount; _j++) {
_map2.setObject((Map.MyMap)(_listseriese.Get(_j)));
_publish_data = BA.ObjectToString(_map2.Get((Object)("publish_data")));
_caver = BA.ObjectToString(_map2.Get((Object)("caver")));
BA.ObjectToString(_map2.Get((Object)("episode")));
_genre = BA.ObjectToString(_map2.Get((Object)("")));
_ghesmat_onvan = BA.ObjectToString(_map2.Get((Object)("onvan")));
mostCurrent._p_ghesmat.Initialize(mostCurrent.activityBA,"p_ghesmat");
// Rows stack down from 3%y using the running offset. The initial 100%y height is replaced once the
// labels have been measured.
mostCurrent._scrollview.getPanel().AddView(mostCurrent._p_ghesmat.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+_contentheight),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The tag is what p_ghesmat_click writes to file when the row is tapped.
mostCurrent._p_ghesmat.setTag((Object)(_genre));
mostCurrent._img_ghesmat.Initialize(mostCurrent.activityBA,"img_ghesmat");
mostCurrent._img_ghesmat.setGravity(Gravity.FILL);
// The cover sits at the right, from 64%x to 94%x, with its height later matched to the row. The
// text labels take 56 dip to 61%x, and the play icon takes the first 56 dip.
mostCurrent._p_ghesmat.AddView(mostCurrent._img_ghesmat.getObject(),Common.PerXToCurrent((float) (64),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lb_shom_onvan.Initialize(mostCurrent.activityBA,"lb_shom_onvan");
mostCurrent._lb_shom_onvan.setSingleLine(true);
mostCurrent._lb_shom_onvan.setEllipsize("END");
mostCurrent._p_ghesmat.AddView(mostCurrent._lb_shom_onvan.getObject(),Common.DipToCurrent((int) (56)),(int) (0),(int) (Common.PerXToCurrent((float) (61),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),Common.DipToCurrent((int) (56)));
mostCurrent._lb_shom_onvan.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-bold.ttf"));
mostCurrent._lb_shom_onvan.setText(BA.ObjectToCharSequence(_ghesmat_onvan));
mostCurrent._lb_shom_onvan.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._lb_shom_onvan.setTextSize((float) (18));
mostCurrent._lb_shom_onvan.setTextColor(Colors.White);
_su2 = new StringUtils();
// The height is measured from the text so the date line can be placed directly beneath the title.
mostCurrent._lb_shom_onvan.setHeight(_su2.MeasureMultilineTextHeight(mostCurrent._lb_shom_onvan.getObject(),BA.ObjectToCharSequence(mostCurrent._lb_shom_onvan.getText())));
mostCurrent._lb_date_ghesmat.Initialize(mostCurrent.activityBA,"lb_date_ghesmat");
mostCurrent._p_ghesmat.AddView(mostCurrent._lb_date_ghesmat.getObject(),Common.DipToCurrent((int) (56)),(int) (mostCurrent._lb_shom_onvan.getHeight()+mostCurrent._lb_shom_onvan.getTop()+Common.DipToCurrent((int) (3))),(int) (Common.PerXToCurrent((float) (61),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),Common.DipToCurrent((int) (56)));
mostCurrent._lb_date_ghesmat.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_date_ghesmat.setSingleLine(true);
mostCurrent._lb_date_ghesmat.setEllipsize("END");
// Shows the episode counter and publish date in Persian digits. For the third episode the text
// starts with "۳ - ", followed by publish_data with its ASCII digits converted.
mostCurrent._lb_date_ghesmat.setText(BA.ObjectToCharSequence(_topersiandigits(""+BA.NumberToString(_num_films))+" - "+_topersiandigits(_publish_data)));
mostCurrent._lb_date_ghesmat.setTextColor(Colors.Gray);
mostCurrent._lb_date_ghesmat.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._lb_date_ghesmat.setTextSize((float) (14));
mostCurrent._lb_date_ghesmat.setHeight(_su2.MeasureMultilineTextHeight(mostCurrent._lb_date_ghesmat.getObject(),BA.ObjectToCharSequence(mostCurrent._lb_date_ghesmat.getText())));
mostCurrent._lb_show_play.Initialize(mostCurrent.activityBA,"lb_show_play");
mostCurrent._p_ghesmat.AddView(mostCurrent._lb_show_play.getObject(),(int) (0),(int) (0),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
mostCurrent._lb_show_play.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_show_play.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe039))));
mostCurrent._lb_show_play.setTextColor((int) (0xfffbc502));
mostCurrent._lb_show_play.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_show_play.setTextSize((float) (35));
// Row height = date label bottom + 10 dip. This depends on both label heights having been measured
// above.
mostCurrent._p_ghesmat.setHeight((int) (mostCurrent._lb_date_ghesmat.getHeight()+mostCurrent._lb_date_ghesmat.getTop()+Common.DipToCurrent((int) (10))));
// Centers the 56 dip icon vertically. For a 120 px row at density 1, top = 60 − 28 = 32.
mostCurrent._lb_show_play.setTop((int) (mostCurrent._p_ghesmat.getHeight()/(double)2-Common.DipToCurrent((int) (28))));
mostCurrent._img_ghesmat.setHeight(mostCurrent._p_ghesmat.getHeight());
_advtr = new AdvanceTransform();
Picasso _picasso = new Picasso();
_picasso.Initialize(processBA);
// The cover is resized to the image view's assigned width and height before the transform is
// applied, so the bitmap matches the row.
_picasso.LoadUrl(_caver).Resize(mostCurrent._img_ghesmat.getWidth(),mostCurrent._img_ghesmat.getHeight()).Transform(_advtr.Transform((int) (0),Common.DipToCurrent((int) (10)))).IntoImageView(mostCurrent._img_ghesmat.getObject());
// The offset advances by the row height plus a 10 dip gap. Three 100 px rows at density 1 give
// 330.
_contentheight = (int) (_contentheight+mostCurrent._p_ghesmat.getHeight()+Common.DipToCurrent((int) (10)));
_num_films = (int) (Common.Round(_num_films+1));
}
// The panel height becomes the stacked rows plus the 3%y top margin plus 56 dip at the bottom, so
// the last row can scroll fully into view.
mostCurrent._scrollview.getPanel().setHeight((int) (_contentheight+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+Common.DipToCurrent((int) (56))));
}
// Fixed tabs for few seasons, scrollable tabs otherwise
if (mostCurrent._pagecontainer.getCount()<5) {
mostCurrent._tablayout.setTabMode(1);
}else {
mostCurrent._tablayout.setTabMode(0);
}
// Called delayed, so the page jump runs after this handler returns and the tab mode change has
// been applied.
Common.CallSubDelayed(processBA,getObject(),"rtl_tab");
mostCurrent._ref_view.SetVisibleAnimated((int) (1000),false);
}
       catch (Exception e96) {
			processBA.setLastException(e96);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
toastshow._showtoastgravity3(mostCurrent.activityBA,"متاسفانه خطایی رخ داد",false);
mostCurrent._ref_view.SetVisibleAnimated((int) (1000),false);
}
return "";
}
/**
 * Same effect as the back key: the screen finishes and outstanding requests are cancelled, so no
 * response handler runs against it.
 */
public static String  _lb_close_click() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._retrofitmanager.CancelAll(processBA);
return "";
}
public static String  _sv_scrollchanged(int _position) throws Exception{
return "";
}
/**
 * Posts the device identifiers, key and series id taken from show_serial._str_tag_serial. The
 * response arrives in the job_list_film1 handlers above.
 */
public static String  _load_list_films() throws Exception{
Map _map = null;
_map = new Map();
_map.Initialize();
_map.Put((Object)("UserID"),(Object)(app_security._create_userid(mostCurrent.activityBA)));
_map.Put((Object)("VersionCode"),(Object)(app_security._get_version_code(mostCurrent.activityBA)));
_map.Put((Object)("PackageName"),(Object)(app_security._get_package_name(mostCurrent.activityBA)));
_map.Put((Object)("Key"),(Object)(app_security._create_key(mostCurrent.activityBA)));
_map.Put((Object)("SerialID"),(Object)(show_serial._str_tag_serial));
// When the check is true, the second URL replaces the first permanently for this process.
if (app_security._is_versioncodeapp(mostCurrent.activityBA)) {
_url_list_films = _url_list_films2;
}
mostCurrent._job_list_film1.Post("job_list_film1",_url_list_films,(java.util.Map)(_map.getObject()));
return "";
}
public static String  _manager_created(Amir_ActivityManager _am,Object _mrequestcode) throws Exception{
mostCurrent._activitymanager = _am;
Common.LogImpl("",Common.SmartStringFormatter("",mostCurrent._activitymanager.getActivityName())+" Manager_Created",Colors.Red);
return "";
}
/**
 * Common.Sender is the tapped row panel. Its tag is written to tag_serial.stg in internal storage,
 * overwriting the file each time, before show_serial starts with the given theme.
 */
public static String  _p_ghesmat_click() throws Exception{
PanelWrapper _sender = null;
_sender = new PanelWrapper();
_sender.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
File.WriteString(File.getDirInternal(),"tag_serial.stg",BA.ObjectToString(_sender.getTag()));
startactivity3._start(mostCurrent.activityBA,"show_serial","Theme.AppCompat.Light.NoActionBar",Common.Null);
return "";
}
public static String  _process_globals() throws Exception{
_url_list_films = BA.__b(new byte[]{},780199);
_url_list_films2 = BA.__b(new byte[]{},393589);
return "";
}
public static String  _rtl_tab() throws Exception{
// Passes the page count itself as the page index, with no animation. With four seasons this asks
// for page 4.
mostCurrent._viewpager.GotoPage(mostCurrent._pagecontainer.getCount(),false);
return "";
}
// Turns a season number into its Persian ordinal; numbers without an ordinal become empty
public static String  _topersianepisodename(String _srt) throws Exception{
// The replacements run from 50 downwards, so two-digit numbers are matched before their single
// digits are removed. "23" becomes its ordinal at the 23 step, and the result has no ASCII digits
// left for the later steps to change.
return ""+_srt.replace("50","").replace("49","چهل و نهم").replace("48","چهل و هشتم").replace("47","چهل و هفتم").replace("46","چهل و ششم").replace("45","چهل و پنجم").replace("44","چهل و چهارم").replace("43","چهل و سوم").replace("42","چهل و دوم").replace("41","چهل و یکم").replace("40","").replace("39","سی و نهم").replace("38","سی و هشتم").replace("37","سی و هفتم").replace("36","سی و ششم").replace("35","سی و پنجم").replace("34","سی و چهارم").replace("33","سی و سوم").replace("32","سی و دوم").replace("31","سی و یکم").replace("30","").replace("29","بیست و نهم").replace("28","بیست و هشتم").replace("27","بیست و هفتم").replace("26","بیست و ششم").replace("25","بیست و پنجم").replace("24","بیست و چهارم").replace("23","بیست و سوم").replace("22","بیست و دوم").replace("21","بیست و یکم").replace("20","").replace("19","").replace("18","").replace("17","").replace("16","").replace("15","").replace("14","").replace("13","").replace("12","").replace("11","").replace("10","").replace("9","").replace("8","").replace("7","").replace("6","").replace("5","").replace("4","").replace("3","").replace("2","").replace("1","");
}
public static String  _topersiandigits(String _text) throws Exception{
// Replaces each ASCII digit with the matching Extended Arabic-Indic digit, U+06F0 to U+06F9. "12"
// becomes "۱۲". Other characters pass through unchanged.
return _text.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
}

    /**
     * Raises activity_resume on the next loop pass. It holds only a weak reference, so a finished
     * activity can be collected, and it checks that the activity is still current before resuming.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            list_fasl current = list_fasl.mostCurrent;
            if (current != null && current == activity.get()) {
                list_fasl.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (list_fasl) Resume **");
                if (current == list_fasl.mostCurrent) {
                    list_fasl.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * The key is consumed when the sub returns true or nothing. When it returns false, only
         * the back key is acted on: the activity is finished and the key counted as handled.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) list_fasl.processBA.raiseEvent2(list_fasl.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyCodes.KEYCODE_BACK) {
                    list_fasl.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu item's title is passed as the event sender, so the eventname_click sub can
            // tell which item was tapped.
            list_fasl.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
     * to the measured size, so later percentage-based sizes use real dimensions, and runs
     * afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!list_fasl.afterFirstLayout && list_fasl.mostCurrent != null) {
                if (list_fasl.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    list_fasl.mostCurrent.layout.getLayoutParams().height = list_fasl.mostCurrent.layout.getHeight();
                    list_fasl.mostCurrent.layout.getLayoutParams().width = list_fasl.mostCurrent.layout.getWidth();
                    list_fasl.afterFirstLayout = true;
                    list_fasl.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
