/*
 * Stand-in for the app's backend server (test and local use only). A small HTTP server on
 * 127.0.0.1 that answers the paths the app's Retrofit interfaces declare, keeping accounts,
 * videos, shop orders, messages and the app corner in an in-memory Store (seeded from
 * seed.json). Replies use the app's envelope {code, message, count, total, result, data}:
 * code 200 is success; 401 (unknown token), 402 (no token) and 405 (expired token, log in
 * again) are the token-failure codes the app reacts to. SMS codes are logged, not sent;
 * WeChat/Alipay payments stay unpaid.
 */
package apistub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

public final class ApiStubServer {

    /** One endpoint: needs a valid token or not, and the work it does. */
    interface Handler { Object run(Req r) throws Exception; }

    static final class Route { final boolean auth; final Handler h; Route(boolean auth, Handler h) { this.auth = auth; this.h = h; } }

    /** A reply other than plain success. */
    static final class Reply {
        final int code; final String message; final Object data; final int total;
        Reply(int code, String message, Object data, int total) { this.code = code; this.message = message; this.data = data; this.total = total; }
    }

    static final class Part { String name, filename, contentType; byte[] bytes; }

    /** One parsed request: path, form/query/multipart fields, JSON body, files, caller. */
    static final class Req {
        String method, path, name, host, token;
        String[] args = new String[0];
        boolean points;
        final Map<String, String> f = new HashMap<>();
        JsonElement json;
        final List<Part> files = new ArrayList<>();
        Store.User user;

        String s(String k) {
            if (f.containsKey(k)) return f.get(k);
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(k);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }
        String s(String k, String d) { String v = s(k); return v == null ? d : v; }
        int i(String k, int d) { try { return Integer.parseInt(s(k).trim()); } catch (Exception e) { return d; } }
        double d(String k, double d) { try { return Double.parseDouble(s(k).trim()); } catch (Exception e) { return d; } }
        boolean b(String k) { String v = s(k); return v != null && (v.equalsIgnoreCase("true") || v.equals("1")); }
        String arg(int i) { return i < args.length ? args[i] : ""; }
        double argNum(int i) { try { return Double.parseDouble(arg(i)); } catch (Exception e) { return 0; } }
        JsonObject jo() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
        String url(String fileId) { return "http://" + host + "/files/" + fileId; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private java.util.concurrent.ExecutorService pool;

    private ApiStubServer() {
        Accounts.register(this);
        Videos.register(this);
        Shop.register(this);
        Apps.register(this);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static ApiStubServer start(int port) throws IOException {
        ApiStubServer s = new ApiStubServer();
        // The server binds to the loopback address only, so unlike a public backend it is
        // reachable only by clients on the same machine.
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "api-stub"); t.setDaemon(true); return t; });
        s.server.setExecutor(s.pool);
        s.server.start();
        System.out.println("[api-stub] listening on http://127.0.0.1:" + s.port() + "/");
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdown(); }

    /** The last SMS code "sent" to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Sms last = null;
            for (Map.Entry<String, Store.Sms> e : store.sms.entrySet())
                if (e.getKey().startsWith(phone + "|") && (last == null || e.getValue().sent >= last.sent)) last = e.getValue();
            return last == null ? null : last.code;
        }
    }

    /** Lifetime of tokens issued from now on (tests use a short one to see the expiry code). */
    public void setTokenLifetimeMillis(long millis) { synchronized (store) { store.tokenTtlMillis = millis; } }

    /** Adds money and points to the account of this phone, as a top-up the test itself makes. */
    public void credit(String phone, double money, long points) {
        synchronized (store) {
            Store.User u = store.byPhone(phone);
            if (u == null) throw new IllegalArgumentException("no account for " + phone);
            if (money != 0) store.balance(u, "rmb", money, "recharge", "test", "", "Top-up " + money);
            if (points != 0) store.balance(u, "points", points, "recharge", "test", "", "Points " + points);
        }
    }

