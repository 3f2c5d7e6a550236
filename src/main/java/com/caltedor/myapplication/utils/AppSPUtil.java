/*
 * Reads and writes values in the private "app_config" preferences file. Every method opens the
 * file by name through the given context, so no state is kept in this class.
 */
package com.caltedor.myapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings (first use, ...) kept apart from the user's data, so a logout keeps them.
 */
public class AppSPUtil {
    /**
     * Other preference files use other names, so clearing them leaves these values in place.
     */
    private static final String SP_NAME = "app_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but a read right after it in the same process
        // already sees the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * defValue is returned when the key has never been saved.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }
}
