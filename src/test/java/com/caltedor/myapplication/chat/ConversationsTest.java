/*
 * Checks the conversation tabs of the message centre, the notices behind the system row, the
 * business-news chat and the paid gate on opening a chat. open sends user 1001 four messages: a
 * recent one from the broker, an older one, and two system notices whose key-value pairs choose
 * where each notice leads. It then logs in as the given user and returns the fragment in the
 * centre's container. The tabs are reached through that fragment's TabLayout and its child
 * fragments, with the third child being the system list, and each change is followed by settle
 * before its view is read.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.DetailsMessageActivity;
import com.caltedor.myapplication.huanxinchat.EaseChatFragmentBuniessDynamic;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.home.activity.MessageDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** IM-03: last week / history / system tabs (the system row opens its notices, IM-06); a tapped chat opens only for a paying developer; 业务动态 has its own chat. */
public class ConversationsTest extends AppTestBase {

    /**
     * Messages always go to 1001, whichever user logs in; the fourth argument is 0 for the recent
     * message and 8 for the one that lands in the history tab.
     */
    static DetailsMessageActivity open(int me) {
        ImSession.send("1004", "1001", "有空房吗", 0);
        ImSession.send("1003", "1001", "上月的消息", 8);
        // type buildingDetails with type_value 102 makes this notice open building 102, and type
        // LiveList makes the next one open the live list.
        ImSession.send("系统消息", "1001", "楼盘上新", 0, "type", "buildingDetails", "type_value", "102", "url", "", "content", "楼盘上新", "pic", "", "title", "新楼盘");
        ImSession.send("系统消息", "1001", "直播开始", 1, "type", "LiveList", "url", "", "content", "直播开始", "pic", "", "title", "直播");
        ImSession.loginAs(me);
        WorkMessageActivity centre = start(WorkMessageActivity.class, new Intent(app(), WorkMessageActivity.class));
        return (DetailsMessageActivity) centre.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void tabsSplitRecentHistoryAndSystem() {
        DetailsMessageActivity tabs = open(1001);
        // Nine characters cover the name line and the message line: 3 + 1 + 4 + 1.
        assertEquals("李经纪\n有空房吗\n", screenText(tabs.blankFragment.getView()).substring(0, 9));
        ((TabLayout) tabs.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        settle();
        assertTrue(screenText(tabs.bookConversationFragment.getView()).startsWith("王客户\n上月的消息\n"));
        ListView system = tabs.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.list);
        // Both system notices sit behind a single row of the system tab.
        assertEquals(1, system.getCount());
        system.performItemClick(null, 0, 0);
        Intent next = shadowOf(tabs.getActivity()).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        MessageDetailsActivity notices = start(MessageDetailsActivity.class, next); // IM-06
        String screen = screenText(notices.getWindow().getDecorView());
        assertTrue(screen, screen.contains("楼盘上新") && screen.contains("系统消息"));
        RecyclerView rows = notices.findViewById(R.id.recyclerView);
        click(rows.getChildAt(0));
        // The notice rows open in the order checked here: the building notice first, then the live
        // list.
        assertEquals(102, next(notices).getExtras().getInt("building_id"));
        click(rows.getChildAt(1));
        assertEquals(LiveListActivity.class.getName(), next(notices).getComponent().getClassName());
    }

    @Test
    public void businessNewsOpensItsOwnChat() { // IM-05
        // A message from 业务动态 to user 1003 gives that user's system tab a business-news row.
        ImSession.send("业务动态", "1003", "国贸中心新增2套房源", 0);
        DetailsMessageActivity tabs = open(1003);
        ((TabLayout) tabs.getView().findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        ListView system = tabs.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.list);
        system.performItemClick(null, 0, 0);
        settle();
        Intent next = shadowOf(tabs.getActivity()).getNextStartedActivity();
        assertEquals("业务动态", next.getStringExtra("conversationId"));
        ChatActivityNew chat = start(ChatActivityNew.class, next);
        // For that conversation the chat screen hosts EaseChatFragmentBuniessDynamic in
        // fl_chatview.
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.fl_chatview) instanceof EaseChatFragmentBuniessDynamic);
    }

    @Test
    public void developerChatsOnlyWhenPaid() {
        DetailsMessageActivity tabs = open(1001);
        ListView recent = tabs.blankFragment.getView().findViewById(R.id.list);
        recent.performItemClick(null, 0, 0);
        settle();
        // Unpaid user 1001 gets a dialog and no chat; once the paid flag is set, the same row
        // opens the chat with broker 1004.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(tabs.getActivity()).getNextStartedActivity());
        BackendStandIn.setPaid(1001, true);
        recent.performItemClick(null, 0, 0);
        settle();
        Intent chat = shadowOf(tabs.getActivity()).getNextStartedActivity();
        assertEquals(ChatActivityNew.class.getName(), chat.getComponent().getClassName());
        assertEquals("1004", chat.getStringExtra("userId"));
    }

    @Test
    public void failedRefreshKeepsRecentListInStepWithItsAdapter() {
        DetailsMessageActivity tabs = open(1001);
        ListView recent = tabs.blankFragment.getView().findViewById(R.id.list);
        assertTrue(recent.getCount() > 0);
        BackendStandIn.table("users").remove(BackendStandIn.find("users", "id", 1001)); // the refresh is answered 1000
        // Runs the refresh directly once the failure is set up; settle lets its reply arrive.
        tabs.blankFragment.receivedDetailsMes();
        settle();
        // ListView.getCount reports the count from the adapter's last notified change, so equality
        // shows that the list and its adapter stayed in step after the failed refresh.
        assertEquals(recent.getAdapter().getCount(), recent.getCount());
    }
}
