/*
 * Robolectric tests for the offline gallery screen list_down and the multi-thread downloader
 * library it uses. Each test writes rows into the tb_dl table of papion.db, opens the screen, and
 * taps parts of a row found by rowOf. It then steps through main-looper messages until a condition
 * holds and checks the labels, the table columns and the files on disk. The nested Caller class
 * drives the downloader directly and records the B4A events it raises. Before and after every test
 * the download database file is removed and the base URL of the local server is set again.
 */
package com.garbelio.papion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import valvivik.amin.shahedi.AriaMultiThreadDownload;
import valvivik.amin.shahedi.AriaMultiThreadDownloadConfiguration;
import valvivik.amin.shahedi.AriaMultiThreadDownloadRequest;
import valvivik.amin.shahedi.UrlInfo;

@RunWith(RobolectricTestRunner.class)
public class OfflineGalleryTest extends AppHost {
    /**
     * Deleted before and after every test, so nothing stored in it carries over between tests.
     */
    private static final File DOWNLOAD_DB = new File("/data/data/com.garbelio.papion/databases/download.db");
    /**
     * 3 × 1048576 bytes, the full media length; the screen shows it as "3.0 MB".
     */
    private static final int MEDIA = 3145728;
    /**
     * The toast the gallery shows when delete, close or BACK is tried while a download runs.
     */
    private static final String STOP_FIRST = "لطفا ابتدا دانلود را متوقف کنید";
    /**
     * Address of the local server, used for the media, poster and cover links in the rows.
     */
    private String base;

    /**
     * Runs both before and after each test.
     */
    @Before
    @After
    public void cleanDownloadDb() {
        DOWNLOAD_DB.delete();
        base = "http://127.0.0.1:" + online().port();
    }

    /** A row of tb_dl as the film and serial screens write it; its id follows the earlier rows. */
    private void row(String type, String idTag, String title, String link, String completed) throws Exception {
        // The first row() of a test copies the bundled database from the assets. Later rows reuse
        // it, so the ids come out 1, 2 in call order.
        File db = new File(app().getFilesDir(), "papion.db");
        if (!db.exists()) try (InputStream in = app().getAssets().open("papion.db")) {
            Files.copy(in, db.toPath());
        }
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Poster and cover links are named after idTag. file_size is "3.0 MB" only for completed
        // rows and empty otherwise.
        d.execSQL("INSERT INTO tb_dl(type, id_tag, onvan, link, poster, caver, completed, file_size) VALUES (?,?,?,?,?,?,?,?)",
                new Object[]{type, idTag, title, link, base + "/img/poster-" + idTag + ".png", base + "/img/caver-" + idTag + ".png",
                        completed, completed.equals("1") ? "3.0 MB" : ""});
        d.close();
    }

    /**
     * Gives the first column of the first row, or null when no row comes back or the value is
     * NULL.
     */
    private String query(String sql) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(new File(app().getFilesDir(), "papion.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = d.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            d.close();
        }
    }

    private list_down open() {
        host.launch(new Intent(app(), list_down.class));
        idle(500);
        return (list_down) host.current();
    }

    /** The panel of row id; its children: 0 cover, 2 poster, 3 title, 4 more, 5 fill, 6 play mark, 7 sizes, 8 play, 9 percent, 10 subtitle. */
    private static ViewGroup rowOf(Object in, String id) {
        // Takes an activity or a view. A match has a tag starting with the id and a comma, and
        // exactly eleven children. The comma keeps id "1" from matching a tag "12,…", and the
        // child count tells the row panel apart from other views with similar tags.
        View v = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        if (!(v instanceof ViewGroup)) return null;
        if (String.valueOf(v.getTag()).startsWith(id + ",") && ((ViewGroup) v).getChildCount() == 11) return (ViewGroup) v;
        ViewGroup f = null;
        // Stops at the first match in depth-first order; null means no such row is on screen.
        for (int i = 0; f == null && i < ((ViewGroup) v).getChildCount(); i++) f = rowOf(((ViewGroup) v).getChildAt(i), id);
        return f;
    }

    private static TextView part(Activity a, String id, int child) {
        return (TextView) rowOf(a, id).getChildAt(child);
    }

