/*
 * Derives a per-install key. _process_globals fills a 36-entry character table and sets the id
 * length. On first use, _create_userid builds a random 14-character id from that table and keeps
 * it in internal storage. _create_key then hashes the salt plus that id with MD5. The remaining
 * helpers wrap the preference store and the app's package name and version code. _process_globals
 * must run before the id is first created: until then the table is null and the length is 0, so an
 * empty id would be written and kept.
 */
package com.garbelio.papion;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;

import com.sylavio.activity.StartActivity2;

public class app_security {
private static app_security mostCurrent = new app_security();
public static Object getObject() {
    // All members are static, so asking for an instance object always throws.
    throw new RuntimeException("Code module does not support this method.");
	 }
public static String _salt = "";
public static int _random_string_length = 0;
public static String[] _all_characters = null;
public static int _all_characters_length = 0;
public static int _minindex = 0;
public static int _maxindex = 0;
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
public toastshow _toastshow = null;
public test _test = null;
public myjsonreceiver _myjsonreceiver = null;
public web_mag _web_mag = null;
public static String _create_key(BA _ba) throws Exception{
String _userid = "";
String _data = "";
CipherWrapper.MessageDigestWrapper _md = null;
_userid = _create_userid(_ba);
// salt + stored user id, digested and returned as upper-case hex
_data = _salt + _userid;
_md = new CipherWrapper.MessageDigestWrapper();
// MD5 yields 16 bytes, so the key is always 32 upper-case hex characters, whatever the lengths of
// the salt and id.
return new ByteConverter().HexFromBytes(_md.GetMessageDigest(_data.getBytes("UTF8"), "MD5")).toUpperCase();
}
public static String _create_userid(BA _ba) throws Exception{
String _userid = "";
// the user id is generated once and then read back from internal storage
if (!File.Exists(File.getDirInternal(), "userid.stg")) {
_userid = "";
// Runs _random_string_length times and appends one table entry per pass, so with the value 14 the
// id is built from 14 entries.
for (int _char_index = 0; _char_index <= _random_string_length - 1; _char_index++) {
// Common.Rnd excludes its upper bound, hence the +1. With 36 entries the index ranges from 0 to
// 35, so every entry can be picked.
int _index = Common.Rnd(_minindex, _maxindex + 1);
_userid = _userid + _all_characters[_index];
}
// Once this file exists the id is never regenerated, so later changes to the table or the length
// leave an existing id unchanged.
File.WriteString(File.getDirInternal(), "userid.stg", _userid);
}else {
// The stored text is returned as is, without checking its length or characters.
_userid = File.ReadString(File.getDirInternal(), "userid.stg");
}
return _userid;
}
public static String _get_package_name(BA _ba) throws Exception{
return B4AApplication.getPackageName();
}
public static String _process_globals() throws Exception{
_salt = BA.__b(new byte[]{}, 983367);
_random_string_length = 14;
_all_characters = new String[]{BA.__b(new byte[]{}, 676594), BA.__b(new byte[]{}, 22688),
        BA.__b(new byte[]{}, 189863), BA.__b(new byte[]{}, 377104), BA.__b(new byte[]{}, 456912),
        BA.__b(new byte[]{}, 710829), BA.__b(new byte[]{}, 662673), BA.__b(new byte[]{}, 293427),
        BA.__b(new byte[]{}, 975020), BA.__b(new byte[]{}, 615231), BA.__b(new byte[]{}, 575491),
        BA.__b(new byte[]{}, 662945), BA.__b(new byte[]{}, 209694), BA.__b(new byte[]{}, 140891),
        BA.__b(new byte[]{}, 749181), BA.__b(new byte[]{}, 994464), BA.__b(new byte[]{}, 202692),
        BA.__b(new byte[]{}, 332037), BA.__b(new byte[]{}, 660291), BA.__b(new byte[]{}, 810663),
        BA.__b(new byte[]{}, 539936), BA.__b(new byte[]{}, 223625), BA.__b(new byte[]{}, 370527),
        BA.__b(new byte[]{}, 723600), BA.__b(new byte[]{}, 683113), BA.__b(new byte[]{}, 955127),
        BA.__b(new byte[]{}, 971092), BA.__b(new byte[]{}, 556036), BA.__b(new byte[]{}, 969446),
        BA.__b(new byte[]{}, 395305), BA.__b(new byte[]{}, 966358), BA.__b(new byte[]{}, 334423),
        BA.__b(new byte[]{}, 942653), BA.__b(new byte[]{}, 2240), BA.__b(new byte[]{}, 940522),
        BA.__b(new byte[]{}, 334401)};
_all_characters_length = _all_characters.length;
_minindex = 0;
// Highest valid index, 35 for the 36 entries above; the bound used when picking random entries.
_maxindex = _all_characters_length - 1;
return "";
}
public static String _get_preference(BA _ba,String _key) throws Exception{
// An explicitly stored empty string also comes back as "0", so it cannot be told apart from a
// missing key.
String _value = new preferenceactivity.PreferenceManager().GetString(_key);
// an unset key reads as "0"
return _value.equals("") ? BA.NumberToString(0) : _value;
}
public static String _set_preference(BA _ba,String _key,String _value) throws Exception{
new preferenceactivity.PreferenceManager().SetString(_key, _value);
return "";
}
public static String _get_version_code(BA _ba) throws Exception{
// The numeric version code is returned in its decimal string form.
return BA.NumberToString(B4AApplication.getVersionCode());
}
public static boolean _is_versioncodeapp(BA _ba) throws Exception{
// True only for the exact, case-sensitive text "True". A missing key reads as "0" and so gives
// false.
return _get_preference(_ba, "VersionCodeApp").equals("True");
}
}
