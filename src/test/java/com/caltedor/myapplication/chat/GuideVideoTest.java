/*
 * Shows NewGuideDialogFragment on a bare AppCompatActivity with url, title and description
 * arguments. It checks that the dialog fills its text views, that the player gets the url resolved
 * to a full address, and that tv_know dismisses the dialog.
 */
package com.caltedor.myapplication.chat;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.caltedor.myapplication.AppTestBase;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.NewGuideDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** VD-02: the viewing-guide video dialog that a "video" home banner opens (with MainFragment's arguments). */
public class GuideVideoTest extends AppTestBase {

    @Test
    public void dialogShowsTitleTextAndPlayerUntilDismissed() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("url", "video/guide.mp4");
        bundle.putString("video_title", "看房指南");
        bundle.putString("video_describe", "三分钟学会挑写字楼");
        NewGuideDialogFragment guide = NewGuideDialogFragment.getInstance(bundle);
        // The relative url doubles as the fragment tag.
        guide.show(host.getSupportFragmentManager(), "video/guide.mp4");
        // settle lets the fragment transaction commit, so getDialog returns the created dialog.
        settle();
        android.app.Dialog dialog = guide.getDialog();
        assertEquals("看房指南", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("三分钟学会挑写字楼", ((TextView) dialog.findViewById(R.id.tv_describe)).getText().toString());
        cn.jzvd.JZVideoPlayer player = dialog.findViewById(R.id.videoplayer);
        // Only the ending is checked, because the relative url is resolved against a base before
        // it reaches the player.
        assertTrue(player.getCurrentUrl().toString().endsWith("/video/guide.mp4"));
        click(dialog.findViewById(R.id.tv_know));
        assertFalse(dialog.isShowing());
    }
}
