/*
 * Builds a three-tab live-channel screen inside a fragment: a tab strip sits above a view pager
 * whose three page panels each hold a recycler list of channels. When the fragment view is
 * created, the code lays out the views and then fetches three channel lists in a fixed chain. Each
 * successful response is parsed from a JSON array into seven parallel lists, that page's recycler
 * is attached, and only then is the next request posted. The progress spinner is hidden after the
 * last list loads or when any step fails. Recycler callbacks read the parallel lists by index, and
 * tapping a row writes that channel's four fields to an internal file before starting
 * show_live_tv. _initialize must run first, because it creates every field through class_globals.
 */
package com.garbelio.papion;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One instance drives one fragment; the fragment and HTTP jobs reach the methods below through
 * event names such as "job_marz1", "Recycler1" and "p_grid_asli", which the runtime matches to
 * methods by prefix.
 */
public class list_live_tv2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance fills it from its own class methods, and every
     * later BA reuses that same table instead of scanning again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, so calling it again keeps the existing BA
     * and sub table, but class_globals still runs each time and resets every field below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.papion.list_live_tv2");
            // Only the very first instance loads the sub table; the static field then carries it
            // to later instances.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, one through reflection and one through the event
        // system, so the fields are created before _initialize continues.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.garbelio.papion.list_live_tv2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in class_globals and initialized in _initialize with an event prefix; that prefix is why
 * the lifecycle handlers below share it.
 */
public com.sylavio.fragments.Amir_Fragment _fragment = null;
/**
 * Each list has a primary URL and an alternate URL; the load method for that list overwrites the
 * primary with the alternate when app_security reports so, and the overwrite stays for the life of
 * the instance.
 */
public String _url_sarasari = "";
public String _url_sarasari2 = "";
public String _url_ostan = "";
public String _url_ostan2 = "";
public String _url_marz = "";
public String _url_marz2 = "";
/**
 * Used only to label the lifecycle log lines.
 */
public String _fragmenttitle = "";
/**
 * Holds the three page panels; the pager shows them and the tab strip mirrors the pager.
 */
public de.amberhome.viewpager.AHPageContainer _pagecontainer = null;
public de.amberhome.objects.TabLayoutWrapper _tablayout = null;
public de.amberhome.viewpager.AHViewPager _viewpager = null;
/**
 * Page panels in page order 0, 1 and 2; each later receives exactly one recycler from the matching
 * success handler.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p_asli_grid1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_asli_grid2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_asli_grid3 = null;
/**
 * Attached to page 0 and backed by the marz lists; its callbacks are the _recycler1_ methods.
 */
public com.sylavio.rv.Amir_RecyclerView _recycler1 = null;
/**
 * Seven parallel lists per channel group: position i in each list describes the same JSON element,
 * and the item count is taken from the ids list.
 */
public anywheresoftware.b4a.objects.collections.List _marz_ids = null;
public anywheresoftware.b4a.objects.collections.List _marz_posters = null;
public anywheresoftware.b4a.objects.collections.List _marz_names = null;
public anywheresoftware.b4a.objects.collections.List _marz_icons = null;
public anywheresoftware.b4a.objects.collections.List _marz_epg_cats = null;
public anywheresoftware.b4a.objects.collections.List _marz_epg_chnls = null;
public anywheresoftware.b4a.objects.collections.List _marz_types = null;
/**
 * Attached to page 1 and backed by the ostan lists through the _recycler12_ callbacks.
 */
public com.sylavio.rv.Amir_RecyclerView _recycler12 = null;
public anywheresoftware.b4a.objects.collections.List _ostan_ids = null;
public anywheresoftware.b4a.objects.collections.List _ostan_posters = null;
public anywheresoftware.b4a.objects.collections.List _ostan_names = null;
public anywheresoftware.b4a.objects.collections.List _ostan_icons = null;
public anywheresoftware.b4a.objects.collections.List _ostan_epg_cats = null;
public anywheresoftware.b4a.objects.collections.List _ostan_epg_chnls = null;
public anywheresoftware.b4a.objects.collections.List _ostan_types = null;
/**
 * Attached to page 2 and backed by the sarasari lists through the _recycler13_ callbacks.
 */
public com.sylavio.rv.Amir_RecyclerView _recycler13 = null;
public anywheresoftware.b4a.objects.collections.List _sarasari_ids = null;
public anywheresoftware.b4a.objects.collections.List _sarasari_posters = null;
public anywheresoftware.b4a.objects.collections.List _sarasari_names = null;
public anywheresoftware.b4a.objects.collections.List _sarasari_icons = null;
public anywheresoftware.b4a.objects.collections.List _sarasari_epg_cats = null;
public anywheresoftware.b4a.objects.collections.List _sarasari_epg_chnls = null;
public anywheresoftware.b4a.objects.collections.List _sarasari_types = null;
/**
 * One HTTP job per list; the event name passed to Post routes the reply to _job_<name>_onnext or
 * _job_<name>_onerror.
 */
