// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): MessageBuilder, own code written from the app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NetEase NIM SDK's MessageBuilder (SDK not served): makes outgoing messages of
 * the logged-in account for a session.
 */
public class MessageBuilder {

    private MessageBuilder() {
    }

    /** A tip line; its text is set afterwards with setContent. */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new Message(sessionId, sessionType, self(), MsgTypeEnum.tip, null, null);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new Message(sessionId, sessionType, self(), MsgTypeEnum.text, text, null);
    }

    private static String self() {
        return NIMClient.getService(AuthService.class).getAccount();
    }
}
