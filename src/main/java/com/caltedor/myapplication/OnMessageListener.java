package com.caltedor.myapplication;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 环信新消息: MyApplication.mlistener (the screen resumed last) hears each batch of received messages.
 */
public interface OnMessageListener {
    void onReceived(List<EMMessage> messages);
}
