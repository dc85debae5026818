/*
 * Shows a three-column grid of films or serials for the category picked in list_category, fetching
 * it from a server page by page and opening a detail screen when an item is tapped. The lifecycle
 * methods create processBA and activityBA and wait for the first layout. They then raise _globals
 * and _activity_create, which build the top bar and the spinner and send the first POST through
 * _load_film. Each reply reaches _job_films1_onnext, which appends to six parallel lists that the
 * recycler callbacks read by position. _recycler_onscrolledtoend and _job_films1_onerror move the
 * shared _pagenumber and _loadeditems counters forward and back.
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
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.sylavio.activity.StartActivity2;
import com.sylavio.rv.Amir_RecyclerView;

import de.donmanfred.MaterialCircleProgressWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

public class list_show_category extends Activity implements B4AActivity{
	/**
	 * The instance that the static handlers act on. onCreate and onResume set it and onPause
	 * clears it, so code running after a pause must expect null.
	 */
	public static list_show_category mostCurrent;
	/**
	 * Lets WaitForLayout run afterFirstLayout just once per onCreate; onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; it is passed as _firsttime and
	 * cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate in the process and shared by every later instance, so the static
	 * fields and handlers outlive any single activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing, so the next onCreate can finish that
     * older instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup; it stays null until the first key press and
     * then holds that answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
/**
 * Endpoint used by _load_film; _process_globals sets it, and _load_film may replace it with
 * _url_films2.
 */
public static String _url_films = "";
public static String _url_films2 = "";
/**
 * Zero-based page index that _load_film sends as "Page".
 */
public static int _pagenumber = 0;
/**
 * Row count expected once every requested page has arrived, at 30 per page;
 * _recycler_onscrolledtoend compares it with the adapter count.
 */
public static int _loadeditems = 0;
public PanelWrapper _toppanel = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
public Amir_RecyclerView _recyclerview = null;
public Retrofit _job_films1 = null;
public Amir_RetrofitManager _retrofitmanager = null;
public Builder _retrofitbuilder = null;
/**
 * Six parallel lists that hold one entry per item at the same index. _job_films1_onnext appends to
 * all six together.
 */
public List _itemids = null;
public List _posters = null;
public List _titles = null;
public List _genres = null;
public List _viewcounts = null;
public List _languages = null;
public MaterialCircleProgressWrapper _ref_view = null;
public StartActivity2 _startactivity2 = null;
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
public list_down _list_down = null;
public grid_film _grid_film = null;
public show_live_tv _show_live_tv = null;
public list_recent _list_recent = null;
public list_fav _list_fav = null;
public show_pa_cha _show_pa_cha = null;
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

