package backend;

import java.util.Map;

/**
 * Evaluations of three-high readings by stated thresholds, in the codes the app shows.
 * Blood pressure p_type: 1 偏低, 2 正常, 3 正常高, 4 1级高血压, 5 2级高血压, 6 3级高血压 (the grades
 * of the Chinese hypertension guideline; the higher of the systolic and diastolic grades wins).
 * Blood sugar type: 1 低血糖, 2 偏低, 3 正常, 4 偏高, 5 偏高 (diabetic range), by fasting or
 * after-meal limits (meal_type 1 = before a meal, anything else = after).
 * Lipids, one code per value: 1 合适, 2 边缘, 3 过高 (TC, TG, LDL-C: desirable / borderline /
 * high) and 1 合适, 4 轻度异常, 5 中度异常, 6 重度异常 (HDL-C, ApoA1, ApoB: distance from range).
 */
final class Evaluation {

    // blood pressure, mmHg
    static final double SYS_LOW = 90, DIA_LOW = 60;
    static final double SYS_HIGH_NORMAL = 120, DIA_HIGH_NORMAL = 80;
    static final double SYS_GRADE_1 = 140, DIA_GRADE_1 = 90;
    static final double SYS_GRADE_2 = 160, DIA_GRADE_2 = 100;
    static final double SYS_GRADE_3 = 180, DIA_GRADE_3 = 110;

    // blood sugar, mmol/L
    static final double SUGAR_HYPO = 2.8;
    static final double SUGAR_LOW = 3.9;
    static final double FASTING_HIGH = 6.1, FASTING_DIABETIC = 7.0;
    static final double AFTER_MEAL_HIGH = 7.8, AFTER_MEAL_DIABETIC = 11.1;

    // lipids, mmol/L (apolipoproteins g/L)
    static final double TC_BORDERLINE = 5.2, TC_HIGH = 6.2;
    static final double TG_BORDERLINE = 1.7, TG_HIGH = 2.3;
    static final double LDL_BORDERLINE = 3.4, LDL_HIGH = 4.1;
    static final double HDL_MIN = 1.0;
    static final double APOA_MIN = 1.0, APOA_MAX = 1.6;
    static final double APOB_MIN = 0.6, APOB_MAX = 1.1;
    /** Out-of-range share that makes a deviation mild (up to 20 %) or moderate (up to 40 %). */
    static final double MILD = 0.2, MODERATE = 0.4;

    // watch heart rate, beats per minute
    static final int HEART_RATE_MIN = 60, HEART_RATE_MAX = 100;

    static final String[] PRESSURE_NAMES = {"偏低", "正常", "正常高", "1级高血压", "2级高血压", "3级高血压"};
    static final String[] SUGAR_NAMES = {"低血糖", "偏低", "正常", "偏高", "偏高"};

    private static final String[] PRESSURE_ADVICE = {
            "血压偏低，注意休息，起身时动作放缓，如有头晕乏力请及时就医。",
            "血压正常，请继续保持健康的生活方式。",
            "血压处于正常高值，建议限盐、控制体重、规律运动，定期监测。",
            "1级高血压，建议改善生活方式并咨询医生是否需要药物治疗。",
            "2级高血压，请尽快咨询医生，遵医嘱规律服药并加强监测。",
            "3级高血压，请立即就医或联系您的医生！"};
    private static final String[] SUGAR_ADVICE = {
            "低血糖，请立即进食含糖食物，若症状不缓解请及时就医。",
            "血糖偏低，注意按时进餐，避免空腹运动。",
            "血糖正常，请继续保持合理饮食和适量运动。",
            "血糖偏高，建议控制饮食、增加运动并定期复查。",
            "血糖明显偏高，已达糖尿病诊断范围，请尽快咨询医生。"};

    private Evaluation() {
    }

    static int pressureType(double sys, double dia) {
        if (sys >= SYS_GRADE_3 || dia >= DIA_GRADE_3) {
            return 6;
        }
        if (sys >= SYS_GRADE_2 || dia >= DIA_GRADE_2) {
            return 5;
        }
        if (sys >= SYS_GRADE_1 || dia >= DIA_GRADE_1) {
            return 4;
        }
        if (sys >= SYS_HIGH_NORMAL || dia >= DIA_HIGH_NORMAL) {
            return 3;
        }
        if (sys < SYS_LOW || dia < DIA_LOW) {
            return 1;
        }
        return 2;
    }

