package com.amap.api.maps.model;

/** Stand-in for AMap's Polygon: the options it was drawn from. */
public class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }
}
