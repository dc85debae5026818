/*
 * Shows films in a paged grid of three columns inside a fragment. _amir_oncreateview builds the
 * panel and spinner, prepares six parallel lists and the HTTP client, and then _load_film posts
 * the first page request. _job_films1_onnext appends each returned film's fields to the lists at
 * the same index and creates the recycler the first time results arrive. The recycler callbacks
 * read those lists by position, and _recycler_onscrolledtoend asks for the next page only when the
 * adapter holds exactly _loadedcount items. Tapping a cell saves its film id to a file and opens
 * another activity.
 */
package com.garbelio.papion;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Retrofit;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.sylavio.activity.StartActivity2;
import com.sylavio.fragments.Amir_Fragment;
import com.sylavio.rv.Amir_RecyclerView;

import de.donmanfred.MaterialCircleProgressWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

public class list_films2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so every instance shares it. The first innerInitialize fills it from this class's
 * methods, and later instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.sylavio.fragments.Amir_Fragment _fragment = null;
/**
 * _load_film replaces this with _url_films2 once the version check passes, and the replacement
 * lasts for every later request from this instance.
 */
public String _url_films = "";
public String _url_films2 = "";
public String _title = "";
public com.sylavio.rv.Amir_RecyclerView _recycler = null;
public sylavio.retrofit.Retrofit _job_films1 = null;
/**
 * Zero-based page number sent as the "Page" parameter. It is raised only in
 * _recycler_onscrolledtoend and lowered only in _job_films1_onerror.
 */
public int _page = 0;
/**
 * Number of items the adapter should hold once the requested page arrives. After
 * _amir_oncreateview it moves in steps of 30 together with _page, so it stays at 30 * (_page + 1):
 * 30 for page 0 and 60 for page 1.
 */
public int _loadedcount = 0;
/**
 * These six lists run in parallel: index i of each one describes the same film, and
 * _job_films1_onnext appends to all of them in a single pass.
 */
public anywheresoftware.b4a.objects.collections.List _ids = null;
public anywheresoftware.b4a.objects.collections.List _posters = null;
public anywheresoftware.b4a.objects.collections.List _titles = null;
public anywheresoftware.b4a.objects.collections.List _genres = null;
public anywheresoftware.b4a.objects.collections.List _views = null;
public anywheresoftware.b4a.objects.collections.List _languages = null;
/**
 * Spinner shown while a page request is pending and hidden on success or on either kind of
 * failure.
 */
public de.donmanfred.MaterialCircleProgressWrapper _ref_view = null;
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
 * Creates the BA only once per instance and then runs _class_globals, so the fields exist before
 * _initialize uses _fragment.
 */
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(ba, this, htSubs, "com.garbelio.papion.list_films2");
        if (htSubs == null) {
            this.ba.loadHtSubs(getClass());
            htSubs = this.ba.htSubs;
        }
    }
    // In shell mode _class_globals is found and called by reflection. Otherwise it is raised as
    // the class_globals event.
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        getClass().getMethod("_class_globals", list_films2.class).invoke(this, new Object[]{null});
    } else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
}

/**
 * These lifecycle callbacks only log, using _title to tell the fragments apart.
 */
public String _amir_oncreate(Object o) throws Exception {
    Common.LogImpl("512779521", _title + " Created", Colors.Blue);
    return "";
}

/**
 * Fills the parent to the full screen, resets paging so the first request is page 0 with 30 items
 * expected, prepares the lists and client, and starts the first load.
 */
public String _amir_oncreateview(PanelWrapper parent) throws Exception {
    parent.setWidth(Common.PerXToCurrent(100.0F, ba));
    parent.setHeight(Common.PerYToCurrent(100.0F, ba));
    _parent_activity = parent;
    parent.setColor(Colors.RGB(37, 37, 37));
    _page = 0;
    _loadedcount = 30;
    _ref_view.Initialize(ba, "ref_view");
    // The spinner is 56 dip wide, so placing it at 50% of the width minus 28 dip centres it
    // horizontally, 10 dip from the top.
    parent.AddView(_ref_view.getObject(), Common.PerXToCurrent(50.0F, ba) - Common.DipToCurrent(28),
            Common.DipToCurrent(10), Common.DipToCurrent(56), Common.DipToCurrent(56));
    _ref_view.setColors(new int[]{-277246});
    _ref_view.setCircleBackgroundEnabled(true);
    _ref_view.setProgressStrokeWidth(Common.DipToCurrent(2));
    _ref_view.setShowArrow(true);
    _ref_view.setArrowHeight(Common.DipToCurrent(5));
    _ref_view.setArrowWidth(Common.DipToCurrent(10));
    // Keeps the spinner above the recycler, which is added later and then sent to the back.
    _ref_view.BringToFront();
    _ids.Initialize();
    _posters.Initialize();
    _titles.Initialize();
    _genres.Initialize();
    _views.Initialize();
    _languages.Initialize();
    // The client gets its base address here, before _load_film posts the first request.
    _job_films1.Initialize2(ba, "https://films.example");
    _load_film();
    return "";
}

