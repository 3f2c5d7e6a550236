package com.github.chrisbanes.photoview;

/** Stand-in for PhotoView 2's pinch callback. */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
