/*
 * Shows one VisitingCardsAttatchment in the im_sickrecord layout. inflateContentView styles the
 * three text views by message direction, bindContentView fills them according to the type code,
 * and onItemClick opens the matching screen. The click uses the attachment that bindContentView
 * last stored.
 */
package session.viewholder;

import android.graphics.Color;
import android.widget.TextView;

import app.ui.activity.DoctorDetailActivity;
import app.ui.activity.MDTDetailActivity;
import app.ui.activity.MDTReportActivity;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.welvenor.docteam.R;

import session.extension.CustomAttachmentType;
import session.extension.VisitingCardsAttatchment;

import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.JumpUtil;

/**
 * A card in the chat: a doctor or an MDT team the health adviser recommends, or the team's plan or
 * summary. A tap opens the doctor's page (where the adviser is rated and the doctor consulted), the
 * team's page, or the plan / summary.
 */
public class MsgViewHolderVisitingCard extends MsgViewHolderBase {

    protected TextView name;

    protected TextView content;

    protected TextView time;

    private VisitingCardsAttatchment attachment;

    public MsgViewHolderVisitingCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_sickrecord;
    }

    @Override
    protected void inflateContentView() {
        name = (TextView) findViewById(R.id.tv_name);
        content = (TextView) findViewById(R.id.web_content);
        time = (TextView) findViewById(R.id.tv_time);
        // Received messages take the left drawables and the first colour, and sent ones take the
        // right drawables and the second; the three views together form the card's bubble.
        name.setBackgroundResource(isReceivedMessage() ? R.drawable.im_mess_left1 : R.drawable.im_mess_right1);
        content.setBackgroundColor(Color.parseColor(isReceivedMessage() ? "#f3e2ce" : "#d5f3f6"));
        time.setBackgroundResource(isReceivedMessage() ? R.drawable.im_mess_left3 : R.drawable.im_mess_right3);
    }

    @Override
    protected void bindContentView() {
        // Kept in a field because onItemClick reads the type and ids from it.
        attachment = (VisitingCardsAttatchment) message.getAttachment();
        name.setText(attachment.dataTitle);
        if (attachment.getType() == CustomAttachmentType.DoctorCard) {
            content.setText(attachment.nickname + "  " + attachment.proName);
            time.setText(attachment.offName);
        } else if (attachment.getType() == CustomAttachmentType.TeamCard) {
            content.setText(attachment.remark);
            // Example: a team whose mdtEntity list holds 3 doctors shows "3位医生".
            time.setText(attachment.mdtEntity.getList().size() + "位医生");
        } else {
            // Reached by MDT_REPORT and MDT_PLAN, the other two codes the parser maps to this
            // class.
            content.setText(attachment.remark);
            time.setText(attachment.nickname);
        }
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        switch (attachment.getType()) {
            case CustomAttachmentType.DoctorCard:
                // The inner BundleUtil call's result is passed to the outer one, so doc_uid under
                // "data" and cus_uid under "id" go to the doctor screen together.
                JumpUtil.overlay(context, DoctorDetailActivity.class,
                        BundleUtil.putStringValue("data", attachment.doc_uid, BundleUtil.putStringValue("id", attachment.cus_uid)));
                break;
            case CustomAttachmentType.TeamCard:
                JumpUtil.overlay(context, MDTDetailActivity.class, BundleUtil.putSerializableValue("data", attachment.mdtEntity));
                break;
            case CustomAttachmentType.MDT_REPORT:
            case CustomAttachmentType.MDT_PLAN:
                // The type code goes along as "code", which lets MDTReportActivity tell a plan
                // from a report.
                JumpUtil.overlay(context, MDTReportActivity.class,
                        BundleUtil.putParcelableValue("data", attachment.reportEntity, BundleUtil.putIntValue("code", attachment.getType())));
                break;
        }
    }

    @Override
    protected int leftBackground() {
        // No resource id; the card's look comes from the backgrounds set on its views in
        // inflateContentView.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
