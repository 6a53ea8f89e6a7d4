package backend;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.done;
import static backend.BackendServer.ok;

/**
 * SystemApi: banners, districts, feedback, contacts, notices, articles, profile and password,
 * about-us, version, the announcement strip; and the SOS / service phone of MedicalApi.
 */
final class SystemRoutes {

    private SystemRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        Catalogue cat = st.cat;

        s.route("banner/banner-api/index", r -> {
            Map<String, Object> seats = cat.map("banners");
            Object list = seats.get(r.str("seat_id") == null ? "1" : r.str("seat_id"));
            return ok(J.page(list instanceof List ? (List<?>) list : List.of(), 0, 100));
        });

        s.route("base/district-api/index", r -> districts(st, r));

        s.route("feedback/feedback-api/create", r -> {
            Store.User u = r.user();
            String content = r.need("请填写反馈内容", "content");
            st.feedback.add(J.o("id", st.id(), "uid", u.uid, "content", content,
                    "contact_information", r.str("contact_information"), "create_time", J.now()));
            return done("提交成功，感谢您的反馈");
        });

        s.route("usermember/user-api/index", r -> ok(J.page(r.user().contacts, r.page())));

        s.route("usermember/user-api/dellink", r -> {
            Store.User u = r.user();
            Map<String, Object> c = J.find(u.contacts, "id", r.need("缺少联系人", "id"));
            if (c == null) {
                throw new Fail("联系人不存在");
            }
            u.contacts.remove(c);
            return done("删除成功");
        });

        s.route("usermember/user-api/addlink", r -> {
            Store.User u = r.user();
            String name = r.need("请输入联系人姓名", "linkname");
            String phone = r.need("请输入联系人手机号", "phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("请输入有效的手机号");
            }
            if (J.find(u.contacts, "phone", phone) != null) {
                throw new Fail("该联系人已存在");
            }
            st.useCode(phone, AccountRoutes.LINKMAN, r.str("code"));
            u.contacts.add(J.o("id", st.id(), "linkname", name, "nexus", r.str("nexus"),
                    "phone", phone, "create_time", J.now()));
            return done("添加成功");
        });

        s.route("notice/notice-api/index", r -> {
            Store.User u = r.user();
            List<String> types = r.list("type_arr");
            return ok(J.page(J.filter(u.notices, n -> types.isEmpty() || types.contains(J.str(n.get("type")))), r.page()));
        });

        s.route("notice/notice-api/data-info", r -> {
            Store.User u = r.user();
            List<String> types = r.list("type_arr");
            long unread = u.notices.stream().filter(n -> J.integer(n.get("is_read")) == 1
                    && (types.isEmpty() || types.contains(J.str(n.get("type"))))).count();
            int service = 0;
            for (Map<String, Object> t : st.tasks) {
                if (J.lng(t.get("uid")) == u.uid && J.integer(t.get("status")) == 1) {
                    service += J.integer(t.get("doc_asknum"));
                }
            }
            return ok(J.o("notice_readnum", (int) unread, "service_readnum", service));
        });

        s.route("notice/notice-api/read", r -> {
            Map<String, Object> n = J.find(r.user().notices, "notice_id", r.need("缺少消息", "notice_id"));
            if (n == null) {
                throw new Fail("消息不存在");
            }
            n.put("is_read", 2);
            return done("已读");
        });

        s.route("label/label-api/message", r -> {
            String type = r.str("type");
            int home = r.integer(0, "is_home");
            List<Map<String, Object>> list = J.filter(cat.list("articles"), a ->
                    (home != 1 || J.integer(a.get("is_home")) == 1)
                            && (type == null || type.equals(J.str(a.get("type")))));
            list.forEach(a -> a.put("read_num", String.valueOf(J.lng(a.get("read_num")) + st.articleReads.getOrDefault(J.str(a.get("id")), 0))));
            return ok(J.page(list, r.page()));
        });

        s.route("label/label-api/type", r -> ok(J.page(cat.list("article_types"), r.page(), 100)));

