package com.amap.api.maps.model;

/** Stand-in for AMap's BitmapDescriptor: a marker image, kept as its size (the map draws nothing). */
public final class BitmapDescriptor {
    private final int width;
    private final int height;

    BitmapDescriptor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