public sylavio.retrofit.Retrofit _job_sarasari1 = null;
public sylavio.retrofit.Retrofit _job_ostan1 = null;
public sylavio.retrofit.Retrofit _job_marz1 = null;
/**
 * Spinner shown while the chain of requests runs; each success path ends in the next request, and
 * only the final success or any error hides it.
 */
public de.donmanfred.MaterialCircleProgressWrapper _ref_view = null;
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
/**
 * Logs the fragment title only; the view is built later, in _amir_oncreateview.
 */
public String  _amir_oncreate(Object _bundle) throws Exception{
__c.LogImpl("529556737",_fragmenttitle+" Created",__c.Colors.Blue);
return "";
}
/**
 * Lays out the whole screen on the fragment's root panel and starts the first request; it assumes
 * class_globals has already created every view object.
 */
public String  _amir_oncreateview(anywheresoftware.b4a.objects.PanelWrapper _root) throws Exception{
_root.setWidth(__c.PerXToCurrent((float) (100),ba));
_root.setHeight(__c.PerYToCurrent((float) (100),ba));
_root.setColor(__c.Colors.RGB((int) (37),(int) (37),(int) (37)));
_viewpager.Initialize(ba,"vp");
// The pager starts 56dip down, below the tab strip, and fills the rest: on a 2000px-tall screen at
// density 2, 56dip is 112px, so the pager is 1888px tall.
_root.AddView((android.view.View)(_viewpager.getObject()),(int) (0),__c.DipToCurrent((int) (56)),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (56))));
_tablayout.Initialize(ba,"TabLayout");
_root.AddView((android.view.View)(_tablayout.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (56)));
_pagecontainer.Initialize(ba);
_viewpager.setPageContainer(_pagecontainer);
// With three pages, a limit of 3 keeps every page attached, so a recycler added to a page that is
// not on screen is still present when the user swipes to it.
_viewpager.setOffscreenPageLimit((int) (3));
_tablayout.setTabGravity((int) (0));
_tablayout.setTabMode((int) (1));
// The same colour value is reused for the selected tab text and the spinner colour, so the three
// stay matched only if all are changed together.
_tablayout.setTabIndicatorColor((int) (-277246));
_tablayout.SetTabTextColors(__c.Colors.White,(int) (-277246));
// The tab strip is bound to the pager before any page exists; the tabs appear as AddPageAt adds
// pages.
_tablayout.SetViewPager(_viewpager.getObject());
_tablayout.setTabIndicatorHeight(__c.DipToCurrent((int) (1)));
_tablayout.setColor(__c.Colors.RGB((int) (24),(int) (24),(int) (24)));
_p_asli_grid1.Initialize(ba,"p_asli_grid1");
// Page indices 0, 1 and 2 must stay in step with SetTabIcon below and with the success handlers,
// which put marz on grid1, ostan on grid2 and sarasari on grid3.
_pagecontainer.AddPageAt((android.view.ViewGroup)(_p_asli_grid1.getObject()),"\u0628\u0631\u0648\u0646 \u0645\u0631\u0632\u06cc",(int) (0));
_p_asli_grid2.Initialize(ba,"p_asli_grid2");
_pagecontainer.AddPageAt((android.view.ViewGroup)(_p_asli_grid2.getObject()),"\u0627\u0633\u062a\u0627\u0646\u0647\u0627",(int) (1));
_p_asli_grid3.Initialize(ba,"p_asli_grid3");
_pagecontainer.AddPageAt((android.view.ViewGroup)(_p_asli_grid3.getObject()),"\u0633\u0631\u0627\u0633\u0631\u06cc",(int) (2));
// Opens on the last page without animation; that page's list is the last one in the chain, so it
// stays empty until both earlier requests succeed.
_viewpager.GotoPage((int) (2),__c.False);
// Icon indices follow the page indices above, so page 0 gets ic_live3 and page 2 gets ic_live1.
_tablayout.SetTabIcon((int) (0),(android.graphics.drawable.Drawable)(new anywheresoftware.b4a.object.XmlLayoutBuilder().GetDrawable("ic_live3")));
_tablayout.SetTabIcon((int) (1),(android.graphics.drawable.Drawable)(new anywheresoftware.b4a.object.XmlLayoutBuilder().GetDrawable("ic_live2")));
_tablayout.SetTabIcon((int) (2),(android.graphics.drawable.Drawable)(new anywheresoftware.b4a.object.XmlLayoutBuilder().GetDrawable("ic_live1")));
_ref_view.Initialize(ba,"ref_view");
// Centres the 56dip spinner: on a 1080px-wide screen at density 3, x = 540 - 84 = 456px; its top
// at 66dip sits 10dip below the tab strip.
_root.AddView((android.view.View)(_ref_view.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (28))),__c.DipToCurrent((int) (66)),__c.DipToCurrent((int) (56)),__c.DipToCurrent((int) (56)));
_ref_view.setColors(new int[]{(int) (-277246)});
_ref_view.setCircleBackgroundEnabled(__c.True);
_ref_view.setProgressStrokeWidth(__c.DipToCurrent((int) (2)));
_ref_view.setShowArrow(__c.True);
_ref_view.setArrowHeight(__c.DipToCurrent((int) (5)));
_ref_view.setArrowWidth(__c.DipToCurrent((int) (10)));
// Raised after the pager and tab strip were added, so it draws above them.
_ref_view.BringToFront();
// Each job is given the base address here; this happens before _load_marz posts, and the later
// posts reuse these same objects.
_job_sarasari1.Initialize2(ba,"https://vod.example");
_job_ostan1.Initialize2(ba,"https://vod.example");
_job_marz1.Initialize2(ba,"https://vod.example");
 // The lists load one after another: marz, then ostan, then sarasari