public static Class<?> getObject() {
    return list_show_category.class;
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before the processBA check so that WaitForLayout and the handlers target this new
        // instance.
        mostCurrent = this;
		
        // Only the first creation in the process builds processBA and loads its handler subs;
        // otherwise an older live instance held in previousOne is finished so that only one
        // remains.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "", "com.garbelio.papion.list_show_category");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (list_show_category).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has run the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true; the same
        // object is also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
	 * measured size and runs afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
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
	private void afterFirstLayout() {
        // An instance that was replaced while it waited for layout stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "com.garbelio.papion.list_show_category");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this activity's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.papion.list_show_category", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then _globals, which creates the wrappers that
        // _activity_create then initializes.
        initializeProcessGlobals();
		initializeGlobals();
        
        BA.LogInfo("** Activity (list_show_category) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create event made another instance current, the resume steps below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (list_show_category) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu by reflection on API 11 and above, so the menu is rebuilt
        // with any items added during create.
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
		// Items can be added before the menu exists, so the list is created on first use.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, returning false means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, and a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; other items
    // go to the superclass.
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
       // The focus event is raised only when its handler exists.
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
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is posted to the handler and consumed at once, and
			// activity_keypress decides later; other keys are decided in this call.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		 * If the event returns null or true, the key is consumed. If it returns false, the back
		 * key finishes the activity and any other key falls through to the superclass.
		 * _activity_keypress always returns false, so the back key also reaches finish() here.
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
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Follows the same rule as key presses: a null or true result consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has run, or one on an instance that is no
        // longer current, does nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (list_show_category) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops the static handlers from touching this paused instance.
        // previousOne is kept only when the activity is not finishing, so a new instance can
        // finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised, so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            list_show_category mc = mostCurrent;
			// The checks before and after unpausing skip the resume if another instance became
			// current or this one was paused meanwhile.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (list_show_category) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// processBA handles the result first; only the request and result codes are passed to the
		// hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises _globals, which replaces all view and list wrappers with new uninitialized ones.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One event is raised per
            // permission, so two permissions give two events.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);            
        }
        
    }

public static void initializeProcessGlobals() {
             try {
                // Process globals are delegated by reflection to main_2 in the same package; any
                // failure becomes a RuntimeException that stops the creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main_2").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Page 0 is requested first, and _loadeditems 30 means one page of 30 rows is expected.
_pagenumber = 0;
_loadeditems = 30;
mostCurrent._toppanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._toppanel.setColor(Colors.RGB(24,24,24));
// Full-width top bar, 56 dip high.
mostCurrent._activity.AddView(mostCurrent._toppanel.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._activity.setColor(Colors.RGB(37,37,37));
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// A 56 dip square at the right edge: at 1080 px width and density 3, x = 1080 - 168 = 912.
mostCurrent._toppanel.AddView(mostCurrent._lb_close.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(56),0,Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58824))));
mostCurrent._lb_close.setTextColor(Colors.White);
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setTextSize(27.0F);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// The title label fills the bar width left of the close label and is 46 dip high.
mostCurrent._toppanel.AddView(mostCurrent._lb_onvan.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(56),Common.DipToCurrent(46));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence(list_category._str_name_cat));
mostCurrent._lb_onvan.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
mostCurrent._lb_onvan.setTextColor(Colors.White);
mostCurrent._lb_onvan.setTextSize(16.0F);
mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(true);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._ref_view.Initialize(processBA,"ref_view");
// Centered by subtracting half its 56 dip width from 50%X, and placed 66 dip from the top, which
// is 10 dip below the bar.
mostCurrent._activity.AddView(mostCurrent._ref_view.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(28),Common.DipToCurrent(66),Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._ref_view.setColors(new int[]{-277246});
mostCurrent._ref_view.setCircleBackgroundEnabled(true);
mostCurrent._ref_view.setProgressStrokeWidth(Common.DipToCurrent(2));
mostCurrent._ref_view.setShowArrow(true);
mostCurrent._ref_view.setArrowHeight(Common.DipToCurrent(5));
mostCurrent._ref_view.setArrowWidth(Common.DipToCurrent(10));
mostCurrent._ref_view.BringToFront();
// The lists must be initialized before _load_film, because the first reply appends to them.
mostCurrent._itemids.Initialize();
mostCurrent._posters.Initialize();
mostCurrent._titles.Initialize();
mostCurrent._genres.Initialize();
mostCurrent._viewcounts.Initialize();
mostCurrent._languages.Initialize();
mostCurrent._retrofitbuilder.Initialize(processBA).baseUrl("https://papionvod.ir").WithManager();
mostCurrent._job_films1.Initialize(processBA,mostCurrent._retrofitbuilder);
// This manager is the one that the back key and the close label use to cancel pending requests.
mostCurrent._retrofitmanager = mostCurrent._job_films1.getUtils().GetRetrofitManager(mostCurrent._job_films1);
_load_film();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The back key finishes this screen, reopens list_category and cancels pending requests. Returning
// false makes HandleKeyDelayed also call finish().
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,list_category.getObject());
mostCurrent._retrofitmanager.CancelAll(processBA);
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Every wrapper is recreated here, and the counters are 0 until _activity_create sets them.
mostCurrent._toppanel = new PanelWrapper();
mostCurrent._lb_onvan = new LabelWrapper();
mostCurrent._lb_close = new LabelWrapper();
mostCurrent._recyclerview = new Amir_RecyclerView();
mostCurrent._job_films1 = new Retrofit();
mostCurrent._retrofitmanager = new Amir_RetrofitManager();
mostCurrent._retrofitbuilder = new Builder();
_pagenumber = 0;
_loadeditems = 0;
mostCurrent._itemids = new List();
mostCurrent._posters = new List();
mostCurrent._titles = new List();
mostCurrent._genres = new List();
mostCurrent._viewcounts = new List();
mostCurrent._languages = new List();
mostCurrent._ref_view = new MaterialCircleProgressWrapper();
return "";
}
public static String  _job_films1_onerror(String _source,int _status) throws Exception{
// the page counters advanced by _recycler_onscrolledtoend go back, so the next scroll asks again
if (_pagenumber>0) { 
// From page 1 with 60 expected, this gives page 0 and 30; a grid holding 30 rows then matches, and
// the next scroll requests page 1 again. On a first-page failure _pagenumber is 0, so nothing
// changes.
_pagenumber = _pagenumber-1;
_loadeditems = _loadeditems-30;
 };
Common.LogImpl("",_source,0);
// A fixed toast is shown and the spinner is hidden over 1000 ms.
toastshow._showtoastgravity3(mostCurrent.activityBA,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",false);
mostCurrent._ref_view.SetVisibleAnimated(1000,false);
return "";
}
/**
 * Parses the reply as a JSON array of objects and reads six keys from each. It appends them to the
 * six lists in the same step, so the lists stay the same length.
 */
public static String  _job_films1_onnext(Amir_ResponseBody _response) throws Exception{
JSONParser _parser = null;
BA.IterableList _data = null;
Map _map = null;
String _itemid = "";
String _poster = "";
String _title = "";
String _genre = "";
String _viewcount = "";
String _language = "";
try {
_parser = new JSONParser();
_parser.Initialize(_response.getString());
_data = _parser.NextArray();
_map = new Map();
final int size = _data.getSize();
for (int _i = 0; _i < size; _i++) {
// One Map wrapper is pointed at each row in turn instead of creating a new one per row.
_map.setObject((Map.MyMap)(_data.Get(_i)));
_itemid = BA.ObjectToString(_map.Get(""));
_poster = BA.ObjectToString(_map.Get("poster"));
_title = BA.ObjectToString(_map.Get("onvan"));
_genre = BA.ObjectToString(_map.Get("name_gener"));
_viewcount = BA.ObjectToString(_map.Get("bazdid"));
_language = BA.ObjectToString(_map.Get("name_language"));
mostCurrent._itemids.Add(_itemid);
mostCurrent._posters.Add(_poster);
mostCurrent._titles.Add(_title);
mostCurrent._genres.Add(_genre);
mostCurrent._viewcounts.Add(_viewcount);
mostCurrent._languages.Add(_language);
 }
mostCurrent._ref_view.SetVisibleAnimated(1000,false);
// The grid is created on the first successful reply: three columns, placed below the bar, with
// height 100%Y - 66 dip. SendToBack keeps the spinner drawn above it.
if (!mostCurrent._recyclerview.IsInitialized()) { 
mostCurrent._recyclerview.Initializer(mostCurrent.activityBA,"Recycler").GridView(3).Build();
mostCurrent._activity.AddView(mostCurrent._recyclerview.getObject(),0,Common.DipToCurrent(56),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(66));
mostCurrent._recyclerview.setAdapter((RecyclerView.Adapter)(mostCurrent._recyclerview.DefaultAdapter().getObject()));
mostCurrent._recyclerview.SendToBack();
 };
// Passes the index of the first row of this page: with _loadeditems at 60 that is 30.
mostCurrent._recyclerview.getAdapter2().NotifyItemInserted(_loadeditems-30);
 } 
       catch (Exception e) {
			// Any parse failure, including a reply that is not an array, ends here. The counters
			// are not rolled back, so the adapter count stays below _loadeditems and scrolling to
			// the end sends no further request.
			processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
toastshow._showtoastgravity0(mostCurrent.activityBA,"\u0641\u06cc\u0644\u0645 \u062f\u06cc\u06af\u0631\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",false);
mostCurrent._ref_view.SetVisibleAnimated(1000,false);
 };
return "";
}
/**
 * Does the same as the back key: finish, reopen list_category and cancel pending requests.
 */
public static String  _lb_close_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,list_category.getObject());
mostCurrent._retrofitmanager.CancelAll(processBA);
return "";
}
public static String  _load_film() throws Exception{
Map _data = null;
// The request body holds the page, the category type and tag from list_category's statics, and
// four values from app_security.
_data = new Map();
_data.Initialize();
_data.Put("Page",_pagenumber);
_data.Put("type",list_category._str_type_cat);
_data.Put("",list_category._str_tag_cat);
_data.Put("UserID",app_security._create_userid(mostCurrent.activityBA));
_data.Put("VersionCode",app_security._get_version_code(mostCurrent.activityBA));
_data.Put("PackageName",app_security._get_package_name(mostCurrent.activityBA));
_data.Put("Key",app_security._create_key(mostCurrent.activityBA));
// switches to the second endpoint for good once the check passes
if (app_security._is_versioncodeapp(mostCurrent.activityBA)) { 
_url_films = _url_films2;
 };
// The name "job_films1" matches the prefix of the _job_films1_onnext and _job_films1_onerror
// handlers.
mostCurrent._job_films1.Post("job_films1",_url_films,(java.util.Map)(_data.getObject()));
return "";
}
public static String  _p_grid_asli_click() throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
// Sender is the tapped item panel; its tag is the item id set in _recycler_onbindviewholder.
_p.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
// Type "1" opens show_film and type "2" opens show_serial; any other type does nothing.
if ((list_category._str_type_cat).equals(BA.NumberToString(1))) { 
// The id reaches the next screen through a file in internal storage, overwriting the id from an
// earlier tap.
File.WriteString(File.getDirInternal(),"tag_film.stg",BA.ObjectToString(_p.getTag()));
startactivity3._start(mostCurrent.activityBA,"show_film","Theme.AppCompat.Light.NoActionBar",Common.Null);
 }else if((list_category._str_type_cat).equals(BA.NumberToString(2))) { 
File.WriteString(File.getDirInternal(),"tag_serial.stg",BA.ObjectToString(_p.getTag()));
startactivity3._start(mostCurrent.activityBA,"show_serial","Theme.AppCompat.Light.NoActionBar",Common.Null);
 };
