/*
 * Observable summary of a total count, a start and end date, and, for six levels named serious
 * down to low, a count, a time and a rate. All values are strings. Each setter writes one field
 * and calls notifyChange, which is inherited from BaseData, and each getter only reads. Nothing is
 * parsed, computed or cross-checked here, so readers get exactly the text the caller supplied.
 */
package app.model.model;

import obnovel.model.BaseData;

public class IntelligenceModel extends BaseData {
    private String count;//总数
    private String startDate;
    /**
     * Its getter and setter keep this spelling, getEndndDate and setEndndDate, so any binding must
     * use it as it stands.
     */
    private String endndDate;

    /**
     * One count per level; nothing here checks that these add up to count.
     */
    private String serious;
    private String lessSerious;
    /**
     * This count is spelled litleSerious, while its time and rate fields use littleSerious, so
     * searches and bindings must use each spelling as it stands.
     */
    private String litleSerious;
    private String normalHigh;
    private String normal;
    private String low;

    /**
     * Each level has a Time and Rate pair, declared from low up to serious, the reverse of the
     * count fields above. The rates are plain strings, so nothing ensures they sum to a whole.
     */
    private String lowTime;
    private String lowRate;
    private String normalTime;
    private String normalRate;
    private String normalHighTime;
    private String normalHighRate;
    private String littleSeriousTime;
    private String littleSeriousRate;
    private String lessSeriousTime;
    private String lessSeriousRate;
    private String seriousTime;
    private String seriousRate;

    /**
     * Each of the twenty-one setters stores its argument unchanged, null included, and then
     * notifies. Filling every field therefore fires twenty-one separate notifications.
     */
    public void setCount(String count) {
        this.count = count;
        notifyChange();
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyChange();
    }

    public void setEndndDate(String endndDate) {
        this.endndDate = endndDate;
        notifyChange();
    }

    public void setSerious(String serious) {
        this.serious = serious;
        notifyChange();
    }

    public void setLessSerious(String lessSerious) {
        this.lessSerious = lessSerious;
        notifyChange();
    }

    public void setLitleSerious(String litleSerious) {
        this.litleSerious = litleSerious;
        notifyChange();
    }

    public void setNormalHigh(String normalHigh) {
        this.normalHigh = normalHigh;
        notifyChange();
    }

    public void setNormal(String normal) {
        this.normal = normal;
        notifyChange();
    }

    public void setLow(String low) {
        this.low = low;
        notifyChange();
    }

    public void setLowTime(String lowTime) {
        this.lowTime = lowTime;
        notifyChange();
    }

    public void setLowRate(String lowRate) {
        this.lowRate = lowRate;
        notifyChange();
    }

    public void setNormalTime(String normalTime) {
        this.normalTime = normalTime;
        notifyChange();
    }

    public void setNormalRate(String normalRate) {
        this.normalRate = normalRate;
        notifyChange();
    }

    public void setNormalHighTime(String normalHighTime) {
        this.normalHighTime = normalHighTime;
        notifyChange();
    }

    public void setNormalHighRate(String normalHighRate) {
        this.normalHighRate = normalHighRate;
        notifyChange();
    }

    public void setLittleSeriousTime(String littleSeriousTime) {
        this.littleSeriousTime = littleSeriousTime;
        notifyChange();
    }

    public void setLittleSeriousRate(String littleSeriousRate) {
        this.littleSeriousRate = littleSeriousRate;
        notifyChange();
    }

    public void setLessSeriousTime(String lessSeriousTime) {
        this.lessSeriousTime = lessSeriousTime;
        notifyChange();
    }

    public void setLessSeriousRate(String lessSeriousRate) {
        this.lessSeriousRate = lessSeriousRate;
        notifyChange();
    }

    public void setSeriousTime(String seriousTime) {
        this.seriousTime = seriousTime;
        notifyChange();
    }

    public void setSeriousRate(String seriousRate) {
        this.seriousRate = seriousRate;
        notifyChange();
    }

    /**
     * Getters return the stored text as is, and any field never set reads as null.
     */
    public String getCount() {
        return count;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndndDate() {
        return endndDate;
    }

    public String getSerious() {
        return serious;
    }

    public String getLessSerious() {
        return lessSerious;
    }

    public String getLitleSerious() {
        return litleSerious;
    }

    public String getNormalHigh() {
        return normalHigh;
    }

    public String getNormal() {
        return normal;
    }

    public String getLow() {
        return low;
    }

    public String getLowTime() {
        return lowTime;
    }

    public String getLowRate() {
        return lowRate;
    }

    public String getNormalTime() {
        return normalTime;
    }

    public String getNormalRate() {
        return normalRate;
    }

    public String getNormalHighTime() {
        return normalHighTime;
    }

    public String getNormalHighRate() {
        return normalHighRate;
    }

    public String getLittleSeriousTime() {
        return littleSeriousTime;
    }

    public String getLittleSeriousRate() {
        return littleSeriousRate;
    }

    public String getLessSeriousTime() {
        return lessSeriousTime;
    }

    public String getLessSeriousRate() {
        return lessSeriousRate;
    }

    public String getSeriousTime() {
        return seriousTime;
    }

    public String getSeriousRate() {
        return seriousRate;
    }
}