_load_marz();
return "";
}
/**
 * Logging only; nothing is cancelled or saved when the fragment pauses.
 */
public String  _amir_onpause() throws Exception{
__c.LogImpl("529622273",_fragmenttitle+" Paused",__c.Colors.Blue);
return "";
}
/**
 * Logging only, like the pause handler.
 */
public String  _amir_onstop() throws Exception{
__c.LogImpl("529687809",_fragmenttitle+" Stoped",__c.Colors.Blue);
return "";
}
/**
 * Runs from innerInitialize and creates fresh objects for every field; the lists are only created
 * here and are initialized later, in the success handlers.
 */
public String  _class_globals() throws Exception{
_fragment = new com.sylavio.fragments.Amir_Fragment();
// Primary and alternate endpoints for each list; see the field comment on the URL pair for when
// the alternate replaces the primary.
_url_sarasari = "https://vod.example/Main/GetLiveTvSarasari.php";
_url_sarasari2 = "https://vod.example/Beta/GetLiveTvSarasari.php";
_url_ostan = "https://vod.example/Main/GetLiveTvOstan.php";
_url_ostan2 = "https://vod.example/Beta/GetLiveTvOstan.php";
_url_marz = "https://vod.example/Main/GetLiveTvMarz.php";
_url_marz2 = "https://vod.example/Beta/GetLiveTvMarz.php";
// Only the log messages read this title.
_fragmenttitle = "Second Fragment";
_pagecontainer = new de.amberhome.viewpager.AHPageContainer();
_tablayout = new de.amberhome.objects.TabLayoutWrapper();
_viewpager = new de.amberhome.viewpager.AHViewPager();
_p_asli_grid1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p_asli_grid2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p_asli_grid3 = new anywheresoftware.b4a.objects.PanelWrapper();
_recycler1 = new com.sylavio.rv.Amir_RecyclerView();
_marz_ids = new anywheresoftware.b4a.objects.collections.List();
_marz_posters = new anywheresoftware.b4a.objects.collections.List();
_marz_names = new anywheresoftware.b4a.objects.collections.List();
_marz_icons = new anywheresoftware.b4a.objects.collections.List();
_marz_epg_cats = new anywheresoftware.b4a.objects.collections.List();
_marz_epg_chnls = new anywheresoftware.b4a.objects.collections.List();
_marz_types = new anywheresoftware.b4a.objects.collections.List();
_recycler12 = new com.sylavio.rv.Amir_RecyclerView();
_ostan_ids = new anywheresoftware.b4a.objects.collections.List();
_ostan_posters = new anywheresoftware.b4a.objects.collections.List();
_ostan_names = new anywheresoftware.b4a.objects.collections.List();
_ostan_icons = new anywheresoftware.b4a.objects.collections.List();
_ostan_epg_cats = new anywheresoftware.b4a.objects.collections.List();
_ostan_epg_chnls = new anywheresoftware.b4a.objects.collections.List();
_ostan_types = new anywheresoftware.b4a.objects.collections.List();
_recycler13 = new com.sylavio.rv.Amir_RecyclerView();
_sarasari_ids = new anywheresoftware.b4a.objects.collections.List();
_sarasari_posters = new anywheresoftware.b4a.objects.collections.List();
_sarasari_names = new anywheresoftware.b4a.objects.collections.List();
_sarasari_icons = new anywheresoftware.b4a.objects.collections.List();
_sarasari_epg_cats = new anywheresoftware.b4a.objects.collections.List();
_sarasari_epg_chnls = new anywheresoftware.b4a.objects.collections.List();
_sarasari_types = new anywheresoftware.b4a.objects.collections.List();
_job_sarasari1 = new sylavio.retrofit.Retrofit();
_job_ostan1 = new sylavio.retrofit.Retrofit();
_job_marz1 = new sylavio.retrofit.Retrofit();
_ref_view = new de.donmanfred.MaterialCircleProgressWrapper();
return "";
}
/**
 * innerInitialize must come first: it runs class_globals, which creates _fragment, so reversing
 * these lines would call Initialize on a null field.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_fragment.Initialize(ba,"Amir","");
return "";
}
/**
 * Runs when the first request fails. It shows a connection toast and hides the spinner, and
 * because _load_ostan is never called, the other two pages stay empty; the status code is not
 * examined.
 */
