package com.caltedor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the app's backend server: an HTTP server (the JDK's com.sun.net.httpserver) on
 * 127.0.0.1 and a free port that answers {"status","msg","data"} JSON from in-memory records.
 * The records are seeded from stubs/backend-seed.json (relative to the working directory, the
 * project basedir under Maven) or from the file named by the system property backend.seed.
 * Requests may carry form-encoded, multipart (fields; files kept as bytes), query-string or JSON
 * (upJson/upString) parameters. The api-token / token / Authorization header or the token param
 * names the user. Handlers are looked up by path (on(path, handler); a path ending in /{number} falls back
 * to the handler of the path cut after its last slash); a GET with no handler gets the bytes
 * uploaded to the Qiniu stand-in under its path (an image key), a placeholder PNG for another
 * image path, else a plain HTML page (the h5 pages); any other unknown request status 404; a byte[] reply is sent
 * as a PNG image. "{base}" in a reply is
 * replaced by this server's address. Every request is recorded for received(path).
 */
public class BackendStandIn {
    public interface Handler { Object handle(Recorded r) throws Exception; }

    /** One request as received: handlers read it, tests assert on it. */
    public static class Recorded {
        public final String method, path, body;
        public final Map<String, String> params = new LinkedHashMap<>(), headers = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String token;
        public JsonObject user;

        Recorded(String method, String path, String body) { this.method = method; this.path = path; this.body = body; }

        public String param(String k) { return params.get(k); }

        public int intParam(String k, int def) {
            try { return Integer.parseInt(params.get(k).trim()); } catch (RuntimeException e) { return def; }
        }

        /** The user's id, or null when the request named no known user. */
        public Integer userId() { return user == null ? null : user.get("id").getAsInt(); }

        /** The token's user; without one the request ends with 1000, the app's "session expired". */
        public JsonObject needUser() {
            if (user == null) throw new Answer(reply(1000, "登录已过期，请重新登录", null));
            return user;
        }

        /** The token's user, else the user named by the user_id param (sent by calls without a token). */
        public JsonObject userOrId() { return user != null ? user : find("users", "id", param("user_id")); }
    }

    /** Thrown by a handler to end the request with this reply. */
    public static class Answer extends RuntimeException {
        final JsonObject reply;
        public Answer(JsonObject reply) { super(null, null, false, false); this.reply = reply; }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    static final List<Recorded> records = new CopyOnWriteArrayList<>();
    static final Set<Integer> paid = ConcurrentHashMap.newKeySet();
    static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    static JsonObject db;
    private static BackendStandIn app;
    private HttpServer server;

    /** Starts one server per class loader, points the app at it (property app.backend) and returns it. Call before Urls is loaded. */
    public static synchronized BackendStandIn startForApp() {
        if (app == null) {
            app = new BackendStandIn().start();
            System.setProperty("app.backend", app.base() + "/");
        }
        return app;
    }

    public synchronized BackendStandIn start() {
        try {
            if (db == null) reset();
            StartAndLogin.register();
            Chat.register();
            Clue.register();
            Home.register();
            MeApi.register();
            SpaceTeamApi.register();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return this;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void stop() {
        server.stop(0);
        if (app == this) app = null;
    }

    public int port() { return server.getAddress().getPort(); }

    public String base() { return "http://127.0.0.1:" + port(); }

    private static volatile java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(0);

    /** Holds every answer until release(): tests start a screen, draw it, then let the answers come. */
    public static void hold() { gate = new java.util.concurrent.CountDownLatch(1); }

    public static void release() { gate.countDown(); }

    /** Adds or replaces the handler for a path (for area helpers). */
    public static void on(String path, Handler h) { routes.put(path, h); }

    /** Reloads the seed and forgets requests, paid users and sms codes. */
    public static synchronized void reset() {
        String file = System.getProperty("backend.seed", "stubs/backend-seed.json");
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(file)), UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend seed " + Paths.get(file).toAbsolutePath(), e);
        }
        records.clear();
        paid.clear();
        smsCodes.clear();
    }

