package com.player.panoplayer;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the PanoPlayer renderer. There is no native panorama engine here: settings are
 * kept, and play() reports PanoPlayOnLoading then PanoPlayOnError(NO_RENDERER) to the listener
 * on the main looper; no scene or video plugin is ever created.
 */
public class PanoPlayer {
    public enum PanoPlayerErrorCode {
        NO_RENDERER
    }

    public enum PanoPlayerErrorStatus {
        ERRORSTATUS_NO_PLAYER
    }

    public enum PanoVideoPluginStatus {
        VIDEO_STATUS_PLAYING, VIDEO_STATUS_PAUSE, VIDEO_STATUS_STOP, VIDEO_STATUS_FINISH,
        VIDEO_STATUS_BUFFER_EMPTY, VIDEO_STATUS_HW_TO_AVCODEC
    }

    private IPanoPlayerListener listener;
    private IPanoPlayerVideoPluginListener videoPluginListener;
    private IPanoPlayerHotpotListener hotpotListener;
    private GLGesture.ClickPanoViewListener clickPanoViewListener;
    private boolean gyroEnable, gestureEnable, zoomEnable, released;
    private ViewMode viewMode = ViewMode.VIEWMODE_DEF;
    private float fov = 65, fovMin, fovMax, hLookAt, vLookAt;

    public void setListener(IPanoPlayerListener listener) {
        this.listener = listener;
    }

    public void setVideoPluginListener(IPanoPlayerVideoPluginListener listener) {
        this.videoPluginListener = listener;
    }

    public void setHotpotListener(IPanoPlayerHotpotListener listener) {
        this.hotpotListener = listener;
    }

    public void setOnClickPanoViewListener(GLGesture.ClickPanoViewListener listener) {
        this.clickPanoViewListener = listener;
    }

    public void setGyroEnable(boolean enable) {
        this.gyroEnable = enable;
    }

    public void setGestureEnable(boolean enable) {
        this.gestureEnable = enable;
    }

    public void setZoomEnable(boolean enable) {
        this.zoomEnable = enable;
    }

    public void setViewMode(ViewMode mode) {
        this.viewMode = mode;
    }

    public void setAnimationViewMode(ViewMode mode, float fov, float vLookAt, float hLookAt, float camDistance,
                                     float duration) {
        this.viewMode = mode;
        this.fov = fov;
        this.vLookAt = vLookAt;
        this.hLookAt = hLookAt;
    }

    public void setFov(float fov) {
        this.fov = fov;
    }

    public void setFovMax(float fovMax) {
        this.fovMax = fovMax;
    }

    public void setFovMin(float fovMin) {
        this.fovMin = fovMin;
    }

    public void setHLookAt(float hLookAt) {
        this.hLookAt = hLookAt;
    }

    public void setVLookAt(float vLookAt) {
        this.vLookAt = vLookAt;
    }

    public void play(PanoPlayerUrl url, List<OptionValue> options) {
        final IPanoPlayerListener l = listener;
        if (l == null || released) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.PanoPlayOnLoading();
                l.PanoPlayOnError(PanoPlayerErrorCode.NO_RENDERER);
            }
        });
    }

    public Plugin getCurPlugin() {
        return null;
    }

    public void release() {
        released = true;
        listener = null;
        videoPluginListener = null;
        hotpotListener = null;
        clickPanoViewListener = null;
    }
}
