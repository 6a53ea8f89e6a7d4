package obnovel.base;

/**
 * The signed order string handed to the Alipay SDK.
 */
public class AlipayEntity {
    private String order_string;

    public String getOrder_string() {
        return order_string;
    }
}
