/*
 * Stand-in for Aspsine's MultiThreadDownload manager (com.aspsine.multithreaddownload.DownloadManager):
 * asks for a file's length, fetches it over threadNum ranged connections when the server accepts ranges
 * (over one otherwise), reports each step through the CallBack on the main thread, pauses and resumes
 * from where each range stopped, cancels and deletes. The ranges are kept in download.db, table
 * ThreadInfo (id, tag, uri, start, end, finished), under /data/data/<package>/databases/, from the
 * start of a download until it completes. URLs go through sylavio.retrofit.Retrofit.route.
 */
package com.aspsine.multithreaddownload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import sylavio.retrofit.Retrofit;

public class DownloadManager {
    private static DownloadManager instance;

    private static final int RUNNING = 0, PAUSED = 1, CANCELED = 2, ENDED = 3;

    private final HashMap<String, Task> tasks = new HashMap<String, Task>();
    private final HashMap<String, DownloadInfo> infos = new HashMap<String, DownloadInfo>();
    private final ExecutorService coordinators = Executors.newCachedThreadPool();
    private ExecutorService pool;
    private DownloadConfiguration config;
    private File dbFile;
    private SQLiteDatabase db;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public synchronized void init(Context context, DownloadConfiguration config) {
        this.config = config;
        if (pool == null) pool = Executors.newFixedThreadPool(Math.max(1, config.getMaxThreadNum()));
        File dir = new File("/data/data/" + context.getPackageName() + "/databases");
        dir.mkdirs();
        dbFile = new File(dir, "download.db");
        db();
    }

    public void download(DownloadRequest request, String tag, CallBack callBack) {
        Task t = task(tag);
        // The library throws IllegalStateException when a stopped task with the same tag is still
        // present. Here the call waits up to five seconds for that task to end, and starts nothing
        // if it is still there.
        if (t != null && t.state != RUNNING) {
            // a pause or cancel is still stopping the threads: start again once they have saved their ranges
            try {
                t.ended.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            if (tasks.containsKey(tag)) return;
            t = new Task(request, tag, callBack);
            tasks.put(tag, t);
            infos.put(tag, t.info);
        }
        post(new Runnable() { public void run() { callBack.onStarted(); } });
        coordinators.execute(t);
    }

    public void pause(String tag) {
        Task t = task(tag);
        if (t != null) t.stop(PAUSED);
    }

    public void cancel(String tag) {
        Task t = task(tag);
        if (t != null) t.stop(CANCELED);
        else removeFiles(tag);
    }

    public void delete(String tag) {
        cancel(tag);
        synchronized (this) { infos.remove(tag); }
    }

    public void pauseAll() {
        for (Task t : running()) t.stop(PAUSED);
    }

    public void cancelAll() {
        for (Task t : running()) t.stop(CANCELED);
    }

    public synchronized DownloadInfo getDownloadInfo(String tag) {
        return infos.get(tag);
    }

    public synchronized boolean isRunning(String tag) {
        Task t = tasks.get(tag);
        return t != null && t.state == RUNNING;
    }

    private synchronized Task task(String tag) {
        return tasks.get(tag);
    }

    private synchronized ArrayList<Task> running() {
        return new ArrayList<Task>(tasks.values());
    }

    private synchronized void removeFiles(String tag) {
        db().delete("ThreadInfo", "tag=?", new String[]{tag});
        DownloadInfo info = infos.get(tag);
        if (info != null) new File(info.getDir(), info.getName()).delete();
    }

    // ---- records ----
    private synchronized SQLiteDatabase db() {
        if (db == null || !db.isOpen() || !dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS ThreadInfo (id INTEGER, tag TEXT, uri TEXT, start INTEGER, \"end\" INTEGER, finished INTEGER)");
        }
        return db;
    }

    private synchronized ArrayList<Range> loadRanges(String tag, String uri) {
        ArrayList<Range> list = new ArrayList<Range>();
        Cursor c = db().rawQuery("SELECT id, start, \"end\", finished FROM ThreadInfo WHERE tag=? AND uri=? ORDER BY id", new String[]{tag, uri});
        while (c.moveToNext()) list.add(new Range(c.getInt(0), c.getLong(1), c.getLong(2), c.getLong(3)));
        c.close();
        return list;
    }

    private synchronized void insertRanges(String tag, String uri, ArrayList<Range> ranges) {
        SQLiteDatabase d = db();
        d.delete("ThreadInfo", "tag=?", new String[]{tag});
        for (Range r : ranges) {
            ContentValues v = new ContentValues();
            v.put("id", r.id); v.put("tag", tag); v.put("uri", uri);
            v.put("start", r.start); v.put("\"end\"", r.end); v.put("finished", r.finished);
            d.insert("ThreadInfo", null, v);
        }
    }

    private synchronized void saveRanges(String tag, ArrayList<Range> ranges) {
        for (Range r : ranges) {
            ContentValues v = new ContentValues();
            v.put("finished", r.finished);
            db().update("ThreadInfo", v, "tag=? AND id=?", new String[]{tag, String.valueOf(r.id)});
        }
    }

    private synchronized void deleteRanges(String tag) {
        db().delete("ThreadInfo", "tag=?", new String[]{tag});
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static HttpURLConnection open(String uri) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Retrofit.route(uri)).openConnection();
        c.setConnectTimeout(30000);
        c.setReadTimeout(30000);
        return c;
    }

