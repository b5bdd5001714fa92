/*
 * Stand-in for the outside services the app calls, which can't be reached here: NASA's near-Earth
 * objects for today, Launch Library's next launches, Open Notify's ISS position, a Reddit hot
 * listing, Twitter's v1.1 user timeline and their image hosts. It serves only those paths, on
 * 127.0.0.1 only. Every answer is computed from the small JSON files in the data directory (system
 * property "standin.data", default "stubs/data") and the system clock; nothing is a canned response.
 * Run: java -cp gson.jar:. standin.StandInServer [port]
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final double KM_PER_MILE = 1.609344, KM_PER_AU = 149597870.7, KM_PER_LD = 384400;
    private static final double FEET_PER_KM = 3280.839895;
    private static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    private static final Pattern LAUNCHES = Pattern.compile("/1\\.1/launch/next/(\\d{1,4})");
    private static final Pattern REDDIT = Pattern.compile("/r/(\\w+)/hot\\.json");
    private static final Pattern IMAGE = Pattern.compile("/images/([A-Za-z0-9._-]+)\\.(jpg|png)");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Path dataDir = Paths.get(System.getProperty("standin.data", "stubs/data"));

    private StandInServer(int port) throws IOException, InterruptedException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> daemon(new Thread(r, "standin-http")));
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        // The dispatcher thread inherits daemon status from the thread that creates it, so it is
        // started from a daemon thread: a forgotten server never keeps the JVM alive.
        Thread starter = daemon(new Thread(server::start, "standin-start"));
        starter.start();
        starter.join();
    }

    private static Thread daemon(Thread t) {
        t.setDaemon(true);
        return t;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (RuntimeException e) {
            send(ex, 500, object("error", e.toString()));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String base = baseUrl();
        long now = System.currentTimeMillis();
        Matcher m;
        if (path.equals("/neo/rest/v1/feed/today")) {
            // Unlike NASA's API, which answers a request without a valid api_key with an error,
            // this server accepts any key or none, and only copies the key into the links.
            send(ex, 200, neoFeed(base, q, LocalDate.ofEpochDay(Math.floorDiv(now, DAY))));
        } else if ((m = LAUNCHES.matcher(path)).matches()) {
            send(ex, 200, launches(base, Integer.parseInt(m.group(1)), now));
        } else if (path.equals("/iss-now")) {
            send(ex, 200, iss(now));
        } else if ((m = REDDIT.matcher(path)).matches()) {
            send(ex, 200, reddit(base, m.group(1), q, now));
        } else if (path.equals("/1.1/statuses/user_timeline.json")) {
            send(ex, 200, timeline(base, q, now));
        } else if ((m = IMAGE.matcher(path)).matches()) {
            sendPng(ex, m.group(1));
        } else {
            send(ex, 404, object("error", "not found: " + path));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private static int intParam(Map<String, String> q, String name, int dflt, int min, int max) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) return dflt;
        return Math.max(min, Math.min(max, Integer.parseInt(v.trim())));
    }

    private JsonElement data(String file) {
        try {
            return JsonParser.parseString(Files.readString(dataDir.resolve(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read data file " + dataDir.resolve(file), e);
        }
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        write(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A 64x64 solid PNG whose colour comes from the image name's hash. */
    private static void sendPng(HttpExchange ex, String name) throws IOException {
        // Any name, whether asked for as .jpg or .png, gets the same 64x64 PNG in a single colour,
        // sent as image/png. A real image host serves the actual picture in the named format.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, name.hashCode() & 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        write(ex, 200, "image/png", out.toByteArray());
    }

    private static void write(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A JSON object from alternating keys and values (strings, numbers, booleans, JSON or null). */
    private static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        return o;
    }

    private static JsonArray array(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(json(item));
        return a;
    }

    private static JsonElement json(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    private static String plain(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static double round(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    private static String utc(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static String str(JsonObject o, String key, String dflt) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsString();
    }

    // ---------------------------------------------------------------- NASA near-Earth objects

    private JsonObject neoFeed(String base, Map<String, String> q, LocalDate today) {
        // Only today's feed is served, so every link leads back to it.
        String feed = base + "/neo/rest/v1/feed/today?detailed=" + q.getOrDefault("detailed", "true")
                + "&api_key=" + q.getOrDefault("api_key", "DEMO_KEY");
        JsonArray list = new JsonArray();
        for (JsonElement a : data("asteroids.json").getAsJsonArray()) list.add(neo(a.getAsJsonObject(), feed, today));
        return object("links", object("next", feed, "prev", feed, "self", feed),
                "element_count", list.size(),
                "near_earth_objects", object(today.toString(), list));
    }

    private static JsonObject neo(JsonObject a, String feed, LocalDate day) {
        String id = a.get("id").getAsString();
        // The data gives one diameter; NASA's min/max differ by sqrt(5) (albedo 0.25 vs 0.05),
        // so the data value is taken as their geometric mean.
        double d = a.get("diameter_km").getAsDouble(), spread = Math.pow(5, 0.25);
        double dMin = d / spread, dMax = d * spread;
        double km = a.get("miss_distance_km").getAsDouble(), kps = a.get("speed_km_s").getAsDouble();
        // A minute of the day that stays the same for each object.
        long when = day.toEpochDay() * DAY + Math.floorMod(id.hashCode(), 1440) * 60_000L;
        JsonObject approach = object("close_approach_date", day.toString(),
                "close_approach_date_full", utc("yyyy-MMM-dd HH:mm", when),
                "epoch_date_close_approach", when,
                "relative_velocity", object("kilometers_per_second", plain(kps, 6),
                        "kilometers_per_hour", plain(kps * 3600, 4),
                        "miles_per_hour", plain(kps * 3600 / KM_PER_MILE, 4)),
                "miss_distance", object("astronomical", plain(km / KM_PER_AU, 10), "lunar", plain(km / KM_PER_LD, 4),
                        "kilometers", plain(km, 3), "miles", plain(km / KM_PER_MILE, 3)),
                "orbiting_body", str(a, "orbiting_body", "Earth"));
        return object("links", object("self", feed),
                "id", id, "neo_reference_id", id, "name", a.get("name").getAsString(),
                "nasa_jpl_url", "http://ssd.jpl.nasa.gov/sbdb.cgi?sstr=" + id,
                "absolute_magnitude_h", a.get("absolute_magnitude_h").getAsDouble(),
                "estimated_diameter", object("kilometers", range(dMin, dMax, 1), "meters", range(dMin, dMax, 1000),
                        "miles", range(dMin, dMax, 1 / KM_PER_MILE), "feet", range(dMin, dMax, FEET_PER_KM)),
                "is_potentially_hazardous_asteroid", a.get("hazardous").getAsBoolean(),
                "close_approach_data", array(approach),
                "is_sentry_object", false);
    }

    private static JsonObject range(double minKm, double maxKm, double factor) {
        return object("estimated_diameter_min", round(minKm * factor, 7), "estimated_diameter_max", round(maxKm * factor, 7));
    }

    // ---------------------------------------------------------------- Launch Library

    /** "90m", "18h" or "3d" in milliseconds. */
    private static long duration(String s) {
        long unit = s.endsWith("m") ? 60_000L : s.endsWith("h") ? HOUR : s.endsWith("d") ? DAY : 0;
        if (unit == 0) throw new IllegalArgumentException("bad duration in launches.json: " + s);
        return Long.parseLong(s.substring(0, s.length() - 1).trim()) * unit;
    }

    private JsonObject launches(String base, int n, long now) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : data("launches.json").getAsJsonArray()) sorted.add(e.getAsJsonObject());
        sorted.sort((x, y) -> Long.compare(duration(x.get("in").getAsString()), duration(y.get("in").getAsString())));
        // Offsets count from the start of the current UTC hour, so times are whole hours and stay
        // the same for an hour. Past the data, it repeats with a period of whole days.
        long anchor = now - Math.floorMod(now, HOUR);
        long last = sorted.isEmpty() ? 0 : duration(sorted.get(sorted.size() - 1).get("in").getAsString());
        long period = (last / DAY + 1) * DAY;
        JsonArray out = new JsonArray();
        for (int cycle = 0; out.size() < n && !sorted.isEmpty(); cycle++) {
            for (JsonObject l : sorted) {
                long start = anchor + cycle * period + duration(l.get("in").getAsString());
                if (start > now && out.size() < n) out.add(launch(base, l, start, cycle));
            }
        }
        return object("total", Math.max(n, sorted.size()), "launches", out, "offset", 0, "count", out.size());
    }

    private static JsonObject launch(String base, JsonObject l, long start, int cycle) {
        long end = start + duration(str(l, "window", "0h"));
        String fmt = "MMMM dd, yyyy HH:mm:ss z", video = str(l, "video", "");
        JsonObject r = l.getAsJsonObject("rocket"), p = l.getAsJsonObject("pad"), m = l.getAsJsonObject("mission");
        JsonObject pad = object("id", p.get("id"), "name", p.get("name"),
                "latitude", p.get("latitude").getAsString(), "longitude", p.get("longitude").getAsString(),
                "agencies", array(p.get("agency")));
        JsonObject rocket = object("id", r.get("id"), "name", r.get("name"),
                "configuration", r.get("configuration"), "familyname", r.get("familyname"),
                // The app turns "_1920" into "_640", so image names must hold no other underscore.
                "imageURL", base + "/images/" + r.get("image").getAsString() + "_1920.jpg");
        // Unlike Launch Library, every launch gets status 1 and inhold and tbdtime 0, whatever the
        // real launch's state. Repeats of the data raise ids by 10000 a cycle, so an entry with id
        // 5 comes back as 10005 and then as 20005.
        return object("id", l.get("id").getAsInt() + 10_000 * cycle, "name", l.get("name"),
                "windowstart", utc(fmt, start), "windowend", utc(fmt, end), "net", utc(fmt, start),
                "wsstamp", start / 1000, "westamp", end / 1000, "netstamp", start / 1000,
                "status", 1, "inhold", 0, "tbdtime", 0,
                "vidURL", video, "vidURLs", video.isEmpty() ? array() : array(video),
                "location", object("pads", array(pad)),
                "rocket", rocket,
                "missions", m == null ? array() : array(m));
    }

    // ---------------------------------------------------------------- ISS position

    /** A circular orbit (92.7 min, 51.6 degrees) over an Earth turning once a sidereal day. */
    private static JsonObject iss(long now) {
        // Unlike Open Notify, which reports the station's tracked position, this position comes
        // only from the clock and a fixed orbit.
        double t = now / 1000.0, period = 92.7 * 60, inc = Math.toRadians(51.6);
        double u = 2 * Math.PI * ((t / period) % 1.0);
        double lat = Math.toDegrees(Math.asin(Math.sin(inc) * Math.sin(u)));
        double lon = Math.toDegrees(Math.atan2(Math.cos(inc) * Math.sin(u), Math.cos(u)))
                - 360.0 * ((t / 86164.0905) % 1.0);
        lon = ((lon % 360) + 540) % 360 - 180;
        return object("message", "success", "timestamp", now / 1000, "iss_position", object(
                "latitude", String.format(Locale.US, "%.4f", lat), "longitude", String.format(Locale.US, "%.4f", lon)));
    }

    // ---------------------------------------------------------------- Reddit

    private JsonObject reddit(String base, String subreddit, Map<String, String> q, long now) {
        // Any subreddit name, existing or not, gets the same posts from reddit.json with only the
        // name swapped in, where Reddit serves each subreddit's own posts. Every post is an image
        // link, and its thumbnail is the full image URL.
        JsonArray posts = data("reddit.json").getAsJsonArray();
        int limit = intParam(q, "limit", 25, 1, 100);
        String after = q.getOrDefault("after", "");
        // The listing never ends: past the data it starts again, a cycle older each time.
        int from = after.startsWith("t3_") ? (int) (Long.parseLong(after.substring(3), 36) - 60_466_176L) + 1 : 0;
        long cycle = cycleMinutes(posts);
        JsonArray children = new JsonArray();
        for (int i = from; i < from + limit; i++) {
            JsonObject p = posts.get(i % posts.size()).getAsJsonObject();
            String id = Long.toString(60_466_176L + i, 36), image = base + "/images/" + p.get("image").getAsString() + ".jpg";
            long age = p.get("age_minutes").getAsLong() + i / posts.size() * cycle;
            BigDecimal created = new BigDecimal((now / 1000 - age * 60) + ".0");
            children.add(object("kind", "t3", "data", object("id", id, "name", "t3_" + id, "subreddit", subreddit,
                    "title", p.get("title").getAsString(), "url", image, "domain", base.substring("http://".length()),
                    "permalink", "/r/" + subreddit + "/comments/" + id + "/",
                    "created_utc", created, "created", created, "author", p.get("author").getAsString(),
                    "post_hint", "image", "thumbnail", image, "is_self", false)));
        }
        String next = "t3_" + Long.toString(60_466_176L + from + limit - 1, 36);
        return object("kind", "Listing",
                "data", object("after", next, "before", null, "dist", children.size(), "children", children));
    }

    /** How much older each repeat of the data is: the oldest entry's age and an hour. */
    private static long cycleMinutes(Iterable<? extends JsonElement> entries) {
        long oldest = 0;
        for (JsonElement e : entries) oldest = Math.max(oldest, e.getAsJsonObject().get("age_minutes").getAsLong());
        return oldest + 60;
    }

    // ---------------------------------------------------------------- Twitter

    private JsonArray timeline(String base, Map<String, String> q, long now) {
        // No authorization is checked here, unlike Twitter's v1.1 API, which only answers
        // authorized requests.
        JsonObject tw = data("twitter.json").getAsJsonObject();
        Map<String, JsonObject> users = new HashMap<>(); // by lower-case screen name
        for (JsonElement e : tw.getAsJsonArray("users")) {
            users.put(lower(e.getAsJsonObject().get("screen_name").getAsString()), e.getAsJsonObject());
        }
        JsonObject fallback = users.get(lower(tw.get("default_user").getAsString()));
        if (fallback == null) throw new IllegalStateException("twitter.json: default_user is not among users");
        String sn = q.get("screen_name");
        JsonObject user = sn == null ? fallback : users.get(lower(sn));
        String tweetsOf = (user != null ? user : fallback).get("screen_name").getAsString();
        if (user == null) { // any other name: the default user's tweets
            // Twitter answers an unknown screen name with an error instead; here the made-up user
            // keeps the given name and gets a stable id from madeUpId.
            user = fallback.deepCopy();
            user.addProperty("screen_name", sn);
            user.addProperty("name", sn);
            user.addProperty("id", madeUpId(sn));
        }
        List<JsonObject> tweets = new ArrayList<>();
        for (JsonElement e : tw.getAsJsonArray("tweets")) {
            if (e.getAsJsonObject().get("user").getAsString().equalsIgnoreCase(tweetsOf)) tweets.add(e.getAsJsonObject());
        }
        tweets.sort((x, y) -> Long.compare(x.get("age_minutes").getAsLong(), y.get("age_minutes").getAsLong()));
        int count = intParam(q, "count", 20, 1, 200), page = intParam(q, "page", 1, 1, 100_000);
        JsonObject author = twitterUser(base, user);
        JsonArray out = new JsonArray();
        long cycle = cycleMinutes(tweets);
        // The timeline never ends: past the data it starts again, a cycle older each time.
        for (int i = (page - 1) * count; i < page * count; i++) {
            // Ids fall with age, like Twitter's, and stay the same from one request to the next.
            long id = 1_500_000_000_000_000_000L + (author.get("id").getAsLong() % 1_000_000L) * 1_000_000L - i * 10L;
            JsonObject t = tweets.get(i % tweets.size()).deepCopy();
            t.addProperty("age_minutes", t.get("age_minutes").getAsLong() + i / tweets.size() * cycle);
            out.add(tweet(base, t, id, author, now));
        }
        return out;
    }

    private static JsonObject twitterUser(String base, JsonObject u) {
        String img = base + "/images/" + u.get("image").getAsString() + "_normal.png";
        return object("id", u.get("id").getAsLong(), "id_str", u.get("id").getAsString(),
                "name", u.get("name"), "screen_name", u.get("screen_name"),
                // The stand-in speaks plain HTTP only, so the "https" URLs are http too.
                "profile_image_url", img, "profile_image_url_https", img);
    }

    private static JsonObject tweet(String base, JsonObject t, long id, JsonObject user, long now) {
        String text = t.get("text").getAsString();
        JsonObject entities = object("hashtags", array(), "symbols", array(), "urls", array(), "user_mentions", array());
        String photo = str(t, "photo", null);
        if (photo != null) {
            // The image URL goes into the text and the media entity as it is, where Twitter puts a
            // t.co link. from counts code points, so a 10-character text puts the URL at index 11.
            String url = base + "/images/" + photo + ".jpg";
            int from = text.codePointCount(0, text.length()) + 1;
            text = text + " " + url;
            entities.add("media", array(object("id", id + 1, "id_str", Long.toString(id + 1),
                    "indices", array(from, from + url.length()),
                    "media_url", url, "media_url_https", url, "url", url,
                    "display_url", url.substring("http://".length()), "expanded_url", url, "type", "photo",
                    "sizes", object("large", size(2048, 1536, "fit"), "medium", size(1200, 900, "fit"),
                            "small", size(680, 510, "fit"), "thumb", size(150, 150, "crop")))));
        }
        // Retweet and favourite counts are always 0 and lang is always en, whatever the tweet
        // says.
        JsonObject o = object(
                "created_at", utc("EEE MMM dd HH:mm:ss Z yyyy", now - t.get("age_minutes").getAsLong() * 60_000L),
                "id", id, "id_str", Long.toString(id), "text", text, "truncated", false,
                "user", user, "entities", entities,
                "extended_entities", photo == null ? null : object("media", entities.get("media").deepCopy()),
                "retweet_count", 0, "favorite_count", 0, "favorited", false, "retweeted", false, "lang", "en");
        if (photo == null) o.remove("extended_entities"); // only tweets with a photo have it
        return o;
    }

    /** A stable id for a screen name that is not in the data. */
    private static long madeUpId(String screenName) {
        return Math.floorMod((long) lower(screenName).hashCode(), 1_000_000_000L) + 1;
    }

    private static String lower(String screenName) {
        return screenName.toLowerCase(Locale.ROOT);
    }

    private static JsonObject size(int w, int h, String resize) {
        return object("w", w, "h", h, "resize", resize);
    }
}
