/*
 * User-facing Chinese messages for network and unknown errors, and for rejected phone, password,
 * password-repeat and verification-code input.
 */
package app.model.constant;

public interface ErroMessConstant {

    String ERRO_INTERNET = "网络异常";
    String ERRO_UNKNOW = "未知错误";
    String ERRO_UNKNOW_SHOW = "发生了未知错误";

    String NOT_PHONE = "请输入正确的手机号";
    String NOT_PASSWORD = "请输入不少于6位的密码，且包含至少一个字母";
    String NOT_SAME_PASSWORD = "两次密码输入不一致";
    String NOT_CHECKCODE = "请输入有效的验证码";

}
