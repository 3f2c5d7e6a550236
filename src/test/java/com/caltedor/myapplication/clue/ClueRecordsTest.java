/*
 * Opens the clue record, track and demand screens for clues 31, 32 and 33 and compares what they
 * show with the backend data. A record row of the client "1" clue opens the track screen with its
 * record_id, while one of the client "2" clue opens the demand screen with clue_id. tv(a, id)
 * reads a TextView's text. One test leaves the track screen while its requests are held and then
 * checks that their late answers raise no toast.
 */
package com.caltedor.myapplication.clue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity1;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity3;
import com.caltedor.myapplication.clue.activity.ClueDetailsTwoActivity;
import com.caltedor.myapplication.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/** CL-03..CL-06: a clue's records, its browsing track, its demand, and a simple clue. */
public class ClueRecordsTest extends ClueBase {

    static String tv(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsOpenTrackOrDemandByGoPage() {
        loginAs(1001);
        ClueDeleteActivity3 a = open(ClueDeleteActivity3.class, "id", "31", "client", "1");
        assertEquals("陈先生", tv(a, R.id.name));
        assertEquals("星辰科技", tv(a, R.id.commpay));
        // The record row is found by its summary text and clicked at R.id.item; for clue 31 this
        // starts ClueDetailsTwoActivity with record_id 311.
        clickRow(a, "写字楼/200-300㎡/10-13元", R.id.item);
        Intent i = next(a);
        assertEquals(ClueDetailsTwoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("311", i.getStringExtra("record_id"));

        // The same screen for clue 32 with client "2" sends its row to ClueDeleteActivity instead,
        // keyed by clue_id.
        ClueDeleteActivity3 b = open(ClueDeleteActivity3.class, "id", "32", "client", "2");
        clickRow(b, "写字楼/100-200㎡/8-10", R.id.item);
        i = next(b);
        assertEquals(ClueDeleteActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("32", i.getStringExtra("clue_id"));
    }

    @Test
    public void trackShowsBuildingsAndRentsMostViewedFirst() {
        loginAs(1001);
        ClueDetailsTwoActivity a = open(ClueDetailsTwoActivity.class, "clue_id", "31", "record_id", "311", "id", "31", "client", "1");
        assertEquals("陈先生", tv(a, R.id.nmae));
        assertEquals("写字楼/200-300㎡/10-13元", tv(a, R.id.name_time));
        assertEquals("转化为客户", tv(a, R.id.tv_phone));
        // The screen text comes back newline-separated, so contains checks both the values and
        // their order: 国贸 before 望京, and the 国贸中心 row with its visit count and stay time.
        String s = text(a);
        assertTrue(s, s.contains("国贸\n望京\n"));
        assertTrue(s, s.contains("国贸中心\n访问了3次\n停留了3分5秒\n1\n"));
        RecyclerView buildings = a.findViewById(R.id.rv_list); // the second row may sit below a picture
        buildings.scrollToPosition(1);
        settle();
        assertTrue(screenText(buildings.findViewHolderForAdapterPosition(1).itemView).startsWith("望京SOHO\n"));
        // tv2 switches the page inside noVp to one that lists 200㎡.
        click(a.findViewById(R.id.tv2));
        s = screenText(a.findViewById(R.id.noVp));
        assertTrue(s, s.contains("200㎡"));
    }

    @Test
    public void trackLeftBeforeItsExpiredSessionIsAnswered() {
        loginAs(1001);
        SharePrefUtil.saveString(app(), "token", "expired"); // the backend answers 1000
        Intent i = new Intent(app(), ClueDetailsTwoActivity.class).putExtra("clue_id", "31").putExtra("record_id", "311");
        // The screen is set up, paused, stopped and destroyed while held, and release comes only
        // in finally so later tests get answers even if a step throws.
        BackendStandIn.hold();
        try {
            ActivityController<ClueDetailsTwoActivity> c = Robolectric.buildActivity(ClueDetailsTwoActivity.class, i).setup();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); // first frames: its two pages ask too
            c.pause().stop().destroy();
        } finally {
            BackendStandIn.release();
        }
        settle();
        // The count shows all three detailTrack calls went out before the screen was destroyed;
        // settle then delivers their answers.
        assertEquals(3, BackendStandIn.received("/api/v5/user/clue/detailTrack").size());
        assertNull(toast()); // the left screen's pages leave the user be
    }

    @Test
    public void demandAndSimpleClueShowWhatTheVisitorLeft() {
        loginAs(1001);
        // The demand screen is keyed by clue_id 32 and record 321 and shows the visitor's areas,
        // rent range and note.
        ClueDeleteActivity d = open(ClueDeleteActivity.class, "clue_id", "32", "record_id", "321", "id", "32", "client", "2");
        assertEquals("刘女士", tv(d, R.id.name));
        assertEquals("中关村,金融街", tv(d, R.id.tv_addast));
        assertEquals("8-10/㎡/天", tv(d, R.id.tv_qian));
        assertEquals("近地铁，精装修", tv(d, R.id.comten));

        // The simple clue 33 opens with id and client "3" and keeps bj visible, the button
        // ClueActionsTest uses to mark it invalid.
        ClueDeleteActivity1 s = open(ClueDeleteActivity1.class, "id", "33", "client", "3");
        assertEquals("周先生", tv(s, R.id.name));
        String t = text(s);
        assertTrue(t, t.contains("望京 300㎡ 左右") && t.contains("需要独立会议室") && t.contains("远航物流 / 50人"));
        assertEquals(View.VISIBLE, s.findViewById(R.id.bj).getVisibility());
    }
}
