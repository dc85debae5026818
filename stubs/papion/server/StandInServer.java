/*
 * Stand-in for the app's servers (the film, serial, live TV, search, splash and crash-report hosts),
 * written for this project from the requests the code sends and the JSON its handlers read.
 * One HTTP server on loopback. The app's HTTP client stand-in sends https://HOST/PATH?Q to
 * http://127.0.0.1:PORT/HOST/PATH?Q; requests whose URL the code hides arrive at /HOST/ and are
 * told apart by host, method and fields. Every answer is computed from data.json beside this file.
 * Images (/img/NAME.png) are plain one-colour PNGs; media (/media/NAME.mp4) are deterministic bytes
 * served with byte ranges.
 */
package papion.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves the app's requests from one loopback HttpServer whose daemon threads run handle for each
 * exchange. The first path segment picks a plain PNG, byte-range media, or a JSON answer built
 * from data.json; answer routes by the last path segment and, at a base URL, by host, method and
 * request fields. Decoded request paths and received crash reports are kept, and both lists are
 * copied under their locks when read. While a latch is set, images stop halfway until it opens;
 * the settable clock drives the live TV time and schedules. Unknown requests get 404 and thrown
 * errors 500.
 */
@SuppressWarnings("unchecked")
public final class StandInServer {
	private final HttpServer http;
	private final ExecutorService pool;
	private final Map<String, Object> data;
	private final List<Map<String, String>> crashReports = Collections.synchronizedList(new ArrayList<>());
	private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
	private volatile java.util.concurrent.CountDownLatch imagesHeld;
	private volatile Clock clock = Clock.systemDefaultZone();

	private StandInServer(HttpServer http, ExecutorService pool, Map<String, Object> data) {
		this.http = http;
		this.pool = pool;
		this.data = data;
	}

