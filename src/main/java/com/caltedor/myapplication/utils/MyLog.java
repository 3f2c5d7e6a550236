package com.caltedor.myapplication.utils;

import android.util.Log;

/**
 * 日志工具: one switch for all of the app's debug output.
 */
public class MyLog {
    public static boolean isDebug = true;
    private static final String TAG = "caltedor";

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
