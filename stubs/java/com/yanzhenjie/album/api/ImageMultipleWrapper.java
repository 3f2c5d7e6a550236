package com.yanzhenjie.album.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Toast;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Album 2.0's multiple image choice: tick up to selectCount images, then "确定". */
public final class ImageMultipleWrapper extends BasicChoiceWrapper<ImageMultipleWrapper> {
    private int selectCount = Integer.MAX_VALUE;

    public ImageMultipleWrapper(Context context) {
        super(context);
    }

    public ImageMultipleWrapper selectCount(int selectCount) {
        this.selectCount = selectCount;
        return this;
    }

    /**
     * Lists images() by name in a plain dialog, where Album opens its own gallery screen with
     * thumbnails.
     */
    @Override
    public void start() {
        final List<AlbumFile> files = images();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("选择图片")
                .setOnCancelListener(cancelListener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<AlbumFile> picked = new ArrayList<>();
                        ListView list = ((AlertDialog) dialog).getListView();
                        for (int i = 0; list != null && i < files.size(); i++) {
                            if (list.isItemChecked(i)) {
                                picked.add(files.get(i));
                            }
                        }
                        if (picked.isEmpty()) {
                            dialog.cancel();
                        } else {
                            deliver(picked);
                        }
                    }
                });
        if (files.isEmpty()) {
            builder.setMessage("没有图片");
        } else {
            builder.setMultiChoiceItems(names(files), null, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    ListView list = ((AlertDialog) dialog).getListView();
                    if (isChecked && list.getCheckedItemCount() > selectCount) {
                        list.setItemChecked(which, false);
                        Toast.makeText(context, "最多选择" + selectCount + "张图片", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        builder.show();
    }
}
