/*
 * Plays a video file stored in internal storage in a full-screen activity. It adds an overlay bar,
 * a lock mode, swipe control of volume and brightness, and an offer to resume from a position
 * saved on an earlier run. The Android lifecycle callbacks forward into the B4A BA event
 * dispatcher, which reaches the static underscore-prefixed handlers by name: activity_create,
 * activity_pause, player_ready, gesture_onscroll, t1_tick and the click handlers. Player, timer
 * and flags are static and shared across instances, while the views are reached through
 * mostCurrent, so the handlers depend on it being set. The playback position is written in
 * milliseconds to a per-title file under PosOfflineFilms when the player is closed, and read back
 * on the next open.
 */
package com.garbelio.papion;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.sylavio.activity.StartActivity2;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rotateloadingwrapper.rotateLoadingWrapper;

/**
 * Each lifecycle callback first lets processBA run hooks by name, then raises the matching
 * lowercase event, such as "activity_create", into the static handlers loaded by loadHtSubs.
 */
public class player_offline extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; static handlers dereference it for
	 * every view, so they fail if an event arrives while it is null.
	 */
	public static player_offline mostCurrent;
	/**
	 * Stops WaitForLayout from running afterFirstLayout a second time for the same create once the
	 * first layout pass has been seen.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first create in this process; afterFirstLayout passes it to
	 * activity_create and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once, by the first onCreate in the process, and kept by every later instance of this
	 * activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and keep a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    public static SimpleExoPlayerWrapper _player = null;
/**
 * Raises "t1" after 5000 ms; each show of the overlay re-initializes and enables it, which
 * restarts the countdown from the full five seconds.
 */
public static Timer _hidetimer = null;
/**
 * True while the overlay (or the unlock button in lock mode) is shown; taps flip it and t1_tick
 * forces it to false.
 */
public static boolean _show_or_hide = false;
/**
 * Minimum vertical raw-pixel travel (60, set in _globals) between the down point and the current
 * point before a scroll changes volume or brightness.
 */
public static int _swipe_threshold = 0;
/**
 * Last y of a volume swipe; a new y larger than it means the finger moved down, which lowers the
 * volume.
 */
public static float _lastvolumey = 0f;
/**
 * Holds a y coordinate, not a brightness value, and plays the same role for the left-half swipe as
 * _lastvolumey does for the right half.
 */
public static float _lastbrightness = 0f;
/**
 * Music stream volume in steps; the scroll handler keeps the applied value within 0 to 15.
 */
public static int _volumelevel = 0;
/**
 * Screen brightness on a 0 to 250 scale, stepped by 10 and applied within 10 to 250 by the scroll
 * handler.
 */
public static int _brightnesslevel = 0;
/**
 * Set while the current swipe drives brightness, so that ACTION_MOVE shows the brightness label;
 * cleared when the finger lifts.
 */
public static boolean _bol_brightness = false;
/**
 * Set while the current swipe drives volume; checked before _bol_brightness, so the volume label
 * wins if both are set.
 */
public static boolean _bol_volume = false;
/**
 * Set by any unlocked scroll and cleared on ACTION_UP; while set, a lift does not count as a tap
 * that toggles the overlay.
 */
public static boolean _gestureactive = false;
/**
 * Together with _str_type2, read from OnvanShow.stg and used to build the name of the
 * saved-position file, "PosOfflineFilms/<type>_pos<tag>.stg".
 */
public static String _str_tag2 = "";
public static String _str_type2 = "";
/**
 * Records that the user picked "resume" before the player reported ready, so player_ready performs
 * the seek instead.
 */
public static boolean _bol_ready = false;
/**
 * Set once player_ready has run; lets the dialog handler seek and play at once instead of
 * deferring.
 */
public static boolean _bol_ready2 = false;
/**
 * Lock mode: gestures, the close label and the back key stop doing anything, and a tap only shows
 * the unlock button.
 */
public static boolean _bol_lock = false;
public Common __c = null;
public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public PanelWrapper _panelonboard = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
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
public StartActivity2 _startactivity2 = null;
public com.garbelio.papion.main_2 _main_2 = null;
public com.garbelio.papion.menu _menu = null;
public com.garbelio.papion.show_film _show_film = null;
public com.garbelio.papion.show_serial _show_serial = null;
public com.garbelio.papion.list_fasl _list_fasl = null;
public com.garbelio.papion.starter _starter = null;
public com.garbelio.papion.player_film_serial _player_film_serial = null;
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
     * The first create in the process builds processBA and loads the handler table; any later
     * create finishes a previous paused instance that is still alive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.garbelio.papion", "com.garbelio.papion.player_offline");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (player_offline).");
                previous.finish();
            }
        }
        // Events are held as paused until afterFirstLayout has raised activity_create and clears
        // the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the activity-level BA reference until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted here after 5 ms;
        // otherwise wl was passed to that call and is not posted by this method.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

/**
 * Re-posts itself every 5 ms until the root layout has a nonzero width. It then pins the measured
 * width and height as the layout params and calls afterFirstLayout, so handlers that size views
 * from percentages see real dimensions.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
/**
 * Builds the activity BA and its ActivityWrapper, then raises globals, activity_create and
 * activity_resume in that order.
 */