	/** Starts the server on 127.0.0.1:port (0 = a free port). */
	public static StandInServer start(int port) {
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			ExecutorService pool = Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stand-in-server");
				t.setDaemon(true);
				return t;
			});
			StandInServer s = new StandInServer(http, pool, loadData());
			http.createContext("/", s::handle);
			http.setExecutor(pool);
			http.start();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() { return http.getAddress().getPort(); }

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Sets the server's clock (the live TV time and schedules); null puts back the system clock. */
	public void clock(Clock c) { clock = c == null ? Clock.systemDefaultZone() : c; }

	/** The crash reports received so far (fields error, stack, model, android), oldest first. */
	public List<Map<String, String>> crashReports() {
		synchronized (crashReports) { return new ArrayList<>(crashReports); }
	}

	/** The paths asked so far (as the request arrived, without the query), oldest first. */
	public List<String> asked() {
		synchronized (asked) { return new ArrayList<>(asked); }
	}

	/** While a latch is set, images are sent half and the rest only once it opens: a slow network. null ends it. */
	public void holdImages(java.util.concurrent.CountDownLatch until) { imagesHeld = until; }

	public static void main(String[] args) {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(s.port());
	}

	/** data.json from the class path, else from the source tree under the working directory. */
	private static Map<String, Object> loadData() throws IOException {
		try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
			byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/papion/server/data.json"));
			return (Map<String, Object>) Json.parse(new String(b, StandardCharsets.UTF_8));
		}
	}

	// ---- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
			asked.add(path);
			// a link of this server's own, mapped once more by the client stand-in (/127.0.0.1:PORT/img/...)
			path = path.replaceFirst("^/(127\\.0\\.0\\.1|localhost)(:\\d+)?(?=/)", "");
			String[] seg = path.replaceFirst("^/", "").split("/", 2);
			String host = seg[0], rest = seg.length > 1 ? seg[1] : "";
			java.util.concurrent.CountDownLatch hold = imagesHeld;
			if (host.equals("img") && hold != null) {
				byte[] png = png(rest.replaceFirst("\\.png$", ""));
				ex.getResponseHeaders().set("Content-Type", "image/png");
				ex.sendResponseHeaders(200, png.length);
				ex.getResponseBody().write(png, 0, png.length / 2);
				ex.getResponseBody().flush();
				hold.await();
				ex.getResponseBody().write(png, png.length / 2, png.length - png.length / 2);
			} else if (host.equals("img")) {
				send(ex, 200, "image/png", png(rest.replaceFirst("\\.png$", "")));
			} else if (host.equals("media")) {
				media(ex);
			} else {
				Object answer = answer(host, rest.substring(rest.lastIndexOf('/') + 1), ex.getRequestMethod(), fields(ex));
				if (answer == null) send(ex, 404, "text/plain", "no such request".getBytes(StandardCharsets.UTF_8));
				else send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** The query's fields and the body's: a form (a=1&b=2) or a JSON object. */
	private static Map<String, String> fields(HttpExchange ex) throws IOException {
		Map<String, String> f = new LinkedHashMap<>();
		form(ex.getRequestURI().getRawQuery(), f);
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
		if (body.startsWith("{"))
			((Map<String, Object>) Json.parse(body)).forEach((k, v) -> f.put(k, String.valueOf(v)));
		else
			form(body, f);
		return f;
	}

	private static void form(String s, Map<String, String> f) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int eq = kv.indexOf('=');
			String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
			f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = ex.getRequestMethod().equals("HEAD");
		if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
		ex.sendResponseHeaders(code, head ? -1 : body.length);
		if (!head) ex.getResponseBody().write(body);
	}

	// ---- routing

	/** The answer to one API request, or null when there is none. file is the last path segment ("" at the base URL). */
	private Object answer(String host, String file, String method, Map<String, String> f) {
		Map<String, Object> home = map(data.get("home")), live = map(data.get("live"));
		switch (file) {
			case "GetPosterUp.php": return list(home.get("banners")).stream().map(b -> poster(map(b))).collect(Collectors.toList());
			case "GetPosterLeft.php": {
				Map<String, Object> left = map(home.get("left")), p = poster(left);
				for (String k : new String[] {"slider_time", "instagram", "telegram", "shere_app"}) p.put(k, str(left.get(k)));
				return List.of(p);
			}
			case "GetPosterRight.php": return List.of(poster(map(home.get("right"))));
			case "GetListMain.php": return rows();
			case "GetListMainFilms.php": return page(items("1"), f).stream().map(it -> card(it, "id")).collect(Collectors.toList());
			case "GetListMainSerials.php": return page(items("2"), f).stream().map(it -> card(it, "id")).collect(Collectors.toList());
			case "GetLiveTvMarz.php": return channels(live.get("marz"));
			case "GetLiveTvOstan.php": return channels(live.get("ostan"));
			case "GetLiveTvSarasari.php": return channels(live.get("sarasari"));
			case "GetListGenre.php": return names(data.get("genres"));
			case "GetListLanguage.php": return names(data.get("languages"));
			case "GetListCountry.php": return names(data.get("countries"));
			case "GetShowSearch.php": return search(f);
			case "": break;
			default: return null;
		}
		// hidden URLs: the request arrives at its client's base URL
		switch (host) {
			case "streamsite.example": { // main_2 job_check, the splash check
				Map<String, Object> sp = map(data.get("splash"));
				return obj("link", img(str(sp.get("image"))), "", str(sp.get("hash")), "version", sp.get("version"));
			}
			case "media.example": // list_fasl seasons, or starter's crash report
				if (f.containsKey("SerialID")) return seasons(f.get("SerialID"));
				if (f.containsKey("error")) return crash(f);
				return null;
			case "papionvod.ir": return category(f); // list_show_category
			case "vod-service.example": // show_live_tv: time (GET), schedule (channelId) or the channel itself
				if (method.equals("GET")) return obj("time", LocalTime.now(clock).format(DateTimeFormatter.ofPattern("HH:mm:ss")));
				if (f.containsKey("channelId")) return schedule(f.get("categoryId"), f.get("channelId"));
				return channel(f.get(""));
			default: return null;
		}
	}

	// ---- answers

	private Map<String, Object> poster(Map<String, Object> b) {
		return obj("id", str(b.get("id")), "type_in_out", str(b.get("type_in_out")), "id_or_link", str(b.get("id_or_link")),
				"link_poster", img(str(b.get("image"))), "film_or_serial", str(b.get("film_or_serial")));
	}

	private List<Object> rows() {
		Map<String, Object> home = map(data.get("home"));
		int size = ((Number) home.get("row_size")).intValue();
		List<Object> out = new ArrayList<>();
		for (Object o : list(home.get("rows"))) {
			Map<String, Object> row = map(o);
			List<Object> videos = new ArrayList<>();
			List<Map<String, Object>> items = inRow(row);
			for (Map<String, Object> it : items.subList(0, Math.min(size, items.size())))
				videos.add(obj("id", str(it.get("id")), "film_or_serial", kind(it), "onvan", it.get("title"), "name_gener", genreText(it),
						"img_first_list", img(str(it.get("poster"))), "bazdid", str(it.get("views")), "name_language", languageText(it)));
			out.add(obj("id_cat", str(row.get("id_cat")), "name_cat", row.get("name_cat"), "sv_type", str(row.get("sv_type")),
					"film_or_serial", str(row.get("film_or_serial")), "info_video", videos));
		}
		return out;
	}

	/** A home row's items: its kind, its genre if it has one, ordered by its sort key (descending) if it has one. */
	private List<Map<String, Object>> inRow(Map<String, Object> row) {
		List<Map<String, Object>> l = items(str(row.get("film_or_serial")));
		if (row.containsKey("genre")) l.removeIf(it -> !list(it.get("genres")).contains(row.get("genre")));
		if (row.containsKey("sort")) l.sort(Comparator.comparingLong(it -> -((Number) it.get(str(row.get("sort")))).longValue()));
		return l;
	}

	/** The cards of the films, serials, search and category pages; the id goes under idKey. */
	private Map<String, Object> card(Map<String, Object> it, String idKey) {
		return obj(idKey, str(it.get("id")), "poster", img(str(it.get("poster"))), "onvan", it.get("title"),
				"name_gener", genreText(it), "bazdid", str(it.get("views")), "name_language", languageText(it));
	}

	private List<Object> search(Map<String, String> f) {
		String type = f.getOrDefault("type", "12"), text = f.getOrDefault("matn", "").toLowerCase();
		List<Long> genres = ids(f.get("genre")), languages = ids(f.get("language")), countries = ids(f.get("country"));
		int min = number(f.get("min_year"), 1950), max = number(f.get("max_year"), 2050);
		List<Map<String, Object>> found = items(type.equals("1") || type.equals("2") ? type : "");
		found.removeIf(it -> !str(it.get("title")).toLowerCase().contains(text)
				|| !list(it.get("genres")).containsAll(genres) || !list(it.get("languages")).containsAll(languages)
				|| !list(it.get("countries")).containsAll(countries)
				|| ((Number) it.get("year")).intValue() < min || ((Number) it.get("year")).intValue() > max);
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> it : page(found, f)) {
			Map<String, Object> c = card(it, "id");
			c.put("is_films", kind(it));
			out.add(c);
		}
		return out;
	}

	/** The category page: the home row whose id_cat is sent under the hidden name "", else everything of the type sent. */
	private List<Object> category(Map<String, String> f) {
		List<Map<String, Object>> l = null;
		for (Object o : list(map(data.get("home")).get("rows")))
			if (str(map(o).get("id_cat")).equals(f.get(""))) l = inRow(map(o));
		if (l == null) l = items(f.getOrDefault("type", ""));
		return page(l, f).stream().map(it -> card(it, "")).collect(Collectors.toList());
	}

	private List<Object> seasons(String serialId) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> s : items("2")) {
			if (!str(s.get("id")).equals(serialId)) continue;
			LocalDate date = LocalDate.of(((Number) s.get("year")).intValue(), 1, 1);
			int season = 0;
			for (Object count : list(s.get("seasons"))) {
				season++;
				List<Object> episodes = new ArrayList<>();
				for (int e = 1; e <= ((Number) count).intValue(); e++, date = date.plusWeeks(1))
					episodes.add(obj("publish_data", persianDigits(date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))),
							"caver", img("episode-" + serialId + "-" + season + "-" + e), "episode", String.valueOf(e),
							"", serialId, "onvan", "Season " + season + " Episode " + e));
				out.add(obj("name", s.get("title"), "type_serial", "2", "season", String.valueOf(season), "info_serial", episodes));
			}
		}
		return out;
	}

	private String crash(Map<String, String> f) {
		Map<String, String> report = new LinkedHashMap<>();
		for (String k : new String[] {"error", "stack", "model", "android"}) report.put(k, f.get(k));
		crashReports.add(report);
		System.out.println("crash report: " + Json.write(report));
		return "ok";
	}

	private List<Object> channels(Object tab) {
		List<Object> out = new ArrayList<>();
		for (Object o : list(tab)) {
			Map<String, Object> c = map(o);
			String id = str(c.get("id"));
			out.add(obj("id", id, "poster", img("live-" + id), "onvan", c.get("name"), "icon", img("logo-" + id),
					"tv_or_radio", str(c.get("tv_or_radio")), "epg_channel_Id", c.get("epg_channel_Id"), "epg_category_Id", c.get("epg_category_Id")));
		}
		return out;
	}

	private List<Map<String, Object>> allChannels() {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Object tab : map(data.get("live")).values()) for (Object c : list(tab)) l.add(map(c));
		return l;
	}

	private List<Object> channel(String id) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> c : allChannels())
			if (str(c.get("id")).equals(id))
				out.add(obj("", c.get("name"), "MainImg", img("live-" + id), "Introduction", c.get("intro"),
						"LiveLink", base() + "/media/live-" + id + ".mp4", "tv_or_radio", str(c.get("tv_or_radio"))));
		return out;
	}

	/**
	 * Today's programs of a channel, one every program_minutes from midnight, names taken in turn from
	 * "programs" starting at the channel's id; none for a channel with "guide": false; null (404) for a
	 * channel it does not know.
	 */
	private List<Object> schedule(String categoryId, String channelId) {
		for (Map<String, Object> c : allChannels()) {
			if (!c.get("epg_channel_Id").equals(channelId) || !c.get("epg_category_Id").equals(categoryId)) continue;
			List<Object> out = new ArrayList<>(), names = list(data.get("programs"));
			int step = ((Number) data.get("program_minutes")).intValue(), id = ((Number) c.get("id")).intValue();
			DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
			LocalDateTime t = LocalDate.now(clock).atStartOfDay(), end = t.plusDays(1);
			for (int n = 0; t.isBefore(end) && !Boolean.FALSE.equals(c.get("guide")); n++, t = t.plusMinutes(step))
				out.add(obj("dateTime", t.format(fmt), "name", names.get((n + id) % names.size())));
			return out;
		}
		return null;
	}

	// ---- data helpers

	/** Films ("1"), serials ("2") or both (anything else), in data order. */
	private List<Map<String, Object>> items(String kind) {
		List<Map<String, Object>> l = new ArrayList<>();
		if (!kind.equals("2")) for (Object o : list(data.get("films"))) l.add(map(o));
		if (!kind.equals("1")) for (Object o : list(data.get("serials"))) l.add(map(o));
		return l;
	}

	private static String kind(Map<String, Object> it) { return it.containsKey("seasons") ? "2" : "1"; }

	/** Page "Page" (0-based) of page_size items. */
	private <T> List<T> page(List<T> l, Map<String, String> f) {
		int size = ((Number) data.get("page_size")).intValue(), from = number(f.get("Page"), 0) * size;
		return from >= l.size() || from < 0 ? List.of() : l.subList(from, Math.min(from + size, l.size()));
	}

	private String genreText(Map<String, Object> it) { return namesOf(it.get("genres"), data.get("genres")); }

	private String languageText(Map<String, Object> it) {
		String s = namesOf(it.get("languages"), data.get("languages"));
		return Boolean.TRUE.equals(it.get("dubbed")) ? s + " / " + data.get("dubbed_label") : s;
	}

	private static String namesOf(Object ids, Object table) {
		List<String> names = new ArrayList<>();
		for (Object id : list(ids)) for (Object e : list(table)) if (map(e).get("id").equals(id)) names.add(str(map(e).get("name")));
		return String.join(" / ", names);
	}

	private static List<Object> names(Object table) {
		return list(table).stream().map(e -> (Object) obj("id", str(map(e).get("id")), "name", map(e).get("name"))).collect(Collectors.toList());
	}

	/** The search's filter ids: zero-padded numbers joined by ".+", or "". */
	private static List<Long> ids(String s) {
		List<Long> l = new ArrayList<>();
		if (s != null) for (String p : s.split("\\.\\+")) if (!p.isBlank()) l.add(Long.parseLong(p.trim()));
		return l;
	}

	private static int number(String s, int dflt) {
		try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; }
	}

	private static String persianDigits(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) b.append(c >= '0' && c <= '9' ? (char) ('\u06f0' + c - '0') : c);
		return b.toString();
	}

	private String base() { return "http://127.0.0.1:" + port(); }

	private String img(String name) { return base() + "/img/" + name + ".png"; }

	private static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

	private static List<Object> list(Object o) { return (List<Object>) o; }

	private static String str(Object o) { return String.valueOf(o); }

	// ---- images and media

	/** A 64x64 PNG of one colour picked from the name. */
	static byte[] png(String name) throws IOException {
		int w = 64, h = 64, c = name.hashCode();
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0, p = 0; y < h; y++) {
			raw[p++] = 0; // filter: none
			for (int x = 0; x < w; x++) {
				raw[p++] = (byte) (0x40 | c & 0xbf);
				raw[p++] = (byte) (0x40 | c >> 8 & 0xbf);
				raw[p++] = (byte) (0x40 | c >> 16 & 0xbf);
			}
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0}); // 8-bit RGB
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(body);
		int32(out, body.length);
		out.writeBytes(t);
		out.writeBytes(body);
		int32(out, crc.getValue());
	}

	private static void int32(ByteArrayOutputStream out, long v) {
		out.writeBytes(new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
	}

	/**
	 * media_bytes deterministic bytes, sent at media_bytes_per_second on each connection; a
	 * "Range: bytes=a-b" request gets 206 and just that part.
	 */
	private void media(HttpExchange ex) throws IOException {
		long total = ((Number) data.get("media_bytes")).longValue(), from = 0, to = total - 1;
		String range = ex.getRequestHeaders().getFirst("Range");
		int code = 200;
		ex.getResponseHeaders().set("Content-Type", "video/mp4");
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		if (range != null) {
			Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
			if (m.matches() && !(m.group(1) + m.group(2)).isEmpty()) {
				if (m.group(1).isEmpty()) from = Math.max(0, total - Long.parseLong(m.group(2)));
				else {
					from = Long.parseLong(m.group(1));
					if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
				}
			}
			if (from > to) {
				ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
				ex.sendResponseHeaders(416, -1);
				return;
			}
			code = 206;
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
		}
		long length = to - from + 1;
		if (ex.getRequestMethod().equals("HEAD")) {
			ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
			ex.sendResponseHeaders(code, -1);
			return;
		}
		ex.sendResponseHeaders(code, length);
		OutputStream out = ex.getResponseBody();
		long rate = ((Number) data.get("media_bytes_per_second")).longValue();
		byte[] buf = new byte[16384];
		for (long p = from; p <= to;) {
			int n = (int) Math.min(buf.length, to - p + 1);
			for (int i = 0; i < n; i++) buf[i] = mediaByte(p + i);
			out.write(buf, 0, n);
			out.flush();
			p += n;
			try {
				Thread.sleep(n * 1000L / rate);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	static byte mediaByte(long p) { return (byte) (p * 31 + (p >> 8)); }
}
