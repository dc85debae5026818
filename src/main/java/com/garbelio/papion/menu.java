/*
 * Runs the app's main screen. Android lifecycle callbacks are forwarded by event name to processBA
 * and activityBA, and the static underscore methods build the views and answer those events.
 * onCreate installs an empty layout, WaitForLayout polls until that layout has a width, and
 * afterFirstLayout then resets the per-instance globals through _globals and raises
 * activity_create. That event builds a top bar, a right-side drawer menu, a fragment frame and a
 * bottom bar. _showpage swaps one of five page fragments into the frame and records it in
 * _currentpage, and the drawer rows, bottom bar and key handling go through it or start other
 * activities. The static mostCurrent names the live instance that the view-building methods
 * dereference, and a decaying back-press counter checked by two timers decides when the app exits.
 */
package com.garbelio.papion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The class is both the Android activity and the holder of the screen's state. Per-instance view
 * wrappers belong to the current instance, while static fields such as _currentpage and the exit
 * timers outlive it, so a recreated instance can restore the last page shown.
 */
public class menu extends FragmentActivity implements B4AActivity{
	/**
	 * Points at the instance that is currently created or resumed. onCreate and onResume set it
	 * and onPause clears it to null. WaitForLayout, afterFirstLayout, ResumeMessage and the
	 * view-building methods compare against it or dereference it.
	 */
	public static menu mostCurrent;
	/**
	 * Static flag shared with WaitForLayout. onCreate clears it, and the poll sets it once the
	 * layout has a size, which makes any later poll return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, then false for every
	 * later instance, so the handler can tell a fresh process from a recreated screen.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view set as content in onCreate; WaitForLayout reads its measured width and height and
	 * activityBA is built around it.
	 */
	BALayout layout;
	/**
	 * Static and created only once per process in onCreate, so it outlives individual instances;
	 * hooks, events and sub lookups of every instance go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance and null until afterFirstLayout builds it around layout; onResume uses that
	 * null to tell a first create from a later resume.
	 */
	BA activityBA;
    /**
     * Wrapper for this instance created in afterFirstLayout; onPause treats a null value as a
     * create that has not finished.
     */
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and left null when no item was added, in which case
     * onCreateOptionsMenu returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it so two copies of this screen do not stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the lookup has not run yet; onKeyDownHandler and onKeyUp fill these on first use
     * and reuse the answer for every later key.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are appended in call order, and onCreateOptionsMenu adds them to the menu in that
		// same order.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else so that a pending WaitForLayout or ResumeMessage compares
        // against this instance.
        mostCurrent = this;
		// A null processBA means this is the first instance in the process. Creating it also loads
		// the subs of this class and records the screen density, once per process.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.papion", "com.garbelio.papion.menu");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menu).");
				p.finish();
			}
		}
        // Keeps the screen marked paused until afterFirstLayout has raised activity_create and
        // cleared the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The shared activityBA reference stays null until afterFirstLayout stores a weak
        // reference to this instance's new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance because WaitForLayout returns at once while the flag is true;
		// left set from an earlier instance, it would skip the whole create sequence.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted 5 ms later only when startFromActivity returns true; when it
        // returns false nothing is posted from here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a non-zero width. It then pins the
	 * layout params to the measured size and calls afterFirstLayout, which happens once per
	 * instance because the flag stops later runs.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when an earlier poll already finished, or when no instance is current, for
			// example after onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width, for example 1920 by 1080 pixels, into the
			// layout params so that later layout passes keep that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale call for an instance that is no longer current does nothing.
        if (this != mostCurrent)
			return;
		// The new activityBA is bound to layout and processBA. Storing only a weak reference in
		// sharedProcessBA lets the shared object reach it without keeping this instance alive.
		activityBA = new BA(this, layout, processBA, "com.garbelio.papion", "com.garbelio.papion.menu");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is reset to 0 before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance of the process and CREATE for
        // every instance, after which _activity is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.papion.menu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set first because _globals and activity_create read them; a failure
        // there surfaces as the RuntimeException thrown by initializeProcessGlobals and aborts the
        // create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menu) Create, isFirst = " + isFirst + " **");
        // isFirst becomes the firsttime argument of _activity_create, and only afterwards is it
        // set to false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have let another instance become current, so the resume half runs
		// only if this one still is.
		if (this != mostCurrent)
			return;
        // Clears the pause flag set in onCreate and raises activity_resume right after
        // activity_create, the same pair that onResume later produces through ResumeMessage.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so that
        // onCreateOptionsMenu runs again after the create event may have added items; any failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub named
            // activity_actionbarhomeclick exists. getActionBar and setHomeButtonEnabled are looked
            // up by reflection, and failures are printed rather than thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu, and the item loop below is skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each item gets its title and, when set, its icon. On API 11 and later an item with
			// addToBar also gets setShowAsAction(1), the MenuItem SHOW_AS_ACTION_IF_ROOM value.
			android.view.MenuItem mi = menu.add(bmi.title);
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
			// The event name is lowercased before _click is appended, so an item whose event name
			// is Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button maps to activity_actionbarhomeclick and is reported as handled. Every other
    // item goes to the superclass, since per-item clicks arrive through B4AMenuItemsClickListener.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is returned, so the menu is shown whenever it has
    // items.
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
       // The focus event is raised only when a sub with that name exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, and true is returned so the click is
			// not processed further.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object; _showpage passes it to CallSubNew2 to reach _p_visible_nav in this
     * module.
     */
    public static Class<?> getObject() {
		return menu.class;
	}
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, back is posted and reported as consumed at once, so the
            // activity_keypress result only decides whether finish() is called. For example, a
            // handler returning false for back still finishes the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run synchronously, so a false result falls through to
                // super.onKeyDown. _activity_keypress returns false for the menu key, letting the
                // framework process that key as well.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return false;
	}
	/**
	 * Runnable for the posted back key: kc carries the code into run, and runDirectly serves both
	 * the posted path and the synchronous one.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int KeyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, KeyCode);
			// Null or true means the handler consumed the key. Only an explicit false for back
			// finishes the activity, while false for any other key is returned to the caller.
			if (res == null || res == true) {
                return true;
            }
            else if (KeyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		// Same order as onKeyDown: the hook first, then activity_keyup if that sub exists, where a
		// null or true result consumes the key.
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
		// The stored intent is replaced so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
 	@Override 
	public void onPause() {
		super.onPause();
        // Everything is skipped when create has not finished (no _activity yet) or when another
        // instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes an open message box before raising activity_pause, whose argument is whether the
		// activity is finishing. The screen is then marked paused and mostCurrent cleared.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance paused without finishing is remembered so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared so that a destroyed instance is not finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

 	@Override 
	public void onResume() {
		super.onResume();
        // Becomes current again, undoing the null left by onPause.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume and
        	// the hook below have returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly so a pending message does not keep a finished instance alive. The
      * event is dropped if that instance is no longer mostCurrent when the message runs.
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
            BA.LogInfo("** Activity (menu) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The full result goes to processBA first; the hook then receives only the request and
		// result codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per requested permission, carrying its name and
    // whether the matching grantResults entry equals PERMISSION_GRANTED. Empty arrays raise
    // nothing.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

public static void initializeProcessGlobals() {
    try {
        // The class name is built from the runtime package name plus .main_2, and its static
        // initializeProcessGlobals is invoked by reflection. Any failure is rethrown as an
        // unchecked exception.
        Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Ticks every 1000 ms to decay _backpresscount; it is created in _process_globals and started by
 * _startexitcountdown.
 */
