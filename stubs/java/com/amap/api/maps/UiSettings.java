package com.amap.api.maps;

/** Stand-in for AMap's UiSettings: only the members the app calls; the gesture switches are obeyed. */
public class UiSettings {
    boolean scrollGestures = true;
    boolean zoomGestures = true;
    boolean zoomControls = true;
    boolean scaleControls;
    boolean compass;
    boolean tiltGestures = true;
    boolean scaleByMapCenter;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    /**
     * Only stored here, so no buttons appear, while AMap's UiSettings shows or hides the map's
     * zoom buttons.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        scaleByMapCenter = enabled;
    }
}
