// Stand-in for the Tencent XG push SDK (not served; the push server can't be had): XGPushConfig, own code written from the app's calls.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for XG push's XGPushConfig (XG SDK not served): with debug on, the push stand-in logs
 * what it does.
 */
public class XGPushConfig {

    static boolean debug;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
