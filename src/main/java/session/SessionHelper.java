package session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import session.extension.CustomAttachParser;
import session.extension.NoShowAttachment;
import session.extension.NormalAttachment;
import session.extension.QuestionnaireAttachment;
import session.extension.TestAttachment;
import session.viewholder.MsgViewHolderNormal;
import session.viewholder.MsgViewHolderNoshow;
import session.viewholder.MsgViewHolderQuestionnaire;
import session.viewholder.MsgViewHolderTest;

/**
 * Wires the app's custom messages into the IM and opens chats.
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
    }

    /**
     * Opens the one-to-one chat with the IM account.
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /**
     * Opens the group chat with the IM team id.
     */
    public static void startTeamSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }
}
