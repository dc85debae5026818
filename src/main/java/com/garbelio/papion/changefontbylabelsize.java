/*
 * Adjusts label text size and line limits. Two helpers set a given size directly and cap the label
 * at one or two lines through _setlabellines, which calls view methods by reflection. The fitting
 * helpers instead raise the size one step at a time, measuring the wrapped text height against the
 * label's current height. They stop at the largest size that does not exceed that height. Fitting
 * therefore needs the label to already hold its final height and text.
 */
package com.garbelio.papion;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4j.object.JavaObject;

import com.sylavio.activity.StartActivity2;

public class changefontbylabelsize {
private static changefontbylabelsize mostCurrent = new changefontbylabelsize();
public static Object getObject() {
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
public snackbar _snackbar = null;
public startactivity3 _startactivity3 = null;
public list_category _list_category = null;
public support _support = null;
public intro _intro = null;
public request_movie _request_movie = null;
public app_security _app_security = null;
public toastshow _toastshow = null;
public test _test = null;
public myjsonreceiver _myjsonreceiver = null;
public web_mag _web_mag = null;

public static String _setlabeltextsizemultiline(BA _ba,LabelWrapper _lbl,int _maxsize) throws Exception{
_lbl.setTextSize((float) (_maxsize));
// The size is applied first, then the label is limited to two lines.
_setlabellines(_ba,_lbl.getObject(),(int) (2));
return "";
}
public static String _setlabeltextsizesingleline(BA _ba,LabelWrapper _lbl,int _maxsize) throws Exception{
_lbl.setTextSize((float) (_maxsize));
_setlabellines(_ba,_lbl.getObject(),(int) (1));
return "";
}
public static String _fittexttolabel(BA _ba,LabelWrapper _lbl) throws Exception{
StringUtils _su = null;
_su = new StringUtils();
// Empty text leaves the current size untouched, since there is nothing to measure.
if ((_lbl.getText()).equals("")) { 
return "";}
// grow the text size until the text fills the label's height
for (int _size = 1; _size <= 1000; _size++) {
_lbl.setTextSize((float) (_size));
if (_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))==_lbl.getHeight()) { 
return "";
 }
if (_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))>_lbl.getHeight()) { 
// Steps back to the last size that fit; if even size 1 overflows, this sets size 0.
_lbl.setTextSize((float) (_size-1));
return "";
 }
}
return "";
}
public static String _fittexttolabelmax(BA _ba,LabelWrapper _lbl,int _maxsize) throws Exception{
StringUtils _su = null;
_su = new StringUtils();
if ((_lbl.getText()).equals("")) { 
return "";}
// grow the text size up to maxsize until the text fills the label's height
for (int _size = 1; _size <= _maxsize; _size++) {
_lbl.setTextSize((float) (_size));
if (_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))==_lbl.getHeight()) { 
return "";
 }
if (_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_size-1));
return "";
 }
}
return "";
}
public static String _process_globals() throws Exception{
return "";
}
public static String _setlabellines(BA _ba,Object _lbl,int _maxlines) throws Exception{
JavaObject _p = null;
_p = new JavaObject();
_p.setObject(_lbl);
// 0 and 1 both mean a single line, and values above 1 set an exact line count. Negative values
// change no line setting.
if (_maxlines!=0 && _maxlines!=1) { 
if (_maxlines>1) { 
_p.RunMethod("setLines",new Object[]{_maxlines});
 }
 }else {
_p.RunMethod("setSingleLine",new Object[]{true});
 }
// Ellipsizing at the end is requested in every case, after any line limit has been applied.
_p.RunMethod("setEllipsize",new Object[]{"END"});
return "";
}
}
