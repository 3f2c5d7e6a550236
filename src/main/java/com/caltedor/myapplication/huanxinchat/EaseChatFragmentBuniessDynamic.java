package com.caltedor.myapplication.huanxinchat;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The 业务动态 (business news) conversation: shown as a plain chat, without the quick replies.
 */
public class EaseChatFragmentBuniessDynamic extends EaseChatFragment {
}
