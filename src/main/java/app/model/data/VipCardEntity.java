package app.model.data;

/**
 * A VIP card (user-api/detail): days left and activation date.
 */
public class VipCardEntity {

    private int day;
    private String start_date;

    public int getDay() {
        return day;
    }

    public String getStart_date() {
        return start_date;
    }
}
