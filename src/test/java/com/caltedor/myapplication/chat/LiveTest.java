/*
 * Robolectric tests drive the viewer's live-show screens against BackendStandIn and the chat
 * client, then check what the screens show, which requests were recorded and which table rows
 * changed. hostThenViewerEnter logs in as host 1002 and opens the first show, which also opens its
 * chat room. It then switches to viewer 1004 and taps the first row of the viewer's list. tapLive
 * returns the Intent a tap started instead of starting it, so each test decides which screen to
 * start. packetFromHost injects the chat message a host's packet would produce, so quiz and packet
 * handling can be tested without the host screens. Tests that need a request still in flight wrap
 * their steps in BackendStandIn.hold and release.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.LivePlayActivity;
import com.caltedor.myapplication.live.PlayVideoActivity;
import com.caltedor.myapplication.livek.LiveListKActivity;
import com.caltedor.myapplication.livek.LivePlayKActivity;
import com.caltedor.myapplication.livek.SelectQesKActivity;
import com.caltedor.myapplication.livek.SendNormalMoneyActivity;
import com.caltedor.myapplication.ui.me.activity.LiveDetailsActivity;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.me.bean.DataBean;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** LV-01..03: the viewer's live list, an upcoming show, watching a live one and answering its quiz (sent as LV-06 makes it). */
public class LiveTest extends AppTestBase {

    /**
     * Clicks the rl_into view of the given row and returns the activity that click started, or
     * null if it started none; getNextStartedActivity consumes the entry, so the three taps in
     * listRoutesLiveUpcomingAndReplay each see only their own start.
     */
    static Intent tapLive(LiveListActivity list, int row) {
        click(ImSession.row((RecyclerView) list.findViewById(R.id.recycleview_livelist), row).findViewById(R.id.rl_into));
        return shadowOf(list).getNextStartedActivity();
    }

    /** What the host's SendNormalMoneyActivity sends to room1 for a packet: RedMoney "4" a quiz (the bank's question 1), "1" a normal one. */
    static void packetFromHost(String redMoney, String packet) {
        // Addressed to "room1", the same conversation id that other tests read the last message
        // from.
        EMMessage m = EMMessage.createTxtSendMessage("发送了红包", "room1");
        // Marks the sender as host 1002 rather than the logged-in viewer 1004.
        m.setFrom("1002");
        m.setChatType(EMMessage.ChatType.ChatRoom);
        // Flat key, value pairs; the loop below reads them two at a time, so the array must keep
        // an even length. right_num "1" marks answer1 as the right option, and RedModeyid carries
        // the packet id passed in.
        String[] attributes = {"content", "发送了一个问题红包", "user_name", "示例地产", "head_img", "", "uid", "1002", "type", "1", "RedMoney", redMoney,
                "touid", "", "phone", "13800000002", "question", "国贸中心在哪个区？", "answerNum", "4", "answer1", "朝阳", "answer2", "海淀",
                "answer3", "东城", "answer4", "西城", "right_num", "1", "RedModeyid", packet};
        for (int i = 0; i < attributes.length; i += 2) m.setAttribute(attributes[i], attributes[i + 1]);
        // Sending only queues the message; callers idle the main looper or settle before they look
        // for the dialog or list row it causes.
        EMClient.getInstance().chatManager().sendMessage(m);
    }

    /** The host 1002 enters the live show (so its room), then the viewer 1004 taps it in the list. */
    static Intent hostThenViewerEnter() {
        ImSession.loginAs(1002);
        // The host's list is LiveListKActivity; tapping row 0 there enters the first show.
        LiveListKActivity shows = start(LiveListKActivity.class, new Intent(app(), LiveListKActivity.class));
        click(ImSession.row((RecyclerView) shows.findViewById(R.id.recycleview_livelist), 0));
        ImSession.loginAs(1004);
        // The viewer's LiveListActivity is a separate screen; its row 0 is the same live show.
        return tapLive(start(LiveListActivity.class, new Intent(app(), LiveListActivity.class)), 0);
    }

