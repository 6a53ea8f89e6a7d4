package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.done;
import static backend.BackendServer.ok;

/**
 * Services with advisers and doctors: IMApi (guided consultation, ratings that open the doctor
 * chat, chat entry and messages, MDT members and files, sending records into a chat) and the
 * service part of MedicalApi (service list, closing and rating, complaints, departments, doctors,
 * rankings, binding a doctor met offline).
 * A task is one chat: type 1 health adviser, 2 专家解读, 3 private doctor, 4 专家一对一, 5 MDT;
 * status 1 in progress, 2 ended.
 */
final class ServiceRoutes {

    static final int ADVISER = 1, DECODE = 2, PRIVATE_DOCTOR = 3, ONE_TO_ONE = 4, MDT = 5;
    static final String[] TYPE_NAMES = {"", "健康顾问", "专家解读", "私人医生", "专家一对一", "MDT会诊"};
    static final int ONGOING = 1, ENDED = 2;
    /** A rating of this many stars or more counts as good (feedback rate). */
    static final int GOOD_RATING = 4;
    /** Ranking windows of doctor/datalist-api (time_type): days back, 77 = all time. */
    static final int ALL_TIME = 77;

    private ServiceRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        Catalogue cat = st.cat;

        s.route("operation/operation-custom-api/create", r -> {
            Store.User u = r.user();
            int type = r.integer(1, "type");
            if (type < 1 || type > 3) {
                throw new Fail("咨询类型错误");
            }
            Map<String, Object> t = adviserTask(st, u);
            if (t == null) {
                List<Map<String, Object>> advisers = cat.list("advisers");
                if (advisers.isEmpty()) {
                    throw new Fail("暂无可用的健康顾问");
                }
                Map<String, Object> a = advisers.get((int) (u.uid % advisers.size()));
                t = task(st, u, ADVISER);
                t.put("cus_uid", J.str(a.get("cus_uid")));
                t.put("docaccid", a.get("accid"));
            }
            Map<String, Object> a = J.find(cat.list("advisers"), "cus_uid", t.get("cus_uid"));
            t.put("guide_type", type);
            t.put("remark", "您好，我是" + a.get("nickname") + "，请问有什么可以帮您？");
            t.put("doc_asknum", J.integer(t.get("doc_asknum")) + 1);
            t.put("update_time", J.now());
            return ok(J.o("id", J.str(t.get("id")), "cusaccid", t.get("docaccid")));
        });

        s.route("operation/operation-custom-api/assess", r -> {
            Store.User u = r.user();
            Map<String, Object> adviser = rateAdviser(st, u, r);
            Map<String, Object> d = cat.doctor(r.need("请选择医生", "doc_uid"));
            if (d == null) {
                throw new Fail("医生不存在");
            }
            Map<String, Object> t = task(st, u, J.integer(adviser.get("guide_type")) == 2 ? DECODE : ONE_TO_ONE);
            t.put("doc_uid", J.str(d.get("doc_uid")));
            t.put("docaccid", d.get("doc_accid"));
            t.put("cus_uid", adviser.get("cus_uid"));
            return ok(evaluation(u, t), "评价成功");
        });

        s.route("operation/operation-custom-api/assess-con", r -> {
            Store.User u = r.user();
            Map<String, Object> adviser = rateAdviser(st, u, r);
            List<String> docs = r.list("doc_list");
            if (docs.isEmpty()) {
                throw new Fail("请选择会诊医生");
            }
            for (String doc : docs) {
                if (cat.doctor(doc) == null) {
                    throw new Fail("医生不存在");
                }
            }
            Map<String, Object> t = task(st, u, MDT);
            t.put("doc_list", docs);
            t.put("docaccid", "team" + t.get("id"));
            t.put("cus_uid", adviser.get("cus_uid"));
            return ok(evaluation(u, t), "评价成功");
        });

        s.route("operation/operation-custom-api/input", r -> {
            Map<String, Object> t = myTask(st, r);
            t.put("doc_asknum", 0);
            return done("成功");
        });

