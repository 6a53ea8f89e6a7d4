/*
 * Carries one record between Android components by implementing Parcelable: writeToParcel flattens
 * the fields into a Parcel, and the protected Parcel constructor, reached through CREATOR,
 * rebuilds an instance by reading them back. The two methods must stay in lockstep, field for
 * field and type for type, because a Parcel holds no field names. The public no-argument
 * constructor and the setters serve code that builds instances by hand.
 */
package app.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluationEntity implements Parcelable {

    private String id;
    private String usraccid;
    private String docaccid;
    private String task_id;
    private String usr_asknum;
    private String doc_asknum;
    private String create_time;
    private String update_time;
    private String uid;
    /**
     * doc_uid, type, status and is_line are ints and travel with writeInt/readInt; the other 15
     * fields are Strings.
     */
    private int doc_uid;
    private int type;
    private int status;
    private String is_send;
    private String remark;
    private String score;
    private int is_line;
    private String is_fast;
    private String crowd_id;
    private String yunxin_token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsraccid() {
        return usraccid;
    }

    public void setUsraccid(String usraccid) {
        this.usraccid = usraccid;
    }

    public String getDocaccid() {
        return docaccid;
    }

    public void setDocaccid(String docaccid) {
        this.docaccid = docaccid;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getUsr_asknum() {
        return usr_asknum;
    }

    public void setUsr_asknum(String usr_asknum) {
        this.usr_asknum = usr_asknum;
    }

    public String getDoc_asknum() {
        return doc_asknum;
    }

    public void setDoc_asknum(String doc_asknum) {
        this.doc_asknum = doc_asknum;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getDoc_uid() {
        return doc_uid;
    }

    public void setDoc_uid(int doc_uid) {
        this.doc_uid = doc_uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIs_send() {
        return is_send;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIs_line() {
        return is_line;
    }

    public void setIs_line(int is_line) {
        this.is_line = is_line;
    }

    public String getIs_fast() {
        return is_fast;
    }

    public void setIs_fast(String is_fast) {
        this.is_fast = is_fast;
    }

    public String getCrowd_id() {
        return crowd_id;
    }

    public void setCrowd_id(String crowd_id) {
        this.crowd_id = crowd_id;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.usraccid);
        dest.writeString(this.docaccid);
        dest.writeString(this.task_id);
        dest.writeString(this.usr_asknum);
        dest.writeString(this.doc_asknum);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeString(this.uid);
        // The switch to writeInt here must be mirrored at the same position in the constructor;
        // reading a String there would shift every later field.
        dest.writeInt(this.doc_uid);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.is_send);
        dest.writeString(this.remark);
        dest.writeString(this.score);
        dest.writeInt(this.is_line);
        dest.writeString(this.is_fast);
        dest.writeString(this.crowd_id);
        dest.writeString(this.yunxin_token);
    }

    /**
     * Empty constructor for building an instance through the setters; every String starts null and
     * every int 0.
     */
    public EvaluationEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: nine Strings, three ints, three Strings, one
     * int, three Strings. Example: adding a field means inserting a write and a read at the same
     * index in both lists, or every value after it is misread.
     */
    protected EvaluationEntity(Parcel in) {
        this.id = in.readString();
        this.usraccid = in.readString();
        this.docaccid = in.readString();
        this.task_id = in.readString();
        this.usr_asknum = in.readString();
        this.doc_asknum = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.uid = in.readString();
        this.doc_uid = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();
        this.is_send = in.readString();
        this.remark = in.readString();
        this.score = in.readString();
        this.is_line = in.readInt();
        this.is_fast = in.readString();
        this.crowd_id = in.readString();
        this.yunxin_token = in.readString();
    }

    /**
     * Android requires a public static field named exactly CREATOR on every Parcelable;
     * unparceling looks it up by reflection to call createFromParcel.
     */
    public static final Parcelable.Creator<EvaluationEntity> CREATOR = new Parcelable.Creator<EvaluationEntity>() {
        @Override
        public EvaluationEntity createFromParcel(Parcel source) {
            return new EvaluationEntity(source);
        }

        @Override
        public EvaluationEntity[] newArray(int size) {
            return new EvaluationEntity[size];
        }
    };
}
