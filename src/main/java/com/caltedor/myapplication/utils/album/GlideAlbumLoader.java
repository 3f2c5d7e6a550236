/*
 * Routes the Album picker's image loading through Glide. Image entries and plain image strings are
 * drawn by Glide, while video entries are handed to the library's default loader.
 */
package com.caltedor.myapplication.utils.album;

import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;
import com.yanzhenjie.album.task.DefaultAlbumLoader;

import java.io.File;

public class GlideAlbumLoader implements AlbumLoader {

    @Override
    public void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int i, int i1) {
        int medianType = albumFile.getMediaType();
        if(medianType == AlbumFile.TYPE_IMAGE){
            Glide.with(imageView.getContext())
                    .load(albumFile.getPath())
                    .into(imageView);
        } else if(medianType == AlbumFile.TYPE_VIDEO){
            // Only image and video types are handled; any other media type leaves the ImageView
            // unchanged.
            DefaultAlbumLoader.getInstance().loadAlbumFile(imageView, albumFile, i, i1);
        }
    }

    @Override
    public void loadImage(ImageView imageView, String url, int i, int i1) {
        // Strings that are not http or https URLs are treated as local file paths and wrapped in a
        // File before loading.
        if(URLUtil.isNetworkUrl(url)){
            Glide.with(imageView.getContext())
                    .load(url)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(new File(url))
                    .into(imageView);
        }
    }
}
