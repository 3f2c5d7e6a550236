package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Stand-in for PhotoView 2's tap callback: x and y are fractions of the shown photo. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
