package com.player.panoplayer;

/** Stand-in for PanoPlayer's gesture handler: only its click listener type. */
public class GLGesture {
    public interface ClickPanoViewListener {
        void onClickPanoView(float x, float y);
    }
}
