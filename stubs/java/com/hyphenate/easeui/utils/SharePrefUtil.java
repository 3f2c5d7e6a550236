package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the EaseUI module's copy of the app's SharePrefUtil. It shares the app's
 * preferences file ("config"), since the app writes keys with one class and reads them with the
 * other (real_name, head_img, phone).
 */
public class SharePrefUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }
}
