/*
 * Starts the app's shared services once per process and ends a signed-in session. onCreate stores
 * the singleton, gives DemoCache the context, starts the IM SDK with any saved credentials, hooks
 * the IM presenter into MessCallBack and the push notification callback, then starts Bugly and
 * sharing. logout clears local caches first, then signs out of IM and push, closes every open
 * activity and opens a fresh login screen.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.model.data.DemoCache;
import app.model.presenter.IMPresenter;
import app.model.receiver.PushCallBack;
import app.model.receiver.PushUtil;
import app.model.model.MineModel;
import app.share.ShareSdkHelper;
import app.ui.activity.base.LoginActivity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;

import custom.MessCallBack;

import obnovel.base.AccessToken;
import obnovel.model.AccessTokenCache;
import obnovel.model.IMCache;
import obnovel.model.UserCache;
import obnovel.utils.app.AppManager;
import session.SessionHelper;

/**
 * 应用入口：初始化缓存、云信、推送、Bugly 与分享，并提供退出登录
 */
public class SMApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before then.
     */
    private static SMApplication instance;

    public AppManager appManager;

    public static SMApplication getInstance() {
        return instance;
    }

    /**
     * Usable only after onCreate has set instance; an earlier call throws NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appManager = AppManager.getAppManager();
        DemoCache.setContext(this);
        // 已登录时由云信自动登录
        NIMClient.init(this, loginInfo(), null);
        NimUIKit.init(this);
        SessionHelper.init();
        MessCallBack.callBack = IMPresenter.getImPresenter();
        XGPushManager.setNotifactionCallback(new PushCallBack(this));
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        ShareSdkHelper.init(this, "YOUR_SHARE_KEY", "YOUR_SHARE_SECRET", "YOUR_QQ_ID", "YOUR_QQ_KEY");
    }

    /**
     * Returns null unless the cached token has both an accid and a yunxin token, so a half-filled
     * token never starts an IM login.
     */
    private LoginInfo loginInfo() {
        AccessToken token = AccessTokenCache.get();
        if (token == null || token.getAccid() == null || token.getYunxin_token() == null) {
            return null;
        }
        return new LoginInfo(token.getAccid(), token.getYunxin_token());
    }

    /**
     * 退出登录：清除登录信息并回到登录页
     */
    public void logout() {
        AccessTokenCache.clear();
        UserCache.clear();
        IMCache.close();
        // Cleared so the next sign-in does not start from this account's model.
        MineModel.model = null;
        NIMClient.getService(AuthService.class).logout();
        PushUtil.unregister(this);
        appManager.finishAllActivity();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required because this starts from the application context, not an activity;
        // CLEAR_TASK drops any leftover task so Back cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
