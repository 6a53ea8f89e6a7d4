/*
 * Holds one written item from a doctor: its kind, the doctor and patient names, the patient's sex
 * and age, the diagnosis and body text, and the date. The date is split into separate year, month
 * and day strings. There are only getters, so instances are filled from outside.
 */
package app.model.data;

/**
 * A doctor's written advice (recipel-api/view): type 1 advice, 2 prescription, 3 order.
 */
public class PrescriptionEntity {

    /**
     * The code is returned as it was filled; any value outside 1 to 3 passes through unchecked.
     */
    private int type;
    private String docname;
    private String username;
    private String sex;
    private String age;
    private String diagnose;
    private String content;
    private String add_year;
    /**
     * Year, month and day stay separate strings, so callers must join them for display.
     */
    private String add_mouth;
    private String add_day;

    public int getType() {
        return type;
    }

    public String getDocname() {
        return docname;
    }

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_year() {
        return add_year;
    }

    public String getAdd_mouth() {
        return add_mouth;
    }

    public String getAdd_day() {
        return add_day;
    }
}
