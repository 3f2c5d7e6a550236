package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.choice.Choice;

/** Stand-in for Album 2.0's entry point: only the members the app calls (image picking). */
public final class Album {
    private static AlbumConfig config;

    public static void initialize(AlbumConfig albumConfig) {
        config = albumConfig;
    }

    public static AlbumConfig getAlbumConfig() {
        if (config == null) {
            config = AlbumConfig.newBuilder(null).build();
        }
        return config;
    }

    public static Choice image(Context context) {
        return new Choice(context);
    }
}