public String  _job_marz1_onerror(String _error,int _statuscode) throws Exception{
__c.LogImpl("528639233",_error,(int) (0));
toastshow._showtoastgravity3(ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
return "";
}
/**
 * Handles the first response of the chain: it fills the marz lists, attaches recycler1 to page 0,
 * then starts the ostan request.
 */
public String  _job_marz1_onnext(sylavio.retrofit.Amir_ResponseBody _response) throws Exception{
int _i = 0;
String _poster = "";
String _id = "";
String _onvan = "";
String _icon = "";
String _tv_or_radio = "";
String _epg_channel_id = "";
String _epg_category_id = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
BA.IterableList _root = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
try {
// Starting every list empty means a repeated response replaces the data instead of appending to
// it, which keeps the seven lists the same length.
_marz_ids.Initialize();
_marz_posters.Initialize();
_marz_names.Initialize();
_marz_icons.Initialize();
_marz_types.Initialize();
_marz_epg_cats.Initialize();
_marz_epg_chnls.Initialize();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_root = new anywheresoftware.b4a.objects.collections.List();
// The body must be a top-level JSON array; an object or malformed text throws, and control goes to
// the catch block below.
_root = _parser.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step = 1;
// limit is size - 1, so an empty array gives -1, the loop body never runs, and the recycler is
// still attached with zero rows while the chain goes on.
final int limit = (int) (_root.getSize()-1);
// step is fixed at 1, so only the first half of the condition ever applies; with 3 elements, _i
// takes the values 0, 1 and 2.
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
// Each array element must be a JSON object; any other element type fails this cast and stops the
// whole load in the catch block.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get(_i)));
_id = BA.ObjectToString(_m.Get((Object)("id")));
_poster = BA.ObjectToString(_m.Get((Object)("poster")));
_onvan = BA.ObjectToString(_m.Get((Object)("onvan")));
_icon = BA.ObjectToString(_m.Get((Object)("icon")));
_tv_or_radio = BA.ObjectToString(_m.Get((Object)("tv_or_radio")));
_epg_channel_id = BA.ObjectToString(_m.Get((Object)("epg_channel_Id")));
_epg_category_id = BA.ObjectToString(_m.Get((Object)("epg_category_Id")));
// One Add per list for each element keeps all seven lists aligned, which the bind callbacks rely
// on when they read every list with the same index.
_marz_ids.Add((Object)(_id));
_marz_posters.Add((Object)(_poster));
_marz_names.Add((Object)(_onvan));
_marz_icons.Add((Object)(_icon));
_marz_types.Add((Object)(_tv_or_radio));
_marz_epg_cats.Add((Object)(_epg_category_id));
_marz_epg_chnls.Add((Object)(_epg_channel_id));
 }
};
// Built only after the lists are filled, so the adapter's first item count already reflects the
// parsed data.
_recycler1.Initializer(ba,"Recycler1").ListView().Vertical().Build();
// Leaves 112dip off the full screen height; at density 3 on a 2400px-tall screen that is 2400 -
// 336 = 2064px.
_p_asli_grid1.AddView((android.view.View)(_recycler1.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (112))));
_recycler1.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_recycler1.DefaultAdapter().getObject()));
// The next request starts only after marz has parsed and attached without error.
_load_ostan();
 } 
       catch (Exception e) {
			// Any exception in parsing or view setup lands here: it logs, shows a generic error
			// toast and hides the spinner, and the chain stops, possibly leaving the marz lists
			// partly filled.
			ba.setLastException(e);
__c.LogImpl("528573741",BA.ObjectToString(__c.LastException(ba)),(int) (0));
toastshow._showtoastgravity3(ba,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
 };
return "";
}
/**
 * Same handling as the marz error, except that the marz page has already loaded; only the ostan
 * and sarasari pages stay empty.
 */
