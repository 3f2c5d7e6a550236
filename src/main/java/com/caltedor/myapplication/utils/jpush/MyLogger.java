/*
 * Static error-level logging under a fixed or a given tag; a null message is logged as the text
 * "null".
 */
package com.caltedor.myapplication.utils.jpush;

import android.util.Log;

/**
 * 推送/环信日志.
 */
public class MyLogger {
    private static final String TAG = "JIGUANG";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
