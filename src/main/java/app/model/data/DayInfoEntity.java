/*
 * Plain holder of four day-level strings with a getter and setter each; values are stored as
 * given, with no parsing or checks.
 */
package app.model.data;

public class DayInfoEntity {

    /**
     * All four fields are Strings, so callers convert day_rate or day_fre before arithmetic; unset
     * fields read as null.
     */
    private String remark;
    private String is_normal;
    private String day_rate;
    private String day_fre;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIs_normal() {
        return is_normal;
    }

    public void setIs_normal(String is_normal) {
        this.is_normal = is_normal;
    }

    public String getDay_rate() {
        return day_rate;
    }

    public void setDay_rate(String day_rate) {
        this.day_rate = day_rate;
    }

    public String getDay_fre() {
        return day_fre;
    }

    public void setDay_fre(String day_fre) {
        this.day_fre = day_fre;
    }
}