public String  _job_ostan1_onerror(String _error,int _statuscode) throws Exception{
__c.LogImpl("528442625",_error,(int) (0));
toastshow._showtoastgravity3(ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
return "";
}
/**
 * Same parsing as the marz handler, but it fills the ostan lists, attaches recycler12 to page 1,
 * and then requests sarasari.
 */
public String  _job_ostan1_onnext(sylavio.retrofit.Amir_ResponseBody _response) throws Exception{
int _i = 0;
String _poster = "";
String _id = "";
String _onvan = "";
String _icon = "";
String _tv_or_radio = "";
String _epg_channel_id = "";
String _epg_category_id = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
BA.IterableList _root = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
try {
// Clearing first keeps the seven ostan lists equal in length across repeated responses.
_ostan_ids.Initialize();
_ostan_posters.Initialize();
_ostan_names.Initialize();
_ostan_icons.Initialize();
_ostan_types.Initialize();
_ostan_epg_cats.Initialize();
_ostan_epg_chnls.Initialize();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step = 1;
// An empty array gives limit -1, skipping the loop while still attaching an empty list and
// continuing the chain.
final int limit = (int) (_root.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get(_i)));
_id = BA.ObjectToString(_m.Get((Object)("id")));
_poster = BA.ObjectToString(_m.Get((Object)("poster")));
_onvan = BA.ObjectToString(_m.Get((Object)("onvan")));
_icon = BA.ObjectToString(_m.Get((Object)("icon")));
_tv_or_radio = BA.ObjectToString(_m.Get((Object)("tv_or_radio")));
_epg_channel_id = BA.ObjectToString(_m.Get((Object)("epg_channel_Id")));
_epg_category_id = BA.ObjectToString(_m.Get((Object)("epg_category_Id")));
_ostan_ids.Add((Object)(_id));
_ostan_posters.Add((Object)(_poster));
_ostan_names.Add((Object)(_onvan));
_ostan_icons.Add((Object)(_icon));
_ostan_types.Add((Object)(_tv_or_radio));
_ostan_epg_cats.Add((Object)(_epg_category_id));
_ostan_epg_chnls.Add((Object)(_epg_channel_id));
 }
};
// Uses the event name "Recycler12", which routes this recycler's callbacks to the _recycler12_
// methods.
_recycler12.Initializer(ba,"Recycler12").ListView().Vertical().Build();
_p_asli_grid2.AddView((android.view.View)(_recycler12.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (112))));
_recycler12.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_recycler12.DefaultAdapter().getObject()));
// Reached only when both earlier lists succeeded.
_load_sarasari();
 } 
       catch (Exception e) {
			// Any failure here stops the chain before the sarasari request, so the initially
			// visible page 2 stays empty.
			ba.setLastException(e);
__c.LogImpl("528377134",BA.ObjectToString(__c.LastException(ba)),(int) (0));
toastshow._showtoastgravity3(ba,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
 };
return "";
}
/**
 * The sarasari request failed; the other two pages keep whatever they loaded, and the spinner is
 * hidden.
 */
public String  _job_sarasari1_onerror(String _error,int _statuscode) throws Exception{
__c.LogImpl("528246017",_error,(int) (0));
toastshow._showtoastgravity3(ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
return "";
}
/**
 * Last step of the chain: it fills the sarasari lists, attaches recycler13 to page 2, and hides
 * the spinner instead of starting another request.
 */
public String  _job_sarasari1_onnext(sylavio.retrofit.Amir_ResponseBody _response) throws Exception{
int _i = 0;
String _poster = "";
String _id = "";
String _onvan = "";
String _icon = "";
String _tv_or_radio = "";
String _epg_channel_id = "";
String _epg_category_id = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
BA.IterableList _root = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
try {
// Clearing first keeps the seven sarasari lists equal in length.
_sarasari_ids.Initialize();
_sarasari_posters.Initialize();
_sarasari_names.Initialize();
_sarasari_icons.Initialize();
_sarasari_types.Initialize();
_sarasari_epg_cats.Initialize();
_sarasari_epg_chnls.Initialize();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_root = new anywheresoftware.b4a.objects.collections.List();
// A non-array body throws here, and the catch block hides the spinner.
_root = _parser.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step = 1;
// For an empty array, limit is -1, so page 2 shows no rows but the spinner is still hidden below.
final int limit = (int) (_root.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get(_i)));
_id = BA.ObjectToString(_m.Get((Object)("id")));
_poster = BA.ObjectToString(_m.Get((Object)("poster")));
_onvan = BA.ObjectToString(_m.Get((Object)("onvan")));
_icon = BA.ObjectToString(_m.Get((Object)("icon")));
_tv_or_radio = BA.ObjectToString(_m.Get((Object)("tv_or_radio")));
_epg_channel_id = BA.ObjectToString(_m.Get((Object)("epg_channel_Id")));
_epg_category_id = BA.ObjectToString(_m.Get((Object)("epg_category_Id")));
_sarasari_ids.Add((Object)(_id));
_sarasari_posters.Add((Object)(_poster));
_sarasari_names.Add((Object)(_onvan));
_sarasari_icons.Add((Object)(_icon));
_sarasari_types.Add((Object)(_tv_or_radio));
_sarasari_epg_cats.Add((Object)(_epg_category_id));
_sarasari_epg_chnls.Add((Object)(_epg_channel_id));
 }
};
// Uses the event name "Recycler13", which routes this recycler's callbacks to the _recycler13_
// methods.
_recycler13.Initializer(ba,"Recycler13").ListView().Vertical().Build();
_p_asli_grid3.AddView((android.view.View)(_recycler13.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (112))));
_recycler13.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_recycler13.DefaultAdapter().getObject()));
// This is the only success path that hides the spinner, so it stays visible until all three
// requests have succeeded.
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
 } 
       catch (Exception e) {
			// Same error handling as the earlier steps; the spinner is hidden here too, so it
			// never stays visible after a failure.
			ba.setLastException(e);
__c.LogImpl("528180526",BA.ObjectToString(__c.LastException(ba)),(int) (0));
toastshow._showtoastgravity3(ba,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
 };
return "";
}
/**
 * Posts the marz request with four form fields, all taken from app_security, in the same shape the
 * other two load methods use.
 */