    /** One part of the file, bytes start..end (end -1: up to the end of an answer of unknown length). */
    private static final class Range {
        final int id;
        final long start, end;
        volatile long finished;

        Range(int id, long start, long end, long finished) {
            this.id = id; this.start = start; this.end = end; this.finished = finished;
        }

        boolean done() {
            return end >= 0 && start + finished > end;
        }
    }

    private final class Task implements Runnable {
        final DownloadRequest request;
        final String tag;
        final CallBack cb;
        final DownloadInfo info;
        final File file;
        final AtomicLong total = new AtomicLong();
        final ArrayList<HttpURLConnection> connections = new ArrayList<HttpURLConnection>();
        ArrayList<Range> ranges = new ArrayList<Range>();
        volatile int state = RUNNING;
        volatile Exception error;
        final CountDownLatch ended = new CountDownLatch(1);
        long lastPost;
        int lastPercent = -1;

        Task(DownloadRequest request, String tag, CallBack cb) {
            this.request = request;
            this.tag = tag;
            this.cb = cb;
            this.info = new DownloadInfo(request.getName().toString(), request.getFolder(), request.getUri());
            this.file = new File(request.getFolder(), request.getName().toString());
        }

        /** Asks the threads to stop; the callback comes when they have. */
        void stop(int newState) {
            synchronized (this) {
                if (state != RUNNING) return;
                state = newState;
            }
            disconnectAll();
        }

        void disconnectAll() {
            synchronized (connections) {
                for (HttpURLConnection c : connections) c.disconnect();
            }
        }

        public void run() {
            post(new Runnable() { public void run() { cb.onConnecting(); } });
            try {
                connect();
            } catch (Exception e) {
                end(e);
                return;
            }
            final long length = info.length;
            final boolean acceptRanges = info.acceptRanges;
            post(new Runnable() { public void run() { cb.onConnected(length, acceptRanges); } });
            if (state == RUNNING) {
                try {
                    prepareRanges();
                } catch (Exception e) {
                    end(e);
                    return;
                }
                ArrayList<Future<?>> futures = new ArrayList<Future<?>>();
                for (final Range r : ranges) {
                    futures.add(pool.submit(new Runnable() {
                        public void run() {
                            try {
                                fetch(r);
                            } catch (Exception e) {
                                if (state == RUNNING && error == null) error = e;
                                disconnectAll();
                            }
                        }
                    }));
                }
                for (Future<?> f : futures) {
                    try {
                        f.get();
                    } catch (InterruptedException | ExecutionException e) {
                        if (error == null) error = e;
                    }
                }
            }
            end(error);
        }

        /** Asks for the whole file from byte 0: a 206 answer, or Accept-Ranges: bytes, means ranges work. */
        void connect() throws Exception {
            HttpURLConnection c = open(request.getUri());
            try {
                c.setRequestProperty("Range", "bytes=0-");
                int code = c.getResponseCode();
                long length;
                boolean acceptRanges;
                if (code == HttpURLConnection.HTTP_PARTIAL) {
                    acceptRanges = true;
                    String cr = c.getHeaderField("Content-Range");
                    int slash = cr == null ? -1 : cr.lastIndexOf('/');
                    String all = slash < 0 ? "*" : cr.substring(slash + 1).trim();
                    length = all.equals("*") ? c.getContentLengthLong() : Long.parseLong(all);
                } else if (code == HttpURLConnection.HTTP_OK) {
                    acceptRanges = "bytes".equalsIgnoreCase(c.getHeaderField("Accept-Ranges"));
                    length = c.getContentLengthLong();
                } else {
                    throw new DownloadException("HTTP " + code + " " + c.getResponseMessage());
                }
                info.length = length;
                info.acceptRanges = acceptRanges && length > 0;
            } finally {
                c.disconnect();
            }
        }

