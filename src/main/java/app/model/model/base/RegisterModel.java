/*
 * Holds the form state of a registration or login screen as a Parcelable data object. Each setter
 * except setPasswordMd5 stores its value and then calls notifyChange() inherited from BaseData, so
 * observers are told of the change. Setting the plain password also recomputes passwordMd5, which
 * keeps the two fields in step. Instances pass between components through writeToParcel and the
 * Parcel constructor, and those two must keep the same field order.
 */
package app.model.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import obnovel.model.BaseData;
import obnovel.utils.app.MD5;

public class RegisterModel extends BaseData implements Parcelable {
    /**
     * Both flags default to false. In the parcel each travels as a single byte: 1 for true and 0
     * for false.
     */
    private boolean isRegister;
    private boolean agreeRules;
    private String phoneNumber = null;
    private String userName = null;
    private String password = null;
    private String comfirmPassword = null;
    /**
     * setPassword fills this with MD5.GetMD5Code(password, true). Setting it directly through
     * setPasswordMd5 does not call notifyChange().
     */
    private String passwordMd5 = null;
    private String checkCode = null;
    private String checkMess;
    private String scenario;
    private String openID = null;

    public RegisterModel() {
    }




    public String getOpenID() {
        return this.openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
        notifyChange();
    }


    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
        notifyChange();
    }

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

    public void setPassword(String password) {
        this.password = password;
        // The hash is stored before notifyChange(), so an observer sees password and passwordMd5
        // already matching. A null password goes straight to MD5.GetMD5Code, and what comes back
        // in that case depends on that helper.
        setPasswordMd5(MD5.GetMD5Code(password, true));
        notifyChange();
    }

    public String getComfirmPassword() {
        return comfirmPassword;
    }

    public void setComfirmPassword(String comfirmPassword) {
        this.comfirmPassword = comfirmPassword;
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


    public boolean isAgreeRules() {
        return agreeRules;
    }

    public void setAgreeRules(boolean agreeRules) {
        this.agreeRules = agreeRules;
        notifyChange();
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
        notifyChange();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: two flag bytes, then eight strings. comfirmPassword
        // is not written, so an instance rebuilt from the parcel has it as null.
        dest.writeByte(this.isRegister ? (byte) 1 : (byte) 0);
        dest.writeByte(this.agreeRules ? (byte) 1 : (byte) 0);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.userName);
        dest.writeString(this.password);
        dest.writeString(this.passwordMd5);
        dest.writeString(this.checkCode);
        dest.writeString(this.checkMess);
        dest.writeString(this.scenario);
        dest.writeString(this.openID);
    }

    protected RegisterModel(Parcel in) {
        // Fields are read in exactly the order writeToParcel wrote them. A field added on one side
        // must be added at the same position on the other, or every later value shifts. readByte()
        // != 0 turns the flag bytes back into booleans.
        this.isRegister = in.readByte() != 0;
        this.agreeRules = in.readByte() != 0;
        this.phoneNumber = in.readString();
        this.userName = in.readString();
        this.password = in.readString();
        this.passwordMd5 = in.readString();
        this.checkCode = in.readString();
        this.checkMess = in.readString();
        this.scenario = in.readString();
        this.openID = in.readString();
    }

    /**
     * The Android Parcelable contract requires this so the framework can rebuild single
     * RegisterModel instances and arrays of them from a Parcel.
     */
    public static final Creator<RegisterModel> CREATOR = new Creator<RegisterModel>() {
        @Override
        public RegisterModel createFromParcel(Parcel source) {
            return new RegisterModel(source);
        }

        @Override
        public RegisterModel[] newArray(int size) {
            return new RegisterModel[size];
        }
    };
}
