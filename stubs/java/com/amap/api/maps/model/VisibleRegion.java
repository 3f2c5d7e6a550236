package com.amap.api.maps.model;

/** Stand-in for AMap's VisibleRegion: only the bounds the app reads. */
public class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
