/*
 * Registers the watch endpoints on the server; each one except device/report works on the
 * requesting user. Binding records the serial in the user and in the store's serial-to-user map,
 * and device/report looks the user up through that map to file readings. Each stored report goes
 * into the store's per-serial list, which is re-sorted by create_time after every add. The
 * dashboard, hourly and daily views and the fitness scores are all derived from that list.
 * Location (locat 2 on, 1 off) is toggled through an SMS code, and rail/rail-api/rail refuses
 * unless it is on. When a report carries latitude, the wearer's previous last position and the new
 * one are compared against each fence that is on, and a notice or SMS is sent on entering or
 * leaving it.
 */
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.BackendServer.done;
import static backend.BackendServer.ok;

/**
 * HeartWorkApi: the wearable watch. Binding, the readings it reports (POST device/report, the
 * watch's own gateway call: base_sn plus heart_rate, steps, sleep, oxygen, pressure, latitude /
 * longitude / location), today's dashboard, day statistics and remarks, fitness scores, the
 * location service (switched with an SMS code) and fences, with alerts when the wearer leaves a
 * fence that is on.
 */
final class HeartWorkRoutes {

    /** Fitness score: base, plus up to 20 for steps towards the goal, 10 for a normal heart rate, 10 for sleep. */
    static final int FITNESS_BASE = 60, STEP_GOAL = 10000, STEP_POINTS = 20, HEART_POINTS = 10, SLEEP_POINTS_PER_GRADE = 2;
    static final double EARTH_RADIUS_M = 6371000;
    /** Fence switches, like the alert switches app_infor / note_infor: 1 on / 2 off (status: the fence is on; nav_status: the fence the map navigates to). */
    static final String ON = "1", OFF = "2";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private HeartWorkRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("xmddevices/xmd-api/create", r -> {
            Store.User u = r.user();
            String sn = r.need("请输入设备号", "base_sn");
            if (!sn.matches("[A-Za-z0-9]{6,20}")) {
                throw new Fail("设备号格式错误");
            }
            if (u.watchSn != null) {
                throw new Fail("您已绑定设备，请先解绑");
            }
            if (st.watchOwners.containsKey(sn)) {
                throw new Fail("该设备已被其他用户绑定");
            }
            u.watchSn = sn;
            u.watchBindTime = J.now();
            st.watchOwners.put(sn, u.uid);
            return done("绑定成功");
        });
        s.route("xmddevices/xmd-api/infor", r -> {
            Store.User u = r.user();
            return ok(J.o("is_device", u.watchSn == null ? 1 : 2, "is_locat", u.locat, "base_sn", u.watchSn,
                    "create_time", u.watchBindTime));
        });
        s.route("xmddevices/xmd-api/delete", r -> {
            Store.User u = watchUser(r);
            st.watchOwners.remove(u.watchSn);
            u.watchSn = null;
            u.watchBindTime = null;
            u.locat = 1;
            return done("解绑成功");
        });
        s.route("device/report", r -> {
            Map<String, String> fields = new LinkedHashMap<>();
            r.form.forEach((k, v) -> fields.put(k, v.isEmpty() ? null : v.get(0)));
            report(st, r.need("缺少设备号", "base_sn"), fields);
            return done("已接收");
        });

        s.route("sleep/sleep-api/view", r -> ok(dashboard(st, watchUser(r))));
        s.route("sleep/sleep-api/infor", r -> {
            Store.User u = watchUser(r);
            String day = day(r);
            Map<String, Map<String, Object>> hours = new TreeMap<>();
            for (Map<String, Object> x : reports(st, u, day)) {
                String h = J.str(x.get("create_time")).substring(11, 13) + ":00";
                Map<String, Object> p = hours.computeIfAbsent(h, k -> J.o("device_time", k, "heart_rate", 0, "frequency", 0, "n", 0));
                if (J.num(J.str(x.get("heart_rate"))) != null) {
                    p.put("heart_rate", J.integer(p.get("heart_rate")) + J.integer(x.get("heart_rate")));
                    p.put("n", J.integer(p.get("n")) + 1);
                }
                p.put("frequency", J.integer(p.get("frequency")) + J.integer(x.get("steps")));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : hours.values()) {
                int n = J.integer(p.remove("n"));
                p.put("heart_rate", n == 0 ? null : J.integer(p.get("heart_rate")) / n);
                list.add(p);
            }
            return ok(J.o("day_time", day, "list", list));
        });
        s.route("sleep/sleep-api/dayinfor", r -> {
            Store.User u = watchUser(r);
            String day = day(r);
            List<Map<String, Object>> list = reports(st, u, day);
            int[] hr = heart(list);
            boolean abnormal = false;
            for (Map<String, Object> x : list) {
                Double h = J.num(J.str(x.get("heart_rate")));
                abnormal |= h != null && (h < Evaluation.HEART_RATE_MIN || h > Evaluation.HEART_RATE_MAX);
            }
            return ok(J.o("remark", u.dayRemarks.get(day), "is_normal", list.isEmpty() ? "--" : abnormal ? "异常" : "正常",
                    "day_rate", hr[1] == 0 ? "--" : String.valueOf(hr[0] / hr[1]), "day_fre", String.valueOf(steps(list))));
        });
        s.route("sleep/sleep-api/remark", r -> {
            Store.User u = watchUser(r);
            u.dayRemarks.put(day(r), r.need("请填写备注", "content"));
            return done("保存成功");
        });
        s.route("sleep/sleep-api/tinfo", r -> {
            Store.User u = watchUser(r);
            List<Map<String, Object>> days = fitnessDays(st, u, null, null);
            return days.isEmpty() ? ok(null, "暂无体能数据") : ok(days.get(days.size() - 1));
        });
        s.route("sleep/sleep-api/tlist", r -> {
            Store.User u = watchUser(r);
            return ok(J.page(fitnessDays(st, u, r.str("start_time"), r.str("end_time")), 0, 1000));
        });

