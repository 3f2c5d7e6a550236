/*
 * Keeps one conversation list object that the view is bound to: refresh clears and refills it in
 * place, newest first, and redraws only once the view exists; a tap passes the row's filtered item
 * and position to the listener.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the EaseUI module's conversation list fragment: the logged-in user's conversations
 * that hold messages, newest first, reloaded on resume; a tap goes to the item click listener.
 */
public class EaseConversationListFragment extends EaseBaseFragment {
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation, int position);
    }

    private final List<EMConversation> conversations = new ArrayList<>();
    private EaseConversationList list;
    private EaseConversationListItemClickListener listItemClickListener;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new EaseConversationList(inflater.getContext(), null);
        return list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setUpView() {
        list.init(conversations);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(list.getItem(position), position);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        conversations.clear();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (c.getLastMessage() != null) conversations.add(c);
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        if (list != null) list.refresh();
    }
}
