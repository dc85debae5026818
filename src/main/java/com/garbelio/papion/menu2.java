/*
 * Builds and fills a fragment's scrollable home screen: a rotating banner pager at the top, two
 * posters side by side, then one horizontal row of cards per category. The content comes from four
 * POST requests that run strictly one after another: the create-view callback sends the top-banner
 * request, and each success handler adds its views and then sends the next request (up, left,
 * right, film list). The order matters because each section is placed below the views the previous
 * one added. Any failure hides the spinner and stops the chain, with a toast or, for the first
 * request, a full offline screen. Tapped views carry comma-separated tags that the click handlers
 * split to pick a screen, first writing the chosen id to an internal file or to another module's
 * globals. A timer, started after the last response, moves the pager one page back on each tick.
 */
package com.garbelio.papion;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Retrofit;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.sylavio.activity.StartActivity2;
import com.sylavio.fragments.Amir_Fragment;
import com.dr.trans.AdvanceTransform;
import com.porya.pagerbullet.PagerBulletAdapter;
import com.porya.pagerbullet.PagerBulletWrapper;

import de.donmanfred.MaterialCircleProgressWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * B4A calls the underscore methods by name through htSubs; callSub handles only rtl_sv directly,
 * for the delayed call queued after the film list is built.
 */
public class menu2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static name-to-method table shared by every instance; the first innerInitialize fills it and
 * passes it to each later BA, so the reflection lookup runs once.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public Amir_Fragment _amirfragment = null;
/**
 * Each endpoint comes as a pair: the plain field is the one posted to, and the matching ...2 field
 * replaces it the first time app_security._is_versioncodeapp returns true; the replacement then
 * stays for the object's life.
 */
public String _url_list_films = "";
public String _url_list_films2 = "";
public String _url_banner_up = "";
public String _url_banner_up2 = "";
public String _url_banner_left = "";
public String _url_banner_left2 = "";
public String _url_banner_right = "";
public String _url_banner_right2 = "";
/**
 * Drives the banner pager; it is created in _class_globals but only initialized and enabled at the
 * end of _job_list_film1_onnext, with its interval taken from _str_time.
 */
public Timer _t_time1 = null;
public String _fragmentname = "";
public ImageViewWrapper _img_baner1 = null;
public PagerBulletWrapper _pagerbullet = null;
public PagerBulletAdapter _pageradapter = null;
/**
 * _pb_currentitem is the page shown, updated by swipes through _pb_onpagechanged and by
 * _t_time1_tick; _pb_count is the number of pages built by the last top-banner response.
 */
public int _pb_currentitem = 0;
public int _pb_count = 0;
public ScrollViewWrapper _sv_home = null;
public ImageViewWrapper _img_grid1 = null;
public ImageViewWrapper _img_grid2 = null;
public PanelWrapper _p_farsi_asli = null;
public LabelWrapper _lb_name_farsi = null;
public LabelWrapper _lb_name_farsi2 = null;
public LabelWrapper _lb_name_farsi3 = null;
public HorizontalScrollViewWrapper _hoz_farsi1 = null;
public PanelWrapper _p_item_farsi1 = null;
/**
 * Pixel x where the next card goes inside the current category's strip; it is reset to 0 for each
 * category and ends up as the strip's content width.
 */
public int _left_farsi1 = 0;
public ImageViewWrapper _img_item_farsi1 = null;
public LabelWrapper _lb_name_item_farsi1 = null;
public LabelWrapper _lb_eye_farsi1 = null;
public LabelWrapper _lb_com_farsi1 = null;
public PanelWrapper _p_eye_farsi1 = null;
public LabelWrapper _lb_janr_farsi1 = null;
/**
 * Running sum of the heights of the category panels added so far, so each new panel starts right
 * below the previous one.
 */
public int _top_farsi = 0;
public ImageViewWrapper _imgview_dobleh1 = null;
/**
 * Circular spinner shown while the request chain runs; every path that ends the chain, success or
 * failure, hides it.
 */
public MaterialCircleProgressWrapper _ref_view = null;
/**
 * Root panel saved in _amir_oncreateview; it is the canvas target for text measurement, the parent
 * of the offline screen and the root that _rtl_sv searches.
 */
public PanelWrapper _parent_activity = null;
/**
 * One Retrofit client per request in the chain; all share one base URL, and each posts under its
 * own event name so its replies reach its own handlers.
 */
public Retrofit _job_list_film1 = null;
public Retrofit _job_baner_up1 = null;
public Retrofit _job_baner_left1 = null;
public Retrofit _job_baner_right1 = null;
/**
 * Banner rotation interval as text, copied from slider_time in the left-banner rows and parsed as
 * milliseconds when the timer starts.
 */
public String _str_time = "";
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
public toastshow _toastshow = null;
public test _test = null;
public myjsonreceiver _myjsonreceiver = null;
public web_mag _web_mag = null;

/**
 * Creates this instance's BA on the first call only, filling the static htSubs on the very first
 * instance. It then runs _class_globals, by reflection in shell mode and otherwise as the
 * class_globals event, so every wrapper field exists before anything uses it.
 */
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(ba, this, htSubs, "com.garbelio.papion.menu2");
        if (htSubs == null) {
            this.ba.loadHtSubs(getClass());
            htSubs = this.ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        getClass().getMethod("_class_globals", menu2.class).invoke(this, new Object[]{null});
    } else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
}
/**
 * Create, pause and stop callbacks from Amir_Fragment only log the fragment name; they reach these
 * methods through the "Amir" event prefix set in _initialize.
 */
public String _amir_oncreate(Object vg) throws Exception{
Common.LogImpl("514876673",_fragmentname+" Created",Colors.Blue);
return "";
}
/**
 * Sizes the given panel to the full screen, adds the home scroll view and the spinner, points all
 * four clients at the base URL and starts the chain. The scroll view's inner panel starts 10000dip
 * tall and is shrunk to fit once the film list arrives.
 */
