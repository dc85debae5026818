/*
 * Shows a short styled message in a snackbar attached to a view the caller supplies, through one
 * static helper. The class is a code module: its methods are static, and getObject refuses to hand
 * out an instance. The instance fields that point at the app's other modules all start as null.
 */
package com.garbelio.papion;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.sylavio.activity.StartActivity2;

 public class snackbar {
private static snackbar mostCurrent = new snackbar();
public static Object getObject() {
    // Always throws, so callers must use the static methods rather than treat the module as an
    // object.
    throw new RuntimeException("Code module does not support this method.");
}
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
public com.garbelio.papion.startactivity3 _startactivity3 = null;
public list_category _list_category = null;
public com.garbelio.papion.changefontbylabelsize _changefontbylabelsize = null;
public support _support = null;
public intro _intro = null;
public request_movie _request_movie = null;
public app_security _app_security = null;
public toastshow _toastshow = null;
public test _test = null;
public com.garbelio.papion.myjsonreceiver _myjsonreceiver = null;
public web_mag _web_mag = null;
/**
 * Declares no process-level variables and only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
// Shows the text as a long snackbar on the given view, in white with the Sahel font.
public static String  _show_snack(anywheresoftware.b4a.BA _ba,String _txt,anywheresoftware.b4a.objects.ConcreteViewWrapper _cnt) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cse = null;
de.amberhome.objects.SnackbarWrapper _sb = null;
_cse = new anywheresoftware.b4a.objects.CSBuilder();
// Color and Typeface each push a style, so the appended text gets both; Pop closes the typeface
// and PopAll closes the colour before getObject is read.
_cse.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Sahel.ttf")).Append(BA.ObjectToCharSequence(_txt)).Pop().PopAll();
_sb = new de.amberhome.objects.SnackbarWrapper();
// The view is unwrapped to its underlying Android view to serve as the snackbar's parent, and the
// message is the builder's styled sequence.
_sb.Initialize(_ba,"",_cnt.getObject(),BA.ObjectToCharSequence(_cse.getObject()),de.amberhome.objects.SnackbarWrapper.DURATION_LONG);
_sb.Show();
// Returns an empty string, as the module's other methods do.
return "";
}
}
