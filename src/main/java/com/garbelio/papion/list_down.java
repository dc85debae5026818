/*
 * Activity that lists the saved download records, shows each as a row in a vertical recycler, and
 * drives at most one multi-thread download at a time. _load_db reads table tb_dl into parallel
 * lists, and the recycler callbacks build and bind one row per list index. Each row's labels are
 * tagged with the row's five-field item string plus a suffix, so the downloader callbacks can find
 * them by scanning the whole view tree. The active download is keyed by _str_id_download, which
 * holds "Nemo" when none is running, and the row-click, back-key, pause and delete paths all check
 * that key first. The Android lifecycle methods forward into these subs through processBA events
 * named in lower case.
 */
package com.garbelio.papion;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACPopupMenuWrapper;

import java.lang.ref.WeakReference;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Holds no Android state of its own beyond the layout; every static sub reaches the live instance
 * through mostCurrent, so the UI work below only affects the resumed instance.
 */
public class list_down extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance of this
	 * screen is in the foreground.
	 */
	public static list_down mostCurrent;
	/**
	 * Stops WaitForLayout from running afterFirstLayout twice; reset to false in each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has run, and passed to it as the
	 * firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in the first onCreate and kept across instances, so process globals
	 * such as the SQL handles outlive any one screen.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs; onResume uses that null to tell a fresh create apart
	 * from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and read only when onCreateOptionsMenu builds the menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * two copies of the screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
/**
 * Several SQL handles here point at the same papion.db file; each is opened once by _load_db and
 * then reused by the query or update that carries its name.
 */
public static SQL _sql_film = null;
public static SQL.CursorWrapper _cur_film = null;
public static SQL _sql_hazf = null;
public static SQL _sql_completed = null;
public static SQL _sql_download = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_onvan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_close = null;
public Amir_RecyclerView _recycler = null;
/**
 * _items and the six lists after it are parallel: index i in each holds a column of row i of the
 * tb_dl query, so they must always be filled and cleared together.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _titles = null;
public anywheresoftware.b4a.objects.collections.List _posters = null;
public anywheresoftware.b4a.objects.collections.List _covers = null;
public anywheresoftware.b4a.objects.collections.List _completed_flags = null;
public anywheresoftware.b4a.objects.collections.List _file_sizes = null;
public anywheresoftware.b4a.objects.collections.List _downloaded_sizes = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_no1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_no1 = null;
/**
 * Relative path under the internal directory of the file chosen for offline playback, set just
 * before player_offline is started.
 */
public static String _str_id_play = "";
public static SQL _sql_is_dl = null;
public static SQL _sql_is_dl_hazf = null;
public static SQL.CursorWrapper _cur_is_dl = null;
public static SQL.CursorWrapper _cur_is_com = null;
public static SQL _sql_is_com = null;
public static SQL _sql_is_com2 = null;
/**
 * One downloader per instance, configured and initialised in _activity_create; its tasks are keyed
 * by the row id as a string.
 */
public valvivik.amin.shahedi.AriaMultiThreadDownload _downloader = null;
public valvivik.amin.shahedi.AriaMultiThreadDownloadConfiguration _downloadconfig = null;
/**
 * Tag of the row whose overflow menu was opened last; both the menu handler and the delete dialog
 * split it to get the row's fields.
 */
public static String _str_id_tag = "";
/**
 * Five-field key of the row that owns the download slot, or "Nemo" when the slot is free;
 * play_pause_click claims and frees it.
 */
public static String _str_id_download = "";
/**
 * Formatted downloaded size from the latest progress callback; written to tb_dl.file_download
 * whenever the download is paused.
 */
public static String _str_size_download = "";
/**
 * Formatted total size from the latest progress callback, shown on the row when the download
 * completes.
 */