return "";
}
public static String  _topersiandigits(String _input) throws Exception{
// Each ASCII digit d becomes the character at U+06F0 + d (Extended Arabic-Indic digits), and all
// other characters are kept; "1205" becomes four such digits in the same order.
return _input.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
}
public static String  _process_globals() throws Exception{
// Both endpoints are set once per process from BA.__b.
_url_films = BA.__b(new byte[]{}, 584063);
_url_films2 = BA.__b(new byte[]{}, 389206);
return "";
}
public static int  _recycler_getitemcount() throws Exception{
// All six lists are the same length, so any position below this count is valid in each of them.
return mostCurrent._itemids.getSize();
}
public static String  _recycler_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
PanelWrapper _panel = null;
ImageViewWrapper _iv_poster = null;
BitmapDrawable _placeholder = null;
Picasso _pi = null;
CanvasWrapper _canvas = null;
float _iconwidth = 0f;
PanelWrapper _pal_views = null;
ColorDrawable _cd = null;
LabelWrapper _lbviewsicon = null;
LabelWrapper _lbviews = null;
ImageViewWrapper _imgdubbed = null;
LabelWrapper _lbtitle = null;
LabelWrapper _lbgener = null;
_panel = new PanelWrapper();
// Child indexes follow the AddView order in _recycler_oncreateviewholder: 0 poster, 1 title, 2
// genre, 3 views strip, 4 views icon, 5 view count, 6 dubbed badge. Reordering those calls breaks
// every lookup here.
_panel.setObject((ViewGroup)(_holder.GetView(0).getObject()));
// The panel tag is what _p_grid_asli_click reads when the item is tapped.
_panel.setTag(mostCurrent._itemids.Get(_position));
_iv_poster = new ImageViewWrapper();
_iv_poster.setObject((ImageView)(_panel.GetView(0).getObject()));
_iv_poster.setTag(mostCurrent._itemids.Get(_position));
_iv_poster.setGravity(Gravity.FILL);
_placeholder = new BitmapDrawable();
_placeholder.Initialize(Common.LoadBitmap(File.getDirAssets(),"holder_pic.png").getObject());
_placeholder.setGravity(Gravity.FILL);
_pi = new Picasso();
_pi.Initialize(processBA);
// The image is resized to the poster view's size set at creation, and the placeholder from assets
// is shown until it loads.
_pi.LoadUrl(BA.ObjectToString(mostCurrent._posters.Get(_position))).Resize(_iv_poster.getWidth(),_iv_poster.getHeight()).PlaceholderDrawable(_placeholder.getObject()).IntoImageView(_iv_poster.getObject());
// the canvas is only used to measure the width of the views icon
_canvas = new CanvasWrapper();
_canvas.Initialize(_holder.getObject());
_iconwidth = _canvas.MeasureStringWidth(BA.ObjectToString(Common.Chr(58391)),TypefaceWrapper.getMATERIALICONS(),17.0F);
_pal_views = new PanelWrapper();
_pal_views.setObject((ViewGroup)(_panel.GetView(3).getObject()));
_cd = new ColorDrawable();
_cd.Initialize(Colors.ARGB(150,0,0,0),0);
_pal_views.setBackground(_cd.getObject());
_lbviewsicon = new LabelWrapper();
_lbviewsicon.setObject((TextView)(_panel.GetView(4).getObject()));
// The measured icon width replaces the 100 px placeholder width that was set at creation.
_lbviewsicon.setWidth((int) _iconwidth);
_lbviewsicon.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58391))));
_lbviewsicon.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lbviewsicon.setTextSize(14.0F);
_lbviewsicon.setTextColor(-277246);
_lbviewsicon.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
_lbviews = new LabelWrapper();
_lbviews.setObject((TextView)(_panel.GetView(5).getObject()));
// The count starts 10 dip plus the icon width from the left and fills the rest of the 29%X item:
// with a 40 px icon at density 3 that is left 70 and width 29%X - 70.
_lbviews.setLeft((int) (Common.DipToCurrent(10)+_iconwidth));
_lbviews.setWidth((int) (Common.PerXToCurrent(29.0F,mostCurrent.activityBA)-Common.DipToCurrent(10)-_iconwidth));
// The view count is shown with _topersiandigits applied.
_lbviews.setText(BA.ObjectToCharSequence(_topersiandigits(BA.ObjectToString(mostCurrent._viewcounts.Get(_position)))));
_lbviews.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("sahel.ttf"),TypefaceWrapper.STYLE_BOLD));
changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,_lbviews,11);
_lbviews.setTextColor(Colors.White);
_lbviews.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_lbviews.setPadding(new int[]{Common.DipToCurrent(4),0,0,Common.DipToCurrent(5)});
_imgdubbed = new ImageViewWrapper();
_imgdubbed.setObject((ImageView)(_panel.GetView(6).getObject()));
_imgdubbed.setGravity(Gravity.FILL);
_imgdubbed.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"dubbed.png").getObject());
// The badge is shown only when the language text contains a fixed string. Visibility is set in
// both branches because holders are reused for other rows.
if (BA.ObjectToString(mostCurrent._languages.Get(_position)).contains("\u062f\u0648\u0628\u0644\u0647 \u0641\u0627\u0631\u0633\u06cc")) { 
_imgdubbed.setVisible(true);
 }else {
_imgdubbed.setVisible(false);
 };
