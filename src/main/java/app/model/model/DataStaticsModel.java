/*
 * Observable holder of four display strings: heart rate, step, exception and remark. Each setter
 * stores its value and then calls notifyChange, which is inherited from BaseData. remark is the
 * only value the class changes on the way in.
 */
package app.model.model;

import android.text.TextUtils;

import obnovel.model.BaseData;

public class DataStaticsModel extends BaseData {
    private String heartRate;
    private String step;
    private String exception;
    private String remark;

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
        notifyChange();
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
        notifyChange();
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
        notifyChange();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // A null or empty remark is stored as "无", so once the setter has run getRemark never
        // returns empty; before any call the field is still null.
        this.remark = TextUtils.isEmpty(remark) ? "无" : remark;
        notifyChange();
    }
}
