// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): MsgService, own code written from the app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NetEase NIM SDK's MsgService (SDK not served; the IM server can't be had).
 * Keeps each session's messages in memory, in the order they were sent or received. Messages
 * from others come in through receiveCustomMessage (what the IM server would deliver); a custom message arrives as its JSON text and is parsed by the parser the app
 * registered. Incoming messages also go to MsgServiceObserve's observers.
 */
public class MsgService {

    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private MsgAttachmentParser parser;

    private MsgService() {
    }

    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** Stores an outgoing message in its session. resend is true when the message was sent before. */
    public synchronized void sendMessage(IMMessage message, boolean resend) {
        List<IMMessage> list = session(message.getSessionId(), message.getSessionType());
        if (resend) {
            list.remove(message);
        }
        list.add(message);
    }

    public synchronized void deleteChattingHistory(IMMessage message) {
        session(message.getSessionId(), message.getSessionType()).remove(message);
    }

    /** The messages of a session, oldest first. */
    public synchronized List<IMMessage> queryMessages(String sessionId, SessionTypeEnum sessionType) {
        return new ArrayList<>(session(sessionId, sessionType));
    }

    /**
     * A custom message written by fromAccount arrives in the session; attach is its JSON text, parsed
     * with the registered parser (the attachment stays null when no parser is registered).
     */
    public IMMessage receiveCustomMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, String attach) {
        MsgAttachmentParser current;
        synchronized (this) {
            current = parser;
        }
        MsgAttachment attachment = current != null ? current.parse(attach) : null;
        return receive(new Message(sessionId, sessionType, fromAccount, MsgTypeEnum.custom, null, attachment));
    }

    private IMMessage receive(IMMessage message) {
        synchronized (this) {
            session(message.getSessionId(), message.getSessionType()).add(message);
        }
        NIMClient.getService(MsgServiceObserve.class).notifyReceived(Collections.singletonList(message));
        return message;
    }

    private List<IMMessage> session(String sessionId, SessionTypeEnum sessionType) {
        String key = sessionType + "/" + sessionId;
        List<IMMessage> list = sessions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key, list);
        }
        return list;
    }
}
