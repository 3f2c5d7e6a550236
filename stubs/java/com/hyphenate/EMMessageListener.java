package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for the Easemob SDK's EMMessageListener (registered with
 * EMChatManager.addMessageListener): messages addressed to the logged-in user, on the main thread.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
