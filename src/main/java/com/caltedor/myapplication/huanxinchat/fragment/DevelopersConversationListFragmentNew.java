package com.caltedor.myapplication.huanxinchat.fragment;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * Conversation list tab of the message centre (the developers' conversations).
 */
public class DevelopersConversationListFragmentNew extends EaseConversationListFragment {
}
