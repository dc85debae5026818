/*
 * Tests the live TV and seasons screens against `StandInServer`. The helpers wait on the host:
 * `await` polls the top window for a text, `toasts` waits for a minimum count and then for quiet,
 * and `loaded` waits for a Picasso drawable. `channel` writes `LiveTVList.stg` and launches
 * `show_live_tv` directly. `seasons` instead reaches `list_fasl` through the serials page,
 * optionally going offline just before the tap. `offline` points the server property at a port
 * that was free and is now closed, and `realTime` resets the server clock after each test.
 */
package com.garbelio.papion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.sylavio.activity.AppCompatActivity;

/** The live TV page (list_live_tv2) and its channel screen (show_live_tv); the seasons page (list_fasl). */
@RunWith(RobolectricTestRunner.class)
public class LiveAndSeasonsTest extends AppHost {
    /**
     * Expected toast and label texts, and the play and close glyphs.
     */
    static final String NO_INTERNET = "اتصال به اینترنت برقرار نیست!", START = "زمان شروع: ", PLAY = "\ue039", CLOSE = "\ue5c8";

    @After
    public void realTime() {
        // Puts the shared server back on real time, since a test may fix its clock.
        online().clock(null);
    }

    private static void offline() throws Exception {
        // The port is freed when the socket closes, so requests to it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("papion.server", "127.0.0.1:" + s.getLocalPort());
        }
    }

    private View root() {
        return host.current().getWindow().getDecorView();
    }

    /** The view showing text, once the app's requests have come back (null if it never does). */
    private View await(String text) {
        // Checks first, then idles 50 ms. After 100 tries, 5 s of host time, it returns null.
        for (int i = 0; i < 100; i++, idle(50)) {
            View v = SylavioLibrariesTest.find(root(), text);
            if (v != null) return v;
        }
        return null;
    }

    private static File file(String name) {
        return new File(app().getFilesDir(), name);
    }

    /** The number of toasts shown, once at least min have been and no more come for 300 ms. */
    private int toasts(int min) {
        // First waits up to 5 s for at least `min` toasts.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() < min; i++) idle(50);
        // Then idles 300 ms at a time until the count stays the same over one step.
        for (int n = -1; n != ShadowToast.shownToastCount(); idle(300)) n = ShadowToast.shownToastCount();
        return ShadowToast.shownToastCount();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Picasso puts the loaded image in place of the placeholder. */
    private boolean loaded(View v) {
        for (int i = 0; i < 40; i++, idle(50)) {
            Object d = ((ImageView) v).getDrawable();
            // Matched by the drawable class's simple name.
            if (d != null && d.getClass().getSimpleName().equals("PicassoDrawable")) return true;
        }
        return false;
    }

    /** The index of the pager page that holds v, and the pager. */
    private static int page(View v, ViewPager[] pager) {
        while (!(v.getParent() instanceof ViewPager)) v = (View) v.getParent();
        // The pager is handed back through the one-element array.
        pager[0] = (ViewPager) v.getParent();
        // Page index from the child's offset. At item 1, scrolled to 360 with width 360, a child
        // at left 1080 is page 1 + 720/360 = 3.
        return pager[0].getCurrentItem() + (v.getLeft() - pager[0].getScrollX()) / pager[0].getWidth();
    }

    private static int visibleSpinners(View v) {
        // Matches any view whose class's simple name is `Spinner` and that is visible.
        int n = v.getClass().getSimpleName().equals("Spinner") && v.getVisibility() == View.VISIBLE ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += visibleSpinners(((ViewGroup) v).getChildAt(i));
        return n;
    }

    private Activity back(Activity a) {
        // Only the down event is sent.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(50);
        return a;
    }

    /** Opens the channel screen as the live TV page does: the channel written to LiveTVList.stg. */
    private Activity channel(String lines) throws Exception {
        // Written as UTF-8 lines in the order the tests give: id, name, category and EPG channel.
        Files.write(file("LiveTVList.stg").toPath(), lines.getBytes(StandardCharsets.UTF_8));
        return host.launch(new Intent(app(), show_live_tv.class));
    }

    @Test
    public void liveTvPageFillsItsThreeTabsInTurnAndATapOpensTheChannel() throws Exception {
        online();
        host.launch(new Intent(app(), menu.class));
        idle(100);
        // Opens the live page from the menu by its label.
        SylavioLibrariesTest.find(root(), "پخش زنده").performClick();
        // The row is the parent of the channel's name text.
        View row = (View) await("Network 2").getParent();
        ViewPager[] pager = new ViewPager[1];
        // Network 2 is on page 2, which is also the page shown.
        assertEquals(2, page(row, pager));
        assertEquals(2, pager[0].getCurrentItem());
        assertEquals(0, page(SylavioLibrariesTest.find(root(), "National 5"), pager));
        assertEquals(1, page(SylavioLibrariesTest.find(root(), "Province 6"), pager));
        for (String tab : new String[]{"برون مرزی", "استانها", "سراسری"}) assertNotNull(SylavioLibrariesTest.find(root(), tab));
        // The row's first child gets its loaded image.
        assertTrue(loaded(((ViewGroup) row).getChildAt(0)));
        row.performClick();
        idle(100);
        assertTrue(host.current() instanceof show_live_tv);
        // The tap writes four lines: id, name, category and EPG channel.
        assertEquals(Arrays.asList("22", "Network 2", "cat-sarasari", "ch-22"), Files.readAllLines(file("LiveTVList.stg").toPath()));
        host.current().finish();
        idle(100);
        ((View) SylavioLibrariesTest.find(root(), "Network 3, HD").getParent()).performClick(); // no EPG channel
        idle(100);
        assertTrue(host.current() instanceof show_live_tv);
        // A channel without an EPG id gets an empty fourth line.
        assertEquals(Arrays.asList("23", "Network 3, HD", "cat-sarasari", ""), Files.readAllLines(file("LiveTVList.stg").toPath()));
    }

    @Test
    public void liveTvPageStopsAtTheFirstFailedRequest() throws Exception {
        offline();
        host.launch(new Intent(app(), menu.class));
        // Counts the toasts the menu has already shown before the tap.
        int shown = toasts(0);
        SylavioLibrariesTest.find(root(), "پخش زنده").performClick();
        // Exactly one more toast: no further requests fail after the first.
        assertEquals(shown + 1, toasts(shown + 1));
        assertEquals(NO_INTERNET, toast());
    }

    @Test
    public void channelShowsBannerDescriptionAndScheduleOnAirAfterTheLastStart() throws Exception {
        // The server clock is fixed at 23:30 today in the local zone, which makes 23:00 the last
        // start before now.
        online().clock(Clock.fixed(LocalDate.now().atTime(23, 30).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        Activity screen = channel("22\nNetwork 2\ncat-sarasari\nch-22\n");
        View last = await(START + "23:00:00");
        assertNotNull(last);
        assertNull(SylavioLibrariesTest.find(root(), START + "00:00:00"));
        // The last start's card gets the colour 0xffffb84a, and the card before it stays white.
        assertEquals(0xffffb84a, ((GradientDrawable) ((View) last.getParent()).getBackground()).getColor().getDefaultColor());
        ViewGroup before = (ViewGroup) SylavioLibrariesTest.find(root(), START + "22:00:00").getParent();
        assertEquals(0xffffffff, ((GradientDrawable) before.getBackground()).getColor().getDefaultColor());
        // Child 2 of the 22:00 card reads 60, the hour between its start and the next one.
        assertEquals("60", ((TextView) before.getChildAt(2)).getText().toString());
        assertNotNull(SylavioLibrariesTest.find(root(), "Channel of the sarasari tab: news, films and shows all day."));
        ViewGroup banner = (ViewGroup) SylavioLibrariesTest.find(root(), PLAY).getParent();
        assertTrue(loaded(banner.getChildAt(0)));
        banner.performClick();
        idle(300);
        assertTrue(host.current() instanceof player_film_serial);
        assertNotNull(SylavioLibrariesTest.find(root(), "Network 2"));
        // The banner tap writes the stream link on the server's port for the player.
        assertEquals("http://127.0.0.1:" + online().port() + "/media/live-22.mp4", new String(Files.readAllBytes(file("LinkShow.stg").toPath()), StandardCharsets.UTF_8));
        assertEquals(Arrays.asList("Network 2", "1", "22"), Files.readAllLines(file("OnvanShow.stg").toPath()));
        assertEquals("http://127.0.0.1:" + online().port() + "/img/live-22.png", show_live_tv._str_link_img);
        // Closing the player returns to the channel, whose close glyph then ends it.
        host.current().finish();
        idle(100);
        SylavioLibrariesTest.find(root(), CLOSE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void channelWithoutDescriptionOrScheduleSaysSo() throws Exception {
        online();
        channel("24\nNetwork 4\ncat-sarasari\nch-24\n");
        // Waits for the no-schedule message.
        View none = await("جدول پخشی فعلا دردسترس نمی\u200cباشد");
        assertNotNull(none);
        View noData = SylavioLibrariesTest.find(root(), "داده\u200cای دردسترس نمی\u200cباشد");
        // Each message sits right after its image in the same parent.
        for (View text : new View[]{none, noData}) {
            ViewGroup page = (ViewGroup) text.getParent();
            assertNotNull(((ImageView) page.getChildAt(page.indexOfChild(text) - 1)).getDrawable());
        }
        // Both spinners are hidden once the answers are in.
        assertEquals(0, visibleSpinners(root()));
        // a schedule that gives a start time twice keeps each later program's name with its time
        java.lang.reflect.Constructor<sylavio.retrofit.Amir_ResponseBody> body = sylavio.retrofit.Amir_ResponseBody.class.getDeclaredConstructor(String.class);
        // The response body's string constructor is not public, so it is opened by reflection.
        body.setAccessible(true);
        // Calls the schedule handler directly with two programs at 08:00 and one at 09:00.
        show_live_tv._job_epg_onnext(body.newInstance("[{\"dateTime\": \"d 08:00:00\", \"name\": \"Morning news\"}, {\"dateTime\": \"d 08:00:00\", \"name\": \"Cartoons\"},"
                + " {\"dateTime\": \"d 09:00:00\", \"name\": \"Sports\"}]"));
        idle(100);
        ViewGroup card = (ViewGroup) SylavioLibrariesTest.find(root(), START + "09:00:00").getParent();
        // Child 0 of the 09:00 card holds Sports.
        assertEquals("Sports", ((TextView) card.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedChannelRequestsSayNoInternetAndStopBothSpinners() throws Exception {
        offline();
        Activity screen = channel("22\nNetwork 2\ncat-sarasari\nch-22\n");
        // Two failed channel requests give two toasts.
        assertEquals(2, toasts(2));
        assertEquals(NO_INTERNET, toast());
        assertEquals(0, visibleSpinners(root()));
        // Back ends the screen.
        assertTrue(back(screen).isFinishing());
        idle(50);
        online();
        channel("99\nUnknown\ncat-none\nch-99\n");
        // The count is cumulative: the two earlier toasts plus one for the unknown channel.
        assertEquals(3, toasts(3));
        assertEquals(NO_INTERNET, toast());
        assertEquals(0, visibleSpinners(root()));
    }

    /** Opens the seasons page as a user does: the serial's card on the serials page; show_serial hands on to list_fasl. */
    private Activity seasons(String serial, boolean offline) throws Exception {
        online();
        host.launch(new Intent(app(), menu.class));
        idle(100);
        SylavioLibrariesTest.find(root(), "سریال").performClick();
        View card = (View) await(serial).getParent();
        // Goes offline only after the serials page has loaded, so only the requests after the tap
        // fail.
        if (offline) offline();
        card.performClick();
        idle(100);
        assertTrue(host.current() instanceof list_fasl);
        return host.current();
    }

    @Test
    public void seasonsPageShowsEpisodesByTabAndOpensTheSerialAlsoWhenHosted() throws Exception {
        Activity first = seasons("Serial 2", false);
        ViewGroup card = (ViewGroup) await("Season 3 Episode 2").getParent();
        assertNotNull(SylavioLibrariesTest.find(root(), "Serial 2"));
        ViewPager[] pager = new ViewPager[1];
        // The episode is on page 2 of three, which is the page shown.
        assertEquals(2, page(card, pager));
        assertEquals(3, pager[0].getAdapter().getCount());
        assertEquals(2, pager[0].getCurrentItem());
        assertEquals("۲ - ۱۹۷۴/۰۴/۰۹", ((TextView) card.getChildAt(2)).getText().toString());
        assertEquals(PLAY, ((TextView) card.getChildAt(3)).getText().toString());
        assertTrue(loaded(card.getChildAt(0)));
        // Tapping an episode finishes this screen and opens `list_fasl` again. The serial id 102
        // is written to the file and to the static field.
        card.performClick();
        idle(100);
        assertTrue(first.isFinishing());
        assertTrue(host.current() instanceof list_fasl);
        assertEquals("102", new String(Files.readAllBytes(file("tag_serial.stg").toPath()), StandardCharsets.UTF_8));
        assertEquals("102", show_serial._str_tag_serial);
        // Opens `list_fasl` hosted in a `com.sylavio` `AppCompatActivity` with the given theme.
        startactivity3._start(list_fasl.mostCurrent.activityBA, "list_fasl", "Theme.AppCompat.Light.NoActionBar", null);
        idle(100);
        Activity hosted = host.current();
        assertTrue(hosted instanceof AppCompatActivity);
        assertNotNull(await("Season 3 Episode 2"));
        // The activity manager's name for the hosted page must appear in the log under its tag,
        // once with `Manager_Created` and once alone.
        String name = list_fasl.mostCurrent._activitymanager.getActivityName();
        assertTrue(name.startsWith("list_fasl"));
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A")) logs.append(l.msg).append('\n');
        assertTrue(logs.toString().contains("\n" + name + " Manager_Created\n"));
        assertTrue(logs.toString().contains("\n" + name + "\n"));
        assertTrue(back(hosted).isFinishing());
    }

    @Test
    public void seasonsPageWithoutServerSaysNoInternetAndCloses() throws Exception {
        Activity screen = seasons("Serial 2", true);
        // One failed request gives one toast.
        assertEquals(1, toasts(1));
        assertEquals(NO_INTERNET, toast());
        assertEquals(0, visibleSpinners(root()));
        // The close glyph ends the screen even without data.
        SylavioLibrariesTest.find(root(), CLOSE).performClick();
        assertTrue(screen.isFinishing());
    }
}
