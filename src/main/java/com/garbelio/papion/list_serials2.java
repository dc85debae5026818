/*
 * Shows a grid of serials fetched page by page from a server, on a fragment that a host screen
 * drives through the _amir_ lifecycle subs. _amir_oncreateview builds the container and the
 * progress spinner, then _load_film posts a request. _job_films1_onnext appends each returned item
 * to six parallel lists and creates the three-column recycler on first success. The recycler subs
 * build each cell, and reaching the end calls _load_film again for the next page. _page and
 * _loadedcount are shared by the request, scroll and error paths and move together by one page and
 * 30 items. A tap writes the tapped serial's id to an internal file before starting another
 * activity.
 */
package com.garbelio.papion;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class list_serials2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub-name-to-method table; the first instance fills it and
     * later ones pass it into their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance, but the globals below run on every call, so calling
        // this again recreates every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.papion.list_serials2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection with a null argument; otherwise it
        // is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", list_serials2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.sylavio.fragments.Amir_Fragment _fragment = null;
/**
 * Primary endpoint; _load_film overwrites it with _url_films2 when the app-version check passes,
 * and the change persists for later pages.
 */
public String _url_films = "";
public String _url_films2 = "";
public String _title = "";
public com.sylavio.rv.Amir_RecyclerView _recycler = null;
public sylavio.retrofit.Retrofit _job_films1 = null;
/**
 * Zero-based page index sent to the server as "Page".
 */
public int _page = 0;
/**
 * Item count expected once the current page has arrived, 30 per page: 30 after page 0, 60 after
 * page 1.
 */
public int _loadedcount = 0;
/**
 * _ids through _languages are parallel: position i in each holds one field of the same serial, so
 * all six must grow together.
 */
public anywheresoftware.b4a.objects.collections.List _ids = null;
public anywheresoftware.b4a.objects.collections.List _posters = null;
public anywheresoftware.b4a.objects.collections.List _titles = null;
public anywheresoftware.b4a.objects.collections.List _genres = null;
public anywheresoftware.b4a.objects.collections.List _visits = null;
public anywheresoftware.b4a.objects.collections.List _languages = null;
/**
 * Spinner shown while a page request is running and hidden when it succeeds or fails.
 */
public de.donmanfred.MaterialCircleProgressWrapper _ref_view = null;
/**
 * Container handed in by _amir_oncreateview; the recycler is added to it on the first successful
 * response.
 */
public anywheresoftware.b4a.objects.PanelWrapper _parent_activity = null;
public com.sylavio.activity.StartActivity2 _startactivity2 = null;
public com.garbelio.papion.main_2 _main_2 = null;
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
public String  _amir_oncreate(Object _savedinstancestate) throws Exception{
__c.LogImpl("524051713",_title+" Created",__c.Colors.Blue);
return "";
}
public String  _amir_oncreateview(anywheresoftware.b4a.objects.PanelWrapper _amircont) throws Exception{
// The container is sized to the whole screen so percentage-based child layouts fill it.
_amircont.setWidth(__c.PerXToCurrent((float) (100),ba));
_amircont.setHeight(__c.PerYToCurrent((float) (100),ba));
_parent_activity = _amircont;
_amircont.setColor(__c.Colors.RGB((int) (37),(int) (37),(int) (37)));
_page = (int) (0);
// Page 0 is expected to bring 30 items, which _recycler_onscrolledtoend and
// _recycler_getitemoffsets compare against.
_loadedcount = (int) (30);
_ref_view.Initialize(ba,"ref_view");
// Centres the 56dip spinner horizontally: left is 50%x minus 28dip, half its width; on a
// 400px-wide screen at density 1 that gives 200 - 28 = 172.
_amircont.AddView((android.view.View)(_ref_view.getObject()),__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (28)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (56)),__c.DipToCurrent((int) (56)));
_ref_view.setColors(new int[]{(int) (0xfffbc502)});
_ref_view.setCircleBackgroundEnabled(__c.True);
_ref_view.setProgressStrokeWidth(__c.DipToCurrent((int) (2)));
_ref_view.setShowArrow(__c.True);
_ref_view.setArrowHeight(__c.DipToCurrent((int) (5)));
_ref_view.setArrowWidth(__c.DipToCurrent((int) (10)));
// Raised above the container's other views, and the recycler is later sent to the back, so the
// spinner stays visible over the grid.
_ref_view.BringToFront();
// The lists must be ready before _load_film, because the response handler appends to them.
_ids.Initialize();
_posters.Initialize();
_titles.Initialize();
_genres.Initialize();
_visits.Initialize();
_languages.Initialize();
// The network client is set up here, before the first request it carries.
_job_films1.Initialize2(ba,"https://media-host.example");
_load_film();
return "";
}
public String  _amir_onpause() throws Exception{
__c.LogImpl("524117249",_title+" Paused",__c.Colors.Blue);
return "";
}
public String  _amir_onstop() throws Exception{
__c.LogImpl("524182785",_title+" Stoped",__c.Colors.Blue);
return "";
}
/**
 * Runs from innerInitialize, so every object field exists before _initialize or any lifecycle sub
 * touches it.
 */
