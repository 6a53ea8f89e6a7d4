/*
 * A name, content and time card whose type code is always CustomAttachmentType.Test, set by the
 * no-argument constructor; the three fields go to and from "data" under their own names.
 */
package session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * A plain card with a name, a content line and a time.
 */
public class TestAttachment extends CustomAttachment {

    private String name;
    private String content;
    private String time;

    TestAttachment() {
        super(CustomAttachmentType.Test);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A key missing from data leaves its field null.
        name = data.getString("name");
        content = data.getString("content");
        time = data.getString("time");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("name", name);
        data.put("content", content);
        data.put("time", time);
        return data;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
