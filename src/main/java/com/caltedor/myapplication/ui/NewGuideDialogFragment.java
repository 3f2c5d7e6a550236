/*
 * Shows a dialog with a video player, a title and a description, all taken from the bundle passed
 * to getInstance. onCreateDialog inflates the layout, binds its views, removes the window
 * background, installs the fragment as key listener and calls initData. initData reads the
 * arguments and calls playVideo, which sets up the player and loads a thumbnail off the UI thread.
 * Pausing releases all players, the back key goes to the player first, and tapping tv_know
 * dismisses the dialog.
 */
package com.caltedor.myapplication.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.view.JieCaoVideoStandard;
import com.caltedor.myapplication.utils.MyMethodUtils;

import java.util.HashMap;

public class NewGuideDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.videoplayer)
    JieCaoVideoStandard videoplayer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    private String url;

    /**
     * The bundle is attached only when it is non-null, yet initData reads from getArguments.
     * Callers must therefore pass a bundle holding the url, video_title and video_describe keys.
     */
    public static NewGuideDialogFragment getInstance(Bundle bundle) {
        NewGuideDialogFragment detialDialogFragment = new NewGuideDialogFragment();
        if (bundle != null) {
            detialDialogFragment.setArguments(bundle);
        }
        return detialDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_newguide, null, false);
        Dialog mDialog = new Dialog(getContext());
        mDialog.setContentView(view);
        // Binding must come before initData, because initData writes to tvName, tvDescribe and
        // videoplayer.
        unbinder = ButterKnife.bind(this, view);
        // Remove the dialog's default background
        mDialog.getWindow().setBackgroundDrawable(null);
        mDialog.setOnKeyListener(this);
        initData();
        return mDialog;
    }

    private void initData() {
        Bundle arguments = getArguments();
        url = arguments.getString("url");
        String videoTitle = arguments.getString("video_title");
        String videoDescribe = arguments.getString("video_describe");
        tvName.setText(videoTitle);
        tvDescribe.setText(videoDescribe);
        playVideo();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The headers overload accepts a network address. The map is empty, so no extra
                // headers are sent.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                // Runs even after a failure, so the retriever's native resources are freed.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }


    private void playVideo() {
        Log.e("url", MyMethodUtils.getImageUrl(url));
        // Without a url, nothing is set up and no thumbnail thread starts.
        if (url != null) {
            // Opens the player in the normal, non-fullscreen window mode with an empty title.
            videoplayer.setUp(MyMethodUtils.getImageUrl(url), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            // The thumbnail is read from the same address on a worker thread, as opening a remote
            // video blocks, and is set on the UI thread. A null result leaves thumbImageView
            // without an image.
            final JieCaoVideoStandard player = videoplayer;
            new Thread() {
                @Override
                public void run() {
                    final Bitmap videoThumbnail = createVideoThumbnail(MyMethodUtils.getImageUrl(url), player.getWidth(), player.getHeight());
                    player.post(new Runnable() {
                        @Override
                        public void run() {
                            player.thumbImageView.setImageBitmap(videoThumbnail);
                        }
                    });
                }
            }.start();
            videoplayer.peformClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every JZVideoPlayer when the dialog pauses, so playback does not go on behind
        // it.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The player gets the back key first. If backPress returns true the key is consumed;
        // otherwise, like every other key, it falls through to the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return JZVideoPlayer.backPress();
        else
            return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_know)
    public void onClick() {
        // Removing the fragment runs onPause and onDestroyView, which release the players and the
        // bindings.
        dismiss();
    }
}
