/*
 * Shows one live TV channel: a close button, an image strip that opens the live player when
 * tapped, and a two-page pager whose page 0 holds the channel description and page 1 its broadcast
 * schedule. The channel comes from the list file LiveTVList.stg, where index 0 feeds the film
 * request, 1 the title, 2 the category id and 3 the channel id. _activity_create builds the views
 * and sends the film and time requests. The time reply fills _str_time and then sends the schedule
 * request. That reply becomes parallel row lists read by the Recycler1 handlers.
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
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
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
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.sylavio.activity.StartActivity2;
import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.objects.TabLayoutWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import de.donmanfred.MaterialCircleProgressWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

public class show_live_tv extends Activity implements B4AActivity{
	/**
	 * The instance currently on screen. onCreate and onResume set it and onPause clears it. The
	 * static subs below reach every view through it, so they work only while some instance is
	 * current.
	 */
	public static show_live_tv mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it, so the
	 * first-layout work runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; it is passed as the firsttime
	 * argument and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by later instances; it raises the
	 * events that reach the static subs.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to the layout, created in afterFirstLayout. It stays null until then,
	 * which lets onResume tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into menu entries by onCreateOptionsMenu. It stays null
     * when no item was added, and then no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and keep a single instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Request URLs set by _process_globals. _load_film and _load_time may overwrite _url_films and
     * _url_time with their second variants for the rest of the process.
     */
    public static String _url_films = "";
    public static String _url_films2 = "";
    public static String _url_epg = "";
    public static String _url_time = "";
    public static String _url_time2 = "";
    /**
     * Set from the film reply, so with several items the last item's values remain. Being public
     * static, they stay readable by other code after this screen opens the player.
     */
    public static String _str_link = "";
    public static String _str_link_img = "";
    public static String _str_tv_or_radio = "";
    /**
     * Server time of day from the time reply. It is compared through DateTime.TimeParse with
     * schedule start times to find the program on air, and is empty until that reply arrives.
     */
    public static String _str_time = "";
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // The first creation in the process builds processBA, loads the event subs and records the
        // screen density. Later creations skip this and reuse it.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "", "com.garbelio.papion.show_live_tv");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A previous instance still held after pausing without finishing is closed here,
			// unless it is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (show_live_tv).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume, so events
        // raised meanwhile do not treat it as running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the previous instance's activity BA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is posted here 5 ms later.
        // Otherwise wl is left to the helper it was handed to.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on BA.handler every 5 ms until the layout has a nonzero width. It then fixes the
	 * measured width and height into the layout params, so later percentage sizes use real
	 * dimensions, and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Returning here ends the polling once layout work is done or once no instance is
			// current, for example after onPause.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters. The activity BA and wrapper come first, then process globals, then
	 * initializeGlobals, whose _globals creates the view wrappers that activity_create calls
	 * Initialize on. Only after that are activity_create and activity_resume raised.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "com.garbelio.papion.show_live_tv");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL once per process and CREATE for each instance, and
        // the wrapper is rebuilt for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);					
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.papion.show_live_tv", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // initializeProcessGlobals runs through main_2. initializeGlobals raises the globals event
        // handled by _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (show_live_tv) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs event code; if another instance became
		// current meanwhile, this one skips the resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (show_live_tv) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up, so menu items added
        // during activity_create are shown. Failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	 @Override
	 public void addMenuItem(B4AMenuItem item) {
	        // The list is created on the first add, so menuItems stays null while no item has been
	        // registered.
	        if (menuItems == null)
	            menuItems = new ArrayList<B4AMenuItem>();
	        menuItems.add(item);
	    }
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
         boolean result = true; 

	       super.onCreateOptionsMenu(menu);
           try {
             // The action bar home button is enabled only when an activity_actionbarhomeclick sub
             // exists. It is found by reflection, and errors are printed and ignored.
             if (processBA.subExists("activity_actionbarhomeclick")) {
                 Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
         				    getClass().getMethod("getActionBar").invoke(this), true);
             }
           } catch (Exception e) {
        	   e.printStackTrace();
           }
         // A hook returning true takes over the menu, and the registered items are not added.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;     

	        // Returning false with no registered items leaves the menu hidden.
	        if (menuItems == null)
	           return false;
	        for (B4AMenuItem bmi : menuItems) {
	            MenuItem mi = menu.add(bmi.title);
	            if (bmi.drawable != null)
                    mi.setIcon(bmi.drawable);
                if (Build.VERSION.SDK_INT >= 11) {
						try {
                        if (bmi.addToBar) {
									// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only
									// to items marked addToBar.
									MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
                            
				}
                // The event name is lowercased with BA.cul, so a click raises <name>_click in the
                // lowercase form the subs are stored under.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	        }
            
	 return result;
	 }   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is turned into the activity_actionbarhomeclick event and consumed; other
    // items go to the default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as sender and reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, the kind of value Common.StartActivity takes, as _p_live_click
     * does with player_live_tv.getObject().
     */
    public static Class<?> getObject() {
		return show_live_tv.class;
	}
	/**
	 * Cached results of subExists for the key subs; they are null until the first key event looks
	 * them up.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up the back key is handled after a post to the handler and reported as
            // consumed at once. runDirectly later decides whether the activity finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK&& Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
			else {
				// Other keys are raised synchronously and consumed only if the keypress sub
				// returns true or nothing.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
				    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on the
		 * back key finishes the activity; on other keys it lets the system handle them.
		 * _activity_keypress here returns false, so back ends in finish().
		 */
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Consumed when activity_keyup returns true or nothing; a false result passes the key
			// to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
			    return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see it and not the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout never ran, so there is nothing to pause; a
        // non-current instance is skipped as well.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause, and the event receives whether
		// the activity is finishing as UserClosed.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (show_live_tv) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops WaitForLayout and ResumeMessage from acting on this instance.
        mostCurrent = null;

        // A paused but unfinished instance is remembered so a new instance's onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Nothing is left to finish once the activity is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted and runs after onResume has returned, not inside it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. When run, it acts only if that activity is still mostCurrent: it
     * unpauses processBA and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (show_live_tv) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The full result goes to processBA. The onactivityresult hook gets only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event per permission. A grant result of 0 is
    // PackageManager.PERMISSION_GRANTED and becomes true; any other value becomes false.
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
 * Calls initializeProcessGlobals of the main_2 class in this package by reflection. Any failure,
 * including a missing class, is rethrown unchecked and stops the creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Instance fields for the view wrappers, requests and row lists. _globals replaces them with new
 * objects on each creation, so nothing carries over from an earlier instance.
 */
public Common __c = null;
public PanelWrapper _headerpanel = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
public AHPageContainer _pagecontainer = null;
public TabLayoutWrapper _tablayout = null;
public AHViewPager _viewpager = null;
public PanelWrapper _p_asli_grid1 = null;
public PanelWrapper _p_asli_grid2 = null;
public PanelWrapper _p_live = null;
public ScrollViewWrapper _sv_jadval = null;
public LabelWrapper _lb_onvan_jadval = null;
public ImageViewWrapper _img_jadval = null;
public LabelWrapper _lb_icon_play = null;
/**
 * Three request objects, for film details, the schedule and the server time. Each has its own
 * builder and manager, so their replies and cancellations are separate.
 */
public Retrofit _job_films1 = null;
public Amir_RetrofitManager _retrofitmanager = null;
public Builder _basebuilder = null;
public MaterialCircleProgressWrapper _ref_view = null;
public Retrofit _job_epg = null;
public Amir_RetrofitManager _manager_epg = null;
public Builder _builder_epg = null;
public Retrofit _job_time = null;
public Amir_RetrofitManager _manager_time = null;
public Builder _builder_time = null;
public MaterialCircleProgressWrapper _ref_view_epg = null;
public Amir_RecyclerView _recycler1 = null;
/**
 * Raw schedule data in reply order, one entry per program; start times may repeat, and the two
 * lists share indexes.
 */
public List _datetime_epg = null;
public List _name_epg = null;
/**
 * Row lists for Recycler1, one entry per distinct start time: start time, duration, name, and the
 * next start time. A position means the same row in every list, so they must grow together.
 */
public List _datetime_epg_asli = null;
public List _dateend_epg_asli = null;
public List _name_epg_asli = null;
public List _list_time_baed = null;
/**
 * Card backgrounds for schedule rows: _dr_p_epg for ordinary rows and _dr_p_epg2 for the program
 * on air.
 */
public ColorDrawable _dr_p_epg = null;
public ColorDrawable _dr_p_epg2 = null;
public StartActivity2 _startactivity2 = null;
public com.garbelio.papion.main_2 _main_2 = null;
public com.garbelio.papion.menu _menu = null;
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
 * Runs after _globals has created the wrappers. It styles the drawables, empties the row lists,
 * and lays out the close label, the tab strip and pager and both spinners. It then creates the
 * three requests and sends the film and time requests.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
List _livetvlist = null;
// Initialize2 takes fill colour, corner radius, border width and border colour: 5 dip corners and
// a 2 dip light grey border, white for ordinary rows and 0xffffb84a for the row on air.
mostCurrent._dr_p_epg.Initialize2(Colors.White,Common.DipToCurrent(5),Common.DipToCurrent(2),Colors.LightGray);
mostCurrent._dr_p_epg2.Initialize2(0xffffb84a,Common.DipToCurrent(5),Common.DipToCurrent(2),Colors.LightGray);
mostCurrent._datetime_epg.Initialize();
mostCurrent._name_epg.Initialize();
mostCurrent._datetime_epg_asli.Initialize();
mostCurrent._dateend_epg_asli.Initialize();
mostCurrent._name_epg_asli.Initialize();
mostCurrent._list_time_baed.Initialize();
mostCurrent._headerpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._headerpanel.setColor(Colors.RGB(24,24,24));
// The header panel spans the full width at 56 dip high but is hidden at once, which also hides the
// title label added to it below.
mostCurrent._activity.AddView(mostCurrent._headerpanel.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._activity.setColor(Colors.RGB(37,37,37));
mostCurrent._headerpanel.setVisible(false);
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// A 56 dip square at the top right. For example, on a 1080 px wide screen at density 3, its left
// edge is 1080 - 168 = 912 px.
mostCurrent._activity.AddView(mostCurrent._lb_close.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(56),0,Common.DipToCurrent(56),Common.DipToCurrent(56));
// The character 0xE5C8 is drawn with the Material Icons typeface as the close glyph.
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5c8))));
mostCurrent._lb_close.setTextColor(Colors.White);
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setTextSize(27.0F);
// data of the selected channel, saved by the previous screen
_livetvlist = new List();
_livetvlist.Initialize();
// ReadList replaces the empty list just made. A missing file makes it throw, and nothing here
// catches that.
_livetvlist = File.ReadList(File.getDirInternal(),"LiveTVList.stg");
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
mostCurrent._headerpanel.AddView(mostCurrent._lb_onvan.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(56),Common.DipToCurrent(46));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence(_livetvlist.Get(1)));
mostCurrent._lb_onvan.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
mostCurrent._lb_onvan.setTextColor(Colors.White);
mostCurrent._lb_onvan.setTextSize(16.0F);
mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._viewpager.Initialize(mostCurrent.activityBA,"");
// The tab strip sits at 30%y with height 56 dip, and the pager starts right under it and fills the
// rest. On a 2000 px tall screen at density 3, the tabs span 600 to 768 px and the pager 768 to
// 2000 px.
mostCurrent._activity.AddView(mostCurrent._viewpager.getObject(),0,Common.PerYToCurrent(30.0F,mostCurrent.activityBA)+Common.DipToCurrent(56),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(70.0F,mostCurrent.activityBA)-Common.DipToCurrent(56));
mostCurrent._tablayout.Initialize(mostCurrent.activityBA,"TabLayout");
mostCurrent._activity.AddView(mostCurrent._tablayout.getObject(),0,Common.PerYToCurrent(30.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._pagecontainer.Initialize(mostCurrent.activityBA);
mostCurrent._viewpager.setPageContainer(mostCurrent._pagecontainer);
// A limit of 2 keeps both pages alive while the other one is shown, so their views are not torn
// down.
mostCurrent._viewpager.setOffscreenPageLimit(2);
mostCurrent._tablayout.setTabGravity(0);
mostCurrent._tablayout.setTabMode(1);
mostCurrent._tablayout.setTabIndicatorColor(0xfffbc502);
mostCurrent._tablayout.SetTabTextColors(Colors.White,0xfffbc502);
mostCurrent._tablayout.SetViewPager(mostCurrent._viewpager.getObject());
mostCurrent._tablayout.setTabIndicatorHeight(Common.DipToCurrent(1));
mostCurrent._p_asli_grid1.Initialize(mostCurrent.activityBA,"p_asli_grid1");
// Page 0 (description) gets an empty title and page 1 (schedule) a titled tab. GotoPage then opens
// the schedule page without animation.
mostCurrent._pagecontainer.AddPageAt(mostCurrent._p_asli_grid1.getObject(),"",0);
mostCurrent._p_asli_grid2.Initialize(mostCurrent.activityBA,"p_asli_grid2");
mostCurrent._pagecontainer.AddPageAt(mostCurrent._p_asli_grid2.getObject(),"\u200c\u062c\u062f\u0648\u0644 \u067e\u062e\u0634",1);
mostCurrent._viewpager.GotoPage(1,false);
// The main spinner sits centred 66 dip from the top until the film reply or its error hides it.
mostCurrent._ref_view.Initialize(processBA,"ref_view");
mostCurrent._activity.AddView(mostCurrent._ref_view.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(28),Common.DipToCurrent(66),Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._ref_view.setColors(new int[]{0xfffbc502});
mostCurrent._ref_view.setCircleBackgroundEnabled(true);
mostCurrent._ref_view.setProgressStrokeWidth(Common.DipToCurrent(2));
mostCurrent._ref_view.setShowArrow(true);
mostCurrent._ref_view.setArrowHeight(Common.DipToCurrent(5));
mostCurrent._ref_view.setArrowWidth(Common.DipToCurrent(10));
mostCurrent._ref_view.BringToFront();
// The schedule spinner lives inside page 1 at 20%y. The schedule reply handlers and
// _job_time_onerror hide it.
mostCurrent._ref_view_epg.Initialize(processBA,"ref_view_epg");
mostCurrent._p_asli_grid2.AddView(mostCurrent._ref_view_epg.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(28),Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._ref_view_epg.setColors(new int[]{0xfffbc502});
mostCurrent._ref_view_epg.setCircleBackgroundEnabled(true);
mostCurrent._ref_view_epg.setProgressStrokeWidth(Common.DipToCurrent(2));
mostCurrent._ref_view_epg.setShowArrow(true);
mostCurrent._ref_view_epg.setArrowHeight(Common.DipToCurrent(5));
mostCurrent._ref_view_epg.setArrowWidth(Common.DipToCurrent(10));
mostCurrent._ref_view_epg.BringToFront();
// Each builder is set to the same base URL with a manager. GetRetrofitManager then hands each job
// its own manager, and only _retrofitmanager is cancelled when the screen closes.
mostCurrent._basebuilder.Initialize(processBA).baseUrl("https://vod-service.example").WithManager();
mostCurrent._job_films1.Initialize(processBA,mostCurrent._basebuilder);
mostCurrent._retrofitmanager = mostCurrent._job_films1.getUtils().GetRetrofitManager(mostCurrent._job_films1);
mostCurrent._builder_epg.Initialize(processBA).baseUrl("https://vod-service.example").WithManager();
mostCurrent._job_epg.Initialize(processBA,mostCurrent._builder_epg);
mostCurrent._manager_epg = mostCurrent._job_epg.getUtils().GetRetrofitManager(mostCurrent._job_epg);
mostCurrent._builder_time.Initialize(processBA).baseUrl("https://vod-service.example").WithManager();
mostCurrent._job_time.Initialize(processBA,mostCurrent._builder_time);
mostCurrent._manager_time = mostCurrent._job_time.getUtils().GetRetrofitManager(mostCurrent._job_time);
// The film and time requests run side by side. The schedule request is sent later from
// _job_time_onnext, because rows are marked against _str_time.
_load_film();
_load_time();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the screen and cancels the film job's pending requests. The false result tells
// HandleKeyDelayed the key was not consumed.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
mostCurrent._retrofitmanager.CancelAll(processBA);
 };
return false;
}
/**
 * Pause and resume need no work here; requests in flight keep running.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
// formats a duration given in milliseconds as minutes and seconds
public static String  _formatduration(String _str) throws Exception{
int _totalseconds = 0;
int _minutes = 0;
int _seconds = 0;
// An empty value, as stored for the last schedule row, is returned unchanged and shows as an empty
// label.
if ((_str).equals("")) { 
if (true) return _str;};
// Example: "5400000" gives 5400 seconds, so 90 minutes and 0 seconds, and the seconds==0 branch
// returns "90". "125000" gives 2 minutes and 5 seconds and takes the last branch. Text that is not
// a number makes parseDouble throw.
_totalseconds = (int) (Common.Round(Double.parseDouble(_str)/1000.0));
_minutes = (int) (Common.Floor(_totalseconds/60.0));
_seconds = _totalseconds%60;
// Below one minute only the seconds are returned, and at whole minutes only the minutes, with no
// unit text in either case.
if (_minutes==0) { 
if (true) return Common.NumberFormat(_seconds,1,0)+"";
 }else if(_seconds==0) { 
if (true) return Common.NumberFormat(_minutes,1,0)+"";
 }else {
if (true) return Common.NumberFormat(_minutes,1,0)+" \u062f\u0642\u06cc\u0642\u0647 \u0648 "+Common.NumberFormat(_seconds,1,0)+"";
 };
return "";
}
public static String  _replacewithdigits(String _input) throws Exception{
return _input.replace("", "0").replace("", "1").replace("", "2").replace("", "3")
        .replace("", "4").replace("", "5").replace("", "6").replace("", "7")
        .replace("", "8").replace("", "9");
}
/**
 * New, uninitialised wrappers for this instance; activity_create and the reply handlers initialise
 * them. _str_time is cleared, so no row is marked on air until a new time reply arrives.
 */
public static String  _globals() throws Exception{
mostCurrent._headerpanel = new PanelWrapper();
mostCurrent._lb_onvan = new LabelWrapper();
mostCurrent._lb_close = new LabelWrapper();
mostCurrent._pagecontainer = new AHPageContainer();
mostCurrent._tablayout = new TabLayoutWrapper();
mostCurrent._viewpager = new AHViewPager();
mostCurrent._p_asli_grid1 = new PanelWrapper();
mostCurrent._p_asli_grid2 = new PanelWrapper();
mostCurrent._p_live = new PanelWrapper();
mostCurrent._sv_jadval = new ScrollViewWrapper();
mostCurrent._lb_onvan_jadval = new LabelWrapper();
mostCurrent._img_jadval = new ImageViewWrapper();
mostCurrent._lb_icon_play = new LabelWrapper();
mostCurrent._job_films1 = new Retrofit();
mostCurrent._retrofitmanager = new Amir_RetrofitManager();
mostCurrent._basebuilder = new Builder();
mostCurrent._ref_view = new MaterialCircleProgressWrapper();
mostCurrent._job_epg = new Retrofit();
mostCurrent._manager_epg = new Amir_RetrofitManager();
mostCurrent._builder_epg = new Builder();
mostCurrent._job_time = new Retrofit();
mostCurrent._manager_time = new Amir_RetrofitManager();
mostCurrent._builder_time = new Builder();
mostCurrent._ref_view_epg = new MaterialCircleProgressWrapper();
mostCurrent._recycler1 = new Amir_RecyclerView();
mostCurrent._datetime_epg = new List();
mostCurrent._name_epg = new List();
mostCurrent._datetime_epg_asli = new List();
mostCurrent._dateend_epg_asli = new List();
mostCurrent._name_epg_asli = new List();
mostCurrent._list_time_baed = new List();
mostCurrent._dr_p_epg = new ColorDrawable();
mostCurrent._dr_p_epg2 = new ColorDrawable();
_str_time = "";
return "";
}
/**
 * Parses an object reply with settings, updateConfig and nested categories, channels and programs.
 * Settings and update fields go into locals, so the last entry's values remain. Programs are kept
 * when the stored category and channel ids match, then rows are built as in _job_epg_onnext. Here
 * the row name is taken by row index and the duration is stored as a number. Errors show a toast.
 */
public static String  _job_epg_1(Amir_ResponseBody _response) throws Exception{
List _livetvlist = null;
JSONParser _parser = null;
Map _root = null;
List _lst = null;
Map _mp = null;
String _language = "";
String _font = "";
List _lst_update = null;
Map _mp_update = null;
String _lastversionname = "";
String _downloadlink = "";
List _listcategory = null;
Map _mp_categories = null;
int _categoryorderid = 0;
String _categoryname = "";
String _categoryid = "";
List _channels = null;
Map _mp_channels = null;
int _channelorderid = 0;
String _image = "";
String _description = "";
String _currentprogram = "";
String _channelname = "";
String _channelid = "";
String _vfile = "";
List _programs = null;
Map _mp_program = null;
List _uniquetimes = null;
ImageViewWrapper _noimage = null;
LabelWrapper _nolabel = null;
int _time_baed = 0;
try {
_time_baed = 0;
_livetvlist = new List();
_livetvlist.Initialize();
_livetvlist = File.ReadList(File.getDirInternal(),"LiveTVList.stg");
_parser = new JSONParser();
_parser.Initialize(_response.getString());
_root = _parser.NextObject();
_lst = new List();
_lst.setObject((java.util.List)(_root.Get("settings")));
_mp = new Map();
{
final int limit1 = _lst.getSize();
for (int _i = 0; _i < limit1; _i++) {
_mp.setObject((Map.MyMap)(_lst.Get(_i)));
_language = BA.ObjectToString(_mp.Get("Language"));
_font = BA.ObjectToString(_mp.Get("font"));
 }
};
_lst_update = new List();
_lst_update.setObject((java.util.List)(_root.Get("updateConfig")));
_mp_update = new Map();
{
final int limit2 = _lst_update.getSize();
for (int _u = 0; _u < limit2; _u++) {
_mp_update.setObject((Map.MyMap)(_lst_update.Get(_u)));
_lastversionname = BA.ObjectToString(_mp_update.Get("lastVersionName"));
_downloadlink = BA.ObjectToString(_mp_update.Get("downloadLink"));
 }
};
_listcategory = new List();
_listcategory.setObject((java.util.List)(_root.Get("categories")));
_mp_categories = new Map();
{
final int limit3 = _listcategory.getSize();
for (int _j = 0; _j < limit3; _j++) {
_mp_categories.setObject((Map.MyMap)(_listcategory.Get(_j)));
_categoryorderid = (int) (BA.ObjectToNumber(_mp_categories.Get("categoryOrderId")));
_categoryname = BA.ObjectToString(_mp_categories.Get("categoryName"));
_categoryid = BA.ObjectToString(_mp_categories.Get("categoryId"));
_channels = new List();
_channels.setObject((java.util.List)(_mp_categories.Get("channels")));
if ((_categoryid).equals(BA.NumberToString(32))) { 
 };
if ((_categoryid).equals(BA.NumberToString(129))) { 
 };
if ((_categoryid).equals(BA.NumberToString(224))) { 
 };
_mp_channels = new Map();
{
final int limit4 = _channels.getSize();
for (int _k = 0; _k < limit4; _k++) {
_mp_channels.setObject((Map.MyMap)(_channels.Get(_k)));
_channelorderid = (int) (BA.ObjectToNumber(_mp_channels.Get("channelOrderId")));
_image = BA.ObjectToString(_mp_channels.Get("image"));
_description = BA.ObjectToString(_mp_channels.Get("description"));
_currentprogram = BA.ObjectToString(_mp_channels.Get("CurrentProgram"));
_channelname = BA.ObjectToString(_mp_channels.Get("channelName"));
_channelid = BA.ObjectToString(_mp_channels.Get("channelId"));
_vfile = BA.ObjectToString(_mp_channels.Get("vfile"));
_programs = new List();
_programs.setObject((java.util.List)(_mp_channels.Get("")));
_mp_program = new Map();
{
final int limit5 = _programs.getSize();
for (int _l = 0; _l < limit5; _l++) {
_mp_program.setObject((Map.MyMap)(_programs.Get(_l)));
// keep only the programs of the selected category and channel
if ((_livetvlist.Get(2)).equals(_categoryid) && (_livetvlist.Get(3)).equals(_channelid)) { 
mostCurrent._datetime_epg.Add(_mp_program.Get("dateTime"));
mostCurrent._name_epg.Add(_mp_program.Get("name"));
 };
 }
};
 }
};
 }
};
// Distinct start times in first-seen order; the rows below are built from these.
_uniquetimes = _removeduplicates(mostCurrent._datetime_epg);
// No matching program leaves page 1 with a placeholder image and message in place of the list.
if (mostCurrent._datetime_epg.getSize()==0) { 
_noimage = new ImageViewWrapper();
_nolabel = new LabelWrapper();
_noimage.Initialize(mostCurrent.activityBA,"");
_noimage.setGravity(Gravity.FILL);
_noimage.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"no_watch.png").getObject());
mostCurrent._p_asli_grid2.AddView(_noimage.getObject(),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA));
_nolabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli_grid2.AddView(_nolabel.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA)+Common.PerXToCurrent(20.0F,mostCurrent.activityBA)+Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.PerYToCurrent(40.0F,mostCurrent.activityBA));
_nolabel.setText(BA.ObjectToCharSequence("\u062c\u062f\u0648\u0644 \u067e\u062e\u0634\u06cc \u0641\u0639\u0644\u0627 \u062f\u0631\u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"));
_nolabel.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
_nolabel.setTextColor(Colors.White);
_nolabel.setTextSize(16.0F);
_nolabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_nolabel.setHeight(new StringUtils().MeasureMultilineTextHeight(_nolabel.getObject(),BA.ObjectToCharSequence(_nolabel.getText())));
 }else {
{
// Goes through every distinct start time, and the row index is the index into _uniquetimes.
final int limit6 = _uniquetimes.getSize()-1;
for (int _l1 = 0; _l1 <= limit6; _l1++) {
String[] _parts = Regex.Split(" ",BA.ObjectToString(_uniquetimes.Get(_l1)));
String _time_end;
// The last row has no following start, so its next time stays empty.
if (_l1==_uniquetimes.getSize()-1) { 
_time_end = "";
 }else {
_time_end = Regex.Split(" ",BA.ObjectToString(_uniquetimes.Get(_l1+1)))[1];
 };
long _duration = DateTime.TimeParse(_time_end)-DateTime.TimeParse(_parts[1]);
mostCurrent._name_epg_asli.Add(mostCurrent._name_epg.Get(_l1));
mostCurrent._datetime_epg_asli.Add(_parts[1]);
mostCurrent._dateend_epg_asli.Add(_duration);
mostCurrent._list_time_baed.Add(_time_end);
// remember the program that is on air now
if (DateTime.TimeParse(_str_time)>=DateTime.TimeParse(_parts[1])) { 
if (DateTime.TimeParse(_str_time)<DateTime.TimeParse(_time_end)) { 
_time_baed = _l1;
 };
 };
 }
};
// The list is built after the row lists are complete. DefaultAdapter raises the Recycler1 events
// that read them by position.
mostCurrent._recycler1.Initializer(mostCurrent.activityBA,"Recycler1").ListView().Vertical().Build();
mostCurrent._p_asli_grid2.AddView(mostCurrent._recycler1.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(70.0F,mostCurrent.activityBA)-Common.DipToCurrent(56));
mostCurrent._recycler1.setAdapter((RecyclerView.Adapter) mostCurrent._recycler1.DefaultAdapter().getObject());
// Scrolls to the row just before the one found on air.
mostCurrent._recycler1.ScrollToPosition(_time_baed-1);
 };
