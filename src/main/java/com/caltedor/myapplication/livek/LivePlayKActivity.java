/*
 * Plays a panoramic live video stream in a PanoPlayer surface view and runs a Hyphenate chat room
 * beside it. onCreate reads the room id, user details and stream address from shared preferences,
 * then wires the views, the chat room listener, both chat lists and the view-mode menu, and starts
 * playback through replay. Chat arrives in three ways: through onReceived while this activity is
 * MyApplication.mlistener, through EventBus LiveChatKBean events, and from the local echo in
 * sentMessage. All three append to chatData; onReceived also stores ordinary chat in the
 * database-backed chatRealData list. When the video plugin reports a finish, a one-shot timer
 * checks the live status after 3 seconds and either replays the new address or shows the end
 * dialog. onDestroy leaves the room, undoes every registration, cancels pending work and releases
 * the player.
 */
package com.caltedor.myapplication.livek;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anye.greendao.gen.LiveRealChatDaoOPe;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.OnMessageListener;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.utils.DTListDialog;
import com.caltedor.myapplication.livek.adapter.MyChatListKAdapter;
import com.caltedor.myapplication.livek.adapter.MyRealChatListKAdapter;
import com.caltedor.myapplication.livek.bean.LiveChatKBean;
import com.caltedor.myapplication.livek.bean.LiveRealChatKBean;
import com.caltedor.myapplication.livek.bean.LiveStatusKBean;
import com.caltedor.myapplication.utils.AppManager;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.UshareUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.player.data.panoramas.Hotspot;
import com.player.data.panoramas.PanoramaData;
import com.player.panoplayer.IPanoPlayerHotpotListener;
import com.player.panoplayer.IPanoPlayerListener;
import com.player.panoplayer.IPanoPlayerVideoPluginListener;
import com.player.panoplayer.IScreenShot;
import com.player.panoplayer.OptionType;
import com.player.panoplayer.OptionValue;
import com.player.panoplayer.PanoPlayer;
import com.player.panoplayer.PanoPlayerUrl;
import com.player.panoplayer.Plugin;
import com.player.panoplayer.ViewMode;
import com.player.panoplayer.plugin.VideoPlugin;
import com.player.panoplayer.plugin.WVideoPlugin;
import com.player.renderer.PanoPlayerSurfaceView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.android.OpenCVLoader;

import tv.danmaku.ijk.media.player.StatisticsData;

/**
 * vr全景直播播放界面
 */
public class LivePlayKActivity extends FragmentActivity implements IPanoPlayerListener, IPanoPlayerVideoPluginListener, IPanoPlayerHotpotListener, IScreenShot, SeekBar.OnSeekBarChangeListener, OnMessageListener {

    /**
     * Surface view whose renderer does all drawing; onPause and onResume forward the activity
     * lifecycle to it.
     */
    private PanoPlayerSurfaceView glview;
    /**
     * Taken from glview.getRender() in onCreate; every play, gyro and view-mode call goes through
     * this object.
     */
    private PanoPlayer panoplayer_renderer;
    Context mcontext;
    DTListDialog menuDialog;
    /**
     * Set only in PluginVideoOnInit and kept as the base type; onRestart and onStopTrackingTouch
     * cast it back to VideoPlugin or WVideoPlugin, so both checks simply skip while it is still
     * null.
     */
    private Plugin vplugin;
    /**
     * Last status delivered to PluginVideoOnStatusChanged; it starts at stop, before the plugin
     * reports anything.
     */
    private PanoPlayer.PanoVideoPluginStatus playerStatus = PanoPlayer.PanoVideoPluginStatus.VIDEO_STATUS_STOP;

    private boolean isSeekBarDragging;


