package app.model.data.shop;

import java.util.List;

/**
 * JSON body of cart-api/manage: the new quantity of each cart product.
 */
public class ItemJsonEntity {

    private List<Bean> items;

    public ItemJsonEntity(List<Bean> items) {
        this.items = items;
    }

    public static class Bean {

        private String items_id;
        private int items_num;

        public Bean(String items_id, int items_num) {
            this.items_id = items_id;
            this.items_num = items_num;
        }
    }
}
