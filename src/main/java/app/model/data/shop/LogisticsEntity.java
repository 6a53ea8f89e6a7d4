package app.model.data.shop;

/**
 * An order's carrier and waybill number (order-api/track).
 */
public class LogisticsEntity {

    private String mail_name;
    private String mail_no;

    public String getMail_name() {
        return mail_name;
    }

    public String getMail_no() {
        return mail_no;
    }
}
