package com.yanzhenjie.album;

/** Stand-in for Album 2.0's result callback. */
public interface Action<T> {
    void onAction(int requestCode, T result);
}
