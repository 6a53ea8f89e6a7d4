package obnovel.model;

import obnovel.utils.app.MD5;

/**
 * Form state of the login screen. scenario is "login_phone" (phone and password), "login_code"
 * (phone and SMS code), "login_default" (user name and password) or "login_wechat"; pasword is
 * true while the password mode is shown. Every setter except setPasswordMd5 calls notifyChange.
 * The plain password is never written out (transient); its digest is.
 */
public class LoginModel extends BaseData {
    private String phoneNumber;
    private String userName;
    private transient String password;
    private String passwordMd5;
    private String checkCode;
    private String checkMess;
    private String scenario;
    private String openID;
    private boolean pasword;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyChange();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyChange();
    }

    public String getPassword() {
        return password;
    }

    /**
     * Also sets passwordMd5, so the digest always follows the typed password.
     */
    public void setPassword(String password) {
        this.password = password;
        setPasswordMd5(MD5.GetMD5Code(password, true));
        notifyChange();
    }

    public String getPasswordMd5() {
        return passwordMd5;
    }

    public void setPasswordMd5(String passwordMd5) {
        this.passwordMd5 = passwordMd5;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
        notifyChange();
    }

    public String getCheckMess() {
        return checkMess;
    }

    public void setCheckMess(String checkMess) {
        this.checkMess = checkMess;
        notifyChange();
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
        notifyChange();
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
        notifyChange();
    }

    public boolean isPasword() {
        return pasword;
    }

    public void setPasword(boolean pasword) {
        this.pasword = pasword;
        notifyChange();
    }
}
