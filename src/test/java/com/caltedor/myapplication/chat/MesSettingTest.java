/*
 * Tests for the message settings screen check that the voice switch and quiet hours are written
 * into the logged-in user's record, the JsonObject that loginAs returns. They also check that a
 * start hour later than the end hour is refused without a request. pickHours drives the hour
 * picker by scrolling its two wheels instead of tapping rows.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.MesSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** IM-07: voice announcements and quiet hours are saved; a reversed range is refused. */
public class MesSettingTest extends AppTestBase {

    /**
     * Opens the picker and finds its root through tv_ok. Each wheel is scrolled so that row n-1
     * sits on top for hour n. For from = 10 that is 9 rows times the item height, read from the
     * layout params of the wheel's first inner child.
     */
    static void pickHours(MesSettingActivity screen, int from, int to) {
        click(screen.findViewById(R.id.tv_time));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).getRootView();
        for (int[] wheel : new int[][]{{R.id.wheel_view, from}, {R.id.wheel_view2, to}}) {
            ViewGroup w = dialog.findViewById(wheel[0]);
            w.scrollTo(0, (wheel[1] - 1) * ((ViewGroup) w.getChildAt(0)).getChildAt(0).getLayoutParams().height);
        }
        click(dialog.findViewById(R.id.tv_ok));
    }

    @Test
    public void switchAndHoursSaved() {
        JsonObject me = ImSession.loginAs(1004);
        MesSettingActivity screen = start(MesSettingActivity.class, new Intent(app(), MesSettingActivity.class));
        click(screen.findViewById(R.id.sh_bobao));
        // One click on the switch turns voice_switch to "0".
        assertEquals("0", me.get("voice_switch").getAsString());
        pickHours(screen, 10, 18);
        assertEquals("10:00-18:00", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("10", me.get("voice_start_time").getAsString());
        assertEquals("18", me.get("voice_end_time").getAsString());

        pickHours(screen, 18, 9);
        // The reversed range 18 to 9 shows this toast. Only two settings requests are recorded,
        // one for the switch and one for 10-18, so the refused range sent nothing.
        assertEquals("请选择正确起止时间", ShadowToast.getTextOfLatestToast());
        assertEquals(2, BackendStandIn.received("/api/v2/user-voice-setting").size());
    }
}
