package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's CameraUpdate: a change of target and/or zoom, or a whole camera position. */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final CameraPosition position;

    CameraUpdate(LatLng target, float zoom, CameraPosition position) {
        this.target = target;
        this.zoom = zoom;
        this.position = position;
    }

    CameraPosition applyTo(CameraPosition now) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target != null ? target : now.target, Float.isNaN(zoom) ? now.zoom : zoom,
                now.tilt, now.bearing);
    }
}
