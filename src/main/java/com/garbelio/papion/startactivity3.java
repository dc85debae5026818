/*
 * Launches an activity by name through a launcher object and holds no state of its own. The caller
 * passes its BA, the activity name, a theme and a tag. _start configures the launcher step by step
 * and then starts it from that same BA.
 */
package com.garbelio.papion;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.sylavio.activity.Amir_ActivityLuncher;
import com.sylavio.activity.StartActivity2;

public class startactivity3 {
    private static startactivity3 mostCurrent = new startactivity3();
    public Common __c = null;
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
     public list_show_category _list_show_category = null;
     public papion_channel _papion_channel = null;
     public snackbar _snackbar = null;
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
      * Always throws, so this module can't be passed around as an object; callers use its static
      * subs.
      */
     public static java.lang.Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 
 /**
  * There are no globals to set up, so this returns at once.
  */
 public static String _process_globals() throws Exception{
 return "";
}
// Starts the named activity in portrait orientation, under the theme and with the tag given
public static String  _start(BA ba, String activityName, String theme, Object tag) throws Exception{
Amir_ActivityLuncher intent = new Amir_ActivityLuncher();
// The launcher is bound to the process-wide BA when the caller's BA carries one, and to the
// caller's own BA otherwise; an activity BA with a non-null processBA, for example, binds to that
// processBA.
intent.Initializer(activityName).ACActivity(ba.processBA == null ? ba : ba.processBA);
intent.SetTheme(theme);
intent.SetTAG(tag);
intent.SetOrientation(Amir_ActivityLuncher.SCREEN_ORIENTATION_PORTRAIT);
// The start goes through the caller's BA, not the one chosen above. Theme, tag and portrait
// orientation are all set before this call, so they apply to the launch.
intent.StartActivity(ba);
return "";
}
}
