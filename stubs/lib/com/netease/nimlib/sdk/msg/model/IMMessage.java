// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): IMMessage, own code written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NetEase NIM SDK's IMMessage (SDK not served): one message of a session. Made by
 * MessageBuilder or received through MsgService.
 */
public interface IMMessage {
    String getSessionId();

    SessionTypeEnum getSessionType();

    /** The account that wrote the message. */
    String getFromAccount();

    MsgTypeEnum getMsgType();

    String getContent();

    void setContent(String content);

    /** The parsed attachment of a custom message; null for other messages. */
    MsgAttachment getAttachment();
}
