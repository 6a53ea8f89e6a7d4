/*
 * Shared observable profile data: VIP flag and number, private-doctor flag, name, intro, avatar
 * URL, phone, and a drug flag. getInstance creates the instance on its first call and returns that
 * same object afterward, so all callers read and write one shared state. Setters call
 * notifyChange, which is inherited from BaseData, with one exception.
 */
package app.model.model;

import obnovel.model.BaseData;

public class MineModel extends BaseData {
    /**
     * Public and non-final, so code can read or replace the shared instance directly without going
     * through getInstance.
     */
    public static MineModel model;

    public static MineModel getInstance() {
        if (model == null) {
            model = new MineModel();
        }
        return model;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private MineModel() {

    }

    private boolean isVip;//默认false
    private boolean personalDoc;//是否设置私人医生
    private String name;//名字
    private String des;//个人简介
    private String headUrl;//头像地址
    private String phone;//手机号
    private String vipNo;//Vip编号
    private boolean isDrug;

    public boolean isDrug() {
        return isDrug;
    }

    /**
     * Unlike every other setter here, this one does not call notifyChange, so observers are not
     * told when the drug flag changes.
     */
    public void setDrug(boolean drug) {
        isDrug = drug;
    }

    public boolean isPersonalDoc() {
        return personalDoc;
    }

    public void setPersonalDoc(boolean personalDoc) {
        this.personalDoc = personalDoc;
        notifyChange();
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
        notifyChange();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
        notifyChange();
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        notifyChange();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyChange();
    }

    public String getVipNo() {
        return vipNo;
    }

    public void setVipNo(String vipNo) {
        this.vipNo = vipNo;
        notifyChange();
    }
}
