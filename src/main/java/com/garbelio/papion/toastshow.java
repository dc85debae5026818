/*
 * Shows short or long material toasts in the Sahel font loaded from assets. The four
 * _showtoastgravity subs share one body and differ only in the constant 0 to 3 passed to
 * Initialize2. A caller picks the variant by name and the length with a flag. Each call builds a
 * fresh MaterialToast and keeps nothing between calls.
 */
package com.garbelio.papion;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import com.sylavio.activity.StartActivity2;
import com.valdesekamdem.library.mdtoast.MaterialToast;

public class toastshow {
    private static toastshow mostCurrent = new toastshow();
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
     public startactivity3 _startactivity3 = null;
     public list_category _list_category = null;
     public changefontbylabelsize _changefontbylabelsize = null;
     public support _support = null;
     public intro _intro = null;
     public request_movie _request_movie = null;
     public app_security _app_security = null;
     public test _test = null;
     public myjsonreceiver _myjsonreceiver = null;
     public web_mag _web_mag = null;
     /**
      * Always throws: callers use the static subs, never an instance.
      */
     public static java.lang.Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 
 public static String _process_globals() throws Exception{
 return "";
}
/**
 * Example: _displaylong false gives LENGTH_SHORT and true gives LENGTH_LONG. Initialize2 then
 * receives the caller's BA, the text, that length, the variant constant and a typeface loaded
 * again on every call.
 */
public static String  _showtoastgravity3(BA _ba,String _msg,boolean _displaylong) throws Exception{
MaterialToast _toastshow = null;
_toastshow = new MaterialToast();
int _length = _displaylong ? MaterialToast.LENGTH_LONG : MaterialToast.LENGTH_SHORT;
_toastshow.Initialize2(_ba,_msg,_length,(int)(3),TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
return "";
}
/**
 * Same as _showtoastgravity3 except that 0 is passed as the variant constant.
 */
public static String  _showtoastgravity0(BA _ba,String _msg,boolean _displaylong) throws Exception{
MaterialToast _toastshow = null;
_toastshow = new MaterialToast();
int _length = _displaylong ? MaterialToast.LENGTH_LONG : MaterialToast.LENGTH_SHORT;
_toastshow.Initialize2(_ba,_msg,_length,(int)(0),TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
return "";
}
/**
 * Same as _showtoastgravity3 except that 1 is passed as the variant constant.
 */
public static String  _showtoastgravity1(BA _ba,String _msg,boolean _displaylong) throws Exception{
MaterialToast _toastshow = null;
_toastshow = new MaterialToast();
int _length = _displaylong ? MaterialToast.LENGTH_LONG : MaterialToast.LENGTH_SHORT;
_toastshow.Initialize2(_ba,_msg,_length,(int)(1),TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
return "";
}
/**
 * Same as _showtoastgravity3 except that 2 is passed as the variant constant.
 */
public static String  _showtoastgravity2(BA _ba,String _msg,boolean _displaylong) throws Exception{
MaterialToast _toastshow = null;
_toastshow = new MaterialToast();
int _length = _displaylong ? MaterialToast.LENGTH_LONG : MaterialToast.LENGTH_SHORT;
_toastshow.Initialize2(_ba,_msg,_length,(int)(2),TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
return "";
}
}
