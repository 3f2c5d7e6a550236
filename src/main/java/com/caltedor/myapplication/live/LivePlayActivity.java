/*
 * Plays a live panoramic video stream beside a chat room that hands out red packets (money) and
 * timed quiz packets. onCreate reads the session values saved in SharePrefUtil, binds the views
 * and starts three things: the packet-list request, the chat-room member listeners, and replay(),
 * which builds a scene XML for the pano player. Incoming chat messages reach onReceived once
 * onResume registers this activity as MyApplication.mlistener; they are routed by their extension
 * attributes to a scrolling notice, a quiz dialog, the packet list or the chat list. When the
 * player reports the stream finished, a Timer checks the live status 3 seconds later and either
 * replays or shows the end dialog. onDestroy reports the exit, leaves the room and cancels timers,
 * tagged requests and the renderer.
 */
package com.caltedor.myapplication.live;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.OnMessageListener;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.adapter.MyChatListAdapter;
import com.caltedor.myapplication.live.bean.GetMoneyBean;
import com.caltedor.myapplication.live.bean.LiveChatBean;
import com.caltedor.myapplication.live.bean.LiveStatusBean;
import com.caltedor.myapplication.live.bean.RedMoneyListBean;
import com.caltedor.myapplication.live.utils.DTListDialog;
import com.caltedor.myapplication.live.utils.DTUtils;
import com.caltedor.myapplication.ui.view.LiveEndDialog;
import com.caltedor.myapplication.utils.AppManager;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.UshareUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.loadingutil.MyLoadingUtils;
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
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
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

import org.opencv.android.OpenCVLoader;

import tv.danmaku.ijk.media.player.StatisticsData;

/**
 * 关于直播部分的内容
 */
public class LivePlayActivity extends FragmentActivity implements IPanoPlayerListener, IPanoPlayerVideoPluginListener, IPanoPlayerHotpotListener, IScreenShot, SeekBar.OnSeekBarChangeListener, OnMessageListener {

    static {
        // Runs once when the class loads, before any instance exists, so OpenCV's native code is
        // loaded before the pano renderer is used; the boolean result is ignored.
        OpenCVLoader.initDebug();
    }

    private PanoPlayerSurfaceView glview;
    private PanoPlayer panoplayer_renderer;
    /**
     * Mirrors the last status reported through PluginVideoOnStatusChanged; it starts as STOP until
     * the plugin reports otherwise.
     */
    private PanoPlayer.PanoVideoPluginStatus playerStatus = PanoPlayer.PanoVideoPluginStatus.VIDEO_STATUS_STOP;
    private boolean isSeekBarDragging;
    private boolean isgyro = false;
    private Plugin plugin;
    /**
     * Holds the video plugin captured in PluginVideoOnInit. onRestart and onStopTrackingTouch act
     * on it by runtime type, so both do nothing while it is still null.
     */
    private Plugin vplugin;
    /**
     * onDestroy removes every pending callback on this handler.
     */
    protected Handler handler = new Handler();
    Context mcontext;
    private String liveName;
    private String headImageUrl;
    /**
     * One URL object is reused by every replay(); each call overwrites its XML content before
     * play() is called again.
     */
    final PanoPlayerUrl panoplayerurl = new PanoPlayerUrl();
    /**
     * Format string with three %s slots, filled in order as preview url, image type and image url;
     * replay() passes "", "video" and the stream address. The XML turns the gyro off, but onCreate
     * turns it on through the renderer afterwards.
     */
    final String PanoPlayer_Template = "<DetuVr> <settings init=\"pano1\" initmode=\"default\" enablevr=\"true\" title=\"\"/><scenes> <scene name=\"pano1\" title=\"\" thumburl=\"\" ><preview url=\"%s\" type=\"CUBESTRIP\" /><image type = \"%s\" url =\"%s\" device = \"0\" /><view fovmin='110' fovmax='170' gyroEnable=\"false\"/></scene></scenes></DetuVr>";
    private EditText et_live_input;
    private LinearLayout ll_three;
    private TextView tv_sendMessage;
    private ImageView iv_openkeyboard;
    private RelativeLayout rl_rootview;
    private LinearLayout ll_self_keyboad,ll_livehead;
    /**
     * Holds the same items as myChatListAdapter in the same order; it is handed to the chat
     * history screen, and its size decides when the list auto-scrolls.
     */
    private List<LiveChatBean> chatData = new ArrayList<>() ;
    private RecyclerView rl_chatlist;
    private RecyclerView rv_redmoneylist;
    private MyChatListAdapter myChatListAdapter;
    private MyRedMoneyListAdapter myRedMoneyListAdapter;
    private List<RedMoneyListBean.DataBean.RedpackListBean> redpackList;
    private LiveChatBean liveChatBean;
    private String live_id;
    /**
     * Chat room id read from the "chatroomid" preference; it is used to address outgoing messages,
     * to fetch and leave the room.
     */
    private String toChatUsername = "";
    /**
     * Set in onReceived from the notice length: under 20 characters gives 10000 ms, otherwise
     * length/2*1000 with integer division, e.g. 45 characters gives 22*1000 = 22000 ms.
     */
    private int WAIT_TIME=0;//里边的值表示暂停时间，内容越多，暂停时间越多
    private final int ANIMATOR_TIME=1500;
    private int distance;
    /**
     * Pending task that hides the notice bar; a new notice removes it before posting its own, so
     * an older timer cannot hide a newer notice early.
     */
    private Runnable run;//隐藏公告的任务
    private String content_notice;//直播间的公告内容
    private String body;
    private String type_receive;//消息类型
    /**
     * The *_receive fields hold attributes of the last non-notice message handled by onReceived,
     * and later code reads them: right_num_receive when an answer is checked, redModeyid_receive
     * in getQuesMoney and redMoneyType_receive when the claim message is worded.
     */
    private String content_receive="";
    private String comNameForLive;//得到公司的名字
    private String answerNum_receive="";
    private String right_num_receive="";//正确答案的序号
    private String uid_receive="";
    private String phone_receive="";
    private String redMoneyType_receive="";//红包类型，是否是问题红包
    private String redModeyid_receive="";//红包id
    private String touid_receive="";//指定的红包给谁，是一个uid

    /**
     * These start as the literal string "null" and are copied as-is into the RedMoney, RedModeyid
     * and touid attributes of outgoing messages and into local chat items.
     */
    private String moneyType = "null";//红包类型，是否是问题红包
    private String moneyId = "null";//红包id
    private String toWho = "null";//指定的红包给谁
    private String userId = "";//用户id
    private String realName = "";//用户姓名
    private String phone = "";//电话号码
    /**
     * Written from background threads inside synchronized(this activity) blocks and shown on the
     * UI thread as "N人".
     */
    private int memberCount=0;//聊天室内的人数
    /**
     * Stream address; it first comes from the MyConstants.CONNECT preference and is replaced by
     * getLiveInfo when the server reports the live as running.
     */
    private String path = "";//直播的地址

    private RelativeLayout rl_showOrhide;

