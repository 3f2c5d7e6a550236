/*
 * Robolectric tests, run with ShadowSandboxAuthority, cover the message centre WorkMessgeActivity
 * and the work tab that embeds it. openCentre seeds two incoming chats for user 1001 before
 * logging in. The chat from 1004 is sent with 0 and the one from 1003 with 8, and delete-all drops
 * only the 1003 chat. Several tests hold BackendStandIn replies so that a reply arrives after the
 * user has switched page or left the screen. The page and fragment indexes used here follow the
 * order the centre builds them in.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.DetailsMessageActivity;
import com.caltedor.myapplication.main.WorkFragment;
import com.caltedor.myapplication.main.WorkMessgeActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** IM-01..02: the message centre lists chats and contacts; its menu marks all read and drops stale chats. */
@Config(shadows = ShadowSandboxAuthority.class)
public class MessageCentreTest extends AppTestBase {

    static WorkMessgeActivity openCentre() {
        ImSession.send("1004", "1001", "有空房吗", 0);
        ImSession.send("1003", "1001", "上月的消息", 8);
        ImSession.loginAs(1001);
        return start(WorkMessgeActivity.class, new Intent(app(), WorkMessgeActivity.class));
    }

    @Test
    public void centreListsRecentChatsAndContacts() {
        // The whole screen text is the assertion message, so a failure prints what was on screen.
        String screen = screenText(openCentre().getWindow().getDecorView());
        assertTrue(screen, screen.contains("李经纪\n有空房吗\n"));
        assertTrue(screen, screen.contains("王客户")); // contacts tab
    }

    @Test
    public void menuMarksAllReadAndDeletesStaleChats() {
        WorkMessgeActivity centre = openCentre();
        click(centre.findViewById(R.id.ll_client));
        // The same menu content view is used again after the menu is reopened below.
        View menu = shadowOf(centre.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.ll_delete_all));
        // Only the 1004 conversation is left after delete-all.
        assertEquals("[1004]", EMClient.getInstance().chatManager().getAllConversations().keySet().toString());
        click(centre.findViewById(R.id.ll_client));
        click(menu.findViewById(R.id.ll_allset));
        // Mark-all-read brings the unread count across all conversations to 0.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        System.out.println(screenText(centre.getWindow().getDecorView()));
    }

    @Test
    public void recentChatsBearTheirPageLeftWhileTheyLoad() {
        ImSession.send("1004", "1001", "有空房吗", 0);
        ImSession.loginAs(1001);
        BackendStandIn.hold();
        WorkMessgeActivity centre;
        ViewPager pages;
        try {
            centre = Robolectric.buildActivity(WorkMessgeActivity.class, new Intent(app(), WorkMessgeActivity.class)).setup().get();
            pages = centre.findViewById(R.id.viewpager);
            // Page 2 is selected while the recent-chats reply is held. After release, page 0's
            // list must still fill in with its one chat.
            pages.setCurrentItem(2, false); // swiped to 系统消息 before the recent chats come
        } finally {
            BackendStandIn.release();
        }
        settle();
        click(centre.findViewById(R.id.ll_client));
        click(shadowOf(centre.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_allset));
        pages.setCurrentItem(0, false);
        settle();
        // Fragment 0 is the recent-chats page; its rows live in the list of its blankFragment's
        // view.
        DetailsMessageActivity chats = (DetailsMessageActivity) centre.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, ((ListView) chats.blankFragment.getView().findViewById(R.id.list)).getCount());
    }

    @Test
    public void menuLeftWithBackUndimsTheScreen() {
        WorkMessgeActivity centre = openCentre();
        click(centre.findViewById(R.id.ll_client));
        PopupWindow menu = shadowOf(centre.getApplication()).getLatestPopupWindow();
        View root = menu.getContentView().getRootView();
        // A full back press, key down then key up, sent to the popup's root must close the menu.
        // It must also put the window alpha back to exactly 1.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isShowing());
        assertEquals(1f, centre.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void embeddedCentreListsNotices() {
        // A message from "系统消息" carries extra key, value attributes after the 0; tab 2 of the
        // embedded pane must list its content.
        ImSession.send("系统消息", "1001", "楼盘上新", 0, "type", "buildingDetails", "type_value", "102", "url", "", "content", "楼盘上新", "pic", "", "title", "新楼盘");
        View pane = ((ViewGroup) openCentre().findViewById(R.id.viewpage)).getChildAt(0); // embedded WorkImActivity's window
        ((TabLayout) pane.findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        String notices = screenText(pane.findViewById(R.id.viewpager));
        assertTrue(notices, notices.contains("楼盘上新"));
    }

    @Test
    public void developerLeavesBeforeTheChatCheckAnswers() { // IM-03, user type 1
        ImSession.send("1004", "1001", "有空房吗", 0);
        ImSession.loginAs(1001);
        BackendStandIn.setPaid(1001, true);
        ActivityController<WorkMessgeActivity> centre = Robolectric.buildActivity(WorkMessgeActivity.class, new Intent(app(), WorkMessgeActivity.class)).setup();
        settle();
        DetailsMessageActivity chats = (DetailsMessageActivity) centre.get().getSupportFragmentManager().getFragments().get(0);
        BackendStandIn.hold();
        try {
            ((ListView) chats.blankFragment.getView().findViewById(R.id.list)).performItemClick(null, 0, 0);
            centre.pause().stop().destroy();
        } finally {
            BackendStandIn.release();
        }
        settle();
        assertNull(shadowOf(centre.get()).getNextStartedActivity());
    }

    @Test
    public void workTabListsNotices() {
        ImSession.send("系统消息", "1001", "楼盘上新", 0, "type", "buildingDetails", "type_value", "102", "url", "", "content", "楼盘上新", "pic", "", "title", "新楼盘");
        ImSession.loginAs(1001);
        WorkFragment work = new WorkFragment(); // the work tab that MainActivityThree builds
        // commitNow attaches the fragment at once, so its view exists for the lookup after settle.
        start(MainActivityThree.class, new Intent()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, work).commitNow();
        settle();
        View pane = ((ViewGroup) work.getView().findViewById(R.id.viewpage)).getChildAt(0); // embedded WorkImActivity's window
        ((TabLayout) pane.findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        String notices = screenText(pane.findViewById(R.id.viewpager));
        assertTrue(notices, notices.contains("楼盘上新"));
    }
}
