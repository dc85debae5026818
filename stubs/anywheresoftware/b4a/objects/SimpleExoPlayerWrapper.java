/*
 * Stand-in for the B4A ExoPlayer wrapper (anywheresoftware.b4a.objects.SimpleExoPlayerWrapper). No media
 * is decoded: Prepare checks the source off the main thread (a file must exist; a URL, routed through
 * sylavio.retrofit.Retrofit.route, must answer a HEAD or GET with 2xx) and raises <event>_ready or
 * <event>_error(message). While playing, the position follows SystemClock.uptimeMillis; the length is
 * taken from the size in bytes at an assumed 1 Mbit/s (unknown for a URL without Content-Length, which
 * then never ends), and reaching it raises <event>_complete.
 */
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;
import sylavio.retrofit.Retrofit;

public class SimpleExoPlayerWrapper {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private BA ba;
    private String eventName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int generation;
    private boolean ready, playWhenReady, running;
    private long base, since, duration = -1;
    private final Runnable end = new Runnable() {
        public void run() {
            base = duration;
            running = false;
            ba.raiseEvent2(SimpleExoPlayerWrapper.this, false, eventName + "_complete", false);
        }
    };

    /** A media source: a link or a file. */
    static final class Source {
        final String uri;
        final File file;

        Source(String uri, File file) {
            this.uri = uri;
            this.file = file;
        }
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public Object CreateUriSource(String uri) {
        if (uri.startsWith("file://")) return new Source(null, new File(uri.substring(7)));
        return uri.matches("(?i)^https?://.*") ? new Source(uri, null) : new Source(null, new File(uri));
    }

    public Object CreateFileSource(String dir, String file) {
        return new Source(null, new File(dir, file));
    }

    public void Prepare(Object source) {
        final Source s = (Source) source;
        final int gen = ++generation;
        stopClock();
        ready = false;
        base = 0;
        duration = -1;
        executor.execute(new Runnable() {
            public void run() {
                String error = null;
                long bytes = -1;
                try {
                    if (s.file != null) {
                        if (!s.file.isFile()) error = "File not found: " + s.file;
                        else bytes = s.file.length();
                    } else {
                        HttpURLConnection c = (HttpURLConnection) new URL(Retrofit.route(s.uri)).openConnection();
                        c.setConnectTimeout(30000);
                        c.setReadTimeout(30000);
                        c.setRequestMethod("HEAD");
                        int code = c.getResponseCode();
                        if (code == HttpURLConnection.HTTP_BAD_METHOD) {
                            c.disconnect();
                            c = (HttpURLConnection) new URL(Retrofit.route(s.uri)).openConnection();
                            code = c.getResponseCode();
                        }
                        if (code / 100 != 2) error = "HTTP " + code + " " + c.getResponseMessage();
                        else bytes = c.getContentLengthLong();
                        c.disconnect();
                    }
                } catch (Exception e) {
                    error = String.valueOf(e);
                }
                final String message = error;
                // The length in milliseconds is the bit count over 1000, so a 1,000,000 byte
                // source lasts 8,000 ms in this stub, whereas ExoPlayer takes the duration from
                // the media itself.
                final long length = bytes > 0 ? bytes * 8 / 1000 : -1;
                handler.post(new Runnable() {
                    public void run() {
                        if (gen != generation) return;
                        if (message != null) {
                            ba.raiseEvent2(SimpleExoPlayerWrapper.this, false, eventName + "_error", false, message);
                            return;
                        }
                        duration = length;
                        ready = true;
                        update();
                        ba.raiseEvent2(SimpleExoPlayerWrapper.this, false, eventName + "_ready", false);
                    }
                });
            }
        });
    }

    public void Play() {
        playWhenReady = true;
        update();
    }

    public void Pause() {
        playWhenReady = false;
        update();
    }

    public void Release() {
        generation++;
        playWhenReady = false;
        ready = false;
        update();
    }

    public long getPosition() {
        if (!running) return base;
        long p = base + SystemClock.uptimeMillis() - since;
        return duration >= 0 ? Math.min(p, duration) : p;
    }

    public void setPosition(long position) {
        stopClock();
        base = Math.max(0, duration >= 0 ? Math.min(position, duration) : position);
        update();
    }

    /** Starts or stops the clock to match the state: it runs while ready, playing and not at the end. */
    private void update() {
        boolean should = ready && playWhenReady && (duration < 0 || base < duration);
        if (should == running) return;
        if (should) {
            since = SystemClock.uptimeMillis();
            running = true;
            if (duration >= 0) handler.postAtTime(end, since + duration - base);
        } else {
            stopClock();
        }
    }

    private void stopClock() {
        if (!running) return;
        base = getPosition();
        running = false;
        handler.removeCallbacks(end);
    }
}
