/*
 * Drives a home screen fragment. On view creation it binds views, wires click handlers and fires
 * several separate HTTP requests: home data, today's four picks, role flags and live-broadcast
 * state. Their callbacks fill counters, banners, brand and article lists and the pie charts. A
 * nested scroll listener fades the top bars and, past a threshold, moves the embedded
 * MakeFragment's tab strip into a pinned copy. The city label tvNameMap is shared state: the
 * location callback, pushLocal and the city chooser set it, while initMain, the list-screen
 * intents and MakeFragment read it. Tagged requests and the banner timer end in onDestroyView.
 */
package com.caltedor.myapplication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.brand.BrandDetilsActivity;
import com.caltedor.myapplication.brand.BrandPresecActivity;
import com.caltedor.myapplication.brand.adapter.BrandMainAdapter;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.clue.ClueListActivity;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.huanxinchat.approval.ApprovalMesActivity;
import com.caltedor.myapplication.live.bat.BatCreateActivity;
import com.caltedor.myapplication.live.bat.BatlistActivity;
import com.caltedor.myapplication.main.PeopleContactListActivity;
import com.caltedor.myapplication.main.WorkMessgeActivity;
import com.caltedor.myapplication.main.adapter.TopAdapter;
import com.caltedor.myapplication.ui.NewGuideDialogFragment;
import com.caltedor.myapplication.ui.factory.customer.TakeHistoryActivity;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.home.activity.MakeFragment;
import com.caltedor.myapplication.ui.home.activity.SearchActivityNew;
import com.caltedor.myapplication.ui.home.adapter.MyMakePagerAdapter;
import com.caltedor.myapplication.ui.home.adapter.StereoPagerTransformer;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.main.HelpyouActivity;
import com.caltedor.myapplication.ui.main.MyHelpyouActivity;
import com.caltedor.myapplication.ui.map.brokermap.BrokerMapActivity;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.me.activity.MyCountActivity;
import com.caltedor.myapplication.ui.me.activity.MyTaskActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.ui.view.MyActivityDialog;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.AppSPUtil;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.ClickUtil;
import com.caltedor.myapplication.utils.ClientUtils;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.PieChart;
import com.caltedor.myapplication.utils.PieChartBean;
import com.caltedor.myapplication.utils.PieChartNew;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.constant.MyStringConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.MyLogger;
import com.caltedor.myapplication.utils.myview.WrapContentHeightViewPager;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.caltedor.myapplication.utils.web.NotittleWebActivityHome;
import com.caltedor.myapplication.utils.web.RedMoneyX5WebActivity;
import com.caltedor.myapplication.utils.web.StandardX5WebViewActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for most bound views, the location listener, the auth listener of
 * WeChatAuthUtil and the chat message listener, so all of those callbacks land in this class and
 * run against its fields.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener, WeChatAuthUtil.AuthListener, OnMessageListener {
    /**
     * Request code passed with the fine-location permission request in showGpsContacts1.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    @BindView(R.id.edt_search1)
    TextView edtSearch1;
    @BindView(R.id.tv_search)
    LinearLayout edtSearch;

    @BindView(R.id.home_crente)
    ImageView home_crente;
    @BindView(R.id.home_ruzhu)
    LinearLayout home_ruzhu;
    @BindView(R.id.ll_huan1)
    LinearLayout llHuan1;
    @BindView(R.id.ll_find)
    LinearLayout llFind;
    @BindView(R.id.tv_yes_gd)
    TextView tvYesGd;
    @BindView(R.id.ll_map_gps)
    LinearLayout llMapGps;
    @BindView(R.id.ll_map_gps1)
    LinearLayout llMapGps1;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_workmessge)
    LinearLayout llWorkMessge;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    /**
     * Its top offset decides where the top bar starts fading in the scroll listener, and its alpha
     * is driven there too.
     */
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.rl_brand)
    RecyclerView rlBrand;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. After unbinding, the
     * bound fields are null, so callbacks that arrive late must check them, as onFinish does with
     * tvHuanRd.
     */
    Unbinder unbinder;
    /**
     * Created in initView over brandslist. initMain's callback refills brandslist and passes it
     * back through setNewData, so initView must have run before any home reply is handled.
     */
    private BrandMainAdapter mainAdapter;
    @BindView(R.id.rl_office_building)
    RelativeLayout rlOfficeBuilding;
    @BindView(R.id.rl_gongju)
    RelativeLayout rlGongju;
    @BindView(R.id.tv_gongju)
    TextView tvGongju;
    @BindView(R.id.ll_future_building)
    LinearLayout llFutureBuilding;
    @BindView(R.id.ll_online_building)
    LinearLayout llOnlineBuilding;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.rl_union)
    RelativeLayout rlUnion;
    @BindView(R.id.rl_park)
    RelativeLayout rlPark;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_hall)
    LinearLayout llHall;
    @BindView(R.id.ll_take)
    LinearLayout llTake;
    @BindView(R.id.ll_my_money)
    LinearLayout llMyMoney;
    @BindView(R.id.rl_map1)
    ImageView rlMap1;
    @BindView(R.id.rl_office_building1)
    ImageView rlOfficeBuilding1;
    @BindView(R.id.rl_park1)
    ImageView rlPark1;
    @BindView(R.id.rl_union1)
    ImageView rlUnion1;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_statusinfo)
    TextView tvStatusinfo;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuijian;
    @BindView(R.id.tv_name_map)
    TextView tvNameMap;
    @BindView(R.id.init_app)
    RelativeLayout initApp;
    @BindView(R.id.tv_map_name1)
    TextView tvMapName1;
    @BindView(R.id.tv_tian)
    TextView tvTian;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.ll_centen6)
    LinearLayout ll_centen6;

    /**
     * Both chart views are given the same two-entry angle list by initHome, and only for user
     * types 1 and 2.
     */
    @BindView(R.id.piechart)
    PieChart piechart;
    @BindView(R.id.piechartnew)
    PieChartNew piechartnew;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.rl_icon_item)
    RelativeLayout rlIconItem;
    @BindView(R.id.rl_icon_item1)
    RelativeLayout rlIconItem1;
    @BindView(R.id.ll_icon_item)
    LinearLayout llIconItem;
    @BindView(R.id.ll_centen5)
    RelativeLayout ll_centen5;
    @BindView(R.id.ll_dixian)
    LinearLayout llDixian;
    /**
     * Horizontal refresh wrapper around the brand row. Refresh is disabled in initView, and its
     * load-more footer is used only to open the brand list screen.
     */
    @BindView(R.id.shview)
    SmartRefreshHorizontal shview;

    @BindView(R.id.tv_area)
    LinearLayout tvArea;

    @BindView(R.id.tv_price)
    LinearLayout tvPrice;

    @BindView(R.id.tv_type)
    LinearLayout tvType;

    @BindView(R.id.img_type)
    LinearLayout imgType;

    @BindView(R.id.tv_map)
    LinearLayout tvMap;
    @BindView(R.id.tv_make_fenlei)
    TextView tvMakeFenlei;
    @BindView(R.id.tv_make_position)
    TextView tvMakePosition;
    @BindView(R.id.tv_make_mianji)
    TextView tvMakeMianji;
    @BindView(R.id.tv_make_price)
    TextView tvMakePrice;
    @BindView(R.id.vv_qiefen)
    View vvQiefen;
    @BindView(R.id.vv_bottom)
    LinearLayout vvBottom;

    @Nullable
    @BindView(R.id.ll_k_vis)
    LinearLayout llKVis;
    @BindView(R.id.ll_k_gone)
    LinearLayout llKGone;
    @BindView(R.id.rl_k_1)
    ImageView rlK1;
    @BindView(R.id.rl_k_2)
    ImageView rlK2;
    @BindView(R.id.rl_k_3)
    ImageView rlK3;

    @BindView(R.id.rl_gonjuxiang_buottom)
    RelativeLayout rlGonjuxiangBuottom;
    @BindView(R.id.tv_huan)
    TextView tvHuan;
    @BindView(R.id.tv_huan1)
    TextView tvHuan1;
    @BindView(R.id.ll_huan)
    LinearLayout llHuan;
    @BindView(R.id.recyclerview_rd)
    RecyclerView recyclerviewRd;
    @BindView(R.id.rd_huan)
    LinearLayout rdHuan;


    @BindView(R.id.tv_huan_rd)
    TextView tvHuanRd;
    /**
     * Container of the pinned tab strip. The scroll listener shows it only past the pin threshold
     * and hides it below that point.
     */
    @BindView(R.id.rl_make)
    RelativeLayout rlMake;
    @BindView(R.id.ll_bg_edtext)
    LinearLayout llBgEdtext;
    /**
     * Pinned copy of MakeFragment's tab strip. It is handed to makeFragment once the scroll passes
     * the pin threshold.
     */
    @BindView(R.id.ll_make_tab)
    LinearLayout llTopMakeTab;
    @BindView(R.id.rl_bg_edtext)
    RelativeLayout rlBgEdtext;
    @BindView(R.id.rl_bg_edtext1)
    RelativeLayout rlBgEdtext1;
    @BindView(R.id.ll_workmessge1)
    LinearLayout llWorkMessge1;
    /**
     * Outer scroll view. It is passed to makeFragment and observed by the listener installed in
     * initHuaDong.
     */
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_content_body)
    RelativeLayout rl_content_body;
    /**
     * Holds the single MakeFragment page. Its top offset is captured into vpTop after the first
     * layout.
     */
    @BindView(R.id.vp_containner_main)
    WrapContentHeightViewPager vp_containner_main;
    @BindView(R.id.ll_bat)
    ImageView llBat;
    @BindView(R.id.img_huodong)
    ImageView imgHuodong;
    @BindView(R.id.ll_huodong)
    RelativeLayout llHuodong;
    /**
     * Container of the unread-message badge. updateUnreadNum shows it only for a positive count.
     */
    @BindView(R.id.ll_position)
    LinearLayout ll_position;
    @BindView(R.id.tv_im_message)
    TextView tvImMessage;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.img_building1)
    ImageView imgBuilding1;
    @BindView(R.id.img_building2)
    ImageView imgBuilding2;
    @BindView(R.id.img_building3)
    ImageView imgBuilding3;
    @BindView(R.id.img_building4)
    ImageView imgBuilding4;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.tv_text4)
    TextView tvText4;
    @BindView(R.id.tv_buotton_text1)
    TextView tvBuottonText1;
    @BindView(R.id.tv_buotton_text2)
    TextView tvBuottonText2;
    @BindView(R.id.tv_buotton_text3)
    TextView tvBuottonText3;
    @BindView(R.id.tv_buotton_text4)
    TextView tvBuottonText4;

    // 计算VIewpager的头部距离顶部的距离
    private int vpTop;

    /**
     * Certification flag, read once in onCreateView. When it is false, clicks on today's picks and
     * on hot spots open CertificationActivity instead of the building page.
     */
    private boolean check;
    /**
     * Login state, read once in onCreateView. Most click handlers branch on this snapshot, while
     * the banner click reads MyMethodUtils.isLogin() at click time.
     */
    private boolean login;
    /**
     * Read once in onCreateView and sent as user_id by initMain.
     */
    private int userId;
    /**
     * Reassigned by bindNew for every banner page it inflates, so it refers only to the page built
     * last. Each click listener captures its own position instead of reading this field.
     */
    private ImageView iv_homeactivity;
    /**
     * Set by initMain's callback before initBanner runs. The pager adapter's count and each page's
     * image and click target read this list directly.
     */
    private List<MainBeanNew.DataBean.BannersBean> banners;
    private String live;
    private List<MainBeanNew.DataBean.PopupBean> popup;
    private List<MainBeanNew.DataBean.HeadlineBean> headline;
    private List<MainBeanNew.DataBean.BrandsBean> brands;
    private List<MainBeanNew.DataBean.ArticleBean> article;
    private MyActivityDialog myActivityDialog;
    /**
     * Last home reply parsed by initMain or initHome. It is null until one arrives, which the
     * ll_future_building click checks before using it.
     */
    private MainBeanNew mainBeanNew;
    /**
     * Page counter for today's picks. It is reset to 1 when it equals the reply's pageSize, or
     * when a reply does not hold exactly four items.
     */
    private int page = 1;
    /**
     * Limits initToday's immediate re-request to one attempt. A four-item reply clears it again.
     */
    private boolean todayRetried;
    /**
     * The four picks from the last four-item initToday reply. It is null before that, so a
     * logged-in, certified click on any of the four slots does nothing until then.
     */
    private List<TpdayBean.DataBeanX.DataBean> data;
    private HotSpotsAdapter hotSpotsAdapter;
    /**
     * Backing list of hotSpotsAdapter. Each successful hot-spot reply clears it and refills it in
     * place.
     */
    private List<HotSpotsBean.DataBeanX.DataBean> list = new ArrayList<>();
    private List<String> listTs = new ArrayList<>();
    private List<String> listTs1 = new ArrayList<>();
    /**
     * Hot-spot page sent with each request. rd_huan increments it, and a reply wraps it to 1 when
     * it equals that reply's pageSize.
     */
    private int pagehot = 1;
    /**
     * Starts true, so the first press of the hot-spot button sends a request.
     */
    private boolean mbar_flast = true;
    /**
     * Gains one entry per successful location fix. The whole list is serialized to JSON and sent
     * with every hot-spot request.
     */
    private List<HotSpotsMapBean> listMap = new ArrayList<>();
    /**
     * The only page of vp_containner_main, created in initMakeFragment. The scroll listener, the
     * filter tabs and city changes all call into it without a null check.
     */
    private MakeFragment makeFragment;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private MyMakePagerAdapter myPagerAdapter;

    /**
     * Shared backing list of mainAdapter. initMain clears and refills it rather than replacing it.
     */
    private List<MainBeanNew.DataBean.BrandsBean> brandslist = new ArrayList<>();
    /**
     * True when the last horizontal scroll step on rlBrand had a positive dx. The idle handler
     * counts a reach of the row's end only in that case.
     */
    private boolean isSlidingToLeft = false;
    /**
     * Auto-advance timer for the banner pager. time() replaces it, and it is disposed on a drag
     * and in onDestroyView.
     */
    private Disposable subscribe;
    /**
     * Taken from the last home reply. The home_ruzhu click passes it as a Serializable extra, and
     * it is still null if no reply has arrived yet.
     */
    private MainBeanNew.DataBean.AccountManager accountManager;
    /**
     * Counts reaches of the brand row's end. It cycles 1, 2, then back to 1, and load-more is
     * enabled only on the wrap.
     */
    private int mainPage = 1;
    /**
     * Created and started by initLocation. Its results arrive in onLocationChanged.
     */
    private AMapLocationClient mLocationClient;
    //经度
    private double longitude;
    //纬度
    private double latitude;
    //当前城市
    private String currentCity;
    //判断定位是都成功
    private boolean isSuccess;
    /**
     * City names from the last initHome reply. It feeds the city chooser wheel and the location
     * callback's city check.
     */
    private List<String> AddresMapList = new ArrayList<>();
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * Set by initBat. It stays 0 until that reply arrives, so the live button starts authorization
     * until then.
     */
    private int wxStatus;
    /**
     * Set by initBat. When wxStatus is 1, a value of 1 opens the broadcast list and any other
     * value opens the create screen.
     */
    private int liveStatus;
    String meid;
    @TargetApi(23)
    @RequiresApi(value = Build.VERSION_CODES.KITKAT)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent, light status bar is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT > 22) {
            StatusBarUtil.transparencyBar(getActivity());
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // check, userId and login are read once here and kept as snapshots for this view's
        // lifetime.
        check = MyMethodUtils.isCheck();
        // Binding must come before every view access below. initMain and initMakeFragment read
        // tvNameMap synchronously, and initView touches dozens of bound views.
        unbinder = ButterKnife.bind(this, view);
        userId = MyMethodUtils.getUserId();
        login = MyMethodUtils.isLogin();
        weChatAuthUtil = new WeChatAuthUtil(getActivity());
        recyclerviewRd.setNestedScrollingEnabled(false);
        // User types 1 and 2 see the llKVis row. Every other type has both rows hidden, and
        // llKGone is hidden in both branches.
        if (MyMethodUtils.getUserType() == 1 || MyMethodUtils.getUserType() == 2) {
            llKGone.setVisibility(View.GONE);
            llKVis.setVisibility(View.VISIBLE);
        } else {
            llKGone.setVisibility(View.GONE);
            llKVis.setVisibility(View.GONE);
        }
        // The requests sent by initMain, initToday, initPerow and initBat are answered later on
        // the main thread. By then initView has built mainAdapter and initMakeFragment has built
        // makeFragment, both of which the callbacks and listeners use.
        initMain();
        initView();
        initToday();
        recyclerview.setNestedScrollingEnabled(false);
        initApp();
        initHuaDong();
        initBat();
        initPerow();
        // initHuaDong is installed just before this call, but its listener only fires on a later
        // scroll, by which time makeFragment exists.
        initMakeFragment();
        tvMap.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvType.setOnClickListener(this);
        imgType.setOnClickListener(this);

        // getTop is only valid after layout, so it is read in a posted runnable. Until that
        // runnable runs, vpTop is 0 and the pin threshold in the scroll listener is computed from
        // 0.
        vp_containner_main.post(new Runnable() {
            @Override
            public void run() {
                vpTop = vp_containner_main.getTop();
            }
        });
        return view;
    }

    /**
     * Fetches the user's role flags for the current user id and type and stores XM, XK and SJ as
     * ints in shared preferences. A non-200 reply or a JSON error leaves the stored values
     * unchanged. The request carries no tag, so it is not cancelled by tag in onDestroyView.
     */
    private void initPerow() {
        OkGo.<String>post(Urls.UserPower)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                RoleUserBean roleUserBean = GsonUtil.getGson().fromJson(response.body(), RoleUserBean.class);
                                SharePrefUtil.saveInt(getActivity(), "XM", roleUserBean.getData().getXM());
                                SharePrefUtil.saveInt(getActivity(), "XK", roleUserBean.getData().getXK());
                                SharePrefUtil.saveInt(getActivity(), "SJ", roleUserBean.getData().getSJ());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reloads the city list, the chart and the push tags each time the visibility hint turns true.
     * A false hint does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initHome();
        }
    }

    private void initHome() {
        // Cleared before the request, so the reply's cities replace the chooser list rather than
        // extend it. Until the reply arrives, the chooser wheel is empty.
        AddresMapList.clear();
        // The computed device string is used here only in the log line.
        final String deviceID = getDeviceID();
        MyLog.e("测试数据是否成功" + deviceID);
        Map<String, String> mapsh = new HashMap<>();
        mapsh.put("device", "Android");
        // Uses getDateFromRRS with only a device field, unlike initMain. It is tagged, so
        // onDestroyView cancels it.
        HttpUtils.getDateFromRRS(getActivity(), Urls.HoemMain, mapsh).tag(this).execute(new com.lzy.okgo.callback.StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        mainBeanNew = GsonUtil.getGson().fromJson(response.body(), MainBeanNew.class);
                        accountManager = mainBeanNew.getData().getAccount_manager();
                        List<MainBeanNew.DataBean.CityBean> city = mainBeanNew.getData().getCity();
                        for (int i = 0; i < city.size(); i++) {
                            AddresMapList.add(city.get(i).getCity());
                        }
                        // An empty token signs the user out locally: the push alias and tags are
                        // removed, both preference stores are cleared and the chat client is
                        // logged out.
                        if (mainBeanNew.getData().getToken().equals("")) {
                            MyLog.e("测试为什么走的这里" + mainBeanNew.getData().getToken());
                            JPushInterface.deleteAlias(MyApplication.getContext(), 1088);
                            JPushInterface.cleanTags(MyApplication.getContext(), 1088);
                            EaseSharePrefUtil.clear(getActivity());
                            SharePrefUtil.clear(getActivity());
                            EMClient.getInstance().logout(true);
                        }
                        // Only user types 1 and 2 get the chart. The angle pair comes from the
                        // first range test that matches, not from the ratio. Example: today=5,
                        // month=150 matches the first test and gives 10/90. today=50, month=80
                        // matches the second, and since today is not above month it gives 60/40.
                        if (MyMethodUtils.getUserType() == 1 || MyMethodUtils.getUserType() == 2) {
                            MainBeanNew.DataBean.ActiveBean active = mainBeanNew.getData().getActive();
                            int today = active.getToday();
                            int month = active.getMonth();
                            PieChartBean pieChartBean = new PieChartBean();
                            PieChartBean pieChartBean2 = new PieChartBean();
                            if (today <10 && month>100) {
                                pieChartBean.setAngle(10);
                                pieChartBean2.setAngle(90);
                            }else if(today<100 && today > 40 && month<100 && month>60){
                                if (today >month){
                                    pieChartBean.setAngle(40);
                                    pieChartBean2.setAngle(60);
                                }else{
                                    pieChartBean.setAngle(60);
                                    pieChartBean2.setAngle(40);
                                }
                            }else if(today<1000 && today > 400 && month<1000 && month>600){
                                if (today >month){
                                    pieChartBean.setAngle(60);
                                    pieChartBean2.setAngle(40);
                                }else{
                                    pieChartBean.setAngle(40);
                                    pieChartBean2.setAngle(60);
                                }
                            }else if(today<10 && month <1000){
                                if (today >month){
                                    pieChartBean.setAngle(90);
                                    pieChartBean2.setAngle(10);
                                }else{
                                    pieChartBean.setAngle(10);
                                    pieChartBean2.setAngle(90);
                                }
                            }else if(today<1000 && today>500 && month> 1000){
                                if (today >month){
                                    pieChartBean.setAngle(60);
                                    pieChartBean2.setAngle(40);
                                }else if(today <month){
                                    pieChartBean.setAngle(40);
                                    pieChartBean2.setAngle(60);
                                }else{
                                    pieChartBean.setAngle(50);
                                    pieChartBean2.setAngle(50);
                                }
                            }else{
                                if (today >month){
                                    pieChartBean.setAngle(60);
                                    pieChartBean2.setAngle(40);
                                }else if(today <month){
                                    pieChartBean.setAngle(40);
                                    pieChartBean2.setAngle(60);
                                }else{
                                    pieChartBean.setAngle(50);
                                    pieChartBean2.setAngle(50);
                                }
                            }

                            pieChartBean.setValuer("ces");
                            pieChartBean.setColor(Color.rgb(0, 0, 0));
                            // The tag list is compared, as JSON text, with the string stored under
                            // jpushtag. Only when the two differ are the old tags cleared and the
                            // new set registered. Duplicate tags collapse in the HashSet.
                            List<String> pushTags = mainBeanNew.getData().getPushTags();
                            String s = GsonUtil.getGson().toJson(mainBeanNew.getData().getPushTags());
                            //推送标签
                            if (!s.equals("")) {
                                String jpushtag = SharePrefUtil.getString(getActivity(), "jpushtag", "");
                                if (!jpushtag.equals(s)) {
                                    JPushInterface.cleanTags(getActivity(), 1088);
                                    Set<String> set = new HashSet<>();
                                    for (int i = 0; i < pushTags.size(); i++) {
                                        set.add(pushTags.get(i));
                                    }
                                    JPushInterface.setTags(getActivity(), 1088, set);
                                }
                            }
                            pieChartBean2.setValuer("ces");
                            pieChartBean2.setColor(Color.rgb(0, 0, 0));
                            // The raw counts are shown as text, while the chart uses only the
                            // bucketed angles. The second local list is never filled.
                            tvTian.setText("" + active.getToday());
                            tvYue.setText("" + active.getMonth());
                            List<PieChartBean> pieChartBeanList = new ArrayList<>();
                            List<PieChartBean> list = new ArrayList<>();
                            pieChartBeanList.add(pieChartBean);
                            pieChartBeanList.add(pieChartBean2);
                            piechartnew.setDate(pieChartBeanList);
                            piechart.setDate(pieChartBeanList);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saves the city currently shown on every resume, then refreshes the unread badge from the
        // chat client's current total.
        SharePrefUtil.saveCity(getActivity(), tvNameMap.getText().toString());
        int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        updateUnreadNum(unreadMessageCount);
    }

    /**
     * Builds the single MakeFragment page from a fixed argument bundle plus the current city
     * label. It gives the page the outer scroll view and the four pinned-tab text views, then
     * installs it with a StereoPagerTransformer sized to the screen width. Because mFragmentList
     * is appended to, the adapter's page list grows with each call.
     */
    private void initMakeFragment() {
        Log.e("MainFragment", "== initMakeFragment");

        int width = getResources().getDisplayMetrics().widthPixels;
        Bundle bundle = new Bundle();
        bundle.putInt("intExtra2", 0);
        bundle.putInt("intid", 1);
        bundle.putInt("listnew", 0);
        bundle.putInt("intExtra3", 0);
        bundle.putBoolean("makebool", true);
        bundle.putInt("qyid", 0);
        bundle.putInt("district_id", 0);
        bundle.putString("landmark1_id", "");
        bundle.putString("param", "");
        bundle.putInt("intExtra4", 5);
        bundle.putInt("goneTitle", 0);
        bundle.putString("cityName", tvNameMap.getText().toString());
        makeFragment = MakeFragment.newInstance(bundle);
        myPagerAdapter = new MyMakePagerAdapter(getChildFragmentManager());
        mFragmentList.add(makeFragment);
        makeFragment.setNestedSv(nestedSv);
        makeFragment.setMainMakeTextView(tvMakeFenlei, tvMakePosition, tvMakeMianji, tvMakePrice);
        myPagerAdapter.setData(mFragmentList);
        vp_containner_main.setAdapter(myPagerAdapter);
        vp_containner_main.setPageTransformer(false, new StereoPagerTransformer(width));
        // Taps on the unread badge only write a log line.
        ll_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("MainFragment", "== 点击啦");

            }
        });


    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Installs the scroll listener that drives the top bar fade, the pinned tab strip and the
     * bottom-reached call into makeFragment. Any exception while installing it is caught and
     * logged.
     */
    @TargetApi(23)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initHuaDong() {
        try {
            //判断其在屏幕中的位置 大于这个位置则顶部导航栏改变颜色
            nestedSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 45dp in pixels is the fade distance. At density 3.0 it is (int)(135 + 0.5) =
                    // 135, so in the fade branch scrollY 67 gives an alpha of about 0.5.
                    int height = dp2Px(45, getContext());
                    int top = rl_select.getTop();

                    // Bottom is detected by exact equality: scrollY must equal the content height
                    // minus the viewport height, e.g. 3000 - 1900 = 1100. A scroll that settles
                    // one pixel short does not trigger it.
                    int measuredHeight = v.getChildAt(0).getMeasuredHeight();
                    int measuredHeight2 = v.getMeasuredHeight();
                    if (scrollY == (measuredHeight - measuredHeight2)) {
                        MyLog.e("== 滑动到底部了 " + scrollY);
                        makeFragment.getMakeBuildingAdapter();
                    }
                    // At the very top, the search bar rlBgEdtext is transparent, the second bar is
                    // hidden and rl_select is fully shown.
                    if (scrollY <= 0) {   //设置标题的背景颜色
                        rlBgEdtext.setAlpha(0);
                        rlBgEdtext1.setAlpha(1);
                        rl_select.setAlpha(1);
                        rlBgEdtext1.setVisibility(View.GONE);
                        rl_select.setVisibility(View.VISIBLE);
                    } else if (scrollY > top - 30) {
                        float scale = (float) scrollY / height;
                        rlBgEdtext.setAlpha(scale * 1f);
                        rlBgEdtext.setVisibility(View.VISIBLE);
                        rlBgEdtext1.setAlpha(scale * 1);
                        rl_select.setAlpha(0);
                        int llBgEdtextHeight = llBgEdtext.getHeight();
                        LinearLayout llMakeTab = makeFragment.getLlMakeTab();

                        // makeFragment may not have built its tab strip yet. In that case the pin
                        // logic is skipped for this scroll event.
                        if (llMakeTab == null) {
                            MyLog.e("llMakeTab 取值为空了，请检查！");
                            return;
                        }

                        // The pin threshold is vpTop minus the top bar height plus the tab height.
                        // Example: vpTop 1200, bar 150 and tab 120 give 1170, so scrollY 1171
                        // shows rlMake and hands llTopMakeTab and 1170 to makeFragment. Scrolling
                        // back below 1170 restores the tab only if makeFragment reports it was
                        // moved.
                        if (scrollY > vpTop - llBgEdtextHeight + llMakeTab.getHeight()) {
                            rlMake.setAlpha(1);
                            rlMake.setVisibility(View.VISIBLE);
                            makeFragment.setLlMakeTab(llTopMakeTab, vpTop - llBgEdtextHeight + llMakeTab.getHeight());
                        } else {
                            rlMake.setAlpha(0);
                            rlMake.setVisibility(View.GONE);
                            if (makeFragment.isHasLlMakeTab()) {
                                makeFragment.setOldLlMakeTab();
                            }
                        }
                    } else {
                        // Between the top and rl_select's top minus 30, the alpha follows
                        // rl_select's own offset over 45dp rather than scrollY, and both top bars
                        // stay hidden.
                        float scale = (float) top / height;
                        rlBgEdtext.setAlpha(scale);
                        rl_select.setAlpha(scale);
                        rlBgEdtext.setVisibility(View.GONE);
                        rlBgEdtext1.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("tag", e.toString());
        }
    }

    /**
     * Rounds dp times density to the nearest pixel by adding 0.5 before truncating. Example: 45dp
     * at density 2.75 is 123.75 + 0.5 = 124.25, which gives 124.
     */
    private int dp2Px(int dp, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Shows the initApp view only when the two base address strings are equal. With the values as
     * written they differ, so the view is hidden.
     */
    private void initApp() {
        String serverUrl = "http://www.service.example/";
        String baseurl = "http://test.service.example/";
        if (serverUrl.equals(baseurl)) {
            initApp.setVisibility(View.VISIBLE);
        } else {
            initApp.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches today's picks and, when exactly four arrive, fills the four image, description and
     * name slots. Each call also installs the four slot click listeners. Those listeners read data
     * at click time, so they begin to work once any later reply sets it.
     */
    private void initToday() {
        OkGo.<String>post(Urls.mainToday)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // isSuccess screens the body before JSON parsing. A rejected reply leaves
                        // the slots, page and todayRetried unchanged.
                        if (!MyMethodUtils.isSuccess(response.body())) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int integer = jsonObject.getInt("status");
                            if (integer == 200) {
                                TpdayBean tpdayBean = GsonUtil.getGson().fromJson(response.body(), TpdayBean.class);
                                int pageSize = tpdayBean.getData().getPageSize();
                                // page wraps to 1 once it equals the reply's pageSize; for
                                // example, page 3 with pageSize 3 becomes 1.
                                if (page == pageSize) {
                                    page = 1;
                                }
                                // Exactly four items fill the four fixed slots. Any other count
                                // resets page to 1 and requests again at once, but only once
                                // until a response holds four items.
                                if (tpdayBean.getData().getData().size() == 4) {
                                    data = tpdayBean.getData().getData();
                                    //第一个
                                    String image = data.get(0).getImage();
                                    String name = data.get(0).getName();
                                    String describe = data.get(0).getDescribe();
                                    Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(image)).into(imgBuilding1);
                                    tvText1.setText(describe);
                                    tvBuottonText1.setText(name);
                                    //第二个
                                    String image2 = data.get(1).getImage();
                                    String name2 = data.get(1).getName();
                                    String describe2 = data.get(1).getDescribe();
                                    Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(image2)).into(imgBuilding2);
                                    tvText2.setText(describe2);
                                    tvBuottonText2.setText(name2);
                                    //第三个
                                    String image3 = data.get(2).getImage();
                                    String name3 = data.get(2).getName();
                                    String describe3 = data.get(2).getDescribe();
                                    Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(image3)).into(imgBuilding3);
                                    tvText3.setText(describe3);
                                    tvBuottonText3.setText(name3);
                                    //第四个
                                    String image4 = data.get(3).getImage();
                                    String name4 = data.get(3).getName();
                                    String describe4 = data.get(3).getDescribe();
                                    Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(image4)).into(imgBuilding4);
                                    tvText4.setText(describe4);
                                    tvBuottonText4.setText(name4);
                                    // Also re-enables the hot-spot button, which shares this flag
                                    // with initHotSpots.
                                    mbar_flast = true;
                                    todayRetried = false;
                                } else {
                                    page = 1;
                                    if (!todayRetried) {
                                        todayRetried = true;
                                        initToday();
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
        // Each slot click runs the same chain: drop fast repeats, send logged-out users to login,
        // send uncertified users to certification, then open the building with its id and the
        // HomeTodayRecommended source. This slot uses index 0.
        imgBuilding1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isNotFastClick()) {
                    if (login) {
                        MyLog.e("列表页的点击事件");
                        if (check) {
                            if (data != null) {
                                ClientUtils.Client("RecommendedToday", data.get(0).getBuilding_id(), 0, 0, "");
                                int building_id2 = data.get(0).getBuilding_id();
                                Intent intent2 = new Intent(getActivity(), BuildingdetailsActivity.class);
                                intent2.putExtra("building_id", building_id2);
                                intent2.putExtra("name", "HomeTodayRecommended");
                                startActivity(intent2);
                            }
                        } else {
                            startActivity(new Intent(getActivity(), CertificationActivity.class));
                        }

                    } else {
                        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                        startActivity(intent);
                    }


                }


            }
        });
        // Same chain as the first slot, using index 1 of data.
        imgBuilding2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isNotFastClick()) {

                    if (login) {
                        if (check) {
                            if (data != null) {
                                ClientUtils.Client("RecommendedToday", data.get(1).getBuilding_id(), 0, 0, "");
                                int building_id2 = data.get(1).getBuilding_id();
                                Intent intent2 = new Intent(getActivity(), BuildingdetailsActivity.class);
                                intent2.putExtra("building_id", building_id2);
                                intent2.putExtra("name", "HomeTodayRecommended");
                                startActivity(intent2);
                            }
                        } else {
                            startActivity(new Intent(getActivity(), CertificationActivity.class));
                        }

                    } else {
                        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                        startActivity(intent);
                    }


                }


            }
        });
        // Same chain as the first slot, using index 2 of data.
        imgBuilding3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isNotFastClick()) {
                    if (login) {
                        if (check) {
                            if (data != null) {
                                ClientUtils.Client("RecommendedToday", data.get(2).getBuilding_id(), 0, 0, "");
                                int building_id2 = data.get(2).getBuilding_id();
                                Intent intent2 = new Intent(getActivity(), BuildingdetailsActivity.class);
                                intent2.putExtra("building_id", building_id2);
                                intent2.putExtra("name", "HomeTodayRecommended");
                                startActivity(intent2);
                            }
                        } else {
                            Intent intent2 = new Intent(getActivity(), CertificationActivity.class);
                            startActivity(intent2);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                        startActivity(intent);
                    }
                }


            }
        });
        // Same chain as the first slot, using index 3 of data.
        imgBuilding4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isNotFastClick()) {
                    if (login) {
                        if (check) {
                            if (data != null) {
                                ClientUtils.Client("RecommendedToday", data.get(3).getBuilding_id(), 0, 0, "");
                                int building_id2 = data.get(3).getBuilding_id();
                                Intent intent2 = new Intent(getActivity(), BuildingdetailsActivity.class);
                                intent2.putExtra("building_id", building_id2);
                                intent2.putExtra("name", "HomeTodayRecommended");
                                startActivity(intent2);
                            }
                        } else {
                            Intent intent2 = new Intent(getActivity(), CertificationActivity.class);
                            startActivity(intent2);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                        startActivity(intent);
                    }
                }


            }
        });

    }

    /**
     * Builds a string of 13 digits, one per Build field, each being the last digit of that field's
     * length. A BOARD of length 7 contributes 7, and a MODEL of length 12 contributes 2. Devices
     * whose field lengths match get the same string. Any exception, such as one thrown by a null
     * field, returns the empty string.
     */
    public static String getDeviceID() {
        try {
            return "" + Build.BOARD.length() % 10 +
                    Build.BRAND.length() % 10 +
                    Build.CPU_ABI.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.DISPLAY.length() % 10 +
                    Build.HOST.length() % 10 +
                    Build.ID.length() % 10 +
                    Build.MANUFACTURER.length() % 10 +
                    Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 +
                    Build.TAGS.length() % 10 +
                    Build.TYPE.length() % 10 +
                    Build.USER.length() % 10;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Posts the home request with the user id, type 2, the device, the computed device string and
     * the displayed city. The FirstIndexHome field is sent only while that stored preference is
     * true, and a successful reply writes it back as false. The reply fills the counters, banners,
     * popup, brand row, articles, live image and certification bar. The city chooser, pushLocal
     * and the location callback re-run it.
     */
    @RequiresApi(value = Build.VERSION_CODES.KITKAT)
    @TargetApi(26)
    private void initMain() {
        final String deviceID = getDeviceID();
        boolean firstIndexHome = SharePrefUtil.getBoolean(MyApplication.getContext(), "FirstIndexHome", false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + userId);
        map.put("type", "2");
        map.put("device", "Android");
        map.put("me_id", deviceID);
        map.put("city_name", tvNameMap.getText().toString());
        if (firstIndexHome) {
            MyLog.e("测试数据是否成功走进这里" + Build.BRAND);
            map.put("FirstIndexHome", "1111");
        }

        HttpUtils.getDateFromSYP(getActivity(), Urls.HoemMain, map).tag(this).execute(new com.lzy.okgo.callback.StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        mainBeanNew = GsonUtil.getGson().fromJson(response.body(), MainBeanNew.class);
                        accountManager = mainBeanNew.getData().getAccount_manager();
                        tvBuilding.setText("" + mainBeanNew.getData().getBuildingCount());
                        tvCommission.setText("" + mainBeanNew.getData().getBargainPriceCount());
                        tvYesterday.setText("" + mainBeanNew.getData().getYesterdayCount());
                        banners = mainBeanNew.getData().getBanners();
                        live = mainBeanNew.getData().getLive();
                        popup = mainBeanNew.getData().getPopup();
                        MyLog.e("测试数据" + banners.size());
                        headline = mainBeanNew.getData().getHeadline();
                        brands = mainBeanNew.getData().getBrands();
                        if (brands.size() > 0) {
                            rl_content_body.setVisibility(View.GONE);
                        } else {
                            rl_content_body.setVisibility(View.GONE);
                        }
                        article = mainBeanNew.getData().getArticle();
                        // Each reply replaces the brands, so a re-fetch does not repeat them.
                        brandslist.clear();
                        brandslist.addAll(brands);
                        mainAdapter.setNewData(brandslist);
                        mainAdapter.loadMoreComplete();
                        // initOwned, initDialog and initBanner read fields assigned just above, so
                        // they must follow those assignments.
                        initOwned(article);
                        //处理完成之后首页的标签状态设为false代表非首次进入App
                        SharePrefUtil.saveBoolean(MyApplication.getContext(), "FirstIndexHome", false);
                        initDialog(popup);
                        initBanner();

                        // The live entry image loads from the reply's live field through
                        // getImageUrl.
                        Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(live)).into(llBat);

                        // Same local sign-out as in initHome, except that push tags are not
                        // cleared here.
                        if (mainBeanNew.getData().getToken().equals("")) {
                            JPushInterface.deleteAlias(MyApplication.getContext(), 1088);
                            EaseSharePrefUtil.clear(getActivity());
                            SharePrefUtil.clear(getActivity());
                            EMClient.getInstance().logout(true);
                        }
                        // Uses the login snapshot from onCreateView. is_review only reaches a log
                        // line, and the bar's visibility comes from the stored isCheck value.
                        if (login) {
                            int is_review = mainBeanNew.getData().getIs_review();
                            MyLog.e("测试为什么会显示" + is_review + "====");
                            initData(is_review);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Installs a new TopAdapter over the reply's articles on each home reply. A tapped article
     * opens in NotittleWebActivityHome with its category and id appended. Example: category 3 and
     * id 42 give .../articles?device=android&article_type=3&article_id=42.
     */
    private void initOwned(List<MainBeanNew.DataBean.ArticleBean> article) {
        final TopAdapter topAdapter = new TopAdapter(article);
        recyclerview.setAdapter(topAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClientUtils.Client("BrokerageHeadlines", topAdapter.getData().get(position).getId(), 0, 0, "");
                String url = Urls.RootWebView + "/articles?device=android" + "&article_type=" + article.get(position).getCategory_id() + "&article_id=" + article.get(position).getId();
                Intent intent = new Intent(getActivity(), NotittleWebActivityHome.class);
                intent.putExtra("commonurl", url);
                startActivity(intent);
            }
        });

    }

    /**
     * The dialog is built on every call. It is shown only when the stored dialog preference is not
     * "1" and the reply's show flag is 1. Then it appears if popup is non-empty, and the
     * preference becomes "1" even when popup was empty. A show flag other than 1 returns before
     * saving, so a later reply can still show the dialog.
     */
    private void initDialog(List<MainBeanNew.DataBean.PopupBean> popup) {
        myActivityDialog = new MyActivityDialog(getActivity(), popup, R.style.Dialog_Fullscreen);
        myActivityDialog.setCanceledOnTouchOutside(true);
        myActivityDialog.getWindow().setWindowAnimations(R.style.signDialog);
        String dialog = AppSPUtil.getString(getActivity(), "dialog", "");
        MyLog.e("测试弹窗" + dialog);
        if (!dialog.equals("1")) {
            if (mainBeanNew.getData().getShow() != 1) {
                return;
            }
            if (popup.size() != 0) {
                myActivityDialog.show();
            }

            AppSPUtil.saveString(getActivity(), "dialog", "1");
        }

    }

    /**
     * Installs a pager adapter that inflates one activitylist_ite page per banner. It also adds a
     * page listener that re-applies status bar styling and a touch listener that pauses and
     * restarts auto-advance. The adapter reads banners live, so banners must be set first. Each
     * home reply adds another page listener on top of the earlier ones.
     */
    private void initBanner() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // 引用activitylist_ite.xml文件
                View v = LayoutInflater.from(container.getContext()).inflate(R.layout.activitylist_ite, container, false);

                bindNew(position, v);

                // The inflated view is both added to the container and returned, which is what the
                // identity check in isViewFromObject depends on.
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // The transparent, light status bar is re-applied on every scroll callback of the
                // banner pager.
                com.jaeger.library.StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
                com.jaeger.library.StatusBarUtil.setLightMode(getActivity());
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("==onPageSelected==", position + "");

                // Both cases jump to page 0 without animation. The second covers a position past
                // the last banner index.
                if (position == 0) {
                    viewPager.setCurrentItem(0, false);
                } else if (position > banners.size() - 1) {
                    viewPager.setCurrentItem(0, false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        viewPager.setCurrentItem(0);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A drag disposes the auto-advance timer and lifting the finger starts a new one,
                // so auto-advance begins only after the first touch. Returning false leaves the
                // gesture to the ViewPager's own handling.
                switch (motionEvent.getAction()) {//获取摸事件
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE://持续触摸
                        if (subscribe != null) {
                            subscribe.dispose();//用于控制结束
                        }
                        break;
                    case MotionEvent.ACTION_UP://离开屏幕
                        time();
                        break;
                }
                return false;
            }
        });

    }

    //为ViewPager图片数据
    private void bindNew(final int position, View convertView) {
        iv_homeactivity = convertView.findViewById(R.id.iv_homeactivity);
        iv_homeactivity.setScaleType(ImageView.ScaleType.CENTER_CROP);

        iv_homeactivity.setOnClickListener(new View.OnClickListener() {//设置“页的点击事件”
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                try {
                    boolean login = MyMethodUtils.isLogin();
                    if (ClickUtil.isNotFastClick()) {
                        ClientUtils.Client("Banner", 0, banners.get(position).getId(), 0, "");
                        //埋点
                        StatService.onEvent(getActivity(), "bannerClick", "bannerClick", 1);
                        MainBeanNew.DataBean.BannersBean.TargetBean target = banners.get(position).getTarget();
                        String type = target.getType();//字段逻辑描述

                        String content = banners.get(position).getShare_title();//按钮信息
                        if (type.equals("h5")) {
                            String url = target.getUrl();
                            Intent intent8 = new Intent(MyApplication.getContext(), CommonX5WebActivity.class);
                            // The bar extra is 1 for URLs containing "building" and 2 for all
                            // other URLs.
                            if (url.contains("building")) {
                                intent8.putExtra("bar", 1);
                            } else {
                                intent8.putExtra("bar", 2);
                            }
                            intent8.putExtra("from", "BannerDetails");
                            intent8.putExtra("commonurl", url);
                            intent8.putExtra("commontittle", content);
                            intent8.putExtra("sharetittle", content);
                            intent8.putExtra("sharecontent", "点击查看详情");
                            intent8.putExtra("sharepic", "");
                            getActivity().startActivity(intent8);
                        } else {
                            if (login) {
                                MyLog.e("测试数据尹村" + type);
                                if (type.equals("LiveBroadcast")) {//看房直播
                                    getActivity().startActivity(new Intent(getContext(), LiveListActivity.class));
                                } else if (type.equals("MustLogin")) {
                                    if (!MyMethodUtils.isLogin()) {
                                        MyMethodUtils.startToActivity(getActivity(), LoginNewActivity.class);
                                    }
                                } else if (type.equals("LuckDraw")) {//推荐有礼
                                    int userId = MyMethodUtils.getUserId();
                                    String sharPrize = Urls.sharPrize + userId;
                                    Intent intent = new Intent(getActivity(), MyCommonX5WebViewActivity.class);
                                    intent.putExtra("commontittle", "推荐有礼");
                                    intent.putExtra("commonurl", sharPrize);
                                    getActivity().startActivity(intent);
                                } else if (type.equals("TaskList")) {//任务中心
                                    Intent intent2 = new Intent(MyApplication.getContext(), MyTaskActivity.class);
                                    intent2.putExtra("commonurl", Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android");
                                    getActivity().startActivity(intent2);
                                    Log.e("tag", "=====删除之前的===" + SharePrefUtil.getString(getActivity(), "extras", ""));
                                    SharePrefUtil.saveString(getActivity(), "extras", " ");
                                } else if (content.equals("迎春豪礼")) {//新春红包
                                    Intent intent = new Intent(getActivity(), RedMoneyX5WebActivity.class);
                                    intent.putExtra("commonurl", "http://www.service.example/api/v2/newSpringIndex?userid=" + MyMethodUtils.getUserId());
                                    getActivity().startActivity(intent);
                                } else if (type.equals("SpecialHouse")) {//tebiefangyuan
                                    String share_title = "" + banners.get(position).getShare_title();
                                    String share_content = "" + banners.get(position).getShare_content();
                                    String url = "" + banners.get(position).getConnect();
                                    String connect = banners.get(position).getConnect();
                                    String img = banners.get(position).getImg();
                                    Intent intent15 = new Intent(MyApplication.getContext(), StandardX5WebViewActivity.class);
                                    intent15.putExtra("commontittle", "特价房源");
                                    intent15.putExtra("sharetittle", share_title);
                                    intent15.putExtra("sharecontent", share_content);
                                    intent15.putExtra("si", img);
                                    intent15.putExtra("su", url + "&user_id=" + MyMethodUtils.getUserId());
                                    intent15.putExtra("commonurl", connect + "&user_id=" + MyMethodUtils.getUserId() + "&webview=1");
                                    // Started from the application context, which requires
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    intent15.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getContext().startActivity(intent15);
                                } else if ("来这儿教程".equals(type)) {//来这儿教程
                                    String url = "https://mp.weixin.qq.com/s/omAD2AAwXxVLhSTuwwBJ5Q";
                                    Intent intent = new Intent(getActivity(), RedMoneyX5WebActivity.class);
                                    intent.putExtra("commonurl", url);
                                    getActivity().startActivity(intent);

                                } else if (type.equals("buildingDetails")) {//buildingDetails
                                    int buildingId = target.getBuilding_id();
                                    Intent intent = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putInt("building_id", buildingId);
                                    mBundle.putString("name", "BannerDetails");
                                    intent.putExtras(mBundle);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getActivity().startActivity(intent);
                                } else if (type.equals("LiveList")) {
                                    Intent intent = new Intent(MyApplication.getContext(), LiveListActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getContext().startActivity(intent);
                                } else if (type.equals("UpdatedYesterday")) {
                                    Intent intent4 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent4.putExtra(MyConstants.WEBPOSITION, 5);
                                    intent4.putExtra("cityName", tvNameMap.getText().toString());
                                    getActivity().startActivity(intent4);
                                } else if (type.equals("RecentUpdates")) {
                                    Intent intent4 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent4.putExtra(MyConstants.WEBPOSITION, 6);
                                    intent4.putExtra("cityName", tvNameMap.getText().toString());
                                    getActivity().startActivity(intent4);
                                } else if (type.equals("UpdateToday")) {
                                    Intent intent4 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent4.putExtra(MyConstants.WEBPOSITION, 4);
                                    intent4.putExtra("cityName", tvNameMap.getText().toString());
                                    getActivity().startActivity(intent4);
                                } else if (type.equals("TakeLook")) {
                                    Intent intent4 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent4.putExtra(MyConstants.WEBPOSITION, 2);
                                    intent4.putExtra("cityName", tvNameMap.getText().toString());
                                    getActivity().startActivity(intent4);
                                } else if (type.equals("HighCommissionItems")) {
                                    Intent intent4 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent4.putExtra(MyConstants.WEBPOSITION, 1);
                                    intent4.putExtra("cityName", tvNameMap.getText().toString());
                                    getActivity().startActivity(intent4);
                                } else if (type.equals("BusinessAwarded")) {
                                    Intent intent4 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent4.putExtra(MyConstants.WEBPOSITION, 3);
                                    intent4.putExtra("cityName", tvNameMap.getText().toString());
                                    getActivity().startActivity(intent4);
                                } else if (type.equals("IntApprovalList")) {
                                    Intent intent = new Intent(getActivity(), ApprovalMesActivity.class);
                                    getActivity().startActivity(intent);
                                } else if (type.equals("MessageList")) {
                                    // 不做处理
                                } else if (type.equals("ClueList")) {
                                    Intent intent = new Intent(getActivity(), FindTabActivity.class);
                                    getActivity().startActivity(intent);
                                } else if (type.equals("TelephoneDirectory")) {
                                    Intent intent = new Intent(MyApplication.getContext(), TelephoneDirectoryActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getContext().startActivity(intent);
                                } else if (type.equals("RecommendationCourtesy")) {
                                    int userId = MyMethodUtils.getUserId();
                                    String sharPrize = Urls.sharPrize + userId;
                                    Intent intent = new Intent(MyApplication.getContext(), MyCommonX5WebViewActivity.class);
                                    intent.putExtra("commontittle", "推荐有礼");
                                    intent.putExtra("commonurl", sharPrize);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.getContext().startActivity(intent);
                                } else if (type.contains("turntable")) {//转盘抽奖
                                    Intent intent2 = new Intent(MyApplication.getContext(), MyTaskActivity.class);
                                    intent2.putExtra("commonurl", Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android");
                                    getActivity().startActivity(intent2);
                                    Log.e("tag", "=====删除之前的===" + SharePrefUtil.getString(getActivity(), "extras", ""));
                                    SharePrefUtil.saveString(getActivity(), "extras", " ");

                                } else if (target.getType().equals("brandList")) {//品牌广场
                                    Intent intent = new Intent(getActivity(), BrandPresecActivity.class);
                                    startActivity(intent);

                                } else if (target.getType().equals("brandDetails")) {//品牌详情
                                    int brand_id = target.getBrand_id();
                                    int company_id = target.getCompany_id();
                                    Intent intent = new Intent(getActivity(), BrandDetilsActivity.class);
                                    intent.putExtra("id", brand_id);
                                    startActivity(intent);

                                } else if (target.getType().equals("video")) {//看房指南
                                    String url = target.getUrl();
                                    String describe = target.getVideo_describe();
                                    String title = target.getVideo_title();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url);
                                    bundle.putString("video_title", title);
                                    bundle.putString("video_describe", describe);
                                    NewGuideDialogFragment guide = NewGuideDialogFragment.getInstance(bundle);
                                    guide.show(getFragmentManager(), url);
                                }
                            } else {
                                Intent intent1 = new Intent(getActivity(), LoginNewActivity.class);
                                getActivity().startActivity(intent1);
                            }
                        }

                    }
                } catch (Exception e) {

                }
            }
        });
        Glide.with(MyApplication.getContext())
                .load(banners.get(position).getImg())
                .placeholder(R.drawable.img_banner_jjr)
                .into(iv_homeactivity);
    }

    /**
     * Disposes any running timer, then starts one that fires every 5000 ms, first after 5000 ms.
     * Each tick advances the banner pager by one page on the main thread.
     */
    private void time() {//自动轮播
        if (subscribe != null) {
            subscribe.dispose();
        }
        subscribe = Observable.interval(5 * 1000, 5 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                });
    }

    /**
     * Shows the certification prompt bar when the stored isCheck value is 0, 2 or 3, and hides it
     * for any other value.
     */
    private void initData(int is_review) {
        MyLog.e("测试为什么会显示认证状态" + is_review + "=====");
        int isCheck = MyMethodUtils.getIsCheck(getActivity());
        if (isCheck == 0 || isCheck == 3 || isCheck == 2) {
            rlStatus.setVisibility(View.VISIBLE);
        } else {
            rlStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Registers this fragment as the click listener for the shortcut, tool and title views. It
     * creates the brand and hot-spot adapters over their backing lists and sets up the horizontal
     * brand row, so that repeated swipes past its end open the brand list.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {

        rlMap1.setOnClickListener(this);
        rlOfficeBuilding1.setOnClickListener(this);
        rlPark1.setOnClickListener(this);
        rlUnion1.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llFind.setOnClickListener(this);
        llHall.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llTake.setOnClickListener(this);
        llMyMoney.setOnClickListener(this);
        llOnlineBuilding.setOnClickListener(this);
        llFutureBuilding.setOnClickListener(this);
        rlStatus.setOnClickListener(this);
        edSearch.setOnClickListener(this);
        llHuan1.setOnClickListener(this);
        tvYesGd.setOnClickListener(this);
        llHuan.setOnClickListener(this);
        edtSearch.setOnClickListener(this);
        edtSearch1.setOnClickListener(this);
        llWorkMessge.setOnClickListener(this);
        llWorkMessge1.setOnClickListener(this);
        llBat.setOnClickListener(this);
        home_crente.setOnClickListener(this);
        home_ruzhu.setOnClickListener(this);
        rdHuan.setOnClickListener(this);
        rlK1.setOnClickListener(this);
        rlK2.setOnClickListener(this);
        rlK3.setOnClickListener(this);
        tvMapName1.setOnClickListener(this);
        tvNameMap.setOnClickListener(this);
        rlBrand.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlBrand.setLayoutManager(manager);

        mainAdapter = new BrandMainAdapter(brandslist);
        rlBrand.setAdapter(mainAdapter);
        hotSpotsAdapter = new HotSpotsAdapter(list);
        recyclerviewRd.setAdapter(hotSpotsAdapter);
        recyclerviewRd.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A brand item click opens brand details with the brand's company id, id and
                // building id.
                MainBeanNew.DataBean.BrandsBean brandsBean = mainAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), BrandDetilsActivity.class);
                int company_id = brandsBean.getCompany_id();
                int id = brandsBean.getId();
                int building_id = brandsBean.getBuilding_id();
                intent.putExtra("company_id", company_id);
                intent.putExtra("id", id);
                intent.putExtra("building_id", building_id);
                startActivity(intent);
            }
        });
        shview.setEnableRefresh(false);
        rlBrand.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    // 判断是否滚动到底部，并且是向右滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLeft) {
                        mainPage++;
                        if (mainPage == 3) {
                            mainPage = 1;
                            shview.setEnableLoadMore(true);

                        } else {
                            shview.setEnableLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 判断是向右滚动还是向左滚动
                isSlidingToLeft = dx > 0;
            }


        });
        shview.setRefreshFooter(new RefreshFooterWrapper(new MateHeader(getActivity())), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Acts only while the footer is in a footer state: it opens BrandPresecActivity
                // and immediately finishes the load-more.
                if (refreshLayout.getState().isFooter) {
                    Intent intent = new Intent(getActivity(), BrandPresecActivity.class);
                    startActivity(intent);
                    shview.finishLoadMore(true);
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests tagged with this fragment, which are those from initMain, initHome,
        // initToday and initHotSpots.
        OkGo.getInstance().cancelTag(this);
        if (subscribe != null) {
            subscribe.dispose();
        }
        // Unbinding comes last, and the bound fields are null after it.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Every click first passes ClickUtil's fast-click filter, then dispatches on the view id.
        // Most shortcuts log a ClientUtils event and check the login snapshot, sending logged-out
        // users to LoginNewActivity.
        if (ClickUtil.isNotFastClick()) {
            switch (v.getId()) {
                //点击搜索
                case R.id.ed_search:
                case R.id.tv_search:
                    if (login) {
                        ClientUtils.Client("SearchElement", 0, 0, 0, "");

                        Intent intent = new Intent(getContext(), SearchActivityNew.class);
                        intent.putExtra("space", 2);
                        intent.putExtra("cityName", tvNameMap.getText().toString());
                        Bundle bundle = new Bundle();
                        bundle.putString("mapOrList", MyStringConstants.main);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }
                    break;
                case R.id.home_crente://我想招租
                    ClientUtils.Client("LookingRoom", 0, 0, 0, "");
                    if (MyMethodUtils.isLogin()) {
                        // User types 1 and 2 are refused with a toast. Other logged-in users open
                        // HelpyouActivity with the current city.
                        if (MyMethodUtils.getUserType() == 2 || MyMethodUtils.getUserType() == 1) {
                            Toast.makeText(mActivity, "开发商暂无权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getActivity(), HelpyouActivity.class);
                            intent.putExtra("cityName", tvNameMap.getText().toString());
                            startActivity(intent);
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }
                    break;
                case R.id.home_ruzhu: {//我想入住
                    // Opens without a login check. The accountManager extra is null if no home
                    // reply has arrived.
                    ClientUtils.Client("WantCheckIn", 0, 0, 0, "");
                    Intent intent5 = new Intent(getContext(), MyHelpyouActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("accountManager", accountManager);
                    intent5.putExtras(bundle2);
                    getActivity().startActivity(intent5);
                    break;
                }
                // The three category shortcuts open the list screen with space 1 and intExtra3 set
                // to 2 here, 5 for rl_park1 and 1 for rl_office_building1.
                case R.id.rl_union1: {//联合办公
                    ClientUtils.Client("CooperateInHandlingOfficialBusiness", 0, 0, 0, "");
                    Intent intent4 = new Intent(getActivity(), ListAndMapContainnerActivityNew.class);
                    intent4.putExtra("space", 1);
                    intent4.putExtra("intExtra3", 2);
                    intent4.putExtra("cityName", tvNameMap.getText().toString());
                    startActivity(intent4);
                    break;
                }
                case R.id.rl_park1: {//创意园
                    ClientUtils.Client("CreativePark", 0, 0, 0, "");
                    Intent intent3 = new Intent(getActivity(), ListAndMapContainnerActivityNew.class);
                    intent3.putExtra("space", 1);
                    intent3.putExtra("cityName", tvNameMap.getText().toString());
                    intent3.putExtra("intExtra3", 5);
                    startActivity(intent3);
                    break;
                }
                case R.id.rl_office_building1: {//写字楼
                    ClientUtils.Client("LookingBuildings", 0, 0, 0, "");
                    Intent intent2 = new Intent(getActivity(), ListAndMapContainnerActivityNew.class);
                    intent2.putExtra("space", 1);
                    intent2.putExtra("intExtra3", 1);
                    intent2.putExtra("cityName", tvNameMap.getText().toString());
                    startActivity(intent2);
                    break;
                }
                case R.id.rl_map1:
                    if (login) {
                        // The map entry also needs a location provider and, on newer API levels,
                        // the fine-location permission; see showGpsContacts1.
                        showGpsContacts1();
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }
                    break;
                case R.id.ll_workmessge1:
                case R.id.ll_workmessge:
                    if (login) {
                        startActivity(new Intent(getActivity(), WorkMessgeActivity.class));

                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }
                    break;
                case R.id.ll_share://盘的介绍
                    if (login) {
                        ClientUtils.Client("PanoConfig", 0, 0, 0, "");
                        startActivity(new Intent(getActivity(), AdviceBookListActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }
                    break;
                case R.id.ll_find://找找任务
                    if (login) {
                        ClientUtils.Client("CooperationSquare", 0, 0, 0, "");
                        startActivity(new Intent(getActivity(), FindTabActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }

                    break;
                case R.id.ll_hall://任务中心
                    if (login) {
                        ClientUtils.Client("TaskHall", 0, 0, 0, "");
                        Intent intent2 = new Intent(getContext(), MyTaskActivity.class);
                        intent2.putExtra("commonurl", Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android");
                        startActivity(intent2);
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }

                    break;
                case R.id.ll_take://带看历史
                    if (login) {
                        ClientUtils.Client("BusinessManagement", 0, 0, 0, "");
                        startActivity(new Intent(getContext(), TakeHistoryActivity.class));

                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }

                    break;
                case R.id.ll_my_money://我的账户
                    if (login) {
                        ClientUtils.Client("MyAccount", 0, 0, 0, "");
                        startActivity(new Intent(getActivity(), MyCountActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }

                    break;
                case R.id.rl_status:
                    if (login) {
                        ClientUtils.Client("SubmitInformation", 0, 0, 0, "");
                        startActivity(new Intent(getContext(), CertificationActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }


                    break;
                case R.id.ll_future_building: {//潜在项目
                    ClientUtils.Client("HighCommissionProject", 0, 0, 0, "");
                    // Needs the home reply for its commission key. Before a reply arrives, the
                    // click only logs the event.
                    if (mainBeanNew == null) {
                        break;
                    }
                    Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                    intent1.putExtra(MyConstants.WEBPOSITION, mainBeanNew.getData().getCommissionKey());
                    intent1.putExtra("param", "");
                    intent1.putExtra("space", 1);
                    intent1.putExtra("cityName", tvNameMap.getText().toString());
                    startActivity(intent1);
                    break;
                }
                case R.id.ll_online_building: {//上线楼盘
                    ClientUtils.Client("OnlineProperty", 0, 0, 0, "");
                    Intent intent = new Intent(getActivity(), ListAndMapContainnerActivityNew.class);
                    // Uses intExtra4 4 with the current city, the same extras as tv_yes_gd but
                    // with a ClientUtils event.
                    intent.putExtra("intExtra4", 4);
                    intent.putExtra("cityName", tvNameMap.getText().toString());
                    startActivity(intent);
                    break;
                }
                case R.id.ll_phone:
                    if (login) {
                        ClientUtils.Client("Phone", 0, 0, 0, "");

                        Intent intent6 = new Intent(getContext(), TelephoneDirectoryActivity.class);
                        intent6.putExtra("phoneDirectory", 3);
                        startActivity(intent6);
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }

                    break;
                case R.id.ll_huan:
                    // Opens the brand list without a login check.
                    startActivity(new Intent(getActivity(), BrandPresecActivity.class));
                    break;
                case R.id.ll_huan1: {
                    ClientUtils.Client("BrokerageHeadlines", 0, 0, 0, "");
                    // Opens the article list with article_type left empty, so no category is
                    // selected.
                    String url = Urls.RootWebView + "/articles?device=android" + "&article_type=";
                    Intent intent2 = new Intent(getActivity(), NotittleWebActivityHome.class);
                    intent2.putExtra("commonurl", url);
                    startActivity(intent2);
                    break;
                }
                case R.id.rd_huan:
                    // pagehot advances and the label changes on every press, including presses the
                    // guard ignores. Example: two quick presses from page 1 send page 2 and leave
                    // pagehot at 3.
                    pagehot++;
                    tvHuanRd.setText("加载中");
                    // mbar_flast guards against a second request from this button. It returns to
                    // true when an initHotSpots request finishes, or in initToday.
                    if (mbar_flast) {
                        initHotSpots();
                        mbar_flast = false;
                    }


                    break;

                case R.id.ll_bat:
                    if (login) {
                        ClientUtils.Client("LiveBroadcast", 0, 0, 0, "");
                        // wxStatus and liveStatus come from initBat. With wxStatus 1, the button
                        // opens the broadcast list when liveStatus is 1 and otherwise the create
                        // screen with isbat 1. Any other wxStatus starts authorization.
                        if (wxStatus == 1) {
                            if (liveStatus == 1) {
                                Intent intent7 = new Intent(getActivity(), BatlistActivity.class);
                                startActivity(intent7);
                            } else {
                                Intent intent7 = new Intent(getActivity(), BatCreateActivity.class);
                                intent7.putExtra("isbat", 1);
                                startActivity(intent7);
                            }

                        } else {
                            initBatWX();
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoginNewActivity.class));
                    }
                    break;
                case R.id.rl_k_1:
                    // The three K shortcuts open their screens without a login check or an event
                    // log.
                    startActivity(new Intent(getActivity(), ClueListActivity.class));
                    break;
                case R.id.rl_k_2:
                    startActivity(new Intent(getActivity(), BrokerMapActivity.class));
                    break;
                case R.id.rl_k_3:
                    startActivity(new Intent(getActivity(), PeopleContactListActivity.class));
                    break;
                case R.id.img_type:
                    //筛选
                    makeFragment.initNewlyAdded();
                    break;
                case R.id.tv_type:
                    makeFragment.clickTvType();
                    break;
                case R.id.tv_price:
                    makeFragment.clickTvPrice();
                    break;
                case R.id.tv_area:
                    makeFragment.clickTvArea();
                    break;
                case R.id.tv_map:
                    makeFragment.clickTvMap();
                    break;
                case R.id.tv_map_name1:
                case R.id.tv_name_map:
                    // Opens the wheel over AddresMapList starting at item 0. The chosen city
                    // updates both labels, reloads home data, notifies makeFragment, and is stored
                    // in MainActivityThree.city and in preferences.
                    showChoose(AddresMapList, 0, new onSureClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onClick(int position) {
                            // Returns when the position is not below the list size, as with an
                            // empty list and position 0.
                            if (position >= AddresMapList.size()) {
                                return;
                            }
                            String city1 = AddresMapList.get(position);
                            tvMapName1.setText(city1);
                            tvNameMap.setText(city1);
                            initMain();
                            makeFragment.notifyDataCity(tvNameMap.getText().toString());
                            MainActivityThree.city = tvNameMap.getText().toString();
                            SharePrefUtil.saveCity(getActivity(), tvNameMap.getText().toString());

                        }
                    });


                    break;
                case R.id.tv_yes_gd: {
                    Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                    intent1.putExtra("intExtra4", 4);
                    intent1.putExtra("cityName", tvNameMap.getText().toString());
                    startActivity(intent1);
                    break;
                }
            }
        }
    }

    /**
     * Sets the city from outside this class. It updates both labels, reloads home data and
     * notifies makeFragment, but unlike the chooser it does not save the city or set
     * MainActivityThree.city.
     */
    public void pushLocal(String city1) {
        tvNameMap.setText(city1);
        tvMapName1.setText(city1);
        Log.i("main", "-- city:" + city1);
        initMain();
        makeFragment.notifyDataCity(tvNameMap.getText().toString());

    }

    //城市选择弹窗
    private void showChoose(List<String> list, int bubbleId, onSureClickListener listener) {
        // Builds a bottom sheet holding a WheelView over list, starting at bubbleId. OK passes the
        // wheel's selected position to listener and closes the sheet; cancel closes it without
        // calling listener.
        BottomDialog bottomDialog = new BottomDialog(getActivity(), R.style.Theme_Design_BottomSheetDialog);
        View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_date_time,//dialog的布局文件
                null);
        //滚轮
        final WheelView wheel_view = sheetView.findViewById(R.id.wheel_view);
        wheel_view.setItems(list, bubbleId);

        TextView tv_ok = sheetView.findViewById(R.id.tv_ok);//确定
        TextView tv_cancel = sheetView.findViewById(R.id.tv_cancel);//取消
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = wheel_view.getSelectedPosition();
                listener.onClick(position);
                bottomDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(sheetView);
        bottomDialog.show();
    }


    @SuppressLint("WrongConstant")
    private void showGpsContacts1() {
        // Needs at least one location provider. Without one, it shows a toast and opens the system
        // location settings.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            // On API 23 and above without fine-location permission, this method only requests it
            // with BAIDU_READ_PHONE_STATE and does not open the map. Otherwise it logs MapBuilding
            // and opens the list screen with the current city and no intExtra3.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
                } else {
                    ClientUtils.Client("MapBuilding", 0, 0, 0, "");
                    Intent intent = new Intent(getActivity(), ListAndMapContainnerActivityNew.class);
                    int buildingType = intent.getIntExtra("intExtra3", 0);

                    intent.putExtra("cityName", tvNameMap.getText().toString());
                    startActivity(intent);
                }
            } else {
                ClientUtils.Client("MapBuilding", 0, 0, 0, "");
                Intent intent = new Intent(getActivity(), ListAndMapContainnerActivityNew.class);
                intent.putExtra("cityName", tvNameMap.getText().toString());
                int buildingType = intent.getIntExtra("intExtra3", 0);
                startActivity(intent);
            }


        } else {
            Toast.makeText(getActivity(), "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            // With both providers off, the user is sent to the system location settings.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

            startActivity(intent);
        }


    }

    private void initBatWX() {
        MyLog.e("测试走这里没？11111");
        // Results arrive in authSuccess or authFaile on this fragment.
        weChatAuthUtil.sendAuth(this);
    }


    private void initBat() {
        // Fetches the live-broadcast state for type 2 and the user id, and stores wxStatus and
        // liveStatus from data. A non-200 reply leaves both values. A JSON error stops at the
        // first field it fails on, and both values start at 0.
        OkGo.<String>post(Urls.HoneBat)
                .params("type", 2)
                .params("user_id", MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                wxStatus = jsonObject1.getInt("wxStatus");
                                liveStatus = jsonObject1.getInt("liveStatus");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 位置定位
     */
    private void initLocation() {
        try {
            // Any exception during setup is printed and the fix is not started. A successful start
            // delivers its single result to onLocationChanged.
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationClient.setLocationListener(this);
            //声明mLocationOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果：
            //该方法默认为false。
            //获取最近3s内精度最高的一次定位结果：
            //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
            mLocationOption.setOnceLocationLatest(true);
            //缓存设置
            mLocationOption.setLocationCacheEnable(false);
            //单次定位
            mLocationOption.setOnceLocation(true);
            //设置是否允许模拟定位
            mLocationOption.setMockEnable(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @TargetApi(19)

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // On a fix with error code 0, it records the coordinates, adds an entry to listMap and
        // refreshes hot spots, then picks the city. The name before the first 市 is kept only if it
        // appears in the JSON of AddresMapList; e.g. 深圳市 gives 深圳. Otherwise 北京 is used. The
        // chosen city fills both labels, is saved and reloads home data.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {//判断定位类型
                //定位成功回调信息，设置相关消息
                dialogDismiss();
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                isSuccess = true;
                HotSpotsMapBean hotSpotsMapBean = new HotSpotsMapBean();
                hotSpotsMapBean.setLatitude(longitude);
                hotSpotsMapBean.setLongitude(latitude);
                listMap.add(hotSpotsMapBean);
                initHotSpots();

                currentCity = aMapLocation.getCity().split("市")[0];
                // A substring test on the JSON text, so a name that is part of a longer listed
                // city also passes.
                if (!GsonUtil.getGson().toJson(AddresMapList).contains(currentCity)) {
                    tvNameMap.setText("北京");
                    tvMapName1.setText("北京");
                    SharePrefUtil.saveString(getActivity(), "cityName", tvNameMap.getText().toString());
                } else {
                    tvNameMap.setText(currentCity);
                    tvMapName1.setText(currentCity);
                    SharePrefUtil.saveString(getActivity(), "cityName", currentCity);
                }

                if (Build.VERSION.SDK_INT >= 19) {
                    initMain();
                }
            } else {
                // On a failed fix, the hot-spot strip is hidden and 北京 is saved as the city
                // without changing the labels.
                llDixian.setVisibility(View.GONE);
                //定位失败,错误号,以及相关解释内容
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                SharePrefUtil.saveString(getActivity(), "cityName", "北京");
            }

        }
    }

    /**
     * Sends the hot-spot page and every collected location. A 200 reply replaces the adapter's
     * list, wraps pagehot to 1 when it equals pageSize and restores the button label. The item
     * click listener is set again on every call, replacing the earlier one.
     */
    private void initHotSpots() {

        String toJson = GsonUtil.getGson().toJson(listMap);
        MyLog.e("测试经纬度" + toJson);
        OkGo.<String>post(Urls.mainHotSpots)
                .tag(this)
                .params("page", pagehot)
                .params("map", toJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!MyMethodUtils.isSuccess(response.body())) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int integer = jsonObject.getInt("status");
                            if (integer == 200) {
                                list.clear();
                                HotSpotsBean hotSpotsBean = GsonUtil.getGson().fromJson(response.body(), HotSpotsBean.class);
                                List<HotSpotsBean.DataBeanX.DataBean> data = hotSpotsBean.getData().getData();
                                int pageSize = hotSpotsBean.getData().getPageSize();
                                if (pagehot == pageSize) {
                                    pagehot = 1;
                                }
                                MyLog.e("测试周边热点" + data.size() + "====" + data);
                                if (data.size() == 0) {
                                    rlIconItem1.setVisibility(View.GONE);
                                    llDixian.setVisibility(View.GONE);
                                } else {
                                    rlIconItem1.setVisibility(View.GONE);
                                    llDixian.setVisibility(View.GONE);
                                }
                                list.addAll(data);
                                hotSpotsAdapter.setNewData(list);
                                tvHuanRd.setText("换一批");

                                // Re-enables the "换一批" button. onFinish also does so after errors
                                // and non-200 replies.
                                mbar_flast = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success and after error alike, so the button is re-enabled
                        // even when the reply fails. The null check covers a finish that arrives
                        // after the views were unbound.
                        super.onFinish();
                        mbar_flast = true;
                        if (tvHuanRd != null) {
                            tvHuanRd.setText("换一批");
                        }
                    }
                });

        hotSpotsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Hot-spot clicks follow the same login, certification, open-building chain as
                // today's picks. They use the item id as building_id and HomeSurroundingHotspots
                // as the source.
                if (ClickUtil.isNotFastClick()) {
                    if (login) {
                        if (check) {
                            List<HotSpotsBean.DataBeanX.DataBean> data = hotSpotsAdapter.getData();
                            ClientUtils.Client("PeripheralHotspot", data.get(position).getId(), 0, 0, "");
                            Intent intent2 = new Intent(getActivity(), BuildingdetailsActivity.class);
                            intent2.putExtra("building_id", data.get(position).getId());
                            intent2.putExtra("name", "HomeSurroundingHotspots");
                            startActivity(intent2);
                        } else {
                            startActivity(new Intent(getActivity(), CertificationActivity.class));
                        }

                    } else {
                        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Shows the badge only for a positive count. Counts below 99 appear as numbers and 99 or more
     * as 99+, e.g. 98 shows "98" and 99 shows "99+". Zero or less hides the badge.
     */
    private void updateUnreadNum(int unreadCount) {
        int visibility = rlBgEdtext.getVisibility();
        if (unreadCount > 0) {
            ll_position.setVisibility(View.VISIBLE);
            if (unreadCount < 99) {
                tvImMessage.setText(unreadCount + "");

            } else {
                tvImMessage.setText("99+");

            }

        } else {
            ll_position.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceived(List<EMMessage> list) {//环信消息
        MyLogger.e("环信收到消息了");
        // Reads the total unread count from the chat client rather than counting list. The update
        // goes through runOnUiThread because updateUnreadNum changes views.
        int unreadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        Log.e("tag", "======homeFragment中未读消息==" + unreadCount);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateUnreadNum(unreadCount);
            }
        });
    }

    @Override
    public void authSuccess(AuthBean authBean) {
        MyLog.e("授权成功。。。。。");
        String iconurl = authBean.getIconurl();
        String name = authBean.getName();
        String opendid = authBean.getOpenid();
        String accessToken = authBean.getAccess_token();
        String uid = authBean.getUid();
        String gender = authBean.getGender();
        int gender2 = 2;
        if (gender.equals("男")) {
            gender2 = 1;
        }
        OkGo.<String>post(Urls.BatWX)
                .params("user_id", MyMethodUtils.getUserId())
                .params("headimgurl", iconurl)
                .params("unionid", uid)
                .params("nickname", name)
                .params("sex", gender2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                MyLog.e("微信信息保存成功111111");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void authFaile(String info) {
        MyLog.e("授权失败" + info);
        dialogDismiss();
    }

    private void socclToWinTop(View view) {
    }
}
