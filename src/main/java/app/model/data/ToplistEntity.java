package app.model.data;

import obnovel.model.BaseData;

/**
 * A doctor of the ranking (datalist-api/index): level is the grade as text ("1".."10"), total_num
 * the score; poi is the rank the list shows.
 */
public class ToplistEntity extends BaseData {

    private String doc_uid;
    private String nickname;
    private String head_url;
    private String name;
    private String level;
    private String total_num;
    private String poi;

    public String getDoc_uid() {
        return doc_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
        notifyChange();
    }

    /**
     * The grade as a number, for the crowns and medals; 0 when level is missing or not a number.
     */
    public int getMyLevel() {
        try {
            return level == null ? 0 : Integer.parseInt(level.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
