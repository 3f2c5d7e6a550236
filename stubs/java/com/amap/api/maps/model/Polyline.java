package com.amap.api.maps.model;

/** Stand-in for AMap's Polyline: the options it was drawn from. */
public class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