public static String _str_size_kol = "";
/**
 * Confirmation dialog for deleting a row; its event prefix routes button presses to
 * _builder_downloader_buttonpressed.
 */
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _builder_downloader = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public com.sylavio.activity.StartActivity2 _startactivity2 = null;
public main_2 _main_2 = null;
public menu _menu = null;
public show_film _show_film = null;
public show_serial _show_serial = null;
public list_fasl _list_fasl = null;
public starter _starter = null;
public player_film_serial _player_film_serial = null;
public player_offline _player_offline = null;
public about _about = null;
public player_live_tv _player_live_tv = null;
public player_papion _player_papion = null;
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
public intro _intro = null;
public request_movie _request_movie = null;
public app_security _app_security = null;
public toastshow _toastshow = null;
public test _test = null;
public myjsonreceiver _myjsonreceiver = null;
public web_mag _web_mag = null;
	 /**
	  * Creates the shared processBA on first use or finishes a stale paused instance, installs an
	  * empty BALayout, and defers all B4A setup until the layout has a real size.
	  */
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First creation in this process: builds processBA, loads the event subs of this class and
		// records the display density for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.papion", "com.garbelio.papion.list_down");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and the current instance must never
			// finish itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (list_down).");
				p.finish();
			}
		}
		// Kept paused until afterFirstLayout so no activity event fires before activityBA exists.
		processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared so shared code cannot reach the activity BA of an older instance during the
        // layout wait.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the first layout poll is queued here 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
	 * measured size and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Exits when the work is already done or when no instance is current, for example
			// after a pause during the wait.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixing width and height stops later child views from resizing the root layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after layout: builds activityBA, runs globals, raises activity_create
	 * and then the first activity_resume; later resumes come through ResumeMessage instead.
	 */
	private void afterFirstLayout() {
        // An instance replaced during the layout wait must not set up the UI.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.papion", "com.garbelio.papion.list_down");
        
        // Published as a weak reference so shared code can reach the current activity BA without
        // keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.papion.list_down", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before instance globals, and both before activity_create, because
        // _activity_create uses the SQL handles and the wrappers that they create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (list_down) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so only the first create in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code, so the instance is checked again before resume is raised
		// for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (list_down) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu now that activity_create may have added items; reflection
        // keeps the call working on old API levels.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu reads the list later.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 /**
	  * Returns true when a hook or menuItems supplied entries; with no hook and no items it
	  * returns false, and Android then shows no menu.
	  */
	 @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		boolean created = false;
		super.onCreateOptionsMenu(menu);
        try {
            // Turns on the action bar home button only when an activity_actionbarhomeclick sub
            // exists; failures are logged and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true owns the menu, and menuItems are then skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu})) {
            created = true;
        }
        else if (menuItems != null) {
			// Each B4A item becomes one Android item with its title, optional icon and a click
			// listener.
			for (B4AMenuItem bmi : menuItems) {
				android.view.MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
							// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on
							// the bar only when there is room.
							android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
				// The event name is lower-cased with the B4A culture so it matches sub names such
				// as "name_click".
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			created = true;
		}
        return created;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and is consumed; every other item goes to
  * the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
		return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets a hook adjust the menu each time it is shown, and always returns true so the menu stays
 * displayable.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Only forwards onStart to any registered hook.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 /**
  * Only forwards onStop to any registered hook.
  */
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The event is raised only when a handler sub exists, so without one the focus change costs
 * nothing.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender, and always reports the click
	 * as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return list_down.class;
	}
    /**
     * Cached results of subExists, looked up on the first key event and reused after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	 /**
	  * A hook gets the first chance at the key; then, when activity_keypress exists, back on API
	  * 18+ is consumed at once and handled on the next loop pass, and other keys are handled right
	  * away.
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
         if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
             return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Posting back instead of handling it inline returns true to the system immediately,
			// and the sub runs afterwards on the UI thread.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// A false result falls through to the default key handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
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
		 * A null or true result from activity_keypress consumes the key; false on back finishes
		 * the activity; false on any other key is not handled.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	 /**
	  * Same pattern as onKeyDown for activity_keyup, but with no delayed posting for back.
	  */
	 @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	  * Stores the new intent so later getIntent calls see it, then tells any hook.
	  */
	 @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	 /**
	  * Ignores pauses that happen before setup finished or on a stale instance; otherwise it
	  * raises activity_pause with isFinishing as userclosed and gives up the current slot.
	  */
	 @Override 
	 public void onPause() {
		 super.onPause();
         // _activity is still null when the pause comes during the layout wait.
         if (_activity == null)
             return;
		 if (this != mostCurrent)
			 return;
		// Open message boxes are dismissed so they do not outlive the window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (list_down) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this point the static subs see no current instance until the next onResume.
        mostCurrent = null;
        // Only a pause that is not finishing is remembered, so the next onCreate can finish this
        // copy.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	 /**
	  * Drops previousOne so the destroyed instance is not finished a second time.
	  */
	 @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
     /**
      * Makes this the current instance at once, and queues activity_resume only for an instance
      * that has already been set up.
      */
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
      * Holds the activity weakly and raises activity_resume only if that same instance is still
      * current when the message runs.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
            // Reads mostCurrent once so the check and the event use the same instance.
            list_down current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			// Un-pausing before the event lets activity_resume raise UI events.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (list_down) Resume **");
			if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    	 
     }
	/**
	 * Passes the result to processBA for any pending request, then gives hooks the request and
	 * result codes only.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and creates fresh per-instance wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises activity_permissionresult once for each permission, pairing its name with whether it was
 * granted.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED; any other value is reported as
        // false.
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Delegates to the process-globals initialiser of main_2 through reflection; any failure there is
 * rethrown unchecked and stops the activity's setup.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Handles the overflow popup for the row saved in _str_id_tag: item 1 opens the detail screen for
 * the film or serial, and item 2 asks to delete the row unless that row's download is running.
 */
public static String  _acp_menu_itemclicked(ACMenuItemWrapper _item) throws Exception{
String[] _str = null;
// Tag fields are id, type, id_tag, onvan and link; field 1 is "1" for a film and "2" for a serial.
_str = Regex.Split(",",_str_id_tag);
if (_item.getId()==1) { 
// The id_tag is left in a file so the detail screen started next can read which title to show.
if ((_str[(int) (1)]).equals(BA.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tag_film.stg",_str[(int) (2)]);
startactivity3._start(mostCurrent.activityBA,"show_film","Theme.AppCompat.Light.NoActionBar",anywheresoftware.b4a.keywords.Common.Null);
 }else if((_str[(int) (1)]).equals(BA.NumberToString(2))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tag_serial.stg",_str[(int) (2)]);
startactivity3._start(mostCurrent.activityBA,"show_serial","Theme.AppCompat.Light.NoActionBar",anywheresoftware.b4a.keywords.Common.Null);
 };
 };
if (_item.getId()==2) { 
// Checks the menu row's own id, not the active key, so the toast appears only when this row is the
// one downloading.
if (mostCurrent._downloader.IsRunning(_str[(int) (0)])) { 
toastshow._showtoastgravity0(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else {
// The dialog's positive button leads to _builder_downloader_buttonpressed, which reads the same
// _str_id_tag.
mostCurrent._builder_downloader.Show();
 };
 };
return "";
}
/**
 * Builds the screen in code: keeps the device awake, sets up the downloader, draws a 56dip header
 * with a close icon and a title, prepares the lists and the delete dialog, and then loads the
 * rows.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// Starts each download with 4 threads and allows the downloader up to 16.
mostCurrent._downloadconfig.setThreadNum(4);
mostCurrent._downloadconfig.setMaxThreadNum(16);
// The downloader must be initialised here before any row click calls Download, IsRunning or Pause.
mostCurrent._downloader.Initialize(processBA,mostCurrent._downloadconfig);
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (24),(int) (24),(int) (24)));
// Header strip across the full width and 56dip tall; the recycler and the empty-state views are
// placed below this 56dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (37),(int) (37),(int) (37)));
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// Close label is a 56dip square at the right edge; on a 360dip-wide screen its left is 360 - 56 =
// 304dip.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._lb_close.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c8))));
mostCurrent._lb_close.setTag((Object)(1));
mostCurrent._lb_close.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_close.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lb_close.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setTextSize((float) (27));
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// The title takes the width left of the close icon and is 46dip tall, right-aligned.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._lb_onvan.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u06af\u0627\u0644\u0631\u06cc \u0622\u0641\u0644\u0627\u06cc\u0646\u200c"));
mostCurrent._lb_onvan.setTag((Object)(1));
mostCurrent._lb_onvan.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
mostCurrent._lb_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The lists must be initialised before _load_db adds to them.
mostCurrent._items.Initialize();
mostCurrent._titles.Initialize();
mostCurrent._posters.Initialize();
mostCurrent._covers.Initialize();
mostCurrent._completed_flags.Initialize();
mostCurrent._file_sizes.Initialize();
mostCurrent._downloaded_sizes.Initialize();
// Event prefix "Builder_downloader" ties the dialog's buttons to
// _builder_downloader_buttonpressed.
mostCurrent._builder_downloader.Initialize(mostCurrent.activityBA,"Builder_downloader");
mostCurrent._builder_downloader.Title(BA.ObjectToCharSequence("\u0647\u0634\u062f\u0627\u0631"));
mostCurrent._builder_downloader.PositiveText(BA.ObjectToCharSequence("\u0628\u0644\u0647 \u0627\u0644\u0627\u0646"));
mostCurrent._builder_downloader.NegativeText(BA.ObjectToCharSequence("\u0641\u0639\u0644\u0627 \u0646\u0647"));
mostCurrent._builder_downloader.Content(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u062d\u0630\u0641 \u0635\u0648\u0631\u062a \u0628\u06af\u06cc\u0631\u062f"));
mostCurrent._builder_downloader.ContentGravity(de.amberhome.materialdialogs.MaterialDialogBuilderWrapper.GRAVITY_CENTER);
// Called last because it needs the lists, the activity BA and the header height in place.
_load_db();
return "";
}
/**
 * Back is always consumed: with a download running it shows a toast and stays, otherwise it closes
 * the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
String[] _str1 = null;
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
// With no active download the key is "Nemo", so its field 0 is "Nemo" and IsRunning is asked about
// that key.
_str1 = Regex.Split(",",_str_id_download);
if (mostCurrent._downloader.IsRunning(_str1[(int) (0)])) { 
toastshow._showtoastgravity0(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else {
// When main_2._check_load is set, the menu screen is started as this one closes and the flag is
// cleared.
if (main_2._check_load==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(menu.getObject()));
main_2._check_load = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._activity.Finish();
 };
 };
// Returning true stops HandleKeyDelayed from finishing the activity again.
return anywheresoftware.b4a.keywords.Common.True;
 };
// Every key other than back is left to the default handling.
return false;
}
/**
 * Pauses a running download and records its progress when the screen leaves the foreground, and
 * releases the keep-alive lock only when the user is closing the screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
String[] _str1 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_str1 = Regex.Split(",",_str_id_download);
// Pause is sent only for the key that is actually running.
if (mostCurrent._downloader.IsRunning(_str1[(int) (0)])) { 
mostCurrent._downloader.Pause(_str1[(int) (0)]);
// Stores the last formatted downloaded size in tb_dl so the row shows it when the list is rebuilt.
_sql_download.ExecNonQuery2("UPDATE tb_dl SET file_download = ? WHERE id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_str_size_download,_str1[(int) (0)]}));
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Finds the row's play_pause label by its tag, e.g. key "12,1,345,Name,L" gives tag
// "12,1,345,Name,L,play_pause", and puts back the glyph that play_pause_click reads as "not
// running".
final anywheresoftware.b4a.BA.IterableList group4 = mostCurrent._activity.GetAllViewsRecursive();
final int groupCount4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupCount4;index4++){
_cv.setObject((android.view.View)(group4.Get(index4)));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_cv.getObject()));
// _str_id_download is not reset here, so the same row can start again from play_pause_click after
// the screen returns.
if (_lb.getTag().equals((Object)(_str_id_download+",play_pause"))) { 
_lb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))));
 };
 };
 }
};
 };
// The keep-alive lock taken in _activity_create is kept across a pause that is not a close.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Switches the active row to its finished look, marks it completed in tb_dl and frees the download
 * slot; play_pause_click also calls it directly when a row is already downloaded.
 */
public static String  _ariamultithreaddownload_oncompleted() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
String[] _str = null;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Uses the tag suffixes set in _recycler12_onbindviewholder: the progress overlay, percent label
// and play_pause are hidden and play_offline is shown.
final anywheresoftware.b4a.BA.IterableList group3 = mostCurrent._activity.GetAllViewsRecursive();
final int groupCount3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupCount3;index3++){
_cv.setObject((android.view.View)(group3.Get(index3)));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_cv.getObject()));
if (_lb.getTag().equals((Object)(_str_id_download+",p_poster_Gra"))) { 
_lb.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_lb.getTag().equals((Object)(_str_id_download+",play_offline"))) { 
_lb.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_lb.getTag().equals((Object)(_str_id_download+",lb_darsad"))) { 
_lb.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_lb.getTag().equals((Object)(_str_id_download+",play_pause"))) { 
_lb.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_lb.getTag().equals((Object)(_str_id_download+",arlo"))) { 
// The info label then shows only the total size from the latest progress callback.
_lb.setText(BA.ObjectToCharSequence(_str_size_kol));
 };
 };
 }
};
// Field 0 of the key is the tb_dl id.
_str = Regex.Split(",",_str_id_download);
// Stored as the text '1', which is the value the row binding compares completed_flags with.
_sql_completed.ExecNonQuery2("UPDATE tb_dl SET completed = '1' WHERE id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_str[(int) (0)]}));
// "Nemo" marks that no download is active
_str_id_download = "Nemo";
return "";
}
/**
 * Only logs; the row glyph and the stored size are handled by the callers that pause.
 */
