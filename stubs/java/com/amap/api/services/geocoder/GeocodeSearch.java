package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlatformGeocoder;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's geocoding search (the served one calls AMap's servers): place name to
 *  coordinates through the platform Geocoder, answered on the main looper (1000 = done, 1003 = no service). */
public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The query's city is dropped (null is passed), while AMap's geocoding service
                // searches only within the city the GeocodeQuery names.
                List<Address> found = PlatformGeocoder.find(context, query.locationName, null, 5);
                List<GeocodeAddress> addresses = new ArrayList<>();
                if (found != null) {
                    for (Address a : found) {
                        if (a.hasLatitude() && a.hasLongitude()) {
                            addresses.add(new GeocodeAddress(new LatLonPoint(a.getLatitude(), a.getLongitude())));
                        }
                    }
                }
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, addresses), found != null ? 1000 : 1003);
                }
            }
        });
    }
}
