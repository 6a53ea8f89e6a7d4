/*
 * Carries a questionnaire's kind, id, title and subtitle line through parseData and packData; two
 * type codes share this class.
 */
package session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * A questionnaire sent into a chat: its kind (ques_type), id, title and a line shown under the
 * title (view).
 */
public class QuestionnaireAttachment extends CustomAttachment {

    private int ques_type;
    private String id;
    private String title;
    private String view;

    QuestionnaireAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getIntValue gives 0 when "ques_type" is absent, so a missing kind reads as 0 rather than
        // failing.
        ques_type = data.getIntValue("ques_type");
        id = data.getString("id");
        title = data.getString("title");
        view = data.getString("view");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // All four keys are put on every call, whether or not they were read.
        data.put("ques_type", ques_type);
        data.put("id", id);
        data.put("title", title);
        data.put("view", view);
        return data;
    }

    public int getQues_type() {
        return ques_type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getView() {
        return view;
    }
}
