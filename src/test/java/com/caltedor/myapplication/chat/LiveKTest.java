/*
 * Covers a developer company's live shows: routing from the show list, chat in the room, normal,
 * custom and exclusive red packets, ending a show, and the viewers tab. Seed users 1001 and 1002
 * act against the backend's lives, redpacks and company_balance data. Entering show row 0 joins IM
 * chat room "room1", and the chat and red-packet tests read that room's last message back from
 * EMClient. Balances start at 1000.00 under company_balance key "1002", and that is the entry
 * 1001's packets are taken from.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.livek.ExclusiveMoneyActivity;
import com.caltedor.myapplication.livek.LiveChatHistoryKActivity;
import com.caltedor.myapplication.livek.LiveListKActivity;
import com.caltedor.myapplication.livek.LivePlayKActivity;
import com.caltedor.myapplication.livek.SendNormalMoneyActivity;
import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LV-04..07: a developer's live shows; red packets are paid from the company balance. */
public class LiveKTest extends AppTestBase {

    @Test
    public void companyShowsRouteByState() throws Exception {
        ImSession.loginAs(1001);
        // The list holds a live show at row 0, an upcoming one at row 1 and one at row 2 that
        // opens in a web page.
        LiveListKActivity list = start(LiveListKActivity.class, new Intent(app(), LiveListKActivity.class));
        RecyclerView shows = list.findViewById(R.id.recycleview_livelist);
        click(ImSession.row(shows, 1)); // upcoming
        // An upcoming show only raises a toast and starts nothing.
        assertEquals("暂未开播请等待", ShadowToast.getTextOfLatestToast());
        click(ImSession.row(shows, 2));
        assertEquals(CommonX5WebActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        click(ImSession.row(shows, 0));
        assertEquals(LivePlayKActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Entering the live show must have created or joined room1 on the IM side.
        assertTrue(EMClient.getInstance().chatroomManager().fetchChatRoomFromServer("room1") != null);
        click(list.findViewById(R.id.tv_apply));
        // tv_apply dials the number for applying to host a show.
        assertEquals("tel:4000000000", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void redPacketPaidFromCompanyBalance() { // LV-06
        ImSession.loginAs(1001);
        LiveListKActivity list = start(LiveListKActivity.class, new Intent(app(), LiveListKActivity.class));
        click(ImSession.row((RecyclerView) list.findViewById(R.id.recycleview_livelist), 0)); // enter the live show
        SendNormalMoneyActivity send = start(SendNormalMoneyActivity.class, new Intent(app(), SendNormalMoneyActivity.class));
        // The company balance is shown with two decimals before anything is sent.
        assertEquals("账户余额：1000.00元", ((TextView) send.findViewById(R.id.tv_balance)).getText().toString());
        ((EditText) send.findViewById(R.id.et_totalcount)).setText("5");
        ((EditText) send.findViewById(R.id.et_totalmoney)).setText("2000");
        // Five packets totalling 2000 exceed the 1000 balance, so the send is refused with a toast
        // and no confirm dialog.
        click(send.findViewById(R.id.btn_commentbutton));
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_totalmoney)).setText("100");
        // With 100, the confirm dialog opens, and its positive button sends the packet and
        // finishes the screen.
        click(send.findViewById(R.id.btn_commentbutton));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(send.isFinishing());
        // 1000 minus 100 leaves 900 in the company balance.
        assertEquals(900.0, BackendStandIn.db().getAsJsonObject("company_balance").get("1002").getAsDouble(), 0.001);
        EMMessage sent = EMClient.getInstance().chatManager().getAllConversations().get("room1").getLastMessage();
        assertEquals("2", sent.getStringAttribute("RedModeyid", "")); // the new packet, announced in the room
    }

    @Test
    public void customPacketTotalIsTheSumOfItsPrizes() { // LV-06
        ImSession.loginAs(1001);
        LiveListKActivity list = start(LiveListKActivity.class, new Intent(app(), LiveListKActivity.class));
        click(ImSession.row((RecyclerView) list.findViewById(R.id.recycleview_livelist), 0));
        SendNormalMoneyActivity send = start(SendNormalMoneyActivity.class, new Intent(app(), SendNormalMoneyActivity.class));
        ((Spinner) send.findViewById(R.id.spinner_redtype)).setSelection(2); // 定制红包
        // settle lets the spinner's selection callback run and switch the form to the custom
        // packet's two prize fields.
        settle();
        ((EditText) send.findViewById(R.id.et_firstmoney)).setText("1.1");
        ((EditText) send.findViewById(R.id.tv_secondmoney)).setText("2.2");
        // The total is the sum of the prizes, 1.1 + 2.2. Plain double addition gives
        // 3.3000000000000003, so the expected "3.3" shows the total is rounded or formatted before
        // display.
        click(send.findViewById(R.id.btn_commentbutton));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("红包金额：3.3元", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The same 3.3 is sent as the request's amount.
        assertEquals("3.3", BackendStandIn.received("/api/v1/dev/live-make-redpack").get(0).param("amount"));
    }

    @Test
    public void hostChatsOpensRedPacketsAndEndsTheShow() { // LV-05
        // User 1002 hosts the show.
        ImSession.loginAs(1002);
        LiveListKActivity list = start(LiveListKActivity.class, new Intent(app(), LiveListKActivity.class));
        click(ImSession.row((RecyclerView) list.findViewById(R.id.recycleview_livelist), 0));
        LivePlayKActivity live = start(LivePlayKActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) live.findViewById(R.id.et_live_input)).setText("欢迎大家");
        // The sent text travels in the room message's "content" attribute, read back from room1's
        // last message.
        click(live.findViewById(R.id.tv_sendMessage));
        assertEquals("欢迎大家", EMClient.getInstance().chatManager().getAllConversations().get("room1").getLastMessage().getStringAttribute("content", ""));
        // The host's red-packet button opens the normal packet form.
        click(live.findViewById(R.id.iv_live_sendmoney));
        assertEquals(SendNormalMoneyActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        click(live.findViewById(R.id.iv_close));
        // Closing asks for confirmation in a dialog, and btn_finishlive ends the show. Live 1's
        // status then becomes 2.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_finishlive));
        assertTrue(live.isFinishing());
        assertEquals(2, BackendStandIn.find("lives", "id", 1).get("status").getAsInt());
    }

    @Test
    public void exclusivePacketForOneViewerWithinBalance() { // LV-07, with LivePlayKActivity's extras for a viewer's chat row
        ImSession.loginAs(1001);
        // The extras name the target viewer, the show and the viewer's display name.
        ExclusiveMoneyActivity send = start(ExclusiveMoneyActivity.class, new Intent(app(), ExclusiveMoneyActivity.class)
                .putExtra("user_id", "1004").putExtra("liveid", "1").putExtra("towhomname", "李经纪"));
        ((EditText) send.findViewById(R.id.et_firstmoney)).setText("2000");
        // 2000 is above the 1000 balance, so a toast asks to top up and nothing is sent.
        click(send.findViewById(R.id.btn_commentbutton));
        assertEquals("余额不足请充值", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_firstmoney)).setText("50");
        click(send.findViewById(R.id.btn_commentbutton));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The new redpack 2 targets viewer 1004 only, and 1000 minus 50 leaves 950.
        assertEquals(1004, BackendStandIn.find("redpacks", "id", 2).get("i_user_id").getAsInt());
        assertEquals(950.0, BackendStandIn.db().getAsJsonObject("company_balance").get("1002").getAsDouble(), 0.001);
    }

    /**
     * Adds viewer 1004 to live 1, enters the show as host 1002, then opens the history screen and
     * selects its third tab. settle lets that tab's first load finish before the screen is
     * returned.
     */
    static LiveChatHistoryKActivity openViewers() { // LV-05: the show's 观众 tab, as LivePlayKActivity's chat list opens it
        BackendStandIn.find("lives", "id", 1).add("viewers", new JsonParser().parse("[1004]"));
        ImSession.loginAs(1002);
        LiveListKActivity list = start(LiveListKActivity.class, new Intent(app(), LiveListKActivity.class));
        click(ImSession.row((RecyclerView) list.findViewById(R.id.recycleview_livelist), 0));
        LiveChatHistoryKActivity history = start(LiveChatHistoryKActivity.class, new Intent(app(), LiveChatHistoryKActivity.class));
        ((TabLayout) history.findViewById(R.id.tablayout)).getTabAt(2).select();
        settle();
        return history;
    }

    @Test
    public void viewersStopLoadingAtAnEmptyPage() {
        LiveChatHistoryKActivity history = openViewers();
        // Two viewer requests are made: one page holding the viewer and one empty page, after
        // which loading stops.
        assertEquals(2, BackendStandIn.received("/api/v1/dev/live-user-info").size());
        // The list ends with the viewer's name followed by the no-more-data footer.
        assertTrue(text(history).contains("李经纪\n没有更多数据\n"));
    }

    @Test
    public void hostChatsWithAViewer() {
        LiveChatHistoryKActivity history = openViewers();
        // clickRow finds the row showing the viewer's name and taps that row's chat icon.
        clickRow(history, "李经纪", R.id.iv_visit_chat);
        Intent chat = shadowOf(history).getNextStartedActivity();
        assertEquals(ChatActivityNew.class.getName(), chat.getComponent().getClassName());
        assertEquals("1004", chat.getStringExtra("userId"));
        // The chat opens with the viewer's IM id and display name from the row.
        assertEquals("李经纪", chat.getStringExtra("name"));
    }
}
