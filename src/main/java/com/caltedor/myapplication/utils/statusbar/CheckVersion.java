/*
 * Detects two vendor ROMs: MIUI by reading a system property through reflection, Flyme by looking
 * for its name in the build display string.
 */
package com.caltedor.myapplication.utils.statusbar;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * ROMs whose status bar can show dark icons before Android 6 (MIUI, Flyme).
 */
public class CheckVersion {

    public static boolean isMIUI() {
        // An empty value means the property is absent or the lookup failed; both cases count as
        // not MIUI.
        return !getSystemProperty("ro.miui.ui.version.name").isEmpty();
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is reached by reflection; any failure, such as the class or method
            // being absent, yields "".
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
