package com.amap.api.maps.model;

/** Stand-in for AMap's LatLngBounds: the south-west and north-east corners. */
public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
