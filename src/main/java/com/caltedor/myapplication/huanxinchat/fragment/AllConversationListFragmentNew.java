package com.caltedor.myapplication.huanxinchat.fragment;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * Conversation list tab of the message centre (every conversation).
 */
public class AllConversationListFragmentNew extends EaseConversationListFragment {
}
