/*
 * Holds fixed string tags for each registration and login method, and for the purpose of an SMS
 * request; nothing is computed.
 */
package app.model.constant;

public interface BaseApiConstant {

    String REGISTER_TYPE_PHONE = "register_phone";
    String REGISTER_TYPE_WECHAT = "register_wechat";
    String REGISTER_TYPE_DEFAULT = "register_default";
    String LOGIN_TYPE_PHONE = "login_phone";
    String LOGIN_TYPE_WECHAT = "login_wechat";
    String LOGIN_TYPE_DEFAULT = "login_default";
    String LOGIN_TYPE_CODE = "login_code";

    /**
     * SMS purposes lack the register_/login_ prefix used above.
     */
    String SMS_TYPE_REGISTER = "register";
    String SMS_TYPE_RESET = "reset";
    String SMS_TYPE_LOGIN = "login";
    String SMS_TYPE_UPDATE_PHONE = "setphone";

}
