/*
 * Holds one contact's four text fields and flattens them into a Parcel so an Intent can carry the
 * contact to another screen.
 */
package app.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact of user-api/index. Parcelable, so a contact can be handed to the edit screen.
 */
public class ContactEntity implements Parcelable {

    private String id;
    private String linkname;
    private String nexus;
    private String phone;

    public String getId() {
        return id;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getNexus() {
        return nexus;
    }

    public String getPhone() {
        return phone;
    }

    public ContactEntity() {
    }

    /**
     * Reads in the order writeToParcel writes: id, linkname, nexus, phone. Changing one side
     * without the other shifts every field into the wrong slot.
     */
    protected ContactEntity(Parcel in) {
        this.id = in.readString();
        this.linkname = in.readString();
        this.nexus = in.readString();
        this.phone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.linkname);
        dest.writeString(this.nexus);
        dest.writeString(this.phone);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild a contact from a Parcel; newArray
     * only allocates.
     */
    public static final Parcelable.Creator<ContactEntity> CREATOR = new Parcelable.Creator<ContactEntity>() {
        @Override
        public ContactEntity createFromParcel(Parcel source) {
            return new ContactEntity(source);
        }

        @Override
        public ContactEntity[] newArray(int size) {
            return new ContactEntity[size];
        }
    };
}
