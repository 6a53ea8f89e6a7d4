/*
 * Holds an MDT plan or summary's text and image URLs and moves them between screens in a Parcel,
 * written and read in the order content, then img_list.
 */
package app.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An MDT plan or summary: its text and images. Parcelable, so it can be handed to the report
 * screen.
 */
public class MDTReportEntity implements Parcelable {

    private String content;
    private List<String> img_list;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public MDTReportEntity() {
    }

    protected MDTReportEntity(Parcel in) {
        this.content = in.readString();
        // createStringArrayList always returns an ArrayList, whatever List type was written, and a
        // null list written by writeStringList reads back as null.
        this.img_list = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeStringList(this.img_list);
    }

    public static final Parcelable.Creator<MDTReportEntity> CREATOR = new Parcelable.Creator<MDTReportEntity>() {
        @Override
        public MDTReportEntity createFromParcel(Parcel source) {
            return new MDTReportEntity(source);
        }

        @Override
        public MDTReportEntity[] newArray(int size) {
            return new MDTReportEntity[size];
        }
    };
}
