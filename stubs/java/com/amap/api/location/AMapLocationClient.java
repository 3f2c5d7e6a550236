/*
 * startLocation registers the shared platform listener with each provider the mode allows and may
 * replay the newest last-known fix; deliver turns every fix into an AMapLocation and stops updates
 * after the first one when once-location is set.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlatformGeocoder;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's location client (the served one calls AMap's servers): fixes come from the
 *  platform LocationManager (GPS and/or network as the mode says), the city from the platform
 *  Geocoder; results are handed to the listener on the main looper. */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || manager == null) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(12);
            error.setErrorInfo("缺少定位权限");
            started = false;
            post(error);
            return;
        }
        Location newest = null;
        for (String provider : providers()) {
            try {
                if (manager.getProvider(provider) != null) {
                    manager.requestLocationUpdates(provider, 2000, 0, platformListener, Looper.getMainLooper());
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                        newest = last;
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // a provider this device lacks or refuses
            }
        }
        if (newest != null && option.isLocationCacheEnable()) {
            final Location cached = newest;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(cached);
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
    }

    /** Stops locating and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private void deliver(Location fix) {
        if (!started || !option.isMockEnable() && fix.isFromMockProvider()) {
            return;
        }
        // Coordinates pass through as the platform gives them (WGS-84), without the GCJ-02
        // conversion AMap applies to fixes in mainland China.
        AMapLocation location = new AMapLocation(fix);
        // A GPS fix gets type 1 and any other fix, including a replayed cached one, gets 5,
        // whereas AMap reports cell, cache and other sources with their own type codes.
        location.setLocationType(LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 1 : 5);
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = PlatformGeocoder.geocoder(context)
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    location.setCity(found.get(0).getLocality() != null ? found.get(0).getLocality() : "");
                }
            }
        } catch (Exception e) {
            // no address for this fix: the coordinates still go out
        }
        // isOnceLocationLatest is never read: the first fix to arrive ends the request, whereas
        // AMap documents waiting briefly for the most accurate recent fix.
        if (option.isOnceLocation()) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void post(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
