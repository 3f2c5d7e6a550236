/*
 * Shows brokers as markers on an AMap map, reloads them from the server for the visible area, and
 * lets the user draw a freehand outline to search inside it. onCreate builds the map, the marker
 * tap handler and a one-shot location request. A successful fix or a settled camera leads to
 * searchBuilding, whose response replaces users and has makeThreeMakers redraw every marker. Each
 * marker stores its index into users, which the tap handler uses to fill a bottom popup and its
 * call button. Draw mode, toggled by iv_circle, freezes panning, collects touch points into
 * latLngList and posts them through requestSearch when the finger lifts.
 */
package com.caltedor.myapplication.ui.map.brokermap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.huanxinchat.bean.MesBean;
import com.caltedor.myapplication.ui.home.activity.MakeBuilSearchBean;
import com.caltedor.myapplication.ui.home.activity.MakeBuildDefault;
import com.caltedor.myapplication.ui.home.bean.MakeParamsBean;
import com.caltedor.myapplication.ui.map.MyLatBean;
import com.caltedor.myapplication.ui.map.ThreeBuildingBean;
import com.caltedor.myapplication.utils.ClickUtil;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyStringConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经纪人地图模式
 */
public class BrokerMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMapTouchListener {

    private static Circle circle;

    /**
     * Bound by ButterKnife in onCreate; the activity forwards its own onCreate and onDestroy to
     * this map view.
     */
    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Anchor view below which the broker popup drops down.
     */
    @BindView(R.id.tvv_popu_show)
    TextView tvvPopuShow;
    @BindView(R.id.ll_toListsearch)
    LinearLayout llToListsearch;
    @BindView(R.id.iv_mapsearch)
    ImageView ivMapsearch;
    /**
     * Shows the user count from the latest response. Its container ll_mapsearch_totalcount is
     * hidden when the count is 0, and a click on it opens the list of the brokers currently on the
     * map.
     */
    @BindView(R.id.tv_mapsearch_totalcount1)
    TextView tvMapsearchTotalcount;
    @BindView(R.id.ll_mapsearch_totalcount)
    LinearLayout ll_mapsearch_totalcount;
    @BindView(R.id.rl_mapsearch)
    RelativeLayout rlMapsearch;
    /**
     * Custom compass that takes the place of the map's built-in one, which initmap disables.
     * startIvCompass rotates it, and a click on it resets the map to north.
     */
    @BindView(R.id.iv_compass)
    ImageView ivCompass;
    @BindView(R.id.tv_make_price)
    TextView tvMakePrice;
    @BindView(R.id.iv_make_price)
    ImageView ivMakePrice;
    @BindView(R.id.rl_make_jiage)
    LinearLayout rlMakeJiage;
    @BindView(R.id.rl_make_mianji)
    LinearLayout rlMakeMianji;
    @BindView(R.id.tv_make_mianji)
    TextView tvMakeMianji;
    @BindView(R.id.iv_make_mianji)
    ImageView ivMakeMianji;
    @BindView(R.id.rl_make_fenlei)
    LinearLayout rlMakeFenlei;
    @BindView(R.id.tv_make_fenlei)
    TextView tvMakeFenlei;
    @BindView(R.id.iv_make_fenlei)
    ImageView ivMakeFenlei;
    @BindView(R.id.ll_map_tab)
    LinearLayout llMapTab;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_make_line1)
    TextView tvMakeLine1;
    /**
     * Its selected state is the draw-mode flag. onClick(iv_circle) sets it on entering draw mode,
     * and leaving draw mode or any searchBuilding response clears it. The marker tap handler
     * branches on it.
     */
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    /**
     * Location button; hidden while drawing and shown again when draw mode ends, a draw search
     * succeeds or the camera settles.
     */
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.tv_make_line3)
    TextView tvMakeLine3;
    /**
     * Shade over the map, shown only while draw mode is on.
     */
    @BindView(R.id.rl_shade)
    RelativeLayout rlShade;
    @BindView(R.id.iv_first_tip)
    ImageView ivFirstTip;
    /**
     * Top bar, made INVISIBLE during draw mode and VISIBLE again when draw mode is left.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * These point at the red-circle views of whichever marker view was inflated last, because
     * setGeniusIconThree and setGeniusIconThree1 reassign both fields on every call.
     */
    private RelativeLayout ll_red_circle;

    private ImageView img_red_circle; //红回
    /**
     * Zoom level as of the last camera settle. It starts at 15, which initmap applies to the
     * camera. It decides whether getSearchData queries at all, which url and response branch
     * searchBuilding uses, and whether draw mode may start.
     */
    private float zoom = 15;
    /**
     * Captured once in initmap. Later only its tilt is read, by the compass click.
     */
    private CameraPosition cameraPosition;
    /**
     * Map center sent to the server as lat and lng. Set from the location fix and from each camera
     * settle, and blanked by getSearchData when zoom is above 10 and below 12.
     */
    private String lat = "";
    private String lng = "";

    private TextView tv_back;
    private ImageView img_head;
    private TextView tv_broker_crot;
    private TextView tv_broker_name;
    private TextView tv_broker_phone;
    private TextView tv_title_broker;

    private PopupWindow popupWindow;
    private List<ThreeBuildingBean.DataBean.DataXBean> buildingList;

    /**
     * Last successful location fix. The location marker and backSelfPosition use it. Both values
     * stay 0.0 until onLocationChanged receives a fix.
     */
    private double longitude;
    private double latitude; //当前经纬度

    private AMap aMap;
    /**
     * Screen-to-map converter that openDraw uses to turn touch pixels into coordinates.
     */
    private Projection projection;

    /**
     * Location marker. It carries no object, so the marker tap handler ignores taps on it.
     */
    private Marker marker;
    private UiSettings uiSettings;

    private AMapLocationClientOption mLocationOption = null;
    /**
     * Created in initLocation and released in onDestroy.
     */
    private AMapLocationClient mlocationClient = null; //定位图层显示

    /**
     * Draw-mode outline points, in touch order. addPolygon draws them on every marker rebuild, so
     * the outline stays on the map until the list is cleared, either on leaving draw mode or by a
     * searchBuilding response.
     */
    private ArrayList<LatLng> latLngList = new ArrayList<>(); //获取点击屏幕的经纬度
    private RotateAnimation rotateAnimation;

    private String lat1 = "";
    private String lng1 = "";

    /**
     * initPopu uses these window attributes to set the activity window's alpha to 1.
     */
    private WindowManager.LayoutParams attributes;
    /**
     * Copied from paramsBean in getSearchData; requestSearch and searchBuilding only write them to
     * the log.
     */
    private String type;
    private String area;
    private String rent;
    /**
     * Current user's id, read once in onCreate and sent as user_id in the popup's ispay_find
     * request.
     */
    private int userId;
    private int id;
    private MakeBuildDefault makeBuildDefault;

    /**
     * Map center at the previous camera settle. onCameraChangeFinish measures the distance from it
     * to the new center and then replaces it.
     */
    private LatLng mapCenterPoint;
    private Polygon polygon;
    /**
     * Set to true at the end of each handled camera settle.
     */
    public boolean mapshow = false;
    /**
     * Brokers currently drawn on the map. Each broker marker's object is its index in this list,
     * so the tap handler must read the same list that makeThreeMakers drew from. searchBuilding
     * clears it before each request, and responses replace it.
     */
    private List<BrokerInfoBean.DataBean.UsersBean> users;

    //获取拖动屏幕的距离
    private float x1;
    /**
     * x1/y1 hold the touch-down position and x2/y2 the latest move position, both for onTouch.
     */
    private float y1;
    private float x2;
    private float y2;
    /**
     * Angle the compass icon was last rotated to. The next animation starts from here, so the icon
     * turns from where it is instead of jumping.
     */
    private float lastBearing = 0;
    /**
     * Zoom at the previous handled camera settle. onCameraChangeFinish compares it with the new
     * zoom to decide whether to reload. Event sets it to 15 before moving the camera.
     */
    private float lastZoon;
    /**
     * Gates camera handling: onCameraChangeFinish does nothing while it is false, and
     * setGDCallBack registers the camera listener only while it is true. getSearchData clears it
     * when zoom is 10 or less, and nothing in this class sets it back.
     */
    private boolean mapsuo = true;
    /**
     * Filter values that getSearchData reads. This default instance is the only one the class
     * uses.
     */
    private MakeParamsBean paramsBean = new MakeParamsBean();
    boolean isNeedRequest = true;


    /**
     * Order matters here. ButterKnife binding has to come before initmap reads map. initmap has to
     * create aMap before setGDCallBack, initLocation, getMapCenterPoint and setMinZoomLevel use
     * it. Location is requested once here, and the first data load waits for its callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_map);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        userId = MyMethodUtils.getUserId();
        initmap();
        setGDCallBack();
        showBluePosition();
        initLocation();
        initPopu();
        initBeiGU();
        LatLng centerPoin = getMapCenterPoint();
        lng1 = centerPoin.longitude + "";
        lat1 = centerPoin.latitude + "";
        // Passes the saved state on to the map view, which needs the activity's lifecycle calls
        // forwarded.
        map.onCreate(savedInstanceState);
        // Zoom 10 is the floor. At exactly 10, getSearchData sends nothing and turns camera
        // handling off through mapsuo.
        aMap.setMinZoomLevel(10);

        // Returns the map to north-up. It keeps the current center and zoom, reuses the tilt from
        // cameraPosition and sets bearing 0. The 0-to-0 RotateAnimation with fillAfter draws the
        // icon upright again.
        ivCompass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateAnimation = new RotateAnimation(0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                ivCompass.startAnimation(rotateAnimation);
                MyLog.e("测试回到正北" + cameraPosition.target + ":::" + zoom + "::::" + cameraPosition.tilt);
                LatLng centerLatLng = getMapCenterPoint();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition
                        (centerLatLng, zoom, cameraPosition.tilt, 0));
                aMap.animateCamera(cameraUpdate);
            }
        });
    }

    /**
     * Stops and frees the location client, then the map view, then the base class. The null check
     * covers a client that was never created.
     */
    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        map.onDestroy();
        super.onDestroy();
    }

    /**
     * Shows the guide page layout_beiguide under the label page1, fading it in and out over 600 ms
     * each. The guide listeners only log, and the page-change and inflate callbacks are empty.
     */
    private void initBeiGU() {
        AlphaAnimation showInAnimation = new AlphaAnimation(0.0f, 1.0f);
        showInAnimation.setDuration(600);
        showInAnimation.setFillAfter(true);

        AlphaAnimation showOutAnimation = new AlphaAnimation(1.0f, 0.00f);
        showOutAnimation.setDuration(600);
        showOutAnimation.setFillAfter(true);
        NewbieGuide.with(this).setLabel("page1").setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
                Log.e("Tag=====", "NewbieGuide onShowed: ");
            }

            @Override
            public void onRemoved(Controller controller) {
                Log.e("Tag=====", "NewbieGuide  onRemoved: ");
            }
        }).setOnPageChangedListener(new OnPageChangedListener() {
            @Override
            public void onPageChanged(int page) {

            }
        })
                .alwaysShow(false)  //是否一直显示，默认不是必须显示
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_beiguide)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                            }
                        })
                        .setEnterAnimation(showInAnimation)
                        .setExitAnimation(showOutAnimation))
                .show();


    }

    /**
     * Turns the icon to 360 - bearing, around its center, starting from lastBearing. Example: with
     * lastBearing 360 and bearing 90, the icon animates from 360 to 270 degrees, and 270 is stored
     * as the next start. fillAfter keeps the final angle after the animation ends.
     */
    private void startIvCompass(float bearing) {
        rotateAnimation = new RotateAnimation(lastBearing, 360 - bearing, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        ivCompass.startAnimation(rotateAnimation);
        this.lastBearing = 360 - bearing;
    }

    /**
     * Builds the broker popup once and keeps references to its text and image views, which the
     * marker tap handler fills for each tapped broker. The later setHeight(350) overrides the
     * WRAP_CONTENT height. The animation style set here is replaced with pop_animation before each
     * show. tv_back closes the popup.
     */
    private void initPopu() {
        popupWindow = new PopupWindow();
        View popuview = LayoutInflater.from(BrokerMapActivity.this).inflate(R.layout.layout_poowids_map, null);
        popupWindow.setContentView(popuview);
        img_head = popuview.findViewById(R.id.img_broker_head);
        tv_broker_name = popuview.findViewById(R.id.tv_broker_name);
        tv_broker_crot = popuview.findViewById(R.id.tv_broker_crot);
        tv_title_broker = popuview.findViewById(R.id.tv_title_broker);
        tv_broker_phone = popuview.findViewById(R.id.tv_broker_phone);
        RelativeLayout rl = popuview.findViewById(R.id.ll_broker_title_name);
        tv_back = popuview.findViewById(R.id.tv_back);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(cd);
        attributes = BrokerMapActivity.this.getWindow().getAttributes();
        attributes.alpha = 1f;
        BrokerMapActivity.this.getWindow().setAttributes(attributes);
        popupWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        popupWindow.setHeight(350);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Requests a single high-accuracy fix with this activity as listener, so the result arrives in
     * onLocationChanged. If creating the client throws, the exception is only printed.
     */
    public void initLocation() {
        if (null == mlocationClient) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per start. backSelfPosition starts the client again when isStarted reports that
        // it is not running.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    //回到自己位置
    public void backSelfPosition() {
        if (!mlocationClient.isStarted()) {
            mlocationClient.startLocation();
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f));
    }


    /**
     * EventBus handler, run on the main thread, for a building picked elsewhere. Its map string is
     * a JSON array whose first object holds x as longitude and y as latitude, and the camera jumps
     * there at zoom 15. lastZoon is set to 15 first, so when the camera settles at 15,
     * onCameraChangeFinish sees an unchanged zoom and reloads. An empty array or a missing key
     * throws JSONException, which is printed, and the camera stays where it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MakeBuilSearchBean.DataBean.BuildingsBean xbean) {
        MyLog.e("这里执行了吗");
        if (aMap != null) {
            String map = xbean.getMap();
            try {
                JSONArray jsonArray = new JSONArray(map);
                JSONObject opt = (JSONObject) jsonArray.get(0);
                double lon = opt.getDouble("x");
                double lant = opt.getDouble("y");
                lastZoon = 15f;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lant, lon),15));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs only while aMap is null. It takes the map, projection, UI settings and camera position
     * from the view. It then shows the scale bar, hides the zoom buttons and built-in compass,
     * applies the starting zoom of 15 and disables tilt gestures.
     */
    private void initmap() {
        //初始化地图
        if (aMap == null) {
            aMap = map.getMap();
            projection = aMap.getProjection();
            uiSettings = aMap.getUiSettings();
            cameraPosition = aMap.getCameraPosition();
            uiSettings.setScaleControlsEnabled(true); //设置显示比例尺
            uiSettings.setZoomControlsEnabled(false); //设置缩放按钮是否启用
            uiSettings.setCompassEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            aMap.getUiSettings().setTiltGesturesEnabled(false); //禁止地图倾斜
            projection = aMap.getProjection();
            float bearing = aMap.getCameraPosition().bearing;
        }
    }


    @OnClick(R.id.iv_circle)
    public void onClick() {
        // 如果按下的时候这个按钮关闭
        if (ivCircle.isSelected()) {
            // Leaving draw mode: gestures come back, the drawing touch listener is removed and the
            // camera listener returns. Then the map is cleared and the visible area reloaded.
            // latLngList is cleared right after getSearchData starts its request, so the response
            // redraws the markers without the outline.
            ivCircle.setSelected(false);
            imgLocation.setVisibility(View.VISIBLE);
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
            MyLog.e("缩放状态是" + zoom);
            // Entering draw mode needs a zoom of at least 14, or at least 12 when getPhoneMemorry
            // reports 3 or more. Example: at zoom 13, a phone reporting 2 gets the toast and stays
            // out of draw mode, while one reporting 4 enters it.
            float phoneMemorry = MyMethodUtils.getPhoneMemorry(this);
            MyLog.e("内存大小是" + phoneMemorry);
            int minZoom = 14;
            if (phoneMemorry >= 3) {
                minZoom = 12;
            }
            if (zoom < minZoom) {
                ToastUtils.showShort("请放大地图后使用画图找楼");
                return;
            }
            // Panning and pinch zoom are turned off so finger moves draw instead of moving the
            // map. The shade and tips cover the map, and the old outline points are dropped before
            // openDraw.
            uiSettings.setZoomGesturesEnabled(false);
            uiSettings.setScrollGesturesEnabled(false);
            rlShade.setVisibility(View.VISIBLE);
            llTips.setVisibility(View.VISIBLE);
            ivCircle.setSelected(true);
            imgLocation.setVisibility(View.INVISIBLE);
            latLngList.clear();
            llTop.setVisibility(View.INVISIBLE);
            openDraw();
        }
    }

    //开启画图
    private void openDraw() {
        aMap.clear();
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_UP:

                        Log.e("TAG", "LinearLayout onTouchEvent onTouch抬起");
                        requestSearch(latLngList);
                        break;
                    case MotionEvent.ACTION_DOWN:

                        Log.e("TAG", "LinearLayout onTouchEvent 按住");

                        llTips.setVisibility(View.GONE);

                        break;

                    case MotionEvent.ACTION_MOVE:
                        Log.e("TAG", "LinearLayout onTouchEvent 移动");
                        float x = motionEvent.getX();

                        float y = motionEvent.getY();
                        int xx = (int) x;
                        Log.e("tag", "========" + x + "转换后" + xx);
                        // Touch coordinates are floats. They are truncated to whole pixels for the
                        // Point that projection converts.
                        Point point = new Point(xx, (int) y);
                        LatLng latLng = projection.fromScreenLocation(point);
                        double latitude = latLng.latitude;
                        double longitude = latLng.longitude;
                        Log.e("tag", "======得到的坐标==" + latLng + "====纬度：" + latitude + "经度：" + longitude);
                        latLngList.add(new LatLng(latitude, longitude));
                        uiSettings.setScrollGesturesEnabled(false);
                        uiSettings.setZoomGesturesEnabled(false);
                        aMap.addPolyline((new PolylineOptions())
                                .addAll(latLngList)
                                .width(10)
                                .color(Color.parseColor("#A1A52525")));

                        break;

                }

            }
        });
    }

    /**
     * Posts the drawn outline as the polygon parameter. Each point becomes a MyLatBean and the
     * list is serialized with Gson, so a tap with no move sends an empty JSON array. The headers
     * describe the app and device, and user_type and user_id come from MyMethodUtils.
     */
    private void requestSearch(ArrayList<LatLng> latLngList) {
        showProgressDialog("加载数据中....", true);
        List<MyLatBean> latLngBeans = new ArrayList<>();
        try {
            for (LatLng latLng : latLngList) {
                latLngBeans.add(new MyLatBean(latLng.latitude, latLng.longitude));
            }
            String polygonJson = new Gson().toJson(latLngBeans);

            MyLog.e("画圈的参数：" + "polygon:" + polygonJson + " type:" + type + "  area" + area + " rent" + rent + "userId" + userId);
            OkGo.<String>post(Urls.BrokerpaintCicle).tag(this)
                    .headers("api-token", MyMethodUtils.getToke())
                    .headers("me_id", SystemUtils.getDeviceID())
                    .headers("source", "client")
                    .headers("user-agent", " appName=Comegogogo" + "," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," + "brand=" + Build.BRAND + "," +
                            "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," + "deviceId=" + SystemUtils.getDeviceID() +
                            "," + "device=" + "Android" + "," + "model=" + SystemUtils.getSystemModel() + "," + "osVersion=" + SystemUtils.getSystemVersion() + "," + "language=" + SystemUtils.getSystemLanguage() + ","
                            + "brand=" + Build.BRAND)
                    .headers("network", SystemUtils.getWifi())
                    .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                    .headers("app-device", "2")
                    .params("polygon", polygonJson)
                    .params("user_type", MyMethodUtils.getUserType())
                    .params("user_id", MyMethodUtils.getUserId())
                    .execute(new StringCallback() {
                        // On a success body, gestures come back and both the drawing touch
                        // listener and the camera listener are removed. Moving the map then
                        // triggers no reload until draw mode is switched off again. ivCircle stays
                        // selected, so later marker taps go down the draw-mode branch of the tap
                        // handler.
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (MyMethodUtils.isSuccess(response.body())) {
                                uiSettings.setScrollGesturesEnabled(true);
                                uiSettings.setZoomGesturesEnabled(true);
                                aMap.setOnMapTouchListener(null);
                                aMap.setOnCameraChangeListener(null);
                                imgLocation.setVisibility(View.VISIBLE);
                                BrokerInfoBean brokerInfoBean = new Gson().fromJson(response.body(), BrokerInfoBean.class);
                                // A response without data stops here; onFinish still hides the
                                // progress dialog.
                                if (brokerInfoBean.getData() == null) {
                                    return;
                                }
                                MyLog.e("画圈出来多少楼" + brokerInfoBean.getData().getUserCount());
                                if (brokerInfoBean.getData() != null) {
                                    users = brokerInfoBean.getData().getUsers();
                                    // users is replaced before makeThreeMakers runs, so marker
                                    // indices and the field stay in step. latLngList is still
                                    // filled, so addPolygon draws the outline under the new
                                    // markers.
                                    makeThreeMakers(users);
                                }
                                tvMapsearchTotalcount.setText(brokerInfoBean.getData().getUserCount() + "");
                                if (brokerInfoBean.getData().getUserCount() == 0) {
                                    ll_mapsearch_totalcount.setVisibility(View.GONE);

                                } else {
                                    ll_mapsearch_totalcount.setVisibility(View.VISIBLE);
                                }
                                // The listener reads brokerInfoBean when clicked, so the list page
                                // gets the brokers of this response.
                                if (brokerInfoBean.getData().getUsers() != null) {
                                    ll_mapsearch_totalcount.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            intoMakeActivity(brokerInfoBean.getData().getUsers());
                                        }
                                    });
                                }
                                dialogDismiss();
                            } else {
                                // A body that MyMethodUtils.isSuccess rejects is passed to this
                                // callback's onError.
                                onError(response);
                            }

                        }

                        // Runs after success or failure, so the progress dialog shown at the start
                        // is hidden in either case.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dialogDismiss();
                        }
                    });
        } catch (Exception e) {

        }


    }


    /**
     * Installs the marker tap handler and, while mapsuo is true, registers this activity as camera
     * listener. setGDCallBack is called only from onCreate, where mapsuo is still true, so the
     * camera listener is registered here.
     */
    private void setGDCallBack() {
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.getOptions().getPeriod();
                // Markers without an object, such as the location marker, are consumed and no
                // popup opens. Broker markers carry their index into users, set in
                // makeThreeMakers.
                if (marker.getObject() == null) {
                    return true;
                }
                int id = (int) marker.getObject(); //用作users list的下表
                // Draw-mode branch, reached because ivCircle stays selected after a successful
                // requestSearch. It shows the nickname under the name, where the other branch
                // shows the company name.
                if (ivCircle.isSelected()) {
                    popupWindow.setAnimationStyle(R.style.pop_animation);
                    // Flags the broker as selected and redraws every marker, so its marker is
                    // built with setGeniusIconThree instead of setGeniusIconThree1. Nothing in
                    // this class clears the flags, so earlier taps stay flagged until a response
                    // replaces users.
                    users.get(id).setImgbg(true);
                    popupWindow.showAsDropDown(tvvPopuShow);
                    ll_mapsearch_totalcount.getBackground().setAlpha(255);
                    String imagepath = users.get(id).getHead_img();
                    String real_name = users.get(id).getReal_name();
                    String lngLat = users.get(id).getMap();  //经纬度
                    makeThreeMakers(users);
                    String nickname = users.get(id).getNickname();
                    String phone = users.get(id).getPhone();
                    String writing = users.get(id).getWriting();
                    tv_broker_name.setText(real_name);
                    tv_broker_crot.setText(nickname);
                    tv_title_broker.setText(writing);
                    // Its returned view is discarded. The call inflates a new marker view and
                    // points ll_red_circle and img_red_circle at it before the two lines below
                    // change that circle.
                    setGeniusIconThree(real_name, nickname, id);
                    // The phone button asks ispay_find about this broker. Status 300 opens a
                    // DialogFreeChat filled from the response as a MesBean. Any other status
                    // passes the broker's phone to MyMethodUtils.CallProperty. A body that is not
                    // JSON with an integer status is only printed.
                    tv_broker_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OkGo.<String>post(Urls.ispay_find)
                                    .headers("api-token", MyMethodUtils.getToke())
                                    .params("user_id", userId)
                                    .params("visitor_id", users.get(id).getId())
                                    .params("user_type", MyMethodUtils.getUserType())
                                    .params("source", "dev_find")
                                    .params("from", "dev_map")
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            MyLog.e("isPay_find======" + userId + "======" + users.get(id).getId());
                                            MyLog.e("response:" + response.body());
                                            JSONObject jsonObject = null;
                                            try {
                                                jsonObject = new JSONObject(response.body());
                                                int status = jsonObject.getInt("status");
                                                if (status == 300) {
                                                    MyLog.e("测试加好友" + response.body());
                                                    DialogFreeChat chat = new DialogFreeChat(BrokerMapActivity.this);
                                                    MesBean mesBean = GsonUtil.getGson().fromJson(response.body(), MesBean.class);
                                                    chat.bindData(mesBean);
                                                    chat.show();
                                                } else {
                                                    MyMethodUtils.CallProperty(BrokerMapActivity.this, phone);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                        }
                    });
                    img_red_circle.setSelected(false);
                    img_red_circle.setVisibility(View.GONE);
                    // Loads the broker's head image into the popup, cropped to a circle, showing
                    // touxiang until it arrives.
                    Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(imagepath)).transform(new GlideCircleTransform(MyApplication.getContext())).placeholder(R.drawable.touxiang).into(img_head);
                    MyLog.e("点击的zoom是度搜" + zoom);
                } else {
                    // Normal branch: the same popup, with the company name as the subtitle and the
                    // same ispay_find check, this time sending the full device headers.
                    MyLog.e("测试点击下表卫视" + id);
                    popupWindow.setAnimationStyle(R.style.pop_animation);
                    popupWindow.showAsDropDown(tvvPopuShow);
                    users.get(id).setImgbg(true);
                    makeThreeMakers(users);
                    String imagepath = users.get(id).getHead_img();
                    String real_name = users.get(id).getReal_name();
                    String companyName = users.get(id).getCompany_name();
                    String phone = users.get(id).getPhone();
                    String writing = users.get(id).getWriting();
                    setGeniusIconThree(real_name, companyName, id);
                    tv_broker_name.setText(real_name);
                    tv_broker_crot.setText(companyName);
                    tv_title_broker.setText(writing);
                    tv_broker_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OkGo.<String>post(Urls.ispay_find)
                                    .headers("api-token", MyMethodUtils.getToke())
                                    .headers("me_id", SystemUtils.getDeviceID())
                                    .headers("source", "client")
                                    .headers("user-agent", " appName=Comegogogo" + "," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," + "brand=" + Build.BRAND + "," +
                                            "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," + "deviceId=" + SystemUtils.getDeviceID() +
                                            "," + "device=" + "Android" + "," + "model=" + SystemUtils.getSystemModel() + "," + "osVersion=" + SystemUtils.getSystemVersion() + "," + "language=" + SystemUtils.getSystemLanguage() + ","
                                            + "brand=" + Build.BRAND)
                                    .headers("network", SystemUtils.getWifi())
                                    .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                                    .headers("app-device", "2")
                                    .params("user_id", userId)
                                    .params("visitor_id", users.get(id).getId())
                                    .params("user_type", MyMethodUtils.getUserType())
                                    .params("source", "dev_find")
                                    .params("from", "dev_map")
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            MyLog.e("isPay_find======" + userId + "======" + users.get(id).getId());
                                            MyLog.e("response:" + response.body());
                                            JSONObject jsonObject = null;
                                            try {
                                                jsonObject = new JSONObject(response.body());
                                                int status = jsonObject.getInt("status");
                                                if (status == 300) {
                                                    MyLog.e("测试加好友" + response.body());
                                                    DialogFreeChat chat = new DialogFreeChat(BrokerMapActivity.this);
                                                    MesBean mesBean = GsonUtil.getGson().fromJson(response.body(), MesBean.class);
                                                    chat.bindData(mesBean);
                                                    chat.show();
                                                } else {
                                                    MyMethodUtils.CallProperty(BrokerMapActivity.this, phone);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                        }
                    });
                    Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(imagepath)).transform(new GlideCircleTransform(MyApplication.getContext())).placeholder(R.drawable.touxiang).into(img_head);

                    MyLog.e("点击的zoom是度搜" + zoom);
                }

                // Returning true consumes the tap, so the map does not apply its default
                // marker-click behaviour.
                return true;
            }
        });
        if (mapsuo) {
            aMap.setOnCameraChangeListener(this);
        }
    }


    /**
     * Handles the fix requested in initLocation. A null location or a non-zero error code is only
     * logged, and nothing loads. On success, the fix is stored, the camera is centered on it, the
     * visible area is loaded and the location marker is added.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        MyLog.e("====定位改变" + aMapLocation);
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int type = aMapLocation.getLocationType();
                String citycode = aMapLocation.getCity();
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                lat = latitude + "";
                lng = longitude + "";
                LatLng currentLatlon = new LatLng(latitude, longitude);
                // ,currentLatlon就是要移动的点
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatlon));
                Log.e("tag", "=====log定位成功===");
                getSearchData();
                addLocationMarker();
            } else {
                //定位失败
                Log.e("AmapError", "定位失败:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Loads brokers for the current view, choosing by zoom. At 10 or less nothing is sent and
     * mapsuo is cleared. Above 10 and below 12, the center is blanked and searchBuild is passed.
     * From 12 to below 14 it passes landMarkJuhe, and from 14 up searchBuild. searchBuilding swaps
     * any url below 14 for BrokerUrl, so zoom 13 ends at BrokerUrl and zoom 15 at searchBuild.
     * Because the minimum zoom is 10, the first case means exactly 10.
     */
    private void getSearchData() {
        type = paramsBean.getType();
        area = paramsBean.getArea();
        rent = paramsBean.getRent();
        MyLog.e("这里的缩放比例是" + zoom);
        if (zoom > 10) {
            if (zoom < 12) {
                lat = "";
                lng = "";
                searchBuilding(lat, lng, Urls.searchBuild);
            } else if (zoom < 14) {
                searchBuilding(lat, lng, Urls.landMarkJuhe);
            } else {
                searchBuilding(lat, lng, Urls.searchBuild);
            }
        } else {
            mapsuo = false;
        }
    }

    /**
     * ButterKnife routes taps on seven views here. Only back, which finishes the activity, and the
     * location button, which calls backSelfPosition, do anything; the rest fall through to the
     * default case.
     */
    @OnClick({R.id.ll_search, R.id.img_location, R.id.rl_make_jiage, R.id.rl_make_mianji, R.id.rl_make_fenlei, R.id.tv_map, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_location:
                backSelfPosition();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the brokers around the given center; below zoom 14 the passed url is replaced by
     * BrokerUrl. The map and users are cleared before sending, so markers vanish until the
     * response draws them. The body carries zoom, the center as lat and lng, and the south-west
     * corner of the visible region as longitude and latitude. The north-east corner is only
     * logged.
     */
    private void searchBuilding(String lat, String lng, String url) {
        // The progress dialog is shown only when ClickUtil.isNotFastClick() allows it; the request
        // is sent either way.
        if (ClickUtil.isNotFastClick()) {
            showProgressDialog("正在加载头部数据...", false);
        }
        if (zoom < 12) {
            url = Urls.BrokerUrl;
        } else if (zoom < 14) {
            url = Urls.BrokerUrl;
        }
        if (aMap != null) {
            aMap.clear();
        }

        // Clearing changes the list in place, so any listener still holding this same list object
        // sees it empty.
        if (users != null) {
            users.clear();
        }


        // Bounds come from the map's projection at call time, so they match the view the request
        // is for.
        LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng northeast = latLngBounds.northeast;
        LatLng southwest = latLngBounds.southwest;
        String longitude = southwest.longitude + "";
        String latitude = southwest.latitude + "";
        Log.e("tag", "=====搜索楼宇参数===pay:" + paramsBean.getPay() + "lat:" + lat + "lng:" + lng + "  zoom:" + zoom + "type:" + type + "  area" + area + "  rent:" + rent + "  地址：" + url);
        MyLog.e("测试东南角坐标" + northeast + ":::" + southwest + zoom);
        OkGo.<String>post(url).tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .params("lat", lat)
                .params("lng", lng)
                .params("zoom", zoom)
                .params("distance", "")
                .params("sync", 1)
                .params("user_id", MyMethodUtils.getUserId())
                .params("user_type", MyMethodUtils.getUserType())
                .params("longitude", longitude)
                .params("latitude", latitude)
                .execute(new StringCallback() {
                    // Any response ends draw-mode state here: the outline points are dropped, this
                    // activity listens to the camera again and ivCircle is deselected.
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        latLngList.clear();
                        aMap.setOnCameraChangeListener(BrokerMapActivity.this);
                        ivCircle.setSelected(false);

                        Log.e("tag", "=====地图页面返回数据===" + response.body());

                        // The branch is picked by zoom at the time the response arrives. At 14 or
                        // below, data is read before status is checked. At 15 and above, status is
                        // checked first and failures get a long toast. The remaining range, above
                        // 14 and below 15, draws markers and wires the count click only when the
                        // list is not empty. Example: zoom 14.5 fails the first two tests and
                        // lands in the last branch.
                        if (zoom <= 14) {
                            if (MyMethodUtils.isSuccess(response.body())) {
                                BrokerInfoBean brokerInfoBean = new Gson().fromJson(response.body(), BrokerInfoBean.class);
                                int status = brokerInfoBean.getStatus();
                                String msg = brokerInfoBean.getMsg();
                                BrokerInfoBean.DataBean data = brokerInfoBean.getData();
                                users = data.getUsers();
                                int userCount = data.getUserCount();
                                if (status == 200) {
                                    tvMapsearchTotalcount.setText(userCount + "");
                                    /**
                                     * 数量为0时不显示
                                     */
                                    if (userCount == 0) {
                                        ll_mapsearch_totalcount.setVisibility(View.GONE);
                                    } else {
                                        ll_mapsearch_totalcount.setVisibility(View.VISIBLE);
                                    }
                                    if (users != null) {
                                        //进入到列表页
                                        ll_mapsearch_totalcount.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Reads the users field at click time, so it opens
                                                // whatever list is current at that moment.
                                                intoMakeActivity(users);
                                            }
                                        });

                                        makeThreeMakers(users);

                                    }


                                } else {
                                    ToastUtils.showShort(msg);
                                }
                            }

                        } else if (zoom >= 15) {
                            if (MyMethodUtils.isSuccess(response.body())) {
                                BrokerInfoBean brokerInfoBean = new Gson().fromJson(response.body(), BrokerInfoBean.class);
                                int status = brokerInfoBean.getStatus();
                                String msg = brokerInfoBean.getMsg();
                                if (status == 200) {
                                    BrokerInfoBean.DataBean data = brokerInfoBean.getData();
                                    users = data.getUsers();
                                    int userCount = data.getUserCount();
                                    tvMapsearchTotalcount.setText(userCount + "");
                                    /**
                                     * 数量为0时不显示
                                     */
                                    if (userCount == 0) {
                                        ll_mapsearch_totalcount.setVisibility(View.GONE);
                                    } else {
                                        ll_mapsearch_totalcount.setVisibility(View.VISIBLE);
                                    }
                                    if (users != null) {
                                        //进入到列表页
                                        ll_mapsearch_totalcount.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                intoMakeActivity(users);
                                            }
                                        });
                                        makeThreeMakers(users);
                                    }
                                } else {
                                    ToastUtils.showLong(msg);
                                }
                            }
                        } else if (zoom < 15) {
                            if (MyMethodUtils.isSuccess(response.body())) {
                                BrokerInfoBean brokerInfoBean = new Gson().fromJson(response.body(), BrokerInfoBean.class);
                                int status = brokerInfoBean.getStatus();
                                String msg = brokerInfoBean.getMsg();
                                if (status == 200) {
                                    BrokerInfoBean.DataBean data = brokerInfoBean.getData();
                                    users = data.getUsers();
                                    int userCount = data.getUserCount();
                                    tvMapsearchTotalcount.setText(userCount + "");
                                    /**
                                     * 数量为0时不显示
                                     */
                                    if (userCount == 0) {
                                        ll_mapsearch_totalcount.setVisibility(View.GONE);
                                    } else {
                                        ll_mapsearch_totalcount.setVisibility(View.VISIBLE);
                                    }


                                    if (users != null) {


                                        if (users.size() > 0) {
                                            makeThreeMakers(users);

                                            if (users != null) {
                                                //进入到列表页
                                                ll_mapsearch_totalcount.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        intoMakeActivity(users);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                            }
                        }

                    }

                    // Runs after success or error, so the dialog is hidden even when onSuccess
                    // does not run.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    // Failures are only logged, and the map stays cleared from before the request.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        Log.e("tag", "=====搜索楼宇失败===" + response.message());
                    }
                });
    }

    // 添加定位marker
    private void addLocationMarker() {
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_after));
        options.position(new LatLng(latitude, longitude));
        marker = aMap.addMarker(options);
    }

    /**
     * Opens BrokerListActivity with the brokers' ids, as a JSON array of strings under ids, and
     * mapOrList set to the map constant. Example: ids 7 and 12 become ["7","12"]. A null or empty
     * list only shows a toast.
     */
    private void intoMakeActivity(List<BrokerInfoBean.DataBean.UsersBean> users) {
        Intent intent;
        if (users != null && users.size() > 0) {
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < users.size(); i++) {
                idList.add(users.get(i).getId() + "");
            }
            String id = new Gson().toJson(idList);
            Log.e("tag", "====解析成了吗====" + id);
            intent = new Intent(BrokerMapActivity.this, BrokerListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ids", id);
            bundle.putString("mapOrList", MyStringConstants.map);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtils.showShort("暂无经纪人");
        }
    }

    /**
     * 获取屏幕的高扽 宽经
     */
    private static Display getDisplay(Activity context) {
        WindowManager wm = context.getWindowManager();
        return (wm != null) ? wm.getDefaultDisplay() : null;
    }

    /**
     * 生成经纪人标记
     */
    private void makeThreeMakers(List<BrokerInfoBean.DataBean.UsersBean> users) {
        if (aMap != null) {
            aMap.clear();
        }
        addLocationMarker();
        addPolygon();
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        int markerId = 0; //markerId要与每一个marker一一对应
        for (int i = 0; i < users.size(); i++) {
            BrokerInfoBean.DataBean.UsersBean dataBean = users.get(i);
            String realName = dataBean.getReal_name();
            // The marker view shows the phone number in its second text field.
            String phone = dataBean.getPhone();
            String lntLat = dataBean.getMap();
            String headImg = dataBean.getHead_img();
            String[] lngAndLat = lntLat.split(",");
            double lng11 = Double.parseDouble(lngAndLat[0]);
            double lat11 = Double.parseDouble(lngAndLat[1]);
            markerId = i;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(lat11, lng11));
            // Brokers flagged by a marker tap get the setGeniusIconThree view, with the red circle
            // unselected; the rest get setGeniusIconThree1, with it selected.
            if (users.get(i).isImgbg()) {
                markerOptions.icon(BitmapDescriptorFactory.fromView(setGeniusIconThree(headImg, phone, markerId)));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromView(setGeniusIconThree1(headImg, phone, markerId)));
            }
            markerOptionsList.add(markerOptions);

        }
        MyLog.e("集合的数量是" + markerOptionsList.size());
        //第二个参数moveToCenter是否移动到中心
        ArrayList<Marker> markList = aMap.addMarkers(markerOptionsList, false);
        if (markList != null) {
            for (int i = 0; i < markList.size(); i++) {
                BrokerInfoBean.DataBean.UsersBean dataBean = users.get(i);
                markList.get(i).setObject(i);
            }
        }

    }

    /**
     * 生成经纪人标记视图（未选中）
     */
    private View setGeniusIconThree(String headImg, String companyName, int i) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.mymaker_top, null, false);
        TextView tv_building_name = view.findViewById(R.id.tv_maker3_name);
        TextView tv_broker_oft = view.findViewById(R.id.tv_maker3_rent);
        ImageView img_head = view.findViewById(com.hyphenate.easeui.R.id.img_head);
        ll_red_circle = view.findViewById(R.id.ll_red_circle);
        img_red_circle = view.findViewById(R.id.img_red_circle);
        img_red_circle.setSelected(false);
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(headImg)).transform(new GlideCircleTransform(MyApplication.getContext())).placeholder(R.drawable.touxiang).into(img_head);
        tv_building_name.setText(users.get(i).getReal_name());
        tv_broker_oft.setText(companyName);
        return view;
    }

    /**
     * 生成经纪人标记视图（选中）
     */
    private View setGeniusIconThree1(String headImg, String companyName, int i) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.mymaker_top, null, false);
        TextView tv_building_name = view.findViewById(R.id.tv_maker3_name);
        TextView tv_broker_oft = view.findViewById(R.id.tv_maker3_rent);
        ImageView img_head = view.findViewById(com.hyphenate.easeui.R.id.img_head);
        ll_red_circle = view.findViewById(R.id.ll_red_circle);
        img_red_circle = view.findViewById(R.id.img_red_circle);
        img_red_circle.setSelected(true);
        Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(headImg)).transform(new GlideCircleTransform(MyApplication.getContext())).placeholder(R.drawable.touxiang).into(img_head);
        tv_building_name.setText(users.get(i).getReal_name());
        tv_broker_oft.setText(companyName);
        return view;
    }


    /**
     * 添加一个多顶形区域
     */
    private void addPolygon() {
        PolygonOptions polygonOptions = new PolygonOptions();
        for (int i = 0; i < latLngList.size(); i++) {
            polygonOptions.add(latLngList.get(i));
        }
        polygonOptions.strokeWidth(10) // 多边形的边框
                .strokeColor(Color.parseColor("#A1A52525"))
                .fillColor(Color.TRANSPARENT);   // 多边形的填充色
        polygon = aMap.addPolygon(polygonOptions);
    }

    private void showBluePosition() {
    }

    /**
     * Intermediate camera moves are ignored; the work happens in onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs when the camera settles, while mapsuo is true. It turns the compass icon, records the
     * new center and zoom, then decides by zoom band whether to reload. lastZoon makes a pan at
     * the same zoom, or entering a band from outside, reload, while some zoom changes inside a
     * band do not. Every branch passes BrokerUrl to searchBuilding.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {// 监听拖动后的state
        if (mapsuo) {
            MyLog.e("测试旋转地图" + cameraPosition.bearing);
            float bearing = cameraPosition.bearing;
            startIvCompass(bearing);

            LatLng mapCenterPoint1 = getMapCenterPoint();
            // The measured distance is only logged. mapCenterPoint is then replaced, so the next
            // settle measures from here.
            float v = AMapUtils.calculateLineDistance(mapCenterPoint, mapCenterPoint1);//获取移动的距离 单位是米
            mapCenterPoint = mapCenterPoint1;
            Log.e("onCameraChangeFinish", "=====移动的距离===" + v);
            float zoom1 = cameraPosition.zoom;

            lat = mapCenterPoint.latitude + "";
            lng = mapCenterPoint.longitude + "";
            // chazhi, the size of the zoom change, is only logged. zoom itself is updated here,
            // before the band checks below read it.
            float chazhi = Math.abs(zoom - zoom1);
            zoom = cameraPosition.zoom;
            Log.e("onCameraChangeFinish", "=====当前的缩放比例===" + zoom + "缩放差距" + chazhi);
            MyLog.e("测试中心点的移动" + lat + ":::" + lng + "测试" + mapCenterPoint.latitude + "::::" + mapCenterPoint.longitude);
            MyLog.e("测试屏幕的款" + getDisplay(this).getWidth() / 2 + "一半");

            // Below 12: reload when the zoom did not change, as in a pan, or when the previous
            // zoom was 12 or more. Example: 13 to 11 reloads, 11 to 11.5 does not, and a pan at 11
            // does.
            if (zoom < 12) {
                imgLocation.setVisibility(View.VISIBLE);
                String url = Urls.BrokerUrl;
                if (isNeedRequest) {
                    isNeedRequest = true;
                    if (lastZoon == cameraPosition.zoom || lastZoon >= 12) {
                        searchBuilding(lat, lng, url);
                    }
                    lastZoon = cameraPosition.zoom;
                    mapshow = true;
                }

            } else if (zoom >= 15) {
                // 15 and above: reload when the zoom is unchanged or the previous zoom was at most
                // 15. Example: 15 to 16 reloads, 16 to 17 does not.
                imgLocation.setVisibility(View.VISIBLE);
                ll_mapsearch_totalcount.setVisibility(View.VISIBLE);
                isNeedRequest = true;
                String url = Urls.BrokerUrl;
                if (lastZoon == cameraPosition.zoom || lastZoon <= 15) {
                    searchBuilding(lat, lng, url);
                }
                lastZoon = cameraPosition.zoom;
                mapshow = true;

            } else if (zoom <= 14) {
                // From 12 up to 14: the center is read again, and a reload happens when the zoom
                // is unchanged or the previous zoom was outside 12 to 14.
                isNeedRequest = true;
                imgLocation.setVisibility(View.VISIBLE);

                LatLng mapCenterPoint = getMapCenterPoint();
                double latitude = mapCenterPoint.latitude;
                double longitude = mapCenterPoint.longitude;
                lat = latitude + "";
                lng = longitude + "";
                String url = Urls.BrokerUrl;
                if (lastZoon == cameraPosition.zoom || lastZoon < 12 || lastZoon > 14) {
                    searchBuilding(lat, lng, url);
                }
                lastZoon = cameraPosition.zoom;
                mapshow = true;
            } else {

                // Above 14 and below 15: reload when the zoom is unchanged, or the previous zoom
                // was below 14 or above 15.
                imgLocation.setVisibility(View.VISIBLE);
                String url = Urls.BrokerUrl;
                if (lastZoon == cameraPosition.zoom || lastZoon < 14 || lastZoon > 15) {
                    searchBuilding(lat, lng, url);
                }

                lastZoon = cameraPosition.zoom;
                mapshow = true;
            }

        }
    }


    /**
     * 获取中心店的坐标
     *
     * @return
     */
    public LatLng getMapCenterPoint() {
        int left = map.getLeft();
        int top = map.getTop();
        int right = map.getRight();
        int bottom = map.getBottom();
        int x = (int) (map.getX() + (right - left) / 2);
        int y = (int) (map.getY() + (bottom - top) / 2);
        return aMap.getProjection().fromScreenLocation(new Point(x, y));
    }


    /**
     * The activity's own map-touch callback. ACTION_DOWN stores the start in x1/y1. Each
     * ACTION_MOVE stores the current point in x2/y2 and compares the displacement with 350 pixels,
     * testing up, down, left and right in that order.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = motionEvent.getX();
            y1 = motionEvent.getY();

        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            x2 = motionEvent.getX();
            y2 = motionEvent.getY();
            //上滑
            if (y1 - y2 > 350) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Log.i("Lgq", "sssssssll离开了lllll==");
                    mapshow = false;
                }
            } else if (y2 - y1 > 350) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Log.i("Lgq", "sssssssll离开了lllll==");
                    mapshow = false;

                }
            } else if (x1 - x2 > 350) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Log.i("Lgq", "sssssssll离开了lllll==");
                    mapshow = false;
                }
            } else if (x2 - x1 > 350) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Log.i("Lgq", "sssssssll离开了lllll==");
                    mapshow = false;
                }
            }

        }
    }
}
