/*
 * Hosts a behaviour class inside one Android activity. The class is named by intent extras, and
 * its underscore-prefixed methods are called by reflection for lifecycle, key, menu, touch, focus
 * and permission events. onCreate builds processBA and a BALayout. WaitForLayout then polls until
 * the layout has a width and runs create(), which builds activityBA and ba, injects them into the
 * behaviour object's fields and calls _activity_create. Nearly all state is static and shared by
 * every instance. Each instance's objects are stored in the tags store under actname so reloadba2
 * and reloadba can swap them back in later.
 */
package com.sylavio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ShellBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The static fields point at whichever instance last ran onCreate, loadname or reloadba, so every
 * static-based forward acts on that instance.
 */
@BA.Hide
public class Activity extends android.app.Activity {
	
/**
 * Stays null until addMenuItem first runs; onCreateOptionsMenu only adds items when it is
 * non-null.
 */
public ArrayList<B4AMenuItem> menuItems;
public static Class<?> getObject() {
    return Activity.class;
}
	
/**
 * Rebuilt in every onCreate and replaced from the tags store by reloadba2 and reloadba, so it may
 * belong to another instance between those calls.
 */
public static BA processBA;
public static String standardclassname;
public static BALayout layout;
public static Activity act;
/**
 * Key for this instance's entry in the tags store; loadname sets it from the "actname" extra or
 * builds it.
 */
public static String actname;
public static String classname;
public static BA ba;
/**
 * Instance of the class named by the "standardclassname" extra; every forwarded event is a
 * reflective call on it.
 */
public static Object StandardClass;
public static ActivityWrapper myactivity;
public static Amir_ActivityManager manager;
public static BA activityBA;
/**
 * Stored in the tags store under actname on first creation; later creations under the same name
 * read the stored value back.
 */
public static Object TAG;
/**
 * Used only when the "fullScreen" extra is absent and the behaviour class has no readable
 * fullScreen field; otherwise overwritten in onCreate.
 */
public static boolean fullScreen = false;
public static boolean includeTitle = true;
/**
 * create sets this to true so the first ResumeMessage skips reloadba2 and intentupdated, then
 * resets it to false.
 */
private static boolean loadedforfirst = false;
/**
 * null means not yet checked; once set, the key handlers reuse the cached value for this instance
 * without checking again.
 */
private Boolean onKeySubExist = null,onKeyUpSubExist = null;
public static Intent intent;
/**
 * When true, onDestroy keeps the tags entry; onDestroy always sets it back to false.
 */
public static boolean isRecreating=false;
@Override
public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  intent=this.getIntent();
  // An "Orientation" value of -1 leaves the requested orientation unchanged.
  if (intent.hasExtra("Orientation")) { if (intent.getIntExtra("Orientation",-1)!=-1) this.setRequestedOrientation(intent.getIntExtra("Orientation",-1)); }
  if (intent.hasExtra("activitytheme")) this.setTheme(intent.getIntExtra("activitytheme", 0));
  act=this;
  classname=intent.getStringExtra("classname");
  // Must follow the classname assignment, because when no "actname" extra exists loadname builds
  // the name from classname, e.g. "main" with position 2 gives "main 2".
  loadname();
  standardclassname=intent.getStringExtra("standardclassname");
  // The first creation under a name stores the current TAG; any later one adopts the stored TAG
  // instead.
  if (Amir_ActivityTags.hasTag(actname)==false) { Amir_ActivityTags.add(actname,TAG); }
  else { TAG=Amir_ActivityTags.get(actname); }
  // In debug mode processBA is a ShellBA; otherwise it is a plain BA, built with the same
  // arguments either way.
  if (!BA.debugMode) {processBA = new BA(BA.applicationContext, null, null, BA.packageName, BA.packageName + "." + classname);}
  else { processBA=new ShellBA(BA.applicationContext,null,null,BA.packageName,BA.packageName+"."+classname);}
  // On any of these failures the error is only printed and StandardClass keeps its previous value.
  try {StandardClass=Class.forName(BA.packageName+"."+standardclassname).newInstance(); } catch (InstantiationException e1) {e1.printStackTrace();} catch (IllegalAccessException e1) {e1.printStackTrace();} catch (ClassNotFoundException e1) {e1.printStackTrace();}
  processBA.loadHtSubs(StandardClass.getClass());
  BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
  processBA.runHook("oncreate", StandardClass, null);
{
try {
    // An intent extra takes priority; otherwise the private field of the same name on the
    // behaviour object is read, and its accessibility flag is restored afterwards.
    if (intent.hasExtra("fullScreen")) { fullScreen=intent.getBooleanExtra("fullScreen",false); }
	else { Field f;f = StandardClass.getClass().getDeclaredField("fullScreen");boolean ff=f.isAccessible();f.setAccessible(true); fullScreen = f.getBoolean(StandardClass);f.setAccessible(ff); }
    if (intent.hasExtra("includeTitle")) { includeTitle=intent.getBooleanExtra("includeTitle",true); }
	else { Field f;f = StandardClass.getClass().getDeclaredField("includeTitle");boolean ff=f.isAccessible();f.setAccessible(true); includeTitle = f.getBoolean(StandardClass);f.setAccessible(ff); }
    // Window features must be requested before setContentView, which comes below; Android rejects
    // a later requestFeature.
    if (!includeTitle) { act.getWindow().requestFeature(Window.FEATURE_NO_TITLE); }
    if (fullScreen) { act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); }
	} catch (IllegalAccessException | IllegalArgumentException|SecurityException|NoSuchFieldException e1) { e1.printStackTrace();}
}
  layout =new BALayout(this);
  setContentView(layout);
  // Cleared so ResumeMessage keeps waiting until create() builds the wrapper for this instance.
  myactivity=null;
  WaitForLayout wl = new WaitForLayout();
  // wl is posted here only when the helper returns true; the helper also receives wl as an
  // argument.
  if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
	  BA.handler.postDelayed(wl, 5);

}
/**
 * Re-posts itself every 5 ms until the layout has a non-zero width. It then copies the measured
 * size into the layout params and runs create(). It stops without doing anything if act is null.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (act !=null) {
		if (layout.getWidth()==0) {
			BA.handler.postDelayed(this, 5);
		} else {
			layout.getLayoutParams().height = layout.getHeight();
			layout.getLayoutParams().width = layout.getWidth();
			create();
		}
		}
	}
}
/**
 * Runs once the layout is measured. Steps in order: build activityBA and ba, optionally call
 * _oncreateba, inject fields, run the globals initialisers, store the tags data, call
 * _manager_created and intentupdated(true), then _activity_create(true), and finally attach the
 * click listeners.
 */
