/*
 * Walks the internal and external cache directories recursively. getCacheSize adds up file lengths
 * and formats the total. clearCache deletes everything inside both directories but keeps the
 * directories themselves, and uses the application context rather than the caller's.
 */
package obnovel.utils.storage;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

import app.SMApplication;

/**
 * Size and clearing of the app's cache folders (internal and external cache dirs, which also hold
 * the image cache).
 */
public class CacheMannger {

    public static String getCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable; folderSize counts
        // that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearCache() {
        Context context = SMApplication.getAppContext();
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles gives null when a folder cannot be read, and such a folder counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    private static void deleteContent(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A directory is emptied before its delete, because File.delete does not remove a
            // non-empty directory; failed deletes are ignored.
            if (child.isDirectory()) deleteContent(child);
            child.delete();
        }
    }

    /**
     * 0 bytes shows as "0K"; otherwise the largest unit that keeps the number at least 1.
     */
    private static String formatSize(long size) {
        if (size <= 0) return "0K";
        DecimalFormat format = new DecimalFormat("0.00");
        double kb = size / 1024.0;
        // Example: 1,572,864 bytes is 1536 K, which is not under 1024, so it shows as "1.50M"; 512
        // bytes shows as "0.50K".
        if (kb < 1024) return format.format(kb) + "K";
        double mb = kb / 1024.0;
        if (mb < 1024) return format.format(mb) + "M";
        return format.format(mb / 1024.0) + "G";
    }
}