    /**
     * Runs the main thread's messages one at a time until done: a download's progress events come
     * faster than the screen handles them, so this stops right after the one looked for.
     */
    private static void step(BooleanSupplier done) throws InterruptedException {
        // When the queue is empty it sleeps 1 ms, because download threads post their messages
        // later. After 30 seconds the loop gives up and the assertion fails.
        org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end;)
            if (main.isIdle()) Thread.sleep(1);
            else main.runOneTask();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Takes the first two words of a text such as "1.5 MB / 3.0 MB", so 1.5 MB gives 1.5 × 1048576
     * = 1572864 and "512 KB" gives 524288. Any other unit is read as bytes.
     */
    private static long bytes(TextView sizes) {
        String[] s = sizes.getText().toString().split(" ");
        return (long) (Double.parseDouble(s[0]) * (s[1].equals("MB") ? 1 << 20 : s[1].equals("KB") ? 1 << 10 : 1));
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(app().getFilesDir(), name).toPath()), "UTF-8");
    }

    private static String toast() {
        // Assumes the latest toast has a TextView as its view; it throws when no toast was shown.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static int percent(TextView t) {
        String s = t.getText().toString();
        // A text of "42 %" gives 42; any other text, such as an empty label before the first
        // progress, gives -1.
        return s.endsWith(" %") ? Integer.parseInt(s.substring(0, s.length() - 2)) : -1;
    }

    /** Taps the row's "more" mark: its menu pops up. */
    private static android.widget.PopupMenu more(Activity g, String id) {
        part(g, id, 4).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /** Picks item 1 (info) or 2 (delete); the screen it starts comes up at once. */
    private void pick(android.widget.PopupMenu menu, int item) {
        // Calls the menu's listener directly with the item id. If the choice started an activity,
        // the host launches it so it becomes current; a choice that starts nothing is followed
        // only by the idle.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        Intent started = shadowOf(app()).getNextStartedActivity();
        if (started != null) host.launch(started);
        idle(300);
    }

    @Test
    public void menuDrawerOpensTheGalleryWithItsRowsNewestFirst() throws Exception {
        row("1", "5", "Film", base + "/media/film5.mp4", "0");
        row("2", "7", "Show#Episode 2", base + "/media/show7.mp4", "0");
        File cover = new File(app().getFilesDir(), "ImgDl/caver-films-id5.png");
        cover.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cover)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        host.launch(new Intent(app(), main_2.class));
        idle(3000);
        Activity menu = host.current();
        assertTrue(menu instanceof com.garbelio.papion.menu);
        ((View) SylavioLibrariesTest.find(menu.getWindow().getDecorView(), "گالری آفلاین").getParent()).performClick();
        idle(1000);
        list_down g = (list_down) host.current();
        View root = g.getWindow().getDecorView();
        assertNotNull(SylavioLibrariesTest.find(root, "گالری آفلاین\u200c"));
        assertNotNull(SylavioLibrariesTest.find(root, "\ue5c8"));
        ViewGroup show = rowOf(g, "2"), film = rowOf(g, "1");
        // "Show#Episode 2" is split at '#' into the title (child 3) and subtitle (child 10). A
        // title without '#' gets an empty subtitle, and an unfinished row shows " / " for its
        // sizes until progress arrives.
        assertEquals(Arrays.asList("Show", "Episode 2", "\ue039"), Arrays.asList(text(show, 3), text(show, 10), text(show, 6)));
        assertEquals(Arrays.asList("Film", "", " / "), Arrays.asList(text(film, 3), text(film, 10), text(film, 7)));
        int[] a = new int[2], b = new int[2];
        show.getLocationOnScreen(a);
        film.getLocationOnScreen(b);
        // A smaller y means higher on screen, so row 2, the newer one, comes first.
        assertTrue(a[1] < b[1]);
        assertEquals(4, ((android.graphics.drawable.BitmapDrawable) ((ImageView) film.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        // The posters and the show's cover load in the background, so the test steps until all
        // three drawables are set.
        step(() -> ((ImageView) show.getChildAt(0)).getDrawable() != null && ((ImageView) show.getChildAt(2)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((ImageView) film.getChildAt(2)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void playMarkDownloadsOneAtATimePausesResumesAndCompletes() throws Exception {
        row("1", "5", "Film", base + "/media/film5.mp4", "0");
        row("2", "7", "Show#Episode 2", base + "/media/show7.mp4", "0");
        list_down g = open();
        TextView play = part(g, "2", 6), percent = part(g, "2", 9), sizes = part(g, "2", 7);
        play.performClick();
        // The play mark changes its character as soon as it is tapped, before any progress
        // arrives.
        assertEquals("\ue036", play.getText().toString());
        step(() -> percent(percent) >= 0);
        assertTrue(sizes.getText().toString(), sizes.getText().toString().matches("\\d+(\\.\\d)? [KM]?B / 3\\.0 MB"));
        // The fill background is a gradient of 100 colours, one per percent, and as many of them
        // as the percent shown use the fill colour. At 37 %, for example, 37 of the 100 entries
        // are 0x99fbc502.
        int[] fill = ((GradientDrawable) part(g, "2", 5).getBackground()).getColors();
        assertEquals(Arrays.asList(100, percent(percent)), Arrays.asList(fill.length, (int) Arrays.stream(fill).filter(c -> c == 0x99fbc502).count()));
        // Only one download may run at once, so a second row's play mark gives a toast.
        part(g, "1", 6).performClick();
        assertEquals("دانلود همزمان بیش از یک فایل امکان‌پذیر نیست", toast());
        // A second tap pauses the download; the bytes reached are kept to show later that the
        // resume goes on from there.
        play.performClick();
        long reached = bytes(sizes);
        assertEquals("\ue039", play.getText().toString());
        idle(300);
        // On pause, the downloaded part of the sizes label is stored in the file_download column.
        assertEquals(sizes.getText().toString().split(" / ")[0], query("SELECT file_download FROM tb_dl WHERE id=2"));
        // Clearing the label lets the step below wait for the first new progress text after the
        // resume.
        sizes.setText("");
        play.performClick();
        step(() -> sizes.length() > 0);
        assertTrue(bytes(sizes) > reached);
        TextView offline = part(g, "2", 8);
        // When the download completes, the play button (child 8) appears, the mark and percent are
        // hidden, the sizes show only the total and completed becomes 1.
        step(() -> offline.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(View.GONE, View.GONE, "3.0 MB", "1"),
                Arrays.asList(play.getVisibility(), percent.getVisibility(), sizes.getText().toString(), query("SELECT completed FROM tb_dl WHERE id=2")));
        // A serial is saved as .Papion/.Serials/<title>-id<idTag>. The served bytes follow p*31 +
        // (p>>8) cut to a byte; for p = 256 that is 7937, whose low byte is 1.
        byte[] file = Files.readAllBytes(new File(app().getFilesDir(), ".Papion/.Serials/Show-id7").toPath());
        assertEquals(MEDIA, file.length);
        for (int p = 0; p < MEDIA; p++) assertEquals((byte) (p * 31 + (p >> 8)), file[p]);
    }

    @Test
    public void playButtonOpensTheOfflinePlayerOnTheFileAndTheRowsAreThereOnReturn() throws Exception {
        // The file on disk is only 1000 bytes, but the sizes label shows the file_size stored in
        // the table, "3.0 MB".
        row("1", "5", "Film", base + "/media/film5.mp4", "1");
        File file = new File(app().getFilesDir(), ".Papion/.Films/Film-id5");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[1000]);
        // The count of crash reports the server has received so far, checked again after returning
        // from the player.
        int reports = online().crashReports().size();
        list_down g = open();
        assertEquals("3.0 MB", text(rowOf(g, "1"), 7));
        part(g, "1", 8).performClick();
        idle(500);
        assertTrue(host.current() instanceof player_offline);
        // The player gets a path relative to the files directory, and OnvanShow.stg holds the
        // title, the type word and the id on three lines.
        assertEquals(".Papion/.Films/Film-id5", list_down._str_id_play);
        assertEquals(Arrays.asList("Film", "film", "5"), Files.readAllLines(new File(app().getFilesDir(), "OnvanShow.stg").toPath()));
        host.current().finish();
        idle(500);
        // Finishing the player returns to the same gallery instance with its rows still on screen.
        assertEquals(g, host.current());
        assertEquals(reports, online().crashReports().size());
        assertTrue(rowOf(g, "1").isShown());
    }

    @Test
    public void failedDownloadShowsItsToast() throws Exception {
        // The path is not served, so the download fails: the mark returns to its resting character
        // and a toast follows.
        row("1", "5", "Film", base + "/nowhere/film5.mp4", "0");
        list_down g = open();
        TextView play = part(g, "1", 6);
        play.performClick();
        step(() -> play.getText().toString().equals("\ue039"));
        assertEquals("دانلود با خطا مواجه شد", toast());
    }

    @Test
    public void rowMenuOpensInfoAndDeletesAfterAskingButNotWhileDownloading() throws Exception {
        row("1", "5", "Film", base + "/media/film5.mp4", "0");
        row("2", "7", "Show#Episode 2", base + "/media/show7.mp4", "0");
        list_down g = open();
        // Info on a film row opens show_film with the id in tag_film.stg; on a serial row it opens
        // show_serial with tag_serial.stg.
        pick(more(g, "1"), 1);
        assertEquals(Arrays.asList(true, "5"), Arrays.asList(show_film.mostCurrent != null, read("tag_film.stg")));
        host.current().finish();
        idle(300);
        pick(more(g, "2"), 1);
        assertEquals(Arrays.asList(true, "7"), Arrays.asList(show_serial.mostCurrent != null, read("tag_serial.stg")));
        host.current().finish();
        idle(300);
        assertEquals(g, host.current());
        TextView play = part(g, "2", 6);
        // The menu is taken before the download starts and used while it runs.
        android.widget.PopupMenu menu = more(g, "2");
        play.performClick();
        step(() -> percent(part(g, "2", 9)) >= 0);
        // Delete during a download is refused with a toast, and no confirmation dialog is built.
        pick(menu, 2);
        assertEquals(STOP_FIRST, toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // After the pause the partly written file exists; deleting must remove it.
        play.performClick();
        idle(300);
        File file = new File(app().getFilesDir(), ".Papion/.Serials/Show-id7");
        assertTrue(file.exists());
        // Delete on a paused row asks first. Confirming removes the tb_dl row, empties tb_is_dl,
        // deletes the file and the panel, and leaves row 1 alone.
        pick(more(g, "2"), 2);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("آیا می‌خواهید حذف صورت بگیرد", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(300);
        assertEquals("با موفقیت حذف گردید", toast());
        assertEquals(Arrays.asList(null, null, "1"), Arrays.asList(query("SELECT id FROM tb_dl WHERE id=2"),
                query("SELECT id FROM tb_is_dl"), query("SELECT group_concat(id) FROM tb_dl")));
        assertFalse(file.exists());
        assertNull(rowOf(g, "2"));
        assertNotNull(rowOf(g, "1"));
    }

    @Test
    public void closeAndBackWaitForTheDownloadThenReturnToMenuAndLeavingPausesIt() throws Exception {
        row("2", "7", "Show#Episode 2", base + "/media/show7.mp4", "0");
        // A closed port makes the start-up requests fail, so the menu opens on its offline screen
        // with the gallery button.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("papion.server", "127.0.0.1:" + s.getLocalPort());
        }
        host.launch(new Intent(app(), main_2.class));
        idle(1000);
        // Clicks the offline screen's gallery label itself rather than a drawer row.
        SylavioLibrariesTest.find(host.current().getWindow().getDecorView(), "گالری آفلاین").performClick();
        idle(500);
        list_down g = (list_down) host.current();
        online();
        TextView play = part(g, "1", 6), sizes = part(g, "1", 7);
        play.performClick();
        step(() -> percent(part(g, "1", 9)) >= 0);
        // Both the title bar's back mark and the BACK key are refused during a download with the
        // same toast, and the key event still counts as handled.
        SylavioLibrariesTest.find(g.getWindow().getDecorView(), "\ue5c8").performClick();
        assertEquals(STOP_FIRST, toast());
        // Cleared so that the step below waits for a new toast.
        ShadowToast.reset();
        assertTrue(g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        step(() -> ShadowToast.getLatestToast() != null);
        assertEquals(STOP_FIRST, toast());
        assertFalse(g.isFinishing());
        // The starter service's onTaskRemoved pauses the running download: the mark returns,
        // IsRunning turns false and the bytes reached are stored.
        host.service(starter.class.getName()).onTaskRemoved(null);
        assertEquals(Arrays.asList("\ue039", false), Arrays.asList(play.getText().toString(), g._downloader.IsRunning("1")));
        assertEquals(sizes.getText().toString().split(" / ")[0], query("SELECT file_download FROM tb_dl WHERE id=1"));
        idle(300);
        // Choosing info while the download runs pauses it before the info screen comes up.
        android.widget.PopupMenu menu = more(g, "1");
        play.performClick();
        assertTrue(g._downloader.IsRunning("1"));
        pick(menu, 1);
        assertEquals(Arrays.asList("\ue039", false), Arrays.asList(play.getText().toString(), g._downloader.IsRunning("1")));
        host.current().finish();
        idle(300);
        // With nothing downloading, BACK finishes the gallery and returns to the menu, and
        // main_2._check_load is then false.
        g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(300);
        assertTrue(g.isFinishing());
        assertTrue(host.current() instanceof menu);
        assertFalse(main_2._check_load);
    }

    /** A B4A class that calls the downloader and receives its events. */
    public static class Caller extends B4AClass.ImplB4AClass {
        final AriaMultiThreadDownload d = new AriaMultiThreadDownload();
        final ArrayList<String> events = new ArrayList<String>();
        final ArrayList<UrlInfo> infos = new ArrayList<UrlInfo>();
        /**
         * When true, the first progress event pauses every download.
         */
        boolean pauseAll = true;

        Caller() {
            BA parent = new BA(app(), null, null, "", "com.garbelio.papion.test");
            parent.setActivityPaused(false);
            ba = new BA(parent, this, null, "com.garbelio.papion.caller");
            ba.loadHtSubs(getClass());
            d.Initialize(ba, new AriaMultiThreadDownloadConfiguration());
        }

        /**
         * The tag names both the file in dir and the download, so IsRunning, Cancel and Sender all
         * use it.
         */
        void download(String tag, File dir, String url) {
            AriaMultiThreadDownloadRequest r = new AriaMultiThreadDownloadRequest().SetFolder(dir.getPath()).SetName(tag).SetUrl(url);
            r.Build();
            d.Download(r, tag);
        }

        public void _ariamultithreaddownload_getinfo(UrlInfo info) {
            infos.add(info);
        }

        public void _ariamultithreaddownload_onprogress(long done, long total, int percent, long speed) {
            // Only the first progress event is acted on: it may pause all downloads and records
            // the tag of the download that reported first, from Sender.
            if (pauseAll && events.isEmpty()) d.PauseAll();
            if (events.isEmpty()) events.add("progress " + anywheresoftware.b4a.keywords.Common.Sender(ba));
        }

        public void _ariamultithreaddownload_ondownloadpaused() {
            events.add("paused " + anywheresoftware.b4a.keywords.Common.Sender(ba));
        }

        public void _ariamultithreaddownload_ondownloadcanceled() {
            events.add("canceled " + anywheresoftware.b4a.keywords.Common.Sender(ba));
        }
    }

    @Test
    public void downloaderGivesUrlInfoPausesAndCancelsAllOrOneAndReportsItsDownloads() throws Exception {
        Caller c = new Caller();
        // One valid and one invalid address. The answers may come in either order, so the test
        // takes the one with HasInfo and checks that exactly one has it.
        c.d.GetUrlInfo(base + "/media/info.mp4");
        c.d.GetUrlInfo("not a link");
        step(() -> c.infos.size() == 2);
        UrlInfo info = c.infos.get(0).HasInfo ? c.infos.get(0) : c.infos.get(1);
        assertEquals(Arrays.asList(base + "/media/info.mp4", "info.mp4", "video/mp4", (long) MEDIA),
                Arrays.asList(info.Url, info.Name, info.MimeType, info.Length));
        assertTrue(c.infos.get(0).HasInfo != c.infos.get(1).HasInfo);
        File dir = new File(app().getFilesDir(), "dl");
        c.download("a", dir, base + "/media/a.mp4");
        c.download("b", dir, base + "/media/b.mp4");
        // Both downloads count as running as soon as Download returns, before any event.
        assertTrue(c.d.IsRunning("a") && c.d.IsRunning("b"));
        // The first progress event pauses all, so both downloads must report a pause.
        step(() -> c.events.contains("paused a") && c.events.contains("paused b"));
        assertFalse(c.d.IsRunning("a") || c.d.IsRunning("b"));
        String first = c.events.get(0).substring("progress ".length());
        valvivik.amin.shahedi.AriaMultiThreadDownloadInfo i = c.d.GetDownloadInfo(first);
        assertEquals(Arrays.asList(first, dir.getPath(), base + "/media/" + first + ".mp4", (long) MEDIA, true),
                Arrays.asList(i.getName(), i.getDir(), i.getUri(), i.getLength(), i.isAcceptRanges()));
        // Progress is finished × 100 / MEDIA in whole numbers; 524288 bytes gives 52428800 /
        // 3145728 = 16.
        assertTrue(i.getFinished() > 0 && i.getFinished() < MEDIA && i.getProgress() == i.getFinished() * 100 / MEDIA);
        // Second round: no automatic pause. Cancel stops only the named download, CancelAll stops
        // the rest, and neither leaves a file in dir.
        c.pauseAll = false;
        c.events.clear();
        c.download("a", dir, base + "/media/a.mp4");
        c.download("b", dir, base + "/media/b.mp4");
        c.d.Cancel("a");
        step(() -> c.events.contains("canceled a"));
        assertEquals(Arrays.asList(false, true), Arrays.asList(c.d.IsRunning("a"), c.d.IsRunning("b")));
        c.d.CancelAll();
        step(() -> c.events.contains("canceled b"));
        assertFalse(c.d.IsRunning("b") || new File(dir, "a").exists() || new File(dir, "b").exists());
    }

    private static String text(ViewGroup row, int child) {
        // Text of the row panel's child at this index.
        return ((TextView) row.getChildAt(child)).getText().toString();
    }
}
