package tv.danmaku.ijk.media.player;

/** Stand-in for ijkplayer's playback statistics: the app only receives it in a callback. */
public class StatisticsData {
}