public String  _class_globals() throws Exception{
_fragment = new com.sylavio.fragments.Amir_Fragment();
_url_films = "https://media-host.example/Main/GetListMainSerials.php";
_url_films2 = "https://media-host.example/Beta/GetListMainSerials.php";
_title = "fourth Fragment";
_recycler = new com.sylavio.rv.Amir_RecyclerView();
_job_films1 = new sylavio.retrofit.Retrofit();
_page = 0;
_loadedcount = 0;
_ids = new anywheresoftware.b4a.objects.collections.List();
_posters = new anywheresoftware.b4a.objects.collections.List();
_titles = new anywheresoftware.b4a.objects.collections.List();
_genres = new anywheresoftware.b4a.objects.collections.List();
_visits = new anywheresoftware.b4a.objects.collections.List();
_languages = new anywheresoftware.b4a.objects.collections.List();
_ref_view = new de.donmanfred.MaterialCircleProgressWrapper();
_parent_activity = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Needs _fragment, which _class_globals has just created through innerInitialize.
_fragment.Initialize(ba,"Amir","");
return "";
}
public String  _job_films1_onerror(String _error,int _tag) throws Exception{
// the page counters advanced by _recycler_onscrolledtoend go back, so the next scroll asks again
if (_page>0) { 
// Example: after three pages _page is 2 and _loadedcount is 90; a failure makes them 1 and 60. On
// page 0 nothing changes, so _loadedcount stays 30.
_page = (int) (_page-1);
_loadedcount = (int) (_loadedcount-30);
 };
__c.LogImpl("523592961",_error,(int) (0));
_toastshow._showtoastgravity3(ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",__c.False);
// The spinner is hidden whatever the error, so it does not keep spinning after a failed page.
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
return "";
}
public String  _job_films1_onnext(sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _id = "";
String _poster = "";
String _title1 = "";
String _genres1 = "";
String _visits1 = "";
String _language = "";
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
try {
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
// The body must be a top-level JSON array; anything else makes NextArray throw, and control goes
// to the catch block below.
_json.Initialize(_body.getString());
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _json.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each array element is the JSON object of one serial.
group = _list1;
index = 0;
groupLen = group.getSize();
for (; index < groupLen; index++) {
// An element that is not a JSON object fails this cast and jumps to the catch, leaving the earlier
// elements of the page already appended.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group.Get(index)));
// Values are read by the server's keys and turned into strings before being stored.
_id = BA.ObjectToString(_m.Get((Object)("id")));
_poster = BA.ObjectToString(_m.Get((Object)("poster")));
_title1 = BA.ObjectToString(_m.Get((Object)("onvan")));
_genres1 = BA.ObjectToString(_m.Get((Object)("name_gener")));
_visits1 = BA.ObjectToString(_m.Get((Object)("bazdid")));
_language = BA.ObjectToString(_m.Get((Object)("name_language")));
_ids.Add((Object)(_id));
_posters.Add((Object)(_poster));
_titles.Add((Object)(_title1));
_genres.Add((Object)(_genres1));
_visits.Add((Object)(_visits1));
_languages.Add((Object)(_language));
 };
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
// The grid is created only once, on the first successful page; later pages only add rows to the
// existing adapter.
if (_recycler.IsInitialized()==__c.False) { 
_recycler.Initializer(ba,"Recycler").GridView((int) (3)).Build();
// Full width, height 100%y minus 10dip, placed at the container's top-left.
_parent_activity.AddView((android.view.View)(_recycler.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (10)));
_recycler.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_recycler.DefaultAdapter().getObject()));
// Sent behind the spinner so the next page's progress shows over the grid.
_recycler.SendToBack();
 };
// The page starts at _loadedcount-30: 0 for the first page (30), 30 for the second (60); the items
// from there to the end are new.
_recycler.getAdapter2().NotifyItemInserted(_loadedcount-30);
 } 
       catch (Exception e) {
			// Any failure while parsing or showing the page lands here: it is logged, a toast is
			// shown and the spinner is hidden, while the page counters stay advanced.
			ba.setLastException(e);
__c.LogImpl("523527460",BA.ObjectToString(__c.LastException(ba)),(int) (0));
_toastshow._showtoastgravity0(ba,"\u0633\u0631\u06cc\u0627\u0644 \u062f\u06cc\u06af\u0631\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
 };
return "";
}
public String  _load_film() throws Exception{
anywheresoftware.b4a.objects.collections.Map _info = null;
_info = new anywheresoftware.b4a.objects.collections.Map();
_info.Initialize();
// Request body: the page index plus identity and version values from _app_security, sent as form
// fields of the POST.
_info.Put((Object)("Page"),(Object)(_page));
_info.Put((Object)("UserID"),(Object)(_app_security._create_userid(ba)));
_info.Put((Object)("VersionCode"),(Object)(_app_security._get_version_code(ba)));
_info.Put((Object)("PackageName"),(Object)(_app_security._get_package_name(ba)));
_info.Put((Object)("Key"),(Object)(_app_security._create_key(ba)));
// Once this returns true, _url_films is switched to the alternate address, and every later page
// uses it too.
if (_app_security._is_versioncodeapp(ba)) { 
_url_films = _url_films2;};
// The job name "job_films1" matches the prefix of _job_films1_onnext and _job_films1_onerror,
// which handle the response.
_job_films1.Post("job_films1",_url_films,(java.util.Map)(_info.getObject()));
return "";
}
public String  _p_grid_asli_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the p_grid_asli panel that was tapped; _recycler_onbindviewholder set its tag to the
// serial's id.
_p.setObject((android.view.ViewGroup)(__c.Sender(ba)));
// The id is passed on through this internal file, written before the next activity starts.
__c.File.WriteString(__c.File.getDirInternal(),"tag_serial.stg",BA.ObjectToString(_p.getTag()));
_startactivity3._start(ba,"show_serial","Theme.AppCompat.Light.NoActionBar",__c.Null);
return "";
}
public String  _topersiandigits(String _text) throws Exception{
// Each ASCII digit d becomes the code point 0x06F0 + d, one replace per digit; for example "305"
// becomes the characters 0x06F3, 0x06F0, 0x06F5. Other characters are left as they are.
_text = _text.replace("0",BA.ObjectToString(__c.Chr((int) (0x06f0))));
_text = _text.replace("1",BA.ObjectToString(__c.Chr((int) (0x06f1))));
_text = _text.replace("2",BA.ObjectToString(__c.Chr((int) (0x06f2))));
_text = _text.replace("3",BA.ObjectToString(__c.Chr((int) (0x06f3))));
_text = _text.replace("4",BA.ObjectToString(__c.Chr((int) (0x06f4))));
_text = _text.replace("5",BA.ObjectToString(__c.Chr((int) (0x06f5))));
_text = _text.replace("6",BA.ObjectToString(__c.Chr((int) (0x06f6))));
_text = _text.replace("7",BA.ObjectToString(__c.Chr((int) (0x06f7))));
_text = _text.replace("8",BA.ObjectToString(__c.Chr((int) (0x06f8))));
_text = _text.replace("9",BA.ObjectToString(__c.Chr((int) (0x06f9))));
return _text;
}
public int  _recycler_getitemcount() throws Exception{
// The grid's item count is the number of ids loaded so far.
return _ids.getSize();
}
public String  _recycler_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _item,int _position) throws Exception{
// Extra bottom space under the last item.
if (_recycler.getAdapter2().getItemCount()!=_loadedcount) { 
if (_position==_recycler.getAdapter2().getItemCount()-1) { 
_outrect.setBottom(__c.DipToCurrent((int) (60))+__c.PerXToCurrent((float) (13),ba));
 };
 };
return "";
}
public String  _recycler_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _root,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _pss = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
float _fw = 0f;
anywheresoftware.b4a.objects.PanelWrapper _p_eye_farsi1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdiv1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_eye_farsi1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_com_farsi1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _viewtagger1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_title = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_genre = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The child indices used in this sub follow the AddView order in _recycler_oncreateviewholder: 0
// image, 1 title, 2 genre, 3 strip panel, 4 icon label, 5 visits label, 6 tag image. Reordering
// those AddView calls breaks every GetView here.
_p.setObject((android.view.ViewGroup)(_root.GetView((int) (0)).getObject()));
_p.setTag(_ids.Get(_position));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_p.GetView((int) (0)).getObject()));
_img.setTag(_ids.Get(_position));
_img.setGravity(__c.Gravity.FILL);
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"holder_pic.png").getObject());
_bd.setGravity(__c.Gravity.FILL);
_pss = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_pss.Initialize(ba);
// The poster is loaded from its address into the image view, resized to the view's current size,
// with the bundled holder picture shown until it arrives.
_pss.LoadUrl(BA.ObjectToString(_posters.Get(_position))).Resize(_img.getWidth(),_img.getHeight()).PlaceholderDrawable((android.graphics.drawable.Drawable)(_bd.getObject())).IntoImageView((android.widget.ImageView)(_img.getObject()));
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cs.Initialize((android.view.View)(_root.getObject()));
_fw = 0f;
// Width of one glyph in the icon font at size 17, used to size the icon label and to shift the
// visits label right of it.
_fw = (float) (_cs.MeasureStringWidth(BA.ObjectToString(__c.Chr((int) (0xe417))),__c.Typeface.getMATERIALICONS(),17));
_p_eye_farsi1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p_eye_farsi1.setObject((android.view.ViewGroup)(_p.GetView((int) (3)).getObject()));
_cdiv1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdiv1.Initialize(__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),(int) (0));
_p_eye_farsi1.setBackground((android.graphics.drawable.Drawable)(_cdiv1.getObject()));
_lb_eye_farsi1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_eye_farsi1.setObject((android.widget.TextView)(_p.GetView((int) (4)).getObject()));
// Replaces the 100px placeholder width given in _recycler_oncreateviewholder.
_lb_eye_farsi1.setWidth((int) (_fw));
_lb_eye_farsi1.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xe417))));
_lb_eye_farsi1.setTypeface(__c.Typeface.getMATERIALICONS());
_lb_eye_farsi1.setTextSize((float) (14));
_lb_eye_farsi1.setTextColor((int) (0xfffbc502));
_lb_eye_farsi1.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_com_farsi1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_com_farsi1.setObject((android.widget.TextView)(_p.GetView((int) (5)).getObject()));
// Starts 10dip plus the glyph width from the left, and the width shrinks by the same amount so the
// label still ends at the panel's right edge (29%x).
_lb_com_farsi1.setLeft((int) (__c.DipToCurrent((int) (10))+_fw));
_lb_com_farsi1.setWidth((int) (__c.PerXToCurrent((float) (29),ba)-__c.DipToCurrent((int) (10))-_fw));
_lb_com_farsi1.setText(BA.ObjectToCharSequence(_topersiandigits(BA.ObjectToString(_visits.Get(_position)))));
_lb_com_farsi1.setTypeface(__c.Typeface.CreateNew(__c.Typeface.LoadFromAssets("sahel.ttf"),__c.Typeface.STYLE_BOLD));
// The visits text is shown with each digit converted by _topersiandigits, and its size is fitted
// to the label with 11 as the limit passed in.
_changefontbylabelsize._fittexttolabelmax(ba,_lb_com_farsi1,(int) (11));
_lb_com_farsi1.setTextColor(__c.Colors.White);
_lb_com_farsi1.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_lb_com_farsi1.setPadding(new int[]{__c.DipToCurrent((int) (4)),(int) (0),(int) (0),__c.DipToCurrent((int) (5))});
_viewtagger1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_viewtagger1.setObject((android.widget.ImageView)(_p.GetView((int) (6)).getObject()));
_viewtagger1.setGravity(__c.Gravity.FILL);
_viewtagger1.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"dubbed.png").getObject()));
// Visibility is set both ways on every bind because holders are reused; without the else branch, a
// reused cell could keep another serial's tag.
if (BA.ObjectToString(_languages.Get(_position)).contains("\u062f\u0648\u0628\u0644\u0647 \u0641\u0627\u0631\u0633\u06cc")) { 
_viewtagger1.setVisible(__c.True);
 }else {
_viewtagger1.setVisible(__c.False);
 };