public static anywheresoftware.b4a.objects.Timer _secondstimer = null;
/**
 * Ticks every 400 ms and exits the app once _backpresscount has reached 2.
 */
public static anywheresoftware.b4a.objects.Timer _exittimer = null;
/**
 * Grows by 1.3 for each back press on the home page and shrinks by 0.49 per second tick; reaching
 * 2 exits the app.
 */
public static float _backpresscount = 0f;
/**
 * Text shown by _showexittoast; it is set by _startexitcountdown.
 */
public static String _toastmessage = "";
/**
 * Number of the page last placed by _showpage, where 0 means none yet. It is static, so it
 * survives recreation and _activity_create restores that page.
 */
public static int _currentpage = 0;
/**
 * Hosts the page fragments; _showpage replaces its content on each page change.
 */
public anywheresoftware.b4a.objects.PanelWrapper _framepanel = null;
/**
 * Panel below the 56 dip top bar that is handed to the drawer's Initialize2.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p_asli = null;
public anywheresoftware.b4a.objects.PanelWrapper _topbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_onvan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_menu = null;
public de.amberhome.navdrawer.NavigationDrawer _drawer = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_menu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_menu_nav = null;
/**
 * Running y position of the next drawer row. _globals resets it to 0 before _buildnavigationmenu
 * stacks rows from it.
 */
public static int _top_menu_nav = 0;
/**
 * Reused for every drawer row, as are the two label fields below; after _buildnavigationmenu they
 * refer to the last row created.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p_item_nav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_item_icon_nav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_item_nav = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_sabt = null;
public anywheresoftware.b4a.objects.LabelWrapper _img_tel = null;
public anywheresoftware.b4a.objects.LabelWrapper _img_ines = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_navigation = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_nav_up = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_nav_bottom1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_nav_bottom1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_nav_bottom12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_nav_bottom12 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_nav_bottom13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_nav_bottom13 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_nav_bottom14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_nav_bottom14 = null;
/**
 * The page fragment currently in _framepanel. _globals replaces it with an uninitialized one,
 * which _activity_keypress treats as no page.
 */