public String _amir_oncreateview(PanelWrapper _vg) throws Exception{
_vg.setWidth(Common.PerXToCurrent(100.0F,this.ba));
_vg.setHeight(Common.PerYToCurrent(100.0F,this.ba));
_parent_activity = _vg;
_sv_home.Initialize(this.ba,Common.DipToCurrent(10000));
_sv_home.setColor(Colors.RGB(37,37,37));
// The scroll view stops 56dip short of the bottom; _job_list_film1_onnext adds the same 56dip to
// the inner height so the last row can scroll clear of that band.
_vg.AddView(_sv_home.getObject(),0,0,Common.PerXToCurrent(100.0F,this.ba),Common.PerYToCurrent(100.0F,this.ba)-Common.DipToCurrent(56));
Reflection _ref = new Reflection();
_ref.Target = _sv_home.getObject();
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(false),"java.lang.boolean");
// 2 = View.OVER_SCROLL_NEVER
_ref.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
_ref_view.Initialize(this.ba,"ref_view");
// Left is 50%x minus half of the 56dip width, which centers the spinner horizontally; top is 10px.
_vg.AddView(_ref_view.getObject(),Common.PerXToCurrent(50.0F,this.ba)-Common.DipToCurrent(28),10,Common.DipToCurrent(56),Common.DipToCurrent(56));
_ref_view.setColors(new int[]{-277246});
_ref_view.setCircleBackgroundEnabled(true);
_ref_view.setProgressStrokeWidth(Common.DipToCurrent(2));
_ref_view.setShowArrow(true);
_ref_view.setArrowHeight(Common.DipToCurrent(5));
_ref_view.setArrowWidth(Common.DipToCurrent(10));
// The later requests are posted from success handlers through these same objects, so all four must
// be initialized here, before the first Post.
_job_list_film1.Initialize2(this.ba,"https://vod-server.example");
_job_baner_up1.Initialize2(this.ba,"https://vod-server.example");
_job_baner_left1.Initialize2(this.ba,"https://vod-server.example");
_job_baner_right1.Initialize2(this.ba,"https://vod-server.example");
// Only the first request is sent here; each success handler sends the next one.
_banner_up();
return "";
}
public String _amir_onpause() throws Exception{
Common.LogImpl("514942209",_fragmentname+" Paused",Colors.Blue);
return "";
}
public String _amir_onstop() throws Exception{
Common.LogImpl("515007745",_fragmentname+" Stoped",Colors.Blue);
return "";
}
/**
 * Posts the four app_security fields to the left-poster endpoint; the reply arrives in
 * _job_baner_left1_onnext or _job_baner_left1_onerror, matched by the event name given to Post.
 */
public String _banner_left() throws Exception{
Map _data = new Map();
_data.Initialize();
_data.Put("UserID",app_security._create_userid(ba));
_data.Put("VersionCode",app_security._get_version_code(ba));
_data.Put("PackageName",app_security._get_package_name(ba));
_data.Put("Key",app_security._create_key(ba));
// Once switched, _url_banner_left keeps the alternate URL, so this check changes something only
// the first time it is true.
if (app_security._is_versioncodeapp(ba)) {
_url_banner_left = _url_banner_left2;}
_job_baner_left1.Post("job_baner_left1",_url_banner_left,(java.util.Map)(_data.getObject()));
return "";
}
/**
 * Same request shape as _banner_left, for the right poster; it is sent only from the left poster's
 * success handler.
 */
public String _banner_right() throws Exception{
Map _data = new Map();
_data.Initialize();
_data.Put("UserID",app_security._create_userid(ba));
_data.Put("VersionCode",app_security._get_version_code(ba));
_data.Put("PackageName",app_security._get_package_name(ba));
_data.Put("Key",app_security._create_key(ba));
if (app_security._is_versioncodeapp(ba)) {
_url_banner_right = _url_banner_right2;}
_job_baner_right1.Post("job_baner_right1",_url_banner_right,(java.util.Map)(_data.getObject()));
return "";
}
/**
 * Same request shape, for the top banner; it is the first link of the chain, called from
 * _amir_oncreateview.
 */
public String _banner_up() throws Exception{
Map _data = new Map();
_data.Initialize();
_data.Put("UserID",app_security._create_userid(ba));
_data.Put("VersionCode",app_security._get_version_code(ba));
_data.Put("PackageName",app_security._get_package_name(ba));
_data.Put("Key",app_security._create_key(ba));
if (app_security._is_versioncodeapp(ba)) {
_url_banner_up = _url_banner_up2;}
_job_baner_up1.Post("job_baner_up1",_url_banner_up,(java.util.Map)(_data.getObject()));
return "";
}
/**
 * Creates every wrapper field and sets the endpoint URLs; it must run before any view method,
 * because all of these fields start out null.
 */
public String _class_globals() throws Exception{
_amirfragment = new Amir_Fragment();
_url_list_films = "https://vod-server.example/App/GetListMain.php";
_url_list_films2 = "https://vod-server.example/AppBeta/GetListMain.php";
_url_banner_up = "https://vod-server.example/App/GetPosterUp.php";
_url_banner_up2 = "https://vod-server.example/AppBeta/GetPosterUp.php";
_url_banner_left = "https://vod-server.example/App/GetPosterLeft.php";
_url_banner_left2 = "https://vod-server.example/AppBeta/GetPosterLeft.php";
_url_banner_right = "https://vod-server.example/App/GetPosterRight.php";
_url_banner_right2 = "https://vod-server.example/AppBeta/GetPosterRight.php";
_t_time1 = new Timer();
_fragmentname = "First Fragment";
_img_baner1 = new ImageViewWrapper();
_pagerbullet = new PagerBulletWrapper();
_pageradapter = new PagerBulletAdapter();
_pb_currentitem = 0;
_pb_count = 0;
_sv_home = new ScrollViewWrapper();
_img_grid1 = new ImageViewWrapper();
_img_grid2 = new ImageViewWrapper();
_p_farsi_asli = new PanelWrapper();
_lb_name_farsi = new LabelWrapper();
_lb_name_farsi2 = new LabelWrapper();
_lb_name_farsi3 = new LabelWrapper();
_hoz_farsi1 = new HorizontalScrollViewWrapper();
_p_item_farsi1 = new PanelWrapper();
_left_farsi1 = 0;
_img_item_farsi1 = new ImageViewWrapper();
_lb_name_item_farsi1 = new LabelWrapper();
_lb_eye_farsi1 = new LabelWrapper();
_lb_com_farsi1 = new LabelWrapper();
_p_eye_farsi1 = new PanelWrapper();
_lb_janr_farsi1 = new LabelWrapper();
_top_farsi = 0;
_imgview_dobleh1 = new ImageViewWrapper();
_ref_view = new MaterialCircleProgressWrapper();
_parent_activity = new PanelWrapper();
_job_list_film1 = new Retrofit();
_job_baner_up1 = new Retrofit();
_job_baner_left1 = new Retrofit();
_job_baner_right1 = new Retrofit();
_str_time = "";
return "";
}
/**
 * Maps each Extended Arabic-Indic digit U+06F0..U+06F9 to its ASCII digit and leaves other
 * characters alone; for example U+06F1 U+06F2 becomes "12".
 */
