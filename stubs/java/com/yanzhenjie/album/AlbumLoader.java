package com.yanzhenjie.album;

import android.widget.ImageView;

/** Stand-in for Album 2.0's image loader interface. */
public interface AlbumLoader {
    void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int viewWidth, int viewHeight);

    void loadImage(ImageView imageView, String url, int viewWidth, int viewHeight);
}
