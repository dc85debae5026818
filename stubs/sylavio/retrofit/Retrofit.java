/*
 * Stand-in for the sylavio Retrofit wrapper for B4A (sylavio.retrofit.Retrofit): a small HTTP client on
 * java.net.HttpURLConnection. Post sends a map as form fields, Get as a query; each call runs on a small
 * executor and its answer raises <event>_onnext(Amir_ResponseBody) then <event>_oncompleted, or
 * <event>_onerror(message, status), on the main thread. route() also maps every URL of the app's other
 * network stand-ins to the stand-in server named by papion.server / PAPION_SERVER.
 */
package sylavio.retrofit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;

public class Retrofit {
    static final ExecutorService executor = Executors.newFixedThreadPool(4);
    /** True while a call is still on its way; the host waits for it before it lets time pass. */
    public static boolean busy() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) executor;
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    private static final Pattern WEB_URL = Pattern.compile("(?i)^https?://(.*)$");

    private BA ba;
    private String baseUrl = "";
    Amir_RetrofitManager manager;

    /**
     * With papion.server (system property) or PAPION_SERVER (environment) set to HOST:PORT, maps
     * http(s)://H/PATH?Q to http://HOST:PORT/H/PATH?Q; unset, the URL is returned as it is.
     */
    public static String route(String url) {
        // Sending each request to the host named by papion.server or PAPION_SERVER happens only in
        // this stub; the real wrapper, built on Square's Retrofit, sends a request to the URL it
        // is given.
        String server = System.getProperty("papion.server");
        if (server == null || server.isEmpty()) server = System.getenv("PAPION_SERVER");
        if (server == null || server.isEmpty() || url == null) return url;
        Matcher m = WEB_URL.matcher(url.trim());
        return m.matches() ? "http://" + server + "/" + m.group(1) : url;
    }

    public void Initialize(BA ba, Builder builder) {
        this.ba = ba;
        this.baseUrl = builder.baseUrl;
        this.manager = builder.manager != null ? builder.manager : new Amir_RetrofitManager();
    }

    public void Initialize2(BA ba, String baseUrl) {
        this.ba = ba;
        this.baseUrl = baseUrl;
        this.manager = new Amir_RetrofitManager();
    }

    public Utils getUtils() {
        return new Utils();
    }

    public static class Utils {
        public Amir_RetrofitManager GetRetrofitManager(Retrofit retrofit) {
            return retrofit.manager;
        }
    }

    public void Post(String event, String url, Map<?, ?> fields) {
        enqueue(event, resolve(url), "POST", encode(fields));
    }

    public void Get(String event, String url, Map<?, ?> query) {
        String u = resolve(url);
        String q = encode(query);
        if (q.length() > 0) u += (u.contains("?") ? "&" : "?") + q;
        enqueue(event, u, "GET", null);
    }

    /** An empty or relative URL is taken under the base URL. */
    private String resolve(String url) {
        if (url == null || url.isEmpty()) return baseUrl;
        if (url.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) return url;
        String b = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        return b + (url.startsWith("/") ? url : "/" + url);
    }

    private static String encode(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        if (map == null) return "";
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(String.valueOf(e.getKey()), StandardCharsets.UTF_8)).append('=')
              .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private void enqueue(final String event, final String url, final String method, final String body) {
        final BA ba = this.ba;
        final Amir_RetrofitManager.Call call = manager.add();
        call.future = executor.submit(new Runnable() {
            public void run() {
                int status = -1;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(route(url)).openConnection();
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    c.setRequestMethod(method);
                    if (body != null) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = c.getOutputStream();
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                        out.close();
                    }
                    status = c.getResponseCode();
                    if (status >= 400) {
                        String text = readAll(c.getErrorStream());
                        raise(ba, call, event + "_onerror", text.isEmpty() ? "HTTP " + status + " " + c.getResponseMessage() : text, status);
                        return;
                    }
                    final Amir_ResponseBody rb = new Amir_ResponseBody(readAll(c.getInputStream()));
                    c.disconnect();
                    BA.handler.post(new Runnable() {
                        public void run() {
                            if (call.cancelled) return;
                            manager.remove(call);
                            ba.raiseEvent2(null, false, event + "_onnext", false, rb);
                            ba.raiseEvent2(null, false, event + "_oncompleted", false);
                        }
                    });
                } catch (Exception e) {
                    raise(ba, call, event + "_onerror", String.valueOf(e.getMessage() == null ? e : e.getMessage()), status);
                }
            }
        });
    }

    private void raise(final BA ba, final Amir_RetrofitManager.Call call, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                if (call.cancelled) return;
                manager.remove(call);
                ba.raiseEvent2(null, false, sub, false, args);
            }
        });
    }

    static String readAll(InputStream in) throws IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