_lbtitle = new LabelWrapper();
_lbtitle.setObject((TextView)(_panel.GetView(1).getObject()));
_lbgener = new LabelWrapper();
_lbgener.setObject((TextView)(_panel.GetView(2).getObject()));
_lbtitle.setTextColor(Colors.White);
_lbtitle.setText(BA.ObjectToCharSequence(mostCurrent._titles.Get(_position)));
_lbtitle.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lbtitle.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
changefontbylabelsize._setlabeltextsizemultiline(mostCurrent.activityBA,_lbtitle,12);
_lbgener.setTextColor(Colors.Gray);
_lbgener.setText(BA.ObjectToCharSequence(mostCurrent._genres.Get(_position)));
_lbgener.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
_lbgener.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._setlabeltextsizesingleline(mostCurrent.activityBA,_lbgener,10);
// 37%Y plus 10 dip is the item panel height plus its 10 dip top offset.
_holder.setHeight(Common.PerYToCurrent(37.0F,mostCurrent.activityBA)+Common.DipToCurrent(10));
return "";
}
/**
 * Builds an empty item panel for one holder; the data is filled in by _recycler_onbindviewholder.
 * The panel's event name routes taps to _p_grid_asli_click. Vertically, the poster takes 0 to
 * 25%Y, the views strip overlaps its bottom from 21 to 25%Y, the title takes 25 to 32%Y and the
 * genre 32 to 37%Y.
 */
