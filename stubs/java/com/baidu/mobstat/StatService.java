package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for Baidu Mobile Stat's StatService (the served jar fails bytecode verification on the
 * JVM): a statistics service that can't be had here, so it only counts the events it is given.
 */
public class StatService {
    private static final java.util.Map<String, Integer> events = new java.util.concurrent.ConcurrentHashMap<>();

    public static void start(Context context) {
    }

    public static void enableDeviceMac(Context context, boolean enable) {
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        events.merge(eventId, count, Integer::sum);
    }
}
