package com.hyphenate;

/** Stand-in for the Easemob SDK's EMCallBack: only the members the app calls. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