mostCurrent._ref_view_epg.SetVisibleAnimated(1000,false);
} 
       catch (Exception e200) {
			// Any parsing failure is logged, a toast is shown and the spinner is hidden; rows
			// built before the failure stay in the lists.
			processBA.setLastException(e200);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._toastshow._showtoastgravity3(mostCurrent.activityBA,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",false);
mostCurrent._ref_view_epg.SetVisibleAnimated(1000,false);
 };
return "";
}
/**
 * A failed schedule request is logged, a toast is shown and the spinner is hidden; page 1 stays
 * empty.
 */
public static String  _job_epg_onerror(String _errormessage,int _statuscode) throws Exception{
Common.LogImpl("",_errormessage,0);
mostCurrent._toastshow._showtoastgravity3(mostCurrent.activityBA,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",false);
mostCurrent._ref_view_epg.SetVisibleAnimated(1000,false);
return "";
}
/**
 * Expects a JSON array of objects with dateTime and name. It appends them to the raw lists, turns
 * the distinct start times into rows, marks the program on air, and shows the list or a
 * placeholder. Any failure is logged and the placeholder is shown on page 1.
 */
public static String  _job_epg_onnext(Amir_ResponseBody _response) throws Exception{
JSONParser _parser = null;
BA.IterableList _lst = null;
Map _mp = null;
List _uniquetimes = null;
ImageViewWrapper _noimage = null;
LabelWrapper _nolabel = null;
int _time_baed = 0;
try {
_parser = new JSONParser();
_parser.Initialize(_response.getString());
_lst = _parser.NextArray();
_mp = new Map();
{
final int limit7 = _lst.getSize();
for (int _i = 0; _i < limit7; _i++) {
_mp.setObject((Map.MyMap)(_lst.Get(_i)));
mostCurrent._datetime_epg.Add(_mp.Get("dateTime"));
mostCurrent._name_epg.Add(_mp.Get("name"));
 }
};
_uniquetimes = _removeduplicates(mostCurrent._datetime_epg);
if (mostCurrent._datetime_epg.getSize()==0) { 
_noimage = new ImageViewWrapper();
_nolabel = new LabelWrapper();
_noimage.Initialize(mostCurrent.activityBA,"");
_noimage.setGravity(Gravity.FILL);
_noimage.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"no_watch.png").getObject());
mostCurrent._p_asli_grid2.AddView(_noimage.getObject(),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA));
_nolabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli_grid2.AddView(_nolabel.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA)+Common.PerXToCurrent(20.0F,mostCurrent.activityBA)+Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.PerYToCurrent(40.0F,mostCurrent.activityBA));
_nolabel.setText(BA.ObjectToCharSequence("\u062c\u062f\u0648\u0644 \u067e\u062e\u0634\u06cc \u0641\u0639\u0644\u0627 \u062f\u0631\u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"));
_nolabel.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
_nolabel.setTextColor(Colors.White);
_nolabel.setTextSize(16.0F);
_nolabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_nolabel.setHeight(new StringUtils().MeasureMultilineTextHeight(_nolabel.getObject(),BA.ObjectToCharSequence(_nolabel.getText())));
 }else {
// With no start time before _str_time, row 0 stays selected for the scroll.
_time_baed = 0;
{
final int limit62 = _uniquetimes.getSize()-1;
for (int _l = 0; _l <= limit62; _l++) {
// Each start value is split at spaces, and the second piece, the time of day, is what
// DateTime.TimeParse reads.
String[] _parts = Regex.Split(" ",BA.ObjectToString(_uniquetimes.Get(_l)));
String _nextstart = "";
String _time_end;
// the last program has no following start time, so its duration stays empty
if (_l==_uniquetimes.getSize()-1) { 
_time_end = "";
 }else {
_nextstart = Regex.Split(" ",BA.ObjectToString(_uniquetimes.Get(_l+1)))[1];
// The duration is the difference of two TimeParse results in milliseconds. For starts "10:00:00"
// and "11:30:00" it is 5400000, which _formatduration later shows as 90.
_time_end = BA.NumberToString(DateTime.TimeParse(_nextstart)-DateTime.TimeParse(_parts[1]));
 };
// the name of the first program given at this start time, as the times are de-duplicated
mostCurrent._name_epg_asli.Add(mostCurrent._name_epg.Get(mostCurrent._datetime_epg.IndexOf(_uniquetimes.Get(_l))));
mostCurrent._datetime_epg_asli.Add(_parts[1]);
mostCurrent._dateend_epg_asli.Add(_time_end);
// The next start, empty on the last row, is what _recycler1_onbindviewholder compares with
// _str_time to highlight rows.
mostCurrent._list_time_baed.Add(_nextstart);
// remember the program that is on air now
if (DateTime.TimeParse(_str_time)>=DateTime.TimeParse(_parts[1])) { 
// The program on air is the one whose start is not after _str_time and whose next start is later,
// or the last row once its start has passed. With rows at 10:00 and 11:30, a time of 10:45 selects
// row 0 and 12:00 selects row 1.
if (_nextstart.equals("") || DateTime.TimeParse(_str_time)<DateTime.TimeParse(_nextstart)) { 
_time_baed = _l;
 };
 };
 }
};
// The list view is added over page 1, with the same height as the pager.
mostCurrent._recycler1.Initializer(mostCurrent.activityBA,"Recycler1").ListView().Vertical().Build();
mostCurrent._p_asli_grid2.AddView(mostCurrent._recycler1.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(70.0F,mostCurrent.activityBA)-Common.DipToCurrent(56));
mostCurrent._recycler1.setAdapter((RecyclerView.Adapter) mostCurrent._recycler1.DefaultAdapter().getObject());
mostCurrent._recycler1.ScrollToPosition(_time_baed-1);
 };
