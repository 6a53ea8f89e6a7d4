package app.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * A medication reminder of the full list (drug-task-api/tixing) or of the three-high chart
 * (sangao-api/yao). day_type 1 daily, 2 weekly (day holds the weekday digits), 3 every few days
 * (day is the interval). isChecked is the screen's switch state.
 */
public class DrugTaskEntity {

    public boolean isChecked;

    private long id;
    private String name;
    private int day_type;
    private int day;
    private int status;
    private String create_time;
    private List<DrugTaskPlansBean> drugTaskPlans;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDay_type() {
        return day_type;
    }

    public int getDay() {
        return day;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<DrugTaskPlansBean> getDrugTaskPlans() {
        return drugTaskPlans;
    }

    /**
     * One reminder time of a task.
     */
    public static class DrugTaskPlansBean implements Serializable {

        private String time_h;
        private String time_i;

        public String getTime_h() {
            return time_h;
        }

        public String getTime_i() {
            return time_i;
        }
    }
}
