package backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.done;
import static backend.BackendServer.ok;

/**
 * The health part of MedicalApi and ThreeHighApi: blood pressure / sugar / lipid readings with
 * their evaluations and statistics, measuring devices, medication reminders and today's doses,
 * home tests, and the three-high (sangao) records, calendar and charts.
 */
final class HealthRoutes {

    static final String PRESSURE_DEVICE = "000", SUGAR_DEVICE = "001", FAT_DEVICE = "002";
    /** errcode of home-api/view when a device of the type is bound (the app checks this value). */
    static final int DEVICE_BOUND = 20001;
    /** Reading sources (record_type): typed in, or sent by a bound device. */
    static final int MANUAL = 1, DEVICE = 2;
    /** is_send of a reading: 1 not sent, 2 sent to the doctor. */
    static final int NOT_SENT = 1, SENT = 2;
    /** Today's dose status: 1 upcoming, 2 overdue, 3 skipped, 4 taken. Reminder status: 1 on, 2 off. */
    static final int DOSE_UPCOMING = 1, DOSE_OVERDUE = 2, DOSE_SKIPPED = 3, DOSE_TAKEN = 4;

    private HealthRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- blood pressure
        s.route("intelligence/blood-pressure-api/show", r -> ok(pressure(r.str("val_h"), r.str("val_l"), null)));
        s.route("intelligence/blood-pressure-api/create", r -> {
            Store.User u = r.user();
            Map<String, Object> rec = pressure(r.str("val_h"), r.str("val_l"), r.str("heart_rate"));
            return ok(J.o("id", save(st, u.pressure, rec, r.str("create_time"), r.str("remark"), MANUAL)), "保存成功");
        });
        readingRoutes(s, "blood-pressure-api", u -> u.pressure);

        // ---- blood sugar
        s.route("intelligence/blood-sugar-api/show", r -> ok(sugar(r.str("val"), r.str("meal_type"))));
        s.route("intelligence/blood-sugar-api/create", r -> {
            Store.User u = r.user();
            Map<String, Object> rec = sugar(r.str("val"), r.str("meal_type"));
            return ok(J.o("id", save(st, u.sugar, rec, r.str("create_time"), r.str("remark"), MANUAL)), "保存成功");
        });
        readingRoutes(s, "blood-sugar-api", u -> u.sugar);

        // ---- lipids
        s.route("intelligence/blood-fat-api/show", r -> ok(fat(r)));
        s.route("intelligence/blood-fat-api/create", r -> {
            Store.User u = r.user();
            return ok(J.o("id", save(st, u.fat, fat(r), r.str("create_time"), r.str("remark"), MANUAL)), "保存成功");
        });
        readingRoutes(s, "blood-fat-api", u -> u.fat);

        // ---- measuring devices
        s.route("intelligence/home-api/view", r -> {
            Map<String, Object> d = r.user().devices.get(r.need("缺少设备类型", "device_type"));
            if (d != null) {
                throw new Fail(DEVICE_BOUND, "设备已绑定");
            }
            return done("尚未绑定设备");
        });
        s.route("user/user-api/bind-device", r -> {
            Store.User u = r.user();
            String sn = r.need("请输入设备号", "device_sn");
            String type = r.need("请选择设备类型", "device_type");
            if (u.devices.containsKey(type)) {
                throw new Fail("您已绑定该类设备，请先解绑");
            }
            for (Store.User o : st.usersByPhone.values()) {
                for (Map<String, Object> d : o.devices.values()) {
                    if (sn.equals(d.get("device_sn"))) {
                        throw new Fail("该设备已被绑定");
                    }
                }
            }
            u.devices.put(type, J.o("device_sn", sn, "device_type", type, "device_user", r.str("device_user"),
                    "create_time", J.now()));
            return done("绑定成功");
        });
        s.route("user/user-api/unwrap-device", r -> {
            if (r.user().devices.remove(r.need("缺少设备类型", "device_type")) == null) {
                throw new Fail("尚未绑定设备");
            }
            return done("解绑成功");
        });
        // A measuring device uploading a reading (its own gateway call, not the app's).
        s.route("device/measure", r -> measure(st, r));

