/*
 * Reads the package's own PackageInfo with no extra flags and takes the version name or code from
 * it.
 */
package obnovel.utils.normal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version; "" and 0 when it cannot be read.
 */
public class VersionUtil {

    public static String getVerName(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVerCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Shared by both getters; flag 0 asks only for the basic package info, which already holds
     * versionName and versionCode.
     */
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
