/*
 * Walks the broker's message centre: the contact list, the popup filter by contact type, opening a
 * chat from a contact, and opening the system notices. Each tap that leaves the centre is checked
 * through the intent it started, and the notices screen is then started from that intent.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;
import com.caltedor.myapplication.ui.home.activity.MessageDetailsActivity;

import org.junit.Test;

/** IM-04, IM-06: chat contacts by type; a contact opens the chat, the system row the system messages. */
public class ContactsTest extends AppTestBase {

    @Test
    public void filterByTypeThenChatAndSystemMessages() {
        ImSession.loginAs(1004);
        WorkMessageActivity centre = start(WorkMessageActivity.class, new Intent(app(), WorkMessageActivity.class));
        click(centre.findViewById(R.id.ll_person));
        RecyclerView contacts = centre.findViewById(R.id.recyclerview);
        // Before filtering, the contact list holds three rows.
        assertEquals(3, contacts.getAdapter().getItemCount());
        click(centre.findViewById(R.id.rl_right));
        // The filter opens in a popup window, so its view is found through the application's
        // latest popup rather than through the activity.
        View filter = shadowOf(centre.getApplication()).getLatestPopupWindow().getContentView();
        click(filter.findViewById(R.id.tv_develop));
        click(filter.findViewById(R.id.tv_sure));
        String shown = screenText(contacts);
        // After choosing tv_develop and confirming, the developer contact shows and the customer
        // contact is gone.
        assertTrue(shown, shown.contains("张开发") && !shown.contains("王客户"));
        click(contacts.getChildAt(0));
        Intent chat = shadowOf(centre).getNextStartedActivity();
        assertEquals(ChatActivityNew.class.getName(), chat.getComponent().getClassName());
        // The first remaining row opens the chat with user 1001.
        assertEquals("1001", chat.getStringExtra("userId"));

        click(centre.findViewById(R.id.ll_mes_system));
        Intent system = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), system.getComponent().getClassName());
        MessageDetailsActivity messages = start(MessageDetailsActivity.class, system); // IM-06
        String screen = screenText(messages.getWindow().getDecorView());
        // The notice text, its time, its title and the system name must appear in that order on
        // consecutive lines.
        assertTrue(screen, screen.contains("\n您的认证已通过\n05-01 09:00\n系统通知\n系统消息\n"));
    }
}
