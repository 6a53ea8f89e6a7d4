package app.model.data;

/**
 * About-us data (user-api/we): title is the service phone number; verName is the app's own
 * version, set by the screen.
 */
public class SysInfoEntity {

    private String title;
    private String email;
    private String remark;
    private String verName;

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getRemark() {
        return remark;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }
}
