/*
 * Runs a one-to-one chat as broker 1004 with user 1001, sending a typed text and then a quick
 * reply, and finally logs in as 1001 to read the message centre. The chat list's adapter gives
 * each message as the sender id, a colon and the text, in the order sent.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;

import org.junit.Test;

/** IM-05: one-to-one chat; the partner sees the conversation with its unread count. */
public class ChatTest extends AppTestBase {

    @Test
    public void sentTextsShowInChatAndUnreadInPartnersList() {
        ImSession.loginAs(1004);
        ChatActivityNew chat = start(ChatActivityNew.class, new Intent(app(), ChatActivityNew.class)
                .putExtra("userId", "1001").putExtra("name", "张开发"));
        ((EditText) chat.findViewById(com.hyphenate.easeui.R.id.ease_chat_input)).setText("明天看房");
        click(chat.findViewById(com.hyphenate.easeui.R.id.ease_chat_send));
        // The quick reply's text is read before the tap so it can be matched both in the list and
        // in the partner's row.
        String reply = ((TextView) chat.findViewById(R.id.tv_tag1)).getText().toString();
        assertFalse(reply.isEmpty());
        click(chat.findViewById(R.id.ll_tag1)); // a quick reply
        ListView messages = chat.findViewById(com.hyphenate.easeui.R.id.ease_chat_list);
        assertEquals("1004: 明天看房", messages.getAdapter().getItem(0));
        assertEquals("1004: " + reply, messages.getAdapter().getItem(1));

        ImSession.loginAs(1001);
        WorkMessageActivity centre = start(WorkMessageActivity.class, new Intent(app(), WorkMessageActivity.class));
        String screen = screenText(centre.findViewById(R.id.list));
        // The partner's row must be exactly name, last message, a two-digit hour and minute, and
        // an unread count of 2 (one per message sent), each on its own line.
        assertTrue(screen, screen.matches("李经纪\n" + reply + "\n\\d\\d:\\d\\d\n2\n"));
    }
}
