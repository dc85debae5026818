/*
 * Robolectric tests of the splash screen's routing and side effects. A lifecycle callback
 * registered before each test records every created screen in route; start() clears that list and
 * launches main_2, with a view link if one is given. Each test then compares the whole route and
 * reads what the screens leave in the files directory: splash.stg, splash.png, intro.stg and the
 * film and serial tags. Tests that need them also check the requests and crash reports recorded by
 * the StandInServer that online() returns.
 */
package com.garbelio.papion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import papion.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppHost {
    /** The screens created, by module name (a module hosted by com.sylavio.activity goes by its own name). */
    private final ArrayList<String> route = new ArrayList<String>();

    @Before
    public void followRoute() {
        app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                // A module hosted by a shared activity carries its name in this extra, and that
                // name is recorded instead of the activity class.
                String hosted = a.getIntent().getStringExtra("standardclassname");
                route.add(hosted != null ? hosted : a.getClass().getSimpleName());
            }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }

    private Activity start(String link) {
        route.clear();
        Intent i = new Intent(app(), main_2.class);
        // ACTION_VIEW with a data URI makes main_2 receive the link as a deep link.
        if (link != null) i.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        return host.launch(i);
    }

    private static File internal(String name) {
        return new File(app().getFilesDir(), name);
    }

    private static String read(String name) throws Exception {
        // Null for an absent file lets tests compare missing and written content in one
        // assertEquals.
        return internal(name).exists() ? new String(Files.readAllBytes(internal(name).toPath()), StandardCharsets.UTF_8) : null;
    }

    private static void write(String name, String text) throws Exception {
        Files.write(internal(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void laterRunShowsSplashUntilItsTimerThenMenuWithHomeFromServer() throws Exception {
        online();
        // An existing intro.stg marks a later run, so the intro is skipped.
        write("intro.stg", "Omid");
        Activity splash = start(null);
        idle(1000);
        assertSame(splash, host.current());
        // After one second the splash is still in front, but the check has already stored hash
        // "1".
        assertEquals("1", read("splash.stg"));
        idle(2500);
        assertEquals(Arrays.asList("main_2", "menu"), route);
        assertTrue(splash.isFinishing());
        assertNotNull(SylavioLibrariesTest.find(host.current().getWindow().getDecorView(), "New films"));
    }

    @Test
    public void firstRunOpensIntroOnceThenMenu() throws Exception {
        online();
        start(null);
        idle(3500);
        assertEquals(Arrays.asList("main_2", "intro", "menu"), route);
        assertEquals("Omid", read("intro.stg"));
        start(null);
        idle(3500);
        assertEquals(Arrays.asList("main_2", "menu"), route);
    }

    @Test
    public void newSplashHashDownloadsTheSplashShownOnTheNextStart() throws Exception {
        online();
        write("intro.stg", "Omid");
        // A stored hash of "0" differs from the server's "1", so the image is downloaded and the
        // hash updated.
        write("splash.stg", "0");
        start(null);
        idle(3500);
        assertEquals(Arrays.asList("main_2", "menu"), route);
        assertEquals("1", read("splash.stg"));
        assertTrue(internal("splash.png").length() > 0);
        Activity next = start(null);
        idle(300);
        View layout = ((ViewGroup) next.findViewById(android.R.id.content)).getChildAt(0);
        // On the next start the layout background is the downloaded bitmap, which is 64 px wide.
        assertEquals(64, ((BitmapDrawable) layout.getBackground()).getBitmap().getWidth());
    }

    @Test
    public void deepLinksOpenTheirFilmOrSerial() throws Exception {
        online();
        write("intro.stg", "Omid");
        // A film link opens show_film with its id in tag_film.stg; a serial link opens
        // show_serial, then list_fasl, with tag_serial.stg. A non-numeric id falls back to the
        // menu.
        start("https://www.papion.site/films/42");
        idle(3000);
        assertEquals(Arrays.asList("main_2", "show_film"), route);
        assertEquals("42", read("tag_film.stg"));
        start("https://www.papion.site/serials/7");
        idle(3000);
        assertEquals(Arrays.asList("main_2", "show_serial", "list_fasl"), route);
        assertEquals("7", read("tag_serial.stg"));
        start("https://www.papion.site/films/new");
        idle(3000);
        assertEquals(Arrays.asList("main_2", "menu"), route);
    }

    @Test
    public void backDuringSplashDownloadDropsTheHalfFileAndItsHashAndExits() throws Exception {
        StandInServer server = online();
        CountDownLatch release = new CountDownLatch(1);
        // The server keeps image answers open until the latch is released, so the download is
        // still in progress when back is pressed.
        server.holdImages(release);
        try {
            write("intro.stg", "Omid");
            write("splash.stg", "0");
            Activity splash = start(null);
            // Waits up to 300 × 10 ms for the first bytes to land.
            for (int i = 0; i < 300 && internal("splash.png").length() == 0; i++) idle(10);
            assertTrue(internal("splash.png").length() > 0);
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idle(50);
            // Back drops the partial image and the hash, so the next start downloads again, and no
            // screen is left.
            assertFalse(internal("splash.png").exists());
            assertFalse(internal("splash.stg").exists());
            assertNull(host.current());
        } finally {
            // Releases held answers even if an assertion failed, and the final idle lets the
            // download end.
            server.holdImages(null);
            release.countDown();
        }
        idle(200);
    }

    @Test
    public void checkWithTheAppsVersionTurnsOnBetaPages() throws Exception {
        StandInServer server = online();
        write("intro.stg", "Omid");
        // Counts earlier requests so that only those made by this start are examined.
        int before = server.asked().size();
        start(null);
        idle(3500);
        // The check's answer stores "True" under VersionCodeApp, and the home list is then fetched
        // from the beta path, not the normal one.
        assertEquals("True", app_security._get_preference(null, "VersionCodeApp"));
        List<String> asked = server.asked().subList(before, server.asked().size());
        assertTrue(asked.toString(), asked.contains("/vod-server.example/AppBeta/GetListMain.php"));
        assertFalse(asked.contains("/vod-server.example/App/GetListMain.php"));
    }

    @Test
    public void uncaughtErrorIsReportedToTheServer() throws Exception {
        StandInServer server = online();
        write("intro.stg", "Omid");
        int before = server.crashReports().size();
        write("LinkShow.stg", "film-7.mp4"); // a stream that never gets ready: the player only closes with its error
        write("OnvanShow.stg", "Film One\nfilm\n7\n");
        internal("PosFilms").mkdirs();
        // A non-numeric position makes the player's saved-minutes parsing throw
        // NumberFormatException, which goes uncaught.
        write("PosFilms/film_pos7.stg", "half"); // a saved position that is not a number
        host.launch(new Intent(app(), player_film_serial.class));
        idle(3000);
        // Exactly one report arrives, with the error text, a stack naming _getsavedminutes, the
        // device model and Android level 35.
        assertEquals(before + 1, server.crashReports().size());
        Map<String, String> report = server.crashReports().get(before);
        assertTrue(report.get("error"), report.get("error").contains("NumberFormatException"));
        assertTrue(report.get("stack").contains("_getsavedminutes"));
        assertEquals(android.os.Build.MODEL, report.get("model"));
        assertEquals("35", report.get("android"));
    }
}
