package com.caltedor.myapplication.me;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltedor.backend.BackendStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/** Session, list, picture and location helpers for the "Me" tests. */
final class Me {
    /** Puts a picture in the shared Pictures folder, then picks it in the album dialog a click opens. */
    static void pickPicture(Runnable open) throws IOException {
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        open.run();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
    }

    /** The laid-out row view of a list at an adapter position. */
    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Lets the app locate the device; {@link #fix} then reports a position. */
    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static void fix(double longitude, double latitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(longitude);
        l.setLatitude(latitude);
        l.setTime(System.currentTimeMillis());
        shadowOf(locations()).simulateLocation(l);
    }

    private static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last request the stand-in received on a path. */
    static BackendStandIn.Recorded last(String path) {
        List<BackendStandIn.Recorded> all = BackendStandIn.received(path);
        return all.get(all.size() - 1);
    }

}
