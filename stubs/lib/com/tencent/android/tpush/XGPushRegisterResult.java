// Stand-in for the Tencent XG push SDK (not served; the push server can't be had): XGPushRegisterResult, own code written from the app's calls.
package com.tencent.android.tpush;

/**
 * Stand-in for XG push's XGPushRegisterResult (XG SDK not served): handed to the app's receiver
 * after a registration. The app reads nothing from it (the token reaches the app through the
 * registration callback), so it carries nothing.
 */
public class XGPushRegisterResult {

    XGPushRegisterResult() {
    }
}
