package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for Xiaomi push: no Xiaomi push service here, so the device has no registration id. */
public class MiPushClient {

    public static String getRegId(Context context) {
        return null;
    }
}
