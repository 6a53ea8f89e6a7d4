// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): MsgAttachment, own code written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * Stand-in for the NetEase NIM SDK's MsgAttachment (SDK not served): the body of a custom message,
 * written as the JSON text that travels with the message.
 *
 * @param send true when the text is for sending (local-only parts left out)
 */
public interface MsgAttachment {
    String toJson(boolean send);
}
