/*
 * Attachment created with the SickRecord type code whose parser reads nothing from its payload and
 * whose packer returns null.
 */
package session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 体检报告
 */
public class PysicalExaminationAttachment extends CustomAttachment {

    //  体检报告
    PysicalExaminationAttachment() {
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
