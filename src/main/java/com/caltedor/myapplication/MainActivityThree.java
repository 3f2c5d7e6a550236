/*
 * Hosts the app's bottom-tab home screen: a pager holds the main fragment plus one role fragment
 * picked by user type, and the tab buttons either switch pages or open the list-and-map screen
 * after checking location services and permission. The city is resolved in up to two passes:
 * initMain posts home data with whatever cityName holds, then a single AMap fix sets cityName and
 * calls initMain again. That second response falls back to 北京 when the city is not in the server's
 * list, and publishes the result to the static city field and the main fragment. onResume makes
 * this activity the chat message listener, refreshes the unread badge and, for logged-in users,
 * uploads the phone maker's push token on a background thread. Push intents reaching onCreate or
 * onNewIntent are converted to JSON and routed by content to detail, list or web screens, and a
 * static isExit flag with a delayed handler message gives press-back-twice-to-exit.
 */
package com.caltedor.myapplication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mobstat.StatService;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.brand.BrandDetilsActivity;
import com.caltedor.myapplication.brand.BrandPresecActivity;
import com.caltedor.myapplication.brand.adapter.BrandMainAdapter;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.huanxinchat.DemandDetailsActivity;
import com.caltedor.myapplication.huanxinchat.FindDetailsActivity;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;
import com.caltedor.myapplication.huanxinchat.approval.ApprovalMesActivity;
import com.caltedor.myapplication.huanxinchat.bean.DemandDetailsBean;
import com.caltedor.myapplication.huanxinchat.bean.NeedDetailBean;
import com.caltedor.myapplication.main.WorkFragment;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.home.activity.RentdetailsActivity;
import com.caltedor.myapplication.ui.home.bean.UpdataBean;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.me.activity.MyTaskActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.ui.me.fragment.MeFragmentNew;
import com.caltedor.myapplication.ui.me.fragment.ThreeFragment1;
import com.caltedor.myapplication.ui.me.fragment.ThreeFragment2;
import com.caltedor.myapplication.ui.me.fragment.ThreeFragment3;
import com.caltedor.myapplication.ui.me.fragment.ThreeFragment4;
import com.caltedor.myapplication.ui.me.kongjian.bean.BnameAndIdBean;
import com.caltedor.myapplication.ui.view.UpdateDialog;
import com.caltedor.myapplication.utils.AppManager;
import com.caltedor.myapplication.utils.AppSPUtil;
import com.caltedor.myapplication.utils.ClickUtil;
import com.caltedor.myapplication.utils.ClientUtils;
import com.caltedor.myapplication.utils.DeviceUtil;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.NoScrollViewPager;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.ViewpageAdapter;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.MyLogger;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.CommonX5WebActivity;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.caltedor.myapplication.utils.web.NotittleWebActivityHome;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.player.data.panoramas.PanoramaData;
import com.player.panoplayer.IPanoPlayerListener;
import com.player.panoplayer.PanoPlayer;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the panorama player listener with empty callbacks, the message listener through
 * onReceived for chat arrivals, and the AMap listener through onLocationChanged for the single
 * location fix.
 */
