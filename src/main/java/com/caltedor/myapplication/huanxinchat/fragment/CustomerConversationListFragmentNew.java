package com.caltedor.myapplication.huanxinchat.fragment;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * Conversation list tab of the message centre (the customers' conversations).
 */
public class CustomerConversationListFragmentNew extends EaseConversationListFragment {
}