        // ---- medication reminders
        s.route("drugtask/drug-task-api/create", r -> ok(null, saveDrug(st, r, null)));
        s.route("drugtask/drug-task-api/add", r -> ok(null, saveDrug(st, r, drugTask(r.user(), r.need("缺少提醒", "id")))));
        s.route("drugtask/drug-task-api/tixing", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : r.user().drugTasks) {
                list.add(J.copy(t, "unit", "param_h", "param_l", "remark"));
            }
            return ok(J.page(list, r.page()));
        });
        s.route("drugtask/drug-task-api/index", r -> ok(J.page(today(st, r.user()), r.page())));
        s.route("drugtask/drug-task-api/view", r -> {
            Store.User u = r.user();
            String taskId = r.str("drug_id");
            if (taskId != null) {
                Map<String, Object> t = J.copy(drugTask(u, taskId));
                t.put("task", taskBean(t));
                return ok(t);
            }
            return ok(dose(u, r.need("缺少提醒", "id")));
        });
        s.route("drugtask/drug-task-api/update", r -> {
            Store.User u = r.user();
            Map<String, Object> plan = plan(u, r.need("缺少提醒", "id"));
            int type = r.integer(DOSE_TAKEN, "type");
            if (type != DOSE_SKIPPED && type != DOSE_TAKEN) {
                throw new Fail("操作类型错误");
            }
            if (J.integer(plan.get("status")) >= DOSE_SKIPPED) {
                throw new Fail("该提醒已处理");
            }
            plan.put("status", type);
            plan.put("done_time", J.now());
            return done(type == DOSE_TAKEN ? "已完成服药" : "已忽略本次提醒");
        });
        s.route("drugtask/drug-task-api/cancel", r -> {
            Map<String, Object> t = drugTask(r.user(), r.need("缺少提醒", "id"));
            t.put("status", J.integer(t.get("status")) == 1 ? 2 : 1);
            return done(J.integer(t.get("status")) == 1 ? "提醒已开启" : "提醒已关闭");
        });
        s.route("drugtask/drug-task-api/delete", r -> {
            Store.User u = r.user();
            Map<String, Object> t = drugTask(u, r.need("缺少提醒", "id"));
            u.drugTasks.remove(t);
            u.drugPlans.values().removeIf(p -> J.str(p.get("task_id")).equals(J.str(t.get("id"))));
            return done("删除成功");
        });

        // ---- home tests (FOB / H.P); "type" is the result (1 阳性, 2 阴性, 3 无效), "status" the test
        s.route("detection/detection-advise-api/view", r -> {
            Object kind = st.cat.map("detection_advice").get(String.valueOf(r.integer(1, "status")));
            Object advice = kind instanceof Map ? ((Map<?, ?>) kind).get(String.valueOf(r.integer(0, "type"))) : null;
            if (advice == null) {
                throw new Fail("暂无该检测结果的建议");
            }
            return ok(J.o("advise", advice));
        });
        s.route("detection/detection-advise-api/create", r -> {
            Store.User u = r.user();
            int type = r.integer(0, "type");
            if (type < 1 || type > 3) {
                throw new Fail("请选择检测结果");
            }
            String date = r.str("record_date");
            if (J.date(date) == null) {
                throw new Fail("请选择检测日期");
            }
            long id = st.id();
            u.detections.add(0, J.o("id", id, "type", type, "status", r.integer(1, "status"),
                    "record_date", date.substring(0, 10), "is_send", NOT_SENT, "create_time", J.now()));
            return ok(J.o("id", id), "保存成功");
        });
        s.route("detection/detection-advise-api/index", r -> {
            int kind = r.integer(1, "status");
            return ok(J.page(J.filter(r.user().detections, d -> J.integer(d.get("status")) == kind), r.page()));
        });
        s.route("physical/physical-api/send", r -> {
            Map<String, Object> d = J.find(r.user().detections, "id", r.need("缺少记录", "id"));
            if (d == null) {
                throw new Fail("记录不存在");
            }
            d.put("is_send", SENT);
            return done("已发送给医生");
        });

        // ---- three-high management
        s.route("sangao/sangao-api/create", r -> sangao(st, r));
        s.route("sangao/sangao-api/show", r -> {
            Store.User u = r.user();
            String day = J.date(r.str("time")) == null ? J.today() : r.str("time").substring(0, 10);
            List<Map<String, Object>> rows = dayRows(u, day);
            Map<String, Object> p = J.page(rows, r.page());
            return ok(J.o("id", day.replace("-", ""), "totalpage", rows.size(), "detail", p.get("list")));
        });
        s.route("sangao/sangao-api/index", r -> {
            Store.User u = r.user();
            Map<String, Boolean> days = new LinkedHashMap<>();
            for (Map<String, Object> x : u.pressure) {
                days.merge(day(x), Evaluation.pressureAbnormal(J.integer(x.get("p_type"))), Boolean::logicalOr);
            }
            for (Map<String, Object> x : u.sugar) {
                days.merge(day(x), Evaluation.sugarAbnormal(J.integer(x.get("type"))), Boolean::logicalOr);
            }
            for (Map<String, Object> x : u.fat) {
                days.merge(day(x), Evaluation.fatLevel(x) == 3, Boolean::logicalOr);
            }
            List<String> red = new ArrayList<>();
            List<String> green = new ArrayList<>();
            days.forEach((d, bad) -> (bad ? red : green).add(d));
            red.sort(null);
            green.sort(null);
            return ok(J.o("date_red", red, "date_green", green));
        });
        s.route("sangao/sangao-api/pressure", r -> ok(J.page(chart(r, r.user().pressure, "val_h", "val_l", "heart_rate"), 0, 1000)));
        s.route("sangao/sangao-api/sugar", r -> ok(J.page(chart(r, r.user().sugar, "val", "meal_type", "type"), 0, 1000)));
        s.route("sangao/sangao-api/yao", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : u.drugPlans.values()) {
                String when = J.str(p.get("done_time"));
                if (J.integer(p.get("status")) == DOSE_TAKEN && J.inRange(when, r.str("start_time"), r.str("end_time"))) {
                    Map<String, Object> t = J.find(u.drugTasks, "id", p.get("task_id"));
                    list.add(J.o("id", p.get("id"), "name", t == null ? p.get("name") : t.get("name"), "status", DOSE_TAKEN,
                            "create_time", when));
                }
            }
            list.sort(Comparator.comparing((Map<String, Object> m) -> J.str(m.get("create_time"))).reversed());
            return ok(J.page(list, 0, 1000));
        });
    }

    interface Readings {
        List<Map<String, Object>> of(Store.User u);
    }

    /** index (statistics), view (paged history), detail and update (send to doctor) of one kind. */
    private static void readingRoutes(BackendServer s, String api, Readings kind) {
        String base = "intelligence/" + api + "/";
        s.route(base + "index", r -> {
            List<Map<String, Object>> list = J.filter(kind.of(r.user()),
                    x -> J.inRange(J.str(x.get("create_time")), r.str("start_time"), r.str("end_time")));
            int[] n = new int[7];
            for (Map<String, Object> x : list) {
                int level;
                if (x.containsKey("p_type")) {
                    level = J.integer(x.get("p_type"));
                } else if (x.containsKey("meal_type")) {
                    // a 低血糖, b 偏低, c 正常, d 偏高 (types 4 and 5 alike)
                    level = Math.min(J.integer(x.get("type")), 4);
                } else {
                    level = Evaluation.fatLevel(x);
                }
                n[level]++;
            }
            return ok(J.o("total_pages", list.size(), "a", n[1], "b", n[2], "c", n[3], "d", n[4], "e", n[5], "f", n[6]));
        });
        s.route(base + "view", r -> {
            int days = r.integer(0, "time_type");
            LocalDate from = LocalDate.now().minusDays(Math.max(0, days - 1));
            List<Map<String, Object>> list = J.filter(kind.of(r.user()), x -> days <= 0
                    || !J.date(J.str(x.get("create_time"))).isBefore(from));
            return ok(J.page(list, r.page()));
        });
        s.route(base + "detail", r -> {
            Map<String, Object> x = J.find(kind.of(r.user()), "id", r.need("缺少记录", "id"));
            if (x == null) {
                throw new Fail("记录不存在");
            }
            return ok(x);
        });
        s.route(base + "update", r -> {
            Store.User u = r.user();
            Map<String, Object> x = J.find(kind.of(u), "id", r.need("缺少记录", "id"));
            if (x == null) {
                throw new Fail("记录不存在");
            }
            x.put("is_send", SENT);
            return done(u.privateDoc != null ? "已发送给您的私人医生" : "已发送给医生");
        });
    }

    // ------------------------------------------------ readings

    private static Map<String, Object> pressure(String sysText, String diaText, String heart) {
        Double sys = J.num(sysText);
        Double dia = J.num(diaText);
        if (sys == null || dia == null) {
            throw new Fail("请输入有效的血压值");
        }
        if (sys < 40 || sys > 300 || dia < 20 || dia > 200 || dia >= sys) {
            throw new Fail("血压值超出正常测量范围，请重新输入");
        }
        int type = Evaluation.pressureType(sys, dia);
        return J.o("val_h", trim(sysText), "val_l", trim(diaText), "heart_rate", J.num(heart) == null ? null : trim(heart),
                "p_type", type, "advise", Evaluation.pressureAdvice(type), "remark", null);
    }

    private static Map<String, Object> sugar(String valText, String mealText) {
        Double val = J.num(valText);
        if (val == null || val <= 0 || val > 40) {
            throw new Fail("请输入有效的血糖值");
        }
        int meal = "1".equals(mealText) ? 1 : 2;
        int type = Evaluation.sugarType(val, meal);
        return J.o("val", trim(valText), "meal_type", meal, "type", type, "advise", Evaluation.sugarAdvice(type));
    }

    private static Map<String, Object> fat(Req r) {
        String[] keys = {"val_h", "val_m", "val_l", "var_gary_h", "var_gary_m", "var_gary_l"};
        Map<String, Object> rec = new LinkedHashMap<>();
        boolean any = false;
        for (String k : keys) {
            Double v = J.num(r.str(k, "f_" + k));
            if (r.str(k, "f_" + k) != null && (v == null || v < 0 || v > 50)) {
                throw new Fail("请输入有效的血脂数据");
            }
            if (v != null) {
                rec.put(k, trim(r.str(k, "f_" + k)));
                any = true;
            }
        }
        if (!any) {
            throw new Fail("请至少填写一项检测数据");
        }
        Evaluation.fat(rec, J.num(J.str(rec.get("val_h"))), J.num(J.str(rec.get("val_m"))), J.num(J.str(rec.get("val_l"))),
                J.num(J.str(rec.get("var_gary_h"))), J.num(J.str(rec.get("var_gary_m"))), J.num(J.str(rec.get("var_gary_l"))));
        return rec;
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    /** Normalises a reading time to "yyyy-MM-dd HH:mm:ss"; none given means now. */
    static String time(String t) {
        if (J.empty(t)) {
            return J.now();
        }
        t = t.trim();
        if (t.length() == 10) {
            t = t + " " + LocalTime.now().withNano(0);
        } else if (t.length() == 16) {
            t = t + ":00";
        }
        if (J.date(t) == null) {
            throw new Fail("测量时间格式错误");
        }
        return t;
    }

    /** Stores a reading, newest first, and returns its id. */
    private static long save(Store st, List<Map<String, Object>> list, Map<String, Object> rec, String time,
                             String remark, int source) {
        long id = st.id();
        String t = time(time);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.putAll(rec);
        r.put("remark", J.empty(remark) ? null : remark);
        r.put("create_time", t);
        r.put("show_time", t.substring(11, 16));
        r.put("record_type", source);
        // A severe reading (3级高血压, sugar in the diabetic range) goes to the doctor at once, as the app tells the user.
        boolean severe = J.integer(rec.get("p_type")) == 6 || rec.containsKey("meal_type") && J.integer(rec.get("type")) == 5;
        r.put("is_send", severe ? SENT : NOT_SENT);
        r.put("status", 1);
        // newest first, also among readings of the same second (the sort keeps their order)
        list.add(0, r);
        list.sort(Comparator.comparing((Map<String, Object> m) -> J.str(m.get("create_time"))).reversed());
        return id;
    }

    private static String day(Map<String, Object> reading) {
        return J.str(reading.get("create_time")).substring(0, 10);
    }

    /** A measuring device's upload: device_sn plus val_h/val_l/heart_rate, or val/meal_type, or lipids. */
    private static Object measure(Store st, Req r) {
        String sn = r.need("缺少设备号", "device_sn");
        for (Store.User u : st.usersByPhone.values()) {
            for (Map<String, Object> d : u.devices.values()) {
                if (sn.equals(d.get("device_sn"))) {
                    String type = J.str(d.get("device_type"));
                    long id;
                    if (PRESSURE_DEVICE.equals(type)) {
                        id = save(st, u.pressure, pressure(r.str("val_h"), r.str("val_l"), r.str("heart_rate")),
                                r.str("create_time"), null, DEVICE);
                    } else if (SUGAR_DEVICE.equals(type)) {
                        id = save(st, u.sugar, sugar(r.str("val"), r.str("meal_type")), r.str("create_time"), null, DEVICE);
                    } else {
                        id = save(st, u.fat, fat(r), r.str("create_time"), null, DEVICE);
                    }
                    return ok(J.o("id", id), "已接收");
                }
            }
        }
        throw new Fail("设备未绑定");
    }

    // ------------------------------------------------ three-high records

    private static Object sangao(Store st, Req r) {
        Store.User u = r.user();
        long id = st.id();
        List<Long> made = new ArrayList<>();
        if (r.str("p_val_h") != null || r.str("p_val_l") != null) {
            Map<String, Object> p = pressure(r.str("p_val_h"), r.str("p_val_l"), r.str("heart_rate"));
            p.put("sangao_id", id);
            made.add(save(st, u.pressure, p, r.str("p_create_time"), r.str("feedback"), MANUAL));
        }
        if (r.str("s_val") != null) {
            Map<String, Object> sg = sugar(r.str("s_val"), r.str("s_meal_type"));
            sg.put("sangao_id", id);
            made.add(save(st, u.sugar, sg, r.str("s_create_time"), r.str("feedback"), MANUAL));
        }
        boolean anyFat = false;
        for (String k : new String[]{"f_val_h", "f_val_m", "f_val_l", "f_var_gary_h", "f_var_gary_m", "f_var_gary_l"}) {
            anyFat |= r.str(k) != null;
        }
        if (anyFat) {
            Map<String, Object> f = fat(r);
            f.put("sangao_id", id);
            made.add(save(st, u.fat, f, r.str("f_create_time"), r.str("feedback"), MANUAL));
        }
        Double h = J.num(r.str("stature"));
        Double w = J.num(r.str("avoirdupois"));
        if (made.isEmpty() && h == null && w == null) {
            throw new Fail("请至少填写一项检测数据");
        }
        Map<String, Object> rec = J.o("id", id, "stature", r.str("stature"), "avoirdupois", r.str("avoirdupois"),
                "feedback", r.str("feedback"), "readings", made, "create_time", J.now());
        if (h != null && w != null && h > 0) {
            rec.put("bmi", Math.round(w / Math.pow(h / 100, 2) * 10) / 10.0);
        }
        u.sangao.add(0, rec);
        return done("保存成功");
    }

    /** The readings of one day as rows of {bp, bs, bf}: a three-high entry's readings share a row. */
    private static List<Map<String, Object>> dayRows(Store.User u, String day) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        String[][] kinds = {{"bp"}, {"bs"}, {"bf"}};
        List<List<Map<String, Object>>> lists = List.of(u.pressure, u.sugar, u.fat);
        for (int k = 0; k < 3; k++) {
            for (Map<String, Object> x : lists.get(k)) {
                if (!day(x).equals(day)) {
                    continue;
                }
                String key = x.get("sangao_id") != null ? "s" + x.get("sangao_id") : "r" + x.get("id");
                Map<String, Object> row = rows.computeIfAbsent(key, z -> J.o("time", x.get("create_time")));
                row.put(kinds[k][0], x);
                if (J.str(x.get("create_time")).compareTo(J.str(row.get("time"))) > 0) {
                    row.put("time", x.get("create_time"));
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>(rows.values());
        out.sort(Comparator.comparing((Map<String, Object> m) -> J.str(m.get("time"))).reversed());
        return out;
    }

    /** Chart points of one kind in [start_time, end_time], newest first. */
    private static List<Map<String, Object>> chart(Req r, List<Map<String, Object>> list, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : list) {
            if (J.inRange(J.str(x.get("create_time")), r.str("start_time"), r.str("end_time"))) {
                Map<String, Object> p = J.o("id", x.get("id"), "create_time", x.get("create_time"));
                for (String k : keys) {
                    Object v = x.get(k);
                    if (v != null) {
                        p.put(k, v instanceof String && J.num((String) v) != null ? J.num((String) v) : v);
                    }
                }
                out.add(p);
            }
        }
        return out;
    }

    // ------------------------------------------------ medication

    private static Map<String, Object> drugTask(Store.User u, String id) {
        Map<String, Object> t = J.find(u.drugTasks, "id", id);
        if (t == null) {
            throw new Fail("提醒不存在");
        }
        return t;
    }

    /** create (task == null) or add (edit / continue a task): name, times, dose, repeat, remark. */
    private static String saveDrug(Store st, Req r, Map<String, Object> task) {
        Store.User u = r.user();
        String name = r.need("请输入药品名称", "name");
        List<Map<String, Object>> plans = new ArrayList<>();
        for (String t : r.list("time_list")) {
            if (!t.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) {
                throw new Fail("吃药时间格式错误");
            }
            String[] hm = t.split(":");
            String h = String.format("%02d", Integer.parseInt(hm[0]));
            if (J.find(plans, "time", h + ":" + hm[1]) == null) {
                plans.add(J.o("time_h", h, "time_i", hm[1], "time", h + ":" + hm[1]));
            }
        }
        if (plans.isEmpty()) {
            throw new Fail("请选择吃药时间");
        }
        plans.sort(Comparator.comparing((Map<String, Object> m) -> J.str(m.get("time"))));
        plans.forEach(p -> p.remove("time"));
        int dayType = r.integer(1, "day_type");
        int day = r.integer(0, "day");
        if (dayType == 2 && !String.valueOf(day).matches("[1-7]+")) {
            throw new Fail("请选择重复的星期");
        }
        if (dayType == 3 && day < 1) {
            throw new Fail("请选择间隔天数");
        }
        boolean fresh = task == null;
        if (fresh) {
            task = J.o("id", st.id(), "create_time", J.now());
            u.drugTasks.add(0, task);
        }
        task.put("name", name);
        task.put("param_h", r.str("param_h"));
        task.put("param_l", r.str("param_l"));
        task.put("unit", r.integer(1, "unit"));
        task.put("day_type", dayType);
        task.put("day", dayType == 1 ? 0 : day);
        task.put("remark", r.str("remark"));
        task.put("status", 1);
        task.put("drugTaskPlans", plans);
        if (!fresh) {
            String id = J.str(task.get("id"));
            u.drugPlans.values().removeIf(p -> J.str(p.get("task_id")).equals(id)
                    && J.integer(p.get("status")) < DOSE_SKIPPED);
        }
        return fresh ? "提醒设置成功" : "提醒已更新";
    }

    private static boolean due(Map<String, Object> task, LocalDate date) {
        int type = J.integer(task.get("day_type"));
        int day = J.integer(task.get("day"));
        if (type == 2) {
            return String.valueOf(day).indexOf((char) ('0' + date.getDayOfWeek().getValue())) >= 0;
        }
        if (type == 3) {
            LocalDate start = J.date(J.str(task.get("create_time")));
            return day > 0 && ChronoUnit.DAYS.between(start, date) % day == 0;
        }
        return true;
    }

    /** Today's doses of the reminders that are on, by time; each dose keeps its id and status. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> today(Store st, Store.User u) {
        LocalDate date = LocalDate.now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : u.drugTasks) {
            if (J.integer(t.get("status")) != 1 || !due(t, date)) {
                continue;
            }
            for (Map<String, Object> p : (List<Map<String, Object>>) t.get("drugTaskPlans")) {
                String hm = p.get("time_h") + ":" + p.get("time_i");
                String key = t.get("id") + "|" + date + "|" + hm;
                Map<String, Object> plan = u.drugPlans.computeIfAbsent(key, k -> J.o("id", st.id(),
                        "task_id", t.get("id"), "name", t.get("name"), "date", date.toString(),
                        "time_h", p.get("time_h"), "time_i", p.get("time_i"), "status", DOSE_UPCOMING));
                out.add(doseView(t, plan));
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> m.get("time_h") + ":" + m.get("time_i")));
        return out;
    }

    private static Map<String, Object> plan(Store.User u, String id) {
        for (Map<String, Object> p : u.drugPlans.values()) {
            if (J.str(p.get("id")).equals(id)) {
                return p;
            }
        }
        throw new Fail("提醒不存在");
    }

    private static Map<String, Object> dose(Store.User u, String id) {
        Map<String, Object> plan = plan(u, id);
        Map<String, Object> t = J.find(u.drugTasks, "id", plan.get("task_id"));
        if (t == null) {
            throw new Fail("提醒不存在");
        }
        return doseView(t, plan);
    }

    /** DrugTaskTodayEntity / DrugDetailEntity of a dose: its time, status, countdown and task. */
    private static Map<String, Object> doseView(Map<String, Object> task, Map<String, Object> plan) {
        int status = J.integer(plan.get("status"));
        LocalDateTime at = LocalDate.parse(J.str(plan.get("date"))).atTime(
                Integer.parseInt(J.str(plan.get("time_h"))), Integer.parseInt(J.str(plan.get("time_i"))));
        String left = null;
        if (status < DOSE_SKIPPED) {
            Duration d = Duration.between(LocalDateTime.now(), at);
            status = d.isNegative() ? DOSE_OVERDUE : DOSE_UPCOMING;
            long min = Math.abs(d.toMinutes());
            left = (min >= 60 ? min / 60 + "小时" : "") + min % 60 + "分钟";
        }
        return J.o("id", plan.get("id"), "status", status, "time", left, "time_h", plan.get("time_h"),
                "time_i", plan.get("time_i"), "task", taskBean(task));
    }

    private static Map<String, Object> taskBean(Map<String, Object> t) {
        return J.o("id", t.get("id"), "name", t.get("name"), "param_h", t.get("param_h"), "param_l", t.get("param_l"),
                "unit", t.get("unit"), "remark", t.get("remark"), "day_type", t.get("day_type"), "day", t.get("day"));
    }
}
