package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the app's EaseUI conversation list variant EaseConversationListNew: shows like EaseConversationList. */
public class EaseConversationListNew extends EaseConversationList {
    public EaseConversationListNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
