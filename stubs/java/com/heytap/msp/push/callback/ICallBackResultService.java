/*
 * Callbacks that carry push registration and status results.
 */
package com.heytap.msp.push.callback;

/** Stand-in for OPPO push's result callback. */
public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onSetPushTime(int code, String result);
}
