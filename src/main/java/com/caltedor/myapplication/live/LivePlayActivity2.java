/*
 * Plays a live panoramic video stream and lays a chat room, an online-member counter, a scrolling
 * notice and red-packet giveaways over it. onCreate reads the user, room and stream values from
 * SharePrefUtil, wires the views, starts the member-count fetch and the red-packet list request,
 * and then hands the stream address to the PanoPlayer renderer through replay. Outgoing chat goes
 * through EMClient in sentMessage and sendReceivedSuccessMessage. onReceived reads the same
 * attribute keys back to decide whether a message is a notice, a question packet, a list packet or
 * a plain chat line. Player callbacks drive the loading dialog and, when the video finishes, a
 * delayed status poll that either replays a new address or shows the end dialog.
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
 * Implements the player, video-plugin, hotspot and screenshot listener interfaces so renderer
 * events arrive here, and OnMessageListener so that onReceived handles chat messages. onResume
 * stores this activity in MyApplication.mlistener.
 */
public class LivePlayActivity2 extends FragmentActivity implements IPanoPlayerListener,IPanoPlayerVideoPluginListener,IPanoPlayerHotpotListener,IScreenShot,SeekBar.OnSeekBarChangeListener,OnMessageListener {

    @BindView(R.id.tv_liveName)
    TextView tvLiveName;
    @BindView(R.id.iv_live_head)
    CircleImageView ivLiveHead;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tvnotice)
    MarqueeView tvNotice;
    @BindView(R.id.iv_vrmodel)
    ImageView ivVrmodel;
    @BindView(R.id.iv_gyro)
    ImageView ivGyro;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Pending task that hides the notice bar. It is kept in a field so that a newer notice can
     * cancel it with removeCallbacks before its own hide is scheduled.
     */
    private Runnable run;
    private RecyclerView rl_chatlist;
    private RecyclerView rv_redmoneylist;
    private LinearLayout ll_self_keyboad;
    private LinearLayout ll_livehead;
    private LinearLayout ll_three;
    private TextView tv_sendMessage;
    private EditText et_live_input;
    private ImageView iv_openkeyboard;
    private ImageView iv_live_chatlist;
    private ImageView iv_live_share;
    private String comNameForLive;
    private String liveName;
    private int widthPixels;
    private String content_notice;
    private int measuredWidth;
    private int distance;
    /**
     * Last status reported by PluginVideoOnStatusChanged; it starts as STOP until the plugin
     * reports otherwise.
     */
    private PanoPlayer.PanoVideoPluginStatus playerStatus = PanoPlayer.PanoVideoPluginStatus.VIDEO_STATUS_STOP;
    private Plugin plugin;
    /**
     * Current video plugin, set in PluginVideoOnInit only when the renderer's plugin is a
     * VideoPlugin or WVideoPlugin. onRestart and onStopTrackingTouch act on it and do nothing
     * while it is null.
     */
    private Plugin vplugin;
    private boolean isgyro = false;
    private PanoPlayer panoplayer_renderer;
    private PanoPlayerSurfaceView glview;
    protected Handler handler = new Handler();
    /**
     * One URL object is reused by every replay call; its XML content is overwritten each time.
     */
    final PanoPlayerUrl panoplayerurl = new PanoPlayerUrl();
    Context mcontext;
    /**
     * Scene description for the player, with three %s slots that replay fills in order: preview
     * URL, image type and image URL. For example, replay(url) formats it with an empty preview
     * URL, the type video and the stream address as the image URL.
     */
    final String PanoPlayer_Template = "<DetuVr> <settings init=\"pano1\" initmode=\"default\" enablevr=\"true\" title=\"\"/>"
            + "<scenes> <scene name=\"pano1\" title=\"\" thumburl=\"\" ><preview url=\"%s\" type=\"CUBESTRIP\" />"
            + "<image type = \"%s\" url =\"%s\" device = \"0\" /><view fovmin='110' fovmax='170' gyroEnable=\"false\"/></scene></scenes></DetuVr>";
    /**
     * Live id read from the "liveid" preference; when the preference is missing it holds the
     * string "null". It is sent with the red-packet list, status and leave requests.
     */
    private String live_id;
    /**
     * Own user id as text. onReceived compares it with incoming uid and touid values to skip its
     * own echoes and to pick up packets addressed to this user.
     */
    private String userId="";
    private String phone="";
    private LiveChatBean liveChatBean;
    private List<LiveChatBean> chatData=new ArrayList<>();
    private MyChatListAdapter myChatListAdapter;
    /**
     * Text body of the most recent received message; it is only logged.
     */
    private String body;
    /**
     * Chat room id: the recipient of every outgoing message and the room fetched in
     * getChatRoomDetails and left in onDestroy.
     */
    private String toChatUsername="";
    private String headImageUrl;
    private String realName="";
    /**
     * These *_receive fields hold attributes of the most recent non-notice message.
     * right_num_receive, redModeyid_receive and redMoneyType_receive are read later by the
     * question dialog, getQuesMoney and sendReceivedSuccessMessage, so a newer message overwrites
     * what those steps see.
     */
    private String content_receive="";
    private String answerNum_receive="";
    private String right_num_receive="";
    private String phone_receive="";
    private String uid_receive="";
    private String type_receive="";
    private String redMoneyType_receive="";
    private String redModeyid_receive="";
    private String touid_receive="";
    /**
     * These three fields hold the string "null" and go out as the RedMoney, RedModeyid and touid
     * attributes of every message this activity sends.
     */
    private String moneyType="null";
    private String moneyId="null";
    private String toWho="null";
    /**
     * Created on demand and reused while non-null. The close paths set it back to null, so the
     * next question packet creates a new Dialog; each call inflates a fresh content view either
     * way.
     */
    private Dialog quesdialog;
    private RelativeLayout rl_selectAnswer;
    private RelativeLayout rl_nomoney;
    private RelativeLayout rl_getmoney;
    private TextView tv_money;
    private ImageView iv_nomoney_diss;
    private ImageView iv_getmoney_diss;
    private Dialog dialog;
    /**
     * Red-packet rows returned by the last successful list request.
     */
    private List<RedMoneyListBean.DataBean.RedpackListBean> redpackList;
    private MyRedMoneyListAdapter myRedMoneyListAdapter;
    /**
     * Stream address. It starts from the MyConstants.CONNECT preference and is replaced by the
     * connect address from getLiveInfo when the live is reported as running.
     */
    private String path="";
    private boolean isSeekBarDragging;
    private TextView tv_count;
    /**
     * Online member count. The member-count thread and the room listener write it inside
     * synchronized(this activity); runOnUiThread posts read it to fill tv_count. A join adds 1, an
     * exit subtracts 1, and a server fetch overwrites the value.
     */
    private int memberCount=0;
    private EMChatRoomChangeListener chatRoomChangeListener;
    /**
     * Mirrors the renderer's gyro state so that setGroy can toggle it. It starts as true to match
     * setGyroEnable(true) in onCreate.
     */
    private boolean gyroIsOpen=true;
    private Dialog dialog_liveend;
    /**
     * PanoPlayOnEnter shows the loading dialog only while this is true. It is switched off on the
     * second finish after a load and switched back on by PanoPlayOnLoaded.
     */
    private boolean loadingCanShow=true;
    /**
     * Counts VIDEO_STATUS_FINISH events since the last PanoPlayOnLoaded, which resets it to 1.
     */
    private int isFirstClose=1;
    private RelativeLayout rl_rootview;
    private Dialog loadingVrDialog;
    /**
     * Seconds left in the question countdown. Each tick decrements it before using it as an index
     * into timeDown, so it starts at 15 to reach index 14 first.
     */
    private int countDownNum=15;
    /**
     * Fifteen drawable ids indexed 0 to 14. The countdown shows timeDown.get(countDownNum) after
     * decrementing, so the first tick shows index 14, the last entry added.
     */
    private ArrayList<Integer> timeDown;
    /**
     * Selected option: 0 means nothing is chosen yet, and 1 to 4 are set by the option taps. The
     * value is compared with right_num_receive and sent as right_answer.
     */
    private int answer=0;
    /**
     * At most one countdown runs. Starting a new question, judging a wrong answer, claiming money
     * and dismissing the dialog each cancel it and set it to null, so an old onFinish cannot close
     * a newer dialog.
     */
    private CountDownTimer countDownTimer=null;
    /**
     * True until the selected answer has been judged wrong. Once it is false, the commit button
     * only closes the dialog.
     */
    private boolean answerIsRight=true;
    /**
     * Set to true just before getQuesMoney. showRedMoney's failure branch reads it to decide
     * whether to drop the list row, and dismissing the red-packet dialog resets it.
     */
    private boolean isQues=false;
    /**
     * Milliseconds a notice stays visible before its hide task runs; onReceived sets it per
     * notice.
     */
    private int WAIT_TIME=0;
    private RelativeLayout rl_showOrhide;
    private final int ANIMATOR_TIME=1500;
    /**
     * Menu dialog opened by the btMenu button.
     */
    DTListDialog menuDialog;

    static {
        // Loads the OpenCV native libraries once, when the class is first initialized, before
        // onCreate runs for any instance.
        OpenCVLoader.initDebug();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕长亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_play);
        // The bind must follow setContentView so that the @BindView fields and the @OnClick
        // handler find their views in the inflated layout.
        ButterKnife.bind(this);
        rl_rootview = findViewById(R.id.rl_rootview);
        AppManager.getAppManager().addActivity(this);
        // Each preference lookup falls back to the string "null". For example, a missing
        // chatroomid makes "null" the room id used for sending, fetching and leaving.
        toChatUsername=SharePrefUtil.getString(this,"chatroomid","null");
        live_id=SharePrefUtil.getString(this,"liveid","null");
        headImageUrl=SharePrefUtil.getString(this,"head_img","null");
        userId=MyMethodUtils.getUserId()+"";
        realName = SharePrefUtil.getString(this,"real_name","null");
        phone = SharePrefUtil.getString(this,"phone","null");
        // Initial stream address, logged and later passed to replay; getLiveInfo may replace it.
        path=SharePrefUtil.getString(this, MyConstants.CONNECT,"null");
        Log.e("tag","======推流地址是=="+path);
        liveName=SharePrefUtil.getString(this,"livename","null");
        //企业图像
        comNameForLive=SharePrefUtil.getString(this,MyConstants.COMNAME_LIVE,"");
        String comimagelive = SharePrefUtil.getString(this, "comimagelive", "null");
        String imageUrl = MyMethodUtils.getImageUrl(comimagelive);
        MyMethodUtils.loadImageForHead(imageUrl,ivLiveHead);
        tvLiveName.setText(liveName);
        // Order matters here. initView must run before the keyboard callback, setOnClick and the
        // input listeners because they dereference the fields it fills.
        initImageList();
        initView();
        setKeyBoardHidenCallBack();
        // Starts a background thread that later writes tv_count, which initView has already bound.
        getChatRoomDetails();
        setHxMessgeCallback();
        // Creates both adapters. getRedMoneyList must come after this because its success callback
        // calls myRedMoneyListAdapter.setNewData.
        initChatRecyclerview();
        getRedMoneyList();
        //键盘确定键的响应
        keyBoardDoneCallBack();

        setOnClick();
        //打开键盘
        iv_openkeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_three.setVisibility(View.INVISIBLE);
                ll_self_keyboad.setVisibility(View.VISIBLE);
                et_live_input.setFocusable(true);
                et_live_input.setFocusableInTouchMode(true);
                et_live_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_live_input, InputMethodManager.SHOW_FORCED);
            }
        });

        //输入聊天内容，发送
        tv_sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so blank or whitespace-only input sends nothing and leaves
                // the keyboard open.
                String toString = et_live_input.getText().toString().trim();
                if (!TextUtils.isEmpty(toString)){
                    //发送文字消息
                    sentMessage(et_live_input,toString);
                    et_live_input.setText("");
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    // Hiding the keyboard through the root view's token makes the layout listener
                    // switch the button row back into view.
                    imm.hideSoftInputFromWindow(rl_rootview.getWindowToken(), 0);
                }
            }
        });

        mcontext = this;
        glview = findViewById(R.id.glview);
        // The renderer comes from the surface view. Its listeners are attached before replay so
        // that the first player callbacks already reach this activity.
        panoplayer_renderer = glview.getRender();
        panoplayer_renderer.setListener(this);
        panoplayer_renderer.setVideoPluginListener(this);
        panoplayer_renderer.setHotpotListener(this);
        // Gyro, gesture and zoom start enabled, matching gyroIsOpen's initial true.
        panoplayer_renderer.setGyroEnable(true);
        panoplayer_renderer.setGestureEnable(true);
        panoplayer_renderer.setZoomEnable(true);

        // Built once here and shown on each menu button tap.
        menuDialog = new DTListDialog(this);



        findViewById(R.id.btMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.show();
            }
        });

        // Playback starts last, after every view, adapter and listener it can call back into is
        // ready.
        replay(path);

    }

    /**
     * Fills timeDown in order, so that index i holds the i-th drawable added.
     */
    private void initImageList() {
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

    //    判断键盘状态
    private void setKeyBoardHidenCallBack() {
        // Infers the keyboard state from layout changes of the root view and swaps the button row
        // (ll_three) with the input row (ll_self_keyboad) to match.
        final View activityRootView = findViewById(R.id.rl_rootview);
        // 添加View树的全局观察者
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 根视图与当前视图的高度差
                        int heightDiff = activityRootView.getRootView()
                                .getHeight() - activityRootView.getHeight();
                        // The threshold is in pixels. For example, with a root height of 1920 and
                        // a content height of 1100 the difference is 820, so the keyboard counts
                        // as shown; a difference of 230 or less counts as hidden.
                        if (heightDiff > 230) {
                            // 键盘弹起
                            Log.e("tag", "=====有键盘===");
                            ll_three.setVisibility(View.INVISIBLE);
                            ll_self_keyboad.setVisibility(View.VISIBLE);
                        } else {
                            // 键盘收起
                            Log.e("tag", "=====没有键盘===");
                            ll_three.setVisibility(View.VISIBLE);
                            ll_self_keyboad.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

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
        // mutate gives this view its own copy of the drawable state, so the alpha of 50 (out of
        // 255) does not fade other views that share the same background resource.
        ll_livehead.getBackground().mutate().setAlpha(50);
    }



    private void animator(final float distance, float length, final long mduration, final boolean isNeedWait){
        llNotice.setVisibility(View.VISIBLE);
        ObjectAnimator tvAnimator = ObjectAnimator.ofFloat(llNotice, "translationX", distance, length);
        tvAnimator.setDuration(mduration);
        tvAnimator.start();
        tvAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(animation.getDuration() == mduration){
                    if(isNeedWait){
                        llNotice.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animator(LivePlayActivity2.this.distance,-measuredWidth,ANIMATOR_TIME,false);
                            }
                        },WAIT_TIME);
                    }else {
                        llNotice.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private void getRedMoneyList() {
        Log.e("tag","========开始获取红包列表");
        // Requests the current red packets for this user and live. Only a status of 200 replaces
        // the list; any other status shows the server message as a toast.
        OkGo.<String>get(Urls.getRedMoneyList)
                .params("user_id",userId)
                .params("live_id",live_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RedMoneyListBean redMoneyListBean = GsonUtil.getGson().fromJson(response.body(), RedMoneyListBean.class);
                        int status = redMoneyListBean.getStatus();
                        String msg = redMoneyListBean.getMsg();
                        if (status==200){
                            RedMoneyListBean.DataBean data = redMoneyListBean.getData();
                            // setNewData replaces the adapter contents, so packets appended
                            // earlier by onReceived are dropped if this response arrives later.
                            redpackList = data.getRedpackList();
                            Log.e("tag","==红包个数======"+redpackList.size());
                            myRedMoneyListAdapter.setNewData(redpackList);
                        }else {
                            Log.e("tag","=======数据获取失败="+msg);
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure is only logged; the list stays as it was.
                        Log.e("tag","=====直播红包列表获取联网失败===");
                    }
                });
    }

    private void setOnClick(){
        // Read once when the listeners are set up; the share text uses this captured value.
        String com_name_live = SharePrefUtil.getString(this, MyConstants.COMNAME_LIVE, "");
//        分享按钮
        iv_live_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录分享事件
                StatService.onEvent(LivePlayActivity2.this, "shareLive", "sharelive", 1);
                UshareUtil.share(LivePlayActivity2.this, "http://www.live-app.example/live-recommend", Urls.backend("http://static.live-app.example/redBag/redBag.png"), "万元大奖等你来抢！" + com_name_live + "全景直播正在进行！", "下载来这儿app,大奖天天@你");
            }
        });