        s.route("operation/operation-custom-api/send-call-back", r -> {
            Map<String, Object> t = myTask(st, r);
            t.put("remark", r.need("消息为空", "remark"));
            t.put("usr_asknum", J.integer(t.get("usr_asknum")) + 1);
            t.put("update_time", J.now());
            return done("成功");
        });

        s.route("operation/operation-custom-api/groupmember", r -> {
            Map<String, Object> t = myTask(st, r);
            Store.User u = r.user();
            List<Map<String, Object>> docs = new ArrayList<>();
            for (String doc : doctorsOf(t)) {
                Map<String, Object> d = cat.doctor(doc);
                if (d != null) {
                    docs.add(J.o("doc_uid", J.str(d.get("doc_uid")), "nickname", d.get("nickname"), "head_url", d.get("head_url")));
                }
            }
            Map<String, Object> a = J.find(cat.list("advisers"), "cus_uid", t.get("cus_uid"));
            return ok(J.o("doctor", docs, "user", J.o("nickname", u.nickname, "head_url", u.headUrl),
                    "custom", a == null ? null : J.o("nickname", a.get("nickname"), "head_url", a.get("head_url"))));
        });

        s.route("operation/operation-task-api/get-files", r -> {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> files = (List<Map<String, Object>>) myTask(st, r).get("files");
            return ok(J.page(files, 0, 1000));
        });

        s.route("operation/operation-task-api/send-data", r -> sendData(st, r));

        s.route("yunxin/yunxin-api/docview", r -> ok(doctorDetail(st, cat.doctor(r.need("缺少医生", "doc_accid")))));
        s.route("doctor/doc-user-api/view", r -> ok(doctorDetail(st, cat.doctor(r.need("缺少医生", "doc_uid")))));

        s.route("operation/operation-task-api/index", r -> service(st, r));

        s.route("operation/operation-task-api/delete", r -> close(st, r, false));
        s.route("operation/operation-task-api/mdtdelete", r -> close(st, r, true));

        s.route("complain/complain-api/update", r -> {
            Store.User u = r.user();
            List<String> reasons = r.list("complaint");
            if (reasons.isEmpty()) {
                throw new Fail("请至少选择一个投诉原因");
            }
            st.complaints.add(J.o("id", st.id(), "uid", u.uid, "complaint", reasons, "content", r.str("content"),
                    "doc_uid", r.str("doc_uid"), "img_url", r.list("img_url"), "create_time", J.now()));
            return done("投诉已提交，我们会尽快处理");
        });

        s.route("fellow/doc-fellow-api/joindoc", r -> {
            Store.User u = r.user();
            Map<String, Object> d = cat.doctor(r.need("无效的医生二维码", "doc_uid"));
            if (d == null) {
                throw new Fail("无效的医生二维码");
            }
            u.offlineDoc = J.str(d.get("doc_uid"));
            return done("已绑定" + d.get("nickname") + "医生");
        });

        s.route("base/offices-api/list", r -> {
            int type = r.integer(2, "type");
            boolean shop = "1".equals(r.str("is_shop"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : cat.list("offices")) {
                boolean hasShopDoctor = !J.filter(cat.list("doctors"), d -> J.str(d.get("off_id")).equals(J.str(o.get("id")))
                        && J.integer(d.get("is_shop")) == 1).isEmpty();
                if ((type != 1 || J.integer(o.get("is_home")) == 1) && (!shop || hasShopDoctor)) {
                    list.add(J.o("id", J.str(o.get("id")), "name", o.get("name"), "logo", o.get("logo")));
                }
            }
            if (type == 1 && list.size() < cat.list("offices").size()) {
                // the home grid ends with the entry that opens the full list (the app routes it by name)
                list.add(J.o("id", "", "name", "更多"));
            }
            return ok(J.page(list, r.page(), 100));
        });

        s.route("doctor/doc-user-api/index", r -> {
            List<Map<String, Object>> list = doctors(st, r.str("off_id"), r.str("nickname"), "1".equals(r.str("is_shop")));
            Map<String, Object> p = J.page(list, r.page());
            return ok(J.o("total_pages", list.size(), "list", p.get("list")));
        });

        s.route("doctor/doc-user-api/offdata", r -> {
            String off = r.need("缺少科室", "off_id");
            Map<String, Object> o = cat.office(off);
            if (o == null) {
                throw new Fail("科室不存在");
            }
            List<Map<String, Object>> list = doctors(st, off, r.str("nickname"), false);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> page = (List<Map<String, Object>>) J.page(list, r.page()).get("list");
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> d : page) {
                Map<String, Object> g = J.find(groups, "name", d.get("hospital"));
                if (g == null) {
                    g = J.o("name", d.get("hospital"), "u", new ArrayList<Map<String, Object>>());
                    groups.add(g);
                }
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> members = (List<Map<String, Object>>) g.get("u");
                members.add(d);
            }
            return ok(J.o("off", J.o("id", J.str(o.get("id")), "name", o.get("name"), "content", o.get("content"),
                    "img_url", o.get("img_url")), "total_pages", list.size(), "list", page, "list_two", groups));
        });