    static String pressureAdvice(int pType) {
        return PRESSURE_ADVICE[pType - 1];
    }

    static int sugarType(double val, int mealType) {
        boolean fasting = mealType == 1;
        if (val < SUGAR_HYPO) {
            return 1;
        }
        if (val < SUGAR_LOW) {
            return 2;
        }
        if (val < (fasting ? FASTING_HIGH : AFTER_MEAL_HIGH)) {
            return 3;
        }
        if (val < (fasting ? FASTING_DIABETIC : AFTER_MEAL_DIABETIC)) {
            return 4;
        }
        return 5;
    }

    static String sugarAdvice(int type) {
        return SUGAR_ADVICE[type - 1];
    }

    /** 1 合适, 2 边缘, 3 过高 for a value where higher is worse; 0 when not measured. */
    static int upper(Double v, double borderline, double high) {
        if (v == null) {
            return 0;
        }
        return v < borderline ? 1 : v < high ? 2 : 3;
    }

    /** 1 合适, 4/5/6 mild/moderate/severe deviation from [min, max]; 0 when not measured. */
    static int range(Double v, double min, double max) {
        if (v == null) {
            return 0;
        }
        double dev = v < min ? (min - v) / min : v > max ? (v - max) / max : 0;
        return dev == 0 ? 1 : dev <= MILD ? 4 : dev <= MODERATE ? 5 : 6;
    }

    /**
     * Evaluates the six lipid values (TC val_h, TG val_m, HDL-C val_l, LDL-C var_gary_h,
     * ApoA1 var_gary_m, ApoB var_gary_l) into a_type..f_type with advice texts.
     */
    static void fat(Map<String, Object> r, Double tc, Double tg, Double hdl, Double ldl, Double apoA, Double apoB) {
        int a = upper(tc, TC_BORDERLINE, TC_HIGH);
        int b = upper(tg, TG_BORDERLINE, TG_HIGH);
        int c = hdl == null ? 0 : hdl >= HDL_MIN ? 1 : range(hdl, HDL_MIN, Double.MAX_VALUE);
        int d = upper(ldl, LDL_BORDERLINE, LDL_HIGH);
        int e = range(apoA, APOA_MIN, APOA_MAX);
        int f = range(apoB, APOB_MIN, APOB_MAX);
        r.put("a_type", a);
        r.put("b_type", b);
        r.put("c_type", c);
        r.put("d_type", d);
        r.put("e_type", e);
        r.put("f_type", f);
        r.put("advise_a", fatAdvice("总胆固醇", a));
        r.put("advise_b", fatAdvice("甘油三酯", b));
        r.put("advise_c", fatAdvice("高密度脂蛋白胆固醇", c));
        r.put("advise_d", fatAdvice("低密度脂蛋白胆固醇", d));
        r.put("advise_e", fatAdvice("载脂蛋白A1", e));
        r.put("advise_f", fatAdvice("载脂蛋白B", f));
    }

    private static String fatAdvice(String name, int type) {
        switch (type) {
            case 1:
                return name + "在合适范围内。";
            case 2:
                return name + "处于边缘水平，建议低脂饮食、适量运动。";
            case 3:
                return name + "过高，建议咨询医生，必要时药物干预。";
            case 4:
                return name + "轻度异常，建议调整饮食并定期复查。";
            case 5:
                return name + "中度异常，建议尽快咨询医生。";
            case 6:
                return name + "重度异常，请及时就医。";
            default:
                return null;
        }
    }

    /** Worst lipid code of a reading: 1 all fine, 2 borderline, 3 abnormal (for statistics). */
    static int fatLevel(Map<String, Object> r) {
        int worst = 1;
        for (String k : new String[]{"a_type", "b_type", "c_type", "d_type", "e_type", "f_type"}) {
            int t = J.integer(r.get(k));
            int level = t == 0 || t == 1 ? 1 : t == 2 || t == 4 ? 2 : 3;
            worst = Math.max(worst, level);
        }
        return worst;
    }

    static boolean pressureAbnormal(int pType) {
        return pType == 1 || pType >= 4;
    }

    static boolean sugarAbnormal(int type) {
        return type == 1 || type >= 4;
    }
}