public static String  _recycler_oncreateviewholder(PanelWrapper _parent,int _viewtype) throws Exception{
PanelWrapper _pal_item_grid_asli = null;
ImageViewWrapper _iv_poster = null;
LabelWrapper _lbtitle = null;
LabelWrapper _lbgener = null;
PanelWrapper _pal_views = null;
LabelWrapper _lbviewsicon = null;
LabelWrapper _lbviews = null;
ImageViewWrapper _imgdubbed = null;
_pal_item_grid_asli = new PanelWrapper();
_pal_item_grid_asli.Initialize(mostCurrent.activityBA,"p_grid_asli");
// A 2.4%X left margin and 29%X width per item, with a 10 dip top gap.
_parent.AddView(_pal_item_grid_asli.getObject(),Common.PerXToCurrent(2.4F,mostCurrent.activityBA),Common.DipToCurrent(10),Common.PerXToCurrent(29.0F,mostCurrent.activityBA),Common.PerYToCurrent(37.0F,mostCurrent.activityBA));
_iv_poster = new ImageViewWrapper();
_iv_poster.Initialize(mostCurrent.activityBA,"img");
_pal_item_grid_asli.AddView(_iv_poster.getObject(),0,0,Common.PerXToCurrent(29.0F,mostCurrent.activityBA),Common.PerYToCurrent(25.0F,mostCurrent.activityBA));
_lbtitle = new LabelWrapper();
_lbtitle.Initialize(mostCurrent.activityBA,"");
_pal_item_grid_asli.AddView(_lbtitle.getObject(),Common.DipToCurrent(5),Common.PerYToCurrent(25.0F,mostCurrent.activityBA),Common.PerXToCurrent(29.0F,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.PerYToCurrent(7.0F,mostCurrent.activityBA));
_lbgener = new LabelWrapper();
_lbgener.Initialize(mostCurrent.activityBA,"");
_pal_item_grid_asli.AddView(_lbgener.getObject(),Common.DipToCurrent(5),Common.PerYToCurrent(32.0F,mostCurrent.activityBA),Common.PerXToCurrent(29.0F,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_pal_views = new PanelWrapper();
_pal_views.Initialize(mostCurrent.activityBA,"");
_pal_item_grid_asli.AddView(_pal_views.getObject(),0,Common.PerYToCurrent(21.0F,mostCurrent.activityBA),Common.PerXToCurrent(29.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
_lbviewsicon = new LabelWrapper();
_lbviewsicon.Initialize(mostCurrent.activityBA,"");
// The 100 px widths here and in the next view are placeholders that binding replaces with the
// measured icon width.
_pal_item_grid_asli.AddView(_lbviewsicon.getObject(),Common.DipToCurrent(5),Common.PerYToCurrent(21.0F,mostCurrent.activityBA),100,Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
_lbviews = new LabelWrapper();
_lbviews.Initialize(mostCurrent.activityBA,"");
_pal_item_grid_asli.AddView(_lbviews.getObject(),Common.DipToCurrent(10)+100,Common.PerYToCurrent(21.0F,mostCurrent.activityBA),Common.PerXToCurrent(29.0F,mostCurrent.activityBA)-Common.DipToCurrent(10)-100,Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
_imgdubbed = new ImageViewWrapper();
_imgdubbed.Initialize(mostCurrent.activityBA,"ViewTagger1");
// A 30 dip badge in the top left corner, added last so it is drawn over the poster.
_pal_item_grid_asli.AddView(_imgdubbed.getObject(),0,0,Common.DipToCurrent(30),Common.DipToCurrent(30));
return "";
}
public static String  _recycler_onscrolledtoend() throws Exception{
// load the next page only once the previous page has fully arrived
if (mostCurrent._recyclerview.getAdapter2().getItemCount()==_loadeditems) { 
// After a first page of 30 rows, a count of 30 matches, so page 1 is requested and 60 becomes the
// target. If that page brings 12 rows, the count is 42 and no more pages are requested. While a
// request is in flight the count is 30, not 60, so repeated end-of-scroll events send nothing.
_pagenumber = _pagenumber+1;
_loadeditems = _loadeditems+30;
mostCurrent._ref_view.SetVisibleAnimated(1000,true);
_load_film();
 };
return "";
}
}
