/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed by
 * walking each tree recursively and then formatted into 1024-based units with two decimals.
 * Clearing walks the same two roots and deletes their contents bottom-up, leaving the roots
 * themselves in place.
 */
package com.fennotor.utils.other;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部与外部 cache 目录）的大小统计与清理
 */
public class DataCleanManager {

    public static long getTotalCacheSizeByte(Context context) {
        // The external cache directory can be null when shared storage is unavailable, and
        // getFolderSize counts it as 0.
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return size;
    }

    /**
     * 如 "0K"、"12.50KB"、"3.20MB"
     */
    public static String getTotalCacheSize(Context context) {
        return getFormatSize(getTotalCacheSizeByte(context));
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Children go before their parent because File.delete fails on a non-empty directory; dir
     * itself is not deleted.
     */
    private static void deleteDir(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory())
                deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                size += getFolderSize(child);
        return size;
    }

    /**
     * Divides by 1024 per step and stops at the first unit below 1. For example, 1536 bytes gives
     * 1.5 KB and returns "1.50KB"; anything under 1024 bytes is "0K".
     */
    static String getFormatSize(double size) {
        double kilo = size / 1024;
        if (kilo < 1) return "0K";
        double mega = kilo / 1024;
        if (mega < 1) return scale(kilo) + "KB";
        double giga = mega / 1024;
        if (giga < 1) return scale(mega) + "MB";
        double tera = giga / 1024;
        if (tera < 1) return scale(giga) + "GB";
        return scale(tera) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the printed decimal rather than the binary
        // expansion.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
