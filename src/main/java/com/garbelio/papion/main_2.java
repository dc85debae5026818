/*
 * Runs the app's splash screen. It builds the splash views, sends an identifying request to the
 * server through _job_check, and, depending on the reply, either downloads a new splash image with
 * _d_aria or goes straight to a two-second timer. When the timer fires, _t1_tick opens the intro,
 * a film or serial page picked by a push message or deep link, or the menu, and then finishes this
 * activity. A network or parse failure instead covers the screen with a no-internet panel whose
 * button opens the offline list. The lifecycle methods pass control through the shared processBA
 * as event names (activity_create, activity_keypress and so on) that match the underscore-prefixed
 * static methods, which reach this screen's views through the static mostCurrent.
 */
package com.garbelio.papion;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;

import java.lang.ref.WeakReference;

/**
 * Android activity that keeps process-wide state in static fields and per-screen views in instance
 * fields, so a new instance after rotation or restart can reuse the process state.
 */
public class main_2 extends de.amberhome.materialdialogs.MaterialDialogsActivity implements B4AActivity{
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause. Every static event method reads its views through it, so those methods must only
	 * run while it is non-null.
	 */
	public static main_2 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. This stops a queued poll
	 * from calling afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process. It is passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that every module's process globals are set up once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Instance left behind by a pause that was not a finish. The next onCreate finishes it so that
     * only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup. Null means "not looked up yet", so the lookup
     * runs on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Set to true whenever this screen hands off to a content screen (film, serial, offline list
     * or push target). Other modules may read it.
     */
    public static boolean _check_load = false;
/**
 * Download address taken from the server reply. _d_aria_doinbackground reads it, so it must be set
 * before _d_aria.Run.
 */
public static String _id_link = "";
/**
 * _bol_dl marks that a splash download was started; _bol_complete below marks that it finished.
 * Together they tell the back-key handler whether a partial splash.png may be on disk.
 */
public static boolean _bol_dl = false;
public static boolean _bol_complete = false;
public Common __c = null;
/**
 * Address that _postjobcheck posts to. It is assigned once per process in _process_globals.
 */
public static String _serverurl = "";
/**
 * Shared splash delay timer. It is created in _process_globals, armed by _t2_tick, and its tick
 * goes to _t1_tick.
 */
public static anywheresoftware.b4a.objects.Timer _splashtimer = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_asli = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli2 = null;
public rotateloadingwrapper.rotateLoadingWrapper _loadingring = null;
public co.ronash.pushe.PusheV1 _pusheclient = null;
public sylavio.retrofit.Retrofit _job_check = null;
public valvivik.amin.shahedi.asyncytask.Downloader _downloader = null;
public valvivik.amin.shahedi.asyncytask.AriaAsyncTask _d_aria = null;
public com.sylavio.activity.StartActivity2 _startactivity2 = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The process-wide processBA is created only on the first onCreate of the process. Later
        // creations reuse it and instead finish any earlier instance that is still alive.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "", "com.garbelio.papion.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        // Clearing activityBA here means nothing can reach the old screen's views meanwhile.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views cannot be placed by percentage until the layout has a size, so creation continues
        // in WaitForLayout. The poll is posted here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Polls every 5 ms until the root layout has a measured width. It then pins the layout params to
 * that measured size and continues creation in afterFirstLayout. It stops early if no instance is
 * current.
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
 * Second half of creation. It returns at once if another instance became current while the layout
 * was pending. Process globals are set up before instance globals, and both are set before
 * activity_create runs, because _activity_create uses the objects made in _globals and the URL set
 * in _process_globals.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "", "com.garbelio.papion.main");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the shared view id counter so that views created for this screen get ids counted from
    // the start again.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.papion.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared right after the first create event. Resume is raised only if this
		// instance is still current, because activity_create may have started another screen.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection, so that the call is only made on API 11
        // and above.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items before the menu exists. The list is created lazily, so it stays null if
	 * no items are added, and onCreateOptionsMenu then returns false.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; onOptionsItemSelected then turns home clicks into that event.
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
			// Each item raises "<eventName>_click", with the event name lowercased, and the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Routes a menu item click to its lowercased event name and always reports the click as
	 * handled.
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
		return main_2.class;
	}
	/**
	 * A hook gets first refusal. After that, the back key on API 18 and above is handled through a
	 * posted runnable and reported as handled at once. Other keys run activity_keypress directly
	 * and fall through to the default handling when it returns false.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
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
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key. A null or true result consumes the key. A false result
	 * for the back key finishes the activity; for any other key it lets the default handling run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup: a missing handler, a false result or no hook
     * means the default handling runs.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that GetStartingIntent in _t1_tick sees the latest deep link
		// rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before creation has finished (_activity is still null) or for a stale instance.
     * Otherwise it raises activity_pause with the finishing flag, clears mostCurrent, and keeps a
     * weak reference to this instance if it is not finishing, so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Restores mostCurrent. While creation is still pending the resume event comes from
     * afterFirstLayout; otherwise it is posted through ResumeMessage.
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
     * Raises activity_resume later on the handler, but only if the instance it was made for is
     * still current when it runs. A pause in the meantime makes it do nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main_2 mc = mostCurrent;
			if (mc == null || mc != activity.get()) 
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which creates a fresh set of per-screen view and network wrappers
	 * for the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission. A grant result of 0
     * (PackageManager.PERMISSION_GRANTED) becomes true. The two arrays are read in step, index by
     * index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True when any of the listed screens has a current instance. The check ORs each screen's
 * mostCurrent, so a screen left off the list never counts as visible.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main_2.mostCurrent != null);
vis = vis | (menu.mostCurrent != null);
vis = vis | (show_film.mostCurrent != null);
vis = vis | (show_serial.mostCurrent != null);
vis = vis | (list_fasl.mostCurrent != null);
vis = vis | (player_film_serial.mostCurrent != null);
vis = vis | (player_offline.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (player_live_tv.mostCurrent != null);
vis = vis | (player_papion.mostCurrent != null);
vis = vis | (list_down.mostCurrent != null);
vis = vis | (grid_film.mostCurrent != null);
vis = vis | (show_live_tv.mostCurrent != null);
vis = vis | (list_recent.mostCurrent != null);
vis = vis | (list_fav.mostCurrent != null);
vis = vis | (show_pa_cha.mostCurrent != null);
vis = vis | (list_show_category.mostCurrent != null);
vis = vis | (papion_channel.mostCurrent != null);
vis = vis | (list_category.mostCurrent != null);
vis = vis | (support.mostCurrent != null);
vis = vis | (intro.mostCurrent != null);
vis = vis | (request_movie.mostCurrent != null);
vis = vis | (test.mostCurrent != null);
vis = vis | (web_mag.mostCurrent != null);
return vis;}
/**
 * Builds the splash screen and starts the server check. It resets the download flags, creates the
 * cache folders in internal storage if missing, sets the background, adds the hidden logo and
 * label and the spinning ring, wires _d_aria into _downloader, and finally posts the request. The
 * views are placed by percentage of screen width and height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_bol_dl = Common.False;
_bol_complete = Common.False;
mostCurrent._pusheclient.initialize(processBA);
if (Common.File.Exists(Common.File.getDirInternal(),"")==Common.False) { 
Common.File.MakeDir(Common.File.getDirInternal(),"");
 };
if (Common.File.Exists(Common.File.getDirInternal(),"PosFilms/")==Common.False) { 
Common.File.MakeDir(Common.File.getDirInternal(),"PosFilms/");
 };
if (Common.File.Exists(Common.File.getDirInternal(),"PosOfflineFilms/")==Common.False) { 
Common.File.MakeDir(Common.File.getDirInternal(),"PosOfflineFilms/");
 };
if (Common.File.Exists(Common.File.getDirInternal(),"AdOffline/")==Common.False) { 
Common.File.MakeDir(Common.File.getDirInternal(),"AdOffline/");
 };
if (Common.File.Exists(Common.File.getDirInternal(),"ImgDl/")==Common.False) { 
Common.File.MakeDir(Common.File.getDirInternal(),"ImgDl/");
 };
// use the downloaded splash image when there is one, else the bundled one
if (Common.File.Exists(Common.File.getDirInternal(),"splash.png")==Common.False) { 
Common.LogImpl("","DirAssets",0);
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"splash.png").getObject()));
 }else {
Common.LogImpl("","DirInternal",0);
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirInternal(),"splash.png").getObject()));
 };
mostCurrent._img_asli.Initialize(mostCurrent.activityBA,"");
mostCurrent._img_asli.setGravity(Common.Gravity.FILL);
mostCurrent._img_asli.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"tv1.png").getObject()));
// Square logo 40%x on a side, placed at 30%x so it is centred horizontally (30 + 40 + 30 = 100),
// with its top at 50%y minus its own width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_asli.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._img_asli.setVisible(Common.False);
mostCurrent._lb_asli2.Initialize(mostCurrent.activityBA,"lb_asli2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lb_asli2.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lb_asli2.setTypeface(Common.Typeface.LoadFromAssets("Sahel.ttf"));
mostCurrent._lb_asli2.setText(BA.ObjectToCharSequence("www.streamsite.example"));
mostCurrent._lb_asli2.setTextColor(Common.Colors.White);
mostCurrent._lb_asli2.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_asli2.setTextSize((float) (15));
// The label height is set to the measured height of its text. Its top is then set to 98%y minus
// that height, so its bottom sits 2%y above the screen's bottom edge.
mostCurrent._lb_asli2.setHeight(new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lb_asli2.getObject()),BA.ObjectToCharSequence(mostCurrent._lb_asli2.getText())));
mostCurrent._lb_asli2.setVisible(Common.False);
mostCurrent._lb_asli2.setTop((int) (Common.PerYToCurrent((float) (98),mostCurrent.activityBA)-mostCurrent._lb_asli2.getHeight()));
mostCurrent._loadingring.Initialize(processBA,"LVCircularRing1");
// The ring is 56 dip square with its bottom at 98%y. On a 360 dip wide screen its left edge at
// 42.5%x is about 153 dip, so it spans roughly 153 to 209 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._loadingring.getObject()),Common.PerXToCurrent((float) (42.5),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (98),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
mostCurrent._loadingring.setCircleWidth((int) (5));
mostCurrent._loadingring.setShadowColor(Common.Colors.Transparent);
mostCurrent._loadingring.setCircleColor(Common.Colors.White);
mostCurrent._loadingring.setFadeInTime((long) (10));
mostCurrent._loadingring.setFadeOutTime((long) (3000));
mostCurrent._loadingring.start();
mostCurrent._job_check.Initialize2(processBA,"https://streamsite.example");
// The "d_aria" prefix routes the task's callbacks to the _d_aria_doinbackground,
// _d_aria_onpostexecute and _d_aria_onprogressupdate methods below.
mostCurrent._d_aria.Initialize(processBA,"d_aria");
mostCurrent._downloader.Initialize(mostCurrent._d_aria);
_postjobcheck();
return "";
}
/**
 * Back key only. If a splash download was started and not completed, the partial image and its
 * stored hash are deleted so that the next start downloads the image again; then the app exits.
 * The false result lets other keys fall through to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
// drop a half-downloaded splash image so it is fetched again next time
if (_bol_dl==Common.True && _bol_complete==Common.False) { 
if (Common.File.Exists(Common.File.getDirInternal(),"splash.png")==Common.True) { 
Common.File.Delete(Common.File.getDirInternal(),"splash.png");
 };
if (Common.File.Exists(Common.File.getDirInternal(),"splash.stg")==Common.True) { 
Common.File.Delete(Common.File.getDirInternal(),"splash.stg");
 };
 };
Common.ExitApplication();
 };
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Background step of _d_aria. It downloads from _id_link into internal storage as splash.png, and
 * its result is handed to _d_aria_onpostexecute.
 */
