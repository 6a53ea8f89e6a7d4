/*
 * Attachment created with the SickRecord type code; it parses no fields and packs to null.
 */
package session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 转诊
 */
public class TransferAttachment extends CustomAttachment {

    //  转诊
    TransferAttachment() {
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
