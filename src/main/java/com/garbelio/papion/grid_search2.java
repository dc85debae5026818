/*
 * Builds a search-and-filter screen inside a fragment. It has a search bar, a hidden overlay of
 * filter choices, and a three-column grid of results loaded page by page. Setup runs as a chain of
 * network requests, each started from the previous one's success handler: genres, then languages,
 * then countries, then the first search. Each list is laid out as two columns of tagged check
 * boxes stacked below the previous section. Applying filters turns the checked boxes' tags into
 * padded ID strings, clears the seven parallel result lists and restarts at page 0. Any failure
 * logs, shows a toast and hides the spinner, which ends the chain at that step.
 */
package com.garbelio.papion;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Retrofit;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.sylavio.fragments.Amir_Fragment;
import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACRadioButtonWrapper;
import de.donmanfred.MaterialCircleProgressWrapper;
import de.donmanfred.RangeBarWrapper;

import java.util.Arrays;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * The framework drives each instance through the underscore-prefixed methods below, found by name
 * through the method table. Fragment events, request replies, recycler callbacks and view events
 * all arrive that way.
 */
public class grid_search2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance of this class. The first instance to initialize fills
     * it, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once. It then runs class_globals to set every field to its
     * default: by reflection in shell mode, otherwise as an event raised through the BA.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garbelio.papion.grid_search2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.garbelio.papion.grid_search2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.sylavio.fragments.Amir_Fragment _amirfragment = null;
/**
 * Each URL field pairs with a second one. The request methods overwrite the first with the second
 * when app_security reports is_versioncodeapp, and the overwritten value stays in the field for
 * all later calls.
 */
public String _url_gener = "";
public String _url_gener2 = "";
public String _url_language = "";
public String _url_language2 = "";
public String _url_country = "";
public String _url_country2 = "";
public String _url_search = "";
public String _url_search2 = "";
public String _fragmentlabel = "";
public com.sylavio.rv.Amir_RecyclerView _recycler = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_search = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _edit_search = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_show_filte = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_show_search = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_filter_asli = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_filter_bolder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_onvan_filter = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_close_filter = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_asli_filter = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_anjam_filter = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_anjam_filter = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_sape_anjam_filter = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_asli_sakht = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_sakht = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_joda_sakht = null;
public de.donmanfred.RangeBarWrapper _rang_sal_sakht = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_sal_sakht = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_asli_noe = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_noe = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_joda_noe = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _check_noe1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_check_noe1 = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _check_noe12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_check_noe12 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_asli_janr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_janr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_joda_janr = null;
/**
 * Running vertical offsets for the genre check boxes. 1 is the right column (even entries) and 2
 * is the left column (odd entries), and each grows by one box height plus 5dip per entry placed.
 */
public int _top_janr1 = 0;
public int _top_janr2 = 0;
/**
 * Reinitialized for every genre entry, so after the loop it holds the last box created. The
 * language section is positioned from that box's top and height.
 */
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _check_janr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_check_janr = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_asli_zaban = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_zaban = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_joda_zaban = null;
/**
 * Same two column offsets as the genre ones, used for the language boxes.
 */
public int _top_zaban1 = 0;
public int _top_zaban2 = 0;
/**
 * Ends up as the last language box created; the country section is placed below it.
 */
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _check_zaban = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_check_zaban = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_asli_keshvar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_keshvar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_asli_joda_keshvar = null;
/**
 * Same two column offsets, used for the country boxes.
 */
public int _top_keshvar1 = 0;
public int _top_keshvar2 = 0;
/**
 * Ends up as the last country box created; the scroll content height is taken from it.
 */
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _check_keshvar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_check_keshvar = null;
/**
 * One request object per endpoint. The tag passed to Post selects the handler pair (_onnext and
 * _onerror) that receives the reply.
 */
public sylavio.retrofit.Retrofit _job_gener1 = null;
public sylavio.retrofit.Retrofit _job_language1 = null;
public sylavio.retrofit.Retrofit _job_country1 = null;
public sylavio.retrofit.Retrofit _job_search1 = null;
/**
 * Spinner shown while a request is in flight. Every success and failure path hides it again.
 */
public de.donmanfred.MaterialCircleProgressWrapper _ref_view = null;
/**
 * Type filter sent with each search: 1, 2 or 12. load_search recomputes it from the two type check
 * boxes every time.
 */
public String _str_type_noe = "";
/**
 * Zero-based page number sent with each search. It rises by one each time the grid is scrolled to
 * its end after a full page.
 */
public int _page = 0;
/**
 * How many rows the grid should hold once the current page arrives. It equals 30 × (page + 1)
 * while every page comes back full.
 */
public int _loadedcount = 0;
/**
 * Filter strings built by applyFilters: padded IDs joined by ".+", empty when nothing in that
 * group is checked.
 */
public String _s_gnere = "";
public String _s_zaban = "";
public String _s_keshvar = "";
/**
 * Year bounds as strings, set from the range bar. They take effect only on the next search.
 */
public String _s_min_year = "";
public String _s_max_year = "";
/**
 * Seven parallel lists, one entry per result row. The search handler appends to all of them
 * together, so index n in each describes the same row, and the recycler reads them by position.
 */
public anywheresoftware.b4a.objects.collections.List _ids = null;
public anywheresoftware.b4a.objects.collections.List _posters = null;
public anywheresoftware.b4a.objects.collections.List _titles = null;
public anywheresoftware.b4a.objects.collections.List _genres = null;
public anywheresoftware.b4a.objects.collections.List _views = null;
public anywheresoftware.b4a.objects.collections.List _languages = null;
public anywheresoftware.b4a.objects.collections.List _isfilms = null;
/**
 * Used only to hide the soft keyboard when filters are applied.
 */
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * The fragment's root panel, set in onCreateView. The overlay, spinner and grid are added to it,
 * and text widths are measured on a canvas over it.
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

	/**
	 * Logs creation only; the view is built in the onCreateView handler.
	 */
	public String _amir_oncreate(Object _savedinstance) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("526673153",_fragmentlabel+" Created",__c.Colors.Blue);
return "";
}
/**
 * Sizes the container to the full screen and builds the 56dip search bar. It then resets paging to
 * page 0 with 30 expected rows and builds the filter overlay. The result lists must be initialized
 * before show_filter runs, because the request chain it starts ends in the search handler, which
 * appends to them.
 */
public String _amir_oncreateview(anywheresoftware.b4a.objects.PanelWrapper _container) throws Exception{
_container.setWidth(__c.PerXToCurrent((float) (100),ba));
_container.setHeight(__c.PerYToCurrent((float) (100),ba));
_parent_activity = _container;
_container.setColor(__c.Colors.RGB((int) (37),(int) (37),(int) (37)));
_page = (int) (0);
_loadedcount = (int) (30);
_p_search.Initialize(ba,"p_search");
// Bar layout from the left: filter icon at 0–56dip, a 1dip separator at 55dip, search icon at
// 56–112dip, then the text field from 112dip to the right edge.
_container.AddView((View)(_p_search.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (56)));
_p_search.setColor(__c.Colors.RGB((int) (45),(int) (45),(int) (45)));
_edit_search.Initialize(ba,"edit_search");
_p_search.AddView((View)(_edit_search.getObject()),__c.DipToCurrent((int) (112)),(int) (0),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (112))),__c.DipToCurrent((int) (56)));
// Text is right-aligned and padded 3%x from the right edge, like the other right-aligned labels on
// this screen.
_edit_search.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_edit_search.setHint("\u0646\u0627\u0645 \u0641\u06cc\u0644\u0645 \u06cc\u0627 \u0633\u0631\u06cc\u0627\u0644");
_edit_search.setColor(__c.Colors.RGB((int) (45),(int) (45),(int) (45)));
_edit_search.setHintColor(__c.Colors.Gray);
// Input type 1 is the plain text class. With single line and a forced Done key, the field never
// grows taller than the bar.
_edit_search.setInputType((int) (1));
_edit_search.setSingleLine(__c.True);
_edit_search.setWrap(__c.False);
_edit_search.setForceDoneButton(__c.True);
_edit_search.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
_edit_search.setTextSize((float) (13));
_edit_search.setTextColor(__c.Colors.White);
_edit_search.setPadding(new int[]{(int) (0),(int) (0),__c.PerXToCurrent((float) (3),ba),(int) (0)});
// Initialized here so applyFilters can hide the keyboard later.
_ime.Initialize("IME1");
_lb_show_filte.Initialize(ba,"lb_show_filte");
_p_search.AddView((View)(_lb_show_filte.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (56)),__c.DipToCurrent((int) (56)));
_lb_show_filte.setTypeface(__c.Typeface.getMATERIALICONS());
// The filter and search buttons are labels that draw one Material Icons glyph each, chosen by code
// point.
_lb_show_filte.setText(BA.ObjectToCharSequence(__c.Chr((int) (57682))));
_lb_show_filte.setTextColor(__c.Colors.White);
_lb_show_filte.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lb_show_filte.setTextSize((float) (27));
// thin separator between the filter and search icons
LabelWrapper _lb_joda1 = new LabelWrapper();
_lb_joda1.Initialize(ba,"lb_joda1");
_lb_joda1.setColor(__c.Colors.LightGray);
_p_search.AddView((View)(_lb_joda1.getObject()),__c.DipToCurrent((int) (55)),(int) (0),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (56)));
_lb_show_search.Initialize(ba,"lb_show_search");
_p_search.AddView((View)(_lb_show_search.getObject()),__c.DipToCurrent((int) (56)),(int) (0),__c.DipToCurrent((int) (56)),__c.DipToCurrent((int) (56)));
_lb_show_search.setTypeface(__c.Typeface.getMATERIALICONS());
_lb_show_search.setText(BA.ObjectToCharSequence(__c.Chr((int) (59642))));
_lb_show_search.setTextColor(__c.Colors.White);
_lb_show_search.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lb_show_search.setTextSize((float) (27));
// The lists are emptied and refilled by applyFilters; initializing them here makes them usable
// before the first reply.
_ids.Initialize();
_posters.Initialize();
_titles.Initialize();
_genres.Initialize();
_views.Initialize();
_languages.Initialize();
_isfilms.Initialize();
// Builds the hidden filter overlay and starts the request chain that ends with the first search.
_show_filter();
return "";
}
public String  _amir_onpause() throws Exception{
// Logs only; no state is saved or released on pause.
anywheresoftware.b4a.keywords.Common.LogImpl("526738689",_fragmentlabel+" Paused",__c.Colors.Blue);
return "";
}
public String  _amir_onstop() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("526804225",_fragmentlabel+" Stoped",__c.Colors.Blue);
return "";
}
/**
 * Sets every field to its default and is run from innerInitialize. A fresh instance therefore
 * starts with type 12, no genre, language or country filter, and the 1950–2050 year range.
 * Wrappers are only constructed here; views are initialized later in onCreateView and show_filter.
 */