    private boolean isgyro = false;
    protected Handler handler = new Handler();
    /**
     * A single instance reused by every replay, which overwrites its XML content before each play
     * call.
     */
    final PanoPlayerUrl panoplayerurl = new PanoPlayerUrl();
    /**
     * The scene named pano1 is the init scene, and the view element fixes the field-of-view range
     * at 110 to 170 inside the XML itself.
     */
    final String PanoPlayer_Template = "<DetuVr> <settings init=\"pano1\" initmode=\"default\" enablevr=\"true\" title=\"\"/>" +
            "<scenes> <scene name=\"pano1\" title=\"\" thumburl=\"\" >" + "<preview url=\"%s\" type=\"CUBESTRIP\" />" + "<image type = \"%s\" url =\"%s\" device = \"0\" />" +
            "<view fovmin='110' fovmax='170' gyroEnable=\"false\"/></scene></scenes></DetuVr>";
    /**
     * These fields hold the parts of the last received message; onReceived copies them into final
     * locals before posting to the UI thread, so a later message overwriting the fields cannot
     * change a row that is still queued.
     */
    private String body;
    private String content_receive;
    private String head_img_receive;
    private String nickname_receive;
    private String phone_receive;
    private String uid_receive;
    private String type_receive;
    private String touid_receive;
    private String redModeyid_receive;
    private String redMoneyType_receive;
    private String toChatUsername;
    private ImageView iv_openkeyboard;
    private RecyclerView rl_chatlist;
    private RecyclerView rl_realchatlist;
    private EditText et_live_input;
    private TextView tv_sendMessage;
    private ImageView iv_live_share;
    private ImageView iv_live_chatlist;
    private LinearLayout ll_self_keyboad;
    private LinearLayout ll_three;
    private LiveChatKBean liveChatBean;
    private LiveRealChatKBean liveRealChatBean;
    /**
     * Backs the upper chat list; each add here is paired with myChatListAdapter.addData, which
     * keeps adapter positions equal to list indexes for the item-click lookup.
     */
    private List<LiveChatKBean> chatData = new ArrayList<>();
    /**
     * Filled first from the database and then by onReceived; it is handed to myRealChatListAdapter
     * through setNewData.
     */
    private List<LiveRealChatKBean> chatRealData = new ArrayList<>();
    private MyChatListKAdapter myChatListAdapter;
    private MyRealChatListKAdapter myRealChatListAdapter;
    private String headImageUrl;
    /**
     * These three values travel as message attributes and local-echo fields; nothing in this class
     * reassigns them, so they stay at the text "null".
     */
    private String moneyType = "null";
    private String moneyId = "null";
    private String toWho = "null";
    /**
     * Compared with the uid attribute of incoming messages to drop the user's own echoes, and with
     * item uids to block the money action on the user's own lines.
     */
    private String userId = "";
    private String userType;
    private String live_id;
    private String realName = "";
    private String phone = "";
    /**
     * Written from the details thread and the chat room callbacks while holding the activity's
     * monitor, then shown as "N人" on the UI thread.
     */
    private int memberCount = 0;
    /**
     * Stream address; it starts from the preference under MyConstants.CONNECT and is replaced by
     * the connect field of each live status response.
     */
    private String path = "";
    private LinearLayout ll_livehead;
    private RelativeLayout rl_showOrhide;
    private TextView tv_count;
    @BindView(R.id.switch_real)
    ImageView switchReal;
    @BindView(R.id.iv_gyro)
    ImageView ivGyro;
    @BindView(R.id.iv_vrmodel)
    ImageView ivVrmodel;
    private Dialog finishiDialog;
    /**
     * Mirrors the gyro state set through setGroy; it starts true to match setGyroEnable(true) in
     * onCreate.
     */
    private boolean gyroIsOpen = true;
    @BindView(R.id.iv_live_head)
    CircleImageView ivLiveHead;
    private String comImgLive;
    @BindView(R.id.iv_live_sendmoney)
    ImageView ivLiveSendmoney;
    @BindView(R.id.tv_liveName)
    TextView tvLiveName;
    private String liveName;
    private Dialog dialog_liveend;
    private RelativeLayout rl_rootview;
    /**
     * Checked by PanoPlayOnEnter before showing the loading dialog; cleared on the second finish
     * in a row and set again by PanoPlayOnLoaded.
     */
    private boolean loadingCanShow = true;//默认可以显示加载的圆圈
    /**
     * Counts finish events since the last successful load. Trace: the first finish sees 1 and
     * moves it to 2; the second sees 2, clears loadingCanShow and moves it to 3; PanoPlayOnLoaded
     * puts it back to 1.
     */
    private int isFirstClose = 1;
    private Dialog loadingVrDialog;
    /**
     * True while the database-backed list is shown instead of the upper chat list; flipped by the
     * switch_real button.
     */
    private boolean isReal = false;
    private EMChatRoomChangeListener chatRoomChangeListener;
    /**
     * Holds the timer of the pending status check, so a new finish or onDestroy can cancel it.
     */
    private Timer statusTimer;
    @BindView(R.id.rl_redmoney)
    RelativeLayout rlRedmoney;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Runs once, when the class loads, so the OpenCV native library is set up before any instance
     * creates the player.
     */
    static
    {
        OpenCVLoader.initDebug();
    }