private static void create() {
	activityBA = new BA(act, layout, processBA, BA.packageName, BA.packageName + "." + classname);
    // Held through a WeakReference, so this link alone does not keep activityBA alive.
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
	ViewWrapper.lastId = 0;
	myactivity = new ActivityWrapper(activityBA, "activity");
    // In shell mode the SHELL and CREATE events are raised on processBA before the wrapper is
    // reinitialised.
    if (BA.isShellModeRuntimeCheck(processBA)) {
    	if (processBA.subExists("SHELL")) processBA.raiseEvent2(null, true, "SHELL", false);
    	if (processBA.subExists("CREATE")) processBA.raiseEvent2(null, true, "CREATE", true, BA.packageName + "." + classname, processBA, activityBA, myactivity, Common.Density, act);
       myactivity.reinitializeForShell(activityBA, "activity"); }
	ba = new BA(activityBA, StandardClass , null, BA.packageName + "." + standardclassname);
	ba.loadHtSubs(StandardClass.getClass());
	    try {
	    // _oncreateba(ba, myactivity, processBA) runs before the fields below are injected.
	    if (ba!=null &&ba.subExists("oncreateba")) {
		    Method m;
		    m = StandardClass.getClass().getMethod("_oncreateba", new Class<?>[] {BA.class,ActivityWrapper.class,BA.class});
		    m.invoke(StandardClass, ba,myactivity,processBA);
	    }
	    // The same four fields are set here, in reloadba2 and in reloadba, and are nulled in
	    // release. A missing field ends this try block, which also skips initializeProcessGlobals
	    // and _globals.
	    Field fi;
	    fi = StandardClass.getClass().getDeclaredField("activityBA");
	    boolean ff=fi.isAccessible();
	    fi.setAccessible(true);
	    fi.set(StandardClass,ba);
	    fi.setAccessible(ff);
	    fi = StandardClass.getClass().getDeclaredField("_activity");
	    ff=fi.isAccessible();
	    fi.setAccessible(true);
	    fi.set(StandardClass,myactivity);
	    fi.setAccessible(ff);
	    fi = StandardClass.getClass().getDeclaredField("processBA");
	    ff=fi.isAccessible();
	    fi.setAccessible(true);
	    fi.set(StandardClass,processBA);
	    fi.setAccessible(ff);
	    fi = StandardClass.getClass().getDeclaredField("mostCurrent");
	    ff=fi.isAccessible();
	    fi.setAccessible(true);
	    fi.set(StandardClass,StandardClass);
	    fi.setAccessible(ff);
	    Method m;
	    // Runs only after the fields are injected, so these initialisers can use activityBA,
	    // _activity and processBA.
	    m = StandardClass.getClass().getMethod("initializeProcessGlobals");
	    m.invoke(StandardClass);
	    m = StandardClass.getClass().getMethod("_globals");
	    m.invoke(StandardClass);
	    } catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException|NoSuchFieldException e1) { e1.printStackTrace();}
		manager = new Amir_ActivityManager();
		manager.Activity_2 = act;
		manager.IsAppCompatActivity = false;
		// Array order is fixed: 0 ba, 1 myactivity, 2 processBA, 3 StandardClass, 4 manager.
		// reloadba2, reloadba and intentupdated read it back by these indexes.
		Amir_ActivityTags.addData(actname, new Object[] { ba, myactivity, processBA,StandardClass, manager });
	    try {
	    // Optional _manager_created receives the new manager and this instance's TAG.
	    if (checkisexists("manager_created")) { 
	    Method m=null;
	    m = StandardClass.getClass().getMethod("_manager_created",new Class<?>[] {Amir_ActivityManager.class,Object.class});
	    m.invoke(StandardClass,new Object[] {manager,TAG});
	    }
	    } catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e1) { e1.printStackTrace();}
	    BA.LogInfo("** Activity (" + actname + ") Create **");
	    loadedforfirst=true;
	    // Passing true makes intentupdated use the manager just built instead of reading it from
	    // the tags store.
	    intentupdated(true);
	    try {
	    Method m=null;
		 {
	    m = StandardClass.getClass().getMethod("_activity_create",new Class<?>[] {boolean.class});
	    m.invoke(StandardClass,new Object[] {true}); }
	} catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e1) { e1.printStackTrace();}
	    // Runs last, because click() checks subs on ba, which exists only after this method has
	    // built it.
	    click();
	}
