package com.hyphenate;

/** Stand-in for the Easemob SDK's EMConnectionListener: only the members the app implements. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
