/*
 * Stand-in for the app's backend server (test and local use only): the app corner (labels,
 * banners, app lists, details, ratings, search, versions, download counts), sky boxes and the
 * glasses OTA versions.
 */
package apistub;

import apistub.ApiStubServer.Req;
import apistub.Store.*;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

import static apistub.ApiStubServer.*;

/**
 * Serves the stub backend's app corner, sky box and glasses OTA endpoints by registering one
 * handler per endpoint name on the ApiStubServer, each reading request values through Req and
 * answering from the shared Store. Every endpoint that returns apps builds them through app,
 * directly or via list, so detail, list, search and version answers carry the same fields, with
 * rating totals and download rank worked out per request. Only AddComment, DownAppIncr and
 * UpdateSkyBoxContentDownloadCount change Store state; GetOTAVersion picks among seed versions
 * with compare.
 */
final class Apps {

    static void register(ApiStubServer s) {
        Store st = s.store;

        // Labels come back in ascending sort order, and typeName repeats the title.
        s.on("GetLables", false, r -> st.seed.labels.stream().sorted(Comparator.comparingInt(l -> l.sort))
                .map(l -> o("CreateTime", "", "Id", l.id, "LabelTitle", l.title, "sort", l.sort, "type", l.type, "typeName", l.title, "UpTime", ""))
                .collect(Collectors.toList()));
        // Without a LableId the predicate compares against no value and matches nothing, so the
        // list is empty.
        s.on("GetGoodByLableId", false, r -> list(st, r, a -> a.labelId != null && a.labelId.equals(r.s("LableId"))));
        s.on("GetGoodByName", false, r -> {
            // Locale.ROOT keeps the lowercasing independent of the device language.
            String key = r.s("KeyWord", "").toLowerCase(Locale.ROOT);
            // An empty keyword returns no apps rather than all of them; matching is
            // case-insensitive on name or package.
            return list(st, r, a -> !key.isEmpty() && (a.name.toLowerCase(Locale.ROOT).contains(key) || a.pkg.toLowerCase(Locale.ROOT).contains(key)));
        });
        s.on("GetEyeHotSearchList", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            // out.size() is read before the add, so the first entry gets Id "h1" and Sort 1.
            for (String h : st.seed.hotSearch) out.add(o("CreateTime", "", "HotSearchTitle", h, "Id", "h" + (out.size() + 1), "IsShelf", 1, "Sort", out.size() + 1, "UpTime", null));
            return out;
        });
        s.on("GetGoodById", false, r -> {
            // Callers send the package name.
            App a = st.apps.values().stream().filter(x -> x.id.equals(r.s("id", "")) || x.pkg.equals(r.s("id", ""))).findFirst().orElse(null);
            // The first app in map order whose id or package equals the value wins.
            return a == null ? fail(202, "No such app") : app(st, r, a, 0);
        });
        s.on("GetAll", false, r -> {
            String id = r.s("KeyWord", "");
            // KeyWord carries the app id here.
            if (!st.apps.containsKey(id)) return fail(202, "No such app");
            List<Rating> l = st.ratings.stream().filter(x -> x.appId.equals(id)).collect(Collectors.toList());
            // Ratings stay in the order they were created, so any Sord other than "asc" (the
            // default is "desc") lists the newest-created rating first.
            if (!"asc".equalsIgnoreCase(r.s("Sord", "desc"))) Collections.reverse(l);
            List<JsonObject> out = new ArrayList<>();
            for (Rating x : l) {
                User u = st.users.get(x.userId);
                out.add(o("Contents", x.content, "Effective", 1, "Fraction", x.fraction, "GoodsId", x.appId, "Id", x.id,
                        "Nickname", u == null ? "" : u.nickname, "Pid", "", "Time", Store.date(x.time), "UserId", x.userId, "Userico", u == null ? "" : u.headimg));
            }
            // Paging defaults to page 1 of 20 rows.
            return page(out, r.i("Page", 1), r.i("Rows", 20));
        });
        s.on("AddComment", true, r -> {
            App a = st.apps.get(r.s("GoodsId", ""));
            if (a == null) return fail(202, "No such app");
            // A missing Fraction defaults to -1 so it fails the range check; 0 and 5 themselves
            // are accepted.
            double f = r.d("Fraction", -1);
            if (f < 0 || f > 5) return fail(201, "Fraction must be 0 to 5");
            // Each user keeps one rating per app: a second call overwrites its text, score and
            // time but keeps its id and list position.
            Rating x = st.ratings.stream().filter(y -> y.appId.equals(a.id) && y.userId.equals(r.user.id)).findFirst().orElse(null);
            if (x == null) { x = new Rating(); x.id = st.id("rt"); x.appId = a.id; x.userId = r.user.id; st.ratings.add(x); }
            x.content = r.s("Contents", ""); x.fraction = f; x.time = System.currentTimeMillis();
            return x.id;
        });
        // Only exact code matches are returned; no code gives an empty list.
        s.on("GetBanners", false, r -> st.seed.banners.stream().filter(b -> b.code.equals(r.s("code")))
                .map(b -> o("code", b.code, "createtime_ts", "", "name", b.name, "url", abs(r, b.url))).collect(Collectors.toList()));
        s.on("GetBannersNew", false, r -> {
            Map<String, List<Banner>> byCode = new LinkedHashMap<>();
            // An empty or missing code keeps every code, and isShopping drops banners that have no
            // sku id.
            for (Banner b : st.seed.banners) if (r.s("code", "").isEmpty() || b.code.equals(r.s("code")))
                if (!r.b("isShopping") || !b.skuId.isEmpty()) byCode.computeIfAbsent(b.code, k -> new ArrayList<>()).add(b);
            List<JsonObject> out = new ArrayList<>();
            // Groups follow first-seen code order (LinkedHashMap); IsVideo is true when any banner
            // of the group is a video.
            byCode.forEach((code, bs) -> out.add(o("Id", code, "Code", code, "Name", code, "IsVideo", bs.stream().anyMatch(b -> b.video),
                    "BannerList", bs.stream().map(b -> o("Id", b.id, "ClassId", code, "Name", b.name, "Url", abs(r, b.url), "GoodSkuId", b.skuId))
                            .collect(Collectors.toList()))));
            return out;
        });
        s.on("GetEditions", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            // The body must be a JSON array of {packages, editionCode}; any other body yields an
            // empty list.
            if (r.json != null && r.json.isJsonArray()) for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                String pkg = q.get("packages").getAsString();
                // A missing editionCode becomes 0, which makes app report no upgrade.
                int have = q.has("editionCode") ? q.get("editionCode").getAsInt() : 0;
                // One answer per matching app for each query entry, so a repeated package is
                // answered twice.
                for (App a : st.apps.values()) if (a.pkg.equals(pkg)) out.add(app(st, r, a, have));
            }
            return out;
        });
        s.on("DownAppIncr", false, r -> {
            String key = r.arg(0);
            App a = st.apps.values().stream().filter(x -> x.id.equals(key) || x.pkg.equals(key)).findFirst().orElse(null);
            if (a == null) return fail(202, "No such app");
            // The count is changed in the Store and the new value is returned as a string.
            a.downloads++;
            return String.valueOf(a.downloads);
        });

        // With isCarousel only carousel sky boxes remain; all are ordered by ascending order.
        s.on("GetSkyBoxContentlist", false, r -> st.seed.skyboxes.stream().filter(x -> !r.b("isCarousel") || x.carousel)
                .sorted(Comparator.comparingInt(x -> x.order))
                .map(x -> o("Id", x.id, "ContentName", x.name, "ImgUrl", abs(r, x.img), "DownloadCount", String.valueOf(x.downloads),
                        "OrderBy", x.order, "IsDeleted", false, "IsCarousel", x.carousel)).collect(Collectors.toList()));
        s.on("GetSkyBoxContentById", false, r -> {
            Sky x = sky(st, r.arg(0));
            if (x == null) return fail(202, "No such sky box");
            List<JsonObject> d = new ArrayList<>();
            // Detail ids number the images from 0, as in "<id>-0", "<id>-1".
            for (String img : x.details) d.add(o("Id", x.id + "-" + d.size(), "Skybox_Id", x.id, "Img_Url", abs(r, img)));
            return o("Id", x.id, "ContentName", x.name, "DetailsList", d, "ImgUrl", abs(r, x.img));
        });
        s.on("UpdateSkyBoxContentDownloadCount", false, r -> {
            Sky x = sky(st, r.arg(0));
            if (x == null) return fail(202, "No such sky box");
            // Pre-increment, so the reply is the count after this download.
            return String.valueOf(++x.downloads);
        });

        s.on("GetOTAVersion", false, r -> {
            String model = r.s("modelName", "");
            Ota best = null;
            // The strict comparison keeps the earlier seed entry when two versions compare equal.
            for (Ota o : st.seed.ota) if (o.model.equals(model) && (best == null || compare(o.version, best.version) > 0)) best = o;
            if (best == null) return fail(202, "No version for this model");
            return o("downloadUrl", abs(r, best.url), "softwareVersion", best.version);
        });
    }

    /**
     * Null when no seed sky box has this id.
     */
    private static Sky sky(Store st, String id) {
        return st.seed.skyboxes.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    /**
     * Apps are sorted ascending by sort and built with haveEdition 0, so upgrade is false in list
     * answers.
     */
    private static List<JsonObject> list(Store st, Req r, java.util.function.Predicate<App> p) {
        return st.apps.values().stream().filter(p).sorted(Comparator.comparingInt(a -> a.sort)).map(a -> app(st, r, a, 0)).collect(Collectors.toList());
    }

    /** Dotted version compare: 1.10 is newer than 1.9. */
    static int compare(String a, String b) {
        // Splitting on non-digit runs turns "v1.10" into "", "1", "10"; empty and absent parts
        // count as 0, so "1.2" equals "1.2.0" and "1.10" beats "1.9" because 10 > 9.
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** One app object with the fields of the app's detail, list, search and version classes. */
    private static JsonObject app(Store st, Req r, App a, int haveEdition) {
        List<Rating> rs = st.ratings.stream().filter(x -> x.appId.equals(a.id)).collect(Collectors.toList());
        double sum = rs.stream().mapToDouble(x -> x.fraction).sum();
        // The average is rounded to one decimal: scores 5, 5, 4 give 14 / 3 = 4.666, times 10
        // rounds to 47, so 4.7; no ratings give 0.
        double avg = rs.isEmpty() ? 0 : Math.round(sum / rs.size() * 10) / 10.0;
        String created = Store.date(a.time);
        // An upgrade is reported only when the caller sent an edition code above 0 and the stored
        // one is higher.
        boolean upgrade = haveEdition > 0 && a.editionCode > haveEdition;
        // Equal download counts share a rank: downloads 5, 5, 3 give ranks 1, 1, 3.
        long rank = 1 + st.apps.values().stream().filter(x -> x.downloads > a.downloads).count(); // 1 = most downloads
        return o("Id", a.id, "GoodsName", a.name, "Ico", abs(r, a.icon), "BgUrl", abs(r, a.bg),
                "BgUrls", a.bgs.stream().map(x -> abs(r, x)).collect(Collectors.toList()), "Contents", a.contents, "ShelfTime", created,
                "IsShelf", 1, "Scene", "", "AppPackage", a.pkg, "AppType", a.appType, "AppUrl", abs(r, a.url), "GoodsClassId", a.labelId,
                "AngleMark", 0, "CreateTime", created, "UpTime", created, "CreateId", "", "UpId", "", "Agelimit", 0, "Edition", a.edition,
                "EditionCode", a.editionCode, "Appsize", a.size, "Oldkey", "", "Newkey", "", "isSystem", 0, "downcount", a.downloads,
                "apkName", a.pkg + ".apk", "upgrade", upgrade, "Upgrade", upgrade, "EvaluatoCount", rs.size(), "EvaluatoSum", sum,
                "EvaluatoAng", avg, "Rank", rank, "Introduction", a.intro, "Introduce", a.intro, "Recommend", a.recommend, "Sort", a.sort);
    }
}
