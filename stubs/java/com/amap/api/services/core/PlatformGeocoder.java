package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Part of the AMap search stand-in (no such SDK class): name look-ups through the platform
 *  Geocoder in place of AMap's web service. Returns null when no geocoder answers. */
public final class PlatformGeocoder {
    private static Context owner;
    private static Geocoder geocoder;

    /** One geocoder per application (search and location share it), so a test can set its answers. */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != owner) {
            owner = app;
            geocoder = new Geocoder(app, Locale.CHINA);
        }
        return geocoder;
    }

    public static List<Address> find(Context context, String name, String city, int max) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        String query = city == null || city.isEmpty() || name.contains(city) ? name : city + " " + name;
        try {
            // the listener form (API 33+): the blocking one waits on a geocoding service
            final List<Address> found = new ArrayList<>();
            final CountDownLatch done = new CountDownLatch(1);
            geocoder(context).getFromLocationName(query, max, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    found.addAll(addresses);
                    done.countDown();
                }

                @Override
                public void onError(String message) {
                    done.countDown();
                }
            });
            return done.await(5, TimeUnit.SECONDS) ? found : null;
        } catch (Exception e) {
            return null;
        }
    }
}
