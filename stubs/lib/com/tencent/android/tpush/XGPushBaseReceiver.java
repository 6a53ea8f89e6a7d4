// Stand-in for the Tencent XG push SDK (not served; the push server can't be had): XGPushBaseReceiver, own code written from the app's calls.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for XG push's XGPushBaseReceiver (XG SDK not served): the app's push receiver (declared
 * in the manifest) gets XGPushManager's broadcasts here and each goes to its callback: a
 * registration or unregistration result, a notification shown, a notification tapped.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    static final String ACTION_REGISTER = "com.tencent.android.tpush.REGISTER_RESULT";
    static final String ACTION_UNREGISTER = "com.tencent.android.tpush.UNREGISTER_RESULT";
    static final String ACTION_SHOWED = "com.tencent.android.tpush.NOTIFICATION_SHOWED";
    static final String ACTION_CLICKED = "com.tencent.android.tpush.NOTIFICATION_CLICKED";

    static final String EXTRA_ERROR_CODE = "error_code";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        if (ACTION_REGISTER.equals(action)) {
            onRegisterResult(context, errorCode, new XGPushRegisterResult());
        } else if (ACTION_UNREGISTER.equals(action)) {
            onUnregisterResult(context, errorCode);
        } else if (ACTION_SHOWED.equals(action)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(title, content, customContent));
        } else if (ACTION_CLICKED.equals(action)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(title, content, customContent));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