public String  _class_globals() throws Exception{
_amirfragment = new Amir_Fragment();
_url_gener = "https://media-service.example/Main/GetListGenre.php";
_url_gener2 = "https://media-service.example/Beta/GetListGenre.php";
_url_language = "https://media-service.example/Main/GetListLanguage.php";
_url_language2 = "https://media-service.example/Beta/GetListLanguage.php";
_url_country = "https://media-service.example/Main/GetListCountry.php";
_url_country2 = "https://media-service.example/Beta/GetListCountry.php";
_url_search = "https://media-service.example/Main/GetShowSearch.php";
_url_search2 = "https://media-service.example/Beta/GetShowSearch.php";
_fragmentlabel = "third Fragment";
_recycler = new Amir_RecyclerView();
_p_search = new PanelWrapper();
_edit_search = new ACEditTextWrapper();
_lb_show_filte = new LabelWrapper();
_lb_show_search = new LabelWrapper();
_p_filter_asli = new PanelWrapper();
_p_filter_bolder = new PanelWrapper();
_lb_onvan_filter = new LabelWrapper();
_lb_close_filter = new LabelWrapper();
_sv_asli_filter = new ScrollViewWrapper();
_p_anjam_filter = new PanelWrapper();
_lb_anjam_filter = new LabelWrapper();
_lb_sape_anjam_filter = new LabelWrapper();
_p_asli_sakht = new PanelWrapper();
_lb_asli_sakht = new LabelWrapper();
_lb_asli_joda_sakht = new LabelWrapper();
_rang_sal_sakht = new RangeBarWrapper();
_lb_sal_sakht = new LabelWrapper();
_p_asli_noe = new PanelWrapper();
_lb_asli_noe = new LabelWrapper();
_lb_asli_joda_noe = new LabelWrapper();
_check_noe1 = new ACCheckBoxWrapper();
_lb_check_noe1 = new LabelWrapper();
_check_noe12 = new ACCheckBoxWrapper();
_lb_check_noe12 = new LabelWrapper();
_p_asli_janr = new PanelWrapper();
_lb_asli_janr = new LabelWrapper();
_lb_asli_joda_janr = new LabelWrapper();
_top_janr1 = 0;
_top_janr2 = 0;
_check_janr = new ACCheckBoxWrapper();
_lb_check_janr = new LabelWrapper();
_p_asli_zaban = new PanelWrapper();
_lb_asli_zaban = new LabelWrapper();
_lb_asli_joda_zaban = new LabelWrapper();
_top_zaban1 = 0;
_top_zaban2 = 0;
_check_zaban = new ACCheckBoxWrapper();
_lb_check_zaban = new LabelWrapper();
_p_asli_keshvar = new PanelWrapper();
_lb_asli_keshvar = new LabelWrapper();
_lb_asli_joda_keshvar = new LabelWrapper();
_top_keshvar1 = 0;
_top_keshvar2 = 0;
_check_keshvar = new ACCheckBoxWrapper();
_lb_check_keshvar = new LabelWrapper();
_job_gener1 = new Retrofit();
_job_language1 = new Retrofit();
_job_country1 = new Retrofit();
_job_search1 = new Retrofit();
_ref_view = new MaterialCircleProgressWrapper();
_str_type_noe = "12";
_page = 0;
_loadedcount = 0;
_s_gnere = "";
_s_zaban = "";
_s_keshvar = "";
_s_min_year = "1950";
_s_max_year = "2050";
_ids = new List();
_posters = new List();
_titles = new List();
_genres = new List();
_views = new List();
_languages = new List();
_isfilms = new List();
_ime = new IME();
_parent_activity = new PanelWrapper();
return "";
}
/**
 * Returns the text with only its first case-insensitive match of word coloured in the accent
 * colour. For text "Dark City" and word "city", the match is at index 5, so characters 5 up to 9
 * are coloured. When word does not occur, the text comes back uncoloured.
 */
public RichStringBuilder.RichString  _highlighttext(String _text,String _word) throws Exception{
RichStringBuilder.RichString _st = new RichStringBuilder.RichString();
_st.Initialize(BA.ObjectToCharSequence(_text));
int _searchstartindex = _text.toLowerCase().indexOf(_word.toLowerCase());
if (_searchstartindex>-1) { 
_st.Color((int) (0xfffbc502),_searchstartindex,_searchstartindex+_word.length());
 };
return _st;
}
/**
 * Must be called before the fragment is used. It sets up the BA and fields, then initializes the
 * fragment wrapper with an event prefix. That prefix must match the prefix of the OnCreate,
 * OnCreateView, OnPause and OnStop handlers in this class.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_amirfragment.Initialize(ba,"Amir","");
return "";
}
/**
 * The country list failed to arrive, so the handler logs, shows a fixed toast and hides the
 * spinner. The first search is never sent in this case, because load_search is reached only from
 * the country success path.
 */
public String  _job_country1_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("525362433",_error,(int) (0));
toastshow._showtoastgravity3(ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
return "";
}
/**
 * Builds the country section below the last language box and fills it with one tagged check box
 * and label per returned entry. It then sizes the scroll content to fit every section and sends
 * the first search. Any exception, including a body that is not a JSON array, lands in the catch
 * block, which shows the generic error toast instead.
 */
