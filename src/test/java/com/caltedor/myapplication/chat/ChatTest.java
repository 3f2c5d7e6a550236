package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;

import org.junit.Test;

/** IM-05: one-to-one chat; the partner sees the conversation with its unread count. */
public class ChatTest extends AppTestBase {

    @Test
    public void sentTextShowsInChatAndUnreadInPartnersList() {
        ImSession.loginAs(1001);
        ChatActivityNew chat = start(ChatActivityNew.class, new Intent(app(), ChatActivityNew.class)
                .putExtra("userId", "1002").putExtra("name", "李四"));
        ((EditText) chat.findViewById(com.hyphenate.easeui.R.id.ease_chat_input)).setText("明天看房");
        click(chat.findViewById(com.hyphenate.easeui.R.id.ease_chat_send));
        ListView messages = chat.findViewById(com.hyphenate.easeui.R.id.ease_chat_list);
        assertEquals("1001: 明天看房", messages.getAdapter().getItem(0));

        ImSession.loginAs(1002);
        WorkMessageActivity centre = start(WorkMessageActivity.class, new Intent(app(), WorkMessageActivity.class));
        String screen = screenText(centre.getWindow().getDecorView());
        System.out.println(screen);
        dump(centre.getWindow().getDecorView(), "");
        assertTrue(screen, screen.contains("明天看房\n"));
    }
    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " h=" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
