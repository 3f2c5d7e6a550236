package com.hyphenate;

/** Stand-in for the Easemob SDK's EMValueCallBack: only the members the app calls. */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
