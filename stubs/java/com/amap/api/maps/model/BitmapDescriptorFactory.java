package com.amap.api.maps.model;

import android.view.View;

/** Stand-in for AMap's BitmapDescriptorFactory: only the members the app calls. */
public final class BitmapDescriptorFactory {
    /** The view is measured and laid out as the real factory does before drawing it. */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return new BitmapDescriptor(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(0, 0);
    }
}