//        聊天记录
        iv_live_chatlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LivePlayActivity2.this,LiveChatHistoryActivity.class);
                Bundle bundle=new Bundle();
                // The cast works because chatData was created as an ArrayList; LiveChatBean must
                // be Parcelable for the bundle to hold it. The history screen receives the list as
                // it is at the moment of the tap.
                bundle.putParcelableArrayList("chatdata", (ArrayList<? extends Parcelable>) chatData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    private void replay(String url){
        if(panoplayerurl != null){
            // Fills the template with an empty preview URL, the type "video" and the stream
            // address, then loads it into the shared URL object.
            String s = String.format(PanoPlayer_Template, "", "video", url);
            panoplayerurl.setXmlContent(s);
            //硬件解码
            final OptionValue option=new OptionValue(OptionType.OPT_CATEGORY_CODEC,"hw_decoder","true");
            List<OptionValue> optlist=new ArrayList<>(1);
            optlist.add(option);
            // Each call starts playback of the new XML; getLiveInfo calls it again with a
            // refreshed address after a finish.
            panoplayer_renderer.play(panoplayerurl,optlist);
        }
    }

    private void sentMessage(EditText et_live_input,String content) {
        // Clears the input before sending, so both the button path and the keyboard-action path
        // end with an empty field.
        et_live_input.setText("");
        // The text is both the body and the "content" attribute, because receivers take the chat
        // line from the attribute, not from the body.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setAttribute("content",content);
        message.setAttribute("user_name",realName);
        message.setAttribute("head_img",headImageUrl);
        message.setAttribute("uid",userId);
        // A type of "1" marks an ordinary message; onReceived handles only the type "notice"
        // separately.
        message.setAttribute("type","1");
        message.setAttribute("RedMoney",moneyType);
        message.setAttribute("touid",toWho);
        message.setAttribute("phone",phone);
        // The question fields go out empty. onReceived reads them only when RedMoney is "4", which
        // moneyType never is here.
        message.setAttribute("question","");
        message.setAttribute("answerNum","");
        message.setAttribute("answer1","");
        message.setAttribute("answer2","");
        message.setAttribute("answer3","");
        message.setAttribute("answer4","");
        message.setAttribute("RedModeyid",moneyId);
        // Marking the message as a chat room message routes it to the room and makes the
        // receiver's "ChatRoom" type check pass.
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // The callbacks only log. A failed send is not shown to the user, and the local row below
        // is added anyway.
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
        //显示在recyclerview中
        liveChatBean=new LiveChatBean();
        liveChatBean.setContent(content);
        liveChatBean.setName(realName);
        liveChatBean.setUid(userId+"");
        liveChatBean.setVatar(headImageUrl);
        liveChatBean.setPhone(phone);
        liveChatBean.setMoneyType(moneyType);
        liveChatBean.setToWho(toWho);
        liveChatBean.setMoneyId(moneyId);
        chatData.add(liveChatBean);
        myChatListAdapter.addData(liveChatBean);
        // Scrolling starts only after more than four rows. For example, the fifth message scrolls
        // to position 4, while the first four fit without scrolling.
        if (chatData.size()>4){
            rl_chatlist.scrollToPosition(chatData.size()-1);
        }

    }

    //键盘点击确定键
    private void keyBoardDoneCallBack() {
        // Lets the keyboard's action key send the message, in addition to the send button.
        et_live_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the Send or Done IME actions, or a hardware Enter key press. Checking
                // ACTION_DOWN keeps a single Enter press from sending on both its down and up
                // events.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    //这里是键盘的确定键，事件
                    Log.e("tag","=====键盘确定键===");
                    // Unlike the button path, this path does not hide the keyboard after sending.
                    final String toString = et_live_input.getText().toString().trim();
                    if (!TextUtils.isEmpty(toString)){
                        //发送文字消息
                        sentMessage(et_live_input,toString);
                    }
                }
                // Returning false leaves the action unconsumed, so the framework still applies its
                // default handling for it.
                return false;
            }
        });
    }

    //在线人数的监听
    private void setHxMessgeCallback() {
        // The listener is kept in a field so that onDestroy can remove this same instance.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomChangeListener = new EMChatRoomChangeListener() {
            @Override
            public void onChatRoomDestroyed(String s, String s1) {
                MyLog.e("聊天室已经销毁");
            }

            @Override
            public void onMemberJoined(String s, final String s1) {
                MyLog.e("成员进入"+s+"s1"+s1);
                // Uses the same lock as getChatRoomDetails, so a join and a server fetch never
                // interleave their writes.
                synchronized (LivePlayActivity2.this) {
                    memberCount=memberCount+1;
                }
                // tv_count may only be changed on the main thread, so the update is posted with
                // runOnUiThread; the posted task reads whatever value memberCount has when it
                // runs.
                LivePlayActivity2.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count.setText(memberCount+"人");
                    }
                });
            }

            @Override
            public void onMemberExited(String s, final String s1, String s2) {
                MyLog.e("成员退出"+s+"s1"+s1+"s2"+s2);
                // Exit events mirror joins: subtract one under the shared lock, then post the
                // display update.
                synchronized (LivePlayActivity2.this) {
                    memberCount=memberCount-1;
                }
                LivePlayActivity2.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count.setText(memberCount+"人");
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
        });
    }

    //问题红包的答题弹窗
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showQuesMoneyDialog(final String question, final String answer1, final String answer2, final String answer3, final String answer4, String answerNum) {
        // Every new question starts unjudged, even if an earlier dialog ended after a wrong
        // answer.
        answerIsRight=true;//默认标记答案是正确的
        if (quesdialog == null){
            quesdialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        }
        // Taps outside do not close it; only its own buttons, the countdown's onFinish or the back
        // key do.
        quesdialog.setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.pop_dialog4, null);
        //倒计时
        final ImageView iv_cutdown = view.findViewById(R.id.iv_cutdown);
        iv_nomoney_diss = view.findViewById(R.id.iv_nomoney_diss);
        iv_getmoney_diss = view.findViewById(R.id.iv_getmoney_diss);
        RelativeLayout rl_topCountdown = view.findViewById(R.id.rl_topCountdown);