public String _convertpersiantoenglishdigits(String _input) throws Exception{
return _input.replace("\u06f0","0").replace("\u06f1","1").replace("\u06f2","2").replace("\u06f3","3")
        .replace("\u06f4","4").replace("\u06f5","5").replace("\u06f6","6").replace("\u06f7","7")
        .replace("\u06f8","8").replace("\u06f9","9");
}
/**
 * Routes a tap on a banner page by its tag "id,type_in_out,id_or_link,film_or_serial". A
 * type_in_out of 2 opens id_or_link in the browser; a type_in_out of 1 with film_or_serial 1, 2 or
 * 3 opens a film, a series or a channel screen. For the tag "12,1,345,2" the split gives
 * ["12","1","345","2"], so "345" is written to tag_serial.stg and show_serial starts. Any other
 * combination does nothing.
 */
public String _img_baner1_click() throws Exception{
ImageViewWrapper _btn = new ImageViewWrapper();
_btn.setObject((ImageView)(Common.Sender(this.ba)));
String[] _tag = Regex.Split(",",BA.ObjectToString(_btn.getTag()));
if ((_tag[1]).equals(BA.NumberToString(2))) {
Common.StartActivity(this.ba,Phone.PhoneIntents.OpenBrowser(_tag[2]));
 }else
if ((_tag[1]).equals(BA.NumberToString(1)) && (_tag[3]).equals(BA.NumberToString(1))) {
// The id is written to an internal file before startactivity3 opens the film screen, so it is
// already on disk when that screen starts.
File.WriteString(File.getDirInternal(),"tag_film.stg",_tag[2]);
startactivity3._start(this.ba,"show_film","Theme.AppCompat.Light.NoActionBar",Common.Null);
 }else
if ((_tag[1]).equals(BA.NumberToString(1)) && (_tag[3]).equals(BA.NumberToString(2))) {
File.WriteString(File.getDirInternal(),"tag_serial.stg",_tag[2]);
startactivity3._start(this.ba,"show_serial","Theme.AppCompat.Light.NoActionBar",Common.Null);
 }else
if ((_tag[1]).equals(BA.NumberToString(1)) && (_tag[3]).equals(BA.NumberToString(3))) {
// For a channel, the id and a fixed title go into papion_channel's globals instead of a file, and
// then show_pa_cha starts.
papion_channel._str_id = _tag[2];
papion_channel._str_onvan = "\u067e\u0627\u067e\u06cc\u0648\u0646";
Common.StartActivity(this.ba,show_pa_cha.getObject());
 }
return "";
}
/**
 * Same routing as _img_baner1_click, for taps on the left poster.
 */
public String _img_grid1_click() throws Exception{
ImageViewWrapper _btn = new ImageViewWrapper();
_btn.setObject((ImageView)(Common.Sender(this.ba)));
String[] _tag = Regex.Split(",",BA.ObjectToString(_btn.getTag()));
if ((_tag[1]).equals(BA.NumberToString(2))) {
Common.StartActivity(this.ba,Phone.PhoneIntents.OpenBrowser(_tag[2]));
 }else
if ((_tag[1]).equals(BA.NumberToString(1)) && (_tag[3]).equals(BA.NumberToString(1))) {
File.WriteString(File.getDirInternal(),"tag_film.stg",_tag[2]);
startactivity3._start(this.ba,"show_film","Theme.AppCompat.Light.NoActionBar",Common.Null);
 }else
if ((_tag[1]).equals(BA.NumberToString(1)) && (_tag[3]).equals(BA.NumberToString(2))) {
File.WriteString(File.getDirInternal(),"tag_serial.stg",_tag[2]);
startactivity3._start(this.ba,"show_serial","Theme.AppCompat.Light.NoActionBar",Common.Null);
 }else
if ((_tag[1]).equals(BA.NumberToString(1)) && (_tag[3]).equals(BA.NumberToString(3))) {
papion_channel._str_id = _tag[2];
papion_channel._str_onvan = "\u067e\u0627\u067e\u06cc\u0648\u0646";
Common.StartActivity(this.ba,show_pa_cha.getObject());
 }
return "";
}
/**
 * Same routing as _img_baner1_click, for taps on the right poster.
 */
public String _img_grid2_click() throws Exception{
ImageViewWrapper _btn = new ImageViewWrapper();
_btn.setObject((ImageView)(Common.Sender(this.ba)));
String[] _tag = Regex.Split(",",BA.ObjectToString(_btn.getTag()));
if ((_tag[1]).equals(BA.NumberToString(2))) {
Common.StartActivity(this.ba,Phone.PhoneIntents.OpenBrowser(_tag[2]));
 }else
if ((_tag[1]).equals(BA.NumberToString(1)) && (_tag[3]).equals(BA.NumberToString(1))) {
File.WriteString(File.getDirInternal(),"tag_film.stg",_tag[2]);
startactivity3._start(this.ba,"show_film","Theme.AppCompat.Light.NoActionBar",Common.Null);
 }else
if ((_tag[1]).equals(BA.NumberToString(1)) && (_tag[3]).equals(BA.NumberToString(2))) {
File.WriteString(File.getDirInternal(),"tag_serial.stg",_tag[2]);
startactivity3._start(this.ba,"show_serial","Theme.AppCompat.Light.NoActionBar",Common.Null);
 }else
if ((_tag[1]).equals(BA.NumberToString(1)) && (_tag[3]).equals(BA.NumberToString(3))) {
papion_channel._str_id = _tag[2];
papion_channel._str_onvan = "\u067e\u0627\u067e\u06cc\u0648\u0646";
Common.StartActivity(this.ba,show_pa_cha.getObject());
 }
return "";
}
/**
 * innerInitialize must run first, because it creates _amirfragment through _class_globals; the
 * "Amir" prefix given here is what routes the fragment's lifecycle events to the _amir_ methods.
 */
public String _initialize(BA ba) throws Exception{
innerInitialize(ba);
_amirfragment.Initialize(this.ba,"Amir","");
return "";
}
/**
 * A failed left-poster request shows a toast and hides the spinner; _banner_right is never sent,
 * so the right poster and all category rows stay empty.
 */
