/*
 * Plays a panorama video and lays a small control overlay on top of it: play/pause, a seek bar
 * with an elapsed/total time label, a share button, a close button and a header with the host's
 * avatar and name. onCreate reads an optional serialized DataBean, initPlayView builds an XML
 * scene around the playback path and starts the PanoPlayer, and the player's callbacks drive the
 * overlay. PluginVideoOnInit captures the video plugin into vplugin. PluginVideoOnStatusChanged
 * keeps state current. playOrPause, onPause, onStopTrackingTouch and onDestroy all act through
 * those two fields, so they do nothing to playback until the plugin has been initialised.
 */
package com.caltedor.myapplication.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.bean.DataBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.UshareUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.caltedor.myapplication.utils.Urls;
import com.player.data.panoramas.Hotspot;
import com.player.data.panoramas.PanoramaData;
import com.player.panoplayer.GLGesture;
import com.player.panoplayer.IPanoPlayerHotpotListener;
import com.player.panoplayer.IPanoPlayerListener;
import com.player.panoplayer.IPanoPlayerVideoPluginListener;
import com.player.panoplayer.OptionType;
import com.player.panoplayer.OptionValue;
import com.player.panoplayer.PanoPlayer;
import com.player.panoplayer.PanoPlayerUrl;
import com.player.panoplayer.Plugin;
import com.player.panoplayer.plugin.VideoPlugin;
import com.player.panoplayer.plugin.WVideoPlugin;
import com.player.renderer.PanoPlayerSurfaceView;
import com.umeng.socialize.UMShareAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.StatisticsData;

public class PlayVideoActivity extends BaseActivity implements IPanoPlayerListener, IPanoPlayerVideoPluginListener, IPanoPlayerHotpotListener, GLGesture.ClickPanoViewListener,SeekBar.OnSeekBarChangeListener{

    /**
     * Player obtained from the bound surface view in initPlayView; onDestroy releases it when it
     * is non-null.
     */
    private PanoPlayer render;
    /**
     * Stays null until PluginVideoOnInit runs. Every control path tests it with instanceof, which
     * is false for null, so taps before that callback are ignored.
     */
    private Plugin vplugin;
    @BindView(R.id.playview)
    PanoPlayerSurfaceView playview;
    /**
     * Certification flag passed to the web view as "renzheng": 1 when MyMethodUtils.isCheck() is
     * true, otherwise 0.
     */
    private int rz=0;
    /**
     * Default playback address, kept only when no DataBean arrives with the intent.
     */
    private String path = "http://tb-video.bdstatic.com/tieba-smallvideo/15_ad895ac5fb21e5e7655556abee3775f8.mp4";
    @BindView(R.id.iv_live_head)
    CircleImageView ivLiveHead;

