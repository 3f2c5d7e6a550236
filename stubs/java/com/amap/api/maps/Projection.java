package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/** Stand-in for AMap's Projection: Web Mercator (256dp tiles) around the map's current camera,
 *  screen points relative to the map view. */
public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private double worldSize() {
        return 256 * map.view.getResources().getDisplayMetrics().density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double x(double lng, double w) {
        return (lng + 180) / 360 * w;
    }

    private static double y(double lat, double w) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * w;
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition c = map.getCameraPosition();
        double w = worldSize();
        double wx = x(c.target.longitude, w) + point.x - map.view.getWidth() / 2.0;
        double wy = y(c.target.latitude, w) + point.y - map.view.getHeight() / 2.0;
        double lng = wx / w * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / w))));
        return new LatLng(lat, lng);
    }

    /**
     * Screen points come from the camera's target and zoom alone; tilt and bearing are ignored,
     * while AMap's projection takes both into account.
     */
    public Point toScreenLocation(LatLng latLng) {
        CameraPosition c = map.getCameraPosition();
        double w = worldSize();
        double px = x(latLng.longitude, w) - x(c.target.longitude, w) + map.view.getWidth() / 2.0;
        double py = y(latLng.latitude, w) - y(c.target.latitude, w) + map.view.getHeight() / 2.0;
        return new Point((int) Math.round(px), (int) Math.round(py));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng sw = fromScreenLocation(new Point(0, map.view.getHeight()));
        LatLng ne = fromScreenLocation(new Point(map.view.getWidth(), 0));
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }
}