public String _job_baner_left1_onerror(String _error,int _statuscode) throws Exception{
Common.LogImpl("513893633",_error,0);
toastshow._showtoastgravity3(this.ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",false);
_ref_view.SetVisibleAnimated(1000,false);
return "";
}
/**
 * Expects a JSON array of poster rows. For each row it records the slider interval and three link
 * values, adds a view in the left slot under the pager, tags it for _img_grid1_click and loads the
 * poster with Picasso; then it sends the right-poster request. Every row reuses the _img_grid1
 * field at the same spot, so with several rows the last one added sits on top and the stored
 * values come from the last row.
 */
public String _job_baner_left1_onnext(Amir_ResponseBody _response) throws Exception{
try {
JSONParser _parser = new JSONParser();
_parser.Initialize(_response.getString());
BA.IterableList _list1_1 = _parser.NextArray();
Map _map1_1 = new Map();
final int _size = _list1_1.getSize();
for (int _count1_0 = 0; _count1_0 < _size; _count1_0++) {
_map1_1.setObject((Map.MyMap)(_list1_1.Get(_count1_0)));
String _id = BA.ObjectToString(_map1_1.Get("id"));
String _type_in_out = BA.ObjectToString(_map1_1.Get("type_in_out"));
String _id_or_link = BA.ObjectToString(_map1_1.Get("id_or_link"));
String _link_poster = BA.ObjectToString(_map1_1.Get("link_poster"));
String _film_or_serial = BA.ObjectToString(_map1_1.Get("film_or_serial"));
String _slider_time = BA.ObjectToString(_map1_1.Get("slider_time"));
String _instagram = BA.ObjectToString(_map1_1.Get("instagram"));
String _telegram = BA.ObjectToString(_map1_1.Get("telegram"));
String _shere_app = BA.ObjectToString(_map1_1.Get("shere_app"));
_str_time = _slider_time;
// These three files are overwritten on each row, so after the loop they hold the last row's
// telegram, instagram and shere_app values.
File.WriteString(File.getDirInternal(),"tel.stg",_telegram);
File.WriteString(File.getDirInternal(),"ins.stg",_instagram);
File.WriteString(File.getDirInternal(),"ShereApp.stg",_shere_app);
_img_grid1.Initialize(this.ba,"img_grid1");
// x is 2%x and width 46%x; with the right poster at 52%x this leaves 2%x margins and a 4%x gap
// (2+46+4+46+2 = 100). Top is the pager's bottom plus 10dip, so the pager must already be in
// place.
_sv_home.getPanel().AddView(_img_grid1.getObject(),Common.PerXToCurrent(2.0F,this.ba),_pagerbullet.getHeight()+_pagerbullet.getTop()+Common.DipToCurrent(10),Common.PerXToCurrent(46.0F,this.ba),Common.PerXToCurrent(27.0F,this.ba));
_img_grid1.setTag(_id+","+_type_in_out+","+_id_or_link+","+_film_or_serial);
AdvanceTransform _advancetransform1 = new AdvanceTransform();
Picasso _picasso5 = new Picasso();
_picasso5.Initialize(this.ba);
// Resize uses the width and height just set by AddView, so the bitmap is scaled to the slot.
_picasso5.LoadUrl(_link_poster).Transform(_advancetransform1.Transform(Common.DipToCurrent(0),Common.DipToCurrent(10))).Resize(_img_grid1.getWidth(),_img_grid1.getHeight()).IntoImageView(_img_grid1.getObject());
 }
// Reached only if the whole loop succeeded; a parsing or view error jumps to the catch, and the
// chain stops there.
_banner_right();
}
       catch (Exception e71) {
// A malformed body or a failing view step ends here: the error is logged, a toast is shown and the
// spinner is hidden.
this.ba.setLastException(e71);
Common.LogImpl("513828136",BA.ObjectToString(Common.LastException(this.ba)),0);
toastshow._showtoastgravity3(this.ba,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",false);
_ref_view.SetVisibleAnimated(1000,false);
 }
return "";
}
/**
 * Same as the left-poster error: a toast, the spinner hidden, and no film-list request.
 */
public String _job_baner_right1_onerror(String _error,int _statuscode) throws Exception{
Common.LogImpl("514090241",_error,0);
toastshow._showtoastgravity3(this.ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",false);
_ref_view.SetVisibleAnimated(1000,false);
return "";
}
/**
 * Mirrors the left handler for the right slot at 52%x, but without the link files or the interval;
 * on success it sends the film-list request, the last link in the chain.
 */
public String _job_baner_right1_onnext(Amir_ResponseBody _response) throws Exception{
try {
JSONParser _parser = new JSONParser();
_parser.Initialize(_response.getString());
BA.IterableList _list1_1 = _parser.NextArray();
Map _map1_1 = new Map();
final int _size = _list1_1.getSize();
for (int _count1_0 = 0; _count1_0 < _size; _count1_0++) {
_map1_1.setObject((Map.MyMap)(_list1_1.Get(_count1_0)));
String _id = BA.ObjectToString(_map1_1.Get("id"));
String _type_in_out = BA.ObjectToString(_map1_1.Get("type_in_out"));
String _id_or_link = BA.ObjectToString(_map1_1.Get("id_or_link"));
String _link_poster = BA.ObjectToString(_map1_1.Get("link_poster"));
String _film_or_serial = BA.ObjectToString(_map1_1.Get("film_or_serial"));
_img_grid2.Initialize(this.ba,"img_grid2");
_sv_home.getPanel().AddView(_img_grid2.getObject(),Common.PerXToCurrent(52.0F,this.ba),_pagerbullet.getHeight()+_pagerbullet.getTop()+Common.DipToCurrent(10),Common.PerXToCurrent(46.0F,this.ba),Common.PerXToCurrent(27.0F,this.ba));
// 119 = Gravity.FILL
_img_grid2.setGravity(119);
_img_grid2.setTag(_id+","+_type_in_out+","+_id_or_link+","+_film_or_serial);
AdvanceTransform _advancetransform1 = new AdvanceTransform();
Picasso _picasso5 = new Picasso();
_picasso5.Initialize(this.ba);
_picasso5.LoadUrl(_link_poster).Resize(_img_grid2.getWidth(),_img_grid2.getHeight()).Transform(_advancetransform1.Transform(Common.DipToCurrent(0),Common.DipToCurrent(10))).IntoImageView(_img_grid2.getObject());
 }
// Category rows are positioned from _img_grid2's bottom, so the list is requested only once this
// view exists.
_load_list_films();
}
       catch (Exception e59) {
this.ba.setLastException(e59);
Common.LogImpl("514024734",BA.ObjectToString(Common.LastException(this.ba)),0);
toastshow._showtoastgravity3(this.ba,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",false);
_ref_view.SetVisibleAnimated(1000,false);
 }
return "";
}
/**
 * The top banner is the first request, so its failure brings up the full offline screen from
 * _showninternet instead of a toast.
 */
public String _job_baner_up1_onerror(String _error,int _statuscode) throws Exception{
Common.LogImpl("513697026",_error,0);
_ref_view.SetVisibleAnimated(1000,false);
_showninternet();
return "";
}
/**
 * Builds one ImageView page per row in the adapter, each loaded at 100%x by 30%y and tagged like
 * the posters. It then creates the pager with the "pb" prefix, so swipes reach _pb_onpagechanged,
 * adds it at the top of the scroll panel, jumps to the last page and requests the left poster. A
 * parsing or view error brings up the offline screen, as a network error does.
 */
public String _job_baner_up1_onnext(Amir_ResponseBody _response) throws Exception{
try {
_pageradapter.Initialize(ba);
JSONParser _parser = new JSONParser();
_parser.Initialize(_response.getString());
List _list1 = _parser.NextArray();
Map _map1 = new Map();
final int _size = _list1.getSize();
for (int _count5 = 0; _count5 < _size; _count5++) {
_map1.setObject((Map.MyMap)(_list1.Get(_count5)));
String _id = BA.ObjectToString(_map1.Get("id"));
String _type_in_out = BA.ObjectToString(_map1.Get("type_in_out"));
String _id_or_link = BA.ObjectToString(_map1.Get("id_or_link"));
String _link_poster = BA.ObjectToString(_map1.Get("link_poster"));
String _film_or_serial = BA.ObjectToString(_map1.Get("film_or_serial"));
_img_baner1.Initialize(ba,"img_baner1");
_pageradapter.AddPage(_img_baner1.getObject());
_img_baner1.setGravity(119);
_img_baner1.setTag(_id+","+_type_in_out+","+_id_or_link+","+_film_or_serial);
Picasso _picasso10 = new Picasso();
_picasso10.Initialize(ba);
_picasso10.LoadUrl(_link_poster).Resize(Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(30.0F,ba)).IntoImageView(_img_baner1.getObject());
 }
// The timer's wrap-around in _t_time1_tick depends on this count.
_pb_count = _list1.getSize();
_pagerbullet.Initialize(ba,_pageradapter,"pb");
_pagerbullet.setDotsColor(Colors.White,Colors.LightGray);
_pagerbullet.setTransition(15);
_sv_home.getPanel().AddView(_pagerbullet.getObject(),0,0,Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(30.0F,ba));
_pagerbullet.setDotsColor(-277246,Colors.White);
// Starts on the last page; the timer then steps backward and wraps from page 0 back to
// _pb_count-1.
_pagerbullet.GotoPage(_pb_count-1);
_banner_left();
}
       catch (Exception e45) {
ba.setLastException(e45);
Common.LogImpl("513631528",BA.ObjectToString(Common.LastException(ba)),0);
_ref_view.SetVisibleAnimated(1000,false);
_showninternet();
 }
return "";
}
/**
 * A failed film list hides the spinner and shows a toast; the banner timer never starts, because
 * it is enabled only on success.
 */
public String _job_list_film1_onerror(String _error,int _statuscode) throws Exception{
Common.LogImpl("513500417",_error,0);
_ref_view.SetVisibleAnimated(1000,false);
toastshow._showtoastgravity3(this.ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",false);
return "";
}
/**
 * Expects a JSON array of categories, each with an info_video array of items. For each category it
 * adds a full-width panel below the previous one, holding the name, a tagged label for
 * _lb_name_farsi2_click, an accent bar and a horizontal strip of cards sized by sv_type. Each card
 * gets a poster, a dubbed badge, a title, a genre and a view-count bar. Afterwards it fits the
 * scroll height, hides the spinner, queues _rtl_sv and starts the banner timer.
 */
public String _job_list_film1_onnext(Amir_ResponseBody _response) throws Exception{
try {
JSONParser _parser = new JSONParser();
_parser.Initialize(_response.getString());
BA.IterableList _list1 = _parser.NextArray();
Map _map1 = new Map();
final int _size = _list1.getSize();
for (int _count5 = 0; _count5 < _size; _count5++) {
_map1.setObject((Map.MyMap)(_list1.Get(_count5)));
String _id_cat = BA.ObjectToString(_map1.Get("id_cat"));
String _name_cat = BA.ObjectToString(_map1.Get("name_cat"));
String _sv_type = BA.ObjectToString(_map1.Get("sv_type"));
String _film_or_serial = BA.ObjectToString(_map1.Get("film_or_serial"));
CanvasWrapper _cv = new CanvasWrapper();
_cv.Initialize(_parent_activity.getObject());
// width of the material "eye" icon used in front of the view count
float _width = _cv.MeasureStringWidth(BA.ObjectToString(Common.Chr(58391)),TypefaceWrapper.getMATERIALICONS(),17.0F);
_p_farsi_asli.Initialize(this.ba,"p_farsi_asli");
// Top is the right poster's bottom plus 20dip plus _top_farsi; the 100%y height is provisional and
// is cut to the content once the cards are added.
_sv_home.getPanel().AddView(_p_farsi_asli.getObject(),0,_img_grid2.getHeight()+_img_grid2.getTop()+Common.DipToCurrent(20)+_top_farsi,Common.PerXToCurrent(100.0F,this.ba),Common.PerYToCurrent(100.0F,this.ba));
_lb_name_farsi.Initialize(this.ba,"lb_name_farsi");
// The right half holds the category name, right-aligned (gravity 5 = RIGHT, 16 = CENTER_VERTICAL)
// with 10dip padding on the right; the left half holds the tagged label, left-aligned with gravity
// 3 = LEFT.
_p_farsi_asli.AddView(_lb_name_farsi.getObject(),Common.PerXToCurrent(50.0F,this.ba),0,Common.PerXToCurrent(50.0F,this.ba)-Common.DipToCurrent(5),Common.DipToCurrent(40));
_lb_name_farsi.setText(BA.ObjectToCharSequence(_name_cat));
_lb_name_farsi.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("sahel.ttf"),0));
changefontbylabelsize._fittexttolabelmax(this.ba,_lb_name_farsi,17);
_lb_name_farsi.setTextColor(Colors.White);
_lb_name_farsi.setGravity(Bit.Or(5,16));
_lb_name_farsi.setPadding(new int[]{Common.DipToCurrent(0),0,Common.DipToCurrent(10),0});
_lb_name_farsi2.Initialize(this.ba,"lb_name_farsi2");
_p_farsi_asli.AddView(_lb_name_farsi2.getObject(),0,0,Common.PerXToCurrent(50.0F,this.ba),Common.DipToCurrent(40));
_lb_name_farsi2.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0647\u062f\u0647 \u0647\u0645\u0647"));
_lb_name_farsi2.setTypeface(TypefaceWrapper.LoadFromAssets("sahel.ttf"));
changefontbylabelsize._fittexttolabelmax(this.ba,_lb_name_farsi2,17);
// _lb_name_farsi2_click splits this "id_cat,film_or_serial,name_cat" tag.
_lb_name_farsi2.setTag(_id_cat+","+_film_or_serial+","+_name_cat);
_lb_name_farsi2.setTextColor(-277246);
_lb_name_farsi2.setGravity(Bit.Or(3,16));
_lb_name_farsi2.setPadding(new int[]{Common.DipToCurrent(20),0,Common.DipToCurrent(0),0});
ColorDrawable _d = new ColorDrawable();
_d.Initialize(-277246,0);
_lb_name_farsi3.Initialize(this.ba,"lb_name_farsi3");
// A 5dip-wide, 30dip-tall bar at the panel's right edge; the radii passed next round its two left
// corners by 8dip and keep the right corners square.
_p_farsi_asli.AddView(_lb_name_farsi3.getObject(),Common.PerXToCurrent(100.0F,this.ba)-Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(30));
_lb_name_farsi3.setBackground(_d.getObject());
// Wrapped as a ConcreteViewWrapper because _setcornerradii takes that type.
ConcreteViewWrapper _concreteviewtouched = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lb_name_farsi3.getObject()));
_setcornerradii(_concreteviewtouched,Common.DipToCurrent(8),Common.DipToCurrent(8),0.0F,0.0F,0.0F,0.0F,Common.DipToCurrent(8),Common.DipToCurrent(8));
int _ww;
int _top;
int _hh;
// sv_type "2" gives wide cards (60%x by 33%y, with a poster 20%y tall), and "1" gives narrow,
// taller cards (35%x by 38%y, with a poster 25%y tall). _top is both the poster height and the y
// where the title starts; any other sv_type gives zero-sized cards.
if ((_sv_type).equals(BA.NumberToString(2))) {
_hh = Common.PerYToCurrent(33.0F,this.ba);
_top = Common.PerYToCurrent(20.0F,this.ba);
_ww = Common.PerXToCurrent(60.0F,this.ba);
 }else
if ((_sv_type).equals(BA.NumberToString(1))) {
_hh = Common.PerYToCurrent(38.0F,this.ba);
_top = Common.PerYToCurrent(25.0F,this.ba);
_ww = Common.PerXToCurrent(35.0F,this.ba);
 }else {
_ww = 0;
_top = 0;
_hh = 0;
 }
// The strip starts with a 1000dip inner width, which is replaced by the real content width after
// the loop.
_hoz_farsi1.Initialize(this.ba,Common.DipToCurrent(1000),"hoz_farsi1");
_p_farsi_asli.AddView(_hoz_farsi1.getObject(),Common.DipToCurrent(10),_lb_name_farsi.getTop()+_lb_name_farsi.getHeight()+Common.DipToCurrent(10),Common.PerXToCurrent(100.0F,this.ba)-Common.DipToCurrent(20),_hh);
Reflection _ref = new Reflection();
_ref.Target = _hoz_farsi1.getObject();
_ref.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(false),"java.lang.boolean");
_ref.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
_hoz_farsi1.FullScroll(true);
List _liste = new List();
_liste.setObject((java.util.List)(_map1.Get("info_video")));
_left_farsi1 = 0;
Map _map12 = new Map();
final int _size12 = _liste.getSize();
for (int _count12 = 0; _count12 < _size12; _count12++) {
_map12.setObject((Map.MyMap)(_liste.Get(_count12)));
String _name_gener = BA.ObjectToString(_map12.Get("name_gener"));
String _img_first_list = BA.ObjectToString(_map12.Get("img_first_list"));
String _id = BA.ObjectToString(_map12.Get("id"));
String _item_film_or_serial = BA.ObjectToString(_map12.Get("film_or_serial"));
String _onvan = BA.ObjectToString(_map12.Get("onvan"));
String _bazdid = BA.ObjectToString(_map12.Get("bazdid"));
String _name_language = BA.ObjectToString(_map12.Get("name_language"));
// The same item wrapper fields are re-initialized for every card, and each Initialize makes a new
// view, so earlier cards stay on screen while the fields point at the newest one.
_p_item_farsi1.Initialize(this.ba,"p_item_farsi1");
_p_item_farsi1.setTag(_item_film_or_serial+","+_id);
// Cards go left to right at _left_farsi1. On a 1080px-wide screen at density 3 with sv_type "1",
// _ww is 378 and 10dip is 30, so cards start at 0, 408 and 816, and after three cards the running
// x is 1224.
_hoz_farsi1.getPanel().AddView(_p_item_farsi1.getObject(),_left_farsi1,0,_ww,_hh);
_left_farsi1 = _left_farsi1+_p_item_farsi1.getWidth()+Common.DipToCurrent(10);
_img_item_farsi1.Initialize(this.ba,"img_item_farsi1");
_p_item_farsi1.AddView(_img_item_farsi1.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(0),_ww,_top);
_img_item_farsi1.setGravity(119);
Picasso _picasso = new Picasso();
_picasso.Initialize(this.ba);
// a card of another type has no size to load its poster into
if (_ww>0) {
_picasso.LoadUrl(_img_first_list).Resize(_img_item_farsi1.getWidth(),_img_item_farsi1.getHeight()).IntoImageView(_img_item_farsi1.getObject());
 }
// Initialized with an empty event name, so the badge raises no click events.
_imgview_dobleh1.Initialize(this.ba,"");
_imgview_dobleh1.setGravity(119);
_imgview_dobleh1.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"dubbed.png").getObject());
// The 30dip badge covers the poster's top-left corner and is shown only when name_language
// contains the phrase tested below.
_p_item_farsi1.AddView(_imgview_dobleh1.getObject(),0,0,Common.DipToCurrent(30),Common.DipToCurrent(30));
if (_name_language.contains("\u062f\u0648\u0628\u0644\u0647 \u0641\u0627\u0631\u0633\u06cc")) {
_imgview_dobleh1.setVisible(true);
 }else {
_imgview_dobleh1.setVisible(false);
 }
_lb_name_item_farsi1.Initialize(this.ba,"lb_name_item_farsi1");
// Below the poster, the title runs from _top for 7%y, and the genre follows from _top+7%y for 5%y.
_p_item_farsi1.AddView(_lb_name_item_farsi1.getObject(),0,_top,_ww,Common.PerYToCurrent(7.0F,this.ba));
_lb_name_item_farsi1.setText(BA.ObjectToCharSequence(_onvan));
_lb_name_item_farsi1.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("sahel-bold.ttf"),1));
changefontbylabelsize._setlabeltextsizemultiline(this.ba,_lb_name_item_farsi1,12);
_lb_name_item_farsi1.setTextColor(Colors.White);
_lb_name_item_farsi1.setGravity(Bit.Or(17,16));
_lb_name_item_farsi1.setPadding(new int[]{0,0,Common.DipToCurrent(10),0});
_lb_janr_farsi1.Initialize(this.ba,"lb_janr_farsi1");
_p_item_farsi1.AddView(_lb_janr_farsi1.getObject(),Common.PerXToCurrent(0.0F,this.ba),Common.PerYToCurrent(7.0F,this.ba)+_top,_ww-Common.DipToCurrent(10),Common.PerYToCurrent(5.0F,this.ba));
_lb_janr_farsi1.setText(BA.ObjectToCharSequence(_name_gener));
_lb_janr_farsi1.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("sahel.ttf"),1));
changefontbylabelsize._setlabeltextsizesingleline(this.ba,_lb_janr_farsi1,10);
_lb_janr_farsi1.setTextColor(Colors.Gray);
_lb_janr_farsi1.setGravity(Bit.Or(5,16));
_lb_janr_farsi1.setPadding(new int[]{Common.DipToCurrent(5),0,0,0});
_p_eye_farsi1.Initialize(this.ba,"p_eye_farsi1");
// A 4%y strip of black at alpha 150 of 255 overlays the bottom of the poster; the eye glyph and
// the count label sit on it.
_p_item_farsi1.AddView(_p_eye_farsi1.getObject(),0,_top-Common.PerYToCurrent(4.0F,this.ba),_ww,Common.PerYToCurrent(4.0F,this.ba));
ColorDrawable _d2 = new ColorDrawable();
_d2.Initialize(Colors.ARGB(150,0,0,0),0);
_p_eye_farsi1.setBackground(_d2.getObject());
_lb_eye_farsi1.Initialize(this.ba,"lb_eye_farsi1");
// The glyph label is 5dip in and exactly as wide as the measured glyph; the count label starts at
// 10dip + _width, 5dip after the glyph, and takes the rest of _ww.
_p_item_farsi1.AddView(_lb_eye_farsi1.getObject(),Common.DipToCurrent(5),_top-Common.PerYToCurrent(4.0F,this.ba),(int) _width,Common.PerYToCurrent(4.0F,this.ba));
_lb_eye_farsi1.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58391))));
_lb_eye_farsi1.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lb_eye_farsi1.setTextSize(14.0F);
_lb_eye_farsi1.setTextColor(-277246);
_lb_eye_farsi1.setGravity(Bit.Or(5,16));
_lb_com_farsi1.Initialize(this.ba,"lb_com_farsi1");
_p_item_farsi1.AddView(_lb_com_farsi1.getObject(),(int) (Common.DipToCurrent(10)+_width),_top-Common.PerYToCurrent(4.0F,this.ba),(int) (_ww-Common.DipToCurrent(10)-_width),Common.PerYToCurrent(4.0F,this.ba));
// The view count is shown with its ASCII digits turned into U+06F0..U+06F9, so "1250" becomes
// U+06F1 U+06F2 U+06F5 U+06F0.
_lb_com_farsi1.setText(BA.ObjectToCharSequence(_convertenglishtopersiandigits(_bazdid)));
_lb_com_farsi1.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("sahel.ttf"),1));
changefontbylabelsize._fittexttolabelmax(this.ba,_lb_com_farsi1,11);
_lb_com_farsi1.setTextColor(Colors.White);
_lb_com_farsi1.setGravity(Bit.Or(3,16));
_lb_com_farsi1.setPadding(new int[]{Common.DipToCurrent(4),0,0,Common.DipToCurrent(5)});
 }
