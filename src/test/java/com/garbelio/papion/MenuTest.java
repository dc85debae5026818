/*
 * Robolectric tests that launch the menu screen, either directly or through the main_2 splash,
 * then drive it with taps, key events and permission results. They check the page it shows, the
 * intents it starts and the .stg files it writes. Each test points the app at a server before
 * launching, through AppHost's online() or the papion.server system property, because the menu
 * sends its requests while starting. The field a holds the menu under test. The helpers view, all,
 * key and page all read it, so they work only after open() or a launch has set it.
 */
package com.garbelio.papion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppHost {
    /**
     * HOME is the value page() gives on the home page: title text, a space, then the fragment's
     * class name. NO_NET is checked both as a view on the offline screen and as toast text.
     */
    private static final String HOME = "\u067e\u0640\u0627\u067e\u0640\u06cc\u0640\u0648\u0646 com.garbelio.papion.menu2",
            NO_NET = "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!";
    /** The bottom bar's labels (Search, Cinema film, Live, Serial) and the title and page each shows. */
    private static final String[][] PAGES = {{"\u062c\u0633\u062a\u062c\u0648", "\u062c\u0633\u062a\u062c\u0648 \u0641\u06cc\u0644\u0645\u200c\u0647\u0627 com.garbelio.papion.grid_search2"},
            {"\u0641\u06cc\u0644\u0645 \u0633\u06cc\u0646\u0645\u0627\u06cc\u06cc", "\u0641\u06cc\u0644\u0645\u200c\u0647\u0627 com.garbelio.papion.list_films2"},
            {"\u067e\u062e\u0634 \u0632\u0646\u062f\u0647", "\u067e\u062e\u0634 \u0632\u0646\u062f\u0647 com.garbelio.papion.list_live_tv2"},
            {null, HOME},
            {"\u0633\u0631\u06cc\u0627\u0644", "\u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627 com.garbelio.papion.list_serials2"}};
    /**
     * Holds the menu under test. It is set by open() or after a launch, and rebound to
     * menu.mostCurrent after a recreate because the old instance is destroyed.
     */
    private menu a;

    /**
     * The 3000 ms idle lets the start-up requests and layout finish before the views are searched.
     * The cast fails if some other activity is current.
     */
    private menu open() {
        host.launch(new Intent(app(), menu.class));
        idle(3000);
        return a = (menu) host.current();
    }

    /**
     * Searches the whole decor view for a view with this text. The tests treat a null result as
     * "not on screen".
     */
    private View view(String text) {
        return SylavioLibrariesTest.find(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first pre-order walk: a match is added before its children, so the list follows layout
     * order. The tests rely on this order for rows.get(r) and get(0).
     */
    private static <T extends View> List<T> all(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    private <T extends View> List<T> all(Class<T> c) {
        return all(a.getWindow().getDecorView(), c, new ArrayList<T>());
    }

    /** Taps the view and returns the activity intent that the tap sent. */
    private Intent tap(View v) {
        // performClick returns true only when a click listener ran, so views that ignore taps fail
        // here. getNextStartedActivity takes the oldest intent not yet taken and gives null when
        // nothing was started.
        assertTrue(v.performClick());
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The slider's page on show. */
    private static View shown(ViewPager pager) {
        // ViewPager places its pages side by side and scrolls between them, so the page whose left
        // edge equals scrollX is the one on show. During a smooth scroll no page matches and null
        // is returned.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        return null;
    }

    /**
     * Sends a down and an up event, as a real press does. The 100 ms idle lets the work they post
     * run.
     */
    private void key(int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle(100);
    }

    /**
     * Reads a setting file from the B4A internal directory as UTF-8. It throws if the app has not
     * written the file.
     */
    private static String file(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get(Common.File.getDirInternal(), name)), StandardCharsets.UTF_8);
    }

    /**
     * Title label plus the current fragment's class name, in the same form as HOME and
     * PAGES[i][1].
     */
    private String page() {
        return a._lb_onvan.getText() + " " + a._currentfragment.getClassName();
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast built on a custom TextView gives its text from that view; otherwise
        // ShadowToast's text is used. The result is null when no toast has been shown.
        return t == null ? null : t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static Intent inner(Intent chooser) {
        // Unwraps nested ACTION_CHOOSER intents through EXTRA_INTENT down to the real one, so the
        // checks hold whether or not the app wraps its intent in a chooser.
        Intent i = chooser;
        while (Intent.ACTION_CHOOSER.equals(i.getAction())) i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        return i;
    }

    /**
     * The item id is checked in the tag file the screen wrote, not in the intent; only the target
     * module travels as the classname extra.
     */
    private void opens(Intent i, String module, String file, String value) throws Exception {
        assertEquals(module, i.getStringExtra("classname"));
        assertEquals(value, file(file));
    }

    @Test
    public void splashHandsOnToMenuShowingTheHomePageWhoseViewsOpenTheirScreens() throws Exception {
        // Seeds intro.stg in the files directory before the splash starts; the test then expects
        // the menu to be current after 5000 ms.
        Files.write(Paths.get(app().getFilesDir().getPath(), "intro.stg"), "Omid".getBytes());
        online();
        host.launch(new Intent(app(), main_2.class));
        idle(5000);
        a = (menu) host.current();
        assertEquals(HOME, page());
        // The home entry has no label in PAGES, so the centre button _p_nav_up stands in for it.
        for (String[] p : PAGES) assertTrue((p[0] == null ? (View) a._p_nav_up.getObject() : view(p[0])).isShown());
        // the left tile's answer keeps the links and the share text
        assertEquals("https://telegram.example/papion https://instagram.example/papion Watch films, serials and live TV with Papion.",
                file("tel.stg") + " " + file("ins.stg") + " " + file("ShereApp.stg"));
        // rows of cards as wide as sv_type says (1: 35%x, 2: 60%x), each scrolled to its right end
        List<HorizontalScrollView> rows = all(HorizontalScrollView.class);
        // Only row index 1 uses the wider card. PerXToCurrent turns a percent of the screen width
        // into pixels; for example, 35 on a 480-pixel-wide screen gives 168.
        assertEquals(4, rows.size());
        float[] widths = {35, 60, 35, 35};
        for (int r = 0; r < 4; r++) {
            ViewGroup cards = (ViewGroup) rows.get(r).getChildAt(0);
            assertEquals(Common.PerXToCurrent(widths[r], a.activityBA), cards.getChildAt(0).getWidth());
            // The card strip is wider than its viewport, and scrollX equals the greatest possible
            // scroll. For example, a 1000 px strip in a 480 px view must sit at 520, its right
            // end.
            assertTrue(cards.getWidth() > rows.get(r).getWidth());
            assertEquals(cards.getWidth() - rows.get(r).getWidth(), rows.get(r).getScrollX());
        }
        // a card: poster, dubbed badge only for a Persian dubbed film, title, genre, view count
        ViewGroup dubbed = (ViewGroup) view("Film 9").getParent(), plain = (ViewGroup) view("Film 44").getParent();
        assertNotNull(((ImageView) plain.getChildAt(0)).getDrawable());
        assertEquals(View.VISIBLE, dubbed.getChildAt(1).getVisibility());
        assertEquals(View.GONE, plain.getChildAt(1).getVisibility());
        assertEquals("Fantasy \u06f4\u06f8\u06f5\u06f3\u06f6", ((TextView) plain.getChildAt(3)).getText() + " " + ((TextView) plain.getChildAt(6)).getText());
        // the slider: one page a banner, starting on the last, going back one every slider_time, wrapping
        ViewPager pager = all(ViewPager.class).get(0);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        idle(5000);
        assertEquals(2, pager.getCurrentItem());
        // From the first page the slider steps back and wraps round to the last page, index 3.
        pager.setCurrentItem(0);
        idle(5000);
        assertEquals(3, pager.getCurrentItem());
        // banners, tiles, cards and "See all"
        Intent[] banner = new Intent[4];
        for (int k = 0; k < 4; k++) {
            // Passing false skips the smooth scroll, so after a short idle shown() finds the page.
            pager.setCurrentItem(k, false);
            idle(20);
            banner[k] = tap(shown(pager));
            if (k == 0) opens(banner[0], "show_film", "tag_film.stg", "3");
            if (k == 1) opens(banner[1], "show_serial", "tag_serial.stg", "104");
        }
        // Banner 2 opens the channel screen and banner 3 a web link, after the film and serial
        // banners checked above.
        assertEquals(show_pa_cha.class.getName(), banner[2].getComponent().getClassName());
        // The channel screen takes its id and title from static fields that the tap sets before
        // the start.
        assertEquals("11 \u067e\u0627\u067e\u06cc\u0648\u0646", papion_channel._str_id + " " + papion_channel._str_onvan);
        assertEquals(Intent.ACTION_VIEW + " https://www.example.com/papion", banner[3].getAction() + " " + banner[3].getData());
        // The slider's grandparent is the home list; its children 1 and 2 are the tiles that
        // follow the slider.
        ViewGroup home = (ViewGroup) pager.getParent().getParent();
        opens(tap(home.getChildAt(1)), "show_film", "tag_film.stg", "7");
        opens(tap(home.getChildAt(2)), "show_serial", "tag_serial.stg", "102");
        opens(tap(plain), "show_film", "tag_film.stg", "44");
        // First card of the serial row. Its expected id is 100 plus the number in its title, so a
        // card titled "Serial 4" must write 104.
        ViewGroup serial = (ViewGroup) ((ViewGroup) rows.get(1).getChildAt(0)).getChildAt(0);
        String n = ((TextView) serial.getChildAt(2)).getText().toString().replace("Serial ", "");
        opens(tap(serial), "show_serial", "tag_serial.stg", String.valueOf(100 + Integer.parseInt(n)));
        assertEquals(list_show_category.class.getName(), tap(view("\u0645\u0634\u0627\u0647\u062f\u0647 \u0647\u0645\u0647")).getComponent().getClassName());
        // The tap also fills list_category's static tag, type and name, which the next screen
        // reads.
        assertEquals("1 1 New films", list_category._str_tag_cat + " " + list_category._str_type_cat + " " + list_category._str_name_cat);
    }

    @Test
    public void drawerOpensScreensShareAndLinks() throws Exception {
        online();
        open();
        // The drawer button is found by its icon-font character; tapping it a second time closes
        // the drawer again.
        View button = view(String.valueOf(Common.Chr(0xE5D2)));
        tap(button);
        assertTrue(a._drawer.IsDrawerOpen2(Gravity.RIGHT));
        tap(button);
        assertFalse(a._drawer.IsDrawerOpen2(Gravity.RIGHT));
        // The MENU key opens the drawer too. BACK with the drawer open closes the drawer rather
        // than finishing the menu.
        key(KeyEvent.KEYCODE_MENU);
        assertTrue(a._drawer.IsDrawerOpen2(Gravity.RIGHT));
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(a._drawer.IsDrawerOpen2(Gravity.RIGHT) || a.isFinishing());
        // the rows in order: categories, channels, gallery, bookmarks, recent, request, magazine, share, support, about
        Class<?>[] screens = {list_category.class, papion_channel.class, list_down.class, list_fav.class, list_recent.class, request_movie.class, web_mag.class, null, support.class, about.class};
        // The rows sit in the first child of the navigation panel's first ScrollView; their count
        // must match the ten entries in screens.
        ViewGroup rows = (ViewGroup) all((View) a._drawer.getNavigationPanel().getObject(), android.widget.ScrollView.class, new ArrayList<android.widget.ScrollView>()).get(0).getChildAt(0);
        assertEquals(screens.length, rows.getChildCount());
        for (int r = 0; r < screens.length; r++) {
            // A row tap closes the drawer, so the drawer is reopened before each row.
            key(KeyEvent.KEYCODE_MENU);
            Intent i = tap(rows.getChildAt(r));
            assertFalse(a._drawer.IsDrawerOpen2(Gravity.RIGHT));
            // The null entry is the share row: it sends ACTION_SEND carrying the text from
            // ShereApp.stg, possibly inside a chooser.
            if (screens[r] != null) assertEquals(screens[r].getName(), i.getComponent().getClassName());
            else assertEquals(Intent.ACTION_SEND + " Watch films, serials and live TV with Papion.", inner(i).getAction() + " " + inner(i).getStringExtra(Intent.EXTRA_TEXT));
        }
        key(KeyEvent.KEYCODE_MENU);
        // The link buttons are found by their icon-font characters and send the URLs kept in
        // ins.stg and tel.stg.
        assertEquals("https://instagram.example/papion", inner(tap(view(String.valueOf(Common.Chr(0xF16D))))).getDataString());
        key(KeyEvent.KEYCODE_MENU);
        assertEquals("https://telegram.example/papion", inner(tap(view(String.valueOf(Common.Chr(0xF2C6))))).getDataString());
    }

    @Test
    public void bottomBarShowsPagesThatSurviveRecreationAndBackGoesHomeThenExits() throws Exception {
        online();
        open();
        // Visits each page in PAGES order and waits 500 ms for the fragment swap, so the loop ends
        // on the serial page, PAGES[4].
        for (String[] p : PAGES) {
            tap(p[0] == null ? (View) a._p_nav_up.getObject() : view(p[0]));
            idle(500);
            assertEquals(p[1], page());
        }
        menu old = a;
        // recreate destroys this instance and builds a new one; the page on show must survive the
        // change.
        a.recreate();
        idle(1000);
        a = menu.mostCurrent;
        assertTrue(a != old && old.isDestroyed());
        assertEquals(PAGES[4][1], page());
        // The first BACK from any page but home returns to home. On home, BACK only toasts, and
        // the activity is still running 1000 ms later. A second BACK then finishes it.
        key(KeyEvent.KEYCODE_BACK);
        idle(500);
        assertEquals(HOME, page());
        key(KeyEvent.KEYCODE_BACK);
        assertEquals("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u0648\u0628\u0627\u0631\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f... ", toast());
        idle(1000);
        assertFalse(a.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        idle(500);
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedStoragePermissionWarnsAndAsksAgain() {
        online();
        open();
        // Request code 1 with a denied result plays the user refusing the storage permission.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\u0647\u0634\u062f\u0627\u0631", shadowOf(d).getTitle().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // After the warning is confirmed, the test expects a new request, for
        // READ_EXTERNAL_STORAGE.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void failedFirstRequestShowsOfflineScreenAndALaterFailureAToast() throws Exception {
        // Takes a free port and closes it at once, so connections to it are refused and the menu's
        // first request fails.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("papion.server", "127.0.0.1:" + closed);
        open();
        assertNotNull(view(NO_NET));
        // The offline screen keeps a working button that starts list_down.
        View gallery = view("\u06af\u0627\u0644\u0631\u06cc \u0622\u0641\u0644\u0627\u06cc\u0646");
        assertEquals(list_down.class.getName(), tap(gallery).getComponent().getClassName());
        // The offline menu is finished before the second launch, so host.current() gives the new
        // one.
        a.finish();
        // a server that answers only the slider's request
        final String real = "http://127.0.0.1:" + online().port();
        HttpServer only = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        only.createContext("/", ex -> {
            byte[] b = new byte[0];
            if (ex.getRequestURI().getPath().endsWith("GetPosterUp.php"))
                try (InputStream in = new URL(real + ex.getRequestURI().getPath()).openStream()) {
                    b = in.readAllBytes();
                }
            // A forwarded, non-empty body is answered with 200 and its length; anything else gets
            // 503 with length -1, which sends no body.
            ex.sendResponseHeaders(b.length > 0 ? 200 : 503, b.length > 0 ? b.length : -1);
            ex.getResponseBody().write(b);
            ex.close();
        });
        only.start();
        try {
            System.setProperty("papion.server", "127.0.0.1:" + only.getAddress().getPort());
            // When only a later request fails, the menu shows the four banners and a toast rather
            // than the offline screen.
            open();
            assertEquals(NO_NET, toast());
            assertEquals(4, all(ViewPager.class).get(0).getAdapter().getCount());
            assertEquals(null, view(NO_NET));
        } finally {
            // stop(0) closes at once, and the finally block frees the port even when an assertion
            // fails.
            only.stop(0);
        }
    }
}
