package com.caltedor.myapplication.web;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;

/** Writes a seeded user's session the way LoginUtil keeps it after a login. */
final class Session {
    static JsonObject loginAs(int userId) {
        JsonObject u = AppTestBase.loginAs(userId);
        android.content.Context c = MyApplication.getContext();
        SharePrefUtil.saveString(c, "real_name", u.get("real_name").getAsString());
        SharePrefUtil.saveString(c, "userphone", u.get("phone").getAsString());
        return u;
    }

    /** The device has a GPS fix here (read by the location client when a screen starts it). */
    static void locate(double lat, double lng) {
        android.content.Context c = MyApplication.getContext();
        org.robolectric.Shadows.shadowOf((android.app.Application) c.getApplicationContext())
                .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) c.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(lm).simulateLocation(fix);
    }

    /** A finger tap on a map view just above a place, where a marker pinned there is drawn; settle() after. */
    static void tap(com.amap.api.maps.MapView map, double lat, double lng) {
        android.graphics.Point p = map.getMap().getProjection().toScreenLocation(new com.amap.api.maps.model.LatLng(lat, lng));
        long t = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, p.x, p.y - 2, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, p.x, p.y - 2, 0));
    }
}
