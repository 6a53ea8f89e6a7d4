// Stand-in for the NetEase NIM UIKit (not served): NimUIKit, own code written from the app's calls.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NetEase NIM UIKit's NimUIKit (UIKit not served): logs in through the SDK
 * stand-in, remembers the account whose messages are "mine", keeps the view holder registered for
 * each custom attachment class, and opens the chat screen (MessageActivity) of a session, with
 * the buttons and actions the app adds (SessionCustomization).
 */
public class NimUIKit {

    private static String account;
    private static final Map<Class<?>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    private NimUIKit() {
    }

    /** Call after NIMClient.init: an account the SDK logged in with from stored info becomes the UIKit's. */
    public static void init(Context ctx) {
        String sdkAccount = NIMClient.getService(AuthService.class).getAccount();
        if (sdkAccount != null) {
            account = sdkAccount;
        }
    }

    public static void login(LoginInfo info, final RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                account = result.getAccount();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static String getAccount() {
        return account;
    }

    public static void startP2PSession(Context ctx, String account) {
        startP2PSession(ctx, account, null);
    }

    public static void startTeamSession(Context ctx, String teamId) {
        startTeamSession(ctx, teamId, null);
    }

    /** Opens the chat with the app's buttons and actions (customization may be null). */
    public static void startP2PSession(Context ctx, String account, SessionCustomization customization) {
        MessageActivity.start(ctx, account, SessionTypeEnum.P2P, customization);
    }

    public static void startTeamSession(Context ctx, String teamId, SessionCustomization customization) {
        MessageActivity.start(ctx, teamId, SessionTypeEnum.Team, customization);
    }

    /** Messages whose attachment is of attachClass (or a subclass) are shown by viewHolder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachClass,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attachClass, viewHolder);
    }

    /** The view holder registered for the attachment's class or its nearest superclass, or null. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(MsgAttachment attachment) {
        for (Class<?> c = attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return null;
    }
}