mostCurrent._ref_view_epg.SetVisibleAnimated(1000,false);
} 
       catch (Exception e127) {
			processBA.setLastException(e127);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._ref_view_epg.SetVisibleAnimated(1000,false);
_noimage = new ImageViewWrapper();
_nolabel = new LabelWrapper();
_noimage.Initialize(mostCurrent.activityBA,"");
_noimage.setGravity(Gravity.FILL);
_noimage.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"no_watch.png").getObject());
mostCurrent._p_asli_grid2.AddView(_noimage.getObject(),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA));
_nolabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli_grid2.AddView(_nolabel.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA)+Common.PerXToCurrent(20.0F,mostCurrent.activityBA)+Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.PerYToCurrent(40.0F,mostCurrent.activityBA));
_nolabel.setText(BA.ObjectToCharSequence("\u062c\u062f\u0648\u0644 \u067e\u062e\u0634\u06cc \u0641\u0639\u0644\u0627 \u062f\u0631\u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"));
_nolabel.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
_nolabel.setTextColor(Colors.White);
_nolabel.setTextSize(16.0F);
_nolabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_nolabel.setHeight(new StringUtils().MeasureMultilineTextHeight(_nolabel.getObject(),BA.ObjectToCharSequence(_nolabel.getText())));
 }
;
return "";
}
/**
 * A failed film request is logged, a toast is shown and the main spinner is hidden; page 0 and the
 * image strip stay empty.
 */
