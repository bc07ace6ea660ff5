/*
 * Stand-in for the app's backend server (test and local use only): accounts, SMS codes,
 * logins and tokens, profile, pay password, VIP, balance and payments, follows and blocks,
 * and the message centre.
 */
package apistub;

import apistub.ApiStubServer.Req;
import apistub.Store.*;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

import static apistub.ApiStubServer.*;

final class Accounts {
    private static final long SMS_VALID = 10 * 60_000L, SMS_GAP = 60_000L;

    static void register(ApiStubServer s) {
        Store st = s.store;

        // ---- sign-in ----
        s.on("SendSms", false, r -> {
            String phone = r.s("phone"), key = phone + "|" + r.s("smstype", "1000");
            if (phone == null || phone.isBlank()) return fail(201, "phone required");
            Sms old = st.sms.get(key);
            long now = System.currentTimeMillis();
            if (old != null && now - old.sent < SMS_GAP) return fail(203, "Sent too often, try again later");
            Sms m = new Sms();
            m.code = st.code6();
            m.sent = now;
            st.sms.put(key, m);
            // No SMS leaves the machine: the code is only printed, and tests read it back through
            // ApiStubServer.lastSmsCode.
            System.out.println("[api-stub] SMS to " + r.s("countrycode", "") + phone + " (type " + r.s("smstype") + "): code " + m.code);
            return "";
        });
        s.on("VerifyPhoneCode", false, r -> {
            Sms m = checkCode(st, r.s("phone"), r.s("smstype"), r.s("code"));
            if (m == null) return fail(202, "Wrong or expired code");
            m.verifiedAt = System.currentTimeMillis();
            return null;
        });
        s.on("RegistUser", false, r -> {
            String phone = r.s("phone");
            if (phone == null || r.s("pwd", "").isEmpty()) return fail(201, "phone and password required");
            if (st.byPhone(phone) != null) return fail(202, "Phone already registered");
            Sms m = st.sms.get(phone + "|1001");
            if (m == null || m.verifiedAt == 0 || System.currentTimeMillis() - m.verifiedAt > SMS_VALID) return fail(202, "Verify the phone first");
            st.sms.remove(phone + "|1001");
            User u = st.newUser(phone);
            u.pwd = Store.sha(r.s("pwd"));
            return login(st, r, u);
        });
        s.on("Login", false, r -> {
            User u = st.byPhone(r.s("phone"));
            if (u == null || u.pwd == null || !u.pwd.equals(Store.sha(r.s("pwd", "")))) return fail(202, "Wrong phone or password");
            return login(st, r, u);
        });
        s.on("LoginByCode", false, r -> {
            String phone = r.s("phone");
            Sms m = checkCode(st, phone, "1000", r.s("code"));
            if (m == null) return fail(202, "Wrong or expired code");
            st.sms.remove(phone + "|1000");
            User u = st.byPhone(phone);
            return login(st, r, u == null ? st.newUser(phone) : u);
        });
        s.on("login", false, r -> {
            String type = r.s("logintype"), openId = r.s("openId");
            if (type == null || openId == null || openId.isBlank()) return fail(201, "logintype and openId required");
            User u = st.users.values().stream().filter(x -> !x.cancelled && type.equals(x.loginType) && openId.equals(x.openId)).findFirst().orElse(null);
            if (u == null) { u = st.newUser(null); u.loginType = type; u.openId = openId; }
            return login(st, r, u);
        });
        s.on("LoginOut", true, r -> { st.tokens.values().removeIf(t -> t.userId.equals(r.user.id)); return null; });
        s.on("CancelAccount", true, r -> {
            r.user.cancelled = true;
            st.tokens.values().removeIf(t -> t.userId.equals(r.user.id));
            return null;
        });
        s.on("ResetPwd", false, r -> {
            String phone = r.s("phone");
            User u = st.byPhone(phone);
            if (u == null) return fail(202, "No account for this phone");
            if (checkCode(st, phone, "1002", r.s("code")) == null) return fail(202, "Wrong or expired code");
            st.sms.remove(phone + "|1002");
            u.pwd = Store.sha(r.s("pwd", ""));
            st.tokens.values().removeIf(t -> t.userId.equals(u.id));
            return null;
        });
        s.on("BindPhone", false, r -> {
            User u = st.users.get(r.s("userid"));
            String phone = r.s("phone");
            if (u == null || u.cancelled) return fail(202, "No such user");
            Sms m = null;
            for (String t : new String[]{"1000", "1001", "1002", "1003"}) if (m == null) m = checkCode(st, phone, t, r.s("code"));
            if (m == null) return fail(202, "Wrong or expired code");
            User other = st.byPhone(phone);
            if (other != null && other != u) return fail(202, "Phone already bound to another account");
            st.sms.keySet().removeIf(k -> k.startsWith(phone + "|"));
            u.phone = phone;
            return login(st, r, u);
        });

        // ---- profile ----
        s.on("GetUserInfo", true, r -> {
            JsonObject j = user(st, r, r.user, null);
            j.addProperty("token", r.token);
            return j;
        });
        s.on("UpdateUserInfo", true, r -> {
            User u = r.user;
            u.nickname = r.s("nickname", r.s("nikename", u.nickname));
            u.headimg = r.s("headimg", u.headimg);
            u.address = r.s("address", u.address);
            u.province = r.s("province", u.province);
            u.city = r.s("city", u.city);
            u.country = r.s("country", u.country);
            u.profile = r.s("profile", u.profile);
            u.birthday = r.s("meta_birthday", r.s("birthday", u.birthday));
            u.universe = r.s("universe_name", u.universe);
            u.sex = r.i("sex", u.sex);
            u.uptime = Store.date(System.currentTimeMillis());
            return null;
        });
        s.on("UploadImg", true, r -> {
            List<String> urls = s.saveFiles(r);
            return urls.isEmpty() ? fail(201, "no file") : String.join(",", urls);
        });
        s.on("GetUserMetaPassport", true, r -> {
            User u = r.user;
            return o("name", u.nickname, "phone", u.phone, "headimg", u.headimg, "meta_id", u.metaId, "meta_birthday", u.birthday,
                    "address", u.address, "country", u.country, "province", u.province, "city", u.city, "universe_name", u.universe, "device", u.device);
        });
        s.on("BindDevice", true, r -> {
            String no = r.s("deviceno", "");
            if (no.isBlank()) return fail(201, "deviceno required");
            if (!st.seed.devices.contains(no)) return fail(202, "Unknown device");
            for (User o : st.users.values()) if (o != r.user && !o.cancelled && no.equals(o.device)) return fail(204, "Device bound to another account");
            r.user.device = no;
            r.user.grade = Math.max(r.user.grade, 1);
            return vip(r.user);
        });
        s.on("GetUserInfoById", true, r -> {
            User u = st.users.get(r.s("userid"));
            return u == null || u.cancelled ? fail(202, "No such user") : user(st, r, u, r.user);
        });
        s.on("firebase/savetoken", true, r -> { r.user.firebaseToken = r.s("token"); return null; });

        // ---- pay password, balance, VIP ----
        s.on("SetPayPwd", true, r -> {
            String pwd = r.s("pwd", "");
            if (pwd.isEmpty()) return fail(201, "pwd required");
            r.user.payPwd = Store.sha(pwd);
            return "ok";
        });
        s.on("VerifyPayPwd", true, r -> payPwdOk(r.user, r.s("pwd")) ? "ok" : fail(202, "Wrong pay password"));
        s.on("GetUserBalanceInfo", true, r -> {
            User u = r.user;
            long unread = st.logs.stream().filter(l -> l.userId.equals(u.id) && !l.read).count();
            return o("id", "w" + u.id, "userid", u.id, "rmb_balance", money(u.rmb), "digital_balance", money(u.digital),
                    "points_balance", String.valueOf(u.points), "createtime", u.createtime, "uptime", u.uptime, "msg_count", unread);
        });
        s.on("GetUserBalanceListByType", true, r -> {
            String type = r.s("type", "");
            String kind = type.equals("2") || type.equalsIgnoreCase("points") ? "points" : type.equals("3") || type.equalsIgnoreCase("digital") ? "digital" : type.isEmpty() ? null : "rmb";
            List<JsonObject> out = logs(st, r.user).stream().filter(l -> kind == null || l.kind.equals(kind))
                    .map(l -> o("type_name", l.text, "amount", money(l.amount), "createtime_ts", String.valueOf(l.time), "icon_img", "")).collect(Collectors.toList());
            return page(out, r.i("page", 1), r.i("pagesize", 20));
        });
        s.on("QueryUserMsgList", true, r -> {
            List<JsonObject> out = logs(st, r.user).stream().map(l -> o("msg_type", l.kind, "msg", l.text, "order_id", l.id,
                    "createtime_ts", String.valueOf(l.time), "is_read", l.read)).collect(Collectors.toList());
            return page(out, r.i("page", 1), r.i("pagesize", 20));
        });
        s.on("GetUserMsgDetailInfo", true, r -> {
            String id = r.s("id", r.s("order_id", r.s("msgid")));
            BalanceLog l = logs(st, r.user).stream().filter(x -> x.id.equals(id) || id != null && id.equals(x.orderNo)).findFirst().orElse(null);
            if (l == null) return fail(202, "No such message");
            l.read = true;
            return o("id", l.id, "user_id", l.userId, "platform_userid", l.userId, "orderno", l.orderNo, "amount", money(l.amount),
                    "amount_before", money(l.before), "amount_after", money(l.after), "balance_type", l.kind, "change_type", l.change,
                    "recharge_method", l.channel, "consumption_channel", l.channel, "status", l.status, "balances_status", l.status,
                    "createtime_ts", String.valueOf(l.time), "uptime", Store.date(l.time));
        });
        s.on("ClearUserMsgUnread", true, r -> { logs(st, r.user).forEach(l -> l.read = true); return "ok"; });
        s.on("GetMyCrosserInfos", true, r -> {
            List<JsonObject> d = logs(st, r.user).stream().filter(l -> l.kind.equals("digital")).map(l -> o("id", l.id, "amount", money(l.amount),
                    "change_type", l.change, "reason", l.text, "createtime_ts", String.valueOf(l.time))).collect(Collectors.toList());
            Reply p = page(d, r.i("page", 1), r.i("pagesize", 20));
            JsonObject data = o("crosser_amount", money(r.user.digital));
            data.add("detial", GSON.toJsonTree(p.data));
            return new Reply(200, "success", data, p.total);
        });
        // Third-party payments (WeChat, Alipay) are outside services: a payment is created and stays unpaid.
        for (String n : new String[]{"alitimepay", "alimypay"}) s.on(n, true, r -> alipay(st, r, null, r.argNum(0)));
        for (String n : new String[]{"paytimebank", "pay"}) s.on(n, true, r -> wxpay(st, r, null, r.argNum(0)));
        // No WeChat or Alipay notification arrives at this server, so a payment stays unpaid here
        // until a test calls ApiStubServer.markPaid.
        s.on("pay/state", true, r -> {
            Payment p = st.payments.get(r.arg(0));
            return p == null || !p.userId.equals(r.user.id) ? fail(202, "No such payment") : new Reply(200, p.paid ? "paid" : "unpaid", p.paid ? "1" : "0", 0);
        });

        // ---- follows, fans, friends, blocks ----
        s.on("AddUserFollow", true, r -> {
            User t = st.users.get(r.s("targetUsers"));
            if (t == null || t.cancelled || t == r.user) return fail(202, "No such user");
            if ("2".equals(r.s("state"))) { r.user.follows.remove(t.id); return false; }
            if (r.user.follows.add(t.id)) st.msg(t.id, r.user.id, 3, null, null);
            return true;
        });
        s.on("GetUserFans", true, r -> {
            String me = r.user.id, type = r.arg(0);
            List<JsonObject> out = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u.cancelled || u.id.equals(me)) continue;
                boolean iFollow = r.user.follows.contains(u.id), fan = u.follows.contains(me);
                String rel = iFollow && fan ? "2" : iFollow ? "0" : fan ? "1" : null;
                if (rel == null) continue;
                boolean take = type.equals("3") || type.equals(rel) || type.equals("0") && iFollow || type.equals("1") && fan;
                if (take) out.add(o("Id", u.id, "headimg", u.headimg, "nickname", u.nickname, "type", rel, "is_select", false));
            }
            return out;
        });
        s.on("BlockUserAllVideos", true, r -> {
            User t = st.users.get(r.s("userid"));
            if (t == null) return fail(202, "No such user");
            if (r.b("isblock")) r.user.blocks.add(t.id); else r.user.blocks.remove(t.id);
            return null;
        });

        // ---- message centre ----
        s.on("GetMyUnReadMsgInfo", true, r -> {
            int[] n = new int[7];
            for (Msg m : st.msgs) if (m.toUser.equals(r.user.id) && !m.read && !m.deleted) n[m.type]++;
            List<SysMsg> sys = sys(st, r.user);
            SysMsg last = sys.isEmpty() ? null : sys.get(0);
            return o("like_nums", n[0], "comment_nums", n[1] + n[6], "collect_nums", n[2], "fans_nums", n[3],
                    "system_nums", sys.stream().filter(m -> !m.read).count(),
                    "system_msg", last == null ? "" : last.title, "system_msg_ts", last == null ? "" : String.valueOf(last.time));
        });
        s.on("GetMsgList", true, r -> {
            int type = r.i("type", 0);
            List<JsonObject> out = new ArrayList<>();
            for (int i = st.msgs.size() - 1; i >= 0; i--) {
                Msg m = st.msgs.get(i);
                if (!m.toUser.equals(r.user.id) || m.deleted || !(m.type == type || type == 1 && m.type == 6)) continue;
                User from = st.users.get(m.fromUser);
                Video v = st.videos.get(m.videoId);
                out.add(o("id", m.id, "operate_id", m.fromUser, "nickname", from == null ? "" : from.nickname, "head_img", from == null ? "" : from.headimg,
                        "video_id", m.videoId, "cover_img", v == null ? "" : abs(r, v.cover), "content", m.content, "title", v == null ? "" : v.title,
                        "likes_count", v == null ? 0 : v.likes.size(), "is_read", m.read, "is_follow", r.user.follows.contains(m.fromUser),
                        "is_deleted", m.deleted, "msg_type", m.type, "createtime", Store.date(m.time), "createtime_ts", String.valueOf(m.time),
                        "hasbeen_follow", st.following(m.fromUser, r.user.id), "messageType", m.type));
            }
            return page(out, r.i("page", 1), r.i("pagesize", 20));
        });
        s.on("ReadMsg", true, r -> msgOp(st, r, false));
        s.on("DeleteMsg", true, r -> msgOp(st, r, true));
        s.on("ClearSysMsgUnread", true, r -> { sys(st, r.user).forEach(m -> m.read = true); return null; });
        s.on("GetMySystemMsgInfo", true, r -> {
            List<JsonObject> out = sys(st, r.user).stream().map(m -> o("id", m.id, "title", m.title, "content", m.content, "is_read", m.read,
                    "is_deleted", m.deleted, "createtime", Store.date(m.time), "createtime_ts", String.valueOf(m.time))).collect(Collectors.toList());
            return page(out, r.i("page", 1), r.i("pagesize", 20));
        });
    }

    private static Sms checkCode(Store st, String phone, String type, String code) {
        Sms m = st.sms.get(phone + "|" + (type == null ? "1000" : type));
        return m != null && code != null && m.code.equals(code.trim()) && System.currentTimeMillis() - m.sent < SMS_VALID ? m : null;
    }

    private static JsonObject login(Store st, Req r, User u) {
        JsonObject j = user(st, r, u, null);
        j.addProperty("token", st.issueToken(u));
        return j;
    }

    static boolean payPwdOk(User u, String pwd) { return u.payPwd != null && pwd != null && u.payPwd.equals(Store.sha(pwd)); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    /** One user object carrying the fields of the app's profile, user-info and other-user classes. */
    static JsonObject user(Store st, Req r, User u, User viewer) {
        long likes = st.videos.values().stream().filter(v -> v.userId.equals(u.id) && !v.deleted).mapToLong(v -> v.likes.size()).sum();
        long fans = st.users.values().stream().filter(x -> !x.cancelled && x.follows.contains(u.id)).count();
        long friends = u.follows.stream().filter(f -> st.following(f, u.id)).count();
        boolean self = viewer == null || viewer == u;
        return o("id", u.id, "device", u.device, "platform", u.platform, "user_name", self ? u.phone : "", "user_phone", self ? u.phone : "",
                "nickname", u.nickname, "headimg", u.headimg, "token", "", "wallet_address", "", "app_pwd", self && u.pwd != null ? u.pwd : "",
                "pay_pwd", self && u.payPwd != null ? u.payPwd : "", "meta_id", u.metaId, "country", u.country, "city", u.city, "province", u.province,
                "address", u.address, "need_improve_info", u.nickname == null || u.headimg.isEmpty(), "universe_name", u.universe,
                "meta_birthday_ts", u.birthday, "createtime", u.createtime, "createtime_ts", u.createtime, "uptime", u.uptime, "uptime_ts", u.uptime,
                "grade", u.grade, "ip_address", u.ipAddress, "profile", u.profile, "likes_num", likes, "friends_num", friends,
                "followers_num", u.follows.size(), "fans_num", fans, "has_follow", viewer != null && viewer.follows.contains(u.id),
                "isblock", viewer != null && viewer.blocks.contains(u.id), "sex", u.sex);
    }

    static JsonObject vip(User u) { return o("id", u.id, "device", u.device, "platform", u.platform, "grade", u.grade); }

    private static List<BalanceLog> logs(Store st, User u) {
        List<BalanceLog> l = st.logs.stream().filter(x -> x.userId.equals(u.id)).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private static List<SysMsg> sys(Store st, User u) {
        List<SysMsg> l = st.sysMsgs.stream().filter(m -> u.id.equals(m.userId) && !m.deleted).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private static Object msgOp(Store st, Req r, boolean delete) {
        String id = r.s("msgid", "");
        for (Msg m : st.msgs) if (m.id.equals(id) && m.toUser.equals(r.user.id)) { if (delete) m.deleted = true; else m.read = true; return null; }
        for (SysMsg m : st.sysMsgs) if (m.id.equals(id) && r.user.id.equals(m.userId)) { if (delete) m.deleted = true; else m.read = true; return null; }
        return fail(202, "No such message");
    }

    static Payment payment(Store st, Req r, String orderNo, double amount, String channel) {
        Payment p = new Payment();
        p.id = st.id("pay");
        p.userId = r.user.id; p.orderNo = orderNo; p.amount = amount; p.channel = channel; p.time = System.currentTimeMillis();
        st.payments.put(p.id, p);
        System.out.println("[api-stub] " + channel + " payment " + p.id + " of " + money(amount) + " created; it stays unpaid (no payment service here)");
        return p;
    }

    static Object alipay(Store st, Req r, String orderNo, double amount) {
        if (amount <= 0) return fail(201, "amount must be positive");
        Payment p = payment(st, r, orderNo, amount, "alipay");
        // Unlike a real Alipay order string, this one carries no app id, method or signature, so
        // the Alipay SDK cannot open a real payment with it.
        return "out_trade_no=" + p.id + "&total_amount=" + money(amount) + "&subject=" + (orderNo == null ? "recharge" : orderNo);
    }

    static Object wxpay(Store st, Req r, String orderNo, double amount) {
        if (amount <= 0) return fail(201, "amount must be positive");
        Payment p = payment(st, r, orderNo, amount, "wechat");
        String ts = String.valueOf(p.time / 1000);
        // The appid, partnerid and sign that a WeChat Pay app request needs are empty, and the
        // prepay id is this server's own payment id, so the WeChat SDK cannot complete a real
        // payment with these fields.
        return o("appid", "", "noncestr", p.id, "package", "Sign=WXPay", "partnerid", "", "prepayid", p.id, "sign", "", "timestamp", ts);
    }
}
