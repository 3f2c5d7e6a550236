package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for AMap's TextureMapView: the same plain map view as the MapView stand-in. */
public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