//            答案
        final ImageView iv_select1 = view.findViewById(R.id.iv_select1);
        final ImageView iv_select2 = view.findViewById(R.id.iv_select2);
        final ImageView iv_select3 = view.findViewById(R.id.iv_select3);
        final ImageView iv_select4 = view.findViewById(R.id.iv_select4);
//            问题
        TextView tv_question = view.findViewById(R.id.tv_question);
//            答案
        TextView tv_anwser_1 = view.findViewById(R.id.tv_anwser_1);
        TextView tv_anwser_2 = view.findViewById(R.id.tv_anwser_2);
        TextView tv_anwser_3 = view.findViewById(R.id.tv_anwser_3);
        TextView tv_anwser_4 = view.findViewById(R.id.tv_anwser_4);
//            答案3和4
        final LinearLayout ll_answer_three = view.findViewById(R.id.ll_answer_three);
        final LinearLayout ll_answerfour = view.findViewById(R.id.ll_answerfour);
//            提交答案
        final TextView tv_commitAnswer = view.findViewById(R.id.tv_commitAnswer);
        final LinearLayout ll_answer_right = view.findViewById(R.id.ll_answer_right);
        final LinearLayout ll_answer_erro = view.findViewById(R.id.ll_answer_erro);
        rl_selectAnswer = view.findViewById(R.id.rl_selectAnswer);
        rl_nomoney = view.findViewById(R.id.rl_nomoney);
        rl_getmoney = view.findViewById(R.id.rl_getmoney);