public String _amir_onpause() throws Exception {
    Common.LogImpl("512845057", _title + " Paused", Colors.Blue);
    return "";
}

public String _amir_onstop() throws Exception {
    Common.LogImpl("512910593", _title + " Stoped", Colors.Blue);
    return "";
}

/**
 * Only creates the objects. Their Initialize calls happen later, in _initialize and
 * _amir_oncreateview.
 */
public String _class_globals() throws Exception {
    _fragment = new Amir_Fragment();
    _url_films = "https://films.example/App/GetListMainFilms.php";
    _url_films2 = "https://films.example/AppBeta/GetListMainFilms.php";
    _title = "fifth Fragment";
    _recycler = new Amir_RecyclerView();
    _job_films1 = new Retrofit();
    _page = 0;
    _loadedcount = 0;
    _ids = new List();
    _posters = new List();
    _titles = new List();
    _genres = new List();
    _views = new List();
    _languages = new List();
    _ref_view = new MaterialCircleProgressWrapper();
    _parent_activity = new PanelWrapper();
    return "";
}

/**
 * innerInitialize has to run first, because _fragment is null until _class_globals has created it.
 */
public String _initialize(BA ba) throws Exception {
    innerInitialize(ba);
    _fragment.Initialize(this.ba, "Amir", "");
    return "";
}

/**
 * On a network error the page counters advanced by _recycler_onscrolledtoend are rolled back, so the
 * next scroll to the end asks for the same page again.
 */
public String _job_films1_onerror(String error, int code) throws Exception {
    // On a first-page failure _page is already 0 and nothing is rolled back, so _page never goes
    // below zero.
    if (_page > 0) {
        _page--;
        _loadedcount -= 30;
    }
    Common.LogImpl("512320769", error, 0);
    toastshow._showtoastgravity3(ba,
            "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!",
            false);
    _ref_view.SetVisibleAnimated(1000, false);
    return "";
}