public String  _load_marz() throws Exception{
anywheresoftware.b4a.objects.collections.Map _parameters = null;
_parameters = new anywheresoftware.b4a.objects.collections.Map();
_parameters.Initialize();
_parameters.Put((Object)("UserID"),(Object)(app_security._create_userid(ba)));
_parameters.Put((Object)("VersionCode"),(Object)(app_security._get_version_code(ba)));
_parameters.Put((Object)("PackageName"),(Object)(app_security._get_package_name(ba)));
_parameters.Put((Object)("Key"),(Object)(app_security._create_key(ba)));
// Once the check passes, the field itself is replaced, so any later call posts to the alternate
// URL even if the check would then fail.
if (app_security._is_versioncodeapp(ba)) { 
_url_marz = _url_marz2;
 };
// The event name must equal the handler prefix, or neither _job_marz1_onnext nor
// _job_marz1_onerror would run.
_job_marz1.Post("job_marz1",_url_marz,(java.util.Map)(_parameters.getObject()));
return "";
}
/**
 * Same request shape as _load_marz, aimed at the ostan URL pair and routed to the ostan handlers.
 */
public String  _load_ostan() throws Exception{
anywheresoftware.b4a.objects.collections.Map _parameters = null;
_parameters = new anywheresoftware.b4a.objects.collections.Map();
_parameters.Initialize();
_parameters.Put((Object)("UserID"),(Object)(app_security._create_userid(ba)));
_parameters.Put((Object)("VersionCode"),(Object)(app_security._get_version_code(ba)));
_parameters.Put((Object)("PackageName"),(Object)(app_security._get_package_name(ba)));
_parameters.Put((Object)("Key"),(Object)(app_security._create_key(ba)));
// Replaces the primary ostan URL for the rest of the instance's life, as in _load_marz.
if (app_security._is_versioncodeapp(ba)) { 
_url_ostan = _url_ostan2;
 };
_job_ostan1.Post("job_ostan1",_url_ostan,(java.util.Map)(_parameters.getObject()));
return "";
}
/**
 * Same request shape, aimed at the sarasari URL pair; it is called only from the ostan success
 * handler.
 */
public String  _load_sarasari() throws Exception{
anywheresoftware.b4a.objects.collections.Map _parameters = null;
_parameters = new anywheresoftware.b4a.objects.collections.Map();
_parameters.Initialize();
_parameters.Put((Object)("UserID"),(Object)(app_security._create_userid(ba)));
_parameters.Put((Object)("VersionCode"),(Object)(app_security._get_version_code(ba)));
_parameters.Put((Object)("PackageName"),(Object)(app_security._get_package_name(ba)));
_parameters.Put((Object)("Key"),(Object)(app_security._create_key(ba)));
// Replaces the primary sarasari URL for the rest of the instance's life.
if (app_security._is_versioncodeapp(ba)) { 
_url_sarasari = _url_sarasari2;
 };
_job_sarasari1.Post("job_sarasari1",_url_sarasari,(java.util.Map)(_parameters.getObject()));
return "";
}
/**
 * Click handler for every row panel in all three lists, because each view-holder panel is created
 * with the event name "p_grid_asli".
 */
public String  _p_grid_asli_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String[] _msg_tamasha = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the inner row panel, whose tag was set during binding; the outer holder is never
// the sender.
_pnl.setObject((android.view.ViewGroup)(__c.Sender(ba)));
_msg_tamasha = new String[(int) (0)];
java.util.Arrays.fill(_msg_tamasha,"");
 // The panel tag holds id, name, EPG category and EPG channel, each as given
_msg_tamasha = (String[])(_pnl.getTag());
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
// The tag array always has four entries, so indices 0 to 3 stay in range; a shorter tag would
// throw here.
_list1.Add((Object)(_msg_tamasha[(int) (0)]));
_list1.Add((Object)(_msg_tamasha[(int) (1)]));
_list1.Add((Object)(_msg_tamasha[(int) (2)]));
_list1.Add((Object)(_msg_tamasha[(int) (3)]));
// Writes the four values as separate lines to a fixed file in internal storage, replacing what the
// previous click wrote; this finishes before the activity starts.
__c.File.WriteList(__c.File.getDirInternal(),"LiveTVList.stg",_list1);
__c.StartActivity(ba,(Object)(show_live_tv.getObject()));
return "";
}
/**
 * All seven marz lists share this size, so any index below it is valid in the bind callback.
 */
public int  _recycler1_getitemcount() throws Exception{
return _marz_ids.getSize();
}
/**
 * Adds bottom space only after the last row, so it can scroll clear of whatever covers the screen
 * bottom.
 */
public String  _recycler1_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _item,int _index) throws Exception{
if (_index==_recycler1.getAdapter2().getItemCount()-1) { 
// 60dip + 13%x: at density 3 on a 1080px-wide screen that is 180 + 140 = 320px.
_outrect.setBottom((int) (__c.DipToCurrent((int) (60))+__c.PerXToCurrent((float) (13),ba)));
 };
return "";
}
/**
 * Fills a recycled row: the holder's child 0 is the panel from the create callback, and that
 * panel's children are the image at 0 and the label at 1, in the order they were added there.
 */
