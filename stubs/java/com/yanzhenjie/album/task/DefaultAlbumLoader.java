package com.yanzhenjie.album.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/** Stand-in for Album 2.0's default loader: decodes the local file (a frame for videos). */
public class DefaultAlbumLoader implements AlbumLoader {
    private static final DefaultAlbumLoader INSTANCE = new DefaultAlbumLoader();

    public static DefaultAlbumLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int viewWidth, int viewHeight) {
        if (albumFile.getMediaType() == AlbumFile.TYPE_VIDEO) {
            imageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(albumFile.getPath(),
                    MediaStore.Images.Thumbnails.MINI_KIND));
        } else {
            loadImage(imageView, albumFile.getPath(), viewWidth, viewHeight);
        }
    }

    @Override
    public void loadImage(ImageView imageView, String url, int viewWidth, int viewHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        int sample = 1;
        while (viewWidth > 0 && viewHeight > 0
                && options.outWidth / (sample * 2) >= viewWidth && options.outHeight / (sample * 2) >= viewHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        imageView.setImageBitmap(bitmap);
    }
}
