package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the app's EaseUI conversation list variant EaseConversationListDynamic: shows like EaseConversationList. */
public class EaseConversationListDynamic extends EaseConversationList {
    public EaseConversationListDynamic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
