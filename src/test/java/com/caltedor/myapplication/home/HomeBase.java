package com.caltedor.myapplication.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.PlatformGeocoder;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Keeps a session as LoginUtil does, and opens screens the way their callers do. */
abstract class HomeBase extends AppTestBase {

    /** A phone in 北京 with location allowed: the last GPS fix is there. */
    @Before
    public void locatedInBeijing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA); // what the map SDK's geocoding answers, for any place
        address.setLocality("北京市");
        address.setFeatureName("国贸商城");
        address.setLatitude(39.91);
        address.setLongitude(116.46);
        shadowOf(PlatformGeocoder.geocoder(app())).setFromLocation(Collections.singletonList(address));
    }


    static BuildingdetailsActivity details(int buildingId) {
        Intent i = new Intent(app(), BuildingdetailsActivity.class);
        i.putExtra("building_id", buildingId);
        i.putExtra("name", "List");
        return start(BuildingdetailsActivity.class, i);
    }

    /** The next screen started through the application context (FLAG_ACTIVITY_NEW_TASK callers). */
    static Intent nextFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A tap ClickUtil lets through: the app drops one within 1 s of its last (the map page claims it while loading). */
    static void tapAfterAPause(View v) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(v);
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The shown views with this id under root, in view order (rows of lists included). */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    static View first(Activity a, int id) {
        return first(a.getWindow().getDecorView(), id);
    }

    static View first(View root, int id) {
        return views(root, id).get(0);
    }

}