/**
 * Nulls the four injected fields on the behaviour object; the static fields and the tags entry are
 * left as they are.
 */
public void release() {
	    try {
	    Field fi;
	    fi = StandardClass.getClass().getDeclaredField("activityBA");
	    boolean ff=fi.isAccessible();
	    fi.setAccessible(true);
	    fi.set(StandardClass,null);
	    fi.setAccessible(ff);
	    fi = StandardClass.getClass().getDeclaredField("_activity");
	    ff=fi.isAccessible();
	    fi.setAccessible(true);
	    fi.set(StandardClass,null);
	    fi.setAccessible(ff);
	    fi = StandardClass.getClass().getDeclaredField("processBA");
	    ff=fi.isAccessible();
	    fi.setAccessible(true);
	    fi.set(StandardClass,null);
	    fi.setAccessible(ff);
	    fi = StandardClass.getClass().getDeclaredField("mostCurrent");
	    ff=fi.isAccessible();
	    fi.setAccessible(true);
	    fi.set(StandardClass,null);
	    fi.setAccessible(ff);
    } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) { e.printStackTrace(); }

	
	}
/**
 * Calls a no-argument method found by its exact name; reflection failures and exceptions thrown by
 * the sub are only printed.
 */
private static void callsub(String sub) {
    try {
    Method m;
    m = StandardClass.getClass().getMethod(sub);
    m.invoke(StandardClass);
} catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e1) { e1.printStackTrace();}
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A hook returning true consumes the key before any sub is consulted.
    if (processBA.runHook("onkeydown", StandardClass, new Object[] {keyCode, event})) 
		{ return true;}
    boolean res;
    if (ba!=null) {
    	// If ba is still null at the first key press, false is cached and the keypress sub is not
    	// consulted for this instance.
    	if (onKeySubExist==null) onKeySubExist = checkisexists("activity_keypress");
    }
    else if (onKeySubExist==null)
    	onKeySubExist=false;
    if (onKeySubExist) {
        // On API 18 and later, Back is reported as handled at once and the sub runs later on the
        // handler. If it does not return true, HandleKeyDelayed finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
        	HandleKeyDelayed hk = new HandleKeyDelayed();
        	hk.keyCode = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
        	HandleKeyDelayed hk = new HandleKeyDelayed();
            // Other keys run the sub synchronously, and fall through to super only when
            // runDirectly returns false.
            if (hk.runDirectly(keyCode))
            return true;
        }
    }
    res = super.onKeyDown(keyCode, event);
    return res;
    }
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", StandardClass, new Object[] {keyCode, event})) return true;
    boolean res = true;
    if (ba!=null) {
    	if (onKeyUpSubExist==null)
    		onKeyUpSubExist = checkisexists("activity_keyup");
    }
    else if (onKeyUpSubExist==null)
    	onKeyUpSubExist=false;
    if (onKeyUpSubExist) {
    	Boolean res1=false;
    	if (checkisexists("activity_keyup"))
    		res1 = (Boolean)callsubkeypress("_activity_keyup",keyCode);
        // A null or false result from _activity_keyup lets the default key-up handling run.
        if (res1==null || res1 == false)
            res = super.onKeyUp(keyCode, event);
    }
    else
        res = super.onKeyUp(keyCode, event);
    return res;
}
private class HandleKeyDelayed implements Runnable {
    int keyCode;
    public void run() {
        runDirectly(keyCode);
    }
    /**
     * Returns true when the keypress sub returned true. Otherwise Back finishes the activity and
     * counts as handled. Example: KEYCODE_BACK with the sub returning false calls finish() and
     * returns true; any other key with the same result returns false.
     */
    public boolean runDirectly(int keyCode) {
        Boolean res = false;
        if (checkisexists("activity_keypress"))
          res=(Boolean)callsubkeypress("_activity_keypress",keyCode);
        if (res!=null && res == true)
            return true;
        else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
            	Activity.this.finish();
            	return true;
            }
        }
       return false;            		
    }
}
/**
 * Invokes the named sub with the key code and returns its result.
 */
