// Stand-in for MobSDK / ShareSDK (not served; the share platforms can't be had): ShareSDK, own code written from the app's calls.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's ShareSDK class (not served): keeps each platform's settings (app id, key,
 * "Enable", ...) as the app sets them.
 */
public class ShareSDK {

    private static final Map<String, HashMap<String, Object>> platforms = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized void setPlatformDevInfo(String platform, HashMap<String, Object> info) {
        platforms.put(platform, new HashMap<>(info));
    }

    /** True when the platform's settings were given and its "Enable" entry is "true". */
    public static synchronized boolean isPlatformEnabled(String platform) {
        HashMap<String, Object> info = platforms.get(platform);
        return info != null && "true".equals(String.valueOf(info.get("Enable")));
    }
}