_lb_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_title.setObject((android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_lb_genre = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_genre.setObject((android.widget.TextView)(_p.GetView((int) (2)).getObject()));
_lb_title.setTextColor(__c.Colors.White);
_lb_title.setText(BA.ObjectToCharSequence(_titles.Get(_position)));
_lb_title.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lb_title.setTypeface(__c.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
_changefontbylabelsize._setlabeltextsizemultiline(ba,_lb_title,(int) (12));
_lb_genre.setTextColor(__c.Colors.Gray);
_lb_genre.setText(BA.ObjectToCharSequence(_genres.Get(_position)));
_lb_genre.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_genre.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
_changefontbylabelsize._setlabeltextsizesingleline(ba,_lb_genre,(int) (10));
// Row height is the panel's 37%y plus its 10dip top offset, so rows do not overlap.
_root.setHeight((int) (__c.PerYToCurrent((float) (37),ba)+__c.DipToCurrent((int) (10))));
return "";
}
public String  _recycler_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _root,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p_grid_asli = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_title = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_genre = null;
anywheresoftware.b4a.objects.PanelWrapper _p_eye_farsi1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_eye_farsi1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_com_farsi1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _viewtagger1 = null;
_p_grid_asli = new anywheresoftware.b4a.objects.PanelWrapper();
_p_grid_asli.Initialize(ba,"p_grid_asli");
// Each cell panel is 29%x wide at 2.4%x from the left, 10dip from the top and 37%y tall; the
// recycler's grid has three columns.
_root.AddView((android.view.View)(_p_grid_asli.getObject()),__c.PerXToCurrent((float) (2.4),ba),__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (29),ba),__c.PerYToCurrent((float) (37),ba));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"img");
// Vertical layout inside the panel: image 0 to 25%y, title 25 to 32%y, genre 32 to 37%y.
_p_grid_asli.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (29),ba),__c.PerYToCurrent((float) (25),ba));
_lb_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_title.Initialize(ba,"");
_p_grid_asli.AddView((android.view.View)(_lb_title.getObject()),__c.DipToCurrent((int) (5)),__c.PerYToCurrent((float) (25),ba),__c.PerXToCurrent((float) (29),ba)-__c.DipToCurrent((int) (10)),__c.PerYToCurrent((float) (7),ba));
_lb_genre = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_genre.Initialize(ba,"");
_p_grid_asli.AddView((android.view.View)(_lb_genre.getObject()),__c.DipToCurrent((int) (5)),__c.PerYToCurrent((float) (32),ba),__c.PerXToCurrent((float) (29),ba)-__c.DipToCurrent((int) (10)),__c.PerYToCurrent((float) (5),ba));
_p_eye_farsi1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p_eye_farsi1.Initialize(ba,"p_eye_farsi1");
// The translucent strip and both labels overlay the bottom of the image, from 21%y to 25%y.
_p_grid_asli.AddView((android.view.View)(_p_eye_farsi1.getObject()),(int) (0),__c.PerYToCurrent((float) (21),ba),__c.PerXToCurrent((float) (29),ba),__c.PerYToCurrent((float) (4),ba));
_lb_eye_farsi1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_eye_farsi1.Initialize(ba,"lb_eye_farsi1");
// Width and left position are 100px placeholders that _recycler_onbindviewholder replaces using
// the measured glyph width.
_p_grid_asli.AddView((android.view.View)(_lb_eye_farsi1.getObject()),__c.DipToCurrent((int) (5)),__c.PerYToCurrent((float) (21),ba),(int) (100),__c.PerYToCurrent((float) (4),ba));
_lb_com_farsi1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_com_farsi1.Initialize(ba,"lb_com_farsi1");
_p_grid_asli.AddView((android.view.View)(_lb_com_farsi1.getObject()),__c.DipToCurrent((int) (10))+(int) (100),__c.PerYToCurrent((float) (21),ba),__c.PerXToCurrent((float) (29),ba)-__c.DipToCurrent((int) (10))-(int) (100),__c.PerYToCurrent((float) (4),ba));
_viewtagger1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_viewtagger1.Initialize(ba,"ViewTagger1");
// A 30dip square tag image in the panel's top-left corner, shown or hidden per item on bind.
_p_grid_asli.AddView((android.view.View)(_viewtagger1.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
return "";
}
public String  _recycler_onscrolledtoend() throws Exception{
// Only a full page starts a new load: when the count equals _loadedcount the next page may exist.
// A short last page, or a request still running with _loadedcount already advanced, fails this
// test.
if (_recycler.getAdapter2().getItemCount()==_loadedcount) { 
_page = (int) (_page+1);
_loadedcount = (int) (_loadedcount+30);
_ref_view.SetVisibleAnimated((int) (1000),__c.True);
_load_film();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender in BA.senderHolder and returns SubNotFound for any sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
