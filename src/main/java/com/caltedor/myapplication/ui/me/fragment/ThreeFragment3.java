package com.caltedor.myapplication.ui.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MainBeanNew;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.livek.LiveListKActivity;
import com.caltedor.myapplication.main.WorkMessgeActivity;
import com.caltedor.myapplication.main.adapter.TopAdapter;
import com.caltedor.myapplication.ui.map.brokermap.BrokerMapActivity;
import com.caltedor.myapplication.ui.me.activity.ComponyInfoActivity;
import com.caltedor.myapplication.ui.me.activity.SettingActivity;
import com.caltedor.myapplication.ui.me.activity.VrshareActivity;
import com.caltedor.myapplication.ui.me.agency.AgencyActivity;
import com.caltedor.myapplication.ui.me.bean.PersonBean;
import com.caltedor.myapplication.ui.me.business.BusinessActivity;
import com.caltedor.myapplication.ui.me.directories.PhoneDirectoriesActivity;
import com.caltedor.myapplication.ui.me.groupmanagernew.GroupManagerActivityNew;
import com.caltedor.myapplication.ui.me.kongjian.ContainerActivity;
import com.caltedor.myapplication.ui.me.kongjian.ShareSaleControlActivity;
import com.caltedor.myapplication.ui.me.kongjian.ShareSaleControlAppletActivity;
import com.caltedor.myapplication.ui.me.kongjian.bean.BnameAndIdBean;
import com.caltedor.myapplication.ui.me.kongjian.bean.NewHomeKBean;
import com.caltedor.myapplication.ui.me.reportform.ReportFormActivity;
import com.caltedor.myapplication.ui.me.viode.ViodeActivity;
import com.caltedor.myapplication.ui.me.workmessage.WorkMessageKActivity;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.ClientUtils;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.UminiUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.constant.UserInfoConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.web.NotittleWebActivity;
import com.caltedor.myapplication.utils.web.NotittleWebActivityHome;
import com.caltedor.myapplication.utils.web.ProjectListActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseMethodUtils;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;
import com.hyphenate.easeui.utils.SharePrefUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Me" tab: profile header, unread badges, shortcut menu, and business-card sharing through a page
 * rendered in a hidden web view. It also receives WeChat authorization results.
 */
public class ThreeFragment3 extends BaseFragment implements WeChatAuthUtil.AuthListener {