public static String  _job_films1_onerror(String _errormessage,int _statuscode) throws Exception{
Common.LogImpl("",_errormessage,0);
mostCurrent._toastshow._showtoastgravity3(mostCurrent.activityBA,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",false);
mostCurrent._ref_view.SetVisibleAnimated(1000,false);
return "";
}
/**
 * Expects a JSON array of channel items. For each item it stores the stream fields, builds the
 * clickable image strip with a play glyph, and fills page 0 with the description or a placeholder.
 * It then adds the close label again on top. Several items rebuild the same views, so the last
 * item's values remain.
 */
public static String  _job_films1_onnext(Amir_ResponseBody _response) throws Exception{
JSONParser _parser = null;
BA.IterableList _lst = null;
Map _sp = null;
String _title = "";
String _mainimg = "";
String _introduction = "";
String _livelink = "";
Reflection _ref = null;
Picasso _picasso = null;
ImageViewWrapper _noimage = null;
LabelWrapper _nolabel = null;
try {
_parser = new JSONParser();
_parser.Initialize(_response.getString());
_lst = _parser.NextArray();
_sp = new Map();
{
final int limit7 = _lst.getSize();
for (int _i = 0; _i < limit7; _i++) {
_sp.setObject((Map.MyMap)(_lst.Get(_i)));
_title = BA.ObjectToString(_sp.Get(""));
_mainimg = BA.ObjectToString(_sp.Get("MainImg"));
_introduction = BA.ObjectToString(_sp.Get("Introduction"));
_livelink = BA.ObjectToString(_sp.Get("LiveLink"));
_str_tv_or_radio = BA.ObjectToString(_sp.Get("tv_or_radio"));
_str_link_img = _mainimg;
_str_link = _livelink;
// The strip covers the top 30%y, ending where the tab strip begins. Its event name makes a tap run
// _p_live_click.
mostCurrent._p_live.Initialize(mostCurrent.activityBA,"p_live");
mostCurrent._activity.AddView(mostCurrent._p_live.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA));
mostCurrent._p_live.setTag(_title);
mostCurrent._img_jadval.Initialize(mostCurrent.activityBA,"img_jadval");
mostCurrent._img_jadval.setGravity(Gravity.FILL);
mostCurrent._p_live.AddView(mostCurrent._img_jadval.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA));
_picasso = new Picasso();
_picasso.Initialize(processBA);
// Picasso loads the main image resized to the image view's size and places it into that view.
_picasso.LoadUrl(_mainimg).Resize(mostCurrent._img_jadval.getWidth(),mostCurrent._img_jadval.getHeight()).IntoImageView(mostCurrent._img_jadval.getObject());
mostCurrent._lb_icon_play.Initialize(mostCurrent.activityBA,"lb_icon_play");
mostCurrent._p_live.AddView(mostCurrent._lb_icon_play.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA));
// The character 0xE039 is drawn with Material Icons at size 100, centred over the whole strip.
mostCurrent._lb_icon_play.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe039))));
mostCurrent._lb_icon_play.setTextColor(Colors.White);
mostCurrent._lb_icon_play.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_icon_play.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_icon_play.setTextSize(100.0F);
// The scroll panel starts 1000%y tall and is resized below to fit its content.
mostCurrent._sv_jadval.Initialize2(mostCurrent.activityBA,Common.PerYToCurrent(1000.0F,mostCurrent.activityBA),"sv_jadval");
mostCurrent._p_asli_grid1.AddView(mostCurrent._sv_jadval.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(70.0F,mostCurrent.activityBA)-Common.DipToCurrent(56));
// hide the scroll bar and the over-scroll effect
_ref = new Reflection();
_ref.Target = mostCurrent._sv_jadval.getObject();
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(false),"java.lang.boolean");
_ref.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
// The description is shown when it is not empty and not one or two spaces; otherwise page 0 shows
// the placeholder.
if ((_introduction).equals(" ") == false && (_introduction).equals("") == false && _introduction!= null && (_introduction).equals("  ") == false) { 
mostCurrent._lb_onvan_jadval.Initialize(mostCurrent.activityBA,"lb_onvan_jadval");
// The label starts 500%y tall, and its real height comes from measuring the wrapped text below.
mostCurrent._sv_jadval.getPanel().AddView(mostCurrent._lb_onvan_jadval.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.PerYToCurrent(500.0F,mostCurrent.activityBA));
mostCurrent._lb_onvan_jadval.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
// ASCII digits in the description are shown as U+06F0 to U+06F9 digits.
mostCurrent._lb_onvan_jadval.setText(BA.ObjectToCharSequence(_topersiandigits(_introduction)));
mostCurrent._lb_onvan_jadval.setTextColor(Colors.White);
mostCurrent._lb_onvan_jadval.setTextSize(15.0F);
mostCurrent._lb_onvan_jadval.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_onvan_jadval.setHeight(new StringUtils().MeasureMultilineTextHeight(mostCurrent._lb_onvan_jadval.getObject(),BA.ObjectToCharSequence(mostCurrent._lb_onvan_jadval.getText())));
// The panel height is label height plus label top (2%y) plus a 5%y margin. For a 900 px label on a
// 2000 px tall screen that is 900 + 40 + 100 = 1040 px.
mostCurrent._sv_jadval.getPanel().setHeight(mostCurrent._lb_onvan_jadval.getHeight()+mostCurrent._lb_onvan_jadval.getTop()+Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
 }else {
_noimage = new ImageViewWrapper();
_nolabel = new LabelWrapper();
_noimage.Initialize(mostCurrent.activityBA,"");
_noimage.setGravity(Gravity.FILL);
_noimage.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"no_watch.png").getObject());
mostCurrent._p_asli_grid1.AddView(_noimage.getObject(),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA));
_nolabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli_grid1.AddView(_nolabel.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA)+Common.PerXToCurrent(20.0F,mostCurrent.activityBA)+Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.PerYToCurrent(40.0F,mostCurrent.activityBA));
_nolabel.setText(BA.ObjectToCharSequence("\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u062f\u0631\u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"));
_nolabel.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
_nolabel.setTextColor(Colors.White);
_nolabel.setTextSize(16.0F);
_nolabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_nolabel.setHeight(new StringUtils().MeasureMultilineTextHeight(_nolabel.getObject(),BA.ObjectToCharSequence(_nolabel.getText())));
// With no description the scroll panel is collapsed to zero height.
mostCurrent._sv_jadval.getPanel().setHeight(0);
 };