public static Object  _d_aria_doinbackground(Object[] _values) throws Exception{
return mostCurrent._downloader.Download(processBA,_id_link,Common.File.Combine(Common.File.getDirInternal(),"splash.png"));
}
/**
 * A result equal to "done" starts the splash timer and marks the download complete. Any other
 * result deletes the image and its hash, hides the ring and shows the no-internet panel.
 */
public static String  _d_aria_onpostexecute(Object _result) throws Exception{
if (_result.equals((Object)("done"))) { 
_t2_tick();
_bol_complete = Common.True;
 }else {
if (Common.File.Exists(Common.File.getDirInternal(),"splash.png")==Common.True) { 
Common.File.Delete(Common.File.getDirInternal(),"splash.png");
 };
// the hash goes too, so the next start downloads the image again
Common.File.Delete(Common.File.getDirInternal(),"splash.stg");
Common.LogImpl("","Error",0);
mostCurrent._loadingring.setVisible(Common.False);
_shownointernet();
 };
return "";
}
/**
 * Logs each reported response code. A code of -1 takes the same failure path as a failed download.
 */
public static String  _d_aria_onprogressupdate(int _responsecode) throws Exception{
Common.LogImpl("",BA.NumberToString(_responsecode),0);
if (_responsecode==-1) { 
if (Common.File.Exists(Common.File.getDirInternal(),"splash.png")==Common.True) { 
Common.File.Delete(Common.File.getDirInternal(),"splash.png");
 };
// the hash goes too, so the next start downloads the image again
Common.File.Delete(Common.File.getDirInternal(),"splash.stg");
Common.LogImpl("","Error",0);
mostCurrent._loadingring.setVisible(Common.False);
_shownointernet();
 };
return "";
}
/**
 * Replaces every per-screen wrapper with a new, uninitialized object and clears the download
 * state, so a recreated screen never reuses views from the previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._img_asli = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb_asli2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._loadingring = new rotateloadingwrapper.rotateLoadingWrapper();
mostCurrent._pusheclient = new co.ronash.pushe.PusheV1();
mostCurrent._job_check = new sylavio.retrofit.Retrofit();
mostCurrent._downloader = new valvivik.amin.shahedi.asyncytask.Downloader();
mostCurrent._d_aria = new valvivik.amin.shahedi.asyncytask.AriaAsyncTask();
mostCurrent._id_link = "";
_bol_dl = Common.False;
_bol_complete = Common.False;
return "";
}
/**
 * The request failed. The content is logged, the ring is hidden and the offline choice is offered.
 */