        /** Takes the saved ranges of this tag and link when the file is still there, else splits anew. */
        void prepareRanges() {
            long length = info.length;
            ArrayList<Range> saved = loadRanges(tag, request.getUri());
            if (info.acceptRanges && file.exists() && !saved.isEmpty() && saved.get(saved.size() - 1).end == length - 1) {
                ranges = saved;
            } else {
                file.delete();
                ranges = new ArrayList<Range>();
                int n = info.acceptRanges ? Math.max(1, config.getThreadNum()) : 1;
                long part = length > 0 ? length / n : 0;
                for (int i = 0; i < n; i++) {
                    long start = i * part;
                    long end = length <= 0 ? -1 : i == n - 1 ? length - 1 : start + part - 1;
                    ranges.add(new Range(i, start, end, 0));
                }
                insertRanges(tag, request.getUri(), ranges);
            }
            File dir = request.getFolder();
            if (dir != null) dir.mkdirs();
            long done = 0;
            for (Range r : ranges) done += r.finished;
            total.set(done);
            info.finished = done;
        }

        void fetch(Range r) throws Exception {
            if (r.done()) return;
            HttpURLConnection c = open(request.getUri());
            synchronized (connections) { connections.add(c); }
            try {
                if (state != RUNNING) return;
                if (info.acceptRanges) c.setRequestProperty("Range", "bytes=" + (r.start + r.finished) + "-" + r.end);
                int code = c.getResponseCode();
                if (info.acceptRanges ? code != HttpURLConnection.HTTP_PARTIAL : code / 100 != 2)
                    throw new DownloadException("HTTP " + code + " " + c.getResponseMessage());
                InputStream in = c.getInputStream();
                RandomAccessFile out = new RandomAccessFile(file, "rw");
                try {
                    out.seek(r.start + r.finished);
                    byte[] buf = new byte[16384];
                    int n;
                    while (state == RUNNING && error == null && !r.done() && (n = in.read(buf)) > 0) {
                        if (r.end >= 0) n = (int) Math.min(n, r.end + 1 - r.start - r.finished);
                        out.write(buf, 0, n);
                        r.finished += n;
                        progress(n);
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (state == RUNNING && error == null && r.end >= 0 && !r.done())
                    throw new DownloadException("The connection closed before the range was complete");
            } catch (Exception e) {
                if (state == RUNNING) throw e;
            } finally {
                c.disconnect();
            }
        }

        /** Reports at each new percent, and at least every half second. */
        void progress(long n) {
            total.addAndGet(n);
            long now = System.nanoTime() / 1000000;
            synchronized (this) {
                final long done = total.get();
                info.finished = done;
                final int percent = info.getProgress();
                final long length = info.length;
                if (percent == lastPercent && now - lastPost < 500) return;
                lastPercent = percent;
                lastPost = now;
                post(new Runnable() { public void run() { cb.onProgress(done, length, percent); } });
            }
        }

        void end(Exception e) {
            int s;
            synchronized (this) {
                s = state;
                state = ENDED;
            }
            synchronized (DownloadManager.this) {
                tasks.remove(tag);
            }
            if (s == CANCELED) {
                deleteRanges(tag);
                file.delete();
                post(new Runnable() { public void run() { cb.onDownloadCanceled(); } });
            } else if (s == PAUSED) {
                saveRanges(tag, ranges);
                post(new Runnable() { public void run() { cb.onDownloadPaused(); } });
            } else if (e != null) {
                saveRanges(tag, ranges);
                Throwable cause = e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
                final DownloadException de = cause instanceof DownloadException ? (DownloadException) cause
                        : new DownloadException(String.valueOf(cause.getMessage() == null ? cause : cause.getMessage()), cause);
                post(new Runnable() { public void run() { cb.onFailed(de); } });
            } else {
                deleteRanges(tag);
                final long done = total.get();
                final long length = info.length > 0 ? info.length : done;
                if (info.length <= 0) info.length = done;
                final int percent = info.getProgress();
                post(new Runnable() { public void run() { cb.onProgress(done, length, percent); } });
                post(new Runnable() { public void run() { cb.onCompleted(); } });
            }
            ended.countDown();
        }
    }
}