    /**
     * The seeded list has three rows: row 0 is live and opens LivePlayActivity, row 1 is upcoming
     * and opens LiveDetailsActivity, and row 2 is a replay that opens the web page.
     */
    @Test
    public void listRoutesLiveUpcomingAndReplay() {
        ImSession.loginAs(1004);
        LiveListActivity list = start(LiveListActivity.class, new Intent(app(), LiveListActivity.class));
        assertEquals(3, ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recycleview_livelist)).getAdapter()).getData().size());
        assertEquals(LiveDetailsActivity.class.getName(), tapLive(list, 1).getComponent().getClassName());
        Intent replay = tapLive(list, 2);
        assertEquals(CommonX5WebActivity.class.getName(), replay.getComponent().getClassName());
        Intent live = tapLive(list, 0);
        assertEquals(LivePlayActivity.class.getName(), live.getComponent().getClassName());
        // Tapping the live row adds the viewer to the viewers array of lives row 1, compared here
        // as its JSON text.
        assertEquals("[1004]", BackendStandIn.find("lives", "id", 1).get("viewers").toString());

        ((Spinner) list.findViewById(R.id.spinner)).setSelection(3); // 查看回放
        // Lets the spinner's selection callback and the reload it triggers finish before the rows
        // are counted.
        settle();
        assertEquals(1, ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recycleview_livelist)).getAdapter()).getData().size());
        // Earlier loads stay in the recorded list, so size - 1 picks the request made for spinner
        // position 3, which must send status "2".
        assertEquals("2", BackendStandIn.received("/api/v2/int/live-list").get(BackendStandIn.received("/api/v2/int/live-list").size() - 1).params.get("status"));
    }

    /**
     * The host sends a custom packet with prizes 6, 3 and 1. The viewer sends a chat line and then
     * grabs two packets from rv_redmoneylist, both from row 0.
     */
    @Test
    public void viewerChatsAndGrabsRedPacket() {
        ImSession.loginAs(1002); // the host sends a custom packet (LV-06): a prize for each of the first three
        LiveListKActivity shows = start(LiveListKActivity.class, new Intent(app(), LiveListKActivity.class));
        click(ImSession.row((RecyclerView) shows.findViewById(R.id.recycleview_livelist), 0));
        SendNormalMoneyActivity send = start(SendNormalMoneyActivity.class, new Intent(app(), SendNormalMoneyActivity.class));
        ((Spinner) send.findViewById(R.id.spinner_redtype)).setSelection(2); // 定制红包
        // Lets the spinner handler show the custom prize fields before they are filled.
        settle();
        ((EditText) send.findViewById(R.id.et_firstmoney)).setText("6");
        ((EditText) send.findViewById(R.id.tv_secondmoney)).setText("3");
        ((EditText) send.findViewById(R.id.et_thirdmoney)).setText("1");
        click(send.findViewById(R.id.btn_commentbutton));
        // The send button only opens a confirm dialog; its positive button is what sends the
        // packet.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        ImSession.loginAs(1004);
        LiveListActivity list = start(LiveListActivity.class, new Intent(app(), LiveListActivity.class));
        LivePlayActivity live = start(LivePlayActivity.class, tapLive(list, 0));
        ((EditText) live.findViewById(R.id.et_live_input)).setText("有几层在租？");
        click(live.findViewById(R.id.tv_sendMessage));
        // The typed text must appear in the chat list on screen. It must also be stored as the
        // "content" attribute of the room's last message, not only in the message body.
        assertTrue(screenText(live.findViewById(R.id.rl_chatlist)).contains("有几层在租？"));
        EMConversation room = EMClient.getInstance().chatManager().getAllConversations().get("room1");
        assertEquals("有几层在租？", room.getLastMessage().getStringAttribute("content", ""));

        click(ImSession.row((RecyclerView) live.findViewById(R.id.rv_redmoneylist), 0).findViewById(R.id.img_file_one));
        Dialog packet = ShadowDialog.getLatestDialog();
        click(packet.findViewById(R.id.iv_redmoney_get));
        // The first packet in the list pays 5.00元, and redpacks row 1 then holds exactly one draw.
        assertEquals("5.00元", ((TextView) packet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(1, BackendStandIn.find("redpacks", "id", 1).getAsJsonArray("draws").size());
        click(ImSession.row((RecyclerView) live.findViewById(R.id.rv_redmoneylist), 0).findViewById(R.id.img_file_one)); // the custom one, next in the list
        packet = ShadowDialog.getLatestDialog();
        click(packet.findViewById(R.id.iv_redmoney_get));
        // The viewer is the custom packet's first drawer, so it gets the first prize of 6.
        assertEquals("6.00元", ((TextView) packet.findViewById(R.id.tv_money)).getText().toString()); // its first prize
    }

    /**
     * The host picks question 1 from the bank for a quiz packet. The viewer receives a packet
     * message carrying that packet id, answers, and gets the question's worth.
     */
    @Test
    public void viewerAnswersTheBankQuizPacketAndGetsItsWorth() { // LV-06 → LV-03
        ImSession.loginAs(1002); // the host enters the show, so its room, and sends a quiz packet with a question from the bank
        LiveListKActivity shows = start(LiveListKActivity.class, new Intent(app(), LiveListKActivity.class));
        click(ImSession.row((RecyclerView) shows.findViewById(R.id.recycleview_livelist), 0));
        // Starting the host's play screen from the Intent the row tap started puts the host in
        // room1 before the packet is sent.
        start(LivePlayKActivity.class, shadowOf(shows).getNextStartedActivity());
        SendNormalMoneyActivity send = start(SendNormalMoneyActivity.class, new Intent(app(), SendNormalMoneyActivity.class));
        ((Spinner) send.findViewById(R.id.spinner_redtype)).setSelection(1); // 问题红包
        settle();
        click(send.findViewById(R.id.ll_selectques));
        Intent pick = shadowOf(send).getNextStartedActivity();
        SelectQesKActivity bank = start(SelectQesKActivity.class, pick);
        click(ImSession.row((RecyclerView) bank.findViewById(R.id.rv_selectques), 0).findViewById(R.id.ll_isShelect));
        click(bank.findViewById(R.id.btn_commit));
        // Robolectric does not carry the bank's result back by itself, so the bank's result Intent
        // is handed to send as the reply to the pick request.
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        click(send.findViewById(R.id.btn_commentbutton));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Reads the id of the packet the host just sent from the last message in room1, so the
        // viewer's quiz message below names the same packet.
        String packet = EMClient.getInstance().chatManager().getAllConversations().get("room1").getLastMessage().getStringAttribute("RedModeyid", "");

        ImSession.loginAs(1004);
        LiveListActivity list = start(LiveListActivity.class, new Intent(app(), LiveListActivity.class));
        LivePlayActivity live = start(LivePlayActivity.class, tapLive(list, 0));
        // RedMoney "4" makes it a quiz packet; settle then lets the quiz dialog open.
        packetFromHost("4", packet);
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("国贸中心在哪个区？", ((TextView) d.findViewById(R.id.tv_question)).getText().toString());
        click(d.findViewById(R.id.ll_answer_right)); // 朝阳
        click(d.findViewById(R.id.tv_commitAnswer));
        // The draw request must carry the chosen option as right_answer "1".
        assertEquals("1", BackendStandIn.received("/api/v1/int/draw-redpack").get(0).params.get("right_answer"));
        assertEquals("5.00元", ((TextView) d.findViewById(R.id.tv_money)).getText().toString()); // the question's worth, for its one right answer
    }

    /**
     * The packet is announced and tapped while the packet-list reply is still held, and it must
     * still open once that reply arrives.
     */
    @Test
    public void packetAnnouncedBeforeTheListLoadsOpens() { // LV-03
        Intent show = hostThenViewerEnter();
        BackendStandIn.hold(); // the packet list is not answered yet
        try {
            // The activity is built directly while replies are held, so its packet-list request
            // stays unanswered during the steps below.
            LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class, show).setup().get();
            packetFromHost("1", "1");
            // Idles only the main looper, which runs the message and list updates but leaves the
            // held replies pending.
            shadowOf(Looper.getMainLooper()).idle();
            ImSession.row((RecyclerView) live.findViewById(R.id.rv_redmoneylist), 0).findViewById(R.id.img_file_one).performClick();
        } finally {
            // Released in finally so a failing step cannot leave replies held for later tests.
            BackendStandIn.release();
        }
        // The held replies now arrive, and the dialog opened by the earlier tap is read after
        // them.
        settle();
        Dialog packet = ShadowDialog.getLatestDialog();
        click(packet.findViewById(R.id.iv_redmoney_get));
        assertEquals("5.00元", ((TextView) packet.findViewById(R.id.tv_money)).getText().toString());
    }

    /**
     * Timeline: the first quiz arrives at 0 s and the second at 10 s. At 16 s the first quiz's 15
     * s have passed but the second's run until 25 s, so the dialog must still be showing.
     */
    @Test
    public void secondQuizPacketGetsItsOwnFifteenSeconds() { // LV-03
        start(LivePlayActivity.class, hostThenViewerEnter());
        packetFromHost("4", "1");
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        Dialog quiz = ShadowDialog.getLatestDialog();
        packetFromHost("4", "1");
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS); // the first one's 15 s are over
        assertTrue(quiz.isShowing());
    }

    @Test
    public void upcomingShowFollowedAndBooked() {
        ImSession.loginAs(1004);
        LiveListActivity list = start(LiveListActivity.class, new Intent(app(), LiveListActivity.class));
        LiveDetailsActivity show = start(LiveDetailsActivity.class, tapLive(list, 1));
        click(show.findViewById(R.id.ll_attention));
        // Following switches the status text to "已关注" and sends building_id "103" for this
        // upcoming show.
        assertEquals("已关注", ((TextView) show.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("103", BackendStandIn.received("/api/v2/int/follow").get(0).params.get("building_id"));
        click(show.findViewById(R.id.tv_preready));
        // Booking sets both lines of the button text and adds 1004 to the appointments array of
        // lives row 2.
        assertEquals("已预约\n已预约1人", ((TextView) show.findViewById(R.id.tv_preready)).getText().toString());
        assertEquals("[1004]", BackendStandIn.find("lives", "id", 2).get("appointments").toString());
    }

    @Test
    public void replayHeadOpensThePageWithShareContentAndPhone() {
        ImSession.loginAs(1004);
        LiveListActivity list = start(LiveListActivity.class, new Intent(app(), LiveListActivity.class));
        // Takes the replay row's DataBean from the adapter and passes it straight to
        // PlayVideoActivity, because tapping that row in the list opens the web page instead.
        DataBean replay = (DataBean) ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recycleview_livelist)).getAdapter()).getData().get(2);
        PlayVideoActivity play = start(PlayVideoActivity.class, new Intent(app(), PlayVideoActivity.class).putExtra("bean", replay));
        click(play.findViewById(R.id.iv_live_head));
        // Tapping the host's head opens a page whose share extras must carry the replay's share
        // content and phone.
        Intent page = shadowOf(play).getNextStartedActivity();
        assertEquals("精彩回顾", page.getStringExtra("sharecontent"));
        assertEquals("13800000002", page.getStringExtra("sharephone"));
    }
}
