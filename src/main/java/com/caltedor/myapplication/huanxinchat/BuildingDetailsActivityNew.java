/*
 * Shows the detail screen for one building. onCreate binds the views, and initData reads the
 * launching Intent and posts a details request. Its JSON reply is parsed into a
 * BuildingDetailsBean and handed to bindData, which fills the image pager, the follow star, the
 * area text and the map, then builds a BuildingDetailsViewControlerNew. That controller calls back
 * into initRent and initPhoneList with the statistics it selects. Fields such as building_id,
 * idJson, rent and buildingDetailsBean carry data between these steps, so most click handlers send
 * complete data only after a details reply has been bound. EventBus events can rerun initData or
 * move the pager, and the embedded MapView is driven from the activity lifecycle callbacks.
 */
package com.caltedor.myapplication.huanxinchat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.AdviceBookPreViewActivitySingleProject;
import com.caltedor.myapplication.ui.home.activity.HuanxinInfoBean;
import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;
import com.caltedor.myapplication.ui.home.activity.MyEditRentsBean;
import com.caltedor.myapplication.ui.home.activity.MyPinAdapter;
import com.caltedor.myapplication.ui.home.adapter.BuildingDetailsAdapter;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.ui.home.bean.MyRentsBean;
import com.caltedor.myapplication.ui.home.building_source.activity.MyBuildingResourceActivity;
import com.caltedor.myapplication.ui.home.space.AddSpaceActivity2;
import com.caltedor.myapplication.ui.home.viewcontroler.BuildingDetailsViewControlerNew;
import com.caltedor.myapplication.ui.map.MapActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.view.CallDialog;
import com.caltedor.myapplication.utils.CustomLinearLayoutManager;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.GuideUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SendMesUtil;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.loadingutil.LoadingDialogUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.caltedor.myapplication.utils.web.RedMoneyX5WebActivity;
import com.caltedor.myapplication.utils.web.StartTastActivity;
import com.hyphenate.easeui.utils.EaseMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views marked with BindView are filled by ButterKnife.bind in onCreate, so none of them may be
 * touched before that call. The plain fields are filled from the Intent, from shared preferences
 * or from the details reply.
 */
