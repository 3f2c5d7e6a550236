package com.caltedor.myapplication.ui.map;

/** One point of a drawn outline, sent to the server as {"lat":..,"lng":..}. */
public class MyLatBean {
    private double lat;
    private double lng;

    public MyLatBean(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
