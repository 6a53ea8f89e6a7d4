package app.model.data.shop;

import java.io.Serializable;

/**
 * A product of a list (items-api/index); sum_num is the number sold.
 */
public class ShopItemEntity {

    private String id;
    private String title;
    private String img_url;
    private String price;
    private String sum_num;

    public String getId() {
        return id;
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

    public String getSum_num() {
        return sum_num;
    }

    /**
     * A picture of a product's gallery.
     */
    public static class ItemImgBean implements Serializable {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
