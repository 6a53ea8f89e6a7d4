/*
 * Shared string keys, a Chinese prompt label for requesting a code, and the integer SUCCESS, fixed
 * at 11.
 */
package app.model.constant;

public interface CommonConstant {

    String CHECK_CODE_MESS = "获取验证码";
    String CODE = "code";
    String DATA = "data";
    int SUCCESS = 11;
    String TYPE = "type";

    String MODEL = "model";

    String ID = "id";

    String DIALOG_CHOICE = "dialogChoice";

}
