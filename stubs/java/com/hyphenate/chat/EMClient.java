package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Easemob SDK's EMClient: only the members the app calls. The IM service is an
 * in-memory one inside this process: one store of conversations per user id (EMChatManager) and
 * one of chat rooms (EMChatRoomManager). Any user name and non-empty password log in; login,
 * logout and join call back at once on the caller's thread.
 */
public class EMClient {
    private static final EMClient instance = new EMClient();

    private Context appContext;
    private volatile String currentUser;
    private EMChatManager chatManager = new EMChatManager();
    private EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public static EMClient getInstance() {
        return instance;
    }

    /** A new application (a new process; under Robolectric, a new test) starts with an empty service. */
    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            appContext = app;
            currentUser = null;
            chatManager = new EMChatManager();
            chatroomManager = new EMChatRoomManager();
            connectionListeners.clear();
        }
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(EMError.INVALID_USER_NAME, "username is empty");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(EMError.INVALID_PASSWORD, "password is empty");
            return;
        }
        synchronized (this) {
            if (currentUser != null && !currentUser.equals(userName)) {
                callback.onError(EMError.USER_ALREADY_LOGIN, "User is already login");
                return;
            }
            currentUser = userName;
        }
        callback.onSuccess();
        for (EMConnectionListener l : connectionListeners) {
            l.onConnected();
        }
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    /** The logged-in user's id, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
