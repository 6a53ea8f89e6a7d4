/*
 * Reads a card-style attachment payload into public fields. For TeamCard the whole JSON is also
 * mapped onto an MDTEntity with Gson, and for MDT_REPORT or MDT_PLAN onto an MDTReportEntity.
 * Every type then copies the same set of string keys. Packing returns null.
 */
package session.extension;

import app.model.data.MDTEntity;
import app.model.data.MDTReportEntity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

public class VisitingCardsAttatchment extends CustomAttachment {

    public String itemId;
    public String doc_uid;
    public String cus_uid;
    public String nickname;
    public String head_url;
    public String img_url;
    public String remark;
    public String dataTitle;
    public MDTEntity mdtEntity;
    public MDTReportEntity reportEntity;
    public String offName;
    public String proName;
    public String taskType;

    VisitingCardsAttatchment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        if (type == CustomAttachmentType.TeamCard) {
            // The fastjson object is turned back into text so Gson can map it onto the entity
            // class.
            mdtEntity = new Gson().fromJson(data.toJSONString(), MDTEntity.class);
        }
        if (type == CustomAttachmentType.MDT_REPORT||type==CustomAttachmentType.MDT_PLAN) {
            reportEntity = new Gson().fromJson(data.toJSONString(), MDTReportEntity.class);
        }
        // Missing keys leave the matching field null, since getString returns null for an absent
        // key.
        itemId = data.getString("id");
        doc_uid = data.getString("doc_uid");
        cus_uid = data.getString("cus_uid");
        nickname = data.getString("nickname");
        head_url = data.getString("head_url");
        img_url = data.getString("img_url");
        remark = data.getString("remark");
        dataTitle = data.getString("title");
        taskType = data.getString("task_type");

        // Both the off and pro objects must be present: getJSONObject returns null for a missing
        // key, and the chained getString would then throw.
        offName = data.getJSONObject("off").getString("name");
        proName = data.getJSONObject("pro").getString("name");

    }


    @Override
    protected JSONObject packData() {
        return null;
    }
}
