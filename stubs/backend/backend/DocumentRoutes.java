package backend;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.done;
import static backend.BackendServer.ok;

/**
 * HealthyDocumentApi (inspection reports, physical exams, prescriptions, the personal medical
 * record) and QuestionnaireApi.
 * Report type: 1 化验报告, 2 影像报告, 3 专家汇诊报告. Prescription type: 1 建议, 2 处方, 3 医嘱.
 */
final class DocumentRoutes {

    private DocumentRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("record/medical-record-api/create", r -> {
            Store.User u = r.user();
            int type = r.integer(1, "type");
            if (type < 1 || type > 3) {
                throw new Fail("报告类型错误");
            }
            u.reports.add(document(st, r, "type", type));
            return done("保存成功");
        });
        s.route("record/medical-record-api/index", r -> {
            Store.User u = r.user();
            int type = r.integer(0, "type");
            return ok(J.page(list(J.filter(u.reports, d -> type == 0 || J.integer(d.get("type")) == type), r, "name"), r.page()));
        });
        s.route("record/medical-record-api/view", r -> {
            Map<String, Object> d = J.find(r.user().reports, "id", r.need("缺少报告", "id"));
            if (d == null) {
                throw new Fail("报告不存在");
            }
            return ok(J.o("wenzi", J.o("id", J.str(d.get("id")), "name", d.get("name"), "content", d.get("content"),
                    "rec_date", d.get("rec_date"), "type", J.str(d.get("type")), "param", d.get("param")), "img", images(d)));
        });

        s.route("physical/physical-api/create", r -> {
            r.user().physicals.add(document(st, r));
            return done("保存成功");
        });
        s.route("physical/physical-api/index", r -> ok(J.page(list(r.user().physicals, r, "name"), r.page())));
        s.route("physical/physical-api/view", r -> {
            Map<String, Object> d = J.find(r.user().physicals, "id", r.need("缺少报告", "id"));
            if (d == null) {
                throw new Fail("体检报告不存在");
            }
            return ok(J.o("phy", J.o("id", J.str(d.get("id")), "name", d.get("name"), "content", d.get("content"),
                    "rec_date", d.get("rec_date")), "img", images(d)));
        });

        s.route("record/recipel-api/index", r -> ok(J.page(list(r.user().prescriptions, r, "docname"), r.page())));
        s.route("record/recipel-api/view", r -> {
            Store.User u = r.user();
            Map<String, Object> d = J.find(u.prescriptions, "id", r.need("缺少处方", "id"));
            if (d == null) {
                throw new Fail("处方不存在");
            }
            LocalDate day = J.date(J.str(d.get("rec_date")));
            Map<String, Object> m = u.medical == null ? J.o() : u.medical;
            LocalDate birth = J.date(J.str(m.get("date_birth")));
            String sex = J.str(m.get("sex"));
            return ok(J.o("type", d.get("type"), "docname", d.get("docname"), "username", J.empty(J.str(m.get("nickname")))
                            ? u.nickname : m.get("nickname"),
                    "sex", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : sex == null ? "" : sex,
                    "age", birth == null ? "" : String.valueOf(Period.between(birth, LocalDate.now()).getYears()),
                    "diagnose", d.get("diagnose"), "content", d.get("content"),
                    "add_year", String.valueOf(day.getYear()), "add_mouth", String.valueOf(day.getMonthValue()),
                    "add_day", String.valueOf(day.getDayOfMonth())));
        });