    /**
     * Each of these dialogs is built lazily when null; most close paths set the field back to
     * null, so the next show builds a fresh dialog.
     */
    private Dialog dialog,dialog_liveend,quesdialog,loadingVrDialog;
    private ImageView iv_getmoney_diss;
    private ImageView iv_live_chatlist,iv_live_share;
    private TextView tv_money,tv_count;
    private ImageView iv_nomoney_diss;
    private RelativeLayout rl_selectAnswer;
    private RelativeLayout rl_getmoney;
    private RelativeLayout rl_nomoney;
    private int widthPixels;
    private int measuredWidth;
    /**
     * Tracks the gyro state toggled by setGroy; it starts true to match setGyroEnable(true) in
     * onCreate.
     */
    private boolean gyroIsOpen=true;
    /**
     * Cleared after the second finish in a row so that repeated replays stop showing the loading
     * overlay; PanoPlayOnLoaded sets it back to true.
     */
    private boolean loadingCanShow=true;//是否可以显示加载框
    /**
     * Counts VIDEO_STATUS_FINISH events since the last successful load, starting at 1; the value 2
     * at a finish turns loadingCanShow off.
     */
    private int isFirstClose=1;
    /**
     * timerTask and timer schedule the delayed live-status check after playback finishes;
     * onDestroy cancels both.
     */
    private TimerTask timerTask;
    private Timer timer;
    private EMChatRoomChangeListener chatRoomChangeListener;

