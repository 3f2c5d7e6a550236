/*
 * One latitude/longitude pair; both are doubles that start at 0.0, so a bean whose setters were
 * never called describes the point 0,0.
 */
package com.caltedor.myapplication;

/**
 * 周边热点请求的一个定位点 (sent as JSON in "map")
 */
public class HotSpotsMapBean {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
