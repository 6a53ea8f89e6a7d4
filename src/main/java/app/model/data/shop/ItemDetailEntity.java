/*
 * Serializable data holder for an item's detail: identifiers, text, a price kept as a string, two
 * image lists, type codes and doctor-service fields. Every member is a plain getter or setter with
 * no validation or conversion. Lists are stored and returned by reference, so a caller shares the
 * list it passes in. Int fields read as 0 and object fields as null until set.
 */
package app.model.data.shop;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes both lists, which only succeeds if the list objects and
 * their elements are serializable as well.
 */
public class ItemDetailEntity implements Serializable {

    //卡类型
    private int card_type;
    private String id;
    private String img_url;
    private String title;
    private String remark;
    /**
     * Price is text rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    private String price;
    private String useful_type;
    private String type_id;
    private String infor;
    /**
     * itemImg holds plain strings, while itemImgs further down holds ShopItemEntity.ItemImgBean
     * objects; each is set on its own and nothing here keeps the two in step.
     */
    private List<String> itemImg;
    /**
     * Reads as 0 when the source never sets it, the same as card_type, have_doc and date_status.
     */
    private int pro_type;

    /**
     * doc_uid and doc_name are not tied to have_doc here, so they can be null even when have_doc
     * is 1.
     */
    private String doc_uid;
    private String doc_name;
    private int have_doc;//是否购买医生服务 0否1是
    private int date_status;//签约服务约诊状态 0非可约诊开始进行时间 1可约诊开始进行时间

    private List<ShopItemEntity.ItemImgBean> itemImgs;//免费请求道具详情照片墙

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUseful_type() {
        return useful_type;
    }

    public void setUseful_type(String useful_type) {
        this.useful_type = useful_type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public List<String> getItemImg() {
        return itemImg;
    }

    public void setItemImg(List<String> itemImg) {
        this.itemImg = itemImg;
    }

    public int getPro_type() {
        return pro_type;
    }

    public void setPro_type(int pro_type) {
        this.pro_type = pro_type;
    }

    public String getDoc_uid() {
        return doc_uid;
    }

    public void setDoc_uid(String doc_uid) {
        this.doc_uid = doc_uid;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public int getHave_doc() {
        return have_doc;
    }

    public void setHave_doc(int have_doc) {
        this.have_doc = have_doc;
    }

    public int getDate_status() {
        return date_status;
    }

    public void setDate_status(int date_status) {
        this.date_status = date_status;
    }

    public List<ShopItemEntity.ItemImgBean> getItemImgs() {
        return itemImgs;
    }

    public void setItemImgs(List<ShopItemEntity.ItemImgBean> itemImgs) {
        this.itemImgs = itemImgs;
    }
}