    /**
     * Marks a WeChat/Alipay payment as paid, as only a test's own call may: a recharge adds to
     * the balance, an order payment moves the order to paid.
     */
    public void markPaid(String paymentId) {
        synchronized (store) {
            Store.Payment p = store.payments.get(paymentId);
            if (p == null || p.paid) throw new IllegalArgumentException("no unpaid payment " + paymentId);
            p.paid = true;
            Store.User u = store.users.get(p.userId);
            Store.Order o = p.orderNo == null ? null : store.orders.get(p.orderNo);
            if (o == null) store.balance(u, "rmb", p.amount, "recharge", p.channel, p.id, "Top-up " + p.amount);
            else if (o.status == 1) {
                o.status = 2;
                o.payTime = System.currentTimeMillis();
                o.payType = p.channel.equals("wechat") ? 1 : 2;
                for (Store.Line l : o.lines) store.skus.get(l.skuId).sold += l.count;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        Thread.currentThread().join();
    }

    void on(String name, boolean auth, Handler h) { routes.put(name, new Route(auth, h)); }

    static Reply fail(int code, String message) { return new Reply(code, message, null, 0); }

    static Reply page(List<?> all, int page, int size) {
        int p = Math.max(page, 1), n = size <= 0 ? 20 : size;
        int from = Math.min((p - 1) * n, all.size()), to = Math.min(from + n, all.size());
        return new Reply(200, "success", new ArrayList<>(all.subList(from, to)), all.size());
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        int http = 200;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                String id = URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8);
                if (ex.getRequestMethod().equals("PUT")) receiveVod(ex, id); else serveFile(ex, id);
                return;
            }
            Req r = parse(ex);
            Route route = resolve(r, path);
            if (route == null) {
                reply = fail(404, "Not found: " + path);
                http = 404;
            } else {
                synchronized (store) {
                    Reply denied = authenticate(r, ex.getRequestHeaders().getFirst("access_token"), route.auth);
                    if (denied != null) reply = denied;
                    else {
                        Object out = route.h.run(r);
                        reply = out instanceof Reply ? (Reply) out : new Reply(200, "success", out, out instanceof List ? ((List<?>) out).size() : 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(500, String.valueOf(e));
            http = 500;
        }
        // "result" is read only by the message screens, which take false as done.
        JsonObject body = o("code", reply.code, "message", reply.message, "count", reply.total, "total", reply.total,
                "result", reply.code != 200);
        body.add("data", reply.data instanceof JsonElement ? (JsonElement) reply.data : GSON.toJsonTree(reply.data));
        send(ex, http, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Maps a full path to a route. Bases are /api/uc/ (main, upload, download and sign hosts),
     * /api/uc/Integral/ (points shop) and /api/thirdparty/; the app's own "uc/" and "v3/"
     * segments below them name the same operations, so they are dropped.
     */
    private Route resolve(Req r, String path) {
        String rest;
        if (path.startsWith("/pay/state/")) rest = "pay/state/" + path.substring(11);
        else if (path.startsWith("/api/uc/")) rest = path.substring(8);
        else if (path.startsWith("/api/thirdparty/")) rest = path.substring(16);
        else return null;
        if (rest.startsWith("Integral/")) { r.points = true; rest = rest.substring(9); }
        if (rest.startsWith("uc/")) rest = rest.substring(3);
        if (rest.startsWith("v3/")) rest = rest.substring(3);
        String[] seg = rest.split("/");
        List<String> args = new ArrayList<>();
        String name = seg[0];
        int i = 1;
        if (seg.length > 1 && (name.equals("pay") && seg[1].equals("state") || name.equals("firebase"))) { name = name + "/" + seg[1]; i = 2; }
        for (; i < seg.length; i++) args.add(URLDecoder.decode(seg[i], StandardCharsets.UTF_8));
        r.name = name;
        r.args = args.toArray(new String[0]);
        return routes.get(name);
    }

    private Reply authenticate(Req r, String token, boolean required) {
        if (token == null || token.isBlank()) return required ? fail(402, "Missing token") : null;
        Store.Token t = store.tokens.get(token);
        Store.User u = t == null ? null : store.users.get(t.userId);
        if (u == null || u.cancelled) return required ? fail(401, "Invalid token") : null;
        if (t.expires < System.currentTimeMillis()) { store.tokens.remove(token); return required ? fail(405, "Token expired, log in again") : null; }
        r.user = u;
        r.token = token;
        return null;
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + port());
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.f);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        if (body.length == 0) return r;
        if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.f);
        else if (ct.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        else {
            try { r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); } catch (JsonParseException ignored) { }
        }
        return r;
    }

    private static void form(String s, Map<String, String> out) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String p : contentType.split(";")) if (p.trim().startsWith("boundary=")) boundary = p.trim().substring(9).replace("\"", "");
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            Part part = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition")) { part.name = attr(line, "name"); part.filename = attr(line, "filename"); }
                else if (l.startsWith("content-type:")) part.contentType = line.substring(13).trim();
            }
            part.bytes = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (part.filename != null) r.files.add(part);
            else if (part.name != null) r.f.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            String t = p.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Stores uploaded files and returns their URLs on this server. */
    List<String> saveFiles(Req r) {
        List<String> urls = new ArrayList<>();
        for (Part p : r.files) {
            Store.Upload u = new Store.Upload();
            u.bytes = p.bytes;
            u.contentType = p.contentType == null ? "application/octet-stream" : p.contentType;
            String id = store.id("f") + "/" + (p.filename == null || p.filename.isBlank() ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
            store.files.put(id, u);
            urls.add(r.url(id));
        }
        return urls;
    }

    /** Uploaded files (VOD uploads under "vod/<id>/<file>") and seed files (see seedFile). Honours RANGE. */
    private void serveFile(HttpExchange ex, String id) throws IOException {
        Store.Upload u;
        synchronized (store) {
            u = store.files.get(id);
            if (u == null) u = seedFile(id);
        }
        if (u == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        byte[] bytes = u.bytes;
        String range = ex.getRequestHeaders().getFirst("RANGE");
        int from = 0;
        // Only the start of a RANGE header is read and any end offset is ignored. A range from 0,
        // or one starting past the end, gets the whole file with 200, where an HTTP server would
        // give 206 or 416; for example, "bytes=100-199" on a 500-byte file returns bytes 100 to
        // 499.
        if (range != null && range.startsWith("bytes=")) {
            try { from = Integer.parseInt(range.substring(6).split("-")[0].trim()); } catch (NumberFormatException ignored) { }
        }
        if (from > 0 && from < bytes.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            send(ex, 206, u.contentType, Arrays.copyOfRange(bytes, from, bytes.length));
        } else send(ex, 200, u.contentType, bytes);
    }

    /**
     * The files seed.json names: its images as small solid PNGs (colour taken from the path), its
     * music as a one-second tone (WAV), its apps, OTA images and videos as a plain stand-in body.
     */
    private Store.Upload seedFile(String id) throws IOException {
        Store.Upload u = new Store.Upload();
        String path = "/files/" + id;
        int hash = id.hashCode();
        if (store.seedImages.contains(path)) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int[] px = new int[64 * 64];
            Arrays.fill(px, hash & 0xFFFFFF | 0x303030);
            img.setRGB(0, 0, 64, 64, px, 0, 64);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            u.contentType = "image/png";
            u.bytes = out.toByteArray();
            return u;
        }
        for (Store.Music m : store.seed.music) if (m.url.equals(path)) {
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 16000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 16000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                    .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(16000);
            double hz = 220 + (hash & 0x1FF);
            for (int i = 0; i < 8000; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / 8000)));
            u.contentType = "audio/wav";
            u.bytes = b.array();
            return u;
        }
        boolean named = false;
        for (Store.App a : store.apps.values()) named |= a.url.equals(path);
        for (Store.Video v : store.seed.videos) named |= v.url.equals(path);
        for (Store.Ota o : store.seed.ota) named |= o.url.equals(path);
        if (!named) return null;
        u.contentType = "application/octet-stream";
        u.bytes = ("stand-in content of " + id + "\n").repeat(64).getBytes(StandardCharsets.UTF_8);
        return u;
    }

    /**
     * The media service's upload address of a VOD upload record ("vod/<id>/<file>", handed out by
     * VodGetAcsResponse): takes the file's bytes with the record's upload auth and keeps them there.
     */
    private void receiveVod(HttpExchange ex, String id) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Store.Vod v;
        synchronized (store) {
            v = id.startsWith("vod/") ? store.vods.get(id.split("/")[1]) : null;
            if (v != null && id.equals("vod/" + v.id + "/" + v.filename) && v.auth.equals(ex.getRequestHeaders().getFirst("UploadAuth"))) {
                Store.Upload u = new Store.Upload();
                u.bytes = body;
                u.contentType = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("video/mp4");
                store.files.put(id, u);
            } else v = null;
        }
        if (v == null) send(ex, 403, "text/plain", "no such upload or wrong upload auth".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/plain", v.id.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Seed media paths are stored as "/files/..."; replies give them with this server's address. */
    static String abs(Req r, String path) {
        return path == null || path.isEmpty() || !path.startsWith("/") ? (path == null ? "" : path) : "http://" + r.host + path;
    }
}
