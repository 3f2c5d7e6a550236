package com.caltedor.myapplication.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.View;

import com.caltedor.backend.BackendStandIn;
import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.activity.MeActivity;
import com.caltedor.myapplication.ui.me.viode.ViodeActivity;
import com.caltedor.myapplication.ui.me.viode.utils.JZVideoPayerLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

/** VD-01: the intro videos listed from the Me page; playing one counts the play. */
public class VideoTest extends AppTestBase {

    @Test
    public void introVideosListedAndPlayed() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> { // every video shows its first frame after 0.1 s
            ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(180000, 10);
            video.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return video;
        });
        loginAs(1003);
        MeActivity me = start(MeActivity.class, new Intent());
        click(me.findViewById(R.id.tv_mp4));
        ViodeActivity v = start(ViodeActivity.class, next(me));
        JZVideoPayerLayout first = Me.row(v.findViewById(R.id.rl_list), 0).findViewById(R.id.video);
        assertEquals("三分钟了解来这儿", first.titleTextView.getText().toString());
        assertEquals("10次播放", first.current1.getText().toString());
        assertEquals("03:00", first.total2.getText().toString());

        first.peformClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // mobile data: go on
        settle();
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        // The player prepares on its own thread, which a busy machine may run only after settle() has moved the
        // clock past the 10 ms preparation: run that thread's prepare, then its 10 ms, before the main looper.
        ShadowLooper player = shadowOf(JZMediaManager.instance().mMediaHandlerThread.getLooper());
        player.idle();
        player.idleFor(10, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, first.currentState);
        assertEquals(View.GONE, first.total2.getVisibility());
        assertEquals("1", BackendStandIn.received("/api/v5/user/videoIntroduces/increasePlayCount").get(0).param("id"));
        assertEquals(11, BackendStandIn.find("videos", "id", 1).get("play_count").getAsInt());
        JZVideoPlayer.releaseAllVideos();
    }
}