private void afterFirstLayout() {
    // Another instance may have become current while the layout poll was pending; this stale one
    // then does nothing.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.garbelio.papion", "com.garbelio.papion.player_offline");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Resets the view id counter so that views created for this instance start numbering afresh.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
        if (isFirst)
            processBA.raiseEvent2(null, true, "SHELL", false);
        processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.papion.player_offline", processBA, activityBA, _activity, Common.Density, mostCurrent);
        _activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals are initialized before the globals of this activity, through main_2 by
    // reflection.
    initializeProcessGlobals();
    // Must run before activity_create: _globals creates the wrappers (_lb_close, _panelonboard and
    // others) that activity_create calls Initialize on, and without it those calls would hit null
    // fields.
    initializeGlobals();
    BA.LogInfo("** Activity (player_offline) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    // activity_create can itself cause another instance to become current; in that case resume is
    // not raised for this one.
    if (this != mostCurrent)
        return;
	processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (player_offline) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection and only on API 11 or later, so that
    // onCreateOptionsMenu rebuilds from menuItems.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
	/**
	 * Collects items added before the menu exists; onCreateOptionsMenu turns each one into a
	 * MenuItem.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is enabled only when an activity_actionbarhomeclick handler exists; a hook
	 * returning true replaces the whole menu build, and with no items the method returns false, so
	 * no menu is shown.
	 */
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
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The lowercased event name gets "_click" appended when raised, with the item title as
			// the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick; every other item goes to the default
  * handling.
  */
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the handler exists; here it re-applies the immersive flags after focus
       // returns, for example after a dialog or the notification shade.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return player_offline.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks get the first chance. Whether activity_keypress exists is cached on the first key
	 * press; if it exists, back on API 18 or later is consumed at once and handled in a posted
	 * runnable, while other keys are handled synchronously so their result decides the return
	 * value.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress means consumed. Here it returns true for
         * back and false otherwise, so back never reaches the finish() branch and other keys fall
         * through to super.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	/**
	 * A null or true result from activity_keyup consumes the key; otherwise, or when no such
	 * handler exists, the default handling runs.
	 */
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
	/**
	 * setIntent makes later calls to getIntent return the new intent instead of the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped when the activity never finished creating or a newer instance is current. It raises
     * activity_pause with isFinishing as UserClosed, clears mostCurrent, and remembers the
     * instance if it is not finishing, so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
		BA.LogInfo("** Activity (player_offline) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Clearing previousOne stops a later onCreate from finishing an instance that is already
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activityBA is null during the first create, where afterFirstLayout raises resume itself;
     * otherwise resume is deferred to a posted message.
     */
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

     /**
      * Runs after the current message and does nothing if this activity was paused or replaced in
      * the meantime, so activity_resume only reaches the instance that is still current.
      */
     private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            player_offline current = mostCurrent;
            if (current == null || current != activity.get())
                return;
			processBA.setActivityPaused(false); 
            BA.LogInfo("** Activity (player_offline) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
        }
     }
	/**
	 * Results go to processBA first; the hook then receives the request and result codes, without
	 * the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises activity_permissionresult once per permission. A grant result of 0 (PERMISSION_GRANTED)
 * maps to true and anything else to false; the two arrays are read in parallel by index.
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

public static void initializeProcessGlobals() {
             
    try {
                // The target class name is the package name plus ".main_2"; any failure, such as a
                // missing class or method, becomes a RuntimeException and aborts the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, null);
            
    } catch (Exception e) {
            throw new RuntimeException(e);
    }
}

/**
 * Keeps the screen awake and starts the hide timer. It sizes the activity to the real screen,
 * prepares the player on the file named by list_down._str_id_play, and reads title, type and tag
 * from OnvanShow.stg. It then plays or offers to resume, and builds the overlay, the lock buttons,
 * the hidden volume and brightness labels, the logo, the subtitle style and the loading spinner.
 * The ready flags are reset first because they are static and would otherwise survive from an
 * earlier run.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// The keep-alive taken here is released in activity_pause and taken again in activity_resume.
Phone.PhoneWakeState.KeepAlive(processBA,true);
_bol_ready = false;
_bol_ready2 = false;
_hidetimer.Initialize(processBA,"t1",5000L);
_hidetimer.setEnabled(true);
// Called directly so the immersive flags are applied at startup without waiting for a focus
// change.
_activity_windowfocuschanged(true);
LayoutValues _lv = _getscreensize();
// stretch the activity over the real screen size
JavaObject _activityobject = new JavaObject();
// setBottom and setRight are called by reflection to extend the root view to the real display size
// from _getscreensize, which on API 17 and later includes the system bar areas.
_activityobject.setObject(mostCurrent._activity.getObject());
_activityobject.RunMethod("setBottom",new Object[]{_lv.Height});
_activityobject.RunMethod("setRight",new Object[]{_lv.Width});
mostCurrent._activity.setHeight(_lv.Height);
mostCurrent._activity.setWidth(_lv.Width);
// The player must be initialized and prepared before setPlayer attaches it to the view, which
// becomes usable once the "Player" layout is loaded.
_player.Initialize(processBA,"player");
_player.Prepare(_player.CreateFileSource(File.getDirInternal(),list_down._str_id_play));
mostCurrent._activity.LoadLayout("Player",mostCurrent.activityBA);
mostCurrent._simpleexoplayerview1.setPlayer(_player);
// The controller stays off until player_ready enables it, so it cannot be used while the file is
// still loading.
mostCurrent._simpleexoplayerview1.setUseController(false);
List _list = new List();
_list.Initialize();
// Expects at least three lines: title at index 0, type at 1, tag at 2; a missing file or a shorter
// list throws here and aborts the create.
_list = File.ReadList(File.getDirInternal(),"OnvanShow.stg");
String _onvan = BA.ObjectToString(_list.Get(0));
_str_type2 = BA.ObjectToString(_list.Get(1));
_str_tag2 = BA.ObjectToString(_list.Get(2));
String _typelabel = "";
// Types other than "film" and "serial" leave the label empty, and the resume dialog text is built
// with that empty string.
if (_list.Get(1).equals("film")) { 
_typelabel = "\u0641\u06cc\u0644\u0645";
 }else if(_list.Get(1).equals("serial")) { 
_typelabel = "\u0633\u0631\u06cc\u0627\u0644";
 };
// a saved position offers to resume from it
if (File.Exists(File.getDirInternal(),"PosOfflineFilms/"+_str_type2+"_pos"+_str_tag2+".stg")) { 
// Under a minute saved means the player starts from zero with no dialog. For example, 45000 ms
// gives floor(0.75) = 0, so "0" matches and playback starts; 125000 ms gives "2", and the dialog
// offers "minute 2".
if (_getsavedminutes().equals(BA.NumberToString(0))) { 
_player.Play();
 }else {
_p_fard_click(_onvan,_typelabel);
 };
 }else {
_player.Play();
 };
// Touch and scroll on the player view arrive as Gesture_onTouch and Gesture_onScroll, handled by
// _gesture_ontouch and _gesture_onscroll below.
new GestureDetectorForB4A().SetOnGestureListener(processBA,mostCurrent._simpleexoplayerview1.getObject(),"Gesture");
mostCurrent._panelonboard.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelonboard.setColor(Colors.Transparent);
// The top bar is 56 dip high across the full width; the close label takes the right 56 dip square
// and the title fills the width minus 112 dip, starting 56 dip from the left.
mostCurrent._activity.AddView(mostCurrent._panelonboard.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._panelonboard.setColor(Colors.ARGB(150,0,0,0));
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
mostCurrent._panelonboard.AddView(mostCurrent._lb_close.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(56),0,Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Common.Chr(0xe5c8)));
mostCurrent._lb_close.setTextColor(Colors.White);
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setTextSize(27.0F);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
mostCurrent._panelonboard.AddView(mostCurrent._lb_onvan.getObject(),Common.DipToCurrent(56),0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(112),Common.DipToCurrent(46));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence(_onvan));
mostCurrent._lb_onvan.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
mostCurrent._lb_onvan.setTextColor(Colors.White);
mostCurrent._lb_onvan.setTextSize(16.0F);
mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(true);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_lock.Initialize(mostCurrent.activityBA,"lb_lock");
// The lock and unlock labels occupy the same 50 dip square just under the bar; only one is meant
// to be visible at a time, and the unlock label starts hidden.
mostCurrent._activity.AddView(mostCurrent._lb_lock.getObject(),Common.DipToCurrent(3),Common.DipToCurrent(58),Common.DipToCurrent(50),Common.DipToCurrent(50));
mostCurrent._lb_lock.setText(BA.ObjectToCharSequence(Common.Chr(0xe899)));
mostCurrent._lb_lock.setTextColor(Colors.White);
mostCurrent._lb_lock.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_lock.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_lock.setTextSize(24.0F);
ColorDrawable _drawable2 = new ColorDrawable();
// A corner radius of 1000 dip, far larger than the 50 dip label, makes the background round.
_drawable2.Initialize(Colors.ARGB(150,0,0,0),Common.DipToCurrent(1000));
mostCurrent._lb_lock.setBackground(_drawable2.getObject());
mostCurrent._lb_lock_release.Initialize(mostCurrent.activityBA,"lb_lock_release");
mostCurrent._activity.AddView(mostCurrent._lb_lock_release.getObject(),Common.DipToCurrent(3),Common.DipToCurrent(58),Common.DipToCurrent(50),Common.DipToCurrent(50));
mostCurrent._lb_lock_release.setText(BA.ObjectToCharSequence(Common.Chr(0xe898)));
mostCurrent._lb_lock_release.setTextColor(Colors.White);
mostCurrent._lb_lock_release.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_lock_release.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_lock_release.setTextSize(24.0F);
ColorDrawable _drawable22 = new ColorDrawable();
_drawable22.Initialize(Colors.ARGB(150,0,0,0),Common.DipToCurrent(1000));
mostCurrent._lb_lock_release.setBackground(_drawable22.getObject());
mostCurrent._lb_lock_release.setVisible(false);
_volumelevel = Phone.GetVolume(Phone.VOLUME_MUSIC);
// The system brightness setting is read as a string and parsed as a double, then truncated to an
// int; a non-numeric value throws.
_brightnesslevel = (int) Double.parseDouble(Phone.GetSettings("screen_brightness"));
mostCurrent._lb_volume.Initialize(mostCurrent.activityBA,"lb_Volume");
// The volume and brightness labels share one box (20%x by 10%y at 40%x, 45%y) and stay hidden
// until a swipe moves. Their initial text reads 100 % until the first step rewrites it.
mostCurrent._activity.AddView(mostCurrent._lb_volume.getObject(),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(45.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._lb_volume.setTextColor(Colors.Black);
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : 100 %"));
mostCurrent._lb_volume.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_volume.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
ColorDrawable _drawable = new ColorDrawable();
_drawable.Initialize(Colors.ARGB(150,255,255,255),Common.DipToCurrent(10));
mostCurrent._lb_volume.setBackground(_drawable.getObject());
changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,mostCurrent._lb_volume,13);
mostCurrent._lb_volume.setVisible(false);
mostCurrent._lb_brightness.Initialize(mostCurrent.activityBA,"lb_Brightness");
mostCurrent._activity.AddView(mostCurrent._lb_brightness.getObject(),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(45.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._lb_brightness.setTextColor(Colors.Black);
mostCurrent._lb_brightness.setText(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : 100 %"));
mostCurrent._lb_brightness.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_brightness.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_drawable = new ColorDrawable();
_drawable.Initialize(Colors.ARGB(150,255,255,255),Common.DipToCurrent(10));
mostCurrent._lb_brightness.setBackground(_drawable.getObject());
changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,mostCurrent._lb_brightness,12);
mostCurrent._lb_brightness.setVisible(false);
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
mostCurrent._activity.AddView(mostCurrent._img_logo.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(36),Common.DipToCurrent(36));
mostCurrent._img_logo.setGravity(Gravity.FILL);
mostCurrent._img_logo.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"tv1.png").getObject());
JavaObject _sub = new JavaObject();
_sub.setObject(mostCurrent._simpleexoplayerview1.getObject());
// The wrapper is re-pointed from the player view to the subtitle view it returns, so the two calls
// below act on the subtitle view.
_sub.setObject(_sub.RunMethod("getSubtitleView",(Object[]) Common.Null));
_sub.RunMethod("setFixedTextSize",new Object[]{2,14.0F});
JavaObject _caption_style = new JavaObject();
// The caption style gives white text on a transparent background with the zirnevis.ttf asset font.
_caption_style.InitializeNewInstance("com.google.android.exoplayer2.text.CaptionStyleCompat",new Object[]{Colors.White,Colors.Transparent,Colors.Transparent,0,0,TypefaceWrapper.LoadFromAssets("zirnevis.ttf")});
_sub.RunMethod("setStyle",new Object[]{_caption_style.getObject()});
mostCurrent._lvcircularring1.Initialize(processBA,"LVCircularRing1");
// Centered spinner: 56 dip wide, placed at half the width minus 28 dip and half the height minus
// 28 dip; player_ready fades it out.
mostCurrent._activity.AddView(mostCurrent._lvcircularring1.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(28),Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(28),Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._lvcircularring1.setCircleWidth(5);
mostCurrent._lvcircularring1.setShadowColor(Colors.Transparent);
mostCurrent._lvcircularring1.setCircleColor(Colors.White);
mostCurrent._lvcircularring1.setFadeInTime(10L);
mostCurrent._lvcircularring1.setFadeOutTime(3000L);
mostCurrent._lvcircularring1.start();
return "";
}
/**
 * Back is always consumed, so the framework never finishes the activity by itself. When unlocked
 * it stops and releases the player, finishes, stops the hide timer and saves the position in
 * milliseconds; when locked it does nothing. Any other key returns false and gets default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (!_bol_lock) { 
_player.Pause();
_player.Release();
mostCurrent._activity.Finish();
if (_hidetimer.IsInitialized() && _hidetimer.getEnabled()) { 
_hidetimer.setEnabled(false);
 };
File.WriteString(File.getDirInternal(),"PosOfflineFilms/"+_str_type2+"_pos"+_str_tag2+".stg",BA.NumberToString(_player.getPosition()));
 };
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// This pauses also before the first frame, so a player still buffering does not start unseen.
if (mostCurrent._simpleexoplayerview1.IsInitialized()) { 
_player.Pause();
 };
// The keep-alive lock is released on every pause and taken again on resume.
Phone.PhoneWakeState.ReleaseKeepAlive();
// Returns an empty string, as every string handler in this class does.
return "";
}
public static String  _activity_resume() throws Exception{
// Takes again the keep-alive lock that activity_pause released.
Phone.PhoneWakeState.KeepAlive(processBA,true);
return "";
}
/**
 * Runs as a resumable sub so that its 300 ms Sleep yields to the message loop instead of blocking
 * the UI thread.
 */
public static void  _activity_windowfocuschanged(final boolean _hasfocus) throws Exception{
ResumableSub_Activity_WindowFocusChanged rsub = new ResumableSub_Activity_WindowFocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
/**
 * State machine for the focus handler. Lost focus goes from state 1 straight to 10 and ends at -1.
 * Gained focus passes 3, 4 and 6, sleeps 300 ms and returns with state 11. When the sleep
 * finishes, resume is called again and sets the flags in 11, then passes 9 and 10. An exception
 * from states 6 to 11 jumps to 8, which logs it instead of throwing.
 */
public static class ResumableSub_Activity_WindowFocusChanged extends BA.ResumableSub {
public ResumableSub_Activity_WindowFocusChanged(com.garbelio.papion.player_offline parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
com.garbelio.papion.player_offline parent;
boolean _hasfocus;
JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
if (_hasfocus) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_jo = new JavaObject();
_jo.setObject(mostCurrent._activity.getObject());
Common.Sleep(mostCurrent.activityBA,this,300);
this.state = 11;
return;

case 8:
this.state = 9;
this.catchState = 0;
Common.LogImpl("518284551",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 9:
this.state = 10;
this.catchState = 0;
break;

case 10:
this.state = -1;
break;

case 11:
this.state = 9;
// immersive full screen flags
_jo.RunMethod("setSystemUiVisibility",new Object[]{5894});
break;

            }
        } catch (Exception e) {
            // With catchState 0 there is no handler in effect and the exception propagates;
            // otherwise the next loop turn enters the catch state with the exception recorded as
            // LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * event1 is the down event and event2 the current move. Nothing changes unless the raw vertical
 * distance from the down point exceeds _swipe_threshold. A down point right of half the width
 * drives volume and left of it brightness; a down point exactly at half changes neither.
 */
public static String  _gesture_onscroll(float _distancex,float _distancey,Object _event1,Object _event2) throws Exception{
if (!_bol_lock) { 
JavaObject _jo = new JavaObject();
_jo.setObject(_event1);
float _downy = (float)(BA.ObjectToNumber(_jo.RunMethod("getY",(Object[]) Common.Null)));
float _downx = (float)(BA.ObjectToNumber(_jo.RunMethod("getX",(Object[]) Common.Null)));
float _rawx1 = (float)(BA.ObjectToNumber(_jo.RunMethod("getRawX",(Object[]) Common.Null)));
float _rawy1 = (float)(BA.ObjectToNumber(_jo.RunMethod("getRawY",(Object[]) Common.Null)));
JavaObject _jo2 = new JavaObject();
_jo2.setObject(_event2);
float _movey = (float)(BA.ObjectToNumber(_jo2.RunMethod("getY",(Object[]) Common.Null)));
float _movex = (float)(BA.ObjectToNumber(_jo2.RunMethod("getX",(Object[]) Common.Null)));
float _rawx2 = (float)(BA.ObjectToNumber(_jo2.RunMethod("getRawX",(Object[]) Common.Null)));
float _rawy2 = (float)(BA.ObjectToNumber(_jo2.RunMethod("getRawY",(Object[]) Common.Null)));
float _deltax = _rawx1-_rawx2;
// right half controls volume, left half brightness
if (Common.Abs(_rawy1-_rawy2)>_swipe_threshold) { 
// Volume example: at 15, a downward move gives Max(15,0) = 15, then 14 is applied and the label
// shows round(14*100/15) = 93 %. Clamping before the step lets the stored level dip to -1, but the
// value applied is Max(level,0), and the next step clamps it back to 0.
if (_downx>Common.PerXToCurrent(50.0F,mostCurrent.activityBA)) { 
if (_movey>_lastvolumey) { 
_volumelevel = (int) (Common.Max(_volumelevel,0));
_volumelevel--;
Phone.SetVolume(Phone.VOLUME_MUSIC,(int) (Common.Max(_volumelevel,0)),false);
Common.LogImpl("517825827",BA.NumberToString(Common.Max(_volumelevel,0)),Colors.Red);
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : "+BA.NumberToString(Common.Round(Common.Max(_volumelevel,0)*100.0/15.0))+" %"));
 }else {
_volumelevel = (int) (Common.Min(_volumelevel,15));
_volumelevel++;
Phone.SetVolume(Phone.VOLUME_MUSIC,(int) (Common.Min(_volumelevel,15)),false);
Common.LogImpl("517825840",BA.NumberToString(Common.Min(_volumelevel,15)),Colors.Blue);
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : "+BA.NumberToString(Common.Round(Common.Min(_volumelevel,15)*100.0/15.0))+" %"));
 };
_lastvolumey = _movey;
_bol_volume = true;
 }else if (_downx<Common.PerXToCurrent(50.0F,mostCurrent.activityBA)) { 
// Brightness example: at 100, an upward move gives Min(100,250) = 100, then 110 is applied
// (110/250 = 0.44) and the label shows 44 %. At 250 the level steps to 260, but 250 is applied.
if (_movey>_lastbrightness) { 
_brightnesslevel = (int) (Common.Max(_brightnesslevel,10));
_brightnesslevel -= 10;
_setscreenbrightness((float) (Common.Max(_brightnesslevel,10)));
Common.LogImpl("517825860",BA.NumberToString(Common.Max(_brightnesslevel,10)),Colors.Cyan);
mostCurrent._lb_brightness.setText(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : "+BA.NumberToString(Common.Round(Common.Max(_brightnesslevel,10)*100.0/250.0))+" %"));
 }else {
_brightnesslevel = (int) (Common.Min(_brightnesslevel,250));
_brightnesslevel += 10;
_setscreenbrightness((float) (Common.Min(_brightnesslevel,250)));
Common.LogImpl("517825871",BA.NumberToString(Common.Min(_brightnesslevel,250)),Colors.Green);
mostCurrent._lb_brightness.setText(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : "+BA.NumberToString(Common.Round(Common.Min(_brightnesslevel,250)*100.0/250.0))+" %"));
 };
_lastbrightness = _movey;
_bol_brightness = true;
 };
 };
// Set on every unlocked scroll, even below the threshold, which keeps the lift that ends the
// scroll from counting as a tap.
_gestureactive = true;
 };
return "";
}
/**
 * Always returns true, so the player view sees no touches directly. In lock mode a lift only
 * toggles the unlock button. Otherwise a lift with no swipe toggles the controller, bar and lock
 * button. The tap test comes before the ACTION_UP case that clears _gestureactive, so the lift
 * ending a swipe only hides the labels.
 */
public static boolean  _gesture_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
JavaObject _jo = new JavaObject();
_jo.setObject(mostCurrent._simpleexoplayerview1.getObject());
if (_bol_lock) { 
if (_action==ActivityWrapper.ACTION_UP) { 
if (_show_or_hide) { 
mostCurrent._lb_lock_release.setVisible(false);
_show_or_hide = false;
 }else {
// Re-initializing restarts the five-second countdown each time the unlock button is shown.
_hidetimer.Initialize(processBA,"t1",5000L);
_hidetimer.setEnabled(true);
mostCurrent._lb_lock_release.setVisible(true);
_show_or_hide = true;
 };
 };
 }else {
// a tap toggles the controls unless a swipe gesture is running
if (!_gestureactive && _action==ActivityWrapper.ACTION_UP) { 
if (_show_or_hide) { 
_jo.RunMethod("hideController",(Object[]) Common.Null);
mostCurrent._panelonboard.setVisible(false);
mostCurrent._lb_lock.setVisible(false);
_show_or_hide = false;
 }else {
_hidetimer.Initialize(processBA,"t1",5000L);
_hidetimer.setEnabled(true);
_jo.RunMethod("showController",(Object[]) Common.Null);
mostCurrent._panelonboard.setVisible(true);
mostCurrent._lb_lock.setVisible(true);
_show_or_hide = true;
 };
 };
// Returns 0 for ACTION_MOVE and 1 for ACTION_UP; other actions match neither case.
switch (BA.switchObjectToInt(_action,ActivityWrapper.ACTION_MOVE,ActivityWrapper.ACTION_UP)) {
case 0: {
if (_gestureactive) { 
if (_bol_volume) { 
mostCurrent._lb_volume.setVisible(true);
 }else if(_bol_brightness) { 
mostCurrent._lb_brightness.setVisible(true);
 };
 };
 break; }
case 1: {
if (_gestureactive) { 
_gestureactive = false;
_bol_volume = false;
_bol_brightness = false;
mostCurrent._lb_brightness.setVisible(false);
mostCurrent._lb_volume.setVisible(false);
 };
 break; }
}
;
 };
return true;
}
/**
 * On API 17 and later, Display.getRealSize gives the full physical size including system bars;
 * older devices fall back to 100%x by 100%y of the activity. Scale is pixels per dip, for example
 * DipToCurrent(100) = 300 gives 3.0.
 */
public static LayoutValues  _getscreensize() throws Exception{
LayoutValues _result = new LayoutValues();
if (Phone.getSdkVersion()>=17) { 
JavaObject _jo = new JavaObject();
_jo.InitializeContext(processBA);
JavaObject _display = new JavaObject();
_display.setObject(_jo.RunMethodJO("getSystemService",new Object[]{"window"}).RunMethod("getDefaultDisplay",(Object[]) Common.Null));
JavaObject _point = new JavaObject();
_point.InitializeNewInstance("android.graphics.Point",(Object[]) Common.Null);
_display.RunMethod("getRealSize",new Object[]{_point.getObject()});
_result.Width = (int) (BA.ObjectToNumber(_point.GetField("x")));
_result.Height = (int) (BA.ObjectToNumber(_point.GetField("y")));
 }else {
_result.Width = Common.PerXToCurrent(100.0F,mostCurrent.activityBA);
_result.Height = Common.PerYToCurrent(100.0F,mostCurrent.activityBA);
 };
_result.Scale = (float) (Common.DipToCurrent(100)/100.0);
return _result;
}
/**
 * Runs before activity_create on every create, creating fresh view wrappers for this instance and
 * resetting the per-screen flags. _show_or_hide starts true because the bar is visible right after
 * creation.
 */
public static String  _globals() throws Exception{
mostCurrent._simpleexoplayerview1 = new SimpleExoPlayerViewWrapper();
_show_or_hide = true;
mostCurrent._panelonboard = new PanelWrapper();
mostCurrent._lb_onvan = new LabelWrapper();
mostCurrent._lb_close = new LabelWrapper();
_swipe_threshold = 60;
_lastvolumey = 0f;
_lastbrightness = 0f;
_volumelevel = 0;
_brightnesslevel = 0;
mostCurrent._pho_volume = new Phone();
mostCurrent._pho_brightness = new Phone();
mostCurrent._lb_volume = new LabelWrapper();
mostCurrent._lb_brightness = new LabelWrapper();
_bol_brightness = false;
_bol_volume = false;
_gestureactive = false;
mostCurrent._img_logo = new ImageViewWrapper();
mostCurrent._p_setbrightness = new Phone();
mostCurrent._lvcircularring1 = new rotateLoadingWrapper();
mostCurrent._new_builder = new MaterialDialogBuilderWrapper();
_str_tag2 = "";
_str_type2 = "";
_bol_ready = false;
_bol_ready2 = false;
mostCurrent._wakestate = new Phone.PhoneWakeState();
mostCurrent._lb_lock = new LabelWrapper();
mostCurrent._lb_lock_release = new LabelWrapper();
_bol_lock = false;
return "";
}
/**
 * Does the same as back: it does nothing in lock mode, and otherwise stops, finishes and saves the
 * position.
 */
public static String  _lb_close_click() throws Exception{
if (!_bol_lock) { 
_player.Pause();
_player.Release();
mostCurrent._activity.Finish();
if (_hidetimer.IsInitialized() && _hidetimer.getEnabled()) { 
_hidetimer.setEnabled(false);
 };
File.WriteString(File.getDirInternal(),"PosOfflineFilms/"+_str_type2+"_pos"+_str_tag2+".stg",BA.NumberToString(_player.getPosition()));
 };
return "";
}
/**
 * Enters lock mode: shows the unlock button, restarts the timer so t1_tick hides it after five
 * seconds, and hides the controller, bar and lock button.
 */
public static String  _lb_lock_click() throws Exception{
JavaObject _jo = new JavaObject();
_jo.setObject(mostCurrent._simpleexoplayerview1.getObject());
_bol_lock = true;
mostCurrent._lb_lock_release.setVisible(true);
_hidetimer.Initialize(processBA,"t1",5000L);
_hidetimer.setEnabled(true);
_jo.RunMethod("hideController",(Object[]) Common.Null);
mostCurrent._panelonboard.setVisible(false);
mostCurrent._lb_lock.setVisible(false);
_show_or_hide = false;
return "";
}
/**
 * Leaves lock mode and shows the controller, bar and lock button, restarting the five-second hide
 * timer.
 */
public static String  _lb_lock_release_click() throws Exception{
JavaObject _jo = new JavaObject();
_jo.setObject(mostCurrent._simpleexoplayerview1.getObject());
_bol_lock = false;
mostCurrent._lb_lock_release.setVisible(false);
_hidetimer.Initialize(processBA,"t1",5000L);
_hidetimer.setEnabled(true);
_jo.RunMethod("showController",(Object[]) Common.Null);
mostCurrent._panelonboard.setVisible(true);
mostCurrent._lb_lock.setVisible(true);
_show_or_hide = true;
return "";
}
/**
 * The file holds milliseconds; the result is whole minutes as a string, for example 125000 gives
 * "2". An unparsable file throws NumberFormatException.
 */
public static String  _getsavedminutes() throws Exception{
return BA.NumberToString(Common.Floor(Double.parseDouble(File.ReadString(File.getDirInternal(),"PosOfflineFilms/"+_str_type2+"_pos"+_str_tag2+".stg"))/60000.0));
}
/**
 * Positive resumes from the saved position, negative restarts from 0, and neutral releases the
 * player and finishes without writing a position. Button indexes 0, 1 and 2 come from
 * switchObjectToInt.
 */
public static String  _new_builder_buttonpressed(MaterialDialogWrapper _dialog,String _actiontype) throws Exception{
switch (BA.switchObjectToInt(_actiontype,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEGATIVE,MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0:
// resume from the saved position, or once the player is ready
if (!_bol_ready2) { 
_bol_ready = true;
 }else {
// The saved milliseconds are cast to int before seeking.
_player.setPosition((int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"PosOfflineFilms/"+_str_type2+"_pos"+_str_tag2+".stg"))));
_player.Play();
 };
 break;
case 1:
_player.setPosition(0);
_player.Play();
 break;
case 2:
_player.Pause();
_player.Release();
mostCurrent._activity.Finish();
if (_hidetimer.IsInitialized() && _hidetimer.getEnabled()) { 
_hidetimer.setEnabled(false);
 };
 break;
}
;
return "";
}
public static String  _new_builder_itemselected(MaterialDialogWrapper _dialog,int _index,String _itemtext) throws Exception{
Common.LogImpl("517432577","Item Selected: "+Common.SmartStringFormatter("",(Object)(_index))+" : "+Common.SmartStringFormatter("",(Object)(_itemtext)),0);
return "";
}
/**
 * Builds the non-cancelable resume dialog under event name "new_Builder", so its buttons reach
 * _new_builder_buttonpressed. The title is the film name, the content includes the type label, and
 * the positive text includes the saved minutes.
 */
public static String  _p_fard_click(String _name,String _type) throws Exception{
mostCurrent._new_builder.Initialize(mostCurrent.activityBA,"new_Builder");
mostCurrent._new_builder.Content(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u062f\u0631 \u06af\u0630\u0634\u062a\u0647 \u0646\u06cc\u0632 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u06cc\u0646 "+_type+" \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f. \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u062f\u0627\u0645\u0647 \u0622\u0646 \u0631\u0627 \u062a\u0645\u0627\u0634\u0627 \u06a9\u0646\u06cc\u062f.")).ContentColor(Colors.Gray).PositiveText(BA.ObjectToCharSequence("\u0627\u0632 \u062f\u0642\u06cc\u0642\u0647 "+_getsavedminutes())).NegativeText(BA.ObjectToCharSequence("\u0627\u0632 \u0627\u0628\u062a\u062f\u0627")).Title(BA.ObjectToCharSequence(_name)).Cancelable(false).CanceledOnTouchOutside(false).TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_CENTER).NeutralText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a"));
if (!_getlocalename().contains("\u0641\u0627\u0631\u0633\u06cc")) { 
mostCurrent._new_builder.ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_END);
 }else {
mostCurrent._new_builder.ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
 };
// Runs after the previous check, so the gravity set here is the one that stays: start when the
// default locale's display name contains "Persian", end otherwise.
if (!_getlocalename().contains("Persian")) { 
mostCurrent._new_builder.ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_END);
 }else {
mostCurrent._new_builder.ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
 };
mostCurrent._new_builder.Show();
return "";
}
/**
 * Reads Locale.getDefault().getDisplayName() by reflection; the name is written in the language of
 * the default locale.
 */
public static String  _getlocalename() throws Exception{
Reflection _reflection = new Reflection();
_reflection.Target = _reflection.RunStaticMethod("java.util.Locale","getDefault",(Object[]) Common.Null,(String[]) Common.Null);
return BA.ObjectToString(_reflection.RunMethod("getDisplayName"));
}
public static String  _player_complete() throws Exception{
Common.LogImpl("518022401","complete",0);
return "";
}
/**
 * Logs, releases the player and finishes, then shows a toast; no position is written on this path.
 */
public static String  _player_error(String _error) throws Exception{
Common.LogImpl("517956865","Error: "+_error,0);
_player.Pause();
_player.Release();
mostCurrent._activity.Finish();
toastshow._showtoastgravity3(mostCurrent.activityBA,"\u0628\u0646\u0638\u0631 \u0627\u06cc\u0646 \u0641\u06cc\u0644\u0645 \u062d\u0630\u0641 \u0634\u062f\u0647 \u0627\u0633\u062a",true);
return "";
}
/**
 * Enables and shows the controller and fades the spinner out over 500 ms. If the user already
 * chose to resume, it seeks to the saved milliseconds now and clears _bol_ready, so a later ready
 * event does not seek again.
 */
public static String  _player_ready() throws Exception{
mostCurrent._simpleexoplayerview1.setUseController(true);
JavaObject _jo = new JavaObject();
_jo.setObject(mostCurrent._simpleexoplayerview1.getObject());
_jo.RunMethod("showController",(Object[]) Common.Null);
mostCurrent._lvcircularring1.SetVisibleAnimated(500,false);
Common.LogImpl("517891337","Ready",0);
_bol_ready2 = true;
if (_bol_ready) { 
_player.setPosition((int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"PosOfflineFilms/"+_str_type2+"_pos"+_str_tag2+".stg"))));
_player.Play();
_bol_ready = false;
 };