        s.route("doctor/datalist-api/index", r -> ok(J.page(toplist(st, r.integer(ALL_TIME, "time_type")), r.page())));
    }

    // ------------------------------------------------ tasks

    private static Map<String, Object> task(Store st, Store.User u, int type) {
        Map<String, Object> t = J.o("id", st.id(), "uid", u.uid, "type", type, "type_name", TYPE_NAMES[type],
                "status", ONGOING, "doc_asknum", 0, "usr_asknum", 0, "create_time", J.now(), "update_time", J.now(),
                "files", new ArrayList<Map<String, Object>>());
        st.tasks.add(t);
        return t;
    }

    private static Map<String, Object> adviserTask(Store st, Store.User u) {
        for (Map<String, Object> t : st.tasks) {
            if (J.lng(t.get("uid")) == u.uid && J.integer(t.get("type")) == ADVISER && J.integer(t.get("status")) == ONGOING) {
                return t;
            }
        }
        return null;
    }

    /** The user's task named by task_id (or id). */
    private static Map<String, Object> myTask(Store st, Req r) {
        Store.User u = r.user();
        Map<String, Object> t = J.find(st.tasks, "id", r.need("请先进入咨询", "task_id", "id"));
        if (t == null || J.lng(t.get("uid")) != u.uid) {
            throw new Fail("服务不存在");
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    private static List<String> doctorsOf(Map<String, Object> t) {
        if (t.get("doc_list") != null) {
            return (List<String>) t.get("doc_list");
        }
        return t.get("doc_uid") == null ? List.of() : List.of(J.str(t.get("doc_uid")));
    }

    /** Rates the adviser of the user's guided consultation (cus_uid = its task id or the adviser). */
    private static Map<String, Object> rateAdviser(Store st, Store.User u, Req r) {
        String cus = r.need("缺少健康顾问", "cus_uid");
        int stars = r.integer(0, "assess_num");
        if (stars < 1 || stars > 5) {
            throw new Fail("请选择评分星级");
        }
        Map<String, Object> t = adviserTask(st, u);
        if (t == null || !(cus.equals(J.str(t.get("id"))) || cus.equals(J.str(t.get("cus_uid"))))) {
            throw new Fail("本次咨询已结束");
        }
        st.ratings.computeIfAbsent("c" + t.get("cus_uid"), k -> new ArrayList<>()).add(stars);
        t.put("score", stars);
        return t;
    }

    /** EvaluationEntity: the new doctor chat and the IM account to open it with. */
    private static Map<String, Object> evaluation(Store.User u, Map<String, Object> t) {
        return J.o("id", J.str(t.get("id")), "task_id", J.str(t.get("id")), "usraccid", u.accid, "docaccid", t.get("docaccid"),
                "yunxin_token", u.yunxinToken, "uid", String.valueOf(u.uid), "doc_uid", J.integer(t.get("doc_uid")),
                "type", t.get("type"), "status", ONGOING, "create_time", t.get("create_time"),
                "update_time", t.get("update_time"), "usr_asknum", "0", "doc_asknum", "0", "is_line", 1);
    }

    /** A private-doctor card bought with a doctor: binds the doctor and opens the private chat. */
    static void bindPrivateDoctor(Store st, Store.User u, String docUid) {
        Map<String, Object> d = st.cat.doctor(docUid);
        if (d == null) {
            return;
        }
        u.privateDoc = docUid;
        for (Map<String, Object> t : st.tasks) {
            if (J.lng(t.get("uid")) == u.uid && J.integer(t.get("type")) == PRIVATE_DOCTOR && J.integer(t.get("status")) == ONGOING) {
                t.put("status", ENDED);
            }
        }
        Map<String, Object> t = task(st, u, PRIVATE_DOCTOR);
        t.put("doc_uid", docUid);
        t.put("docaccid", d.get("doc_accid"));
        t.put("remark", "您好，我是您的私人医生" + d.get("nickname") + "。");
        t.put("doc_asknum", 1);
    }

    /** ServiceEntity.ListBean of a task. */
    private static Map<String, Object> row(Store st, Map<String, Object> t) {
        Map<String, Object> docU;
        List<String> docs = doctorsOf(t);
        if (J.integer(t.get("type")) == MDT) {
            Map<String, Object> first = docs.isEmpty() ? null : st.cat.doctor(docs.get(0));
            docU = J.o("doc_uid", docs.isEmpty() ? null : docs.get(0), "nickname", "MDT会诊团队(" + docs.size() + "位医生)",
                    "head_url", first == null ? null : first.get("head_url"));
        } else if (J.integer(t.get("type")) == ADVISER) {
            Map<String, Object> a = J.find(st.cat.list("advisers"), "cus_uid", t.get("cus_uid"));
            docU = J.o("nickname", a == null ? null : a.get("nickname"), "head_url", a == null ? null : a.get("head_url"));
        } else {
            Map<String, Object> d = docs.isEmpty() ? null : st.cat.doctor(docs.get(0));
            docU = J.o("doc_uid", docs.isEmpty() ? null : docs.get(0), "nickname", d == null ? null : d.get("nickname"),
                    "head_url", d == null ? null : d.get("head_url"));
        }
        Store.User u = st.byId(J.lng(t.get("uid")));
        return J.o("id", J.str(t.get("id")), "task_id", J.str(t.get("id")), "type", t.get("type"), "type_name", t.get("type_name"),
                "remark", t.get("remark"), "doc_asknum", J.str(t.get("doc_asknum")), "docaccid", t.get("docaccid"),
                "create_time", t.get("create_time"), "update_time", t.get("update_time"), "docU", docU,
                "u", J.o("head_url", u == null ? null : u.headUrl));
    }

    private static Object service(Store st, Req r) {
        Store.User u = r.user();
        int show = r.integer(ONGOING, "is_show");
        int type = r.integer(0, "type");
        String word = r.str("key_word");
        Map<String, Object> custom = null;
        Map<String, Object> myDoc = null;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = st.tasks.size() - 1; i >= 0; i--) {
            Map<String, Object> t = st.tasks.get(i);
            if (J.lng(t.get("uid")) != u.uid || J.integer(t.get("status")) != show) {
                continue;
            }
            Map<String, Object> row = row(st, t);
            int tt = J.integer(t.get("type"));
            if (show == ONGOING && tt == ADVISER) {
                @SuppressWarnings("unchecked")
                Map<String, Object> docU = (Map<String, Object>) row.get("docU");
                custom = J.o("id", row.get("id"), "type_name", t.get("type_name"), "cusaccid", t.get("docaccid"),
                        "nickname", docU.get("nickname"), "head_url", docU.get("head_url"), "remark", t.get("remark"),
                        "cus_asknum", J.str(t.get("doc_asknum")), "create_time", t.get("create_time"));
                continue;
            }
            if (show == ONGOING && tt == PRIVATE_DOCTOR) {
                myDoc = row;
                continue;
            }
            @SuppressWarnings("unchecked")
            String name = J.str(((Map<String, Object>) row.get("docU")).get("nickname"));
            if ((type <= 0 || tt == type) && (word == null || (name != null && name.contains(word))
                    || J.str(t.get("type_name")).contains(word))) {
                list.add(row);
            }
        }
        Map<String, Object> p = J.page(list, r.page());
        return ok(J.o("totalPages", list.size(), "custom", custom, "my_doc", myDoc, "list", p.get("list")));
    }

    /** Closes a service with a rating of its doctor(s). */
    private static Object close(Store st, Req r, boolean mdt) {
        Map<String, Object> t = myTask(st, r);
        int stars = r.integer(0, "assess_num");
        if (stars < 1 || stars > 5) {
            throw new Fail("请选择评分星级");
        }
        if (J.integer(t.get("status")) != ONGOING) {
            throw new Fail("服务已结束");
        }
        if (mdt != (J.integer(t.get("type")) == MDT)) {
            throw new Fail("服务类型不符");
        }
        for (String doc : doctorsOf(t)) {
            st.ratings.computeIfAbsent(doc, k -> new ArrayList<>()).add(stars);
        }
        if (J.integer(t.get("type")) == ADVISER && t.get("cus_uid") != null) {
            st.ratings.computeIfAbsent("c" + t.get("cus_uid"), k -> new ArrayList<>()).add(stars);
        }
        t.put("status", ENDED);
        t.put("score", stars);
        t.put("update_time", J.now());
        return done("服务已关闭，感谢您的评价");
    }

    /**
     * Sends a record into the current chat: type 11 a day's three-high readings (id yyyymmdd),
     * 20 a prescription, 23 an inspection report, 24 a physical exam. It joins the chat's files,
     * and its card goes into the chat.
     */
    private static Object sendData(Store st, Req r) {
        Store.User u = r.user();
        Map<String, Object> t = myTask(st, r);
        if (J.integer(t.get("status")) != ONGOING) {
            throw new Fail("服务已结束");
        }
        int type = r.integer(0, "type");
        String id = r.need("请选择要发送的资料", "id");
        Map<String, Object> data;
        String kind;
        switch (type) {
            case 11: {
                if (!id.matches("\\d{8}")) {
                    throw new Fail("三高记录不存在");
                }
                String day = id.substring(0, 4) + "-" + id.substring(4, 6) + "-" + id.substring(6);
                data = J.o("id", id, "content", "三高管理记录", "name", day, "rec_date", day, "create_time", day + " 00:00:00");
                kind = "sangao";
                break;
            }
            case 20:
                data = record(u.prescriptions, id, "处方不存在");
                kind = "recipel";
                break;
            case 23:
                data = record(u.reports, id, "报告不存在");
                kind = "merecord";
                break;
            case 24:
                data = record(u.physicals, id, "体检报告不存在");
                kind = "physical";
                break;
            default:
                throw new Fail("资料类型错误");
        }
        data.put("u", J.o("nickname", u.nickname, "head_url", u.headUrl));
        Map<String, Object> d = st.cat.doctor(data.get("doc_uid"));
        data.put("docU", J.o("nickname", d == null ? null : d.get("nickname"), "head_url", d == null ? null : d.get("head_url")));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> files = (List<Map<String, Object>>) t.get("files");
        files.add(0, J.o("data_type", kind, "data", data));
        String name = J.str(data.get("name") == null ? data.get("content") : data.get("name"));
        t.put("remark", "[资料] " + name);
        t.put("update_time", J.now());
        // the record's card, sent in the user's name into the chat
        ImServer.send(u, J.str(t.get("docaccid")), J.integer(t.get("type")) == MDT, u.accid, type,
                J.o("id", id, "title", CARD_TITLES.get(type), "name", name, "create_time", data.get("create_time")));
        return done("发送成功");
    }

    /** Titles of the record cards send-data puts into a chat, by type. */
    private static final Map<Integer, String> CARD_TITLES = Map.of(11, "三高管理记录", 20, "电子处方", 23, "检查报告", 24, "体检报告");

    /** Card types of the chat (session.extension.CustomAttachmentType). */
    static final int DOCTOR_CARD = 102, TEAM_CARD = 103, MDT_REPORT = 104, MDT_PLAN = 105;

    /**
     * The health adviser of the user's guided consultation recommends, in its chat, one doctor (a
     * doctor card) or several (an MDT team card). The card carries the adviser (cus_uid) whom the
     * user rates when taking up the recommendation.
     */
    static void recommend(Store st, String phone, String... docUids) {
        Store.User u = st.byPhone(phone);
        Map<String, Object> t = u == null ? null : adviserTask(st, u);
        if (t == null || docUids.length == 0) {
            throw new IllegalStateException("no guided consultation in progress, or no doctor");
        }
        List<Map<String, Object>> docs = new ArrayList<>();
        for (String uid : docUids) {
            Map<String, Object> d = st.cat.doctor(uid);
            if (d == null) {
                throw new IllegalArgumentException("no doctor " + uid);
            }
            Map<String, Object> office = st.cat.office(d.get("off_id"));
            docs.add(J.o("doc_uid", J.str(d.get("doc_uid")), "nickname", d.get("nickname"), "head_url", d.get("head_url"),
                    "feedback_rate", String.valueOf(feedbackRate(st, d)), "pro", J.o("name", d.get("pro")),
                    "off", J.o("name", office == null ? "" : office.get("name")), "remark", d.get("remark")));
        }
        Map<String, Object> data;
        if (docs.size() == 1) {
            data = J.copy(docs.get(0));
            data.put("id", data.get("doc_uid"));
            data.put("title", "推荐医生");
        } else {
            StringBuilder names = new StringBuilder();
            for (Map<String, Object> d : docs) {
                names.append(names.length() == 0 ? "" : "、").append(d.get("nickname"));
            }
            data = J.o("list", docs, "title", "推荐MDT会诊团队", "remark", names.toString(),
                    "off", J.o("name", ""), "pro", J.o("name", ""));
        }
        data.put("cus_uid", J.str(t.get("cus_uid")));
        String adviser = J.str(t.get("docaccid"));
        ImServer.send(u, adviser, false, adviser, docs.size() == 1 ? DOCTOR_CARD : TEAM_CARD, data);
        t.put("remark", "[名片] " + data.get("title"));
        t.put("doc_asknum", J.integer(t.get("doc_asknum")) + 1);
        t.put("update_time", J.now());
    }

    /**
     * The doctors of the user's MDT consultation send their plan (kept with the chat's files) or
     * their summary into the team chat, with pictures (URLs).
     */
    static void mdtCase(Store st, String phone, String taskId, boolean plan, String content, List<String> images) {
        Store.User u = st.byPhone(phone);
        Map<String, Object> t = J.find(st.tasks, "id", taskId);
        if (u == null || t == null || J.lng(t.get("uid")) != u.uid || J.integer(t.get("type")) != MDT) {
            throw new IllegalArgumentException("no such MDT consultation");
        }
        Map<String, Object> author = st.cat.doctor(doctorsOf(t).get(0));
        if (plan) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> files = (List<Map<String, Object>>) t.get("files");
            files.add(0, J.o("data_type", "mdtcase", "data", J.o("id", String.valueOf(st.id()), "content", content,
                    "rec_date", J.today(), "create_time", J.now(), "imgList", images,
                    "u", J.o("nickname", u.nickname, "head_url", u.headUrl),
                    "docU", J.o("nickname", author.get("nickname"), "head_url", author.get("head_url")))));
        }
        Map<String, Object> office = st.cat.office(author.get("off_id"));
        String title = plan ? "MDT会诊方案" : "MDT会诊总结";
        ImServer.send(u, J.str(t.get("docaccid")), true, J.str(author.get("doc_accid")), plan ? MDT_PLAN : MDT_REPORT,
                J.o("title", title, "content", content, "img_list", images, "remark", content,
                        "nickname", author.get("nickname"), "head_url", author.get("head_url"),
                        "off", J.o("name", office == null ? "" : office.get("name")), "pro", J.o("name", author.get("pro"))));
        t.put("remark", "[" + title + "]");
        t.put("doc_asknum", J.integer(t.get("doc_asknum")) + 1);
        t.put("update_time", J.now());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> record(List<Map<String, Object>> list, String id, String missing) {
        Map<String, Object> x = J.find(list, "id", id);
        if (x == null) {
            throw new Fail(missing);
        }
        return J.o("id", J.str(x.get("id")), "content", x.get("content"), "name", x.get("name"), "rec_date", x.get("rec_date"),
                "create_time", x.get("create_time"), "imgList", x.getOrDefault("img_url", List.of()), "doc_uid", x.get("doc_uid"));
    }

    // ------------------------------------------------ doctors

    static int feedbackRate(Store st, Map<String, Object> d) {
        List<Integer> rs = st.ratings.getOrDefault(J.str(d.get("doc_uid")), List.of());
        long good = J.lng(d.get("rating_good")) + rs.stream().filter(x -> x >= GOOD_RATING).count();
        long total = J.lng(d.get("rating_total")) + rs.size();
        return total == 0 ? 100 : (int) Math.round(good * 100.0 / total);
    }

    private static int patients(Store st, String docUid) {
        Set<Long> users = new HashSet<>();
        for (Map<String, Object> t : st.tasks) {
            if (doctorsOf(t).contains(docUid)) {
                users.add(J.lng(t.get("uid")));
            }
        }
        return users.size();
    }

    private static int privatePatients(Store st, String docUid) {
        int n = 0;
        for (Store.User u : st.usersByPhone.values()) {
            n += docUid.equals(u.privateDoc) ? 1 : 0;
        }
        return n;
    }

    /** OfficeDetailEntity.ListBean rows of a department (or all), filtered by name. */
    private static List<Map<String, Object>> doctors(Store st, String off, String name, boolean shop) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : st.cat.list("doctors")) {
            if ((off == null || off.equals(J.str(d.get("off_id")))) && (!shop || J.integer(d.get("is_shop")) == 1)
                    && (name == null || J.str(d.get("nickname")).contains(name))) {
                String uid = J.str(d.get("doc_uid"));
                out.add(J.o("doc_uid", uid, "nickname", d.get("nickname"), "head_url", d.get("head_url"),
                        "hospital", d.get("hospital"), "pro", J.o("name", d.get("pro")), "feedback_rate", feedbackRate(st, d),
                        "now_server", privatePatients(st, uid), "max_server", J.integer(d.get("max_server"))));
            }
        }
        return out;
    }

    /** DoctorDetailEntity. */
    static Map<String, Object> doctorDetail(Store st, Map<String, Object> d) {
        if (d == null) {
            throw new Fail("医生不存在");
        }
        String uid = J.str(d.get("doc_uid"));
        Map<String, Object> office = st.cat.office(d.get("off_id"));
        Map<String, Object> out = J.copy(d, "served", "rating_good", "rating_total", "pro", "is_shop", "level");
        out.put("doc_uid", J.lng(uid));
        out.put("pro", J.o("name", d.get("pro")));
        out.put("off", J.o("name", office == null ? null : office.get("name")));
        out.put("full_name", d.get("hospital"));
        out.put("feedback_rate", (double) feedbackRate(st, d));
        out.put("user_num", String.valueOf(J.lng(d.get("user_num")) + patients(st, uid)));
        out.put("total_doc", st.cat.list("doctors").size());
        return out;
    }

    /** ToplistEntity rows: patients served in the window (catalogue counts plus chats opened here). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> toplist(Store st, int timeType) {
        LocalDate from = timeType == ALL_TIME ? null : LocalDate.now().minusDays(Math.max(1, timeType) - 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : st.cat.list("doctors")) {
            String uid = J.str(d.get("doc_uid"));
            long n = J.lng(((Map<String, Object>) d.getOrDefault("served", Map.of())).get(String.valueOf(timeType)));
            for (Map<String, Object> t : st.tasks) {
                LocalDate c = J.date(J.str(t.get("create_time")));
                if (doctorsOf(t).contains(uid) && (from == null || !c.isBefore(from))) {
                    n++;
                }
            }
            Map<String, Object> office = st.cat.office(d.get("off_id"));
            rows.add(J.o("doc_uid", uid, "nickname", d.get("nickname"), "head_url", d.get("head_url"),
                    "name", office == null ? "" : office.get("name"), "level", J.str(d.get("level")), "total_num", n));
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> J.lng(m.get("total_num"))).reversed());
        rows.forEach(m -> m.put("total_num", J.str(m.get("total_num"))));
        return rows;
    }
}
