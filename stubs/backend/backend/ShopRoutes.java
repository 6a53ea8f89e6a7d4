/*
 * Registers the shop, cart, order, payment and service-card routes on the server. Each handler
 * reads the request, changes the in-memory catalogue, carts, orders or cards held by Store, and
 * replies through ok or done or by throwing Fail with a message. create adds an unpaid order
 * (status 1), which cancel moves to 0, and paid moves to 2 or 5; ship then moves a status-2 order
 * to 3 and receive moves 3 to 5. paid and ship are not routes, and paid issues the service cards
 * that the card routes later bind, activate and expire.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.BackendServer.done;
import static backend.BackendServer.ok;

/**
 * ShopApi (categories, products, cart, orders, payment requests, tracking) and CardAboutApi
 * (the user's service cards: list, detail, activate, bind by number).
 * Order status: 0 cancelled, 1 unpaid, 2 paid / to ship, 3 shipped, 5 completed.
 * Card status: 1 not activated, 2 in use, 3 used up / expired.
 * Product pro_type: 1 service card, 2 goods to ship, 3 service without shipping.
 */
final class ShopRoutes {

    /** Card validity by useful_type: 1 year, 2 one-time (valid a year), 3 half year, 4 month, 5 quarter. */
    static final int[] VALID_MONTHS = {0, 12, 12, 6, 1, 3};

    private ShopRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        Catalogue cat = st.cat;

        s.route("shop/items-api/type", r -> ok(J.page(cat.list("shop_types"), r.page(), 100)));

