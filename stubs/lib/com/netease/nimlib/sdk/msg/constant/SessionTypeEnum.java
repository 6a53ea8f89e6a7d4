// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): SessionTypeEnum, own code written from the app's calls.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase NIM SDK's session types (SDK not served): a one-to-one chat, whose
 * session id is the other account, or a team chat, whose session id is the team id.
 */
public enum SessionTypeEnum {
    P2P,
    Team
}