    @BindView(R.id.tv_liveName)
    TextView tvLiveName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_livehead)
    LinearLayout llLivehead;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_videotime)
    TextView tvVideotime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    /**
     * Scene template with three %s slots, filled in order with the preview url, the image type and
     * the image url.
     */
    final String PanoPlayer_Template =
            "<DetuVr> <settings init=\"pano1\" initmode=\"default\" enablevr=\"true\" title=\"\"/>" +
                    "<scenes> <scene name=\"pano1\" title=\"\" thumburl=\"\" ><preview url=\"%s\" type=\"CUBESTRIP\" />" +
                    "<image type = \"%s\" url =\"%s\" device = \"0\" />" +
                    "<view fovmin='110' fovmax='170' gyroEnable=\"false\"/>" +
                    "</scene></scenes></DetuVr>";
    final PanoPlayerUrl panoplayerurl = new PanoPlayerUrl();

    /**
     * Starts as PLAYING, so a play-button tap before any status callback takes the pause branch.
     */
    private PanoPlayer.PanoVideoPluginStatus state = PanoPlayer.PanoVideoPluginStatus.VIDEO_STATUS_PLAYING;
    private DataBean dataBean;
    @BindView(R.id.img_share)
    ImageView imgShare;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, so this line
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_playvideo);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The @BindView fields, including playview, are null until this bind, so initPlayView and
        // initView must come after it.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            dataBean = (DataBean) intent.getSerializableExtra("bean");
            if (dataBean != null) {
                // Replaces the default path with the bean's playback address, even if that address
                // is empty. An empty path makes initPlayView stop before playing.
                path=dataBean.getPlay_back();
                Glide.with(this).load(MyMethodUtils.getImageUrl(dataBean.getHead_img())).asBitmap().into(ivLiveHead);
                tvLiveName.setText(dataBean.getLive_name());
            }
        }
        // Runs before initView, so the player listeners are attached before the seek bar listener.
        initPlayView();
        initView();
    }

    private void initView() {

        // Lets onStopTrackingTouch turn a finished drag into a seek on the plugin.
        seekbar.setOnSeekBarChangeListener(this);
        seekbar.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 3000);
    }

    private void initPlayView() {
        // Listeners and gesture settings are applied before the empty-path check, so they are
        // attached even when nothing plays.
        render = playview.getRender();
        render.setListener(this);
        render.setVideoPluginListener(this);
        render.setHotpotListener(this);

        render.setGyroEnable(true);
        render.setGestureEnable(true);
        render.setOnClickPanoViewListener(this);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort("播放地址为空");
            return;
        }
        String url = "";
        String type = "video";
        // Fills the template with an empty preview url, type "video" and the path as the image
        // url.
        String xmlcontent = String.format(PanoPlayer_Template, url, type, path);
        panoplayerurl.setXmlContent(xmlcontent);

        // Passes one codec option that asks the player for hardware decoding.
        OptionValue optionvideoplayer = new OptionValue(OptionType.OPT_CATEGORY_CODEC , "hw_decoder", "true");
        List<OptionValue> valuelist = new ArrayList<OptionValue>(1);
        valuelist.add(optionvideoplayer);
        render.play(panoplayerurl, valuelist);
    }

    @OnClick({R.id.iv_live_head, R.id.iv_close,R.id.img_play,R.id.img_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_live_head:
                // Without a bean there is nothing to build the web page from, so the tap is
                // ignored.
                if (dataBean == null) {
                    break;
                }

                Intent intent = new Intent(this, MyX5WebVIewActivity.class);
                intent.putExtra("sharetittle",dataBean.getShare_title());
                intent.putExtra("sharecontent",dataBean.getShare_content());
                intent.putExtra("sharephone",dataBean.getShare_phone());
                if (MyMethodUtils.isCheck()){
                    rz=1;
                }else {
                    rz=0;
                }
                // The page address ends with the bean's view uuid. The share extras above let that
                // page share the same title, content and phone.
                intent.putExtra("vrUrl", "https://www.vrhouse.example/building/" +dataBean.getView_uuid());
                intent.putExtra("renzheng",rz);
                startActivity(intent);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.img_play:
                playOrPause();
                break;
            case R.id.img_share:
                // The share title begins with the name stored in preferences under
                // MyConstants.COMNAME_LIVE, or with nothing when that key is absent.
                UshareUtil.share(this, "http://www.vrhouse.example/live-recommend", Urls.backend("http://static.vrhouse.example/redBag/redBag.png"), SharePrefUtil.getString(this, MyConstants.COMNAME_LIVE, "") + "全景直播精彩回放！最新销控佣金政策都在这儿！", "下载来这儿app,大奖天天@你！");

                break;
        }
    }

    /**
     * 播放、暂停
     */
    private void playOrPause() {

        // FINISH, PAUSE and STOP all start playback, while PLAYING pauses it. The icon changes
        // later, through PluginVideoOnStatusChanged, not here.
        switch (state) {
            case VIDEO_STATUS_FINISH:
                if (vplugin instanceof VideoPlugin) {
                    ((VideoPlugin) vplugin).start();
                } else if (vplugin instanceof WVideoPlugin) {
                    ((WVideoPlugin) vplugin).start();
                }
                break;
            case VIDEO_STATUS_PAUSE:
                if (vplugin instanceof VideoPlugin) {
                    ((VideoPlugin) vplugin).start();
                } else if (vplugin instanceof WVideoPlugin) {
                    ((WVideoPlugin) vplugin).start();
                }
                Log.e("", "click btn_play to start");
                break;
            case VIDEO_STATUS_PLAYING:
                if (vplugin instanceof VideoPlugin) {
                    ((VideoPlugin) vplugin).pause();
                } else if (vplugin instanceof WVideoPlugin) {
                    ((WVideoPlugin) vplugin).pause();
                }
                Log.e("", "click btn_play to pause");
                break;
            case VIDEO_STATUS_STOP:
                if (vplugin instanceof VideoPlugin) {
                    ((VideoPlugin) vplugin).start();
                } else if (vplugin instanceof WVideoPlugin) {
                    ((WVideoPlugin) vplugin).start();
                }
                Log.e("", "click btn_play to start");
                break;
            default:
                break;
        }
    }

    @Override
    public void PanoPlayOnEnter(PanoramaData panoramaData) {

    }

    @Override
    public void PanoPlayOnLeave(PanoramaData panoramaData) {
        // Shows the name of the scene being left as a toast.
        ToastUtils.showShort(panoramaData.name);
    }

    @Override
    public void PanoPlayOnLoading() {
        // Paired with dialogDismiss in PanoPlayOnLoaded.
        showProgressDialog("视频加载中", true);
    }

    @Override
    public void PanoPlayOnLoaded() {

        dialogDismiss();
        Plugin curplugin = render.getCurPlugin();
        // The overlay controls are shown only when the loaded plugin is a video plugin. For any
        // other content they stay invisible.
        if (curplugin != null && (curplugin instanceof VideoPlugin || curplugin instanceof WVideoPlugin)) {
            seekbar.setVisibility(View.VISIBLE);
            tvVideotime.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
            llLivehead.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
        } else {
            seekbar.setVisibility(View.INVISIBLE);
            tvVideotime.setVisibility(View.INVISIBLE);
            imgPlay.setVisibility(View.INVISIBLE);
            imgShare.setVisibility(View.INVISIBLE);
            llLivehead.setVisibility(View.INVISIBLE);
            ivClose.setVisibility(View.INVISIBLE);
        }
        // Resets the button to the playing icon, matching the initial PLAYING state.
        imgPlay.setImageResource(R.drawable.radio_play);

    }

    @Override
    public void PanoPlayOnError(PanoPlayer.PanoPlayerErrorCode panoPlayerErrorCode) {
        // Shows the enum constant's name, for example the code's identifier, as a toast.
        ToastUtils.showShort(panoPlayerErrorCode.name());

    }

    @Override
    public void PanoPlayOnTapBeforeHotPot(Hotspot hotspot) {


    }

    @Override
    public void PanoPlayOnTapAfterHotPot(Hotspot hotspot, String s) {

    }

    @Override
    public void PluginVideoOnInit() {
        // Stores the current plugin as vplugin only when it is one of the two video plugin types.
        // The two types get different log levels.
        Plugin curplugin = render.getCurPlugin();
        if (curplugin != null && (curplugin instanceof VideoPlugin || curplugin instanceof WVideoPlugin)) {
            if (curplugin instanceof VideoPlugin) {
                vplugin = (VideoPlugin) curplugin;
                ((VideoPlugin) vplugin).setLogLevel(8);
            } else if (curplugin instanceof WVideoPlugin) {
                vplugin = (WVideoPlugin) curplugin;
                ((WVideoPlugin) vplugin).setLogLevel(2);
            }
        }
    }

    @Override
    public void PluginVideoOnSeekFinished() {

    }

    @Override
    public void PluginVideoOnStatusChanged(PanoPlayer.PanoVideoPluginStatus panoVideoPluginStatus) {
        // Recording the status here is what lets playOrPause and onPause choose between start and
        // pause.
        state = panoVideoPluginStatus;
        switch (state) {
            case VIDEO_STATUS_PLAYING:
                // The playing icon appears only while playing. FINISH, STOP and PAUSE all show the
                // stopped icon.
                imgPlay.setImageResource(R.drawable.radio_play);
                break;
            case VIDEO_STATUS_FINISH:
                imgPlay.setImageResource(R.drawable.radio_stop);
                break;
            case VIDEO_STATUS_STOP:
                imgPlay.setImageResource(R.drawable.radio_stop);
                break;
            case VIDEO_STATUS_PAUSE:
                imgPlay.setImageResource(R.drawable.radio_stop);
                break;

        }

    }

    @Override
    public void PluginVideoOnProgressChanged(int nCur, int nBuf, int nTotal) {
        seekbar.setSecondaryProgress(nBuf);
        // The maximum is set before the progress so the current position is not clamped against a
        // previous, smaller maximum.
        seekbar.setMax(nTotal);
        seekbar.setProgress(nCur);
        // Both values go through formatDuring, which treats them as milliseconds.
        tvVideotime.setText(formatDuring(nCur) + "/" + formatDuring(nTotal));

    }

    @Override
    public void PluginVideoOnStatisticsChanged(StatisticsData statisticsData) {

    }

    @Override
    public void PluginVideOnPlayerError(PanoPlayer.PanoPlayerErrorStatus panoPlayerErrorStatus, String s) {
    }

    /**
     * 格式化时间 hh : mm : ss
     */
    public String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60) + days * 24;

        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / (1000);
        String h = hours > 0 ? String.valueOf(hours) : "00";
        String m = minutes > 0 ? String.valueOf(minutes) : "00";
        String s = seconds > 0 ? String.valueOf(seconds) : "00";


        return (h.length() == 1 ? "0" + h : h)
                + " : " + (m.length() == 1 ? "0" + m : m)
                + " : " + (s.length() == 1 ? "0" + s : s);

    }

    @Override
    public void onClickPanoView(float x, float y) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only when the last reported status is PLAYING, so a paused or finished video is
        // left alone.
        if (state == PanoPlayer.PanoVideoPluginStatus.VIDEO_STATUS_PLAYING) {
            if (vplugin instanceof VideoPlugin) {
                ((VideoPlugin) vplugin).pause();
            } else if (vplugin instanceof WVideoPlugin) {
                ((WVideoPlugin) vplugin).pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (render != null) {
            // The captured plugin is released before the player itself. If the plugin never
            // initialised, only the player is released.
            if (vplugin instanceof VideoPlugin) {
                ((VideoPlugin) vplugin).release();
            } else if (vplugin instanceof WVideoPlugin) {
                ((WVideoPlugin) vplugin).release();
            }
            render.release();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // The seek bar's maximum comes from nTotal, so the dropped position is passed to seekTo in
        // the same units the progress callback reports.
        if (vplugin != null) {
            if (vplugin instanceof VideoPlugin) {
                ((VideoPlugin) vplugin).seekTo(seekBar.getProgress());
            } else if (vplugin instanceof WVideoPlugin) {
                ((WVideoPlugin) vplugin).seekTo(seekBar.getProgress());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that share screens it launched can deliver their
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
