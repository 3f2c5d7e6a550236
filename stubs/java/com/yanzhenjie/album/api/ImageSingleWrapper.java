package com.yanzhenjie.album.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Album 2.0's single image choice: one tap in the list picks the image. */
public final class ImageSingleWrapper extends BasicChoiceWrapper<ImageSingleWrapper> {

    public ImageSingleWrapper(Context context) {
        super(context);
    }

    @Override
    public void start() {
        final List<AlbumFile> files = images();
        // Lists the files in a plain dialog by name, where the library opens its own album screen
        // with a thumbnail grid.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("选择图片")
                .setOnCancelListener(cancelListener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        if (files.isEmpty()) {
            builder.setMessage("没有图片");
        } else {
            builder.setItems(names(files), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deliver(new ArrayList<>(Collections.singletonList(files.get(which))));
                }
            });
        }
        builder.show();
    }
}
