// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): MsgAttachmentParser, own code written from the app's calls.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * Stand-in for the NetEase NIM SDK's MsgAttachmentParser (SDK not served): the app's parser that
 * turns a custom message's JSON text back into its attachment (registered with
 * MsgService.registerCustomAttachmentParser).
 */
public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