    /**
     * Views and ButterKnife bindings must exist before the preference values are written into
     * them, and the adapters must exist before the chat history is loaded; playback starts last.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // Keeps the display on for as long as this window is visible during the live stream.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_play_k);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        rl_rootview = findViewById(R.id.rl_rootview);
        // Registration is needed for the Event subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The chat room id serves as the message target, the room to fetch details from and the
        // room that onDestroy leaves.
        toChatUsername = SharePrefUtil.getString(this, "chatroomid", "null");
        userType = SharePrefUtil.getString(this, "userType", "null");
        headImageUrl = SharePrefUtil.getString(this, "comheadimage", "null");
        headImageUrl = MyMethodUtils.getImageUrl(headImageUrl);
        comImgLive = SharePrefUtil.getString(this, "comimagelive", "null");
        path = SharePrefUtil.getString(this, MyConstants.CONNECT, "null");
        // Appending "" turns the id into a String, so the comparisons with the uid attributes of
        // messages are string comparisons.
        userId = MyMethodUtils.getUserId() + "";
        realName = SharePrefUtil.getString(this, "comname", "null");
        phone = SharePrefUtil.getString(this, "userphone", "null");
        liveName = SharePrefUtil.getString(this, "livename", "null");
        tvLiveName.setText(liveName);
        live_id = SharePrefUtil.getString(this, "liveid", "null");
        // Per the code's own comments, userType "1" is a visitor; visitors get no red-money entry.
        if (userType.equals("1")) {
            rlRedmoney.setVisibility(View.GONE);
        } else {
            rlRedmoney.setVisibility(View.VISIBLE);
        }
        ll_livehead = findViewById(R.id.ll_livehead);
        rl_chatlist = findViewById(R.id.rl_chatlist);
        rl_realchatlist = findViewById(R.id.rl_realchatlist);
        ll_self_keyboad = findViewById(R.id.ll_self_keyboad);
        ll_three = findViewById(R.id.ll_three);
        tv_sendMessage = findViewById(R.id.tv_sendMessage);
        et_live_input = findViewById(R.id.et_live_input);
        iv_openkeyboard = findViewById(R.id.iv_openkeyboard);
        iv_live_chatlist = findViewById(R.id.iv_live_chatlist);
        iv_live_share = findViewById(R.id.iv_live_share);
        rl_showOrhide = findViewById(R.id.rl_showOrhide);
        tv_count = findViewById(R.id.tv_count);
        // mutate gives this view its own copy of the drawable state, so an alpha of 50 out of 255
        // dims only this header and not other users of the same background.
        ll_livehead.getBackground().mutate().setAlpha(50);
        final View activityRootView = findViewById(R.id.rl_rootview);
        // Fires on every layout pass; the difference between the window root and the activity root
        // tells whether the soft keyboard took space. Example: root 1920, activity view 1100 gives
        // 820, which is above 230, so the input row replaces the bottom buttons.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                MyLog.e("tag", "====第一====" + activityRootView.getRootView().getHeight());
                MyLog.e("tag", "=====第二的高度===" + activityRootView.getHeight());
                if (heightDiff > 230) { // 高度差较大时认为键盘已弹出
                    MyLog.e("tag", "=====有键盘===");
                    ll_three.setVisibility(View.INVISIBLE);
                    ll_self_keyboad.setVisibility(View.VISIBLE);
                } else {
                    MyLog.e("tag", "=====没有键盘===");
                    ll_three.setVisibility(View.VISIBLE);
                    ll_self_keyboad.setVisibility(View.INVISIBLE);
                }

            }
        });
        String imageUrl = MyMethodUtils.getImageUrl(comImgLive);
        MyLog.e("tag", "=====加载的头像地址===" + imageUrl);
        MyMethodUtils.loadImageForHead(imageUrl, ivLiveHead);
        // The room details fetch runs on its own thread; the listener registration right after it
        // adds join and exit changes to the count.
        getChatRoomDetails();
        setHxMessgeCallback();
        // Must come before getRealChatHistoryDta, which calls setNewData on the real-chat adapter
        // created here.
        initChatRecyclerview();
        getRealChatHistoryDta();
        keyBoardDoneCallBack();
        setOnClick();
        //打开输入框
        iv_openkeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_three.setVisibility(View.INVISIBLE);
                ll_self_keyboad.setVisibility(View.VISIBLE);
                et_live_input.setFocusable(true);
                et_live_input.setFocusableInTouchMode(true);
                et_live_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_live_input, 2);
            }
        });
        //发送聊天信息
        tv_sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text that turns out empty sends nothing and keeps the keyboard open.
                String content = et_live_input.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    sentMessage(et_live_input, content);
                    et_live_input.setText("");
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hiding the keyboard lets the layout listener bring the bottom buttons back.
                    imm.hideSoftInputFromWindow(rl_rootview.getWindowToken(), 0);
                }
            }
        });
        mcontext = this;
        glview = findViewById(R.id.glview);

        // Listeners are attached before replay runs, so the load, enter, status and finish
        // callbacks below receive events from the first play.
        panoplayer_renderer = glview.getRender();
        panoplayer_renderer.setListener(this);
        panoplayer_renderer.setVideoPluginListener(this);
        panoplayer_renderer.setHotpotListener(this);
        panoplayer_renderer.setGyroEnable(true);
        panoplayer_renderer.setGestureEnable(true);
        panoplayer_renderer.setZoomEnable(false);

        // Item positions follow the array order of the labels; the switch below keys on those
        // positions.
        menuDialog = new DTListDialog(this);
        menuDialog
                .setTitle("请选择功能")
                .setItems(
                        new String[]{
                                "平面模式",
                                "VR模式_左右",
                                "小行星模式",
                                "全景模式",
                                "鱼眼模式",
                                "半球模式",
                                "VR模式_上下",
                                "截屏",
                        }, new DTListDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(DTListDialog listDialog, View view,
                                                    int position) {
                                // Plane, little planet, fisheye and sphere turn gyro off; both VR
                                // layouts and the panorama mode turn it on.
                                switch (position) {
                                    case 0: {
                                        MyLog.e("tag", "========平面模式");
                                        panoplayer_renderer.setGyroEnable(false);
                                        panoplayer_renderer.setViewMode(ViewMode.VIEWMODE_PLANE);
                                        break;
                                    }
                                    case 1: {
                                        MyLog.e("tag", "========VR模式_左右");
                                        panoplayer_renderer.setGyroEnable(true);
                                        panoplayer_renderer
                                                .setViewMode(ViewMode.VIEWMODE_VR_HORIZONTAL);
                                        // Both VR layouts reset the vertical and horizontal look
                                        // angles to 0 after changing mode.
                                        panoplayer_renderer.setVLookAt(0);// 垂直
                                        panoplayer_renderer.setHLookAt(0f);// 水平
                                        break;
                                    }
                                    case 2: {
                                        MyLog.e("tag", "========小行星模式");
                                        panoplayer_renderer.setGyroEnable(false);
                                        panoplayer_renderer.setAnimationViewMode(ViewMode.VIEWMODE_LITTLEPLANET,
                                                120, -90, 0, -0.999f, 0.001f);
                                        break;
                                    }
                                    case 3: {
                                        MyLog.e("tag", "========全景模式");
                                        panoplayer_renderer.setGyroEnable(true);
                                        panoplayer_renderer.setAnimationViewMode(ViewMode.VIEWMODE_DEF, 65, 0, 0,
                                                0, 0.1f);
                                        break;
                                    }
                                    case 4: {
                                        panoplayer_renderer.setGyroEnable(false);
                                        panoplayer_renderer.setHLookAt(0f);// 水平
                                        panoplayer_renderer.setVLookAt(0);// 垂直
                                        // The fisheye field of view starts at 53, inside the 35 to
                                        // 66 range set next.
                                        panoplayer_renderer.setFov(53);
                                        panoplayer_renderer.setFovMax(66);
                                        panoplayer_renderer.setFovMin(35);
                                        panoplayer_renderer.setViewMode(ViewMode.VIEWMODE_FISHEYE);
                                        break;
                                    }
                                    case 5: {
                                        panoplayer_renderer.setGyroEnable(false);
                                        panoplayer_renderer.setAnimationViewMode(ViewMode.VIEWMODEL_SPHERE,
                                                113,
                                                26,
                                                0,
                                                -1.2f,
                                                0.34f);
                                        break;
                                    }
                                    case 6: {
                                        panoplayer_renderer.setGyroEnable(true);
                                        panoplayer_renderer
                                                .setViewMode(ViewMode.VIEWMODE_VR_VERTICAL);
                                        //vertical上下
                                        panoplayer_renderer.setVLookAt(0);// 垂直
                                        panoplayer_renderer.setHLookAt(0f);// 水平
                                    }
                                    break;

                                    default:
                                        break;
                                }

                                // Runs after every position, including ones the switch ignores.
                                menuDialog.dismiss();
                            }
                        });

        findViewById(R.id.btMenu).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                menuDialog.show();
            }
        });
        // isDestroyed needs API 17, which is why onCreate carries the RequiresApi annotation.
        boolean destroyed = isDestroyed();
        MyLog.e("tag", "====已经销毁了吗====" + destroyed);
        if (!destroyed) {
            replay(path);//播放视频
        }

    }

    //从数据库获取聊天数据
    private void getRealChatHistoryDta() {
        List<LiveRealChatKBean> realChatKBeen = LiveRealChatDaoOPe.queryAll(this);
        if (realChatKBeen != null && realChatKBeen.size() > 0) {
            chatRealData.addAll(realChatKBeen);
            myRealChatListAdapter.setNewData(chatRealData);
        }
    }

    //接收到聊天数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveChatKBean chatBean) {
        chatData.add(chatBean);
        myChatListAdapter.addData(chatBean);
        if (chatData.size() > 4) {
            rl_chatlist.scrollToPosition(chatData.size() - 1);
        }
    }

    /**
     * The company name is read once here and reused in every share title built later.
     */
    private void setOnClick() {
        final String comNameForLive = SharePrefUtil.getString(LivePlayKActivity.this, MyConstants.COMNAME_LIVE, "");
        iv_live_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://www.share-host.example/live-recommend";
                String bitmmapurl = Urls.backend("http://static.share-host.example/redBag/redBag.png");
                String title = "百万红包等你来抢！" + comNameForLive + "全景直播正在进行！";
                String shareContent = "下载来这儿app,红包天天@你";
                UshareUtil.share(LivePlayKActivity.this, url, bitmmapurl, title, shareContent);
            }
        });
        iv_live_chatlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LivePlayKActivity.this, LiveChatHistoryKActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because chatData is always created as an ArrayList.
                bundle.putParcelableArrayList("chatdata", (ArrayList<? extends Parcelable>) chatData);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }


    /**
     * Does nothing when the renderer is null. When no address was stored, String.valueOf passes
     * the text "null" through into the XML.
     */
    private void replay(String path) {
        if (panoplayer_renderer != null) {
            // The template has three placeholders, filled in order: preview url (empty), image
            // type ("video") and image url. A path p ends up as url ="p" in the image tag,
            // XML-escaped.
            String configFormat = String.format(PanoPlayer_Template, "", "video", TextUtils.htmlEncode(String.valueOf(path)));
            panoplayerurl.setXmlContent(configFormat);
            // Requests the hardware decoder; a fallback to software decoding is reported later as
            // VIDEO_STATUS_HW_TO_AVCODEC.
            OptionValue hwOption = new OptionValue(OptionType.OPT_CATEGORY_CODEC, "hw_decoder", "true");
            List<OptionValue> optvalue = new ArrayList<>(1);
            optvalue.add(hwOption);
            panoplayer_renderer.play(panoplayerurl, optvalue);
        }
    }


    /**
     * Clears the input field itself, so the Enter-key path needs no clearing of its own. The
     * attributes set here are the ones that onReceived on other clients reads back.
     */
    private void sentMessage(EditText et_live_input, String content) {
        et_live_input.setText("");
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setAttribute("uid", userId);
        // The question and answer attributes are always sent empty from here.
        message.setAttribute("question", "");
        message.setAttribute("answerNum", "");
        message.setAttribute("answer1", "");
        message.setAttribute("answer2", "");
        message.setAttribute("answer3", "");
        message.setAttribute("answer4", "");
        message.setAttribute("content", content);
        message.setAttribute("head_img", headImageUrl);
        message.setAttribute("user_name", realName);
        message.setAttribute("uid", userId + "");
        message.setAttribute("type", "1");
        message.setAttribute("uid", userId + "");
        message.setAttribute("phone", phone);
        message.setAttribute("RedMoney", moneyType);
        message.setAttribute("RedModeyid", moneyId);
        message.setAttribute("touid", toWho);
        // ChatRoom type makes the message go to the room, and it is also the type that onReceived
        // on receiving clients requires.
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // The callback only logs; the local row below is added whatever the send outcome.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                MyLog.e("消息发送成功");
            }

            @Override
            public void onError(int i, String s) {
                MyLog.e("消息发送失败" + i + "内容：" + s);
            }

            @Override
            public void onProgress(int i, String s) {
                MyLog.e("消息发送进行中" + i + "内容：" + s);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        //本地也要存起来
        liveChatBean = new LiveChatKBean();
        liveChatBean.setContent(content);
        liveChatBean.setName(realName);
        liveChatBean.setUid(userId + "");
        liveChatBean.setVatar(headImageUrl);
        liveChatBean.setPhone(phone);
        liveChatBean.setMoneyType(moneyType);
        liveChatBean.setToWho(toWho);
        liveChatBean.setMoneyId(moneyId);
        chatData.add(liveChatBean);
        myChatListAdapter.addData(liveChatBean);
        if (chatData.size() > 4) {
            rl_chatlist.scrollToPosition(chatData.size() - 1);
        }
    }

    //键盘点击回车发送
    private void keyBoardDoneCallBack() {
        et_live_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and Send actions, or a hardware Enter key-down, trigger a send; other
                // actions fall through untouched.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && KeyEvent.ACTION_DOWN == event.getAction())) {
                    MyLog.e("tag", "=====键盘确定键===");
                    String content = et_live_input.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        sentMessage(et_live_input, content);
                    }
                }
                // Returning false leaves the event unconsumed, so the input method still applies
                // its default behaviour, and the keyboard is not hidden here.
                return false;
            }
        });

    }

    /**
     * Join and exit events move memberCount by one under the activity monitor and post the new
     * value to the UI thread; the other callbacks do nothing.
     */
    private void setHxMessgeCallback() {
        chatRoomChangeListener = new EMChatRoomChangeListener() {

            @Override
            public void onChatRoomDestroyed(String s, String s1) {
                MyLog.e("聊天室已经销毁");
            }

            @Override
            public void onMemberJoined(String s, String s1) {
                MyLog.e("成员进入" + s + "s1" + s1);
                // Example: a count of 12 plus one join becomes 13 and shows "13人".
                synchronized (LivePlayKActivity.this) { memberCount = memberCount + 1; }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count.setText(memberCount + "人");
                    }
                });
            }

            @Override
            public void onMemberExited(String s, String s1, String s2) {
                MyLog.e("成员退出" + s + "s1" + s1 + "s2" + s2);
                synchronized (LivePlayKActivity.this) { memberCount = memberCount - 1; }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count.setText(memberCount + "人");
                    }
                });
            }

            @Override
            public void onRemovedFromChatRoom(int i, String s, String s1, String s2) {
            }

            @Override
            public void onMuteListAdded(String s, List<String> list, long l) {

            }

            @Override
            public void onMuteListRemoved(String s, List<String> list) {

            }

            @Override
            public void onAdminAdded(String s, String s1) {

            }

            @Override
            public void onAdminRemoved(String s, String s1) {

            }

            @Override
            public void onOwnerChanged(String s, String s1, String s2) {

            }

            @Override
            public void onAnnouncementChanged(String s, String s1) {

            }
        };
        // Removed again in onDestroy with the same listener instance kept in the field.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomChangeListener);
    }

    private void initChatRecyclerview() {
        rl_chatlist.setLayoutManager(new LinearLayoutManager(this));
        rl_realchatlist.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start without data; rows are added later through addData and setNewData.
        myChatListAdapter = new MyChatListKAdapter(null);
        myRealChatListAdapter = new MyRealChatListKAdapter(null);
        rl_chatlist.setAdapter(myChatListAdapter);
        rl_realchatlist.setAdapter(myRealChatListAdapter);
        myChatListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's ll_chat_histroy child are handled, and visitors (userType
                // "1") are skipped.
                if (view.getId() == R.id.ll_chat_histroy) {
                    //如果是游客，则不执行
                    String userType = SharePrefUtil.getString(LivePlayKActivity.this, "userType", "null");
                    if (userType.equals("1")) {

                    } else {
                        // Indexes chatData by adapter position, which relies on the two lists
                        // being filled in the same order.
                        LiveChatKBean item = chatData.get(position);
                        String touser = "";
                        if (item != null) {
                            touser = item.getName() + "";
                            // The name is used when it is not the text "null"; otherwise the phone
                            // branch below runs.
                            if (!touser.equals("null")) {
                                touser = item.getName();
                            } else {
                                String itemPhone = "";
                                if (!itemPhone.equals("null")) {
                                    touser = MyMethodUtils.replacePhone(itemPhone);
                                    ;
                                }
                            }
                        }
                        String user_id = item.getUid() + "";
                        String loginId = MyMethodUtils.getUserId() + "";
                        // Tapping one's own line does nothing; another user's line opens
                        // ExclusiveMoneyActivity with that user's id, the live id and the display
                        // name.
                        if (!(user_id + "").equals(loginId)) {
                            String liveid = SharePrefUtil.getString(LivePlayKActivity.this, "liveid", "null");
                            Intent intent = new Intent(LivePlayKActivity.this, ExclusiveMoneyActivity.class);
                            MyLog.e("tag", "=====携带的环信id===" + user_id);
                            intent.putExtra("user_id", user_id);
                            intent.putExtra("liveid", liveid);
                            intent.putExtra("towhomname", touser);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaving the room and removing the listeners first stops chat callbacks from reaching an
        // activity that is being torn down.
        EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomChangeListener);
        // Cleared only while the global field still points here, since another activity may
        // already have taken it in its onResume.
        if (MyApplication.mlistener == this) {
            MyApplication.mlistener = null;
        }
        if (statusTimer != null) {
            statusTimer.cancel();
        }
        // Cancels requests tagged with this activity, which covers getLiveInfo; finishLive carries
        // no tag.
        OkGo.getInstance().cancelTag(this);
        if (panoplayer_renderer != null) {
            panoplayer_renderer.release();
        }
        // Visitors keep no cached chat history after leaving.
        if (userType.equals("1")) {//删除缓存的游客数据
            LiveRealChatDaoOPe.deleteAllData(this);
        }


        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (vplugin instanceof VideoPlugin) {
            ((VideoPlugin) vplugin).start();
        } else if (vplugin instanceof WVideoPlugin) {
            ((WVideoPlugin) vplugin).start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The GL surface must be paused and resumed with the activity so its render thread stops
        // while the activity is hidden.
        glview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        glview.onResume();
        // Makes this activity the receiver of onReceived for as long as it stays the most recently
        // resumed listener.
        MyApplication.mlistener = this;
    }

    @Override
    public void PanoPlayOnLoading() {

    }

    /**
     * A successful load resets the finish counters, so the next finish starts a fresh retry cycle,
     * and closes the loading dialog. The reference is dropped, so the next showLoadingVR builds a
     * new dialog.
     */
    @Override
    public void PanoPlayOnLoaded() {
        MyLog.e("PanoPlay", "Vr视频加载成功。。");
        loadingCanShow = true;
        isFirstClose = 1;
        if (loadingVrDialog != null) {
            loadingVrDialog.dismiss();
            loadingVrDialog = null;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void PanoPlayOnEnter(PanoramaData scene) {
        MyLog.e("PanoPlay", "视频准备开始播放。。。");
        // The loading dialog stays suppressed after two finishes in a row, until a successful load
        // sets the flag again.
        if (loadingCanShow) {
            showLoadingVR();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showLoadingVR() {
        if (loadingVrDialog == null) {
            loadingVrDialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        }
        loadingVrDialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.pop_dialog_forvr, null);
        ImageView iv_loadgif = layout.findViewById(R.id.iv_loadgif);

        ImageView iv_loading_bg = layout.findViewById(R.id.iv_loading_bg);

        iv_loading_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadingVrDialog != null) {
                    loadingVrDialog.dismiss();
                }
            }
        });
        // Glide refuses to start a load for a destroyed activity, hence the check before loading
        // the animated drawable.
        if (!isDestroyed()) {
            Glide.with(this).load(R.drawable.loading_vr).into(iv_loadgif);
        }
        // The dialog window is centred, gets the animation style and no padding, and spans the
        // full width at wrap-content height.
        Window window = loadingVrDialog.getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        window.setWindowAnimations(R.style.dialogStyle2);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);  //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();  //得到dialog界面的参数对象
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        window.setAttributes(lp);   //设置生效
        // The content is set and the dialog shown only while the activity is still alive.
        if (!isDestroyed()) {
            loadingVrDialog.setContentView(layout);
            loadingVrDialog.show();  //显示dialog
        }
    }

    @Override
    public void PanoPlayOnLeave(PanoramaData scene) {
        MyLog.e("PanoPlay", "PanoPlayOnLeave");

    }

    @Override
    public void PanoPlayOnError(PanoPlayer.PanoPlayerErrorCode error) {
        MyLog.e("PanoPlay", "PanoPlayOnError" + error);

    }

    @Override
    public void PluginVideoOnInit() {
        Plugin plugin = panoplayer_renderer.getCurPlugin();
        if (plugin != null) {

            if (plugin instanceof VideoPlugin || plugin instanceof WVideoPlugin) {
                if (plugin instanceof VideoPlugin) {
                    vplugin = (VideoPlugin) plugin;
                    ((VideoPlugin) vplugin).setLogLevel(8);
                } else if (plugin instanceof WVideoPlugin) {
                    vplugin = (WVideoPlugin) plugin;
                    ((WVideoPlugin) vplugin).setLogLevel(2);
                }

            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Seeks to the bar's value once the user lets go; movement during the drag is ignored.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (vplugin instanceof VideoPlugin) {
            ((VideoPlugin) vplugin).seekTo(seekBar.getProgress());
        } else if (vplugin instanceof WVideoPlugin) {
            ((WVideoPlugin) vplugin).seekTo(seekBar.getProgress());
        }
    }


    @Override
    public void PanoPlayOnTapAfterHotPot(Hotspot hotspot, String param) {
        Log.d("PanoPlay", "PanoPlayOnTapAfterHotPot");
    }

    @Override
    public void PanoPlayOnTapBeforeHotPot(Hotspot hotspot) {
        MyLog.e("PanoPlay", "这啥。。。。");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void PluginVideoOnStatusChanged(PanoPlayer.PanoVideoPluginStatus state) {
        // Stored before the switch, so every state, logged or not, updates playerStatus.
        playerStatus = state;
        switch (state) {
            case VIDEO_STATUS_PAUSE:
                MyLog.e("PanoPlay", "PluginVideoOnStatusChanged to pause");
                break;
            case VIDEO_STATUS_STOP:
                MyLog.e("PanoPlay", "PluginVideoOnStatusChanged to stop");
                break;
            case VIDEO_STATUS_PLAYING:
                MyLog.e("PanoPlay", "PluginVideoOnStatusChanged to play");
                break;
            case VIDEO_STATUS_BUFFER_EMPTY:
                Log.d("PanoPlay", "PluginVideoOnStatusChanged to BUFFER_EMPTY");
                break;
            // A finish means the stream stopped; instead of giving up, the activity schedules a
            // status check.
            case VIDEO_STATUS_FINISH:
                MyLog.e("PanoPlay", "视频播放结束");
                if (isFirstClose == 2) {
                    loadingCanShow = false;
                }

                isFirstClose++;

                if (!isDestroyed()) {//如果并没有销毁
                    // 使用定时器
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            getLiveInfo();
                        }
                    };

                    // Each finish cancels the previous Timer, creates a new one with its own thread
                    // and schedules one status check 3000 ms later. getLiveInfo therefore starts on
                    // that timer thread, and playback only resumes if the server still reports the
                    // stream as live.
                    if (statusTimer != null) {
                        statusTimer.cancel();
                    }
                    statusTimer = new Timer();
                    statusTimer.schedule(task, 3000);//3秒后获取一次直播状态,如果重新推流了就播放
                }

                break;
            case VIDEO_STATUS_HW_TO_AVCODEC:
                MyLog.e("PanoPlay", "硬解失败了要切换为软解");
                break;
            default:
                MyLog.e("PanoPlay", "PluginVideoOnStatusChanged to UNPREPARED;");
                break;
        }
    }

    //获取直播状态,直播中则重新播放,已结束则弹出提示
    private void getLiveInfo() {
        OkGo.<String>post(Urls.getLiveStatus)
                .tag(this)
                .params("live_id", live_id)
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onSuccess(Response<String> response) {
                        LiveStatusKBean liveStatusKBean = new Gson().fromJson(response.body(), LiveStatusKBean.class);
                        int status = liveStatusKBean.getStatus();
                        String msg = liveStatusKBean.getMsg();
                        Log.e("tag1", "====status====" + status);
                        if (status == 200) {
                            int status1 = liveStatusKBean.getData().getStatus();
                            Log.e("tag1", "======status1==" + status1);
                            if (status1 == 0) {//直播中
                                // The stored address is replaced, so later replays use the newest
                                // one.
                                path = liveStatusKBean.getData().getConnect();
                                MyLog.e("tag", "=====请求下来数据重新开始播放===");
                                boolean destroyed = isDestroyed();
                                MyLog.e("tag", "====已经销毁了吗====" + destroyed);
                                if (!destroyed) {//如果并没有销毁
                                    //重新开始播放
                                    replay(path);
                                }

                            } else if (status1 == 1) {//未开始
                            } else if (status1 == 2) {//已经结束
                                MyLog.e("tag", "======直播已经结束==");
                                // The end dialog appears while the activity stays open.
                                showEndDialog();
                            }
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("tag", "=====直播间获取直播状态失败===");
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showEndDialog() {
        //设置弹出窗口
        if (dialog_liveend == null) {
            dialog_liveend = new Dialog(this, R.style.Theme_Light_Dialog2);
        }
        dialog_liveend.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.pop_dialog_liveend, null);
        ImageView iv_live_over = layout.findViewById(R.id.iv_live_over);//确定
        iv_live_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog_liveend != null) {
                    dialog_liveend.dismiss();
                    dialog_liveend = null;
                }
                if (loadingVrDialog != null) {
                    loadingVrDialog.dismiss();
                    loadingVrDialog = null;
                }


            }
        });
        Window window = dialog_liveend.getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        window.setWindowAnimations(R.style.dialogStyle2);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);  //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();  //得到dialog界面的参数对象
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        window.setAttributes(lp);   //设置生效
        // The content is set and the dialog shown only while the activity is still alive.
        if (!isDestroyed()) {
            dialog_liveend.setContentView(layout);
            dialog_liveend.show();  //显示dialog
        }
    }

    @Override
    public void PluginVideoOnProgressChanged(int pos, int total, int cacheProgress) {
        Log.d("PanoPlay", "PluginVideoOnProgressChanged:" + pos);
    }

    @Override
    public void PluginVideoOnSeekFinished() {
        Log.d("PanoPlay", "PluginVideoOnSeekFinished");
    }

    @Override
    public void PluginVideOnPlayerError(PanoPlayer.PanoPlayerErrorStatus error, String description) {
        Log.d("PanoPlay", "PluginVideOnPlayerError" + description);
    }

    @Override
    public void PluginVideoOnStatisticsChanged(StatisticsData data) {

    }

    @Override
    public void onGetScreenShot(Bitmap bitmap) {
        Log.d("PanoPlay", "shot image");
    }

    /**
     * The fetch is a blocking server call, so it runs on a new thread; only the label update is
     * posted to the UI thread.
     */
    public void getChatRoomDetails() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                EMChatRoom chatRoom = null;
                try {
                    chatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(toChatUsername);
                } catch (HyphenateException e) {
                    MyLog.e("tag", "====获取聊天室信息出错====" + e.getMessage());
                    e.printStackTrace();
                }
                // When the fetch threw, chatRoom is still null; the call below fails inside this
                // try, so memberCount keeps its old value, initially 0, and the label shows "0人".
                try {
                    synchronized (LivePlayKActivity.this) { memberCount = chatRoom.getMemberCount(); }
                } catch (Exception e) {
                    MyLog.e("tag", "========" + e.getMessage());
                }
                MyLog.e("聊天室人数" + memberCount);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count.setText(memberCount + "人");
                    }
                });

            }
        }.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.iv_close, R.id.iv_gyro, R.id.iv_live_sendmoney, R.id.iv_vrmodel, R.id.switch_real})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                showFinishLiveDialog();
                break;
            case R.id.iv_gyro:
                setGroy();
                break;
            case R.id.iv_live_sendmoney:
                MyMethodUtils.startToActivity(this, SendNormalMoneyActivity.class);
                break;
            case R.id.iv_vrmodel:
                // The VR button shows rl_showOrhide, marks gyro as on and switches to the default
                // panorama mode with gyro enabled.
                rl_showOrhide.setVisibility(View.VISIBLE);
                gyroIsOpen = true;
                setVRmodel();
                break;
            case R.id.switch_real:
                // Each tap flips which of the two chat lists is visible and swaps the icon to
                // match.
                if (isReal) {
                    isReal = false;
                    switchReal.setImageResource(R.drawable.icon_question);
                    rl_chatlist.setVisibility(View.VISIBLE);
                    rl_realchatlist.setVisibility(View.GONE);
                } else {
                    isReal = true;
                    switchReal.setImageResource(R.drawable.icon_switch);
                    rl_chatlist.setVisibility(View.GONE);
                    rl_realchatlist.setVisibility(View.VISIBLE);
                }
        }
    }

    //结束直播
    private void finishLive() {
        OkGo.<String>post(Urls.finishLive)
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            //如果退出直播,则清空缓存的游客数据
                            LiveRealChatDaoOPe.deleteAllData(LivePlayKActivity.this);
                            finishiDialog.dismiss();
                            finish();
                        }
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showFinishLiveDialog() {
        //设置弹出窗口
        if (finishiDialog == null) {
            finishiDialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        }
        finishiDialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.pop_dialog_finishlive, null);
        Button btn_quitlive = layout.findViewById(R.id.btn_quitlive);//退出直播
        Button btn_finishlive = layout.findViewById(R.id.btn_finishlive);//结束直播
        Button btn_cancle = layout.findViewById(R.id.btn_cancle);
        btn_quitlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishiDialog.dismiss();
                if (userType.equals("1")) {//如果是游客,则清空缓存的游客数据
                    LiveRealChatDaoOPe.deleteAllData(LivePlayKActivity.this);
                }
                finish();
            }
        });
        btn_finishlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishLive();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishiDialog.dismiss();
            }
        });
        Window window = finishiDialog.getWindow();
        window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        window.setWindowAnimations(R.style.dialogStyle2);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);  //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();  //得到dialog界面的参数对象
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        window.setAttributes(lp);   //设置生效
        // Unlike the other dialogs, the content is set before the destroyed check; only show waits
        // for it.
        finishiDialog.setContentView(layout);
        if (!isDestroyed()) {
            finishiDialog.show();  //显示dialog
        }
    }

    /**
     * Flips the flag and the renderer's gyro together, so the two stay in step.
     */
    private void setGroy() {
        if (gyroIsOpen) {
            gyroIsOpen = false;
            panoplayer_renderer.setGyroEnable(false);
        } else {
            gyroIsOpen = true;
            panoplayer_renderer.setGyroEnable(true);
        }
    }

    /**
     * Same animated default mode as menu position 3, with gyro forced on.
     */
    private void setVRmodel() {
        panoplayer_renderer.setGyroEnable(true);
        panoplayer_renderer.setAnimationViewMode(ViewMode.VIEWMODE_DEF, 65, 0, 0,
                0, 0.1f);
    }

    //环信消息的接受
    @Override
    public void onReceived(List<EMMessage> messages) {
        Log.e("tag", "====环信接收回调消息====" + messages);
        String username;
        String chatType;
        int size = messages.size();
        final EMMessage emMessage = messages.get(0);
        Log.e("tag", "=====直播里边接收到环信消息===");
        body = ((EMTextMessageBody) emMessage.getBody()).getMessage();
        chatType = emMessage.getChatType().toString();
        username = emMessage.getUserName();
        // The whole batch still goes to the @-mention helper, even though only the first message
        // is shown.
        EaseAtMessageHelper.get().parseMessages(messages);

        try {
            content_receive = emMessage.getStringAttribute("content");
            head_img_receive = emMessage.getStringAttribute("head_img");
            nickname_receive = emMessage.getStringAttribute("user_name");
            phone_receive = emMessage.getStringAttribute("phone");
            uid_receive = emMessage.getStringAttribute("uid");
            type_receive = emMessage.getStringAttribute("type");
            redMoneyType_receive = emMessage.getStringAttribute("RedMoney");
            redModeyid_receive = emMessage.getStringAttribute("RedModeyid");
            touid_receive = emMessage.getStringAttribute("touid");
            MyLog.e("====直播收到的拓展消息的====" + content_receive + "头像：" + head_img_receive + "姓名：" + nickname_receive + "用户id：" + uid_receive + "类型：" + type_receive);

        } catch (HyphenateException e) {
            MyLog.e("tag", "=====取出拓展消息错误===" + e.getDescription());
            e.printStackTrace();
        }

        MyLog.e("tag", "===chatType=====" + chatType);
        // Only room messages from other users go on; the user's own messages already appear
        // through sentMessage.
        if (chatType.equals("ChatRoom") && !userId.equals(uid_receive)) {//聊天室消息且不是自己发送
            MyLog.e("tag", "======接收到正确消息==");
            // The final copies freeze this message's values for the runnable, whatever later calls
            // write into the fields.
            final String nickname_receive = this.nickname_receive;
            final String content_receive = this.content_receive;
            final String phone_receive = this.phone_receive;
            final String head_img_receive = this.head_img_receive;
            final String redModeyid_receive = this.redModeyid_receive;
            final String redMoneyType_receive = this.redMoneyType_receive;
            final String touid_receive = this.touid_receive;
            final String uid_receive = this.uid_receive;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    liveChatBean = new LiveChatKBean();
                    liveChatBean.setName(nickname_receive);
                    liveChatBean.setContent(content_receive);
                    liveChatBean.setPhone(phone_receive);
                    liveChatBean.setVatar(head_img_receive);
                    liveChatBean.setMoneyId(redModeyid_receive);
                    liveChatBean.setMoneyType(redMoneyType_receive);
                    liveChatBean.setToWho(touid_receive);
                    liveChatBean.setUid(uid_receive);
                    chatData.add(liveChatBean);
                    myChatListAdapter.addData(liveChatBean);
                    if (chatData.size() > 4) {
                        rl_chatlist.scrollToPosition(chatData.size() - 1);
                    }
                    //普通聊天消息另存入数据库和真实聊天列表
                    if (!content_receive.contains("进入了直播间") && !content_receive.contains("发送了") && !content_receive.contains("领取了")) {
                        liveRealChatBean = new LiveRealChatKBean();
                        String roomId = SharePrefUtil.getString(LivePlayKActivity.this, "liveid", "");
                        liveRealChatBean.setRoomId(roomId);
                        liveRealChatBean.setName(nickname_receive);
                        liveRealChatBean.setContent(content_receive);
                        liveRealChatBean.setPhone(phone_receive);
                        liveRealChatBean.setVatar(head_img_receive);
                        liveRealChatBean.setMoneyId(redModeyid_receive);
                        liveRealChatBean.setMoneyType(redMoneyType_receive);
                        liveRealChatBean.setToWho(touid_receive);
                        liveRealChatBean.setUid(uid_receive);
                        chatRealData.add(liveRealChatBean);
                        LiveRealChatDaoOPe.insertData(LivePlayKActivity.this, liveRealChatBean);
                        // setNewData gets the same list object after each add, which refreshes the
                        // whole adapter rather than inserting one row.
                        myRealChatListAdapter.setNewData(chatRealData);
                        if (chatRealData.size() > 4) {
                            rl_realchatlist.scrollToPosition(chatRealData.size() - 1);
                        }
                    }
                }
            });
        }
        MyLog.e("tag", "====直播里边环信接收到消息====" + "大小：" + size + "body内容：" + body + "类型：" + chatType + "用户名：" + username);
    }

}
