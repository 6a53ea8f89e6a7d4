package app.model.data;

/**
 * The service phone number (phone-api/view).
 */
public class PhoneEntity {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