public class MainActivityThree extends BaseActivity implements IPanoPlayerListener, OnMessageListener,
        AMapLocationListener {
    /**
     * Holds the fragment list built in onCreate; every tab handler changes the page through
     * setCurrentItem.
     */
    @BindView(R.id.fl_main_homepage)
    NoScrollViewPager flMainHomepage;

    @BindView(R.id.rb_main_one)
    RadioButton rbMainOne;
    /**
     * Tabs two and three are plain TextViews: their clicks open the list-and-map activity instead
     * of changing pages, and only their selected state is toggled here.
     */
    @BindView(R.id.rb_main_two)
    TextView rbMainTwo;
    @BindView(R.id.rb_main_three)
    TextView rbMainThree;
    @BindView(R.id.rb_main_four)
    RadioButton rbMainFour;

    /**
     * Badge text and its container, shown or hidden together by updateUnreadNum.
     */
    @BindView(R.id.tv_main_unreadnum)
    TextView tvMainUnreadnum;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;

    private WorkFragment workFragment;
    private ThreeFragment1 threeFragment1;
    private ThreeFragment2 threeFragment2;
    private ThreeFragment3 threeFragment3;
    private ThreeFragment4 threeFragment4;
    private MainFragment mainFragment;
    private MeFragmentNew meFragmentnew;
    private ViewpageAdapter adapter;
    private Bundle build;
    private int xk1;
    private String cityName;
    private int Close = 0;
    /**
     * Drives the 4000 ms self-reposting loop started in onResume; onPause removes everything
     * queued on it.
     */
    Handler handlerMessage = new Handler();
    /**
     * Last total unread chat count, refreshed in onResume and onReceived before being drawn.
     */
    private int unreadMessageCount = 0;
    private BrandMainAdapter mainAdapter;
    private List<MainBeanNew.DataBean.BuildingsBean> buildings;
    private List<MainBeanNew.DataBean.BrandsBean> brands;
    private MainBeanNew mainBeanNew;
    /**
     * Static, so it is shared by every instance; it is true only during the two-second window
     * after the first back press.
     */
    private static boolean isExit = false;
    /**
     * Request code used for every fine-location request here; onRequestPermissionsResult does not
     * compare it and inspects the first permission name instead.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Null until initMain's first 200 response assigns it, which onCreate's argument bundle
     * depends on.
     */
    private MainBeanNew.DataBean.PowerBean power;
    private int wxStatus;
    private FragmentManager supportFragmentManager;
    private String live;
    private int liveStatus;
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * Static view reference set in onCreate and cleared in onDestroy only when it still belongs to
     * this instance.
     */
    public static View vv_page;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static back-reference for other classes; onDestroy clears it only if it still points
        // here, so a newer instance's assignment survives.
        MainActivityNew.mainActivity = this;
        StatusBarUtil.transparencyBar(MainActivityThree.this);
        setContentView(R.layout.activity_main_three);
        // SDK_INT above 22 means API 23 and up, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is available
        // for dark status-bar text.
        if (Build.VERSION.SDK_INT > 22) {/**表示>=6.0的手机*/
            StatusBarUtil.transparencyBar(MainActivityThree.this);   //沉浸式
            StatusBarUtil.StatusBarLightMode(MainActivityThree.this);  //状态栏字体修改成深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }


        //百度统计
        StatService.start(this);
        StatService.enableDeviceMac(this, false);


        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        // May start initMain's request right away; its handler calls mainFragment, which is only
        // created further down, so the callback has to be delivered after onCreate returns.
        checkLocation();//检查定位是否打开并请求该权限


        // Assigned before any fragment is created, so fragments can read the static field once
        // they attach.
        vv_page = findViewById(R.id.vv_page);

        //创建四个分身
        threeFragment1 = new ThreeFragment1();
        threeFragment2 = new ThreeFragment2();
        threeFragment3 = new ThreeFragment3();
        threeFragment4 = new ThreeFragment4();

        // One bundle is shared by the third and fourth role fragments. power is only assigned by
        // initMain's response, so on a fresh start power.getXK() throws, and the catch skips the
        // remaining puts and both setArguments calls.
        Bundle bundle = new Bundle();
        try {
            bundle.putInt("position", witchBuild);
            bundle.putSerializable("bidandname", (Serializable) bnameAndIdBeanList);
            bundle.putSerializable("beans", (Serializable) buildIds);
            bundle.putInt("finshi", 1);
            bundle.putInt("bbbb", 0);
            bundle.putInt("fanhui", 0);
            bundle.putInt("kj", power.getXK());
            bundle.putInt("sj", power.getSJ());
            bundle.putInt("xm", power.getXM());
            threeFragment3.setArguments(bundle);
            threeFragment4.setArguments(bundle);
        } catch (Exception e) {

        }

        // Logs the building list size, which is 0 unless a home-data response has already filled
        // it.
        MyLog.e("测试数据哦" + bnameAndIdBeanList.size());


        mainFragment = new MainFragment();
        meFragmentnew = new MeFragmentNew();
        workFragment = new WorkFragment();
        // 创建一个Fragment的List集合
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(mainFragment);

        // User type 4 adds ThreeFragment1, 3 adds ThreeFragment2, 2 adds ThreeFragment3 and 1 adds
        // ThreeFragment4; any other value leaves mainFragment as the only page.
        if (MyMethodUtils.getUserType() == 4) {
            list.add(threeFragment1);
        } else if (MyMethodUtils.getUserType() == 3) {
            list.add(threeFragment2);
        } else if (MyMethodUtils.getUserType() == 2) {
            list.add(threeFragment3);
        } else if (MyMethodUtils.getUserType() == 1) {
            list.add(threeFragment4);
        }

        //FragmentManager 管理Fragment
        adapter = new ViewpageAdapter(getSupportFragmentManager(), list);

        // Page 0 is always mainFragment, and page 1 exists only when a role fragment was added
        // above.
        flMainHomepage.setAdapter(adapter);
        flMainHomepage.setCurrentItem(0);

        StatService.start(this);
        //检查更新
        checkUpVersion();
        //先去检查现有的权限，如果没有，则请求权限，如果有，就保存权限再执行mainActivity中没有的代码结束


        if (!AppSPUtil.getBoolean(MyApplication.getContext(), "QuanXianYunXu", false)) {
            // First-launch consent gate: the QuanXianYunXu preference decides whether this
            // explanation dialog appears before permissions are requested.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("为了更好的服务,APP需要向您申请'相机','日历','相册','定位'权限");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling only closes the dialog, so initPermission and getIntentData do
                    // not run on this start and a push that launched the activity is not routed.
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.i("main Activity Three", "-- 确认了权限");
                    // The flag is saved before the system prompts appear, so this dialog does not
                    // return even if the user then denies every permission.
                    AppSPUtil.saveBoolean(MyApplication.getContext(), "QuanXianYunXu", true);
                    initPermission();
                    initView();
                    Intent intent = getIntent();
                    MyLog.e("==  getIntentData onCreate ");
                    getIntentData(intent);
                }
            });
            builder.create().show();
        }else {

            // The consent was already given earlier, so permissions are requested and the launch
            // intent is routed straight away, with no dialog.
            initView();
            initPermission();

            Intent intent = getIntent();
            MyLog.e("==  getIntentData onCreate ");
            getIntentData(intent);
        }



    }

    /**
     * Builds a 13-digit string, one digit per Build field, each being that field's length modulo
     * 10; for example a BRAND of six characters contributes 6 and a TYPE of "user" contributes 4.
     * Any exception, such as a null field, returns an empty string.
     */
    public static String getDeviceID() {
        try {
            return "" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                    Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                    Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                    Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Starts one high-accuracy fix with caching off and mock locations allowed; the result arrives
     * in onLocationChanged. Any setup exception is only printed, so no fix and no second initMain
     * follow.
     */
    private void initLocation() {
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(this);

            //初始化AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位缓存-是否使用缓存策略（仅支持高精度模式和低功耗模式）
            mLocationOption.setLocationCacheEnable(false);
            //设置单次定位
            mLocationOption.setOnceLocation(true);

            mLocationOption.setOnceLocationLatest(true);
            //允许模拟位置
            mLocationOption.setMockEnable(true);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Replaced by every initLocation call and released in onDestroy.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Error code 0 means a usable fix. Other codes are only logged, and cityName keeps whatever
     * value it already had.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                dialogDismiss();
                //解析定位结果
                HotSpotsMapBean hotSpotsMapBean = new HotSpotsMapBean();
                String country = aMapLocation.getCity();

                Toast.makeText(this, "主定位:" + country, Toast.LENGTH_LONG).show();

                MyLog.e("== 测试城区地址 " + country);
                // Drops the 市 suffix by keeping the text before the first 市: "上海市" becomes "上海",
                // while a name without 市 is kept whole.
                String[] countrys = country.split("市");
                cityName = countrys[0];

                // Second home-data request, now carrying the located city; its response decides
                // the final city.
                initMain();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }

    }

    /**
     * Creates the "default" channel at default importance on API 26 and up; earlier versions have
     * no channels, so nothing is done there.
     */
    private void notifyChannel(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通道
            NotificationChannel channel = new NotificationChannel("default", "Default_Channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("this is default channel!");
            NotificationManager manager = (NotificationManager) application.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }



    /**
     * City names from the latest 200 response; initMain tests cityName against them to decide
     * whether to fall back.
     */
    private List<String> AddresMapList = new ArrayList<>();

    /**
     * Posts the home-data request with user id, type 2, device "Android", the getDeviceID digits
     * and city_name. On the first pass city_name may still be null, and the response handler then
     * resolves the city.
     */
    private void initMain() {

        HeytapPushManager.init(this, true);
        String deviceId = getDeviceID();

        MyLog.e("测试数据是否成功");
        Map<String, String> maps = new HashMap<>();

        maps.put("user_id", MyMethodUtils.getUserId() + "");
        maps.put("type", "2");
        maps.put("device", "Android");
        maps.put("me_id", deviceId);
        maps.put("city_name", cityName);

        HttpUtils.getDateFromSYP(this, Urls.HoemMain, maps).execute(new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                MyLog.e("测试查看首页数据" + response.body());
                try {

                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    MyLog.e("测试查看首页数据" + response.body());


                    // Only a 200 status clears and refills the lists and power. Any other status
                    // leaves the previous lists in place, yet the city fallback below still runs
                    // against them.
                    if (status == 200) {
                        mainBeanNew = GsonUtil.getGson().fromJson(response.body(), MainBeanNew.class);

                        List<MainBeanNew.DataBean.CityBean> city = mainBeanNew.getData().getCity();
                        AddresMapList.clear();
                        buildNames.clear();
                        buildThums.clear();
                        buildIds.clear();
                        bnameAndIdBeanList.clear();

                        for (int i = 0; i < city.size(); i++) {
                            AddresMapList.add(city.get(i).getCity());
                        }
                        List<MainBeanNew.DataBean.BuildingsBean> buildings = mainBeanNew.getData().getBuildings();
                        power = mainBeanNew.getData().getPower();


                        // Fills buildNames, buildThums and buildIds in parallel, so index i in
                        // each describes the same building, and mirrors each entry into
                        // bnameAndIdBeanList.
                        for (int i = 0; i < buildings.size(); i++) {
                            String name = buildings.get(i).getName();
                            String thumb_img = buildings.get(i).getThumb_img();
                            int id = buildings.get(i).getId();
                            buildNames.add(name);
                            buildThums.add(thumb_img);
                            buildIds.add(id);
                            BnameAndIdBean bnameAndIdBean = new BnameAndIdBean();
                            bnameAndIdBean.setBuidingId(id);
                            bnameAndIdBean.setBuidingName(name);
                            bnameAndIdBean.setThumb(thumb_img);
                            bnameAndIdBeanList.add(bnameAndIdBean);

                        }

                    }

                    //城市不在列表中时默认北京
                    if (cityName != null) {
                        // Matches against the list's JSON text, so any substring counts: with
                        // ["北京","上海"] the text is ["北京","上海"], "上海" matches and is kept, while
                        // "广州" does not match and becomes 北京.
                        if (!(GsonUtil.getGson().toJson(AddresMapList).contains(cityName))) {
                            cityName = "北京";
                        }
                    } else {
                        cityName = "北京";
                    }

                    Log.i("main", "-- MainActivityThree AddresMapList:" + GsonUtil.getGson().toJson(AddresMapList));
                    Log.i("main", "-- MainActivityThree string:" + cityName);
                    Log.i("main", "-- MainActivityThree 主定位:" + cityName);


                    // Publishes the resolved city to the static field that showGpsContacts,
                    // showGpsContacts1 and push routing put into their intents, then hands it to
                    // the main fragment.
                    city = cityName;
                    mainFragment.pushLocal(cityName);

                } catch (JSONException e) {
                    // A malformed body or a missing status key lands here, leaving city and the
                    // fragment unchanged.
                    e.printStackTrace();

                }
            }
        });


    }


    private void initPermission() {
        // Requests camera, storage, phone and calendar groups in one prompt. A grant also records
        // the QuanXianYunXu flag, and a denial is only logged, so the app keeps running either
        // way.
        AndPermission.with(this)
                .permission(
                        Permission.Group.CAMERA,
                        Permission.Group.STORAGE,
                        Permission.Group.PHONE,
                        Permission.Group.CALENDAR
                )
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //返回转译后的权限组名，转译为了更利于我们读的，更简单易懂的中文
                        List<String> permissionNames = Permission.transformText(MyApplication.getContext(), permissions);
                        //这里就做一些权限通过的逻辑操作
                        MyLog.e("权限允许了");
                        Log.i("main Activity Three", "-- 权限允许了");
                        AppSPUtil.saveBoolean(MyApplication.getContext(), "QuanXianYunXu", true);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String message;
                        List<String> permissionNames = Permission.transformText(MyApplication.getContext(), permissions);
                        if (null != permissionNames && permissionNames.size() > 0) {
                            StringBuilder permissionNamesString = new StringBuilder();
                            for (int i = 0; i < permissionNames.size(); i++) {
                                permissionNamesString.append("  ").append(permissionNames.get(i));
                            }
                            message = "缺少" + permissionNamesString + "权限，请先设置权限";
                        }
                        Log.i("main Activity Three", "-- 权限拒绝了");
                        MyLog.e("权限拒绝了");
                    }

                })
                .start();
    }

    /**
     * Forced-update flag for the next UpdateDialog, rewritten on every successful version
     * response.
     */
    private boolean IsForce = false;

    private void checkUpVersion() {
        // The local version code is sent as a string together with model "1", and the server's
        // reply drives the dialog.
        String version = "" + MyMethodUtils.getAPPLocalVersionCode(this);

        Log.e("tag", "=====强更参数本地版本号===" + version + "version" + version);
        OkGo.<String>post(Urls.updateversion)
                .params("model", "1")
                .params("version", version)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.e("tag", "===返回的数据=====" + response.body());
                        try {
                            JSONObject jsonobject = new JSONObject(response.body());
                            String note = jsonobject.getString("note");
                            int force = jsonobject.getInt("force");
                            String url = jsonobject.getString("url");
                            Log.e("tag", "=====下载地址是===" + url);

                            // Only force equal to 1 makes the update forced; 0 or any other value
                            // leaves it optional.
                            if (force == 1) {
                                IsForce = true;
                            } else {
                                IsForce = false;
                            }

                            UpdataBean updataBean = new UpdataBean();
                            updataBean.setContent(note);
                            updataBean.setUrl(url);
                            updataBean.setIsforce(IsForce);
                            // Nothing here compares versions: the dialog is shown whenever the
                            // body parses with note, force and url. A missing key throws
                            // JSONException and no dialog appears.
                            UpdateDialog dialog = new UpdateDialog(MainActivityThree.this, updataBean);
                            dialog.show();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 反注册onMessage推送的广播
     */
    private void unRegister() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which happens on repeated onResume calls; the catch turns that into a log
        // line.
        try {
            if (MyApplication.getHWBro() != null) {
                unregisterReceiver(MyApplication.getHWBro());
            }
        } catch (IllegalArgumentException e) {
            MyLog.e("== HUAWEI is unregisterReceiver");
        }
    }


    private void sendManufacturerAlias() {
        // Token lookups can block, so they run on a new thread, and each resume of a logged-in
        // user starts another.
        new Thread() {
            @Override
            public void run() {
                String alias = "";
                try {
                    String manufacturer = DeviceUtil.getManufacturer();
                    MyLog.e("=====当前获取厂商名称 " + manufacturer);
                    //主动获取厂商通道的token，注意：token有可能为null
                    switch (manufacturer) {
                        case "HUAWEI":
                            // The HMS token request needs the app id from the AGConnect config. An
                            // empty or null token falls back to the value MyApplication stored.
                            String appid = AGConnectServicesConfig.fromContext(MyApplication.getContext()).getString("client/app_id");
                            alias = HmsInstanceId.getInstance(MyApplication.getContext()).getToken(appid, "HCM");
                            if (alias == null || "".equals(alias)) {
                                alias = MyApplication.getHWBroToken();
                            }
                            break;
                        case "Xiaomi":
                            // An empty registration id from the MiPush SDK falls back to the id
                            // saved in shared preferences.
                            alias = MiPushClient.getRegId(MainActivityThree.this);
                            MyLog.e("=====当前是 XIAOMI getRegId:" + alias);
                            if (alias == null || "".equals(alias)) {
                                alias = SharePrefUtil.getMiReqId(MainActivityThree.this);
                            }
                            MyLog.e("=====当前是 XIAOMI PUSH 读取:" + alias);
                            break;
                        case "vivo":
                            // vivo has no fallback, so an empty id ends in the "token is null"
                            // log.
                            alias = PushClient.getInstance(MyApplication.getContext()).getRegId();
                            MyLog.e("=====获取 vivo alias " + alias);
                            break;
                        case "OPPO":
                            MyLog.e("=====当前是否支持 OPPO PUSH " + manufacturer + HeytapPushManager.isSupportPush());
                            // OPPO registration is asynchronous: only result code 0 uploads the
                            // returned id, using the same endpoint and header as the generic path;
                            // any other code calls getRegister.
                            HeytapPushManager.register(MainActivityThree.this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                                @Override
                                public void onRegister(int code, String s) {
                                    if (code == 0) {
                                        MyLog.e("=====获取 OPPO alias " + s);
                                        OkGo.<String>post(Urls.recordPushInfo)
                                                .headers("api-token", MyMethodUtils.getToke())
                                                .params("device", manufacturer)
                                                .params("alias", s)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        MyLog.e("===注册opps返回的数据=====" + response.body());
                                                    }
                                                });
                                    } else {
                                        MyLog.e("===== OPPO register 失败");
                                        HeytapPushManager.getRegister();
                                    }
                                }

                                @Override
                                public void onUnRegister(int i) {

                                }

                                @Override
                                public void onGetPushStatus(int i, int i1) {

                                }

                                @Override
                                public void onGetNotificationStatus(int i, int i1) {

                                }

                                @Override
                                public void onSetPushTime(int i, String s) {

                                }
                            });
                            HeytapPushManager.requestNotificationPermission();
                            // OPPO 的上传在注册回调中完成
                            return;
                    }
                    MyLog.e("=====当前厂商及  ===" + manufacturer + " alias:" + alias);
                    // An empty or null alias is never sent, only logged.
                    if (!TextUtils.isEmpty(alias)) {
                        OkGo.<String>post(Urls.recordPushInfo)
                                .headers("api-token", MyMethodUtils.getToke())
                                .params("device", manufacturer)
                                .params("alias", alias)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        MyLog.e("===上传token返回的数据=====" + response.body());
                                    }
                                });
                    } else {
                        MyLog.e("=====token is null ===" + alias);

                    }
                } catch (Exception e) {
                    Log.e("MainActivity", "==get token failed, " + e);
                }
            }

        }.start();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by exit() and super is not called, so the default back handling that
        // would finish the activity is bypassed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // First press arms the flag and schedules its reset in 2000 ms. A press at 1.5 s finds it
        // still set and closes every activity, while a press at 2.5 s just shows the toast again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2 * 1000);
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Any message it receives clears isExit, ending the double-press window.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };


    @OnClick({R.id.rb_main_one, R.id.rb_main_two, R.id.rb_main_three, R.id.rb_main_four})
    public void onClick(View view) {
        boolean isLogin = MyMethodUtils.isLogin();
        switch (view.getId()) {
            case R.id.rb_main_one:

                // Throttles repeated taps so the analytics event and page switch are not repeated.
                if (ClickUtil.isNotFastClick()) {
                    ClientUtils.Client("IntHome", 0, 0, 0, "");
                    flMainHomepage.setCurrentItem(0);

                    // Selection state is updated only when tab one is not already selected,
                    // keeping the four tabs mutually exclusive.
                    if (!rbMainOne.isSelected()) {
                        rbMainOne.setSelected(true);
                        rbMainFour.setSelected(false);
                        rbMainThree.setSelected(false);
                        rbMainTwo.setSelected(false);
                    }
                }


                break;
            case R.id.rb_main_two:
                // Tab two has no login check: it logs its event and opens the list-and-map screen
                // with space=2 through showGpsContacts1.
                ClientUtils.Client("IntLookingForRent", 0, 0, 0, "");
                startToMakeKj();

                break;
            case R.id.rb_main_three:
                ClientUtils.Client("IntLookingForBuilding", 0, 0, 0, "");
                startToMake();
                break;

            case R.id.rb_main_four:

                // Logged-out users are sent back to page 0 with tab one checked before the login
                // screen opens, so tab four does not stay highlighted.
                if (!isLogin) {
                    if (ClickUtil.isNotFastClick()) {
                        flMainHomepage.setCurrentItem(0);
                        rbMainOne.setChecked(true);
                        Intent intent = new Intent(MainActivityThree.this, LoginNewActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Page 1 is the role fragment chosen in onCreate.
                    flMainHomepage.setCurrentItem(1);
                    ClientUtils.Client("IntMe", 0, 0, 0, "");
                    if (!rbMainFour.isSelected()) {
                        rbMainOne.setSelected(false);
                        rbMainFour.setSelected(true);
                        rbMainThree.setSelected(false);
                        rbMainTwo.setSelected(false);
                    }
                }


                break;
        }

    }

    private ListAndMapContainnerActivity listAndMapContainnerActivity;

    /**
     * Entry point for callers outside this class; opens the list-and-map screen the same way tab
     * three does.
     */
    public void toMapBuilding() {
        startToMake();


    }

    public void toOfferBuilding() {
        // intExtra3 is 1 here, 2 in toPaikBuilding and 3 in toUnionBuilding. The bundle reaches
        // listAndMapContainnerActivity only when that field is non-null, and startToMake itself
        // carries no bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("intExtra3", 1);
        if (listAndMapContainnerActivity != null) {
            listAndMapContainnerActivity.setArguments(bundle);
        }
        startToMake();


    }

    public void toPaikBuilding() {
        Bundle bundle = new Bundle();
        bundle.putInt("intExtra3", 2);
        if (listAndMapContainnerActivity != null) {
            listAndMapContainnerActivity.setArguments(bundle);
        }
        startToMake();

    }

    public void toUnionBuilding() {
        Bundle bundle = new Bundle();
        bundle.putInt("intExtra3", 3);
        if (listAndMapContainnerActivity != null) {
            listAndMapContainnerActivity.setArguments(bundle);
        }
        startToMake();


    }


    /**
     * Selects page index 3 and marks tab four as selected, clearing the other tabs.
     */
    public void toMind() {
        flMainHomepage.setCurrentItem(3);
        rbMainOne.setSelected(false);
        rbMainFour.setSelected(true);
        rbMainThree.setSelected(false);
        rbMainTwo.setSelected(false);
    }

    /**
     * Unlike toMind, it also sets rbMainFour checked, so the RadioButton's checked state matches
     * its selected state.
     */
    public void toWork() {
        flMainHomepage.setCurrentItem(1);
        rbMainOne.setSelected(false);
        rbMainFour.setSelected(true);
        rbMainFour.setChecked(true);
        rbMainThree.setSelected(false);
        rbMainTwo.setSelected(false);
    }

    @SuppressLint("WrongConstant")
    private void startToMake() {
        // Location services and permission are checked on every tap; if permission has to be
        // requested, nothing opens on this tap.
        showGpsContacts();


    }


    @SuppressLint("WrongConstant")
    private void startToMakeKj() {
        boolean isLogin = MyMethodUtils.isLogin();
        // Same checks as tab three, but the opened screen also receives space=2.
        showGpsContacts1();


    }


    @Override
    protected void onDestroy() {
        // Static fields are cleared only when they still belong to this instance, so a newer
        // MainActivityThree's references are kept.
        if (MainActivityNew.mainActivity == this) {
            MainActivityNew.mainActivity = null;
        }
        if (vv_page != null && vv_page.getContext() == this) {
            vv_page = null;
        }
        // Releases the AMap client, and with it any pending location request.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every callback and message, which stops the loop posted in
        // onResume.
        handlerMessage.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.e("==  getIntentData onResume ");

        // Makes this instance the receiver of onReceived chat callbacks while it is in the
        // foreground.
        MyApplication.mlistener = this;

        unRegister();
        MyLog.e("==MyMethodUtils.isLogin()"+ MyMethodUtils.isLogin());
        if (MyMethodUtils.isLogin()) {
            //上报厂商推送通道的 token
            sendManufacturerAlias();
        }

        // Reads the total unread count from the chat SDK so the badge is current after returning
        // from other screens.
        EMClient emClient = EMClient.getInstance();
        if (emClient != null) {
            //获取总未读数
            unreadMessageCount = emClient.chatManager().getUnreadMessageCount();
            updateUnreadNum(unreadMessageCount);


        }

        // The runnable reposts itself every 4000 ms and does nothing else; it runs until onPause
        // removes it.
        handlerMessage.post(new Runnable() {
            @Override
            public void run() {
                handlerMessage.postDelayed(this, 4000);
            }
        });

    }

    @SuppressLint("WrongConstant")
    private void checkLocation() {
        //检测是否开启了手机的定位功能
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        boolean is = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // GPS and network providers are both needed off for this branch; either one on moves on to
        // the permission check.
        if (!is && !network) {
            Toast.makeText(this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0 版本使用动态权限管理，需要检测是否获取权限，
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //检查权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
            } else {
                // Permission is already held, so the first home request runs with no city yet and
                // the location fix triggers the second.
                initMain();
                //去自动定位
                initLocation();

            }

        } else {
            //小于6.0直接获取权限
            initMain();
            initLocation();

        }
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //检测到用户手动授权,则开始获取地址
        if (permissions != null && permissions.length >= 1
                && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only location starts here; initMain follows from onLocationChanged once the fix
            // arrives.
            initLocation();
        } else {
            Toast.makeText(this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }

    }


    /**
     * Opens the list-and-map screen with intExtra4 5 and the static city, which is "" until a
     * home-data response has set it.
     */
    @SuppressLint("WrongConstant")
    private void showGpsContacts() {
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        boolean is = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!is && !network) {
            Toast.makeText(this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0 版本使用动态权限管理，需要检测是否获取权限，
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //检查权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
            } else {
                Intent intent = new Intent(this, ListAndMapContainnerActivityNew.class);

                intent.putExtra("cityName", city);
                intent.putExtra("intExtra4", 5);
                startActivity(intent);

            }
        } else {
            Intent intent = new Intent(this, ListAndMapContainnerActivityNew.class);
            intent.putExtra("intExtra4", 5);

            intent.putExtra("cityName", city);

            startActivity(intent);

        }
    }

    @SuppressLint("WrongConstant")
    private void showGpsContacts1() {
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        boolean is = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!is && !network) {
            Toast.makeText(this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0 版本使用动态权限管理，需要检测是否获取权限，
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //检查权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_READ_PHONE_STATE);
            } else {
                Intent intent = new Intent(this, ListAndMapContainnerActivityNew.class);
                intent.putExtra("intExtra4", 5);
                intent.putExtra("space", 2);
                intent.putExtra("cityName", city);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, ListAndMapContainnerActivityNew.class);
            intent.putExtra("intExtra4", 5);
            intent.putExtra("space", 2);
            intent.putExtra("cityName", city);
            startActivity(intent);
        }
    }


    /**
     * Shows one toast when location services are off, or another when either op-code check returns
     * MODE_IGNORED.
     */
    private void checkLocationPermission() {
        if (!isLocServiceEnable(this)) {
            //未开启定位权限
            Toast.makeText(this, "未开始位置权限", Toast.LENGTH_SHORT).show();
        } else {
            int checkOpNoThrow = checkOp(this, 2, AppOpsManager.OPSTR_FINE_LOCATION);
            int checkOpNoThrow1 = checkOp(this, 1, AppOpsManager.OPSTR_FINE_LOCATION);
            if (AppOpsManager.MODE_IGNORED == checkOpNoThrow ||  // 即 1.此配置被关闭 2.无此配置
                    AppOpsManager.MODE_IGNORED == checkOpNoThrow1) {
                Toast.makeText(this, "被拒绝啦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 如果定位服务开启，则会返回true，否则 返回false
    public static boolean isLocServiceEnable(Context context) {
        // Either provider being enabled counts as on.
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gps || network);

    }

    // 通过反射调用 AppOpsManager.checkOp，失败时在 6.0 以上改用 noteOp
    public static int checkOp(Context context, int op, String string) {
        // Returns -1 below API 19 and whenever reflection fails below API 23. The op string is
        // used only by the fallback.
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class clazz = manager.getClass();
            try {
                Method method = clazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // Outside a binder call, Binder.getCallingUid returns this process's own uid, so
                // the mode read is the app's own.
                Object result = method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                int mode = (Integer) result;
                return mode;
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= 23) {
                    // Fallback through AppOpsManagerCompat with the op string and the app's uid;
                    // noteOp also records the access.
                    return AppOpsManagerCompat.noteOp(context, string, context.getApplicationInfo().uid, context.getPackageName());
                }
                return -1;
            }
        }
        return -1;
    }

    @Override
    public void onReceived(List<EMMessage> message) {
        MyLogger.e("环信收到消息了");
        // The count is read on the calling thread; only the view update is handed to the main
        // thread.
        unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();


        Log.e("tag", "======homeFragment中未读消息==" + unreadMessageCount);


        // Views may only be touched on the main thread, so updateUnreadNum is posted through
        // runOnUiThread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                updateUnreadNum(unreadMessageCount);
            }
        });
    }

    //首页唯一一个显示未读消息条数的地方
    //tv_main_unreadnum 未读消息数条数
    //ll_position 容器
    private void updateUnreadNum(int unreadtotal) {
        // 0 sets the container GONE so it takes no space; any other value, such as 3, shows "3".
        if (unreadtotal != 0) {
            llPosition.setVisibility(View.VISIBLE);

            tvMainUnreadnum.setText(unreadtotal + "");
        } else {
            llPosition.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results straight to the superclass, which forwards them to the fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 从推送过来的消息获取数据
     *
     * @param intent
     */
    private void getIntentData(Intent intent) {
        MyLog.e("-- 进入 getIntentData");
        Bundle extras = intent.getExtras();

        // Routing happens only when the intent has a data URI and extras; a plain launcher start
        // skips everything below.
        if (intent != null && intent.getData() != null) {
            MyLog.e("-- 进入 getIntentData intent 不是null");
            if (extras != null) {
                JSONObject param = new JSONObject();
                // Copies every extra into JSON through JSONObject.wrap. If any key fails, the
                // method returns without routing at all.
                for (String key : extras.keySet()) {
                    try {
                        param.put(key, JSONObject.wrap(extras.get(key)));
                    } catch (JSONException e) {
                        Log.e("tag", "=====Bundle 转换json 出错===");
                        e.getStackTrace();
                        return;
                    }
                }
                try {
                    // Substring checks on the Bundle's toString cover keys and values alike, and
                    // the first match wins, so "turntable" beats "消息列表", which beats a "type" key.
                    if (extras.toString().contains("turntable")) {
                        Intent intent1 = new Intent(MyApplication.getContext(), MyTaskActivity.class);
                        // Opens the task page with user_id and device=android appended.
                        String taskUrl = Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android";
                        intent1.putExtra("commonurl", taskUrl);
                        startActivity(intent1);
                        Log.e("tag", "=====删除之前的===" + SharePrefUtil.getString(this, "extras", ""));
                        // Overwrites the saved "extras" entry with a single space.
                        SharePrefUtil.saveString(this, "extras", " ");
                    } else if (extras.toString().contains("消息列表")) {
                        Intent intent1 = new Intent(this, WorkMessageActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    } else if (extras.toString().contains("type")) {
                        // A missing type, url or id key throws JSONException, which the outer
                        // catch logs, and no screen opens.
                        String type1 = param.getString("type");
                        if (type1.equals("h5")) {
                            final String webJumpUrl = param.getString("url");
                            String jumpTitle = param.getString("title");
                            String jumpImgUrl = param.getString("img");
                            Intent intent1 = new Intent(MyApplication.getContext(), CommonX5WebActivity.class);
                            // A URL containing "building" gets bar 1 and any other URL gets bar 2;
                            // share title and image come from the push.
                            if (webJumpUrl.contains("building")) {
                                //楼盘详情
                                intent1.putExtra("bar", 1);
                            } else {
                                //普通详情
                                intent1.putExtra("bar", 2);
                            }
                            intent1.putExtra("from", "PushJumpDetails");
                            intent1.putExtra("commonurl", webJumpUrl);
                            intent1.putExtra("commontittle", "详情");
                            intent1.putExtra("sharetittle", "" + jumpTitle);
                            intent1.putExtra("sharecontent", "");
                            intent1.putExtra("sharepic", "" + jumpImgUrl);
                            startActivity(intent1);

                        } else if (type1.equals("buildingDetails")) {
                            int building_id = param.getInt("building_id");
                            Intent intent1 = new Intent(MyApplication.getContext(), BuildingdetailsActivity.class);
                            intent1.putExtra("name", "PushJumpDetails");
                            Bundle bundle = new Bundle();
                            bundle.putInt("building_id", building_id);
                            bundle.putString("name", "PushJumpDetails");
                            intent1.putExtras(bundle);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);

                        } else if (type1.equals("rentDetails")) {
                            int rent_id = param.getInt("rent_id");
                            Intent intent1 = new Intent(MyApplication.getContext(), RentdetailsActivity.class);
                            intent1.putExtra("name", "PushJumpDetails");
                            // addFlags later repeats FLAG_ACTIVITY_NEW_TASK, which is already set,
                            // so the flags stay NEW_TASK and CLEAR_TOP.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Bundle bundle = new Bundle();
                            bundle.putInt("rent_id", rent_id);
                            bundle.putString("name", "PushJumpDetails");
                            intent1.putExtras(bundle);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);

                        } else if (type1.equals("LiveList")) {
                            //直播列表
                            Intent intent1 = new Intent(MyApplication.getContext(), LiveListActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent1);
                        } else if (type1.equals("UpdatedYesterday")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // WEBPOSITION selects the list tab: UpdateToday 4, UpdatedYesterday 5,
                            // RecentUpdates 6, TakeLook 2, HighCommissionItems 1, BusinessAwarded
                            // 3, each with the static city.
                            intent1.putExtra(MyConstants.WEBPOSITION, 5);
                            intent1.putExtra("cityName", city);

                            startActivity(intent1);

                        } else if (type1.equals("RecentUpdates")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 6);
                            intent1.putExtra("cityName", city);

                            startActivity(intent1);

                        } else if (type1.equals("UpdateToday")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 4);
                            intent1.putExtra("cityName", city);

                            startActivity(intent1);

                        } else if (type1.equals("TakeLook")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 2);
                            intent1.putExtra("cityName", city);

                            startActivity(intent1);

                        } else if (type1.equals("HighCommissionItems")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 1);
                            intent1.putExtra("cityName", city);

                            startActivity(intent1);
                        } else if (type1.equals("BusinessAwarded")) {
                            Intent intent1 = new Intent(MyApplication.getContext(), ListAndMapContainnerActivityNew.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra(MyConstants.WEBPOSITION, 3);
                            intent1.putExtra("cityName", city);
                            startActivity(intent1);

                        } else if (type1.equals("pushFindDetails")) {
                            //点击消息进入询客详情
                            int post_id = param.getInt("post_id");
                            // Fetches the post before opening a screen, so navigation waits for
                            // the response and is skipped on a non-200 status.
                            OkGo.<String>get(Urls.NeedDetail)
                                    .params("user_id", MyMethodUtils.getUserId())
                                    .params("post_id", post_id)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.body());
                                                int status = jsonObject.getInt("status");
                                                String msg = jsonObject.getString("msg");

                                                NeedDetailBean needDetailBean = GsonUtil.getGson().fromJson(response.body(), NeedDetailBean.class);
                                                NeedDetailBean.DataBean data1 = needDetailBean.getData();

                                                // The same body is parsed twice; the NeedDetailBean
                                                // supplies the type, and the DemandDetailsBean data
                                                // goes out as the "body" extra.
                                                DemandDetailsBean.DataBean data = GsonUtil.getGson().fromJson(response.body(), DemandDetailsBean.class).getData();

                                                if (status == 200) {
                                                    MyLog.e("测试是否点击点击了");
                                                    String type = data1.getType();
                                                    data1.getShow_del_btn();
                                                    // housing_resources opens FindDetailsActivity and
                                                    // tourist_source opens DemandDetailsActivity; any
                                                    // other type opens nothing.
                                                    if (type.equals("housing_resources")) {
                                                        //房源询客
                                                        Intent intent = new Intent(MainActivityThree.this, FindDetailsActivity.class);
                                                        intent.putExtra("body", data);
                                                        intent.putExtra("post_id", post_id);
                                                        startActivity(intent);

                                                    } else if (type.equals("tourist_source")) {
                                                        //客源询客
                                                        Intent intent = new Intent(MainActivityThree.this, DemandDetailsActivity.class);
                                                        intent.putExtra("body", data);
                                                        intent.putExtra("post_id", post_id);

                                                        startActivity(intent);

                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });


                        } else if (type1.equals("IntApprovalList")) {
                            //审批消息详情
                            startActivity(new Intent(this, ApprovalMesActivity.class));
                        } else if (type1.equals("MessageList")) {
                            //消息列表不做跳转
                        } else if (type1.equals("ClueList")) {
                            //线索列表
                            startActivity(new Intent(this, FindTabActivity.class));
                        } else if (type1.equals("TelephoneDirectory")) {
                            //通讯录
                            Intent intent1 = new Intent(MyApplication.getContext(), TelephoneDirectoryActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent1);
                        } else if (type1.equals("RecommendationCourtesy")) {
                            //推荐有礼
                            int userId = MyMethodUtils.getUserId();
                            String url = Urls.sharPrize + userId;
                            Intent intent1 = new Intent(MyApplication.getContext(), MyCommonX5WebViewActivity.class);
                            intent1.putExtra("commontittle", "推荐有礼");
                            intent1.putExtra("commonurl", url);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent1);

                        } else if (type1.equals("brandLists")) {
                            //品牌列表
                            startActivity(new Intent(this, BrandPresecActivity.class));

                        } else if (type1.equals("brandDetails")) {
                            //品牌详情
                            int brand_id = param.getInt("brand_id");
                            Intent intent1 = new Intent(this, BrandDetilsActivity.class);
                            intent1.putExtra("id", brand_id);
                            startActivity(intent1);
                        } else if (type1.equals("reportWeb")) {
                            //报告网页
                            final String webUrl = param.getString("url");
                            // Adds user_id, user_type and device=android after '&' when the URL
                            // already has a query, or after '?' when it has none.
                            if (webUrl.contains("?")) {
                                Intent intent1 = new Intent(MyApplication.getContext(), NotittleWebActivityHome.class);
                                intent1.putExtra("commonurl", webUrl + "&user_id=" + MyMethodUtils.getUserId() + "&user_type=" + MyMethodUtils.getUserType() + "&device=android");
                                startActivity(intent1);
                            } else {
                                Intent intent1 = new Intent(MyApplication.getContext(), NotittleWebActivityHome.class);
                                intent1.putExtra("commonurl", webUrl + "?" + "user_id=" + MyMethodUtils.getUserId() + "&user_type=" + MyMethodUtils.getUserType() + "&device=android");
                                startActivity(intent1);
                            }

                        }
                    }

                } catch (JSONException e) {
                    // Logs the parse failure; no screen is opened for this push.
                    e.printStackTrace();
                    MyLog.e("测试推送过来的消息" + e.toString());
                }
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLog.e("--  getIntentData onNewIntent ");
        // A push delivered to the running instance goes through the same routing as a cold start.
        getIntentData(intent);

    }

    private int mainPage = 1;
    private List<MainBeanNew.DataBean.BrandsBean> brandslist = new ArrayList<>();
    /**
     * Building position sent to the role fragments' arguments; stays 0 in this class.
     */
    private int witchBuild = 0;
    private boolean isSlidingToLeft = false;

    /**
     * Static and public, so other classes read the resolved city; it stays "" until initMain's
     * response assigns it.
     */
    public static String city = "";
    /**
     * Parallel lists rebuilt by each 200 home response; onCreate passes buildIds and
     * bnameAndIdBeanList into the role fragments' bundle.
     */
    private ArrayList<String> buildThums = new ArrayList<>();
    private ArrayList<Integer> buildIds = new ArrayList<>();
    private ArrayList<String> buildNames = new ArrayList<>();
    private List<BnameAndIdBean> bnameAndIdBeanList = new ArrayList<>();


    private void initView() {


    }

    /**
     * Empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }



    /**
     * Panorama player callbacks; like the four that follow, it does nothing.
     */
    @Override
    public void PanoPlayOnLeave(PanoramaData arg0) {

    }

    @Override
    public void PanoPlayOnError(PanoPlayer.PanoPlayerErrorCode arg0) {

    }

    @Override
    public void PanoPlayOnLoaded() {

    }

    @Override
    public void PanoPlayOnLoading() {

    }



    @Override
    public void PanoPlayOnEnter(PanoramaData arg0) {

    }
    

}