    @BindView(R.id.iv_gyro)
    ImageView ivGyro;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_vrmodel)
    ImageView ivVrmodel;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_liveName)
    TextView tvLiveName;
    @BindView(R.id.iv_live_head)
    CircleImageView ivLiveHead;
    @BindView(R.id.tvnotice)
    MarqueeView tvNotice;//公告的自动滚动轮播的部分

    /**
     * Countdown digit images; index i shows the number i+1, so index 0 is one and the 15 entries
     * cover indexes 0 to 14.
     */
    private ArrayList<Integer> timeDown;//存储数字时间的集合


    /**
     * Decremented on each countdown tick; it indexes timeDown, and the dialog dismiss listener
     * resets it to 15.
     */
    private int countDownNum=15;//设置倒计时多少秒
    /**
     * Selected quiz option from 1 to 4, posted as right_answer in getQuesMoney.
     */
    private int answer=0;//用户选择的答案，0表示还没有选择
    private CountDownTimer countDownTimer=null;
    /**
     * True until a wrong answer is submitted; after that the commit button only closes the quiz
     * dialog.
     */
    private boolean answerIsRight=true;
    /**
     * Set when a correct quiz answer is submitted and cleared when the packet dialog closes; while
     * set, a failed claim in showRedMoney keeps the list item instead of removing it.
     */
    private boolean isQues=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the steps matters: setContentView must come before ButterKnife.bind and
        // findViewById, initView must fill the fields that the keyboard listener and click
        // handlers use, and initChatRecyclerview must create myRedMoneyListAdapter before
        // getRedMoneyList's response can arrive.
        super.onCreate(savedInstanceState);
        //加上这一句表示不让屏幕熄灭
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_play);
        ButterKnife.bind(this);
        rl_rootview = findViewById(R.id.rl_rootview);
        AppManager.getAppManager().addActivity(this);
        //得到传递过来的消息
        toChatUsername =SharePrefUtil.getString(this, "chatroomid", "null");
        live_id = SharePrefUtil.getString(this, "liveid", "null");
        headImageUrl = SharePrefUtil.getString(this, "head_img", "null");
        userId = "" + MyMethodUtils.getUserId();
        realName = SharePrefUtil.getString(this, "real_name", "null");
        phone = SharePrefUtil.getString(this, "phone", "null");
        path = SharePrefUtil.getString(this, MyConstants.CONNECT, "null");
        Log.e("tag","======推流地址是=="+path);
        liveName = SharePrefUtil.getString(this, "livename", "null");
        comNameForLive = SharePrefUtil.getString(this, MyConstants.COMNAME_LIVE, "");
        //加载头像和名字
         MyMethodUtils.loadImageForHead(MyMethodUtils.getImageUrl(SharePrefUtil.getString(this, "comimagelive", "null")), ivLiveHead);
        tvLiveName.setText(liveName);
        initImageList();
        initView();
        //监听键盘的隐藏和展开
        setKeyBoardHidenCallBack();
        getChatRoomDetails();//获取聊天室人数
        setHxMessgeCallback();//聊天信息成员变化监听
        initChatRecyclerview();//初始化recyclerview
        getRedMoneyList();//首先发起请求获取红包的列表
        //监听键盘按钮
        keyBoardDoneCallBack();
        // 设置点击事件，主要是分享和聊天记录
        setOnClick();
        // Swaps the three-icon row for the input row and forces focus plus the soft keyboard; the
        // layout listener then keeps the rows matched to the keyboard's visibility.
        iv_openkeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_three.setVisibility(View.INVISIBLE);
                ll_self_keyboad.setVisibility(View.VISIBLE);
                et_live_input.setFocusable(true);
                et_live_input.setFocusableInTouchMode(true);
                et_live_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_live_input, InputMethodManager.SHOW_FORCED);
            }
        });
        // Empty or whitespace-only input is ignored. After sending, hiding the keyboard shrinks
        // the height difference the global layout listener measures, which brings the icon row
        // back.
        tv_sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String chat = et_live_input.getText().toString().trim();
                if(!TextUtils.isEmpty(chat)){
                    // 调用发送信息的方法
                    sentMessage(et_live_input,chat);
                    et_live_input.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(rl_rootview.getWindowToken(), 0); //强制隐藏键盘
                }
            }
        });
        mcontext = this;
        glview = findViewById(R.id.glview);
        // The renderer comes from the surface view. All three listeners are attached before
        // replay() so load, plugin and hotspot callbacks from the first play reach this activity.
        panoplayer_renderer = glview.getRender();
        panoplayer_renderer.setListener(this);
        panoplayer_renderer.setVideoPluginListener(this);
        panoplayer_renderer.setHotpotListener(this);
        panoplayer_renderer.setGyroEnable(true);//陀螺仪
        panoplayer_renderer.setGestureEnable(true);
        panoplayer_renderer.setZoomEnable(true);
        // menuDialog must exist before the btMenu listener can show it.
        menuDialog = new DTListDialog(this);
        findViewById(R.id.btMenu).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                // isDestroyed needs API 17, hence the @RequiresApi on the listener; it keeps the
                // dialog from being shown on a destroyed window.
                if(!isDestroyed()){
                    menuDialog.show();
                }
            }
        });
        // Starts playback with the saved stream address; later restarts go through getLiveInfo.
        replay(path);
    }



    /**
     * Fills timeDown in ascending order so that countDownNum can index the image for its digit
     * directly.
     */
    private void initImageList() {
        //初始化存储数字
        timeDown = new ArrayList<>();
        timeDown.add(R.drawable.number_one);
        timeDown.add(R.drawable.number_two);
        timeDown.add(R.drawable.number_three);
        timeDown.add(R.drawable.number_four);
        timeDown.add(R.drawable.number_five);
        timeDown.add(R.drawable.number_six);
        timeDown.add(R.drawable.number_seven);
        timeDown.add(R.drawable.number_eight);
        timeDown.add(R.drawable.number_nine);
        timeDown.add(R.drawable.number_ten);
        timeDown.add(R.drawable.number_eleven);
        timeDown.add(R.drawable.number_twelve);
        timeDown.add(R.drawable.number_thirty);
        timeDown.add(R.drawable.number_fourty);
        timeDown.add(R.drawable.number_fifty);
    }

    /**
     * 监听键盘的隐藏和展示
     */
    private void setKeyBoardHidenCallBack() {
        // The listener runs on every layout pass of the root view. It compares the window root
        // height with this view's height; a gap over 230 px is taken as an open keyboard. For
        // example, 1920 − 1200 = 720 shows the input row, and 1920 − 1850 = 70 shows the icon row.
        final View activityRootView = findViewById(R.id.rl_rootview);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > 230) { // 如果高度差超过230像素，就很有可能是有软键盘...
                    Log.e("tag", "=====有键盘===");
                    ll_three.setVisibility(View.INVISIBLE);
                    ll_self_keyboad.setVisibility(View.VISIBLE);
                } else {
                    Log.e("tag", "=====没有键盘===");
                    ll_three.setVisibility(View.VISIBLE);
                    ll_self_keyboad.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Looks up the plain views that ButterKnife does not bind; it must run before any listener
     * setup that uses these fields.
     */
    private void initView() {
        rl_chatlist = findViewById(R.id.rl_chatlist);
        rv_redmoneylist = findViewById(R.id.rv_redmoneylist);
        ll_self_keyboad = findViewById(R.id.ll_self_keyboad);
        ll_livehead = findViewById(R.id.ll_livehead);
        ll_three = findViewById(R.id.ll_three);
        tv_sendMessage = findViewById(R.id.tv_sendMessage);
        et_live_input = findViewById(R.id.et_live_input);
        iv_openkeyboard = findViewById(R.id.iv_openkeyboard);
        iv_live_chatlist = findViewById(R.id.iv_live_chatlist);
        iv_live_share = findViewById(R.id.iv_live_share);
        rl_showOrhide = findViewById(R.id.rl_showOrhide);
        tv_count = findViewById(R.id.tv_count);
        // mutate() gives this view its own copy of the background drawable, so setting alpha 50 of
        // 255 does not fade other views that share the resource.
        ll_livehead.getBackground().mutate().setAlpha(50);
    }


    /**
     * Slides llNotice on translationX from distance to distance2. When isNeedWait is true, after
     * WAIT_TIME it starts a second slide from the field distance (the parameter shadows it) to
     * -measuredWidth over ANIMATOR_TIME, and that second run hides the bar.
     */
    private void animator(final float distance,float distance2,final long duration,final boolean isNeedWait) {
        llNotice.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llNotice, "translationX",distance,distance2);
        animator.setDuration(duration);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getDuration() == (duration)) {
                    if(isNeedWait){
                        llNotice.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animator(LivePlayActivity.this.distance,-measuredWidth,ANIMATOR_TIME,false);

                            }
                        },WAIT_TIME);
                    }else {
                        llNotice.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 获取直播间的红包列表
     */
    private void getRedMoneyList() {
        Log.e("tag","========开始获取红包列表");
        OkGo.<String>get(Urls.getRedMoneyList)
                .tag(this)
                .params("user_id", userId)
                .params("live_id",live_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //解析json数据
                        RedMoneyListBean redMoneyListBean= GsonUtil.getGson().fromJson(response.body(),RedMoneyListBean.class);
                        int status = redMoneyListBean.getStatus();
                        String msg = redMoneyListBean.getMsg();
                        if(status==200){
                            redpackList = redMoneyListBean.getData().getRedpackList();
                            Log.e("tag","==红包个数======"+redpackList.size());
                           myRedMoneyListAdapter.setNewData(redpackList);
                        } else {
                            Log.e("tag","=======数据获取失败="+msg);
                            ToastUtils.showLong(msg);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                       Log.e("tag","=====直播红包列表获取联网失败===");
                    }
                });
    }

    /**
     * 点击监听事件
     */
    private void setOnClick() {
        // The company name is read once here and frozen into the share text for every later tap.
        final String comNameForLive = SharePrefUtil.getString(LivePlayActivity.this, MyConstants.COMNAME_LIVE, "");
        iv_live_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts a share event in Baidu statistics before opening the share sheet with a
                // fixed title, image and the company name from above.
                StatService.onEvent(LivePlayActivity.this, "shareLive", "sharelive", 1);
                UshareUtil.share(LivePlayActivity.this, "http://www.app.example/live-recommend", Urls.backend("http://static.app.example/redBag/redBag.png"), "万元大奖等你来抢！"+comNameForLive+"全景直播正在进行！", "下载来这儿app,大奖天天@你");
            }
        });
        iv_live_chatlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes chatData as a parcelable list, which relies on LiveChatBean being
                // Parcelable; the history screen gets the items present at the time of the tap.
                Intent intent = new Intent(LivePlayActivity.this,LiveChatHistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("chatdata", (ArrayList<? extends Parcelable>) chatData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the template with the stream path and requests the hardware decoder through a codec
     * option, then restarts play on the same renderer; getLiveInfo calls it again for each new
     * address.
     */
    private void replay(String path) {
        if(panoplayerurl != null) {
            String param = null;
            param = path;
            String panoStr = String.format(PanoPlayer_Template, "", "video", param);
            panoplayerurl.setXmlContent(panoStr);

            OptionValue optionCodec = new OptionValue(OptionType.OPT_CATEGORY_CODEC, "hw_decoder", "true");
            List<OptionValue> paramList = new ArrayList<>(1);
            paramList.add(optionCodec);
            panoplayer_renderer.play(panoplayerurl, paramList);
        }
    }

    private void sentMessage(EditText et_live_input, String chat) {
        et_live_input.setText("");
        // Every outgoing message carries the full attribute set that onReceived reads, because a
        // missing attribute makes getStringAttribute throw on the receiving side. type "1" keeps
        // it out of the notice branch, and the quiz fields are sent blank.
        EMMessage message = EMMessage.createTxtSendMessage(chat, toChatUsername);
        message.setAttribute("content",chat);
        message.setAttribute("user_name",realName);
        message.setAttribute("head_img", headImageUrl);
        message.setAttribute("uid", ""+userId);
        message.setAttribute("type", "1");
        message.setAttribute("RedMoney", moneyType);
        message.setAttribute("touid", toWho);
        //以上是扩展属性
        message.setAttribute("phone", phone);
        message.setAttribute("question", "");
        message.setAttribute("answerNum", "");
        message.setAttribute("answer1", "");
        message.setAttribute("answer2", "");
        message.setAttribute("answer3", "");
        message.setAttribute("answer4", "");
        message.setAttribute("RedModeyid", moneyId);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // The callback only logs, so the local echo below is added whether or not the send
        // succeeds.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                MyLog.e("消息发送成功");
            }

            @Override
            public void onError(int i, String s) {
                MyLog.e("消息发送失败"+i+"内容："+s);
            }

            @Override
            public void onProgress(int i, String s) {
                MyLog.e("消息发送进行中"+i+"内容："+s);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);

        // The message is echoed into the list locally because onReceived skips messages whose uid
        // equals this user. The list scrolls to the end only once it holds more than 4 items.
        liveChatBean = new LiveChatBean();
        liveChatBean.setContent(chat);
        liveChatBean.setName(realName);
        liveChatBean.setUid("" + userId);
        liveChatBean.setVatar(headImageUrl);
        liveChatBean.setPhone(phone);
        //红包问题需要传递的
        liveChatBean.setMoneyType(moneyType);
        liveChatBean.setToWho(toWho);
        liveChatBean.setMoneyId(moneyId);
        chatData.add(liveChatBean);
        myChatListAdapter.addData(liveChatBean);
        if(chatData.size()>4){
            rl_chatlist.scrollToPosition(chatData.size() - 1);
        }
    }
    /**
     *键盘确定键调用方法
     */
    private void keyBoardDoneCallBack() {
        // Fires on IME send or done, or on an Enter key-down. Returning false leaves the event to
        // the default handling; unlike the send button, this path does not hide the keyboard.
        et_live_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                KeyEvent.ACTION_DOWN == event.getAction())) {
                    Log.e("tag","=====键盘确定键===");
                    String chat = et_live_input.getText().toString().trim();
                    if(!TextUtils.isEmpty(chat)){
                        // 调用发送信息的方法
                        sentMessage(et_live_input,chat);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 设置聊天室内人数监听
     */
    private void setHxMessgeCallback() {
        // Keeps memberCount in step after the initial fetch: +1 on join and −1 on exit. These
        // callbacks arrive off the UI thread, hence runOnUiThread. The listener is kept in a field
        // so onDestroy can remove the same instance.
        chatRoomChangeListener = new EMChatRoomChangeListener() {
            @Override
            public void onChatRoomDestroyed(String roomId, String roomName) {
                MyLog.e("聊天室已经销毁");
            }

            @Override
            public void onMemberJoined(String roomId, String participant) {
                MyLog.e("成员进入"+roomId+"s1"+participant);
                synchronized (LivePlayActivity.this) { memberCount = memberCount+1; }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count.setText(memberCount+"人");
                    }
                });
            }

            @Override
            public void onMemberExited(String roomId, String roomName, String participant) {
                MyLog.e("成员退出"+roomId+"s1"+roomName+"s2"+participant);
                synchronized (LivePlayActivity.this) { memberCount = memberCount-1; }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count.setText(memberCount+"人");
                    }
                });
            }

            @Override
            public void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {

            }

            @Override
            public void onMuteListAdded(String chatRoomId, List<String> mutes, long expireTime) {

            }

            @Override
            public void onMuteListRemoved(String chatRoomId, List<String> mutes) {

            }

            @Override
            public void onAdminAdded(String chatRoomId, String admin) {

            }

            @Override
            public void onAdminRemoved(String chatRoomId, String admin) {

            }

            @Override
            public void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {

            }

            @Override
            public void onAnnouncementChanged(String chatRoomId, String announcement) {

            }
        };
        // Registered once per activity instance; onDestroy removes it again through
        // chatRoomChangeListener.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomChangeListener);
    }

    /**
     * 展示提问的红包
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showQuesMoneyDialog(String question,final String answer1_receive,final String answer2_receive,final String answer3_receive,final String answer4_receive,final String answerNum_receive) {
        // Each new question starts in the unanswered state, even if a previous quiz ended wrong.
        answerIsRight=true;
        //提问的红包，弹出的框框，还需要调用网络请求
        if (quesdialog==null){
            quesdialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        }
        quesdialog.setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.pop_dialog4, null);
        final ImageView iv_cutdown = view.findViewById(R.id.iv_cutdown);
        iv_nomoney_diss =view.findViewById(R.id.iv_nomoney_diss );
        iv_getmoney_diss = view.findViewById(R.id.iv_getmoney_diss );
        final RelativeLayout rl_topCountdown = view.findViewById(R.id.rl_topCountdown);
        final  ImageView iv_select1 = view.findViewById(R.id.iv_select1);
        final ImageView iv_select2 = view.findViewById(R.id.iv_select2);
        final ImageView iv_select3 = view.findViewById(R.id.iv_select3);
        final  ImageView iv_select4 = view.findViewById(R.id.iv_select4);
        //问题内容
        final TextView tv_question = view.findViewById(R.id.tv_question);
        //答案
        final TextView tv_anwser_1 = view.findViewById(R.id.tv_anwser_1);
        final  TextView tv_anwser_2 = view.findViewById(R.id.tv_anwser_2);
        final TextView tv_anwser_3 = view.findViewById(R.id.tv_anwser_3);
        final  TextView tv_anwser_4 = view.findViewById(R.id.tv_anwser_4);
        //选择答案行
        final LinearLayout ll_answer_three = view.findViewById(R.id.ll_answer_three);
        final LinearLayout ll_answerfour = view.findViewById(R.id.ll_answerfour);
        final TextView tv_commitAnswer = view.findViewById(R.id.tv_commitAnswer);
        final LinearLayout ll_answer_right = view.findViewById(R.id.ll_answer_right);
        final LinearLayout ll_answer_erro = view.findViewById(R.id.ll_answer_erro);
        rl_selectAnswer = view.findViewById(R.id.rl_selectAnswer);
        rl_nomoney = view.findViewById(R.id.rl_nomoney);
        rl_getmoney = view.findViewById(R.id.rl_getmoney);
        tv_money = view.findViewById(R.id.tv_money);
        //赋值
        tv_question.setText(question);
        tv_anwser_1.setText(answer1_receive);
        tv_anwser_2.setText(answer2_receive);

        MyLog.e("hx","geshu"+answerNum_receive);
        if(answerNum_receive.equals("3")){
            MyLog.e("333收到的问题个数"+answerNum_receive);
            ll_answer_three.setVisibility(View.VISIBLE);
            tv_anwser_3.setText(answer3_receive);
        }else if(answerNum_receive.equals("4")){
            MyLog.e("444收到的问题个数"+answerNum_receive);
            ll_answer_three.setVisibility(View.VISIBLE);
            tv_anwser_3.setText(answer3_receive);
            ll_answerfour.setVisibility(View.VISIBLE);
            tv_anwser_4.setText(answer4_receive);
        }

        // Tapping the success panel or the no-money close icon dismisses the dialog and clears the
        // field, so the next quiz builds a new dialog.
        rl_getmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quesdialog.dismiss();
                quesdialog=null;
            }
        });
        rl_getmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quesdialog.dismiss();
                quesdialog=null;
            }
        });
        iv_nomoney_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quesdialog.dismiss();
                quesdialog=null;
            }
        });
        // Each row clears all four check images, marks its own and records its option number: this
        // row is 1, ll_answer_erro is 2, then 3 and 4.
        ll_answer_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllImage(iv_select1,iv_select2,iv_select3,iv_select4);
                iv_select1.setImageResource(R.drawable.page_yes);
                answer = 1;
            }
        });
        ll_answer_erro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllImage(iv_select1,iv_select2,iv_select3,iv_select4);
                iv_select2.setImageResource(R.drawable.page_yes);
                answer = 2;
            }
        });
        ll_answer_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetAllImage(iv_select1,iv_select2,iv_select3,iv_select4);
                iv_select3.setImageResource(R.drawable.page_yes);
                answer = 3;
            }
        });
        ll_answerfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetAllImage(iv_select1,iv_select2,iv_select3,iv_select4);
                iv_select4.setImageResource(R.drawable.page_yes);
                answer = 4;
            }
        });
        //确认答案
        tv_commitAnswer.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // Nothing is submitted until an option is picked. On the first submission the
                // option is compared as a string with right_num_receive, e.g. answer 2 against
                // "2"; a match claims the packet through getQuesMoney.
                if(answer==0){
                    ToastUtils.showLong("请先选择问题");
                }else {
                    Log.e("tag","=====是不是问题答对了但是来玩了==="+answerIsRight);
                    if(answerIsRight){
                        if((""+answer).equals(right_num_receive)){
                            isQues=true;
                            getQuesMoney();
                        }else {
                            // A wrong answer locks all rows, stops the countdown, colours the
                            // chosen answer red and the correct one green, hides the digit and
                            // swaps the header background. From then on the button text changes
                            // and the next tap takes the else branch below and closes the dialog.
                            answerIsRight=false;
                            tv_commitAnswer.setText("同意");
                            //回答错误的情况下，设置不能再选择
                            ll_answer_right.setClickable(false);
                            ll_answer_erro.setClickable(false);
                            ll_answer_three.setClickable(false);
                            ll_answerfour.setClickable(false);

                            if(countDownTimer!=null){
                                countDownTimer.cancel();
                                countDownTimer=null;
                            }
                            if(answer==1){
                                tv_anwser_1.setTextColor(getResources().getColor(R.color.moneyred));
                            }else if(answer==2){
                                tv_anwser_2.setTextColor(getResources().getColor(R.color.moneyred));
                            }else if(answer==3){
                                tv_anwser_3.setTextColor(getResources().getColor(R.color.moneyred));
                            }else if(answer==4){
                                tv_anwser_4.setTextColor(getResources().getColor(R.color.moneyred));
                            }

                            if(right_num_receive.equals("1")){
                                tv_anwser_1.setTextColor(getResources().getColor(R.color.green1));
                            }else if(right_num_receive.equals("2")){
                                tv_anwser_2.setTextColor(getResources().getColor(R.color.green1));
                            }else if(right_num_receive.equals("3")){
                                tv_anwser_3.setTextColor(getResources().getColor(R.color.green1));
                            }else if(right_num_receive.equals("4")){
                                tv_anwser_4.setTextColor(getResources().getColor(R.color.green1));
                            }

                            iv_cutdown.setVisibility(View.GONE);
                            rl_topCountdown.setBackground(getResources().getDrawable(R.drawable.page_anwser_no));
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rl_topCountdown .getLayoutParams();
                            layoutParams.bottomMargin= DTUtils.dpToPxInt(LivePlayActivity.this,20);
                            rl_topCountdown .setLayoutParams(layoutParams);

                            if(!isDestroyed()){
                              showRightAnswerDialog();
                            }
                        }
                    }else {
                        if (quesdialog != null) {
                            quesdialog.dismiss();
                            quesdialog=null;
                        }
                    }

                }
            }
        });
        // 一进来就开始倒计时，倒计时结束就关闭对话框
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        countDownNum=15;
        // Runs 15 s with 1 s ticks. Each tick decrements before indexing: 15 becomes 14 and shows
        // timeDown[14], and later 1 becomes 0 and shows number_one. The >=0 guard stops an extra
        // tick from reading index −1.
        countDownTimer = new CountDownTimer(15000,1000) {
            @Override
            public void onTick(long l) {
                if(isFinishing()){
                }else {
                    countDownNum--;
                    Log.e("tag","====倒计时===="+countDownNum);
                    if(countDownNum>=0){
                        iv_cutdown.setImageResource(timeDown.get(countDownNum));
                    }
                }

            }
            @Override
            public void onFinish() {
                //时间到了就关闭，没能领取到红包
                if (quesdialog != null) {
                    quesdialog.dismiss();
                    quesdialog=null;
                }
            }
        }.start();

        // Centers the dialog at full screen width and content height with no decor padding;
        // showRedMoney, showLoadingVR and showEndDialog use the same window setup.
        Window window =quesdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        quesdialog.setContentView(view);
        if(!isDestroyed()){
            quesdialog.show();
        }

        // Every close path, whether a button, a wrong answer or a timeout, goes through this
        // listener, which restores the defaults for the next question.
        quesdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //初始化默认值
                answer=0;
                answerIsRight=true;
                //初始化倒计时
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                    countDownTimer=null;
                }
                countDownNum=15;
            }
        });
    }


    /**
     * Clears the selected mark from all four options so that only one option shows as chosen.
     */
    private void resetAllImage(ImageView iv_select1, ImageView iv_select2, ImageView iv_select3, ImageView iv_select4) {
        iv_select1.setImageResource(R.drawable.page_no);
        iv_select2.setImageResource(R.drawable.page_no);
        iv_select3.setImageResource(R.drawable.page_no);
        iv_select4.setImageResource(R.drawable.page_no);
    }

    /**
     * 答对了的情况下去拆问题红包
     */
    private void getQuesMoney() {
        //调用网络请求，如果成功就领取了，
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        MyLoadingUtils.showProgressDialog("正在拆红包...", false, this);
        MyLog.e("拆问题红包的参数："+answer+"红包id"+redModeyid_receive);
        OkGo.<String>post(Urls.getMoney)
                .tag(this)
                .params("user_id", userId)
                .params("redpack_id",redModeyid_receive)
                .params("right_answer",answer)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLoadingUtils.dialogDismiss();
                        GetMoneyBean getMoneyBean= GsonUtil.getGson().fromJson(response.body(),GetMoneyBean.class);
                        MyLog.e("抢红包"+response.body());
                        if (getMoneyBean.getStatus() == 200) {
                            String money = getMoneyBean.getData().getMoney();
                            // 领取成功，显示领取成功页面
                            iv_getmoney_diss.setVisibility(View.GONE);
                            rl_selectAnswer.setVisibility(View.GONE);
                            rl_getmoney.setVisibility(View.VISIBLE);
                            tv_money.setText(money+"元");
                            //发送领取到了
                            sendReceivedSuccessMessage(money);
                        } else {
                            Log.e("tag","=====答对了但是没有领到===");
                            // 显示领取失败页面
                            rl_selectAnswer.setVisibility(View.GONE);
                            rl_nomoney.setVisibility(View.VISIBLE);
                            iv_nomoney_diss.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLoadingUtils.dialogDismiss();
                        Log.e("tag","======领取红包联网失败==");
                    }
                });
    }

    /**
     * 初始化聊天列表的recyclerview
     */
    private void initChatRecyclerview() {
        // Both lists use vertical LinearLayoutManagers and start with no data; chat items are
        // appended as they arrive, and packets come from getRedMoneyList and onReceived.
        rl_chatlist.setLayoutManager(new LinearLayoutManager(this));
        myChatListAdapter = new MyChatListAdapter(null);
        rl_chatlist.setAdapter(myChatListAdapter);

        rv_redmoneylist.setLayoutManager(new LinearLayoutManager(this));
        myRedMoneyListAdapter = new MyRedMoneyListAdapter(null);
        rv_redmoneylist.setAdapter(myRedMoneyListAdapter);
        myRedMoneyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击红包，弹出抢红包的对话框
                RedMoneyListBean.DataBean.RedpackListBean redpackListBean = (RedMoneyListBean.DataBean.RedpackListBean) adapter.getItem(position);
                String redpack_id = redpackListBean.getRedpack_id()+"";
                if(!isDestroyed()){
                    showRedMoney(redpack_id,position);
                }
            }
        });
    }

    /**
     * 点击打开红包会弹出红包明细
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showRedMoney(final String redpack_id, final int position) {
        //红包，弹出的框框，还需要调用网络请求
        if (dialog==null){
            dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        }
        dialog.setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.pop_dialog3, null);
        final ImageView iv_redmoney_type = view.findViewById(R.id.iv_redmoney_type);
        final ImageView iv_redmoney_get =view.findViewById(R.id.iv_redmoney_get );
        final ImageView iv_cancel =view.findViewById(R.id.iv_cancel);
        final TextView tv_money2 =view.findViewById(R.id.tv_money);
        iv_redmoney_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog=null;
                }

            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog=null;
                }
            }
        });
        iv_redmoney_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The get button is disabled at once so repeated taps cannot send more claim
                // requests for the same packet.
                iv_redmoney_get.setClickable(false);
                MyLoadingUtils.showProgressDialog("正在拆红包...", false, LivePlayActivity.this);
                OkGo.<String>post(Urls.getMoney)
                        .tag(LivePlayActivity.this)
                        .params("user_id", userId)
                        .params("redpack_id",redpack_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                MyLoadingUtils.dialogDismiss();
                                Log.e("tag","====拆普通红包===="+response.body());
                                GetMoneyBean getMoneyBean= GsonUtil.getGson().fromJson(response.body(),GetMoneyBean.class);
                                if (getMoneyBean.getStatus() == 200) {
                                    String money = getMoneyBean.getData().getMoney();
                                    iv_cancel.setVisibility(View.GONE);
                                    iv_redmoney_get.setVisibility(View.GONE);
                                    iv_redmoney_type.setVisibility(View.VISIBLE);
                                    iv_redmoney_type.setImageResource(R.drawable.pack_money);
                                    tv_money2.setText(money+"元");
                                    myRedMoneyListAdapter.remove(position);
                                    //发送领取到了
                                    sendReceivedSuccessMessage(money);
                                } else {
                                    //点击红包领取失败，把红包移除集合
                                    iv_redmoney_type.setVisibility(View.VISIBLE);
                                    iv_redmoney_get.setVisibility(View.GONE);
                                    tv_money2.setVisibility(View.GONE);
                                    if(isQues){
                                        iv_cancel.setVisibility(View.GONE);
                                        iv_redmoney_type.setImageResource(R.drawable.pack_none);
                                    }else {
                                        iv_cancel.setVisibility(View.GONE);
                                        iv_redmoney_type.setImageResource(R.drawable.pack_none);
                                        myRedMoneyListAdapter.remove(position);
                                    }

                                }
                            }
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                MyLoadingUtils.dialogDismiss();
                                Log.e("tag","======领取红包联网失败==");
                            }
                        });
            }
        });

        Window window =dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        if(!isDestroyed()){
            dialog.show();
        }

        //取消问题红包的标识
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isQues=false;
            }
        });
    }

    /**
     * 发送领取红包成功的消息
     * @param money
     */
    private void sendReceivedSuccessMessage(String money) {
        //恭喜xxx领取xxx元问题红包大奖
        String name = SharePrefUtil.getString(this, "real_name", "null");
        EMMessage message = EMMessage.createTxtSendMessage("收到红包", toChatUsername);
        String content="";
        if (redMoneyType_receive.equals("4")){
            content="恭喜"+name+"获得"+money+"元问题红包大奖！";
        }else {
            content="领取了"+comNameForLive+money+"元红包";
        }
        message.setAttribute("content", content);
        message.setAttribute("user_name",realName);
        message.setAttribute("head_img", headImageUrl);
        message.setAttribute("uid", ""+userId);
        message.setAttribute("type", "1");
        // With moneyType at its initial "null", a receiver's RedMoney checks for "1", "3" and "4"
        // all fail, so this claim notice shows only as chat. The blank touid matches only a
        // receiver whose userId is also blank.
        message.setAttribute("RedMoney", moneyType);
        message.setAttribute("touid", "");
        //以上是扩展属性
        message.setAttribute("phone", phone);
        message.setAttribute("question", "");
        message.setAttribute("answerNum", "");
        message.setAttribute("answer1", "");
        message.setAttribute("answer2", "");
        message.setAttribute("answer3", "");
        message.setAttribute("answer4", "");
        message.setAttribute("RedModeyid", moneyId);
        message.setChatType(EMMessage.ChatType.ChatRoom);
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
        liveChatBean = new LiveChatBean();
        content="领取了"+comNameForLive+money+"元红包";
        liveChatBean.setContent(content);
        liveChatBean.setName(realName);
        liveChatBean.setUid("" + userId);
        liveChatBean.setVatar(headImageUrl);
        liveChatBean.setPhone(phone);
        //红包问题需要传递的
        liveChatBean.setMoneyType(moneyType);
        liveChatBean.setToWho(toWho);
        liveChatBean.setMoneyId(moneyId);
        chatData.add(liveChatBean);
        myChatListAdapter.addData(liveChatBean);
        if(chatData.size()>4){
            rl_chatlist.scrollToPosition(chatData.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tellNet();
        EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomChangeListener);
        if(MyApplication.mlistener==this){
            MyApplication.mlistener=null;
        }
        if(timerTask!=null){
            timerTask.cancel();
        }
        if(timer!=null){
            timer.cancel();
        }
        OkGo.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        if (panoplayer_renderer !=null){
            panoplayer_renderer.release();
        }
        Log.e("tag","==onDestroy执行了======");
    }

    /**
     * Posts status 2 for this user and live without a tag; the response is ignored.
     */
    private void tellNet() {
        OkGo.<String>post(Urls.tellNet)
                .params("user_id", userId)
                .params("live_id", live_id)
                .params("status", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("tag", "=====onStop停止的方法执行了===");
    }

    @Override
    protected void onRestart() {
        // Restarts the video plugin on return from the background, choosing the start call by the
        // plugin's type; nothing happens before PluginVideoOnInit has set vplugin.
        super.onRestart();
        if(vplugin instanceof VideoPlugin)
            ((VideoPlugin)vplugin).start();
        else if(vplugin instanceof WVideoPlugin)
            ((WVideoPlugin)vplugin).start();
        Log.e("tag", "=====onRestart重新开始了===");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity receives chat messages only while it is resumed or until it is destroyed;
        // onDestroy clears the registration.
        MyApplication.mlistener=this;
        glview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        glview.onPause();
        Log.e("tag", "=====onStop暂停的方法执行了===");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void PanoPlayOnEnter(PanoramaData panoramaData) {
        Log.e("PanoPlay","视频准备开始播放。。。");
        if(isDestroyed()){
            return;
        }
        if(loadingCanShow){
            showLoadingVR();
        }
    }

    @Override
    public void PanoPlayOnLoaded() {
        Log.e("PanoPlay","vr视频加载成功。。");
        loadingCanShow=true;
        isFirstClose=1;
        if (loadingVrDialog!=null){
            loadingVrDialog.dismiss();
            loadingVrDialog=null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showLoadingVR() {
        if(loadingVrDialog==null){
            loadingVrDialog = new Dialog(this,R.style.Theme_Light_Dialog2);
        }
          loadingVrDialog.setCanceledOnTouchOutside(false);
          View view = getLayoutInflater().inflate(R.layout.pop_dialog_forvr, null);
          ImageView iv_loadgif = view.findViewById(R.id.iv_loadgif);
          ImageView iv_loading_bg = view.findViewById(R.id.iv_loading_bg);
        iv_loading_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(loadingVrDialog!=null){
                    loadingVrDialog.dismiss();
                }
            }
        });
          if(!isDestroyed()){
              Glide.with(this).load(R.drawable.loading_vr).into(iv_loadgif);
          }
        Window window = loadingVrDialog.getWindow();
          window.setGravity(Gravity.CENTER);
          window.setWindowAnimations(R.style.dialogStyle2);
          window.getDecorView().setPadding(0, 0, 0, 0);
          WindowManager.LayoutParams lp = window.getAttributes();
          lp.width = WindowManager.LayoutParams.MATCH_PARENT;
          lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
          window.setAttributes(lp);
        if(!isDestroyed()){
            loadingVrDialog.setContentView(view);
            loadingVrDialog.show();
        }
    }

    @Override
    public void PanoPlayOnLoading() {
    }

    @Override
    public void PanoPlayOnLeave(PanoramaData panoramaData) {
        Log.e("PanoPlay","PanoPlayOnLeave");
    }

    @Override
    public void PanoPlayOnError(PanoPlayer.PanoPlayerErrorCode panoPlayerErrorCode) {
        Log.e("PanoPlay","PanoPlayOnError" +"" + panoPlayerErrorCode);
    }

    @Override
    public void PanoPlayOnTapAfterHotPot(Hotspot hotspot, String s) {
        Log.d("PanoPlay","PanoPlayOnTapAfterHotPot");
    }

    @Override
    public void PanoPlayOnTapBeforeHotPot(Hotspot hotspot) {
        Log.e("PanoPlay","这啥。。。。");
    }
    @Override
    public void PluginVideoOnInit() {
        plugin = panoplayer_renderer.getCurPlugin();
        if(plugin == null) {
            return;
        }
        if (plugin instanceof VideoPlugin || plugin instanceof WVideoPlugin) {
            if (plugin instanceof VideoPlugin) {
                vplugin = (VideoPlugin) plugin;
                ((VideoPlugin) plugin).setLogLevel(8);
            } else if (plugin instanceof WVideoPlugin) {
                vplugin = (WVideoPlugin) plugin;
                ((WVideoPlugin) plugin).setLogLevel(2);
            }
        }
    }

    @Override
    public void PluginVideoOnProgressChanged(int i, int i1, int i2) {
        Log.d("PanoPlay","PluginVideoOnProgressChanged:" + i);
    }

    @Override
    public void PluginVideoOnStatusChanged(PanoPlayer.PanoVideoPluginStatus panoVideoPluginStatus) {
        // Only FINISH changes state; the other statuses are logged.
        playerStatus = panoVideoPluginStatus;
        switch (panoVideoPluginStatus) {
            case VIDEO_STATUS_PAUSE:
                Log.e("PanoPlay","视频播放暂停？");
                break;
            case VIDEO_STATUS_STOP:
                Log.e("PanoPlay","视频播放停止比如打开一个新的页面或者是进入后台");
                break;
            case VIDEO_STATUS_PLAYING:
                Log.e("PanoPlay","PluginVideoOnStatusChanged to play");
                break;
            case VIDEO_STATUS_FINISH:
                Log.e("PanoPlay","视频播放结束");
                // 第二次结束之后不再显示加载框，3秒后重新获取直播状态
                if (isFirstClose==2){
                    loadingCanShow=false;
                }
                isFirstClose++;

                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        getLiveInfo();
                    }
                };
                if(timer!=null){
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(timerTask,3000);
                break;
            case VIDEO_STATUS_BUFFER_EMPTY:
                Log.d("PanoPlay","P视频播放暂停为空");
                break;
            case VIDEO_STATUS_HW_TO_AVCODEC:
                Log.e("PanoPlay","硬解失败了要切换为软解");
                break;
            default:
                Log.e("PanoPlay","PluginVideoOnStatusChanged to UNPREPARED;");
                break;
        }
    }

    /**
     * Posts live_id and acts on data.status: 0 (live) takes the new connect address and replays
     * it; 1 (not started) does nothing; 2 (ended) shows a LiveEndDialog. A non-200 reply shows the
     * message; a network error is logged.
     */
    private void getLiveInfo() {
        OkGo.<String>post(Urls.getLiveStatus)
                .tag( this)
                .params("live_id", live_id)
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onSuccess(Response<String> response) {
                        //解析json数据
                        LiveStatusBean liveStatusBean= GsonUtil.getGson().fromJson(response.body(),LiveStatusBean.class);
                        int status = liveStatusBean.getStatus();
                        String msg = liveStatusBean.getMsg();
                        if(status==200){
                            //0直播中 1未开始 2已经结束
                          int status2 = liveStatusBean.getData().getStatus();
                          if(status2==0){
                              //推流地址
                              path = liveStatusBean.getData().getConnect();
                              boolean destroyed = isDestroyed();
                              Log.e("tag","====已经销毁了吗===="+destroyed);
                              if(!destroyed){
                                  replay(path);
                              }
                          }
                          else if(status2 ==1){
                          }else if(status2 ==2){
                              //直播已经结束
                              Log.e("tag","======直播已经结束==");
                              if(!isDestroyed()){
                                  new LiveEndDialog(LivePlayActivity.this).show();
                              }
                          }

                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("tag","======获取直播间状态联网失败==");
                    }
                });
    }


    /**
     * Shows the end-of-live dialog; its close tap also removes a loading overlay still on screen.
     */
    private void showEndDialog() {
        //显示直播结束的dialog
        if (dialog_liveend==null){
            dialog_liveend = new Dialog(this, R.style.Theme_Light_Dialog2);
        }
        dialog_liveend.setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.pop_dialog_liveend, null);
        ImageView iv_live_over = view.findViewById(R.id.iv_live_over);
        iv_live_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_liveend != null) {
                    dialog_liveend.dismiss();
                    dialog_liveend=null;
                }
                if (loadingVrDialog != null) {
                    loadingVrDialog.dismiss();
                    loadingVrDialog=null;
                }

            }
        });
        Window window =dialog_liveend.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog_liveend.setContentView(view);
        dialog_liveend.show();
    }

    @Override
    public void PluginVideOnPlayerError(PanoPlayer.PanoPlayerErrorStatus panoPlayerErrorStatus, String s) {
        Log.d("PanoPlay","视频播放失败r"+s);
    }

    @Override
    public void PluginVideoOnSeekFinished() {
        Log.d("PanoPlay","PluginVideoOnSeekFinished什么玩意");
    }

    @Override
    public void PluginVideoOnStatisticsChanged(StatisticsData statisticsData) {
    }

    @Override
    public void onGetScreenShot(Bitmap bitmap) {
        Log.d("PanoPlay","shot image");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(vplugin instanceof VideoPlugin)
            ((VideoPlugin)vplugin).seekTo(seekBar.getProgress());
        else if(vplugin instanceof WVideoPlugin)
            ((WVideoPlugin)vplugin).seekTo(seekBar.getProgress());
    }


    /**
     * 获取聊天室的人数
     */
    public void getChatRoomDetails(){
        //在子线程里面获得聊天室内人员的数量
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    //获取聊天室的详细信息(包括聊天室名称，描述，一些管理员，所有成员id等)
                    EMChatRoom chatRoomFromServer = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(toChatUsername);
                    synchronized (LivePlayActivity.this) { memberCount = chatRoomFromServer.getMemberCount(); }
                } catch (HyphenateException e) {
                    Log.e("tag",  "====获取聊天室信息出错===="+e.getMessage());
                    e.printStackTrace();
                }
                MyLog.e("聊天室人数"+memberCount);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count.setText(memberCount+"人");
                    }
                });
            }
        }.start();
    }

    @OnClick({R.id.iv_close, R.id.iv_gyro, R.id.iv_vrmodel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭直播
                String liveid = SharePrefUtil.getString(this, "liveid", "null");
                OkGo.<String>post(Urls.tellNet)
                        .params("user_id", userId)
                        .params("live_id", liveid)
                        .params("status", 1)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                            }
                        });
                finish();
                break;
            case R.id.iv_gyro:
                //陀螺仪
                setGroy();
                break;
            case R.id.iv_vrmodel:
                //Vr模式
                rl_showOrhide.setVisibility(View.VISIBLE);
                gyroIsOpen=true;
                setVRmodel();
                break;
        }
    }

    /**
     * Flips gyroIsOpen and the renderer's gyro together so the next tap reverses this one.
     */
    private void setGroy() {
        if(gyroIsOpen){
            gyroIsOpen=false;
            panoplayer_renderer.setGyroEnable(false);
        }else {
            gyroIsOpen=true;
            panoplayer_renderer.setGyroEnable(true);
        }

    }

    /**
     * Turns the gyro on and switches the renderer to the default view mode with an animation.
     */
    private void setVRmodel() {
        //陀螺仪
        panoplayer_renderer.setGyroEnable(true);
        //切换模式
        panoplayer_renderer.setAnimationViewMode(ViewMode.VIEWMODE_DEF, 65, 0, 0, 0, 0.1f);
    }

    @Override
    public void onReceived(List<EMMessage> messages) {
        //接收到新消息的逻辑存放的地方了。
        int size = messages.size();
        EMMessage message = messages.get(0);
        body = ((EMTextMessageBody) message.getBody()).getMessage();
        String type = message.getChatType().toString();
        String userName = message.getUserName();
        EaseAtMessageHelper.get().parseMessages(messages);
        MyLog.e("hx","====是不是这个===="+body);
        try {
            //拿到扩展消息
            //消息的类型，notice表示公告
            type_receive = message.getStringAttribute("type");
            // A notice cancels the earlier hide task before the new text is shown. The new hide
            // time is computed from the notice length and posted on the UI thread.
            if("notice".equals(type_receive)){
                llNotice.removeCallbacks(run);
                // 取出聊天室的公告
                content_notice = message.getStringAttribute("notice_content");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llNotice.setVisibility(View.VISIBLE);
                        tvNotice.setContent(content_notice);
                        //根据公告长度决定显示多久
                        if(content_notice.length()<20){
                            WAIT_TIME=10000;
                        }else {
                            WAIT_TIME=content_notice.length()/2*1000;
                        }
                        run = new Runnable() {
                            @Override
                            public void run() {
                                tvNotice.stopRoll();
                                llNotice.setVisibility(View.INVISIBLE);
                            }
                        };
                        llNotice.postDelayed(run,WAIT_TIME);
                    }
                });

            }else {
                //内容
                content_receive = message.getStringAttribute("content");
                final String headpath_receive = message.getStringAttribute("head_img");
                final String nickname_receive = message.getStringAttribute("user_name");
                phone_receive = message.getStringAttribute("phone");
                uid_receive = message.getStringAttribute("uid");

                redMoneyType_receive = message.getStringAttribute("RedMoney");

                redModeyid_receive = message.getStringAttribute("RedModeyid");
                touid_receive = message.getStringAttribute("touid");
                // Final copies are taken because the fields can be overwritten by the next message
                // before these UI runnables run.
                final String contentMsg = content_receive;
                final String phoneMsg = phone_receive;
                final String uidMsg = uid_receive;
                final String redMoneyTypeMsg = redMoneyType_receive;
                final String redModeyidMsg = redModeyid_receive;
                final String touidMsg = touid_receive;

                MyLog.e("hx", "===红包类型=====" + redMoneyType_receive);
                //显示问题提问红包
                if (redMoneyType_receive.equals("4")) {
                    final String question_receive = message.getStringAttribute("question");
                    final String answerNum_receive = message.getStringAttribute("answerNum");
                    final String answer1_receive = message.getStringAttribute("answer1");
                    final String answer2_receive = message.getStringAttribute("answer2");
                    final String answer3_receive = message.getStringAttribute("answer3");
                    final String answer4_receive = message.getStringAttribute("answer4");
                    right_num_receive = message.getStringAttribute("right_num");
                    MyLog.e("hx", "======接收到的是问题红包==answerNum_receive:" + answerNum_receive + "answer1_receive:" +
                            answer1_receive + "answer2_receive:" + answer2_receive + "正确答案条目right_num_receive:" + right_num_receive +
                            "  answer3_receive=:" + answer3_receive + "answer4_receive=:" + answer4_receive);
                    runOnUiThread(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        @Override
                        public void run() {
                            showQuesMoneyDialog(question_receive,answer1_receive,answer2_receive,answer3_receive,answer4_receive,answerNum_receive);
                        }
                    });
                }
                // Types "1" and "3" add a list entry that holds only the packet id. A separate
                // check below adds one when touid names this user.
                if(redMoneyType_receive.equals("1")||redMoneyType_receive.equals("3")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyLog.e("hx", "=====正在添加普通红包===" + touidMsg);
                            RedMoneyListBean.DataBean.RedpackListBean redpackListBean=new  RedMoneyListBean.DataBean.RedpackListBean();
                            redpackListBean.setRedpack_id(redModeyidMsg);
                            if(myRedMoneyListAdapter!=null){
                                myRedMoneyListAdapter.addData(redpackListBean);
                            }
                        }
                    });
                }
                if(touid_receive.equals(userId)){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyLog.e("hx", "=====正在添加指定红包===" + touidMsg);
                            RedMoneyListBean.DataBean.RedpackListBean redpackListBean=new  RedMoneyListBean.DataBean.RedpackListBean();
                            redpackListBean.setRedpack_id(redModeyidMsg);
                            if(myRedMoneyListAdapter!=null){
                                myRedMoneyListAdapter.addData(redpackListBean);
                            }
                        }
                    });
                }

                MyLog.e("hx", "====直播收到的拓展消息的====" + content_receive+"头像："+headpath_receive+"姓名："+nickname_receive
                        +"用户id："+uid_receive+"类型："+type_receive);
                //聊天室里别人发的消息，解析数据后存入集合显示
                MyLog.e("hx", "===chatType=====" + type);
                // Only room messages from other users are listed; the user's own messages were
                // already echoed by sentMessage and sendReceivedSuccessMessage.
                if (type.equals("ChatRoom")&&!userId.equals(uid_receive)) {
                    MyLog.e("hx", "======接收普通聊天正确消息==");
                    //根据发送方不同处理不同消息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            liveChatBean = new LiveChatBean();
                            // Messages whose uid equals the saved "liveuid" preference are flagged
                            // as the host's, which the adapter can show differently.
                            String liveuid = SharePrefUtil.getString(LivePlayActivity.this, "liveuid", "");
                            if (uidMsg.equals(liveuid)) {
                                liveChatBean.setLiveUser(true);
                            } else {
                                liveChatBean.setLiveUser(false);
                            }
                            liveChatBean.setName(nickname_receive);
                            liveChatBean.setContent(contentMsg);
                            liveChatBean.setPhone(phoneMsg);
                            liveChatBean.setVatar(headpath_receive);
                            liveChatBean.setMoneyId(redModeyidMsg);
                            liveChatBean.setMoneyType(redMoneyTypeMsg);
                            liveChatBean.setToWho(touidMsg);
                            chatData.add(liveChatBean);
                            myChatListAdapter.addData(liveChatBean);
                            if (chatData.size() > 4) {
                                rl_chatlist.scrollToPosition(chatData.size() - 1);
                            }
                        }
                    });
                }
            }

        } catch (HyphenateException e) {
            Log.e("tag","=====取出拓展消息错误==="+e.getDescription());
            e.printStackTrace();
        }

        Log.e("tag","====直播里边环信接收到消息===="+"大小："+size+"body内容："+body+"类型："+type+"用户名："+userName);
    }

    private void showRightAnswerDialog() {
    }

    /**
     * Created in onCreate and shown from the btMenu button.
     */
    DTListDialog menuDialog;
}
