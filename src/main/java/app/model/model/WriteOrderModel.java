/*
 * Holds the order form's fields for data binding: each setter stores its value and then calls
 * notifyChange(), so a change to any single field is reported the same way to whatever observes
 * this model. The getters only return what was stored, and hosId and startTime have getters alone.
 */
package app.model.model;

import obnovel.model.BaseData;

/**
 * The order form: recipient, phone, area ids with the text shown for them, address, remark, total,
 * the doctor chosen and the quantity ("1" to start). hosId and startTime stay null: no screen of
 * this app picks a hospital or a start time.
 */
public class WriteOrderModel extends BaseData {

    private String name;
    private String phone;
    /**
     * The three area ids are 0 until their setters run. areaShow is set on its own, so callers
     * keep it in step with the ids themselves.
     */
    private long province;
    private long city;
    private long area;
    private String areaShow;
    private String addr;
    private String remark;
    /**
     * Prices and the quantity are kept as text, exactly as given, and are not parsed or checked
     * here.
     */
    private String totalPrice;
    private String docuid;
    private String num = "1";
    private String hosId;
    private String startTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyChange();
    }

    public long getProvince() {
        return province;
    }

    public void setProvince(long province) {
        this.province = province;
        notifyChange();
    }

    public long getCity() {
        return city;
    }

    public void setCity(long city) {
        this.city = city;
        notifyChange();
    }

    public long getArea() {
        return area;
    }

    public void setArea(long area) {
        this.area = area;
        notifyChange();
    }

    public String getAreaShow() {
        return areaShow;
    }

    public void setAreaShow(String areaShow) {
        this.areaShow = areaShow;
        notifyChange();
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
        notifyChange();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyChange();
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        notifyChange();
    }

    public String getDocuid() {
        return docuid;
    }

    public void setDocuid(String docuid) {
        this.docuid = docuid;
        notifyChange();
    }

    public String getNum() {
        return num;
    }

    /**
     * Replaces the starting "1" with any text, an empty string or null included.
     */
    public void setNum(String num) {
        this.num = num;
        notifyChange();
    }

    public String getHosId() {
        return hosId;
    }

    public String getStartTime() {
        return startTime;
    }
}
