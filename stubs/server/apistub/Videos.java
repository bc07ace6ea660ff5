/*
 * Stand-in for the app's backend server (test and local use only): videos (publish, feeds,
 * likes, collects, comments and replies, reports, search, views, history, series), background
 * music and the video-on-demand upload records.
 */
package apistub;

import apistub.ApiStubServer.Req;
import apistub.Store.*;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static apistub.ApiStubServer.*;

/**
 * Registers handlers on the server for publishing, viewing, reacting to, commenting on, listing
 * and searching videos, plus series, background music and upload records, all reading and changing
 * the shared Store. Single-video reads, reactions, comments and feeds go through visible, which
 * hides deleted or unapproved videos and, from other viewers, private ones or those whose owner
 * the viewer blocks. Feeds are sorted newest first, then paged. Publishing a public video, likes,
 * collects, shares, comments, replies and comment likes post messages through st.msg.
 */
final class Videos {

    static void register(ApiStubServer s) {
        Store st = s.store;

        // ---- publish and manage ----
        s.on("CreateUserVideo", true, r -> {
            String url = r.s("video_url", "");
            // A video uploaded to the media service comes with its upload record's id instead of a URL.
            Vod vod = st.vods.get(r.s("vod_videoid", ""));
            if (url.isBlank() && vod != null && vod.userId.equals(r.user.id)) url = "/files/vod/" + vod.id + "/" + vod.filename;
            if (url.isBlank() || r.s("title", "").isBlank()) return fail(201, "title and video_url required");
            String cid = r.s("collection_id", "");
            if (!cid.isEmpty() && !st.collections.containsKey(cid)) return fail(202, "No such series");
            Video v = new Video();
            v.id = st.id("v"); v.userId = r.user.id; v.title = r.s("title"); v.url = url; v.type = r.i("type", 0);
            v.isPublic = !r.f.containsKey("is_public") || r.b("is_public"); v.cover = r.s("cover_img", ""); v.vodId = r.s("vod_videoid", "");
            v.collectionId = cid; v.time = System.currentTimeMillis();
            st.videos.put(v.id, v);
            if (v.isPublic) for (User u : st.users.values()) if (u.follows.contains(r.user.id)) st.msg(u.id, r.user.id, 5, v.id, v.title);
            return video(st, r, v);
        });
        s.on("DeleteVideo", true, r -> own(st, r, v -> v.deleted = true));
        s.on("SetVideoPublic", true, r -> own(st, r, v -> v.isPublic = r.b("is_public")));
        s.on("ChangeVideoCollection", true, r -> {
            String cid = r.s("collection_id", "");
            if (!cid.isEmpty() && (st.collections.get(cid) == null || !st.collections.get(cid).userId.equals(r.user.id))) return fail(202, "No such series");
            return own(st, r, v -> v.collectionId = cid);
        });
        s.on("CreateCollection", true, r -> {
            if (r.s("title", "").isBlank()) return fail(201, "title required");
            Series c = new Series();
            c.id = st.id("c"); c.userId = r.user.id; c.title = r.s("title"); c.cover = r.s("cover_img", ""); c.time = System.currentTimeMillis();
            st.collections.put(c.id, c);
            return o("cover_img", c.cover, "createtime_ts", String.valueOf(c.time), "id", c.id, "title", c.title);
        });
        s.on("GetUserCollectionInfo", true, r -> st.collections.values().stream().filter(c -> c.userId.equals(r.user.id))
                .map(c -> o("cover_img", c.cover, "createtime_ts", String.valueOf(c.time), "id", c.id, "title", c.title,
                        "nums", inSeries(st, c, true).size())).collect(Collectors.toList()));
        s.on("GetUserVideosByCollectionId", true, r -> series(st, r, false));
        s.on("GetMyVideosByCollectionId", true, r -> series(st, r, true));

        // ---- single video and reactions ----
        s.on("GetVideoInfoById", true, r -> {
            Video v = st.videos.get(r.s("id"));
            return v == null || !visible(v, r.user) ? fail(202, "No such video") : video(st, r, v);
        });
        s.on("BrowseVideo", true, r -> seen(st, r, v -> {
            v.views++;
            r.user.browse.remove(v.id);
            r.user.browse.addFirst(v.id);
        }));
        s.on("DeleteBrowseHistory", true, r -> {
            for (String id : r.s("id", "").split(",")) r.user.browse.remove(id.trim());
            return "ok";
        });
        s.on("LikeVideo", true, r -> seen(st, r, v -> {
            if (!r.b("is_like")) v.likes.remove(r.user.id);
            else if (v.likes.add(r.user.id)) st.msg(v.userId, r.user.id, 0, v.id, null);
        }));
        s.on("CollectVideo", true, r -> seen(st, r, v -> {
            if (!r.b("is_collect")) v.collects.remove(r.user.id);
            else if (v.collects.add(r.user.id)) st.msg(v.userId, r.user.id, 2, v.id, null);
        }));
        s.on("ShareVideo", true, r -> seen(st, r, v -> {
            v.shares++;
            st.msg(v.userId, r.user.id, 4, v.id, null);
        }));
        s.on("ReportVideo", true, r -> {
            Video v = st.videos.get(r.s("id"));
            if (v == null || v.deleted) return fail(202, "No such video");
            if (r.s("reason", "").isBlank()) return fail(201, "reason required");
            String id = st.id("r");
            st.reports.put(id, r.user.id + "|" + v.id + "|" + r.s("reason") + "|" + r.s("img_urls", ""));
            v.isReport = 1;
            v.reportReason = r.s("reason");
            return id;
        });
        s.on("GetReportReasons", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String x : st.seed.reportReasons) out.add(o("reason", x, "detail", "", "sort", String.valueOf(out.size() + 1), "status", false));
            return out;
        });
        s.on("GetReportReason", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String x : st.seed.reportReasons) out.add(o("reason", x, "sort", out.size() + 1));
            return out;
        });

        // ---- comments ----
        s.on("AddVideoComments", true, r -> {
            Video v = st.videos.get(r.s("videoId"));
            if (v == null || !visible(v, r.user)) return fail(202, "No such video");
            if (r.s("content", "").isBlank()) return fail(201, "content required");
            Comment c = comment(st, r, v.id, null, null);
            st.msg(v.userId, r.user.id, 1, v.id, c.content);
            return c.id;
        });
        s.on("AddVideoCommentsDetails", true, r -> {
            Comment parent = st.comments.get(r.s("videoCommentsId"));
            if (parent == null || parent.parentId != null) return fail(202, "No such comment");
            if (r.s("content", "").isBlank()) return fail(201, "content required");
            String to = st.users.containsKey(r.s("toUserId", "")) ? r.s("toUserId") : parent.userId;
            Comment c = comment(st, r, parent.videoId, parent.id, to);
            st.msg(to, r.user.id, 6, parent.videoId, c.content);
            return c.id;
        });
        s.on("GetVideoCommentList", true, r -> comments(st, r, c -> c.parentId == null && c.videoId.equals(r.arg(0))));
        s.on("GetCommentList", true, r -> comments(st, r, c -> r.arg(0).equals(c.parentId)));
        s.on("AddLike", true, r -> {
            Comment c = st.comments.get(r.s("id"));
            if (c == null) return fail(202, "No such comment");
            if (r.i("type", 1) == 3) c.likes.remove(r.user.id);
            else if (c.likes.add(r.user.id)) st.msg(c.userId, r.user.id, 0, c.videoId, c.content);
            return null;
        });

        // ---- feeds and lists ----
        s.on("GetRecommendVideos", false, r -> feed(st, r, v -> v.isPublic));
        s.on("GetIndexCarouselVideos", false, r -> feed(st, r, v -> v.isPublic && v.carousel));
        s.on("GetFollowVideosList", true, r -> feed(st, r, v -> v.isPublic && r.user.follows.contains(v.userId)));
        // Type 2 is the series (collections) feed: one row per series, with its name and id.
        s.on("GetVideosByType", false, r -> !"2".equals(r.s("type")) ? feed(st, r, v -> v.isPublic && String.valueOf(v.type).equals(r.s("type")))
                : page(st.collections.values().stream().sorted((a, b) -> Long.compare(b.time, a.time)).map(c -> {
                    User u = st.users.get(c.userId);
                    return o("id", c.id, "type", 2, "title", c.title, "collection_id", c.id, "collection_name", c.title, "cover_img", abs(r, c.cover),
                            "user_id", c.userId, "nickname", u == null ? "" : u.nickname, "user_headimg", u == null ? "" : u.headimg,
                            "likes", inSeries(st, c, false).stream().mapToInt(v -> v.likes.size()).sum(), "createtime_ts", c.time);
                }).collect(Collectors.toList()), r.i("page", 1), r.i("pagesize", 20)));
        s.on("GetVideosByTypeAndFormat", false, r -> feed(st, r, v -> v.isPublic && String.valueOf(v.type).equals(r.s("type"))
                && String.valueOf(v.formatType).equals(r.s("formattype"))));
        s.on("QueryVideos", true, r -> {
            String key = r.s("key", "").toLowerCase(Locale.ROOT);
            return feed(st, r, v -> v.isPublic && !key.isEmpty() && (v.title.toLowerCase(Locale.ROOT).contains(key)
                    || Optional.ofNullable(st.users.get(v.userId)).map(u -> u.nickname.toLowerCase(Locale.ROOT).contains(key)).orElse(false)));
        });
        s.on("GetUserVideosByUserId", true, r -> feed(st, r, v -> v.userId.equals(r.s("userid")) && (v.isPublic || v.userId.equals(r.user.id))));
        s.on("GetUserVideos", true, r -> feed(st, r, v -> v.userId.equals(r.user.id)));
        s.on("GetUserVideosByType", true, r -> feed(st, r, v -> v.userId.equals(r.user.id) && String.valueOf(v.type).equals(r.s("type"))));
        s.on("GetMyPrivateVideos", true, r -> feed(st, r, v -> v.userId.equals(r.user.id) && !v.isPublic));
        s.on("GetUserLikeHistory", true, r -> feed(st, r, v -> v.likes.contains(r.user.id)));
        s.on("GetUserCollectHistory", true, r -> feed(st, r, v -> v.collects.contains(r.user.id)));
        s.on("GetUserBrowseHistory", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.user.browse) { Video v = st.videos.get(id); if (v != null && visible(v, r.user)) out.add(video(st, r, v)); }
            return page(out, r.i("page", 1), r.i("pagesize", 20));
        });
        s.on("GetUserVideoInfos", true, r -> {
            User u = r.user;
            List<Video> mine = st.videos.values().stream().filter(v -> v.userId.equals(u.id) && !v.deleted).collect(Collectors.toList());
            return o("likes", mine.stream().mapToInt(v -> v.likes.size()).sum(), "meta_id", u.metaId, "user_headimg", u.headimg,
                    "user_name", u.phone, "video_nums", mine.size(), "nickname", u.nickname);
        });
        s.on("GetBackgroundMusicList", false, r -> page(st.seed.music.stream().map(m -> o("name", m.name, "url", abs(r, m.url),
                "duration", m.duration, "cover", abs(r, m.cover), "status", false)).collect(Collectors.toList()), r.i("page", 1), r.i("pagesize", 20)));

        // ---- video-on-demand upload records (the file itself is sent to the record's upload address, ApiStubServer.receiveVod) ----
        s.on("VodGetAcsResponse", true, r -> {
            if (r.s("filename", "").isBlank()) return fail(201, "filename required");
            Vod v = new Vod();
            v.id = st.id("vod"); v.userId = r.user.id; v.filename = r.s("filename"); v.title = r.s("title", ""); v.time = System.currentTimeMillis();
            v.auth = UUID.randomUUID().toString();
            st.vods.put(v.id, v);
            return vodAuth(r, v);
        });
        s.on("VodRefreshUploadVideoRequest", true, r -> {
            Vod v = st.vods.get(r.s("videoid"));
            if (v == null || !v.userId.equals(r.user.id)) return fail(202, "No such upload");
            v.auth = UUID.randomUUID().toString();
            return vodAuth(r, v);
        });
        s.on("VodGetPlayInfoRequest", true, r -> {
            String id = r.s("videoid", "");
            Vod vod = st.vods.get(id);
            Video v = st.videos.values().stream().filter(x -> id.equals(x.vodId) && !x.deleted).findFirst().orElse(null);
            if (vod == null && v == null) return fail(202, "No such video");
            String url = v != null ? abs(r, v.url) : r.url("vod/" + id + "/" + vod.filename);
            String title = v != null ? v.title : vod.title, created = Store.date(v != null ? v.time : vod.time);
            JsonObject base = o("CreationTime", created, "Status", "Normal", "OutputType", "oss", "VideoId", id,
                    "CoverURL", v == null ? "" : abs(r, v.cover), "Duration", "0", "Title", title, "MediaType", "video");
            JsonObject play = o("CreationTime", created, "Status", "Normal", "Specification", "", "Complexity", null, "NarrowBandType", "0",
                    "Height", 0, "Bitrate", "0", "StreamType", "video", "Size", 0, "Width", 0, "Fps", "0", "Duration", "0",
                    "Definition", "OD", "Format", r.s("formats", "mp4"), "PlayURL", url);
            JsonObject j = o("RequestId", st.id("req"), "PlayInfoList", List.of(play));
            j.add("VideoBase", base);
            j.add("Url", base);
            return j;
        });
        s.on("VodDeleteVideo", true, r -> {
            Vod v = st.vods.get(r.s("videoid", ""));
            if (v == null || !v.userId.equals(r.user.id)) return fail(202, "No such upload");
            st.vods.remove(v.id);
            st.files.remove("vod/" + v.id + "/" + v.filename);
            return "ok";
        });
    }

    static boolean visible(Video v, User viewer) {
        if (v.deleted || v.approve != 1) return false;
        if (viewer != null && v.userId.equals(viewer.id)) return true;
        return v.isPublic && (viewer == null || !viewer.blocks.contains(v.userId));
    }

    /** One video object with the fields of the app's video item, user-video and created-video classes. */
    static JsonObject video(Store st, Req r, Video v) {
        User u = st.users.get(v.userId);
        Series c = st.collections.get(v.collectionId);
        String me = r.user == null ? "" : r.user.id;
        long comments = st.comments.values().stream().filter(x -> x.videoId.equals(v.id)).count();
        return o("id", v.id, "iv_id", v.id, "title", v.title, "user_id", v.userId, "user_headimg", u == null ? "" : u.headimg,
                "user_name", u == null ? "" : u.nickname, "nickname", u == null ? "" : u.nickname, "approve_status", v.approve,
                "can_download", v.canDownload, "type", v.type, "collect_count", v.collects.size(), "collection_id", v.collectionId,
                "collection_name", c == null ? "" : c.title, "comments_count", comments, "cover_img", abs(r, v.cover),
                "video_url", abs(r, v.url), "video_cover_img", abs(r, v.cover), "createtime_ts", v.time, "format_type", v.formatType,
                "is_carousel", v.carousel, "is_collect", v.collects.contains(me), "is_like", v.likes.contains(me), "likes", v.likes.size(),
                "is_attention", st.following(me, v.userId),
                "is_public", v.isPublic, "num_views", v.views, "is_report", v.isReport, "report_reason", v.reportReason,
                "share_count", v.shares, "is_deleted", v.deleted, "vodId", v.vodId);
    }

    private static Reply feed(Store st, Req r, Predicate<Video> p) {
        List<JsonObject> out = new ArrayList<>();
        List<Video> all = new ArrayList<>(st.videos.values());
        all.sort((a, b) -> Long.compare(b.time, a.time));
        for (Video v : all) if (visible(v, r.user) && p.test(v)) out.add(video(st, r, v));
        return page(out, r.i("page", 1), r.i("pagesize", 20));
    }

    private static Object own(Store st, Req r, java.util.function.Consumer<Video> change) {
        Video v = st.videos.get(r.s("id"));
        if (v == null || v.deleted || !v.userId.equals(r.user.id)) return fail(202, "No such video of yours");
        change.accept(v);
        return "ok";
    }

    private static Object seen(Store st, Req r, java.util.function.Consumer<Video> change) {
        Video v = st.videos.get(r.s("id"));
        if (v == null || !visible(v, r.user)) return fail(202, "No such video");
        change.accept(v);
        return null;
    }

    private static Comment comment(Store st, Req r, String videoId, String parentId, String to) {
        Comment c = new Comment();
        c.id = st.id("cm"); c.videoId = videoId; c.userId = r.user.id; c.parentId = parentId; c.toUserId = to;
        c.content = r.s("content"); c.address = r.s("address", ""); c.time = System.currentTimeMillis();
        st.comments.put(c.id, c);
        return c;
    }

    private static Reply comments(Store st, Req r, Predicate<Comment> p) {
        List<JsonObject> out = new ArrayList<>();
        List<Comment> all = st.comments.values().stream().filter(p).collect(Collectors.toList());
        Collections.reverse(all);
        for (Comment c : all) {
            User u = st.users.get(c.userId), to = c.toUserId == null ? null : st.users.get(c.toUserId);
            Video v = st.videos.get(c.videoId);
            if (r.user != null && r.user.blocks.contains(c.userId)) continue;
            out.add(o("Id", c.id, "VideoCommentsId", c.parentId == null ? c.id : c.parentId, "UserId", c.userId, "CreateTimeTamp", c.time,
                    "UserHeadImg", u == null ? "" : u.headimg, "UserName", u == null ? "" : u.nickname, "ToUserName", to == null ? null : to.nickname,
                    "VideoId", c.videoId, "Content", c.content, "Address", c.address, "UserMod", null, "LikeCount", c.likes.size(),
                    "CommentsCount", st.comments.values().stream().filter(x -> c.id.equals(x.parentId)).count(), "CreateTime", Store.date(c.time),
                    "IsAuthor", v != null && v.userId.equals(c.userId), "IsHide", false, "IsLike", r.user != null && c.likes.contains(r.user.id)));
        }
        return new Reply(200, "success", out, out.size());
    }

    private static List<Video> inSeries(Store st, Series c, boolean all) {
        return st.videos.values().stream().filter(v -> c.id.equals(v.collectionId) && !v.deleted && (all || v.isPublic)).collect(Collectors.toList());
    }

    private static Object series(Store st, Req r, boolean mine) {
        Series c = st.collections.get(r.s("collection_id"));
        if (c == null || mine && !c.userId.equals(r.user.id)) return fail(202, "No such series");
        List<Video> vs = inSeries(st, c, mine);
        Reply p = page(vs, r.i("page", 1), r.i("pagesize", 20));
        List<JsonObject> items = new ArrayList<>();
        for (Object o : (List<?>) p.data) {
            Video v = (Video) o;
            User u = st.users.get(v.userId);
            items.add(o("approve_status", v.approve, "collection_id", v.collectionId, "createtime_ts", String.valueOf(v.time), "id", v.id,
                    "is_public", v.isPublic, "likes", v.likes.size(), "num_views", v.views, "title", v.title, "type", v.type,
                    "user_headimg", u == null ? "" : u.headimg, "user_name", u == null ? "" : u.nickname, "video_url", abs(r, v.url),
                    "video_cover_img", abs(r, v.cover), "nickname", u == null ? "" : u.nickname, "is_report", v.isReport));
        }
        JsonObject coll = o("cover_img", c.cover, "createtime_ts", String.valueOf(c.time), "id", c.id,
                "likes", vs.stream().mapToInt(v -> v.likes.size()).sum(), "nums", vs.size(), "title", c.title);
        JsonObject data = new JsonObject();
        data.add("collection", coll);
        data.add("videos", GSON.toJsonTree(items));
        return new Reply(200, "success", data, p.total);
    }

    private static JsonObject vodAuth(Req r, Vod v) {
        return o("RequestId", v.id + "-" + v.auth.substring(0, 8), "UploadAddress", r.url("vod/" + v.id + "/" + v.filename),
                "VideoId", v.id, "UploadAuth", v.auth);
    }
}
