/*
 * B4A activity module "player_live_tv": the live TV player, opened from show_live_tv; it hands the channel's stream
 * on to player_film_serial: the link in LinkShow.stg, and [channel name, tv_or_radio, channel id] in OnvanShow.stg.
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
import anywheresoftware.b4a.objects.collections.List;

/**
 * Forwards Android lifecycle calls to B4A subs raised by name on processBA; its activity_create
 * writes the stream details to files and closes at once.
 */
public class player_live_tv extends Activity implements B4AActivity{
	public static player_live_tv mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.papion", "com.garbelio.papion.player_live_tv");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		// Paused until afterFirstLayout has raised activity_create.
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Repost every 5 ms while the view has no width yet.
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
		// Ignores an instance that a later onCreate or onResume replaced.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.papion", "com.garbelio.papion.player_live_tv");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main_2.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (player_live_tv) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create caused a pause, mostCurrent is null and activity_resume is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	// The screen has no menu.
	public void addMenuItem(B4AMenuItem item) {
	}
	/**
	 * Supplies the class object Common.StartActivity needs, as player_film_serial.getObject() does
	 * below.
	 */
	public static Class<?> getObject() {
		return player_live_tv.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Raises activity_pause only after the create path has run, and only for the current
		// instance.
		if (_activity == null || this != mostCurrent)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// A resume before the first layout is left to afterFirstLayout; later ones are posted and
		// dropped if this instance is no longer current.
		if (activityBA != null)
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != player_live_tv.this)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(_activity, "activity_resume");
				}
			});
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// LiveTVList.stg must hold at least two entries, since index 0 and index 1 are both read.
List _lst = Common.File.ReadList(Common.File.getDirInternal(),"LiveTVList.stg");
// Builds the three-item list in the order [entry 1, show_live_tv._str_tv_or_radio, entry 0]; for a
// file holding ["12", "News"] and "tv" it becomes ["News", "tv", "12"].
List _onvan = new List();
_onvan.Initialize();
_onvan.Add(_lst.Get(1));
_onvan.Add(show_live_tv._str_tv_or_radio);
_onvan.Add(_lst.Get(0));
// Both files are written before player_film_serial starts, so they are in place when it opens.
Common.File.WriteString(Common.File.getDirInternal(),"LinkShow.stg",show_live_tv._str_link);
Common.File.WriteList(Common.File.getDirInternal(),"OnvanShow.stg",_onvan);
Common.StartActivity(processBA,(Object)(player_film_serial.getObject()));
// Closes this screen so the player replaces it; nothing of its own is shown.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
