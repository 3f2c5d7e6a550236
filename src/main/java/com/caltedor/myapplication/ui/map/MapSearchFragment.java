/*
 * Drives a map of buildings. A location result, a geocoded city name and each camera stop update
 * the shared zoom, lat and lng. getSearchData and onCameraChangeFinish use those values to pick a
 * search mode and call searchBuilding, whose response becomes district, landmark or building
 * markers. The type, area and price popups write filters into paramsBean and rerun that search.
 * Circle mode freezes map gestures, records a finger path in latLngList, posts it as a polygon
 * through requestSearch, and adds more markers from mapData as the user zooms in. onCreateView
 * must assign aMap before any map, location or geocoding callback runs.
 */
package com.caltedor.myapplication.ui.map;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;
import com.caltedor.myapplication.ui.home.activity.MakeBuildDefault;
import com.caltedor.myapplication.ui.home.activity.MapChooseAddressActivity;
import com.caltedor.myapplication.ui.home.activity.MapFenleiAdapter;
import com.caltedor.myapplication.ui.home.activity.RewardAdapter;
import com.caltedor.myapplication.ui.home.activity.SearchActivity;
import com.caltedor.myapplication.ui.home.bean.ListSelectBean;
import com.caltedor.myapplication.ui.home.bean.MakeParamsBean;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.view.LoadingDialog;
import com.caltedor.myapplication.ui.view.MyActivityDialogNew;
import com.caltedor.myapplication.utils.ClickUtil;
import com.caltedor.myapplication.utils.GuideUtil;
import com.caltedor.myapplication.utils.MapDialogUtils;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.constant.MyStringConstants;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment implements the one-shot location callback and the camera callbacks itself, so both
 * report straight into its shared fields. The lint suppression silences Android's ValidFragment
 * check for this class.
 */
