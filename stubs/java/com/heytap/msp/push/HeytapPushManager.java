package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for OPPO push. This is no OPPO phone: push is not supported, and register() reports
 * a failed registration (code -1, no id) to the callback.
 */
public class HeytapPushManager {

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(-1, null);
        }
    }

    public static void getRegister() {
    }

    public static void requestNotificationPermission() {
    }
}