public static String  _ariamultithreaddownload_ondownloadpaused() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("522675457","\u062f\u0627\u0646\u0644\u0648\u062f \u0645\u062a\u0648\u0642\u0641 \u0634\u062f",0);
return "";
}
/**
 * Shows an error toast and puts the row's play_pause glyph back to its idle value; the active key
 * is left unchanged.
 */
public static String  _ariamultithreaddownload_onfailed(String _msg) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
toastshow._showtoastgravity2(mostCurrent.activityBA,"\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group3 = mostCurrent._activity.GetAllViewsRecursive();
final int groupCount3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupCount3;index3++){
_cv.setObject((android.view.View)(group3.Get(index3)));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_cv.getObject()));
if (_lb.getTag().equals((Object)(_str_id_download+",play_pause"))) { 
_lb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))));
 };
 };
 }
};
return "";
}
/**
 * Formats the byte counts, keeps the two sizes for later saving, and updates the active row's info
 * text, percent text and progress overlay.
 */
public static String  _ariamultithreaddownload_onprogress(long _downloadedbytes,long _totalbytes,int _progress,long _downloadspeed) throws Exception{
String _detailss = "";
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
// Info text takes the form "downloaded / total" in the downloader's formatted units.
_detailss = mostCurrent._downloader.getUtils().CalcSize_EN(_downloadedbytes)+" / "+mostCurrent._downloader.getUtils().CalcSize_EN(_totalbytes);
// Stored each time so a later pause can write the latest value to tb_dl.
_str_size_download = mostCurrent._downloader.getUtils().CalcSize_EN(_downloadedbytes);
_str_size_kol = mostCurrent._downloader.getUtils().CalcSize_EN(_totalbytes);
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group5 = mostCurrent._activity.GetAllViewsRecursive();
final int groupCount5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupCount5;index5++){
_cv.setObject((android.view.View)(group5.Get(index5)));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_cv.getObject()));
// Every callback walks the whole view tree and matches labels by the active key plus suffix, so
// only the active row changes.
if (_lb.getTag().equals((Object)(_str_id_download+",arlo"))) { 
_lb.setText(BA.ObjectToCharSequence(_detailss));
 }else if(_lb.getTag().equals((Object)(_str_id_download+",lb_darsad"))) { 
_lb.setText(BA.ObjectToCharSequence(BA.NumberToString(_progress)+" %"));
 }else if(_lb.getTag().equals((Object)(_str_id_download+",p_poster_Gra"))) { 
// The overlay background is rebuilt for each callback from the current percent, e.g. 30 gives a
// 70-stop top band and a 30-stop bottom band.
_lb.setBackground((android.graphics.drawable.Drawable)(_part_panel_color(_progress).getObject()));
 };
 };
 }
};
return "";
}
/**
 * Runs the delete when the positive button is pressed: removes the downloader task, both database
 * rows and the downloaded file, then reloads the list.
 */
