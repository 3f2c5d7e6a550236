package com.caltedor.myapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's data (user_id, token, names, ...). clear() empties it all on logout.
 */
public class SharePrefUtil {
    private static final String SP_NAME = "config";
    private static final String CITY = "city";
    private static final String MI_REQ_ID = "mi_req_id";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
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

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    /** 当前选择的城市 */
    public static void saveCity(Context context, String city) {
        saveString(context, CITY, city);
    }

    public static String getCity(Context context) {
        return getString(context, CITY, "");
    }

    /** 小米推送的regId */
    public static void saveMiReqId(Context context, String regId) {
        saveString(context, MI_REQ_ID, regId);
    }

    public static String getMiReqId(Context context) {
        return getString(context, MI_REQ_ID, "");
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
