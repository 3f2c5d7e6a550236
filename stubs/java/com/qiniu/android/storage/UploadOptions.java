package com.qiniu.android.storage;

/** Stand-in for Qiniu's per-upload options (the app always passes null). */
public final class UploadOptions {
}
