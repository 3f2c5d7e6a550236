package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlatformGeocoder;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's keyword POI search (the served one calls AMap's servers): looks the keyword
 *  up with the platform Geocoder and answers on the main looper (1000 = found, 1003 = no service). */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The category serves only as a fallback search name when the keyword is empty;
                // AMap's POI search applies it as a type filter alongside the keyword.
                String name = query.query == null || query.query.isEmpty() ? query.ctgr : query.query;
                List<Address> found = PlatformGeocoder.find(context, name == null ? "" : name,
                        query.cityLimit ? query.city : null, query.pageSize * query.pageNum);
                ArrayList<PoiItem> pois = new ArrayList<>();
                if (found != null) {
                    for (int i = query.pageSize * (query.pageNum - 1); i < found.size(); i++) {
                        Address a = found.get(i);
                        pois.add(new PoiItem(a.getFeatureName() != null ? a.getFeatureName() : name,
                                a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "",
                                a.getLocality() != null ? a.getLocality() : query.city,
                                a.hasLatitude() ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null));
                    }
                }
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), found != null ? 1000 : 1003);
                }
            }
        });
    }
}