public com.sylavio.fragments.Amir_Fragment _currentfragment = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_navigation_asli = null;
public anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
public com.sylavio.activity.StartActivity2 _startactivity2 = null;
public com.garbelio.papion.main_2 _main_2 = null;
public com.garbelio.papion.show_film _show_film = null;
public com.garbelio.papion.show_serial _show_serial = null;
public com.garbelio.papion.list_fasl _list_fasl = null;
public com.garbelio.papion.starter _starter = null;
public com.garbelio.papion.player_film_serial _player_film_serial = null;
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
public changefontbylabelsize _changefontbylabelsize = null;
public com.garbelio.papion.support _support = null;
public com.garbelio.papion.intro _intro = null;
public com.garbelio.papion.request_movie _request_movie = null;
public com.garbelio.papion.app_security _app_security = null;
public com.garbelio.papion.toastshow _toastshow = null;
public com.garbelio.papion.test _test = null;
public com.garbelio.papion.myjsonreceiver _myjsonreceiver = null;
public com.garbelio.papion.web_mag _web_mag = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// _p_asli fills the area below the top bar. On an activity 1080 px wide and 1920 px tall at
// density 3, 56 dip is 168 px, so it starts at y 168 and is 1752 px tall.
mostCurrent._p_asli.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (37),(int) (37),(int) (37)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p_asli.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
// The top bar is 56 dip tall and spans the full width at y 0.
mostCurrent._topbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._topbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (24),(int) (24),(int) (24)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._topbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_menu.Initialize(mostCurrent.activityBA,"lb_menu");
// The menu label is a 56 dip square at the bar's right end, at x = 100%x minus 56 dip, which is
// 912 px in the example.
mostCurrent._topbar.AddView((android.view.View)(mostCurrent._lb_menu.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_menu.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lb_menu.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (58834))));
mostCurrent._lb_menu.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_menu.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_menu.setTextSize((float) (27));
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// The title label runs from 56 dip to 56 dip short of the right edge, so it is 100%x minus 112 dip
// wide (744 px in the example) and 46 dip tall.
mostCurrent._topbar.AddView((android.view.View)(mostCurrent._lb_onvan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u067e\u0640\u0627\u067e\u0640\u06cc\u0640\u0648\u0646"));
mostCurrent._lb_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
mostCurrent._lb_onvan.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Created here but added to the drawer's content panel only after the first page has been placed.
mostCurrent._framepanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._framepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (37),(int) (37),(int) (37)));
com.sylavio.fragments.Amir_FragmentTransaction _ft = new com.sylavio.fragments.Amir_FragmentTransaction();
_ft.Initialize(mostCurrent.activityBA);
// The frame panel gets its generated view id before _showpage targets it with Replace3.
_ft.GenerateViewId(mostCurrent._framepanel.getObject());
// A _currentpage of 0 means no page has been shown in this process, so page 1 is used; otherwise
// the saved page is shown again. Passing false rebuilds the fragment even though _currentpage
// already matches.
if (_currentpage==0) { 
_showpage((int) (1),anywheresoftware.b4a.keywords.Common.False);
 }else {
_showpage(_currentpage,anywheresoftware.b4a.keywords.Common.False);
 };