//            领取的金钱数量
        tv_money = view.findViewById(R.id.tv_money);

        tv_question.setText(question);
        tv_anwser_1.setText(answer1);
        tv_anwser_2.setText(answer2);
        // "3" shows the third option; "4" shows the third and fourth. Any other value leaves rows
        // 3 and 4 as the layout defines them.
        if ("3".equals(answerNum)){
            //三选一
            ll_answer_three.setVisibility(View.VISIBLE);
            tv_anwser_3.setText(answer3);
        }else if ("4".equals(answerNum)){
            //四选一
            ll_answer_three.setVisibility(View.VISIBLE);
            tv_anwser_3.setText(answer3);
            ll_answerfour.setVisibility(View.VISIBLE);
            tv_anwser_4.setText(answer4);
        }
        //领取成功之后
        rl_getmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing runs the onDismiss reset below. Setting the field to null makes the
                // next question packet build a new Dialog.
                quesdialog.dismiss();
                quesdialog=null;
            }
        });

        rl_getmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quesdialog.dismiss();
                quesdialog=null;
            }
        });

//        领取失败之后
        iv_nomoney_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog after the no-money panel, with the same reset as the success
                // panel.
                quesdialog.dismiss();
                quesdialog=null;
            }
        });

        //1
        ll_answer_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllImage(iv_select1,iv_select2,iv_select3,iv_select4);
                iv_select1.setImageResource(R.drawable.page_yes);
                answer=1;
            }
        });
        //    2
        ll_answer_erro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllImage(iv_select1,iv_select2,iv_select3,iv_select4);
                iv_select2.setImageResource(R.drawable.page_yes);
                answer=2;
            }
        });
//        3
        ll_answer_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllImage(iv_select1,iv_select2,iv_select3,iv_select4);
                iv_select3.setImageResource(R.drawable.page_yes);
                answer=3;
            }
        });
//        4
        ll_answerfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetAllImage(iv_select1,iv_select2,iv_select3,iv_select4);
                iv_select4.setImageResource(R.drawable.page_yes);
                answer=4;
            }
        });
        //答案提交
        tv_commitAnswer.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // With nothing selected, commit only shows a toast and the countdown keeps
                // running.
                if (answer!=0){
                    Log.e("tag","=====是不是问题答对了但是来玩了==="+answerIsRight);
                    if (answerIsRight){
                        // The comparison is done as text. For example, answer 3 becomes "3"; if
                        // right_num_receive is "3", the packet is claimed, and if it is "2", the
                        // answer is treated as wrong.
                        if ((answer+"").equals(right_num_receive)){
                            //答对了
                            //正式提交答案
                            isQues=true;
                            getQuesMoney();
                        }else {
                            //答错
                            answerIsRight=false;
                            tv_commitAnswer.setText("同意");
                            ll_answer_right.setClickable(false);
                            ll_answer_erro.setClickable(false);
                            ll_answer_three.setClickable(false);
                            ll_answerfour.setClickable(false);
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer=null;
                            }
                            // The chosen option turns red, then the correct option turns green.
                            // They are always different rows here because this branch runs only
                            // when they differ.
                            if (answer==1){
                                tv_anwser_1.setTextColor(getResources().getColor(R.color.moneyred));
                            }else if (answer==2){
                                tv_anwser_2.setTextColor(getResources().getColor(R.color.moneyred));
                            }else if (answer==3){
                                tv_anwser_3.setTextColor(getResources().getColor(R.color.moneyred));
                            }else if (answer==4){
                                tv_anwser_4.setTextColor(getResources().getColor(R.color.moneyred));
                            }
                            if (right_num_receive.equals("1")){
                                tv_anwser_1.setTextColor(getResources().getColor(R.color.green1));
                            }else if (right_num_receive.equals("2")){
                                tv_anwser_2.setTextColor(getResources().getColor(R.color.green1));
                            }else if (right_num_receive.equals("3")){
                                tv_anwser_3.setTextColor(getResources().getColor(R.color.green1));
                            }else if (right_num_receive.equals("4")){
                                tv_anwser_4.setTextColor(getResources().getColor(R.color.green1));
                            }
//                            换上新的背景图片
                            iv_cutdown.setVisibility(View.GONE);
                            rl_topCountdown.setBackground(getResources().getDrawable(R.drawable.page_anwser_no));
                            //布局参数
                            RelativeLayout.LayoutParams lp_topcountdown = (RelativeLayout.LayoutParams) rl_topCountdown.getLayoutParams();
                            lp_topcountdown.bottomMargin= DTUtils.dpToPxInt(LivePlayActivity2.this,20);
                            rl_topCountdown.setLayoutParams(lp_topcountdown);
                            showRightAnswerDialog();
                        }

                    }else {
                        // This is the second commit tap after a wrong answer; it closes the
                        // dialog, and onDismiss resets the state.
                        if (quesdialog != null){
                            quesdialog.dismiss();
                            quesdialog=null;
                        }
                    }
                }else {
                    ToastUtils.showLong("请先选择问题");
                }
            }
        });

