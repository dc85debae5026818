package com.garbelio.papion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rotateloadingwrapper.rotateLoadingWrapper;

/**
 * Only one instance is meant to be live at a time: onCreate finishes an older one through
 * previousOne, and every static event method works on whichever instance mostCurrent points to.
 */
public class player_film_serial extends Activity implements B4AActivity{
	/**
	 * Read in onCreate, which uses it to set FLAG_FULLSCREEN before the content view is set.
	 */
	public static final boolean fullScreen = true;
	/**
	 * While false, onCreate requests FEATURE_NO_TITLE, so the window gets no title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Set in onPause only when the instance is not finishing, and cleared in onDestroy, so a new
     * instance finds only an old one that was paused but is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Set in onCreate and onResume and set to null in onPause; the static methods use it to reach
     * the views and BA, so they need an instance to be in the foreground.
     */
    public static player_film_serial mostCurrent;
    /**
     * Stops WaitForLayout from running afterFirstLayout a second time once the first layout pass
     * is done.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create of the process has been raised, and passed to
     * _activity_create as its first-time flag.
     */
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    private static boolean processGlobalsRun = false;
    /**
     * Null until the first key event, then holding the answer of subExists, so each event name is
     * looked up only once per instance.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    
	/**
	 * Static, so it outlives each activity instance and is created only by the first onCreate in
	 * the process.
	 */
	public static BA processBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance builds the process BA and registers this class with it, so that event
        // names raised later can be matched to the static methods of this class.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.papion", "com.garbelio.papion.player_film_serial");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (player_film_serial).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or a ResumeMessage marks it as
        // resumed, so anything raised during setup sees a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so this step and
		// the flags below must stay above the layout setup.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) 
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        // Drops the old instance's activity BA, so nothing reaches a stale BA before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout polling is posted here only when the starter helper returns true; otherwise
        // this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes the layout params to that
	 * measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// If onPause has already cleared mostCurrent, polling stops, and a later instance
			// starts its own poll.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the first measured pixel size into the layout params, so the root layout
			// stays at that size for the views placed on it in percent of the screen.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the process and activity globals, raises
	 * activity_create and then the first activity_resume. The globals must come before create,
	 * because _activity_create uses objects that _globals makes, such as the wake-state and panel
	 * wrappers.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while the layout was being polled; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.papion", "com.garbelio.papion.player_film_serial");
        
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance creates its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in the shell runtime are the SHELL and CREATE events raised and the activity
        // wrapper reinitialized for it; in a normal run this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.papion.player_film_serial", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}

        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (player_film_serial) Create, isFirst = " + isFirst + " **");
        // Reaches _activity_create, which loads the layout, prepares the player and builds the
        // overlay views.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to this instance being paused or replaced, so it is checked
		// again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (player_film_serial) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu after create has had a chance to add items; the call goes
        // through reflection so the code still loads on older API levels.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * Items are created on demand and appended in call order, and onCreateOptionsMenu adds them to
	 * the menu in that same order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with the BA locale, so a click raises "<name>_click"
            // in the same case as the registered handlers.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) { 
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    // Always returns true, so the menu is shown after the prepare hook has run.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises the focus event only when a handler exists. _activity_windowfocuschanged exists here,
     * so each focus change starts the delayed system-UI call.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener holding its lower-cased event name, and every click is
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return player_film_serial.class;
	}
	/**
	 * A registered hook gets the key first. Otherwise, on API 18 and later, back is posted to the
	 * handler and consumed at once, while every other key goes to activity_keypress right away and
	 * falls through to the default handling when that event returns false.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return false;
	}
	/**
	 * Turns the activity_keypress result into a key decision. A null or true result consumes the
	 * key; false on back finishes the activity; false on any other key lets the system handle it.
	 * _activity_keypress returns true for back and false for other keys, so the volume keys, for
	 * example, still reach the system.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeyDownHandler(keyCode, event))
            return true;
		else
            return super.onKeyDown(keyCode, event);
			
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later calls to getIntent see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (player_film_serial) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, this instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and, when run, raises activity_resume only if that same activity
     * is still mostCurrent, so a resume queued for a replaced instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (player_film_serial) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    final Intent data) {
        // Passes the result on to the process BA first and only then runs the hook, which receives
        // the request and result codes but not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Reaches _globals, which creates new view wrappers and resets the per-screen flags each
		// time an instance is created.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, in the order given. A grant
     * result of 0 is PackageManager.PERMISSION_GRANTED, so each event carries the permission name
     * and true or false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

	/**
	 * Calls the static initializeProcessGlobals of the package's main_2 class through reflection;
	 * any failure is rethrown as a RuntimeException, which stops activity creation.
	 */
	public static void initializeProcessGlobals() {
         try {
                Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
/**
 * Static, so it lives outside any single instance; it is created in _process_globals and prepared
 * in _activity_create.
 */
public static SimpleExoPlayerWrapper _player = null;
/**
 * Raises t1 5000 ms after it is enabled; it is re-initialized each time the controls or the lock
 * button are shown, and _t1_tick turns it off again.
 */
public static Timer _hidetimer = null;
/**
 * True while the top panel and the player controls (or, when locked, the unlock button) count as
 * visible; each tap flips it.
 */
public static boolean _show_or_hide = false;
/**
 * Minimum vertical distance in raw pixels between the scroll start and the current point before a
 * swipe changes volume or brightness; set to 60 in _globals.
 */
public static int _swipe_threshold = 0;
/**
 * The y of the previous volume step, compared with the current y to choose between up and down.
 */
public static float _lastvolumey = 0f;
public static float _lastbrightnessy = 0f;
/**
 * Music stream volume as set by swipes. Writes to the stream are clamped to 0..15, while the
 * stored value can drift to -1 or 16 at the ends.
 */
public static int _volumelevel = 0;
/**
 * Brightness on a 0..250 scale in steps of 10, turned into 0..1 by _setscreenbrightness.
 */
public static int _brightnesslevel = 0;
public static boolean _bol_brightness = false;
public static boolean _bol_volume = false;
/**
 * True once a scroll arrives while unlocked; it makes the next touch-up clear the swipe state
 * instead of toggling the controls.
 */
public static boolean _gestureactive = false;
/**
 * Read from OnvanShow.stg; these two strings build the position file name
 * PosFilms/<_str_type2>_pos<_str_tag2>.stg.
 */
public static String _str_tag2 = "";
public static String _str_type2 = "";
/**
 * Set when resume from the saved position is chosen before the player is ready, so _player_ready
 * can apply the seek.
 */
public static boolean _bol_ready = false;
/**
 * Set by _player_ready; tells the dialog handler whether it can seek at once.
 */
public static boolean _bol_ready2 = false;
/**
 * While true, swipes are ignored, taps only show or hide the unlock button, and back and close do
 * not leave the screen.
 */
public static boolean _bol_lock = false;
public Common __c = null;
public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public PanelWrapper _controlpanel = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
/**
 * Two Phone objects serve the volume stream and the brightness setting; a third in
 * _p_setbrightness changes the window brightness.
 */
public Phone _pho_volume = null;
public Phone _pho_brightness = null;
public LabelWrapper _lb_volume = null;
public LabelWrapper _lb_brightness = null;
public ImageViewWrapper _img_logo = null;
public Phone _p_setbrightness = null;
public rotateLoadingWrapper _lvcircularring1 = null;
public MaterialDialogBuilderWrapper _new_builder = null;
public Phone.PhoneWakeState _wakestate = null;
public LabelWrapper _lb_lock = null;
public LabelWrapper _lb_lock_release = null;
public com.sylavio.activity.StartActivity2 _startactivity2 = null;
public com.garbelio.papion.main_2 _main_2 = null;
public com.garbelio.papion.menu _menu = null;
public com.garbelio.papion.show_film _show_film = null;
public com.garbelio.papion.show_serial _show_serial = null;
public com.garbelio.papion.list_fasl _list_fasl = null;
public com.garbelio.papion.starter _starter = null;
public com.garbelio.papion.player_offline _player_offline = null;
public com.garbelio.papion.about _about = null;
public com.garbelio.papion.player_live_tv _player_live_tv = null;
public com.garbelio.papion.player_papion _player_papion = null;
public com.garbelio.papion.list_down _list_down = null;
public com.garbelio.papion.grid_film _grid_film = null;
public com.garbelio.papion.show_live_tv _show_live_tv = null;
public com.garbelio.papion.list_recent _list_recent = null;
public com.garbelio.papion.list_fav _list_fav = null;
public com.garbelio.papion.show_pa_cha _show_pa_cha = null;
public com.garbelio.papion.list_show_category _list_show_category = null;
public com.garbelio.papion.papion_channel _papion_channel = null;
public com.garbelio.papion.snackbar _snackbar = null;
public com.garbelio.papion.startactivity3 _startactivity3 = null;
public com.garbelio.papion.list_category _list_category = null;
public com.garbelio.papion.changefontbylabelsize _changefontbylabelsize = null;
public com.garbelio.papion.support _support = null;
public com.garbelio.papion.intro _intro = null;
public com.garbelio.papion.request_movie _request_movie = null;
public com.garbelio.papion.app_security _app_security = null;
public com.garbelio.papion.toastshow _toastshow = null;
public com.garbelio.papion.test _test = null;
public com.garbelio.papion.myjsonreceiver _myjsonreceiver = null;
public com.garbelio.papion.web_mag _web_mag = null;

/**
 * Reads the stream URI from LinkShow.stg and prepares the player, then loads the "Player" layout
 * and reads the title, type and tag from OnvanShow.stg. It then either plays at once or shows the
 * resume dialog, attaches the gesture detector, and builds the overlay views in code.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
anywheresoftware.b4j.object.JavaObject _awft = null;
String _linkshow = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
String _onvan = "";
String _x = "";
GestureDetectorForB4A _gesture = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd3 = null;
anywheresoftware.b4j.object.JavaObject _p = null;
anywheresoftware.b4j.object.JavaObject _st = null;
// Keeps the screen on while the player is shown; _activity_pause releases this lock and
// _activity_resume takes it again.
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_bol_ready = anywheresoftware.b4a.keywords.Common.False;
_bol_ready2 = anywheresoftware.b4a.keywords.Common.False;
// Starts the 5 s countdown after which _t1_tick hides the controls that are visible at start.
_hidetimer.Initialize(processBA,"t1",(long) (5000));
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Calls the focus method directly, so the system-UI call is also made once at startup.
_activity_windowfocuschanged(anywheresoftware.b4a.keywords.Common.True);
_lv = _getlayoutvalues();
_awft = new anywheresoftware.b4j.object.JavaObject();
_awft.setObject(mostCurrent._activity.getObject());
// Sets the root view's bottom and right and the wrapper size to the real display size from
// _getlayoutvalues, so the root view covers the whole screen.
_awft.RunMethod("setBottom",new Object[]{(Object)(_lv.Height)});
_awft.RunMethod("setRight",new Object[]{(Object)(_lv.Width)});
mostCurrent._activity.setHeight(_lv.Height);
mostCurrent._activity.setWidth(_lv.Width);
_linkshow = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LinkShow.stg");
_player.Initialize(processBA,"player");
// The player is prepared before LoadLayout, and the view created by the layout is attached to it
// just below.
_player.Prepare(_player.CreateUriSource(_linkshow));
mostCurrent._activity.LoadLayout("Player",mostCurrent.activityBA);
mostCurrent._simpleexoplayerview1.setPlayer(_player);
// The built-in controller stays off until _player_ready turns it on, so it cannot be used before
// the stream is ready.
mostCurrent._simpleexoplayerview1.setUseController(anywheresoftware.b4a.keywords.Common.False);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The list needs at least three entries: index 0 is the title shown in the top panel and the
// dialog, index 1 is the type, and index 2 is the tag; with fewer entries, Get throws.
_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OnvanShow.stg");
_onvan = BA.ObjectToString(_lst.Get((int) (0)));
mostCurrent._str_type2 = BA.ObjectToString(_lst.Get((int) (1)));
mostCurrent._str_tag2 = BA.ObjectToString(_lst.Get((int) (2)));
_x = "";
// For a type other than "film" or "serial", _x stays empty and the dialog text is built without
// it.
if ((_lst.Get((int) (1))).equals((Object)("film"))) { 
_x = "\u0641\u06cc\u0644\u0645";}
if ((_lst.Get((int) (1))).equals((Object)("serial"))) { 
_x = "\u0633\u0631\u06cc\u0627\u0644";}
// a saved position exists: offer to resume unless it is under a minute
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PosFilms/"+mostCurrent._str_type2+"_pos"+mostCurrent._str_tag2+".stg")) { 
// The check compares strings: a saved 59999 ms gives "0" and plays from the start, while 125000 ms
// gives "2" and opens the dialog.
if ((_getsavedminutes()).equals(BA.NumberToString(0))) { 
_player.Play();
 }else {
// The player is not started on this path; playback begins only from one of the dialog buttons.
_p_fard_click(_onvan,_x);
 };
 }else {
_player.Play();
 };
// Scroll and touch events on the player view arrive as Gesture_onScroll and Gesture_onTouch, which
// reach _gesture_onscroll and _gesture_ontouch.
_gesture = new GestureDetectorForB4A();
_gesture.SetOnGestureListener(processBA,mostCurrent._simpleexoplayerview1.getObject(),"Gesture");
mostCurrent._controlpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._controlpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The top panel fills the full width and is 56 dip tall at the top edge; it is added while
// transparent and then given black at alpha 150.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._controlpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._controlpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// The close label is a 56 dip square at the right end of the panel (x = 100%x - 56dip); the title
// below sits between x = 56 dip and 56 dip from the right, so its width is 100%x - 112 dip.
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._lb_close.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c8))));
mostCurrent._lb_close.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_close.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lb_close.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setTextSize((float) (27));
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._lb_onvan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence(_onvan));
mostCurrent._lb_onvan.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
mostCurrent._lb_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_lock.Initialize(mostCurrent.activityBA,"lb_lock");
// The lock and unlock labels take the same 50 dip square just below the 56 dip panel; only one is
// shown at a time, and the unlock label starts hidden.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lb_lock.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lb_lock.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe899))));
mostCurrent._lb_lock.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_lock.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lb_lock.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_lock.setTextSize((float) (24));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A corner radius of 1000 dip is far more than half of the 50 dip label, so the background is
// drawn round.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._lb_lock.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._lb_lock_release.Initialize(mostCurrent.activityBA,"lb_lock_release");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lb_lock_release.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lb_lock_release.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe898))));
mostCurrent._lb_lock_release.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_lock_release.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lb_lock_release.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_lock_release.setTextSize((float) (24));
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._lb_lock_release.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
mostCurrent._lb_lock_release.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The starting volume comes from the music stream, and the starting brightness from the system
// setting "screen_brightness", parsed as a number.
_volumelevel = (int) (mostCurrent._pho_volume.GetVolume(mostCurrent._pho_volume.VOLUME_MUSIC));
_brightnesslevel = (int) (Double.parseDouble(mostCurrent._pho_brightness.GetSettings("screen_brightness")));
mostCurrent._lb_volume.Initialize(mostCurrent.activityBA,"lb_Volume");
// The volume and brightness labels share one box centred on the screen (40%x, 45%y, 20%x by 10%y);
// _gesture_ontouch shows at most one of them during a swipe.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lb_volume.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_volume.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : 100 %"));
mostCurrent._lb_volume.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_volume.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lb_volume.setBackground((android.graphics.drawable.Drawable)(_cd2.getObject()));
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,mostCurrent._lb_volume,(int) (13));
mostCurrent._lb_volume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lb_brightness.Initialize(mostCurrent.activityBA,"lb_Brightness");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lb_brightness.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_brightness.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb_brightness.setText(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : 100 %"));
mostCurrent._lb_brightness.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_brightness.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_cd3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd3.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lb_brightness.setBackground((android.graphics.drawable.Drawable)(_cd3.getObject()));
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,mostCurrent._lb_brightness,(int) (12));
mostCurrent._lb_brightness.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_logo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
mostCurrent._img_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_logo.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tv1.png").getObject()));
// subtitle view: fixed text size and custom caption style
_p = new anywheresoftware.b4j.object.JavaObject();
// The subtitle view is taken from the player view, and the wrapper is pointed at it for the next
// calls.
_p.setObject(mostCurrent._simpleexoplayerview1.getObject());
_p.setObject(_p.RunMethod("getSubtitleView",(Object[]) anywheresoftware.b4a.keywords.Common.Null));
// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so subtitles use a fixed 14 sp size whatever the system
// caption settings are.
_p.RunMethod("setFixedTextSize",new Object[]{(Object)(2),(Object)(14.0f)});
_st = new anywheresoftware.b4j.object.JavaObject();
// The CaptionStyleCompat arguments are, in order: white text, transparent background, transparent
// window, edge type 0 (no edge), transparent edge color, and the typeface from zirnevis.ttf.
_st.InitializeNewInstance("com.google.android.exoplayer2.text.CaptionStyleCompat",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Colors.White),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Transparent),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Transparent),(Object)(0),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Transparent),(Object)((anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zirnevis.ttf")))});
_p.RunMethod("setStyle",new Object[]{(Object)(_st.getObject())});
mostCurrent._lvcircularring1.Initialize(processBA,"LVCircularRing1");
// The loading ring is a 56 dip square centred on the screen (50% minus 28 dip on each axis);
// _player_ready fades it out over 500 ms.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvcircularring1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lvcircularring1.setCircleWidth((int) (5));
mostCurrent._lvcircularring1.setShadowColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lvcircularring1.setCircleColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lvcircularring1.setFadeInTime((long) (10));
mostCurrent._lvcircularring1.setFadeOutTime((long) (3000));
mostCurrent._lvcircularring1.start();
return "";
}
/**
 * The player is paused, also while it is still buffering. It is never released here, so leaving
 * the activity without back or close keeps it alive.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The view wrapper is initialized only by LoadLayout in _activity_create, so a pause that comes
// before that point skips the player call.
if (mostCurrent._simpleexoplayerview1.IsInitialized()) { 
_player.Pause();
 };
// The wake lock taken in _activity_create is released on every pause and taken again on resume.
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
// Takes the wake lock again, matching the release in _activity_pause.
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
// Starts the resumable method with no parent; it runs at once up to its 300 ms sleep and then
// returns.
ResumableSub_Activity_WindowFocusChanged rsub = new ResumableSub_Activity_WindowFocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
// hides the system bars again 300 ms after the window gains focus
public static class ResumableSub_Activity_WindowFocusChanged extends BA.ResumableSub {
public ResumableSub_Activity_WindowFocusChanged(com.garbelio.papion.player_film_serial parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
com.garbelio.papion.player_film_serial parent;
boolean _hasfocus;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
if (_hasfocus) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(mostCurrent._activity.getObject());
// Sleep registers this object to be resumed later; the method returns with state 11, so nothing
// after the sleep runs until then.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (300));
this.state = 11;
return;
case 11:
this.state = 9;
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("516711687",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
if (true) break;

case 10:
this.state = -1;
 if (true) break;

            }
        }
        catch (Exception e) {
            // Catch state 0 means the failure happened outside the try region, so it is rethrown;
            // otherwise control jumps to the catch state, and the exception is stored so
            // LastException can log it.
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Does nothing while locked. Otherwise it compares the raw y of the scroll's first event with that
 * of the current one, and beyond 60 px it changes the volume or brightness by one step for each
 * callback, whatever the distance. The local names are swapped: the _ex values hold getY and the
 * _ey values hold getX.
 */
public static String  _gesture_onscroll(float _distancex,float _distancey,Object _e1,Object _e2) throws Exception{
float _ex1 = 0f;
float _ey1 = 0f;
float _erx1 = 0f;
float _ery1 = 0f;
float _ex2 = 0f;
float _ey2 = 0f;
float _erx2 = 0f;
float _ery2 = 0f;
float _dx = 0f;
anywheresoftware.b4j.object.JavaObject _p1 = null;
anywheresoftware.b4j.object.JavaObject _p2 = null;
if (_bol_lock==anywheresoftware.b4a.keywords.Common.False) { 
_p1 = new anywheresoftware.b4j.object.JavaObject();
_p1.setObject(_e1);
_ex1 = (float)(BA.ObjectToNumber(_p1.RunMethod("getY",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_ey1 = (float)(BA.ObjectToNumber(_p1.RunMethod("getX",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_erx1 = (float)(BA.ObjectToNumber(_p1.RunMethod("getRawX",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_ery1 = (float)(BA.ObjectToNumber(_p1.RunMethod("getRawY",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_p2 = new anywheresoftware.b4j.object.JavaObject();
_p2.setObject(_e2);
_ex2 = (float)(BA.ObjectToNumber(_p2.RunMethod("getY",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_ey2 = (float)(BA.ObjectToNumber(_p2.RunMethod("getX",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_erx2 = (float)(BA.ObjectToNumber(_p2.RunMethod("getRawX",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_ery2 = (float)(BA.ObjectToNumber(_p2.RunMethod("getRawY",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_dx = (float) (_erx1-_erx2);
// Short moves below the threshold change nothing, but they still set _gestureactive below, so
// lifting the finger after them does not toggle the controls.
if (anywheresoftware.b4a.keywords.Common.Abs(_ery1-_ery2)>_swipe_threshold) { 
// right half of the screen: volume
if (_ey1>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)) { 
// A current y below the last recorded y means an upward swipe and raises the level; otherwise it
// lowers it. Example: at level 9, an upward step gives 10, which is written to the stream and
// shown as round(100*10/15) = 67 %.
if (_ex2>_lastvolumey) { 
// At 0, Max keeps 0 and the decrement stores -1, but the stream gets Max(-1,0) = 0 and the label
// shows 0 %; the stored value never goes below -1.
_volumelevel = (int) (anywheresoftware.b4a.keywords.Common.Max(_volumelevel,0));
_volumelevel = (int) (_volumelevel-1);
mostCurrent._pho_volume.SetVolume(mostCurrent._pho_volume.VOLUME_MUSIC,(int) (anywheresoftware.b4a.keywords.Common.Max(_volumelevel,0)),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((double) (100*anywheresoftware.b4a.keywords.Common.Max(_volumelevel,0)/(double)15)))+" %"));
 }else {
// At 15, Min keeps 15 and the increment stores 16, but the stream gets 15 and the label 100 %.
_volumelevel = (int) (anywheresoftware.b4a.keywords.Common.Min(_volumelevel,15));
_volumelevel = (int) (_volumelevel+1);
mostCurrent._pho_volume.SetVolume(mostCurrent._pho_volume.VOLUME_MUSIC,(int) (anywheresoftware.b4a.keywords.Common.Min(_volumelevel,15)),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((double) (100*anywheresoftware.b4a.keywords.Common.Min(_volumelevel,15)/(double)15)))+" %"));
 };
_lastvolumey = _ex2;
_bol_volume = anywheresoftware.b4a.keywords.Common.True;
 }else if(_ey1<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)) { 
// left half of the screen: brightness
if (_ex2>_lastbrightnessy) { 
// Steps of 10 clamped to 0..250; for example, 120 going down gives 110, passed on as 110/250 =
// 0.44 and shown as 44 %.
_brightnesslevel = (int) (anywheresoftware.b4a.keywords.Common.Max(_brightnesslevel,0));
_brightnesslevel = (int) (_brightnesslevel-10);
_setscreenbrightness((float) (anywheresoftware.b4a.keywords.Common.Max(_brightnesslevel,0)));
mostCurrent._lb_brightness.setText(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((double) (100*anywheresoftware.b4a.keywords.Common.Max(_brightnesslevel,0)/(double)250)))+" %"));
 }else {
// Going up from 250 stores 260 but applies 250 (1.0) and shows 100 %.
_brightnesslevel = (int) (anywheresoftware.b4a.keywords.Common.Min(_brightnesslevel,250));
_brightnesslevel = (int) (_brightnesslevel+10);
_setscreenbrightness((float) (anywheresoftware.b4a.keywords.Common.Min(_brightnesslevel,250)));
mostCurrent._lb_brightness.setText(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((double) (100*anywheresoftware.b4a.keywords.Common.Min(_brightnesslevel,250)/(double)250)))+" %"));
 };
_lastbrightnessy = _ex2;
_bol_brightness = anywheresoftware.b4a.keywords.Common.True;
 };
 };
_gestureactive = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Action 1 is MotionEvent.ACTION_UP and 2 is ACTION_MOVE. When locked, only a lift toggles the
 * unlock button. When unlocked, a tap that was not a swipe toggles the controller, panel and lock
 * button; a move during a swipe shows the volume or brightness label, and lifting after a swipe
 * hides both labels and clears the swipe flags. It always returns true, so every touch is consumed
 * here.
 */
public static boolean  _gesture_ontouch(int _action,float _x,float _y,Object _event) throws Exception{
anywheresoftware.b4j.object.JavaObject _p = null;
_p = new anywheresoftware.b4j.object.JavaObject();
_p.setObject(mostCurrent._simpleexoplayerview1.getObject());
if (_bol_lock==anywheresoftware.b4a.keywords.Common.True) { 
switch (_action) {
case 1: {
if (_show_or_hide) { 
mostCurrent._lb_lock_release.setVisible(anywheresoftware.b4a.keywords.Common.False);
_show_or_hide = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Showing the unlock button re-initializes the 5 s timer, so _t1_tick hides it again if nothing
// else happens.
_hidetimer.Initialize(processBA,"t1",(long) (5000));
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_lock_release.setVisible(anywheresoftware.b4a.keywords.Common.True);
_show_or_hide = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
}
;
 }else {
if (_gestureactive==anywheresoftware.b4a.keywords.Common.False) { 
if (_action==1) { 
if (_show_or_hide) { 
_p.RunMethod("hideController",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._controlpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lb_lock.setVisible(anywheresoftware.b4a.keywords.Common.False);
_show_or_hide = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Showing the controls restarts the 5 s hide countdown.
_hidetimer.Initialize(processBA,"t1",(long) (5000));
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_p.RunMethod("showController",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._controlpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_lock.setVisible(anywheresoftware.b4a.keywords.Common.True);
_show_or_hide = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
switch (_action) {
case 2: {
// Volume wins when both flags are set; they are set only by _gesture_onscroll.
if (_gestureactive) { 
if (_bol_volume) { 
mostCurrent._lb_volume.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_bol_brightness) { 
mostCurrent._lb_brightness.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 break; }
case 1: {
if (_gestureactive) { 
_gestureactive = anywheresoftware.b4a.keywords.Common.False;
_bol_volume = anywheresoftware.b4a.keywords.Common.False;
_bol_brightness = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lb_brightness.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lb_volume.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
}
;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * On API 17 and later, width and height come from Display.getRealSize and include the system bar
 * areas; earlier versions fall back to 100%x and 100%y of the activity. Scale is
 * DipToCurrent(100)/100, so a density of 2.0 gives 200/100 = 2.0.
 */
public static anywheresoftware.b4a.keywords.LayoutValues  _getlayoutvalues() throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _wm = null;
anywheresoftware.b4j.object.JavaObject _display = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
// API 17+: real screen size including the system bars
if (new anywheresoftware.b4a.phone.Phone().getSdkVersion()>=17) { 
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_wm = new anywheresoftware.b4j.object.JavaObject();
// getSystemService("window") returns the WindowManager, and getRealSize fills the Point created
// below with the full display size in pixels.
_wm.setObject(_context.RunMethodJO("getSystemService",new Object[]{(Object)("window")}).RunMethod("getDefaultDisplay",(Object[]) anywheresoftware.b4a.keywords.Common.Null));
_display = new anywheresoftware.b4j.object.JavaObject();
_display.InitializeNewInstance("android.graphics.Point",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_wm.RunMethod("getRealSize",new Object[]{(Object)(_display.getObject())});
_lv.Width = (int) (BA.ObjectToNumber(_display.GetField("x")));
_lv.Height = (int) (BA.ObjectToNumber(_display.GetField("y")));
 }else {
_lv.Width = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_lv.Height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
 };
_lv.Scale = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)100);
return _lv;
}
/**
 * Runs for each new instance before _activity_create; it creates new view and Phone wrappers and
 * resets the static flags, so a recreated screen starts unlocked, with controls counted as visible
 * and no swipe in progress.
 */
public static String  _globals() throws Exception{
mostCurrent._simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
_show_or_hide = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._controlpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_close = new anywheresoftware.b4a.objects.LabelWrapper();
_swipe_threshold = (int) (60);
_lastvolumey = (float) (0);
_lastbrightnessy = (float) (0);
_volumelevel = (int) (0);
_brightnesslevel = (int) (0);
mostCurrent._pho_volume = new anywheresoftware.b4a.phone.Phone();
mostCurrent._pho_brightness = new anywheresoftware.b4a.phone.Phone();
mostCurrent._lb_volume = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_brightness = new anywheresoftware.b4a.objects.LabelWrapper();
_bol_brightness = false;
_bol_volume = false;
_gestureactive = false;
mostCurrent._img_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._p_setbrightness = new anywheresoftware.b4a.phone.Phone();
mostCurrent._lvcircularring1 = new rotateloadingwrapper.rotateLoadingWrapper();
mostCurrent._new_builder = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._str_tag2 = "";
mostCurrent._str_type2 = "";
_bol_ready = false;
_bol_ready2 = false;
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._lb_lock = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_lock_release = new anywheresoftware.b4a.objects.LabelWrapper();
_bol_lock = false;
return "";
}
/**
 * Ignored while locked. Otherwise it stops and releases the player, finishes the activity, stops
 * the hide timer if it is running, and writes the player position in milliseconds to the position
 * file that _activity_create checks next time.
 */
public static String  _lb_close_click() throws Exception{
if (_bol_lock==anywheresoftware.b4a.keywords.Common.False) { 
_player.Pause();
_player.Release();
mostCurrent._activity.Finish();
if (_hidetimer.IsInitialized()) { 
if (_hidetimer.getEnabled()) { 
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// finish() does not end this method, so the position is still written after the activity has been
// asked to close.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PosFilms/"+mostCurrent._str_type2+"_pos"+mostCurrent._str_tag2+".stg",BA.NumberToString(_player.getPosition()));
 };
return "";
}
/**
 * Enters lock mode: the controller, top panel and lock button are hidden, and the unlock button is
 * shown with a new 5 s countdown.
 */
public static String  _lb_lock_click() throws Exception{
anywheresoftware.b4j.object.JavaObject _p = null;
_p = new anywheresoftware.b4j.object.JavaObject();
_p.setObject(mostCurrent._simpleexoplayerview1.getObject());
_bol_lock = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lb_lock_release.setVisible(anywheresoftware.b4a.keywords.Common.True);
_hidetimer.Initialize(processBA,"t1",(long) (5000));
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_p.RunMethod("hideController",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._controlpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lb_lock.setVisible(anywheresoftware.b4a.keywords.Common.False);
_show_or_hide = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Leaves lock mode by showing the controller, panel and lock button again and restarting the 5 s
 * countdown.
 */
public static String  _lb_lock_release_click() throws Exception{
anywheresoftware.b4j.object.JavaObject _p = null;
_p = new anywheresoftware.b4j.object.JavaObject();
_p.setObject(mostCurrent._simpleexoplayerview1.getObject());
_bol_lock = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lb_lock_release.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hidetimer.Initialize(processBA,"t1",(long) (5000));
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_p.RunMethod("showController",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._controlpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_lock.setVisible(anywheresoftware.b4a.keywords.Common.True);
_show_or_hide = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Back always returns true, so HandleKeyDelayed never finishes the activity itself; while locked,
 * back does nothing at all. Every other key returns false and goes to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_bol_lock==anywheresoftware.b4a.keywords.Common.False) { 
_player.Pause();
_player.Release();
mostCurrent._activity.Finish();
if (_hidetimer.IsInitialized()) { 
if (_hidetimer.getEnabled()) { 
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PosFilms/"+mostCurrent._str_type2+"_pos"+mostCurrent._str_tag2+".stg",BA.NumberToString(_player.getPosition()));
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Turns the saved milliseconds into whole minutes: "754000" gives 754000/60000 = 12.57, floored to
 * 12, returned as "12". Whole numbers come back without a decimal part, which the "0" comparison
 * in _activity_create relies on.
 */
public static String  _getsavedminutes() throws Exception{
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PosFilms/"+mostCurrent._str_type2+"_pos"+mostCurrent._str_tag2+".stg"))/(double)60000));
}
/**
 * Positive resumes at the saved position, negative plays from the start, and neutral stops,
 * releases and finishes without writing a position. The dialog cannot be cancelled, so one of
 * these three buttons closes it.
 */
public static String  _new_builder_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _builder,String _action) throws Exception{
switch (BA.switchObjectToInt(_action,de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE,de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_NEGATIVE,de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0: {
// player not ready yet: the saved position is applied in player_ready
if (_bol_ready2==anywheresoftware.b4a.keywords.Common.False) { 
_bol_ready = anywheresoftware.b4a.keywords.Common.True;
 }else {
// The player is ready already, so the saved milliseconds are read again and applied right away.
_player.setPosition((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PosFilms/"+mostCurrent._str_type2+"_pos"+mostCurrent._str_tag2+".stg"))));
_player.Play();
 };
 break; }
case 1: {
_player.setPosition((int) (0));
_player.Play();
 break; }
case 2: {
_player.Pause();
_player.Release();
mostCurrent._activity.Finish();
if (_hidetimer.IsInitialized()) { 
if (_hidetimer.getEnabled()) { 
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 break; }
}
;
return "";
}
/**
 * Only logs the choice; the dialog built in _p_fard_click adds no list items.
 */
public static String  _new_builder_itemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _builder,int _index,String _text) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("515859713","Item Selected: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index))+" : "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_text)),0);
return "";
}
/**
 * Builds and shows the resume dialog, with the title as the heading and the saved minutes from
 * _getsavedminutes in the positive button. Two locale checks each set the items gravity; the
 * second always runs after the first, so its result is the one that stays.
 */
public static String  _p_fard_click(String _onvan,String _x) throws Exception{
mostCurrent._new_builder.Initialize(mostCurrent.activityBA,"new_Builder");
mostCurrent._new_builder.Content(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u062f\u0631 \u06af\u0630\u0634\u062a\u0647 \u0646\u06cc\u0632 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u06cc\u0646 "+_x+" \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f. \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u062f\u0627\u0645\u0647 \u0622\u0646 \u0631\u0627 \u062a\u0645\u0627\u0634\u0627 \u06a9\u0646\u06cc\u062f."));
mostCurrent._new_builder.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._new_builder.PositiveText(BA.ObjectToCharSequence("\u0627\u0632 \u062f\u0642\u06cc\u0642\u0647 "+_getsavedminutes()));
mostCurrent._new_builder.NegativeText(BA.ObjectToCharSequence("\u0627\u0632 \u0627\u0628\u062a\u062f\u0627"));
mostCurrent._new_builder.Title(BA.ObjectToCharSequence(_onvan));
mostCurrent._new_builder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._new_builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._new_builder.TitleGravity(mostCurrent._new_builder.GRAVITY_CENTER);
mostCurrent._new_builder.NeutralText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a"));
if (_getlocalename().contains("\u0641\u0627\u0631\u0633\u06cc")) { 
mostCurrent._new_builder.ItemsGravity(mostCurrent._new_builder.GRAVITY_START);
 }else {
mostCurrent._new_builder.ItemsGravity(mostCurrent._new_builder.GRAVITY_END);
 };
if (_getlocalename().contains("Persian")) { 
mostCurrent._new_builder.ItemsGravity(mostCurrent._new_builder.GRAVITY_START);
 }else {
mostCurrent._new_builder.ItemsGravity(mostCurrent._new_builder.GRAVITY_END);
 };
mostCurrent._new_builder.Show();
return "";
}
/**
 * Gets Locale.getDefault() through reflection and returns its display name in that locale's own
 * language, for example "English (United States)".
 */
public static String  _getlocalename() throws Exception{
Reflection _reflection = null;
_reflection = new Reflection();
_reflection.Target = _reflection.RunStaticMethod("java.util.Locale","getDefault",(Object[]) Common.Null,(String[]) Common.Null);
return BA.ObjectToString(_reflection.RunMethod("getDisplayName"));
}
public static String  _player_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("516449537","complete",0);
return "";
}
/**
 * Logs the message, stops and releases the player, finishes the screen, and shows an error toast
 * without saving any position.
 */
public static String  _player_error(String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("516384001","Error: "+_message,0);
_player.Pause();
_player.Release();
mostCurrent._activity.Finish();
mostCurrent._toastshow._showtoastgravity3(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u067e\u062e\u0634\u060c \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Turns on and shows the built-in controller, fades out the loading ring, and marks the player as
 * ready. If resume was chosen earlier, it now seeks to the saved position, plays, and clears the
 * request so it is applied only once.
 */
public static String  _player_ready() throws Exception{
anywheresoftware.b4j.object.JavaObject _p = null;
mostCurrent._simpleexoplayerview1.setUseController(anywheresoftware.b4a.keywords.Common.True);
_p = new anywheresoftware.b4j.object.JavaObject();
_p.setObject(mostCurrent._simpleexoplayerview1.getObject());
_p.RunMethod("showController",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._lvcircularring1.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("516318473","Ready",0);
_bol_ready2 = anywheresoftware.b4a.keywords.Common.True;
// resume was chosen before the player became ready
if (_bol_ready) { 
_player.setPosition((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PosFilms/"+mostCurrent._str_type2+"_pos"+mostCurrent._str_tag2+".stg"))));
_player.Play();
_bol_ready = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _process_globals() throws Exception{
// These two static objects are created here and are initialized later in _activity_create.
_player = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_hidetimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _setscreenbrightness(float _val) throws Exception{
// Maps the 0..250 scale to a fraction: 250 gives 1.0 and 130 gives 0.52.
mostCurrent._p_setbrightness.SetScreenBrightness(processBA,(float) (_val/(double)250));
return "";
}
/**
 * For onPlayerStateChanged it logs its first argument as a boolean; other event names are ignored,
 * and it always returns null.
 */
public static Object  _statechanged_event(String _eventname,Object[] _args) throws Exception{
if ((_eventname).equals("onPlayerStateChanged")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("515990787","IsPlaying: "+BA.ObjectToString(BA.ObjectToBoolean(_args[(int) (0)])),0);
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Disables the timer on its first tick, so every hide countdown fires only once. In lock mode only
 * the unlock button is hidden; otherwise the top panel and lock button are hidden.
 */
public static String  _t1_tick() throws Exception{
_show_or_hide = anywheresoftware.b4a.keywords.Common.False;
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_bol_lock==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lb_lock_release.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._controlpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lb_lock.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