// Setting the inner width to the running x lets the strip scroll exactly over the cards, including
// the 10dip after the last one.
_hoz_farsi1.getPanel().setWidth(_left_farsi1);
// The panel shrinks to the strip's bottom plus 10dip, and _top_farsi grows by that height so the
// next category follows directly.
_p_farsi_asli.setHeight(_hoz_farsi1.getTop()+_hoz_farsi1.getHeight()+Common.DipToCurrent(10));
_top_farsi += _p_farsi_asli.getHeight();
 }
// After the loop _p_farsi_asli refers to the last category's panel, so the scroll height reaches
// its bottom plus 20dip, the 56dip left free in _amir_oncreateview and another 10%x.
_sv_home.getPanel().setHeight(_p_farsi_asli.getHeight()+_p_farsi_asli.getTop()+Common.DipToCurrent(20)+Common.DipToCurrent(56)+Common.PerXToCurrent(10.0F,this.ba));
_ref_view.SetVisibleAnimated(1000,false);
// Queued with CallSubDelayed, so it runs after this handler returns; it arrives back through
// callSub as RTL_SV.
Common.CallSubDelayed(this.ba,this,"rtl_sv");
// The timer starts only after the last request succeeds; its interval is _str_time parsed as a
// number and truncated to whole milliseconds.
_t_time1.Initialize(this.ba,"t_time1",(long) Double.parseDouble(_str_time));
_t_time1.setEnabled(true);
}
       catch (Exception e) {
this.ba.setLastException(e);
Common.LogImpl("513435052",BA.ObjectToString(Common.LastException(this.ba)),0);
_ref_view.SetVisibleAnimated(1000,false);
toastshow._showtoastgravity3(this.ba,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",false);
 }
return "";
}
/**
 * Splits the tag "id_cat,film_or_serial,name_cat", stores the three parts in MainList.stg and in
 * list_category's globals, then opens list_show_category. A name containing a comma is cut at its
 * first comma, because only parts 0 to 2 are read.
 */
