/*
 * Robolectric tests that run each scenario on both film players in turn: the online one and the
 * offline one. A scenario covers opening full screen with a wake lock, pausing while another
 * screen is in front, the resume dialog for a saved position, tap and lock controls, drags that
 * set volume and brightness, closing with the position saved, and closing on a source error. The
 * helpers write the files a player reads under the app's files directory: a title file, a link or
 * a downloaded file, and a saved position in milliseconds. They then launch through the inherited
 * host and judge the result from the view tree, the wake lock, toasts and the ExoPlayer wrapper's
 * position.
 */
package com.garbelio.papion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest extends AppHost {
    /**
     * The online player comes first, so PLAYERS[0] is the one used alone where a test needs its
     * own HTTP server.
     */
    private static final Class<?>[] PLAYERS = {player_film_serial.class, player_offline.class};
    /**
     * Glyph strings that view() and shown() match as view text to find the close button and the
     * lock and unlock marks.
     */
    private static final String CLOSE = "\ue5c8", LOCK = "\ue899", UNLOCK = "\ue898";
    /**
     * Label prefixes for find(), which matches them with startsWith because each label continues
     * with a percentage.
     */
    private static final String VOLUME = "\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : ", BRIGHTNESS = "\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : ";
    /**
     * The activity from the latest open(); view(), touch() and shown() all search its decor view.
     */
    private Activity player;

    private static File file(String name) {
        return new File(app().getFilesDir(), name);
    }

    private static void write(String name, String text) throws Exception {
        // mkdirs is needed for nested names such as the position file under PosFilms; Files.write
        // replaces any earlier content.
        file(name).getParentFile().mkdirs();
        Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String pos(Class<?> c) {
        // Each player keeps positions in its own folder, and the 7 matches the film id written to
        // OnvanShow.stg by open().
        return (c == player_offline.class ? "PosOfflineFilms" : "PosFilms") + "/film_pos7.stg";
    }

    /**
     * Opens a player as its caller does, on film 7 with the saved position given (or none): the online one
     * as the film screen would (the stream's link in LinkShow.stg), the offline one as the gallery's play
     * button (a downloaded file of 20 MB, 160 s at the stand-in's rate, in list_down._str_id_play).
     * With no link the file is not there.
     */
    private void open(Class<?> c, String link, String saved) throws Exception {
        // The title line is what shown("Film One") looks for, and the third line holds the id 7
        // used in film_pos7.stg.
        write("OnvanShow.stg", "Film One\nfilm\n7\n");
        // Both folders exist even when nothing is saved, so a player can write its position on
        // close.
        file("PosFilms").mkdirs();
        file("PosOfflineFilms").mkdirs();
        if (saved != null) write(pos(c), saved);
        if (c == player_film_serial.class) {
            write("LinkShow.stg", link);
        } else {
            list_down._str_id_play = ".Papion/.Films/Film One-id7";
            file(list_down._str_id_play).getParentFile().mkdirs();
            // A null link leaves the offline file absent, which the error test relies on;
            // setLength makes a 20,000,000-byte file without writing any content.
            if (link != null) try (RandomAccessFile f = new RandomAccessFile(file(list_down._str_id_play), "rw")) {
                f.setLength(20000000);
            }
        }
        player = host.launch(new Intent(app(), c));
        // Lets the launch and the player's first steps run before the caller asserts anything.
        idle(300);
    }

    private static String media() {
        // Served by the in-process server that online() starts; film-7 matches the id in
        // OnvanShow.stg.
        return "http://127.0.0.1:" + online().port() + "/media/film-7.mp4";
    }

    private static boolean ring(Class<?> c) {
        // Reads the loading ring of the latest created instance, which must be the player just
        // opened.
        return (c == player_offline.class ? player_offline.mostCurrent._lvcircularring1 : player_film_serial.mostCurrent._lvcircularring1).getVisible();
    }

    private View view(String text) {
        return SylavioLibrariesTest.find(player.getWindow().getDecorView(), text);
    }

    private static SimpleExoPlayerWrapper exo(Class<?> c) {
        // The wrapper is held in a static field, so it reflects only the most recently opened
        // instance of each class.
        return c == player_offline.class ? player_offline._player : player_film_serial._player;
    }

    /** A finger on the player view: down at the first point, moving in 20 px steps through the rest, then up unless held. */
    private void touch(float x, boolean held, float... ys) {
        // Each move goes 20 px toward the next point, with event times 10 ms apart. For 400 then
        // 100, moves are sent at 400, 380, ... 120, and y ends at 100 for the up event. Each
        // distance must be a multiple of 20, or y never equals the target and the loop does not
        // end. A single point gives a tap: down, then up at once.
        View v = find(player.getWindow().getDecorView(), SimpleExoPlayerView.class, null);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        float y = ys[0];
        for (int i = 1; i < ys.length; i++)
            for (; y != ys[i]; y += Math.signum(ys[i] - y) * 20)
                v.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        // A held finger lets the caller check the drag label while the gesture is still in
        // progress.
        if (!held) lift(x, y);
    }

    private void lift(float x, float y) {
        long t = SystemClock.uptimeMillis();
        find(player.getWindow().getDecorView(), SimpleExoPlayerView.class, null).dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first view of the type, and whose text starts with the prefix when one is given. */
    private static View find(View v, Class<?> type, String prefix) {
        // The cast means a prefix may only be given for TextView types; the search is depth-first
        // in child order.
        if (type.isInstance(v) && (prefix == null || ((TextView) v).getText().toString().startsWith(prefix))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type, prefix);
                if (f != null) return f;
            }
        return null;
    }

    private boolean shown(String text) {
        // The short idle lets pending hide or show steps run first. The text must be present in
        // the tree, because v is used without a null check.
        idle(10);
        View v = view(text);
        // isShown checks visibility up the parent chain, and getGlobalVisibleRect is false when
        // nothing of the view is on screen, so both must hold.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void playersOpenFullScreenKeepTheScreenOnAndPlay() throws Exception {
        for (Class<?> c : PLAYERS) {
            open(c, media(), "45000");
            assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
            assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
            assertTrue(c.getSimpleName(), shown("Film One"));
            assertTrue(shown(CLOSE) && shown(LOCK) && !shown(UNLOCK));
            assertNotNull(find(player.getWindow().getDecorView(), ImageView.class, null));
            View video = find(player.getWindow().getDecorView(), SimpleExoPlayerView.class, null);
            // The video view must fill the whole decor height.
            assertEquals(player.getWindow().getDecorView().getHeight(), video.getHeight());
            assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null && !ring(c));
            long at = exo(c).getPosition();
            idle(2000);
            // Two seconds of idle must advance the position by at least 2000 ms, which shows
            // playback is running and not just prepared.
            assertTrue(exo(c).getPosition() >= at + 2000);
        }
    }

    @Test
    public void leavingAPlayerPausesItAndLetsTheScreenOffTillItIsBack() throws Exception {
        for (Class<?> c : PLAYERS) {
            open(c, media(), null);
            // Putting the about screen in front must release the wake lock and freeze the
            // position; finishing it brings the player back and takes the lock again.
            host.launch(new Intent(app(), about.class));
            assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
            long at = exo(c).getPosition();
            idle(1000);
            assertEquals(at, exo(c).getPosition());
            host.current().finish();
            idle(100);
            assertTrue(host.current() == player && ShadowPowerManager.getLatestWakeLock().isHeld());
        }
        System.clearProperty("papion.server"); // the stream comes from a server that answers only once the player is left
        // Port 0 picks a free port; the timeout makes accept give up after 10 s instead of
        // blocking the test.
        try (ServerSocket slow = new ServerSocket(0)) {
            slow.setSoTimeout(10000);
            open(PLAYERS[0], "http://127.0.0.1:" + slow.getLocalPort() + "/media/film-7.mp4", null);
            host.launch(new Intent(app(), about.class));
            // The answer is sent only after the about screen is in front. A position of 0 after a
            // second of idle shows the player stayed paused once the stream became ready.
            try (Socket s = slow.accept()) {
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 20000000\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            }
            idle(1000);
            assertEquals(0, exo(PLAYERS[0]).getPosition());
        }
    }

    @Test
    public void savedMinuteOffersToResumeRestartOrGoBack() throws Exception {
        for (Class<?> c : PLAYERS) {
            String[] buttons = {"\u0627\u0632 \u062f\u0642\u06cc\u0642\u0647 1", "\u0627\u0632 \u0627\u0628\u062a\u062f\u0627", "\u0628\u0627\u0632\u06af\u0634\u062a"};
            int[] which = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
            // Each round reopens the player with 90000 ms saved and presses one button: positive,
            // then negative, then neutral.
            for (int b = 0; b < 3; b++) {
                open(c, media(), "90000");
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(buttons[b], d.getButton(which[b]).getText().toString());
                // While the dialog is open, playback stays at 0.
                assertEquals(0, exo(c).getPosition());
                d.getButton(which[b]).performClick();
                idle(1000);
                // After the positive button, the offline player must pass 91000 (90000 saved plus
                // one second); the online one need only reach 25000.
                if (b == 0) assertTrue(exo(c).getPosition() >= (c == player_offline.class ? 91000 : 25000));
                // The negative button plays from 0, so after one second the position is 1000
                // within 50 ms.
                if (b == 1) assertEquals(1000, exo(c).getPosition(), 50);
                // Only the neutral button finishes the player.
                assertEquals(b == 2, player.isFinishing());
                // No choice rewrites the saved file; it still holds 90000.
                assertEquals("90000", new String(Files.readAllBytes(file(pos(c)).toPath())));
            }
        }
    }

    @Test
    public void tapTogglesTheControlsWhichHideAfterFiveSecondsAndLockLeavesOnlyTheUnlockMark() throws Exception {
        for (Class<?> c : PLAYERS) {
            open(c, media(), null);
            // Controls are showing after open, so the first tap hides them and the second brings
            // them back.
            touch(100, false, 200);
            assertFalse(shown("Film One") || shown(LOCK));
            touch(100, false, 200);
            assertTrue(shown("Film One") && shown(LOCK));
            // 5100 ms is just past the five-second auto-hide.
            idle(5100);
            assertFalse(shown("Film One") || shown(LOCK));
            touch(100, false, 200);
            // The tap first makes the lock button visible so it can be clicked; locking then
            // leaves only the unlock mark.
            view(LOCK).performClick();
            assertFalse(shown("Film One") || shown(LOCK));
            assertTrue(shown(UNLOCK));
            idle(5100);
            assertFalse(shown(UNLOCK));
            AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
            int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            // While locked, a right-side drag must not change the volume; it only brings back the
            // unlock mark without the title.
            touch(300, false, 400, 100);
            assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertTrue(shown(UNLOCK) && !shown("Film One"));
            // Back is ignored while locked.
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idle(100);
            assertFalse(player.isFinishing());
            view(UNLOCK).performClick();
            assertTrue(shown("Film One") && shown(LOCK) && !shown(UNLOCK));
        }
    }

    @Test
    public void verticalDragsSetTheVolumeOnTheRightAndTheBrightnessOnTheLeft() throws Exception {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        for (Class<?> c : PLAYERS) {
            // Volume 7 and system brightness 120 are reset before each player, so each drag starts
            // from the same values.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
            Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
            open(c, media(), null);
            // x=300 is the right side, and dragging up from 400 to 100 must raise the volume; the
            // label is shown only while the finger is down.
            touch(300, true, 400, 100);
            TextView label = (TextView) find(player.getWindow().getDecorView(), TextView.class, VOLUME);
            assertTrue(label.isShown());
            lift(300, 100);
            int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            assertTrue(volume > 7);
            // The label gives volume as a share of 15, rounded; for example a volume of 10 gives
            // 66.67, shown as 67 %.
            assertEquals(VOLUME + Math.round(volume * 100 / 15.0) + " %", label.getText().toString());
            assertFalse(label.isShown());
            // x=20 is the left side, and dragging down must set the window brightness below the
            // starting 120 out of 250.
            touch(20, true, 100, 400);
            label = (TextView) find(player.getWindow().getDecorView(), TextView.class, BRIGHTNESS);
            assertTrue(label.isShown());
            lift(20, 400);
            float brightness = player.getWindow().getAttributes().screenBrightness;
            assertTrue(brightness < 120 / 250f);
            // Window brightness is a fraction; for example 0.3 is shown as 30 %.
            assertEquals(BRIGHTNESS + Math.round(brightness * 100) + " %", label.getText().toString());
        }
    }

    @Test
    public void closeAndBackReleaseTheScreenAndSaveThePositionReached() throws Exception {
        for (Class<?> c : PLAYERS) {
            for (String how : new String[]{"close", "back"}) {
                open(c, media(), "2000");
                // Starting from 2000 ms and playing for three seconds puts the position at 3000 or
                // more.
                idle(3000);
                long reached = exo(c).getPosition();
                assertTrue(reached >= 3000);
                if (how.equals("close")) view(CLOSE).performClick();
                else player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                idle(100);
                // Both ways must finish and destroy the activity, release the wake lock and save
                // the exact position as a decimal string.
                assertTrue(how, player.isFinishing() && player.isDestroyed());
                assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
                assertEquals(String.valueOf(reached), new String(Files.readAllBytes(file(pos(c)).toPath())));
            }
        }
    }

    @Test
    public void sourceThatCannotPlayClosesThePlayerWithTheErrorToast() throws Exception {
        String[] toasts = {"\u062e\u0637\u0627 \u062f\u0631 \u067e\u062e\u0634\u060c \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f", "\u0628\u0646\u0638\u0631 \u0627\u06cc\u0646 \u0641\u06cc\u0644\u0645 \u062d\u0630\u0641 \u0634\u062f\u0647 \u0627\u0633\u062a"};
        // Nothing accepts on this socket, so the stream never starts. While the socket is open,
        // the loading ring shows and the player stays open.
        try (ServerSocket stalled = new ServerSocket(0)) {
            open(PLAYERS[0], "http://127.0.0.1:" + stalled.getLocalPort() + "/media/film-7.mp4", null);
            assertTrue(ring(PLAYERS[0]) && !player.isFinishing());
        }
        // Round 0 keeps the online player from above; once the socket is closed, its source fails
        // with the first toast. Round 1 opens the offline player with no file, which gives the
        // second toast.
        for (int i = 0; i < 2; i++) {
            if (i == 1) open(PLAYERS[1], null, null);
            idle(300);
            assertTrue(player.isFinishing());
            assertEquals(toasts[i], ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        }
    }
}
