/*
 * Plain holder of four values, two Strings and two int flags, with a getter and setter each and no
 * checks.
 */
package app.model.data;

public class HeartWorkInfoEntity {

    private String create_time;
    private String base_sn;
    /**
     * is_locat and is_device are ints, not booleans; the class gives their values no meaning and
     * they read 0 when unset.
     */
    private int is_locat;
    private int is_device;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBase_sn() {
        return base_sn;
    }

    public void setBase_sn(String base_sn) {
        this.base_sn = base_sn;
    }

    public int getIs_locat() {
        return is_locat;
    }

    public void setIs_locat(int is_locat) {
        this.is_locat = is_locat;
    }

    public int getIs_device() {
        return is_device;
    }

    public void setIs_device(int is_device) {
        this.is_device = is_device;
    }
}