public String _lb_name_farsi2_click() throws Exception{
LabelWrapper _lb = new LabelWrapper();
_lb.setObject((TextView)(Common.Sender(this.ba)));
String[] _tag = Regex.Split(",",BA.ObjectToString(_lb.getTag()));
List _qq = new List();
_qq.Initialize();
_qq.Add(_tag[0]);
_qq.Add(_tag[1]);
_qq.Add(_tag[2]);
File.WriteList(File.getDirInternal(),"MainList.stg",_qq);
// list_show_category reads the chosen category from list_category's globals.
list_category._str_tag_cat = _tag[0];
list_category._str_type_cat = _tag[1];
list_category._str_name_cat = _tag[2];
Common.StartActivity(this.ba,list_show_category.getObject());
return "";
}
/**
 * Click handler for the offline-gallery label that _showninternet adds; it opens list_down.
 */
public String _lb_offline1_click() throws Exception{
Common.StartActivity(this.ba,list_down.getObject());
return "";
}
/**
 * Last request in the chain, with the same fields and the same URL switch as the banner requests;
 * its reply builds the category rows.
 */
public String _load_list_films() throws Exception{
Map _data = new Map();
_data.Initialize();
_data.Put("UserID",app_security._create_userid(ba));
_data.Put("VersionCode",app_security._get_version_code(ba));
_data.Put("PackageName",app_security._get_package_name(ba));
_data.Put("Key",app_security._create_key(ba));
if (app_security._is_versioncodeapp(ba)) {
_url_list_films = _url_list_films2;}
_job_list_film1.Post("job_list_film1",_url_list_films,(java.util.Map)(_data.getObject()));
return "";
}
/**
 * Card tags are "film_or_serial,id": "1,57" writes 57 to tag_film.stg and opens show_film, while
 * "2,57" writes it to tag_serial.stg and opens show_serial; other types do nothing.
 */
