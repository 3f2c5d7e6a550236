package com.player.panoplayer;

import com.player.data.panoramas.PanoramaData;

/** Stand-in for PanoPlayer's scene callbacks. */
public interface IPanoPlayerListener {
    void PanoPlayOnLoading();

    void PanoPlayOnLoaded();

    void PanoPlayOnEnter(PanoramaData data);

    void PanoPlayOnLeave(PanoramaData data);

    void PanoPlayOnError(PanoPlayer.PanoPlayerErrorCode errorCode);
}