public static String  _builder_downloader_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _which) throws Exception{
String[] _str8 = null;
String _str9 = "";
// switchObjectToInt returns 0 only for ACTION_POSITIVE, so every other button does nothing.
switch (BA.switchObjectToInt(_which,de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0: {
// The row comes from _str_id_tag, set when its overflow menu was opened.
_str8 = Regex.Split(",",_str_id_tag);
// The downloader task is addressed by the row id, the same key Download and IsRunning use.
mostCurrent._downloader.Delete(_str8[(int) (0)]);
_sql_hazf.ExecNonQuery2("DELETE FROM tb_dl WHERE id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_str8[(int) (0)]}));
// tb_is_dl rows are keyed by field 4, the link, which is the id _is_download inserts.
_sql_is_dl_hazf.ExecNonQuery2("DELETE FROM tb_is_dl WHERE id_film=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_str8[(int) (4)]}));
toastshow._showtoastgravity2(mostCurrent.activityBA,"\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u06af\u0631\u062f\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
// All seven lists are cleared together so _load_db can refill them without keeping stale rows.
mostCurrent._items.Clear();
mostCurrent._titles.Clear();
mostCurrent._posters.Clear();
mostCurrent._covers.Clear();
mostCurrent._completed_flags.Clear();
mostCurrent._file_sizes.Clear();
mostCurrent._downloaded_sizes.Clear();
// The recycler is told the data changed so it does not bind positions that no longer exist.
if (mostCurrent._recycler.IsInitialized()) { 
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
 };
if ((_str8[(int) (1)]).equals(BA.NumberToString(1))) { 
// The file name is built the same way _startdownload builds it, e.g. onvan "Name" and id_tag 7
// give "Name-id7".
_str9 = _str8[(int) (3)]+"-id"+_str8[(int) (2)];
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Films/"+_str9)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Films/"+_str9);
 };
 }else if((_str8[(int) (1)]).equals(BA.NumberToString(2))) { 
// Serial titles are cut at the first "#", so "Show#S1" with id_tag 7 gives "Show-id7" under the
// serials folder.
_str9 = Regex.Split("#",_str8[(int) (3)])[(int) (0)]+"-id"+_str8[(int) (2)];
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Serials/"+_str9)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Serials/"+_str9);
 };
 };
// Reloads from tb_dl; with no rows left this shows the empty-state image and label.
_load_db();
 break; }
}
;
return "";
}
/**
 * Starts a download of the URL into the films or serials folder by type, keyed by the row id; an
 * invalid URL gives a toast and resets the active row's glyph.
 */
public static String  _startdownload(String _downloadurl,int _id,String _saveas,String _id_file,String _tbl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
String _folder = "";
String _name = "";
valvivik.amin.shahedi.AriaMultiThreadDownloadRequest _request = null;
// Nothing is created on disk until the URL passes the downloader's check.
if (mostCurrent._downloader.getUtils().IsValidUrl(_downloadurl)) { 
_folder = "";
_name = "";
// tbl is the row's type field: "1" uses the films folder and "2" the serials folder, each created
// on first use.
if (_tbl.equals(BA.NumberToString(1))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Films/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Films/");
 };
_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Films/");
// File name is saveas plus "-id" plus id_file; _builder_downloader_buttonpressed and
// _play_offline_click rebuild this same name.
_name = _saveas+"-id"+_id_file;
 }else if(_tbl.equals(BA.NumberToString(2))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Serials/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Serials/");
 };
_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),".Papion/.Serials/");
// Only the part of the serial title before the first "#" is used.
_name = Regex.Split("#",_saveas)[(int) (0)]+"-id"+_id_file;
 };
_request = new valvivik.amin.shahedi.AriaMultiThreadDownloadRequest();
_request.SetFolder(_folder).SetName(_name).SetUrl(_downloadurl).Build();
// The numeric id is turned back into text so the task key matches field 0 of the row key.
mostCurrent._downloader.Download(_request,BA.NumberToString(_id));
 }else {
// This branch runs after play_pause_click has already claimed the slot and changed the glyph, so
// the glyph is turned back here.
toastshow._showtoastgravity3(mostCurrent.activityBA,"\u0644\u06cc\u0646\u06a9 \u0646\u0627\u200c\u0645\u062a\u0639\u0628\u0631 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group13 = mostCurrent._activity.GetAllViewsRecursive();
final int groupCount13 = group13.getSize()
;int index13 = 0;
;
for (; index13 < groupCount13;index13++){
_cv.setObject((android.view.View)(group13.Get(index13)));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_cv.getObject()));
if (_lb.getTag().equals((Object)(_str_id_download+",play_pause"))) { 
_lb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))));
 };
 };
 }
};
 };
return "";
}
/**
 * Runs through the "globals" event once per instance and gives each instance new wrappers, a free
 * slot ("Nemo"), an empty menu tag and zero sizes.
 */
