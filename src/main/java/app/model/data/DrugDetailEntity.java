package app.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * One reminder of drug-task-api/view. Asked by today's task id, the plan sits under task with a
 * single time_h:time_i; asked by drug_id, the fields are on the entity itself with one time per
 * drugTaskPlans entry. Serializable: the detail screen hands it to the edit screen.
 */
public class DrugDetailEntity implements Serializable {

    private String id;
    private String name;
    private String param_h;
    private String param_l;
    private int unit;
    private String remark;
    private int day_type;
    private int day;
    private String time_h;
    private String time_i;
    private TaskBean task;
    private List<DrugTaskEntity.DrugTaskPlansBean> drugTaskPlans;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParam_h() {
        return param_h;
    }

    public String getParam_l() {
        return param_l;
    }

    public int getUnit() {
        return unit;
    }

    public String getRemark() {
        return remark;
    }

    public int getDay_type() {
        return day_type;
    }

    public void setDay_type(int day_type) {
        this.day_type = day_type;
    }

    public int getDay() {
        return day;
    }

    public String getTime_h() {
        return time_h;
    }

    public String getTime_i() {
        return time_i;
    }

    public TaskBean getTask() {
        return task;
    }

    public List<DrugTaskEntity.DrugTaskPlansBean> getDrugTaskPlans() {
        return drugTaskPlans;
    }

    public static class TaskBean implements Serializable {

        private String name;
        private String param_h;
        private String param_l;
        private int unit;
        private String remark;
        private int day_type;

        public String getName() {
            return name;
        }

        public String getParam_h() {
            return param_h;
        }

        public String getParam_l() {
            return param_l;
        }

        public int getUnit() {
            return unit;
        }

        public String getRemark() {
            return remark;
        }

        public int getDay_type() {
            return day_type;
        }
    }
}
