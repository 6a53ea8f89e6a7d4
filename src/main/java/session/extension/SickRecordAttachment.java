/*
 * Attachment built with the SickRecord type code; parsing ignores the payload and packing returns
 * null.
 */
package session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 患者档案  既往病史
 */
public class SickRecordAttachment extends CustomAttachment {

    //  患者档案
    SickRecordAttachment() {
        super(CustomAttachmentType.SickRecord);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