// The close label is added again after the strip so it is drawn above the image, which would
// otherwise cover the one from activity_create.
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
mostCurrent._activity.AddView(mostCurrent._lb_close.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(56),0,Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5c8))));
mostCurrent._lb_close.setTextColor(Colors.White);
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setTextSize(27.0F);
 }
};
mostCurrent._ref_view.SetVisibleAnimated(1000,false);
} 
       catch (Exception e64) {
			// A failure is logged, the spinner is hidden, and page 0 gets the placeholder with its
			// scroll panel collapsed.
			processBA.setLastException(e64);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._ref_view.SetVisibleAnimated(1000,false);
_noimage = new ImageViewWrapper();
_nolabel = new LabelWrapper();
_noimage.Initialize(mostCurrent.activityBA,"");
_noimage.setGravity(Gravity.FILL);
_noimage.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"no_watch.png").getObject());
mostCurrent._p_asli_grid1.AddView(_noimage.getObject(),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA));
_nolabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli_grid1.AddView(_nolabel.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA)+Common.PerXToCurrent(20.0F,mostCurrent.activityBA)+Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.PerYToCurrent(40.0F,mostCurrent.activityBA));
_nolabel.setText(BA.ObjectToCharSequence("\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u062f\u0631\u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f"));
_nolabel.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
_nolabel.setTextColor(Colors.White);
_nolabel.setTextSize(16.0F);
_nolabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_nolabel.setHeight(new StringUtils().MeasureMultilineTextHeight(_nolabel.getObject(),BA.ObjectToCharSequence(_nolabel.getText())));
mostCurrent._sv_jadval.getPanel().setHeight(0);
 };
