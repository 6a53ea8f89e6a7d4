// Stand-in for the NetEase NIM UIKit (not served): BaseAction, own code written from the app's calls.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NetEase NIM UIKit's BaseAction (UIKit not served): an action of the chat's input
 * bar. The chat screen shows its title and, on a tap, calls onClick with the chat it belongs to
 * (getActivity, getAccount, getSessionType) set.
 */
public abstract class BaseAction {

    private final String title;
    private Activity activity;
    private String account;
    private SessionTypeEnum sessionType;

    protected BaseAction(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The chat's session id: the other account, or the team id. */
    public String getAccount() {
        return account;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** Called by the chat screen before onClick. */
    public void setContainer(Activity activity, String account, SessionTypeEnum sessionType) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
    }

    public abstract void onClick();
}
