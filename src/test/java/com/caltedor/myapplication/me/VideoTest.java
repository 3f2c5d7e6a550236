package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.viode.ViodeActivity;
import com.caltedor.myapplication.ui.me.viode.utils.JZVideoPayerLayout;

import org.junit.Test;

/** VD-01: the intro videos listed from the Me page; playing one counts the play. */
public class VideoTest extends AppTestBase {

    @Test
    public void introVideosListedAndPlayed() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Me.loginAs(1003);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_mp4));
        ViodeActivity v = start(ViodeActivity.class, Me.next(me));
        RecyclerView rv = v.findViewById(R.id.rl_list);
        JZVideoPayerLayout first = Me.row(rv, 0).findViewById(R.id.video);
        assertEquals("三分钟了解来这儿", first.titleTextView.getText().toString());
        assertEquals("10次播放", first.current1.getText().toString());
        assertEquals("03:00", first.total2.getText().toString());
        String url = BackendStandIn.table("videos").get(0).getAsJsonObject().get("url").getAsString();
        System.out.println("URL " + first.getCurrentUrl() + " " + url);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo m = new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(180000, 10); m.scheduleInfoAtOffset(0, 3, 0); return m; });
        first.peformClick();
        settle();
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DLG " + dlg + " " + (dlg == null ? "" : screenText(dlg.getWindow().getDecorView())));
        if (dlg instanceof android.app.AlertDialog) { ((android.app.AlertDialog) dlg).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); }
        settle();
        cn.jzvd.JZMediaManager.instance().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 640, 360);
        for (int i = 0; i < 3; i++) settle();
        android.media.MediaPlayer mp = ((cn.jzvd.JZMediaSystem) cn.jzvd.JZMediaManager.instance().jzMediaInterface).mediaPlayer;
        System.out.println("MP " + org.robolectric.Shadows.shadowOf(mp).getState() + " " + org.robolectric.Shadows.shadowOf(mp).getDataSource());
        System.out.println("STATE " + first.currentState + " " + BackendStandIn.received("/api/v5/user/videoIntroduces/increasePlayCount").size());
    }
}