public static String  _job_check_onerror(String _content,int _statuscode) throws Exception{
Common.LogImpl("",_content,0);
mostCurrent._loadingring.setVisible(Common.False);
_shownointernet();
return "";
}
/**
 * Parses the server reply: a download link, a hash compared with the stored one, and a version
 * number. A different hash deletes the old image and starts a download; an equal hash goes
 * straight to the timer. Any exception raised while parsing or handling files ends in the
 * no-internet panel.
 */
public static String  _job_check_onnext(sylavio.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jparse = null;
anywheresoftware.b4a.objects.collections.Map _json_parent = null;
String _link1 = "";
String _tmphash = "";
int _v = 0;
try { 
_jparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparse.Initialize(_response.getString());
_json_parent = new anywheresoftware.b4a.objects.collections.Map();
_json_parent = _jparse.NextObject();
_link1 = BA.ObjectToString(_json_parent.Get((Object)("link")));
_tmphash = BA.ObjectToString(_json_parent.Get((Object)("")));
_v = (int)(BA.ObjectToNumber(_json_parent.Get((Object)("version"))));
// splash.stg is seeded on first run so that the ReadString below always has a file to read.
if (Common.File.Exists(Common.File.getDirInternal(),"splash.stg")==Common.False) { 
Common.File.WriteString(Common.File.getDirInternal(),"splash.stg","1");
 };
// splash.stg keeps the hash of the splash image on disk; a different hash means a new image to download
if ((Common.File.ReadString(Common.File.getDirInternal(),"splash.stg")).equals(_tmphash)==Common.False) { 
if (Common.File.Exists(Common.File.getDirInternal(),"splash.png")==Common.True) { 
Common.File.Delete(Common.File.getDirInternal(),"splash.png");
 };
mostCurrent._id_link = _link1;
_bol_dl = Common.True;
mostCurrent._d_aria.Run((Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The new hash is stored as soon as the download starts. The failure and back-key paths delete it
// again, so that an unfinished download is retried. Example: stored "a1", reply "b2" starts a
// download and stores "b2"; a later reply of "b2" with the image present skips straight to
// _t2_tick.
Common.File.WriteString(Common.File.getDirInternal(),"splash.stg",_tmphash);
 }else {
Common.LogImpl("",Common.File.ReadString(Common.File.getDirInternal(),"splash.stg"),0);
Common.LogImpl("",_tmphash,0);
_t2_tick();
 };
// Records as the string "True" or "False" whether the server's version equals this build's version
// code.
if (_v==Common.Application.getVersionCode()) { 
mostCurrent._app_security._set_preference(mostCurrent.activityBA,"VersionCodeApp","True");
 }else {
mostCurrent._app_security._set_preference(mostCurrent.activityBA,"VersionCodeApp","False");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._loadingring.setVisible(Common.False);
_shownointernet();
 };
return "";
}
/**
 * Click handler of the offline-gallery button on the no-internet panel. It opens the offline
 * download list and finishes this screen.
 */
public static String  _lb_offline1_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._list_down.getObject()));
mostCurrent._activity.Finish();
_check_load = Common.True;
return "";
}
/**
 * Posts the user id, version code, package name and key from app_security as a map. The
 * "job_check" prefix sends the reply to _job_check_onnext or _job_check_onerror.
 */
