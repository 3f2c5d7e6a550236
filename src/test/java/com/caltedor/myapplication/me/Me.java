package com.caltedor.myapplication.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** Session and navigation helpers for the "Me" tests. */
final class Me {
    /** Stores the session the way LoginUtil does for a seed user. */
    static JsonObject loginAs(int id) {
        JsonObject u = BackendStandIn.find("users", "id", id);
        android.content.Context c = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(c, "token", u.get("token").getAsString());
        SharePrefUtil.saveInt(c, "user_id", id);
        SharePrefUtil.saveInt(c, "user_type", u.get("user_type").getAsInt());
        SharePrefUtil.saveInt(c, "is_review", u.get("is_review").getAsInt());
        return u;
    }

    /** Puts a picture in the shared Pictures folder, then picks it in the album dialog just opened by a click. */
    static void pickPicture(Runnable open) throws java.io.IOException {
        java.io.File pic = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "me.jpg");
        pic.getParentFile().mkdirs();
        java.nio.file.Files.write(pic.toPath(), new byte[]{1, 2, 3});
        open.run();
        shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(0);
    }

    /** The laid-out row view of a list at an adapter position. */
    static android.view.View row(android.support.v7.widget.RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Lets the app locate the device; send a fix with {@link #fix} once the screen is up. */
    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations()).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    static void fix(double longitude, double latitude) {
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLongitude(longitude);
        l.setLatitude(latitude);
        l.setTime(System.currentTimeMillis());
        shadowOf(locations()).simulateLocation(l);
    }

    private static android.location.LocationManager locations() {
        return (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
    }

    /** The last request the stand-in received on a path. */
    static BackendStandIn.Recorded last(String path) {
        java.util.List<BackendStandIn.Recorded> all = BackendStandIn.received(path);
        return all.get(all.size() - 1);
    }

    /** The next screen the activity started, or null. */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
