package obnovel.base;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay request. The server sends the fields either nested in pay_sign or at the top level;
 * both carry the keys the WeChat PayReq is filled from.
 */
public class WxPayEntity {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageValue;
    private String sign;
    private PaySign pay_sign;

    public PaySign getPay_sign() {
        return pay_sign;
    }

    public static class PaySign {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        @SerializedName("package")
        private String packageValue;
        private String sign;
    }
}
