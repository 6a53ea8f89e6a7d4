/*
 * Mutable holder for one set of health readings, with a getter and setter per field and no logic.
 * Most readings, including steps, heart rate, the sleep parts, oxygen and the pressure pair, are
 * kept as Strings exactly as supplied, so callers parse them before any arithmetic and must expect
 * null for fields never set. Only id and uid are longs and sleep_status and is_sleep ints; these
 * default to 0.
 */
package app.model.data;

public class HealthyDataEntity {

    /**
     * T is the lone uppercase field; its accessors are getT and setT, and no other member refers
     * to it.
     */
    private String T;
    /**
     * The three sleep_ strings are separate values; the class does not add them up or check them
     * against each other.
     */
    private String sleep_deep;
    private String sleep_shallow;
    private String sleep_waking;
    private String total_step;
    private long id;
    private long uid;
    private String heart_rate;
    private String frequency;
    private String create_time;
    private String device_time;
    /**
     * sleep_status and is_sleep are ints whose values the class leaves uninterpreted; unset, both
     * read as 0.
     */
    private int sleep_status;
    private int is_sleep;
    private String avg_rate;
    private String avg_frequency;
    /**
     * Several readings carry their own time string (oxygen_time, pressure_time), alongside
     * device_time and create_time, and nothing here keeps them consistent with each other or with
     * the readings.
     */
    private String oxygen_time;
    private String oxygen;
    private String pressure_time;
    /**
     * pressure_low and pressure_height are separate Strings; nothing checks that low stays below
     * height.
     */
    private String pressure_low;
    private String pressure_height;

    public String getT() {
        return T;
    }

    public void setT(String t) {
        // The parameter is lowercase t, so the plain assignment T = t reaches the field without
        // this.
        T = t;
    }

    public String getSleep_deep() {
        return sleep_deep;
    }

    public void setSleep_deep(String sleep_deep) {
        this.sleep_deep = sleep_deep;
    }

    public String getSleep_shallow() {
        return sleep_shallow;
    }

    public void setSleep_shallow(String sleep_shallow) {
        this.sleep_shallow = sleep_shallow;
    }

    public String getSleep_waking() {
        return sleep_waking;
    }

    public void setSleep_waking(String sleep_waking) {
        this.sleep_waking = sleep_waking;
    }

    public String getTotal_step() {
        return total_step;
    }

    public void setTotal_step(String total_step) {
        this.total_step = total_step;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(String heart_rate) {
        this.heart_rate = heart_rate;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDevice_time() {
        return device_time;
    }

    public void setDevice_time(String device_time) {
        this.device_time = device_time;
    }

    public int getSleep_status() {
        return sleep_status;
    }

    public void setSleep_status(int sleep_status) {
        this.sleep_status = sleep_status;
    }

    public int getIs_sleep() {
        return is_sleep;
    }

    public void setIs_sleep(int is_sleep) {
        this.is_sleep = is_sleep;
    }

    public String getAvg_rate() {
        return avg_rate;
    }

    public void setAvg_rate(String avg_rate) {
        this.avg_rate = avg_rate;
    }

    public String getAvg_frequency() {
        return avg_frequency;
    }

    public void setAvg_frequency(String avg_frequency) {
        this.avg_frequency = avg_frequency;
    }

    public String getOxygen_time() {
        return oxygen_time;
    }

    public void setOxygen_time(String oxygen_time) {
        this.oxygen_time = oxygen_time;
    }

    public String getOxygen() {
        return oxygen;
    }

    public void setOxygen(String oxygen) {
        this.oxygen = oxygen;
    }

    public String getPressure_time() {
        return pressure_time;
    }

    public void setPressure_time(String pressure_time) {
        this.pressure_time = pressure_time;
    }

    public String getPressure_low() {
        return pressure_low;
    }

    public void setPressure_low(String pressure_low) {
        this.pressure_low = pressure_low;
    }

    public String getPressure_height() {
        return pressure_height;
    }

    public void setPressure_height(String pressure_height) {
        this.pressure_height = pressure_height;
    }
}