private static Object callsubkeypress(String sub,int keyCode) {
    try {
    Method m = null;
    m = StandardClass.getClass().getMethod(sub,new Class<?>[] {int.class});
	    return m.invoke(StandardClass,new Object[] {keyCode});
	} catch (InvocationTargetException e1) {
		// an error in the sub goes to the app's error handler, as errors raised in other subs do
		if (!BA.handleUncaught(e1.getCause())) throw new RuntimeException(e1.getCause());
	} catch (IllegalAccessException | IllegalArgumentException|NoSuchMethodException|SecurityException e1) { }
	// Reached when the method is missing or not accessible, or when the error handler accepted the
	// exception; callers treat null as not handled.
	return null;
	}
@Override
 public void onPause() {
	super.onPause();
    // Restores act, intent and actname for this instance, since another instance may have changed
    // the statics.
    loadname();
    BA.LogInfo("** Activity (" + actname + ") Pause, UserClosed = " + act.isFinishing() + " **");
    // A transition is applied only when the "inanim" extra exists; a missing "outanim" defaults to
    // 0.
    if (intent.hasExtra("inanim")) {
        BA.LogInfo("** Activity (" + actname + ") Animation Loaded **");
        act.overridePendingTransition(intent.getIntExtra("inanim", 0), intent.getIntExtra("outanim", 0));
    }
    try {
    Method m;
    m = StandardClass.getClass().getMethod("_activity_pause",new Class<?>[] {boolean.class});
    // isFinishing() is passed as the UserClosed flag, the same value that is logged above.
    m.invoke(StandardClass,new Object[] { act.isFinishing()});
} catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e) {e.printStackTrace();}
    processBA.runHook("onpause", StandardClass, null);

 }
/**
 * Returns false while ba is null, so subs are treated as absent before create() has run.
 */
public static boolean checkisexists(String sub) {
     if(ba!=null) return ba.subExists(sub);
     else return false;

 }