        s.route("history/medical-api/index", r -> {
            Store.User u = r.user();
            if (u.medical == null) {
                return ok(J.o("nickname", u.nickname, "medical", J.o(), "chronic", List.of()));
            }
            return ok(u.medical);
        });
        s.route("history/medical-api/create", r -> {
            Store.User u = r.user();
            String birth = r.str("date_birth");
            if (birth != null && (J.date(birth) == null || J.date(birth).isAfter(LocalDate.now()))) {
                throw new Fail("出生日期错误");
            }
            List<Map<String, Object>> chronic = new ArrayList<>();
            for (String c : r.list("chronic_status")) {
                chronic.add(J.o("name", c));
            }
            Map<String, Object> medical = J.o("ill_history", r.str("ill_history"), "is_smoke", r.str("is_smoke"),
                    "is_drink", r.str("is_drink"), "is_night", r.str("is_night"), "is_glycuresis", r.str("is_glycuresis"),
                    "is_feritin", r.str("is_feritin"), "is_inherit", r.str("is_inherit"));
            u.medical = J.o("nickname", r.str("nickname"), "sex", r.str("sex"), "blood_type", r.str("blood_type"),
                    "date_birth", birth, "allergic", r.str("allergic"), "medical", medical, "chronic", chronic,
                    "update_time", J.now());
            return done("保存成功");
        });

        s.route("question/question-api/index", r -> {
            r.user();
            return ok(J.page(st.cat.list("questionnaires"), r.page(), r.integer(J.PAGE_SIZE, "pages")));
        });
    }

    /** A report / exam entry: name, content, date, pictures (img_url_list[]). */
    private static Map<String, Object> document(Store st, Req r, Object... extra) {
        String name = r.need("请输入报告名称", "name");
        String date = r.need("请选择日期", "rec_date");
        LocalDate day = J.date(date);
        if (day == null || day.isAfter(LocalDate.now())) {
            throw new Fail("日期错误");
        }
        Map<String, Object> d = J.o("id", st.id(), "name", name, "content", r.str("content"), "rec_date", day.toString(),
                "img_url", r.list("img_url_list"), "create_time", J.now());
        for (int i = 0; i + 1 < extra.length; i += 2) {
            d.put((String) extra[i], extra[i + 1]);
        }
        return d;
    }

    /** DocumentEntity rows matching the name and date filters, newest first. */
    private static List<Map<String, Object>> list(List<Map<String, Object>> all, Req r, String nameField) {
        String name = r.str(nameField);
        String from = r.str("start_time");
        String to = r.str("end_time");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : all) {
            String text = J.str(d.get(nameField));
            String title = J.str(d.get("name"));
            boolean match = name == null || (text != null && text.contains(name)) || (title != null && title.contains(name));
            if (match && J.inRange(J.str(d.get("rec_date")), from, to)) {
                out.add(J.o("id", J.str(d.get("id")), "name", d.get("name"), "rec_date", d.get("rec_date"),
                        "content", d.get("content"), "img_url", d.get("img_url")));
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> J.str(m.get("rec_date"))).reversed());
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> images(Map<String, Object> d) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object url : (List<Object>) d.getOrDefault("img_url", List.of())) {
            out.add(J.o("img_url", url));
        }
        return out;
    }

    /** A doctor writes a prescription (type 2) for a patient. */
    static long prescribe(Store st, String phone, String docUid, String diagnose, String content) {
        Store.User u = st.byPhone(phone);
        Map<String, Object> d = st.cat.doctor(docUid);
        if (u == null || d == null) {
            throw new IllegalArgumentException("unknown patient or doctor");
        }
        long id = st.id();
        u.prescriptions.add(J.o("id", id, "type", 2, "doc_uid", J.str(d.get("doc_uid")), "docname", d.get("nickname"),
                "name", diagnose, "diagnose", diagnose, "content", content, "rec_date", J.today(), "create_time", J.now()));
        st.notice(u, "您有一张新处方", d.get("nickname") + "医生为您开具了处方：" + diagnose + "。");
        return id;
    }

    /**
     * The doctors of an expert consultation write its report (type 3) for a patient: a web page,
     * served here, that the report's param names.
     */
    static long expertReport(Store st, String phone, String name, String content, String page) {
        Store.User u = st.byPhone(phone);
        if (u == null) {
            throw new IllegalArgumentException("unknown patient");
        }
        long id = st.id();
        u.reports.add(J.o("id", id, "type", 3, "name", name, "content", content, "rec_date", J.today(),
                "param", "weixin/html/expert_report.html?id=" + id, "page", page, "img_url", List.of(), "create_time", J.now()));
        return id;
    }
}