        s.route("shop/items-api/index", r -> {
            String type = r.str("type_id");
            // is_hot as the app sends it: 2 = hot items only (its 1 no / 2 yes); a product's own
            // is_hot flag in the catalogue is 1 for a hot item
            int hot = r.integer(0, "is_hot");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> it : cat.list("items")) {
                if ((type == null || type.equals(J.str(it.get("type_id")))) && (hot != 2 || J.integer(it.get("is_hot")) == 1)) {
                    list.add(item(st, it));
                }
            }
            return ok(J.page(list, r.page()));
        });

        s.route("shop/items-api/view", r -> {
            Map<String, Object> it = cat.item(r.need("缺少商品", "id"));
            if (it == null) {
                throw new Fail("商品不存在");
            }
            Map<String, Object> d = item(st, it);
            Store.User u = st.byToken(r.token());
            String doc = u == null ? null : u.privateDoc != null ? u.privateDoc : u.offlineDoc;
            d.put("have_doc", u == null || doc == null ? 1 : u.privateDoc != null ? 2 : 3);
            if (doc != null) {
                Map<String, Object> dd = cat.doctor(doc);
                d.put("doc_uid", doc);
                d.put("doc_name", dd == null ? null : dd.get("nickname"));
            }
            d.put("date_status", u != null && AccountRoutes.card(st, u, 2) != null ? 2 : 1);
            return ok(d);
        });

        s.route("cart/cart-api/index", r -> {
            Store.User u = r.user();
            Map<String, Object> it = cat.item(r.need("缺少商品", "items_id"));
            if (it == null) {
                throw new Fail("商品不存在");
            }
            Map<String, Object> row = J.find(u.cart, "items_id", it.get("id"));
            if (row == null) {
                u.cart.add(J.o("id", st.id(), "items_id", J.str(it.get("id")), "title", it.get("title"),
                        "img_url", it.get("img_url"), "price", J.str(it.get("price")), "items_num", "1"));
            } else {
                row.put("items_num", String.valueOf(J.integer(row.get("items_num")) + 1));
            }
            return done("已加入购物车");
        });

        s.route("cart/cart-api/manage", r -> {
            Store.User u = r.user();
            for (Map<String, Object> b : beans(r)) {
                Map<String, Object> row = J.find(u.cart, "items_id", b.get("items_id"));
                if (row == null) {
                    continue;
                }
                int n = J.integer(b.get("items_num"));
                if (n <= 0) {
                    u.cart.remove(row);
                } else {
                    row.put("items_num", String.valueOf(n));
                }
            }
            return done("保存成功");
        });

        s.route("cart/cart-api/del", r -> {
            Store.User u = r.user();
            List<String> ids = r.list("id");
            if (ids.isEmpty()) {
                throw new Fail("请选择要删除的商品");
            }
            u.cart.removeIf(row -> ids.contains(J.str(row.get("id"))));
            return done("删除成功");
        });

        s.route("cart/cart-api/view", r -> ok(J.page(r.user().cart, 0, 1000)));

        s.route("order/order-api/index", r -> {
            Store.User u = r.user();
            int type = r.integer(1, "type_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = st.orders.get(i);
                int status = J.integer(o.get("status"));
                if (J.lng(o.get("uid")) == u.uid && (type <= 1 || status == type - 1)) {
                    list.add(orderView(o));
                }
            }
            return ok(J.page(list, r.page()));
        });

        s.route("order/order-api/view", r -> ok(orderDetail(st, order(st, r))));

        s.route("order/order-api/create", r -> create(st, r));

        s.route("order/order-api/receive", r -> {
            Map<String, Object> o = order(st, r);
            if (J.integer(o.get("status")) != 3) {
                throw new Fail("订单当前状态不能确认收货");
            }
            o.put("status", 5);
            o.put("finish_time", J.now());
            return done("已确认收货");
        });

        s.route("order/order-api/cancel", r -> {
            Map<String, Object> o = order(st, r);
            if (J.integer(o.get("status")) != 1) {
                throw new Fail("订单当前状态不能取消");
            }
            o.put("status", 0);
            return done("订单已取消");
        });

        s.route("wechat/paywx/make-pay", r -> {
            Map<String, Object> o = payable(st, r);
            Map<String, Object> pay = cat.map("pay");
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", J.str(pay.get("wx_appid")));
            p.put("partnerid", J.str(pay.get("wx_partnerid")));
            // The prepayid is made up here from the current time and the order number. In WeChat
            // Pay it is instead returned by WeChat's unified-order request.
            p.put("prepayid", "wx" + J.now().replaceAll("\\D", "") + o.get("mpid"));
            p.put("noncestr", st.hex(16));
            p.put("timestamp", String.valueOf(java.time.Instant.now().getEpochSecond()));
            p.put("package", "Sign=WXPay");
            StringBuilder sb = new StringBuilder();
            p.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
            sb.append("key=").append(pay.get("wx_key"));
            p.put("sign", md5(sb.toString()).toUpperCase());
            Map<String, Object> d = new java.util.LinkedHashMap<>(p);
            d.put("pay_sign", new java.util.LinkedHashMap<>(p));
            o.put("pay_way", "wechat");
            return ok(d);
        });

        s.route("wechat/payzfb-api/make", r -> {
            Map<String, Object> o = payable(st, r);
            Map<String, Object> pay = cat.map("pay");
            String biz = "{\"out_trade_no\":\"" + o.get("mpid") + "\",\"total_amount\":\"" + o.get("price_total")
                    + "\",\"subject\":\"" + o.get("title") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            TreeMap<String, String> p = new TreeMap<>();
            p.put("app_id", J.str(pay.get("alipay_appid")));
            p.put("biz_content", biz);
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("sign_type", "RSA2");
            p.put("timestamp", J.now());
            p.put("version", "1.0");
            StringBuilder plain = new StringBuilder();
            StringBuilder encoded = new StringBuilder();
            p.forEach((k, v) -> {
                plain.append(plain.length() == 0 ? "" : "&").append(k).append('=').append(v);
                encoded.append(encoded.length() == 0 ? "" : "&").append(k).append('=')
                        .append(URLEncoder.encode(v, StandardCharsets.UTF_8));
            });
            // The sign here is a SHA-256 digest of the sorted parameters with a stored key
            // appended, made by Store.sha256. With Alipay's RSA2 sign type, the sign is a
            // SHA256withRSA signature made with the merchant's private key and Base64-encoded.
            String sign = Store.sha256(plain + "&" + pay.get("alipay_key"));
            o.put("pay_way", "alipay");
            return ok(J.o("order_string", encoded + "&sign=" + sign));
        });

        s.route("order/order-api/track", r -> {
            Map<String, Object> o = order(st, r);
            if (o.get("mail_no") == null) {
                throw new Fail("订单尚未发货");
            }
            return ok(J.o("mail_name", o.get("mail_name"), "mail_no", o.get("mail_no")));
        });

        // CardAboutApi
        s.route("shop/items-api/list", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : st.cards.values()) {
                if (J.lng(c.get("uid")) == u.uid) {
                    list.add(cardView(c));
                }
            }
            return ok(J.page(list, r.page(), r.integer(J.PAGE_SIZE, "pages")));
        });

        s.route("shop/items-api/detail", r -> ok(cardView(myCard(st, r))));

        s.route("shop/items-api/active", r -> {
            Map<String, Object> c = myCard(st, r);
            if (J.integer(c.get("status")) != 1) {
                throw new Fail("该卡已激活");
            }
            LocalDate start = LocalDate.now();
            c.put("status", 2);
            c.put("start_date", start.format(J.DATE));
            c.put("end_time", start.plusMonths(VALID_MONTHS[Math.max(1, Math.min(5, J.integer(c.get("useful_type"))))]).format(J.DATE));
            Store.User u = r.user();
            st.notice(u, "服务卡已激活", c.get("name") + "已激活，有效期至" + c.get("end_time") + "。");
            return done("激活成功");
        });

        s.route("shop/items-api/add", r -> {
            Store.User u = r.user();
            Map<String, Object> c = st.cards.get(r.need("请输入卡号", "card_code"));
            if (c == null) {
                throw new Fail("卡号不存在");
            }
            if (c.get("uid") != null) {
                throw new Fail(J.lng(c.get("uid")) == u.uid ? "您已绑定该卡" : "该卡已被绑定");
            }
            c.put("uid", u.uid);
            c.put("create_time", J.now());
            return done("绑定成功");
        });
    }

    // ------------------------------------------------ products

    /** ShopItemEntity / ItemDetailEntity of a catalogue product, with its sales count. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> item(Store st, Map<String, Object> it) {
        Map<String, Object> d = J.copy(it);
        d.put("id", J.str(it.get("id")));
        d.put("price", J.str(it.get("price")));
        d.put("sum_num", String.valueOf(J.integer(it.get("sum_num")) + st.sold.getOrDefault(J.str(it.get("id")), 0)));
        List<String> imgs = new ArrayList<>();
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Object img : (List<Object>) it.getOrDefault("images", List.of())) {
            imgs.add(J.str(img));
            beans.add(J.o("img_url", img));
        }
        d.remove("images");
        d.put("itemImg", imgs);
        d.put("itemImgs", beans);
        return d;
    }

    /** The items of an ItemJsonEntity / OrderJsonEntity body: [{items_id, items_num}]. */
    private static List<Map<String, Object>> beans(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonElement list = r.json != null && r.json.isJsonObject() ? ((JsonObject) r.json).get("items") : r.json;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : (JsonArray) list) {
                if (e.isJsonObject()) {
                    JsonObject b = (JsonObject) e;
                    out.add(J.o("items_id", b.has("items_id") ? b.get("items_id").getAsString() : null,
                            "items_num", b.has("items_num") ? b.get("items_num").getAsInt() : 1));
                }
            }
        }
        return out;
    }

    // ------------------------------------------------ orders

    private static Map<String, Object> order(Store st, Req r) {
        Store.User u = r.user();
        Map<String, Object> o = J.find(st.orders, "mpid", r.need("缺少订单号", "mpid"));
        if (o == null || J.lng(o.get("uid")) != u.uid) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private static Map<String, Object> payable(Store st, Req r) {
        Map<String, Object> o = order(st, r);
        if (J.integer(o.get("status")) != 1) {
            throw new Fail("订单当前状态不能支付");
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    private static Object create(Store st, Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> beans = beans(r);
        if (beans.isEmpty()) {
            throw new Fail("请选择商品");
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        boolean ship = false;
        for (Map<String, Object> b : beans) {
            Map<String, Object> it = st.cat.item(b.get("items_id"));
            if (it == null) {
                throw new Fail("商品不存在");
            }
            int num = Math.max(1, J.integer(b.get("items_num")));
            BigDecimal price = new BigDecimal(J.str(it.get("price")));
            total = total.add(price.multiply(BigDecimal.valueOf(num)));
            ship |= J.integer(it.get("pro_type")) == 2;
            lines.add(J.o("items_id", J.str(it.get("id")), "title", it.get("title"), "img_url", it.get("img_url"),
                    "price", price.setScale(2, RoundingMode.HALF_UP).toPlainString(), "num", num,
                    "pro_type", it.get("pro_type"), "card_type", it.get("card_type"), "useful_type", it.get("useful_type")));
        }
        String name = r.str("name");
        String tel = r.str("tel");
        String address = r.str("address");
        if (ship && (name == null || tel == null || address == null || r.integer(0, "p_id") == 0)) {
            throw new Fail(name == null ? "请填写收货人" : tel == null ? "请填写联系电话" : "请填写收货地址");
        }
        String doc = r.str("doc_uid");
        if (doc != null && st.cat.doctor(doc) == null) {
            throw new Fail("医生不存在");
        }
        String mpid = J.now().replaceAll("\\D", "").substring(2) + st.id();
        Map<String, Object> o = J.o("mpid", mpid, "uid", u.uid, "status", 1,
                "price_total", total.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "title", lines.get(0).get("title") + (lines.size() > 1 ? "等" + lines.size() + "件商品" : ""),
                "name", name == null ? u.nickname : name, "tel", tel == null ? u.phone : tel,
                "p_id", r.str("p_id"), "c_id", r.str("c_id"), "d_id", r.str("d_id"), "address", address,
                "doc_uid", doc, "hos_id", r.str("hos_id"), "start_time", r.str("start_time"), "remark", r.str("remark"),
                "order", lines, "create_time", J.now());
        st.orders.add(o);
        for (Map<String, Object> l : lines) {
            u.cart.removeIf(row -> J.str(row.get("items_id")).equals(l.get("items_id")));
        }
        st.notice(u, "订单已提交", "订单" + mpid + "已提交，请尽快完成支付。");
        return ok(orderView(o), "下单成功");
    }

    /** OrderEntity: mpid, status, total and the lines. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> orderView(Map<String, Object> o) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> l : (List<Map<String, Object>>) o.get("order")) {
            lines.add(J.o("mpid", o.get("mpid"), "items_id", l.get("items_id"), "title", l.get("title"),
                    "img_url", l.get("img_url"), "price", l.get("price"), "num", l.get("num")));
        }
        return J.o("mpid", o.get("mpid"), "status", o.get("status"), "price_total", o.get("price_total"),
                "title", o.get("title"), "create_time", o.get("create_time"), "order", lines);
    }

    /**
     * OrderDetailEntity: recipient, area names, address, totals and lines. The app shows price x
     * num as the total: the unit price and count of a one-product order, else the order total once.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> orderDetail(Store st, Map<String, Object> o) {
        Map<String, Object> d = orderView(o);
        List<Map<String, Object>> lines = (List<Map<String, Object>>) o.get("order");
        Map<String, Object> first = lines.get(0);
        d.put("status", J.str(o.get("status")));
        d.put("name", o.get("name"));
        d.put("tel", o.get("tel"));
        d.put("p", SystemRoutes.districtName(st, o.get("p_id")));
        d.put("c", SystemRoutes.districtName(st, o.get("c_id")));
        d.put("d", SystemRoutes.districtName(st, o.get("d_id")));
        d.put("address", o.get("address") == null ? "" : o.get("address"));
        d.put("img_url", first.get("img_url"));
        d.put("price", lines.size() == 1 ? first.get("price") : o.get("price_total"));
        d.put("num", lines.size() == 1 ? J.str(first.get("num")) : "1");
        d.put("remark", o.get("remark") == null ? "" : o.get("remark"));
        d.put("mail_name", o.get("mail_name"));
        d.put("mail_no", o.get("mail_no"));
        return d;
    }

    /**
     * Payment done (the provider's notice): goods wait for shipping; card and service orders are
     * complete at once and their cards are issued to the buyer (a private-doctor card also binds
     * the doctor chosen in the order).
     */
    @SuppressWarnings("unchecked")
    static void paid(Store st, String mpid) {
        Map<String, Object> o = J.find(st.orders, "mpid", mpid);
        if (o == null || J.integer(o.get("status")) != 1) {
            throw new IllegalStateException("no unpaid order " + mpid);
        }
        Store.User u = st.byId(J.lng(o.get("uid")));
        boolean ship = false;
        for (Map<String, Object> l : (List<Map<String, Object>>) o.get("order")) {
            st.sold.merge(J.str(l.get("items_id")), J.integer(l.get("num")), Integer::sum);
            int proType = J.integer(l.get("pro_type"));
            ship |= proType == 2;
            if (proType == 1) {
                for (int i = 0; i < J.integer(l.get("num")); i++) {
                    String code = "C" + st.id() + st.hex(2).toUpperCase();
                    st.cards.put(code, J.o("card_code", code, "name", l.get("title"), "card_type", l.get("card_type"),
                            "useful_type", l.get("useful_type"), "status", 1, "uid", u.uid, "create_time", J.now(),
                            "mpid", mpid));
                }
                if (J.integer(l.get("card_type")) == 2 && o.get("doc_uid") != null) {
                    ServiceRoutes.bindPrivateDoctor(st, u, J.str(o.get("doc_uid")));
                }
            }
        }
        o.put("status", ship ? 2 : 5);
        o.put("pay_time", J.now());
        st.notice(u, "支付成功", "订单" + mpid + "已支付" + o.get("price_total") + "元" + (ship ? "，我们将尽快为您发货。" : "。"));
    }

    static void ship(Store st, String mpid, String carrier, String waybill) {
        Map<String, Object> o = J.find(st.orders, "mpid", mpid);
        if (o == null || J.integer(o.get("status")) != 2) {
            throw new IllegalStateException("no order to ship " + mpid);
        }
        o.put("status", 3);
        o.put("mail_name", carrier);
        o.put("mail_no", waybill);
        st.notice(st.byId(J.lng(o.get("uid"))), "订单已发货", "订单" + mpid + "已由" + carrier + "发出，运单号" + waybill + "。");
    }

    // ------------------------------------------------ cards

    private static Map<String, Object> myCard(Store st, Req r) {
        Store.User u = r.user();
        Map<String, Object> c = st.cards.get(r.need("缺少相关参数", "card_code"));
        if (c == null || J.lng(c.get("uid")) != u.uid) {
            throw new Fail("未找到该卡");
        }
        return c;
    }

    /** CardEntity / CardDetailEntity; a card past its end date turns used (status 3). */
    static Map<String, Object> cardView(Map<String, Object> c) {
        LocalDate end = J.date(J.str(c.get("end_time")));
        if (J.integer(c.get("status")) == 2 && end != null && end.isBefore(LocalDate.now())) {
            c.put("status", 3);
        }
        return J.o("card_code", c.get("card_code"), "name", c.get("name"), "card_type", c.get("card_type"),
                "status", c.get("status"), "useful_type", c.get("useful_type"),
                "create_time", c.get("create_time") == null ? "" : c.get("create_time"),
                "start_date", c.get("start_date") == null ? "--" : c.get("start_date"),
                "end_time", c.get("end_time") == null ? "--" : c.get("end_time"));
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
