// Stand-in for the NetEase NIM UIKit (not served): LogUtil, own code written from the app's calls.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * Stand-in for the NetEase NIM UIKit's LogUtil (UIKit not served): writes to the Android log.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
