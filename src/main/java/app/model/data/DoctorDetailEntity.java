/*
 * Mutable record of one doctor's profile and counters, extending BaseData, with a getter and
 * setter per field and two nested beans that each hold a name. Nothing is validated or derived:
 * each setter stores its argument and each getter returns it, except ProBean.getName, which turns
 * a null or empty name into an empty string. Numeric fields left unset read as 0 and object fields
 * as null, so callers that read off or pro must check for null before calling getName.
 */
package app.model.data;

import android.text.TextUtils;

import obnovel.model.BaseData;

public class DoctorDetailEntity extends BaseData {

    /**
     * type and code are plain ints; the class gives their values no meaning of its own, and both
     * default to 0.
     */
    private int type;
    private OffBean off;
    private int total_doc;
    /**
     * feedback_rate is a double, so an unset rate reads as 0.0 and cannot be told apart from a
     * real zero.
     */
    private double feedback_rate;
    private int code;
    private ProBean pro;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ProBean getPro() {
        return pro;
    }

    public void setPro(ProBean pro) {
        this.pro = pro;
    }

    public OffBean getOff() {
        return off;
    }

    public void setOff(OffBean off) {
        this.off = off;
    }

    public double getFeedback_rate() {
        return feedback_rate;
    }

    public void setFeedback_rate(double feedback_rate) {
        this.feedback_rate = feedback_rate;
    }

    public int getTotal_doc() {
        return total_doc;
    }

    public void setTotal_doc(int total_doc) {
        this.total_doc = total_doc;
    }

    /**
     * Identifier fields (doc_uid, pro_id, p_id, c_id, d_id, and hos_id and off_id below) are
     * longs, whereas age, sex and the counters are ints.
     */
    private long doc_uid;
    private String phone;
    private String nickname;
    private int age;
    private String fete_day;
    private String head_url;
    private int sex;
    private long pro_id;
    private String create_time;
    /**
     * credit_score is held as text, not a number, so it can be null and needs parsing before any
     * comparison.
     */
    private String credit_score;
    private String user_num;
    private String remark;
    private String id_card;
    private long p_id;
    private long c_id;
    private long d_id;
    private String address;
    private String full_name;

    private String doc_accid;

    public long getDoc_uid() {
        return doc_uid;
    }

    public void setDoc_uid(long doc_uid) {
        this.doc_uid = doc_uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getPro_id() {
        return pro_id;
    }

    public void setPro_id(long pro_id) {
        this.pro_id = pro_id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getFete_day() {
        return fete_day;
    }

    public void setFete_day(String fete_day) {
        this.fete_day = fete_day;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    /**
     * is_sign is an int flag and the four counts below are ints; each starts at 0 until set.
     */
    private int is_sign;

    private int recipe_num;
    private int advice_num;
    private int alarm_num;
    private int interact;

    /**
     * hos_id and off_id are longs kept apart from the OffBean off object; the class does not keep
     * them in step.
     */
    private long hos_id;
    private long off_id;

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getRecipe_num() {
        return recipe_num;
    }

    public void setRecipe_num(int recipe_num) {
        this.recipe_num = recipe_num;
    }

    public int getAdvice_num() {
        return advice_num;
    }

    public void setAdvice_num(int advice_num) {
        this.advice_num = advice_num;
    }

    public int getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(int alarm_num) {
        this.alarm_num = alarm_num;
    }

    public int getInteract() {
        return interact;
    }

    public void setInteract(int interact) {
        this.interact = interact;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getHos_id() {
        return hos_id;
    }

    public void setHos_id(long hos_id) {
        this.hos_id = hos_id;
    }

    public long getOff_id() {
        return off_id;
    }

    public void setOff_id(long off_id) {
        this.off_id = off_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public long getP_id() {
        return p_id;
    }

    public void setP_id(long p_id) {
        this.p_id = p_id;
    }

    public long getC_id() {
        return c_id;
    }

    public void setC_id(long c_id) {
        this.c_id = c_id;
    }

    public long getD_id() {
        return d_id;
    }

    public void setD_id(long d_id) {
        this.d_id = d_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    /**
     * OffBean's getName returns the stored name as is, so it can be null, unlike ProBean's.
     */
    public static class OffBean {
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    public static class ProBean {

        /**
         * name is package-private, so code in app.model.data can set it directly and bypass the
         * setter.
         */
        String name;

        public String getName() {
            // TextUtils.isEmpty is true for null or a zero-length string; in that case the field
            // is overwritten with "" so later reads skip the check. Example: a ProBean whose name
            // was never set returns "" and from then on holds "".
            if(TextUtils.isEmpty(name)){
                name="";
            }
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
