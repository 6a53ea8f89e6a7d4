/*
 * Read-only view of a single order: its id, state and creation time, the recipient's name and
 * phone, and the address split into region names plus a street line. Product data appears twice:
 * once as a single title, image, price, quantity and remark at the top level, and again as a list
 * of product lines. Every value, including price and quantity, stays a string, so any arithmetic
 * needs parsing by the caller.
 */
package app.model.data.shop;

import java.util.List;

/**
 * One order (order-api/view): p, c, d are the province, city and district names; status is the
 * order state "0".."6".
 */
public class OrderDetailEntity {

    private String mpid;
    /**
     * status is text here, while OrderEntity keeps it as an int, so the two cannot be compared
     * directly.
     */
    private String status;
    private String create_time;
    private String name;
    private String tel;
    private String p;
    private String c;
    private String d;
    private String address;
    private String title;
    private String img_url;
    private String price;
    /**
     * Price and quantity are strings here, whereas OrderEntity.OrderBean keeps the quantity as an
     * int.
     */
    private String num;
    private String remark;
    private List<OrderBean> order;

    public String getMpid() {
        return mpid;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getP() {
        return p;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public static class OrderBean {

        private String title;
        private String img_url;
        private String price;
        private String num;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }
}
