/*
 * Throttles clicks against one timestamp shared by every caller: a click counts only if at least
 * one second has passed since the last one that counted.
 */
package com.caltedor.myapplication.utils;

/**
 * 防止快速点击: a second click within MIN_DELAY_TIME ms is refused.
 */
public class ClickUtil {
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Static and shared, so a click on one button blocks a click on any other for the interval.
     */
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // For example, with the last accepted click at 5000 ms, one at 5600 is refused, and the
        // timestamp does not move, while one at 6000 is accepted.
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }
}
