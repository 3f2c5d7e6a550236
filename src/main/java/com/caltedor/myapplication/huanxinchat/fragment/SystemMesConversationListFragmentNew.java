/*
 * Rebuilds its list on every resume and whenever receivedDetailsMes is called.
 * loadConversationList filters the chat client's conversations into conversationList, which
 * setUpView handed to the list view, then refreshes the view, toggles the empty view and reports
 * whether any unread messages remain. setUpView relies on the list view that initView looks up, so
 * initView has to run first.
 */
package com.caltedor.myapplication.huanxinchat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.DetailsMessageActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 系统消息 tab: the fixed channel conversations (system, activity, sales control, team
 * invitations, approvals, business news) that hold messages. A tap goes to the item listener,
 * and the parent's tab badge follows their unread count.
 */
public class SystemMesConversationListFragmentNew extends EaseBaseFragment {
    /**
     * Ids are matched exactly through contains. The order here does not set the display order,
     * which follows the iteration order of getAllConversations().
     */
    private static final List<String> CHANNELS = Arrays.asList("系统消息", "活动消息", "最新销控", "团队邀请", "审批消息", "业务动态");
    /**
     * The same list object goes to the list view in setUpView; loadConversationList clears and
     * refills it, then asks the view to refresh.
     */
    protected List<EMConversation> conversationList = new ArrayList<>();
    private EaseConversationList conversationListView;
    private View emptyView;
    private EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener;
    private EaseConversationListFragment.EaseConversationListItemClickListener listItemDynamicClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    protected void initView() {
        conversationListView = getView().findViewById(R.id.list);
        emptyView = getView().findViewById(R.id.empty);
    }

    @Override
    protected void setUpView() {
        conversationListView.init(conversationList);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored until a listener is set; the conversation is read from the view
                // at the tapped position.
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversationListView.getItem(position), position);
                }
            }
        });
    }

    public void setConversationListItemClickListener(EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    public void setConversationListItemDynamicClickListener(EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener) {
        this.listItemDynamicClickListener = listItemClickListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up messages that arrived or were read while the fragment
        // was hidden.
        loadConversationList();
    }

    /**
     * Public entry for callers that know a new message arrived; it runs the same reload as
     * onResume.
     */
    public void receivedDetailsMes() {
        loadConversationList();
    }

    private void loadConversationList() {
        conversationList.clear();
        int unread = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // A channel whose conversation has no last message is skipped, so it neither shows in
            // the list nor adds to the unread total.
            if (CHANNELS.contains(conversation.conversationId()) && conversation.getLastMessage() != null) {
                conversationList.add(conversation);
                // For example, channels with 3, 0 and 2 unread give 5, which turns the badge on;
                // if every count is 0 it is turned off.
                unread += conversation.getUnreadMsgCount();
            }
        }
        // If the view is not built yet, the list is still refilled, but the screen and the badge
        // are not updated.
        if (conversationListView == null) return;
        conversationListView.refresh();
        emptyView.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
        // Reports only when the parent is a DetailsMessageActivity; the first argument, 2, picks
        // the badge as the parent defines it, and the flag is unread > 0.
        if (getParentFragment() instanceof DetailsMessageActivity) {
            ((DetailsMessageActivity) getParentFragment()).showOrDismiss(2, unread > 0);
        }
    }
}
