/*
 * Stand-in for the Basic4Android runtime's phone library (anywheresoftware.b4a.phone.Phone): device info,
 * stream volume (AudioManager), system settings, the activity window's brightness, wake locks and the
 * browser intent, on Android's own classes.
 */
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static final int VOLUME_MUSIC = AudioManager.STREAM_MUSIC;

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int GetVolume(int channel) {
        return audio().getStreamVolume(channel);
    }

    public static void SetVolume(int channel, int volume, boolean showUI) {
        audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    /**
     * A value of Settings.System (null when it is not set). A device always has screen_brightness, set to
     * Android's default on first boot, so that default stands in when it is absent.
     */
    public static String GetSettings(String setting) {
        String v = Settings.System.getString(BA.applicationContext.getContentResolver(), setting);
        if (v != null || !Settings.System.SCREEN_BRIGHTNESS.equals(setting)) return v;
        Resources r = Resources.getSystem();
        return String.valueOf(r.getInteger(r.getIdentifier("config_screenBrightnessSettingDefault", "integer", "android")));
    }

    /** The brightness (0 to 1) of the current activity's window. */
    public static void SetScreenBrightness(BA ba, float value) {
        Activity a = ba.activity;
        // Outside an activity, this stub falls back to the process's activity. B4A's own method
        // cannot be called from a service module.
        if (a == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            a = ba.sharedProcessBA.activityBA.get().activity;
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.screenBrightness = value;
        a.getWindow().setAttributes(lp);
    }

    /** Keeps the screen (and the device) awake until ReleaseKeepAlive. */
    public static class PhoneWakeState {
        private static PowerManager.WakeLock wakeLock;

        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
            int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
            wakeLock = pm.newWakeLock(level, "B4A:KeepAlive");
            wakeLock.acquire();
        }

        public static void ReleaseKeepAlive() {
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
            wakeLock = null;
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
    }
}
