package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Stand-in for the EaseUI module's @-mention helper. The app reads no mention state, so none is kept. */
public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public void parseMessages(List<EMMessage> messages) {
    }
}
