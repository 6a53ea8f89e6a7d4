// Stand-in for the Tencent XG push SDK (not served; the push server can't be had): XGPushTextMessage, own code written from the app's calls.
package com.tencent.android.tpush;

/**
 * Stand-in for XG push's XGPushTextMessage (XG SDK not served): a pass-through message for the
 * app. The app only logs its arrival, and the stand-in delivers none, so it carries nothing.
 */
public class XGPushTextMessage {

    XGPushTextMessage() {
    }
}
