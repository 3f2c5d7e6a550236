package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Easemob SDK's EMChatRoomManager: only the members the app calls. Joining a
 * room makes it (rooms belong to the backend, which has no IM side here) and adds the logged-in
 * user to its members; leaving removes the user and the user's room conversation. Listeners hear,
 * on the main thread, of other users joining or leaving (a test that logs in as another user).
 */
public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new HashMap<>();
    /** Each listener with the user logged in when it was added, who hears only of others. */
    private final Map<EMChatRoomChangeListener, String> listeners = new LinkedHashMap<>();

    public synchronized void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.put(listener, EMClient.getInstance().getCurrentUser());
    }

    public synchronized void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || roomId == null || roomId.isEmpty()) {
            callback.onError(user == null ? EMError.USER_NOT_LOGIN : EMError.CHATROOM_INVALID_ID, "cannot join chat room " + roomId);
            return;
        }
        EMChatRoom room;
        synchronized (this) {
            room = rooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom();
                rooms.put(roomId, room);
            }
            synchronized (room) {
                if (!room.members.contains(user)) room.members.add(user);
            }
        }
        callback.onSuccess(room);
        notifyMember(roomId, user, true);
    }

    public void leaveChatRoom(String roomId) {
        String user = EMClient.getInstance().getCurrentUser();
        EMChatRoom room;
        synchronized (this) {
            room = rooms.get(roomId);
        }
        if (user == null || room == null) return;
        synchronized (room) {
            room.members.remove(user);
        }
        EMClient.getInstance().chatManager().remove(user, roomId);
        notifyMember(roomId, user, false);
    }

    public synchronized EMChatRoom fetchChatRoomFromServer(String roomId) throws HyphenateException {
        EMChatRoom room = rooms.get(roomId);
        if (room == null) throw new HyphenateException(EMError.CHATROOM_INVALID_ID, "chat room " + roomId + " does not exist");
        return room;
    }

    synchronized List<String> members(String roomId) {
        EMChatRoom room = rooms.get(roomId);
        if (room == null) return new ArrayList<>();
        synchronized (room) {
            return new ArrayList<>(room.members);
        }
    }

    private void notifyMember(final String roomId, final String user, final boolean joined) {
        EMClient.postToMain(new Runnable() {
            @Override
            public void run() {
                Map<EMChatRoomChangeListener, String> copy;
                synchronized (EMChatRoomManager.this) {
                    copy = new LinkedHashMap<>(listeners);
                }
                for (Map.Entry<EMChatRoomChangeListener, String> e : copy.entrySet()) {
                    if (user.equals(e.getValue())) continue;
                    if (joined) e.getKey().onMemberJoined(roomId, user);
                    else e.getKey().onMemberExited(roomId, roomId, user);
                }
            }
        });
    }
}
