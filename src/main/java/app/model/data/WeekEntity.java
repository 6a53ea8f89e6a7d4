package app.model.data;

import obnovel.model.BaseData;

/**
 * A day of the month strip in the watch statistics: day number, weekday label and its yyyy-MM-d
 * date.
 */
public class WeekEntity extends BaseData {

    private String date;
    private String week;
    private String fullDate;
    private boolean checked;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyChange();
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
        notifyChange();
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
        notifyChange();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyChange();
    }
}
