package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;

import java.util.List;

/**
 * Stand-in for the EaseUI module's one-to-one chat fragment (argument "userId" = the other
 * party): lists the conversation's messages as "sender: text", marks them read while shown, and
 * sends the typed text (ease_chat_input, ease_chat_send) through EMClient.
 */
public class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    protected String toChatUsername;
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    protected void initView() {
        toChatUsername = getArguments().getString("userId");
        ((TextView) getView().findViewById(R.id.ease_chat_title)).setText(toChatUsername);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) getView().findViewById(R.id.ease_chat_list)).setAdapter(adapter);
        input = getView().findViewById(R.id.ease_chat_input);
        getView().findViewById(R.id.ease_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(input.getText().toString().trim());
            }
        });
    }

    @Override
    protected void setUpView() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        if (adapter != null) refresh();
    }

    protected void sendTextMessage(String text) {
        if (text.isEmpty()) return;
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
        input.setText("");
        refresh();
    }

    /**
     * Rebuilds the whole list from the conversation on each resume, send and receipt. Each message
     * shows only as sender and text, where EaseUI's fragment draws bubbles with avatars, status
     * and media.
     */
    private void refresh() {
        adapter.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(toChatUsername);
        if (conversation == null) return;
        conversation.markAllMessagesAsRead();
        for (EMMessage m : conversation.getAllMessages()) {
            adapter.add(m.getFrom() + ": " + ((EMTextMessageBody) m.getBody()).getMessage());
        }
    }

    /**
     * Finishes the activity at once. EaseUI's version first lets its input menu close any open
     * panel.
     */
    public void onBackPressed() {
        getActivity().finish();
    }
}
