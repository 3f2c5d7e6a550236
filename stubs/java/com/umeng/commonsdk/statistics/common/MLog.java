package com.umeng.commonsdk.statistics.common;

import android.util.Log;

/**
 * Stand-in for Umeng common's MLog (the served AAR's class fails bytecode verification on the
 * JVM): writes to the Android log.
 */
public class MLog {
    public static void e(String msg, Object... more) {
        StringBuilder sb = new StringBuilder(msg);
        for (Object o : more) sb.append(' ').append(o);
        Log.e("MLog", sb.toString());
    }
}
