// Stand-in for the Tencent XG push SDK (not served; the push server can't be had): XGPushManager, own code written from the app's calls.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XG push's XGPushManager (XG SDK not served; the push server can't be had).
 * registerPush binds an account to this device and answers with a token computed here (SHA-1 of
 * package and account); unregisterPush drops it. The push server's part is played by code:
 * deliverNotification hands a notification to the notification callback (or shows it) and tells
 * the app's receivers it was shown; clickNotification tells them the user tapped it. Receivers are
 * the manifest's receivers that extend XGPushBaseReceiver, reached by explicit broadcasts.
 * Callbacks run on the main thread.
 */
public class XGPushManager {

    private static final String TAG = "XGPush";

    /** errCode of onFail when the account to register is empty. */
    public static final int ERROR_EMPTY_ACCOUNT = -1;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static XGPushNotifactionCallback notifactionCallback;
    private static String registeredAccount;
    private static int notificationId;

    private XGPushManager() {
    }

    public static void registerPush(final Context context, final String account, final XGIOperateCallback callback) {
        if (TextUtils.isEmpty(account)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(null, ERROR_EMPTY_ACCOUNT, "account is empty");
                }
            });
            return;
        }
        registeredAccount = account;
        final String token = token(context.getPackageName() + "/" + account);
        log("registered " + account + " token " + token);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
        broadcast(context, new Intent(XGPushBaseReceiver.ACTION_REGISTER));
    }

    public static void unregisterPush(Context context) {
        log("unregistered " + registeredAccount);
        registeredAccount = null;
        broadcast(context, new Intent(XGPushBaseReceiver.ACTION_UNREGISTER));
    }

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /**
     * A notification arrives from the push server: the notification callback gets it (without one
     * it is shown as is), then the app's receivers hear it was shown. Nothing arrives while no
     * account is registered; returns whether it was delivered.
     */
    public static boolean deliverNotification(final Context context, final String title, final String content,
                                              final String customContent) {
        if (registeredAccount == null) {
            log("not registered, notification dropped: " + title);
            return false;
        }
        final Context app = context.getApplicationContext();
        handler.post(new Runnable() {
            @Override
            public void run() {
                XGNotifaction notification = new XGNotifaction(app, ++notificationId, title, content);
                if (notifactionCallback != null) {
                    notifactionCallback.handleNotify(notification);
                } else {
                    notification.doNotify();
                }
                broadcast(app, notice(XGPushBaseReceiver.ACTION_SHOWED, title, content, customContent));
            }
        });
        return true;
    }

    /** The user taps a delivered notification: the app's receivers hear of it. */
    public static void clickNotification(Context context, String title, String content, String customContent) {
        broadcast(context.getApplicationContext(), notice(XGPushBaseReceiver.ACTION_CLICKED, title, content, customContent));
    }

    private static Intent notice(String action, String title, String content, String customContent) {
        return new Intent(action)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
    }

    private static void broadcast(Context context, Intent intent) {
        for (String receiver : receivers(context)) {
            context.sendBroadcast(new Intent(intent).setClassName(context.getPackageName(), receiver));
        }
    }

    private static List<String> receivers(Context context) {
        List<String> names = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    Class<?> c = Class.forName(receiver.name, false, context.getClassLoader());
                    if (XGPushBaseReceiver.class.isAssignableFrom(c)) {
                        names.add(receiver.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.w(TAG, "receivers not found", e);
        }
        return names;
    }

    private static String token(String seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String msg) {
        if (XGPushConfig.debug) {
            Log.d(TAG, msg);
        }
    }
}