return "";
}
/**
 * Runs once per process, so the player and timer objects persist across instances of this
 * activity.
 */
public static String  _process_globals() throws Exception{
_player = new SimpleExoPlayerWrapper();
_hidetimer = new Timer();
return "";
}
public static String  _setscreenbrightness(float _syslevel) throws Exception{
// Maps the 10 to 250 level to a fraction: 250 gives 1.0, 10 gives 0.04.
Phone.SetScreenBrightness(processBA,(float) (_syslevel/250.0));
return "";
}
/**
 * For "onPlayerStateChanged" it logs the first argument as a boolean; every call returns null.
 */
public static Object  _statechanged_event(String _methodname,Object[] _args) throws Exception{
if (_methodname.equals("onPlayerStateChanged")) { 
Common.LogImpl("517563651","IsPlaying: "+BA.ObjectToString(BA.ObjectToBoolean(_args[0])),0);
 };
return Common.Null;
}
/**
 * Acts as a one-shot timer: it disables itself, hides the unlock button in lock mode or the bar
 * and lock button otherwise, and clears _show_or_hide so the next tap shows them again.
 */
public static String  _t1_tick() throws Exception{
_show_or_hide = false;
_hidetimer.setEnabled(false);
if (_bol_lock) { 
mostCurrent._lb_lock_release.setVisible(false);
 }else {
mostCurrent._panelonboard.setVisible(false);
mostCurrent._lb_lock.setVisible(false);
 };
return "";
}
}