return "";
}
/**
 * The schedule spinner is hidden here because the schedule request is never sent without the time.
 */
public static String  _job_time_onerror(String _errormessage,int _statuscode) throws Exception{
Common.LogImpl("",_errormessage,0);
mostCurrent._toastshow._showtoastgravity3(mostCurrent.activityBA,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",false);
mostCurrent._ref_view_epg.SetVisibleAnimated(1000,false);
return "";
}
public static String  _job_time_onnext(Amir_ResponseBody _response) throws Exception{
JSONParser _parser = null;
String _time = "";
try {
_parser = new JSONParser();
_parser.Initialize(_response.getString());
// Expects a JSON object with a time field; a missing field or bad JSON goes to the catch below.
_time = BA.ObjectToString(_parser.NextObject().Get("time"));
_str_time = _time;
// the schedule is loaded once the current time is known
_load_epg();
} 
       catch (Exception e19) {
			processBA.setLastException(e19);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Does the same as the back key: closes the screen and cancels the film job's pending requests.
 */
public static String  _lb_close_click() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._retrofitmanager.CancelAll(processBA);
return "";
}
/**
 * Posts the stored channel id (index 3) and category id (index 2). The job_epg name passed to Post
 * matches the _job_epg_onnext and _job_epg_onerror handlers.
 */
public static String  _load_epg() throws Exception{
List _lst = null;
Map _params = null;
_lst = new List();
_lst.Initialize();
_lst = File.ReadList(File.getDirInternal(),"LiveTVList.stg");
_params = new Map();
_params.Initialize();
_params.Put("channelId",_lst.Get(3));
_params.Put("categoryId",_lst.Get(2));
mostCurrent._job_epg.Post("job_epg",_url_epg,(java.util.Map) _params.getObject());
return "";
}
public static String  _load_film() throws Exception{
List _lst = null;
Map _param = null;
_lst = new List();
_lst.Initialize();
_lst = File.ReadList(File.getDirInternal(),"LiveTVList.stg");
_param = new Map();
_param.Initialize();
// The user id, version code, package name and key are all produced by the app_security module.
_param.Put("UserID",mostCurrent._app_security._create_userid(mostCurrent.activityBA));
_param.Put("VersionCode",mostCurrent._app_security._get_version_code(mostCurrent.activityBA));
_param.Put("PackageName",mostCurrent._app_security._get_package_name(mostCurrent.activityBA));
_param.Put("Key",mostCurrent._app_security._create_key(mostCurrent.activityBA));
_param.Put("",_lst.Get(0));
// Once the check passes, _url_films holds the second URL for the rest of the process, and later
// calls keep it.
if (mostCurrent._app_security._is_versioncodeapp(mostCurrent.activityBA)) { 
_url_films = _url_films2;
 };
mostCurrent._job_films1.Post("job_films1",_url_films,(java.util.Map) _param.getObject());
return "";
}
public static String  _load_time() throws Exception{
if (mostCurrent._app_security._is_versioncodeapp(mostCurrent.activityBA)) { 
_url_time = _url_time2;
 };
// A GET with an empty parameter map; the job_time name matches the _job_time_onnext and
// _job_time_onerror handlers.
mostCurrent._job_time.Get("job_time",_url_time,(java.util.Map) Common.createMap(new Object[0]).getObject());
return "";
}
public static String  _p_live_click() throws Exception{
// Opens the live player screen; this activity stays below it.
Common.StartActivity(processBA,mostCurrent._player_live_tv.getObject());
return "";
}
/**
 * Chained replacements map each ASCII digit d to the code point U+06F0 + d and leave other
 * characters alone, so "Ep 12" becomes "Ep " followed by U+06F1 U+06F2. A null input throws.
 */
public static String  _topersiandigits(String _input) throws Exception{
return _input.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3")
        .replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7")
        .replace("8","\u06f8").replace("9","\u06f9");
}
/**
 * Sets the request URLs from BA.__b and clears the stream fields.
 */
public static String  _process_globals() throws Exception{
_url_films = BA.__b(new byte[]{}, 985607);
_url_films2 = BA.__b(new byte[]{}, 617117);
_url_epg = BA.__b(new byte[]{}, 357089);
_url_time = BA.__b(new byte[]{}, 678277);
_url_time2 = BA.__b(new byte[]{}, 154706);
_str_link = "";
_str_link_img = "";
_str_tv_or_radio = "";
return "";
}
public static int  _recycler1_getitemcount() throws Exception{
// The row count is the length of the start list, so the other row lists must be at least as long.
return mostCurrent._datetime_epg_asli.getSize();
}
public static String  _recycler1_getitemoffsets(CanvasWrapper.RectWrapper _rect,Object _itemview,int _position) throws Exception{
// extra space below the last item
if (_position==mostCurrent._recycler1.getAdapter2().getItemCount()-1) { 
// Only the last position gets a 30 dip bottom offset; other rows get none.
_rect.setBottom(Common.DipToCurrent(30));
 };
return "";
}
/**
 * Reuses the card built by _recycler1_oncreateviewholder, whose children 0, 1 and 2 are the name,
 * start and duration labels. It picks the card background by the same on-air test as the reply
 * loop, fills and fits the labels, and sets the row height.
 */
public static String  _recycler1_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
PanelWrapper _card = null;
LabelWrapper _lbl_name = null;
LabelWrapper _lbl_start = null;
LabelWrapper _lbl_duration = null;
_card = new PanelWrapper();
_card.setObject((ViewGroup)(_holder.GetView(0).getObject()));
// highlight the program that is on air now
if (DateTime.TimeParse(_str_time)>=DateTime.TimeParse(BA.ObjectToString(mostCurrent._datetime_epg_asli.Get(_position)))) { 
if (BA.ObjectToString(mostCurrent._list_time_baed.Get(_position)).equals("") || DateTime.TimeParse(_str_time)<DateTime.TimeParse(BA.ObjectToString(mostCurrent._list_time_baed.Get(_position)))) { 
_card.setBackground(mostCurrent._dr_p_epg2.getObject());
 }else {
_card.setBackground(mostCurrent._dr_p_epg.getObject());
 };
 }else {
_card.setBackground(mostCurrent._dr_p_epg.getObject());
 };
_lbl_name = new LabelWrapper();
_lbl_name.setObject((TextView)(_card.GetView(0).getObject()));
_lbl_name.setText(BA.ObjectToCharSequence(mostCurrent._name_epg_asli.Get(_position)));
_lbl_name.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
_lbl_name.setTextColor(Colors.Black);
// The label text is fitted to the label size, with 12 as the upper limit passed to
// _fittexttolabelmax.
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,_lbl_name,12);
_lbl_name.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
_lbl_name.setPadding(new int[]{0,0,Common.DipToCurrent(10),0});
_lbl_start = new LabelWrapper();
_lbl_start.setObject((TextView)(_card.GetView(1).getObject()));
_lbl_start.setText(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639: "+BA.ObjectToString(mostCurrent._datetime_epg_asli.Get(_position))));
_lbl_start.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
_lbl_start.setTextColor(Colors.Gray);
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,_lbl_start,12);
_lbl_start.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
_lbl_start.setPadding(new int[]{0,0,Common.DipToCurrent(10),0});
_lbl_duration = new LabelWrapper();
_lbl_duration.setObject((TextView)(_card.GetView(2).getObject()));
// The duration label shows the row's stored duration, with empty text on the last row.
_lbl_duration.setText(BA.ObjectToCharSequence(_formatduration(BA.ObjectToString(mostCurrent._dateend_epg_asli.Get(_position)))));
_lbl_duration.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
_lbl_duration.setTextColor(Colors.Gray);
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,_lbl_duration,12);
_lbl_duration.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_lbl_duration.setPadding(new int[]{Common.DipToCurrent(20),0,Common.DipToCurrent(5),0});
// The row height is 10%y + 3%x, the card's top offset plus its height, so cards sit 3%x apart with
// no space below.
_holder.setHeight(Common.PerYToCurrent(10.0F,mostCurrent.activityBA)+Common.PerXToCurrent(3.0F,mostCurrent.activityBA));
return "";
}
/**
 * Builds one card per holder, 96%x wide and 10%y tall. Three labels are added in the order
 * _recycler1_onbindviewholder reads them: name at top right, start time at bottom right, and
 * duration over the full left half.
 */