// The drawer is 50%x wide, opens from the right and is set up with _p_asli. Its content panel
// receives the frame panel at the same size as _p_asli.
mostCurrent._drawer.Initialize2(mostCurrent.activityBA,"navi",mostCurrent._p_asli,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),mostCurrent._drawer.GRAVITY_RIGHT);
mostCurrent._drawer.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (23),(int) (25),(int) (29)));
mostCurrent._drawer.getContentPanel().AddView((android.view.View)(mostCurrent._framepanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
// Triples the drag edge on the right side; a default edge of 20 px, for example, becomes 60 px.
mostCurrent._drawer.SetEdgeSize(mostCurrent._drawer.GRAVITY_RIGHT,(int) (mostCurrent._drawer.GetEdgeSize(mostCurrent._drawer.GRAVITY_RIGHT)*3));
// The shadow drawable is looked up by resource name through _loaddrawable.
mostCurrent._drawer.setShadowDrawable((android.graphics.drawable.Drawable)(_loaddrawable("drawer_shadow")));
_buildnavigationmenu();
// Starts the exit timers and stores the toast text before the bottom bar is built.
_startexitcountdown("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u0648\u0628\u0627\u0631\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f... ");
// _buildbottomnav runs last, so the CallSubNew2 in the earlier _showpage call met an uninitialized
// p_navigation_asli, and _p_visible_nav skipped it.
_buildbottomnav();
return "";
}
/**
 * Back is always consumed. It closes an open drawer, exits when no page fragment is initialized,
 * counts toward exit on the home page and otherwise returns to page 1.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._drawer.IsDrawerOpen2(mostCurrent._drawer.GRAVITY_RIGHT)) { 
mostCurrent._drawer.CloseDrawer2(mostCurrent._drawer.GRAVITY_RIGHT);
 }else {
// With no initialized fragment, the activity finishes and the whole application exits.
if (mostCurrent._currentfragment.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
 // on the home page a back press counts toward exiting, elsewhere it returns to the home page
if (mostCurrent._currentfragment.getClassName().substring((int) (20)).toLowerCase().equals("menu2")) { 
_showexittoast();
 }else {
// Passing true keeps page 1 from being rebuilt if it is already current.
_showpage((int) (1),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
 }
// The menu key toggles the drawer, and the false return lets the key continue to the superclass.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (mostCurrent._drawer.IsDrawerOpen2(mostCurrent._drawer.GRAVITY_RIGHT)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._drawer.OpenDrawer2(mostCurrent._drawer.GRAVITY_RIGHT);
 }else {
mostCurrent._drawer.CloseDrawer2(mostCurrent._drawer.GRAVITY_RIGHT);
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only a denial of the write or read storage permission shows the dialog; grants and other
 * permissions do nothing.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(mostCurrent._permissions.PERMISSION_WRITE_EXTERNAL_STORAGE) && _result==anywheresoftware.b4a.keywords.Common.False) { 
_showmessagedialog("\u0634\u0645\u0627  \u062f\u0633\u062a\u0631\u0633\u06cc\u200c\u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0646\u062f\u0627\u062f\u0647 \u0627\u06cc\u062f \u060c \u062f\u0631 \u0627\u06cc\u0646\u0635\u0648\u0631\u062a \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0631\u062e\u06cc \u0627\u0632 \u0628\u062e\u0634 \u0647\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u06a9\u0627\u0631 \u0646\u06a9\u0646\u0646\u062f\n\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0631\u062f\u06cc\u062f \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0631\u0641\u062a\u0647 \u0648 \u062f\u0633\u062a\u0631\u0633\u06cc\u200c\u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0648 \u0628\u062f\u0647\u06cc\u062f.","\u0647\u0634\u062f\u0627\u0631");
 }else if((_permission).equals(mostCurrent._permissions.PERMISSION_READ_EXTERNAL_STORAGE) && _result==anywheresoftware.b4a.keywords.Common.False) { 
_showmessagedialog("\u0634\u0645\u0627  \u062f\u0633\u062a\u0631\u0633\u06cc\u200c\u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0646\u062f\u0627\u062f\u0647 \u0627\u06cc\u062f \u060c \u062f\u0631 \u0627\u06cc\u0646\u0635\u0648\u0631\u062a \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0631\u062e\u06cc \u0627\u0632 \u0628\u062e\u0634 \u0647\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u06a9\u0627\u0631 \u0646\u06a9\u0646\u0646\u062f\n\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0631\u062f\u06cc\u062f \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0631\u0641\u062a\u0647 \u0648 \u062f\u0633\u062a\u0631\u0633\u06cc\u200c\u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0648 \u0628\u062f\u0647\u06cc\u062f.","\u0647\u0634\u062f\u0627\u0631");
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _startexitcountdown(String _message) throws Exception{
// The counter starts at 0. The 1000 ms Ti timer and the 400 ms Timr timer have event names
// matching _ti_tick and _timr_tick below.
_backpresscount = (float) (0);
_secondstimer.Initialize(processBA,"Ti",(long) (1000));
_secondstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_exittimer.Initialize(processBA,"Timr",(long) (400));
_exittimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_toastmessage = _message;
return "";
}
public static String  _dialogmsgboxpermission_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
// switchObjectToInt yields 0 when _action equals ACTION_POSITIVE, so only the positive button
// requests write and read storage again; any other action does nothing.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_POSITIVE)) {
case 0: {
mostCurrent._permissions.CheckAndRequest(processBA,mostCurrent._permissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
mostCurrent._permissions.CheckAndRequest(processBA,mostCurrent._permissions.PERMISSION_READ_EXTERNAL_STORAGE);
 break; }
default: {
 break; }
}
;
return "";
}
public static Object  _loaddrawable(String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _resid = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 // resolves the drawable id from the app's R$drawable class by name
_resid = (int) (BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_name)));
// After the id lookup, Reflection gets the context, calls getResources() on it and then
// getDrawable with the id, whose result is returned.
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_resid),"java.lang.int");
}
public static String  _globals() throws Exception{
// Runs before every activity_create and gives this instance fresh wrappers.
mostCurrent._framepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p_asli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._topbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_menu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._drawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._p_menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sv_menu_nav = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Resetting the static row position means a recreated screen stacks its drawer rows from y 0
// again, not below the rows of the previous instance.
_top_menu_nav = (int) (0);
mostCurrent._p_item_nav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_item_icon_nav = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_item_nav = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p_sabt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._img_tel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img_ines = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p_navigation = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p_nav_up = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._img_nav_bottom1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb_nav_bottom1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img_nav_bottom12 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb_nav_bottom12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img_nav_bottom13 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb_nav_bottom13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img_nav_bottom14 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb_nav_bottom14 = new anywheresoftware.b4a.objects.LabelWrapper();
// This fragment stays uninitialized until _showpage assigns a page's fragment.
mostCurrent._currentfragment = new com.sylavio.fragments.Amir_Fragment();
mostCurrent._p_navigation_asli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _img_ines_click() throws Exception{
String _ines = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _j = null;
_ines = "";
// The address comes from ins.stg in internal storage when that file exists, otherwise from a fixed
// fallback; trim removes surrounding whitespace or a trailing newline read from the file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ins.stg")==anywheresoftware.b4a.keywords.Common.True) { 
_ines = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ins.stg");
 }else {
_ines = "http://google.com";
 };
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The view intent is wrapped as a chooser and then passed to createChooser with an empty title
// through JavaObject, and that result is what StartActivity receives.
_i.Initialize(_i.ACTION_VIEW,_ines.trim());
_i.WrapAsIntentChooser("\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f...");
_j = new anywheresoftware.b4j.object.JavaObject();
_j.setObject(_i.getObject());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_j.RunMethod("createChooser",new Object[]{(Object)(_i.getObject()),(Object)("")}));
// The drawer is closed afterwards if it is open.
if (mostCurrent._drawer.IsDrawerOpen2(mostCurrent._drawer.GRAVITY_RIGHT)) { 
mostCurrent._drawer.CloseDrawer2(mostCurrent._drawer.GRAVITY_RIGHT);
 };
return "";
}
/**
 * Each bottom slot pairs an image and a label with one target: bottom1 shows page 3, bottom12 page
 * 5, bottom13 page 4 and bottom14 page 2. For each pair, one handler does the work and the other
 * calls it.
 */
public static String  _img_nav_bottom1_click() throws Exception{
_lb_nav_bottom1_click();
return "";
}
public static String  _img_nav_bottom12_click() throws Exception{
_showpage((int) (5),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _img_nav_bottom13_click() throws Exception{
_showpage((int) (4),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _img_nav_bottom14_click() throws Exception{
_showpage((int) (2),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _img_tel_click() throws Exception{
String _tel = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _j = null;
_tel = "";
// Same flow as _img_ines_click, but the address is read from tel.stg.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tel.stg")==anywheresoftware.b4a.keywords.Common.True) { 
_tel = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tel.stg");
 }else {
_tel = "http://google.com";
 };
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_tel.trim());
_i.WrapAsIntentChooser("\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f...");
_j = new anywheresoftware.b4j.object.JavaObject();
_j.setObject(_i.getObject());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_j.RunMethod("createChooser",new Object[]{(Object)(_i.getObject()),(Object)("")}));
if (mostCurrent._drawer.IsDrawerOpen2(mostCurrent._drawer.GRAVITY_RIGHT)) { 
mostCurrent._drawer.CloseDrawer2(mostCurrent._drawer.GRAVITY_RIGHT);
 };
return "";
}
public static String  _lb_menu_click() throws Exception{
// Toggles the drawer from the top-bar label, the same toggle the menu key performs.
if (mostCurrent._drawer.IsDrawerOpen2(mostCurrent._drawer.GRAVITY_RIGHT)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._drawer.OpenDrawer2(mostCurrent._drawer.GRAVITY_RIGHT);
 }else {
mostCurrent._drawer.CloseDrawer2(mostCurrent._drawer.GRAVITY_RIGHT);
 };
return "";
}
public static String  _lb_nav_bottom1_click() throws Exception{
_showpage((int) (3),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _lb_nav_bottom12_click() throws Exception{
_img_nav_bottom12_click();
return "";
}
public static String  _lb_nav_bottom13_click() throws Exception{
_img_nav_bottom13_click();
return "";
}
public static String  _lb_nav_bottom14_click() throws Exception{
_img_nav_bottom14_click();
return "";
}
public static String  _lb_share_click() throws Exception{
String _share = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_share = "";
// Shares plain text read from ShereApp.stg, or the fallback, through an ACTION_SEND chooser;
// drawer row 7 calls this.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ShereApp.stg")==anywheresoftware.b4a.keywords.Common.True) { 
_share = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ShereApp.stg");
 }else {
_share = "http://google.com";
 };
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_share));
_i.WrapAsIntentChooser("\u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc ...");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _showpage(int _pagenumber,boolean _ifcurrent) throws Exception{
com.sylavio.fragments.Amir_FragmentTransaction _ft = null;
 // with _ifcurrent set, the page is not reloaded when it is already shown
if (_ifcurrent==anywheresoftware.b4a.keywords.Common.False || _pagenumber!=_currentpage) { 
// For example, tapping the bottom item for page 4 while page 4 is shown does nothing, while
// _activity_create passes false and always rebuilds the page.
_ft = new com.sylavio.fragments.Amir_FragmentTransaction();
_ft.Initialize(mostCurrent.activityBA);
// Each case sets the title text, builds that page's module with activityBA and takes its fragment;
// pages 1 and 3 expose it as _amirfragment, the others as _fragment. A number outside 1 to 5
// matches no case, so the previous fragment is placed again under the new number.
switch (_pagenumber) {
case 1: {
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u067e\u0640\u0627\u067e\u0640\u06cc\u0640\u0648\u0646"));
com.garbelio.papion.menu2 _page = new com.garbelio.papion.menu2();
_page._initialize(mostCurrent.activityBA);
mostCurrent._currentfragment = _page._amirfragment;
 break; }
case 2: {
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u067e\u062e\u0634 \u0632\u0646\u062f\u0647"));
com.garbelio.papion.list_live_tv2 _page = new com.garbelio.papion.list_live_tv2();
_page._initialize(mostCurrent.activityBA);
mostCurrent._currentfragment = _page._fragment;
 break; }
case 3: {
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648 \u0641\u06cc\u0644\u0645\u200c\u0647\u0627"));
com.garbelio.papion.grid_search2 _page = new com.garbelio.papion.grid_search2();
_page._initialize(mostCurrent.activityBA);
mostCurrent._currentfragment = _page._amirfragment;
 break; }
case 4: {
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627"));
com.garbelio.papion.list_serials2 _page = new com.garbelio.papion.list_serials2();
_page._initialize(mostCurrent.activityBA);
mostCurrent._currentfragment = _page._fragment;
 break; }
case 5: {
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645\u200c\u0647\u0627"));
com.garbelio.papion.list_films2 _page = new com.garbelio.papion.list_films2();
_page._initialize(mostCurrent.activityBA);
mostCurrent._currentfragment = _page._fragment;
 break; }
}
;
// Uses transition 0, replaces the frame panel's content with the chosen fragment and commits it
// before _currentpage records the number.
_ft.setTransition((int) (0));
_ft.Replace3((android.view.ViewGroup)(mostCurrent._framepanel.getObject()),mostCurrent._currentfragment.getObject());
_ft.Commit();
_currentpage = _pagenumber;
// Every page change asks _p_visible_nav to show the bottom bar; that call does nothing until
// _buildbottomnav has initialized the bar.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(getObject()),"p_Visible_nav",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
return "";
}
public static String  _showmessagedialog(String _txt,String _header) throws Exception{
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mdlg = null;
_mdlg = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The prefix DialogMsgboxPermission routes the button event to
// _dialogmsgboxpermission_buttonpressed, and both cancel options are off, so the dialog closes
// only through its positive button.
_mdlg.Initialize(mostCurrent.activityBA,"DialogMsgboxPermission");
_mdlg.Title(BA.ObjectToCharSequence(_header));
_mdlg.PositiveText(BA.ObjectToCharSequence("\u0627\u0644\u0627\u0646 \u0627\u062c\u0627\u0631\u0647 \u0645\u06cc\u062f\u0645"));
_mdlg.Content(BA.ObjectToCharSequence(_txt));
_mdlg.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mdlg.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
_mdlg.Show();
return "";
}
public static String  _buildbottomnav() throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xtxt = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _img = null;
mostCurrent._p_navigation_asli.Initialize(mostCurrent.activityBA,"p_navigation_asli");
// The outer bottom panel is 60 dip plus 10%x tall and ends exactly at the bottom of the content
// panel. In the example its top is 1920 − 180 − 168 − 108 = 1464 and its height is 180 + 108 =
// 288, so it ends at 1752.
mostCurrent._drawer.getContentPanel().AddView((android.view.View)(mostCurrent._p_navigation_asli.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._p_navigation.Initialize(mostCurrent.activityBA,"p_navigation");
// The bar image panel sits 10%x down inside the outer panel and is 60 dip tall, leaving the top
// 10%x for the raised center button.
mostCurrent._p_navigation_asli.AddView((android.view.View)(mostCurrent._p_navigation.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._p_navigation.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bottom.png").getObject()));
mostCurrent._p_nav_up.Initialize(mostCurrent.activityBA,"p_nav_up");
// The center button is a 15%x square starting at 42.5%x, so it is centered at 50%x. It starts at y
// 0 and rises 10%x above the bar; in the example it is 162 px square and overlaps the bar by 54
// px.
mostCurrent._p_navigation_asli.AddView((android.view.View)(mostCurrent._p_nav_up.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42.5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._p_nav_up.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"p_nav_play.png").getObject()));
// Each of the four slots repeats the same steps. A 25 dip icon from the named drawable goes at 10,
// 30, 70 or 90 %x minus 12 dip and 5 dip down, and an 18%x label goes 30 dip down starting at 1,
// 21, 61 or 81 %x, which centers it on the same x. The 50%x slot is left to the center button.
mostCurrent._img_nav_bottom1.Initialize(mostCurrent.activityBA,"img_nav_bottom1");
mostCurrent._img_nav_bottom1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_xtxt = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_img = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// GetDrawable's result is cast to BitmapDrawable, so each named resource must be a bitmap drawable
// or the cast throws.
_img.setObject((android.graphics.drawable.BitmapDrawable)(_xtxt.GetDrawable("ic_nav_b1")));
mostCurrent._img_nav_bottom1.SetBackgroundImageNew(_img.getBitmap());
mostCurrent._p_navigation.AddView((android.view.View)(mostCurrent._img_nav_bottom1.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lb_nav_bottom1.Initialize(mostCurrent.activityBA,"lb_nav_bottom1");
mostCurrent._p_navigation.AddView((android.view.View)(mostCurrent._lb_nav_bottom1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (19)));
mostCurrent._lb_nav_bottom1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_nav_bottom1.setText(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648"));
mostCurrent._lb_nav_bottom1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_nav_bottom1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,mostCurrent._lb_nav_bottom1,(int) (13));
mostCurrent._img_nav_bottom12.Initialize(mostCurrent.activityBA,"img_nav_bottom12");
mostCurrent._img_nav_bottom12.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_xtxt = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_img = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_img.setObject((android.graphics.drawable.BitmapDrawable)(_xtxt.GetDrawable("ic_nav_b2")));
mostCurrent._img_nav_bottom12.SetBackgroundImageNew(_img.getBitmap());
mostCurrent._p_navigation.AddView((android.view.View)(mostCurrent._img_nav_bottom12.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lb_nav_bottom12.Initialize(mostCurrent.activityBA,"lb_nav_bottom12");
mostCurrent._p_navigation.AddView((android.view.View)(mostCurrent._lb_nav_bottom12.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (19)));
mostCurrent._lb_nav_bottom12.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_nav_bottom12.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645 \u0633\u06cc\u0646\u0645\u0627\u06cc\u06cc"));
mostCurrent._lb_nav_bottom12.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_nav_bottom12.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,mostCurrent._lb_nav_bottom12,(int) (13));
mostCurrent._img_nav_bottom13.Initialize(mostCurrent.activityBA,"img_nav_bottom13");
mostCurrent._img_nav_bottom13.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_xtxt = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_img = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_img.setObject((android.graphics.drawable.BitmapDrawable)(_xtxt.GetDrawable("ic_nav_b3")));
mostCurrent._img_nav_bottom13.SetBackgroundImageNew(_img.getBitmap());
mostCurrent._p_navigation.AddView((android.view.View)(mostCurrent._img_nav_bottom13.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lb_nav_bottom13.Initialize(mostCurrent.activityBA,"lb_nav_bottom13");
mostCurrent._p_navigation.AddView((android.view.View)(mostCurrent._lb_nav_bottom13.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (61),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (19)));
mostCurrent._lb_nav_bottom13.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_nav_bottom13.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644"));
mostCurrent._lb_nav_bottom13.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_nav_bottom13.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,mostCurrent._lb_nav_bottom13,(int) (13));
mostCurrent._img_nav_bottom14.Initialize(mostCurrent.activityBA,"img_nav_bottom14");
mostCurrent._img_nav_bottom14.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_xtxt = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_img = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_img.setObject((android.graphics.drawable.BitmapDrawable)(_xtxt.GetDrawable("ic_nav_b4")));
mostCurrent._img_nav_bottom14.SetBackgroundImageNew(_img.getBitmap());
mostCurrent._p_navigation.AddView((android.view.View)(mostCurrent._img_nav_bottom14.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lb_nav_bottom14.Initialize(mostCurrent.activityBA,"lb_nav_bottom14");
mostCurrent._p_navigation.AddView((android.view.View)(mostCurrent._lb_nav_bottom14.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (81),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (19)));
mostCurrent._lb_nav_bottom14.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_nav_bottom14.setText(BA.ObjectToCharSequence("\u067e\u062e\u0634 \u0632\u0646\u062f\u0647"));
mostCurrent._lb_nav_bottom14.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_nav_bottom14.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,mostCurrent._lb_nav_bottom14,(int) (13));
return "";
}
public static String  _p_item_nav_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // the tag holds the item's index in the drawer menu
if (_p.getTag().equals(0)) { 
// Rows map to actions in list order: tags 0 to 6 start activities, tag 7 shares, and tags 8 and 9
// start activities. The boxed Integer tag equals the boxed literal, so exactly one branch matches
// each row.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._list_category.getObject()));
 };
if (_p.getTag().equals(1)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._papion_channel.getObject()));
 };
if (_p.getTag().equals(2)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._list_down.getObject()));
 };
if (_p.getTag().equals(3)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._list_fav.getObject()));
 };
if (_p.getTag().equals(4)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._list_recent.getObject()));
 };
if (_p.getTag().equals(5)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._request_movie.getObject()));
 };
if (_p.getTag().equals(6)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._web_mag.getObject()));
 };
