/*
 * Builds a two-tab screen. It styles the status bar, inflates the layout, creates the history and
 * ranking fragments, and passes them with their titles to initTabs. initTabs fills the title bar,
 * wires the back button and attaches the fragments to the view pager and tab strip. It works for
 * any BaseActivity whose layout has the same view ids, and it must run after setContentView so
 * those views exist.
 */
package com.caltedor.myapplication.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.adapter.TabPageAdapter;
import com.caltedor.myapplication.live.fragment.MyLiveChatHistoryFragment;
import com.caltedor.myapplication.live.fragment.MyRankFragment;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room's chat history (the "chatdata" extra) and its red-packet ranking, one tab each.
 */
public class LiveChatHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_live_chat_history);
        List<Fragment> fragments = new ArrayList<>();
        MyLiveChatHistoryFragment history = new MyLiveChatHistoryFragment();
        // The history tab gets this activity's whole extras bundle as its arguments, while the
        // ranking tab below gets none.
        history.setArguments(getIntent().getExtras());
        fragments.add(history);
        fragments.add(new MyRankFragment());
        // Titles pair with fragments by position: index 0 is the history and index 1 the ranking.
        initTabs(this, fragments, new String[]{"聊天记录", "红包排行"});
    }

    /** Puts the fragments in the pager under the title bar (shared with LiveChatHistoryKActivity). */
    public static void initTabs(final BaseActivity activity, List<Fragment> fragments, String[] titles) {
        ((TextView) activity.findViewById(R.id.middle_tv)).setText("直播记录");
        // The back button finishes whichever activity was passed in.
        activity.findViewById(R.id.ll_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ViewPager viewpager = activity.findViewById(R.id.viewpager);
        // Uses the activity's support FragmentManager, so the tab fragments belong to the activity
        // itself rather than to another fragment.
        viewpager.setAdapter(new TabPageAdapter(activity.getSupportFragmentManager(), fragments, titles));
        ((TabLayout) activity.findViewById(R.id.tablayout)).setupWithViewPager(viewpager);
    }
}
