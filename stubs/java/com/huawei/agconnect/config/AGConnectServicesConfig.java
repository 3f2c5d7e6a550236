package com.huawei.agconnect.config;

import android.content.Context;

/** Stand-in for Huawei AGConnect's config: the app ships no agconnect-services.json, so no values. */
public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();

    public static AGConnectServicesConfig fromContext(Context context) {
        return INSTANCE;
    }

    public String getString(String path) {
        return null;
    }
}
