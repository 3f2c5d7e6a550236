package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Part of the AMap search stand-in (no such SDK class): name look-ups through the platform
 *  Geocoder in place of AMap's web service. Returns null when no geocoder answers. */
public final class PlatformGeocoder {
    public static List<Address> find(Context context, String name, String city, int max) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        String query = city == null || city.isEmpty() || name.contains(city) ? name : city + " " + name;
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocationName(query, max);
            return found != null ? found : new ArrayList<Address>();
        } catch (Exception e) {
            return null;
        }
    }
}