public String _p_item_farsi1_click() throws Exception{
PanelWrapper _btn = new PanelWrapper();
_btn.setObject((ViewGroup)(Common.Sender(this.ba)));
String[] _tag = Regex.Split(",",BA.ObjectToString(_btn.getTag()));
if ((_tag[0]).equals(BA.NumberToString(1))) {
File.WriteString(File.getDirInternal(),"tag_film.stg",_tag[1]);
startactivity3._start(this.ba,"show_film","Theme.AppCompat.Light.NoActionBar",Common.Null);
 }else
if ((_tag[0]).equals(BA.NumberToString(2))) {
File.WriteString(File.getDirInternal(),"tag_serial.stg",_tag[1]);
startactivity3._start(this.ba,"show_serial","Theme.AppCompat.Light.NoActionBar",Common.Null);
 }
return "";
}
/**
 * Keeps the timer in step with manual swipes, so the rotation continues from the page the user
 * left.
 */
public String _pb_onpagechanged(int _position) throws Exception{
_pb_currentitem = _position;
return "";
}
/**
 * Inverse of _convertpersiantoenglishdigits: each ASCII digit n becomes U+06F0 + n, and other
 * characters stay as they are.
 */
public String _convertenglishtopersiandigits(String _input) throws Exception{
return _input.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3")
        .replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7")
        .replace("8","\u06f8").replace("9","\u06f9");
}
/**
 * Walks every descendant of the root panel and calls FullScroll(true) on each
 * HorizontalScrollView, which moves it to its right end; since cards are laid out from x = 0, each
 * strip opens at its far right.
 */