@SuppressLint("ValidFragment")
public class MapSearchFragment extends BaseFragment implements AMapLocationListener, AMap.OnCameraChangeListener {
    /**
     * The map view hosted here. Its lifecycle is forwarded by hand from onCreateView,
     * onSaveInstanceState, onResume, onPause and onDestroyView, as the map SDK requires.
     */
    @BindView(R.id.map)
    TextureMapView map;
    //搜索界面
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_make_fenlei)
    ImageView ivMakeFenlei;
    @BindView(R.id.tv_make_fenlei)
    TextView tvMakeFenlei;
    @BindView(R.id.rl_make_fenlei)
    LinearLayout rlMakeFenlei;
    @BindView(R.id.iv_make_mianji)
    ImageView ivMakeMianji;
    @BindView(R.id.tv_make_mianji)
    TextView tvMakeMianji;
    @BindView(R.id.rl_make_mianji)
    LinearLayout rlMakeMianji;
    @BindView(R.id.iv_make_price)
    ImageView ivMakePrice;
    @BindView(R.id.rl_make_jiage)
    LinearLayout rlMakeJiage;
    @BindView(R.id.tv_make_price)
    TextView tvMakePrice;
    @BindView(R.id.tv_make_line1)
    TextView tvMakeLine1;
    @BindView(R.id.tv_make_line3)
    TextView tvMakeLine3;
    @BindView(R.id.img_location)
    ImageView imgLocation;//定位
    @BindView(R.id.iv_circle)
    ImageView ivCircle;//画图标
    @BindView(R.id.iv_first_tip)
    ImageView ivFirstTip;
    @BindView(R.id.iv_mapsearch)
    ImageView ivMapsearch;
    @BindView(R.id.ll_search)
    TextView llSearch;//搜索按钮
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_toListsearch)
    RelativeLayout llToListsearch;
    @BindView(R.id.rl_mapsearch)
    RelativeLayout rlMapsearch;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;//根布局
    @BindView(R.id.tv_mapsearch_totalcount)
    TextView tvMapsearchTotalcount;
    @BindView(R.id.vv_top)
    View vvTop;

    //总数布局
    private LinearLayout ll_mapsearch_totalcount;//显示建筑总数的总布局
    /**
     * Found by id in onCreateView inside the same inflated layout as tvMapsearchTotalcount. Both
     * point to R.id.tv_mapsearch_totalcount, and this reference is the one that receives the
     * building count text.
     */
    private TextView mtv_mapsearch_totalcount;//显示建筑总数的Tv
    private RelativeLayout rl_rootview;
    @BindView(R.id.img_map1)
    ImageView img_map1;
    @BindView(R.id.img_map2)
    ImageView img_map2;
    @BindView(R.id.img_map3)
    ImageView img_map3;
    //地图设置

    private UiSettings uiSettings;//地图属性
    private MyLocationStyle myLocationStyle;

    /**
     * Map centre from the previous onCameraChangeFinish. It is null until the first camera stop
     * and is used only to measure how far the centre moved.
     */
    private LatLng mapCenterPoint;
    /**
     * Captured in initmap and reused by openDraw to turn touch pixels into coordinates. Pan and
     * zoom gestures are disabled while that drawing happens.
     */
    private Projection projection;
    private CameraPosition cameraPosition;
    /**
     * Zoom stored at the last search decision in onCameraChangeFinish; jumping to a search result
     * forces it to 14. Comparing it with the new zoom shows whether the camera only panned (equal
     * values) or came from another zoom band, and that decides whether a request is sent.
     */
    private float lastZoon;//上一次的缩放比例
    //弹出菜单
    private PopupWindow selectPopupWindow;
    private MapSelectAdapter mapSelectAdapter;
    private MapJiageSelectAdapter mapJiageSelectAdapter;
    private PopupWindow mianjiPop;
    private PopupWindow jiagePop;
    private PopupWindow fenleiPop;

    //我所在的位置经纬度
    private double latitude;
    /**
     * latitude and longitude stay 0 until onLocationChanged gets a successful result. Until then
     * the location marker and the my-position button point at 0,0.
     */
    private double longitude;
    private Marker marker;
    //弹出窗口内控件
    private List<String> officeRentSearch = new ArrayList<>();
    private List<String> stationRentSearch = new ArrayList<>();
    private List<String> sellRentSearch = new ArrayList<>();
    private List<String> rentSearch = new ArrayList<>();
    private List<ListSelectBean> rewardTypeData = new ArrayList<>();//奖励类型选项
    private List<String> buildingType;//楼宇类型
    /**
     * Filled in place by getTittleData and handed to MapSelectAdapter. The select flags on its
     * items mark the chosen area preset.
     */
    private List<AreMapBean> areaSearch = new ArrayList<>();//面积选项
    private List<MakeBuildDefault.DataBean.PaymentBean> rewardType;//奖励类型
    private List<OfficePriceBean> officePriceData = new ArrayList<>();
    private List<StationRentBean> stationRentData = new ArrayList<>();
    //租金选项
    private List<RentJiageBean> rentSearchData = new ArrayList<>();
    private boolean isPrice = false;//检测是否点击了价格选项
    //联网加载数据
    private MakeBuildDefault makeBuildDefault;
    /**
     * Current filter set. Each category tap in the type popup replaces it with a new bean that
     * keeps only pay, so other values stored earlier are dropped at that point.
     */
    private MakeParamsBean paramsBean = new MakeParamsBean();//筛选参数
    /**
     * Picks the server list that refills rentSearchData after a category tap: 0 uses rentSearch, 1
     * sellRentSearch, 2 officeRentSearch, and any other value stationRentSearch.
     */
    private int rentType = -1;//特殊选项 -1表示没有
    /**
     * lat and lng are the centre sent with each search, as strings. Below zoom 12 they are sent
     * empty. They are refreshed by the location result, by geocoding and by every camera stop.
     */
    private String lat = "";//当前纬度
    private String lng = "";//当前经度
    /**
     * Starts at 12 even though initmap moves the camera to 13. The first onCameraChangeFinish
     * overwrites it, and every mode choice and response parser reads this field.
     */
    private float zoom = 12.0f;//当前缩放比例
    /**
     * type, area and rent are copies taken from paramsBean by getSearchData, and they are what
     * searchBuilding and requestSearch send. searchResult overwrites type with "0" until the next
     * getSearchData runs.
     */
    private String type = "";//搜索选项;
    private String area = "";
    private String rent = "";
    /**
     * Read from preferences in initdata with a default of -1, and sent with every request.
     */
    private int user_id;
    //进入地图的标题
    @BindView(R.id.ll_map_tab)
    LinearLayout llMapTab;
    private LoadingDialog loadingDialog;//加载框
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.rl_shade)
    RelativeLayout rlShade;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient = null;//定位
    /**
     * Also read by addPolygon, which redraws the outline from these points whenever building
     * markers are rebuilt. A searchBuilding success and a requestSearch failure both empty it.
     */
    private ArrayList<LatLng> latLngList = new ArrayList<>();//画圈的坐标集
    private String cityName;
    /**
     * intExtra2, intExtra3 and intExtra4 come from the arguments. onCreateView folds them into
     * intExtra3, and the newbie guide shows only when intExtra3 ends up 0.
     */
    private int intExtra2 = 4;
    /**
     * When 1, the next searchBuilding call sends extra device headers and sync=1, then sets it to
     * 2 so later calls use the shorter request.
     */
    private int intid;
    private List<ListSelectBean> buildingTypeData = new ArrayList<>();
    private AMap aMap;
    private ProgressDialog pDialog;
    private GeoFenceClient mGenfence;
    private Polygon polygon;
    private int rentType1;
    /**
     * quyuid and shangquanid hold the id of the last tapped district or landmark marker.
     * setGeniusIcon compares each new marker's id with them.
     */
    private int quyuid = 0;
    private int shangquanid = 0;
    private String unit;
    /**
     * In circle mode, listMap holds the buildings already drawn, mapData holds the full polygon
     * result, and listMapNew holds the batch most recently appended on zoom-in.
     */
    private List<ThreeBuildingBean.DataBean.DataXBean> listMap = new ArrayList<>();
    private List<ThreeBuildingBean.DataBean.DataXBean> listMapNew = new ArrayList<>();
    private List<ThreeBuildingBean.DataBean.DataXBean> mapData;
    private ThreeBuildingBean.DataBean.DataXBean.MapBean mapBean;
    private List<ThreeBuildingBean.DataBean.DataXBean> data4;
    /**
     * data1 and data2 keep the last building lists for zoom 15 and above and for zoom strictly
     * between 14 and 15. The count bar's click handler opens whichever list it was given.
     */
    private List<ThreeBuildingBean.DataBean.DataXBean> data1;
    private List<ThreeBuildingBean.DataBean.DataXBean> data2;
    private List<ThreeBuildingBean.DataBean.DataXBean> data3;
    //缩放判断
    boolean isNeedRequest = true;
    private int intExtra3;
    private int intExtra4;
    private SearchBuildingBean searchBuildingBean;
    private MyActivityDialogNew dialog;

    /**
     * The bundle is attached only when non-null. With no bundle, intExtra3 stays 0 and the map
     * guide will show.
     */
    public static MapSearchFragment newInstance(Bundle args) {
        MapSearchFragment firstFragment = new MapSearchFragment();
        if (args != null) {
            firstFragment.setArguments(args);
        }
        return firstFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status bar is made transparent with dark icons before inflation, styled white again
        // after binding, and on SDK above 22 the vvTop view is also made visible.
        StatusBarUtil.transparencyBar(getActivity());
        StatusBarUtil.StatusBarLightMode(getActivity());
        View views = inflater.inflate(R.layout.activity_map_search, container, false);
        ButterKnife.bind(this, views); //绑定黄油刀
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
        StatusBarUtil.StatusBarLightMode(getActivity());
        if (Build.VERSION.SDK_INT > 22) {
            vvTop.setVisibility(View.VISIBLE);
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
        // The count bar starts hidden. searchBuilding shows it for modes 3 and 4, and the camera
        // callback toggles it by zoom band.
        llMapsearchTotalcount.setVisibility(View.GONE);
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //获取传递过来的城市
        Bundle arguments = getArguments();
        if (arguments != null) {
            intExtra2 = arguments.getInt("intExtra2");
            intid = arguments.getInt("intid");
            int listnew = arguments.getInt("listnew");
             intExtra3 = arguments.getInt("intExtra3");
             intExtra4 = arguments.getInt("intExtra4");
            cityName = arguments.getString("cityName");
            // A missing or empty city falls back to the stored city, which initLocation then
            // geocodes.
            if (cityName == null || "".equals(cityName)) {
                cityName = SharePrefUtil.getCity(getActivity());
            }
            // A non-zero intExtra4 takes priority, then a non-zero intExtra2, otherwise intExtra3
            // keeps the value passed. A key missing from the bundle reads as 0, so intExtra2's
            // default of 4 is lost when arguments exist without it. Example: intExtra2 4,
            // intExtra3 0 and intExtra4 0 give intExtra3 4, so no guide is shown.
            if (intExtra4 != 0) {
                intExtra3 = intExtra4;
            } else {
                if (intExtra2 != 0) {
                    intExtra3 = intExtra2;
                }
            }
            // Any non-zero listnew hides the back button.
            if (listnew != 0) {
                llBack.setVisibility(View.GONE);
            }
        }
        mGenfence = new GeoFenceClient(getActivity());//创建地理围栏客户端
        //设置默认值
        paramsBean.setType("0");
        tvMakeFenlei.setText("类型");
        ivMakeFenlei.setImageResource(R.drawable.zhizuo_up);
        // These three lookups use ids that ButterKnife has already bound, so they return the same
        // views as llMapsearchTotalcount, tvMapsearchTotalcount and rlRootview.
        ll_mapsearch_totalcount = views.findViewById(R.id.ll_mapsearch_totalcount);//显示建筑总数量的父控件
        mtv_mapsearch_totalcount = views.findViewById(R.id.tv_mapsearch_totalcount);
        rl_rootview = views.findViewById(R.id.rl_rootview);
        img_map1.setSelected(false);
        img_map2.setSelected(false);
        img_map3.setSelected(false);
        ivCircle.setSelected(false);
        loadingDialog = new LoadingDialog(getActivity());
        // Order matters here. initmap assigns aMap, which setGDCallBack, the location and
        // geocoding callbacks started by initLocation, and setMinZoomLevel all use. initdata
        // starts the filter-options request, which runs alongside.
        initHeight();
        initmap();
        initdata();
        setGDCallBack();
        showBluePosition();
        initLocation();//开启定位
        if (intExtra3 == 0) {
            //地图引导页
            initGudei();
        }
        initMapClient();
        initDialog();//弹窗
        aMap.setMinZoomLevel(8);
        // The map view's onCreate receives the saved state bundle after aMap has been fetched and
        // configured.
        map.onCreate(savedInstanceState);//此方法在地图使用时必须写
        GuideUtil.showGuide(getActivity().getSupportFragmentManager(), 4, "map");//新用户引导
        // Switching to the list works only when the host activity is
        // ListAndMapContainnerActivityNew; any other host makes the cast throw.
        llToListsearch.setOnClickListener(new View.OnClickListener() {//跳转到列表搜索
            @Override
            public void onClick(View v) {
                ((ListAndMapContainnerActivityNew) getActivity()).toListSearch();

            }
        });
        // The three zoom buttons share one selected state. img_map1 and img_map2 zoom in place to
        // 12 and 10, and img_map3 recentres on the stored position.
        img_map1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_map1.setSelected(true);
                img_map2.setSelected(false);
                img_map3.setSelected(false);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            }
        });
        img_map2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_map1.setSelected(false);
                img_map2.setSelected(true);
                img_map3.setSelected(false);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
            }
        });
        img_map3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_map1.setSelected(false);
                img_map2.setSelected(false);
                img_map3.setSelected(true);
                // The camera moves to the stored position at once. backSelfPosition then restarts
                // location if it is stopped and moves there again, and any new result arrives
                // later through onLocationChanged.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12));
                backSelfPosition();//定位到自己得位置
            }
        });
        return views;
    }

    private void initMapClient() {
        GeoFenceListener fenceListener = new GeoFenceListener() {
            //创建围栏
            @Override
            public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {
                Toast.makeText(mActivity, s, Toast.LENGTH_SHORT).show();
                s.equals("weilan");
            }
        };
    }

    /**
     * Asks for a missing name or company at most once per calendar day. Users of type 1, 2 or 3
     * never see the dialog. For any other logged-in user it shows when the stored "time" differs
     * from today's date and either real_name or comname is empty, and today's date is then saved
     * as "time". The default "1111" has no dashes, so it never equals a yyyy-MM-dd string, and
     * with no stored time the day check passes.
     */
    private void initDialog() {
        String real_name = SharePrefUtil.getString(getActivity(), "real_name", "");
        String comname = SharePrefUtil.getString(getActivity(), "comname", "");
        String phone = SharePrefUtil.getString(getActivity(), "phone", "");
        dialog = new MyActivityDialogNew(getActivity(),real_name,comname);
        dialog.setCanceledOnTouchOutside(true);

        // The window animation style is set before any call to show.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.signDialog);
        String time = SharePrefUtil.getString(getActivity(), "time", "1111");
        //时间戳转日期
        String stampToDate = stampToDate(new Date().getTime());

        MyLog.e("完善个人信息的测试"+real_name+phone+comname);
        MyLog.e("测试保存时间+"+stampToDate+"2222222222"+time);
        if(MyMethodUtils.getUserType()==2||MyMethodUtils.getUserType()==1||MyMethodUtils.getUserType()==3){
            return;
        }
        //每天最多弹出一次
        if(MyMethodUtils.isLogin()&&!time.equals(stampToDate)){
            if(real_name.equals("")){
                dialog.show();
                SharePrefUtil.saveString(getActivity(),"time",stampToDate);
            }
            if(comname.equals("")){
                dialog.show();
                SharePrefUtil.saveString(getActivity(),"time",stampToDate);
            }
        }
    }

    /**
     * @description 时间戳转化为日期（yyyy-MM-dd）
     * @param timeMillis 毫秒时间戳
     * @return 日期字符串
     */
    public static String stampToDate(long timeMillis) {
        String res;
        // A new formatter is made per call using the default locale and time zone, so the
        // once-a-day rule rolls over at local midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        res = simpleDateFormat.format(new Date(timeMillis));
        return res;
    }

    /**
     * Shows a single guide page that fades in and out over 600 ms each way. With the "page1" label
     * and alwaysShow(false), the guide library skips the page once it has been shown for that
     * label. onCreateView calls this only when intExtra3 is 0.
     */
    private void initGudei() {
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);

        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);


        NewbieGuide.with(this)
                .setLabel("page1")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        Log.e("Tag=====", "NewbieGuide onShowed: ");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Log.e("Tag=====", "NewbieGuide  onRemoved: ");
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                    }
                })
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_bieguide5)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                            }
                        })
                        .setEnterAnimation(enterAnimation)//进入动画
                        .setExitAnimation(exitAnimation)//退出动画
                )
                .show();
    }

    /**
     * Receives a building chosen elsewhere and moves the camera to it. The building's map string
     * is a JSON array whose first object has x as longitude and y as latitude. Example:
     * [{"x":116.4,"y":39.9}] moves to LatLng(39.9, 116.4) at zoom 19. An empty array or malformed
     * JSON throws JSONException, which is only logged. Nothing happens while aMap is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MakeBuilSearchBean.DataBean.BuildingsBean json) {
        MyLog.e("这里执行了吗");
        if (aMap == null) {
            return;
        }
        String map = json.getMap();
        try {
            JSONArray jsonArray = new JSONArray(map);
            JSONObject jsonObject = (JSONObject) jsonArray.get(0);
            double x = jsonObject.getDouble("x");
            double y = jsonObject.getDouble("y");
            float zoomLevel = 14f;
            // Setting lastZoon to 14 means the camera stop at 19 sends no request: in the
            // zoom-15-and-above branch, 14 neither equals 19 nor reaches 15.
            lastZoon = zoomLevel;

            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(y, x), 19f));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 从assets读取并设置自定义地图样式
     */
    private void showMapyangshi() {
        InputStream inputStream = null;
        InputStream inputEtraStream = null;
        byte[] b = null;
        byte[] bExtra = null;
        // Each asset is read into an array sized by available(), using a single read call. If the
        // first open fails, both arrays stay null. If only the second fails, the style data is
        // applied with null extra data. Both streams are closed in finally.
        try {
            inputStream = getActivity().getAssets().open("style.data");
            b = new byte[inputStream.available()];
            inputStream.read(b);
            inputEtraStream = getActivity().getAssets().open("style_extra.data");
            bExtra = new byte[inputEtraStream.available()];
            inputEtraStream.read(bExtra);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (inputEtraStream != null) {
                    inputEtraStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData(b);
        customMapStyleOptions.setStyleExtraData(bExtra);
        aMap.setCustomMapStyle(customMapStyleOptions);
    }

    /**
     * Sets up one high-accuracy location request reported to onLocationChanged, and also geocodes
     * cityName. Both results recentre the map and rerun the search, so whichever finishes last
     * decides the centre. If creating the client throws, the exception is only printed.
     */
    public void initLocation() {
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        getLatlon(cityName);//获取坐标
    }

    /**
     * Installs the marker click handler and makes the fragment the camera listener. onCreateView
     * calls it once, after initmap has set aMap.
     */
    private void setGDCallBack() {

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            /**
             * 点击地图地标
             * @param marker
             * @return
             */
            @Override
            public boolean onMarkerClick(Marker marker) {//点击缩放和跳转楼宇详情
                // A marker tap by an uncertified user opens CertificationActivity instead.
                if (MyMethodUtils.isCheck()) {//认证了以后才可以进入
                    // Markers without an object, such as the one from addLocationMarker, are
                    // ignored. Every other marker builder stores an int id, so the casts below
                    // hold.
                    if (marker.getObject() == null) {
                        return false;
                    }
                    //这里需要根据当前的比例 来选出不同的操作
                    if (ivCircle.isSelected()) { //圈内操作
                        int id = (int) marker.getObject();
                        Intent searchIntent2 = new Intent(getActivity(), BuildingdetailsActivity.class);
                        searchIntent2.putExtra("building_id", id);
                        searchIntent2.putExtra("isFromeMap", 1);//判断来源是地图
                        searchIntent2.putExtra("name", "Map");//判断来源是地图
                        startActivity(searchIntent2);
                    } else {//非圈内操作
                        MyLog.e("点击的zoom是度搜" + zoom);
                        // Below 12 the markers are districts: the id goes to quyuid and the camera
                        // zooms in place to 13. From 12 up to 14 they are landmarks: the id goes
                        // to shangquanid and the camera goes to 15. From 14 up they are buildings,
                        // and a tap opens the details. The camera stop that follows is handled by
                        // onCameraChangeFinish's band rules.
                        if (zoom < 12.0f) {
                            lat = "";
                            lng = "";
                            int id = (int) marker.getObject();
                            quyuid = id;

                            aMap.moveCamera(CameraUpdateFactory.zoomTo(13));//拉高
                        } else if (zoom < 14.0f) {
                            int id = (int) marker.getObject();
                            shangquanid = id;
                            lat = "";
                            lng = "";
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//拉高
                        } else {
                            int id = (int) marker.getObject();
                            Intent searchIntent22 = new Intent(getActivity(), BuildingdetailsActivity.class);
                            searchIntent22.putExtra("building_id", id);
                            searchIntent22.putExtra("isFromeMap", 1);//判断来源是地图
                            searchIntent22.putExtra("name", "Map");//判断来源是地图
                            startActivity(searchIntent22);
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), CertificationActivity.class));
                }

                // Returning false leaves the map's default marker handling in place after the
                // custom action.
                return false;
            }
        });
        // Circle mode and requestSearch detach and reattach this camera listener as drawing starts
        // and ends.
        aMap.setOnCameraChangeListener(this);//缩放移动
    }


    /**
     * The map view needs its state saved together with the fragment's.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);//此方法在地图使用时必须写
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }


    /**
     * Destroys the map view along with the fragment's view. It also cancels every request tagged
     * with this fragment, which covers the options, search and polygon requests, so none of their
     * callbacks runs against a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Undoes the EventBus registration made in onCreateView, then stops and releases the location
     * client. Setting the client to null lets initLocation create a new one next time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * aMap is fetched again only when it is missing or the view returns a different map, so
     * repeated calls keep the listeners already set. The first camera zooms to 13 without
     * recentring, and projection is read again after that move for openDraw.
     */
    private void initmap() {
        // Runs once per map view.
        if (aMap == null || aMap != map.getMap()) {
            aMap = map.getMap();
            projection = aMap.getProjection();//转换坐标
            uiSettings = aMap.getUiSettings();
            cameraPosition = aMap.getCameraPosition();

            uiSettings.setScaleControlsEnabled(true);//比例尺
            uiSettings.setZoomControlsEnabled(false);//缩放组件
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13));//拉高
            aMap.getUiSettings().setTiltGesturesEnabled(false);//禁止倾斜手势

            projection = aMap.getProjection();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    private void initHeight() {
        int screenHeight = MyMethodUtils.getScreenHeight(getActivity());
        int topMaxHeight = llTop.getLayoutParams().height;
        int statusBarHeight = MyMethodUtils.getStatusBarHeight(getActivity());
    }

    /**
     * user_id must be read before getDefaultData, because getTittleData and every later request
     * send it.
     */
    private void initdata() {
        user_id = SharePrefUtil.getInt(getActivity(), "user_id", -1);
        getDefaultData(user_id);
    }
    @BindView(R.id.ll_mapsearch_totalcount)
    LinearLayout llMapsearchTotalcount;

    /**
     * Handles the header and filter taps. Search is gated on certification, the same way marker
     * taps are. Each filter tap flips its arrow to the up icon and opens its popup, which is built
     * on first use from the option lists loaded by getTittleData.
     */
    @OnClick({R.id.ll_back, R.id.ll_search, R.id.rl_make_fenlei, R.id.rl_make_mianji, R.id.rl_make_jiage, R.id.iv_make_fenlei, R.id.img_location})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回上一级
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.img_location:
                break;
            case R.id.ll_search:
                // SearchActivity is told it was opened from the map, and the chosen building comes
                // back through searchResult.
                if (MyMethodUtils.isCheck()) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mapOrList", MyStringConstants.map);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), CertificationActivity.class));
                }
                break;
            case R.id.rl_make_fenlei:
                // The type popup keeps the buildingType and buildingTypeData lists it sees when
                // first built. getTittleData replaces both lists with new objects, so the popup
                // shows the loaded options only if that response arrived before the first open.
                ivMakeFenlei.setImageResource(R.drawable.zhizuo_up);
                initFenleiPop(buildingType, rewardTypeData);
                break;
            case R.id.rl_make_mianji:
                ivMakeMianji.setImageResource(R.drawable.zhizuo_up);
                initMianJiPop(areaSearch);
                break;
            case R.id.rl_make_jiage:
                isPrice = true;
                ivMakePrice.setImageResource(R.drawable.zhizuo_up);
                initJiagePop();//租金弹窗
                break;

        }
    }


    /**
     * mlocationClient must already exist, so initLocation has to have run. The client is restarted
     * only when it is not running, and the camera moves to the stored position at zoom 12 before
     * any new result arrives.
     */
    public void backSelfPosition() {
        if (!mlocationClient.isStarted()) {
            mlocationClient.startLocation();
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12));
    }

    /**
     * The price popup is built once and then reshown. It offers a free min-max entry and a
     * three-column grid over rentSearchData. A category tap in the type popup discards it, so the
     * next open rebuilds it with the new options and type. Both entry paths write paramsBean's
     * rent and rerun the search.
     */
    private void initJiagePop() {
        // On reopen the adapter is refreshed, because rentSearchData may have been refilled or had
        // its flags cleared since the last showing.
        if (mapJiageSelectAdapter != null) {
            mapJiageSelectAdapter.notifyDataSetChanged();
        }
        if (jiagePop == null) {
            jiagePop = new PopupWindow();
            View jiageSelect = LayoutInflater.from(getActivity()).inflate(R.layout.map_select_item, null, false);
            TextView et_min = jiageSelect.findViewById(R.id.et_min);
            TextView et_max = jiageSelect.findViewById(R.id.et_max);
            TextView tv_confirm = jiageSelect.findViewById(R.id.tv_confirm);
            et_min.setHint("最低价格");
            et_max.setHint("最高价格");
            tv_confirm.setOnClickListener(new View.OnClickListener() {//价格提交
                @Override
                public void onClick(View v) {
                    // 1.如果点击确定 将所有选项恢复
                    MyLog.e(rentSearchData.size() + "点击确定是不是为空啊");
                    // A custom range first clears any preset selection, so the grid and the typed
                    // range never both look chosen.
                    if (rentSearchData != null) {
                        for (int i = 0; i < rentSearchData.size(); i++) {
                            rentSearchData.get(i).setSelect(false);
                        }
                    }


                    String price_min = et_min.getText().toString();
                    String price_max = et_max.getText().toString();
                    // Both bounds are required. If either is empty, the popup just closes and rent
                    // keeps its previous value. Example: 100 and 300 set rent and the label to
                    // "100-300".
                    if (TextUtils.isEmpty(price_min) || TextUtils.isEmpty(price_max)) {
                        jiagePop.dismiss();
                    } else {
                        String s = price_min + "-" + price_max;
                        paramsBean.setRent(s);
                        tvMakePrice.setText(s);
                        tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.moneyyellow));
                        getSearchData();
                        jiagePop.dismiss();

                    }

                }
            });
            jiagePop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            jiagePop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            jiagePop.setContentView(jiageSelect);
            jiagePop.setBackgroundDrawable(new BitmapDrawable());
            jiagePop.setOutsideTouchable(true);
            jiagePop.setFocusable(true);
            RecyclerView recyclerView = jiageSelect.findViewById(R.id.rv_seletContent);

            // The popup is shown before its grid has an adapter; the grid fills once the adapter
            // is attached below.
            jiagePop.showAsDropDown(llMapTab);

            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // The adapter takes the current type at build time, which is why a category change
            // discards the whole popup.
            mapJiageSelectAdapter = new MapJiageSelectAdapter(rentSearchData, paramsBean.getType());
            recyclerView.setAdapter(mapJiageSelectAdapter);
            mapJiageSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice: every flag is cleared before the tapped one is set.
                    if (rentSearchData != null) {
                        for (int i = 0; i < rentSearchData.size(); i++) {
                            rentSearchData.get(i).setSelect(false);
                        }
                        MyLog.e(rentSearchData.get(position).isSelect() + "之前");
                        rentSearchData.get(position).setSelect(true);
                        MyLog.e(rentSearchData.get(position).isSelect() + "之后");
                        mapJiageSelectAdapter.notifyDataSetChanged();
                        tvMakePrice.setText("" + rentSearchData.get(position).getName());
                        String trim = rentSearchData.get(position).getName().trim();
                        // A preset ending in "+" is turned into the same min-max form as typed
                        // input by replacing the "+". Example: "5000+" is sent as
                        // "5000-999999999". Any other preset is sent exactly as shown.
                        String substring = trim.substring(trim.length() - 1, trim.length());
                        if (substring.equals("+")) {//判断末尾是否为+号
                            String replace = trim.replace("+", "-999999999");
                            paramsBean.setRent(replace);
                        } else {
                            paramsBean.setRent("" + rentSearchData.get(position).getName());//提交到服务器的租金
                        }

                        tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.moneyyellow));
                        getSearchData();
                        jiagePop.dismiss();

                    }
                }
            });
        } else if (jiagePop != null) {
            jiagePop.showAsDropDown(llMapTab);

        }


    }

    /**
     * The type popup is built once. Its upper grid over buildingType sets the category, resets
     * area and price, and refills rentSearchData. Its lower grid over buildingTypeData toggles
     * project types. Neither grid searches by itself; only the confirm button calls getSearchData
     * with whatever paramsBean holds.
     */
    private void initFenleiPop(List<String> buildingType, List<ListSelectBean> rewardTypeData) {
        if (fenleiPop == null) {
            fenleiPop = new PopupWindow();
            View fenleiSelect = LayoutInflater.from(getActivity()).inflate(R.layout.map_fenlei_item, null, false);
            RecyclerView recyclerView = fenleiSelect.findViewById(R.id.rv_seletContent);//楼宇类型
            RecyclerView rv_rewardtype = fenleiSelect.findViewById(R.id.rv_rewardtype);//分成类型
            Button btn_sure = fenleiSelect.findViewById(R.id.bt_yes);//确定
            fenleiPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            fenleiPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            fenleiPop.setContentView(fenleiSelect);
            fenleiPop.setBackgroundDrawable(new BitmapDrawable());
            fenleiPop.setOutsideTouchable(true);
            fenleiPop.setFocusable(true);
            // As with the price popup, it is shown before its grids get adapters.
            fenleiPop.showAsDropDown(llMapTab);
            rv_rewardtype.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            RewardAdapter projectAdapter = new RewardAdapter(buildingTypeData);
            rv_rewardtype.setAdapter(projectAdapter);//设置奖励类型
            // Confirm highlights the type label, closes the popup and searches with the current
            // paramsBean.
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvMakeFenlei.setTextColor(MyApplication.getContext().getResources().getColor(R.color.moneyyellow));
                    fenleiPop.dismiss();
                    getSearchData();
                }
            });
            projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // projectType and typeName are rebuilt from every selected flag on each tap.
                    // projectType is a comma list of 1-based positions, and typeName joins the
                    // selected names with no separator. Example: items 0 and 2 selected give
                    // projectType "1,3". With nothing selected, projectType becomes empty and
                    // typeName keeps its previous value.
                    StringBuilder sb = new StringBuilder();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.delete(0, stringBuilder.length());
                    //选择奖励类型
                    List<ListSelectBean> data = projectAdapter.getData();
                    //切换选中状态
                    if(!data.get(position).isSelect()){
                        data.get(position).setSelect(true);
                    }else{
                        data.get(position).setSelect(false);
                    }
                    //提交时获取选中的选项
                    for (int i = 0; i < projectAdapter.getData().size(); i++) {
                        ListSelectBean listSelectBean = projectAdapter.getData().get(i);
                        boolean select = listSelectBean.isSelect();
                        if (select) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(i + 1);  // 选中项的序号：从1开始
                        }
                        if (select) {
                            stringBuilder.append(listSelectBean.getName());
                            paramsBean.setTypeName(stringBuilder.toString());
                        }

                    }
                    paramsBean.setProjectType(sb.toString());
                    projectAdapter.notifyDataSetChanged();
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            MapFenleiAdapter mapFenleiAdapter = new MapFenleiAdapter(buildingType);
            recyclerView.setAdapter(mapFenleiAdapter);
            mapFenleiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each category starts a new MakeParamsBean that carries over only pay, so
                    // project types picked before the category are dropped. Positions 0 to 3 set
                    // type "1", "4", "2" and "3", each with its own unit and rentType. Position 4
                    // sets no type but sends "全部" for both rent and area.
                    if (position == 0) {
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        reSetAll();
                        rentType = 0;
                        rentType1 = 0;
                        // The area filter is shown for positions 0 and 1 and hidden for 2 and 3.
                        // Position 4 leaves its visibility as it was.
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        paramsBean.setType("1");
                        unit = "元/㎡·天";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                    } else
                    if (position == 1) {
                        reSetAll();
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        rlMakeMianji.setVisibility(View.VISIBLE);
                        rentType = 1;
                        paramsBean.setType("4");
                        unit = "万元/㎡";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                    } else if (position == 2) {
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        reSetAll();
                        paramsBean.setType("2");
                        rentType = 2;
                        unit = "元/间/月";
                        rlMakeMianji.setVisibility(View.GONE);
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                    } else if (position == 3) {
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        reSetAll();
                        paramsBean.setType("3");
                        unit = "元/位";
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        rentType = 3;
                        rlMakeMianji.setVisibility(View.GONE);
                        mapFenleiAdapter.notifyDataSetChanged();
                    } else if (position == 4) {
                        String pay = paramsBean.getPay();
                        paramsBean = new MakeParamsBean();
                        paramsBean.setPay(pay);
                        //全部
                        reSetAll();
                        paramsBean.setRent("全部");
                        paramsBean.setArea("全部");
                        unit = "元/位";
                        rentType = 0;
                        rentType1 = 4;
                        mapFenleiAdapter.setYellowItem(buildingType.get(position));
                        mapFenleiAdapter.notifyDataSetChanged();
                    }
                    // rentSearchData is cleared in place so the list object stays the same.
                    // jiagePop is dropped so the next price tap rebuilds the popup with the new
                    // options and type.
                    if (rentSearchData != null) {//清空已选择项
                        rentSearchData.clear();
                    }
                    if (jiagePop != null) {//如果已经初始化 置空
                        jiagePop = null;
                    }
                    //按类型更换租金选项
                    if (rentType == 0) {
                        // Example: position 2 sets rentType 2, so the price options come from
                        // officeRentSearch. A null source list leaves rentSearchData empty.
                        if (rentSearch != null) {//设置选项数据
                            for (int i = 0; i < rentSearch.size(); i++) {
                                String s = rentSearch.get(i);
                                RentJiageBean rentJiageBean = new RentJiageBean();
                                rentJiageBean.setName(s);
                                rentJiageBean.setSelect(false);
                                rentSearchData.add(rentJiageBean);
                            }
                        }
                    } else if (rentType == 1) {
                        if (sellRentSearch != null) {//设置选项数据
                            for (int i = 0; i < sellRentSearch.size(); i++) {
                                String s = sellRentSearch.get(i);
                                RentJiageBean rentJiageBean = new RentJiageBean();
                                rentJiageBean.setName(s);
                                rentJiageBean.setSelect(false);
                                rentSearchData.add(rentJiageBean);
                            }
                        }
                    } else if (rentType == 2) {
                        if (officeRentSearch != null) {//设置选项数据
                            for (int i = 0; i < officeRentSearch.size(); i++) {
                                String s = officeRentSearch.get(i);
                                RentJiageBean rentJiageBean = new RentJiageBean();
                                rentJiageBean.setName(s);
                                rentJiageBean.setSelect(false);
                                rentSearchData.add(rentJiageBean);
                            }
                        }
                    } else {
                        if (stationRentSearch != null) {//设置选项数据
                            for (int i = 0; i < stationRentSearch.size(); i++) {
                                String s = stationRentSearch.get(i);
                                RentJiageBean rentJiageBean = new RentJiageBean();
                                rentJiageBean.setName(s);
                                rentJiageBean.setSelect(false);
                                rentSearchData.add(rentJiageBean);
                            }
                        }
                    }
                }
            });
        } else {
            fenleiPop.showAsDropDown(llMapTab);
        }


    }

    /**
     * 点击分类重置面积和价格选项
     */
    private void reSetAll() {
        // Dropping mianjiPop makes the next area tap rebuild it; the caller drops the price popup.
        // Both labels go back to their defaults with black text and down arrows, and tvMakeLine1
        // and tvMakeLine3 are hidden.
        if (mianjiPop != null) {
            mianjiPop = null;
        }
        if (areaSearch != null) {
            for (int i = 0; i < areaSearch.size(); i++) {
                areaSearch.get(i).setSelect(false);
            }
        }
        tvMakePrice.setText("价格");
        tvMakeMianji.setText("面积");
        tvMakeMianji.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakeLine1.setVisibility(View.GONE);
        tvMakeLine3.setVisibility(View.GONE);
        ivMakeMianji.setImageResource(R.drawable.zhizuo_dwon);
        ivMakePrice.setImageResource(R.drawable.zhizuo_dwon);

    }


    /**
     * The area popup mirrors the price popup: a typed min-max range or a single preset from
     * areaSearch, written to paramsBean's area before the search reruns. It is built once, and
     * reSetAll discards it when the category changes.
     */
    private void initMianJiPop(List<AreMapBean> areaSearch) {
        if (mianjiPop == null) {
            mianjiPop = new PopupWindow();
            View mianjiSelect = LayoutInflater.from(getActivity()).inflate(R.layout.map_select_item, null, false);
            TextView et_min = mianjiSelect.findViewById(R.id.et_min);
            TextView et_max = mianjiSelect.findViewById(R.id.et_max);
            TextView tv_confirm = mianjiSelect.findViewById(R.id.tv_confirm);
            et_max.setHint("最大面积");
            et_min.setHint("最小面积");
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (areaSearch != null) {
                        for (int i = 0; i < areaSearch.size(); i++) {
                            areaSearch.get(i).setSelect(false);
                        }
                        // mapSelectAdapter exists at this point, because it is created when the
                        // popup is first built, before any confirm tap is possible.
                        mapSelectAdapter.notifyDataSetChanged();
                    }
                    String price_min = et_min.getText().toString();
                    String price_max = et_max.getText().toString();
                    // Example: 50 and 200 send area "50-200". With either field empty, the popup
                    // just closes.
                    if (TextUtils.isEmpty(price_min) || TextUtils.isEmpty(price_max)) {
                        mianjiPop.dismiss();
                    } else {
                        String s = price_min + "-" + price_max;
                        paramsBean.setArea(s);
                        tvMakeMianji.setText(s);
                        tvMakeMianji.setTextColor(MyApplication.getContext().getResources().getColor(R.color.moneyyellow));
                        getSearchData();
                        mianjiPop.dismiss();
                    }

                }
            });
            RecyclerView recyclerView = mianjiSelect.findViewById(R.id.rv_seletContent);
            mianjiPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mianjiPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            mianjiPop.setContentView(mianjiSelect);
            mianjiPop.setBackgroundDrawable(new BitmapDrawable());
            mianjiPop.setOutsideTouchable(true);
            mianjiPop.setFocusable(true);
            mianjiPop.showAsDropDown(llMapTab);

            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mapSelectAdapter = new MapSelectAdapter(areaSearch);
            recyclerView.setAdapter(mapSelectAdapter);
            mapSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (areaSearch != null) {
                        for (int i = 0; i < areaSearch.size(); i++) {
                            areaSearch.get(i).setSelect(false);
                        }
                        areaSearch.get(position).setSelect(true);
                        mapSelectAdapter.notifyDataSetChanged();
                        tvMakeMianji.setText("" + areaSearch.get(position).getName());
                        String trim = areaSearch.get(position).getName().trim();
                        // The same "+" rule as price applies: "500+" becomes "500-999999999".
                        String substring = trim.substring(trim.length() - 1, trim.length());
                        if (substring.equals("+")) {//判断末尾是否为+号
                            String replace = trim.replace("+", "-999999999");
                            paramsBean.setArea(replace);
                        } else {
                            paramsBean.setArea("" + areaSearch.get(position).getName());//提交到服务器的面积
                        }

                        tvMakeMianji.setTextColor(MyApplication.getContext().getResources().getColor(R.color.moneyyellow));
                        getSearchData();
                        mianjiPop.dismiss();
                    }
                }
            });


        } else {
            mianjiPop.showAsDropDown(llMapTab);
        }
    }

    /**
     * 搜索联网请求设置
     */
    private void getSearchData() {
        SharePrefUtil.getInt(getActivity(), "user_id", -1);
        // type, area and rent are copied into fields because searchBuilding and requestSearch read
        // those fields, not paramsBean.
        String type = paramsBean.getType();
        String area = paramsBean.getArea();
        String rent = paramsBean.getRent();
        this.type = type;
        this.area = area;
        this.rent = rent;
        // Mode follows zoom: below 12 it is 1 with the centre cleared, below 14 it is 2, and
        // otherwise 3. Example: zoom 13.5 sends mode 2 with the current centre, and zoom 16 sends
        // mode 3.
        MyLog.e("这里的缩放比例是" + zoom);
        //判断当前的缩放比例 来做不同的搜索
        if (zoom < 12) {
            lat = "";
            lng = "";
            searchBuilding(lat, lng, Urls.MapUrl, 1);
        } else if (zoom < 14) {
            searchBuilding(lat, lng, Urls.MapUrl, 2);
        } else {
            searchBuilding(lat, lng, Urls.MapUrl, 3);
        }
        Log.e("params", "======租金rent:" + rent + "====类型type:" + type + "==面积area:" + area);
    }

    /**
     * Returns all three filter arrows to the down icon and their labels to black.
     */
    private void resetSingleBlack() {
        ivMakeFenlei.setImageResource(R.drawable.zhizuo_dwon);
        ivMakeMianji.setImageResource(R.drawable.zhizuo_dwon);
        ivMakePrice.setImageResource(R.drawable.zhizuo_dwon);
        tvMakeFenlei.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakeMianji.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
        tvMakePrice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.homeblack));
    }

    /**
     * 获取筛选项默认数据
     */
    public void getDefaultData(int user_id) {
        //地图搜索列表
        getTittleData();


    }

    /**
     * Acts only on picks whose origin is the map screen. The first point of the building's map
     * JSON gives x as longitude and y as latitude. Type "1" moves to zoom 16 and any other type to
     * 19. lastZoon is forced to 14 so that camera stop sends no request, and this.type becomes "0"
     * until getSearchData copies paramsBean again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchResult(SearchActivity.SearchEvent event) {


        String from = event.getFrom();
        MyLog.e("接收的经纬度是" + from);
        if (MyStringConstants.map.equals(from)) {
            MakeBuilSearchBean.DataBean.BuildingsBean buildingsBean = event.getBuildingsBean();
            String map = buildingsBean.getMap();
            try {
                JSONArray jsonArray = new JSONArray(map);
                JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                double x = jsonObject.getDouble("x");
                double y = jsonObject.getDouble("y");
                float zoomLevel = 14f;
                lastZoon = zoomLevel;
                this.type = "0";
                String type = buildingsBean.getType();
                MyLog.e("收到的类型是" + type);
                if ("1".equals(type)) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(y, x), 16f));
                } else {
                    MyLog.e("收到的坐标是" + x + "y:=" + y);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(y, x), 19f));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 地图界面楼宇搜索
     */
    private void searchBuilding(String _lat, String _lng, String mapUrl, int mode) {//请求的坐标
        // The count bar is shown only for the building-level modes 3 and 4.
        if (mode == 3 || mode == 4) {
            llMapsearchTotalcount.setVisibility(View.VISIBLE);
        } else {
            llMapsearchTotalcount.setVisibility(View.GONE);
        }

        // Below zoom 12 the centre is dropped, whatever the caller passed.
        if (zoom < 12) {
            _lat = "";
            _lng = "";
            mapUrl = Urls.MapUrl;
        } else if (zoom < 14) {
            mapUrl = Urls.MapUrl;

        }
        int intExtra = intExtra3;
        // The progress dialog is skipped for rapid repeat calls, as judged by ClickUtil.
        if (ClickUtil.isNotFastClick()) {
            showProgressDialog("tr", true);
        }
        // The map is cleared before the request, so it stays empty until the response draws.
        if (aMap != null) {
            aMap.clear();
        }
        if (intid == 1) {
            // rent_type, area and rent come from this fragment's fields, while pay and
            // project_type are read straight from paramsBean.
            String pay = paramsBean.getPay();
            String projectType = paramsBean.getProjectType();
            Log.e("tag", "=====搜索楼宇参数===" + "pay:" + pay + "lat:" + _lat + "lng:" + _lng + "  zoom:" + zoom +
                    "type:" + type + "  area" + area + "  rent:" + rent + ":::mode:" + mode + "  地址：" + mapUrl + "projectType:" + projectType);
            OkGo.<String>post(mapUrl).tag(this)
                    .headers("api-token", MyMethodUtils.getToke())
                    .headers("me_id", SystemUtils.getDeviceID())
                    .headers("source","client")
                    .headers("user-agent"," appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())+",appBuildVersion="+SystemUtils.getVersionCode(MyApplication.getContext())+",deviceId="+SystemUtils.getDeviceID()+",device=Android"+",model="+ SystemUtils.getSystemModel()+",osVersion="+SystemUtils.getSystemVersion()+",language="+SystemUtils.getSystemLanguage()+",brand="+ Build.BRAND)
                    .headers("network",SystemUtils.getWifi())
                    .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                    .headers("app-device","2")
                    .params("lat", _lat)
                    .params("lng", _lng)
                    .params("zoom", zoom)
                    .params("rent_type", type)
                    .params("area", area)
                    .params("rent", rent)
                    .params("user_id", user_id)
                    .params("pay", pay)
                    .params("mode", mode)
                    .params("project_type", projectType)
                    .params("sync", 1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                                // Any successful response ends circle drawing: the collected
                                // points are dropped, the camera listener is reattached and the
                                // circle button is deselected.
                                dialogDismiss();
                                latLngList.clear();
                                aMap.setOnCameraChangeListener(MapSearchFragment.this);//移动缩放
                                ivCircle.setSelected(false);
                                Log.e("tag", "=====地图页面返回数据===" + response.body());
                                // Example: at zoom 13 the body becomes SearchBuildingBean and
                                // landmark circles. At 14.5 the last branch runs and the count
                                // shows the list size. At 16 the middle branch runs.
                                if (zoom <= 14.0f) {
                                    try {
                                        if (MyMethodUtils.isSuccess(response.body())) {
                                            searchBuildingBean = new Gson().fromJson(response.body(), SearchBuildingBean.class);
                                            int status = searchBuildingBean.getStatus();
                                            String msg = searchBuildingBean.getMsg();
                                            SearchBuildingBean.DataXBean pitchData = searchBuildingBean.getData();
                                            List<SearchBuildingBean.DataXBean.DataBean> buildingSearch = pitchData.getData();
                                            // Status 200 draws the markers, status 1000 stays
                                            // silent, and any other status shows the server
                                            // message.
                                            if (status == 200) {//数据成功

                                                makeMarkers(buildingSearch);
                                            } else if (status != 1000) {
                                                ToastUtils.showShort(msg);
                                            }
                                        }
                                    } catch (JsonIOException e) {

                                    }


                                } else if (zoom >= 15.0f) {
                                    if (MyMethodUtils.isSuccess(response.body())) {
                                        ThreeBuildingBean building = new Gson().fromJson(response.body(), ThreeBuildingBean.class);
                                        int status = building.getStatus();
                                        String msg = building.getMsg();
                                        if (status == 200) {
                                            ThreeBuildingBean.DataBean data = building.getData();
                                            int total = data.getTotal();

                                            // data1 keeps this list so that a tap on the count bar
                                            // opens the same buildings that were drawn.
                                            data1 = data.getData();
                                            if (data1 != null) {
                                                Log.e("测试这里为什么会崩溃", data1.size() + "");
                                                ll_mapsearch_totalcount.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        intoMakeActivity((ArrayList<ThreeBuildingBean.DataBean.DataXBean>) data1);
                                                    }
                                                });
                                                makeThreeMakersWithoutMes(data1);
                                            }
                                        } else if (status != 1000) {
                                            ToastUtils.showLong(msg);
                                        }
                                    }

                                } else if (zoom < 15.0f && MyMethodUtils.isSuccess(response.body())) {
                                    ThreeBuildingBean building = new Gson().fromJson(response.body(), ThreeBuildingBean.class);
                                    int status = building.getStatus();
                                    String msg = building.getMsg();
                                    if (status == 200) {
                                        ThreeBuildingBean.DataBean data = building.getData();
                                        List<ThreeBuildingBean.DataBean.DataXBean> dataXBeans = data.getData();
                                        MyLog.e("搜索到的数据是" + response.body());

                                        int total = data.getTotal();
                                        // The count shows the size of the returned list, not the
                                        // total field.
                                        mtv_mapsearch_totalcount.setText(dataXBeans.size() + "");
                                        data2 = data.getData();
                                        if (data2 != null) {
                                            ll_mapsearch_totalcount.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    intoMakeActivity((ArrayList<ThreeBuildingBean.DataBean.DataXBean>) data2);
                                                }
                                            });
                                            makeThreeMakersWithoutMes(data2);
                                        }
                                    } else if (status != 1000) {
                                        ToastUtils.showShort(msg);
                                    }

                                }


                        }

                        // The dialog is dismissed in onFinish as well as in onSuccess and onError,
                        // so it closes whatever the outcome.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dialogDismiss();
                            Log.e("tag", "=====搜索楼宇失败===" + response.message());
                        }
                    });
            intid = 2;
        } else {
            String pay = paramsBean.getPay();
            String projectType = paramsBean.getProjectType();
            Log.e("tag", "=====搜索楼宇参数===" + "pay:" + pay + "lat:" + _lat + "lng:" + _lng + "  zoom:" + zoom +
                    "type:" + type + "  area" + area + "  rent:" + rent + "  地址：" + mapUrl + "mode:" + mode + ":::projectType:" + projectType);
            OkGo.<String>post(mapUrl).tag(this)
                    .headers("api-token", MyMethodUtils.getToke())
                    .params("lat", _lat)
                    .params("lng", _lng)
                    .params("zoom", zoom)
                    .params("rent_type", type)
                    .params("area", area)
                    .params("rent", rent)
                    .params("user_id", user_id)
                    .params("mode", mode)
                    .params("project_type", projectType)
                    .params("pay", pay)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                                dialogDismiss();
                                latLngList.clear();
                                aMap.setOnCameraChangeListener(MapSearchFragment.this);//移动缩放
                                ivCircle.setSelected(false);
                                Log.e("tag", "=====地图页面返回数据===" + response.body());
                                if (zoom <= 14.0f) {
                                    if (MyMethodUtils.isSuccess(response.body())) {
                                        SearchBuildingBean searchBuildingBean = new Gson().fromJson(response.body(), SearchBuildingBean.class);
                                        int status = searchBuildingBean.getStatus();
                                        String msg = searchBuildingBean.getMsg();
                                        SearchBuildingBean.DataXBean pitchData = searchBuildingBean.getData();
                                        List<SearchBuildingBean.DataXBean.DataBean> buildingSearch = pitchData.getData();
                                        if (status == 200) {//数据成功

                                            makeMarkers(buildingSearch);
                                        } else if (status != 1000) {
                                            ToastUtils.showShort(msg);
                                        }
                                    }

                                } else if (zoom >= 15.0f) {
                                    if (MyMethodUtils.isSuccess(response.body())) {
                                        ThreeBuildingBean building = new Gson().fromJson(response.body(), ThreeBuildingBean.class);
                                        int status = building.getStatus();
                                        String msg = building.getMsg();
                                        if (status == 200) {
                                            ThreeBuildingBean.DataBean data = building.getData();
                                            int total = data.getTotal();
                                            if (data1 != null && data1.size() > 0) {
                                                //创建markers
                                                makeThreeMakersWithoutMes(data1);
                                                if (data1 != null) {
                                                    ll_mapsearch_totalcount.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            intoMakeActivity((ArrayList<ThreeBuildingBean.DataBean.DataXBean>) data1);
                                                        }
                                                    });
                                                }
                                            }

                                        } else if (status != 1000) {
                                            ToastUtils.showLong(msg);
                                        }
                                    }

                                } else if (zoom < 15.0f) {
                                    boolean success = MyMethodUtils.isSuccess(response.body());
                                    MyLog.e("测试数据为什么为空" + response.body());
                                    if (success) {
                                        ThreeBuildingBean building = new Gson().fromJson(response.body(), ThreeBuildingBean.class);
                                        int status = building.getStatus();
                                        String msg = building.getMsg();
                                        if (status == 200) {
                                            ThreeBuildingBean.DataBean data = building.getData();
                                            List<ThreeBuildingBean.DataBean.DataXBean> dataXBeans = data.getData();
                                            MyLog.e("搜索到的数据是" + response.body());

                                            int total = data.getTotal();
                                            mtv_mapsearch_totalcount.setText(dataXBeans.size() + "");
                                            data2 = data.getData();
                                            if (data2 != null) {
                                                ll_mapsearch_totalcount.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        intoMakeActivity((ArrayList<ThreeBuildingBean.DataBean.DataXBean>) data2);
                                                    }
                                                });
                                                //创建markers
                                                makeThreeMakersWithoutMes(data2);
                                            }
                                        } else if (status != 1000) {
                                            ToastUtils.showShort(msg);
                                        }
                                    }

                                }


                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dialogDismiss();
                            Log.e("tag", "=====搜索楼宇失败===" + response.message());
                        }
                    });
        }
    }

    /**
     * 进入地图总数列表
     *
     * @param data1
     */
    private void intoMakeActivity(ArrayList<ThreeBuildingBean.DataBean.DataXBean> data1) {
        // Leaves the circle overlay before opening the list. Ids are sent as a JSON array of
        // strings; for example, ids 7 and 12 become ["7","12"]. An empty or null list shows a
        // toast instead. Callers cast Gson's lists to ArrayList, which works because Gson builds
        // List fields as ArrayList.
        if (MyMethodUtils.isCheck()) {
            ivCircle.setSelected(false);
            rlShade.setVisibility(View.GONE);
            llTips.setVisibility(View.GONE);
            if (data1 != null && data1.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < data1.size(); i++) {
                    list.add("" + data1.get(i).getId());
                }
                String json = new Gson().toJson(list);

                Log.e("tag", "====解析成了吗====" + json);
                Intent intent = new Intent(getActivity(), MapChooseAddressActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("ids", json);
                bundle2.putString("mapOrList", MyStringConstants.map);
                intent.putExtras(bundle2);
                getActivity().startActivity(intent);
            } else {
                ToastUtils.showShort("暂无建筑");
            }
        } else {
            startActivity(new Intent(getActivity(), CertificationActivity.class));
        }
    }


    /**
     * 画圈时地标显示
     *
     * @param data
     */
    private void makeTwoMakersWithoutMes(List<ThreeBuildingBean.DataBean.DataXBean> data) {
        // Does not clear the map, so each call adds name-only markers, and another outline from
        // latLngList, on top of what is already drawn. An anchor of 0.5, 0.5 centres each label on
        // its building, and each marker stores the building id for the click handler.
        addPolygon();
        for (int i = 0; i < data.size(); i++) {
            ThreeBuildingBean.DataBean.DataXBean dataBean = data.get(i);
            int dataBeanId = dataBean.getId();
            String dataBeanName = dataBean.getName();
            double dataBeanLat = dataBean.getLat();
            double dataBeanLng = dataBean.getLng();

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(dataBeanLat, dataBeanLng));
            View view = setGeniusIconThreeWithoutMes1(dataBeanName);
            markerOption.icon(BitmapDescriptorFactory.fromView(view));//添加自定义图层到地图中
            markerOption.anchor(0.5f, 0.5f);
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(dataBeanId);
            MyLog.e("测试数据i=======" + i + ":::");
        }

    }

    //不带信息的地址
    private void makeThreeMakersWithoutMes(List<ThreeBuildingBean.DataBean.DataXBean> data) {
        //清除所有地标
        if (aMap != null) {
            // Clears everything and redraws the circle outline from latLngList, which is empty
            // outside circle mode. It then adds one centred, detailed marker per building, tagged
            // with its id. The location marker is not added back here.
            aMap.clear();
        }
        addPolygon();
        for (int i = 0; i < data.size(); i++) {
            ThreeBuildingBean.DataBean.DataXBean dataBean = data.get(i);
            int dataBeanId = dataBean.getId();
            String dataBeanName = dataBean.getName();
            String rentUnit = dataBean.getRentUnit();
            String areaUnit = dataBean.getAreaUnit();
            String thumb_img = dataBean.getThumb_img();
            String set_num = dataBean.getSet_num();
            double dataBeanLat = dataBean.getLat();
            double dataBeanLng = dataBean.getLng();

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(dataBeanLat, dataBeanLng));
            View view = setGeniusIconThreeWithoutMes(dataBeanName, rentUnit, thumb_img, set_num, areaUnit);
            markerOption.icon(BitmapDescriptorFactory.fromView(view));//添加自定义图层到地图中
            markerOption.anchor(0.5f, 0.5f);
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(dataBeanId);
        }


    }

    //批量添加Marker标记
    private void makeThreeMakers(List<ThreeBuildingBean.DataBean.DataXBean> data) {
        //清除所有地标
        if (aMap != null) {
            // Batch version with rent and commission labels, which also adds the location marker
            // back. Passing false to addMarkers leaves the camera where it is. Ids are attached by
            // index, which relies on the returned markers being in the same order as data.
            aMap.clear();
        }
        addLocationMarker();
        addPolygon();
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ThreeBuildingBean.DataBean.DataXBean dataBean = data.get(i);
            String dataBeanName = dataBean.getName();
            String rent = dataBean.getRent();
            String thumb_img = dataBean.getThumb_img();
            String areaUnit = dataBean.getAreaUnit();
            String commission_month = dataBean.getCommission_month();
            double dataBeanLat = dataBean.getLat();
            double dataBeanLng = dataBean.getLng();

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(dataBeanLat, dataBeanLng));
            View view = setGeniusIconThree(dataBeanName, rent, thumb_img, areaUnit, commission_month);
            markerOption.icon(BitmapDescriptorFactory.fromView(view));//添加自定义图层到地图中
            markerOptions.add(markerOption);
        }
        MyLog.e("集合的数量是" + markerOptions.size());
        ArrayList<Marker> markers2 = aMap.addMarkers(markerOptions, false);
        if (markers2 != null) {
            for (int i = 0; i < markers2.size(); i++) {
                ThreeBuildingBean.DataBean.DataXBean dataBean = data.get(i);
                markers2.get(i).setObject(dataBean.getId());
            }
        }
    }


    /**
     * Renders the name and rent layout to a bitmap, then round-trips it through PNG, where the
     * quality of 10 is ignored. The result is a separate copy rather than the view's drawing
     * cache.
     */
    private Bitmap setGeniusIconThreeBitmap(String title, String rent) {
        View view = View.inflate(getActivity(), R.layout.mymaker_three, null);
        TextView tv_maker3_name = view.findViewById(R.id.tv_maker3_name);
        TextView tv_maker3_rent = view.findViewById(R.id.tv_maker3_rent);
        tv_maker3_name.setText(title);
        tv_maker3_rent.setText(rent);
        Bitmap markerBit = convertViewToBitmap(view);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        markerBit.compress(Bitmap.CompressFormat.PNG, 10, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
    }

    /**
     * Fills the rent marker layout: title goes into the title view, areaUnit into the name view,
     * and rent and commission_month into their own views. The divider is hidden when
     * commission_month is empty. Glide loads the thumbnail with a placeholder.
     */
    @NonNull
    private View setGeniusIconThree(String title, String rent, String thumb_img, String areaUnit, String commission_month) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.mymaker_three, null, false);
        TextView tv_maker3_name = view.findViewById(R.id.tv_maker3_name);
        TextView tv_maker3_rent = view.findViewById(R.id.tv_maker3_rent);
        TextView tv_maker3_title = view.findViewById(R.id.tv_maker3_tittle);
        TextView tv_maker3_price = view.findViewById(R.id.tv_price);
        ImageView iv_maker3_tittle = view.findViewById(R.id.img_1);
        View viewline = view.findViewById(R.id.view_vvvv);
        tv_maker3_title.setText(title);
        if (commission_month.equals("")) {
            viewline.setVisibility(View.GONE);
        } else {
            viewline.setVisibility(View.VISIBLE);
        }
        tv_maker3_price.setText(commission_month);
        Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(thumb_img))
                .placeholder(R.drawable.img_1)
                .into(iv_maker3_tittle);
        tv_maker3_name.setText(areaUnit);
        tv_maker3_rent.setText(rent);
        return view;
    }

    /**
     * Name-only marker view, used for circle results below zoom 14.
     */
    @NonNull
    private View setGeniusIconThreeWithoutMes1(String title) {
        MyLog.e("测试数据为什么这么慢"+title+"11111:::"+"++++======");
        View view = View.inflate(getActivity(), R.layout.mymaker_fowr, null);
        TextView tv_maker3_name = view.findViewById(R.id.tv_maker3_name);
        tv_maker3_name.setText(title);
        return view;
    }

    /**
     * Compact building marker: the name, areaUnit in the rent view, set_num in the price view, and
     * a Glide thumbnail with a placeholder.
     */
    @NonNull
    private View setGeniusIconThreeWithoutMes(String title, String rentUnit, String thumb_img, String set_num, String areaUnit) {
        View view = View.inflate(getActivity(), R.layout.mymaker_for, null);
        TextView tv_maker3_name = view.findViewById(R.id.tv_maker3_name);
        TextView tv_maker3_rent = view.findViewById(R.id.tv_maker3_rent);
        ImageView iv_maker3_tittle = view.findViewById(R.id.img_1);
        TextView tv_price = view.findViewById(R.id.tv_price);
        Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(thumb_img))
                .placeholder(R.drawable.img_1)
                .into(iv_maker3_tittle);
        tv_maker3_name.setText(title);
        tv_maker3_rent.setText(areaUnit);
        tv_price.setText(set_num);

        return view;
    }

    //区域和商圈地标
    private void makeMarkers(List<SearchBuildingBean.DataXBean.DataBean> data) {
        //清除所有地标
        if (aMap != null) {
            // Clears the map and adds the location marker back, then adds one circle per district
            // or landmark. Below zoom 12 the label is the district name, otherwise the landmark
            // name, and the count is building_num. Coordinates arrive as strings; an entry that
            // fails to parse is logged and skipped without stopping the loop. The stored object is
            // the area id that the click handler copies into quyuid or shangquanid.
            aMap.clear();
        }
        addLocationMarker();
        for (int i = 0; i < data.size(); i++) {
            String buildnum = data.get(i).getBuilding_num() + "";
            int buildid = data.get(i).getId();
            //缩放比例小于12显示行政区名称，否则显示商圈名称
            String name = "";
            if (zoom < 12) {
                name = data.get(i).getDistrict_name();
            } else {
                name = data.get(i).getLandmark_name();
            }
            String lat = data.get(i).getLat();
            String lng = data.get(i).getLng();
            try {
                double dlat = Double.parseDouble(lat);
                double dlng = Double.parseDouble(lng);
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(dlat, dlng));

                View view = setGeniusIcon(name, buildnum, buildid);
                markerOption.icon(BitmapDescriptorFactory.fromView(view));//添加自定义图层到地图中
                //添加地图marker
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(buildid);

            } catch (Exception e) {
                Log.e("tag", "=====地图搜索坐标解析出错===" + e.toString());
            }

        }

    }

    /**
     * Overwritten by every setGeniusIcon call, so it refers only to the circle of the most recent
     * marker.
     */
    private LinearLayout ll_red_circle;

    /**
     * Sizes the circle by zoom: below 12 it is 140 by 140, from 12 to 13 it is 100 by 100, and
     * above 13 the layout's own size is kept. Layout params are in pixels, so the on-screen size
     * depends on screen density.
     */
    private View setGeniusIcon(String name, String buildnum, int buildid) {
        View view = View.inflate(mActivity, R.layout.mymaker, null);
        ll_red_circle = view.findViewById(R.id.ll_red_circle);
        ViewGroup.LayoutParams layoutParams = ll_red_circle.getLayoutParams();

        MyLog.e("测试区域ID" + quyuid + ":::" + shangquanid);
        if (zoom < 12) {
            layoutParams.width = 140;
            layoutParams.height = 140;
            if (quyuid == buildid) {
                ll_red_circle.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_new));
            } else {
                ll_red_circle.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_new));
            }
        } else if (zoom > 13) {

        } else {
            //商圈
            if (shangquanid == buildid) {
                ll_red_circle.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_new));
            } else {
                ll_red_circle.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_new));
            }
            layoutParams.width = 100;
            layoutParams.height = 100;
        }
        ll_red_circle.setLayoutParams(layoutParams);
        TextView tv_maker_tittle = view.findViewById(R.id.tv_maker_tittle);
        TextView tv_maker_count = view.findViewById(R.id.tv_maker_count);
        tv_maker_tittle.setText(name);
        tv_maker_count.setText(buildnum);
        return view;
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its natural size, and it is laid out at
     * exactly that size. The returned bitmap belongs to the view's drawing cache.
     */
    private Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Loads the filter options for the user and city. On success it replaces buildingTypeData with
     * project type names, rewardTypeData with payment values, and buildingType. It appends to
     * areaSearch and rentSearchData in place, keeping the list objects the popups hold, and stores
     * the four rent option lists. rentSearch supplies the first price options.
     */
    private void getTittleData() {
        OkGo.<String>post(Urls.makeBuildingDefaultNew).tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source","client")
                .headers("user-agent"," appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())+",appBuildVersion="+SystemUtils.getVersionCode(MyApplication.getContext())+",deviceId="+SystemUtils.getDeviceID()+",device=Android"+",model="+ SystemUtils.getSystemModel()+",osVersion="+SystemUtils.getSystemVersion()+",language="+SystemUtils.getSystemLanguage()+",brand="+ Build.BRAND)
                .headers("network",SystemUtils.getWifi())
                .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device","2")
                .params("user_id", user_id)
                .params("city_name", cityName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        boolean success = MyMethodUtils.isSuccess(response.body());
                        dialogDismiss();
                        if (success) {//解析数据
                            makeBuildDefault = new Gson().fromJson(response.body(), MakeBuildDefault.class);
                            if (makeBuildDefault != null) {
                                List<String> projectType = makeBuildDefault.getData().getProjectType();
                                buildingTypeData = new ArrayList<>();
                                for (int i = 0; i < projectType.size(); i++) {
                                    ListSelectBean listSelectBean = new ListSelectBean();
                                    listSelectBean.setName(projectType.get(i));
                                    buildingTypeData.add(listSelectBean);
                                }
                                rewardType = makeBuildDefault.getData().getPayment();
                                rewardTypeData = new ArrayList<>();
                                for (int i = 0; i < rewardType.size(); i++) {
                                    ListSelectBean projectType1 = new ListSelectBean();
                                    projectType1.setName(rewardType.get(i).getValue());
                                    rewardTypeData.add(projectType1);
                                }
                                //可选类别
                                buildingType = makeBuildDefault.getData().getBuildingType();
                                //面积选项
                                List<String> areaSearch1 = makeBuildDefault.getData().getAreaSearch();
                                for (int i = 0; i < areaSearch1.size(); i++) {
                                    AreMapBean areMapBean = new AreMapBean(areaSearch1.get(i), false);
                                    areaSearch.add(areMapBean);//添加面积
                                }
                                MyLog.e("面积选项参数" + areaSearch.size());
                                //创建各类型的租金选项
                                officeRentSearch = makeBuildDefault.getData().getOfficeRentSearch();
                                stationRentSearch = makeBuildDefault.getData().getStationRentSearch();
                                sellRentSearch = makeBuildDefault.getData().getSellRentSearch();
                                rentSearch = makeBuildDefault.getData().getRentSearch();
                                for (int i = 0; i < rentSearch.size(); i++) {
                                    String s = rentSearch.get(i);
                                    RentJiageBean rentJiageBean = new RentJiageBean();
                                    rentJiageBean.setName(s);
                                    rentJiageBean.setSelect(false);
                                    rentSearchData.add(rentJiageBean);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        Log.e("tag", "==地图搜索联网失败======");
                    }
                });
    }

    /**
     * 获取屏幕中心点的经纬度
     */
    public LatLng getMapCenterPoint() {
        // Converts the middle of the map view into coordinates. Example: left 0, right 1080, top
        // 0, bottom 1920, with x and y at 0, gives pixel 540, 960.
        int left = map.getLeft();
        int top = map.getTop();
        int right = map.getRight();
        int bottom = map.getBottom();
        int centerX = (int) (map.getX() + (right - left) / 2);
        int centerY = (int) (map.getY() + (bottom - top) / 2);
        LatLng latlng = aMap.getProjection().fromScreenLocation(new Point(
                centerX, centerY));
        return latlng;
    }


    /**
     * Error code 0 means success: the position is kept both as doubles and as the lat and lng
     * strings, and the camera pans without changing zoom. Any other code is only logged, leaving
     * the previous position in place.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        MyLog.e("====定位改变" + aMapLocation);
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                int aMapType = aMapLocation.getLocationType();//获取当前定位结果来源
                String aMapCity = aMapLocation.getCity();//获取城市
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                lat = latitude + "";
                lng = longitude + "";
                LatLng latLng = new LatLng(latitude, longitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                Log.e("tag", "=====log定位成功===");
                // The location marker is added after getSearchData, because searchBuilding clears
                // the map before it sends.
                getSearchData();//如果定位成功 也重新获取建筑
                addLocationMarker();
            } else {
                //定位失败,可以打印errCode、errInfo信息，用于定位错误问题定位
                Log.e("AmapError", "定位失败:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }

        }
    }

    /**
     * Geocodes the city name asynchronously. On success it recentres and searches exactly as a
     * location result does, using the first address returned. Result code 1000 counts as success
     * and other codes are ignored; an empty address list shows a toast. A null name is only
     * logged.
     */
    private void getLatlon(String cName) { //将地点字符串(中文)转换成地理坐标
        if (cName == null) {
            Log.e("getLatlon", "getLatlon cityName is null");
            return;
        }

        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();
                        Log.e("地理编码",address.getAdcode()+"");
                        Log.e("纬度latitude", "" + latitude);
                        Log.e("经度longititude", "" + longitude);
                        lat = latitude + "";
                        lng = longitude + "";
                        LatLng latLng = new LatLng(latitude, longitude);
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                        Log.e("tag", "=====log定位成功===");
                        getSearchData();//如果定位成功 也重新获取建筑
                        addLocationMarker();
                    } else {
                        Toast.makeText(getActivity(), "地址名出错", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        GeocodeQuery query = new GeocodeQuery(cName.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Adds a marker at the stored position with no object, so the click handler ignores taps on
     * it. Each call overwrites the marker field, and earlier markers disappear only when
     * aMap.clear runs.
     */
    private void addLocationMarker() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_after));
        markerOptions.position(new LatLng(latitude, longitude));
        marker = aMap.addMarker(markerOptions);
    }

    //切换画圈模式
    @OnClick(R.id.iv_circle)
    public void onClick() {
        // Circle mode is toggled only for logged-in users; others go to the login screen. Leaving
        // it restores gestures and the camera listener, clears the overlays and reruns the normal
        // search. Entering it freezes gestures, shows the shade and tip, hides the filter bar and
        // hands touches to openDraw.
        if (MyMethodUtils.isLogin()) {
            MyLog.e("是否是第一次" + SharePrefUtil.getBoolean(getActivity(), MyConstants.MAP_IS_FIRST_USE, true));
            if (ivCircle.isSelected()) {
                // listMap is emptied on both entry and exit, so results from an earlier circle
                // never mix with a new one.
                if (listMap != null) {
                    listMap.clear();
                }
                ivCircle.setSelected(false);
                uiSettings.setScrollGesturesEnabled(true);
                uiSettings.setZoomGesturesEnabled(true);
                aMap.setOnMapTouchListener(null);
                aMap.setOnCameraChangeListener(this);
                aMap.clear();
                getSearchData();
                latLngList.clear();
                llTop.setVisibility(View.VISIBLE);
                ll_mapsearch_totalcount.setVisibility(View.VISIBLE);

                rlShade.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
            } else {
                if (listMap != null) {
                    listMap.clear();
                }
                llMapsearchTotalcount.setVisibility(View.GONE);
                MyLog.e("缩放状态是" + zoom);
                float phoneMemorry = MyMethodUtils.getPhoneMemorry(getActivity());
                MyLog.e("内存大小是" + phoneMemorry);
                ivCircle.setSelected(true);
                uiSettings.setZoomGesturesEnabled(false);
                uiSettings.setScrollGesturesEnabled(false);
                rlShade.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.VISIBLE);
                ivCircle.setSelected(true);
                latLngList.clear();
                llTop.setVisibility(View.INVISIBLE);
                ll_mapsearch_totalcount.setVisibility(View.GONE);
                openDraw();
            }
        } else {
            startActivity(new Intent(getActivity(), LoginNewActivity.class));
        }
    }

    /**
     * Each move converts the touch pixel through the cached projection, appends it to latLngList,
     * and adds a polyline through all the points so far. Lifting the finger sends the path to
     * requestSearch. The listener stays attached until requestSearch's success handling, or
     * leaving circle mode, detaches it.
     */
    private void openDraw() {
        aMap.clear();

        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e("TAG", "LinearLayout onTouchEvent 按住");
                        llTips.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.e("TAG", "LinearLayout onTouchEvent 移动");
                        //拿到当前的经纬度，然后动态连接
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        int xInt = (int) x;
                        Log.e("tag", "========" + x + "转换后" + xInt);
                        Point point = new Point(xInt, (int) y);
                        LatLng latLng = projection.fromScreenLocation(point);
                        double latitude = latLng.latitude;
                        double longitude = latLng.longitude;
                        Log.e("tag", "======得到的坐标==" + latLng + "====纬度：" + latitude + "经度：" + longitude);
                        latLngList.add(new LatLng(latitude, longitude));
                        uiSettings.setScrollGesturesEnabled(false);
                        uiSettings.setZoomGesturesEnabled(false);
                        aMap.addPolyline(new PolylineOptions().
                                addAll(latLngList).width(10).color(Color.parseColor("#A1A52525")));
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e("TAG", "LinearLayout onTouchEvent onTouch抬起");
                        //开始请求数据并且 生成面
                        requestSearch(latLngList);
                        break;
                }

            }
        });
    }

    /**
     * Draws the outline only: a transparent fill and the same stroke colour as the drawing
     * polyline. Its points come from latLngList, so outside circle mode the polygon has no points.
     */
    private void addPolygon() {
        PolygonOptions polygonOptions = new PolygonOptions();
        for (int i = 0; i < latLngList.size(); i++) {
            polygonOptions.add(latLngList.get(i));
        }
        polygonOptions.strokeWidth(10)
                .strokeColor(Color.parseColor("#A1A52525"))
                .fillColor(Color.TRANSPARENT);
        polygon = aMap.addPolygon(polygonOptions);

    }

    //联网搜索画圈地址
    private void requestSearch(ArrayList<LatLng> latLngList) {

        // Each point becomes a MyLatBean and the list is sent as JSON, together with the centre
        // and the type, area and rent fields. Here the filter goes under the key "type", with mode
        // 4. Any exception while building or sending is swallowed by the outer catch.
        ArrayList<MyLatBean> list = new ArrayList<>();
        llMapsearchTotalcount.setVisibility(View.GONE);
        try {
            for (LatLng latLng : latLngList) {
                MyLatBean myLatBean = new MyLatBean(latLng.latitude, latLng.longitude);
                list.add(myLatBean);
            }
            String polygon = new Gson().toJson(list);
            MapDialogUtils.show(mActivity);
            MyLog.e("画圈的参数：" + lat + ":::::----" + lng + "polygon:" + polygon + " type:" + type
                    + "  area" + area + " rent" + rent + "userId" + lastZoon);
            OkGo.<String>post(Urls.MapUrl)
                    .tag(this)
                    .headers("api-token", MyMethodUtils.getToke())
                    .params("lat", lat)
                    .params("lng", lng)
                    .params("polygon", polygon)
                    .params("type", type)
                    .params("area", area)
                    .params("rent", rent)
                    .params("user_id", user_id)
                    .params("mode", 4)

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // On success the dialog closes and the touch listener is removed
                            // either way. With lastZoon at 14 or more, the camera listener is also
                            // removed, so later zooms add nothing. Below 14 the listener returns
                            // after the delay, which lets onCameraChangeFinish append more markers
                            // on zoom-in.
                            if (lastZoon >= 14.0f) {
                                MapDialogUtils.dismiss();
                                aMap.setOnMapTouchListener(null);
                                aMap.setOnCameraChangeListener(null);
                            } else {
                                //延迟2秒关闭加载框并恢复缩放监听
                                final Timer mTimer2 = new Timer();
                                mTimer2.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        HttpUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                MapDialogUtils.dismiss();
                                                aMap.setOnMapTouchListener(null);
                                                aMap.setOnCameraChangeListener(MapSearchFragment.this);

                                                mTimer2.cancel();
                                            }

                                        });
                                    }
                                }, 2000);
                            }
                            if (MyMethodUtils.isSuccess(response.body())) {
                                llMapsearchTotalcount.setVisibility(View.VISIBLE);
                                ll_mapsearch_totalcount.setVisibility(View.VISIBLE);

                                uiSettings.setScrollGesturesEnabled(true);
                                uiSettings.setZoomGesturesEnabled(true);
                                ThreeBuildingBean paintSearchBean = new Gson().fromJson(response.body(), ThreeBuildingBean.class);
                                if (paintSearchBean.getData() != null) {
                                    MyLog.e("画圈出来多少楼" + paintSearchBean.getData().getData().size());
                                    mapData = paintSearchBean.getData().getData();
                                    for (int i = 0; i < paintSearchBean.getData().getData().size(); i++) {

                                        // Indexes 0 to 200 are taken, so at most 201 markers
                                        // appear at first. Example: 350 results load 201 markers,
                                        // the count shows 350, and zooming in adds the rest in
                                        // batches.
                                        if (i <= 200) {//限制首次显示的数量
                                            ThreeBuildingBean.DataBean.DataXBean dataXBean = mapData.get(i);
                                            listMap.add(dataXBean);
                                        }
                                    }
                                }
                                // Below zoom 14, name-only markers are added on top of the
                                // existing drawing. Otherwise the detailed builder clears the map
                                // and redraws the outline first.
                                if (zoom < 14) {
                                    makeTwoMakersWithoutMes(listMap);
                                } else {
                                    makeThreeMakersWithoutMes(listMap);
                                }

                                mtv_mapsearch_totalcount.setText((paintSearchBean.getData() != null ? paintSearchBean.getData().getData().size() : 0) + "");

                                if (paintSearchBean.getData() != null && paintSearchBean.getData().getData() != null) {
                                    ll_mapsearch_totalcount.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            intoMakeActivity((ArrayList<ThreeBuildingBean.DataBean.DataXBean>) paintSearchBean.getData().getData());
                                        }
                                    });
                                }

                            } else {
                                // A body that is not a success goes through onError, which closes
                                // the dialog and drops the drawn points.
                                onError(response);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            MapDialogUtils.dismiss();
                            latLngList.clear();
                        }

                    });

        } catch (Exception e) {
        }

    }

    /**
     * Ignored while the camera moves; all work waits for onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {


    }


    /**
     * Runs at each camera stop. It refreshes the centre and zoom, then either extends the circle
     * results or decides whether the zoom band needs a new search. chajv is the zoom change since
     * the previous stop, and lastZoon is the zoom stored at the last decision.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //移动结束之后回调
        LatLng mapCenterPoint2 = getMapCenterPoint();//获取当前中心点经纬度
        float cejuli = AMapUtils.calculateLineDistance(mapCenterPoint, mapCenterPoint2);//测距离
        mapCenterPoint = mapCenterPoint2;
        Log.e("onCameraChangeFinish", "=====移动的距离===" + cejuli);
        float zoom2 = cameraPosition.zoom;
        lat = mapCenterPoint.latitude + "";
        lng = mapCenterPoint.longitude + "";
        float chajv = Math.abs(zoom - zoom2);
        // zoom is replaced only after chajv has used the old value.
        zoom=cameraPosition.zoom;
        if (listMap == null || mapData == null) {
            Log.e("onCameraChangeFinish", "=====当前的缩放比例===" + zoom + "缩放差距" + chajv + "比例尺" + lastZoon);
        } else {
            Log.e("onCameraChangeFinish", "=====当前的缩放比例===" + zoom + "缩放差距" + chajv + "比例尺" + lastZoon + "加载大头针的数量" + listMap.size() + "总数量" + mapData.size());
        }
        //画圈模式下放大时追加地标
        if (ivCircle.isSelected()) {
            // In circle mode no search is sent. Nothing is added once 1000 buildings are drawn, or
            // when the zoom moved by 0.5 or less. lastZoon is not updated here, so any later stop
            // more than 0.5 above it can append again.
            if (listMap.size() >= 1000) {//超过1000个了 不再增加
                return;
            }
            if (!(chajv > 0.5)) {//设定缩放误差
                return;
            }
            if (zoom - lastZoon > 0.5) {
                if (listMapNew != null) {
                    listMapNew.clear();
                }

                int size = listMap.size();
                // Appends at most 101 more from mapData. Example: with listMap at 201 and mapData
                // at 350, indexes 201 to 301 are taken, leaving 302 drawn.
                for (int i = listMap.size(); i < mapData.size() && i <= size + 100; i++) {//每次最多追加101个
                    ThreeBuildingBean.DataBean.DataXBean dataXBean = mapData.get(i);
                    listMap.add(dataXBean);
                    listMapNew.add(dataXBean);
                }
                // The batch's marker style follows lastZoon, not the current zoom.
                if (lastZoon < 14) {
                    makeTwoMakersWithoutMes(listMapNew);
                } else {
                    makeThreeMakersWithoutMes(listMapNew);
                }
            }
            return;
        }
        // Below 12, requests are gated by isNeedRequest, which the other bands set back to true,
        // so only the first stop after entering this band can search. It sends mode 1 when the
        // stop was a pure pan or lastZoon was 12 or more. Example: zooming out from 13 to 11 sends
        // one request; a further zoom to 10 sends nothing and leaves lastZoon at 11.
        if (zoom < 12) {
            ivCircle.setImageResource(R.drawable.selector_img_paint);
            String url = Urls.MapUrl;
            if (isNeedRequest) {
                isNeedRequest = false;
                if (lastZoon == cameraPosition.zoom ||
                        lastZoon >= 12) {
                    isNeedRequest = false;
                    searchBuilding(lat, lng, url, 1);
                }

                lastZoon = cameraPosition.zoom;
            }
        } else if (zoom >= 15.0f) {
            // At 15 and above, mode 3 is sent only for a pure pan or when lastZoon was already at
            // least 15. Example: moving from 13 to 15 sends nothing, and a pan afterwards sends a
            // request.
            ivCircle.setImageResource(R.drawable.selector_img_paint);
            ll_mapsearch_totalcount.setVisibility(View.VISIBLE);
            isNeedRequest = true;
            String url = Urls.MapUrl;
            if (lastZoon == cameraPosition.zoom ||
                    lastZoon >= 15.0f) {

                searchBuilding(lat, lng, url, 3);
            }

            lastZoon = cameraPosition.zoom;

        } else if (zoom <= 14.0f) {
            // From 12 to 14 inclusive, the centre is recomputed and mode 2 is sent for a pan or
            // when lastZoon lay outside 12 to 14. Example: 11 to 13 searches, while 12.5 to 13.5
            // does not.
            ivCircle.setImageResource(R.drawable.selector_img_paint);
            isNeedRequest = true;
            ll_mapsearch_totalcount.setVisibility(View.GONE);
            //获取当前的中心点经纬度
            LatLng mapCenterPoint1 = getMapCenterPoint();
            double latitude1 = mapCenterPoint1.latitude;
            double longitude1 = mapCenterPoint1.longitude;
            lat = latitude1 + "";
            lng = longitude1 + "";
            String url = Urls.MapUrl;

            if (lastZoon == cameraPosition.zoom ||
                    lastZoon < 12 || lastZoon > 14) {
                searchBuilding(lat, lng, url, 2);
            }
            lastZoon = cameraPosition.zoom;
        } else {
            // Strictly between 14 and 15, mode 3 is sent for a pan or when lastZoon lay outside 14
            // to 15, and the count bar stays hidden.
            ivCircle.setImageResource(R.drawable.selector_img_paint);
            ll_mapsearch_totalcount.setVisibility(View.GONE);
            String url = Urls.MapUrl;
            if (lastZoon == cameraPosition.zoom ||
                    !(lastZoon >= 14 && lastZoon <= 15)) {
                if (!ivCircle.isSelected()) {
                    searchBuilding(lat, lng, url, 3);
                }
            }
            lastZoon = cameraPosition.zoom;
        }
    }

    private void showBluePosition() {
    }


}
