package com.hyphenate.chat;

/** Stand-in for the Easemob SDK's EMTextMessageBody: only the members the app calls. */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