public String _job_films1_onnext(Amir_ResponseBody body) throws Exception {
    try {
        JSONParser parser = new JSONParser();
        // The body must be a JSON array of objects. Any other shape makes NextArray or the cast
        // below throw, and the catch block handles it.
        parser.Initialize(body.getString());
        BA.IterableList films = parser.NextArray();
        // One Map wrapper is reused, and each iteration points it at the next element instead of
        // building a new map.
        Map film = new Map();
        int size = films.getSize();
        for (int i = 0; i < size; i++) {
            film.setObject((Map.MyMap) films.Get(i));
            String id = BA.ObjectToString(film.Get("id"));
            String poster = BA.ObjectToString(film.Get("poster"));
            String title = BA.ObjectToString(film.Get("onvan"));
            String genre = BA.ObjectToString(film.Get("name_gener"));
            String viewCount = BA.ObjectToString(film.Get("bazdid"));
            String language = BA.ObjectToString(film.Get("name_language"));
            // Adding to all six lists in the same order keeps each index aligned across them,
            // which _recycler_onbindviewholder relies on.
            _ids.Add(id);
            _posters.Add(poster);
            _titles.Add(title);
            _genres.Add(genre);
            _views.Add(viewCount);
            _languages.Add(language);
        }
        // The page has been stored, so the spinner is hidden before the grid is updated.
        _ref_view.SetVisibleAnimated(1000, false);
        // The grid is created only once, on the first page of results
        if (!_recycler.IsInitialized()) {
            _recycler.Initializer(ba, "Recycler").GridView(3).Build();
            _parent_activity.AddView(_recycler.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                    Common.PerYToCurrent(100.0F, ba) - Common.DipToCurrent(10));
            _recycler.setAdapter((RecyclerView.Adapter) _recycler.DefaultAdapter().getObject());
            _recycler.SendToBack();
        }
        // The page starts at _loadedcount - 30, e.g. 0 for the first page (30) and 30 for the second
        // (60); the items from there to the end are new.
        _recycler.getAdapter2().NotifyItemInserted(_loadedcount - 30);
    } catch (Exception e) {
        // Parse or cast failures end here. The error is logged, a toast is shown and the spinner
        // is hidden, but lists already filled by earlier pages stay as they are.
        ba.setLastException(e);
        Common.LogImpl("512255268", BA.ObjectToString(Common.LastException(ba)), 0);
        toastshow._showtoastgravity0(ba,
                "\u0641\u06cc\u0644\u0645 \u062f\u06cc\u06af\u0631\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                false);
        _ref_view.SetVisibleAnimated(1000, false);
    }
    return "";
}

/**
 * Builds the POST parameters for the current _page along with values from app_security.
 */
public String _load_film() throws Exception {
    Map params = new Map();
    params.Initialize();
    params.Put("Page", _page);
    params.Put("UserID", app_security._create_userid(ba));
    params.Put("VersionCode", app_security._get_version_code(ba));
    params.Put("PackageName", app_security._get_package_name(ba));
    params.Put("Key", app_security._create_key(ba));
    // When the check passes, the field is overwritten, so every later call uses _url_films2
    // without checking again.
    if (app_security._is_versioncodeapp(ba)) {
        _url_films = _url_films2;
    }
    // The event name job_films1 matches the prefix of _job_films1_onnext and _job_films1_onerror,
    // which receive the response.
    _job_films1.Post("job_films1", _url_films, (java.util.Map) params.getObject());
    return "";
}

/**
 * Every grid cell panel is created with the event name p_grid_asli, so the sender is the tapped
 * cell, and its tag holds the film id set during binding.
 */
public String _p_grid_asli_click() throws Exception {
    PanelWrapper item = new PanelWrapper();
    item.setObject((ViewGroup) Common.Sender(ba));
    // The id is passed to the next screen through this file in the internal directory, not as a
    // start argument.
    File.WriteString(File.getDirInternal(), "tag_film.stg", BA.ObjectToString(item.getTag()));
    startactivity3._start(ba, "show_film", "Theme.AppCompat.Light.NoActionBar", Common.Null);
    return "";
}

// Replaces Latin digits with Persian digits
public String _to_persian_digits(String text) throws Exception {
    return text.replace("0", "\u06f0").replace("1", "\u06f1").replace("2", "\u06f2").replace("3", "\u06f3")
            .replace("4", "\u06f4").replace("5", "\u06f5").replace("6", "\u06f6").replace("7", "\u06f7")
            .replace("8", "\u06f8").replace("9", "\u06f9");
}

/**
 * Counts the films held in _ids. Because the other five lists grow in step with it, any position
 * below this count is valid in all six.
 */
public int _recycler_getitemcount() throws Exception {
    return _ids.getSize();
}

public String _recycler_getitemoffsets(CanvasWrapper.RectWrapper rect, Object view, int position) throws Exception {
    // Leave extra space below the last item when no further page is expected
    if (_recycler.getAdapter2().getItemCount() != _loadedcount && position == _recycler.getAdapter2().getItemCount() - 1) {
        // The extra space below the last item is 60 dip plus 13% of the screen width.
        rect.setBottom(Common.DipToCurrent(60) + Common.PerXToCurrent(13.0F, ba));
    }
    return "";
}

/**
 * Finds the child views by index, so the order of AddView calls in _recycler_oncreateviewholder
 * must not change. The holder's child 0 is the cell, and the cell's children 0 to 6 are the
 * poster, title, genre, views panel, icon label, count label and badge.
 */
public String _recycler_onbindviewholder(PanelWrapper holder, int position) throws Exception {
    PanelWrapper item = new PanelWrapper();
    item.setObject((ViewGroup) holder.GetView(0).getObject());
    item.setTag(_ids.Get(position));
    ImageViewWrapper poster = new ImageViewWrapper();
    poster.setObject((ImageView) item.GetView(0).getObject());
    poster.setTag(_ids.Get(position));
    poster.setGravity(Gravity.FILL);
    BitmapDrawable placeholder = new BitmapDrawable();
    // The placeholder bitmap is loaded from assets again on every bind and shown until Picasso
    // finishes loading the poster.
    placeholder.Initialize(Common.LoadBitmap(File.getDirAssets(), "holder_pic.png").getObject());
    placeholder.setGravity(Gravity.FILL);
    Picasso picasso = new Picasso();
    picasso.Initialize(ba);
    // The poster URL comes from _posters at the same position, and the image is resized to the
    // poster view's current size.
    picasso.LoadUrl(BA.ObjectToString(_posters.Get(position))).Resize(poster.getWidth(), poster.getHeight())
            .PlaceholderDrawable(placeholder.getObject()).IntoImageView(poster.getObject());
    CanvasWrapper canvas = new CanvasWrapper();
    canvas.Initialize(holder.getObject());
    // Measures the icon glyph at 17 so the icon label can be sized to fit it and the count label
    // can be placed just after it.
    float iconWidth = canvas.MeasureStringWidth(BA.ObjectToString(Common.Chr(58391)),
            TypefaceWrapper.getMATERIALICONS(), 17.0F);
    PanelWrapper viewsPanel = new PanelWrapper();
    viewsPanel.setObject((ViewGroup) item.GetView(3).getObject());
    ColorDrawable viewsBackground = new ColorDrawable();
    viewsBackground.Initialize(Colors.ARGB(150, 0, 0, 0), 0);
    viewsPanel.setBackground(viewsBackground.getObject());
    LabelWrapper eyeLabel = new LabelWrapper();
    eyeLabel.setObject((TextView) item.GetView(4).getObject());
    eyeLabel.setWidth((int) iconWidth);
    eyeLabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58391))));
    eyeLabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
    eyeLabel.setTextSize(14.0F);
    eyeLabel.setTextColor(-277246);
    eyeLabel.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
    LabelWrapper viewsLabel = new LabelWrapper();
    viewsLabel.setObject((TextView) item.GetView(5).getObject());
    // For example, with a 40 px icon on a screen where 10 dip is 20 px, the count starts at 60 px
    // and is 60 px narrower than the cell.
    viewsLabel.setLeft((int) (Common.DipToCurrent(10) + iconWidth));
    viewsLabel.setWidth((int) (Common.PerXToCurrent(29.0F, ba) - Common.DipToCurrent(10) - iconWidth));
    // The count is shown with its digits converted by _to_persian_digits, and its font size is
    // then fitted with a maximum of 11.
    viewsLabel.setText(BA.ObjectToCharSequence(_to_persian_digits(BA.ObjectToString(_views.Get(position)))));
    viewsLabel.setTypeface(
            TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("sahel.ttf"), TypefaceWrapper.STYLE_BOLD));
    changefontbylabelsize._fittexttolabelmax(ba, viewsLabel, 11);
    viewsLabel.setTextColor(Colors.White);
    viewsLabel.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
    // Only the first and last padding entries are set.
    int[] padding = new int[4];
    padding[0] = Common.DipToCurrent(4);
    padding[1] = 0;
    padding[2] = 0;
    padding[3] = Common.DipToCurrent(5);
    viewsLabel.setPadding(padding);
    ImageViewWrapper dubbedBadge = new ImageViewWrapper();
    dubbedBadge.setObject((ImageView) item.GetView(6).getObject());
    dubbedBadge.setGravity(Gravity.FILL);
    dubbedBadge.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "dubbed.png").getObject());
    // The badge is shown only when this film's language text contains the fixed string, and it is
    // hidden otherwise, so a recycled cell never keeps a badge from an earlier film.
    if (BA.ObjectToString(_languages.Get(position)).contains("\u062f\u0648\u0628\u0644\u0647 \u0641\u0627\u0631\u0633\u06cc")) {
        dubbedBadge.setVisible(true);
    } else {
        dubbedBadge.setVisible(false);
    }
    LabelWrapper titleLabel = new LabelWrapper();
    titleLabel.setObject((TextView) item.GetView(1).getObject());
    LabelWrapper genreLabel = new LabelWrapper();
    genreLabel.setObject((TextView) item.GetView(2).getObject());
    titleLabel.setTextColor(Colors.White);
    titleLabel.setText(BA.ObjectToCharSequence(_titles.Get(position)));
    titleLabel.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
    titleLabel.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel-Bold.ttf"));
    changefontbylabelsize._setlabeltextsizemultiline(ba, titleLabel, 12);
    genreLabel.setTextColor(Colors.Gray);
    genreLabel.setText(BA.ObjectToCharSequence(_genres.Get(position)));
    genreLabel.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
    genreLabel.setTypeface(TypefaceWrapper.LoadFromAssets("Sahel.ttf"));
    changefontbylabelsize._setlabeltextsizesingleline(ba, genreLabel, 10);
    // The holder's height, 37% of the screen height plus 10 dip, matches the cell's 10 dip top
    // offset plus its 37% height.
    holder.setHeight(Common.PerYToCurrent(37.0F, ba) + Common.DipToCurrent(10));
    return "";
}