/**
 * The name comes from the "actname" extra, or from "classname" when that is absent. When
 * isoncreate is false, the manager is first reloaded from index 4 of the stored data. The TAG
 * passed to the sub is the one stored under that name.
 */
public static void intentupdated(boolean isoncreate) {
	boolean exists = checkisexists("intent_updated");
    try {
    if (exists) {
	String name;
	if (act.getIntent().hasExtra("actname")) name = act.getIntent().getStringExtra("actname");
	else name = act.getIntent().getStringExtra("classname");
	if (!isoncreate) { manager = (Amir_ActivityManager)Amir_ActivityTags.getData(name)[4]; }
    Method m;
    m = StandardClass.getClass().getMethod("_intent_updated",new Class<?>[] {Amir_ActivityManager.class,Object.class,boolean.class});
    m.invoke(StandardClass,new Object[] { manager,Amir_ActivityTags.get(name),isoncreate});
	}
} catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e) {e.printStackTrace();}
 }
@Override
public void onDestroy() {
    super.onDestroy();
    // Unless a recreation was flagged, this instance's tags entry is removed under the same name
    // that intentupdated uses.
    if (isRecreating == false) {
    String name;
			if (this.getIntent().hasExtra("actname")) name = this.getIntent().getStringExtra("actname");
			else name = this.getIntent().getStringExtra("classname");
			Amir_ActivityTags.remove(name);
    }
    isRecreating=false;
    processBA.runHook("ondestroy", StandardClass, null);
} 

@Override
public void onResume() {
	super.onResume();
	loadname();
	//static variables are global
    classname=intent.getStringExtra("classname");
	standardclassname=intent.getStringExtra("standardclassname");
	// Posted rather than run directly, so it can wait for create() to build myactivity.
	ResumeMessage rm = new ResumeMessage();
	BA.handler.post(rm);
    processBA.runHook("onresume", StandardClass, null);
}

/**
 * Sets actname and writes it back into the intent, so later calls for the same instance return the
 * same name. A "$position" token is replaced by the current position, e.g. "detail$position" with
 * position 3 becomes "detail3". With no extra, the name is classname, a space and the position.
 */
private void loadname() {
    intent=this.getIntent();
    act=this;
    if (intent.hasExtra("actname")) { actname=intent.getStringExtra("actname");
    if (actname.endsWith("$position".toLowerCase(BA.cul)) || actname.contains("$position".toLowerCase(BA.cul))) {
    //activity has extra with a string value as $position
    this.getIntent().removeExtra("actname");
    this.getIntent().putExtra("actname",actname.replace("$position".toLowerCase(BA.cul),Integer.toString(Amir_ActivityTags.getPosition())));
    intent=this.getIntent();	
    actname=intent.getStringExtra("actname");}} 
    else {this.getIntent().putExtra("actname", classname+" "+Amir_ActivityTags.getPosition());
    intent=this.getIntent();	
    actname=intent.getStringExtra("actname");}
}
/**
 * Re-posts itself every 5 ms while myactivity is null, which after a fresh onCreate lasts until
 * create() has run.
 */
private static class ResumeMessage implements Runnable {
	public void run() {
	if (myactivity == null) {
        BA.handler.postDelayed(this, 5);
    } else { 
	    processBA.setActivityPaused(false);
		    BA.LogInfo("** Activity (" + actname + ") Resume **");
			//  if we recreated the activity we do not want to call reloadba the first time
		    //which is from 'create'
		    if (loadedforfirst == false) {
	            // Restores this instance's ba, wrapper, processBA, behaviour object and manager
	            // from the tags store before the resume sub runs.
	            reloadba2();
	            intentupdated(false); }
		    else loadedforfirst=false;
	        // _activity_resume is called on every resume, including the first one after create.
	        callsub("_activity_resume");
    }
	}
}
/**
 * Same behaviour as callsub, reachable from inner instance code.
 */
private void callsub2(String sub) {
    try {
    Method m;
    m = StandardClass.getClass().getMethod(sub);
    m.invoke(StandardClass);
} catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e1) { e1.printStackTrace();}
}
/**
 * Calls a sub taking a single boolean, used here for the window focus flag.
 */
private void callsubfocus(String sub,boolean focus) {
    try {
    Method m;
    m = StandardClass.getClass().getMethod(sub,new Class<?>[] {boolean.class});
    m.invoke(StandardClass,new Object[] { focus });
} catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e1) { e1.printStackTrace();}
}
		
