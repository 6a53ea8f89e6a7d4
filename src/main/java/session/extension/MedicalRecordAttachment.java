/*
 * Chat attachment created with the SickRecord type code; parsing reads no fields and packing
 * returns null.
 */
package session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 病例  病历档案
 */
public class MedicalRecordAttachment extends CustomAttachment {

    //  病例  病历档案
    MedicalRecordAttachment() {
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
