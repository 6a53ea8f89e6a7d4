/*
 * Observable view state for one order: status text, time and number, a single item's name, image,
 * description, price and count, the recipient's name, phone, address and remark, totals, and two
 * button labels with a visibility flag. Setters store their value and call notifyChange, which is
 * inherited from BaseData. The status setter turns a numeric code into a label, and the remark
 * setter ignores empty input so its default text survives.
 */
package app.model.model;

import android.text.TextUtils;

import obnovel.model.BaseData;

public class OrderDetailModel extends BaseData {
    private String orderStateShow;//订单显示的状态
    private String orderTime;//下单时间
    private String orderNum;//订单号

    private String itemName;//产品名字
    private String itemUrl;//图片地址
    private String itemDes;//描述
    private String itemPrice;//单价
    private String itemCount;//数量购买


    private String name;
    private String phone;
    private String addr;
    /**
     * Default text shown until a non-empty remark is set; setRemark never clears it back.
     */
    private String remark = "您没有填写备注";

    /**
     * totalItemCount, freight and totalCount are set separately, and nothing here derives them
     * from itemPrice and itemCount.
     */
    private String totalItemCount;//产品个数
    private String freight;//产品费用
    private String totalCount;//总计
    private String buttonLeft;
    private String buttonRight;
    private boolean showButton;//false 待发货（只有物件） true 全部状态展示全部按钮

    /**
     * Starts false, the default for a boolean field, until a setter call changes it.
     */
    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
        notifyChange();
    }

    public String getButtonLeft() {
        return buttonLeft;
    }

    public void setButtonLeft(String buttonLeft) {
        this.buttonLeft = buttonLeft;
        notifyChange();
    }

    public String getButtonRight() {
        return buttonRight;
    }

    public void setButtonRight(String buttonRight) {
        this.buttonRight = buttonRight;
        notifyChange();
    }

    public String getOrderStateShow() {
        return orderStateShow;
    }

    public void setOrderStateShow(String orderStateShow) {
        // Takes a status code string, not the label. For example, "3" is stored as "待收货", while
        // "7" or "" falls to the default and is stored as "". The argument must be non-null, since
        // a Java switch on a null String throws NullPointerException.
        switch (orderStateShow) {
            case "0":
                this.orderStateShow = "已取消";
                break;
            case "1":
                this.orderStateShow = "待付款";
                break;
            case "2":
                this.orderStateShow = "待发货";
                break;
            case "3":
                this.orderStateShow = "待收货";
                break;

            case "4":
                this.orderStateShow = "待评价";
                break;
            case "5":
                this.orderStateShow = "交易完成";
                break;
            case "6":
                this.orderStateShow = "待退款";
                break;
            default:
                this.orderStateShow = "";
        }

        // Notifies for every code, including unknown ones that clear the label.
        notifyChange();
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
        notifyChange();
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        notifyChange();
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
        notifyChange();
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
        notifyChange();
    }

    public String getItemDes() {
        return itemDes;
    }

    public void setItemDes(String itemDes) {
        this.itemDes = itemDes;
        notifyChange();
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
        notifyChange();
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
        notifyChange();
    }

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


    public String getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(String totalItemCount) {
        this.totalItemCount = totalItemCount;
        notifyChange();
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
        notifyChange();
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
        notifyChange();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {

        // Null or empty input leaves the previous remark in place and sends no notification, so a
        // remark, once set, cannot be cleared through this method.
        if (!TextUtils.isEmpty(remark)) {
            this.remark = remark;
            notifyChange();
        }
    }

    public String getAddr() {
        return addr;
    }

    /**
     * Stored as given, with no default like remark has, so it reads as null until set.
     */
    public void setAddr(String addr) {
        this.addr = addr;
        notifyChange();
    }
}
