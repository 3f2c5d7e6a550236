package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Easemob SDK's EMChatManager: only the members the app calls. Conversations are
 * kept per user id and keyed by the other party's id (or the chat room id); the reading methods
 * see the logged-in user's store.
 */
public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    private Map<String, EMConversation> store(String user) {
        Map<String, EMConversation> s = stores.get(user);
        if (s == null) {
            s = new LinkedHashMap<>();
            stores.put(user, s);
        }
        return s;
    }

    private Map<String, EMConversation> mine() {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? new LinkedHashMap<String, EMConversation>() : store(user);
    }

    private EMConversation conversation(String user, String id) {
        EMConversation c = store(user).get(id);
        if (c == null) {
            c = new EMConversation(id);
            store(user).put(id, c);
        }
        return c;
    }

    /** A copy of the logged-in user's conversations, so callers may delete while iterating it. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(mine());
    }

    /** Conversations live in memory, so they are always loaded. */
    public void loadAllConversations() {
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation c : mine().values()) {
            count += c.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation c : mine().values()) {
            c.markAllMessagesAsRead();
        }
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return mine().remove(id) != null;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Appends the message to the sender's conversation and an unread copy to each recipient's (the
     * addressee, or the chat room's other members). Then, on the main thread, the message's status
     * callback gets onSuccess (or onError for a room the sender has not joined) and, when the
     * logged-in user is a recipient, the message listeners get its copy.
     */
    public void sendMessage(final EMMessage message) {
        final List<EMMessage> forMe = new ArrayList<>();
        final boolean sent;
        synchronized (this) {
            String from = message.getFrom();
            List<String> recipients = message.getChatType() == EMMessage.ChatType.ChatRoom
                    ? EMClient.getInstance().chatroomManager().members(message.getTo())
                    : Collections.singletonList(message.getTo());
            sent = from != null && (message.getChatType() != EMMessage.ChatType.ChatRoom || recipients.contains(from));
            if (sent) {
                conversation(from, message.conversationId()).append(message);
                for (String r : recipients) {
                    if (r == null || r.equals(from)) continue;
                    EMMessage copy = message.receivedCopy();
                    conversation(r, copy.conversationId()).append(copy);
                    if (r.equals(EMClient.getInstance().getCurrentUser())) forMe.add(copy);
                }
            }
        }
        EMClient.postToMain(new Runnable() {
            @Override
            public void run() {
                EMCallBack callback = message.statusCallback;
                if (callback != null) {
                    if (sent) callback.onSuccess();
                    else callback.onError(EMError.MESSAGE_INVALID, "not logged in or not in the chat room");
                }
                if (!forMe.isEmpty()) {
                    for (EMMessageListener l : listeners) {
                        l.onMessageReceived(new ArrayList<>(forMe));
                    }
                }
            }
        });
    }

    /** Drops a user's conversation (leaving a chat room). */
    synchronized void remove(String user, String id) {
        store(user).remove(id);
    }
}
