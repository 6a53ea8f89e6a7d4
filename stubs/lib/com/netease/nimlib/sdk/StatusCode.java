// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): StatusCode, own code written from the app's calls.
package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase NIM SDK's online status (SDK not served). The stand-in knows three
 * states: not logged in, logged in, and kicked out (logged in elsewhere).
 */
public enum StatusCode {
    UNLOGIN,
    LOGINED,
    KICKOUT;

    /**
     * True for a state the client may not leave by logging in again on its own: a kicked-out
     * account needs the user to log in anew.
     */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
