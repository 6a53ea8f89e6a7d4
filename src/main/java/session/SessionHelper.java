package session;

import android.content.Context;
import android.view.View;

import app.model.presenter.IMPresenter;
import app.ui.activity.HealthyDocumentsActivity;
import app.ui.activity.MDTDocsActivity;
import app.ui.activity.ThreeHighManageActivity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.ArrayList;

import custom.MessCallBack;
import obnovel.utils.app.JumpUtil;
import session.extension.CustomAttachParser;
import session.extension.NoShowAttachment;
import session.extension.NormalAttachment;
import session.extension.QuestionnaireAttachment;
import session.extension.TestAttachment;
import session.extension.VisitingCardsAttatchment;
import session.viewholder.MsgViewHolderNormal;
import session.viewholder.MsgViewHolderNoshow;
import session.viewholder.MsgViewHolderQuestionnaire;
import session.viewholder.MsgViewHolderTest;
import session.viewholder.MsgViewHolderVisitingCard;

/**
 * Wires the app's custom messages into the IM and opens chats. A chat offers, next to its input,
 * the user's records to send (health documents, three-high records); a doctor's chat has a button
 * for the doctor's profile, a team chat one for the team's members.
 */
public class SessionHelper {

    /**
     * Run once at start, after the IM and its UI kit are initialised: the IM learns to read the
     * app's attachments, and the chat screen shows each kind with its view holder.
     */
    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(NormalAttachment.class, MsgViewHolderNormal.class);
        NimUIKit.registerMsgItemViewHolder(NoShowAttachment.class, MsgViewHolderNoshow.class);
        NimUIKit.registerMsgItemViewHolder(QuestionnaireAttachment.class, MsgViewHolderQuestionnaire.class);
        NimUIKit.registerMsgItemViewHolder(TestAttachment.class, MsgViewHolderTest.class);
        NimUIKit.registerMsgItemViewHolder(VisitingCardsAttatchment.class, MsgViewHolderVisitingCard.class);
    }

    /**
     * Opens the one-to-one chat with the IM account (a doctor when MessCallBack.stepTwo is set).
     */
    public static void startP2PSession(Context context, String account) {
        SessionCustomization customization = records();
        if (MessCallBack.stepTwo) {
            customization.buttons = new ArrayList<>();
            customization.buttons.add(new SessionCustomization.OptionsButton("医生资料") {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                    IMPresenter.getImPresenter().checkDoctor(context);
                }
            });
        }
        NimUIKit.startP2PSession(context, account, customization);
    }

    /**
     * Opens the group chat with the IM team id.
     */
    public static void startTeamSession(Context context, String teamId) {
        SessionCustomization customization = records();
        customization.buttons = new ArrayList<>();
        customization.buttons.add(new SessionCustomization.OptionsButton("群成员") {
            @Override
            public void onClick(Context context, View view, String sessionId) {
                JumpUtil.overlay(context, MDTDocsActivity.class);
            }
        });
        NimUIKit.startTeamSession(context, teamId, customization);
    }

    /** The actions that pick a record to send into the chat. */
    private static SessionCustomization records() {
        SessionCustomization customization = new SessionCustomization();
        customization.actions = new ArrayList<>();
        customization.actions.add(new BaseAction("健康档案") {
            @Override
            public void onClick() {
                JumpUtil.overlay(getActivity(), HealthyDocumentsActivity.class);
            }
        });
        customization.actions.add(new BaseAction("三高记录") {
            @Override
            public void onClick() {
                JumpUtil.overlay(getActivity(), ThreeHighManageActivity.class);
            }
        });
        return customization;
    }
}
