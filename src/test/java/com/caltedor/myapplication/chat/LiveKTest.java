package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.livek.LiveListKActivity;
import com.caltedor.myapplication.livek.LivePlayKActivity;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** LV-04: a developer's list of the company's live shows. */
public class LiveKTest extends AppTestBase {

    @Test
    public void companyShowsRouteByState() throws Exception {
        ImSession.loginAs(1001);
        LiveListKActivity list = start(LiveListKActivity.class, new Intent(app(), LiveListKActivity.class));
        RecyclerView shows = list.findViewById(R.id.recycleview_livelist);
        click(ImSession.row(shows, 1)); // upcoming
        assertEquals("暂未开播请等待", ShadowToast.getTextOfLatestToast());
        click(ImSession.row(shows, 2));
        assertEquals(CommonX5WebActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        click(ImSession.row(shows, 0));
        assertEquals(LivePlayKActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(EMClient.getInstance().chatroomManager().fetchChatRoomFromServer("room1") != null);
        click(list.findViewById(R.id.tv_apply));
        assertEquals("tel:4000000000", shadowOf(list).getNextStartedActivity().getDataString());
    }
}