public String  _recycler1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _mp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _placeholder = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_pnl.GetView((int) (0)).getObject()));
// The image carries its row index, while the panel tag below carries the click data.
_img.setTag((Object)(_index));
_img.setGravity(__c.Gravity.FILL);
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_pnl.GetView((int) (1)).getObject()));
_label.setTextColor(__c.Colors.Black);
// Right-aligned, vertically centred text sits against the icon on the panel's right side.
_label.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_label.setTypeface(__c.Typeface.LoadFromAssets("Sahel-bold.ttf"));
_mp = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_mp.Initialize(ba);
// The row's click data is id, name, EPG category, EPG channel, as an array. p_grid_asli_click
// relies on this exact order.
_pnl.setTag((Object)(new String[] {BA.ObjectToString(_marz_ids.Get(_index)),BA.ObjectToString(_marz_names.Get(_index)),BA.ObjectToString(_marz_epg_cats.Get(_index)),BA.ObjectToString(_marz_epg_chnls.Get(_index))}));
// A new placeholder bitmap is loaded from assets on every bind and shown until Picasso delivers
// the icon.
_placeholder = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_placeholder.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"holder_pic.png").getObject()));
_placeholder.setGravity(__c.Gravity.FILL);
// Picasso fetches the icon URL at the same index and resizes it to the image view's current size,
// which is fixed at 10%x square by the create callback.
_mp.LoadUrl(BA.ObjectToString(_marz_icons.Get(_index))).Resize(_img.getWidth(),_img.getHeight()).PlaceholderDrawable((android.graphics.drawable.Drawable)(_placeholder.getObject())).IntoImageView((android.widget.ImageView)(_img.getObject()));
_label.setText(BA.ObjectToCharSequence(_marz_names.Get(_index)));
// Shrinks the text to fit the label, with 13 as the largest size.
changefontbylabelsize._fittexttolabelmax(ba,_label,13);
// 15%x + 10dip matches the panel's 10dip top offset plus its 15%x height: at density 3, 1080px
// wide, that is 162 + 30 = 192px.
_holder.setHeight((int) (__c.PerXToCurrent((float) (15),ba)+__c.DipToCurrent((int) (10))));
return "";
}
/**
 * Builds the view tree that the bind callback indexes: a white rounded panel inset 2%x from the
 * left and 10dip from the top, 96%x wide.
 */
public String  _recycler1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// This event name routes taps on the row to _p_grid_asli_click.
_pnl.Initialize(ba,"p_grid_asli");
_holder.AddView((android.view.View)(_pnl.getObject()),__c.PerXToCurrent((float) (2),ba),__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (96),ba),__c.PerXToCurrent((float) (15),ba));
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill with 8dip rounded corners.
_background.Initialize(__c.Colors.White,__c.DipToCurrent((int) (8)));
_pnl.setBackground((android.graphics.drawable.Drawable)(_background.getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"img_logo");
// The icon sits at 84%x to 94%x, vertically centred by its 2.5%x top in a 15%x-tall panel.
_pnl.AddView((android.view.View)(_img.getObject()),__c.PerXToCurrent((float) (84),ba),__c.PerXToCurrent((float) (2.5),ba),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
// The label spans 10%x to 82%x, leaving 2%x before the icon, and its height matches the panel's.
_pnl.AddView((android.view.View)(_label.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (0),ba),__c.PerXToCurrent((float) (72),ba),__c.PerXToCurrent((float) (15),ba));
return "";
}
/**
 * Row count for page 1, taken from the ostan ids list.
 */
public int  _recycler12_getitemcount() throws Exception{
return _ostan_ids.getSize();
}
/**
 * Same last-row bottom gap as recycler1: 60dip + 13%x.
 */
public String  _recycler12_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _item,int _index) throws Exception{
if (_index==_recycler12.getAdapter2().getItemCount()-1) { 
_outrect.setBottom((int) (__c.DipToCurrent((int) (60))+__c.PerXToCurrent((float) (13),ba)));
 };
return "";
}
/**
 * Same binding as recycler1, but reading the ostan lists; the tag order must match what
 * _p_grid_asli_click reads.
 */