public static String  _postjobcheck() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("UserID"),(Object)(mostCurrent._app_security._create_userid(mostCurrent.activityBA)));
_map1.Put((Object)("VersionCode"),(Object)(mostCurrent._app_security._get_version_code(mostCurrent.activityBA)));
_map1.Put((Object)("PackageName"),(Object)(mostCurrent._app_security._get_package_name(mostCurrent.activityBA)));
_map1.Put((Object)("Key"),(Object)(mostCurrent._app_security._create_key(mostCurrent.activityBA)));
mostCurrent._job_check.Post("job_check",_serverurl,(java.util.Map)(_map1.getObject()));
return "";
}

/**
 * Sets up process-wide globals for every module, this one first. The guard flag is set before the
 * calls, so the calls are not retried if one of them throws. Checked exceptions are rethrown as
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        _process_globals();
		        menu._process_globals();
		        show_film._process_globals();
		        show_serial._process_globals();
		        list_fasl._process_globals();
		        starter._process_globals();
		        player_film_serial._process_globals();
		        player_offline._process_globals();
		        about._process_globals();
		        player_live_tv._process_globals();
		        player_papion._process_globals();
		        list_down._process_globals();
		        grid_film._process_globals();
		        show_live_tv._process_globals();
		        list_recent._process_globals();
		        list_fav._process_globals();
		        show_pa_cha._process_globals();
		        list_show_category._process_globals();
		        papion_channel._process_globals();
		        snackbar._process_globals();
		        startactivity3._process_globals();
		        list_category._process_globals();
		        changefontbylabelsize._process_globals();
		        support._process_globals();
		        intro._process_globals();
		        request_movie._process_globals();
		        app_security._process_globals();
		        toastshow._process_globals();
		        test._process_globals();
		        myjsonreceiver._process_globals();
		        web_mag._process_globals();
        		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Resets _check_load, sets the server address and creates the splash timer object. The timer stays
 * uninitialized until _t2_tick.
 */
