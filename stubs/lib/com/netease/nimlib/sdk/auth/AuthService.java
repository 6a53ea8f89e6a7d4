// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): AuthService, own code written from the app's calls.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Stand-in for the NetEase NIM SDK's AuthService (SDK not served; the IM server can't be had).
 * A login succeeds for any non-empty account and token and remembers the account; logout forgets
 * it. kickOut() plays the server telling this client that the account logged in on another device.
 * Every change of state goes to the online-status observers (AuthServiceObserver).
 * Results arrive on the main thread.
 */
public class AuthService {

    /** Code passed to onFailed when the account or the token is empty. */
    public static final int CODE_EMPTY_LOGIN_INFO = 400;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;

    private AuthService() {
    }

    public void login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        final boolean valid = info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
        if (valid) {
            account = info.getAccount();
            setStatus(StatusCode.LOGINED);
        }
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (valid) {
                        callback.onSuccess(info);
                    } else {
                        callback.onFailed(CODE_EMPTY_LOGIN_INFO);
                    }
                }
            });
        }
    }

    public void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    /**
     * Ends the current login as the server does when the account logs in elsewhere: the observers
     * get StatusCode.KICKOUT. Does nothing when no one is logged in.
     */
    public void kickOut() {
        if (status != StatusCode.LOGINED) {
            return;
        }
        account = null;
        setStatus(StatusCode.KICKOUT);
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }

    private void setStatus(StatusCode next) {
        if (next == status) {
            return;
        }
        status = next;
        NIMClient.getService(AuthServiceObserver.class).notifyStatus(next);
    }
}
