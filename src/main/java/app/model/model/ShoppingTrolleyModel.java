package app.model.model;

import obnovel.model.BaseData;

/**
 * The cart page: whether quantities are being edited, and the total of the picked rows.
 */
public class ShoppingTrolleyModel extends BaseData {

    private boolean canEdit;
    private String totalPrice;

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyChange();
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        notifyChange();
    }
}
