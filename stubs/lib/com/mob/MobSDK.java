// Stand-in for MobSDK / ShareSDK (not served; the share platforms can't be had): MobSDK, own code written from the app's calls.
package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (Mob's SDK core, not served): keeps the app key and secret that ShareSDK
 * would use. init(Context) alone would read them from the manifest; the stand-in then keeps the
 * ones given before, if any.
 */
public class MobSDK {

    private static String appKey;
    private static String appSecret;

    private MobSDK() {
    }

    public static void init(Context context) {
    }

    public static void init(Context context, String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    /** True once init received an app key and secret. */
    public static boolean hasAppKey() {
        return appKey != null && !appKey.isEmpty() && appSecret != null && !appSecret.isEmpty();
    }
}
