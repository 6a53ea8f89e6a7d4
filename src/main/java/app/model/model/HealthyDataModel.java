/*
 * Observable model of health readings such as heart rate, steps, sleep, blood oxygen and pressure,
 * kept mostly as display strings, plus a device binding state. Most setters store a value and call
 * notifyChange, which is inherited from BaseData. The two int sleep setters instead turn a code
 * into a label and leave the notify to the label setter. Changing the binding state also reports
 * the new value to the CallBack given to the constructor.
 */
package app.model.model;

import obnovel.model.BaseData;

public class HealthyDataModel extends BaseData {
    /**
     * Values for bingState; nothing in setBingState restricts it to these two.
     */
    public static final int BIND = 1;
    public static final int NOT_BIND = 2;
    private String heartRate;//心率值
    private String workTime;//运动时间
    private String step;//步数
    private int sleep_status;//睡眠质量1,2,3,4,5
    /**
     * Label derived from sleep_status by setSleep_status; its own public setter can still
     * overwrite it, leaving the two out of step.
     */
    private String sleepQuailty;
    private int is_sleep;//1未睡眠2睡眠中
    private String sleepState;//if1 未睡眠 if2睡眠中
    private String stepAvg;//步速平均
    private String totalStep;//总步数
    private String heartRateAvg;//心率值平均
    /**
     * Starts as NOT_BIND (2) without calling the callback, which fires only on an explicit
     * setBingState.
     */
    private int bingState = NOT_BIND;


    private String oxygen;
    private String oxygen_time;
    private String pressure_time;
    /**
     * These three start as empty strings rather than null, unlike the other string fields, so a
     * reader sees "" before any data arrives.
     */
    private String pressure_low = "";
    private String pressure_height = "";
    private String currentTime = "";
    private String sleep_waking;
    private String sleep_deep;
    private String sleep_shallow;

    /**
     * Supplied once through the constructor; setBingState calls it without a null check, so it
     * must be non-null if the binding state will ever be set.
     */
    private CallBack callBack;


    public HealthyDataModel(CallBack callBack) {
        this.callBack = callBack;
    }

    public String getSleep_deep() {
        return sleep_deep;
    }

    public void setSleep_deep(String sleep_deep) {
        this.sleep_deep = sleep_deep;
        notifyChange();
    }

    public String getSleep_shallow() {
        return sleep_shallow;
    }

    public void setSleep_shallow(String sleep_shallow) {
        this.sleep_shallow = sleep_shallow;
        notifyChange();
    }

    public String getSleep_waking() {
        return sleep_waking;
    }

    /**
     * Declared here among the methods; the getter below reads "00:00" while it is still null.
     */
    private String upHeartTime;

    public String getUpHeartTime() {
        return upHeartTime == null ? "00:00" : upHeartTime;
    }

    public void setUpHeartTime(String upHeartTime) {
        this.upHeartTime = upHeartTime;
        notifyChange();
    }

    public void setSleep_waking(String sleep_waking) {
        this.sleep_waking = sleep_waking;
        notifyChange();
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        notifyChange();
    }

    public int getSleep_status() {
        return sleep_status;
    }

    /**
     * Maps 1 to 5 to a quality label, e.g. 4 gives "良好", while 0, 6 or any other value gives "--".
     * notifyChange fires once, through setSleepQuailty, not for the int itself.
     */
    public void setSleep_status(int sleep_status) {
        this.sleep_status = sleep_status;
        switch (sleep_status) {
            case 1:
                setSleepQuailty("差");
                break;
            case 2:
                setSleepQuailty("较差");
                break;
            case 3:
                setSleepQuailty("一般");
                break;
            case 4:
                setSleepQuailty("良好");
                break;
            case 5:
                setSleepQuailty("很好");
                break;
            default:
                setSleepQuailty("--");
                break;
        }
    }

    public int getIs_sleep() {
        return is_sleep;
    }

    /**
     * 1 gives "未睡眠", 2 gives "睡眠中", anything else gives "--"; the notification again comes only
     * from setSleepState.
     */
    public void setIs_sleep(int isSleep) {
        is_sleep = isSleep;
        setSleepState(isSleep == 1 ? "未睡眠" : (isSleep == 2 ? "睡眠中" : "--"));
    }

    public String getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(String totalStep) {
        this.totalStep = totalStep;
        notifyChange();
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
        notifyChange();
    }

    public String getHeartRateAvg() {
        return heartRateAvg;
    }

    public void setHeartRateAvg(String heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
        notifyChange();
    }

    public String getSleepState() {
        return sleepState;
    }

    public void setSleepState(String sleepState) {
        this.sleepState = sleepState;
        notifyChange();
    }

    public String getSleepQuailty() {
        return sleepQuailty;
    }

    public void setSleepQuailty(String sleepQuailty) {
        this.sleepQuailty = sleepQuailty;
        notifyChange();
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
        notifyChange();
    }

    public String getStepAvg() {
        return stepAvg;
    }

    public void setStepAvg(String stepAvg) {
        this.stepAvg = stepAvg;
        notifyChange();
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
        notifyChange();
    }

    public int getBingState() {
        return bingState;
    }

    /**
     * No comparison with the old value, so setting the same state still notifies and calls the
     * callback. Observers are notified before the callback runs.
     */
    public void setBingState(int bingState) {
        this.bingState = bingState;
        notifyChange();
        callBack.bindStateChange(bingState);
    }

    public String getOxygen_time() {
        return oxygen_time;
    }

    public void setOxygen_time(String oxygen_time) {
        this.oxygen_time = oxygen_time;
        notifyChange();
    }

    public String getOxygen() {
        return oxygen;
    }

    public void setOxygen(String oxygen) {
        this.oxygen = oxygen;
        notifyChange();
    }

    public String getPressure_time() {
        return pressure_time;
    }

    public void setPressure_time(String pressure_time) {
        this.pressure_time = pressure_time;
        notifyChange();
    }

    public String getPressure_low() {
        return pressure_low;
    }

    public void setPressure_low(String pressure_low) {
        this.pressure_low = pressure_low;
        notifyChange();
    }

    public String getPressure_height() {
        return pressure_height;
    }

    public void setPressure_height(String pressure_height) {
        this.pressure_height = pressure_height;
        notifyChange();
    }

    /**
     * Receives each new binding value from setBingState, normally BIND or NOT_BIND.
     */
    public interface CallBack {
        void bindStateChange(int bindState);
    }
}