/**
 * Builds one cell. Its vertical layout is the poster from 0 to 25% of screen height, the title
 * from 25 to 32% and the genre from 32 to 37%. The views strip sits at 21 to 25%, over the bottom
 * of the poster.
 */
public String _recycler_oncreateviewholder(PanelWrapper holder, int viewType) throws Exception {
    PanelWrapper item = new PanelWrapper();
    item.Initialize(ba, "p_grid_asli");
    // The cell is 29% of the screen width and starts 2.4% from the left of its grid column.
    holder.AddView(item.getObject(), Common.PerXToCurrent(2.4F, ba), Common.DipToCurrent(10),
            Common.PerXToCurrent(29.0F, ba), Common.PerYToCurrent(37.0F, ba));
    ImageViewWrapper poster = new ImageViewWrapper();
    poster.Initialize(ba, "img");
    item.AddView(poster.getObject(), 0, 0, Common.PerXToCurrent(29.0F, ba), Common.PerYToCurrent(25.0F, ba));
    LabelWrapper titleLabel = new LabelWrapper();
    titleLabel.Initialize(ba, "");
    item.AddView(titleLabel.getObject(), Common.DipToCurrent(5), Common.PerYToCurrent(25.0F, ba),
            Common.PerXToCurrent(29.0F, ba) - Common.DipToCurrent(10), Common.PerYToCurrent(7.0F, ba));
    LabelWrapper genreLabel = new LabelWrapper();
    genreLabel.Initialize(ba, "");
    item.AddView(genreLabel.getObject(), Common.DipToCurrent(5), Common.PerYToCurrent(32.0F, ba),
            Common.PerXToCurrent(29.0F, ba) - Common.DipToCurrent(10), Common.PerYToCurrent(5.0F, ba));
    PanelWrapper viewsPanel = new PanelWrapper();
    viewsPanel.Initialize(ba, "p_eye_farsi1");
    item.AddView(viewsPanel.getObject(), 0, Common.PerYToCurrent(21.0F, ba),
            Common.PerXToCurrent(29.0F, ba), Common.PerYToCurrent(4.0F, ba));
    LabelWrapper eyeLabel = new LabelWrapper();
    eyeLabel.Initialize(ba, "lb_eye_farsi1");
    // The width of 100 is only a starting value. Binding replaces it with the measured icon width
    // and moves the count label to match.
    item.AddView(eyeLabel.getObject(), Common.DipToCurrent(5), Common.PerYToCurrent(21.0F, ba),
            100, Common.PerYToCurrent(4.0F, ba));
    LabelWrapper viewsLabel = new LabelWrapper();
    viewsLabel.Initialize(ba, "lb_com_farsi1");
    item.AddView(viewsLabel.getObject(), Common.DipToCurrent(10) + 100, Common.PerYToCurrent(21.0F, ba),
            Common.PerXToCurrent(29.0F, ba) - Common.DipToCurrent(10) - 100, Common.PerYToCurrent(4.0F, ba));
    ImageViewWrapper dubbedBadge = new ImageViewWrapper();
    dubbedBadge.Initialize(ba, "ViewTagger1");
    // The badge is added last, so it is drawn above the poster in the top-left corner.
    item.AddView(dubbedBadge.getObject(), 0, 0, Common.DipToCurrent(30), Common.DipToCurrent(30));
    return "";
}

/**
 * The item count equals _loadedcount only when the last page filled all 30 slots, so a shorter
 * page stops further requests. It also blocks a repeat request while one is pending, because
 * _loadedcount is raised before the reply arrives.
 */
public String _recycler_onscrolledtoend() throws Exception {
    // Request the next page only when the previous one came back full
    if (_recycler.getAdapter2().getItemCount() == _loadedcount) {
        _page++;
        _loadedcount += 30;
        _ref_view.SetVisibleAnimated(1000, true);
        _load_film();
    }
    return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
}
