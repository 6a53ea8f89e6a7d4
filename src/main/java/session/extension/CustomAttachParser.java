/*
 * Reads a custom message's attachment text, picks the attachment class from its integer "type",
 * and fills that object from its "data" object; packData builds the same two-key text back and is
 * what CustomAttachment.toJson sends. Several type codes share one class, which keeps the code
 * given to its constructor so a view holder can tell them apart. Text that cannot be read, or a
 * type with no case, yields null.
 */
package session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns a custom message's attachment text {"type": type, "data": {...}} into the attachment of
 * that type, and packs one back. Registered with the IM by SessionHelper.init.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Key names shared by parse and packData, so reading and writing use the same wire names.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger gives an Integer; when "type" is absent the unboxing into int throws, and
            // the catch below turns that into a null result.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.SnapChat:
                    // Returns at once because this class takes the data in its constructor, so the
                    // fromJson step below is skipped for it.
                    return new SnapChatAttachment(data);
                case CustomAttachmentType.Tip:
                case CustomAttachmentType.NO_SHOW:
                    attachment = new NoShowAttachment(type);
                    break;
                case CustomAttachmentType.DoctorCard:
                case CustomAttachmentType.TeamCard:
                case CustomAttachmentType.MDT_REPORT:
                case CustomAttachmentType.MDT_PLAN:
                    attachment = new VisitingCardsAttatchment(type);
                    break;
                case CustomAttachmentType.SickRecord:
                    attachment = new SickRecordAttachment();
                    break;
                case CustomAttachmentType.HosiptalRecord:
                    attachment = new MedicalRecordAttachment();
                    break;
                case CustomAttachmentType.QUESTIONNAIRE:
                case CustomAttachmentType.QUESTIONNAIRE2:
                    attachment = new QuestionnaireAttachment(type);
                    break;
                case CustomAttachmentType.ThreeHighMannger:
                case CustomAttachmentType.OtherChronic:
                case CustomAttachmentType.AskDoctor:
                case CustomAttachmentType.Further:
                case CustomAttachmentType.PersonalInfo:
                case CustomAttachmentType.HYBG:
                case CustomAttachmentType.YXBG:
                case CustomAttachmentType.Advise:
                case CustomAttachmentType.Prescription:
                case CustomAttachmentType.MedicalAdvise:
                case CustomAttachmentType.TJBG_ZZTX:
                case CustomAttachmentType.TJBG:
                case CustomAttachmentType.Appointment:
                case CustomAttachmentType.Transfer:
                case CustomAttachmentType.DrAdvise:
                case CustomAttachmentType.DrPrescrption:
                case CustomAttachmentType.DrMedicalAdvise:
                case CustomAttachmentType.DrAppoitment:
                case CustomAttachmentType.DrTransfer:
                case CustomAttachmentType.DrDrugTask:
                case CustomAttachmentType.Check:
                case CustomAttachmentType.BloodSugar:
                case CustomAttachmentType.BloodPressure:
                    attachment = new NormalAttachment(type);
                    break;
                // An unlisted code leaves attachment null, so null is returned.
                default:
                    break;
            }
            if (attachment != null) {
                // fromJson skips parsing when "data" was absent, leaving the new attachment's
                // fields unset.
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            // Text that is not a custom attachment gives no attachment.
        }
        return attachment;
    }

    /**
     * Builds the wire text from a code and its fields; with null data only the "type" key is
     * written, and parse then leaves that attachment unfilled.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
