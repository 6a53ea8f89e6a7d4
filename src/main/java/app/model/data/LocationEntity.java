/*
 * Represents one selectable place in a list and carries it back to the fence editor inside a
 * Parcel. Each setter stores its value and then calls notifyChange from BaseData, so observers of
 * the object hear of the change. The parcel constructor and writeToParcel must stay in step: addr,
 * latitude, longitude, checked.
 */
package app.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import obnovel.model.BaseData;

/**
 * A place: its address and coordinates, and whether it is the one picked in the list. Parcelable,
 * so the picked place goes back to the fence editor.
 */
public class LocationEntity extends BaseData implements Parcelable {

    private String addr;
    private double latitude;
    private double longitude;
    private boolean checked;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
        notifyChange();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        notifyChange();
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        notifyChange();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Setting checked here leaves every other entry as it was; a single-choice list has to clear
     * the previous pick itself.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyChange();
    }

    public LocationEntity() {
    }

    protected LocationEntity(Parcel in) {
        this.addr = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // checked travels as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        this.checked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addr);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this static CREATOR by name when unparcelling; newArray only allocates.
     */
    public static final Parcelable.Creator<LocationEntity> CREATOR = new Parcelable.Creator<LocationEntity>() {
        @Override
        public LocationEntity createFromParcel(Parcel source) {
            return new LocationEntity(source);
        }

        @Override
        public LocationEntity[] newArray(int size) {
            return new LocationEntity[size];
        }
    };
}
