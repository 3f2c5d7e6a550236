/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize adds the
 * byte totals that getFolderSize finds in both trees and formats the sum with getFormatSize.
 * clearAllCache removes both trees with deleteDir. A null folder, which getExternalCacheDir can
 * return, counts as zero bytes and as already deleted.
 */
package com.caltedor.myapplication.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除: the app's internal and external cache folders.
 */
public class DataCleanUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Empties each directory before deleting it, since a folder with entries cannot be removed,
     * and stops at the first entry that fails. The folder passed in is deleted as well.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Under 1024 bytes gives "0K". Otherwise it divides by 1024 until the value is below 1024
        // or the unit is TB, e.g. 1,536,000 bytes is 1500 KB, which becomes 1.46MB after HALF_UP
        // rounding to two places.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
