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
    private static final File DOWNLOAD_DB = new File("/data/data/com.garbelio.papion/databases/download.db");
    private static final int MEDIA = 3145728;
    private static final String STOP_FIRST = "لطفا ابتدا دانلود را متوقف کنید";
    private String base;

    @Before
    @After
    public void cleanDownloadDb() {
        DOWNLOAD_DB.delete();
    }

    /** A row of tb_dl as the film and serial screens write it; its id follows the earlier rows. */
    private void row(String type, String idTag, String title, String link, String completed) throws Exception {
        File db = new File(app().getFilesDir(), "papion.db");
        if (!db.exists()) try (InputStream in = app().getAssets().open("papion.db")) {
            Files.copy(in, db.toPath());
        }
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        d.execSQL("INSERT INTO tb_dl(type, id_tag, onvan, link, poster, caver, completed, file_size) VALUES (?,?,?,?,?,?,?,?)",
                new Object[]{type, idTag, title, link, base + "/img/poster-" + idTag + ".png", base + "/img/caver-" + idTag + ".png",
                        completed, completed.equals("1") ? "3.0 MB" : ""});
        d.close();
    }

    private String query(String sql) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(new File(app().getFilesDir(), "papion.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = d.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            d.close();
        }
    }

    private list_down open() {
        base = base != null ? base : "http://127.0.0.1:" + online().port();
        host.launch(new Intent(app(), list_down.class));
        idle(500);
        return (list_down) host.current();
    }

    /** The panel of row id; its children: 0 cover, 2 poster, 3 title, 4 more, 5 fill, 6 play mark, 7 sizes, 8 play, 9 percent, 10 subtitle. */
    private static ViewGroup rowOf(Activity a, String id) {
        return rowIn(a.getWindow().getDecorView(), id + ",");
    }

    private static ViewGroup rowIn(View v, String id) {
        if (!(v instanceof ViewGroup)) return null;
        if (String.valueOf(v.getTag()).startsWith(id) && ((ViewGroup) v).getChildCount() == 11) return (ViewGroup) v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ViewGroup f = rowIn(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    private static TextView part(Activity a, String id, int child) {
        return (TextView) rowOf(a, id).getChildAt(child);
    }

    private void until(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) idle(10);
        assertTrue(done.getAsBoolean());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static int percent(TextView t) {
        String s = t.getText().toString();
        return s.endsWith(" %") ? Integer.parseInt(s.substring(0, s.length() - 2)) : -1;
    }

    /** Taps the row's "more" mark and picks item 1 (info) or 2 (delete) of its menu. */
    private void menuItem(Activity g, String id, int item) {
        part(g, id, 4).performClick();
        android.widget.PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(item));
        idle(300);
    }

    @Test
    public void menuDrawerOpensTheGalleryWithItsRowsNewestFirst() throws Exception {
        base = "http://127.0.0.1:" + online().port();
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
        assertEquals(Arrays.asList("Show", "Episode 2", "\ue039"), Arrays.asList(text(show, 3), text(show, 10), text(show, 6)));
        assertEquals(Arrays.asList("Film", "", " / "), Arrays.asList(text(film, 3), text(film, 10), text(film, 7)));
        int[] a = new int[2], b = new int[2];
        show.getLocationOnScreen(a);
        film.getLocationOnScreen(b);
        assertTrue(a[1] < b[1]);
        assertEquals(4, ((android.graphics.drawable.BitmapDrawable) ((ImageView) film.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        until(() -> ((ImageView) show.getChildAt(0)).getDrawable() != null && ((ImageView) show.getChildAt(2)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((ImageView) film.getChildAt(2)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void playMarkDownloadsOneAtATimePausesResumesAndCompletes() throws Exception {
        open();
        row("1", "5", "Film", base + "/media/film5.mp4", "0");
        row("2", "7", "Show#Episode 2", base + "/media/show7.mp4", "0");
        list_down g = open();
        TextView play = part(g, "2", 6), percent = part(g, "2", 9), sizes = part(g, "2", 7);
        play.performClick();
        assertEquals("\ue036", play.getText().toString());
        until(() -> percent(percent) >= 10);
        assertTrue(sizes.getText().toString(), sizes.getText().toString().matches("\\d+\\.\\d [KM]B / 3\\.0 MB"));
        assertTrue(Arrays.stream(((GradientDrawable) part(g, "2", 5).getBackground()).getColors()).anyMatch(c -> c == 0x99fbc502));
        part(g, "1", 6).performClick();
        assertEquals("دانلود همزمان بیش از یک فایل امکان‌پذیر نیست", toast());
        play.performClick();
        String reached = sizes.getText().toString().split(" / ")[0];
        int paused = percent(percent);
        assertEquals("\ue039", play.getText().toString());
        idle(300);
        assertEquals(reached, query("SELECT file_download FROM tb_dl WHERE id=2"));
        assertEquals(paused, percent(percent));
        play.performClick();
        until(() -> percent(percent) != paused);
        assertTrue(percent(percent) > paused);
        TextView offline = part(g, "2", 8);
        until(() -> offline.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(View.GONE, View.GONE, "3.0 MB", "1"),
                Arrays.asList(play.getVisibility(), percent.getVisibility(), sizes.getText().toString(), query("SELECT completed FROM tb_dl WHERE id=2")));
        byte[] file = Files.readAllBytes(new File(app().getFilesDir(), ".Papion/.Serials/Show-id7").toPath());
        assertEquals(MEDIA, file.length);
        for (int p = 0; p < MEDIA; p++) assertEquals((byte) (p * 31 + (p >> 8)), file[p]);
    }

    @Test
    public void playButtonOpensTheOfflinePlayerOnTheFile() throws Exception {
        open();
        row("1", "5", "Film", base + "/media/film5.mp4", "1");
        File file = new File(app().getFilesDir(), ".Papion/.Films/Film-id5");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[1000]);
        list_down g = open();
        assertEquals("3.0 MB", text(rowOf(g, "1"), 7));
        part(g, "1", 8).performClick();
        idle(500);
        assertTrue(host.current() instanceof player_offline);
        assertEquals(".Papion/.Films/Film-id5", list_down._str_id_play);
        assertEquals(Arrays.asList("Film", "film", "5"), Files.readAllLines(new File(app().getFilesDir(), "OnvanShow.stg").toPath()));
    }

    @Test
    public void failedDownloadShowsItsToast() throws Exception {
        open();
        row("1", "5", "Film", base + "/nowhere/film5.mp4", "0");
        list_down g = open();
        TextView play = part(g, "1", 6);
        play.performClick();
        until(() -> play.getText().toString().equals("\ue039"));
        assertEquals("دانلود با خطا مواجه شد", toast());
    }

    private static String text(ViewGroup row, int child) {
        return ((TextView) row.getChildAt(child)).getText().toString();
    }
}