public static String  _globals() throws Exception{
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_close = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._recycler = new Amir_RecyclerView();
// The lists are only created here; _activity_create initialises them.
mostCurrent._items = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._titles = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._posters = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._covers = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._completed_flags = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._file_sizes = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._downloaded_sizes = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._img_no1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb_no1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._downloader = new valvivik.amin.shahedi.AriaMultiThreadDownload();
mostCurrent._downloadconfig = new valvivik.amin.shahedi.AriaMultiThreadDownloadConfiguration();
_str_id_tag = "";
_str_id_download = "Nemo";
mostCurrent._builder_downloader = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The sizes start as the text "0" until the first progress callback.
_str_size_download = BA.NumberToString(0);
_str_size_kol = BA.NumberToString(0);
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * Decides whether a row's link may be downloaded, using a marker row in tb_is_dl and the
 * ThreadInfo rows in download.db: no marker and no thread info means a new download, so it adds
 * the marker and returns true; both present returns true; marker only returns false.
 */
public static boolean  _is_download(String _id) throws Exception{
boolean _return_ = false;
int _rows = 0;
long _dbsize = 0L;
_return_ = anywheresoftware.b4a.keywords.Common.False;
// Logs whether download.db exists; the value does not affect the result.
anywheresoftware.b4a.keywords.Common.LogImpl("522544386",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists("/data/data/com.garbelio.papion/databases/","download.db")),0);
// the cursor of the last query is closed before a new one takes its place
if (_cur_is_dl.IsInitialized()) { 
_cur_is_dl.Close();
 };
// The id is the row's link, because play_pause_click passes field 4.
_cur_is_dl.setObject(_sql_is_dl.ExecQuery2("select * from tb_is_dl where id_film=?",new String[] {_id}));
// ThreadInfo is only queried when download.db has a non-zero size; otherwise the row count is
// taken as 0.
_dbsize = anywheresoftware.b4a.keywords.Common.File.Size("/data/data/com.garbelio.papion/databases/","download.db");
anywheresoftware.b4a.keywords.Common.LogImpl("522544394",BA.NumberToString(_dbsize),0);
if (_dbsize>0) { 
if (_cur_is_com.IsInitialized()) { 
_cur_is_com.Close();
 };
// Rows in download.db whose uri equals the link; a non-zero count is treated as download progress
// for this link.
_cur_is_com.setObject(_sql_is_com.ExecQuery2("select * from ThreadInfo where uri=?",new String[] {_id}));
_rows = _cur_is_com.getRowCount();
 }else {
_rows = (int) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("522544402",BA.NumberToString(_rows),0);
// A new download leaves a marker so a later call can tell it apart from a row never started.
if (_rows==0 && _cur_is_dl.getRowCount()==0) { 
_sql_is_dl.ExecNonQuery2("INSERT INTO tb_is_dl(id_film) VALUES (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_id}));
_return_ = anywheresoftware.b4a.keywords.Common.True;
 }else if (_rows>0 && _cur_is_dl.getRowCount()>0) { 
_return_ = anywheresoftware.b4a.keywords.Common.True;
 }else if(_rows==0 && _cur_is_dl.getRowCount()>0) { 
_return_ = anywheresoftware.b4a.keywords.Common.False;
 };
// ThreadInfo rows with no marker match no branch, so the result stays false.
return _return_;
}
/**
 * Same decision as the back key: blocked while a download runs, otherwise closes the screen and
 * may return to the menu screen.
 */
public static String  _lb_close_click() throws Exception{
String[] _str12 = null;
_str12 = Regex.Split(",",_str_id_download);
// The running check uses field 0 of the active key, which is "Nemo" when the slot is free.
if (mostCurrent._downloader.IsRunning(_str12[(int) (0)])) { 
toastshow._showtoastgravity0(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else {
if (main_2._check_load==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(menu.getObject()));
main_2._check_load = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._activity.Finish();
 };
 };
return "";
}
/**
 * Fills the lists from tb_dl newest first and shows them in the recycler, or shows an empty-state
 * image and label when the table has no rows.
 */
public static String  _load_db() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
// Hides any empty-state views left from an earlier call before the new result decides what to
// show.
if (mostCurrent._img_no1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._img_no1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._img_no1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._lb_no1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._lb_no1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lb_no1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// papion.db is copied from the assets only when it is missing, so a copy already in place keeps
// its rows.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"papion.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"papion.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"papion.db");
 };
// Each handle is opened only once; later calls reuse the open connection.
if (_sql_film.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql_film.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"papion.db",anywheresoftware.b4a.keywords.Common.True);
 };
if (_sql_hazf.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql_hazf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"papion.db",anywheresoftware.b4a.keywords.Common.True);
 };
if (_sql_completed.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql_completed.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"papion.db",anywheresoftware.b4a.keywords.Common.True);
 };
if (_sql_is_dl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql_is_dl.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"papion.db",anywheresoftware.b4a.keywords.Common.True);
 };
if (_sql_is_com.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The two download.db handles open the file in the app's databases directory, not in the internal
// files directory.
_sql_is_com.Initialize("/data/data/com.garbelio.papion/databases/","download.db",anywheresoftware.b4a.keywords.Common.True);
 };
if (_sql_is_com2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql_is_com2.Initialize("/data/data/com.garbelio.papion/databases/","download.db",anywheresoftware.b4a.keywords.Common.True);
 };
if (_sql_download.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql_download.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"papion.db",anywheresoftware.b4a.keywords.Common.True);
 };
if (_sql_is_dl_hazf.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql_is_dl_hazf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"papion.db",anywheresoftware.b4a.keywords.Common.True);
 };
// the cursor of the last query is closed before a new one takes its place
if (_cur_film.IsInitialized()) { 
_cur_film.Close();
 };
// Ordered by id descending, so list index 0 is the newest row.
_cur_film.setObject(_sql_film.ExecQuery("select * from tb_dl order by id desc"));
// With no rows the recycler is not created or updated here.
if (_cur_film.getRowCount()==0) { 
mostCurrent._img_no1.Initialize(mostCurrent.activityBA,"");
mostCurrent._img_no1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_no1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no_download.png").getObject()));
// Image is a square 20%x wide, centred across the width and 20%y below the header.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_no1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lb_no1.Initialize(mostCurrent.activityBA,"lb_no1");
// Label starts below the image: top = 20%y + 20%x + 2%x + 56dip, with a 3%x side margin.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lb_no1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lb_no1.setText(BA.ObjectToCharSequence("\u062a\u0627 \u06a9\u0646\u0648\u0646 \u0641\u06cc\u0644\u0645\u06cc \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f"));
mostCurrent._lb_no1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
mostCurrent._lb_no1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_no1.setTextSize((float) (16));
mostCurrent._lb_no1.setTag((Object)(1));
mostCurrent._lb_no1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_su = new anywheresoftware.b4a.objects.StringUtils();
// The label height is set to the measured height of its text.
mostCurrent._lb_no1.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lb_no1.getObject()),BA.ObjectToCharSequence(mostCurrent._lb_no1.getText())));
 }else {
{
final int step42 = 1;
// Rows are appended without clearing the lists; the delete handler clears them before calling.
final int limit42 = (int) (_cur_film.getRowCount()-1);
for (int i = (int) (0); (step42 > 0 && i <= limit42) || (step42 < 0 && i >= limit42); i = ((int)(0 + i + step42)) ) {
_cur_film.setPosition(i);
// Item string fields are id, type, id_tag, onvan and link, joined by commas; every tag and key in
// this class is derived from it.
mostCurrent._items.Add((Object)(_cur_film.GetString("id")+","+_cur_film.GetString("type")+","+_cur_film.GetString("id_tag")+","+_cur_film.GetString("onvan")+","+_cur_film.GetString("link")));
mostCurrent._titles.Add((Object)(_cur_film.GetString("onvan")));
mostCurrent._posters.Add((Object)(_cur_film.GetString("poster")));
mostCurrent._covers.Add((Object)(_cur_film.GetString("caver")));
mostCurrent._completed_flags.Add((Object)(_cur_film.GetString("completed")));
mostCurrent._file_sizes.Add((Object)(_cur_film.GetString("file_size")));
mostCurrent._downloaded_sizes.Add((Object)(_cur_film.GetString("file_download")));
 }
};
// The recycler is created only on the first load with rows; event prefix "Recycler12" binds it to
// the _recycler12_* subs.
if (mostCurrent._recycler.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._recycler.Initializer(mostCurrent.activityBA,"Recycler12").ListView().Vertical().Build();
// Fills the screen below the 56dip header.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._recycler.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._recycler.setAdapter((RecyclerView.Adapter)(mostCurrent._recycler.DefaultAdapter().getObject()));
 };
// Signals one insert at position 0 after the lists have been filled.
mostCurrent._recycler.getAdapter2().NotifyItemInserted((int) (0));
 };
