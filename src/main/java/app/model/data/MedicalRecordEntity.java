/*
 * Mirrors the record in three parts: top-level answers (nickname, sex, blood type, birth date,
 * allergy), a nested MedicalBean of history and is_* answers, and a list of chronic conditions.
 * Every answer is a String, so comparisons must be against code text such as "1", not numbers.
 */
package app.model.data;

import java.util.List;

/**
 * The personal medical record (medical-api/index). Answers are codes as text, 1-based in the order
 * the form lists them.
 */
public class MedicalRecordEntity {

    private String nickname;
    private String sex;
    private String blood_type;
    private String date_birth;
    private String allergic;
    private MedicalBean medical;
    /**
     * Each entry carries only a name.
     */
    private List<ChronicBean> chronic;

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public String getDate_birth() {
        return date_birth;
    }

    public String getAllergic() {
        return allergic;
    }

    public MedicalBean getMedical() {
        return medical;
    }

    public List<ChronicBean> getChronic() {
        return chronic;
    }

    /**
     * Groups the history text and the is_* answers, each a code string like the top-level fields.
     */
    public static class MedicalBean {

        private String ill_history;
        private String is_smoke;
        private String is_drink;
        private String is_night;
        private String is_glycuresis;
        private String is_feritin;
        private String is_inherit;

        public String getIll_history() {
            return ill_history;
        }

        public String getIs_smoke() {
            return is_smoke;
        }

        public String getIs_drink() {
            return is_drink;
        }

        public String getIs_night() {
            return is_night;
        }

        public String getIs_glycuresis() {
            return is_glycuresis;
        }

        public String getIs_feritin() {
            return is_feritin;
        }

        public String getIs_inherit() {
            return is_inherit;
        }
    }

    public static class ChronicBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
