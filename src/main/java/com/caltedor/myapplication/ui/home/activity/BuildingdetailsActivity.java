/*
 * Shows one building's detail screen: a banner pager of VR, video and photo pages, header facts,
 * rent and contact lists, company tabs, reward rows, two brand strips and a map. Most of it is
 * filled from one details request that initData posts with the building_id taken from the
 * launching intent. The response handler sorts the statistics array by its type string, and
 * bindData, the tab builders, initReward, initPhoneList and the brand methods each fill one part.
 * Rent selection lives as status values on the parsed response objects, so the two rent adapters,
 * the share and cart actions and the RentdetailsActivity result all read and change the same
 * entries. onCreate must bind views and build the adapters before the response is handled, and an
 * EventBus string 刷新 runs the whole load again.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MateHeader;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.brand.BrandDetilsActivity;
import com.caltedor.myapplication.brand.BuildingBrandActivity;
import com.caltedor.myapplication.brand.adapter.BrandBuildingItemAdapter;
import com.caltedor.myapplication.brand.adapter.BrandBuildingItemNewAdapter;
import com.caltedor.myapplication.brand.adapter.BuildingPhoneAdapter;
import com.caltedor.myapplication.httputils.OkGoUtils;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.ui.home.adapter.BuildingDetailsAdapter;
import com.caltedor.myapplication.ui.home.adapter.DetailsTabAdapter;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.ui.home.bean.MyRentsBean;
import com.caltedor.myapplication.ui.home.building_source.activity.MyBuildingResourceActivity;
import com.caltedor.myapplication.ui.home.rentbean.RentdetailsBean;
import com.caltedor.myapplication.ui.home.space.AddSpaceActivity2;
import com.caltedor.myapplication.ui.home.viewcontroler.BuildingDetailsViewControler;
import com.caltedor.myapplication.ui.map.MapActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.view.CallDialogNew;
import com.caltedor.myapplication.utils.ClientUtils;
import com.caltedor.myapplication.utils.CustomLinearLayoutManager;
import com.caltedor.myapplication.utils.GuideUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SendMesUtil;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.caltedor.myapplication.utils.web.RedMoneyX5WebActivity;
import com.caltedor.myapplication.utils.web.X5WebActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuildingdetailsActivity extends BaseActivity {
    @BindView(R.id.shview)
    SmartRefreshHorizontal shview;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    @BindView(R.id.rv_basic)
    RecyclerView rvBasic;
    @BindView(R.id.tv_chakan)
    RelativeLayout tvChakan;
    @BindView(R.id.tv_chakan1)
    RelativeLayout tvChakan1;
    @BindView(R.id.rv_buildingservice)
    RecyclerView rvBuildingservice;
    @BindView(R.id.tv_chakan2)
    RelativeLayout tvChakan2;
    @BindView(R.id.tv_chakan3)
    RelativeLayout tvChakan3;
    @BindView(R.id.csl_trafic)
    ConstraintLayout cslTrafic;
    @BindView(R.id.csl_rent)
    LinearLayout cslRent;
    @BindView(R.id.csl_phonelist)
    LinearLayout cslPhonelist;
    @BindView(R.id.tv_chakan4)
    RelativeLayout tvChakan4;
    @BindView(R.id.csl_device)
    ConstraintLayout cslDevice;
    @BindView(R.id.tv_iiitem)
    TextView tv_iiitem;

    @BindView(R.id.csl_buildingservice)
    ConstraintLayout cslBuildingservice;
    @BindView(R.id.ll_item_jbxx)
    LinearLayout basicInfoLayout;
    @BindView(R.id.csl_property)
    ConstraintLayout cslProperty;
    @BindView(R.id.csl_basic)
    ConstraintLayout cslBasic;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ge)
    TextView tvGe;
    @BindView(R.id.iv_bd_back)
    ImageView ivBdBack;
    @BindView(R.id.iv_bd_fouck)
    ImageView ivBdFouck;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_details_showmap)
    CircleImageView ivDetailsShowmap;
    @BindView(R.id.tv_bd_buildname)
    TextView tvBdBuildname;
    @BindView(R.id.tv_bd_disticts)
    TextView tvBdDisticts;
    @BindView(R.id.tv_bd_line)
    TextView tvBdLine;
    @BindView(R.id.rl_bd_rentcount)
    RecyclerView rlBdRentcount;
    @BindView(R.id.rl_addsource)
    RelativeLayout rlAddsource;

    @BindView(R.id.rv_cyview)
    RecyclerView rvCyview;
    @BindView(R.id.nsv_bd_scroll)
    NestedScrollView nsvBdScroll;
    @BindView(R.id.ll_brand)
    LinearLayout ll_brand;
    @BindView(R.id.ll_brand1)
    LinearLayout ll_brand1;

    @BindView(R.id.rv_presec_item)
    RecyclerView rv_presec_item;
    @BindView(R.id.rv_presec_item1)
    RecyclerView rv_presec_item1;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_name1)
    TextView tv_brand_name1;
    @BindView(R.id.tv_brand_content)
    TextView tvBrandContent;
    @BindView(R.id.tv_brand_content1)
    TextView tv_brand_content1;
    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.ll_callphone)
    LinearLayout ll_callphone;
    @BindView(R.id.img_brand1)
    ImageView img_brand1;
    @BindView(R.id.img_phone_renwu)
    ImageView Imaphonerenwu;
    @BindView(R.id.img_phone_wu)
    ImageView imgPhoneWu;
    @BindView(R.id.tv_building_name_title)
    TextView tv_building_name_title;
    @BindView(R.id.ll_dt_managers)
    RecyclerView llDtManagers;

    @BindView(R.id.rl_addsource_new)
    ImageView rl_addsource_new;
    @BindView(R.id.rl_addsource_new1)
    ImageView rl_addsource_new1;

    @BindView(R.id.rl_title_green)
    RelativeLayout rl_title_green;
    @BindView(R.id.rv_title_wihit)
    RelativeLayout rv_title_wihit;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.tv_reward)
    TextView tvReward;
    /**
     * Anchor for the contact popup. initPhoneList shows the popup with showAsDropDown below this
     * view, so moving it in the layout moves where the popup opens.
     */
    @BindView(R.id.view_llll)
    View popupAnchor;

    @BindView(R.id.ll_commiterro)
    LinearLayout llCommiterro;
    @BindView(R.id.rl_commiterro)
    RelativeLayout rlCommiterro;

    @BindView(R.id.ll_item)
    LinearLayout llItem;

    @BindView(R.id.tv_vd)
    TextView tvVd;
    @BindView(R.id.tv_vr)
    TextView tvVr;
    @BindView(R.id.tv_image)
    TextView tvImage;

    @BindView(R.id.ll_reward_communication)
    LinearLayout llRewardCommunication;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.rl_hasreward)
    RelativeLayout rlHasreward;
    @BindView(R.id.tv_activitys)
    TextView tvActivitys;


    @BindView(R.id.ll_tab_details)
    LinearLayout llTabDetails;

    @BindView(R.id.ll)
    LinearLayout rentTabLayout;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_redmoney)
    TextView tvRedmoney;
    @BindView(R.id.rl_icon1)
    RelativeLayout rlIcon1;
    @BindView(R.id.tv_long)
    TextView tvLong;
    @BindView(R.id.tv_entry_com)
    TextView tvEntryCom;

    @BindView(R.id.tv_content1)
    TextView tvContent1;


    @BindView(R.id.iv_bd_fouck1)
    ImageView ivBdFouck1;
    @BindView(R.id.iv_share1)
    ImageView ivShare1;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.rl_item1)
    RelativeLayout rl_item1;
    @BindView(R.id.ll_back1)
    LinearLayout llBack1;
    @BindView(R.id.rl_addtocarlist)
    RelativeLayout rlAddtocarlist;

    @BindView(R.id.csl_compony)
    ConstraintLayout cslCompony;
    @BindView(R.id.rv_compony)
    RecyclerView rvCompony;
    @BindView(R.id.csl_buildinginfo)
    ConstraintLayout cslBuildinginfo;

    @BindView(R.id.rl_person_reward)
    RelativeLayout rlPersonReward;
    @BindView(R.id.rl_sharetoboss)
    RelativeLayout rlSharetoboss;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_short)
    TextView tvShort;
    @BindView(R.id.tv_myphone)
    TextView tvMyphone;
    /**
     * Hidden in onCreate for user type 2, together with both follow icons and both share icons.
     */
    @BindView(R.id.llll)
    LinearLayout sellLayout;
    @BindView(R.id.rl_top_web)
    RelativeLayout rlTopWeb;
    @BindView(R.id.rl_tiaozhuangengduo)
    RelativeLayout rl_tiaozhuangengduo;


    /**
     * Found by id rather than bound. The map view needs the activity lifecycle passed on by hand:
     * onCreate, onResume, onPause and onDestroy each forward to it, and any new lifecycle override
     * should keep doing so.
     */
    private MapView bdMap;
    private Intent intent;
    /**
     * Boolean extra from the launching intent. After each load, the rent whose id equals rent_id1
     * gets status 1 when this is false and status 0 when it is true, in initData and again in
     * initRent.
     */
    private Boolean is;
    /**
     * isl and rent_id2 keep the last is and rent_id values returned to onActivityResult. Both back
     * buttons copy them into this activity's own result, so a caller sees the most recent change
     * made on the rent detail page.
     */
    private Boolean isl;
    /**
     * Rent id from the launching intent, marked selected or cleared according to is after every
     * load.
     */
    private int rent_id1;
    private int rent_id2;
    /**
     * Comma-joined ids of the selected rents, rebuilt by each share or cart action. For example
     * selected ids 5, 8 and 13 give "5,8,13". It is reassigned only when the gathered bean returns
     * a rent list, so otherwise it keeps its previous value, which starts empty.
     */
    private String rent_id = "";
    private List<MyRentsBean> myRentsBeans = new ArrayList<>();
    /**
     * Cleared and refilled with exactly one MyEditRentsBean on each share or cart action, then
     * turned into the carts JSON with Gson.
     */
    private ArrayList<MyEditRentsBean> myEditRentsBeans = new ArrayList<>();
    /**
     * Base URL for the web view dialog. initView appends building_id to it, so building_id must be
     * read from the intent before initView runs.
     */
    private String buildingInfoUrl = Urls.buildingDetailURL;
    private int id;
    private Dialog dialog;
    private WebView webview;
    /**
     * Increased by one for each selected rent every time a share or cart action gathers
     * selections. Nothing in this class resets it, so it counts across all taps.
     */
    private int rentTotal = 0;
    private String share_phone;
    private String share_title;
    private String share_content;
    /**
     * map holds the raw map text of the building. bindData parses its first element into map_x and
     * map_y. Both stay 0.0 until a parse succeeds, and they are what the map button passes to
     * MapActivity.
     */
    private String map;
    private double map_x;
    private double map_y;
    private PopupWindow popupWindow;
    private WindowManager.LayoutParams attributes;
    /**
     * Created in bindData from the response data and the section views; its setMap is reached only
     * when the map text parses.
     */
    private BuildingDetailsViewControler buildingDetailsViewControler;


    /**
     * Parsed response used by bindData, the VR launcher, the rent detail intents and the tracking
     * calls. onResume and onPause skip tracking while it is still null, which holds until the
     * first successful response.
     */
    private BuildingDetailsBean buildingDetailsBean;
    private String building_name;

    /**
     * Building part of the latest bound response. The header text and the map code after
     * bindData's data check read it.
     */
    private BuildingDetailsBean.DataBean.BuildingBean buildingInfo;
    /**
     * Contact list of the company group that matched company_id1 in the last initPhoneList call.
     */
    private List<BuildingDetailsBean.StatisticsBean.DataBean.PhoneBean> addrbookInfos;

    private BuildingPhoneAdapter phoneAdapter;
    private String buildingInfoName;
    /**
     * Number dialled by the ll_callphone row and the URL posted just before dialling. When the
     * intent gives no number, the first contact of the first item of a type 2 group supplies both.
     */
    private String build_ueser_phone;
    private String encPhone;

    /**
     * Number read from data.phone of the last encrypted-phone response. The chat path saves
     * whatever value it holds at the moment of the tap, because its own request refreshes it only
     * afterwards.
     */
    private String callPhone;

    /**
     * rent and rent1 are both filled by initRent from the type 14 entries and hold the same item
     * objects, so a status change made through one list shows in the other. The share actions read
     * rent, and myRentAdapterNew shows rent1.
     */
    private List<BuildingDetailsBean.StatisticsBean.DataBean> rent = new ArrayList<>();
    private List<BuildingDetailsBean.StatisticsBean.DataBean> rent2 = new ArrayList<>();
    private List<BuildingDetailsBean.StatisticsBean.DataBean> rent1 = new ArrayList<>();
    private DetailsTabAdapter pagerAdapter;
    /**
     * Banner adapter created once in initView and reused by every bindData call, which replaces
     * its data and sets it on the pager again.
     */
    private BuildingDetailsAdapter buildingDetailsAdapter;

    /**
     * Intent extra. When it equals 1, excuseModifyMethod posts the string clear on the default
     * EventBus after its save paths.
     */
    private int isFromeMap = 0;
    /**
     * Copied from the response status in bindData and tested by excuseModifyMethod to choose
     * between its two save paths.
     */
    private int cart_status;
    private boolean hasSource = false;


    /**
     * Statistics groups of type 1 and 2 collected from the response. This field, not the local
     * list of the same name built at the end of initData, backs listAdapter. The response handler
     * only appends to it, which is why onRefresh clears it before loading again.
     */
    private List<BuildingDetailsBean.StatisticsBean> list = new ArrayList<BuildingDetailsBean.StatisticsBean>();
    private List<String> tabName = new ArrayList<>();
    /**
     * Groups shown in the rent list: those groups of list holding at least one item whose type1
     * equals ty. Both rent-tab click handlers clear it before initRentTabNew refills it.
     */
    private List<BuildingDetailsBean.StatisticsBean.DataBean> list1 = new ArrayList<>();

    /**
     * Paging state read by the first brand strip's scroll listener. mainPage counts from 1 and
     * wraps back to 1 when it reaches 3.
     */
    private boolean isSlidingToLeft = false;
    private int mainPage = 1;
    private View inflate;
    private View all;
    private WebSettings webSettings;
    private ImageView web_back;
    private List<RentdetailsBean.DataBeanX.HeadBean.InforVideoBean> videos;
    private int panoramaStatus;
    /**
     * Index of the first photo page in the banner. It equals the number of VR and video pages
     * placed before the main page, and tv_image jumps to it.
     */
    private int firstImagePage;
    /**
     * Rent selections passed in under the key rtb. Once the rent lists are built, each entry
     * overrides the status of every rent with the same id, after the rent_id1 marking.
     */
    private List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX> listRents;
    /**
     * Set in bindData. A non-null value shows the personal reward row, whose click reads its id
     * for the link.
     */
    private MakeBuilSearchBean.DataBean.BuildingsBean.BuildingPlanBean building_plans;
    /**
     * Company of the selected company tab. It starts at 0 and is set by initTab and initTabNew;
     * initReward and initPhoneList show only data whose company_id equals it.
     */
    private int company_id1;
    /**
     * The building's own company id, compared with a contact's company_id in the phone popup.
     */
    private int company_id_int;
    private String username2;
    private int building_id;
    private int user_id;
    /**
     * JSON array holding one object with building_id; building 42 gives [{"building_id":42}]. It
     * goes with every SendMesUtil.send call, to the chat page and to the banner's main page.
     */
    private String idJson;
    /**
     * Sent with the details request; 0 when the intent has no brand_id.
     */
    private int brand_id;
    private LinearLayout ll_tab;

    /**
     * Type value of the selected rent tab. initRentTab sets it from the first tab and
     * initRentTabNew from the clicked tab; it is compared with each item's type1 to pick the
     * groups for list1 and passed to listAdapter.
     */
    private int ty;
    private MyPinAdapter listAdapter;
    /**
     * Second Gson parse of the same response body. Its objects are separate from
     * buildingDetailsBean's, so status changes made on one graph do not show in the other.
     * statistics and the company tab handlers read from it.
     */
    private BuildingDetailsBean buildingDetailsNew;
    private List<BuildingDetailsBean.StatisticsBean> statistics;
    /**
     * Type 14 group saved by the signed-out response path. initData reads it when it builds the
     * adapters, which happens before that same call's response is handled, so it holds the value
     * from an earlier load or null.
     */
    private BuildingDetailsBean.StatisticsBean statisticsBean;
    private List<BuildingDetailsBean.StatisticsBean.DataBean> policy;
    private MyPinAdapterNew myRentAdapterNew;
    private CallDialogNew callDialog;
    private String phone_user;


    /**
     * Needs API 23 because View.setOnScrollChangeListener appeared there. The order matters:
     * setContentView before ButterKnife.bind, bind before any view use, bdMap.onCreate with the
     * saved state before the map is used, and initData before initView and initIntent, because
     * initData sets building_id, which initView puts in the web view URL, and creates listAdapter,
     * which initIntent needs.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_PAN shifts the window when the keyboard opens instead of resizing the layout, so
        // the scroll view and banner keep their measured sizes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_buildingdetails);
        //沉浸式状态栏
        StatusBarUtil.transparencyBar(this);
        ButterKnife.bind(this);

        bdMap = findViewById(R.id.bd_map);
        bdMap.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. The bus delivers String events to
        // onRefresh and Integer events to onViewPager on the main thread.
        EventBus.getDefault().register(this);

        // These lists sit inside the NestedScrollView. Turning off their own nested scrolling
        // makes the outer view scroll them together with the rest of the page.
        rvCompony.setNestedScrollingEnabled(false);

        rvBasic.setNestedScrollingEnabled(false);
        rvProperty.setNestedScrollingEnabled(false);
        rvDevice.setNestedScrollingEnabled(false);

        //开发商账号暂时不能添加
        if (MyMethodUtils.getUserType() == 1 || MyMethodUtils.getUserType() == 2 || MyMethodUtils.getUserType() == 3) {
            // User types 1, 2 and 3 lose both add-source buttons; any other type value sees them.
            rl_addsource_new.setVisibility(View.GONE);
            rl_addsource_new1.setVisibility(View.GONE);
        } else {
            rl_addsource_new.setVisibility(View.VISIBLE);
            rl_addsource_new1.setVisibility(View.VISIBLE);
        }

        // Type 2 also hides the sell block and both follow and share icons. ivShare1 is set GONE
        // in both branches, so only ivShare can show the share entry.
        if (MyMethodUtils.getUserType() == 2) {
            sellLayout.setVisibility(View.GONE);
            ivBdFouck.setVisibility(View.GONE);
            ivBdFouck1.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            ivShare1.setVisibility(View.GONE);
        } else {
            sellLayout.setVisibility(View.VISIBLE);
            ivBdFouck.setVisibility(View.VISIBLE);
            ivBdFouck1.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            ivShare1.setVisibility(View.GONE);
        }

        //nsv滑动事件,改变rl_title颜色透明度，隐藏标题
        nsvBdScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //渐变的高度
                int fadeHeight = dp2Px(45, BuildingdetailsActivity.this);
                MyLog.e("测试滑动高度" + fadeHeight);

                // Three bands of scrollY: at or above the top the white bar shows and the green
                // one is hidden; inside the fade band the green bar's alpha is scrollY /
                // fadeHeight; past it the green bar is opaque. With density 3, fadeHeight is
                // dp2Px(45) = 135, so scrollY 54 gives alpha 0.4 and scrollY 200 gives 1.
                if (scrollY <= 0) {   //设置标题的背景颜色

                    rl_title_green.setAlpha(0);
                    rv_title_wihit.setAlpha(1);
                    rv_title_wihit.setVisibility(View.VISIBLE);
                    rl_title_green.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY < fadeHeight) {   //滑动距离小于该高度时，透明度渐变
                    rl_title_green.setAlpha((float) scrollY / fadeHeight * 1.0F);

                    rv_title_wihit.setVisibility(View.GONE);
                    rl_title_green.setVisibility(View.VISIBLE);
                } else {
                    rl_title_green.setAlpha(1);

                    rv_title_wihit.setVisibility(View.GONE);
                    rl_title_green.setVisibility(View.VISIBLE);
                }
            }
        });


        // The progress dialog opened here is paired with dialogDismiss calls in
        // MyWebViewClient.onPageFinished and in the details request's error handlers; a successful
        // details response does not call it.
        callDialog = new CallDialogNew(this);
        showProgressDialog("111", true);

        // Both calls return before any response: initData only starts the request and builds the
        // rent adapters, and initView builds buildingDetailsAdapter. The response handler runs
        // later, so bindData and the list updates find both adapters in place.
        initData();
        initView();

        GuideUtil.showGuide(getSupportFragmentManager(), 3, "builddetails");

        // An empty saved phone hides the contact-change line; otherwise the line shows the saved
        // number.
        phone_user = SharePrefUtil.getString(this, "phone", "");
        if (phone_user.equals("")) {
            tvMyphone.setVisibility(View.GONE);
        } else {
            tvMyphone.setText("联系方式更换为" + phone_user);
        }

        // initRentItem has no statements. initIntent comes last because it attaches item listeners
        // to the adapters that initData just created.
        initRentItem();
        initIntent();

    }

    /**
     * Builds the contact popup around an already inflated view and wires its cancel, call and chat
     * rows. The height set here is 3/11 of the display height, e.g. 2200 px gives 600, but
     * initPhoneList sets it again right after this returns. The window alpha is set to 1 here and
     * on every dismiss; the caller dims it to 0.5 only after this method returns.
     */
    private void initPopu(BuildingDetailsBean.StatisticsBean.DataBean.PhoneBean item, View view, boolean isHideHx) {

        LinearLayout shape_brand_popu = view.findViewById(R.id.shape_brand_popu);
        // The view is inflated but not yet measured, so this height is normally 0 and is only
        // logged.
        int height1 = shape_brand_popu.getHeight();
        MyLog.e("测试P" + height1);

        popupWindow = new PopupWindow();
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // The second setBackgroundDrawable call replaces the first, so the popup keeps a plain
        // BitmapDrawable background rather than the transparent ColorDrawable.
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // attributes is the activity window's layout params object. Changing its alpha and setting
        // it back on the window dims or restores the whole screen behind the popup, and every
        // dismiss path sets it back to 1.
        attributes = getWindow().getAttributes();
        attributes.alpha = 1f;
        getWindow().setAttributes(attributes);
        popupWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        Display display1 = getWindowManager().getDefaultDisplay();
        int height = display1.getHeight();
        popupWindow.setHeight(height * 3 / 11);
        popupWindow.setFocusable(true);
        // Runs however the popup closes, so the screen is undimmed even when the user taps outside
        // rather than on cancel.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });
        LinearLayout tvPhone = view.findViewById(R.id.tv_phone);
        LinearLayout llImGone = view.findViewById(R.id.ll_im_gone);
        LinearLayout quxiao = view.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });

        //分清电话全局和局部的
        String company_id_string = item.getCompany_id();

        //联系商人
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a user for whom MyMethodUtils.isCheck() is true can call; others go to
                // CertificationActivity. The contact's encrypted-phone value is used as the POST
                // URL, and the number to call comes back in data.phone.
                if (MyMethodUtils.isCheck()) {
                    String share_phone_string = "" + MyMethodUtils.getUserId();

                    OkGo.<String>post(item.getEncryptPhone())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    try {

                                        // Any exception in this block, including a parse error or
                                        // a null username, ends it early and is swallowed; the
                                        // call is then skipped, but the popup below is still
                                        // closed.
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        callPhone = data.getString("phone");

                                        String username = item.getUsername();
                                        // Both branches pass callPhone to
                                        // MyMethodUtils.CallProperty and send the same CALL
                                        // message; the company comparison in the else branch only
                                        // picks a label for subContent.
                                        if (username.equals("")) {
                                            company_id_string.equals(company_id_int + "");
                                            MyMethodUtils.CallProperty(MyApplication.getContext(), callPhone);
                                            SendMesUtil.send(user_id, idJson, MyConstants.CALL, "" + MyMethodUtils.getUserId());

                                        } else {
                                            String subContent;
                                            if (company_id_string.equals(company_id_int + "")) {
                                                subContent = "开发商:" + username;
                                            } else {
                                                subContent = "小业主:" + username;
                                            }

                                            MyMethodUtils.CallProperty(MyApplication.getContext(), callPhone);
                                            SendMesUtil.send(user_id, idJson, MyConstants.CALL, "" + MyMethodUtils.getUserId());
                                        }

                                    } catch (Exception e) {

                                    }

                                    attributes.alpha = 1f;
                                    getWindow().setAttributes(attributes);
                                    popupWindow.dismiss();

                                }
                            });
                } else {
                    startActivity(new Intent(BuildingdetailsActivity.this, CertificationActivity.class));
                }


            }
        });

        //联系商人
        String hx_id = item.getHx_id();
        String name = item.getUsername();
        llImGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact record is saved as Gson JSON under the key hx_id before the chat
                // opens. An empty name falls back to the fixed label 招商人员, and the saved phone is
                // whatever callPhone held at the tap, since the request below refreshes it only
                // afterwards. Users who fail isCheck go to CertificationActivity instead.
                if (MyMethodUtils.isCheck()) {
                    //0. 把hx_id对应的联系人信息存入本地
                    HuanxinInfoBean.DataBean dataBean = new HuanxinInfoBean.DataBean();
                    dataBean.setHx_id(hx_id);
                    if (!TextUtils.isEmpty(name)) {
                        dataBean.setReal_name(name);
                    } else {
                        dataBean.setReal_name("招商人员");
                    }
                    dataBean.setPhone(callPhone);
                    String gsonString = GsonUtil.getGson().toJson(dataBean);
                    Log.e("tag", "====这里的json对象是啥====" + gsonString);
                    SharePrefUtil.saveString(MyApplication.getContext(), hx_id, gsonString);

                    //1. 跳转聊天页面
                    Intent intent = new Intent(BuildingdetailsActivity.this, ChatActivityNew.class);
                    intent.putExtra("userId", hx_id);
                    intent.putExtra("name", name);
                    intent.putExtra("phone", "INT_CHAT");

                    intent.putExtra("from", "楼宇详情");
                    intent.putExtra("idJson", idJson);
                    startActivity(intent);

                    // Reports the chat start for this building with is_company 1 through imCount.
                    imCount(hx_id, building_id, 1);

                    //2. 获取前台显示号码
                    OkGo.<String>post(item.getEncryptPhone())
                            .params("from", item.getEncryptPhone_Im_From(), new boolean[]{})
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // This second request adds the contact's IM from value as a
                                    // parameter. callPhone is updated and the popup closes only
                                    // when the response parses; on a JSON error the popup stays
                                    // open.
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        callPhone = data.getString("phone");
                                        attributes.alpha = 1f;
                                        getWindow().setAttributes(attributes);
                                        popupWindow.dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                } else {
                    startActivity(new Intent(BuildingdetailsActivity.this, CertificationActivity.class));
                }
            }
        });


    }

    /*
     * 租金的tab
     * */
    private void initRentTab(BuildingDetailsBean.StatisticsBean bean) {
        // Rebuilds the rent tab strip from bean.getTypeName(), one inflated tab per entry. The
        // first tab is highlighted and sets ty, so the rent list starts on that type. A tap clears
        // list1 and passes the tab's label to initRentTabNew, which matches tabs by label text
        // rather than by position.
        rentTabLayout.removeAllViews();

        for (int i = 0; i < bean.getTypeName().size(); i++) {
            View view = View.inflate(MyApplication.getContext(), R.layout.layout_rent_tab, null);
            LinearLayout ll_tab = view.findViewById(R.id.ll_tab1);
            final TextView tv_name1 = view.findViewById(R.id.tv_name1);
            View vv_bottom1 = view.findViewById(R.id.vv_bottom1);

            //指示器默认name
            if (i == 0) {
                ty = bean.getTypeName().get(i).getTy();
                tv_name1.setTextColor(Color.parseColor("#333333"));
                vv_bottom1.setVisibility(View.VISIBLE);
            } else {
                tv_name1.setTextColor(Color.parseColor("#BBBBBB"));
                vv_bottom1.setVisibility(View.GONE);
            }
            tv_name1.setText(bean.getTypeName().get(i).getNa());

            //tab名字的点击事件
            ll_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list1.clear();
                    String sndName = tv_name1.getText().toString();
                    initRentTabNew(bean, sndName);
                }
            });
            rentTabLayout.addView(view);
        }

    }

    /**
     * Redraws every rent tab, highlighting each whose label equals sndName; when several share
     * that label, ty ends as the last one's type. It then appends to list1 every group of list
     * holding an item whose type1 equals ty. For example groups A (type1 3, 3) and B (type1 5)
     * with ty 5 add only B's items. Callers must clear list1 first, as both click handlers do.
     */
    private void initRentTabNew(BuildingDetailsBean.StatisticsBean bean, String sndName) {
        rentTabLayout.removeAllViews();
        for (int i = 0; i < bean.getTypeName().size(); i++) {
            View view = View.inflate(MyApplication.getContext(), R.layout.layout_rent_tab, null);
            LinearLayout ll_tab = view.findViewById(R.id.ll_tab1);
            final TextView tv_name1 = view.findViewById(R.id.tv_name1);
            View vv_bottom1 = view.findViewById(R.id.vv_bottom1);

            //选中的tab高亮
            if (sndName.equals(bean.getTypeName().get(i).getNa())) {
                ty = bean.getTypeName().get(i).getTy();
                tv_name1.setTextColor(Color.parseColor("#333333"));
                vv_bottom1.setVisibility(View.VISIBLE);
            } else {
                tv_name1.setTextColor(Color.parseColor("#BBBBBB"));
                vv_bottom1.setVisibility(View.GONE);
            }
            //tab名字的点击事件
            tv_name1.setText(bean.getTypeName().get(i).getNa());
            ll_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sndName = tv_name1.getText().toString();
                    list1.clear();
                    initRentTabNew(bean, sndName);
                }
            });
            rentTabLayout.addView(view);

        }

        // The break leaves after the first matching item, so a group's data is added at most once
        // per call.
        for (int i = 0; i < list.size(); i++) {
            List<BuildingDetailsBean.StatisticsBean.DataBean> data = list.get(i).getData();
            for (int j = 0; j < data.size(); j++) {
                if (ty == data.get(j).getType1()) {
                    list1.addAll(list.get(i).getData());
                    break;
                }
            }

        }

        MyLog.e("测试为什么崩溃" + "" + list.toString());
        listAdapter.setNewData(list1);
        listAdapter.setTy(ty);
        listAdapter.loadMoreComplete();
        listAdapter.notifyDataSetChanged();
    }


    /**
     * 开发商tab
     */
    private void initTab(BuildingDetailsBean.StatisticsBean bean) {
        // Builds one company tab per entry of bean.getCompany() in llRewardCommunication. The
        // first tab is highlighted and sets company_id1 and username2, which initReward and
        // initPhoneList then filter on. ll_tab is a field reassigned on each pass, so afterwards
        // it holds the last tab.
        llRewardCommunication.removeAllViews();

        for (int i = 0; i < bean.getCompany().size(); i++) {
            View view = View.inflate(MyApplication.getContext(), R.layout.layout_building_tablayout, null);
            ll_tab = view.findViewById(R.id.ll_tab);
            final TextView tv_name1 = view.findViewById(R.id.tv_name);
            View vv_bottom1 = view.findViewById(R.id.vv_bottom);

            //指示器默认name
            if (i == 0) {
                company_id1 = bean.getCompany().get(i).getCompany_id();
                username2 = bean.getCompany().get(i).getUsername();
                tv_name1.setTextColor(Color.parseColor("#333333"));
                vv_bottom1.setVisibility(View.VISIBLE);
            } else {
                tv_name1.setTextColor(Color.parseColor("#BBBBBB"));
                vv_bottom1.setVisibility(View.GONE);
            }

            tv_name1.setText(bean.getCompany().get(i).getUsername());

            //tab名字的点击事件
            ll_tab.setOnClickListener(new View.OnClickListener() {
                // Kept on this listener and reassigned on each click to the data of the last type
                // 2 entry in the statistics; if no such entry exists, it keeps the value from an
                // earlier click.
                private List<BuildingDetailsBean.StatisticsBean.DataBean> data;

                @Override
                public void onClick(View v) {
                    // Matching by label means two companies with the same username highlight
                    // together, and the later one sets company_id1. After the redraw, the reward
                    // block and the phone list are rebuilt for the newly selected company.
                    String sndName = tv_name1.getText().toString();
                    initTabNew(bean, sndName);
                    initReward(buildingDetailsNew.getData().getStatistics());

                    List<BuildingDetailsBean.StatisticsBean> statistics1 = buildingDetailsNew.getData().getStatistics();

                    for (int i = 0; i < statistics1.size(); i++) {
                        if (statistics1.get(i).getType().equals("2")) {
                            data = statistics1.get(i).getData();

                        }
                    }
                    initPhoneList(data);
                }
            });

            llRewardCommunication.addView(view);

        }
    }

    //开发商算佣
    private void initReward(List<BuildingDetailsBean.StatisticsBean> list) {
        // Tests the type of the statistics field at index i but reads data from list at the same
        // index; callers pass that field or the same response's statistics, so both refer to one
        // entry. For the entry of company_id1, count 2 or more shows two commission rows and needs
        // at least two commissions, count 1 shows one and hides the second icon, and count 0 hides
        // the block. Example: company_id1 9 and companies [7, 9] with count 1 for 9: company 7
        // hides the block, company 9 shows one row and tvGe reads 1个.
        for (int i = 0; i < list.size(); i++) {
            if (statistics.get(i).getType().equals("11")) {
                List<BuildingDetailsBean.StatisticsBean.DataBean> data = list.get(i).getData();
                for (int j = 0; j < data.size(); j++) {
                    int company_id = data.get(j).getCompany_id();
                    if (company_id1 == company_id) {
                        int count = data.get(j).getCount();
                        List<BuildingDetailsBean.StatisticsBean.DataBean.CommissionsBean> commission = data.get(j).getCommission();

                        if (count >= 2) {
                            llItem.setVisibility(View.VISIBLE);
                            rlIcon1.setVisibility(View.VISIBLE);
                            tvName.setText(commission.get(0).getName());
                            tvContent.setText(commission.get(0).getValue());
                            tvName1.setText(commission.get(1).getName());
                            tvContent1.setText(commission.get(1).getValue());
                        } else if (count < 2 && count != 0) {
                            llItem.setVisibility(View.VISIBLE);
                            tvName.setText(commission.get(0).getName());
                            tvContent.setText(commission.get(0).getValue());
                            rlIcon1.setVisibility(View.GONE);
                        } else if (count == 0) {
                            llItem.setVisibility(View.GONE);
                        }

                        tvGe.setText(count + "个");

                        break;
                    } else {
                        llItem.setVisibility(View.GONE);
                    }

                }
            }
        }
        // A new listener is installed on every call. On click it looks up commissions by the entry
        // named 奖励政策 rather than by type, keeps the last match for company_id1, and opens
        // PolicyActivity only when one was found. The commission field lives on the listener, so a
        // value found by an earlier click remains if a later lookup finds nothing.
        llItem.setOnClickListener(new View.OnClickListener() {
            private List<BuildingDetailsBean.StatisticsBean.DataBean.CommissionsBean> commission;

            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    if ("奖励政策".equals(list.get(i).getName())) {
                        List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = list.get(i).getData();
                        for (int j = 0; j < data1.size(); j++) {
                            int company_id_1 = data1.get(j).getCompany_id();
                            if (company_id1 == company_id_1) {
                                commission = data1.get(j).getCommission();
                            }
                        }
                    }
                }

                if (commission != null) {
                    //跳转到 规则  activity
                    Intent intent = new Intent(BuildingdetailsActivity.this, PolicyActivity.class);
                    //将数据传递过去
                    intent.putExtra("policy", (Serializable) commission);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Same tab strip as initTab, but the highlighted tab, company_id1 and username2 come from the
     * tab whose label equals sndName. Each tab's click calls back into this method with its own
     * label, then rebuilds rewards and the phone list from buildingDetailsNew.
     */
    private void initTabNew(BuildingDetailsBean.StatisticsBean bean, String sndName) {
        llRewardCommunication.removeAllViews();
        for (int i = 0; i < bean.getCompany().size(); i++) {
            MyLog.e("测试走没走这里走了");
            View view = View.inflate(MyApplication.getContext(), R.layout.layout_building_tablayout, null);
            ll_tab = view.findViewById(R.id.ll_tab);
            final TextView tv_name1 = view.findViewById(R.id.tv_name);
            View vv_bottom1 = view.findViewById(R.id.vv_bottom);

            //选中的tab高亮
            if (sndName.equals(bean.getCompany().get(i).getUsername())) {
                company_id1 = bean.getCompany().get(i).getCompany_id();
                username2 = bean.getCompany().get(i).getUsername();
                tv_name1.setTextColor(Color.parseColor("#333333"));
                vv_bottom1.setVisibility(View.VISIBLE);
            } else {
                tv_name1.setTextColor(Color.parseColor("#BBBBBB"));
                vv_bottom1.setVisibility(View.GONE);
            }
            //tab名字的点击事件
            tv_name1.setText(bean.getCompany().get(i).getUsername());
            ll_tab.setOnClickListener(new View.OnClickListener() {
                private List<BuildingDetailsBean.StatisticsBean.DataBean> data;

                @Override
                public void onClick(View v) {
                    String sndName = tv_name1.getText().toString();
                    initTabNew(bean, sndName);
                    initReward(buildingDetailsNew.getData().getStatistics());
                    List<BuildingDetailsBean.StatisticsBean> statistics1 = buildingDetailsNew.getData().getStatistics();
                    for (int i = 0; i < statistics1.size(); i++) {
                        if (statistics1.get(i).getType().equals("2")) {
                            data = statistics1.get(i).getData();
                        }
                    }
                    initPhoneList(data);
                }
            });

            llRewardCommunication.addView(view);

        }


    }


    /**
     * ---显示的dialog
     */

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        // Prepares a full-screen bottom dialog whose web view loads buildingInfoUrl followed by
        // building_id; for building 42 the URL ends in 42. The dialog is built here but shown
        // elsewhere, if at all. building_id must already be set by initData. The method then
        // creates the banner adapter and sizes the pager.
        dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        View view = getLayoutInflater().inflate(R.layout.webview_dialog, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle2); //设置动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setContentView(view);

        webview = dialog.findViewById(R.id.wv_building);
        web_back = dialog.findViewById(R.id.web_back);

        webSettings = webview.getSettings();
        setSettings();
        Log.e("tag", "====楼宇详情的url是什么===");

        webview.loadUrl(buildingInfoUrl + building_id);

        // The close button reads the dialog field at click time, so it dismisses whichever dialog
        // the field holds then; shareToUser assigns a different dialog to that same field.
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // The adapter gets the scroll view as well as the context, and bindData later gives it its
        // page list.
        buildingDetailsAdapter = new BuildingDetailsAdapter(this, nsvBdScroll);

        setSize(viewpager);

    }

    /**
     * 设置BannerPhoto高宽比
     *
     * @param view
     */
    public void setSize(View view) {
        // The height is the screen width times 1.0, which gives a square banner; a 1080 px wide
        // screen gives a 1080 px tall pager. The view must already carry layout params from
        // inflation, or getLayoutParams returns null.
        int height = (int) (MyMethodUtils.getScreenWith(this) * 1.0);
        ViewGroup.LayoutParams para = view.getLayoutParams();
        para.height = height;
        view.setLayoutParams(para);
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR_MR1)
    private void setSettings() {
        // JavaScript is on, the page is laid out at its wide viewport and zoomed out to fit, and
        // built-in pinch zoom is allowed. MyWebViewClient keeps link navigation inside this web
        // view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //添加缩放控件
        webSettings.setBuiltInZoomControls(true);
        webview.setWebViewClient(new MyWebViewClient());
    }

    private class myMethod {
        @JavascriptInterface
        public void showVR() {
            SendMesUtil.send(user_id, idJson, MyConstants.LOOK_VR, "");
            startToBuildingVR();
        }
    }

    /**
     * shouldOverrideUrlLoading loads every link in this same web view and returns true, so no
     * other app handles the link. onPageFinished calls dialogDismiss, pairing with the progress
     * dialog opened in onCreate.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            webview.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("tag", BuildingdetailsActivity.this.getLocalClassName() + "========加载开始");

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("tag", BuildingdetailsActivity.this.getLocalClassName() + "========加载结束");
            dialogDismiss();
        }
    }

    /**
     * Reads the launch extras, sends a LOOK message, then posts the details request; with a known
     * user the request also carries user_id. intent.getExtras() must not be null here. The
     * adapters at the end are built synchronously, before the response handler runs, and each call
     * replaces them with new ones, which is why onRefresh runs initIntent afterwards.
     */
    private void initData() {

        user_id = SharePrefUtil.getInt(MyApplication.getContext(), "user_id", MyConstants.NO_USERID);
        intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            is = bundle.getBoolean("is");
            rent_id1 = bundle.getInt("rent_id");
            // building_id is 0 when the extra is absent.
            building_id = bundle.getInt("building_id", 0);
            build_ueser_phone = bundle.getString("build_ueser_phone");
            brand_id = bundle.getInt("brand_id", 0);
            String name = bundle.getString("name");
            //楼宇id  building_id
            ClientUtils.Client("TrackingDetails", building_id, 0, 0, name);

            MyLog.e("测试数据" + name);

            isFromeMap = intent.getIntExtra("isFromeMap", 0);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("building_id", building_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            idJson = jsonArray.toString();
            look(idJson);
            // The rtb list is an unchecked cast, so a list of a different element type fails only
            // later, when its entries are read as RentsBeanX.
            listRents = (List<MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX>) bundle.getSerializable("rtb");
            if (listRents != null) {
                MyLog.e("接受到的rents的大小是" + listRents.size());
            } else {
                MyLog.e("接受到的rents的大小是" + listRents);
            }

            showTopVr(building_id);

            // Extra parameters passed to OkGoUtils.Post together with params: source client, the
            // current user id and type 2.
            HashMap<String, String> extroParams = new HashMap<>();
            extroParams.put("source", "client");
            extroParams.put("user_id", "" + MyMethodUtils.getUserId());
            extroParams.put("type", "2");
            String s2 = GsonUtil.getGson().toJson(extroParams);

            Log.e("tag", "参数========" + user_id + "====楼宇id==" + building_id);
            // A building_id equal to MyConstants.NO_BUILDINGID skips the request entirely.
            if (building_id != MyConstants.NO_BUILDINGID) {
                if (user_id != MyConstants.NO_USERID) {
                    HttpParams params = new HttpParams();
                    params.put("building_id", building_id);
                    params.put("edition", "a");
                    params.put("brand_id", brand_id);
                    params.put("user_id", user_id);

                    OkGoUtils.Post(Urls.Building_Details_New1, extroParams, params, new OkGoUtils.httpCallBack() {
                        @Override
                        public void requestSuccess(String result) {
                            boolean success = MyMethodUtils.isSuccess(result);
                            MyLog.e("详情页数据" + result);
                            if (success) {
                                try {
                                    Log.e("tag", "====楼宇详情的json====" + result);
                                    buildingDetailsBean = GsonUtil.getGson().fromJson(result, BuildingDetailsBean.class);
                                    building_name = buildingDetailsBean.getData().getBuilding().getName();
                                    if (buildingDetailsBean.getStatus() == 200) {
                                        bindData(buildingDetailsBean);

                                        // The body is parsed a second time into
                                        // buildingDetailsNew, whose statistics list drives the
                                        // dispatch below; status edits made through one parse
                                        // never reach the other.
                                        buildingDetailsNew = GsonUtil.getGson().fromJson(result, BuildingDetailsBean.class);
                                        BuildingDetailsBean.DataBean data = buildingDetailsNew.getData();
                                        statistics = data.getStatistics();
                                        BuildingDetailsBean.DataBean.BuildingBean building = data.getBuilding();
                                        company_id_int = building.getCompany_id();

                                        MyLog.e("测试销控详情条过来的数据" + rent_id1 + ":" + String.valueOf(is));

                                        // Dispatch by type string in response order: 13 builds the
                                        // rent tabs and sets ty, 1 and 2 are queued in list, 12
                                        // builds company tabs and sets company_id1, 11 fills the
                                        // reward block, 14 binds the header again, 15 and 16 fill
                                        // the two brand strips. initReward compares with
                                        // company_id1, so its result depends on a type 12 entry
                                        // coming before the type 11 entry.
                                        if (statistics != null) {
                                            for (int i = 0; i < statistics.size(); i++) {
                                                if (statistics.get(i).getType().equals("13")) {
                                                    List<BuildingDetailsBean.StatisticsBean.TypeNameBean> typeName = statistics.get(i).getTypeName();
                                                    initRentTab(statistics.get(i));
                                                } else if (statistics.get(i).getType().equals("1") || statistics.get(i).getType().equals("2")) {
                                                    list.add(statistics.get(i));

                                                } else if (statistics.get(i).getType().equals("12")) {
                                                    BuildingDetailsBean.StatisticsBean statisticsBeen = statistics.get(i);
                                                    List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = statisticsBeen.getData();
                                                    initTab(statisticsBeen);
                                                } else if (statistics.get(i).getType().equals("11")) {
                                                    initReward(statistics);
                                                } else if (statistics.get(i).getType().equals("14")) {
                                                    bindData(buildingDetailsBean);
                                                } else if (statistics.get(i).getType().equals("15")) {

                                                    // The brand block shows only when its entry has
                                                    // data, but BrandData runs either way.
                                                    if (statistics.get(i).getData().size() > 0) {
                                                        ll_brand.setVisibility(View.VISIBLE);
                                                    } else {
                                                        ll_brand.setVisibility(View.GONE);
                                                    }


                                                    BrandData(statistics.get(i));
                                                } else if (statistics.get(i).getType().equals("16")) {

                                                    if (statistics.get(i).getData().size() > 0) {
                                                        ll_brand1.setVisibility(View.VISIBLE);
                                                    } else {
                                                        ll_brand1.setVisibility(View.GONE);
                                                    }


                                                    BrandData1(statistics.get(i));
                                                }
                                            }
                                        }

                                        // Second pass over the queued groups, once ty is known. A
                                        // type 1 group joins list1 if any item has type1 equal to
                                        // ty, then the rent with id rent_id1 anywhere in list1
                                        // gets status 1 when is is false and 0 when true. Because
                                        // list1 grows, earlier groups are marked again for each
                                        // later type 1 group.
                                        for (int i = 0; i < list.size(); i++) {
                                            List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = list.get(i).getData();

                                            if (list.get(i).getType().equals("1") == true) {
                                                llTabDetails.setVisibility(View.VISIBLE);

                                                for (int i1 = 0; i1 < data1.size(); i1++) {
                                                    if (ty == data1.get(i1).getType1()) {
                                                        list1.addAll(list.get(i).getData());
                                                        break;
                                                    }
                                                }

                                                //这里如果多选租金和算佣加在一起了，得逐个判断那个租金选中
                                                if (list.get(i).getType().equals("1")) {

                                                    for (int j = 0; j < list1.size(); j++) {
                                                        List<BuildingDetailsBean.StatisticsBean.RentBean> rent
                                                                = list1.get(j).getRent();

                                                        for (int i2 = 0; i2 < rent.size(); i2++) {
                                                            if (rent.get(i2).getId() == rent_id1) {
                                                                if (is == false) {
                                                                    rent.get(i2).setStatus(1);
                                                                } else {
                                                                    rent.get(i2).setStatus(0);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }


                                            }

                                            // Without a phone from the intent, the first contact
                                            // of the group's first item supplies both the dial
                                            // number and encPhone; this assumes that group and its
                                            // contact list are not empty.
                                            if (list.get(i).getType().equals("2")) {
                                                //未传入号码时，默认取第一个联系人
                                                if (build_ueser_phone == null) {

                                                    List<BuildingDetailsBean.StatisticsBean.DataBean.PhoneBean> phoneData1 = list.get(i).getData().get(0).getPhoneData();

                                                    build_ueser_phone = phoneData1.get(0).getPhone();
                                                    encPhone = phoneData1.get(0).getEncryptPhone();
                                                }
                                                //联系人电话录集合
                                                initPhoneList(list.get(i).getData());
                                            }

                                        }
                                        MyLog.e("测试数据" + list1 + "测试");
                                        // Selections from listRents are applied last, with the
                                        // same rule as transferRents, and override the rent_id1
                                        // marking for the same ids. With list1 empty, listAdapter
                                        // is left as it was.
                                        if (list1.size() != 0) {
                                            //这里判断租金中必须选择哪个
                                            if (listRents != null) {
                                                for (int i = 0; i < listRents.size(); i++) {
                                                    MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX = listRents.get(i);
                                                    boolean localSelect = rentsBeanX.isLocalSelect();
                                                    for (BuildingDetailsBean.StatisticsBean.DataBean item : list1) {
                                                        for (BuildingDetailsBean.StatisticsBean.RentBean rent : item.getRent()) {
                                                            if (rentsBeanX.getId() == rent.getId()) {
                                                                if (localSelect) {
                                                                    rent.setStatus(1);  //选中
                                                                } else {
                                                                    rent.setStatus(0);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            listAdapter.setNewData(list1);
                                            listAdapter.setTy(ty);
                                            listAdapter.loadMoreComplete();
                                        }


                                    } else {
                                        // A parsed status other than 200 shows the server's msg as
                                        // a long toast and fills nothing.
                                        ToastUtils.showLong(buildingDetailsBean.getMsg());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Only a failed request calls dialogDismiss here; a successful one leaves
                        // that to the web view's page-finished callback.
                        @Override
                        public void requestError(Response<String> string) {
                            dialogDismiss();
                        }
                    });
                } else {
                    // Signed-out path: the same request without user_id. It differs from the path
                    // above: rent_id1 is marked on the raw type 1 data before queueing, type 14
                    // also stores statisticsBean, type 16 has no branch, and statistics is read
                    // without a null check.
                    HttpParams params = new HttpParams();
                    params.put("building_id", building_id);
                    params.put("edition", "a");
                    params.put("brand_id", brand_id);

                    OkGoUtils.Post(Urls.Building_Details_New1, extroParams, params, new OkGoUtils.httpCallBack() {
                        @Override
                        public void requestSuccess(String result) {
                            boolean success = MyMethodUtils.isSuccess(result);
                            if (success) {
                                try {
                                    buildingDetailsBean = GsonUtil.getGson().fromJson(result, BuildingDetailsBean.class);

                                    if (buildingDetailsBean.getStatus() == 200) {
                                        bindData(buildingDetailsBean);
                                        MyLog.e("测试我的盘源++" + result);
                                        buildingDetailsNew = GsonUtil.getGson().fromJson(result, BuildingDetailsBean.class);
                                        BuildingDetailsBean.DataBean data = buildingDetailsNew.getData();
                                        statistics = data.getStatistics();
                                        BuildingDetailsBean.DataBean.BuildingBean building = data.getBuilding();
                                        company_id_int = building.getCompany_id();

                                        for (int i = 0; i < statistics.size(); i++) {
                                            if (statistics.get(i).getType().equals("13")) {
                                                List<BuildingDetailsBean.StatisticsBean.TypeNameBean> typeName = statistics.get(i).getTypeName();
                                                initRentTab(statistics.get(i));
                                            } else if (statistics.get(i).getType().equals("1") || statistics.get(i).getType().equals("2")) {

                                                //这里如果多选租金和算佣加在一起了，得逐个判断那个租金选中
                                                if (statistics.get(i).getType().equals("1") == true) {

                                                    List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = statistics.get(i).getData();
                                                    for (int j = 0; j < data1.size(); j++) {
                                                        List<BuildingDetailsBean.StatisticsBean.RentBean> rent
                                                                = data1.get(j).getRent();

                                                        for (int i2 = 0; i2 < rent.size(); i2++) {
                                                            if (rent.get(i2).getId() == rent_id1) {
                                                                if (is == false) {
                                                                    rent.get(i2).setStatus(1);
                                                                } else {
                                                                    rent.get(i2).setStatus(0);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                list.add(statistics.get(i));

                                            } else if (statistics.get(i).getType().equals("12")) {
                                                BuildingDetailsBean.StatisticsBean statisticsBeen = statistics.get(i);
                                                initTab(statisticsBeen);
                                            } else if (statistics.get(i).getType().equals("11")) {

                                                initReward(statistics);

                                            } else if (statistics.get(i).getType().equals("14")) {
                                                List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = statistics.get(i).getData();
                                                bindData(buildingDetailsBean);
                                                statisticsBean = statistics.get(i);

                                            } else if (statistics.get(i).getType().equals("15")) {

                                                if (statistics.get(i).getData().size() > 0) {
                                                    ll_brand.setVisibility(View.VISIBLE);
                                                } else {
                                                    ll_brand.setVisibility(View.GONE);
                                                }


                                                BrandData(statistics.get(i));
                                            }


                                        }

                                        // Here the type checks sit inside the per-item loop. A
                                        // type 1 group adds its whole data once an item matching
                                        // ty is not yet in list1, and the type 2 block, including
                                        // initPhoneList, runs once for every item of the group.
                                        for (int i = 0; i < list.size(); i++) {
                                            List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = list.get(i).getData();
                                            for (int i1 = 0; i1 < data1.size(); i1++) {
                                                if (list.get(i).getType().equals("1") == true) {
                                                    llTabDetails.setVisibility(View.VISIBLE);
                                                    if (ty == data1.get(i1).getType1() && !list1.contains(data1.get(i1))) {
                                                        list1.addAll(list.get(i).getData());
                                                    }

                                                    //这里如果多选租金和算佣加在一起了，得逐个判断那个租金选中
                                                    if (list.get(i).getType().equals("1")) {

                                                        for (int j = 0; j < list1.size(); j++) {
                                                            List<BuildingDetailsBean.StatisticsBean.RentBean> rent
                                                                    = list1.get(j).getRent();

                                                            for (int i2 = 0; i2 < rent.size(); i2++) {
                                                                if (rent.get(i2).getId() == rent_id1) {
                                                                    if (is == false) {
                                                                        rent.get(i2).setStatus(1);
                                                                    } else {
                                                                        rent.get(i2).setStatus(0);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                if (list.get(i).getType().equals("2")) {

                                                    //未传入号码时，默认取第一个联系人
                                                    if (build_ueser_phone == null) {

                                                        List<BuildingDetailsBean.StatisticsBean.DataBean.PhoneBean> phoneData1 = list.get(i).getData().get(0).getPhoneData();

                                                        build_ueser_phone = phoneData1.get(0).getPhone();
                                                        encPhone = phoneData1.get(0).getEncryptPhone();
                                                    }

                                                    //联系人电话录集合
                                                    initPhoneList(list.get(i).getData());
                                                }
                                            }
                                        }

                                        //这里判断租金中必须选择哪个
                                        if (listRents != null) {
                                            for (int i = 0; i < listRents.size(); i++) {
                                                MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX = listRents.get(i);
                                                boolean localSelect = rentsBeanX.isLocalSelect();
                                                for (BuildingDetailsBean.StatisticsBean.DataBean item : list1) {
                                                    for (BuildingDetailsBean.StatisticsBean.RentBean rent : item.getRent()) {
                                                        if (rentsBeanX.getId() == rent.getId()) {
                                                            if (localSelect) {
                                                                rent.setStatus(1);  //选中
                                                            } else {
                                                                rent.setStatus(0);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // listAdapter receives list1 here even when it is empty,
                                        // unlike the signed-in path, which updates it only for a
                                        // non-empty list1.
                                        listAdapter.setNewData(list1);
                                        listAdapter.setTy(ty);
                                        listAdapter.loadMoreComplete();
                                    } else {
                                        ToastUtils.showLong(buildingDetailsBean.getMsg());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void requestError(Response<String> string) {
                            dialogDismiss();
                        }
                    });
                }
            }
        }

        //==================租金列表的展示====================
        List<BuildingDetailsBean.StatisticsBean> list = new ArrayList<BuildingDetailsBean.StatisticsBean>();
        // This local list hides the list field of the same name. Its first element is
        // statisticsBean as it stands now, before this call's response is handled, and it backs
        // myRentAdapterNew until initRent hands that adapter rent1.
        list.add(0, statisticsBean);
        rvCyview.setLayoutManager(new LinearLayoutManager(this));

        // this.list is the field, so listAdapter and the response handler share one group list. ty
        // is passed as it stands now, before the response sets it; the handler later pushes the
        // current ty with setTy.
        listAdapter = new MyPinAdapter(this.list, building_id, ty);
        rvCyview.setAdapter(listAdapter);

        rlBdRentcount.setLayoutManager(new CustomLinearLayoutManager(MyApplication.getContext()));
        myRentAdapterNew = new MyPinAdapterNew(list, building_id, ty);
        rlBdRentcount.setAdapter(myRentAdapterNew);
        rlBdRentcount.setNestedScrollingEnabled(false);


    }

    /**
     * Fills the first brand strip: name, introduction, logo through Glide, and a horizontal list
     * of the brand's buildings. Exceptions thrown while starting the Glide load are swallowed. It
     * also turns off pull-to-refresh on shview and makes the horizontal load-more gesture open
     * BrandDetilsActivity for this brand.
     */
    private void BrandData(BuildingDetailsBean.StatisticsBean beanBrand) {

        List<BuildingDetailsBean.StatisticsBean.DataBean> data = beanBrand.getData();

        tvBrandName.setText(beanBrand.getBrand_name());

        rv_presec_item.setNestedScrollingEnabled(false);
        tvBrandContent.setText(beanBrand.getIntroduction());

        try {
            Glide.with(this)
                    .load(MyMethodUtils.getImageUrl(beanBrand.getBrand_logo()))
                    .into(imgBrand);
        } catch (Exception e) {
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_presec_item.setLayoutManager(layoutManager);
        BrandBuildingItemAdapter adapter = new BrandBuildingItemAdapter(data);
        rv_presec_item.setAdapter(adapter);
        shview.setEnableRefresh(false);

        // When scrolling stops with the last item fully visible and isSlidingToLeft is true,
        // mainPage advances: 1 to 2 disables load-more, and 2 to 3 wraps back to 1 and enables it.
        // onScrolled only calls super.
        rv_presec_item.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    if (isSlidingToLeft) {
                        //最后一页
                        mainPage += 1;
                        if (mainPage == 3) {
                            //回第一页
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
            }
        });

        shview.setRefreshFooter(new RefreshFooterWrapper(new MateHeader(this)), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // finishLoadMore(true) right after starting the brand page resets the footer, so the
        // gesture can fire again when the user comes back.
        shview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Intent intent = new Intent(BuildingdetailsActivity.this, BrandDetilsActivity.class);
                intent.putExtra("company_id", beanBrand.getCompany_id());
                intent.putExtra("id", beanBrand.getBrand_ids());
                startActivity(intent);
                shview.finishLoadMore(true);
            }
        });

        // finish() only schedules closing, so the code after it still runs: the tapped building
        // opens in a new instance of this activity with name buildingListView, and this instance
        // then closes.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyLog.e("测试是否点击了此处，还是为点击111111111");

                finish();
                BuildingDetailsBean.StatisticsBean.DataBean dataBean = (BuildingDetailsBean.StatisticsBean.DataBean) adapter.getData().get(position);

                Intent intent1 = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("building_id", dataBean.getBuilding_id());
                bundle.putString("name", "buildingListView");
                intent1.putExtras(bundle);
                startActivity(intent1);
            }
        });

    }

    /**
     * Same layout as BrandData for the second strip, using name, desc and logo. Tapping a child
     * opens that item's url and title in CommonX5WebActivity; this strip has no load-more or
     * paging.
     */
    private void BrandData1(BuildingDetailsBean.StatisticsBean beanBrand) {

        List<BuildingDetailsBean.StatisticsBean.DataBean> data = beanBrand.getData();

        tv_brand_name1.setText(beanBrand.getName());

        rv_presec_item1.setNestedScrollingEnabled(false);
        tv_brand_content1.setText(beanBrand.getDesc());

        try {
            Glide.with(this)
                    .load(MyMethodUtils.getImageUrl(beanBrand.getLogo()))
                    .into(img_brand1);
        } catch (Exception e) {
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_presec_item1.setLayoutManager(layoutManager);
        BrandBuildingItemNewAdapter adapter = new BrandBuildingItemNewAdapter(data);
        rv_presec_item1.setAdapter(adapter);
        shview.setEnableRefresh(false);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BuildingDetailsBean.StatisticsBean.DataBean dataBean = (BuildingDetailsBean.StatisticsBean.DataBean) adapter.getData().get(position);

                String commonurl = dataBean.getUrl();
                String title = dataBean.getTitle();

                Intent intent = new Intent(BuildingdetailsActivity.this, CommonX5WebActivity.class);
                intent.putExtra("commonurl", commonurl);
                intent.putExtra("commontittle", title);
                intent.putExtra("cccc", 1);
                startActivity(intent);

            }
        });

    }

    private void look(String idJson) {
        // LOOK is sent once per initData run; elsewhere COLLECT follows a successful follow
        // and CALL a call.
        SendMesUtil.send(user_id, idJson, MyConstants.LOOK, "");
    }

    /**
     * Only logs a URL built from Urls.webRootUrl, a fixed path and building_id; nothing is loaded.
     */
    private void showTopVr(int building_id) {
        MyLog.e("topweb" + Urls.webRootUrl + "web/v1/dev-home/" + building_id);

    }


    /**
     * Builds the banner pages and binds the header, follow state, info sections and map. It is
     * called from the response handler and again for a type 14 entry. Unreadable map text only
     * leaves the map unset.
     */
    private void bindData(BuildingDetailsBean buildingDetailsBean) throws JSONException {

        List<BuildingDetailsAdapter.TempDetailsBean> tempDetailsBeans = new ArrayList<>();
        BuildingDetailsBean.DataBean.BuildingBean.ImageBean picTure = null;
        String url = "";

        // cart_status takes the response status; both response handlers call bindData only after
        // checking for status 200.
        cart_status = buildingDetailsBean.getStatus();
        building_name = buildingDetailsBean.getData().getBuilding().getName();
        List<BuildingDetailsBean.DataBean.BuildingBean.ImageBean> images = buildingDetailsBean.getData().getBuilding().getImage();

        videos = buildingDetailsBean.getData().getBuilding().getVideo();

        panoramaStatus = buildingDetailsBean.getData().getBuilding().getGroupStatus();
        // A nonzero group status means a VR page. Its cover is the first cover group image, so
        // that list must not be empty when the status is set.
        if (panoramaStatus != 0) {
            picTure = buildingDetailsBean.getData().getBuilding().getCover_group_image().get(0);
            url = buildingDetailsBean.getData().getBuilding().getGroup_url();

        }
        // The main page carries the building's own fields and its first photo. It is placed after
        // the VR and video pages and before the other photos.
        BuildingDetailsAdapter.TempDetailsBean tempDetailsBean = new BuildingDetailsAdapter.TempDetailsBean();
        tempDetailsBean.setBuilding_id(building_id);
        tempDetailsBean.setBuilding_name(building_name);
        tempDetailsBean.setBuilding_image_type(buildingDetailsBean.getData().getBuilding().getBuilding_image_type());
        tempDetailsBean.setDistrict(buildingDetailsBean.getData().getBuilding().getDistrict());
        tempDetailsBean.setIdJson(idJson);
        if (images.size() > 0) {
            tempDetailsBean.setImagesBean(images.get(0));
        }
        tempDetailsBean.setShare_phone(buildingDetailsBean.getData().getShare_phone());
        Log.e("==bindData==", buildingDetailsBean.getData().getBuilding().getView_uuid());

        tempDetailsBean.setView_uuid(buildingDetailsBean.getData().getBuilding().getView_uuid());
        tempDetailsBean.setVr(buildingDetailsBean.getData().getBuilding().getGroupStatus());

        /*顺序：VR、视频、图片*/
        if (picTure != null && !"".equals(picTure) && url != null && !"".equals(url)) {
            // Banner order is VR, videos, main page, then the remaining photos. Pages are told
            // apart by the pair of image_type and vr: the VR page uses 2 and 0, video pages use 1
            // and 1.
            BuildingDetailsAdapter.TempDetailsBean tempDetailsBean2 = new BuildingDetailsAdapter.TempDetailsBean();
            picTure.setImage_type(2);
            tempDetailsBean2.setGroup_url(url);
            tempDetailsBean2.setImagesBean(picTure);
            tempDetailsBean2.setShare_phone(share_phone);
            tempDetailsBean2.setVr(0);
            tempDetailsBeans.add(tempDetailsBean2);
        }

        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                BuildingDetailsBean.DataBean.BuildingBean.ImageBean imageBean = new BuildingDetailsBean.DataBean.BuildingBean.ImageBean();
                BuildingDetailsAdapter.TempDetailsBean tempDetailsBean1 = new BuildingDetailsAdapter.TempDetailsBean();
                imageBean.setImage_type(1);
                imageBean.setImage(videos.get(i).getCover_video_image());
                tempDetailsBean1.setVideo_url(videos.get(i).getUrl());
                tempDetailsBean1.setImagesBean(imageBean);
                tempDetailsBean1.setShare_phone(share_phone);
                tempDetailsBean1.setVr(1);
                tempDetailsBeans.add(tempDetailsBean1);
            }
        }

        // Worked case: a VR page, two videos and three photos give pages VR, video, video, main
        // (photo 0), photo 1, photo 2. firstImagePage becomes 3 and the counter starts at 1/6.
        firstImagePage = tempDetailsBeans.size();
        tempDetailsBeans.add(tempDetailsBean);

        // Each banner label is hidden when its kind is missing. Nothing here shows a label again,
        // so a label hidden by an earlier bindData call stays hidden.
        if (videos == null || videos.size() == 0) {
            tvVd.setVisibility(View.GONE);
        }

        if (images == null || images.size() == 0) {
            tvImage.setVisibility(View.GONE);
        }


        if (picTure == null || panoramaStatus == 0) {
            tvVr.setVisibility(View.GONE);
        }

        if (images.size() > 1) {
            for (int i = 1; i < images.size(); i++) {
                BuildingDetailsBean.DataBean.BuildingBean.ImageBean image = images.get(i);
                BuildingDetailsAdapter.TempDetailsBean detailsBean = new BuildingDetailsAdapter.TempDetailsBean();
                detailsBean.setImagesBean(image);
                tempDetailsBeans.add(detailsBean);
            }
        }

        buildingDetailsAdapter.setData(tempDetailsBeans);

        // Each bindData call adds another page listener rather than replacing the old one, and
        // every listener reads the page list built by its own call.
        viewpager.setAdapter(buildingDetailsAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BuildingDetailsAdapter.TempDetailsBean detailsBean = tempDetailsBeans.get(position);
                // Any page that matches neither the VR pair nor the video pair, including the main
                // and photo pages, highlights the photo label. The counter shows position plus one
                // over the page count, e.g. 3/6 at position 2.
                if (detailsBean.getImagesBean().getImage_type() == 2 && detailsBean.isVr() == 0) {
                    //VR
                    tvVr.setBackground(getResources().getDrawable(R.drawable.bg_radius));
                    tvImage.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvVd.setBackgroundColor(getResources().getColor(R.color.transparent));

                } else if (detailsBean.getImagesBean().getImage_type() == 1 && detailsBean.isVr() == 1) {
                    //视频
                    tvVd.setBackground(getResources().getDrawable(R.drawable.bg_radius));
                    tvVr.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvImage.setBackgroundColor(getResources().getColor(R.color.transparent));

                } else if (detailsBean.getImagesBean().getImage_type() == 0 && detailsBean.isVr() == 2) {
                    tvImage.setBackground(getResources().getDrawable(R.drawable.bg_radius));
                    tvVr.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvVd.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    tvImage.setBackground(getResources().getDrawable(R.drawable.bg_radius));
                    tvVr.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvVd.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

                tvCount.setText((position + 1) + "/" + tempDetailsBeans.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvCount.setText("1/" + tempDetailsBeans.size());

        BuildingDetailsBean.DataBean data = buildingDetailsBean.getData();
        if (data != null) {
            buildingInfo = data.getBuilding();
            int types = buildingInfo.getBuilding_image_type();

            // Non-empty activities text shows the activity row with that text; empty or null hides
            // it.
            String activities = data.getBuilding().getActivities();
            if (!TextUtils.isEmpty(activities)) {
                rlHasreward.setVisibility(View.VISIBLE);
                tvActivitys.setText(activities);
            } else {
                rlHasreward.setVisibility(View.GONE);
            }
            // The personal reward row shows only for a building with a plan, whose id its link carries.
            building_plans = data.getBuilding_plans();
            rlPersonReward.setVisibility(building_plans != null ? View.VISIBLE : View.GONE);

            try {
                if (data != null) {
                    // hasSource becomes true once a statistics entry is named 我的房源, and nothing
                    // here sets it back to false.
                    List<BuildingDetailsBean.StatisticsBean> statisticInfo = data.getStatistics();
                    if (statisticInfo != null) {
                        for (int i = 0; i < statisticInfo.size(); i++) {
                            String name = statisticInfo.get(i).getName();
                            if ("我的房源".equals(name)) {
                                hasSource = true;
                                break;
                            }
                            "奖励政策".equals(name);
                        }
                    }
                }

                if (hasSource) {
                    rlAddsource.setVisibility(View.VISIBLE);
                } else {
                    rlAddsource.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.e("tag", e.toString());
            }

            //判断楼宇是否关注，关注则显示，没关注则取消显示

            final int company_id = buildingInfo.getCompany_id();
            // follow_status is a one-element array so the listeners below can assign it. Each
            // click first reloads it from data, and only a successful follow or unfollow response
            // changes data's follow status.
            final int[] follow_status = {data.getFollow_status()};
            if (follow_status[0] == 0) {
                ivBdFouck.setImageResource(R.drawable.list_star_display_no1);
                ivBdFouck1.setImageResource(R.drawable.list_star_display_no2);
            } else {
                ivBdFouck.setImageResource(R.drawable.list_star_display_yes1);
                ivBdFouck1.setImageResource(R.drawable.list_star_display_yes2);
            }
            // Both follow icons run the same logic: status 0 posts a follow, anything else posts
            // an unfollow, and only a successful response flips data's status and both icons. A
            // follow also passes COLLECT to SendMesUtil.send. Inside these listeners .tag(this)
            // refers to the listener object, not the activity.
            ivBdFouck1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                                        if (MyMethodUtils.isSuccess(response.body())) {
                                            ToastUtils.showShort("收藏成功");
                                            SendMesUtil.send(user_id, idJson, MyConstants.COLLECT, "");
                                            data.setFollow_status(1);
                                            ivBdFouck1.setImageResource(R.drawable.list_star_display_yes2);
                                            ivBdFouck.setImageResource(R.drawable.list_star_display_yes1);
                                        }
                                    }
                                });
                    } else {
                        Log.e("tag", "=====取消楼宇关注===" + user_id + "楼宇id" + company_id);
                        OkGo.<String>post(Urls.unFouck)
                                .tag(this)
                                .params("user_id", user_id)
                                .params("company_id", company_id)
                                .params("building_id", building_id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (MyMethodUtils.isSuccess(response.body())) {
                                            data.setFollow_status(0);
                                            ivBdFouck.setImageResource(R.drawable.list_star_display_no1);
                                            ivBdFouck1.setImageResource(R.drawable.list_star_display_no2);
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
            // Same handler as ivBdFouck1; the two icons stay in step through data's follow status.
            ivBdFouck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                                        if (MyMethodUtils.isSuccess(response.body())) {
                                            ToastUtils.showShort("收藏成功");
                                            SendMesUtil.send(user_id, idJson, MyConstants.COLLECT, "");
                                            data.setFollow_status(1);
                                            ivBdFouck1.setImageResource(R.drawable.list_star_display_yes2);
                                            ivBdFouck.setImageResource(R.drawable.list_star_display_yes1);
                                        }
                                    }
                                });
                    } else {
                        Log.e("tag", "=====取消楼宇关注===" + user_id + "楼宇id" + company_id);
                        OkGo.<String>post(Urls.unFouck)
                                .tag(this)
                                .params("user_id", user_id)
                                .params("company_id", company_id)
                                .params("building_id", building_id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (MyMethodUtils.isSuccess(response.body())) {
                                            data.setFollow_status(0);
                                            ivBdFouck.setImageResource(R.drawable.list_star_display_no1);
                                            ivBdFouck1.setImageResource(R.drawable.list_star_display_no2);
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

            // The controller receives the response data and the section views. Its callback shows
            // the rent block and runs initRent for the chosen rent data, or rebuilds the contact
            // list from a statistics entry.
            buildingDetailsViewControler = new BuildingDetailsViewControler(this, data, rvDevice,
                    rvProperty, rvBasic,
                    tvChakan, tvChakan1,
                    tvChakan2, rvBuildingservice,
                    tvChakan3, tv_iiitem,
                    cslBuildingservice, rvCompony, tvShort, llCommiterro,
                    cslRent, cslPhonelist, cslDevice, cslProperty, basicInfoLayout, cslTrafic, cslCompony, cslBuildinginfo
                    , rl_tiaozhuangengduo, new BuildingDetailsViewControler.OnSelectTypeDataDoneListenner() {

                @Override
                public void selectedRent(List<BuildingDetailsBean.StatisticsBean> statistics, List<BuildingDetailsBean.StatisticsBean.DataBean> data) {
                    cslRent.setVisibility(View.VISIBLE);
                    initRent(data, statistics);

                }

                @Override
                public void selectedPhone(BuildingDetailsBean.StatisticsBean statisticsBean) {
                    List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = statisticsBean.getData();
                    initPhoneList(data1);

                }
            });
        }
        //---------------------
        buildingInfoName = buildingInfo.getName();
        // buildingInfo is read here, outside the data null check, so this part relies on the
        // building from this or an earlier response.
        tvBdBuildname.setText(buildingInfoName);
        tv_building_name_title.setText(buildingInfoName);

        // String concatenation turns a null district into "null", so this test skips a missing
        // district. District A and landmark B show "A   B" with three spaces.
        if (!(buildingInfo.getDistrict() + "").equals("null")) {
            tvBdDisticts.setText(buildingInfo.getDistrict() + "   " + buildingInfo.getLandmark());
        }

        // Both strings come from the landmark, so the station distance shows only when the
        // landmark is not null.
        String isLandmark = buildingInfo.getLandmark() + "";
        String emptyLandmark = buildingInfo.getLandmark() + "";
        if (!isLandmark.equals("null") && !emptyLandmark.equals("null")) {
            tvBdLine.setText(buildingInfo.getStation_distance());
        }

        map = buildingInfo.getMap();
        MyLog.e("map" + map);
        // map is JSON array text, and only its first element is read. For example
        // [{"x":"12.5","y":"3.25"}] gives map_x 12.5 and map_y 3.25. An empty array raises
        // JSONException, which is logged here and leaves the map unset. A non-numeric x or y raises
        // NumberFormatException instead.
        try {
            JSONArray jsonArray = new JSONArray(map);
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            map_x = Double.parseDouble(jsonObject1.getString("x"));
            map_y = Double.parseDouble(jsonObject1.getString("y"));

            MyLog.e("设置参数的时候" + map_x + "y" + map_y);
            buildingDetailsViewControler.setMap(bdMap, map_x, map_y, buildingInfoName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies the selections carried in listRents to the given groups: every rent whose id matches
     * an entry gets status 1 if that entry's localSelect is true, else 0. Entries with the same id
     * are applied in order, so the last one wins. An entry with id 5 and localSelect true marks
     * rent 5 selected in every group. Without listRents the groups are left unchanged.
     */
    private void transferRents(List<BuildingDetailsBean.StatisticsBean.DataBean> list1) {
        if (listRents != null) {
            for (int i = 0; i < listRents.size(); i++) {
                MakeBuilSearchBean.DataBean.BuildingsBean.RentsBeanX rentsBeanX = listRents.get(i);
                boolean localSelect = rentsBeanX.isLocalSelect();
                for (BuildingDetailsBean.StatisticsBean.DataBean item : list1) {
                    for (BuildingDetailsBean.StatisticsBean.RentBean rent : item.getRent()) {
                        if (rentsBeanX.getId() == rent.getId()) {
                            if (localSelect) {
                                rent.setStatus(1);  //选中
                            } else {
                                rent.setStatus(0);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows the contacts of the group whose company_id equals company_id1 and stops at that group.
     * Groups checked before the match hide the contact block, so the block ends shown for a match
     * and hidden when no group matches. One contact uses a vertical list with bt_manager_brand;
     * two or more use a horizontal list with layout_building_phone_item. An empty contact list
     * hides imgPhoneWu instead. While company_id1 is 0, only a group with company_id 0 matches.
     */
    private void initPhoneList(List<BuildingDetailsBean.StatisticsBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            BuildingDetailsBean.StatisticsBean.DataBean companyDataBean = data.get(i);
            int company_id = companyDataBean.getCompany_id();
            String username = companyDataBean.getUsername();

            String share_phone_string = company_id + ",";
            if (company_id == company_id1) {
                MyLog.e("测试通讯录" + company_id1 + ";" + company_id);
                addrbookInfos = companyDataBean.getPhoneData();
                if (addrbookInfos != null) {

                    if (addrbookInfos.size() > 0) {
                        cslPhonelist.setVisibility(View.VISIBLE);

                        if (addrbookInfos.size() == 1) {
                            phoneAdapter = new BuildingPhoneAdapter(R.layout.bt_manager_brand, addrbookInfos);

                            llDtManagers.setAdapter(phoneAdapter);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                            llDtManagers.setLayoutManager(layoutManager);

                        } else {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            phoneAdapter = new BuildingPhoneAdapter(R.layout.layout_building_phone_item, addrbookInfos);

                            llDtManagers.setAdapter(phoneAdapter);
                            llDtManagers.setLayoutManager(layoutManager);

                        }

                        // Tapping a contact builds a new popup. An empty hx_id hides the chat row
                        // and sets the height to 3/14 of the display (2200 px gives 471);
                        // otherwise it uses 3/11 (600). The height must be set after initPopu,
                        // which creates popupWindow and sets its own height. The window is then
                        // dimmed to 0.5 and the popup shown below popupAnchor. hx_id must not be
                        // null here.
                        phoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            //点击联系人弹出联系方式
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                BuildingDetailsBean.StatisticsBean.DataBean.PhoneBean item = phoneAdapter.getData().get(position);
                                LinearLayout linearLayout = new LinearLayout(BuildingdetailsActivity.this);
                                View inflate1 = LayoutInflater.from(BuildingdetailsActivity.this).inflate(R.layout.layout_brand_popu_bg, linearLayout);

                                LinearLayout llImGone = inflate1.findViewById(R.id.ll_im_gone);
                                String hx_id = item.getHx_id();

                                WindowManager wm1 = BuildingdetailsActivity.this.getWindowManager();
                                Display display1 = wm1.getDefaultDisplay();
                                int height1 = display1.getHeight();


                                if (hx_id.equals("")) {
                                    llImGone.setVisibility(View.GONE);
                                    initPopu(item, inflate1, true);
                                    popupWindow.setHeight(height1 * 3 / 14);
                                } else {
                                    initPopu(item, inflate1, false);
                                    popupWindow.setHeight(height1 * 3 / 11);

                                }

                                attributes.alpha = 0.5f;
                                getWindow().setAttributes(attributes);
                                popupWindow.setAnimationStyle(R.style.dialogStyle2);

                                popupWindow.showAsDropDown(popupAnchor, Gravity.BOTTOM, 0, 0);

                            }
                        });


                    } else {
                        imgPhoneWu.setVisibility(View.GONE);

                    }
                }

                break;
            } else {
                cslPhonelist.setVisibility(View.GONE);
            }


        }

        Imaphonerenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    /**
     * Posts a chat-start count with the building, the current user and is_company; the response is
     * only logged.
     */
    private void imCount(String hx_id, int id, int is_company) {
        MyLog.e("building_id:" + id + "--" + hx_id);
        OkGo.<String>post(Urls.imcount)
                .tag(this)
                .params("building_id", id)
                .params("user_id", MyMethodUtils.getUserId())
                .params("is_company", is_company)  //是否公司的
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLog.e("成功了么" + body);
                    }
                });
    }

    /**
     * Posts a call record with user, building and phone. Status 200 logs success, any other status
     * logs msg, and a body that does not parse is printed.
     */
    private void upPhoneHistory(String user_id, int id, String phone) {
        MyLog.e("电话参数" + user_id + "building_id:" + id + "phone:" + phone);


        Log.e("tag", "====调用的地址是什么====" + Urls.upPhone);
        OkGo.<String>post(Urls.upPhone)
                .tag(this)
                .params("user_id", user_id)
                .params("building_id", id)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");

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

    /**
     * Running count of selected rents; initRent adds to it without resetting it first, so it grows
     * with each call.
     */
    int size = 0;

    /**
     * Fills rent and rent1 with the items of every type 14 entry, so both lists hold the same item
     * objects. It then marks rent_id1 from is, applies listRents through transferRents, counts
     * selected rents into size, and shows rent1 in myRentAdapterNew. The order matters: listRents
     * must come after the rent_id1 marking to override it.
     */
    private void initRent(List<BuildingDetailsBean.StatisticsBean.DataBean> data, List<BuildingDetailsBean.StatisticsBean> statistics) {

        rent.clear();
        rent1.clear();
        rent2.clear();


        for (int i = 0; i < statistics.size(); i++) {
            if (statistics.get(i).getType().equals("14")) {
                List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = statistics.get(i).getData();
                rent.addAll(data1);
            }

            if (statistics.get(i).getType().equals("14")) {
                List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = statistics.get(i).getData();
                rent1.addAll(data1);
            }
        }

        //这里如果多选租金和算佣加在一起了，得逐个判断那个租金选中
        for (int j = 0; j < rent.size(); j++) {
            // This local rent1 hides the field and holds one item's rent list; the for-each
            // variable rent further down likewise hides the rent field.
            List<BuildingDetailsBean.StatisticsBean.RentBean> rent1
                    = rent.get(j).getRent();

            for (int i2 = 0; i2 < rent1.size(); i2++) {
                if (rent1.get(i2).getId() == rent_id1) {
                    if (is == false) {
                        rent1.get(i2).setStatus(1);
                    } else {
                        rent1.get(i2).setStatus(0);
                    }
                }
            }
        }

        transferRents(rent);

        //统计已选中的数量
        if (rent != null && rent.size() > 0) {
            for (BuildingDetailsBean.StatisticsBean.DataBean item : rent) {
                for (BuildingDetailsBean.StatisticsBean.RentBean rent : item.getRent()) {
                    if (rent.getStatus() == 1) {
                        size++;
                    }
                }
            }
        }


        myRentAdapterNew.setNewData(rent1);


        // A child tap on rl_addsource opens AddSpaceActivity2 for this building with renttype 1;
        // any other child tap on an item whose type1 is 14 opens MyBuildingResourceActivity.
        myRentAdapterNew.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter rentAdapter2, View view, int position) {
                if (view.getId() == R.id.rl_addsource) {
                    Intent intent = new Intent(view.getContext(), AddSpaceActivity2.class);
                    intent.putExtra("renttype", "1");
                    intent.putExtra("bdselect", "" + building_id);
                    intent.putExtra("building_name", "" + building_name);
                    view.getContext().startActivity(intent);
                } else if (myRentAdapterNew.getData().get(position).getType1() == 14) {
                    startActivity(new Intent(BuildingdetailsActivity.this, MyBuildingResourceActivity.class));
                }
            }
        });
    }


    /**
     * ButterKnife routes taps on every id listed here to this method. Views that onCreate hides
     * for some user types never reach it.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @OnClick({R.id.iv_bd_back, R.id.iv_details_showmap, R.id.iv_share, R.id.ll_back, R.id.ll_back1,
            R.id.tv_redmoney,
            R.id.rl_addtocarlist, R.id.tv_vr,
            R.id.tv_vd,
            R.id.tv_image,
            R.id.iv_share1,
            R.id.rl_addsource_new,
            R.id.rl_addsource_new1,
            R.id.ll_callphone,
            R.id.rl_person_reward,
            R.id.rl_sharetoboss,
            R.id.rl_tiaozhuangengduo})


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_image: {
                // Jumps to the first photo page, which bindData records after the VR and video
                // pages.
                int size = firstImagePage;
                viewpager.setCurrentItem(0 + size);
                break;
            }
            // tv_vr and tv_vd jump to the fixed positions 0 and 1, which bindData fills with the
            // VR page and the first video when both exist.
            case R.id.tv_vr:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_vd:
                viewpager.setCurrentItem(1);
                break;
            // The row is visible only when bindData found building_plans, so its id is present
            // when this runs. The URL adds user_id, plan_id and device=android to the fixed
            // address.
            case R.id.rl_person_reward: {
                Intent intent4 = new Intent(this, X5WebActivity.class);
                intent4.putExtra("commonurl", MyConstants.APPROVAL_PERSON_REWARD + "?user_id=" + MyMethodUtils.getUserId() + "&plan_id=" + building_plans.getId() + "&device=android");
                startActivity(intent4);
                break;
            }
            case R.id.tv_redmoney: {
                //红包页面
                Intent intent3 = new Intent(this, RedMoneyX5WebActivity.class);
                intent3.putExtra("commonurl", "http://www.app-host.example/api/v3/int/activity-image");
                startActivity(intent3);
                break;
            }

            // User types 1 and 2 get a toast; everyone else opens AddSpaceActivity2 with renttype
            // 1 and the building id and name as strings.
            case R.id.rl_addsource_new:
                if (MyMethodUtils.getUserType() == 1 || MyMethodUtils.getUserType() == 2) {
                    Toast.makeText(this, "开发商账号暂不能添加", Toast.LENGTH_SHORT).show();

                } else {

                    Intent intent = new Intent(view.getContext(), AddSpaceActivity2.class);
                    intent.putExtra("renttype", "1");
                    intent.putExtra("bdselect", "" + building_id);
                    intent.putExtra("building_name", "" + building_name);
                    view.getContext().startActivity(intent);
                }
                break;
            case R.id.rl_addsource_new1:
                if (MyMethodUtils.getUserType() == 1 || MyMethodUtils.getUserType() == 2) {
                    Toast.makeText(this, "开发商账号暂不能添加", Toast.LENGTH_SHORT).show();

                } else {

                    Intent intent = new Intent(view.getContext(), AddSpaceActivity2.class);
                    intent.putExtra("renttype", "1");
                    intent.putExtra("bdselect", "" + building_id);
                    intent.putExtra("building_name", "" + building_name);
                    view.getContext().startActivity(intent);
                }
                break;
            case R.id.rl_tiaozhuangengduo: {

                MyLog.e("楼宇Id与楼宇名字" + building_name + ";" + ":::" + building_id);

                Intent intent1 = new Intent(BuildingdetailsActivity.this, BuildingBrandActivity.class);
                intent1.putExtra("building_id", building_id);
                intent1.putExtra("name", building_name);
                startActivity(intent1);
                break;
            }
            // map_x and map_y are 0.0 when the map text never parsed.
            case R.id.iv_details_showmap: {
                Intent intent = new Intent(this, MapActivity.class);
                MyLog.e("测试地图", map_x + map_y + "");
                intent.putExtra("map_x", map_x);
                intent.putExtra("map_y", map_y);
                intent.putExtra("buildingname", buildingInfoName);
                startActivity(intent);
                break;
            }
            // iv_share1, rl_sharetoboss and iv_share run the same steps. Selected rents (status 1)
            // are taken first from listAdapter's data and then from the type 14 list rent, all
            // into one MyEditRentsBean, and their ids are joined with commas into rent_id, e.g. 5,
            // 8 and 13 give "5,8,13". The preview page gets the building id and rent_id. Users who
            // fail isCheck go to CertificationActivity.
            case R.id.iv_share1:
                if (MyMethodUtils.isCheck()) {
                    myEditRentsBeans.clear();
                    MyEditRentsBean myEditRentsBean = new MyEditRentsBean();
                    List<MyEditRentsBean.RentsBean> rents = new ArrayList<>();

                    List<BuildingDetailsBean.StatisticsBean.DataBean> data = listAdapter.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            List<BuildingDetailsBean.StatisticsBean.RentBean> rent = data.get(i).getRent();
                            for (BuildingDetailsBean.StatisticsBean.RentBean left : rent) {
                                if (left.getStatus() == 1) {
                                    rentTotal += 1;
                                    MyEditRentsBean.RentsBean rentsBean1 = new MyEditRentsBean.RentsBean();
                                    rentsBean1.setId("" + left.getId());
                                    rentsBean1.setRent("" + left.getRent());
                                    rents.add(rentsBean1);
                                    myEditRentsBean.setBuilding_id(building_id);
                                    myEditRentsBean.setRents(rents);
                                }
                            }
                        }
                    }


                    if (rent != null && rent.size() > 0) {
                        for (int i = 0; i < rent.size(); i++) {
                            List<BuildingDetailsBean.StatisticsBean.RentBean> rentRent = rent.get(i).getRent();
                            for (BuildingDetailsBean.StatisticsBean.RentBean left : rentRent) {
                                if (left.getStatus() == 1) {
                                    rentTotal += 1;
                                    MyEditRentsBean.RentsBean rentsBean1 = new MyEditRentsBean.RentsBean();
                                    rentsBean1.setId("" + left.getId());
                                    rentsBean1.setRent("" + left.getRent());
                                    rents.add(rentsBean1);
                                    myEditRentsBean.setBuilding_id(building_id);
                                    myEditRentsBean.setRents(rents);
                                }
                            }
                        }
                    }

                    // After the clear and this single add, myEditRentsBeans holds exactly one
                    // bean, so the size test below passes. When nothing is selected setRents is
                    // never called on the bean, and rent_id changes only when getRents returns a
                    // list.
                    myEditRentsBeans.add(myEditRentsBean);
                    String carts = GsonUtil.getGson().toJson(myEditRentsBeans);
                    MyLog.e("carts:" + carts);

                    // Both branches start with the first id; the loop appends each further id
                    // after a comma.
                    if (myEditRentsBeans.size() == 1) {
                        Log.e("==onClick==", "1");
                        List<MyEditRentsBean.RentsBean> rentsBeans = myEditRentsBeans.get(0).getRents();
                        if (rentsBeans != null) {
                            if (rentsBeans.size() == 1) {
                                rent_id = rentsBeans.get(0).getId() + "";
                                Log.e("==onClick==", "2");

                            } else {
                                rent_id = rentsBeans.get(0).getId() + "";
                                for (int i = 1; i < rentsBeans.size(); i++) {
                                    rent_id = rent_id + "," + rentsBeans.get(i).getId();
                                    Log.e("==onClick==", "" + rent_id);
                                }
                            }
                        }
                    }

                    Log.e("tag", "====联网修改的什么玩意====" + carts + "所有选择出来的销控的id" + rent_id);
                    MyLog.e("转发单个项目到顾客");

                    Intent intent = new Intent(this, AdviceBookPreViewActivitySingleProject.class);
                    intent.putExtra("bid", building_id + "");
                    intent.putExtra("rd", rent_id);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(this, CertificationActivity.class));
                }

                break;
            // Same steps as iv_share1, ending at the same preview page.
            case R.id.rl_sharetoboss:
                if (MyMethodUtils.isCheck()) {
                    myEditRentsBeans.clear();
                    MyEditRentsBean myEditRentsBean = new MyEditRentsBean();
                    List<MyEditRentsBean.RentsBean> rents = new ArrayList<>();

                    List<BuildingDetailsBean.StatisticsBean.DataBean> data = listAdapter.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            List<BuildingDetailsBean.StatisticsBean.RentBean> rent = data.get(i).getRent();
                            for (BuildingDetailsBean.StatisticsBean.RentBean left : rent) {
                                if (left.getStatus() == 1) {
                                    rentTotal += 1;
                                    MyEditRentsBean.RentsBean rentsBean1 = new MyEditRentsBean.RentsBean();
                                    rentsBean1.setId("" + left.getId());
                                    rentsBean1.setRent("" + left.getRent());
                                    rents.add(rentsBean1);
                                    myEditRentsBean.setBuilding_id(building_id);
                                    myEditRentsBean.setRents(rents);
                                }
                            }
                        }
                    }


                    if (rent != null && rent.size() > 0) {
                        for (int i = 0; i < rent.size(); i++) {
                            List<BuildingDetailsBean.StatisticsBean.RentBean> rentRent = rent.get(i).getRent();
                            for (BuildingDetailsBean.StatisticsBean.RentBean left : rentRent) {
                                if (left.getStatus() == 1) {
                                    rentTotal += 1;
                                    MyEditRentsBean.RentsBean rentsBean1 = new MyEditRentsBean.RentsBean();
                                    rentsBean1.setId("" + left.getId());
                                    rentsBean1.setRent("" + left.getRent());
                                    rents.add(rentsBean1);
                                    myEditRentsBean.setBuilding_id(building_id);
                                    myEditRentsBean.setRents(rents);
                                }
                            }
                        }
                    }

                    myEditRentsBeans.add(myEditRentsBean);
                    String carts = GsonUtil.getGson().toJson(myEditRentsBeans);
                    MyLog.e("carts:" + carts);

                    if (myEditRentsBeans.size() == 1) {
                        Log.e("==onClick==", "1");
                        List<MyEditRentsBean.RentsBean> rentsBeans = myEditRentsBeans.get(0).getRents();
                        if (rentsBeans != null) {
                            if (rentsBeans.size() == 1) {
                                rent_id = rentsBeans.get(0).getId() + "";
                                Log.e("==onClick==", "2");

                            } else {
                                rent_id = rentsBeans.get(0).getId() + "";
                                for (int i = 1; i < rentsBeans.size(); i++) {
                                    rent_id = rent_id + "," + rentsBeans.get(i).getId();
                                    Log.e("==onClick==", "" + rent_id);
                                }
                            }
                        }
                    }

                    Log.e("tag", "====联网修改的什么玩意====" + carts + "所有选择出来的销控的id" + rent_id);
                    MyLog.e("转发单个项目到顾客");

                    Intent intent = new Intent(this, AdviceBookPreViewActivitySingleProject.class);
                    intent.putExtra("bid", building_id + "");
                    intent.putExtra("rd", rent_id);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(this, CertificationActivity.class));
                }
                break;
            // Saving the cart selection and closing are handled by excuseModifyMethod.
            case R.id.rl_addtocarlist:
                excuseModifyMethod();

                break;
            // Same steps as iv_share1, ending at the same preview page.
            case R.id.iv_share:

                if (MyMethodUtils.isCheck()) {

                    myEditRentsBeans.clear();
                    MyEditRentsBean myEditRentsBean = new MyEditRentsBean();
                    List<MyEditRentsBean.RentsBean> rents = new ArrayList<>();

                    List<BuildingDetailsBean.StatisticsBean.DataBean> data = listAdapter.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            List<BuildingDetailsBean.StatisticsBean.RentBean> rent = data.get(i).getRent();
                            for (BuildingDetailsBean.StatisticsBean.RentBean left : rent) {
                                if (left.getStatus() == 1) {
                                    rentTotal += 1;
                                    MyEditRentsBean.RentsBean rentsBean1 = new MyEditRentsBean.RentsBean();
                                    rentsBean1.setId("" + left.getId());
                                    rentsBean1.setRent("" + left.getRent());
                                    rents.add(rentsBean1);
                                    myEditRentsBean.setBuilding_id(building_id);
                                    myEditRentsBean.setRents(rents);
                                }
                            }
                        }
                    }


                    if (rent != null && rent.size() > 0) {
                        for (int i = 0; i < rent.size(); i++) {
                            List<BuildingDetailsBean.StatisticsBean.RentBean> rentRent = rent.get(i).getRent();
                            for (BuildingDetailsBean.StatisticsBean.RentBean left : rentRent) {
                                if (left.getStatus() == 1) {
                                    rentTotal += 1;
                                    MyEditRentsBean.RentsBean rentsBean1 = new MyEditRentsBean.RentsBean();
                                    rentsBean1.setId("" + left.getId());
                                    rentsBean1.setRent("" + left.getRent());
                                    rents.add(rentsBean1);
                                    myEditRentsBean.setBuilding_id(building_id);
                                    myEditRentsBean.setRents(rents);
                                }
                            }
                        }
                    }

                    myEditRentsBeans.add(myEditRentsBean);
                    String carts = GsonUtil.getGson().toJson(myEditRentsBeans);
                    MyLog.e("carts:" + carts);

                    if (myEditRentsBeans.size() == 1) {
                        Log.e("==onClick==", "1");
                        List<MyEditRentsBean.RentsBean> rentsBeans = myEditRentsBeans.get(0).getRents();
                        if (rentsBeans != null) {
                            if (rentsBeans.size() == 1) {
                                rent_id = rentsBeans.get(0).getId() + "";
                                Log.e("==onClick==", "2");

                            } else {
                                rent_id = rentsBeans.get(0).getId() + "";
                                for (int i = 1; i < rentsBeans.size(); i++) {
                                    rent_id = rent_id + "," + rentsBeans.get(i).getId();
                                    Log.e("==onClick==", "" + rent_id);
                                }
                            }
                        }
                    }

                    Log.e("tag", "====联网修改的什么玩意====" + carts + "所有选择出来的销控的id" + rent_id);
                    MyLog.e("转发单个项目到顾客");

                    Intent intent = new Intent(this, AdviceBookPreViewActivitySingleProject.class);
                    intent.putExtra("bid", building_id + "");
                    intent.putExtra("rd", rent_id);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(this, CertificationActivity.class));
                }

                break;
            // The post to encPhone is not awaited and its response is ignored. ACTION_DIAL opens
            // the dialer with build_ueser_phone filled in and does not place the call itself.
            case R.id.ll_callphone: {
                if (encPhone != null) {
                    OkGo.<String>post(encPhone)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                }
                            });
                }


                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + build_ueser_phone);
                intent.setData(data);
                startActivity(intent);
                break;
            }
            // Both back buttons return result code 333 on the activity's own launching intent,
            // carrying the last is and rent_id values received in onActivityResult.
            case R.id.ll_back: {
                Intent intent = getIntent();
                intent.putExtra("is", isl);
                intent.putExtra("rent_id", rent_id2);
                setResult(333, intent);
                finish();

                break;
            }
            case R.id.ll_back1: {
                Intent intent = getIntent();
                intent.putExtra("is", isl);
                intent.putExtra("rent_id", rent_id2);
                setResult(333, intent);
                finish();

                break;
            }
            default:
                break;

        }
    }

    /**
     * 分享面板
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void shareToUser() {

        // Builds and shows a bottom share sheet; each row calls shareTo with its SHARE_MEDIA value
        // and the cancel row dismisses. It assigns the sheet to the dialog field, so the web view
        // dialog's close button and shareTo's success callback both act on this sheet afterwards.
        dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        View view = getLayoutInflater().inflate(R.layout.pop_dialog2, null);
        LinearLayout llShareWechat = view.findViewById(R.id.ll_share_wechat);
        LinearLayout llShareFriend = view.findViewById(R.id.ll_share_friend);
        LinearLayout llShareQq = view.findViewById(R.id.ll_share_qq);
        LinearLayout llShareQqzone = view.findViewById(R.id.ll_share_qqzone);
        LinearLayout llShareWeibo = view.findViewById(R.id.ll_share_weibo);
        TextView tvCancle = view.findViewById(R.id.tv_share_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        llShareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.SINA);
            }
        });

        llShareQqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QZONE);
            }
        });

        llShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QQ);
            }
        });

        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });

        llShareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });


        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle2); //设置动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 分享到指定平台
     *
     * @param share_media
     */
    private void shareTo(SHARE_MEDIA share_media) {

        // When id is nonzero, a share log with user_type 2 is posted first. The shared item is a
        // web link built from share_phone, share_title and share_content with the app icon as
        // thumbnail. A successful share toasts and dismisses the dialog field, while errors and
        // cancels only toast.
        if (id != 0) {
            Log.e("buildid", id + "");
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


        //分享回调
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                MyLog.e("分享开始");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(BuildingdetailsActivity.this, "您已成功分享", Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享成功了==");
                dialog.dismiss();


            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(BuildingdetailsActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享失败==" + throwable.getMessage());


            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(BuildingdetailsActivity.this, "您取消了分享", Toast.LENGTH_LONG).show();

            }
        };

        // UMWeb takes share_phone as the link target, so share_phone must hold a URL when a share
        // runs.
        UMImage image = new UMImage(this, R.mipmap.icon);
        UMWeb web = new UMWeb(share_phone);
        web.setTitle(share_title);//标题
        web.setDescription(share_content);//描述
        web.setThumb(image);
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();


    }

    /**
     * 点击VR的时候跳转去VR界面
     */
    private void startToBuildingVR() {
        // Does nothing until buildingDetailsBean is loaded. The VR page URL ends with the
        // building's view_uuid, and the share link gets user_id appended with & when it already
        // has a query and with ? otherwise: page?a=1 becomes page?a=1&user_id=7 and page becomes
        // page?user_id=7.
        Intent intent = new Intent(this, MyX5WebVIewActivity.class);
        if (buildingDetailsBean != null) {
            String builsing_id = buildingDetailsBean.getData().getBuilding().getView_uuid();
            String url = "https://www.app-host.example/building/" + builsing_id;

            String xinUrl;


            String public_url = buildingDetailsBean.getData().getShare_phone();


            if (public_url.contains("?")) {
                xinUrl = public_url + "&user_id=" + MyMethodUtils.getUserId();
            } else {
                xinUrl = public_url + "?user_id=" + MyMethodUtils.getUserId();
            }


            String name = buildingDetailsBean.getData().getBuilding().getName();
            String district = buildingDetailsBean.getData().getBuilding().getDistrict();
            intent.putExtra("sharephone", xinUrl);
            intent.putExtra("sharetittle", name);
            intent.putExtra("sharecontent", district);

            MyLog.e("新url" + xinUrl + "自己加载的url" + url);

            intent.putExtra("vrUrl", url);
            intent.putExtra("buildingid", buildingDetailsBean.getData().getBuilding().getId());
            startActivity(intent);
        }

    }

    /**
     * 修改myEditRentsBeans
     */
    private void excuseModifyMethod() {

        // Collects selected rents from listAdapter only, turns them into the carts JSON, and sets
        // the RESULT_OK result, whose rtb extra is the adapter's data list, before deciding
        // whether to save. With cart_status 0 an empty selection only toasts; otherwise motify
        // posts the carts and the activity finishes. With any other cart_status an empty selection
        // first posts a cart deletion for the building.
        myEditRentsBeans.clear();
        MyEditRentsBean myEditRentsBean = new MyEditRentsBean();
        List<MyEditRentsBean.RentsBean> rents = new ArrayList<>();

        List<BuildingDetailsBean.StatisticsBean.DataBean> data = listAdapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                List<BuildingDetailsBean.StatisticsBean.RentBean> rent = data.get(i).getRent();
                for (BuildingDetailsBean.StatisticsBean.RentBean left : rent) {
                    if (left.getStatus() == 1) {
                        rentTotal += 1;
                        MyEditRentsBean.RentsBean rentsBean1 = new MyEditRentsBean.RentsBean();
                        rentsBean1.setId("" + left.getId());
                        rentsBean1.setRent("" + left.getRent());
                        rents.add(rentsBean1);
                        myEditRentsBean.setBuilding_id(building_id);
                        myEditRentsBean.setRents(rents);
                    }
                }
            }
        }


        myEditRentsBeans.add(myEditRentsBean);
        String carts = GsonUtil.getGson().toJson(myEditRentsBeans);

        if (myEditRentsBeans.size() == 1) {
            List<MyEditRentsBean.RentsBean> rentsBeans = myEditRentsBeans.get(0).getRents();
            if (rentsBeans != null) {
                if (rentsBeans.size() == 1) {
                    rent_id = rentsBeans.get(0).getId() + "";

                } else {
                    rent_id = rentsBeans.get(0).getId() + "";
                    for (int i = 1; i < rentsBeans.size(); i++) {
                        rent_id = rent_id + "," + rentsBeans.get(i).getId();
                    }
                }
            }
        }

        Log.e("tag", "====联网修改的什么玩意====" + carts + "所有选择出来的销控的id" + rent_id);
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable("rtb", (Serializable) data);

        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);

        // The setResult above already happened, so the empty-selection returns below keep the
        // activity open with RESULT_OK set.
        if (cart_status == 0) {
            if (rents.size() < 1) {
                ToastUtils.showShort("请先选择销控");
                return;
            }
            Log.e("tag", "===详情页面中原来没有=====" + user_id + "carts:" + carts + "buiding:" + building_id);

            motify(user_id,
                    carts,
                    "2");
            finish();

        } else {
            if (rents.size() < 1) {
                removeFromNet(building_id, user_id);
                ToastUtils.showShort("请先选择销控");
                return;
            }
            motify(user_id,
                    carts,
                    "2");
            finish();
        }
        // finish() does not stop this method, so the clear event is still posted after it when
        // isFromeMap is 1; the empty-selection paths return before reaching this line.
        if (isFromeMap == 1) {
            EventBus.getDefault().post("clear");
        }
    }

    /**
     * 删除购物车
     *
     * @param building_id
     * @param user_id
     */
    private void removeFromNet(int building_id, int user_id) {
        // Posts a cart deletion for the building and user; a successful reply is only logged.
        Log.e("tag", "========删除购物车成功" + building_id + "user_id=" + user_id);
        OkGo.<String>post(Urls.deleteCar)
                .tag(this)
                .params("user_id", user_id)
                .params("building_id", building_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            Log.e("tag", "========删除购物车成功");

                            List<MyEditRentsBean.RentsBean> rents = myEditRentsBeans.get(0).getRents();
                        }
                    }

                });


    }

    /**
     * 修改完成的销控的项目id
     * user_id  carts  buiding
     *
     * @param user_id
     */
    private void motify(int user_id, String carts, String type) {
        // Posts the carts JSON for this building with type 2. Success and failure are only logged,
        // and callers finish the activity without waiting for the reply.
        Log.e("tag", "===详情页面中=====" + user_id + "carts:" + carts + "buiding:" + building_id + "type:" + type);
        OkGo.<String>post(Urls.motifyCar)
                .tag(this)
                .params("user_id", user_id)
                .params("carts", carts)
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

                        if (MyMethodUtils.isSuccess(response.body())) {
                            MyLog.e("本来有修改成功并发了一条event");
                        }

                    }

                });
    }


    @Override
    protected void onDestroy() {
        // Destroys the web view and the map view, cancels requests whose tag is this activity
        // instance, and leaves the EventBus. Requests tagged with another object are not matched
        // by cancelTag(this).
        super.onDestroy();
        if (webview != null) {
            webview.destroy();
        }

        bdMap.onDestroy();

        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * 收到“刷新”事件时重新加载数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String event) {


        // Every String posted on the default EventBus arrives here, including the clear string
        // from excuseModifyMethod; only 刷新 reloads. The lists are cleared first because the
        // response handler appends to them, and initIntent follows because initData builds new
        // adapters whose item listeners must be attached again.
        if ("刷新".equals(event)) {
            list.clear();
            list1.clear();
            initData();
            initIntent();
        }
    }

    /**
     * 切换轮播图到指定页
     *
     * @param index
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPager(Integer index) {
        // Every Integer posted on the default EventBus selects that banner page.
        viewpager.setCurrentItem(index);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs when either the request code or the result code is 111, and data must not be null
        // then. The returned rent_id and is are kept in rent_id2 and isl and applied to both
        // lists: is false selects the rent and true clears it. For example rent_id 17 with is
        // false sets status 1 on rent 17 in both myRentAdapterNew and listAdapter.
        if (requestCode == 111 || resultCode == 111) {

            rent_id2 = data.getIntExtra("rent_id", 0);
            isl = data.getBooleanExtra("is", false);


            //先处理销控页面数据
            List<BuildingDetailsBean.StatisticsBean.DataBean> data1 = myRentAdapterNew.getData();
            for (int i = 0; i < data1.size(); i++) {

                List<BuildingDetailsBean.StatisticsBean.RentBean> rent
                        = data1.get(i).getRent();

                for (int i2 = 0; i2 < rent.size(); i2++) {
                    if (rent.get(i2).getId() == rent_id2) {
                        if (isl == false) {
                            rent.get(i2).setStatus(1);
                        } else {
                            rent.get(i2).setStatus(0);
                        }
                    }
                }
            }
            myRentAdapterNew.setNewData(data1);
            myRentAdapterNew.notifyDataSetChanged();


            //再处理租金页面数据
            List<BuildingDetailsBean.StatisticsBean.DataBean> data2 = listAdapter.getData();
            for (int i = 0; i < data2.size(); i++) {

                List<BuildingDetailsBean.StatisticsBean.RentBean> rent
                        = data2.get(i).getRent();

                for (int i2 = 0; i2 < rent.size(); i2++) {
                    if (rent.get(i2).getId() == rent_id2) {
                        if (isl == false) {
                            rent.get(i2).setStatus(1);
                        } else {
                            rent.get(i2).setStatus(0);
                        }
                    }
                }
            }
            listAdapter.setNewData(data2);
            listAdapter.notifyDataSetChanged();

            MyLog.e("测试小孔详情返回数据是否正常" + "" + rent_id2 + "|||" + isl);
        }


    }

    /**
     * 点击页面item接口处理
     */
    private void initIntent() {


        // Attaches the rent-detail handlers to the two current adapters. Each handler lists the
        // rent values of rents with a nonzero status, then always appends the tapped rent's value,
        // and opens RentdetailsActivity with request code 111. The is extra is the inverse of the
        // tapped rent's selection, so status 1 sends false, the same way onActivityResult reads a
        // returned false as selected.
        if (myRentAdapterNew != null) {
            myRentAdapterNew.setOnIntentAllListenner(new MyPinAdapterNew.OnIntentAllListenner() {
                @Override
                public void IntentAll(int p, List<BuildingDetailsBean.StatisticsBean.RentBean> rent) {
                    List<Object> rents = new ArrayList<>();
                    for (int i = 0; i < rent.size(); i++) {
                        BuildingDetailsBean.StatisticsBean.RentBean bean = rent.get(i);
                        if (bean.getStatus() != 0) {
                            rents.add(bean.getRent());
                        }
                    }
                    rents.add(rent.get(p).getRent());

                    BuildingDetailsBean.StatisticsBean.RentBean bean = rent.get(p);

                    Intent intent = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                    int id1 = rent.get(p).getId();
                    int my_private = bean.getMy_private();

                    intent.putExtra("rent_id", id1);
                    intent.putExtra("my_private", "" + my_private);
                    intent.putExtra("building", 1);
                    intent.putExtra("rent", (Serializable) rents);
                    intent.putExtra("building_record_id", buildingDetailsBean.getData().getBuilding_record_id());

                    if (rent.get(p).getStatus() == 1) {
                        intent.putExtra("is", false);
                    } else {
                        intent.putExtra("is", true);
                    }

                    startActivityForResult(intent, 111);
                }
            });
        }

        // Same handler for listAdapter, without the building extra. listAdapter is used without a
        // null check, so initData must have run first.
        listAdapter.setOnIntentAllListenner(new MyPinAdapter.OnIntentAllListenner() {
            @Override
            public void IntentAll(int p, List<BuildingDetailsBean.StatisticsBean.RentBean> rent) {
                List<Object> rents = new ArrayList<>();
                for (int i = 0; i < rent.size(); i++) {
                    BuildingDetailsBean.StatisticsBean.RentBean bean = rent.get(i);
                    if (bean.getStatus() != 0) {
                        rents.add(bean.getRent());
                    }
                }
                rents.add(rent.get(p).getRent());


                Intent intent = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                int id1 = rent.get(p).getId();
                int my_private = rent.get(p).getMy_private();

                intent.putExtra("rent_id", id1);
                intent.putExtra("my_private", "" + my_private);
                intent.putExtra("rent", (Serializable) rents);
                intent.putExtra("building_record_id", buildingDetailsBean.getData().getBuilding_record_id());

                if (rent.get(p).getStatus() == 1) {
                    intent.putExtra("is", false);
                } else {
                    intent.putExtra("is", true);
                }

                startActivityForResult(intent, 111);
            }
        });
    }

    /**
     * Scales by display density and adds 0.5 before truncating, which rounds to the nearest pixel:
     * 45 dp at density 2.75 gives 123.75 + 0.5 = 124.25, so 124 px.
     */
    private int dp2Px(int dp, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onPause() {
        // Passes the pause to the map, then, for a logged-in user with loaded details, reports the
        // tracking record as end. onResume reports doing, so the first resume, which comes before
        // any response, reports nothing.
        super.onPause();
        bdMap.onPause();
        if (MyMethodUtils.isLogin()) {
            if (buildingDetailsBean != null) {
                BuildingDetailsBean.DataBean data = buildingDetailsBean.getData();
                int clueTrackId = data.getClueTrackId();
                int building_record_id = data.getBuilding_record_id();

                initStatus(clueTrackId, building_record_id, "end");
            }
        }

    }

    @Override
    protected void onResume() {
        // The map must get onResume from here, matching the onPause forwarded below and the
        // onCreate in onCreate.
        super.onResume();
        bdMap.onResume();

        if (MyMethodUtils.isLogin()) {
            if (buildingDetailsBean != null) {
                BuildingDetailsBean.DataBean data = buildingDetailsBean.getData();
                int clueTrackId = data.getClueTrackId();
                int building_record_id = data.getBuilding_record_id();
                initStatus(clueTrackId, building_record_id, "doing");
            }
        }

    }

    /**
     * Posts a tracking update with the api-token header, the clue id, the given status, type
     * building, and the record id passed in as type1. OkGo.post is called without a type argument,
     * so each chained call on the raw type returns the erased request type and is cast back to
     * PostRequest. Status 1000 or 1001 opens MainActivityThree and toasts the server message; 200
     * only logs.
     */
    private void initStatus(int id, int type1, String status) {

        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(Urls.trackTrigger)
                .headers("api-token", MyMethodUtils.getToke()))
                .params("id", id))
                .params("status", status))
                .params("type", "building"))
                .params("record_id", type1))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            MyLog.e("测试退出Activti|||onPause" + msg);

                            if (status == 200) {
                                MyLog.e("测试退出Activti|||onPause" + msg);


                            } else if (status == 1000 || status == 1001) {

                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Has no statements; the call at the end of onCreate changes nothing.
     */
    private void initRentItem() {


    }

}
