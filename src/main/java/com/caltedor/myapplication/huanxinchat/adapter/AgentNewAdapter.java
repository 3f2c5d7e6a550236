package com.caltedor.myapplication.huanxinchat.adapter;

import android.content.Context;

import com.hyphenate.chat.EMConversation;

import java.util.List;

/**
 * Conversation rows of the history tab, shown like the recent ones.
 */
public class AgentNewAdapter extends AgentAdapter {
    public AgentNewAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }
}
