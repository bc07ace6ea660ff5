/*
 * Stand-in for the app's backend server (test and local use only): the in-memory store behind
 * ApiStubServer. Accounts, videos, shop, app corner and messages live here; seed.json on the
 * class path fills it at start. Nothing is written to disk.
 */
package apistub;

import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds every record in plain maps and lists filled once by the constructor: Gson reads seed.json,
 * a regex collects each quoted "/files/...png/jpg/jpeg" path, seeded passwords and pay passwords
 * become SHA-256 hex, each seeded user gets the seed's system messages, and seeded videos without
 * a time are stamped an hour apart in seed order. Records made later take ids from one shared
 * counter that starts at 1000 and carries a letter prefix, so the first id is "u1001" or similar.
 * balance() records the before and after values around each change to rmb, points or digital.
 */
final class Store {

    static final class User {
        String id, phone, pwd, payPwd, nickname, headimg = "", address = "", country = "", province = "", city = "";
        String profile = "", device = "", platform = "android", metaId, birthday = "", universe = "", ipAddress = "", createtime, uptime;
        String loginType, openId, firebaseToken;
        int sex, grade;
        double rmb, digital;
        long points;
        boolean cancelled;
        Set<String> follows = new LinkedHashSet<>(), blocks = new LinkedHashSet<>();
        LinkedList<String> browse = new LinkedList<>();
    }

    static final class Video {
        String id, userId, title, url, cover = "", collectionId = "", vodId = "", reportReason = "";
        int type, formatType, approve = 1, views, shares, isReport;
        boolean isPublic = true, carousel, canDownload = true, deleted;
        long time;
        Set<String> likes = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
    }

    static final class Series { String id, userId, title, cover; long time; }

    static final class Comment {
        String id, videoId, userId, parentId, toUserId, content, address;
        long time;
        Set<String> likes = new LinkedHashSet<>();
    }

    /** Interaction message; type is the app's msg_type (0 like, 1 comment, 2 collect, 3 fans, 4 share, 5 publish, 6 reply). */
    static final class Msg {
        String id, toUser, fromUser, videoId = "", content = "";
        int type;
        boolean read, deleted;
        long time;
    }

    static final class SysMsg { String id, userId, title, content; boolean read, deleted; long time; }

    /** Balance change; also the user's account message (QueryUserMsgList). */
    static final class BalanceLog {
        String id, userId, orderNo, kind, change, channel, status = "1", text;
        double amount, before, after;
        boolean read;
        long time;
    }

    static final class Category { String id, name, img = ""; int order; boolean points; }

    static final class Sku {
        String id, no, spu, classId, name, img = "", desc = "", guarantee = "";
        double price, original;
        long points;
        int stock, sold;
        boolean recommend, rotation, hot;
        LinkedHashMap<String, String> attrs = new LinkedHashMap<>();
        List<String> imgs = new ArrayList<>();
        long time;
    }

    static final class CartItem { int id; String userId, skuId; int count; long time; boolean points; }

    static final class Address {
        String id, userId, name, phone, provinces, city, area, address;
        boolean isDefault;
    }

    static final class Line { String id, skuId; int count; double price; long points; }

    static final class Order {
        String no, userId, caption = "", coupon = "", addressId;
        int status = 1, payType, prevStatus;
        boolean points;
        Address addr;
        long time, payTime, cancelTime, doneTime;
        List<Line> lines = new ArrayList<>();
    }

    static final class After {
        String no, orderNo, lineId, explain, reason, goodState, stamp = "", abbreviation = "";
        int type, count, status = 1;
        List<String> imgs = new ArrayList<>();
        long time, handleTime;
    }

    static final class App {
        String id, name, pkg, icon = "", bg = "", contents = "", intro = "", recommend = "", edition = "1.0", labelId, url = "";
        List<String> bgs = new ArrayList<>();
        int editionCode = 1, size, downloads, appType = 1, sort;
        long time;
    }

    static final class Rating { String id, appId, userId, content; double fraction; long time; }
    static final class Label { String id, title; int sort, type; }
    static final class Banner { String id, code, name, url, skuId = ""; boolean video; }
    static final class Sky { String id, name, img; List<String> details = new ArrayList<>(); int downloads, order; boolean carousel; }
    static final class Ota { String model, version, url; }
    static final class Music { String name, url, duration, cover; }
    static final class Payment { String id, userId, orderNo, channel; double amount; boolean paid; long time; }
    static final class Vod { String id, userId, title, filename, auth; long time; }
    static final class Upload { String contentType; byte[] bytes; }
    static final class Token { String userId; long expires; }
    static final class Sms { String code; long sent, verifiedAt; }