//        倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
        countDownNum=15;
        // Runs for 15 seconds and ticks about once per second. The countDownNum >= 0 check keeps
        // the index within 0 to 14 even if an extra tick arrives.
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long l) {
                // Skips image updates once the activity is finishing.
                if (!LivePlayActivity2.this.isFinishing()){
                    countDownNum=countDownNum-1;
                    Log.e("tag","====倒计时===="+countDownNum);
                    if (countDownNum>=0){
                        iv_cutdown.setImageResource(timeDown.get(countDownNum));
                    }
                }
            }

            @Override
            public void onFinish() {
                if (quesdialog != null){
                    quesdialog.dismiss();
                    quesdialog=null;
                }
            }
        };
        countDownTimer.start();
        // Centres the window, removes the decor padding and sets full width with wrapped height,
        // so the content spans the screen.
        final Window miniWindows = quesdialog.getWindow();
        miniWindows.setGravity(Gravity.CENTER);
        miniWindows.setWindowAnimations(R.style.dialogStyle2); //添加动画，自定义动画
        miniWindows.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lay = miniWindows.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        miniWindows.setAttributes(lay);
        quesdialog.setContentView(view);
        // isDestroyed needs API 17, hence the annotation. A packet that arrives after destruction
        // builds the dialog but never shows it.
        if (!LivePlayActivity2.this.isDestroyed()){
            quesdialog.show();
        }
        // Whatever closes the dialog, this resets the selection, the judgment, the timer and the
        // counter for the next question.
        quesdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                answer=0;
                answerIsRight=true;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer=null;
                }
                countDownNum=15;
            }
        });
    }

    /**
     * Puts the unselected image back on all four options; the tap handlers call it before marking
     * one.
     */
    private void resetAllImage(ImageView iv_select1, ImageView iv_select2, ImageView iv_select3, ImageView iv_select4) {
        iv_select1.setImageResource(R.drawable.page_no);
        iv_select2.setImageResource(R.drawable.page_no);
        iv_select3.setImageResource(R.drawable.page_no);
        iv_select4.setImageResource(R.drawable.page_no);
    }

    private void getQuesMoney() {
        // The timer is stopped so that the countdown's onFinish cannot close the dialog while the
        // claim request is in flight.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
        MyLoadingUtils.showProgressDialog("正在拆红包...",false,LivePlayActivity2.this);
        MyLog.e("拆问题红包的参数："+answer+"红包id"+redModeyid_receive);
        // The packet id comes from the most recent packet message, and right_answer carries the
        // selected option number.
        OkGo.<String>post(Urls.getMoney)
                .params("user_id",userId)
                .params("redpack_id",redModeyid_receive)
                .params("right_answer",answer)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLoadingUtils.dialogDismiss();
                        GetMoneyBean getMoneyBean = GsonUtil.getGson().fromJson(response.body(), GetMoneyBean.class);
                        MyLog.e("抢红包"+response.body());
                        int status = getMoneyBean.getStatus();
                        // On status 200 the dialog switches from the selection panel to the amount
                        // panel and the win is announced in the room. Any other status shows the
                        // no-money panel instead.
                        if (status==200){
                            GetMoneyBean.DataBean data = getMoneyBean.getData();
                            String money = data.getMoney();
                            //直接领钱
                            iv_getmoney_diss.setVisibility(View.GONE);
                            rl_selectAnswer.setVisibility(View.GONE);
                            rl_getmoney.setVisibility(View.VISIBLE);
                            tv_money.setText(money+"元");
                            sendReceivedSuccessMessage(money);
                        }else {
                            Log.e("tag","=====答对了但是没有领到===");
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

    private void showRightAnswerDialog() {


    }


    /**
     * Sets up the chat list and the red-packet list, each with a vertical layout manager and an
     * adapter that starts with no data.
     */
    private void initChatRecyclerview() {
        LinearLayoutManager layoutmanager=new LinearLayoutManager(this);
        rl_chatlist.setLayoutManager(layoutmanager);
        myChatListAdapter = new MyChatListAdapter(null);
        rl_chatlist.setAdapter(myChatListAdapter);

/*
红包列表的适配
 */
        LinearLayoutManager layoutmanager2=new LinearLayoutManager(this);
        rv_redmoneylist.setLayoutManager(layoutmanager2);
        myRedMoneyListAdapter = new MyRedMoneyListAdapter(null);
        //初始化适配器
        rv_redmoneylist.setAdapter(myRedMoneyListAdapter);
        // A tap on a registered child view of a packet row opens showRedMoney for that row's id
        // and position.
        myRedMoneyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Appending "" turns the id into the String that the claim request sends.
                String redpack_id = ((RedMoneyListBean.DataBean.RedpackListBean) adapter.getItem(position)).getRedpack_id()+"";
                showRedMoney(redpack_id,position);
            }
        });
    }

    /**
     * Opens the plain red-packet dialog. Its get button claims the packet by id; on success it
     * shows the amount, removes the row at the given position and announces the win.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showRedMoney(final String redpack_id, final int position) {
        // The Dialog object is reused while non-null; the close handlers null it so that the next
        // call creates a new one.
        if (dialog == null){
            dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        }
        dialog.setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.pop_dialog3, null);
//            图像
        final ImageView iv_redmoney_type = view.findViewById(R.id.iv_redmoney_type);
//            领红包
        final ImageView iv_redmoney_get = view.findViewById(R.id.iv_redmoney_get);
//            取消
        final ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
//            钱数
        final TextView tv_money = view.findViewById(R.id.tv_money);

        iv_redmoney_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //消失
                if (dialog != null){
                    dialog.dismiss();
                    dialog=null;
                }
            }
        });
        //取消
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null){
                    dialog.dismiss();
                    dialog=null;
                }
            }
        });
        //领取红包
        iv_redmoney_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled at once so that a second tap cannot send another claim
                // while this one is pending.
                iv_redmoney_get.setClickable(false);
                MyLoadingUtils.showProgressDialog("正在拆红包...",false,LivePlayActivity2.this);
                OkGo.<String>post(Urls.getMoney)
                        .params("user_id",userId)
                        .params("redpack_id",redpack_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                MyLoadingUtils.dialogDismiss();
                                Log.e("tag","====拆普通红包===="+response.body());
                                GetMoneyBean getMoneyBean = GsonUtil.getGson().fromJson(response.body(), GetMoneyBean.class);
                                int status = getMoneyBean.getStatus();
                                // The position was captured when the row was tapped. Rows added
                                // since then are appended at the end, so removing at this position
                                // still targets the tapped row.
                                if (status==200){
                                    GetMoneyBean.DataBean data = getMoneyBean.getData();
                                    String money = data.getMoney();
                                    iv_cancel.setVisibility(View.GONE);
                                    iv_redmoney_get.setVisibility(View.GONE);
                                    iv_redmoney_type.setVisibility(View.VISIBLE);
                                    iv_redmoney_type.setImageResource(R.drawable.pack_money);
                                    tv_money.setText(money+"元");
                                    myRedMoneyListAdapter.remove(position);
                                    //发送一个环信消息
                                    sendReceivedSuccessMessage(money);

                                }else {
                                    // Failure always shows the empty-packet image and hides the
                                    // amount. The row is removed only when isQues is false.
                                    iv_redmoney_type.setVisibility(View.VISIBLE);
                                    iv_redmoney_get.setVisibility(View.GONE);
                                    tv_money.setVisibility(View.GONE);
                                    if (isQues){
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
                                // After a network error the get button stays disabled, so this
                                // dialog can only be closed.
                                MyLoadingUtils.dialogDismiss();
                                Log.e("tag","======领取红包联网失败==");
                            }
                        });

            }
        });


        final Window miniWindows = dialog.getWindow();
        miniWindows.setGravity(Gravity.CENTER);
        miniWindows.setWindowAnimations(R.style.dialogStyle2); //添加动画，自定义动画
        miniWindows.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lay = miniWindows.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        miniWindows.setAttributes(lay);
        dialog.setContentView(view);
        if (!LivePlayActivity2.this.isDestroyed()){
            dialog.show();
        }
        // Closing the packet dialog clears isQues, whichever path led here.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isQues=false;
            }
        });
    }

    /**
     * Announces a claimed packet in the room and adds it to the local chat list. The announcement
     * text depends on redMoneyType_receive from the most recent packet message: "4" gives the
     * question-packet wording with the user's name, and anything else gives the company-name
     * wording.
     */
    private void sendReceivedSuccessMessage(String money) {
        String name = SharePrefUtil.getString(this, "real_name", "null");
        EMMessage message = EMMessage.createTxtSendMessage("收到红包", toChatUsername);
            if (redMoneyType_receive.equals("4")){
                message.setAttribute("content","恭喜"+name+"获得"+money+"元问题红包大奖！");
            }else {
                message.setAttribute("content","领取了"+comNameForLive+money+"元红包");
            }
        message.setAttribute("user_name",realName);
        message.setAttribute("head_img",headImageUrl);
        // The uid is set to this user, so this device's own onReceived skips the echo; the local
        // row below stands in for it.
        message.setAttribute("uid", "" +userId);
        message.setAttribute("type","1");
        message.setAttribute("RedMoney",moneyType);
        message.setAttribute("touid", "");
        message.setAttribute("phone",phone);
        message.setAttribute("question","");
        message.setAttribute("answerNum","");
            message.setAttribute("answer1","");
            message.setAttribute("answer2","");
            message.setAttribute("answer3","");
            message.setAttribute("answer4","");
        message.setAttribute("RedModeyid",moneyId);
        message.setChatType(EMMessage.ChatType.ChatRoom);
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
        //显示在recyclerview中
        liveChatBean=new LiveChatBean();
        // The local row always uses the company-name wording with the amount, even when the room
        // message used the question-packet wording.
        liveChatBean.setContent("领取了"+comNameForLive+money+"元红包");
        liveChatBean.setName(realName);
        liveChatBean.setUid(userId+"");
        liveChatBean.setVatar(headImageUrl);
        liveChatBean.setPhone(phone);
        liveChatBean.setMoneyType(moneyType);
        liveChatBean.setToWho(toWho);
        liveChatBean.setMoneyId(moneyId);
        chatData.add(liveChatBean);
        myChatListAdapter.addData(liveChatBean);
        // Same scrolling rule as in sentMessage: scrolling starts once there are more than four
        // rows.
        if (chatData.size()>4){
            rl_chatlist.scrollToPosition(chatData.size()-1);
        }

    }

    @Override
    protected void onDestroy() {
        // Teardown order: report leaving, leave the room, remove the room listener, clear the
        // message listener, cancel tagged requests, then release the player.
        super.onDestroy();
        // Posts status 2 for this user and live. The request has no tag, so the cancelTag call
        // below does not cancel it.
        tellNet();
        EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomChangeListener);
        // The listener is cleared only if it still points to this activity, so a newer activity
        // that has replaced it stays registered.
        if(MyApplication.mlistener==this){
            MyApplication.mlistener=null;
        }
        // Only requests tagged with this activity are cancelled; in this class that is the
        // live-status poll in getLiveInfo.
        OkGo.getInstance().cancelTag(this);
        if (panoplayer_renderer != null) {
            // Releases the renderer's playback resources after the listeners that could call into
            // it have been detached.
            panoplayer_renderer.release();
        }
        Log.e("tag","==onDestroy执行了======");
    }