    /** Requests received on a path (or a full URL such as Urls.LoginPass), oldest first. */
    public static List<Recorded> received(String pathOrUrl) {
        String p = pathOrUrl.contains("://") ? URI.create(pathOrUrl).getPath() : pathOrUrl;
        List<Recorded> out = new ArrayList<>();
        for (Recorded r : records) if (r.path.equals(p.replaceAll("/+", "/"))) out.add(r);
        return out;
    }

    /** Marks a user as paid, or not, for the paid checks (isPayNew / ispay_find, getPower, clue getPhone). */
    public static void setPaid(int userId, boolean isPaid) {
        if (isPaid) paid.add(userId); else paid.remove(userId);
    }

    public static boolean isPaid(JsonObject user) { return user != null && paid.contains(user.get("id").getAsInt()); }

    /** The last sms code sent to a phone, or null. */
    public static String smsCode(String phone) { return smsCodes.get(phone); }

    /** A table of the seeded records (users, buildings, ...), created empty when missing; live, so changes stick. */
    public static JsonArray table(String name) {
        if (db == null) reset();
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public static JsonObject db() {
        if (db == null) reset();
        return db;
    }

    /** The first record of a table whose key has this value (compared as text), or null. */
    public static JsonObject find(String table, String key, Object value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** A copy of o with only these keys. */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k));
        return c;
    }

    public static JsonObject reply(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok(Object data) { return reply(200, "成功", data); }

    /** One more than the highest id in the table (1 for an empty table). */
    static int nextId(String table) {
        int id = 1;
        for (JsonElement e : table(table)) id = Math.max(id, StartAndLogin.num(e.getAsJsonObject(), "id") + 1);
        return id;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** A plain grey PNG, for an image path with nothing uploaded under it. */
    static byte[] placeholderPng() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0xCCCCCC);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            gate.await(); // held while a test draws a screen's first frames, as a phone's network is slower than them
            Recorded r = read(ex);
            records.add(r);
            Handler h = routes.get(r.path);
            if (h == null) h = routes.get(r.path.replaceFirst("/\\d+$", "/")); // .../{id} pages
            byte[] up = com.qiniu.android.storage.UploadManager.uploaded.get(r.path.substring(1));
            if (h != null) out = h.handle(r);
            else if (r.method.equals("GET") && up != null) out = up; // an image key: the bytes the Qiniu stand-in kept
            else if (r.method.equals("GET") && r.path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)")) out = placeholderPng();
            else if (r.method.equals("GET")) out = html(r.path, r.path);
            else out = reply(404, "接口不存在: " + r.path, null);
        } catch (Answer a) {
            out = a.reply;
        } catch (Exception e) {
            out = reply(500, String.valueOf(e), null);
        }
        String s = out instanceof byte[] ? "" : (out instanceof String ? (String) out : GSON.toJson(out)).replace("{base}", base());
        byte[] b = out instanceof byte[] ? (byte[]) out : s.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : (s.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static Recorded read(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        Recorded r = new Recorded(ex.getRequestMethod(), ex.getRequestURI().getPath().replaceAll("/+", "/"), new String(raw, UTF_8));
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        String type = r.headers.getOrDefault("content-type", "");
        form(r, ex.getRequestURI().getRawQuery());
        if (type.startsWith("multipart/")) {
            multipart(r, new String(raw, ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (r.body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(r.body).getAsJsonObject().entrySet())
                r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else {
            form(r, r.body);
        }
        for (String t : new String[]{r.headers.get("api-token"), r.headers.get("token"), r.headers.get("authorization"), r.param("token")})
            if (r.token == null && t != null && !t.trim().isEmpty()) r.token = t.replaceFirst("^Bearer\\s+", "").trim();
        r.user = find("users", "token", r.token);
        return r;
    }

    private static void form(Recorded r, String q) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            r.params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** Splits a multipart body (read as ISO-8859-1, one char per byte) into fields and files. */
    private static void multipart(Recorded r, String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            String value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (part.substring(0, h).contains("filename=")) r.files.put(name.group(1), value.getBytes(ISO_8859_1));
            else r.params.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
        }
    }
}