public String  _recycler12_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _mp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _placeholder = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_pnl.GetView((int) (0)).getObject()));
_img.setTag((Object)(_index));
_img.setGravity(__c.Gravity.FILL);
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_pnl.GetView((int) (1)).getObject()));
_label.setTextColor(__c.Colors.Black);
_label.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_label.setTypeface(__c.Typeface.LoadFromAssets("Sahel-bold.ttf"));
_mp = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_mp.Initialize(ba);
// Click data in the order id, name, EPG category, EPG channel, as _p_grid_asli_click expects.
_pnl.setTag((Object)(new String[] {BA.ObjectToString(_ostan_ids.Get(_index)),BA.ObjectToString(_ostan_names.Get(_index)),BA.ObjectToString(_ostan_epg_cats.Get(_index)),BA.ObjectToString(_ostan_epg_chnls.Get(_index))}));
_placeholder = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_placeholder.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"holder_pic.png").getObject()));
_placeholder.setGravity(__c.Gravity.FILL);
_mp.LoadUrl(BA.ObjectToString(_ostan_icons.Get(_index))).Resize(_img.getWidth(),_img.getHeight()).PlaceholderDrawable((android.graphics.drawable.Drawable)(_placeholder.getObject())).IntoImageView((android.widget.ImageView)(_img.getObject()));
_label.setText(BA.ObjectToCharSequence(_ostan_names.Get(_index)));
changefontbylabelsize._fittexttolabelmax(ba,_label,13);
// Row height 15%x + 10dip, matching the panel built in _recycler12_oncreateviewholder.
_holder.setHeight((int) (__c.PerXToCurrent((float) (15),ba)+__c.DipToCurrent((int) (10))));
return "";
}
/**
 * Same row layout as recycler1, so one click handler and one bind layout serve every list.
 */
public String  _recycler12_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"p_grid_asli");
_holder.AddView((android.view.View)(_pnl.getObject()),__c.PerXToCurrent((float) (2),ba),__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (96),ba),__c.PerXToCurrent((float) (15),ba));
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_background.Initialize(__c.Colors.White,__c.DipToCurrent((int) (8)));
_pnl.setBackground((android.graphics.drawable.Drawable)(_background.getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"img_logo");
_pnl.AddView((android.view.View)(_img.getObject()),__c.PerXToCurrent((float) (84),ba),__c.PerXToCurrent((float) (2.5),ba),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
_pnl.AddView((android.view.View)(_label.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (0),ba),__c.PerXToCurrent((float) (72),ba),__c.PerXToCurrent((float) (15),ba));
return "";
}
/**
 * Row count for page 2, taken from the sarasari ids list.
 */
public int  _recycler13_getitemcount() throws Exception{
return _sarasari_ids.getSize();
}
/**
 * Same last-row bottom gap of 60dip + 13%x.
 */
public String  _recycler13_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _item,int _index) throws Exception{
if (_index==_recycler13.getAdapter2().getItemCount()-1) { 
_outrect.setBottom((int) (__c.DipToCurrent((int) (60))+__c.PerXToCurrent((float) (13),ba)));
 };
return "";
}
/**
 * Same binding again, reading the sarasari lists at the same index.
 */
public String  _recycler13_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _mp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _placeholder = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_pnl.GetView((int) (0)).getObject()));
_img.setTag((Object)(_index));
_img.setGravity(__c.Gravity.FILL);
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_pnl.GetView((int) (1)).getObject()));
_label.setTextColor(__c.Colors.Black);
_label.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_label.setTypeface(__c.Typeface.LoadFromAssets("Sahel-bold.ttf"));
_mp = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_mp.Initialize(ba);
// The same four-field tag order that the click handler depends on.
_pnl.setTag((Object)(new String[] {BA.ObjectToString(_sarasari_ids.Get(_index)),BA.ObjectToString(_sarasari_names.Get(_index)),BA.ObjectToString(_sarasari_epg_cats.Get(_index)),BA.ObjectToString(_sarasari_epg_chnls.Get(_index))}));
_placeholder = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_placeholder.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"holder_pic.png").getObject()));
_placeholder.setGravity(__c.Gravity.FILL);
_mp.LoadUrl(BA.ObjectToString(_sarasari_icons.Get(_index))).Resize(_img.getWidth(),_img.getHeight()).PlaceholderDrawable((android.graphics.drawable.Drawable)(_placeholder.getObject())).IntoImageView((android.widget.ImageView)(_img.getObject()));
_label.setText(BA.ObjectToCharSequence(_sarasari_names.Get(_index)));
changefontbylabelsize._fittexttolabelmax(ba,_label,13);
_holder.setHeight((int) (__c.PerXToCurrent((float) (15),ba)+__c.DipToCurrent((int) (10))));
return "";
}
/**
 * Same row layout; child order image then label must match the indices used when binding.
 */
public String  _recycler13_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"p_grid_asli");
_holder.AddView((android.view.View)(_pnl.getObject()),__c.PerXToCurrent((float) (2),ba),__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (96),ba),__c.PerXToCurrent((float) (15),ba));
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_background.Initialize(__c.Colors.White,__c.DipToCurrent((int) (8)));
_pnl.setBackground((android.graphics.drawable.Drawable)(_background.getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"img_logo");
_pnl.AddView((android.view.View)(_img.getObject()),__c.PerXToCurrent((float) (84),ba),__c.PerXToCurrent((float) (2.5),ba),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
_pnl.AddView((android.view.View)(_label.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (0),ba),__c.PerXToCurrent((float) (72),ba),__c.PerXToCurrent((float) (15),ba));
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
