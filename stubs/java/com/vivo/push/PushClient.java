package com.vivo.push;

import android.content.Context;

/** Stand-in for vivo push: no vivo push service here, so there is no registration id. */
public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public String getRegId() {
        return null;
    }
}