//告诉官方，我要走了
    private void tellNet() {
        OkGo.<String>post(Urls.tellNet)
                .params("user_id", userId)
                .params("live_id", live_id)
                .params("status",2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("tag","=====onStop停止的方法执行了===");
    }

    //应用返回到前台
    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user returns from the background, the current video plugin is restarted;
        // nothing happens if no plugin has been initialized.
        if(vplugin instanceof VideoPlugin){
            ((VideoPlugin) vplugin).start();
        }else if(vplugin instanceof  WVideoPlugin){
            ((WVideoPlugin)vplugin).start();
        }
        Log.e("tag","=====onRestart重新开始了===");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume registers this activity to receive chat messages through onReceived.
        MyApplication.mlistener=this;
        // The surface view is resumed here and paused in onPause, in step with the activity's
        // lifecycle.
        glview.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        glview.onPause();
        Log.e("tag","=====onStop暂停的方法执行了===");
    }

    @Override
    public void PanoPlayOnLoading() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void PanoPlayOnEnter(PanoramaData panoramaData) {
        Log.e("PanoPlay", "视频准备开始播放。。。");
        // The loading dialog appears only while the activity exists and loadingCanShow has not
        // been switched off by repeated finishes.
        if (!LivePlayActivity2.this.isDestroyed()&&loadingCanShow){
            showLoadingVR();
        }

    }

    @Override
    public void PanoPlayOnLoaded() {
        Log.e("PanoPlay", "vr视频加载成功。。");
        // A successful load re-enables the loading dialog, restarts the finish count at 1 and
        // closes any loading dialog that is still open.
        loadingCanShow=true;
        isFirstClose=1;
        if (loadingVrDialog != null){
            loadingVrDialog.dismiss();
            loadingVrDialog=null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showLoadingVR() {
                // The Dialog object is reused while non-null. A background tap dismisses it
                // without nulling it, so the next call shows the same object again;
                // PanoPlayOnLoaded is what nulls it.
                if (loadingVrDialog == null){
                    loadingVrDialog = new Dialog(this, R.style.Theme_Light_Dialog2);
                }
                loadingVrDialog.setCanceledOnTouchOutside(false);
                View view = getLayoutInflater().inflate(R.layout.pop_dialog_forvr, null);
                ImageView iv_load_gif = view.findViewById(R.id.iv_loadgif);
                ImageView iv_loading_bg = view.findViewById(R.id.iv_loading_bg);
                iv_loading_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loadingVrDialog != null){
                            loadingVrDialog.dismiss();
                        }
                    }
                });
                if (!LivePlayActivity2.this.isDestroyed()){
                    // Glide loads the animated loading image only while the activity is not
                    // destroyed.
                    Glide.with(LivePlayActivity2.this).load(R.drawable.loading_vr).into(iv_load_gif);
                }
                final Window miniWindows = loadingVrDialog.getWindow();
                miniWindows.setGravity(Gravity.CENTER);
                miniWindows.setWindowAnimations(R.style.dialogStyle2); //添加动画，自定义动画
                miniWindows.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lay = miniWindows.getAttributes();
                lay.width = WindowManager.LayoutParams.MATCH_PARENT;
                lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
                miniWindows.setAttributes(lay);
                loadingVrDialog.setContentView(view);
                loadingVrDialog.show();
    }

    @Override
    public void PanoPlayOnLeave(PanoramaData panoramaData) {

        Log.e("PanoPlay", "PanoPlayOnLeave");
    }

    @Override
    public void PanoPlayOnError(PanoPlayer.PanoPlayerErrorCode panoPlayerErrorCode) {
        Log.e("PanoPlay", "PanoPlayOnError"+panoPlayerErrorCode);

    }

    @Override
    public void PanoPlayOnTapBeforeHotPot(Hotspot hotspot) {
        Log.e("PanoPlay", "这啥。。。。");
    }

    @Override
    public void PanoPlayOnTapAfterHotPot(Hotspot hotspot, String s) {
        Log.d("PanoPlay", "PanoPlayOnTapAfterHotPot");

    }

    @Override
    public void PluginVideoOnInit() {
        // Takes the renderer's current plugin and keeps it as vplugin only if it is one of the two
        // video plugin types, so that onRestart and seeking can drive it.
        plugin = panoplayer_renderer.getCurPlugin();
        if (plugin != null && (plugin instanceof VideoPlugin || plugin instanceof WVideoPlugin)){
            if(plugin instanceof VideoPlugin){
                vplugin = (VideoPlugin) plugin;
                ((VideoPlugin) vplugin ).setLogLevel(8);
            }else if(plugin instanceof WVideoPlugin){
                vplugin = (WVideoPlugin) plugin;
                ((WVideoPlugin)vplugin).setLogLevel(2);
            }
        }
    }

    @Override
    public void PluginVideoOnStatusChanged(PanoPlayer.PanoVideoPluginStatus panoVideoPluginStatus) {
        // Every status is stored; only VIDEO_STATUS_FINISH triggers further work.
        playerStatus = panoVideoPluginStatus;
        switch (playerStatus){
            case VIDEO_STATUS_PLAYING:
                Log.e("PanoPlay", "PluginVideoOnStatusChanged to play");
                break;
            case VIDEO_STATUS_PAUSE:
                Log.e("PanoPlay", "视频播放暂停？");
                break;
            case VIDEO_STATUS_STOP:
                Log.e("PanoPlay", "视频播放停止比如打开一个新的页面或者是进入后台");
                break;
            case VIDEO_STATUS_FINISH:
                Log.e("PanoPlay", "视频播放结束");
                // Traced from a fresh load (isFirstClose = 1): the first finish leaves
                // loadingCanShow on and raises the count to 2; a second finish before any load
                // switches loadingCanShow off and raises it to 3. After that, PanoPlayOnEnter no
                // longer shows the loading dialog until a load succeeds.
                if (isFirstClose==2){
                    loadingCanShow=false;
                }
                isFirstClose=isFirstClose+1;
                //看直播状态是否正常
                final Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        getLiveInfo();
                        timer.cancel();
                    }
                };
                timer.schedule(timerTask,3000);
                break;
            case VIDEO_STATUS_BUFFER_EMPTY:
                Log.d("PanoPlay", "P视频播放暂停为空");
                break;
            case VIDEO_STATUS_HW_TO_AVCODEC:
                Log.e("PanoPlay", "硬解失败了要切换为软解");
                break;
            default:
                Log.e("PanoPlay", "PluginVideoOnStatusChanged to UNPREPARED;");
                break;
        }

    }

    private void getLiveInfo() {
        // Tagged with this activity so that onDestroy can cancel a poll still in flight. A data
        // status of 0 replays the returned connect address, 1 does nothing, and 2 shows
        // LiveEndDialog.
        OkGo.<String>post(Urls.getLiveStatus)
                .tag(this)
                .params("live_id",live_id)
                .execute(new StringCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onSuccess(Response<String> response) {
                        LiveStatusBean liveStatusBean = GsonUtil.getGson().fromJson(response.body(), LiveStatusBean.class);
                        int status = liveStatusBean.getStatus();
                        String msg = liveStatusBean.getMsg();
                        if (status==200){
                            LiveStatusBean.DataBean data = liveStatusBean.getData();
                            int status1 = data.getStatus();
                            if (status1==0){
                                //正常
                                path=data.getConnect();
                                boolean destroyed = LivePlayActivity2.this.isDestroyed();
                                Log.e("tag","====已经销毁了吗===="+destroyed);
                                if (destroyed==false){
                                    replay(path);
                                }
                            }else if (status1==1){
                                //未开始
                            }else if (status1==2){
                                //已结束
                                Log.e("tag","======直播已经结束==");
                                // 直播已完成
                                LiveEndDialog liveEndDialog = new LiveEndDialog(LivePlayActivity2.this);
                                liveEndDialog.show();
                            }
                        }else {
                            // A non-200 response shows the server message and leaves playback as
                            // it is.
                            ToastUtils.showLong(msg);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure is only logged, and no further poll is scheduled until
                        // the next finish.
                        Log.e("tag","======获取直播间状态联网失败==");
                    }
                });
    }
    //直播完成的dialog
    private void showEndDialog() {
        if (dialog_liveend == null){
            dialog_liveend = new Dialog(this, R.style.Theme_Light_Dialog2);
        }
        dialog_liveend.setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.pop_dialog_liveend, null);
        ImageView iv_live_over = view.findViewById(R.id.iv_live_over);
        iv_live_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_liveend != null){
                    dialog_liveend.dismiss();
                    dialog_liveend=null;
                }
                if (loadingVrDialog != null){
                    loadingVrDialog.dismiss();
                    loadingVrDialog=null;
                }
            }
        });
        final Window miniWindows = dialog_liveend.getWindow();
        miniWindows.setGravity(Gravity.CENTER);
        miniWindows.setWindowAnimations(R.style.dialogStyle2); //添加动画，自定义动画
        miniWindows.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lay = miniWindows.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        miniWindows.setAttributes(lay);
        dialog_liveend.setContentView(view);
        dialog_liveend.show();
    }

    @Override
    public void PluginVideoOnProgressChanged(int position, int total, int buffered) {

        Log.d("PanoPlay","PluginVideoOnProgressChanged:" + position);
    }

    @Override
    public void PluginVideoOnStatisticsChanged(StatisticsData statisticsData) {

    }

    @Override
    public void PluginVideoOnSeekFinished() {
        Log.d("PanoPlay", "PluginVideoOnSeekFinished什么玩意");
    }

    @Override
    public void PluginVideOnPlayerError(PanoPlayer.PanoPlayerErrorStatus panoPlayerErrorStatus, String s) {
        Log.d("PanoPlay", "视频播放失败r"+s);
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
        // Seeks only when the drag ends, and only when a video plugin has been captured; the seek
        // target is the bar's progress value.
        if(vplugin != null){
            if(vplugin instanceof VideoPlugin) {
                ((VideoPlugin) vplugin).seekTo(seekBar.getProgress());
            }else if(vplugin instanceof WVideoPlugin){
                ((WVideoPlugin) vplugin).seekTo(seekBar.getProgress());
            }
        }
    }

    //聊天室人数
    public void getChatRoomDetails(){
        // The fetch runs on its own thread because fetchChatRoomFromServer is a blocking server
        // call that cannot run on the main thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                EMChatRoom room = null;
                try {
                    room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(toChatUsername);
                    synchronized (LivePlayActivity2.this) {
                        // The server count replaces any value built up from join and exit events,
                        // under the same lock those events use.
                        memberCount=room.getMemberCount();
                    }
                } catch (HyphenateException e) {
                    Log.e("tag","====获取聊天室信息出错===="+e.getMessage());
                    e.printStackTrace();
                }
                // If the fetch throws, memberCount keeps its previous value (0 at start), and that
                // value is still displayed.
                MyLog.e("聊天室人数"+memberCount);
                LivePlayActivity2.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count.setText(memberCount+"人");
                    }
                });
            }
        }.start();
    }

    //    关闭和退出的操作
    @OnClick({R.id.iv_gyro, R.id.iv_vrmodel, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gyro:
                setGroy();
                break;
            case R.id.iv_vrmodel:
                //设置显示或者隐藏
                rl_showOrhide.setVisibility(View.VISIBLE);
                gyroIsOpen=true;
                //变成默认模式
                setVRmodel();
                break;
            case R.id.iv_close:
                //点击关闭
                //告诉官方，我要走了
                String live_id = SharePrefUtil.getString(this, "liveid", "null");
                OkGo.<String>post(Urls.tellNet)
                        .params("user_id", userId)
                        .params("live_id", live_id)
                        .params("status",1)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                            }
                        });
                LivePlayActivity2.this.finish();
                break;
        }

    }

    private void setGroy() {
        // Flips gyroIsOpen and applies the new value to the renderer, so the two always change
        // together.
        if (gyroIsOpen){
            gyroIsOpen=false;
            panoplayer_renderer.setGyroEnable(false);
        }else {
            gyroIsOpen=true;
            panoplayer_renderer.setGyroEnable(true);
        }
    }

    //变成默认模式,启动陀螺仪功能
    private void setVRmodel() {
        // The gyro is switched on here as well, matching the gyroIsOpen = true set by the
        // iv_vrmodel case.
        panoplayer_renderer.setGyroEnable(true);
        panoplayer_renderer.setAnimationViewMode(ViewMode.VIEWMODE_DEF, 65, 0, 0, 0, 0.1f);
    }



    @Override
    public void onReceived(final List<EMMessage> list) {
        // Only the first message in the list is parsed for attributes, while EaseAtMessageHelper
        // receives the whole list. An empty list throws at get(0).
        int size = list.size();
        final EMMessage message = list.get(0);
        // The body is cast to a text body, so a message with another body type throws
        // ClassCastException here.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        body = txtBody.getMessage();
        String type = message.getChatType().toString();
        String from = message.getUserName();
        EaseAtMessageHelper.get().parseMessages(list);
        MyLog.e("hx", "====是不是这个====" + body);
        try {
            // Every attribute is read with getStringAttribute, which can throw HyphenateException.
            // The catch at the end then skips the rest of the handling for this message.
            type_receive = message.getStringAttribute("type");
            if ("notice".equals(type_receive)) {//公告
                // Cancels the hide task of any earlier notice, so a new notice is not hidden on
                // the old schedule.
                llNotice.removeCallbacks(run);
                content_notice = message.getStringAttribute("notice_content");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llNotice.setVisibility(View.VISIBLE);
                        tvNotice.setContent(content_notice);
                        // Short notices stay for 10 seconds; longer ones stay about half a second
                        // per character. For example, 35 characters gives 35 / 2 = 17 in integer
                        // division, so 17000 ms.
                        if (content_notice.length()<20){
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
            } else {


                content_receive = message.getStringAttribute("content");
                final String head_img_receive = message.getStringAttribute("head_img");
                final String nickname_receive = message.getStringAttribute("user_name");
                phone_receive = message.getStringAttribute("phone");
                uid_receive = message.getStringAttribute("uid");
                redMoneyType_receive = message.getStringAttribute("RedMoney");
                redModeyid_receive = message.getStringAttribute("RedModeyid");
                touid_receive = message.getStringAttribute("touid");
                // Final copies are taken because the posted tasks run later, by which time the
                // next message may already have overwritten the *_receive fields.
                final String contentMsg = content_receive;
                final String phoneMsg = phone_receive;
                final String uidMsg = uid_receive;
                final String redTypeMsg = redMoneyType_receive;
                final String redIdMsg = redModeyid_receive;
                final String touidMsg = touid_receive;
                MyLog.e("hx","===红包类型====="+redMoneyType_receive);
                //接收到的问题类型的红包
                if (redMoneyType_receive.equals("4")){
                    final String question_receive = message.getStringAttribute("question");
                    final String answerNum_receive = message.getStringAttribute("answerNum");
                    final String answer1_receive = message.getStringAttribute("answer1");
                    final String answer2_receive = message.getStringAttribute("answer2");
                    final String answer3_receive = message.getStringAttribute("answer3");
                    final String answer4_receive = message.getStringAttribute("answer4");
                    right_num_receive = message.getStringAttribute("right_num");
                    MyLog.e("hx","======接收到的是问题红包==answerNum_receive:"+answerNum_receive+""+"answer1_receive:"+
                            answer1_receive+"answer2_receive:"+answer2_receive+"正确答案条目right_num_receive:"+right_num_receive
                            +"  answer3_receive=:"+answer3_receive+"answer4_receive=:"+answer4_receive);
                    LivePlayActivity2.this.runOnUiThread(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        @Override
                        public void run() {
                            showQuesMoneyDialog(question_receive, answer1_receive, answer2_receive, answer3_receive, answer4_receive, answerNum_receive);
                        }
                    });
                }
                //接收到类型1或3的红包后，添加到红包列表尾部
                if (redMoneyType_receive.equals("1")||redMoneyType_receive.equals("3")){
                    LivePlayActivity2.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyLog.e("hx","=====正在添加普通红包==="+touidMsg);
                            RedMoneyListBean.DataBean.RedpackListBean redpackListBean = new RedMoneyListBean.DataBean.RedpackListBean();
                            redpackListBean.setRedpack_id(redIdMsg);
                            if (myRedMoneyListAdapter != null){
                                myRedMoneyListAdapter.addData(redpackListBean);
                            }
                        }
                    });
                }
                // A packet whose touid equals this user's id is appended the same way. This check
                // is independent of the type checks above.
                if (touid_receive.equals(userId)){
                    LivePlayActivity2.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyLog.e("hx","=====正在添加指定红包==="+touidMsg);
                            RedMoneyListBean.DataBean.RedpackListBean redpackListBean = new RedMoneyListBean.DataBean.RedpackListBean();
                            redpackListBean.setRedpack_id(redIdMsg);
                            if (myRedMoneyListAdapter != null){
                                myRedMoneyListAdapter.addData(redpackListBean);
                            }
                        }
                    });
                }
                MyLog.e("hx", "====直播收到的拓展消息的====" + content_receive + "头像：" + head_img_receive + "姓名：" + nickname_receive + "用户id：" + uid_receive + "类型：" + type_receive);
                MyLog.e("hx", "===chatType=====" + type);
                // The enum's toString is compared with "ChatRoom", so only room messages reach the
                // chat list.
                if (type.equals("ChatRoom")) {  //群聊消息
                    // Messages carrying this user's own uid are skipped, because sentMessage has
                    // already added them locally.
                    if (!userId.equals(uid_receive)) {//不是我自己发送的消息
                        MyLog.e("hx", "======接收普通聊天正确消息==");
                        LivePlayActivity2.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                liveChatBean = new LiveChatBean();
                                String liveuid=SharePrefUtil.getString(LivePlayActivity2.this,"liveuid","");
                                // The sender is flagged as the host when its uid matches the
                                // "liveuid" preference; an empty preference matches only an empty
                                // uid.
                                if (uidMsg.equals(liveuid)){
                                    liveChatBean.setLiveUser(true);
                                }else {
                                    liveChatBean.setLiveUser(false);
                                }
                                liveChatBean.setName(nickname_receive);
                                liveChatBean.setContent(contentMsg);
                                liveChatBean.setPhone(phoneMsg);
                                liveChatBean.setVatar(head_img_receive);
                                liveChatBean.setMoneyId(redIdMsg);
                                liveChatBean.setMoneyType(redTypeMsg);
                                liveChatBean.setToWho(touidMsg);
                                chatData.add(liveChatBean);
                                myChatListAdapter.addData(liveChatBean);
                                // The same scrolling rule as for sent messages: more than four
                                // rows scrolls to the newest one.
                                if (chatData.size() > 4) {
                                    rl_chatlist.scrollToPosition(chatData.size() - 1);
                                }
                            }
                        });
                    }
                }
            }
        } catch (HyphenateException e) {
            // Any attribute error abandons this message; rows or dialogs already posted before the
            // failing read still appear.
            Log.e("tag", "=====取出拓展消息错误===" + e.getDescription());
            e.printStackTrace();
        }

        // Logs the message count, body, chat type and sender for every message that reaches this
        // point.
        Log.e("tag", "====直播里边环信接收到消息====大小：" + size + "body内容：" + body + "类型：" + type + "用户名：" + from);
    }
}
