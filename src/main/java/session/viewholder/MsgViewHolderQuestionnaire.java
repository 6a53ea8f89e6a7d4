/*
 * Shows a questionnaire card and opens it as a web page through an ACTION_VIEW intent.
 * bindContentView stores the QuestionnaireAttachment and fills the title and hint texts.
 * onItemClick starts from the app base URL and adds a page path chosen by ques_type. It then
 * appends query parameters from the cached access token, task id and login uid, and starts the
 * intent.
 */
package session.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.welvenor.docteam.R;

import session.extension.QuestionnaireAttachment;

import obnovel.model.AccessTokenCache;
import obnovel.model.AppConfig;
import obnovel.model.IMCache;
import obnovel.model.UserCache;
import obnovel.utils.normal.Strings;

public class MsgViewHolderQuestionnaire extends MsgViewHolderBase {

    private TextView tvQuestionnaireTitle;
    private TextView tvQuestionnaireHint;
    /**
     * Assigned in bindContentView and read by onItemClick, so a click needs a prior bind.
     */
    private QuestionnaireAttachment attachment;

    public MsgViewHolderQuestionnaire(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.msg_questionnaire_item;
    }

    @Override
    protected void inflateContentView() {
        tvQuestionnaireTitle = (TextView) findViewById(R.id.tv_questionnaire_title);
        tvQuestionnaireHint = (TextView) findViewById(R.id.tv_questionnaire_hint);
    }

    @Override
    protected int rightBackground() {
        return R.drawable.shape_radius20_colorffffff;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        StringBuilder url = new StringBuilder(AppConfig.getBaseUrl());
        // ques_type 1 gives #/count, 2 gives #/count2, and 3 or more gives #/countTpl. Values
        // below 1 also take the count branch with the number appended, so 0 gives #/count0.
        if (attachment.getQues_type() < 3) {
            if (attachment.getQues_type() == 1) {
                url.append("question/index.html#/count");
            } else {
                url.append("question/index.html#/count").append(attachment.getQues_type());
            }
        } else {
            url.append("question/index.html#/countTpl");
        }
        // token_type and isMe are fixed at "1". A missing login info gives an empty uid instead of
        // throwing.
        url.append("?token=").append(AccessTokenCache.get().getToken())
                .append("&token_type=").append("1")
                .append("&task_id=").append(IMCache.getCache().getTaskId())
                .append("&uid=").append(UserCache.getLoginInfo() != null ? UserCache.getLoginInfo().getUid() : "")
                .append("&isMe=").append("1");
        // The id parameter is added only when the attachment has a non-empty id.
        if (!Strings.isEmpty(attachment.getId())){
            url.append("&id=").append(attachment.getId());
        }
        // Values above 2 also pass the number as type; for example, ques_type 4 yields #/countTpl
        // with &type=4.
        if (attachment.getQues_type() > 2){
            url.append("&type=").append(attachment.getQues_type());
        }
        Uri uri = Uri.parse(url.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    @Override
    protected void bindContentView() {
        attachment = (QuestionnaireAttachment) message.getAttachment();
        tvQuestionnaireTitle.setText(attachment.getTitle());
        tvQuestionnaireHint.setText(attachment.getView());
    }
}
