/*
 * Builds a three-tab screen in which only the first fragment receives this activity's intent
 * extras as its arguments, while the other two start with none. The three fragments and the three
 * titles are listed in matching order, and the tab setup itself is handed to
 * LiveChatHistoryActivity.initTabs.
 */
package com.caltedor.myapplication.livek;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.live.LiveChatHistoryActivity;
import com.caltedor.myapplication.livek.fragment.MyLiveChatHistoryKFragment;
import com.caltedor.myapplication.livek.fragment.MyRankKFragment;
import com.caltedor.myapplication.livek.fragment.MyVizitorFragment;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's view of a live room: chat history (the "chatdata" extra), red-packet ranking and
 * the viewers, one tab each.
 */
public class LiveChatHistoryKActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before setContentView is called.
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_live_chat_history);
        List<Fragment> fragments = new ArrayList<>();
        MyLiveChatHistoryKFragment history = new MyLiveChatHistoryKFragment();
        // The extras are passed along unchanged; if the intent carries none, getExtras returns
        // null and the history fragment gets no arguments.
        history.setArguments(getIntent().getExtras());
        fragments.add(history);
        fragments.add(new MyRankKFragment());
        fragments.add(new MyVizitorFragment());
        LiveChatHistoryActivity.initTabs(this, fragments, new String[]{"聊天记录", "红包排行", "观众"});
    }
}
