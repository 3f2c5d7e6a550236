package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.task.DefaultAlbumLoader;

/** Stand-in for Album 2.0's configuration: which loader shows the picked images. */
public class AlbumConfig {
    private final AlbumLoader albumLoader;

    private AlbumConfig(Builder builder) {
        this.albumLoader = builder.albumLoader != null ? builder.albumLoader : DefaultAlbumLoader.getInstance();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public AlbumLoader getAlbumLoader() {
        return albumLoader;
    }

    public static class Builder {
        private AlbumLoader albumLoader;

        public Builder setAlbumLoader(AlbumLoader albumLoader) {
            this.albumLoader = albumLoader;
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }
    }
}
