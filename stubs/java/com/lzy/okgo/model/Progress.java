/** Stand-in for OkGo 3's transfer progress: only the fields and helpers the app uses. */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int LOADING = 2;

    public String tag;
    public String url;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize;
    public long currentSize;
    public int status;

    public interface Action {
        void call(Progress progress);
    }

    /** Adds writeSize to currentSize, updates fraction, then calls the action. */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1.0f / progress.totalSize;
        if (action != null) action.call(progress);
        return progress;
    }
}
