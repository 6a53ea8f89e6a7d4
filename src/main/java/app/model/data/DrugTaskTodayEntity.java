/*
 * Holds one row of today's reminders: its id, status and time text, its hour and minute as
 * strings, and the task's name, param_h, param_l and unit in the nested TaskBean.
 */
package app.model.data;

/**
 * One of today's reminders (drug-task-api/index): status 1 pending, 2 overdue, 3 skipped, 4 taken;
 * time is how long is left or overdue, as text.
 */
public class DrugTaskTodayEntity {

    private long id;
    private int status;
    private String time;
    /**
     * Hour and minute are kept apart as strings, the same shape DrugTaskEntity.DrugTaskPlansBean
     * uses.
     */
    private String time_h;
    private String time_i;
    private TaskBean task;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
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

    public static class TaskBean {

        private String name;
        private String param_h;
        private String param_l;
        private int unit;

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
    }
}
