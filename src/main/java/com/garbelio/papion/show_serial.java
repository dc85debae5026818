/*
 * B4A activity module "show_serial": the serial page; the callers leave the serial id in DirInternal/tag_serial.stg, and it
 * hands on to list_fasl, the serial's seasons, which reads it from _str_tag_serial.
 * It is opened by name through startactivity3 and hosted by com.sylavio.activity.AppCompatActivity, which
 * creates it with the no-arg constructor and sets activityBA, _activity, processBA and mostCurrent.
 */
package com.garbelio.papion;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class show_serial {
	public static show_serial mostCurrent;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
/**
 * Holds the id read in activity_create, and list_fasl reads it from here. It is empty until this
 * page has been created.
 */
public static String _str_tag_serial = "";
	public static void initializeProcessGlobals() {
		main_2.initializeProcessGlobals();
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The caller must write tag_serial.stg before opening this page.
_str_tag_serial = Common.File.ReadString(Common.File.getDirInternal(),"tag_serial.stg");
Common.StartActivity(processBA,(Object)(list_fasl.getObject()));
// The page only forwards. It finishes itself right after starting list_fasl, so Back from
// list_fasl skips this page.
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
_str_tag_serial = "";
return "";
}
}
