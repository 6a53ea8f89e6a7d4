package app.model.data.shop;

import java.util.List;

/**
 * JSON body of order-api/create: recipient, area ids (province, city, district, street), address,
 * the products with their quantities, the total, and for card products the doctor, hospital and
 * start time.
 */
public class OrderJsonEntity {

    private String name;
    private String tel;
    private long p_id;
    private long c_id;
    private long d_id;
    private String s_id;
    private String price_total;
    private String address;
    private String hos_id;
    private List<ItemJsonEntity.Bean> items;
    private String doc_uid;
    private String remark;
    private String start_time;

    public OrderJsonEntity(String name, String tel, long p_id, long c_id, long d_id, String s_id, String price_total,
                           String address, String hos_id, List<ItemJsonEntity.Bean> items, String doc_uid, String remark,
                           String start_time) {
        this.name = name;
        this.tel = tel;
        this.p_id = p_id;
        this.c_id = c_id;
        this.d_id = d_id;
        this.s_id = s_id;
        this.price_total = price_total;
        this.address = address;
        this.hos_id = hos_id;
        this.items = items;
        this.doc_uid = doc_uid;
        this.remark = remark;
        this.start_time = start_time;
    }
}