public class BuildingDetailsActivityNew extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_vr)
    TextView tvVr;
    @BindView(R.id.rl_hasreward)
    RelativeLayout rlHasreward;
    @BindView(R.id.tv_bd_buildname)
    TextView tvBdBuildname;
    @BindView(R.id.rl_top_web)
    RelativeLayout rlTopWeb;
    /**
     * Created in initView inside the full-screen dialog's layout, not in the activity's own
     * layout, and destroyed in onDestroy.
     */
    private WebView webview;
    /**
     * Holds whichever dialog was built last: initView stores the web page dialog here and
     * shareToUser later overwrites it with the share sheet, so a dismiss on this field acts on the
     * newer one.
     */
    private Dialog dialog;
    /**
     * Set only from a details reply that passed MyMethodUtils.isSuccess; share and VR handlers
     * check it for null to know whether data has arrived.
     */
    private BuildingDetailsBean buildingDetailsBean;
    private WebSettings webSettings;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_bd_disticts)
    TextView tvBdDisticts;
    @BindView(R.id.tv_bd_line)
    TextView tvBdLine;
    @BindView(R.id.iv_bd_fouck)
    ImageView ivBdFouck;
    @BindView(R.id.iv_details_showmap)
    CircleImageView ivDetailsShowmap;
    @BindView(R.id.nsv_bd_scroll)
    NestedScrollView nsvBdScroll;
    @BindView(R.id.rl_commiterro)
    RelativeLayout rlCommiterro;
    @BindView(R.id.rl_addtocarlist)
    RelativeLayout rlAddtocarlist;
    /**
     * Written both in the details callback and again in bindData, then passed to AddSpaceActivity2
     * as text; before any reply it is null and becomes the string "null" there.
     */
    private String building_name;
    private String share_phone;
    private String share_title;
    private String share_content;
    @BindView(R.id.rl_addsource)
    RelativeLayout rlAddsource;
    @BindView(R.id.rl_person_reward)
    RelativeLayout rlPersonReward;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    /**
     * post_id1 and user_id1 come from the launching extras and describe the contact shown in the
     * header card, while user_id is the signed-in user read from preferences.
     */
    private int post_id1;
    private int user_id1;
    private int user_id;
    private MyPinAdapter myRentAdapter;
    private CallDialog callDialog;
    /**
     * Contact id for the chat SDK taken from extras; the header chat button passes it on as a
     * string, for example 17 becomes "17".
     */
    private int hx_id;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.iv_bd_back)
    ImageView ivBdBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.img_find_head)
    ImageView imgFindHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.img_wixin)
    ImageView imgWixin;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.tv_short)
    TextView tvShort;
    @BindView(R.id.ll_commiterro)
    LinearLayout llCommiterro;
    private View all;
    @BindView(R.id.ll_dt_managers)
    LinearLayout llDtManagers;
    private int building_id;
    private String name;
    private String phone;
    private List<MyRentsBean> myRentsBeans = new ArrayList<>();
    /**
     * Rebuilt from scratch on every cart or share click: it is cleared and then receives exactly
     * one MyEditRentsBean, which Gson turns into the carts parameter.
     */
    private ArrayList<MyEditRentsBean> myEditRentsBeans = new ArrayList<>();
    /**
     * Comma-joined ids of the selected rents, for example selected ids 3, 7 and 9 give "3,7,9"; it
     * keeps its previous value when no rents list is set on the bean.
     */
    private String rent_id = "";
    private BuildingDetailsViewControlerNew buildingDetailsViewControler;
    /**
     * Base address that initView appends building_id to before loading it in the web dialog.
     */
    private String buildingInfoUrl = Urls.buildingDetailURL;
    /**
     * map_x and map_y are parsed from the first entry of the building's map JSON in bindData and
     * reused by the map button; both stay 0.0 until then.
     */
    private double map_x;
    private double map_y;
    private MapView bdMap;
    private String map;
    private String buildingInfoName;
    /**
     * Incremented once per selected rent on every pass of the cart and share loops, and never
     * reset, so repeated clicks keep adding to it.
     */
    private int rentTotal = 0;
    private int post_id;
    @BindView(R.id.tv_activitys)
    TextView tvActivitys;

    //联系方式
    @BindView(R.id.tv_entry_com)
    TextView tvEntryCom;
    @BindView(R.id.tv_long)
    TextView tvLong;

    //全部展开
    @BindView(R.id.tv_get)
    TextView tvGet;

    @BindView(R.id.tv_myphone)
    TextView tvMyphone;


    //select查看更多
    @BindView(R.id.tv_chakan)
    RelativeLayout tvChakan;
    @BindView(R.id.tv_chakan1)
    RelativeLayout tvChakan1;
    @BindView(R.id.tv_chakan2)
    RelativeLayout tvChakan2;
    @BindView(R.id.tv_chakan3)
    RelativeLayout tvChakan3;
    @BindView(R.id.tv_chakan4)
    RelativeLayout tvChakan4;


    @BindView(R.id.rv_device)
    RecyclerView rvDevice;

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.rv_basic)
    RecyclerView rvBasic;
    @BindView(R.id.rv_buildingservice)
    RecyclerView rvBuildingservice;
    @BindView(R.id.rv_compony)
    RecyclerView rvCompony;
    @BindView(R.id.tv_redmoney)
    TextView tvRedmoney;
    private List<BuildingDetailsBean.StatisticsBean.DataBean> addrbookInfos;
    @BindView(R.id.img_phone_wu)
    ImageView Imgphonewu;
    @BindView(R.id.img_phone_renwu)
    ImageView Imaphonerenwu;
    @BindView(R.id.rl_bd_rentcount)
    RecyclerView rlBdRentcount;
    private List<BuildingDetailsBean.StatisticsBean.DataBean> rent;
    /**
     * JSON array with one object holding the building id, for example building 5 gives
     * [{"building_id":5}]; it is sent with the look, collect and call events and passed to the
     * chat screen.
     */
    private String idJson;
    private BuildingDetailsAdapter buildingDetailsAdapter;
    /**
     * Launch flag from extras; when it equals 1, excuseModifyMethod posts a "clear" event before
     * finishing.
     */
    private int isFromeMap = 0;


    /**
     * Rents passed in by the launching screen under "rtb", each carrying a local selection flag;
     * null when the extra is absent, in which case transferRents changes nothing.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> listRents;
    private int id;
    private BuildingDetailsBean.DataBean.BuildingBean buildingInfo;
    /**
     * Sticky flag: set to true once a statistics entry named "我的盘源" is seen and never set back to
     * false, so a refresh cannot show the add-source row again.
     */
    private boolean hasSource = false;
    private List<BuildingDetailsBean.DataBean.BuildingBean.ImageBean> image;

    // 绑定控件 initData
    @Override
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife.bind, and bind must run
        // before any bound view is used.
        super.onCreate(savedInstanceState);
        // Pan mode keeps the window size fixed when the keyboard opens, instead of resizing the
        // scroll content.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_building_details_new);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        bdMap = findViewById(R.id.bd_map);
        // The MapView needs the saved state forwarded here, and its onResume, onPause and
        // onDestroy forwarded below, or it will not draw or release its resources.
        bdMap.onCreate(savedInstanceState);
        // Registration is matched by the unregister call in onDestroy; the subscribers are
        // onRefresh and onViewPager.
        EventBus.getDefault().register(this);
        // Turning off nested scrolling lets these lists move with the outer NestedScrollView
        // instead of scrolling on their own.
        rvCompony.setNestedScrollingEnabled(false);
        rvBasic.setNestedScrollingEnabled(false);
        rvProperty.setNestedScrollingEnabled(false);
        rvDevice.setNestedScrollingEnabled(false);
        callDialog = new CallDialog(this);


        // initData must run before initView, because initView builds the web page address from the
        // building_id that initData reads. The details reply that reaches bindData arrives
        // asynchronously, after initView has created buildingDetailsAdapter.
        initData();
        // The follow star and share icon start hidden; bindData only changes the star's image and
        // listener, not its visibility.
        ivBdFouck.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);

        initView();

        GuideUtil.showGuide(getSupportFragmentManager(), 3, "builddetails");
        // Falls back to an empty string when no phone is stored, so the label then ends right
        // after its fixed prefix.
        String phone1 = SharePrefUtil.getString(this, "phone", "");
        tvMyphone.setText("联系方式更换为" + phone1);


    }

    /**
     * Running count of rents with status 1, added to on every initRent call and never reset, so a
     * refresh adds on top of the earlier total.
     */
    int size = 0;


    /**
     * Builds the bottom-anchored full-screen dialog that hosts the building web page and loads the
     * page at once, although the dialog is not shown here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        /*----------vr页面*/
        dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.webview_dialog, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置dialog加载的位置
        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setContentView(view);

        // The web view and back button live in the dialog's content, so they are looked up through
        // the dialog after setContentView.
        webview = dialog.findViewById(R.id.wv_building);
        ImageView web_back = dialog.findViewById(R.id.web_back);
        webSettings = webview.getSettings();
        setSettings();
        Log.e("tag", "====楼宇详情的url是什么===");

        // Example: with building_id 42 the loaded address is buildingInfoUrl followed directly by
        // "42", with no separator added.
        webview.loadUrl(buildingInfoUrl + building_id);

        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });


        // The adapter is created here and only filled in bindData, so a details reply must not
        // reach bindData before this line has run.
        buildingDetailsAdapter = new BuildingDetailsAdapter(this, nsvBdScroll);
        // Makes the image pager square to the screen width.
        setSize(viewpager);

    }


    //viewpager的大小
    public void setSize(View view) {
        // Height is the screen width times 1.0, so a 1080-pixel-wide screen gives a
        // 1080-pixel-tall pager; changing the factor changes the aspect ratio.
        int with = MyMethodUtils.getScreenWith(this);
        int i = (int) (with * 1.0);
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        layoutParams1.height=i;
        view.setLayoutParams(layoutParams1);
    }


    @RequiresApi(api = Build.VERSION_CODES.ECLAIR_MR1)
    private void setSettings() {
        // JavaScript is turned on for the loaded page; wide viewport and overview mode fit the
        // page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        // Installs MyWebViewClient so that links open inside this web view instead of leaving the
        // app.
        webview.setWebViewClient(new MyWebViewClient());
    }

    //楼宇详情的数据
    private void initData() {
        // -1 is the marker for no stored user; later it decides whether the details request
        // carries a user_id parameter.
        user_id = SharePrefUtil.getInt(MyApplication.getContext(), "user_id", -1);


        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // The launching screen must supply extras; a missing building id falls back to 0, and
            // that value is still used in every request below.
            building_id = extras.getInt("building_id", 0);
            isFromeMap = intent.getIntExtra("isFromeMap", 0);


            hx_id = extras.getInt("hx_id");
            //type
            int user_type = extras.getInt("user_type");
            // phone, name and img describe the contact shown in the header card, and the two
            // header buttons below use them.
            phone = extras.getString("phone");
            name = extras.getString("name");
            String img1 = extras.getString("img");
            user_id1 = extras.getInt("user_id");
            post_id1 = extras.getInt("post_id");


            tvName.setText(name);
            //用户类型  2开发商，其余为经纪人
            if (user_type == 2) {
                tvType.setText("开发商");
            } else {
                tvType.setText("经纪人");
            }
            Glide.with(this).load(MyMethodUtils.getImageUrl(img1)).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(this)).into(imgFindHead);


            // Header chat button: records a contact of type 2 together with the chat id, and only
            // when the server answers status 200 does it open ChatActivityNew. A malformed reply
            // is logged and ignored.
            imgWixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkGo.<String>post(Urls.pohon)
                            .params("user_id", MyMethodUtils.getUserId())
                            .params("user_type", 1)
                            .params("post_id", post_id1)
                            .params("building_id", building_id)
                            .params("type", 2)
                            .params("source", 2)
                            .params("contact_id", user_id1)
                            .params("hx_id", hx_id)
                            .params("style", "detail")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject object = new JSONObject(response.body());
                                        int status = object.getInt("status");
                                        String msg = object.getString("msg");
                                        MyLog.e("聊天成功||||||||||" + msg);
                                        if (status == 200) {
                                            //进入聊天
                                            Intent intent = new Intent(BuildingDetailsActivityNew.this, ChatActivityNew.class);
                                            intent.putExtra("name", name);
                                            intent.putExtra("userId", "" + hx_id);
                                            startActivity(intent);
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            });

            // Header phone button: records a contact of type 1 together with the phone number, and
            // dials through EaseMethodUtils.CallProperty only after a status 200 reply.
            imgPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkGo.<String>post(Urls.pohon)
                            .params("user_id", MyMethodUtils.getUserId())
                            .params("user_type", 1)
                            .params("post_id", post_id1)
                            .params("building_id", building_id)
                            .params("type", 1)
                            .params("source", 2)
                            .params("phone", phone)
                            .params("contact_id", user_id1)
                            .params("style", "detail")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject object = new JSONObject(response.body());
                                        int status = object.getInt("status");
                                        MyLog.e("聊天成功||||||||||");
                                        if (status == 200) {
                                            EaseMethodUtils.CallProperty(BuildingDetailsActivityNew.this, phone);
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            });

            //得到idJson
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("building_id", building_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            idJson = jsonArray.toString();
            // Sends the LOOK event for this building on every initData run, including refreshes.
            look(idJson);

            // Unchecked cast of the serialized extra; entries that are not RentsBeanX would fail
            // only when transferRents reads them.
            listRents = (List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX>) extras.getSerializable("rtb");

            if (listRents != null) {
                MyLog.e("接受到的rents的大小是" + listRents.size());
            } else {
                MyLog.e("接受到的rents的大小是" + listRents);
            }

            // Only builds and logs the top page address; nothing is loaded from it.
            showTopVr(building_id);

            Log.e("tag", "参数========" + user_id + "====楼宇id==" + building_id);

            // When building_id is 1070 no details request is sent, so bindData never runs and the
            // page keeps its empty views.
            if (building_id != 1070) {
                // Both branches post the same request with the same callbacks; the only difference
                // is whether user_id is sent, which happens when a user is stored.
                if (user_id != -1) {
                    OkGo.<String>post(Urls.FindbuildingDetails)
                            .tag(this)
                            .params("building_id", building_id)
                            .params("user_id", user_id)
                            .execute(new StringCallback() {

                                // A loading dialog is shown when the request starts and hidden in
                                // onFinish, which OkGo calls after success or error, so it does
                                // not stay on screen after a failure.
                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    LoadingDialogUtils.showDialogLogin(BuildingDetailsActivityNew.this);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    LoadingDialogUtils.hideDialogLogin();
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Two checks run here: MyMethodUtils.isSuccess on the raw
                                    // body, then the parsed status must be 200; any other status
                                    // only shows the server's msg text.
                                    boolean success = MyMethodUtils.isSuccess(response.body());
                                    MyLog.e("详情页数据" + response.body());
                                    if (success) {
                                        Log.e("tag", "====楼宇详情的json====" + response.body());
                                        buildingDetailsBean = GsonUtil.getGson().fromJson(response.body(), BuildingDetailsBean.class);

                                        // The building name is read before the status check, so a
                                        // successful body without a building object stops here
                                        // with a null dereference.
                                        building_name = buildingDetailsBean.getData().getBuilding().getName();
                                        if (buildingDetailsBean.getStatus() == 200) {

                                            try {
                                                bindData(buildingDetailsBean);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            ToastUtils.showLong(buildingDetailsBean.getMsg());
                                        }
                                    }
                                }
                            });
                } else {
                    OkGo.<String>post(Urls.FindbuildingDetails)
                            .tag(this)
                            .params("building_id", building_id)
                            .execute(new StringCallback() {
                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    LoadingDialogUtils.showDialogLogin(BuildingDetailsActivityNew.this);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    LoadingDialogUtils.hideDialogLogin();
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    boolean success = MyMethodUtils.isSuccess(response.body());
                                    if (success) {
                                        buildingDetailsBean = GsonUtil.getGson().fromJson(response.body(), BuildingDetailsBean.class);
                                        if (buildingDetailsBean.getStatus() == 200) {
                                            try {
                                                bindData(buildingDetailsBean);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            ToastUtils.showLong(buildingDetailsBean.getMsg());
                                        }
                                    }
                                }
                            });
                }

            }

        }


    }


    /**
     * Reports that this user looked at the building, with the idJson array and an empty extra
     * argument.
     */
    private void look(String idJson) {
        SendMesUtil.send(user_id, idJson, MyConstants.LOOK, "");
    }


    /**
     * The address is the web root plus "web/v1/dev-home/" and the id, for example id 42 ends in
     * "dev-home/42".
     */
    private void showTopVr(int building_id) {
        String url = Urls.webRootUrl + "web/v1/dev-home/" + building_id;
        MyLog.e("topweb" + url);


    }


    //隐藏头部查看更多
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * bindData is only reached after a 200 status, so this holds 200 once data is bound and stays
     * at its default 0 before that; excuseModifyMethod branches on it.
     */
    private int cart_status;

    @BindView(R.id.csl_basic)
    ConstraintLayout cslBasic;

    @BindView(R.id.csl_trafic)
    ConstraintLayout cslTrafic;
    @BindView(R.id.csl_buildingservice)
    ConstraintLayout cslBuildingservice;
    @BindView(R.id.csl_compony)
    ConstraintLayout cslCompony;
    @BindView(R.id.csl_buildinginfo)
    ConstraintLayout cslBuildinginfo;
    @BindView(R.id.csl_rent)
    ConstraintLayout cslRent;
    @BindView(R.id.csl_phonelist)
    LinearLayout cslPhonelist;
    @BindView(R.id.csl_device)
    ConstraintLayout cslDevice;
    @BindView(R.id.csl_property)
    ConstraintLayout cslProperty;


    /**
     * Turns one details reply into screen content, in this order: reward row, pager pages, labels,
     * activities banner, add-source row, follow star, view controller, name and area text, then
     * the map. A map JSON error leaves the method and is logged by the caller.
     */
    private void bindData(BuildingDetailsBean buildingDetailsBean) throws JSONException {
        List<BuildingDetailsAdapter.TempDetailsBean> tempDetailsBeans = new ArrayList<>();
        MakeBuilSearchBean.DataBean.BuildingsBean.BuildingPlanBean building_plans = buildingDetailsBean.getData().getBuilding_plans();


        // Both branches hide the reward row; only the non-null branch also sets its text.
        if (building_plans == null) {
            rlPersonReward.setVisibility(View.GONE);
        } else {
            rlPersonReward.setVisibility(View.GONE);
            tvReward.setText(building_plans.getStringPlans());
        }


        cart_status = buildingDetailsBean.getStatus();

        building_name = buildingDetailsBean.getData().getBuilding().getName();
        List<BuildingDetailsBean.DataBean.BuildingBean.ImageBean> image = buildingDetailsBean.getData().getBuilding().getImage();

        /*----------添加vr*/
        BuildingDetailsAdapter.TempDetailsBean tempDetailsBean1 = new BuildingDetailsAdapter.TempDetailsBean();
        tempDetailsBean1.setBuilding_id(building_id);
        tempDetailsBean1.setBuilding_name(building_name);
        tempDetailsBean1.setBuilding_image_type(buildingDetailsBean.getData().getBuilding().getBuilding_image_type());
        tempDetailsBean1.setDistrict(buildingDetailsBean.getData().getBuilding().getDistrict());
        tempDetailsBean1.setIdJson(idJson);
        if (image.size() > 0) {
            tempDetailsBean1.setImagesBean(image.get(0));
        }
        tempDetailsBean1.setShare_phone(buildingDetailsBean.getData().getShare_phone());
        Log.e("==bindData==", "" + buildingDetailsBean.getData().getBuilding().getView_uuid());
        tempDetailsBean1.setView_uuid(buildingDetailsBean.getData().getBuilding().getView_uuid());
        tempDetailsBean1.setVr(buildingDetailsBean.getData().getBuilding().getGroupStatus());
        tempDetailsBeans.add(tempDetailsBean1);
        if (image.size() > 1) {
            for (int i = 1; i < image.size(); i++) {
                BuildingDetailsBean.DataBean.BuildingBean.ImageBean imageBean = image.get(i);
                BuildingDetailsAdapter.TempDetailsBean tempDetailsBean = new BuildingDetailsAdapter.TempDetailsBean();
                tempDetailsBean.setImagesBean(imageBean);
                tempDetailsBeans.add(tempDetailsBean);
            }
        }

        // setData replaces the adapter's list, and setAdapter rebuilds the pages, so a rerun after
        // a refresh starts from the first page.
        buildingDetailsAdapter.setData(tempDetailsBeans);
        viewpager.setAdapter(buildingDetailsAdapter);

        // bindData runs again after each refresh event; clearing first keeps listeners from piling
        // up and updating the labels twice.
        viewpager.clearOnPageChangeListeners();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // isVr 0 shows "图片", and any other value shows "全景". The counter is 1-based, so
                // selecting position 1 of 3 pages shows "2/3".
                int vr = tempDetailsBeans.get(position).isVr();
                if (vr == 0) {
                    tvVr.setText("图片");
                } else {
                    tvVr.setText("全景");
                }
                tvCount.setText((position + 1) + "/" + tempDetailsBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The page-change listener does not fire for the first page, so its label and counter are
        // set by hand here.
        int vr = tempDetailsBeans.get(0).isVr();

        if (vr == 0) {
            tvVr.setText("图片");
        } else {
            tvVr.setText("全景");
        }
        tvCount.setText("1" + "/" + tempDetailsBeans.size());

        BuildingDetailsBean.DataBean data = buildingDetailsBean.getData();

        if (data != null) {
            buildingInfo = data.getBuilding();
            buildingInfo.getBuilding_image_type();
            String activities = data.getBuilding().getActivities();

            // The activities banner shows only when the text is neither null nor empty.
            if (!TextUtils.isEmpty(activities)) {
                rlHasreward.setVisibility(View.VISIBLE);
                tvActivitys.setText(activities);
            } else {
                rlHasreward.setVisibility(View.GONE);
            }


            List<BuildingDetailsBean.StatisticsBean> statistics = data.getStatistics();
            //如果没有我的盘源 显示添加盘源
            for (int i = 0; i < statistics.size(); i++) {
                BuildingDetailsBean.StatisticsBean statisticsBean = statistics.get(i);
                String name1 = statisticsBean.getName();
                if ("我的盘源".equals(name1)) {
                    hasSource = true;
                    break;
                }
            }

            if (hasSource) {
                rlAddsource.setVisibility(View.GONE);
            } else {
                rlAddsource.setVisibility(View.VISIBLE);
            }


            int company_id = buildingInfo.getCompany_id();
            // A one-element array lets the anonymous click listener below write the status, which
            // a plain local variable captured by it could not.
            final int[] follow_status = {data.getFollow_status()};
            if (follow_status[0] == 0) {
                //未收藏
                ivBdFouck.setImageResource(R.drawable.list_star_display_no);
            } else {
                ivBdFouck.setImageResource(R.drawable.list_star_display_yes);
            }


            ivBdFouck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the status from data on each click, so after a successful follow
                    // sets it to 1 the next click sends the unfollow request, and the reverse.
                    follow_status[0] = data.getFollow_status();
                    if (follow_status[0] == 0) {
                        OkGo.<String>post(Urls.foucBuilding)
                                .tag(this)
                                .params("user_id", user_id)
                                .params("company_id", company_id)
                                .params("building_id", building_id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        boolean success = MyMethodUtils.isSuccess(response.body());

                                        if (success) {
                                            ToastUtils.showShort("收藏成功");
                                            // Only a successful follow sends the COLLECT event;
                                            // unfollowing updates the star and the data but sends
                                            // no event.
                                            SendMesUtil.send(user_id, idJson, MyConstants.COLLECT, "");
                                            data.setFollow_status(1);
                                            ivBdFouck.setImageResource(R.drawable.list_star_display_yes);
                                        }

                                    }
                                });
                    } else {
                        //取消关注
                        Log.e("tag", "=====取消楼宇关注===" + user_id + "楼宇id" + company_id);
                        OkGo.<String>post(Urls.unFouck)
                                .tag(this)
                                .params("user_id", user_id)
                                .params("company_id", company_id)
                                .params("building_id", building_id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        boolean success = MyMethodUtils.isSuccess(response.body());

                                        if (success) {
                                            data.setFollow_status(0);
                                            ivBdFouck.setImageResource(R.drawable.list_star_display_no);
                                            ToastUtils.showShort("取消成功");
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        Log.e("tag", "=====取消楼宇关注联网失败了===");
                                    }
                                });

                    }
                }
            });


            // The controller receives the data and all section views, then calls back selectedRent
            // and selectedPhone, which feed initRent and initPhoneList.
            buildingDetailsViewControler = new BuildingDetailsViewControlerNew(BuildingDetailsActivityNew.this, data, rvDevice
                    , rvProperty, rvBasic, tvChakan, tvChakan1, tvChakan2, rvBuildingservice, tvChakan3,
                    tvChakan4, cslBuildingservice, rvCompony, tvShort, llCommiterro, cslRent, cslPhonelist, cslDevice,
                    cslProperty, cslBasic, cslTrafic, cslCompony, cslBuildinginfo, new BuildingDetailsViewControlerNew.OnSelectTypeDataDoneListenner() {
                @Override
                public void selectedRent(List<BuildingDetailsBean.StatisticsBean> statistics, List<BuildingDetailsBean.StatisticsBean.DataBean> rent1) {
                    cslRent.setVisibility(View.VISIBLE);
                    initRent(rent1, statistics);
                }

                @Override
                public void selectedPhone(BuildingDetailsBean.StatisticsBean data) {
                    initPhoneList(data);

                }

            });
        }

        buildingInfoName = buildingInfo.getName();
        tvBdBuildname.setText(buildingInfoName);

        // Prefixing "" turns a null district into the text "null", which the check then rejects,
        // so area text is set only when a district exists.
        String state = "" + buildingInfo.getDistrict();
        if (!state.equals("null")) {
            tvBdDisticts.setText(buildingInfo.getDistrict() + "   " + buildingInfo.getLandmark());
        }
        // Both strings come from the landmark, so the station distance is shown only when the
        // landmark is not null.
        String landMark2 = "" + buildingInfo.getLandmark();
        String landMark3 = "" + buildingInfo.getLandmark();
        if (!landMark2.equals("null") && !landMark3.equals("null")) {
            tvBdLine.setText(buildingInfo.getStation_distance());
        }

        //初始化地图
        map = buildingInfo.getMap();
        MyLog.e("map" + map);

        // map must be a JSON array string whose first object has string fields x and y. For
        // example [{"x":"121.5","y":"31.2"}] gives map_x 121.5 and map_y 31.2; an empty array
        // throws JSONException to the caller.
        JSONArray jsonArray = new JSONArray(map);
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        map_x = Double.parseDouble(jsonObject.getString("x"));
        map_y = Double.parseDouble(jsonObject.getString("y"));

        //初始化底图
        MyLog.e("设置参数的时候" + map_x + "y" + map_y);
        // Centres the embedded map on the parsed point, labelled with the building name.
        buildingDetailsViewControler.setMap(bdMap, map_x, map_y, buildingInfoName);


    }


    /**
     * Copies the selection made on the launching screen onto the fresh rent entries: every rent
     * whose id matches a passed-in entry gets status 1 if that entry is locally selected, else 0.
     * Rents with no match keep their server status.
     */
    private void transferRents(List<BuildingDetailsBean.StatisticsBean.DataBean> rent) {
        if (listRents != null) {
            for (int i = 0; i < listRents.size(); i++) {
                MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX = listRents.get(i);
                boolean localSelect = rentsBeanX.isLocalSelect();

                // Nested loops compare every passed-in entry against every rent in every group, so
                // the cost grows with the product of the two counts.
                for (BuildingDetailsBean.StatisticsBean.DataBean dataBean : rent) {
                    List<BuildingDetailsBean.StatisticsBean.RentBean> rent1 = dataBean.getRent();
                    for (BuildingDetailsBean.StatisticsBean.RentBean rentBean : rent1) {
                        int id1 = rentBean.getId();
                        int id = rentsBeanX.getId();
                        if (id == id1) {
                            if (localSelect) {
                                rentBean.setStatus(1);
                            } else {
                                rentBean.setStatus(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the contacts section from one statistics entry: sets the two badge images from its
     * flags, wires the task badge, then adds one row per contact.
     */
    private void initPhoneList(BuildingDetailsBean.StatisticsBean data1) {
        //手机列表
        addrbookInfos = data1.getData();
        //清空布局在添加更换布局
        llDtManagers.removeAllViews();
        int isShow = data1.getIsShow();
        int isSelected = data1.getTask().getIsSelected();
        // isShow decides the first badge, but isSelected 0 then hides it again and shows the task
        // badge, so with isSelected 0 the first badge is hidden whatever isShow says.
        if (isShow == 0) {
            Imgphonewu.setVisibility(View.VISIBLE);
        } else if (isShow == 1) {
            //显示信息
            Imgphonewu.setVisibility(View.GONE);
        }
        if (isSelected == 0) {
            //显示任务
            Imgphonewu.setVisibility(View.GONE);
            Imaphonerenwu.setVisibility(View.VISIBLE);

        } else {
            //显示任务完成
            Imaphonerenwu.setVisibility(View.GONE);
        }

        Imaphonerenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到任务
                Intent intent = new Intent(BuildingDetailsActivityNew.this, StartTastActivity.class);
                BuildingDetailsBean.StatisticsBean.TaskBean task = data1.getTask();
                String building_name = task.getBuilding_name();
                int task_id = task.getTask_id();
                int type = task.getType();
                String worth = task.getWorth();
                // The task page address is built as a query string. Only building_name is
                // URI-encoded, since it may hold spaces or non-ASCII text; the other values are
                // numbers or plain text inserted as they are.
                intent.putExtra("commonurl", Urls.Starttask + "?user_id=" + MyMethodUtils.getUserId() + "&device=android"
                        + "&task_type=" + type
                        + "&task_id=" + task_id + "&building_name=" + Uri.encode(building_name) + "&worth=" + worth);
                startActivity(intent);
            }
        });


        // One inflated bt_manager row per contact, added in list order; an empty or null list
        // hides nothing and adds no rows.
        if (addrbookInfos != null && addrbookInfos.size() > 0) {
            cslPhonelist.setVisibility(View.VISIBLE);
            for (int i = 0; i < addrbookInfos.size(); i++) {
                View all = View.inflate(MyApplication.getContext(), R.layout.bt_manager, null);
                ImageView img_head = all.findViewById(com.hyphenate.easeui.R.id.img_head);
                // The "" prefix turns a null phone, chat id or user id into the text "null"; s1,
                // s2 and s3 are captured by the row's listeners.
                String s1 = addrbookInfos.get(i).getPhone() + "";
                String s2 = addrbookInfos.get(i).getHx_id() + "";
                String s3 = addrbookInfos.get(i).getUser_id() + "";
                TextView tv_bd_mangername = all.findViewById(R.id.tv_bd_mangername);
                String username = addrbookInfos.get(i).getUsername();

                MyLog.e("用户名" + username + "手机号码" + s1);

                // The row title falls back to the phone text when the contact has no username.
                if (!TextUtils.isEmpty(username)) {

                    tv_bd_mangername.setText(username);
                } else {
                    MyLog.e("手机号" + s1);
                    tv_bd_mangername.setText(s1 + "");
                }
                Glide.with(this).load(MyMethodUtils.getImageUrl(addrbookInfos.get(i).getHead_img())).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(this)).into(img_head);

                ImageView iv_bd_call = all.findViewById(R.id.iv_bd_call);
                ImageView iv_bd_chat = all.findViewById(R.id.iv_bd_chat);
                String name1 = addrbookInfos.get(i).getUsername();
                iv_bd_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Calls and chats need a passing MyMethodUtils.isCheck; otherwise the user
                        // is sent to CertificationActivity. The CALL event is sent only when the
                        // dialog's confirm is pressed.
                        boolean check = MyMethodUtils.isCheck();
                        if (check) {
                            String string = MyMethodUtils.getUserId() + "";
                            callDialog.showWidthNumber(s1, new CallDialog.onSureListener() {
                                @Override
                                public void onSure() {
                                    SendMesUtil.send(user_id, idJson, MyConstants.CALL, s3);
                                }
                            });

                        } else {
                            startActivity(new Intent(BuildingDetailsActivityNew.this, CertificationActivity.class));

                        }

                    }
                });

                iv_bd_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        boolean check = MyMethodUtils.isCheck();
                        if (check) {
                            // The contact's display data is saved in preferences under the chat
                            // id, so the chat screen can look it up by that key; the real name
                            // falls back to the phone.
                            HuanxinInfoBean.DataBean dataBean = new HuanxinInfoBean.DataBean();
                            dataBean.setHx_id(s2);

                            if (!TextUtils.isEmpty(name1)) {
                                dataBean.setReal_name(name1);
                            } else {
                                dataBean.setReal_name(s1);
                            }
                            dataBean.setPhone(s1);
                            String toJson = GsonUtil.getGson().toJson(dataBean);

                            Log.e("tag", "====这里的json对象是啥====" + toJson);
                            SharePrefUtil.saveString(MyApplication.getContext(), s2, toJson);
                            Intent intent = new Intent(BuildingDetailsActivityNew.this, ChatActivityNew.class);
                            intent.putExtra("userId", s2);
                            intent.putExtra("name", name1);
                            intent.putExtra("phone", s1);
                            intent.putExtra("from", "楼宇详情");
                            intent.putExtra("idJson", idJson);

                            startActivity(intent);

                            // Counts the chat with is_company 1; the chat id given to imCount is
                            // only logged.
                            imCount(s2, building_id, 1);
                        } else {
                            startActivity(new Intent(BuildingDetailsActivityNew.this, CertificationActivity.class));


                        }
                    }
                });
                llDtManagers.addView(all);
            }
        }


    }

    /**
     * Posts the building id, the current user id and the is_company flag, then logs the reply; the
     * hx_id argument only appears in the log.
     */
    private void imCount(String hx_id, int building_id, int is_company) {
        MyLog.e("building_id:" + building_id + "--" + hx_id);

        OkGo.<String>post(Urls.imcount)
                .tag(this)
                .params("building_id", building_id)
                .params("user_id", MyMethodUtils.getUserId())
                .params("is_company", is_company)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLog.e("成功了么" + body);
                    }
                });

    }


    /**
     * Records a phone contact for the building; a status other than 200 logs the server's msg, and
     * a network failure logs a fixed message.
     */
    private void upPhoneHistory(String user_id, int building_id, String phone) {
        MyLog.e("电话参数" + user_id + "building_id:" + building_id + "phone:" + phone);
        Log.e("tag", "====调用的地址是什么====" + Urls.upPhone);
        OkGo.<String>post(Urls.upPhone)
                .tag(this)
                .params("user_id", user_id)
                .params("building_id", building_id)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            String msg = json.getString("msg");
                            int status = json.getInt("status");
                            if (status == 200) {
                                MyLog.e("电话记录调用成功");
                            } else {
                                MyLog.e(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("tag", "=====打电话联网失败===");
                    }
                });
    }


    //盘源
    private void initRent(List<BuildingDetailsBean.StatisticsBean.DataBean> rent, List<BuildingDetailsBean.StatisticsBean> statistics) {
        // Stores the rent groups for the cart and share handlers, then applies the launching
        // screen's selection before counting, so the count reflects those selections.
        this.rent = rent;
        transferRents(this.rent);

        // Adds each rent with status 1 to the size field; a null or empty list adds nothing.
        if (this.rent != null && this.rent.size() > 0) {

            for (BuildingDetailsBean.StatisticsBean.DataBean dataBean : this.rent) {
                List<BuildingDetailsBean.StatisticsBean.RentBean> rent1 = dataBean.getRent();
                for (BuildingDetailsBean.StatisticsBean.RentBean rentBean : rent1) {
                    if (rentBean.getStatus() == 1) {
                        size++;
                    }
                }
            }
        }


        // The list is built from the whole statistics list, not from the rent groups counted
        // above.
        rlBdRentcount.setLayoutManager(new CustomLinearLayoutManager(MyApplication.getContext()));
        myRentAdapter = new MyPinAdapter(statistics, building_id, 1);
        rlBdRentcount.setNestedScrollingEnabled(false);
        rlBdRentcount.setAdapter(myRentAdapter);

        // Scrolls the outer view to 20 pixels from the top once the rent list has been attached.
        nsvBdScroll.smoothScrollTo(0, 20);

        myRentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The add-source child opens AddSpaceActivity2 with the same extras as the page's
                // own add-source button. Any other child opens the user's listings, but only for
                // an entry whose type is "我的盘源".
                if (view.getId() == R.id.rl_addsource) {
                    Intent intent = new Intent(view.getContext(), AddSpaceActivity2.class);
                    intent.putExtra("renttype", "1");
                    intent.putExtra("bdselect", building_id + "");
                    intent.putExtra("building_name", building_name + "");
                    view.getContext().startActivity(intent);
                } else {
                    BuildingDetailsBean.StatisticsBean.DataBean dataBean = myRentAdapter.getData().get(position);
                    String type = dataBean.getType();
                    if ("我的盘源".equals(type)) {
                        startActivity(new Intent(BuildingDetailsActivityNew.this, MyBuildingResourceActivity.class));
                    }

                }

            }
        });



    }

    /**
     * Releases the web view and map, cancels requests tagged with this activity, and unregisters
     * from EventBus. Cart requests tagged with the application are not cancelled and can still
     * finish afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.destroy();
        }

        bdMap.onDestroy();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);


    }

    /**
     * Only the exact string "刷新" rerun initData, which sends the look event again, re-posts the
     * details request and rebinds everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String event) {
        if ("刷新".equals(event)) {
            initData();
        }
    }

    /**
     * Lets another screen move the image pager to a given page by posting an Integer on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPager(Integer position) {
        viewpager.setCurrentItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is forwarded to the MapView, which does not follow the activity by
        // itself.
        bdMap.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        bdMap.onPause();
    }


    /**
     * Holds a method meant to be called from page JavaScript through the JavascriptInterface
     * annotation; it logs a VR view and then opens the VR screen.
     */
    private class myMethod {

        @JavascriptInterface
        public void showVR() {
            SendMesUtil.send(user_id, idJson, MyConstants.LOOK_VR, "");
            startToBuildingVR();
        }


    }

    /**
     * ButterKnife dispatches these ids here. bindData later calls setOnClickListener on the star,
     * which replaces the listener set here, so the star's id has no case.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @OnClick({R.id.iv_bd_fouck, R.id.ll_back, R.id.iv_details_showmap, R.id.iv_share, R.id.rl_addsource, R.id.rl_addtocarlist, R.id.rl_sharetoboss, R.id.tv_redmoney})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_redmoney:
                // Opens a fixed activity page in RedMoneyX5WebActivity, passed as the commonurl
                // extra.
                Intent intent = new Intent(this, RedMoneyX5WebActivity.class);
                intent.putExtra("commonurl", "http://www.sample-host.example/api/v3/int/activity-image");
                startActivity(intent);
                break;

            //地图打开
            case R.id.iv_details_showmap:
                // Passes the point parsed in bindData; before data arrives both values are 0.0.
                Intent intent1 = new Intent(BuildingDetailsActivityNew.this, MapActivity.class);
                MyLog.e("测试地图", (map_x + map_y) + "");
                intent1.putExtra("map_x", map_x);
                intent1.putExtra("map_y", map_y);
                intent1.putExtra("buildingname", buildingInfoName);
                startActivity(intent1);
                break;

            case R.id.iv_share:
                // Sharing needs the details reply; before it arrives the click does nothing.
                if (buildingDetailsBean != null) {
                    share_content = "尊敬的客户您好，以下是给您推荐合适您公司选址的楼盘，请您查阅。";
                    share_title = "全景选址方案";
                    share_phone = buildingDetailsBean.getData().getShare_phone();
                    id = buildingDetailsBean.getData().getBuilding().getId();
                    shareToUser();
                }

                break;
            case R.id.ll_back:
                finish();
                break;

            case R.id.rl_addsource:
                Intent intent2 = new Intent(view.getContext(), AddSpaceActivity2.class);
                intent2.putExtra("renttype", "1");
                intent2.putExtra("bdselect", building_id + "");
                intent2.putExtra("building_name", building_name + "");
                view.getContext().startActivity(intent2);
                break;

            case R.id.rl_addtocarlist:
                //添加到购物车
                excuseModifyMethod();


                break;
            // Builds the same single-building selection as excuseModifyMethod, then opens the
            // single-project preview with the building id and the joined rent ids instead of
            // changing the cart.
            case R.id.rl_sharetoboss:
                myEditRentsBeans.clear();
                MyEditRentsBean myEditRentsBean = new MyEditRentsBean();
                List<MyEditRentsBean.RentsBean> rents = new ArrayList<>();
                if (rent != null && rent.size() > 0) {

                    for (int i = 0; i < rent.size(); i++) {

                        List<BuildingDetailsBean.StatisticsBean.RentBean> rent1 = rent.get(i).getRent();
                        for (BuildingDetailsBean.StatisticsBean.RentBean rentBean : rent1) {
                            if (rentBean.getStatus() == 1) {
                                rentTotal++;
                                //选中了一个
                                MyEditRentsBean.RentsBean rentsBean = new MyEditRentsBean.RentsBean();
                                rentsBean.setId(rentBean.getId() + "");
                                rentsBean.setRent(rentBean.getRent() + "");
                                rents.add(rentsBean);
                                myEditRentsBean.setBuilding_id(building_id);
                                myEditRentsBean.setRents(rents);
                            }
                        }
                    }
                }
                myEditRentsBeans.add(myEditRentsBean);
                String carts1 = GsonUtil.getGson().toJson(myEditRentsBeans);
                MyLog.e("carts:" + carts1);


                // After the clear and single add the list holds exactly one bean, so this branch
                // runs each time; rent_id becomes the first id followed by ",id" for each further
                // selected rent.
                if (myEditRentsBeans.size() == 1) {
                    Log.e("==onClick==", "1");
                    MyEditRentsBean myEditRentsBean1 = myEditRentsBeans.get(0);
                    List<MyEditRentsBean.RentsBean> rents1 = myEditRentsBean1.getRents();
                    if (rents1 != null) {
                        if (rents1.size() == 1) {
                            MyEditRentsBean.RentsBean rentsBean = rents1.get(0);
                            rent_id = rentsBean.getId() + "";
                            Log.e("==onClick==", "2");
                        } else {
                            MyEditRentsBean.RentsBean rentsBean = rents1.get(0);
                            rent_id = rentsBean.getId() + "";
                            for (int i = 1; i < rents1.size(); i++) {
                                MyEditRentsBean.RentsBean rentsBean1 = rents1.get(i);
                                rent_id = rent_id + "," + rentsBean1.getId();
                                Log.e("==onClick==", rent_id + "");
                            }
                        }
                    }
                }
                Log.e("tag", "====联网修改的什么玩意====" + carts1 + "所有选择出来的销控的id" + rent_id);

                //根据楼宇id跳转
                MyLog.e("转发单个项目到顾客");
                Intent intent3 = new Intent(BuildingDetailsActivityNew.this, AdviceBookPreViewActivitySingleProject.class);

                intent3.putExtra("bid", building_id + "");
                intent3.putExtra("rd", rent_id);
                startActivity(intent3);


                break;

        }
    }

    /**
     * Replaces the dialog field with a bottom share sheet whose five rows each share to one
     * platform, and whose cancel row only dismisses it.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void shareToUser() {
        dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.pop_dialog2, null);
        LinearLayout ll_share_wechat = view.findViewById(R.id.ll_share_wechat);
        LinearLayout ll_share_friend = view.findViewById(R.id.ll_share_friend);
        LinearLayout ll_share_qq = view.findViewById(R.id.ll_share_qq);
        LinearLayout ll_share_qqzone = view.findViewById(R.id.ll_share_qqzone);
        LinearLayout ll_share_weibo = view.findViewById(R.id.ll_share_weibo);
        TextView tv_share_cancle = view.findViewById(R.id.tv_share_cancle);
        tv_share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ll_share_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.SINA);
            }
        });

        ll_share_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QZONE);
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QQ);
            }
        });

        ll_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });

        ll_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });


        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置dialog加载的位置
        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Unlike the web dialog, this sheet is full width but only as tall as its content.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * When id is not 0, logs the share for the building with user_type 2 first, whether or not the
     * share itself succeeds. It then shares share_phone as a web link, with the app icon as the
     * thumbnail.
     */
    private void shareTo(final SHARE_MEDIA platform) {

        //记录次数
        if (id != 0) {
            Log.e("buildid", "" + id);
            OkGo.<String>post(Urls.buildlog)
                    .tag(this)
                    .params("building_id", id)
                    .params("user_id", MyMethodUtils.getUserId())
                    .params("user_type", 2)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("TAG", "成功");
                        }
                    });

        }


        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                MyLog.e("分享开始");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(BuildingDetailsActivityNew.this, "您已成功分享", Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享成功了==");
                // The sheet closes only on success; after an error or cancel it stays open for
                // another try.
                dialog.dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(BuildingDetailsActivityNew.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享失败==" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(BuildingDetailsActivityNew.this, "您取消了分享", Toast.LENGTH_LONG).show();
            }
        };

        UMImage image = new UMImage(this, R.mipmap.icon);
        UMWeb umWeb = new UMWeb(share_phone);
        umWeb.setTitle(share_title);//标题
        umWeb.setDescription(share_content);//描述
        umWeb.setThumb(image);
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();

    }


    /**
     * Opens the VR web screen with the view_uuid page and share extras; nothing happens before the
     * details reply has arrived.
     */
    private void startToBuildingVR() {
        Intent intent = new Intent(this, MyX5WebVIewActivity.class);
        String vrUrl = null;
        if (buildingDetailsBean != null) {

            vrUrl = "https://www.sample-host.example/building/" + buildingDetailsBean.getData().getBuilding().getView_uuid();
            String sharephone = buildingDetailsBean.getData().getShare_phone();
            String sharephone1;
            // The user id goes on with "&" when the link already has a query and with "?"
            // otherwise, for example "…/p?a=1" gives "…/p?a=1&user_id=5" and "…/p" gives
            // "…/p?user_id=5".
            if (sharephone.contains("?")) {
                sharephone1 = sharephone + "&user_id=" + MyMethodUtils.getUserId();
            } else {
                sharephone1 = sharephone + "?user_id=" + MyMethodUtils.getUserId();
            }

            String name = buildingDetailsBean.getData().getBuilding().getName();
            String district = buildingDetailsBean.getData().getBuilding().getDistrict();

            intent.putExtra("sharephone", sharephone1);
            intent.putExtra("sharetittle", name);
            intent.putExtra("sharecontent", district);
            MyLog.e("新url" + sharephone1 + "自己加载的url" + vrUrl);


            intent.putExtra("vrUrl", vrUrl);
            intent.putExtra("buildingid", buildingDetailsBean.getData().getBuilding().getId());
            startActivity(intent);
        }


    }

    /**
     * Builds the cart payload from rents with status 1, then adds, changes or removes this
     * building's cart entry depending on cart_status. Whatever the outcome, it returns the rent
     * groups to the caller and finishes.
     */
    private void excuseModifyMethod() {

        myEditRentsBeans.clear();
        MyEditRentsBean myEditRentsBean = new MyEditRentsBean();
        List<MyEditRentsBean.RentsBean> rents = new ArrayList<>();
        if (rent != null && rent.size() > 0) {

            for (int i = 0; i < rent.size(); i++) {

                List<BuildingDetailsBean.StatisticsBean.RentBean> rent1 = rent.get(i).getRent();
                for (BuildingDetailsBean.StatisticsBean.RentBean rentBean : rent1) {
                    // setBuilding_id and setRents run only for selected rents, so with nothing
                    // selected the bean keeps whatever defaults MyEditRentsBean gives it.
                    if (rentBean.getStatus() == 1) {
                        rentTotal++;
                        //选中了一个
                        MyEditRentsBean.RentsBean rentsBean = new MyEditRentsBean.RentsBean();
                        rentsBean.setId(rentBean.getId() + "");
                        rentsBean.setRent(rentBean.getRent() + "");
                        rents.add(rentsBean);
                        myEditRentsBean.setBuilding_id(building_id);
                        myEditRentsBean.setRents(rents);
                    }
                }
            }
        }
        myEditRentsBeans.add(myEditRentsBean);
        String carts1 = GsonUtil.getGson().toJson(myEditRentsBeans);


        if (myEditRentsBeans.size() == 1) {


            MyEditRentsBean myEditRentsBean1 = myEditRentsBeans.get(0);
            List<MyEditRentsBean.RentsBean> rents1 = myEditRentsBean1.getRents();
            if (rents1 != null) {
                if (rents1.size() == 1) {
                    MyEditRentsBean.RentsBean rentsBean = rents1.get(0);
                    rent_id = rentsBean.getId() + "";

                } else {
                    MyEditRentsBean.RentsBean rentsBean = rents1.get(0);
                    rent_id = rentsBean.getId() + "";
                    for (int i = 1; i < rents1.size(); i++) {
                        MyEditRentsBean.RentsBean rentsBean1 = rents1.get(i);
                        rent_id = rent_id + "," + rentsBean1.getId();

                    }
                }
            }
        }
        Log.e("tag", "====联网修改的什么玩意====" + carts1 + "所有选择出来的销控的id" + rent_id);

/*----------------------购物车*/
        if (cart_status == 0) {

            if (rents.size() < 1) {
                ToastUtils.showShort("请先选择销控");
            } else {
                Log.e("tag", "===详情页面中原来没有=====" + user_id + "carts:" + carts1 + "buiding:" + building_id);

                motify(user_id, carts1, "2");

            }

        } else {

            //可以删除
            if (rents.size() < 1) {
                removeFromNet(building_id, user_id);
            } else {
                motify(user_id, carts1, "2");
            }


        }

        //在哪种情况都需要返回的结果销售控制适配器
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("rtb", (Serializable) rent);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        if (isFromeMap == 1) {
            EventBus.getDefault().post("clear");
        }
        // Finishing right after the requests start means their callbacks can run after the screen
        // closes; they are tagged with the application, so onDestroy does not cancel them.
        finish();

    }

    /**
     * Deletes this user's cart entry for the building and finishes again on success; the rents it
     * reads there are not used.
     */
    private void removeFromNet(int building_id, int user_id) {
        Log.e("tag", "========删除购物车成功" + building_id + "user_id=" + user_id);
        OkGo.<String>post(Urls.deleteCar)
                .tag(getApplication())
                .params("user_id", user_id)
                .params("building_id", building_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean success = MyMethodUtils.isSuccess(response.body());

                        if (success) {
                            Log.e("tag", "========删除购物车成功");
                            List<MyEditRentsBean.RentsBean> rents1 = myEditRentsBeans.get(0).getRents();
                            finish();
                        }
                    }
                });
    }

    /**
     * Sends the whole carts JSON with the building id and a type code; the reply is only logged.
     */
    private void motify(int user_id, String carts1, String type) {
        Log.e("tag", "===详情页面中=====" + user_id + "carts:" + carts1 + "buiding:" + building_id + "type:" + type);
        OkGo.<String>post(Urls.motifyCar)
                .tag(getApplication())
                .params("user_id", user_id)
                .params("carts", carts1)
                .params("building_id", building_id)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.e("tag", "========修改购物车联网失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean success = MyMethodUtils.isSuccess(response.body());

                        if (success) {
                            MyLog.e("本来有修改成功并发了一条event");


                        }
                    }
                });
    }


    /**
     * Keeps navigation inside the dialog's web view: every requested address is loaded there and
     * true is returned, so no external browser is chosen.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            webview.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The start and finish callbacks only log, tagged with the activity's class name.
            super.onPageStarted(view, url, favicon);
            Log.e("tag", BuildingDetailsActivityNew.this.getLocalClassName() + "========加载开始");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("tag", BuildingDetailsActivityNew.this.getLocalClassName() + "========加载结束");


        }
    }
}