public static String  _process_globals() throws Exception{
_check_load = Common.False;
_serverurl = BA.__b(new byte[]{},195303);
_splashtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Lays a full-screen panel of black at alpha 130 (about half opaque) over the splash. On it go a
 * 20%x image centred at 40%x, a message label and an offline-gallery button. Each view's top is
 * computed from the one above it, so they stack downward with no fixed positions.
 */
public static String  _shownointernet() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel_bg = null;
anywheresoftware.b4a.objects.ImageViewWrapper _noi1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbimage = null;
anywheresoftware.b4a.objects.LabelWrapper _lbbutton = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_panel_bg = new anywheresoftware.b4a.objects.PanelWrapper();
_noi1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbimage = new anywheresoftware.b4a.objects.LabelWrapper();
_lbbutton = new anywheresoftware.b4a.objects.LabelWrapper();
_panel_bg.Initialize(mostCurrent.activityBA,"panel_bg");
_panel_bg.setColor(Common.Colors.ARGB((int) (130),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(_panel_bg.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_noi1.Initialize(mostCurrent.activityBA,"");
_noi1.setGravity(Common.Gravity.FILL);
_noi1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"no_internet.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(_noi1.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (25),mostCurrent.activityBA)+Common.DipToCurrent((int) (56))),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_lbimage.Initialize(mostCurrent.activityBA,"");
// Text label 94%x wide at 3%x (centred), starting 4%x below the image's bottom edge. Its height is
// later shrunk to the measured height of the text.
mostCurrent._activity.AddView((android.view.View)(_lbimage.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_noi1.getHeight()+_noi1.getTop()+Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (94),mostCurrent.activityBA),Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
_lbimage.setText(BA.ObjectToCharSequence("اتصال به اینترنت برقرار نیست!"));
_lbimage.setTypeface(Common.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
_lbimage.setTextColor(Common.Colors.White);
_lbimage.setTextSize((float) (16));
_lbimage.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_lbimage.setHeight(new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbimage.getObject()),BA.ObjectToCharSequence(_lbimage.getText())));
// button that opens the offline gallery (raises lb_offline1_Click)
_lbbutton.Initialize(mostCurrent.activityBA,"lb_offline1");
// Button 25%x wide at 37.5%x, which centres it (37.5 + 25 + 37.5 = 100). It sits 5%x below the
// label and is 45 dip tall.
mostCurrent._activity.AddView((android.view.View)(_lbbutton.getObject()),Common.PerXToCurrent((float) (37.5),mostCurrent.activityBA),(int) (_lbimage.getHeight()+_lbimage.getTop()+Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_lbbutton.setText(BA.ObjectToCharSequence("گالری آفلاین"));
_lbbutton.setTypeface(Common.Typeface.LoadFromAssets("Sahel.ttf"));
_lbbutton.setTextColor(Common.Colors.Black);
mostCurrent._changefontbylabelsize._fittexttolabelmax(mostCurrent.activityBA,_lbbutton,(int) (14));
_lbbutton.setGravity(Common.Bit.Or(Common.Gravity.CENTER,Common.Gravity.CENTER_VERTICAL));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Background colour with a 1000 dip corner radius, far more than half the button height, so the
// ends are fully rounded.
_cd.Initialize((int) (0xfffbc502),Common.DipToCurrent((int) (1000)));
_lbbutton.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Fires once, because the timer is disabled first. On the first run ever it writes intro.stg and
 * shows the intro. Otherwise a pending push message of type "1" or "2" opens that film or serial;
 * with no message, the starting intent's data decides between a film, a serial and the menu.
 */
public static String  _t1_tick() throws Exception{
int _id1 = 0;
_splashtimer.setEnabled(Common.False);
if (Common.File.Exists(Common.File.getDirInternal(),"intro.stg")==Common.False) { 
Common.File.WriteString(Common.File.getDirInternal(),"intro.stg","Omid");
Common.StartActivity(processBA,(Object)(mostCurrent._intro.getObject()));
mostCurrent._activity.Finish();
 }else 
{ 
// a received push message opens its film or serial
if (mostCurrent._myjsonreceiver._msg_recive==Common.True) { 
if (mostCurrent._myjsonreceiver._msgtype.equals("1")) { 
Common.File.WriteString(Common.File.getDirInternal(),"tag_film.stg",mostCurrent._myjsonreceiver._id_show);
mostCurrent._startactivity3._start(mostCurrent.activityBA,"show_film","Theme.AppCompat.Light.NoActionBar",Common.Null);
mostCurrent._activity.Finish();
 }else 
{ 
if (mostCurrent._myjsonreceiver._msgtype.equals("2")) { 
Common.File.WriteString(Common.File.getDirInternal(),"tag_serial.stg",mostCurrent._myjsonreceiver._id_show);
mostCurrent._startactivity3._start(mostCurrent.activityBA,"show_serial","Theme.AppCompat.Light.NoActionBar",Common.Null);
mostCurrent._activity.Finish();
 };
 };
// The message flag is cleared after the message is handled, so a later splash does not replay it.
// Types other than "1" and "2" start no screen here.
mostCurrent._myjsonreceiver._msg_recive = Common.False;
_check_load = Common.True;
 }else 
{ 
// a deep link carries the film or serial id after a fixed-length prefix; without a number there it opens the menu
if (mostCurrent._activity.GetStartingIntent().GetData()!= null) { 
if (mostCurrent._activity.GetStartingIntent().GetData().contains("films")) { 
// The id is whatever follows the first 30 characters. For example, data 34 characters long ending
// in "1234" is numeric there and opens film 1234. A shorter string or a non-numeric tail opens the
// menu. A decimal such as "12.7" would become 12 through the int cast.
if (mostCurrent._activity.GetStartingIntent().GetData().length()>30 && Common.IsNumber(mostCurrent._activity.GetStartingIntent().GetData().substring((int) (30)))) { 
_id1 = (int) (Double.parseDouble(mostCurrent._activity.GetStartingIntent().GetData().substring((int) (30))));
Common.File.WriteString(Common.File.getDirInternal(),"tag_film.stg",BA.NumberToString(_id1));
mostCurrent._startactivity3._start(mostCurrent.activityBA,"show_film","Theme.AppCompat.Light.NoActionBar",Common.Null);
mostCurrent._activity.Finish();
_check_load = Common.True;
 }else {
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
 };
 }else 
{ 
if (mostCurrent._activity.GetStartingIntent().GetData().contains("serials")) { 
// Same rule as for films, with a 32-character prefix. Because "films" is tested first, data
// containing both words is treated as a film link.
if (mostCurrent._activity.GetStartingIntent().GetData().length()>32 && Common.IsNumber(mostCurrent._activity.GetStartingIntent().GetData().substring((int) (32)))) { 
_id1 = (int) (Double.parseDouble(mostCurrent._activity.GetStartingIntent().GetData().substring((int) (32))));
Common.File.WriteString(Common.File.getDirInternal(),"tag_serial.stg",BA.NumberToString(_id1));
mostCurrent._startactivity3._start(mostCurrent.activityBA,"show_serial","Theme.AppCompat.Light.NoActionBar",Common.Null);
mostCurrent._activity.Finish();
_check_load = Common.True;
 }else {
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
 };
 }else {
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
 };
 }}else {
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
 }}}
;
return "";
}
/**
 * Arms the splash delay: the "t1" prefix sends the tick to _t1_tick after 2000 ms. It is called
 * when the new image has downloaded or when the stored image is still current.
 */
public static String  _t2_tick() throws Exception{
_splashtimer.Initialize(processBA,"t1",(long) (2000));
_splashtimer.setEnabled(Common.True);
return "";
}
}
