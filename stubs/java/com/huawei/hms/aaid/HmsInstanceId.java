package com.huawei.hms.aaid;

import android.content.Context;

/** Stand-in for Huawei HMS push: no HMS core here, so there is no push token. */
public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        return null;
    }
}
