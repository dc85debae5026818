/*
 * Tests the grid screens against `StandInServer`. `menu` writes the intro marker, waits for the
 * menu activity and taps a bottom-bar item; `grid` and `cell` then read the `RecyclerView`.
 * `allTitles` scrolls until the item count stops growing and records each insert, so it can check
 * that every page appends right after the last. `open` taps a cell and checks the id file written
 * and the activity that follows. Failure cases point the server property at a closed port or at
 * the `/img` path and compare the toasts shown.
 */
package com.garbelio.papion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The menu's films, serials and search pages and the category screen: grids paged from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GridPagesTest extends AppHost {
    /**
     * Labels matched by text on screen and the toast expected when no connection can be made.
     */
    static final String FILMS = "\u0641\u06cc\u0644\u0645 \u0633\u06cc\u0646\u0645\u0627\u06cc\u06cc", SERIALS = "\u0633\u0631\u06cc\u0627\u0644",
            SEARCH = "\u062c\u0633\u062a\u062c\u0648", NO_INTERNET = "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a!";

    /** main_2 on a later start (the intro was seen) reaches the menu; then the bottom-bar item is tapped. */
    private void menu(String item) throws Exception {
        // Writing `intro.stg` first lets `main_2` go on to the menu.
        Files.writeString(new File(app().getFilesDir(), "intro.stg").toPath(), "Omid");
        online();
        host.launch(new Intent(app(), main_2.class));
        // Waits up to 30 half-second idles, 15 s of host time, for the menu to open.
        for (int i = 0; i < 30 && !(host.current() instanceof menu); i++) idle(500);
        assertTrue(host.current() instanceof menu);
        // A null item leaves the menu on the page it opens with.
        if (item != null) tap(item);
    }

    private void tap(String text) {
        View v = find(text);
        assertNotNull(text, v);
        // `performClick` skips touch dispatch, and the 2000 ms idle that follows lets the page's
        // request be answered.
        v.performClick();
        idle(2000);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> ArrayList<T> all(View v, Class<T> type, ArrayList<T> out) {
        // A matching view is added and its children are not searched further.
        if (type.isInstance(v)) out.add((T) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    private <T extends View> T first(Class<T> type) {
        // `get(0)` throws when no view of the type is found.
        return all(decor(), type, new ArrayList<T>()).get(0);
    }

    private View decor() {
        return host.current().getWindow().getDecorView();
    }

    private View find(String text) {
        return SylavioLibrariesTest.find(decor(), text);
    }

    private RecyclerView grid() {
        return first(RecyclerView.class);
    }

    /** The cell at position: poster, title, genre, strip, eye, count, badge. */
    private ViewGroup cell(RecyclerView rv, int position) {
        // Scrolls first, since a holder is bound only while its position is laid out. A position
        // never laid out gives null, and the return line throws.
        rv.scrollToPosition(position);
        idle(20);
        // Child 0 of the item view is the card whose children are indexed as listed above.
        return (ViewGroup) ((ViewGroup) rv.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    private static String text(ViewGroup cell, int child) {
        return ((TextView) cell.getChildAt(child)).getText().toString();
    }

    /**
     * Scrolls to the end of the grid until no page is added; returns every title, by position. Each page
     * is told to the adapter as inserted from where the items before it end.
     */
    private ArrayList<String> allTitles(RecyclerView rv) {
        ArrayList<int[]> inserted = new ArrayList<int[]>();
        RecyclerView.AdapterDataObserver pages = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(new int[]{start, count});
            }
        };
        rv.getAdapter().registerAdapterDataObserver(pages);
        // `end` starts at the count already shown, so the first insert must begin there.
        int end = rv.getAdapter().getItemCount();
        // Loops until one scroll-and-wait leaves the count unchanged. `n` starts at -1, so the
        // body runs at least once.
        for (int n = -1; n != rv.getAdapter().getItemCount(); ) {
            n = rv.getAdapter().getItemCount();
            // Scrolls by 2^20 pixels, far past any grid's height, so one call reaches the bottom.
            rv.scrollBy(0, 1 << 20);
            idle(1500);
        }
        rv.getAdapter().unregisterAdapterDataObserver(pages);
        // Each insert must start where the previous one ended: with 30 shown, one page of 18 must
        // insert at 30 and gives an end of 48.
        for (int[] page : inserted) {
            assertEquals(end, page[0]);
            end += page[1];
        }
        // The sum must equal the final count, so items added without a range-insert notice fail
        // here.
        assertEquals(rv.getAdapter().getItemCount(), end);
        ArrayList<String> titles = new ArrayList<String>();
        // Titles are read cell by cell; each `cell` call scrolls its holder into view.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) titles.add(text(cell(rv, i), 1));
        return titles;
    }

    private static ArrayList<String> numbered(String prefix, int count) {
        ArrayList<String> l = new ArrayList<String>();
        // `numbered("Film ", 3)` gives Film 1, Film 2 and Film 3.
        for (int i = 1; i <= count; i++) l.add(prefix + i);
        return l;
    }

    private static String toast() {
        // Expects the latest toast's view to be a `TextView`; it throws when no toast has shown.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static String read(String file) throws Exception {
        // Reads the whole file from the app's files directory, where the test also writes
        // `intro.stg`.
        return Files.readString(new File(app().getFilesDir(), file).toPath());
    }

    /**
     * Taps the cell at position; the id lands in tag_film.stg or tag_serial.stg and show_film opens, or
     * show_serial, which hands on to the serial's seasons under its name.
     */
    private void open(RecyclerView rv, int position, boolean film, String id) throws Exception {
        // The title is read before the tap, because the serial's next screen is checked to show
        // it.
        String title = text(cell(rv, position), 1);
        // The cell is fetched again through `cell`, which scrolls to it first.
        cell(rv, position).performClick();
        idle(1000);
        assertEquals(id, read(film ? "tag_film.stg" : "tag_serial.stg"));
        if (film) {
            // A film opens in a `com.sylavio` `AppCompatActivity` while `show_film.mostCurrent` is
            // set.
            assertTrue(host.current() instanceof com.sylavio.activity.AppCompatActivity && show_film.mostCurrent != null);
            // The `activitytheme` extra must carry a non-zero value.
            assertTrue(host.current().getIntent().getIntExtra("activitytheme", 0) != 0);
        } else assertTrue(host.current() instanceof list_fasl && find(title) != null);
    }

    private static int closedPort() throws Exception {
        // Binds a free port and closes it again, so connections to it are refused afterwards.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static long asked(String file) {
        // Counts the requests the server has logged for paths ending in the file name. `online` is
        // called, so this works even before `menu`.
        return online().asked().stream().filter(p -> p.endsWith("/" + file)).count();
    }

    @Test
    public void filmsPageShowsEveryPageOfCardsAndOpensAFilm() throws Exception {
        // Counted first, because the shared server's log includes earlier tests.
        long asked = asked("GetListMainFilms.php");
        menu(FILMS);
        RecyclerView rv = grid();
        // Three columns, with 30 items on the first page.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(30, rv.getAdapter().getItemCount());
        ViewGroup c = cell(rv, 0);
        assertNotNull(((ImageView) c.getChildAt(0)).getDrawable());
        // Child 1 is the title, child 2 the genres joined with a slash, and child 5 the count as
        // the app formats it.
        assertEquals(Arrays.asList("Film 1", "Comedy / History", "\u06f8\u06f0\u06f1\u06f9"), Arrays.asList(text(c, 1), text(c, 2), text(c, 5)));
        // Child 6, the badge, is hidden on the first film.
        assertEquals(View.GONE, c.getChildAt(6).getVisibility());
        assertEquals(View.VISIBLE, cell(rv, 2).getChildAt(6).getVisibility()); // Film 3 is dubbed
        assertEquals(numbered("Film ", 48), allTitles(rv));
        // 48 titles from 2 requests means a first page of 30 and a second of 18.
        assertEquals(asked + 2, asked("GetListMainFilms.php")); // none after the short page
        // Position 1 holds Film 2, whose id is written as 2.
        open(rv, 1, true, "2");
    }

    @Test
    public void serialsPageShowsEveryPageOfCardsAndOpensASerial() throws Exception {
        menu(SERIALS);
        RecyclerView rv = grid();
        // 36 serials across the pages; the last one, at position 35, has id 136.
        assertEquals(numbered("Serial ", 36), allTitles(rv));
        open(rv, 35, false, "136");
        // `show_serial` also keeps the id in a static field.
        assertEquals("136", show_serial._str_tag_serial);
    }

    @Test
    public void filmsAndSerialsPagesToastFailedAndNonListAnswers() throws Exception {
        menu(null);
        // The server's real port is kept, to return to it below.
        int port = online().port();
        System.setProperty("papion.server", "127.0.0.1:" + closedPort());
        tap(FILMS);
        assertEquals(NO_INTERNET, toast());
        // under /img every answer of the stand-in is a PNG, not a list
        System.setProperty("papion.server", "127.0.0.1:" + port + "/img");
        tap(SERIALS);
        // Each page gives its own toast for an answer that is not a list: the serials page here,
        // the films page next.
        assertEquals("\u0633\u0631\u06cc\u0627\u0644 \u062f\u06cc\u06af\u0631\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", toast());
        tap(FILMS);
        assertEquals("\u0641\u06cc\u0644\u0645 \u062f\u06cc\u06af\u0631\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", toast());
    }

    /** "See all" on the home row named opens its category screen under that name. */
    private RecyclerView category(String name) throws Exception {
        for (int i = 0; i < 40 && find(name) == null; i++) idle(250); // the home page's rows come from the server
        // Searches for the see-all text only inside the row's parent, so that row's link is
        // clicked and not another's.
        SylavioLibrariesTest.find((View) find(name).getParent(), "\u0645\u0634\u0627\u0647\u062f\u0647 \u0647\u0645\u0647").performClick();
        idle(2000);
        assertTrue(host.current() instanceof list_show_category);
        assertNotNull(find(name));
        return grid();
    }

    @Test
    public void categoryScreenPagesItsRowOpensByTypeAndReturnsToTheCategories() throws Exception {
        menu(null);
        RecyclerView rv = category("New films");
        ArrayList<String> titles = allTitles(rv);
        assertEquals(48, titles.size());
        // No title repeats across pages.
        assertEquals(48, titles.stream().distinct().count());
        assertEquals("Film 9", titles.get(0)); // the newest
        // Child 5 must consist only of characters from U+06F0 to U+06F9.
        assertTrue(text(cell(rv, 0), 5).matches("[\u06f0-\u06f9]+"));
        open(rv, 0, true, "9");
        host.current().onBackPressed();
        idle(500);
        ((TextView) find("\ue5c8")).performClick();
        idle(500);
        // The glyph tapped above leads back to `list_category`.
        assertTrue(host.current() instanceof list_category);
        host.current().onBackPressed();
        idle(500);

        rv = category("Popular serials");
        assertEquals("Serial 25", text(cell(rv, 0), 1)); // the most viewed
        open(rv, 0, false, "125");
        host.current().onBackPressed();
        idle(500);
        // This time back arrives as a key event rather than through `onBackPressed`; it must also
        // return to `list_category`.
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(500);
        assertTrue(host.current() instanceof list_category);
    }

    @Test
    public void searchPageFillsTheFiltersThenPagesAllResultsAndOpensThem() throws Exception {
        menu(SEARCH);
        assertNotNull(first(EditText.class));
        assertNotNull(find("\ue152")); // filter
        assertNotNull(find("\ue8fa")); // search
        ArrayList<CheckBox> boxes = all(decor(), CheckBox.class, new ArrayList<CheckBox>());
        // Two type boxes, then groups of 10, 6 and 7 filter boxes: 25 in all.
        assertEquals(2 + 10 + 6 + 7, boxes.size());
        // Tags read group,index: box 2 is the first of group 1, box 12 the first of group 2, and
        // box 24 the seventh of group 3.
        assertEquals(Arrays.asList("1,1", "2,1", "3,7"), Arrays.asList(boxes.get(2).getTag(), boxes.get(12).getTag(), boxes.get(24).getTag()));
        RecyclerView rv = grid();
        ArrayList<String> all = numbered("Film ", 48);
        all.addAll(numbered("Serial ", 36));
        // With no filter, the results are all 48 films followed by all 36 serials.
        assertEquals(all, allTitles(rv));
        open(rv, 0, true, "1");
        host.current().onBackPressed();
        idle(500);
        // Position 48 is the first serial, with id 101.
        open(rv, 48, false, "101");
    }

    private void drag(View bar, float x) {
        long t = SystemClock.uptimeMillis();
        // Sends down and up at the same x, 10 ms apart at mid-height, with no move events between
        // them.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** The pixels that the box draws in the colour, or in any colour for 0. */
    private static int drawn(CheckBox box, int colour) {
        Bitmap b = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(b));
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) if (colour == 0 ? Color.alpha(b.getPixel(x, y)) > 0 : b.getPixel(x, y) == colour) n++;
        return n;
    }

    /** Each box draws, white unchecked and #FBC502 checked. */
    private static void boxesShow(ArrayList<CheckBox> boxes) {
        for (CheckBox b : boxes) {
            assertTrue(drawn(b, 0) > 0);
            // The tag names the box in a failure message.
            assertEquals(b.getTag() + "", b.isChecked(), drawn(b, 0xfffbc502) > 0);
            assertEquals(b.getTag() + "", !b.isChecked(), drawn(b, 0xffffffff) > 0);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filterOverlayBuildsTheQueryAndTheResultsMarkTheText() throws Exception {
        menu(SEARCH);
        View nav = find(FILMS);
        TextView title = (TextView) find("\u0627\u0641\u0632\u0648\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631");
        // The filter glyph opens the overlay, which hides the bottom bar.
        tap("\ue152");
        assertTrue(title.isShown());
        assertFalse(nav.isShown());
        // The close glyph hides the overlay again.
        tap("\ue5cd");
        assertFalse(title.isShown());
        assertTrue(nav.isShown());
        tap("\ue152");
        // The year-range label is found by its exact starting text.
        TextView years = (TextView) find("\u0627\u0632 \u0633\u0627\u0644  \u06f1\u06f9\u06f5\u06f0  \u062a\u0627 \u0633\u0627\u0644  \u06f2\u06f0\u06f5\u06f0");
        ViewGroup section = (ViewGroup) years.getParent();
        // The range bar is the view right after the label in the same parent.
        View bar = section.getChildAt(section.indexOfChild(years) + 1);
        drag(bar, bar.getWidth() / 2f); // the right pin to the middle
        drag(bar, 0); // the left pin to the start
        // The first year reads as before, and only the second has changed.
        assertEquals("\u0627\u0632 \u0633\u0627\u0644  \u06f1\u06f9\u06f5\u06f0  \u062a\u0627 \u0633\u0627\u0644  \u06f2\u06f0\u06f0\u06f0", years.getText().toString());
        ArrayList<CheckBox> boxes = all(decor(), CheckBox.class, new ArrayList<CheckBox>());
        // The boxes are checked by pixel, which needs the `NATIVE` graphics mode set on this test.
        boxesShow(boxes);
        boxes.get(1).performClick(); // no serials
        for (CheckBox b : boxes) if ("1,2".equals(b.getTag())) b.performClick(); // Comedy
        idle(500);
        boxesShow(boxes);
        EditText box = first(EditText.class);
        box.setText("film 1");
        box.requestFocus();
        // The soft keyboard is shown first, so the apply tap can be checked to hide it.
        InputMethodManager keyboard = (InputMethodManager) app().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(box, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        ((View) find("\u0627\u0639\u0645\u0627\u0644 \u0641\u06cc\u0644\u062a\u0631").getParent()).performClick();
        idle(1500);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(title.isShown());
        assertTrue(nav.isShown());
        RecyclerView rv = grid();
        // The typed text and the chosen filters leave three films.
        assertEquals(Arrays.asList("Film 1", "Film 11", "Film 13"), allTitles(rv));
        Spanned marked = (Spanned) ((TextView) cell(rv, 1).getChildAt(1)).getText();
        ForegroundColorSpan span = marked.getSpans(0, marked.length(), ForegroundColorSpan.class)[0];
        // The match is marked in #FBC502 from 0 to 6, the length of `Film 1` inside `Film 11`.
        assertEquals(Arrays.asList(0xfffbc502, 0, 6), Arrays.asList(span.getForegroundColor(), marked.getSpanStart(span), marked.getSpanEnd(span)));
    }

    @Test
    public void searchToastsFailedAndNonListAnswers() throws Exception {
        menu(SEARCH);
        int port = online().port();
        System.setProperty("papion.server", "127.0.0.1:" + closedPort());
        // The search glyph runs the search again.
        tap("\ue8fa");
        assertEquals(NO_INTERNET, toast());
        System.setProperty("papion.server", "127.0.0.1:" + port + "/img");
        tap("\ue8fa");
        assertEquals("\u0646\u062a\u06cc\u062c\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", toast());
    }
}