public String _rtl_sv() throws Exception{
ConcreteViewWrapper _prov = new ConcreteViewWrapper();
BA.IterableList group2 = _parent_activity.GetAllViewsRecursive();
final int _size = group2.getSize();
for (int index2 = 0;index2 < _size;index2++){
_prov.setObject((View)(group2.Get(index2)));
if (_prov.getObjectOrNull() instanceof HorizontalScrollView) {
HorizontalScrollViewWrapper _scrollview = new HorizontalScrollViewWrapper();
_scrollview.setObject((HorizontalScrollView) _prov.getObject());
_scrollview.FullScroll(true);
 }
 }
return "";
}
// radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left corners
public String _setcornerradii(ConcreteViewWrapper _view,float _topleftx,float _toplefty,float _toprightx,float _toprighty,float _bottomrightx,float _bottomrighty,float _bottomleftx,float _bottomlefty) throws Exception{
// setCornerRadii is looked up through JavaObject on the background's actual class at run time; a
// view with a null background fails both instanceof tests and is left unchanged.
JavaObject _jo = new JavaObject();
_jo.setObject(_view.getBackground());
if (_view.getBackground() instanceof Drawable || _view.getBackground() instanceof GradientDrawable) {
_jo.RunMethod("setCornerRadii",new Object[]{new float[]{_topleftx,_toplefty,_toprightx,_toprighty,_bottomrightx,_bottomrighty,_bottomleftx,_bottomlefty}});
 }
return "";
}
/**
 * Draws the offline screen straight onto the root panel, above the scroll view. It adds a
 * 20%x-square image at 40%x, a message label below it whose height is set to its measured text,
 * and a rounded label whose lb_offline1 prefix routes taps to _lb_offline1_click.
 */
public String _showninternet() throws Exception{
ImageViewWrapper _img_no = new ImageViewWrapper();
LabelWrapper _lb_no1 = new LabelWrapper();
LabelWrapper _lb_offline1 = new LabelWrapper();
_img_no.Initialize(ba,"");
_img_no.setGravity(119);
_img_no.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"no_internet.png").getObject());
_parent_activity.AddView(_img_no.getObject(),Common.PerXToCurrent(40.0F,ba),Common.PerYToCurrent(15.0F,ba)+Common.DipToCurrent(56),Common.PerXToCurrent(20.0F,ba),Common.PerXToCurrent(20.0F,ba));
_lb_no1.Initialize(ba,"lb_no1");
_parent_activity.AddView(_lb_no1.getObject(),Common.PerXToCurrent(3.0F,ba),Common.PerYToCurrent(15.0F,ba)+Common.PerXToCurrent(20.0F,ba)+Common.PerXToCurrent(5.0F,ba)+Common.DipToCurrent(56),Common.PerXToCurrent(94.0F,ba),Common.PerYToCurrent(40.0F,ba));
_lb_no1.setText(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!"));
_lb_no1.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
_lb_no1.setTextColor(Colors.White);
_lb_no1.setTextSize(16.0F);
_lb_no1.setGravity(Bit.Or(17,16));
// The label's height is cut to the measured multiline text, so the button below sits right under
// the text rather than under the full 40%y box.
_lb_no1.setHeight(new StringUtils().MeasureMultilineTextHeight(_lb_no1.getObject(),BA.ObjectToCharSequence(_lb_no1.getText())));
_lb_offline1.Initialize(ba,"lb_offline1");
_parent_activity.AddView(_lb_offline1.getObject(),Common.PerXToCurrent(37.5F,ba),_lb_no1.getHeight()+_lb_no1.getTop()+Common.PerXToCurrent(5.0F,ba),Common.PerXToCurrent(25.0F,ba),Common.DipToCurrent(45));
_lb_offline1.setText(BA.ObjectToCharSequence("\u06af\u0627\u0644\u0631\u06cc \u0622\u0641\u0644\u0627\u06cc\u0646"));
_lb_offline1.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
_lb_offline1.setTextColor(Colors.Black);
changefontbylabelsize._fittexttolabelmax(ba,_lb_offline1,14);
_lb_offline1.setGravity(Bit.Or(17,16));
ColorDrawable _d = new ColorDrawable();
// A 1000dip radius, far above the 45dip height, gives the button fully round ends.
_d.Initialize(-277246,Common.DipToCurrent(1000));
_lb_offline1.setBackground(_d.getObject());
return "";
}
/**
 * Moves the pager one page back, wrapping from page 0 to the last page; with 3 pages the sequence
 * from page 0 is 2, 1, 0, 2.
 */
public String _t_time1_tick() throws Exception{
if (_pb_currentitem==0) {
_pb_currentitem = _pb_count-1;
_pagerbullet.GotoPage(_pb_currentitem);
 }else {
_pb_currentitem--;
_pagerbullet.GotoPage(_pb_currentitem);
 }
return "";
}
/**
 * Direct dispatch used by CallSubDelayed: it stores the sender in BA.senderHolder and handles only
 * RTL_SV, returning SubNotFound for any other name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.fastSubCompare(sub, "RTL_SV") ? _rtl_sv() : BA.SubDelegator.SubNotFound;
}
}
