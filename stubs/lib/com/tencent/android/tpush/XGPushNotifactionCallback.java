// Stand-in for the Tencent XG push SDK (not served; the push server can't be had): XGPushNotifactionCallback, own code written from the app's calls.
package com.tencent.android.tpush;

/**
 * Stand-in for XG push's XGPushNotifactionCallback (XG SDK not served): set with
 * XGPushManager.setNotifactionCallback, it gets each arriving notification and either shows it
 * itself or lets the default one be shown (XGNotifaction.doNotify).
 */
public interface XGPushNotifactionCallback {
    void handleNotify(XGNotifaction notification);
}
