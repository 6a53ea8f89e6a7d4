/*
 * Mutable record exposing each of its 25 fields through a getter and setter, with no validation or
 * derived values. Readings such as val, val_h, val_m, val_l and heart_rate are Strings stored as
 * supplied, while the lettered *_type fields, status, is_send, record_type and meal_type are ints
 * the class does not interpret. Unset Strings read as null, and unset ints and the long id as 0,
 * so callers must tell an absent value from zero themselves.
 */
package app.model.data;

public class IntellgienceViewEntity {

    /**
     * The lettered int fields run a, b, c, e, f, with p_type and d_type declared further down;
     * their order here has no effect on the accessors.
     */
    private int a_type;
    private int b_type;
    private int c_type;
    private int e_type;
    private int f_type;
    private String val_m;
    /**
     * The var_gary_ fields follow the h/m/l suffixes of val_h, val_m and val_l but are separate
     * Strings; setting one group does not change the other.
     */
    private String var_gary_h;
    private String var_gary_m;
    private String var_gary_l;
    private int p_type;
    private int d_type;
    /**
     * is_send is an int here, while EvaluationEntity stores its is_send as a String.
     */
    private int is_send;
    private String val_h;
    private String val_l;
    private String heart_rate;
    /**
     * uid is a String here while HealthyDataEntity keeps uid as a long, so matching the two needs
     * a conversion.
     */
    private long id;
    private int status;
    private int type;
    /**
     * create_time and show_time are separate Strings; neither is derived from the other.
     */
    private String create_time;
    private String val;
    private String remark;
    private int record_type;
    private String uid;
    /**
     * meal_type and record_type are ints with no range check; any value passed to a setter is
     * kept.
     */
    private int meal_type;
    private String show_time;

    public int getA_type() {
        return a_type;
    }

    public void setA_type(int a_type) {
        this.a_type = a_type;
    }

    public int getB_type() {
        return b_type;
    }

    public void setB_type(int b_type) {
        this.b_type = b_type;
    }

    public int getC_type() {
        return c_type;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public int getE_type() {
        return e_type;
    }

    public void setE_type(int e_type) {
        this.e_type = e_type;
    }

    public int getF_type() {
        return f_type;
    }

    public void setF_type(int f_type) {
        this.f_type = f_type;
    }

    public String getVal_m() {
        return val_m;
    }

    public void setVal_m(String val_m) {
        this.val_m = val_m;
    }

    public String getVar_gary_h() {
        return var_gary_h;
    }

    public void setVar_gary_h(String var_gary_h) {
        this.var_gary_h = var_gary_h;
    }

    public String getVar_gary_m() {
        return var_gary_m;
    }

    public void setVar_gary_m(String var_gary_m) {
        this.var_gary_m = var_gary_m;
    }

    public String getVar_gary_l() {
        return var_gary_l;
    }

    public void setVar_gary_l(String var_gary_l) {
        this.var_gary_l = var_gary_l;
    }

    public int getP_type() {
        return p_type;
    }

    public void setP_type(int p_type) {
        this.p_type = p_type;
    }

    public int getD_type() {
        return d_type;
    }

    public void setD_type(int d_type) {
        this.d_type = d_type;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public String getVal_h() {
        return val_h;
    }

    public void setVal_h(String val_h) {
        this.val_h = val_h;
    }

    public String getVal_l() {
        return val_l;
    }

    public void setVal_l(String val_l) {
        this.val_l = val_l;
    }

    public String getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(String heart_rate) {
        this.heart_rate = heart_rate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getMeal_type() {
        return meal_type;
    }

    public void setMeal_type(int meal_type) {
        this.meal_type = meal_type;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }
}