/**
 * Items are appended in call order and duplicates are kept; onCreateOptionsMenu adds them to the
 * menu in this order.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(Menu menu){
	boolean res = false;
	
 super.onCreateOptionsMenu(menu);
	try
	{
		// The action bar home button is enabled by reflection only when an
		// activity_actionbarhomeclick sub exists; any failure is printed and menu building
		// continues.
		if (ba!=null && ba.subExists("activity_actionbarhomeclick")) {
			
			//this will enable home button (actionbar logo)
			Class actionBarClass = null;
		    actionBarClass = Class.forName("android.app.ActionBar");
		    
		    Method homeButtonMethod = null;
		    homeButtonMethod = actionBarClass.getMethod("setHomeButtonEnabled",new Class<?>[] {boolean.class});
		   		    
		    Method getActionBarMethod = this.getClass().getMethod("getActionBar");
		    homeButtonMethod.invoke(getActionBarMethod.invoke(this), new Object[] { true });
		}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	
	
	// A hook returning true replaces the menuItems handling entirely.
	if (processBA.runHook("oncreateoptionsmenu", StandardClass, new Object[] { menu })) res=true;
	else
	{
		// A non-null list makes the method return true even when the list is empty.
		if (menuItems != null) {
			for (B4AMenuItem bmi : menuItems) {
				MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
				
				//show the item in the action bar if there is room
				if (Build.VERSION.SDK_INT >= 11)	try
				{
					// On API 11 and later, an item marked addToBar is shown in the action bar when
					// there is room.
					if (bmi.addToBar) {
						Method m = MenuItem.class.getMethod("setShowAsAction", new Class[] { int.class });
						m.invoke(mi, new Object[] { MenuItem.SHOW_AS_ACTION_IF_ROOM });
						}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// The event name is lowercased, so a click calls _<name>_click with the MenuItem
				// when a matching sub exists.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			res = true;
		}
	}
	
	
 return res;
 }
@Override
	 public boolean onOptionsItemSelected(MenuItem item)
{
	// The home button is reported as handled even when no activity_actionbarhomeclick sub exists.
	if (item.getItemId() == android.R.id.home){

		if (checkisexists("activity_actionbarhomeclick"))
			callsub2("_activity_actionbarhomeclick");
		return true;
	}
	
	return super.onOptionsItemSelected(item);
}
@Override public boolean onPrepareOptionsMenu(Menu menu) { 
super.onPrepareOptionsMenu(menu); 
// The hook's result is ignored and the menu is always shown.
processBA.runHook("onprepareoptionsmenu", StandardClass, new Object[] { menu });
		return true; 
	} 
@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", StandardClass, null);
	}

@Override
protected void onStop() {
	super.onStop();
	processBA.runHook("onstop", StandardClass, null);
}
@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (checkisexists("activity_windowfocuschanged"))
			callsubfocus("_activity_windowfocuschanged",hasFocus);
	}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	processBA.onActivityResult(requestCode, resultCode, data);
	// The hook receives only the request and result codes; the result data goes only to
	// processBA.onActivityResult.
	processBA.runHook("onactivityresult", StandardClass, new Object[] { requestCode, resultCode });
}
@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 equals PackageManager.PERMISSION_GRANTED, so the flag is true
			// only for granted permissions.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null,0,"activity_permissionresult",true,o);
			//also call the sub directly
		    try {
		    // Besides the event raised through processBA, the sub is also called directly for each
		    // permission.
		    if (checkisexists("activity_permissionresult")) {
		    Method m;
		    m = StandardClass.getClass().getMethod("_activity_permissionresult",new Class<?>[] {String.class, boolean.class});
		    m.invoke(StandardClass,new Object[] {permissions[i], grantResults[i] == 0});
		    }
		    } catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e1) { e1.printStackTrace();}
		}
	}
/**
 * A listener is attached only for each of the click, long-click and touch subs that exists on ba.
 */
private static void click() {
if (ba!=null) {
if (ba.subExists("activity_click"))
layout.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
    callsub("_activity_click");
	}});
if (ba.subExists("activity_longclick"))
layout.setOnLongClickListener(new View.OnLongClickListener() {
	public boolean onLongClick(View v) {
	callsub("_activity_longclick");
	// Returning false leaves the long press unconsumed.
	return false;
	}});