return "";
}
/**
 * Opens the overflow popup next to the tapped label, with a details entry named by the row type
 * and a delete entry.
 */
public static String  _more_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
String _title = "";
String[] _str11 = null;
ACPopupMenuWrapper _pp = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the "more" label, whose tag is the plain item string.
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Saved so the menu handler and the delete dialog both work on this row.
_str_id_tag = BA.ObjectToString(_lb.getTag());
_title = "";
_str11 = Regex.Split(",",_str_id_tag);
// Type "1" and "2" get different detail titles; any other type leaves the title empty.
if ((_str11[(int) (1)]).equals(BA.NumberToString(1))) { 
_title = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0641\u06cc\u0644\u0645";
 }else if((_str11[(int) (1)]).equals(BA.NumberToString(2))) { 
_title = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0633\u0631\u06cc\u0627\u0644";
 };
_pp = new ACPopupMenuWrapper();
// Event prefix "acp_menu" sends selections to _acp_menu_itemclicked, which checks ids 1 and 2.
_pp.Initialize(mostCurrent.activityBA,"acp_menu",(android.view.View)(_lb.getObject()));
_pp.AddMenuItem((int) (1),BA.ObjectToCharSequence(_title),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_pp.AddMenuItem((int) (2),BA.ObjectToCharSequence("\u062d\u0630\u0641"),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_pp.Show();
return "";
}
/**
 * Builds a top-to-bottom gradient of 100 stops in which the bottom "percentage" stops use the
 * filled color and the rest use the dark color, so the fill grows upward with progress.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _part_panel_color(int _percentage) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _cols = null;
int _fullly = 0;
int _i = 0;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// One stop per percent.
_cols = new int[(int) (100)];
// Number of unfilled stops, e.g. 30% gives 70.
_fullly = (int) (anywheresoftware.b4a.keywords.Common.Round(100-_percentage));
// 0 and 100 fill every stop with one color; the general branch gives the same result for those
// values.
if (_percentage==0) { 
{
final int step8 = 1;
final int limit8 = (int) (99);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_cols[_i] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (37),(int) (37),(int) (37));
 }
};
 }else if(_percentage==100) { 
{
final int step11 = 1;
final int limit11 = (int) (99);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_cols[_i] = (int) (0x99fbc502);
 }
};
 }else {
{
final int step13 = 1;
// For 30%, stops 0 to 69 take the dark color.
final int limit13 = (int) (_fullly-1);
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_cols[_i] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (37),(int) (37),(int) (37));
 }
};
{
final int step15 = 1;
final int limit15 = (int) (99);
// Then stops 70 to 99 take the filled color.
for (_i = _fullly; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_cols[_i] = (int) (0x99fbc502);
 }
};
 };
// TOP_BOTTOM puts stop 0 at the top, so the filled band is at the bottom.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols);
return _gd;
}
/**
 * Builds the saved file's path from the row tag, writes the title, kind and id_tag to
 * OnvanShow.stg, and opens the offline player.
 */
public static String  _play_offline_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
String _tag_film = "";
String[] _str1 = null;
anywheresoftware.b4a.objects.collections.List _list = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag ends with ",play_offline", so fields 0 to 4 are the item fields.
_str1 = Regex.Split(",",BA.ObjectToString(_lb.getTag()));
_tag_film = "";
if ((_str1[(int) (1)]).equals(BA.NumberToString(1))) { 
_tag_film = "film";
// Same path scheme as _startdownload: for a film the full title, "-id" and id_tag.
_str_id_play = ".Papion/.Films/"+_str1[(int) (3)]+"-id"+_str1[(int) (2)];
 }else if((_str1[(int) (1)]).equals(BA.NumberToString(2))) { 
_tag_film = "serial";
// For a serial only the part before the first "#" is used.
_str_id_play = ".Papion/.Serials/"+Regex.Split("#",_str1[(int) (3)])[(int) (0)]+"-id"+_str1[(int) (2)];
 };
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
// The list is written in the order title, "film" or "serial", id_tag.
_list.Add((Object)(_str1[(int) (3)]));
_list.Add((Object)(_tag_film));
_list.Add((Object)(_str1[(int) (2)]));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OnvanShow.stg",_list);
// _str_id_play and the file are written before the start call.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(player_offline.getObject()));
return "";
}
/**
 * Starts, resumes or pauses the tapped row's download, allowing only the row that holds the slot
 * to act; another row gets a toast while the slot is held.
 */
public static String  _play_pause_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
String[] _str7 = null;
String _str_sender = "";
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag ends with ",play_pause", so index 5 holds the suffix.
_str7 = Regex.Split(",",BA.ObjectToString(_lb.getTag()));
// Rebuilds the key from the five item fields, e.g. "12,1,345,Name,L,play_pause" gives
// "12,1,345,Name,L".
_str_sender = _str7[(int) (0)]+","+_str7[(int) (1)]+","+_str7[(int) (2)]+","+_str7[(int) (3)]+","+_str7[(int) (4)];
// A free slot is claimed by whichever row is tapped first.
if (_str_id_download.equals("Nemo")) { 
_str_id_download = _str_sender;
 };