if (_p.getTag().equals(7)) { 
_lb_share_click();
 };
if (_p.getTag().equals(8)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._support.getObject()));
 };
if (_p.getTag().equals(9)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
 };
// The drawer closes after any row, including the share row.
if (mostCurrent._drawer.IsDrawerOpen2(mostCurrent._drawer.GRAVITY_RIGHT)) { 
mostCurrent._drawer.CloseDrawer2(mostCurrent._drawer.GRAVITY_RIGHT);
 };
return "";
}
public static String  _p_menu_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _p_nav_up_click() throws Exception{
_showpage((int) (1),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _p_navigation_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _p_visible_nav(boolean _stat) throws Exception{
// Guarded because _showpage can call this before _buildbottomnav has initialized the panel.
if (mostCurrent._p_navigation_asli.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._p_navigation_asli.setVisible(_stat);
 };
return "";
}
public static String  _requeststoragepermissions() throws Exception{
mostCurrent._permissions.CheckAndRequest(processBA,mostCurrent._permissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
mostCurrent._permissions.CheckAndRequest(processBA,mostCurrent._permissions.PERMISSION_READ_EXTERNAL_STORAGE);
return "";
}
public static String  _process_globals() throws Exception{
// Sets process-wide defaults: new timers, a zero counter, an empty toast message and a
// _currentpage of 0, which makes _activity_create start on page 1.
_secondstimer = new anywheresoftware.b4a.objects.Timer();
_exittimer = new anywheresoftware.b4a.objects.Timer();
_backpresscount = (float) (0);
_toastmessage = "";
_currentpage = (int) (0);
return "";
}
public static String  _buildnavigationmenu() throws Exception{
int _i = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _scroolview_set = null;
anywheresoftware.b4a.objects.collections.List _listname = null;
anywheresoftware.b4a.objects.collections.List _listicon = null;
mostCurrent._p_menu.Initialize(mostCurrent.activityBA,"p_menu");
// The drawer content is a 50%x-wide panel as tall as the area below the top bar, holding the row
// scroll view and the p_sabt strip at its bottom.
mostCurrent._drawer.getNavigationPanel().AddView((android.view.View)(mostCurrent._p_menu.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
// The scroll view starts with a 1000 dip inner panel whose height is set from the rows after the
// loop. It sits 10 dip down and is 91%y − 15 dip − 56 dip tall, so it ends 5 dip above p_sabt,
// which starts at 91%y − 56 dip.
mostCurrent._sv_menu_nav.Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)),"sv_menu_nav");
mostCurrent._p_menu.AddView((android.view.View)(mostCurrent._sv_menu_nav.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (91),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
_scroolview_set = new anywheresoftware.b4a.agraham.reflection.Reflection();
_scroolview_set.Target = (Object)(mostCurrent._sv_menu_nav.getObject());
_scroolview_set.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
 // 2 = View.OVER_SCROLL_NEVER
_scroolview_set.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
// The name and icon lists are parallel: entry i of each belongs to row i, and the row's tag i
// selects its action in _p_item_nav_click, so reordering one list needs the same change in the
// other list and in that handler.
_listname = new anywheresoftware.b4a.objects.collections.List();
_listicon = new anywheresoftware.b4a.objects.collections.List();
_listname.Initialize();
_listname.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc","\u0634\u0628\u06a9\u0647\u200c\u0647\u0627\u06cc \u0627\u062e\u062a\u0635\u0627\u0635\u06cc","\u06af\u0627\u0644\u0631\u06cc \u0622\u0641\u0644\u0627\u06cc\u0646","\u0646\u0634\u0627\u0646\u0647 \u06af\u0630\u0627\u0631\u06cc\u200c\u0647\u0627","\u0645\u0634\u0627\u0647\u062f\u0627\u062a \u0627\u062e\u06cc\u0631","\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0641\u06cc\u0644\u0645","\u0645\u062c\u0644\u0647\u200c \u067e\u0627\u067e\u06cc\u0648\u0646","\u0645\u0639\u0631\u0641\u06cc \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646","\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc","\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627"}));
_listicon.Initialize();
_listicon.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59542))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (58937))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (58048))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59517))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (58426))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (57456))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (57931))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59405))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (58129))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59535)))}));
{
final int step14 = 1;
// The limit is size − 1, so the ten names give rows 0 to 9, and an empty list would add no rows.
final int limit14 = (int) (_listname.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
mostCurrent._p_item_nav.Initialize(mostCurrent.activityBA,"p_item_nav");
// Each row is 12%x tall (about 130 px on a 1080 px-wide screen) and is placed at the running
// _top_menu_nav, which then grows by 12%x.
mostCurrent._sv_menu_nav.getPanel().AddView((android.view.View)(mostCurrent._p_item_nav.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_top_menu_nav,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._p_item_nav.setTag((Object)(_i));
_top_menu_nav = (int) (_top_menu_nav+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._lb_item_icon_nav.Initialize(mostCurrent.activityBA,"lb_item_icon_nav");
// Within the 50%x row, the icon is a 10%x square ending 8 dip short of the right edge, and the
// name label fills from 1%x up to the icon's left side at 40%x − 8 dip.
mostCurrent._p_item_nav.AddView((android.view.View)(mostCurrent._lb_item_icon_nav.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_item_icon_nav.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lb_item_icon_nav.setText(BA.ObjectToCharSequence(_listicon.Get(_i)));
mostCurrent._lb_item_icon_nav.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_item_icon_nav.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._lb_item_icon_nav.setTextSize((float) (24));
mostCurrent._lb_item_nav.Initialize(mostCurrent.activityBA,"lb_item_nav");
mostCurrent._p_item_nav.AddView((android.view.View)(mostCurrent._lb_item_nav.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_item_nav.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("sahel-bold.ttf"));
mostCurrent._lb_item_nav.setText(BA.ObjectToCharSequence(_listname.Get(_i)));
mostCurrent._lb_item_nav.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_item_nav.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,mostCurrent._lb_item_nav,(int) (13));
 }
};
// The inner height is the rows' total plus 10 dip and 1%y of slack; ten rows of about 130 px plus
// 30 and 19 px give roughly 1345 px in the example.
mostCurrent._sv_menu_nav.getPanel().setHeight((int) (_top_menu_nav+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._p_sabt.Initialize(mostCurrent.activityBA,"p_sabt");
// p_sabt fills the last 9%y of the drawer panel, ending at 100%y − 56 dip, and holds two icon
// labels, each 25%x wide, that split the 50%x drawer in half.
mostCurrent._p_menu.AddView((android.view.View)(mostCurrent._p_sabt.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (91),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._p_sabt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (110),(int) (48),(int) (48),(int) (48)));
mostCurrent._img_ines.Initialize(mostCurrent.activityBA,"img_ines");
mostCurrent._p_sabt.AddView((android.view.View)(mostCurrent._img_ines.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._img_ines.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._img_ines.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61805))));
mostCurrent._img_ines.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._img_ines.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._img_ines.setTextSize((float) (32));
mostCurrent._img_tel.Initialize(mostCurrent.activityBA,"img_tel");
mostCurrent._p_sabt.AddView((android.view.View)(mostCurrent._img_tel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._img_tel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._img_tel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (62150))));
mostCurrent._img_tel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._img_tel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._img_tel.setTextSize((float) (32));
return "";
}
public static String  _showexittoast() throws Exception{
// Each home-page back press shows the toast and adds 1.3, which on its own stays under the exit
// threshold of 2.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_toastmessage),anywheresoftware.b4a.keywords.Common.False);
_backpresscount = (float) (_backpresscount+1.3);
return "";
}
public static String  _ti_tick() throws Exception{
 // the back-press counter decays every second, so only quick repeated presses add up
if (_backpresscount>0) { 
// Trace: one press gives 1.3. A second press before any decay gives 2.6, and with one decay in
// between it gives 0.81 + 1.3 = 2.11; both exit at the next 400 ms tick, while after two decays
// 0.32 + 1.3 = 1.62 does not. The value can end slightly below zero, as in 0.32 − 0.49 = −0.17,
// after which it stops decaying.
_backpresscount = (float) (_backpresscount-0.49);
 };
return "";
}
public static String  _timr_tick() throws Exception{
// Checked every 400 ms, so the exit follows within that time of the count reaching 2.
if (_backpresscount>=2) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
mostCurrent._activity.Finish();
 };
return "";
}
}
