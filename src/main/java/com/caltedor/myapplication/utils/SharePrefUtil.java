/*
 * Keeps key-value settings in one private SharedPreferences file, "config", with typed save and
 * get pairs plus helpers for the city and the push regId. getString and getInt read the raw value
 * from getAll() so they can convert between text and numbers. The other getters use the typed
 * methods.
 */
package com.caltedor.myapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's data (user_id, token, names, ...). clear() empties it all on logout.
 * Some keys are written as one type and read as another (user_id, parent_id, userType):
 * getString reads any value as text, getInt also reads a number written as text.
 */
public class SharePrefUtil {
    private static final String SP_NAME = "config";
    private static final String CITY = "city";
    private static final String MI_REQ_ID = "mi_req_id";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after the save sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        Object value = sp(context).getAll().get(key);
        // Any stored type comes back as text, e.g. an int 7 gives "7".
        return value == null ? defValue : String.valueOf(value);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        Object value = sp(context).getAll().get(key);
        // Text is parsed, and text that is not a number yields defValue. A stored long, float or
        // boolean fails the Integer cast with a ClassCastException.
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return value == null ? defValue : (Integer) value;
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

    /** 小米推送的regId; true when written */
    public static boolean saveMiReqId(Context context, String regId) {
        // commit() writes synchronously and returns whether it succeeded, unlike the apply() used
        // elsewhere.
        return sp(context).edit().putString(MI_REQ_ID, regId).commit();
    }

    public static String getMiReqId(Context context) {
        return getString(context, MI_REQ_ID, "");
    }

    public static void clear(Context context) {
        // Removes every key in the file, the city and the regId included.
        sp(context).edit().clear().apply();
    }
}