    Unbinder unbinder;
    @BindView(R.id.img_forward_mycard)
    ImageView imgForwardMycard;
    @BindView(com.hyphenate.easeui.R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_guanli1)
    LinearLayout llGuanli1;
    @BindView(R.id.iv_me_setting)
    ImageView ivMeSetting;
    @BindView(R.id.iv_customer_phone)
    ImageView ivCustomerPhone;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_cooperation)
    TextView tvCooperation;
    @BindView(R.id.tv_im_message)
    TextView tvImMessage;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_im_message1)
    TextView tvImMessage1;
    @BindView(R.id.ll_position1)
    LinearLayout llPosition1;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_directory)
    TextView tvDirectory;
    @BindView(R.id.tv_mycount)
    TextView tvMycount;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.tv_repore_from)
    TextView tvReporeFrom;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_name1)
    TextView tvTitleName1;
    @BindView(R.id.tv_title_name2)
    TextView tvTitleName2;
    @BindView(R.id.ll_title_new)
    LinearLayout llTitleNew;
    @BindView(R.id.tv_periphery)
    TextView tvPeriphery;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.tv_agency)
    TextView tvAgency;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_panorama)
    TextView tvPanorama;
    @BindView(R.id.tv_mp4)
    TextView tvMp4;
    @BindView(R.id.tv_source)
    TextView tvSource;

    /**
     * The platform last picked in shareTo. getPic reads it.
     */
    private SHARE_MEDIA type;
    private int id;
    private String real_name;
    private String company_name;

    /**
     * Replaced wholesale by bind() with the server lists.
     */
    private List<Integer> pano_id = new ArrayList<>();
    private List<Integer> building_id = new ArrayList<>();

    private WeChatAuthUtil weChatAuthUtil;
    private Dialog dialog;
    private int userId;
    private int kj;
    private PersonBean.DataBean.UnreadBean.ClueBean clue;
    private int invalid;

    private int witchBuild = 0;//默认哪一个 从0开始默认是第一个

    private List<BnameAndIdBean> bnameAndIdBeanList = new ArrayList<>();
    private List<NewHomeKBean.DataBean.BuildingsBean> buildBeans = new ArrayList<>();

    private MainBeanNew.DataBean.PowerBean power;
    private MainBeanNew mainBeanNew;
    private String wechatName;
    private String cityName;
    /**
     * "applet" sends share1 to the mini-program share screen, and any other value to the regular
     * one.
     */
    private String applet = "";
    private int xk;
    private List<MainBeanNew.DataBean.BuildingsBean> buildings;
    private List<MainBeanNew.DataBean.ArticleBean> article;

    /**
     * Parallel lists kept index-aligned by getDataFromCache and initData.
     */
    private ArrayList<String> buildThums = new ArrayList<>();
    private ArrayList<Integer> buildIds = new ArrayList<>();
    private ArrayList<String> buildNames = new ArrayList<>();
    /**
     * Views must be bound before getDataFromCache writes tvName and imgHead, and init() configures
     * the bound web view last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_fragment3, container, false);
        unbinder = ButterKnife.bind(this, view);
        weChatAuthUtil = new WeChatAuthUtil(getActivity());
        unbinder = ButterKnife.bind(this, view);

        // The id is captured once here for getUserInfo. initData and the click handlers read
        // MyMethodUtils.getUserId() again on each call.
        userId = MyMethodUtils.getUserId();

        getDataFromCache();
        initData();

        init();
        return view;
    }

    /**
     * Rebuilds the building menu from the JSON cached under "bnameAndId" so it is available before
     * the network reply. Gson returns null for the empty default, so nothing is filled when the
     * cache is absent. When present, getData() and getPower() are expected to be non-null.
     */
    private void getDataFromCache() {
        String bandName = SharePrefUtil.getString(MyApplication.getContext(), "bnameAndId", "");

         mainBeanNew =

                GsonUtil.getGson().fromJson(bandName, MainBeanNew.class);

         if (mainBeanNew != null) {
             buildings = mainBeanNew.getData().getBuildings();
             power = mainBeanNew.getData().getPower();
             xk = power.getXK();

             // buildNames, buildThums, buildIds and bnameAndIdBeanList are filled at the same
             // index, so position i refers to one building in all four. share1 and
             // ContainerActivity depend on that alignment.
             buildNames.clear();
             buildThums.clear();
             buildIds.clear();
             bnameAndIdBeanList.clear();
             for (int i = 0; i < buildings.size(); i++) {
                 MyLog.e("测试数据" + buildings.get(i).getName());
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

             MyLog.e("测试数据哦" + bnameAndIdBeanList.size());
         }

        //获取缓存的 companyname
        String cname = SharePrefUtil.getString(getActivity(), "comname", "");
        //获取缓存的headimage
        String head_img = SharePrefUtil.getString(getActivity(), "comheadimage", "");
        if (!TextUtils.isEmpty(head_img)) {
            Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(head_img)).into(imgHead);
        }
        if (!TextUtils.isEmpty(cname)) {
            tvName.setText(cname);
            EaseSharePrefUtil.saveString(getActivity(), UserInfoConstants.realName, wechatName);
        } else {
            tvName.setText("您未填写昵称");
            SharePrefUtil.saveString(getActivity(), UserInfoConstants.realName, wechatName);
        }
    }


    /**
     * Refreshes the profile each time the tab becomes visible. onResume refreshes too, so both
     * paths can request it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getUserInfo();
        }
    }

    /**
     * Runs getUserInfo and re-reads the IM unread total each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        updateUnreadNum(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }


    /**
     * Fetches the home data. Only a JSON body with status 200 changes state. Other statuses,
     * network errors and non-JSON bodies leave the cached lists as they were.
     */
    private void initData() {

        String deviceID = getDeviceID();
        // The me_id header uses SystemUtils' device id, while the me_id form parameter uses the
        // Build-derived value from getDeviceID().
        OkGo.<String>post(Urls.HoemMain).tag(this)//
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=SampleApp"+
                        ",appVersion="+ SystemUtils.getVersion(MyApplication.getContext())+",appBuildVersion="+SystemUtils.getVersionCode(MyApplication.getContext())+",deviceId="+SystemUtils.getDeviceID()+",device=Android"+
                        ",model="+SystemUtils.getSystemModel()+",osVersion="+SystemUtils.getSystemVersion()+","+"language="+ SystemUtils.getSystemLanguage()+
                        ",brand="+Build.BRAND
                )
                .headers("network",SystemUtils.getWifi())
                .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device","2")
                .params("user_id", MyMethodUtils.getUserId())
                .params("type",2)
                .params("device","Android")
                .params("me_id",deviceID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("测试查看首页数据"+response.body());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");

                            MyLog.e("测试查看首页数据" + response.body());
                            if (status == 200) {
                                mainBeanNew = GsonUtil.getGson().fromJson(response.body(), MainBeanNew.class);

                                if (mainBeanNew != null) {
                                    buildings = mainBeanNew.getData().getBuildings();
                                    power = mainBeanNew.getData().getPower();

                                    buildNames.clear();
                                    buildThums.clear();
                                    buildIds.clear();
                                    bnameAndIdBeanList.clear();
                                    for (int i = 0; i < buildings.size(); i++) {
                                        MyLog.e("测试数据" + buildings.get(i).getName());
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

                                    // article is assigned only from this response, never from the
                                    // cache, so the headline click needs this reply to have
                                    // arrived.
                                    article = mainBeanNew.getData().getArticle();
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
    }

    public static String getDeviceID(){

            try{
                // Each Build string contributes the last digit of its length, and % binds tighter
                // than +, so the leading "" turns the chain into digit concatenation rather than a
                // sum. Thirteen fields give a 13-character string; for example BOARD "sdm845"
                // gives "6" and BRAND "google" gives "6", so the value starts "66…". Devices with
                // identical build strings get the same value.
                String id = "" + Build.BOARD.length() % 10 + Build.BRAND.length()
                        % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length()
                        % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length()
                        % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length()
                        % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length()
                        % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                        + Build.USER.length() % 10 ; //13 位
                return id;
            }
            catch (Exception e) {
            }
            // If reading any Build field throws, the caller gets an empty string rather than an
            // exception.
            return "";
    }

    /**
     * A count from 1 to 98 is shown as is, and 99 or more shows "99+". Zero or a negative count
     * hides the badge.
     */
    private void updateUnreadNum(int unreadMsgCount) {
        if (unreadMsgCount > 0) {
            llPosition.setVisibility(View.VISIBLE);
            if (unreadMsgCount < 99) {
                tvImMessage.setText("" + unreadMsgCount);
            } else {
                tvImMessage.setText("99+");
            }
        } else {
            llPosition.setVisibility(View.GONE);
        }
    }


    private void getUserInfo() {
        OkGo.<String>post(Urls.personInfoV3).tag(this)//
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", " appName=SampleApp"+
                        ",appVersion="+ SystemUtils.getVersion(MyApplication.getContext())+",appBuildVersion="+SystemUtils.getVersionCode(MyApplication.getContext())+",deviceId="+SystemUtils.getDeviceID()+",device=Android"+
                        ",model="+SystemUtils.getSystemModel()+",osVersion="+SystemUtils.getSystemVersion()+","+"language="+ SystemUtils.getSystemLanguage()+
                        ",brand="+Build.BRAND
                )
                .headers("network",SystemUtils.getWifi())
                .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device","2")
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only responses that pass isSuccess are bound. Failures leave the views
                        // showing their previous values.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            PersonBean bean = GsonUtil.getGson().fromJson(response.body(), PersonBean.class);
                            bind(bean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Applies a successful profile response. A null clue leaves the follow-up badge as it was, and
     * an "all" count of 0 hides it.
     */
    private void bind(PersonBean bean) {
        if (bean.getData() == null) {
            return;
        }
        data = bean.getData().getUser();
        //获取待跟进的数据
        clue = bean.getData().getUnread() != null ? bean.getData().getUnread().getClue() : null;
        if (clue != null) {
            invalid = clue.getInvalid();
            int all = clue.getAll();
            if (all != 0) {
                llPosition1.setVisibility(View.VISIBLE);
                tvImMessage1.setText(String.valueOf(all));
            } else {
                llPosition1.setVisibility(View.GONE);
            }
        }

        if (data != null) {
            id = data.getId();
            real_name = data.getReal_name();
            wechatName = data.getWx_name();
            company_name = data.getCompany_name();

            //个人站链接
            String username = data.getUsername();
            String website = data.getWebsite();
            // The personal-site link is cached under "cwebsite" for use outside this screen.
            SharePrefUtil.saveString(getActivity(), "cwebsite", website);
            MyMethodUtils.getUserName(username, data.getWx_name());
            String headImage = MyMethodUtils.getHeadImg(data.getHead_img(), data.getWx_head_img());
            MyLog.e("测试数据真是醒" + data.getHead_img() + "微信数据" + data.getWx_head_img());

            // An empty username shows the placeholder nickname instead.
            if (!TextUtils.isEmpty(username)) {
                tvName.setText(username);
            } else {
                tvName.setText("您未填写昵称");
            }

            MyMethodUtils.loadImage(headImage, imgHead);

            // 获取余额
            data.getBalance();
            
            //缓存头像
            SharePrefUtil.saveString(getActivity(), "head_img", data.getHead_img());
            //缓存用户电话
            SharePrefUtil.saveString(getActivity(), "phone", data.getPhone());

            // The server lists replace the initial empty lists rather than being merged into them.
            pano_id = data.getPano_id();
            building_id = data.getBuilding_id();

        }
    }

    /**
     * Stays null until the first successful profile response reaches bind().
     */
    private PersonBean.DataBean.UserBean data;
    private int building_id1;

    /**
     * The switch matches on R.id values, so an id listed here does nothing unless it also has a
     * case below.
     */
    @OnClick({R.id.iv_customer_phone, R.id.iv_me_setting, R.id.rl_img, R.id.img_forward_mycard, R.id.tv_message, R.id.tv_address_select, R.id.tv_mycount, R.id.tv_source,
            R.id.tv_periphery, R.id.tv_team, R.id.tv_cooperation, R.id.tv_management, R.id.tv_control, R.id.tv_panorama, R.id.tv_live, R.id.tv_directory, R.id.tv_business,
            R.id.tv_agency, R.id.tv_repore_from, R.id.tv_shangban, R.id.tv_mp4})
    public void onClick(View view) {
        switch (view.getId()) {
            //名片分享
            case R.id.img_forward_mycard:
                share(getActivity(), "", "", "", "");
                break;
            case R.id.tv_panorama:
                if (MyMethodUtils.isLogin()) {
                    Intent intent = new Intent(getActivity(), VrshareActivity.class);
                    if (mainBeanNew == null) {
                        return;
                    }
                    List<MainBeanNew.DataBean.BuildingsBean> buildings = mainBeanNew.getData().getBuildings();

                    // A null building list leaves silently, while an empty list shows a toast.
                    // Only the first building is shared.
                    if (buildings == null) {
                        return;
                    }

                    if (buildings.size() != 0) {
                        MainBeanNew.DataBean.BuildingsBean buildingsBean = buildings.get(0);
                        if (buildingsBean != null) {
                            String vrUrl = "https://www.estate-app.example/building/" + buildingsBean.getView_uuid();
                            String shareUrl = buildingsBean.getShare_url();
                            String shareTitle = buildingsBean.getName();
                            String shareContent = buildingsBean.getDistrict();

                            String urlMyshare = "";
                            // The user id is appended with whichever separator keeps the query
                            // valid. "share?a=1" becomes "share?a=1&user_id=42", and "share"
                            // becomes "share?user_id=42".
                            if (shareUrl.contains("?")) {
                                //包含问号的情况
                                urlMyshare = shareUrl + "&user_id=" + MyMethodUtils.getUserId();
                            } else {
                                urlMyshare = shareUrl + "?user_id=" + MyMethodUtils.getUserId();
                            }
                            intent.putExtra("sharephone", urlMyshare);
                            intent.putExtra("sharetittle", shareTitle);
                            intent.putExtra("sharecontent", shareContent);

                            MyLog.e("新url" + urlMyshare + "自己加载的url" + vrUrl + "大厦地址" + shareTitle);
                            intent.putExtra("vrUrl", vrUrl);
                            intent.putExtra("buildingid", buildingsBean.getId());
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(mActivity, "该企业没有楼宇", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.iv_me_setting://设置
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                settingIntent.putExtra("wechatName", wechatName);
                startActivity(settingIntent);
                break;
            case R.id.iv_customer_phone:
                EaseMethodUtils.CallProperty(getActivity(), "4001234567");
                break;
            case R.id.rl_img://信息设置
                startActivity(new Intent(getContext(), ComponyInfoActivity.class));
                break;
            case R.id.tv_live:
                startActivity(new Intent(getContext(), LiveListKActivity.class));
                break;
            case R.id.tv_source://获取楼字源
                // Passes the user id, user type and platform as query parameters to the building
                // list page.
                String comSource = Urls.getBuildings + "?user_id=" + MyMethodUtils.getUserId() + "&user_type=" + MyMethodUtils.getUserType() + "&device=android";
                Intent intentSource = new Intent(getActivity(), ProjectListActivity.class);
                intentSource.putExtra("commonurl", comSource);
                startActivity(intentSource);

                break;
            case R.id.tv_directory://通讯录
                // The directory opens only when the permission check calls success(). Otherwise
                // nothing opens from here.
                MyMethodUtils.isPower(getActivity(), MyMethodUtils.getToke(), new MyMethodUtils.IsPayListenner() {
                    @Override
                    public void success() {
                        getActivity().startActivity(new Intent(getActivity(), PhoneDirectoriesActivity.class));
                    }
                });

                break;
            case R.id.tv_mycount://我的账户（完善信息）
                // Opens the account page as a web view with user id, user type and platform in the
                // query.
                Intent intentMouse = new Intent(getActivity(), NotittleWebActivity.class);
                intentMouse.putExtra("commonurl", Urls.WebBean + "?user_id=" + MyMethodUtils.getUserId() + "&user_type=" + MyMethodUtils.getUserType() + "&device=android");
                startActivity(intentMouse);
                break;
            //企业信息
            case R.id.tv_business:
                MyMethodUtils.isPower(getActivity(), MyMethodUtils.getToke(), new MyMethodUtils.IsPayListenner() {
                    @Override
                    public void success() {
                        startActivity(new Intent(getActivity(), BusinessActivity.class));
                    }
                });

                break;
            case R.id.tv_team://团队管理
                Intent intentS = new Intent(getActivity(), GroupManagerActivityNew.class);
                getActivity().startActivity(intentS);
                break;
            case R.id.tv_management://楼宇管理
                Intent intentManage = new Intent(getActivity(), ContainerActivity.class);
                intentManage.putExtra("wf", 2);
                // witchBuild is never reassigned in this class, so position is always 0.
                intentManage.putExtra("position", witchBuild);
                intentManage.putExtra("bidandname", (Serializable) bnameAndIdBeanList);
                intentManage.putExtra("beans", (ArrayList) buildBeans);
                intentManage.putExtra("bbbb", 1);
                intentManage.putExtra("kj", xk);
                startActivity(intentManage);
                break;
            case R.id.tv_control:
                // applet is set right before share1() because share1 reads it to choose the target
                // activity.
                applet = "applet";
                share1();
                break;
            case R.id.tv_cooperation://协作订单
                Intent intentCooperation = new Intent(getActivity(), WorkMessageKActivity.class);
                intentCooperation.putExtra("bundle", 200);
                startActivity(intentCooperation);
                break;
            case R.id.tv_message://消息
                startActivity(new Intent(getActivity(), WorkMessgeActivity.class));
                break;
            case R.id.tv_repore_from:
                startActivity(new Intent(getActivity(), ReportFormActivity.class));
                break;
            case R.id.tv_address_select:
                // User type 3 gets a toast. Every other type opens the web page, with the token
                // appended to Urls.WB.
                if (3 != MyMethodUtils.getUserType()) {
                    Intent intentWebNew = new Intent(getActivity(), NotittleWebActivityHome.class);
                    intentWebNew.putExtra("commonurl", Urls.WB + MyMethodUtils.getToke());
                    startActivity(intentWebNew);
                } else {
                    Toast.makeText(getActivity(), "无权访问该页面", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_agency:
                startActivity(new Intent(getActivity(), AgencyActivity.class));
                break;
            case R.id.tv_periphery:
                startActivity(new Intent(getActivity(), BrokerMapActivity.class));
                break;
            case R.id.tv_mp4://视频
                startActivity(new Intent(getActivity(), ViodeActivity.class));
                break;
            case R.id.tv_xk:
                applet = "";
                share1();
                break;
            case R.id.tv_shangban:
                // Uses the first article for both the click report and the URL, so article must be
                // non-empty.
                if (article == null || article.isEmpty()) {
                    break;
                }
                ClientUtils.Client("BrokerageHeadlines", new TopAdapter(article).getData().get(0).getId(), 0, 0, "");
                String myurl = "";
                myurl = Urls.RootWebView + "/articles?device=android&article_type=" + article.get(0).getCategory_id() + "&article_id=" + article.get(0).getId();
                Intent intent2 = new Intent(getActivity(), NotittleWebActivityHome.class);
                intent2.putExtra("commonurl", myurl);
                startActivity(intent2);
                break;
        }

    }

    /**
     * Opens the mini-program share screen when applet is "applet" and the regular sale-control
     * share otherwise. The aligned building lists go along with it, and the screen opens only when
     * at least one building id exists.
     */
    private void share1() {
        //先检测有没有楼盘,有-->传递数据跳转到分享界面
        // 无-->弹窗提示
        Intent intent = new Intent();
        if ("applet".equals(applet)) {
            intent.setClass(getActivity(), ShareSaleControlAppletActivity.class);
        } else {
            intent.setClass(getActivity(), ShareSaleControlActivity.class);
        }

        MyLog.e("跳转到分享界面的时候的哪个项目" + witchBuild + "buildNames" + buildNames + "buildIds" + buildIds + "buildThumb" + buildThums);
        intent.putExtra("position", witchBuild);
        intent.putExtra("buildNames", buildNames);
        intent.putExtra("buildIds", buildIds);
        intent.putExtra("buildThumb", buildThums);
        if (buildIds.size() != 0) {
            getActivity().startActivity(intent);
        } else {
            Toast.makeText(mActivity, "该企业没有项目", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts WeChat authorization with this fragment as listener. The result arrives in
     * authSuccess or authFaile.
     */
    private void initBatWX() {
        MyLog.e("测试走这里没？11111");
        weChatAuthUtil.sendAuth(this);
    }

    /**
     * Sends the authorized WeChat profile to BatWX without the api-token headers used elsewhere. A
     * 200 status is only logged, and any other outcome is ignored.
     */
    @Override
    public void authSuccess(AuthBean authBean) {
        MyLog.e("授权成功。。。。。");
        String iconurl = authBean.getIconurl();
        String name = authBean.getName();
        String openid = authBean.getOpenid();
        String access_token = authBean.getAccess_token();
        String uid = authBean.getUid();
        String gender = authBean.getGender();

        PostRequest<String> post = OkGo.<String>post(Urls.BatWX)
                .params("iconurl", iconurl)
                .params("uid", uid)
                .params("name", name)
                .params("openid", openid)
                .params("accessToken", access_token)
                .params("gender", gender);

        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status1 = jsonObject.getInt("status");
                    if (status1 == 200) {
                        MyLog.e("微信信息保存成功111111");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void authFaile(String msg) {
        MyLog.e("授权失败" + msg);
        dialogDismiss();
    }



    /**
     * Page script calls this through the "makePic" bridge registered in init(). It is not called
     * on the main thread.
     */
    @JavascriptInterface
    public void getPicErro(String errorMsg){
        MyLog.e(errorMsg);
        ToastUtils.showShort(errorMsg);
        dialog.dismiss();
    }

    /**
     * Page script calls this through the "makePic" bridge with the card it draws. A null or
     * empty real_name becomes "". With company "A" and name "B" the title
     * reads "您好,我是A的B,这是我的名片,请惠存。"; without a company the "A的" part is dropped.
     */
    @JavascriptInterface
    public void getPic(String bitmapBey) {
        Log.e("==getPic==", bitmapBey);
        dialogDismiss();
        if (TextUtils.isEmpty(real_name)) {
            real_name = "";
        }
        String shareTittle = "";
        if (TextUtils.isEmpty(company_name)) {
            shareTittle = "您好,我是" + real_name + ",这是我的名片,请惠存。";
        } else {
            shareTittle = "您好,我是" + company_name + "的" + real_name + ",这是我的名片,请惠存。";
        }

        // Moments gets the card as a plain image. Every other platform goes through the
        // mini-program share keyed by the user id from bind().
        if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareImage(getActivity(), type, "", bitmapBey, "", "", new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtils.showShort("分享成功");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        } else {
            UminiUtil.shareMini(true, getActivity(), id, shareTittle, shareTittle, bitmapBey, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtils.showShort("分享成功");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        }

    }

    /**
     * Only media and imageUrl are used. The three plain string parameters have no effect.
     */
    private void shareImage(Activity activity, SHARE_MEDIA media, String s, String imageUrl, String s2, String s3,
            UMShareListener listener) {
        UMImage image = new UMImage(activity, imageUrl);
        new ShareAction(activity).setPlatform(media).withMedia(image).setCallback(listener).share();
    }

    /**
     * Builds the bottom share sheet. The QQ, QZone and Weibo rows are hidden, so only WeChat and
     * Moments can be tapped, even though all five have listeners.
     */
    public void share(Activity context, String sharUrl, String sharImageUrl, String shareTittle, String shareContent) {

        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog2);
        this.dialog = dialog;
        View view = context.getLayoutInflater().inflate(R.layout.pop_dialog2, null);
        LinearLayout ll_wechat = view.findViewById(R.id.ll_share_wechat);
        LinearLayout ll_friend = view.findViewById(R.id.ll_share_friend);
        LinearLayout ll_qq = view.findViewById(R.id.ll_share_qq);
        LinearLayout ll_qqzoon = view.findViewById(R.id.ll_share_qqzone);
        LinearLayout ll_sina = view.findViewById(R.id.ll_share_weibo);
        ImageView mImghHdpics = view.findViewById(R.id.img_pyq);
        TextView tvShareCancle = view.findViewById(R.id.tv_share_cancle);

        ll_qq.setVisibility(View.GONE);
        ll_qqzoon.setVisibility(View.GONE);
        ll_sina.setVisibility(View.GONE);

        tvShareCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ll_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.SINA, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        ll_qqzoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.QZONE, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.QQ, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.WEIXIN, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });

        ll_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.WEIXIN_CIRCLE, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });


        // Zeroing the decor view padding lets the MATCH_PARENT width reach both screen edges.
        // Attributes are applied before show() so the first frame already uses them.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * The Moments card URL carries "?type=2", and other platforms use the bare URL. The URL is
     * loaded into the hidden web view, whose page hands the drawn card to getPic.
     */
    private void shareTo(final Dialog dialog, final Activity context, SHARE_MEDIA weixinCircle, String sharUrl, String sharImageUrl, String shareTittle, String shareContent) {

        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(context, "您已成功分享", Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享成功了==");
                dialog.dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(context, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享失败==" + throwable.getMessage());
                dialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(context, "您取消了分享", Toast.LENGTH_LONG).show();
            }
        };
        // The chosen platform must be stored before getPic runs, because getPic branches on type
        // to choose between an image share and a mini-program share.
        type = weixinCircle;

        if (weixinCircle == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.loadUrl(Urls.backend("https://www.estate-app.example/api/v2/program/applets-share/") + id+"?type=2");
        } else {
            web.loadUrl(Urls.backend("https://www.estate-app.example/api/v2/program/applets-share/") + id);
        }
    }

    /**
     * JavaScript is needed for the makePic bridge. Caching is off and the cache is cleared so each
     * card page is fetched fresh. A plain WebViewClient keeps navigation inside this view.
     */
    @SuppressLint("JavascriptInterface")
    private void init() {
        WebSettings webSetting = web.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(false);
        webSetting.setAppCacheEnabled(false);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.addJavascriptInterface(this, "makePic");
        web.clearCache(true);
        web.setWebViewClient(new WebViewClient());
    }

    /**
     * The web view is destroyed before unbind(), because unbinding clears the bound fields,
     * including web. cancelTag(this) drops the home and profile requests tagged in initData and
     * getUserInfo, so their callbacks no longer run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        web.destroy();
        unbinder.unbind();
        weChatAuthUtil.release();
        OkGo.getInstance().cancelTag(this);
    }
}