        // ---- location service and fences
        s.route("rail/rail-api/open", r -> {
            Store.User u = watchUser(r);
            st.sendCode(u.phone, AccountRoutes.LOCATION);
            return done("验证码已发送至" + J.mask(u.phone));
        });
        s.route("rail/rail-api/close", r -> {
            Store.User u = watchUser(r);
            st.useCode(u.phone, AccountRoutes.LOCATION, r.need("请输入验证码", "code"));
            u.locat = u.locat == 2 ? 1 : 2;
            return done(u.locat == 2 ? "定位服务已开启" : "定位服务已关闭");
        });
        s.route("rail/rail-api/rail", r -> {
            Store.User u = watchUser(r);
            if (u.locat != 2) {
                throw new Fail("定位服务未开启");
            }
            Map<String, Object> at = lastPosition(st, u);
            if (at == null) {
                throw new Fail("暂无定位信息");
            }
            List<Map<String, Object>> rails = new ArrayList<>();
            double navRadius = 0;
            for (Map<String, Object> f : u.fences) {
                if (ON.equals(f.get("status"))) {
                    rails.add(J.o("latitude", f.get("latitude"), "longitude", f.get("longitude"),
                            "radius", J.num(J.str(f.get("radius")))));
                }
                if (ON.equals(f.get("nav_status"))) {
                    navRadius = J.num(J.str(f.get("radius")));
                }
            }
            return ok(J.o("latitude", at.get("latitude"), "longitude", at.get("longitude"), "location", at.get("location"),
                    "result", fenceState(u, at), "res_radius", navRadius, "rail", rails,
                    "create_time", at.get("create_time")));
        });
        s.route("rail/rail-api/create", r -> {
            Store.User u = watchUser(r);
            Map<String, Object> f = fence(r);
            f.put("id", String.valueOf(st.id()));
            f.put("status", ON);
            f.put("nav_status", u.fences.isEmpty() ? ON : OFF);
            f.put("create_time", J.now());
            u.fences.add(f);
            return done("围栏创建成功");
        });
        s.route("rail/rail-api/update", r -> {
            Map<String, Object> f = myFence(r);
            f.putAll(fence(r));
            return done("围栏修改成功");
        });
        s.route("rail/rail-api/index", r -> ok(J.o("list", watchUser(r).fences)));
        s.route("rail/rail-api/view", r -> ok(myFence(r)));
        s.route("rail/rail-api/delete", r -> {
            Map<String, Object> f = myFence(r);
            watchUser(r).fences.remove(f);
            return done("删除成功");
        });
        s.route("rail/rail-api/status", r -> {
            Map<String, Object> f = myFence(r);
            f.put("status", ON.equals(f.get("status")) ? OFF : ON);
            return done(ON.equals(f.get("status")) ? "围栏已开启" : "围栏已关闭");
        });
        s.route("rail/rail-api/nav-status", r -> {
            Store.User u = watchUser(r);
            Map<String, Object> f = myFence(r);
            for (Map<String, Object> x : u.fences) {
                x.put("nav_status", x == f ? ON : OFF);
            }
            return done("已设为导航围栏");
        });
    }

    private static Store.User watchUser(Req r) {
        Store.User u = r.user();
        if (u.watchSn == null) {
            throw new Fail("尚未绑定设备");
        }
        return u;
    }

    /** The day_time field as yyyy-MM-dd; the app may send the day unpadded (yyyy-MM-d). Today when missing. */
    private static String day(Req r) {
        try {
            return LocalDate.parse(r.str("day_time").trim().split(" ")[0], DAY).toString();
        } catch (RuntimeException e) {
            return J.today();
        }
    }

    // ------------------------------------------------ reports

    /** Stores a watch report and checks the wearer's fences. */
    static void report(Store st, String sn, Map<String, String> fields) {
        Long uid = st.watchOwners.get(sn);
        if (uid == null) {
            throw new Fail("设备未绑定");
        }
        Store.User u = st.byId(uid);
        Map<String, Object> before = lastPosition(st, u);
        Map<String, Object> x = new LinkedHashMap<>();
        for (String k : new String[]{"heart_rate", "steps", "sleep_status", "is_sleep", "sleep_deep", "sleep_shallow",
                "sleep_waking", "oxygen", "pressure_low", "pressure_height", "latitude", "longitude", "location"}) {
            String v = fields.get(k);
            if (v != null && !v.isEmpty()) {
                x.put(k, v);
            }
        }
        if ((x.containsKey("latitude") || x.containsKey("longitude"))
                && (J.num(J.str(x.get("latitude"))) == null || J.num(J.str(x.get("longitude"))) == null)) {
            throw new Fail("定位数据错误");
        }
        x.put("create_time", HealthRoutes.time(fields.get("create_time")));
        List<Map<String, Object>> list = st.watchReports.computeIfAbsent(sn, k -> new ArrayList<>());
        list.add(x);
        list.sort((a, b) -> J.str(a.get("create_time")).compareTo(J.str(b.get("create_time"))));
        if (x.containsKey("latitude")) {
            alerts(st, u, before, x);
        }
    }

    private static List<Map<String, Object>> reports(Store st, Store.User u, String day) {
        List<Map<String, Object>> all = st.watchReports.getOrDefault(u.watchSn, List.of());
        return day == null ? all : J.filter(all, x -> J.str(x.get("create_time")).startsWith(day));
    }

    private static Map<String, Object> latest(List<Map<String, Object>> list, String key) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).get(key) != null) {
                return list.get(i);
            }
        }
        return null;
    }

    /** Sum and count of the heart-rate readings. */
    private static int[] heart(List<Map<String, Object>> list) {
        int sum = 0;
        int n = 0;
        for (Map<String, Object> x : list) {
            Double h = J.num(J.str(x.get("heart_rate")));
            if (h != null) {
                sum += h.intValue();
                n++;
            }
        }
        return new int[]{sum, n};
    }

    private static int steps(List<Map<String, Object>> list) {
        int sum = 0;
        for (Map<String, Object> x : list) {
            sum += J.integer(x.get("steps"));
        }
        return sum;
    }

    /** HealthyDataEntity: today's latest readings and averages. */
    private static Map<String, Object> dashboard(Store st, Store.User u) {
        List<Map<String, Object>> today = reports(st, u, J.today());
        Map<String, Object> last = today.isEmpty() ? null : today.get(today.size() - 1);
        Map<String, Object> hr = latest(today, "heart_rate");
        Map<String, Object> step = latest(today, "steps");
        Map<String, Object> sleep = latest(today, "sleep_status");
        Map<String, Object> ox = latest(today, "oxygen");
        Map<String, Object> bp = latest(today, "pressure_height");
        int[] h = heart(today);
        long stepReports = today.stream().filter(x -> x.get("steps") != null).count();
        return J.o("id", u.uid, "uid", u.uid,
                "device_time", last == null ? "--" : hm(last),
                "create_time", last == null ? null : last.get("create_time"),
                "heart_rate", val(hr, "heart_rate"), "T", hr == null ? "--" : hm(hr),
                "avg_rate", h[1] == 0 ? "--" : String.valueOf(h[0] / h[1]),
                "frequency", val(step, "steps"), "total_step", String.valueOf(steps(today)),
                "avg_frequency", stepReports == 0 ? "--" : String.valueOf(steps(today) / stepReports),
                "sleep_status", sleep == null ? 0 : J.integer(sleep.get("sleep_status")),
                "is_sleep", sleep == null ? 1 : Math.max(1, J.integer(sleep.get("is_sleep"))),
                "sleep_deep", val(sleep, "sleep_deep"), "sleep_shallow", val(sleep, "sleep_shallow"),
                "sleep_waking", val(sleep, "sleep_waking"),
                "oxygen", val(ox, "oxygen"), "oxygen_time", ox == null ? "--" : hm(ox),
                "pressure_low", val(bp, "pressure_low"), "pressure_height", val(bp, "pressure_height"),
                "pressure_time", bp == null ? "--" : hm(bp));
    }

    private static String val(Map<String, Object> x, String key) {
        return x == null || x.get(key) == null ? "--" : J.str(x.get(key));
    }

    private static String hm(Map<String, Object> x) {
        return J.str(x.get("create_time")).substring(11, 16);
    }

    /** FitnessListEntity per day with reports in the range: the day's score and its remark. */
    private static List<Map<String, Object>> fitnessDays(Store st, Store.User u, String from, String to) {
        Map<String, List<Map<String, Object>>> byDay = new TreeMap<>();
        for (Map<String, Object> x : reports(st, u, null)) {
            String c = J.str(x.get("create_time"));
            if ((from == null && to == null) || J.inRange(c, from, to)) {
                byDay.computeIfAbsent(c.substring(0, 10), k -> new ArrayList<>()).add(x);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        byDay.forEach((day, list) -> {
            int score = FITNESS_BASE + (int) Math.round(Math.min(1.0, steps(list) / (double) STEP_GOAL) * STEP_POINTS);
            int[] h = heart(list);
            if (h[1] > 0) {
                int avg = h[0] / h[1];
                score += avg >= Evaluation.HEART_RATE_MIN && avg <= Evaluation.HEART_RATE_MAX ? HEART_POINTS : HEART_POINTS / 2;
            }
            Map<String, Object> sleep = latest(list, "sleep_status");
            score += sleep == null ? 0 : Math.min(5, J.integer(sleep.get("sleep_status"))) * SLEEP_POINTS_PER_GRADE;
            score = Math.min(100, score);
            String remark = score >= 90 ? "体能优秀，请继续保持！" : score >= 80 ? "体能良好，保持规律运动。"
                    : score >= 70 ? "体能一般，建议每天步行一万步。" : "体能较差，建议加强锻炼并保证睡眠。";
            out.add(J.o("score", score, "remark", remark, "create_time", J.str(list.get(list.size() - 1).get("create_time"))));
        });
        return out;
    }

    // ------------------------------------------------ location and fences

    private static Map<String, Object> lastPosition(Store st, Store.User u) {
        return u.watchSn == null ? null : latest(reports(st, u, null), "latitude");
    }

    /** The wearer's last known place, when the location service is on (for SOS messages). */
    static String lastPlace(Store st, Store.User u) {
        Map<String, Object> at = u.locat == 2 ? lastPosition(st, u) : null;
        return at == null ? null : at.get("location") != null ? J.str(at.get("location"))
                : at.get("latitude") + "," + at.get("longitude");
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }

    private static boolean inside(Map<String, Object> fence, Map<String, Object> at) {
        return distance(J.num(J.str(fence.get("latitude"))), J.num(J.str(fence.get("longitude"))),
                J.num(J.str(at.get("latitude"))), J.num(J.str(at.get("longitude")))) <= J.num(J.str(fence.get("radius")));
    }

    private static String fenceState(Store.User u, Map<String, Object> at) {
        List<String> in = new ArrayList<>();
        boolean any = false;
        for (Map<String, Object> f : u.fences) {
            if (ON.equals(f.get("status"))) {
                any = true;
                if (inside(f, at)) {
                    in.add(J.str(f.get("title")));
                }
            }
        }
        return !any ? "未开启围栏" : in.isEmpty() ? "不在安全围栏内" : "在安全围栏内(" + String.join("、", in) + ")";
    }

    /** Leaving or entering a fence that is on: app message (app_infor) and SMS (note_infor) as chosen. */
    private static void alerts(Store st, Store.User u, Map<String, Object> before, Map<String, Object> now) {
        if (before == null) {
            return;
        }
        for (Map<String, Object> f : u.fences) {
            if (!ON.equals(f.get("status"))) {
                continue;
            }
            boolean was = inside(f, before);
            boolean is = inside(f, now);
            if (was == is) {
                continue;
            }
            String text = "您的家人已" + (is ? "进入" : "离开") + "安全围栏「" + f.get("title") + "」"
                    + (now.get("location") == null ? "" : "，当前位置：" + now.get("location"));
            if ("1".equals(f.get("app_infor"))) {
                st.notice(u, "围栏提醒", text);
            }
            if ("1".equals(f.get("note_infor"))) {
                st.sms(u.phone, "【围栏提醒】" + text, null);
            }
        }
    }

    private static Map<String, Object> fence(Req r) {
        String title = r.need("请输入围栏地址名称", "title");
        Double radius = J.num(r.str("radius"));
        if (radius == null || radius <= 0) {
            throw new Fail("请输入安全半径");
        }
        Double lat = J.num(r.str("latitude"));
        Double lng = J.num(r.str("longitude"));
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new Fail("请选择定位点");
        }
        return J.o("title", title, "location", r.str("location"), "latitude", r.str("latitude"),
                "longitude", r.str("longitude"), "radius", r.str("radius"),
                "app_infor", "1".equals(r.str("app_infor")) ? "1" : "2", "note_infor", "1".equals(r.str("note_infor")) ? "1" : "2");
    }

    private static Map<String, Object> myFence(Req r) {
        Map<String, Object> f = J.find(watchUser(r).fences, "id", r.need("缺少围栏", "id"));
        if (f == null) {
            throw new Fail("围栏不存在");
        }
        return f;
    }
}
