/*
 * Represents one row of the order list and is observable through BaseData. The fields from the
 * server (id, status code, total and product lines) have only getters. The display fields (status
 * text, whether buttons show, and the two button labels) are set from outside, and each of their
 * setters calls notifyChange. Nothing here derives the display fields from status, so whoever
 * fills them must call those setters for each row.
 */
package app.model.data.shop;

import java.util.List;

import obnovel.model.BaseData;

/**
 * An order of order-api/index (also what order-api/create answers). status 0 cancelled, 1 unpaid,
 * 2 to ship, 3 shipped, 5 done, 7 payment pending; statusShow, showButton and the two button
 * labels are what the list row shows for it.
 */
public class OrderEntity extends BaseData {

    private String mpid;
    /**
     * A plain int with no setter, so it stays as filled; only the display fields change
     * afterwards.
     */
    private int status;
    /**
     * The total is kept as text and is not summed from the product lines here.
     */
    private String price_total;
    private List<OrderBean> order;
    private String statusShow;
    private boolean showButton;
    private String buttonLeft;
    private String buttonRight;

    public String getMpid() {
        return mpid;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice_total() {
        return price_total;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public String getStatusShow() {
        return statusShow;
    }

    public void setStatusShow(String statusShow) {
        this.statusShow = statusShow;
        notifyChange();
    }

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

    /**
     * A product line of the order.
     */
    public static class OrderBean {

        private String mpid;
        private String title;
        private String img_url;
        private String price;
        /**
         * The quantity is an int here, while the price stays text.
         */
        private int num;

        public String getMpid() {
            return mpid;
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

        public int getNum() {
            return num;
        }
    }
}