public String  _job_country1_onnext(Amir_ResponseBody _body) throws Exception{
try {
_p_asli_keshvar.Initialize(ba,"p_asli_keshvar");
// Placed 10dip under the last language box. It starts 100%y tall only until its height is set from
// the title label below.
_sv_asli_filter.getPanel().AddView((View)(_p_asli_keshvar.getObject()),(int) (0),(int) (_check_zaban.getHeight()+_check_zaban.getTop()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (94),ba),__c.PerYToCurrent((float) (100),ba));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize((View)(_parent_activity.getObject()));
// The title width is measured with the same font and size the label is given, so the label can be
// sized exactly and right-aligned.
float _txtwidth = _canvas.MeasureStringWidth("\u06a9\u0634\u0648\u0631 \u0633\u0627\u0632\u0646\u062f\u0647",__c.Typeface.LoadFromAssets("Sahel.ttf"),(float) (14));
_lb_asli_keshvar.Initialize(ba,"lb_asli_keshvar");
// Right-aligns the title 3%x from the panel's right edge. On a 1080-px-wide screen the panel is
// 1015 px (94%x), so a 150-px title starts at 1015 − 150 − 32 = 833.
_p_asli_keshvar.AddView((View)(_lb_asli_keshvar.getObject()),(int) ((_p_asli_keshvar.getWidth()-_txtwidth-__c.PerXToCurrent((float) (3),ba))),(int) (0),(int) (_txtwidth),__c.DipToCurrent((int) (46)));
_lb_asli_keshvar.setText(BA.ObjectToCharSequence("\u06a9\u0634\u0648\u0631 \u0633\u0627\u0632\u0646\u062f\u0647"));
_lb_asli_keshvar.setTextColor(__c.Colors.Gray);
_lb_asli_keshvar.setTextSize((float) (14));
_lb_asli_keshvar.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
_lb_asli_keshvar.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
StringUtils _su = new StringUtils();
// The label height becomes the measured text height; the separator position and the panel height
// are computed from it.
_lb_asli_keshvar.setHeight(_su.MeasureMultilineTextHeight((TextView)(_lb_asli_keshvar.getObject()),BA.ObjectToCharSequence(_lb_asli_keshvar.getText())));
_lb_asli_joda_keshvar.Initialize(ba,"lb_asli_joda_keshvar");
_lb_asli_joda_keshvar.setColor(__c.Colors.Gray);
// The separator runs from 3%x to 2%x short of the title, since its width is the title's left minus
// 5%x. It sits 4dip below the title's vertical middle; with the numbers above it spans 32 to 811
// px.
_p_asli_keshvar.AddView((View)(_lb_asli_joda_keshvar.getObject()),__c.PerXToCurrent((float) (3),ba),(int) ((0+(_lb_asli_keshvar.getHeight()/(double)2+__c.DipToCurrent((int) (4))))),(int) (_lb_asli_keshvar.getLeft()-__c.PerXToCurrent((float) (5),ba)),__c.DipToCurrent((int) (1)));
_lb_asli_joda_keshvar.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
// The panel shrinks to the title's bottom plus 10dip. The rows of check boxes are placed from this
// bottom.
_p_asli_keshvar.setHeight((int) (_lb_asli_keshvar.getHeight()+_lb_asli_keshvar.getTop()+__c.DipToCurrent((int) (10))));
JSONParser _mjr = new JSONParser();
_mjr.Initialize(_body.getString());
BA.IterableList _data = new List();
// Each array element must be an object with name and id fields. All elements are read through the
// same Map wrapper, one after another.
_data = _mjr.NextArray();
Map _m = new Map();
final int _datalen = _data.getSize();
int _j = 0;
for (int _index = 0; _index < _datalen; _index++) {
_m.setObject((Map.MyMap)(_data.Get(_index)));
String _s = BA.ObjectToString(_m.Get((Object)("name")));
String _t = BA.ObjectToString(_m.Get((Object)("id")));
// entries alternate between the right (even) and left (odd) column
if (_j!=0 && _j%2!=0) { 
// Odd entries go to the left column at offset _top_keshvar2, and even ones go to the right column
// at _top_keshvar1. With five countries, entries 0, 2 and 4 fill three right rows and entries 1
// and 3 fill two left rows. Each row adds one 46dip box plus 5dip to its column's offset.
_check_keshvar.Initialize(ba,"check_keshvar");
_sv_asli_filter.getPanel().AddView((View)(_check_keshvar.getObject()),(int) ((__c.PerXToCurrent((float) (46),ba)-__c.DipToCurrent((int) (46)))),(int) (_top_keshvar2+_p_asli_keshvar.getHeight()+_p_asli_keshvar.getTop()),__c.DipToCurrent((int) (46)),__c.DipToCurrent((int) (46)));
_check_keshvar.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
// The tag "3,<id>" marks a country choice, and applyFilters reads its first field to pick the
// filter group. The label carries the same tag.
_check_keshvar.setTag((Object)("3,"+_t));
_check_keshvar.SetCheckBoxColors(__c.Colors.White,(int) (0xfffbc502),__c.Colors.White);
_check_keshvar.setColor(__c.Colors.Transparent);
_lb_check_keshvar.Initialize(ba,"lb_check_keshvar");
_sv_asli_filter.getPanel().AddView((View)(_lb_check_keshvar.getObject()),__c.PerXToCurrent((float) (3),ba),(int) (_top_keshvar2+_p_asli_keshvar.getHeight()+_p_asli_keshvar.getTop()),(int) ((__c.PerXToCurrent((float) (43),ba)-__c.DipToCurrent((int) (50)))),__c.DipToCurrent((int) (46)));
_lb_check_keshvar.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_check_keshvar.setText(BA.ObjectToCharSequence(_s));
_lb_check_keshvar.setTag((Object)("3,"+_t));
_lb_check_keshvar.setTextColor(__c.Colors.White);
_lb_check_keshvar.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._fittexttolabelmax(ba,_lb_check_keshvar,(int) (14));
_top_keshvar2 = (int) (_top_keshvar2+_check_keshvar.getHeight()+__c.DipToCurrent((int) (5)));
 }else {
_check_keshvar.Initialize(ba,"check_keshvar");
// The right column puts the box at 91%x − 46dip and its label at 48%x, mirroring the left column's
// 46%x − 46dip and 3%x.
_sv_asli_filter.getPanel().AddView((View)(_check_keshvar.getObject()),(int) ((__c.PerXToCurrent((float) (91),ba)-__c.DipToCurrent((int) (46)))),(int) (_top_keshvar1+_p_asli_keshvar.getHeight()+_p_asli_keshvar.getTop()),__c.DipToCurrent((int) (46)),__c.DipToCurrent((int) (46)));
_check_keshvar.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_check_keshvar.setTag((Object)("3,"+_t));
_check_keshvar.SetCheckBoxColors(__c.Colors.White,(int) (0xfffbc502),__c.Colors.White);
_check_keshvar.setColor(__c.Colors.Transparent);
_lb_check_keshvar.Initialize(ba,"lb_check_keshvar");
_sv_asli_filter.getPanel().AddView((View)(_lb_check_keshvar.getObject()),__c.PerXToCurrent((float) (48),ba),(int) (_top_keshvar1+_p_asli_keshvar.getHeight()+_p_asli_keshvar.getTop()),(int) ((__c.PerXToCurrent((float) (43),ba)-__c.DipToCurrent((int) (50)))),__c.DipToCurrent((int) (46)));
_lb_check_keshvar.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_check_keshvar.setText(BA.ObjectToCharSequence(_s));
_lb_check_keshvar.setTag((Object)("3,"+_t));
_lb_check_keshvar.setTextColor(__c.Colors.White);
_lb_check_keshvar.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._fittexttolabelmax(ba,_lb_check_keshvar,(int) (14));
_top_keshvar1 = (int) (_top_keshvar1+_check_keshvar.getHeight()+__c.DipToCurrent((int) (5)));
 };
_j = (int) (_j+1);
 }
;
// Makes the scroll content end 20dip below the last country box. That box is always in the bottom
// row, because the right column gets the first entry and every second one, so it is never shorter
// than the left. An empty array creates no boxes, so the field keeps whatever it held before.
_sv_asli_filter.getPanel().setHeight((int) ((_check_keshvar.getHeight()+_check_keshvar.getTop()+__c.DipToCurrent((int) (20)))));
// The first search is sent only after all three filter sections exist.
_load_search();
 } 
       catch (Exception e131) {
			// Parsing and layout errors are stored as the last exception, logged, and reported
			// with a generic toast; the chain stops here.
			ba.setLastException(e131);
anywheresoftware.b4a.keywords.Common.LogImpl("525296984",BA.ObjectToString(__c.LastException(ba)),(int) (0));
toastshow._showtoastgravity3(ba,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
 };
return "";
}
/**
 * The genre list failed to arrive. The rest of the chain (languages, countries, first search) is
 * not started.
 */
public String  _job_gener1_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("524969217",_error,(int) (0));
toastshow._showtoastgravity3(ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
return "";
}
/**
 * First reply in the chain after show_filter. It builds the genre section under the type check
 * boxes and fills it with boxes tagged "1,<id>" in the same two-column pattern as the country
 * list. It then requests the language list.
 */
public String  _job_gener1_onnext(Amir_ResponseBody _body) throws Exception{
try {
_p_asli_janr.Initialize(ba,"p_asli_janr");
// Placed 10dip below the first type box. Both type boxes share one row, so either would give the
// same bottom.
_sv_asli_filter.getPanel().AddView((View)(_p_asli_janr.getObject()),(int) (0),(int) (_check_noe1.getHeight()+_check_noe1.getTop()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (94),ba),__c.PerYToCurrent((float) (100),ba));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize((View)(_parent_activity.getObject()));
float _txtwidth = _canvas.MeasureStringWidth("\u0698\u0627\u0646\u0631 \u0641\u06cc\u0644\u0645",__c.Typeface.LoadFromAssets("Sahel.ttf"),(float) (14));
_lb_asli_janr.Initialize(ba,"lb_asli_janr");
_p_asli_janr.AddView((View)(_lb_asli_janr.getObject()),(int) ((_p_asli_janr.getWidth()-_txtwidth-__c.PerXToCurrent((float) (3),ba))),(int) (0),(int) (_txtwidth),__c.DipToCurrent((int) (46)));
_lb_asli_janr.setText(BA.ObjectToCharSequence("\u0698\u0627\u0646\u0631 \u0641\u06cc\u0644\u0645"));
_lb_asli_janr.setTextColor(__c.Colors.Gray);
_lb_asli_janr.setTextSize((float) (14));
_lb_asli_janr.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
_lb_asli_janr.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
StringUtils _su = new StringUtils();
_lb_asli_janr.setHeight(_su.MeasureMultilineTextHeight((TextView)(_lb_asli_janr.getObject()),BA.ObjectToCharSequence(_lb_asli_janr.getText())));
_lb_asli_joda_janr.Initialize(ba,"lb_asli_joda_janr");
_lb_asli_joda_janr.setColor(__c.Colors.Gray);
_p_asli_janr.AddView((View)(_lb_asli_joda_janr.getObject()),__c.PerXToCurrent((float) (3),ba),(int) ((0+(_lb_asli_janr.getHeight()/(double)2+__c.DipToCurrent((int) (4))))),(int) (_lb_asli_janr.getLeft()-__c.PerXToCurrent((float) (5),ba)),__c.DipToCurrent((int) (1)));
_lb_asli_joda_janr.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_p_asli_janr.setHeight((int) (_lb_asli_janr.getHeight()+_lb_asli_janr.getTop()+__c.DipToCurrent((int) (10))));
JSONParser _mjr = new JSONParser();
_mjr.Initialize(_body.getString());
BA.IterableList _data = new List();
_data = _mjr.NextArray();
Map _m = new Map();
final int _datalen = _data.getSize();
int _i = 0;
for (int _index = 0; _index < _datalen; _index++) {
_m.setObject((Map.MyMap)(_data.Get(_index)));
String _s = BA.ObjectToString(_m.Get((Object)("name")));
String _t = BA.ObjectToString(_m.Get((Object)("id")));
// entries alternate between the right (even) and left (odd) column
if (_i!=0 && _i%2!=0) { 
_check_janr.Initialize(ba,"check_janr");
_sv_asli_filter.getPanel().AddView((View)(_check_janr.getObject()),(int) ((__c.PerXToCurrent((float) (46),ba)-__c.DipToCurrent((int) (46)))),(int) (_top_janr2+_p_asli_janr.getHeight()+_p_asli_janr.getTop()),__c.DipToCurrent((int) (46)),__c.DipToCurrent((int) (46)));
_check_janr.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_check_janr.setTag((Object)("1,"+_t));
_check_janr.SetCheckBoxColors(__c.Colors.White,(int) (0xfffbc502),__c.Colors.White);
_check_janr.setColor(__c.Colors.Transparent);
_lb_check_janr.Initialize(ba,"lb_check_janr");
_sv_asli_filter.getPanel().AddView((View)(_lb_check_janr.getObject()),__c.PerXToCurrent((float) (3),ba),(int) (_top_janr2+_p_asli_janr.getHeight()+_p_asli_janr.getTop()),(int) ((__c.PerXToCurrent((float) (43),ba)-__c.DipToCurrent((int) (50)))),__c.DipToCurrent((int) (46)));
_lb_check_janr.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_check_janr.setText(BA.ObjectToCharSequence(_s));
_lb_check_janr.setTag((Object)("1,"+_t));
_lb_check_janr.setTextColor(__c.Colors.White);
_lb_check_janr.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._fittexttolabelmax(ba,_lb_check_janr,(int) (14));
_top_janr2 = (int) (_top_janr2+_check_janr.getHeight()+__c.DipToCurrent((int) (5)));
 }else {
_check_janr.Initialize(ba,"check_janr");
_sv_asli_filter.getPanel().AddView((View)(_check_janr.getObject()),(int) ((__c.PerXToCurrent((float) (91),ba)-__c.DipToCurrent((int) (46)))),(int) (_top_janr1+_p_asli_janr.getHeight()+_p_asli_janr.getTop()),__c.DipToCurrent((int) (46)),__c.DipToCurrent((int) (46)));
_check_janr.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_check_janr.setTag((Object)("1,"+_t));
_check_janr.SetCheckBoxColors(__c.Colors.White,(int) (0xfffbc502),__c.Colors.White);
_check_janr.setColor(__c.Colors.Transparent);
_lb_check_janr.Initialize(ba,"lb_check_janr");
_sv_asli_filter.getPanel().AddView((View)(_lb_check_janr.getObject()),__c.PerXToCurrent((float) (48),ba),(int) (_top_janr1+_p_asli_janr.getHeight()+_p_asli_janr.getTop()),(int) ((__c.PerXToCurrent((float) (43),ba)-__c.DipToCurrent((int) (50)))),__c.DipToCurrent((int) (46)));
_lb_check_janr.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_check_janr.setText(BA.ObjectToCharSequence(_s));
_lb_check_janr.setTag((Object)("1,"+_t));
_lb_check_janr.setTextColor(__c.Colors.White);
_lb_check_janr.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._fittexttolabelmax(ba,_lb_check_janr,(int) (14));
_top_janr1 = (int) (_top_janr1+_check_janr.getHeight()+__c.DipToCurrent((int) (5)));
 };
_i = (int) (_i+1);
 }
;
// Languages are requested only after the genre boxes exist, because the language section is
// positioned from the last genre box.
_sel_language();
 } 
       catch (Exception e131) {
			ba.setLastException(e131);
anywheresoftware.b4a.keywords.Common.LogImpl("524903766",BA.ObjectToString(__c.LastException(ba)),(int) (0));
toastshow._showtoastgravity3(ba,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
 };
return "";
}
/**
 * The language list failed to arrive, so the country list and the first search are not requested.
 */
public String  _job_language1_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("525165825",_error,(int) (0));
toastshow._showtoastgravity3(ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
return "";
}
/**
 * Same layout as the genre step, placed under the last genre box and tagged "2,<id>". It ends by
 * requesting the country list.
 */
public String  _job_language1_onnext(Amir_ResponseBody _body) throws Exception{
try {
_p_asli_zaban.Initialize(ba,"p_asli_zaban");
// Placed 10dip under the bottom row of genre boxes, found through the last genre box created.
_sv_asli_filter.getPanel().AddView((View)(_p_asli_zaban.getObject()),(int) (0),(int) (_check_janr.getHeight()+_check_janr.getTop()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (94),ba),__c.PerYToCurrent((float) (100),ba));
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize((View)(_parent_activity.getObject()));
float _txtwidth = _canvas.MeasureStringWidth("\u0632\u0628\u0627\u0646 \u0641\u06cc\u0644\u0645",__c.Typeface.LoadFromAssets("Sahel.ttf"),(float) (14));
_lb_asli_zaban.Initialize(ba,"lb_asli_zaban");
_p_asli_zaban.AddView((View)(_lb_asli_zaban.getObject()),(int) ((_p_asli_zaban.getWidth()-_txtwidth-__c.PerXToCurrent((float) (3),ba))),(int) (0),(int) (_txtwidth),__c.DipToCurrent((int) (46)));
_lb_asli_zaban.setText(BA.ObjectToCharSequence("\u0632\u0628\u0627\u0646 \u0641\u06cc\u0644\u0645"));
_lb_asli_zaban.setTextColor(__c.Colors.Gray);
_lb_asli_zaban.setTextSize((float) (14));
_lb_asli_zaban.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
_lb_asli_zaban.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
StringUtils _su = new StringUtils();
_lb_asli_zaban.setHeight(_su.MeasureMultilineTextHeight((TextView)(_lb_asli_zaban.getObject()),BA.ObjectToCharSequence(_lb_asli_zaban.getText())));
_lb_asli_joda_zaban.Initialize(ba,"lb_asli_joda_zaban");
_lb_asli_joda_zaban.setColor(__c.Colors.Gray);
_p_asli_zaban.AddView((View)(_lb_asli_joda_zaban.getObject()),__c.PerXToCurrent((float) (3),ba),(int) ((0+(_lb_asli_zaban.getHeight()/(double)2+__c.DipToCurrent((int) (4))))),(int) (_lb_asli_zaban.getLeft()-__c.PerXToCurrent((float) (5),ba)),__c.DipToCurrent((int) (1)));
_lb_asli_joda_zaban.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_p_asli_zaban.setHeight((int) (_lb_asli_zaban.getHeight()+_lb_asli_zaban.getTop()+__c.DipToCurrent((int) (10))));
JSONParser _mjr = new JSONParser();
_mjr.Initialize(_body.getString());
BA.IterableList _data = new List();
_data = _mjr.NextArray();
Map _m = new Map();
final int _datalen = _data.getSize();
int _i = 0;
for (int _index = 0; _index < _datalen; _index++) {
_m.setObject((Map.MyMap)(_data.Get(_index)));
String _s = BA.ObjectToString(_m.Get((Object)("name")));
String _t = BA.ObjectToString(_m.Get((Object)("id")));
// entries alternate between the right (even) and left (odd) column
if (_i!=0 && _i%2!=0) { 
_check_zaban.Initialize(ba,"check_zaban");
_sv_asli_filter.getPanel().AddView((View)(_check_zaban.getObject()),(int) ((__c.PerXToCurrent((float) (46),ba)-__c.DipToCurrent((int) (46)))),(int) (_top_zaban2+_p_asli_zaban.getHeight()+_p_asli_zaban.getTop()),__c.DipToCurrent((int) (46)),__c.DipToCurrent((int) (46)));
_check_zaban.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_check_zaban.setTag((Object)("2,"+_t));
_check_zaban.SetCheckBoxColors(__c.Colors.White,(int) (0xfffbc502),__c.Colors.White);
_check_zaban.setColor(__c.Colors.Transparent);
_lb_check_zaban.Initialize(ba,"lb_check_zaban");
_sv_asli_filter.getPanel().AddView((View)(_lb_check_zaban.getObject()),__c.PerXToCurrent((float) (3),ba),(int) (_top_zaban2+_p_asli_zaban.getHeight()+_p_asli_zaban.getTop()),(int) ((__c.PerXToCurrent((float) (43),ba)-__c.DipToCurrent((int) (50)))),__c.DipToCurrent((int) (46)));
_lb_check_zaban.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_check_zaban.setText(BA.ObjectToCharSequence(_s));
_lb_check_zaban.setTag((Object)("2,"+_t));
_lb_check_zaban.setTextColor(__c.Colors.White);
_lb_check_zaban.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._fittexttolabelmax(ba,_lb_check_zaban,(int) (14));
_top_zaban2 = (int) (_top_zaban2+_check_zaban.getHeight()+__c.DipToCurrent((int) (5)));
 }else {
_check_zaban.Initialize(ba,"check_zaban");
_sv_asli_filter.getPanel().AddView((View)(_check_zaban.getObject()),(int) ((__c.PerXToCurrent((float) (91),ba)-__c.DipToCurrent((int) (46)))),(int) (_top_zaban1+_p_asli_zaban.getHeight()+_p_asli_zaban.getTop()),__c.DipToCurrent((int) (46)),__c.DipToCurrent((int) (46)));
_check_zaban.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_check_zaban.setTag((Object)("2,"+_t));
_check_zaban.SetCheckBoxColors(__c.Colors.White,(int) (0xfffbc502),__c.Colors.White);
_check_zaban.setColor(__c.Colors.Transparent);
_lb_check_zaban.Initialize(ba,"lb_check_zaban");
_sv_asli_filter.getPanel().AddView((View)(_lb_check_zaban.getObject()),__c.PerXToCurrent((float) (48),ba),(int) (_top_zaban1+_p_asli_zaban.getHeight()+_p_asli_zaban.getTop()),(int) ((__c.PerXToCurrent((float) (43),ba)-__c.DipToCurrent((int) (50)))),__c.DipToCurrent((int) (46)));
_lb_check_zaban.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_check_zaban.setText(BA.ObjectToCharSequence(_s));
_lb_check_zaban.setTag((Object)("2,"+_t));
_lb_check_zaban.setTextColor(__c.Colors.White);
_lb_check_zaban.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._fittexttolabelmax(ba,_lb_check_zaban,(int) (14));
_top_zaban1 = (int) (_top_zaban1+_check_zaban.getHeight()+__c.DipToCurrent((int) (5)));
 };
_i = (int) (_i+1);
 }
;
// Countries are requested only now, because their section is positioned from the last language
// box.
_sel_country();
 } 
       catch (Exception e131) {
			ba.setLastException(e131);
anywheresoftware.b4a.keywords.Common.LogImpl("525100374",BA.ObjectToString(__c.LastException(ba)),(int) (0));
toastshow._showtoastgravity3(ba,"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
 };
return "";
}
public String  _job_search1_onerror(String _error,int _errorcode) throws Exception{
// the page counters advanced by _recycler_onscrolledtoend go back, so the next scroll asks again
if (_page>0) { 
_page = (int) (_page-1);
_loadedcount = (int) (_loadedcount-30);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("525559041",_error,(int) (0));
toastshow._showtoastgravity3(ba,"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
return "";
}
/**
 * Appends one row per returned object to the seven parallel lists and hides the spinner. It
 * creates the grid on the first successful reply and tells the adapter about the new rows. A body
 * that does not parse as a JSON array raises an exception, which shows a different toast from the
 * network-error one.
 */
public String  _job_search1_onnext(Amir_ResponseBody _body) throws Exception{
try {
JSONParser _mjr = new JSONParser();
_mjr.Initialize(_body.getString());
BA.IterableList _data = new List();
_data = _mjr.NextArray();
Map _m = new Map();
final int _datalen = _data.getSize();
for (int _index = 0; _index < _datalen; _index++) {
_m.setObject((Map.MyMap)(_data.Get(_index)));
// Field names read from each object: id, poster, onvan, name_gener, bazdid, name_language and
// is_films. Every value is stored as a string.
String _id = BA.ObjectToString(_m.Get((Object)("id")));
String _poster1 = BA.ObjectToString(_m.Get((Object)("poster")));
String _onvan1 = BA.ObjectToString(_m.Get((Object)("onvan")));
String _name_gener1 = BA.ObjectToString(_m.Get((Object)("name_gener")));
String _show1 = BA.ObjectToString(_m.Get((Object)("bazdid")));
String _language1 = BA.ObjectToString(_m.Get((Object)("name_language")));
String _isfilm1 = BA.ObjectToString(_m.Get((Object)("is_films")));
_ids.Add((Object)(_id));
_posters.Add((Object)(_poster1));
_titles.Add((Object)(_onvan1));
_genres.Add((Object)(_name_gener1));
_views.Add((Object)(_show1));
_languages.Add((Object)(_language1));
_isfilms.Add((Object)(_isfilm1));
 }
;
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
if (_recycler.IsInitialized()==__c.False) { 
// The grid is created lazily, on the first reply that gets this far. It has three columns, sits
// under the 56dip search bar, and is 70dip shorter than the screen.
_recycler.Initializer(ba,"Recycler").GridView((int) (3)).Build();
_parent_activity.AddView((View)(_recycler.getObject()),(int) (0),__c.DipToCurrent((int) (56)),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (70))));
_recycler.setAdapter((RecyclerView.Adapter)(_recycler.DefaultAdapter().getObject()));
// Sent to the back because it is added after the filter overlay and spinner and would otherwise
// cover them.
_recycler.SendToBack();
 };
// The inserted items start at the newest page: with 30 per page, _loadedcount 30 gives 0 and 60
// gives 30. It must stay in step with the +30 in Recycler_OnScrolledToEnd and the 30 set in
// Amir_OnCreateView and applyFilters.
_recycler.getAdapter2().NotifyItemInserted((int) (_loadedcount-30));
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("525493542",BA.ObjectToString(__c.LastException(ba)),(int) (0));
toastshow._showtoastgravity0(ba,"\u0646\u062a\u06cc\u062c\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",__c.False);
_ref_view.SetVisibleAnimated((int) (1000),__c.False);
 };
return "";
}
/**
 * Hides the filter overlay and asks the menu module to show its navigation again.
 * lb_show_filte_click does the reverse, so overlay and navigation are never shown together by
 * these two handlers.
 */
public String  _lb_close_filter_click() throws Exception{
_p_filter_asli.setVisible(__c.False);
__c.CallSubNew2(ba,(Object)(menu.getObject()),"p_Visible_nav",(Object)(__c.True));
return "";
}
public String  _lb_show_filte_click() throws Exception{
_p_filter_asli.setVisible(__c.True);
__c.CallSubNew2(ba,(Object)(menu.getObject()),"p_Visible_nav",(Object)(__c.False));
return "";
}
/**
 * The search icon runs the same path as the apply button, so typed text and checked filters are
 * always sent together.
 */
public String  _lb_show_search_click() throws Exception{
_applyfilters();
return "";
}
/**
 * Sends one search request for the current _page with the current filters and search text. The
 * reply arrives in job_search1_onnext or job_search1_onerror. Callers set _page and _loadedcount
 * before calling.
 */
public String  _load_search() throws Exception{
_ref_view.setVisible(__c.True);
Map _m = new Map();
_m.Initialize();
_m.Put((Object)("Page"),(Object)(_page));
_m.Put((Object)("UserID"),(Object)(app_security._create_userid(ba)));
_m.Put((Object)("VersionCode"),(Object)(app_security._get_version_code(ba)));
_m.Put((Object)("PackageName"),(Object)(app_security._get_package_name(ba)));
_m.Put((Object)("Key"),(Object)(app_security._create_key(ba)));
// Type from the two boxes: only the first checked gives 1, only the second gives 2, and both or
// neither give 12.
if (_check_noe1.getChecked()==__c.True && _check_noe12.getChecked()==__c.False) { 
_str_type_noe = BA.NumberToString(1);
 }else if(_check_noe12.getChecked()==__c.True && _check_noe1.getChecked()==__c.False) { 
_str_type_noe = BA.NumberToString(2);
 }else if(_check_noe1.getChecked()==__c.True && _check_noe12.getChecked()==__c.True) { 
_str_type_noe = BA.NumberToString(12);
 }else if(_check_noe1.getChecked()==__c.False && _check_noe12.getChecked()==__c.False) { 
_str_type_noe = BA.NumberToString(12);
 };
_m.Put((Object)("type"),(Object)(_str_type_noe));
_m.Put((Object)("genre"),(Object)(_s_gnere));
_m.Put((Object)("language"),(Object)(_s_zaban));
_m.Put((Object)("country"),(Object)(_s_keshvar));
_m.Put((Object)("min_year"),(Object)(_s_min_year));
_m.Put((Object)("max_year"),(Object)(_s_max_year));
// The search text is sent as typed, and is empty when the field is blank.
_m.Put((Object)("matn"),(Object)(_edit_search.getText()));
// Once switched, the field keeps the second URL for every later search.
if (app_security._is_versioncodeapp(ba)) { 
_url_search = _url_search2;
 };
_job_search1.Post("job_search1",_url_search,(java.util.Map)(_m.getObject()));
return "";
}
/**
 * Left-pads an ID with zeros to five characters: "7" becomes "00007" and "1234" becomes "01234".
 * Inputs of five or more characters, and the empty string, come back unchanged.
 */
public String _padnumber(String _input) throws Exception{
if (_input.length()==1) { 
_input = "0"+"0"+"0"+"0"+_input;
 }else if(_input.length()==2) { 
_input = "0"+"0"+"0"+_input;
 }else if(_input.length()==3) { 
_input = "0"+"0"+_input;
 }else if(_input.length()==4) { 
_input = "0"+_input;
 };
return _input;
}
public String  _p_anjam_filter_click() throws Exception{
_applyfilters();
return "";
}
public String  _p_filter_asli_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Opens the detail screen for a tapped grid cell. The cell's tag, set in onBindViewHolder, gives
 * the row ID and whether the row is a film or a serial.
 */
public String  _p_grid_asli_click() throws Exception{
PanelWrapper _is_f_s = new PanelWrapper();
_is_f_s.setObject((ViewGroup)(__c.Sender(ba)));
// tag format: "<id>,<1 = film | 2 = serial>"
String[] _array = __c.Regex.Split(",",BA.ObjectToString(_is_f_s.getTag()));
if ((_array[(int) (1)]).equals(BA.NumberToString(1))) { 
// The ID is handed to the next screen by writing it to a file in the internal directory before
// that activity starts. A second field other than 1 or 2 opens nothing.
__c.File.WriteString(__c.File.getDirInternal(),"tag_film.stg",_array[(int) (0)]);
startactivity3._start(ba,"show_film","Theme.AppCompat.Light.NoActionBar",__c.Null);
 }else if((_array[(int) (1)]).equals(BA.NumberToString(2))) { 
__c.File.WriteString(__c.File.getDirInternal(),"tag_serial.stg",_array[(int) (0)]);
startactivity3._start(ba,"show_serial","Theme.AppCompat.Light.NoActionBar",__c.Null);
 };
return "";
}
/**
 * Replaces each ASCII digit with the matching Extended Arabic-Indic digit (U+06F0 to U+06F9) and
 * leaves every other character alone. For example, "2020" becomes four such digits.
 */
public String _topersiandigits(String _text) throws Exception{
return _text.replace("0", "\u06f0").replace("1", "\u06f1").replace("2", "\u06f2").replace("3", "\u06f3")
.replace("4", "\u06f4").replace("5", "\u06f5").replace("6", "\u06f6").replace("7", "\u06f7")
.replace("8", "\u06f8").replace("9", "\u06f9");
}
/**
 * Maps the pin indices on the 0–100 tick scale to years and stores them as the year filter, used
 * by the next search. Left index i gives 1950 + i, and right index j gives j − 100 + 2050, which
 * is also 1950 + j. Pins at 10 and 70 give 1960 to 2020.
 */
public String  _rang_sal_sakht_onrangebarchange(Object _rangebar,int _leftpinindex,int _rightpinindex,String _leftpinvalue,String _rightpinvalue) throws Exception{
_lb_sal_sakht.setText(BA.ObjectToCharSequence(_topersiandigits("\u0627\u0632 \u0633\u0627\u0644  "+BA.NumberToString(_leftpinindex+1950)+"  \u062a\u0627 \u0633\u0627\u0644  "+BA.NumberToString(_rightpinindex-100+2050))));
_s_max_year = BA.NumberToString(_rightpinindex-100+2050);
_s_min_year = BA.NumberToString(_leftpinindex+1950);
return "";
}
/**
 * Counts rows from _ids alone; this is only correct because all seven lists are appended together.
 */
public int  _recycler_getitemcount() throws Exception{
return _ids.getSize();
}
/**
 * Adds bottom space under the last cell only while the item count differs from _loadedcount: after
 * a short page, or while a further page is loading. With 42 items and _loadedcount 60, position 41
 * gets 60dip plus 13%x of space below it.
 */
public String  _recycler_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _view,int _position) throws Exception{
if (_recycler.getAdapter2().getItemCount()!=_loadedcount && _position==_recycler.getAdapter2().getItemCount()-1) { 
_outrect.setBottom((int) (__c.DipToCurrent((int) (60))+__c.PerXToCurrent((float) (13),ba)));
 };
return "";
}
/**
 * Fills a cell built by onCreateViewHolder with the row at position: poster, title, genre, view
 * count and dubbed badge. The cell panel's tag "<id>,<is_films>" is what p_grid_asli_click later
 * reads.
 */
public String  _recycler_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
PanelWrapper _p_grid_asli = new PanelWrapper();
// Child indices follow the order in Recycler_OnCreateViewHolder: 0 image, 1 title, 2 genre, 3 and
// 4 the overlay panel and eye label, 5 the view-count label, 6 the dubbed badge.
_p_grid_asli.setObject((ViewGroup)(_holder.GetView((int) (0)).getObject()));
_p_grid_asli.setTag((Object)(BA.ObjectToString(_ids.Get(_position))+","+BA.ObjectToString(_isfilms.Get(_position))));
ImageViewWrapper _im_grid = new ImageViewWrapper();
_im_grid.setObject((ImageView)(_p_grid_asli.GetView((int) (0)).getObject()));
_im_grid.setTag(_ids.Get(_position));
_im_grid.setGravity(__c.Gravity.FILL);
BitmapDrawable _holder_drawable = new BitmapDrawable();
_holder_drawable.Initialize(__c.LoadBitmap(__c.File.getDirAssets(),"holder_pic.png").getObject());
_holder_drawable.setGravity(__c.Gravity.FILL);
// Picasso loads the poster at the image view's laid-out size and shows the asset placeholder until
// the image arrives.
Picasso _mypicasso = new Picasso();
_mypicasso.Initialize(ba);
_mypicasso.LoadUrl(BA.ObjectToString(_posters.Get(_position))).Resize(_im_grid.getWidth(),_im_grid.getHeight()).PlaceholderDrawable(_holder_drawable.getObject()).IntoImageView(_im_grid.getObject());
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize((View)(_holder.getObject()));
// The eye glyph's width is measured so the count label can start right after it.
float _iconwidth = _canvas.MeasureStringWidth(BA.ObjectToString(__c.Chr((int) (58391))),__c.Typeface.getMATERIALICONS(),(float) (17));
PanelWrapper _p_backg_text = new PanelWrapper();
_p_backg_text.setObject((ViewGroup)(_p_grid_asli.GetView((int) (3)).getObject()));
ColorDrawable _p_backg_text_d = new ColorDrawable();
// Translucent black strip behind the icon and the view count.
_p_backg_text_d.Initialize(__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),(int) (0));
_p_backg_text.setBackground(_p_backg_text_d.getObject());
LabelWrapper _lb_eye_farsi1 = new LabelWrapper();
_lb_eye_farsi1.setObject((TextView)(_p_grid_asli.GetView((int) (4)).getObject()));
_lb_eye_farsi1.setWidth((int) (_iconwidth));
_lb_eye_farsi1.setText(BA.ObjectToCharSequence(__c.Chr((int) (58391))));
_lb_eye_farsi1.setTypeface(__c.Typeface.getMATERIALICONS());
_lb_eye_farsi1.setTextSize((float) (14));
_lb_eye_farsi1.setTextColor((int) (0xfffbc502));
_lb_eye_farsi1.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
LabelWrapper _lb_view_count = new LabelWrapper();
_lb_view_count.setObject((TextView)(_p_grid_asli.GetView((int) (5)).getObject()));
// The view count starts after the eye icon's measured width plus 10dip and fills the rest of the 29%
// cell.
_lb_view_count.setLeft((int) (__c.DipToCurrent((int) (10))+_iconwidth));
// Example: on a 1080-px screen 29%x is 313 px. With 10dip = 30 px and a 45-px icon, the label
// starts at 75 px and is 313 − 30 − 45 = 238 px wide.
_lb_view_count.setWidth((int) (__c.PerXToCurrent((float) (29),ba)-__c.DipToCurrent((int) (10))-_iconwidth));
_lb_view_count.setText(BA.ObjectToCharSequence(_topersiandigits(BA.ObjectToString(_views.Get(_position)))));
_lb_view_count.setTypeface(__c.Typeface.CreateNew(__c.Typeface.LoadFromAssets("sahel.ttf"),__c.Typeface.STYLE_BOLD));
changefontbylabelsize._fittexttolabelmax(ba,_lb_view_count,(int) (11));
_lb_view_count.setTextColor(__c.Colors.White);
_lb_view_count.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_lb_view_count.setPadding(new int[]{__c.DipToCurrent((int) (4)),(int) (0),(int) (0),__c.DipToCurrent((int) (5))});
ImageViewWrapper _iv_dubbed = new ImageViewWrapper();
_iv_dubbed.setObject((ImageView)(_p_grid_asli.GetView((int) (6)).getObject()));
_iv_dubbed.setGravity(__c.Gravity.FILL);
_iv_dubbed.SetBackgroundImageNew(__c.LoadBitmap(__c.File.getDirAssets(),"dubbed.png").getObject());
// The badge is shown only when the language text contains a fixed phrase. Visibility is set on
// every bind because cells are reused for other rows.
if (BA.ObjectToString(_languages.Get(_position)).contains("\u062f\u0648\u0628\u0644\u0647 \u0641\u0627\u0631\u0633\u06cc")) { 
_iv_dubbed.setVisible(__c.True);
 }else {
_iv_dubbed.setVisible(__c.False);
 };
LabelWrapper _lb_title = new LabelWrapper();
_lb_title.setObject((TextView)(_p_grid_asli.GetView((int) (1)).getObject()));
LabelWrapper _lb_genre = new LabelWrapper();
_lb_genre.setObject((TextView)(_p_grid_asli.GetView((int) (2)).getObject()));
_lb_title.setTextColor(__c.Colors.White);
// The title is highlighted only while the search field has text, using the current field text.
if (_edit_search.getText().equals("")) { 
_lb_title.setText(BA.ObjectToCharSequence(_titles.Get(_position)));
 }else {
_lb_title.setText(BA.ObjectToCharSequence(_highlighttext(BA.ObjectToString(_titles.Get(_position)),_edit_search.getText()).getObject()));
 };
_lb_title.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lb_title.setTypeface(__c.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
changefontbylabelsize._setlabeltextsizemultiline(ba,_lb_title,(int) (12));
_lb_genre.setTextColor(__c.Colors.Gray);
_lb_genre.setText(BA.ObjectToCharSequence(_genres.Get(_position)));
_lb_genre.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_genre.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._setlabeltextsizesingleline(ba,_lb_genre,(int) (10));
// Row height is the 37%y cell plus the 10dip top offset it was placed at.
_holder.setHeight((int) (__c.PerYToCurrent((float) (37),ba)+__c.DipToCurrent((int) (10))));
return "";
}
/**
 * Builds the empty cell layout for a new holder; onBindViewHolder fills it. The cell is 29%x wide
 * and 37%y tall, placed 2.4%x from the left and 10dip from the top of its grid slot.
 */
public String  _recycler_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
// child order is relied on by Recycler_OnBindViewHolder (GetView indices 0..6)
PanelWrapper _p_grid_asli = new PanelWrapper();
_p_grid_asli.Initialize(ba,"p_grid_asli");
_holder.AddView((View)(_p_grid_asli.getObject()),__c.PerXToCurrent((float) (2.4),ba),__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (29),ba),__c.PerYToCurrent((float) (37),ba));
ImageViewWrapper _im_grid = new ImageViewWrapper();
_im_grid.Initialize(ba,"img");
// The poster fills the top 25%y. The title follows at 25–32%y and the genre at 32–37%y, ending at
// the cell's bottom.
_p_grid_asli.AddView((View)(_im_grid.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (29),ba),__c.PerYToCurrent((float) (25),ba));
LabelWrapper _lb_title = new LabelWrapper();
_lb_title.Initialize(ba,"");
_p_grid_asli.AddView((View)(_lb_title.getObject()),__c.DipToCurrent((int) (5)),__c.PerYToCurrent((float) (25),ba),(int) (__c.PerXToCurrent((float) (29),ba)-__c.DipToCurrent((int) (10))),__c.PerYToCurrent((float) (7),ba));
LabelWrapper _lb_genre = new LabelWrapper();
_lb_genre.Initialize(ba,"");
_p_grid_asli.AddView((View)(_lb_genre.getObject()),__c.DipToCurrent((int) (5)),__c.PerYToCurrent((float) (32),ba),(int) (__c.PerXToCurrent((float) (29),ba)-__c.DipToCurrent((int) (10))),__c.PerYToCurrent((float) (5),ba));
PanelWrapper _p_eye_farsi1 = new PanelWrapper();
_p_eye_farsi1.Initialize(ba,"p_eye_farsi1");
// The overlay strip and the two labels sit on the poster's bottom 4%y (21–25%y). The 100-px widths
// are placeholders that onBindViewHolder replaces with measured ones.
_p_grid_asli.AddView((View)(_p_eye_farsi1.getObject()),(int) (0),__c.PerYToCurrent((float) (21),ba),__c.PerXToCurrent((float) (29),ba),__c.PerYToCurrent((float) (4),ba));
LabelWrapper _lb_eye_farsi1 = new LabelWrapper();
_lb_eye_farsi1.Initialize(ba,"lb_eye_farsi1");
_p_grid_asli.AddView((View)(_lb_eye_farsi1.getObject()),__c.DipToCurrent((int) (5)),__c.PerYToCurrent((float) (21),ba),(int) (100),__c.PerYToCurrent((float) (4),ba));
LabelWrapper _lb_com_farsi1 = new LabelWrapper();
_lb_com_farsi1.Initialize(ba,"lb_com_farsi1");
_p_grid_asli.AddView((View)(_lb_com_farsi1.getObject()),(int) (__c.DipToCurrent((int) (10))+100),__c.PerYToCurrent((float) (21),ba),(int) (__c.PerXToCurrent((float) (29),ba)-__c.DipToCurrent((int) (10))-100),__c.PerYToCurrent((float) (4),ba));
ImageViewWrapper _iv_dubbed = new ImageViewWrapper();
_iv_dubbed.Initialize(ba,"ViewTagger1");
// The badge is added last so it draws above the poster, in the top-left corner.
_p_grid_asli.AddView((View)(_iv_dubbed.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
return "";
}
/**
 * Requests the next page only when the grid holds exactly _loadedcount rows. This blocks a second
 * request while one is in flight, and stops paging after a short page. With 30 rows, page becomes
 * 1 and _loadedcount 60; if that page brings 12 rows, the count of 42 never matches again.
 */
public String  _recycler_onscrolledtoend() throws Exception{
if (_recycler.getAdapter2().getItemCount()==_loadedcount) { 
_page = (int) (_page+1);
_loadedcount = (int) (_loadedcount+30);
_ref_view.SetVisibleAnimated((int) (1000),__c.True);
_load_search();
 };
return "";
}
/**
 * Rebuilds the three filter strings from the checked boxes and closes the overlay. It then empties
 * the result lists and restarts the search at page 0.
 */
public String  _applyfilters() throws Exception{
_ime.HideKeyboard(ba);
String[] _array_ = new String[(int) (0)];
Arrays.fill(_array_,"");
_s_gnere = "";
_s_zaban = "";
_s_keshvar = "";
ConcreteViewWrapper _view = new ConcreteViewWrapper();
// Walks every view in the filter scroll panel, labels included, and acts only on check boxes. The
// two type boxes are given no tag, so their tag matches none of the three prefixes; they are read
// by load_search instead.
BA.IterableList _allviews = _sv_asli_filter.getPanel().GetAllViewsRecursive();
final int _allviewslen = _allviews.getSize();
for (int _i = 0; _i < _allviewslen; _i++) {
_view.setObject((View)(_allviews.Get(_i)));
if (_view.getObjectOrNull() instanceof CheckBox) { 
ACCheckBoxWrapper _checkbox_ = new ACCheckBoxWrapper();
_checkbox_.setObject((CheckBox)(_view.getObject()));
if (_checkbox_.getChecked()==__c.True) { 
// tag format: "<1 = genre | 2 = language | 3 = country>,<id>"
_array_ = __c.Regex.Split(",",BA.ObjectToString(_checkbox_.getTag()));
if ((_array_[(int) (0)]).equals(BA.NumberToString(1))) { 
// Example: with genres 7 and 12 checked, the string builds as ".+00007.+00012". The trimming below
// turns it into "00007.+00012".
_s_gnere = _s_gnere+".+"+_padnumber(_array_[(int) (1)]);
 }else if((_array_[(int) (0)]).equals(BA.NumberToString(2))) { 
_s_zaban = _s_zaban+".+"+_padnumber(_array_[(int) (1)]);
 }else if((_array_[(int) (0)]).equals(BA.NumberToString(3))) { 
_s_keshvar = _s_keshvar+".+"+_padnumber(_array_[(int) (1)]);
 };
 };
 }
;
 };
// Drops the leading ".+" left by the first ID appended; an empty group stays empty.
if (_s_gnere.length()!=0) { 
_s_gnere = _s_gnere.substring((int) (2));};
if (_s_zaban.length()!=0) { 
_s_zaban = _s_zaban.substring((int) (2));};
if (_s_keshvar.length()!=0) { 
_s_keshvar = _s_keshvar.substring((int) (2));};
anywheresoftware.b4a.keywords.Common.LogImpl("526279979",_s_gnere,(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("526279980",_s_zaban,(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("526279981",_s_keshvar,(int) (0));
// Closes the overlay only if it is showing, and restores the menu navigation the same way the
// close button does.
if (_p_filter_asli.IsInitialized() && _p_filter_asli.getVisible()==__c.True) { 
_p_filter_asli.setVisible(__c.False);
__c.CallSubNew2(ba,(Object)(menu.getObject()),"p_Visible_nav",(Object)(__c.True));
 };
_ids.Clear();
_posters.Clear();
_titles.Clear();
_genres.Clear();
_views.Clear();
_languages.Clear();
_isfilms.Clear();
// Same paging start as onCreateView: page 0, expecting 30 rows. The emptied grid is redrawn before
// the new request goes out.
_page = (int) (0);
_loadedcount = (int) (30);
if (_recycler.IsInitialized()) { 
_recycler.getAdapter2().NotifyDataSetChanged();};
_load_search();
return "";
}
/**
 * Colours every case-sensitive occurrence of word. Each occurrence is wrapped in [srch] markers,
 * and RichString's Color2 colours the text between each pair of markers.
 */
public RichStringBuilder.RichString  _highlightbymarker(String _text,String _word) throws Exception{
String _marked = _text.replace(_word,"[srch]"+_word+"[srch]");
RichStringBuilder.RichString _st = new RichStringBuilder.RichString();
_st.Initialize(BA.ObjectToCharSequence(_marked));
_st.Color2((int) (0xfffbc502),"[srch]");
return _st;
}
/**
 * Requests the country list, sending the same app_security fields as the other requests. The reply
 * goes to the job_country1 handlers.
 */
public String  _sel_country() throws Exception{
Map _m = new Map();
_m.Initialize();
_m.Put((Object)("UserID"),(Object)(app_security._create_userid(ba)));
_m.Put((Object)("VersionCode"),(Object)(app_security._get_version_code(ba)));
_m.Put((Object)("PackageName"),(Object)(app_security._get_package_name(ba)));
_m.Put((Object)("Key"),(Object)(app_security._create_key(ba)));
if (app_security._is_versioncodeapp(ba)) { 
_url_country = _url_country2;
 };
_job_country1.Post("job_country1",_url_country,(java.util.Map)(_m.getObject()));
return "";
}
/**
 * Requests the genre list; this is the first request of the chain, sent from show_filter.
 */
public String  _sel_gener() throws Exception{
Map _m = new Map();
_m.Initialize();
_m.Put((Object)("UserID"),(Object)(app_security._create_userid(ba)));
_m.Put((Object)("VersionCode"),(Object)(app_security._get_version_code(ba)));
_m.Put((Object)("PackageName"),(Object)(app_security._get_package_name(ba)));
_m.Put((Object)("Key"),(Object)(app_security._create_key(ba)));
if (app_security._is_versioncodeapp(ba)) { 
_url_gener = _url_gener2;
 };
_job_gener1.Post("job_gener1",_url_gener,(java.util.Map)(_m.getObject()));
return "";
}
/**
 * Requests the language list; it is called only from the genre success handler.
 */
public String  _sel_language() throws Exception{
Map _m = new Map();
_m.Initialize();
_m.Put((Object)("UserID"),(Object)(app_security._create_userid(ba)));
_m.Put((Object)("VersionCode"),(Object)(app_security._get_version_code(ba)));
_m.Put((Object)("PackageName"),(Object)(app_security._get_package_name(ba)));
_m.Put((Object)("Key"),(Object)(app_security._create_key(ba)));
if (app_security._is_versioncodeapp(ba)) { 
_url_language = _url_language2;
 };
_job_language1.Post("job_language1",_url_language,(java.util.Map)(_m.getObject()));
return "";
}
/**
 * Makes the panel clip its children to its outline. The call goes through JavaObject and only on
 * API 21 and later, where View.setClipToOutline exists.
 */
public String  _setcliptooutline(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
Phone _phone = new Phone();
if (_phone.getSdkVersion()>=21) { 
JavaObject _jo = new JavaObject();
_jo.setObject(_panel.getObject());
_jo.RunMethod("setClipToOutline",new Object[]{__c.True});
 };
return "";
}
/**
 * Tints an AppCompat radio button with three colours through a ColorStateList built by JavaObject:
 * checked, enabled and disabled.
 */
public String  _tintradiobutton(ACRadioButtonWrapper _checkbox,int _checkedcolor,int _uncheckedcolor,int _disabledcolor) throws Exception{
int[][] _states = new int[(int) (3)][];
{
int d0 = _states.length;
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[1];
}
}
;
// Order matters: a ColorStateList uses the first state set that matches, so checked must precede
// enabled. The negated attribute matches when the button is disabled.
_states[(int) (0)][(int) (0)] = android.R.attr.state_checked;
_states[(int) (1)][(int) (0)] = android.R.attr.state_enabled;
_states[(int) (2)][(int) (0)] = -android.R.attr.state_enabled;
int[] _panels_colors = new int[]{_checkedcolor,_uncheckedcolor,_disabledcolor};
JavaObject _colorslist = new JavaObject();
_colorslist.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{_states,_panels_colors});
JavaObject _jo = new JavaObject();
_jo.setObject(_checkbox.getObject());
_jo.RunMethod("setSupportButtonTintList",new Object[]{_colorslist.getObject()});
return "";
}
/**
 * Builds the filter overlay, which stays hidden until the filter icon is tapped. It holds a
 * bordered panel with a close icon, a title, a scroll area for the year and type sections, and an
 * apply button at the bottom. It also creates the spinner and the four request objects, then
 * starts the request chain.
 */
public String  _show_filter() throws Exception{
_p_filter_asli.Initialize(ba,"p_filter_asli");
_parent_activity.AddView((View)(_p_filter_asli.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (56))));
_p_filter_asli.setColor(__c.Colors.ARGB((int) (230),(int) (23),(int) (25),(int) (29)));
_p_filter_asli.setVisible(__c.False);
_p_filter_bolder.Initialize(ba,"p_filter_bolder");
_p_filter_asli.AddView((View)(_p_filter_bolder.getObject()),__c.PerXToCurrent((float) (3),ba),__c.PerYToCurrent((float) (2),ba),__c.PerXToCurrent((float) (94),ba),(int) (__c.PerYToCurrent((float) (96),ba)-__c.DipToCurrent((int) (56))));
ColorDrawable _bd = new ColorDrawable();
// Transparent fill with 8dip rounded corners and a 2dip white border.
_bd.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (8)),__c.DipToCurrent((int) (2)),__c.Colors.White);
_p_filter_bolder.setBackground(_bd.getObject());
_lb_close_filter.Initialize(ba,"lb_close_filter");
_p_filter_bolder.AddView((View)(_lb_close_filter.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (56)),__c.DipToCurrent((int) (56)));
_lb_close_filter.setTypeface(__c.Typeface.getMATERIALICONS());
_lb_close_filter.setText(BA.ObjectToCharSequence(__c.Chr((int) (58829))));
_lb_close_filter.setTextColor(__c.Colors.White);
_lb_close_filter.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lb_close_filter.setTextSize((float) (27));
_lb_onvan_filter.Initialize(ba,"lb_onvan_filter");
_p_filter_bolder.AddView((View)(_lb_onvan_filter.getObject()),__c.DipToCurrent((int) (56)),(int) (0),(int) (__c.PerXToCurrent((float) (94),ba)-__c.DipToCurrent((int) (56))),__c.DipToCurrent((int) (56)));
_lb_onvan_filter.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0648\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631"));
_lb_onvan_filter.setTextColor(__c.Colors.White);
changefontbylabelsize._fittexttolabelmax(ba,_lb_onvan_filter,(int) (16));
_lb_onvan_filter.setTypeface(__c.Typeface.LoadFromAssets("Sahel-Bold.ttf"));
_lb_onvan_filter.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
// The scroll content starts 500%y tall. job_country1_onnext later sets it to the real content
// height.
_sv_asli_filter.Initialize2(ba,__c.PerYToCurrent((float) (500),ba),"sv_asli_filter");
_p_filter_bolder.AddView((View)(_sv_asli_filter.getObject()),(int) (0),__c.DipToCurrent((int) (56)),__c.PerXToCurrent((float) (94),ba),(int) (__c.PerYToCurrent((float) (96),ba)-__c.PerXToCurrent((float) (12),ba)-__c.DipToCurrent((int) (112))));
Reflection _ref = new Reflection();
_ref.Target = (Object)(_sv_asli_filter.getObject());
// Hides the scroll bar. Over-scroll mode 2 is View.OVER_SCROLL_NEVER, which turns off the edge
// effect.
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(__c.False),"java.lang.boolean");
_ref.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
ColorDrawable _border_anjam = new ColorDrawable();
// A corner radius far larger than the button gives it fully rounded ends.
_border_anjam.Initialize((int) (0xfffbc502),__c.DipToCurrent((int) (1000)));
_p_anjam_filter.Initialize(ba,"p_anjam_filter");
// The apply button sits 2%x above the bordered panel's bottom and is 10%x tall, below the scroll
// area.
_p_filter_bolder.AddView((View)(_p_anjam_filter.getObject()),__c.PerXToCurrent((float) (3),ba),(int) (__c.PerYToCurrent((float) (96),ba)-__c.DipToCurrent((int) (56))-__c.PerXToCurrent((float) (12),ba)),__c.PerXToCurrent((float) (88),ba),__c.PerXToCurrent((float) (10),ba));
_p_anjam_filter.setBackground(_border_anjam.getObject());
CanvasWrapper _canvas = new CanvasWrapper();
_canvas.Initialize((View)(_parent_activity.getObject()));
float _txtwidth = _canvas.MeasureStringWidth("\u0627\u0639\u0645\u0627\u0644 \u0641\u06cc\u0644\u062a\u0631",__c.Typeface.LoadFromAssets("Sahel.ttf"),(float) (17));
_lb_anjam_filter.Initialize(ba,"lb_anjam_filter");
// Centres the caption in the 88%x button: its left is half the button width (44%x) minus half the
// measured text width.
_p_anjam_filter.AddView((View)(_lb_anjam_filter.getObject()),(int) ((__c.PerXToCurrent((float) (44),ba)-_txtwidth/(double)2)),(int) (0),(int) (_txtwidth),(int) (__c.PerXToCurrent((float) (10),ba)-__c.DipToCurrent((int) (8))));
_lb_anjam_filter.setText(BA.ObjectToCharSequence("\u0627\u0639\u0645\u0627\u0644 \u0641\u06cc\u0644\u062a\u0631"));
_lb_anjam_filter.setTextSize((float) (16));
_lb_anjam_filter.setTextColor(__c.Colors.Black);
_lb_anjam_filter.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
_lb_anjam_filter.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lb_sape_anjam_filter.Initialize(ba,"lb_sape_anjam_filter");
// The icon sits immediately left of the caption, one icon width (10%x) before it.
_p_anjam_filter.AddView((View)(_lb_sape_anjam_filter.getObject()),(int) (_lb_anjam_filter.getLeft()-__c.PerXToCurrent((float) (10),ba)),(int) (0),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba));
_lb_sape_anjam_filter.setText(BA.ObjectToCharSequence(__c.Chr((int) (58132))));
_lb_sape_anjam_filter.setTextSize((float) (18));
_lb_sape_anjam_filter.setTextColor(__c.Colors.Black);
_lb_sape_anjam_filter.setTypeface(__c.Typeface.getMATERIALICONS());
_lb_sape_anjam_filter.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_p_asli_sakht.Initialize(ba,"p_asli_sakht");
// The year section is the first one in the scroll content, 10dip from its top. Every later section
// is positioned from the one above it.
_sv_asli_filter.getPanel().AddView((View)(_p_asli_sakht.getObject()),(int) (0),__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (94),ba),__c.PerYToCurrent((float) (100),ba));
CanvasWrapper _canvas2 = new CanvasWrapper();
_canvas2.Initialize((View)(_parent_activity.getObject()));
float _txtwidth2 = _canvas2.MeasureStringWidth("\u0633\u0627\u0644 \u0633\u0627\u062e\u062a",__c.Typeface.LoadFromAssets("Sahel.ttf"),(float) (14));
_lb_asli_sakht.Initialize(ba,"lb_asli_sakht");
_p_asli_sakht.AddView((View)(_lb_asli_sakht.getObject()),(int) ((_p_asli_sakht.getWidth()-_txtwidth2-__c.PerXToCurrent((float) (3),ba))),(int) (0),(int) (_txtwidth2),__c.DipToCurrent((int) (46)));
_lb_asli_sakht.setText(BA.ObjectToCharSequence("\u0633\u0627\u0644 \u0633\u0627\u062e\u062a"));
_lb_asli_sakht.setTextColor(__c.Colors.Gray);
_lb_asli_sakht.setTextSize((float) (14));
_lb_asli_sakht.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
_lb_asli_sakht.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
StringUtils _su = new StringUtils();
_lb_asli_sakht.setHeight(_su.MeasureMultilineTextHeight((TextView)(_lb_asli_sakht.getObject()),BA.ObjectToCharSequence(_lb_asli_sakht.getText())));
_lb_asli_joda_sakht.Initialize(ba,"lb_asli_joda_sakht");
_lb_asli_joda_sakht.setColor(__c.Colors.Gray);
_p_asli_sakht.AddView((View)(_lb_asli_joda_sakht.getObject()),__c.PerXToCurrent((float) (3),ba),(int) ((0+(_lb_asli_sakht.getHeight()/(double)2+__c.DipToCurrent((int) (4))))),(int) (_lb_asli_sakht.getLeft()-__c.PerXToCurrent((float) (5),ba)),__c.DipToCurrent((int) (1)));
_lb_asli_joda_sakht.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lb_sal_sakht.Initialize(ba,"lb_sal_sakht");
_p_asli_sakht.AddView((View)(_lb_sal_sakht.getObject()),__c.PerXToCurrent((float) (3),ba),(int) (_lb_asli_sakht.getHeight()+_lb_asli_sakht.getTop()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (88),ba),__c.DipToCurrent((int) (128)));
_lb_sal_sakht.setTextColor(__c.Colors.White);
_lb_sal_sakht.setTextSize((float) (15));
_lb_sal_sakht.setTypeface(__c.Typeface.LoadFromAssets("sahel.ttf"));
_lb_sal_sakht.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.TOP));
_lb_sal_sakht.setPadding(new int[]{(int) (0),__c.DipToCurrent((int) (15)),__c.DipToCurrent((int) (0)),(int) (0)});
// The starting text shows the default 1950 to 2050 range, the same values as _s_min_year and
// _s_max_year.
_lb_sal_sakht.setText(BA.ObjectToCharSequence(_topersiandigits("\u0627\u0632 \u0633\u0627\u0644  "+BA.NumberToString(1950)+"  \u062a\u0627 \u0633\u0627\u0644  "+BA.NumberToString(2050))));
_rang_sal_sakht.Initialize(ba,"rang_sal_sakht");
_rang_sal_sakht.Invalidate();
_p_asli_sakht.AddView((View)(_rang_sal_sakht.getObject()),__c.PerXToCurrent((float) (2),ba),(int) (_lb_asli_sakht.getHeight()+_lb_asli_sakht.getTop()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (90),ba),__c.DipToCurrent((int) (128)));
_rang_sal_sakht.setConnectingLineColor((int) (0xfffbc502));
_rang_sal_sakht.setTickColor((int) (0xfffbc502));
// Ticks 0 to 100 at interval 1 give one index per year; the change handler maps indices to years.
_rang_sal_sakht.setTickStart((float) (0));
_rang_sal_sakht.setTickEnd((float) (100));
_rang_sal_sakht.setTickInterval((float) (1));
// A pin radius and tick height of 0 hide the pins and ticks, leaving the bar and its selectors.
_rang_sal_sakht.setPinRadius(__c.DipToCurrent((int) (0)));
_rang_sal_sakht.setTickHeight(__c.DipToCurrent((int) (0)));
_rang_sal_sakht.setPinColor((int) (0xfffbc502));
_rang_sal_sakht.setSelectorColor((int) (0xfffbc502));
_rang_sal_sakht.setPinTextColor((int) (0xfffbc502));
_rang_sal_sakht.setRangePinsByIndices((int) (1),(int) (99));
// The section ends 20dip below the range bar, and the type section starts 10dip below that.
_p_asli_sakht.setHeight((int) (_rang_sal_sakht.getHeight()+_rang_sal_sakht.getTop()+__c.DipToCurrent((int) (20))));
_p_asli_noe.Initialize(ba,"p_asli_noe");
_sv_asli_filter.getPanel().AddView((View)(_p_asli_noe.getObject()),(int) (0),(int) (_p_asli_sakht.getHeight()+_p_asli_sakht.getTop()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (94),ba),__c.PerYToCurrent((float) (100),ba));
CanvasWrapper _canvas3 = new CanvasWrapper();
_canvas3.Initialize((View)(_parent_activity.getObject()));
float _txtwidth3 = _canvas3.MeasureStringWidth("\u0646\u0648\u0639",__c.Typeface.LoadFromAssets("Sahel.ttf"),(float) (14));
_lb_asli_noe.Initialize(ba,"lb_asli_noe");
_p_asli_noe.AddView((View)(_lb_asli_noe.getObject()),(int) ((_p_asli_noe.getWidth()-_txtwidth3-__c.PerXToCurrent((float) (3),ba))),(int) (0),(int) (_txtwidth3),__c.DipToCurrent((int) (46)));
_lb_asli_noe.setText(BA.ObjectToCharSequence("\u0646\u0648\u0639"));
_lb_asli_noe.setTextColor(__c.Colors.Gray);
_lb_asli_noe.setTextSize((float) (14));
_lb_asli_noe.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
_lb_asli_noe.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
StringUtils _su1 = new StringUtils();
_lb_asli_noe.setHeight(_su1.MeasureMultilineTextHeight((TextView)(_lb_asli_noe.getObject()),BA.ObjectToCharSequence(_lb_asli_noe.getText())));
_lb_asli_joda_noe.Initialize(ba,"lb_asli_joda_noe");
_lb_asli_joda_noe.setColor(__c.Colors.Gray);
_p_asli_noe.AddView((View)(_lb_asli_joda_noe.getObject()),__c.PerXToCurrent((float) (3),ba),(int) ((0+(_lb_asli_noe.getHeight()/(double)2+__c.DipToCurrent((int) (4))))),(int) (_lb_asli_noe.getLeft()-__c.PerXToCurrent((float) (5),ba)),__c.DipToCurrent((int) (1)));
_lb_asli_joda_noe.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_p_asli_noe.setHeight((int) (_lb_asli_noe.getHeight()+_lb_asli_noe.getTop()+__c.DipToCurrent((int) (10))));
_check_noe1.Initialize(ba,"check_noe1");
// Both type boxes start checked, which load_search turns into type 12.
_sv_asli_filter.getPanel().AddView((View)(_check_noe1.getObject()),(int) ((__c.PerXToCurrent((float) (91),ba)-__c.DipToCurrent((int) (46)))),(int) (_p_asli_noe.getHeight()+_p_asli_noe.getTop()),__c.DipToCurrent((int) (46)),__c.DipToCurrent((int) (46)));
_check_noe1.setColor(__c.Colors.Transparent);
_check_noe1.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_check_noe1.SetCheckBoxColors(__c.Colors.White,(int) (0xfffbc502),__c.Colors.White);
_check_noe1.setChecked(__c.True);
_lb_check_noe1.Initialize(ba,"lb_check_noe1");
_sv_asli_filter.getPanel().AddView((View)(_lb_check_noe1.getObject()),__c.PerXToCurrent((float) (48),ba),(int) (_p_asli_noe.getHeight()+_p_asli_noe.getTop()),(int) ((__c.PerXToCurrent((float) (43),ba)-__c.DipToCurrent((int) (50)))),__c.DipToCurrent((int) (46)));
_lb_check_noe1.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_check_noe1.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645"));
_lb_check_noe1.setTextColor(__c.Colors.White);
_lb_check_noe1.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._fittexttolabelmax(ba,_lb_check_noe1,(int) (14));
_check_noe12.Initialize(ba,"check_noe12");
// The second type box takes the left column, at the same row as the first.
_sv_asli_filter.getPanel().AddView((View)(_check_noe12.getObject()),(int) ((__c.PerXToCurrent((float) (46),ba)-__c.DipToCurrent((int) (46)))),(int) (_p_asli_noe.getHeight()+_p_asli_noe.getTop()),__c.DipToCurrent((int) (46)),__c.DipToCurrent((int) (46)));
_check_noe12.setColor(__c.Colors.Transparent);
_check_noe12.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_check_noe12.SetCheckBoxColors(__c.Colors.White,(int) (0xfffbc502),__c.Colors.White);
_check_noe12.setChecked(__c.True);
_lb_check_noe12.Initialize(ba,"lb_check_noe12");
_sv_asli_filter.getPanel().AddView((View)(_lb_check_noe12.getObject()),__c.PerXToCurrent((float) (3),ba),(int) (_p_asli_noe.getHeight()+_p_asli_noe.getTop()),(int) ((__c.PerXToCurrent((float) (43),ba)-__c.DipToCurrent((int) (50)))),__c.DipToCurrent((int) (46)));
_lb_check_noe12.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_lb_check_noe12.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644"));
_lb_check_noe12.setTextColor(__c.Colors.White);
_lb_check_noe12.setTypeface(__c.Typeface.LoadFromAssets("Sahel.ttf"));
changefontbylabelsize._fittexttolabelmax(ba,_lb_check_noe12,(int) (14));
_ref_view.Initialize(ba,"ref_view");
// The spinner is centred horizontally, 10dip below the search bar.
_parent_activity.AddView((View)(_ref_view.getObject()),(int) ((__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (28)))),__c.DipToCurrent((int) (66)),__c.DipToCurrent((int) (56)),__c.DipToCurrent((int) (56)));
_ref_view.setColors(new int[]{(int) (0xfffbc502)});
_ref_view.setCircleBackgroundEnabled(__c.True);
_ref_view.setProgressStrokeWidth(__c.DipToCurrent((int) (2)));
_ref_view.setShowArrow(__c.True);
_ref_view.setArrowHeight(__c.DipToCurrent((int) (5)));
_ref_view.setArrowWidth(__c.DipToCurrent((int) (10)));
_job_gener1.Initialize2(ba,"https://media-service.example");
_job_language1.Initialize2(ba,"https://media-service.example");
_job_country1.Initialize2(ba,"https://media-service.example");
_job_search1.Initialize2(ba,"https://media-service.example");
// Starts the chain: genres, then languages, countries and the first search, each started from the
// previous success handler.
_sel_gener();
return "";
}
public String  _visable_pp() throws Exception{
// Logs whether the filter overlay is currently visible.
anywheresoftware.b4a.keywords.Common.LogImpl("526607618",BA.ObjectToString(_p_filter_asli.getVisible()),(int) (0));
return "";
}
/**
 * Records the sender for Sender lookups and handles no sub by name. Events therefore reach this
 * class through the method table loaded in innerInitialize.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