if (_str_sender.equals(_str_id_download)) { 
// The idle glyph means start; any other glyph means the row is running and should pause.
if (_lb.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))))) { 
// The link is passed because tb_is_dl and ThreadInfo are keyed by it.
if (_is_download(_str7[(int) (4)])==anywheresoftware.b4a.keywords.Common.True) { 
_lb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe036))));
// Arguments map as URL = link, id = numeric field 0, saveas = onvan, id_file = id_tag, tbl = type.
_startdownload(_str7[(int) (4)],(int)(Double.parseDouble(_str7[(int) (0)])),_str7[(int) (3)],_str7[(int) (2)],_str7[(int) (1)]);
 }else {
// A row _is_download reports as finished is shown as completed, which also frees the slot.
_ariamultithreaddownload_oncompleted();
toastshow._showtoastgravity1(mostCurrent.activityBA,"\u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0627\u0645\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_lb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))));
// Pausing frees the slot and saves the latest formatted size so the row shows it after a reload.
mostCurrent._downloader.Pause(_str7[(int) (0)]);
_str_id_download = "Nemo";
_sql_download.ExecNonQuery2("UPDATE tb_dl SET file_download = ? WHERE id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_str_size_download,_str7[(int) (0)]}));
 };
 }else {
// Reached when another row holds the slot.
toastshow._showtoastgravity0(mostCurrent.activityBA,"\u062f\u0627\u0646\u0644\u0648\u062f \u0647\u0645\u0632\u0645\u0627\u0646 \u0628\u06cc\u0634 \u0627\u0632 \u06cc\u06a9 \u0641\u0627\u06cc\u0644 \u0627\u0645\u06a9\u0627\u0646\u200c\u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Creates the process-wide SQL handles and cursors once per process; _load_db opens them later.
 */
public static String  _process_globals() throws Exception{
_sql_film = new anywheresoftware.b4a.sql.SQL();
_cur_film = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql_hazf = new anywheresoftware.b4a.sql.SQL();
_sql_completed = new anywheresoftware.b4a.sql.SQL();
_sql_download = new anywheresoftware.b4a.sql.SQL();
_str_id_play = "";
_sql_is_dl = new anywheresoftware.b4a.sql.SQL();
_sql_is_dl_hazf = new anywheresoftware.b4a.sql.SQL();
_cur_is_dl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur_is_com = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql_is_com = new anywheresoftware.b4a.sql.SQL();
_sql_is_com2 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * The row count always follows _items, so the other lists must be the same length.
 */
public static int  _recycler12_getitemcount() throws Exception{
return mostCurrent._items.getSize();
}
/**
 * Fills a row created by _recycler12_oncreateviewholder with the data at this position, reaching
 * children by the index order set there, and tags each interactive child so clicks and progress
 * callbacks can find its row.
 */
public static String  _recycler12_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vholder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _v1 = null;
String[] _str = null;
anywheresoftware.b4a.objects.ImageViewWrapper _caver = null;
anywheresoftware.b4a.objects.ImageViewWrapper _poster = null;
Picasso _p = null;
Picasso _p2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
Picasso _p3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gg = null;
int[] _cols = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _more = null;
anywheresoftware.b4a.objects.LabelWrapper _poster_gr = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _cols1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_play = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_info = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_play2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_darsad = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_v1 = new anywheresoftware.b4a.objects.PanelWrapper();
// Child 0 of the holder is the row panel added in _recycler12_oncreateviewholder.
_v1.setObject((ViewGroup)(_vholder.GetView((int) (0)).getObject()));
_v1.setTag(mostCurrent._items.Get(_position));
// _str holds the five item fields here; it is reused for the title parts further down.
_str = Regex.Split(",",BA.ObjectToString(mostCurrent._items.Get(_position)));
_caver = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Child 0 of the row is the cover image and child 2 the poster; the indices follow the AddView
// order.
_caver.setObject((ImageView)(_v1.GetView((int) (0)).getObject()));
_caver.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_poster = new anywheresoftware.b4a.objects.ImageViewWrapper();
_poster.setObject((ImageView)(_v1.GetView((int) (2)).getObject()));
_poster.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
if ((_str[(int) (1)]).equals(BA.NumberToString(1))) { 
// A locally cached cover named with the kind and id_tag is used first; without it the cover URL is
// loaded with Picasso.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ImgDl/caver-films-id"+_str[(int) (2)]+".png")) { 
_caver.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ImgDl/caver-films-id"+_str[(int) (2)]+".png").getObject()));
 }else {
_p = new Picasso();
_p.Initialize(processBA);
// The image is resized to the view's current width and height before it is set.
_p.LoadUrl(BA.ObjectToString(mostCurrent._covers.Get(_position))).Resize(_caver.getWidth(),_caver.getHeight()).IntoImageView((android.widget.ImageView)(_caver.getObject()));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ImgDl/poster-films-id"+_str[(int) (2)]+".png")) { 
_poster.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ImgDl/poster-films-id"+_str[(int) (2)]+".png").getObject()));
 }else {
_p = new Picasso();
_p.Initialize(processBA);
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"holder_pic.png").getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The poster shows the bundled holder image while the remote poster loads.
_p.LoadUrl(BA.ObjectToString(mostCurrent._posters.Get(_position))).Resize(_poster.getWidth(),_poster.getHeight()).PlaceholderDrawable(_bd.getObject()).IntoImageView((android.widget.ImageView)(_poster.getObject()));
 };
 }else if(_str[(int) (1)].equals(BA.NumberToString(2))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ImgDl/caver-serials-id"+_str[(int) (2)]+".png")) { 
_caver.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ImgDl/caver-serials-id"+_str[(int) (2)]+".png").getObject()));
 }else {
_p2 = new Picasso();
_p2.Initialize(processBA);
_p2.LoadUrl(BA.ObjectToString(mostCurrent._covers.Get(_position))).Resize(_caver.getWidth(),_caver.getHeight()).IntoImageView((android.widget.ImageView)(_caver.getObject()));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ImgDl/poster-serials-id"+_str[(int) (2)]+".png")) { 
_poster.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ImgDl/poster-serials-id"+_str[(int) (2)]+".png").getObject()));
 }else {
_p3 = new Picasso();
_p3.Initialize(processBA);
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"holder_pic.png").getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_p3.LoadUrl(BA.ObjectToString(mostCurrent._posters.Get(_position))).Resize(_poster.getWidth(),_poster.getHeight()).PlaceholderDrawable(_bd.getObject()).IntoImageView((android.widget.ImageView)(_poster.getObject()));
 };
 };
