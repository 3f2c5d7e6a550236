package com.player.panoplayer;

import android.graphics.Bitmap;

/** Stand-in for PanoPlayer's screenshot callback. */
public interface IScreenShot {
    void onGetScreenShot(Bitmap bitmap);
}
