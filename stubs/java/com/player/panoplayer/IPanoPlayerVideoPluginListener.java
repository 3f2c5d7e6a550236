package com.player.panoplayer;

import tv.danmaku.ijk.media.player.StatisticsData;

/** Stand-in for PanoPlayer's video plugin callbacks. */
public interface IPanoPlayerVideoPluginListener {
    void PluginVideoOnInit();

    void PluginVideoOnSeekFinished();

    void PluginVideoOnStatusChanged(PanoPlayer.PanoVideoPluginStatus status);

    void PluginVideoOnProgressChanged(int current, int buffered, int total);

    void PluginVideoOnStatisticsChanged(StatisticsData data);

    void PluginVideOnPlayerError(PanoPlayer.PanoPlayerErrorStatus status, String message);
}
