package app.model.data;

/**
 * A home-test record of detection-advise-api/index: type 1 positive, 2 negative, anything else
 * invalid.
 */
public class DetectionEntity {

    private int type;
    private String record_date;

    public int getType() {
        return type;
    }

    public String getRecord_date() {
        return record_date;
    }
}
