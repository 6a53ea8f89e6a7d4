// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): LoginInfo, own code written from the app's calls.
package com.netease.nimlib.sdk.auth;

/**
 * Stand-in for the NetEase NIM SDK's LoginInfo (SDK not served): an IM account and its token.
 */
public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
