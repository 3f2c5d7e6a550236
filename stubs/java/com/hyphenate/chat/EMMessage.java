package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Easemob SDK's EMMessage: only the members the app calls, plus setFrom and
 * setMsgTime, with which a test makes a message come from another user or at another time before
 * handing it to EMChatManager.sendMessage.
 */
public class EMMessage {
    public enum ChatType { Chat, GroupChat, ChatRoom }

    private static final AtomicLong ids = new AtomicLong();

    final String msgId;
    private String from;
    private final String to;
    private long msgTime = System.currentTimeMillis();
    private final EMMessageBody body;
    private ChatType chatType = ChatType.Chat;
    private final Map<String, Object> attributes;
    boolean received;
    boolean unread;
    volatile EMCallBack statusCallback;

    private EMMessage(String msgId, String from, String to, EMMessageBody body, Map<String, Object> attributes) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.body = body;
        this.attributes = attributes;
    }

    /** A text message from the logged-in user to a user or chat room id. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage("msg" + ids.incrementAndGet(), EMClient.getInstance().getCurrentUser(), to,
                new EMTextMessageBody(content), new HashMap<String, Object>());
    }

    /** The copy that lands in a recipient's conversation: same id, time and fields, unread. */
    EMMessage receivedCopy() {
        EMMessage m = new EMMessage(msgId, from, to, body, new HashMap<>(attributes));
        m.msgTime = msgTime;
        m.chatType = chatType;
        m.received = true;
        m.unread = true;
        return m;
    }

    /** The id of the conversation this message belongs to, for the user who holds it. */
    String conversationId() {
        return chatType == ChatType.Chat && received ? from : to;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    /** The attribute as text (a number set with setAttribute(key, int) reads as its digits). */
    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "attribute " + key + " not found");
        }
        return value.toString();
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /** The other party: the sender of a received message, the recipient of a sent one. */
    public String getUserName() {
        return received ? from : to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /** Called on the main thread once sendMessage has delivered the message (it may be set after sendMessage). */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }
}
