/*
 * Rows are plain TextViews, and refresh rebuilds the shown rows by matching the last filter text
 * against each conversation id. Because init keeps the caller's list rather than a copy, later
 * edits to that list appear only after refresh.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EaseUI module's conversation list view: a ListView over the list given to
 * init, one row a conversation ("id: last text (unread)"), narrowed by filter.
 */
public class EaseConversationList extends ListView {
    private List<EMConversation> all = new ArrayList<>();
    private final List<EMConversation> shown = new ArrayList<>();
    private CharSequence query = "";

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setPadding(24, 24, 24, 24);
            row.setText(rowText(getItem(position)));
            return row;
        }
    };

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static String rowText(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        String text = last != null && last.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) last.getBody()).getMessage() : "";
        int unread = conversation.getUnreadMsgCount();
        return conversation.conversationId() + ": " + text + (unread > 0 ? " (" + unread + ")" : "");
    }

    /** Shows the given list; later changes to it show after refresh. */
    public void init(List<EMConversation> conversationList) {
        all = conversationList;
        setAdapter(adapter);
        refresh();
    }

    public EMConversation getItem(int position) {
        return shown.get(position);
    }

    public void refresh() {
        shown.clear();
        for (EMConversation c : all) {
            if (c.conversationId().contains(query)) shown.add(c);
        }
        adapter.notifyDataSetChanged();
    }

    /** Keeps the conversations whose id contains the text. */
    public void filter(CharSequence text) {
        query = text.toString();
        refresh();
    }
}
