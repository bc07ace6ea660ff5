/*
 * Stand-in for the app's backend server (test and local use only): the shop and, under the
 * Integral/ base, the points shop: categories, goods, cart, addresses, orders from the cart or
 * buy-now, pay by balance or points with the pay password, cancel, receive, delete, after-sale.
 * The points shop lists its home, search and "you may like" goods through the shop's own endpoints
 * (the same bodies as the shop sends), so the points endpoints sell every goods: a shop goods at its
 * price in points, rounded up.
 */
package apistub;

import apistub.ApiStubServer.Req;
import apistub.Store.*;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static apistub.ApiStubServer.*;

final class Shop {
    private static final String[] AFTER_STEPS = {"Submitted", "Approved", "Goods sent back", "Refunded"};

    static void register(ApiStubServer s) {
        Store st = s.store;

        // ---- catalogue ----
        s.on("CommodityClassList", true, r -> classes(st, r).stream().map(c -> o("FId", c.id, "ClassName", c.name, "OrderBy", String.valueOf(c.order),
                "IsShelves", "1", "IsDelete", "0", "Remarks", "", "CreateName", "", "CreateTime", "", "ImgUrl", abs(r, c.img))).collect(Collectors.toList()));
        s.on("CommodityDayClassList", true, r -> classes(st, r).stream().map(c -> o("FId", c.id, "ClassName", c.name, "OrderBy", String.valueOf(c.order),
                "IsDelete", "0", "IsShelves", "1", "Remarks", "", "CreateName", "", "CreateTime", "")).collect(Collectors.toList()));
        s.on("CommoditySpuByClassId", true, r -> goods(st, r, byClass(r), false));
        s.on("CommoditySpuByClassIdSPU", true, r -> goods(st, r, byClass(r), true));
        s.on("CommodityDayClassByIdList", true, r -> goods(st, r, byClass(r), false));
        s.on("GetCommoditySku", true, r -> goods(st, r, k -> (!r.b("isRotation") || k.rotation) && (!r.b("isRecommend") || k.recommend), false));
        s.on("CommodityUserList", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            skus(st, r).stream().sorted((a, b) -> b.sold - a.sold).forEach(k -> out.add(sku(st, r, k)));
            return out;
        });
        s.on("GetCommonConfig", true, r -> {
            List<JsonObject> hot = new ArrayList<>();
            for (String h : st.seed.mallHotSearch) hot.add(o("content", h, "sort", hot.size() + 1));
            JsonObject j = new JsonObject();
            j.add("mall_hot_search", GSON.toJsonTree(hot));
            return j;
        });
        s.on("CommoditySKuById", true, r -> {
            Sku k = st.skus.get(r.arg(0));
            return k == null || k.points > 0 && !r.points ? fail(202, "No such goods") : sku(st, r, k);
        });
        s.on("GetSkuByAttributelist", true, r -> {
            String spu = r.s("spuId", "");
            Map<String, String> want = new HashMap<>();
            JsonElement list = r.jo().get("attributeDtoList");
            if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                String id = a.get("goods_setupid").getAsString();
                if (!id.isBlank()) want.put(id, a.get("goods_setupValue").getAsString());
            }
            for (Sku k : sold(st, r)) if (k.spu.equals(spu) && k.attrs.entrySet().containsAll(want.entrySet())) return sku(st, r, k);
            return fail(202, "No goods with these options");
        });

        // ---- cart ----
        s.on("SetAddShopCart", true, r -> {
            Sku k = byNo(st, r, r.s("goodsNo"));
            if (k == null) return fail(202, "No such goods");
            int n = r.i("buyCount", 1);
            CartItem c = cart(st, r).stream().filter(x -> x.skuId.equals(k.id)).findFirst().orElse(null);
            int total = (c == null ? 0 : c.count) + n;
            if (!r.b("isAdd")) total = n;
            if (total > k.stock) return fail(202, "Not enough stock");
            if (c == null && total > 0) {
                c = new CartItem();
                c.id = st.cart.stream().mapToInt(x -> x.id).max().orElse(0) + 1; c.userId = r.user.id; c.skuId = k.id; c.time = System.currentTimeMillis();
                c.points = r.points;
                st.cart.add(c);
            }
            if (c != null) { c.count = total; if (total <= 0) st.cart.remove(c); }
            return null;
        });
        s.on("GetShopCartCount", true, r -> String.valueOf(cart(st, r).size()));
        s.on("GetTopUserShopCartList", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (CartItem c : cart(st, r)) {
                Sku k = st.skus.get(c.skuId);
                out.add(o("buyCount", c.count, "createDate", Store.date(c.time), "discountPrice", 0, "goodsId", k.id, "goodsNo", k.no,
                        "goodsPicUrl", abs(r, k.img), "goodsTitle", k.name, "id", c.id, "price", price(k), "sepc", spec(k), "unit", "",
                        "userId", r.user.id, "userName", r.user.nickname, "userPhone", r.user.phone, "status", k.stock >= c.count));
            }
            return out;
        });

        // ---- addresses ----
        s.on("AddAddress", true, r -> {
            Address a = new Address();
            a.id = st.id("a"); a.userId = r.user.id;
            return saveAddress(st, r, a);
        });
        s.on("EditAddress", true, r -> {
            Address a = st.addresses.get(r.s("id", ""));
            return a == null || !a.userId.equals(r.user.id) ? fail(202, "No such address") : saveAddress(st, r, a);
        });
        s.on("DeleteAddress", true, r -> {
            Address a = st.addresses.get(r.s("id", ""));
            if (a == null || !a.userId.equals(r.user.id)) return fail(202, "No such address");
            st.addresses.remove(a.id);
            if (a.isDefault) mine(st, r).stream().findFirst().ifPresent(x -> x.isDefault = true);
            return null;
        });
        s.on("GetMyAddressList", true, r -> mine(st, r).stream().map(Shop::address).collect(Collectors.toList()));
        s.on("GetDefaultAddress", true, r -> mine(st, r).stream().filter(a -> a.isDefault).findFirst().map(Shop::address).map(x -> (Object) x)
                .orElse(fail(202, "No address")));
        s.on("GetAddressById", true, r -> {
            Address a = st.addresses.get(r.s("id", ""));
            return a == null || !a.userId.equals(r.user.id) ? fail(202, "No such address") : address(a);
        });

        // ---- orders ----
        s.on("SetAddShopCartUserOrder", true, r -> {
            Map<Sku, Integer> lines = new LinkedHashMap<>();
            List<CartItem> used = new ArrayList<>();
            for (String id : r.s("shopCartIds", "").split(",")) {
                CartItem c = cart(st, r).stream().filter(x -> String.valueOf(x.id).equals(id.trim())).findFirst().orElse(null);
                if (c == null) return fail(202, "No such cart item: " + id);
                lines.merge(st.skus.get(c.skuId), c.count, Integer::sum);
                used.add(c);
            }
            Object o = order(st, r, lines);
            if (o instanceof Order) st.cart.removeAll(used);
            return o instanceof Order ? ((Order) o).no : o;
        });
        s.on("SetAddBuyNowUserOrder", true, r -> {
            Map<Sku, Integer> lines = new LinkedHashMap<>();
            JsonElement goods = r.jo().get("buyGoods");
            if (goods != null && goods.isJsonArray()) for (JsonElement e : goods.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                Sku k = byNo(st, r, g.get("skuGoodNo").getAsString());
                if (k == null) return fail(202, "No such goods: " + g.get("skuGoodNo").getAsString());
                lines.merge(k, g.get("count").getAsInt(), Integer::sum);
            }
            Object o = order(st, r, lines);
            return o instanceof Order ? ((Order) o).no : o;
        });
        s.on("UpdateOrderDetail", true, r -> {
            Order o = myOrder(st, r, r.s("orderNo"));
            if (o == null) return fail(202, "No such order");
            if (o.status != 1) return fail(202, "Only unpaid orders can be changed");
            Address a = st.addresses.get(r.s("addressId", ""));
            if (a != null && a.userId.equals(r.user.id)) o.addr = copy(a);
            JsonElement d = r.jo().get("details");
            if (d != null && d.isJsonArray()) for (JsonElement e : d.getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                Line l = o.lines.stream().filter(y -> y.id.equals(x.get("id").getAsString())).findFirst().orElse(null);
                int n = x.get("count").getAsInt();
                if (l == null || n < 1) return fail(202, "Bad order line");
                Sku k = st.skus.get(l.skuId);
                if (n - l.count > k.stock) return fail(202, "Not enough stock");
                k.stock -= n - l.count;
                l.count = n;
            }
            return null;
        });
        s.on("PayOrderBalance", true, r -> pay(st, r, false));
        s.on("IntegralPayOrder", true, r -> pay(st, r, true));
        s.on("AliOrderPay", true, r -> {
            Order o = myOrder(st, r, r.arg(0));
            return o == null || o.status != 1 || o.points ? fail(202, "No unpaid order") : Accounts.alipay(st, r, o.no, total(o));
        });
        s.on("userOrderWXPay", true, r -> {
            Order o = myOrder(st, r, r.arg(0));
            return o == null || o.status != 1 || o.points ? fail(202, "No unpaid order") : Accounts.wxpay(st, r, o.no, total(o));
        });
        s.on("SetToPurchaseOrderCancel", true, r -> {
            Order o = myOrder(st, r, r.arg(0));
            if (o == null || o.status != 1) return fail(202, "Only unpaid orders can be cancelled");
            for (Line l : o.lines) st.skus.get(l.skuId).stock += l.count;
            o.status = 5;
            o.cancelTime = System.currentTimeMillis();
            return null;
        });
        s.on("SetOrderTakeDelivery", true, r -> {
            Order o = myOrder(st, r, r.arg(0));
            if (o == null || o.status != 2 && o.status != 3) return fail(202, "Order is not awaiting delivery");
            o.status = 4;
            o.doneTime = System.currentTimeMillis();
            return null;
        });
        s.on("DelOrder", true, r -> {
            Order o = myOrder(st, r, r.arg(0));
            if (o == null) return fail(202, "No such order");
            if (o.status != 4 && o.status != 5 && o.status != 7) return fail(202, "Only finished or cancelled orders can be deleted");
            st.orders.remove(o.no);
            return o.no;
        });
        s.on("GetToPurchaseOrder", true, r -> {
            String status = r.s("orderStatus", ""), key = r.s("keyWrod", "").toLowerCase(Locale.ROOT);
            List<JsonObject> all = new ArrayList<>();
            List<Order> mine = st.orders.values().stream().filter(o -> o.userId.equals(r.user.id) && o.points == r.points).collect(Collectors.toList());
            Collections.reverse(mine);
            for (Order o : mine) {
                if (!inTab(status, o.status)) continue;
                if (!key.isEmpty() && !o.no.toLowerCase(Locale.ROOT).contains(key)
                        && o.lines.stream().noneMatch(l -> st.skus.get(l.skuId).name.toLowerCase(Locale.ROOT).contains(key))) continue;
                all.add(orderJson(st, r, o));
            }
            int size = Math.max(1, r.i("pageSize", 10)), idx = Math.max(1, r.i("pageIndex", 1)), pages = (all.size() + size - 1) / size;
            Reply p = page(all, idx, size);
            JsonObject d = o("DataSource", p.data, "HasNextPage", idx < pages, "HasPreviousPage", idx > 1, "PageIndex", idx, "PageSize", size,
                    "TotalCount", all.size(), "TotalField", null, "TotalPages", pages);
            return new Reply(200, "success", d, all.size());
        });
        s.on("GetToPurchaseOrderByOrderNo", true, r -> {
            Order o = myOrder(st, r, r.arg(0));
            return o == null ? fail(202, "No such order") : orderJson(st, r, o);
        });

        // ---- after-sale ----
        s.on("AddAfterOrder", true, r -> {
            Order o = myOrder(st, r, r.s("orderNo"));
            if (o == null) return fail(202, "No such order");
            if (o.status < 2 || o.status > 4 && o.status != 7) return fail(202, "This order cannot have an after-sale request");
            Line l = o.lines.stream().filter(x -> x.id.equals(r.s("goodNo")) || st.skus.get(x.skuId).no.equals(r.s("goodNo"))).findFirst().orElse(null);
            int n = r.i("count", 1);
            if (l == null || n < 1 || n > l.count) return fail(202, "Bad goods or count");
            After a = new After();
            a.no = st.id("AS"); a.orderNo = o.no; a.lineId = l.id; a.count = n; a.type = r.i("afterType", 1);
            a.explain = r.s("afterExplain", ""); a.reason = r.s("afterGoodReason", ""); a.goodState = r.s("afterGoodState", "");
            JsonElement imgs = r.jo().get("imgs");
            if (imgs != null && imgs.isJsonArray()) imgs.getAsJsonArray().forEach(e -> a.imgs.add(e.getAsString()));
            a.time = System.currentTimeMillis();
            st.afters.put(a.no, a);
            o.prevStatus = o.status;
            o.status = 6;
            st.sysMsg(r.user.id, "After-sale request " + a.no, "Your request for order " + o.no + " was received.");
            return a.no;
        });
        s.on("RevokeAfter", true, r -> {
            After a = myAfter(st, r, r.arg(0));
            if (a == null || a.status > 3) return fail(202, "No open after-sale request");
            a.status = 5;
            a.handleTime = System.currentTimeMillis();
            Order o = st.orders.get(a.orderNo);
            if (o != null && o.status == 6) o.status = o.prevStatus;
            return null;
        });
        s.on("AfterLgistics", true, r -> {
            After a = myAfter(st, r, r.s("afterNo"));
            if (a == null || a.status > 2) return fail(202, "No after-sale request awaiting goods");
            if (r.s("stampNumber", "").isBlank()) return fail(201, "stampNumber required");
            a.stamp = r.s("stampNumber"); a.abbreviation = r.s("abbreviation", "");
            a.status = 3;
            return null;
        });
        s.on("GetAfterOrder", true, r -> {
            After a = myAfter(st, r, r.arg(0));
            return a == null ? fail(202, "No such after-sale request") : afterJson(st, r, a);
        });
    }

    private static List<Category> classes(Store st, Req r) {
        return st.seed.categories.stream().filter(c -> c.points == r.points).sorted(Comparator.comparingInt(c -> c.order)).collect(Collectors.toList());
    }

    private static List<Sku> skus(Store st, Req r) {
        return st.skus.values().stream().filter(k -> k.points > 0 == r.points).collect(Collectors.toList());
    }

    private static Predicate<Sku> byClass(Req r) {
        String cls = r.s("classId", ""), key = r.s("keyWord", "").toLowerCase(Locale.ROOT);
        return k -> (cls.isEmpty() || cls.equals(k.classId)) && (key.isEmpty() || k.name.toLowerCase(Locale.ROOT).contains(key));
    }

    /** What a shop sells: the points endpoints sell every goods, the shop its own. */
    private static List<Sku> sold(Store st, Req r) {
        return r.points ? new ArrayList<>(st.skus.values()) : skus(st, r);
    }

    private static Sku byNo(Store st, Req r, String no) {
        return sold(st, r).stream().filter(k -> k.no.equals(no) || k.id.equals(no)).findFirst().orElse(null);
    }

    private static List<JsonObject> goods(Store st, Req r, Predicate<Sku> p, boolean onePerSpu) {
        Set<String> spus = new HashSet<>();
        List<JsonObject> out = new ArrayList<>();
        for (Sku k : skus(st, r)) if (p.test(k) && (!onePerSpu || spus.add(k.spu))) out.add(sku(st, r, k));
        return out;
    }

    /** Points-shop goods are priced in points. */
    private static double price(Sku k) { return k.points > 0 ? k.points : k.price; }

    private static String spec(Sku k) { return String.join(" ", k.attrs.values()); }

    /** One goods object with the fields of the app's goods list, detail, recommend and option classes. */
    private static JsonObject sku(Store st, Req r, Sku k) {
        List<JsonObject> attrs = new ArrayList<>();
        for (Map.Entry<String, String> e : k.attrs.entrySet())
            attrs.add(o("Fid", k.id + "-" + e.getKey(), "Goods_Setupid", e.getKey(), "Goods_Skuid", k.id, "Goods_Spuid", k.spu,
                    "Setvalue", e.getValue(), "goodsattributesetup", null, "goodsskuMod", null));
        Map<String, LinkedHashSet<String>> values = new LinkedHashMap<>();
        for (Sku x : st.skus.values()) if (x.spu.equals(k.spu)) x.attrs.forEach((n, v) -> values.computeIfAbsent(n, z -> new LinkedHashSet<>()).add(v));
        List<JsonObject> dtos = new ArrayList<>();
        values.forEach((n, v) -> dtos.add(o("attributeName", n, "attributeVlaue", new ArrayList<>(v), "goods_setupid", n, "goods_setupValue", k.attrs.get(n))));
        List<String> imgs = k.imgs.stream().map(i -> abs(r, i)).collect(Collectors.toList());
        String img = abs(r, k.img);
        return o("Id", k.id, "SkuId", k.id, "SkuID", k.id, "SkuNo", k.no, "SkuGoodsNo", k.no, "SkuName", k.name, "SkuGoodsName", k.name,
                "SpuId", k.spu, "GoodsSpuId", k.spu, "SpuName", k.name, "SkuPrice", price(k), "Price", price(k), "OriginalPrice", k.points > 0 ? k.points : k.original,
                "Stock", k.stock, "MonthlySalesNumber", k.sold, "Guarantee", k.guarantee, "Description", k.desc, "ImgUrl", img, "PictureUrl", img,
                "PictureHeadUrl", img, "PictureCarouselUrl", img, "ImgUrlList", imgs, "IsHot", k.hot, "isHot", k.hot, "IsRecommend", k.recommend,
                "IsRotation", k.rotation, "IsShow", true, "IsDelete", false, "IsControlStock", true, "OrderBy", 0, "CreateTime", Store.date(k.time),
                "CreateMemberId", "", "CreateMemberName", "", "ModifyTime", null, "goodsspuMod", null, "attributeList", attrs,
                "GoodAttributeList", attrs, "AttributeDtoList", dtos, "attributeStr", spec(k));
    }

    private static List<CartItem> cart(Store st, Req r) {
        return st.cart.stream().filter(c -> c.userId.equals(r.user.id) && c.points == r.points).collect(Collectors.toList());
    }

    private static List<Address> mine(Store st, Req r) {
        return st.addresses.values().stream().filter(a -> a.userId.equals(r.user.id)).collect(Collectors.toList());
    }

    private static Object saveAddress(Store st, Req r, Address a) {
        for (String k : new String[]{"name", "phone", "address"}) if (r.s(k, "").isBlank()) return fail(201, k + " required");
        a.name = r.s("name"); a.phone = r.s("phone"); a.provinces = r.s("provinces", ""); a.city = r.s("city", "");
        a.area = r.s("area", ""); a.address = r.s("address");
        boolean first = mine(st, r).stream().noneMatch(x -> x != a);
        st.addresses.put(a.id, a);
        if (r.b("isdefault") || first) { mine(st, r).forEach(x -> x.isDefault = false); a.isDefault = true; }
        else if (a.isDefault) a.isDefault = false;
        if (mine(st, r).stream().noneMatch(x -> x.isDefault)) a.isDefault = true;
        return null;
    }

    private static JsonObject address(Address a) {
        return o("address", a.address, "area", a.area, "city", a.city, "id", a.id, "isdefault", String.valueOf(a.isDefault), "phone", a.phone,
                "provinces", a.provinces, "realname", a.name);
    }

    private static Address copy(Address a) {
        Address c = new Address();
        c.id = a.id; c.name = a.name; c.phone = a.phone; c.provinces = a.provinces; c.city = a.city; c.area = a.area; c.address = a.address;
        return c;
    }

    private static Object order(Store st, Req r, Map<Sku, Integer> lines) {
        Address a = st.addresses.get(r.s("addressId", ""));
        if (a == null || !a.userId.equals(r.user.id)) return fail(202, "Choose a delivery address");
        if (lines.isEmpty()) return fail(201, "No goods");
        for (Map.Entry<Sku, Integer> e : lines.entrySet()) {
            if (e.getValue() < 1) return fail(201, "Bad count");
            if (e.getKey().stock < e.getValue()) return fail(202, "Not enough stock: " + e.getKey().name);
        }
        Order o = new Order();
        o.no = "NO" + System.currentTimeMillis() + st.id("");
        o.userId = r.user.id; o.points = r.points; o.addr = copy(a); o.addressId = a.id; o.time = System.currentTimeMillis();
        o.caption = r.s("buyCaption", ""); o.coupon = r.s("coupon", ""); o.payType = r.i("payType", 0);
        for (Map.Entry<Sku, Integer> e : lines.entrySet()) {
            Line l = new Line();
            l.id = st.id("l"); l.skuId = e.getKey().id; l.count = e.getValue(); l.price = e.getKey().price;
            l.points = (long) Math.ceil(price(e.getKey()));
            e.getKey().stock -= l.count;
            o.lines.add(l);
        }
        st.orders.put(o.no, o);
        return o;
    }

    private static double total(Order o) {
        return o.lines.stream().mapToDouble(l -> (o.points ? l.points : l.price) * l.count).sum();
    }

    private static Object pay(Store st, Req r, boolean points) {
        Order o = myOrder(st, r, r.arg(0));
        if (o == null || o.points != points) return fail(202, "No such order");
        if (o.status != 1) return fail(202, "Order is not awaiting payment");
        User u = r.user;
        if (u.payPwd == null) return fail(202, "Set a pay password first");
        if (!Accounts.payPwdOk(u, r.arg(1))) return fail(202, "Wrong pay password");
        double sum = total(o);
        if ((points ? u.points : u.rmb) < sum) return fail(202, points ? "Not enough points" : "Not enough balance");
        st.balance(u, points ? "points" : "rmb", -sum, "consume", "shop", o.no, "Order " + o.no);
        for (Line l : o.lines) st.skus.get(l.skuId).sold += l.count;
        o.status = 2;
        o.payTime = System.currentTimeMillis();
        o.payType = points ? 4 : 3;
        st.sysMsg(u.id, "Order paid", "Order " + o.no + " was paid: " + (points ? (long) sum + " points" : Accounts.money(sum)));
        return o.no;
    }

    private static Order myOrder(Store st, Req r, String no) {
        Order o = no == null ? null : st.orders.get(no);
        return o != null && o.userId.equals(r.user.id) ? o : null;
    }

    private static After myAfter(Store st, Req r, String no) {
        After a = no == null ? null : st.afters.get(no);
        return a != null && myOrder(st, r, a.orderNo) != null ? a : null;
    }

    private static JsonObject express(String abbr, String stamp) {
        return o("Abbreviation", abbr, "ExpressSlipList", List.of(), "StampNumber", stamp, "Status", "", "Success", false);
    }

    private static JsonObject orderJson(Store st, Req r, Order o) {
        List<JsonObject> lines = new ArrayList<>();
        for (Line l : o.lines) {
            Sku k = st.skus.get(l.skuId);
            double unit = o.points ? l.points : l.price;
            lines.add(o("amount", unit * l.count, "count", l.count, "discountPrice", 0, "goodName", k.name, "goodsId", k.id, "goodsNo", k.no,
                    "id", l.id, "imageUrl", abs(r, k.img), "isCredit", o.points, "orderNo", o.no, "price", unit, "sepc", spec(k), "unit", ""));
        }
        List<JsonObject> afters = new ArrayList<>(), progresses = new ArrayList<>();
        for (After a : st.afters.values()) {
            if (!a.orderNo.equals(o.no)) continue;
            afters.add(o("afterSalesNo", a.no, "afterType", String.valueOf(a.type), "orderNo", o.no, "createTime", Store.date(a.time),
                    "afterStatus", String.valueOf(a.status), "handleTime", a.handleTime == 0 ? "" : Store.date(a.handleTime),
                    "afterPrice", String.valueOf(afterPrice(st, o, a)), "afterGoodState", a.goodState, "afterExplain", a.explain,
                    "stampNumber", a.stamp, "abbreviation", a.abbreviation, "deliverName", "", "afterDetails", a.lineId,
                    "express", express(a.abbreviation, a.stamp), "address", returnAddress(st).get("address").getAsString()));
            progresses.add(o("afterNo", a.no, "progress", progress(a)));
        }
        Address a = o.addr;
        return o("abbreviation", "", "address", a.provinces + a.city + a.area + a.address, "afterProgresses", progresses, "afterOrders", afters,
                "buyCaption", o.caption, "buyUserId", o.userId, "buyUserName", r.user.nickname, "buyUserPhone", r.user.phone,
                "cancelDate", o.cancelTime == 0 ? null : Store.date(o.cancelTime), "city", a.city, "contact", a.phone, "county", a.area,
                "couponPrice", 0, "deliverDate", null, "deliverName", "", "express", express("", ""), "farePrice", 0,
                "orderDate", Store.date(o.time), "orderDetails", lines, "orderNo", o.no, "orderStatus", o.status,
                "overDate", o.doneTime == 0 ? null : Store.date(o.doneTime), "payDate", o.payTime == 0 ? "" : Store.date(o.payTime),
                "payPrice", o.status == 5 ? 0 : total(o), "payType", o.payType, "productPrice", total(o), "province", a.provinces,
                "sendee", a.name, "stampNumber", "", "streetAddress", a.address);
    }

    /** The order tabs send -1 (all), 6 (returns), 1 (unpaid), 2 (to receive: paid or shipped), 4 (done: received or completed). */
    private static boolean inTab(String tab, int status) {
        switch (tab) {
            case "": case "0": case "-1": return true;
            case "2": return status == 2 || status == 3;
            case "4": return status == 4 || status == 7;
            default: return tab.equals(String.valueOf(status));
        }
    }

    private static double afterPrice(Store st, Order o, After a) {
        return o.lines.stream().filter(l -> l.id.equals(a.lineId)).mapToDouble(l -> (o.points ? l.points : l.price) * a.count).sum();
    }

    private static List<JsonObject> progress(After a) {
        List<JsonObject> p = new ArrayList<>();
        for (int i = 0; i < AFTER_STEPS.length; i++) p.add(o("Name", AFTER_STEPS[i], "State", a.status != 5 && a.status >= i + 1));
        return p;
    }

    private static JsonObject returnAddress(Store st) {
        Address ra = st.seed.returnAddress;
        return o("address", ra.address == null ? "" : ra.address, "consignee", ra.name == null ? "" : ra.name, "phone", ra.phone == null ? "" : ra.phone);
    }

    private static JsonObject afterJson(Store st, Req r, After a) {
        Order o = st.orders.get(a.orderNo);
        Line l = o.lines.stream().filter(x -> x.id.equals(a.lineId)).findFirst().orElseThrow();
        Sku k = st.skus.get(l.skuId);
        double unit = o.points ? l.points : l.price;
        JsonObject detail = o("afterSalesNo", a.no, "amount", unit * a.count, "count", a.count, "detailId", l.id, "goodName", k.name,
                "goodsId", k.id, "goodsNo", k.no, "id", a.no + "-1", "imageUrl", abs(r, k.img), "price", unit, "sepc", spec(k), "unit", "");
        List<JsonObject> imgs = new ArrayList<>();
        for (String i : a.imgs) imgs.add(o("id", a.no + "-" + imgs.size(), "afterId", a.no, "afterImg", i, "afterImgType", 1, "createTime", Store.date(a.time)));
        return o("abbreviation", a.abbreviation, "address", returnAddress(st), "afterDetails", List.of(detail), "afterExplain", a.explain,
                "afterGoodReason", a.reason, "afterGoodState", a.goodState, "afterImg", imgs, "afterPrice", afterPrice(st, o, a),
                "afterSalesNo", a.no, "afterStatus", a.status, "afterType", a.type, "createTime", Store.date(a.time), "deliverName", "",
                "express", express(a.abbreviation, a.stamp), "handleTime", a.handleTime == 0 ? null : Store.date(a.handleTime),
                "orderNo", o.no, "progress", progress(a), "stampNumber", a.stamp);
    }
}