// Child 1 is a full-row panel given a flat two-stop background of the same ARGB color.
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.setObject((ViewGroup)(_v1.GetView((int) (1)).getObject()));
_pp.setTag(mostCurrent._items.Get(_position));
_gg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cols = new int[(int) (2)];
_cols[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (37),(int) (37),(int) (37));
_cols[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (37),(int) (37),(int) (37));
_gg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_cols);
_pp.setBackground((android.graphics.drawable.Drawable)(_gg.getObject()));
// Title is split at "#": part 0 is the title and part 1, if present, goes to the second line.
_str = Regex.Split("#",BA.ObjectToString(mostCurrent._titles.Get(_position)));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_v1.GetView((int) (3)).getObject()));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
// The title height is measured from its text so the second line can be placed right below it.
_title.setText(BA.ObjectToCharSequence(_str[(int) (0)]));
_title.setTextSize((float) (16));
_su = new anywheresoftware.b4a.objects.StringUtils();
_title.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_title.getObject()),BA.ObjectToCharSequence(_title.getText())));
_title.setTag(mostCurrent._items.Get(_position));
_more = new anywheresoftware.b4a.objects.LabelWrapper();
_more.setObject((android.widget.TextView)(_v1.GetView((int) (4)).getObject()));
_more.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5d4))));
_more.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_more.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_more.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_more.setTextSize((float) (27));
_more.setTag(mostCurrent._items.Get(_position));
_poster_gr = new anywheresoftware.b4a.objects.LabelWrapper();
_poster_gr.setObject((android.widget.TextView)(_v1.GetView((int) (5)).getObject()));
// Tag suffixes "p_poster_Gra", "play_pause", "arlo", "lb_darsad" and "play_offline" are the ones
// the downloader callbacks and the click subs match.
_poster_gr.setTag((Object)(BA.ObjectToString(mostCurrent._items.Get(_position))+",p_poster_Gra"));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cols1 = new int[(int) (2)];
_cols1[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (37),(int) (37),(int) (37));
_cols1[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (37),(int) (37),(int) (37));
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_cols1);
_poster_gr.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_lb_play = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_play.setObject((android.widget.TextView)(_v1.GetView((int) (6)).getObject()));
_lb_play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))));
_lb_play.setTextColor(((int)0xfff13e31));
_lb_play.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_lb_play.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_play.setTextSize((float) (45));
// Every bind resets play_pause to the idle glyph; play_pause_click reads this glyph to choose
// start or pause.
_lb_play.setTag((Object)(BA.ObjectToString(mostCurrent._items.Get(_position))+",play_pause"));
_lb_info = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_info.setObject((android.widget.TextView)(_v1.GetView((int) (7)).getObject()));
_lb_info.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_info.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
_lb_info.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel-bold.ttf"));
_lb_info.setTag((Object)(BA.ObjectToString(mostCurrent._items.Get(_position))+",arlo"));
_lb_play2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_play2.setObject((android.widget.TextView)(_v1.GetView((int) (8)).getObject()));
_lb_play2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe039))));
_lb_play2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_play2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_lb_play2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_play2.setTextSize((float) (35));
// Hidden by default; shown only for completed rows or by _ariamultithreaddownload_oncompleted.
_lb_play2.setTag((Object)(BA.ObjectToString(mostCurrent._items.Get(_position))+",play_offline"));
_lb_play2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_darsad.setObject((android.widget.TextView)(_v1.GetView((int) (9)).getObject()));
_lb_darsad.setTextColor(((int)0xfff13e31));
_lb_darsad.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lb_darsad.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel-bold.ttf"));
changefontbylabelsize._setlabeltextsizemultiline(mostCurrent.activityBA,_lb_darsad,(int) (16));
_lb_darsad.setTag((Object)(BA.ObjectToString(mostCurrent._items.Get(_position))+",lb_darsad"));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_v1.GetView((int) (10)).getObject()));
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
_lb.setTag(mostCurrent._items.Get(_position));
// Child 10 is placed just under the measured title.
_lb.setTop((int) (_title.getTop()+_title.getHeight()));
_lb.setTextSize((float) (11));
// A title without "#" leaves the second line empty.
if (_str.length>1) { 
_lb.setText(BA.ObjectToCharSequence(_str[(int) (1)]));
 }else {
_lb.setText(BA.ObjectToCharSequence(""));
 };
_su = new anywheresoftware.b4a.objects.StringUtils();
_lb.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText())));
// The completed flag is the text "1" written by _ariamultithreaddownload_oncompleted.
if (mostCurrent._completed_flags.Get(_position).equals((Object)("1"))) { 
_poster_gr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb_play.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb_play2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Completed rows show only the total size.
_lb_info.setText(BA.ObjectToCharSequence(mostCurrent._file_sizes.Get(_position)));
changefontbylabelsize._setlabeltextsizemultiline(mostCurrent.activityBA,_lb_info,(int) (16));
 }else {
_poster_gr.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_play.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_play2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Other rows show the saved downloaded size over the total.
_lb_info.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._downloaded_sizes.Get(_position))+" / "+BA.ObjectToString(mostCurrent._file_sizes.Get(_position))));
changefontbylabelsize._setlabeltextsizemultiline(mostCurrent.activityBA,_lb_info,(int) (16));
 };
// The holder height matches the 29%y row built in _recycler12_oncreateviewholder.
_vholder.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA));
return "";
}
/**
 * Builds the empty views of one row; the AddView order fixes the child indices 0 to 10 that
 * _recycler12_onbindviewholder reads, so adding or reordering children here needs the same change
 * there.
 */
public static String  _recycler12_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vholder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _v1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _more = null;
anywheresoftware.b4a.objects.LabelWrapper _poster_gr = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_play = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_info = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_play2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_darsad = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_title2 = null;
_v1 = new anywheresoftware.b4a.objects.PanelWrapper();
// The row panel fills the holder: full width and 29%y tall.
_v1.Initialize(mostCurrent.activityBA,"p_grid_asli");
_vholder.AddView((android.view.View)(_v1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"img_caver");
// Index 0: cover image spanning the whole row.
_v1.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA));
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"p_grid_asli");
// Index 1: full-row panel drawn over the cover.
_v1.AddView((android.view.View)(_panel1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA));
_img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img2.Initialize(mostCurrent.activityBA,"img_poster");
// Index 2: poster on the right, left edge at 67%x, 29%x wide and 25%y tall, 2%y from the top.
_v1.AddView((android.view.View)(_img2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"Title");
// Index 3: title between the 56dip more icon and 65%x.
_v1.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_more = new anywheresoftware.b4a.objects.LabelWrapper();
_more.Initialize(mostCurrent.activityBA,"more");
// Index 4: the 56dip "more" label at the left edge; its event name routes taps to _more_click.
_v1.AddView((android.view.View)(_more.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_poster_gr = new anywheresoftware.b4a.objects.LabelWrapper();
_poster_gr.Initialize(mostCurrent.activityBA,"p_poster_Gra");
_v1.AddView((android.view.View)(_poster_gr.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_lb_play = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_play.Initialize(mostCurrent.activityBA,"play_pause");
// Indices 5 and 6: progress overlay and play_pause sit exactly over the poster, with play_pause
// taking its top 12.5%y and routing to _play_pause_click.
_v1.AddView((android.view.View)(_lb_play.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA));
_lb_info = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_info.Initialize(mostCurrent.activityBA,"lb_info");
_v1.AddView((android.view.View)(_lb_info.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_lb_play2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_play2.Initialize(mostCurrent.activityBA,"play_offline");
// Index 7 is the info label; index 8, play_offline, is a 56dip square just left of the poster and
// routes to _play_offline_click.
_v1.AddView((android.view.View)(_lb_play2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_lb_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_darsad.Initialize(mostCurrent.activityBA,"lb_darsad");
// Index 9: percent label over the lower part of the poster, from 15%y.
_v1.AddView((android.view.View)(_lb_darsad.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
_lb_title2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_title2.Initialize(mostCurrent.activityBA,"Title2");
// Index 10: second title line, which binding moves to just under the title.
_v1.AddView((android.view.View)(_lb_title2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
return "";
}
}