public static String  _recycler1_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
PanelWrapper _card = null;
LabelWrapper _lbl_name = null;
LabelWrapper _lbl_start = null;
LabelWrapper _lbl_duration = null;
_card = new PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"");
_holder.AddView(_card.getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(96.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_lbl_name = new LabelWrapper();
_lbl_name.Initialize(mostCurrent.activityBA,"");
_card.AddView(_lbl_name.getObject(),Common.PerXToCurrent(48.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(48.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_lbl_start = new LabelWrapper();
_lbl_start.Initialize(mostCurrent.activityBA,"");
_card.AddView(_lbl_start.getObject(),Common.PerXToCurrent(48.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(48.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_lbl_duration = new LabelWrapper();
_lbl_duration.Initialize(mostCurrent.activityBA,"");
_card.AddView(_lbl_duration.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),Common.PerYToCurrent(0.0F,mostCurrent.activityBA),Common.PerXToCurrent(48.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
return "";
}
/**
 * Returns the items in first-seen order without repeats, compared through IndexOf, which takes
 * quadratic time. For [a, b, a, c] the result is [a, b, c]. A null or uninitialised list is
 * returned as it came.
 */
public static List  _removeduplicates(List _items) throws Exception{
List _uniqueitems = null;
Object _item = null;
int _m = 0;
if (_items==null || Common.Not(_items.IsInitialized())) { 
if (true) return _items;
 };
_uniqueitems = new List();
_uniqueitems.Initialize();
_item = new Object();
{
final int step6 = 1;
final int limit6 = (int) (_items.getSize()-1);
// The loop runs from 0 to size-1 with step 1, so an empty list gives an empty result.
for (_m = (int) (0) ; (step6 > 0 && _m <= limit6) || (step6 < 0 && _m >= limit6); _m = ((int)(0 + _m + step6)) ) {
_item = _items.Get(_m);
if (_uniqueitems.IndexOf(_item)==-1) { 
_uniqueitems.Add(_item);
 };
 }
};
if (true) return _uniqueitems;
return null;
}
// rounds an h:m:s time to whole minutes, keeping the minutes below 60
public static String  _roundtominute(String _time) throws Exception{
// Expects at least three parts; for example "10:14:45" becomes "10:15:00" and "10:59:40" becomes
// "10:59:00". Fewer parts throw, and the hour is never changed.
String[] _parts = Regex.Split(":",_time);
String _minutes;
String _hours;
if (Double.parseDouble(_parts[2]) > Double.parseDouble("30")) {
_minutes = BA.NumberToString(Double.parseDouble(_parts[1]) + 1.0);
_hours = _parts[0];
} else {
_minutes = _parts[1];
_hours = _parts[0];
}
return _hours + ":" + (Double.parseDouble(_minutes) >= Double.parseDouble("60") ? "59" : _minutes) + ":00";
}
}
