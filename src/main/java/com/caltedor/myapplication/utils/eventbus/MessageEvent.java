package com.caltedor.myapplication.utils.eventbus;

/**
 * EventBus message carrying one string (e.g. "更新").
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
