package app.model.data;

/**
 * One fence of rail-api/view. app_infor and note_infor are "1" when the app or SMS alert is on.
 */
public class FenceDetailEntity {

    private String title;
    private String radius;
    private String location;
    private String latitude;
    private String longitude;
    private String app_infor;
    private String note_infor;

    public String getTitle() {
        return title;
    }

    public String getRadius() {
        return radius;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getApp_infor() {
        return app_infor;
    }

    public String getNote_infor() {
        return note_infor;
    }
}
