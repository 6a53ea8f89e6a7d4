/*
 * Holds one cart row that a list can observe and that can be passed between screens in a Parcel.
 * Each setter calls notifyChange, and id has no setter. writeToParcel and the Parcel constructor
 * handle the same eight fields in the same order: six strings, then numCount as an int, then
 * choose as one byte. CREATOR rebuilds rows through that constructor, so a new field must be added
 * to both methods at the same position.
 */
package app.model.data.shop;

import android.os.Parcel;
import android.os.Parcelable;

import obnovel.model.BaseData;

/**
 * A cart row (cart-api/view): id is the row, items_id the product, items_num the quantity as
 * stored. numCount is the quantity being edited and choose whether the row is picked. Parcelable,
 * so the picked rows go to the order form.
 */
public class ShoppingTrolleyEntity extends BaseData implements Parcelable {

    private String id;
    private String items_id;
    private String title;
    private String img_url;
    private String price;
    private String items_num;
    /**
     * Kept apart from items_num: quantity edits land here and leave items_num as it was stored
     * until something writes it back.
     */
    private int numCount;
    /**
     * The picked flag, which travels in the parcel as one byte.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getItems_id() {
        return items_id;
    }

    public void setItems_id(String items_id) {
        this.items_id = items_id;
        notifyChange();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
        notifyChange();
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyChange();
    }

    public String getItems_num() {
        return items_num;
    }

    public void setItems_num(String items_num) {
        this.items_num = items_num;
        notifyChange();
    }

    public int getNumCount() {
        return numCount;
    }

    public void setNumCount(int numCount) {
        this.numCount = numCount;
        notifyChange();
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
        notifyChange();
    }

    public ShoppingTrolleyEntity() {
    }

    /**
     * The read order must match writeToParcel exactly, because Parcel reads by position. A
     * mismatch would shift the fields, for example reading the title into items_id.
     */
    protected ShoppingTrolleyEntity(Parcel in) {
        this.id = in.readString();
        this.items_id = in.readString();
        this.title = in.readString();
        this.img_url = in.readString();
        this.price = in.readString();
        this.items_num = in.readString();
        this.numCount = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        this.choose = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.items_id);
        dest.writeString(this.title);
        dest.writeString(this.img_url);
        dest.writeString(this.price);
        dest.writeString(this.items_num);
        dest.writeInt(this.numCount);
        // The boolean is stored as a byte of 1 or 0, because the constructor reads it back with
        // readByte.
        dest.writeByte(this.choose ? (byte) 1 : (byte) 0);
    }

    /**
     * Parcelable needs this to rebuild rows from a parcel; newArray only allocates an array, whose
     * slots start as null.
     */
    public static final Parcelable.Creator<ShoppingTrolleyEntity> CREATOR = new Parcelable.Creator<ShoppingTrolleyEntity>() {
        @Override
        public ShoppingTrolleyEntity createFromParcel(Parcel source) {
            return new ShoppingTrolleyEntity(source);
        }

        @Override
        public ShoppingTrolleyEntity[] newArray(int size) {
            return new ShoppingTrolleyEntity[size];
        }
    };
}
