/*
 * Tests the brokers' address book for developer 1001: the search hint counts the brokerages and
 * brokers, a search filters the list, and the chat button is gated on the paid flag that
 * BackendStandIn keeps per user.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.main.PeopleContactListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** IM-08: a developer searches the brokers' address book; chatting needs the paid plan. */
public class AddressBookTest extends AppTestBase {

    @Test
    public void searchThenChatOnlyWhenPaid() {
        ImSession.loginAs(1001);
        PeopleContactListActivity book = start(PeopleContactListActivity.class, new Intent(app(), PeopleContactListActivity.class));
        EditText search = book.findViewById(R.id.et_search);
        // The hint counts one brokerage and one broker.
        assertEquals("共1家经纪公司1位经纪人实时为您服务", search.getHint().toString());
        search.setText("李");
        click(book.findViewById(R.id.iv_search));
        RecyclerView people = book.findViewById(R.id.rv_contacts);
        assertTrue(screenText(ImSession.row(people, 0)).contains("李经纪"));
        click(ImSession.row(people, 0).findViewById(R.id.ll_tochat));
        // While unpaid, the chat button shows a dialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(book).getNextStartedActivity());
        // Setting the flag in BackendStandIn is enough for the same row's button to open the chat
        // with the broker's user id, 1004.
        BackendStandIn.setPaid(1001, true);
        click(ImSession.row(people, 0).findViewById(R.id.ll_tochat));
        Intent chat = shadowOf(book).getNextStartedActivity();
        assertEquals(ChatActivityNew.class.getName(), chat.getComponent().getClassName());
        assertEquals("1004", chat.getStringExtra("userId"));
    }
}
