package com.yanzhenjie.album.api;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Album 2.0's picker options. The real picker screens cannot run here, so start()
 * opens a plain dialog listing the image files under the shared Pictures and DCIM folders (newest
 * first); a choice goes to onResult, backing out to onCancel. There is no camera entry.
 */
public abstract class BasicChoiceWrapper<Returner extends BasicChoiceWrapper> {
    final Context context;
    Action<ArrayList<AlbumFile>> result;
    Action<String> cancel;
    int requestCode;
    boolean hasCamera;
    int columnCount = 2;

    BasicChoiceWrapper(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public final Returner onResult(Action<ArrayList<AlbumFile>> result) {
        this.result = result;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public final Returner onCancel(Action<String> cancel) {
        this.cancel = cancel;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public final Returner requestCode(int requestCode) {
        this.requestCode = requestCode;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public Returner camera(boolean hasCamera) {
        this.hasCamera = hasCamera;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public Returner columnCount(int columnCount) {
        // Stored but never read here; Album lays its image grid out in this many columns.
        this.columnCount = columnCount;
        return (Returner) this;
    }

    public abstract void start();

    /** Image files in the shared Pictures and DCIM folders, newest first. */
    List<AlbumFile> images() {
        List<File> files = new ArrayList<>();
        // Each root is walked to files three folders deep (Pictures/a/b/c/x.jpg is found,
        // Pictures/a/b/c/d/x.jpg is not), unlike Album, which lists the images the media store
        // holds.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 3);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 3);
        File[] sorted = files.toArray(new File[0]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<AlbumFile> list = new ArrayList<>();
        for (File f : sorted) {
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(f.getAbsolutePath());
            albumFile.setName(f.getName());
            albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
            list.add(albumFile);
        }
        return list;
    }

    private static void collect(File dir, List<File> out, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory() && depth > 0) {
                collect(f, out, depth - 1);
            } else if (name.matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                out.add(f);
            }
        }
    }

    static String[] names(List<AlbumFile> files) {
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        return names;
    }

    void deliver(ArrayList<AlbumFile> files) {
        if (result != null) {
            result.onAction(requestCode, files);
        }
    }

    final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (cancel != null) {
                cancel.onAction(requestCode, "User canceled.");
            }
        }
    };
}