        s.route("usermember/user-api/detail", r -> {
            Store.User u = r.user();
            Map<String, Object> card = st.cards.get(r.need("缺少卡号", "card_code"));
            if (card == null || J.lng(card.get("uid")) != u.uid) {
                throw new Fail("未找到该会员卡");
            }
            Map<String, Object> d = ShopRoutes.cardView(card);
            LocalDate end = J.date(J.str(card.get("end_time")));
            d.put("day", end == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end)));
            return ok(d);
        });

        s.route("usermember/user-api/update", r -> {
            Store.User u = r.user();
            String nickname = r.str("nickname");
            String head = r.str("head_url");
            if (nickname == null && head == null) {
                throw new Fail("没有需要修改的信息");
            }
            if (nickname != null) {
                u.nickname = nickname;
            }
            if (head != null) {
                u.headUrl = head;
            }
            return done("修改成功");
        });

        s.route("usermember/user-api/repassword", r -> {
            Store.User u = r.user();
            String old = r.need("请填写旧密码", "old_pass");
            String pass = r.need("请填写新密码", "password");
            if (!st.checkPassword(u, old)) {
                throw new Fail("旧密码错误");
            }
            st.setPassword(u, pass);
            return done("密码修改成功");
        });

        s.route("usermember/user-api/we", r -> {
            Object about = cat.map("about").get(String.valueOf(r.integer(2, "type")));
            if (!(about instanceof Map)) {
                throw new Fail("暂无信息");
            }
            return ok(about);
        });

        s.route("order/order-api/horn", r -> {
            List<String> lines = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = st.orders.get(i);
                int status = J.integer(o.get("status"));
                if (status >= 2 && status != 7) {
                    Store.User buyer = st.byId(J.lng(o.get("uid")));
                    lines.add("用户" + J.mask(buyer == null ? "" : buyer.phone) + "购买了" + o.get("title"));
                }
            }
            lines.addAll(cat.strings("horn"));
            return ok(J.page(lines, r.page()));
        });

        s.route("complain/complain-api/edition", r -> ok(st.version != null ? st.version : cat.map("version")));

        s.route("phone/phone-api/view", r -> ok(J.o("phone", cat.map("app").get("service_phone"))));

        s.route("phone/phone-api/index", r -> {
            Store.User u = r.user();
            if (u.contacts.isEmpty()) {
                throw new Fail("请先添加紧急联系人");
            }
            String where = HeartWorkRoutes.lastPlace(st, u);
            for (Map<String, Object> c : u.contacts) {
                st.sms(J.str(c.get("phone")), "【紧急求助】您的联系人" + u.nickname + "(" + u.phone + ")发出了求助"
                        + (where == null ? "" : "，位置：" + where) + "，请尽快与其联系。", null);
            }
            st.notice(u, "紧急求助已发出", "已短信通知您的" + u.contacts.size() + "位紧急联系人。");
            return done("求助信息已发送给您的紧急联系人");
        });
    }

    /**
     * base/district-api/index: level 1 provinces; 2 the cities of province upid; 4 the districts
     * of city upid (the app sends the same "upid" key for both); 3 the departments.
     */
    @SuppressWarnings("unchecked")
    private static Object districts(Store st, Req r) {
        int level = r.integer(1, "level");
        String upid = r.str("upid");
        List<Map<String, Object>> out = new ArrayList<>();
        if (level == 3) {
            for (Map<String, Object> o : st.cat.list("offices")) {
                out.add(J.o("id", o.get("id"), "name", o.get("name")));
            }
            return ok(out);
        }
        for (Map<String, Object> p : st.cat.list("districts")) {
            if (level == 1) {
                out.add(J.o("id", p.get("id"), "name", p.get("name")));
                continue;
            }
            for (Map<String, Object> c : (List<Map<String, Object>>) p.getOrDefault("cities", List.of())) {
                if (level == 2 && J.str(p.get("id")).equals(upid)) {
                    out.add(J.o("id", c.get("id"), "name", c.get("name")));
                } else if (level == 4 && J.str(c.get("id")).equals(upid)) {
                    for (Map<String, Object> a : (List<Map<String, Object>>) c.getOrDefault("areas", List.of())) {
                        out.add(J.o("id", a.get("id"), "name", a.get("name")));
                    }
                }
            }
        }
        return ok(out);
    }

    /** Name of a district id at any level, or "" (for order addresses). */
    @SuppressWarnings("unchecked")
    static String districtName(Store st, Object id) {
        if (id == null) {
            return "";
        }
        String s = J.str(id);
        for (Map<String, Object> p : st.cat.list("districts")) {
            if (s.equals(J.str(p.get("id")))) {
                return J.str(p.get("name"));
            }
            for (Map<String, Object> c : (List<Map<String, Object>>) p.getOrDefault("cities", List.of())) {
                if (s.equals(J.str(c.get("id")))) {
                    return J.str(c.get("name"));
                }
                for (Map<String, Object> a : (List<Map<String, Object>>) c.getOrDefault("areas", List.of())) {
                    if (s.equals(J.str(a.get("id")))) {
                        return J.str(a.get("name"));
                    }
                }
            }
        }
        return "";
    }
}