if (ba.subExists("activity_touch"))
layout.setOnTouchListener(new View.OnTouchListener() {
	public boolean onTouch(View v, MotionEvent me) {
	try {
	Method m;
	m = StandardClass.getClass().getMethod("_activity_touch",new Class<?>[] {int.class,float.class,float.class});
	// Passes the raw action code and the touch coordinates; returning false lets the view's own
	// touch handling still run.
	m.invoke(StandardClass,new Object[] { me.getAction(), me.getX(), me.getY()});
	} catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e1) { e1.printStackTrace();}
	return false;
	}});
}
}
/**
 * Sends menu item clicks to the sub built from the item's event name; it always reports the click
 * as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;

    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(MenuItem item) {
    	try {
    		if (checkisexists(eventName+"_click")) {
    		Method m;
    		m = StandardClass.getClass().getMethod("_"+eventName+"_click",new Class<?>[] {Object.class});
    		m.invoke(StandardClass,new Object[] {item});
    	}
	} catch (IllegalAccessException | IllegalArgumentException|InvocationTargetException|NoSuchMethodException|SecurityException e) {e.printStackTrace();}
		return true;
    }
}
/**
 * Swaps all five static references back to the entry stored under the current actname and
 * reinjects the fields. It does not run loadname or change act, so actname must already name the
 * right instance.
 */
public static void reloadba2() {
	try {
	Object[] o = Amir_ActivityTags.getData(actname);
	ba = (BA) o[0];
	myactivity = (ActivityWrapper) o[1];
	processBA = (BA) o[2];
	StandardClass = o[3];
	manager = (Amir_ActivityManager) o[4];
    Field fi;
    fi = StandardClass.getClass().getDeclaredField("activityBA");
    boolean ff=fi.isAccessible();
    fi.setAccessible(true);
    fi.set(StandardClass,ba);
    fi.setAccessible(ff);
    fi = StandardClass.getClass().getDeclaredField("_activity");
    ff=fi.isAccessible();
    fi.setAccessible(true);
    fi.set(StandardClass,myactivity);
    fi.setAccessible(ff);
    fi = StandardClass.getClass().getDeclaredField("processBA");
    ff=fi.isAccessible();
    fi.setAccessible(true);
    fi.set(StandardClass,processBA);
    fi.setAccessible(ff);
    fi = StandardClass.getClass().getDeclaredField("mostCurrent");
    ff=fi.isAccessible();
    fi.setAccessible(true);
    fi.set(StandardClass,StandardClass);
    fi.setAccessible(ff);
} catch (IllegalAccessException | IllegalArgumentException|SecurityException|NoSuchFieldException e) { e.printStackTrace();}	
}
/**
 * Same restore as reloadba2, but it first runs loadname and then sets act to this instance.
 * Returns this, or null when a field cannot be set.
 */
public Activity reloadba() {
	Activity result = this;
	try {
		loadname();
	Object[] o = Amir_ActivityTags.getData(actname);
	ba = (BA) o[0];
	myactivity = (ActivityWrapper) o[1];
	processBA = (BA) o[2];
	StandardClass = o[3];
	manager = (Amir_ActivityManager) o[4];
    Field fi;
    fi = StandardClass.getClass().getDeclaredField("activityBA");
    boolean ff=fi.isAccessible();
    fi.setAccessible(true);
    fi.set(StandardClass,ba);
    fi.setAccessible(ff);
    fi = StandardClass.getClass().getDeclaredField("_activity");
    ff=fi.isAccessible();
    fi.setAccessible(true);
    fi.set(StandardClass,myactivity);
    fi.setAccessible(ff);
    fi = StandardClass.getClass().getDeclaredField("processBA");
    ff=fi.isAccessible();
    fi.setAccessible(true);
    fi.set(StandardClass,processBA);
    fi.setAccessible(ff);
    fi = StandardClass.getClass().getDeclaredField("mostCurrent");
    ff=fi.isAccessible();
    fi.setAccessible(true);
    fi.set(StandardClass,StandardClass);
    fi.setAccessible(ff);
    act=this;
} catch (IllegalAccessException | IllegalArgumentException|SecurityException|NoSuchFieldException e) { e.printStackTrace(); result = null; 
}
	return result;
}

}
