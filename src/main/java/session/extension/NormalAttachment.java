/*
 * Holds one record card's fields as strings: parseData reads them from the "data" object, and
 * packData writes back every field that is not null. One class serves many type codes, and the
 * code kept by the base class decides which fields a view holder shows.
 */
package session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * A health-record card sent into a chat: a three-high record, a question to the doctor, a
 * follow-up, a positive home test, a sugar or pressure reading, a report or a prescription. The
 * type tells which of the fields are filled.
 */
public class NormalAttachment extends CustomAttachment {

    /**
     * Wire names in the same order as the values array in packData; the two lists pair by index,
     * so a field added to one must go in the same place in the other.
     */
    private static final String[] KEYS = {"id", "title", "name", "sex", "create_time", "ask_trouble",
            "time_delay", "is_up", "is_dose", "status", "val", "meal_type", "val_h", "val_l", "heart_rate"};

    private String id;
    private String title;
    private String name;
    private String sex;
    private String create_time;
    private String ask_trouble;
    private String time_delay;
    private String is_up;
    private String is_dose;
    private String status;
    private String val;
    private String meal_type;
    private String val_h;
    private String val_l;
    private String heart_rate;

    NormalAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Every field is read with getString, so a number sent as a value arrives as its text, and
        // a key absent from data leaves the field null.
        id = data.getString("id");
        title = data.getString("title");
        name = data.getString("name");
        sex = data.getString("sex");
        create_time = data.getString("create_time");
        ask_trouble = data.getString("ask_trouble");
        time_delay = data.getString("time_delay");
        is_up = data.getString("is_up");
        is_dose = data.getString("is_dose");
        status = data.getString("status");
        val = data.getString("val");
        meal_type = data.getString("meal_type");
        val_h = data.getString("val_h");
        val_l = data.getString("val_l");
        heart_rate = data.getString("heart_rate");
    }

    @Override
    protected JSONObject packData() {
        // Built on each call from the current fields, so a pack always reflects the values last
        // read.
        String[] values = {id, title, name, sex, create_time, ask_trouble, time_delay, is_up, is_dose,
                status, val, meal_type, val_h, val_l, heart_rate};
        JSONObject data = new JSONObject();
        // Only non-null fields are written. Example: a reading received as
        // {"val":"6.1","meal_type":"1"} packs back to just those two keys, not fifteen.
        for (int i = 0; i < KEYS.length; i++) {
            if (values[i] != null) {
                data.put(KEYS[i], values[i]);
            }
        }
        return data;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAsk_trouble() {
        return ask_trouble;
    }

    public String getTime_delay() {
        return time_delay;
    }

    public String getIs_up() {
        return is_up;
    }

    public String getIs_dose() {
        return is_dose;
    }

    public String getStatus() {
        return status;
    }

    public String getVal() {
        return val;
    }

    public String getMeal_type() {
        return meal_type;
    }

    public String getVal_h() {
        return val_h;
    }

    public String getVal_l() {
        return val_l;
    }

    public String getHeart_rate() {
        return heart_rate;
    }
}
