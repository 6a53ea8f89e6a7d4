/*
 * Notification attachment that reads its title and type strings from the JSON payload only when
 * its type code is Tip; packing returns null.
 */
package session.extension;

import com.alibaba.fastjson.JSONObject;

public class NoShowAttachment extends CustomAttachment {


    public String dataTitle;

    public String dataType;

    NoShowAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Any other type code, such as NO_SHOW, leaves both fields null.
        if (type == CustomAttachmentType.Tip) {
            dataTitle = data.getString("title");
            dataType = data.getString("type");
        }
    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
