package com.amap.api.fence;

import android.content.Context;

/** Stand-in for AMap's geofence client: the app only creates one (it adds no fences). */
public class GeoFenceClient {
    public GeoFenceClient(Context context) {
    }
}
