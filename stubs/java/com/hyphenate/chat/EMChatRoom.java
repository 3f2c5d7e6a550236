package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Easemob SDK's EMChatRoom: only the members the app calls. */
public class EMChatRoom {
    final List<String> members = new ArrayList<>();

    public synchronized int getMemberCount() {
        return members.size();
    }
}
