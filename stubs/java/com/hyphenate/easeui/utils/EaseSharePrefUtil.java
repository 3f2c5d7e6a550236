/*
 * Each call reopens the private "ease_config" preferences, and writes go through the asynchronous
 * apply.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the EaseUI module's own preferences ("ease_config"): only the members the app calls. */
public class EaseSharePrefUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("ease_config", Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
