package com.hyphenate;

/** Stand-in for the Easemob SDK's EMConversationListener: only the members the app implements. */
public interface EMConversationListener {
    void onCoversationUpdate();
}
