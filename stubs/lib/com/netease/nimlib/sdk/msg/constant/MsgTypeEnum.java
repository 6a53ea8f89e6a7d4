// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): MsgTypeEnum, own code written from the app's calls.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase NIM SDK's message types (SDK not served): the kinds the stand-in
 * carries - plain text, a tip line, and a custom attachment.
 */
public enum MsgTypeEnum {
    text,
    tip,
    custom
}