    /** Shape of seed.json. */
    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Sku> products = new ArrayList<>();
        List<App> apps = new ArrayList<>();
        List<Label> labels = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Sky> skyboxes = new ArrayList<>();
        List<Ota> ota = new ArrayList<>();
        List<Music> music = new ArrayList<>();
        List<String> reportReasons = new ArrayList<>(), hotSearch = new ArrayList<>(), mallHotSearch = new ArrayList<>();
        List<String> devices = new ArrayList<>();
        Address returnAddress = new Address();
        List<SysMsg> systemMessages = new ArrayList<>();
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Series> collections = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<SysMsg> sysMsgs = new ArrayList<>();
    final List<BalanceLog> logs = new ArrayList<>();
    final Map<String, Sku> skus = new LinkedHashMap<>();
    final List<CartItem> cart = new ArrayList<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, After> afters = new LinkedHashMap<>();
    final Map<String, App> apps = new LinkedHashMap<>();
    final List<Rating> ratings = new ArrayList<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, Vod> vods = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    /** The image paths seed.json names ("/files/....png"), served as generated images. */
    final Set<String> seedImages = new HashSet<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> reports = new LinkedHashMap<>();
    final Seed seed;
    long tokenTtlMillis = 7L * 24 * 3600 * 1000;
    private final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new Random();

    Store() {
        try (InputStream in = Objects.requireNonNull(Store.class.getResourceAsStream("seed.json"), "apistub/seed.json not on class path")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            seed = new Gson().fromJson(text, Seed.class);
            Matcher m = Pattern.compile("\"(/files/[^\"]+\\.(?:png|jpe?g))\"").matcher(text);
            while (m.find()) seedImages.add(m.group(1));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis();
        for (User u : seed.users) {
            if (u.createtime == null) u.createtime = date(now);
            u.uptime = u.createtime;
            if (u.metaId == null) u.metaId = "M" + u.id;
            u.pwd = u.pwd == null ? null : sha(u.pwd);
            u.payPwd = u.payPwd == null ? null : sha(u.payPwd);
            users.put(u.id, u);
            welcome(u);
        }
        for (Video v : seed.videos) { if (v.time == 0) v.time = now - 3600_000L * videos.size(); videos.put(v.id, v); }
        for (Sku s : seed.products) { if (s.time == 0) s.time = now; skus.put(s.id, s); }
        for (App a : seed.apps) { if (a.time == 0) a.time = now; apps.put(a.id, a); }
    }

    String id(String prefix) { return prefix + ids.incrementAndGet(); }

    String code6() { return String.format("%06d", random.nextInt(1_000_000)); }

    static String date(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String sha(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (!u.cancelled && phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    User newUser(String phone) {
        User u = new User();
        u.id = id("u");
        u.phone = phone;
        u.nickname = phone == null ? "user" + u.id : "user" + phone.substring(Math.max(0, phone.length() - 4));
        u.metaId = "M" + u.id;
        u.createtime = u.uptime = date(System.currentTimeMillis());
        users.put(u.id, u);
        welcome(u);
        return u;
    }

    private void welcome(User u) {
        for (SysMsg s : seed.systemMessages) sysMsg(u.id, s.title, s.content);
    }

    String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        Token tk = new Token();
        tk.userId = u.id;
        tk.expires = System.currentTimeMillis() + tokenTtlMillis;
        tokens.put(t, tk);
        return t;
    }

    void msg(String to, String from, int type, String videoId, String content) {
        if (to == null || to.equals(from)) return;
        Msg m = new Msg();
        m.id = id("m"); m.toUser = to; m.fromUser = from; m.type = type; m.time = System.currentTimeMillis();
        m.videoId = videoId == null ? "" : videoId; m.content = content == null ? "" : content;
        msgs.add(m);
    }

    void sysMsg(String userId, String title, String content) {
        SysMsg m = new SysMsg();
        m.id = id("s"); m.userId = userId; m.title = title; m.content = content; m.time = System.currentTimeMillis();
        sysMsgs.add(m);
    }

    /** Moves money or points and records it; kind is "rmb", "points" or "digital". */
    BalanceLog balance(User u, String kind, double delta, String change, String channel, String orderNo, String text) {
        BalanceLog l = new BalanceLog();
        l.id = id("b"); l.userId = u.id; l.kind = kind; l.change = change; l.channel = channel; l.orderNo = orderNo; l.text = text;
        l.time = System.currentTimeMillis();
        l.before = kind.equals("points") ? u.points : kind.equals("digital") ? u.digital : u.rmb;
        if (kind.equals("points")) u.points += (long) delta; else if (kind.equals("digital")) u.digital += delta; else u.rmb += delta;
        l.after = kind.equals("points") ? u.points : kind.equals("digital") ? u.digital : u.rmb;
        l.amount = delta;
        logs.add(l);
        return l;
    }

    boolean following(String a, String b) {
        User u = users.get(a);
        return u != null && u.follows.contains(b);
    }
}
