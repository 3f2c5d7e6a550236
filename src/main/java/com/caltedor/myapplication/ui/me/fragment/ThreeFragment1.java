/*
 * Drives the "me" profile tab. On creation it binds the views, sets up a hidden X5 WebView and a
 * three-slide banner, and starts requests for home articles and live-stream status. Each time the
 * fragment resumes or becomes visible, it reloads the user profile into the header and stores
 * names, the user id and id lists in fields and shared preferences, which later clicks read. Click
 * handlers either open an activity directly or check with the server first. The card-share path
 * loads a page into the WebView, and that page can call getPic or getPicErro through the
 * JavaScript bridge named makePic to finish the share through Umeng. Requests tagged with this
 * fragment are cancelled in onDestroyView.
 */
package com.caltedor.myapplication.ui.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.caltedor.myapplication.FindTabActivity;
import com.caltedor.myapplication.MainBeanNew;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.live.bat.BatCreateActivity;
import com.caltedor.myapplication.live.bat.BatlistActivity;
import com.caltedor.myapplication.main.WorkMessgeActivity;
import com.caltedor.myapplication.main.adapter.TopAdapter;
import com.caltedor.myapplication.ui.factory.customer.DataCenterActivity;
import com.caltedor.myapplication.ui.home.building_source.activity.MyBuildingResourceActivity;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.ui.me.activity.MyCountActivity;
import com.caltedor.myapplication.ui.me.activity.MyTaskActivity;
import com.caltedor.myapplication.ui.me.activity.MyfoucksActivity;
import com.caltedor.myapplication.ui.me.activity.SettingActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.ui.me.bean.PersonBean;
import com.caltedor.myapplication.ui.me.groupmanager.activity.GroupManagerActivity;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalBusinessActivity;
import com.caltedor.myapplication.ui.me.viode.ViodeActivity;
import com.caltedor.myapplication.ui.view.SignDialog;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.ClientUtils;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.UminiUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.constant.UserInfoConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.caltedor.myapplication.utils.web.NotittleWebActivityHome;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseMethodUtils;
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
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WeChatAuthUtil.AuthListener so that the WeChat authorization started from the live
 * button reports back to this fragment through authSuccess or authFaile.
 */
public class ThreeFragment1 extends BaseFragment implements WeChatAuthUtil.AuthListener {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_im_message)
    TextView tvImMessage;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_broadcast)
    TextView tvBroadcast;
    @BindView(R.id.tv_shops)
    TextView tvShops;
    @BindView(R.id.ll_title_new)
    LinearLayout llTitleNew;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bat)
    TextView tvBat;
    @BindView(R.id.img_forward_mycard)
    ImageView imgForwardMycard;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.img_task)
    ImageView imgTask;

    @BindView(R.id.tv_compaye_name)
    TextView tvCompayeName;
    @BindView(R.id.tv_mycount)
    TextView tvMycount;
    @BindView(R.id.tv_datacenter)
    TextView tvDatacenter;
    @BindView(R.id.tv_fuli)
    TextView tvFuli;
    @BindView(R.id.tv_mp4)
    TextView tvMp4;
    @BindView(R.id.iv_customer_phone)
    ImageView ivCustomerPhone;
    @BindView(R.id.iv_me_setting)
    ImageView ivMeSetting;
    @BindView(R.id.ll_title_new1)
    LinearLayout llTitleNew1;
    @BindView(R.id.tv_address_select1)
    TextView tvAddressSelect1;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.ll_position1)
    LinearLayout llPosition1;
    @BindView(R.id.tv_im_message1)
    TextView tvImMessage1;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_mysource)
    TextView tvMysource;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_find)
    TextView tvFind;
    /**
     * Read once in onCreateView. getUserInfo and the data-center request use this snapshot, while
     * the other requests call MyMethodUtils.getUserId() again each time.
     */
    private int userId;
    /**
     * The platform picked in the share dialog. shareTo stores it before loading the WebView, so
     * getPic, which runs later when the page calls back, can decide between a plain image share
     * and a mini-program share.
     */
    private SHARE_MEDIA type;
    /**
     * The user id taken from the profile response by bind. It forms the tail of the share page
     * path and is passed to UminiUtil.shareMini; it stays 0 until bind has run with a non-null
     * user.
     */
    private int id;
    private Dialog dialog;
    /**
     * Set by bind and read by getPic to build the share title. getPic turns a null or empty value
     * into an empty string before concatenating it.
     */
    private String real_name;
    private String wechatName;
    private String company_name;
    private PersonBean.DataBean.UserBean data;
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * The article list from the home request. It stays null until initData gets a status-200
     * response, and while null the headline click falls back to a URL with an empty article_type.
     */
    private List<MainBeanNew.DataBean.ArticleBean> article;
    @BindView(R.id.tv_shangban)
    TextView tv_shangban;
    /**
     * Both lists start empty and are replaced by the profile's lists in bind. The resource and
     * followed-project clicks pass them as extras under "ids".
     */
    private List<Integer> pano_id = new ArrayList<>();
    private List<Integer> building_id = new ArrayList<>();
    private String cityName;
    @BindView(R.id.banner)
    Banner banner;
    //设置图片资源:url或本地资源
    private ArrayList<Integer> imagePath;
    /**
     * Created once per view in onCreateView. getData only shows it through its private show
     * helper, which skips the call when the dialog is already visible.
     */
    private SignDialog signDialog;
    Unbinder unbinder;
    private int invalid;
    /**
     * Set when the first banner slide is tapped, so that getData shows the sign-in dialog even
     * when the automatic rule would not. It is cleared the moment that forced show happens.
     */
    private boolean isClickSign;
    private PersonBean.DataBean.UnreadBean.ClueBean clue;
    private int[] mImageIds = {R.drawable.banner_test_new1, R.drawable.banner_test_new, R.drawable.banner_test_new2};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // framework attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_three_fragment1, container, false);
        // Created before the views are bound and released in onDestroyView, so its lifetime
        // matches the view's.
        weChatAuthUtil = new WeChatAuthUtil(getActivity());
        // Binding has to happen before init and initBanner, which use the bound web and banner
        // fields.
        unbinder = ButterKnife.bind(this, inflate);
        //签到弹窗
        signDialog = new SignDialog(getActivity());
        userId = MyMethodUtils.getUserId();
        // Requests run in this order: articles first, then live status. The profile is not loaded
        // here; onResume and setUserVisibleHint load it.
        initData();
        init();

        initBat();
        initBanner();
        return inflate;
    }

    /**
     * Fills the banner with three local drawable ids, which MyImageLoader renders. The click
     * listener maps the slide index 0, 1 or 2 to sign-in, tasks or share-for-reward.
     */
    private void initBanner() {

        //放图片地址的集合
        imagePath = new ArrayList<>();
        imagePath.add(R.drawable.banner_test_new1);
        imagePath.add(R.drawable.banner_test_new);
        imagePath.add(R.drawable.banner_test_new2);
        // The banner calls this loader for each slide, passing the entry from imagePath as the
        // path argument.
        MyImageLoader imageLoader = new MyImageLoader();


        List<String> titles = new ArrayList<>();
        titles.add("1111");
        titles.add("2222");
        titles.add("3333");
        //设置内置样式
        banner.setBannerStyle(1);
        //设置图片加载器，图片加载器在下方
        banner.setImageLoader(imageLoader);
        //设置图片网址或地址的集合
        banner.setImages(imagePath);
        //设置轮播动画效果
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        // With auto-play on, slides advance every 3000 ms.
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        //指示器放中间底部
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        //广告图片的点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Slide 0 sets isClickSign before requesting sign-in status, so the dialog is
                // forced open once the response arrives, even if today's sign-in is already done.
                if (position == 0) {
                    //每日签到
                    isClickSign = true;
                    getData(getContext());
                } else if (position == 1) {
                    //任务
                    Intent intent = new Intent(getContext(), MyTaskActivity.class);
                    // The task page receives the current user id and device=android as query
                    // parameters, the same way the img_task click builds it.
                    intent.putExtra("commonurl", Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android");
                    startActivity(intent);
                } else if (position == 2) {
                    //分享有礼
                    StatService.onEvent(getActivity(), "shareGift", "shareGift", 1);
                    // This local shadows the userId field with the current id. The share URL is
                    // Urls.sharPrize with the id appended directly, so an id of 42 yields
                    // sharPrize followed by "42".
                    int userId = MyMethodUtils.getUserId();
                    String url = Urls.sharPrize + userId;
                    Intent intent = new Intent(getActivity(), MyCommonX5WebViewActivity.class);
                    intent.putExtra("commontittle", "推荐有礼");
                    intent.putExtra("commonurl", url);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Glide is given the application context, so the load is not tied to this fragment's
     * lifecycle. The path is whatever object setImages received, which here is a drawable resource
     * id.
     */
    private class MyImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide accepts the Integer resource id through the same load(Object) call it would
            // use for a URL string.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }

    }

    /**
     * Posts to the home endpoint with app and device headers. Only the article list is kept from
     * the response.
     */
    private void initData() {
        // This local value from getDeviceID goes into the me_id parameter, while the me_id header
        // uses SystemUtils.getDeviceID(). The two are computed by different methods.
        String deviceID = getDeviceID();

        // Tagged with this fragment, so the cancelTag call in onDestroyView drops the request if
        // the view is destroyed before the response arrives.
        OkGo.<String>post(Urls.HoemMain)//
                .tag(this)//
                .headers("api-token", MyMethodUtils.getToke()) //
                .headers("me_id", SystemUtils.getDeviceID()) //
                .headers("source", "client") //
                .headers("user-agent", "appName=Demoapp," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," +
                        "brand=" + Build.BRAND + "," +
                        "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + "," +
                        "device=Android," + "model=" + SystemUtils.getSystemModel() + "," +
                        "osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage()) //
                .headers("network", SystemUtils.getWifi()) //
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext())) //
                .headers("app-device", "2") //
                .params("user_id", MyMethodUtils.getUserId())  //
                .params("type", 2)  //
                .params("device", "Android")  //
                .params("me_id", deviceID)  //
                .execute(new StringCallback() {//
                    @Override
                    public void onSuccess(Response<String> response) {

                        MyLog.e("测试查看首页数据" + response.body());
                        try {
                            // The status is read with org.json before the full Gson parse, so a
                            // non-200 body is never mapped onto MainBeanNew.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            MyLog.e("测试查看首页数据" + response.body());
                            if (status == 200) {
                                MainBeanNew mainBeanNew = GsonUtil.getGson().fromJson(response.body(), MainBeanNew.class);
                                if (mainBeanNew != null) {
                                    // Replaces any earlier list. A non-200 status or a
                                    // JSONException leaves article unchanged.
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

    /**
     * Concatenates the last decimal digit of the length of thirteen Build fields, giving a string
     * of 13 digits. For example, a BRAND of "google" (6 characters) contributes "6". The same
     * build always produces the same value, and different devices can produce the same value.
     */
    public static String getDeviceID() {
        try {
            // 由各项设备信息长度的个位数拼接而成
            String m_szDevIDShort = "" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                    + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                    + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                    + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                    + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                    + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                    + Build.USER.length() % 10;
            return m_szDevIDShort;
        } catch (Exception e) {
            // Any exception here, such as a null Build field whose length() throws, yields an
            // empty string, and that string is then sent as me_id.
            return "";
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getUserInfo();
        }
    }

    private void getData(final Context context) {
        // When the user is not logged in, nothing is requested and a tap on the sign-in slide has
        // no visible effect.
        if (MyMethodUtils.isLogin()) {
            OkGo.<String>post(Urls.signActivities)//
                    .params("user_id", MyMethodUtils.getUserId())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // dialogDismiss runs on both success and error, before the body is
                            // parsed.
                            dialogDismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Despite its name, signCount holds the response status. Only 200
                                // leads to reading the data object; any other value shows the
                                // server's msg as a toast.
                                int signCount = jsonObject.optInt("status");
                                String msg = jsonObject.optString("msg");
                                if (signCount == 200) {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    int sign_count = data.optInt("sign_count");
                                    int today_status = data.optInt("today_status");
                                    int activity_type = data.optInt("activity_type");
                                    //签到弹窗
                                    if (signDialog != null) {
                                        // The previous activity type is read before the new one is
                                        // saved, so the check below compares against the old
                                        // value. A first run reads -1, so any activity type counts
                                        // as changed.
                                        int activityid = SharePrefUtil.getInt(getContext(), "activityid", -1);
                                        SharePrefUtil.saveInt(getContext(), "activityid", activity_type);
                                        Log.e("TAG", today_status + "/" + activityid + "/" + activity_type);
                                        // Automatic rule: a stored 2 with a server value of 3 and
                                        // today_status 0 opens the dialog. A stored 3 with a
                                        // server value of 3 opens it only when isClickSign is set.
                                        // Because the new type is saved on every response, the
                                        // automatic show happens once per activity change.
                                        if (activity_type != activityid && today_status == 0) {
                                            //签到活动改变且今天未签到，重新开启dialog
                                            show(sign_count, today_status);
                                        } else if (isClickSign) {
                                            //点击按钮强制显示dialog
                                            isClickSign = false;
                                            show(sign_count, today_status);
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Skips setData and show when the dialog is already on screen, so a second
                        // response does not reset it.
                        private void show(int sign_count, int today_status) {
                            if (!signDialog.isShowing()) {
                                signDialog.setData(sign_count, today_status,null);
                                signDialog.show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dialogDismiss();
                        }
                    });


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        initBat();
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        updateUnreadNum(count);
    }

    /**
     * For example, 5 shows "5", 99 or more shows "99+", and 0 or a negative number hides the badge
     * container.
     */
    private void updateUnreadNum(int number) {
        if (number > 0) {
            llPosition.setVisibility(View.VISIBLE);
            if (number < 99) {
                tvImMessage.setText(number + "");
            } else {
                tvImMessage.setText("99+");
            }
        } else {
            llPosition.setVisibility(View.GONE);
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // user_id comes from the userId field captured in onCreateView, not from a fresh
        // MyMethodUtils.getUserId() call.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId + "");
        HttpUtils.getDateFromSYP(getActivity(), Urls.personInfoV3, params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // After onDestroyView has run unbind, the bound fields are null. A response
                // arriving after that is therefore dropped instead of writing to views that are
                // gone.
                if (tvName == null) {
                    return;
                }
                PersonBean fromJson = GsonUtil.getGson().fromJson(response.body(), PersonBean.class);
                bind(fromJson);
            }
        });
    }

    /**
     * 绑定数据
     *
     * @param bean
     */
    private void bind(PersonBean bean) {
        // A null bean or null data returns early, leaving every field as the previous load set it.
        if (bean == null || bean.getData() == null) {
            return;
        }
        data = bean.getData().getUser();
        // The clue stays null when unread is missing. In that case the resource badge keeps
        // whatever visibility it already had.
        clue = bean.getData().getUnread() != null ? bean.getData().getUnread().getClue() : null;
        if (clue != null) {
            invalid = clue.getInvalid();
            //资源中心数量
            int all = clue.getAll();
            // User type 1 always shows the resource count, even 0. Type 2 shows it only when it is
            // non-zero, and any other type hides it. For example, type 2 with all 0 hides the
            // badge, while type 1 with all 0 shows "0".
            if ((all != 0 && MyMethodUtils.getUserType() == 2) || (MyMethodUtils.getUserType() == 1)) {
                llPosition1.setVisibility(View.VISIBLE);
                tvImMessage1.setText(all + "");
            } else {
                llPosition1.setVisibility(View.GONE);
            }
        }

        //个人信息
        if (data != null) {
            id = data.getId();
            real_name = data.getReal_name();
            wechatName = data.getWx_name();
            company_name = data.getCompany_name();
            // The display name is chosen by MyMethodUtils.getUserName from the real name and the
            // WeChat name, and is later stored for the chat module under real_name.
            String name = MyMethodUtils.getUserName(real_name, data.getWx_name());
            MyMethodUtils.getHeadImg(data.getHead_img(), data.getWx_head_img());
            MyLog.e("测试数据真是醒" + data.getHead_img() + "微信数据" + data.getWx_head_img());
            String imageUrl = MyMethodUtils.getImageUrl(data.getHead_img());
            // When the real name is present it is shown and stored. Otherwise the label shows a
            // placeholder text and the WeChat name is stored under realName instead.
            if (!TextUtils.isEmpty(data.getReal_name())) {
                tvName.setText(data.getReal_name());
                SharePrefUtil.saveString(getActivity(), UserInfoConstants.realName, data.getReal_name());
            } else {
                tvName.setText("您未填写昵称");
                SharePrefUtil.saveString(getActivity(), UserInfoConstants.realName, wechatName);
            }
            // The company name is stored only when it is non-empty, so an empty one leaves the
            // previously stored value in preferences.
            if (!TextUtils.isEmpty(company_name)) {
                tvCompayeName.setText(company_name);
                SharePrefUtil.saveString(getActivity(), UserInfoConstants.company_name, company_name);
            } else {
                tvCompayeName.setText("您未填写公司信息");
            }
            MyMethodUtils.loadImage(imageUrl, imgHead);
            data.getBalance();
            // The EaseUI chat module has its own SharePrefUtil, so the display name, head image
            // and phone are copied there as well.
            com.hyphenate.easeui.utils.SharePrefUtil.saveString(getActivity(), "real_name", name);
            com.hyphenate.easeui.utils.SharePrefUtil.saveString(getActivity(), "head_img", data.getHead_img());
            com.hyphenate.easeui.utils.SharePrefUtil.saveString(getActivity(), "phone", data.getPhone());
            // These replace the lists passed by the resource and project clicks. If the response
            // carries null lists, those extras become null.
            pano_id = data.getPano_id();
            building_id = data.getBuilding_id();
        }

    }

    /**
     * Set by initBat and read by the live button. Both start at 0, so until a status-200 response
     * arrives, a tap on the button goes to WeChat authorization.
     */
    private int liveStatus;
    private int wxStatus;

    /**
     * 主播状态
     */
    private void initBat() {
        // Only a status-200 response updates the two fields. Errors and bad JSON leave the
        // previous values unchanged.
        OkGo.<String>post(Urls.HoneBat).params("type", 2).params("user_id", MyMethodUtils.getUserId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        wxStatus = data.getInt("wxStatus");
                        liveStatus = data.getInt("liveStatus");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.img_forward_mycard, R.id.rl_img, R.id.tv_broadcast, R.id.tv_mp4, R.id.tv_datacenter, R.id.iv_me_setting, R.id.iv_customer_phone, R.id.tv_shangban, R.id.tv_message, R.id.tv_address_select1, R.id.tv_address_select, R.id.tv_shops, R.id.img_task, R.id.tv_mycount, R.id.tv_business, R.id.tv_project, R.id.tv_bat, R.id.tv_telephone, R.id.tv_mysource, R.id.tv_find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_forward_mycard:
                // All four share arguments are empty strings. The image that is finally shared is
                // produced by the WebView page and comes back through getPic.
                share(getActivity(), "", "", "", "");
                break;
            case R.id.rl_img:
                //我的名片
                startActivity(new Intent(getContext(), MyCardActivity.class));
                break;
            case R.id.tv_broadcast:
                //直播经纪人
                Intent intent = new Intent(getActivity(), LiveListActivity.class);
                // MyConstants.which is set to 1 for the live list.
                intent.putExtra(MyConstants.which, 1);
                startActivity(intent);
                break;
            case R.id.tv_mp4:
                //我的视频
                startActivity(new Intent(getActivity(), ViodeActivity.class));
                break;
            case R.id.iv_me_setting:
                //系统设置
                Intent intent1 = new Intent(getActivity(), SettingActivity.class);
                intent1.putExtra("wechatName", wechatName);
                startActivity(intent1);
                break;
            case R.id.iv_customer_phone:
                //拨打客服
                EaseMethodUtils.CallProperty(getActivity(), "4000000000");
                break;
            case R.id.tv_shangban:
                //经纪人头条
                if (article != null && !article.isEmpty()) {
                    TopAdapter topAdapter = new TopAdapter(article);
                    MainBeanNew.DataBean.ArticleBean articleBean = topAdapter.getData().get(0);
                    ClientUtils.Client("BrokerageHeadlines", articleBean.getId(), 0, 0, "");
                    String url = Urls.RootWebView + "/articles?device=android&article_type=" + article.get(0).getCategory_id() + "&article_id=" + article.get(0).getId();
                    Intent intent2 = new Intent(getActivity(), NotittleWebActivityHome.class);
                    intent2.putExtra("commonurl", url);
                    startActivity(intent2);
                } else {
                    ClientUtils.Client("BrokerageHeadlines", 0, 0, 0, "");
                    String url = Urls.RootWebView + "/articles?device=android&article_type=";
                    Intent intent2 = new Intent(getActivity(), NotittleWebActivityHome.class);
                    intent2.putExtra("commonurl", url);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_find:
                //发现
                startActivity(new Intent(getActivity(), FindTabActivity.class));
                break;
            case R.id.tv_message:
                //消息
                startActivity(new Intent(getActivity(), WorkMessgeActivity.class));
                break;
            case R.id.tv_address_select1: //我的资源
                // Only user types 1 and 2 can open this web page, whose URL is Urls.WB with the
                // API token appended. Every other type gets a toast and no navigation.
                int userType = MyMethodUtils.getUserType();
                if ((userType == 2) || (userType == 1)) {
                    Intent intent3 = new Intent(getActivity(), NotittleWebActivityHome.class);
                    String str_loan = Urls.WB + MyMethodUtils.getToke();
                    intent3.putExtra("commonurl", str_loan);
                    startActivity(intent3);
                } else {
                    Toast.makeText(getActivity(), "无权访问该页面", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_address_select:
                //资源
                Intent intent2 = new Intent(getActivity(), AdviceBookListActivity.class);
                // Passed as a Serializable ArrayList under "ids". It is the empty initial list
                // until bind has replaced it.
                intent2.putExtra("ids", (ArrayList) pano_id);
                startActivity(intent2);
                break;

            case R.id.tv_bat:
                //直播
                if (wxStatus == 1) {
                    if (liveStatus == 1) {
                        Intent intent2bat = new Intent(getActivity(), BatlistActivity.class);
                        startActivity(intent2bat);
                    } else {
                        Intent intent2batde = new Intent(getActivity(), BatCreateActivity.class);
                        intent2batde.putExtra("isbat", 1);
                        startActivity(intent2batde);
                    }
                } else {
                    initBatWX();
                }
                break;
            case R.id.img_task:
                //任务
                Intent intent2task = new Intent(getContext(), MyTaskActivity.class);
                intent2task.putExtra("commonurl", Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android");
                startActivity(intent2task);
                break;
            case R.id.tv_datacenter:
                //数据中心
                Log.e("走的这里", "数据中心");
                // The server is asked first. DataCenterActivity opens only when
                // MyMethodUtils.isSuccess accepts the body; otherwise the msg from the response is
                // shown as a toast.
                OkGo.<String>post(Urls.dataCenter)
                        .params("user_id", userId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (MyMethodUtils.isSuccess(response.body())) {
                                    startActivity(new Intent(getContext(), DataCenterActivity.class));
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        String msg = jsonObject.getString("msg");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        });
                break;
            case R.id.tv_project:
                //我关注的项目
                Intent intent3 = new Intent(getActivity(), MyfoucksActivity.class);
                // Sent under the same "ids" key as the resource click, but it carries building_id
                // rather than pano_id.
                intent3.putExtra("ids", (ArrayList) building_id);
                startActivity(intent3);
                break;
            case R.id.tv_business:
                //企业名片
                startActivity(new Intent(getActivity(), PersonalBusinessActivity.class));
                break;
            case R.id.tv_mycount:
                //我的积分
                Intent intent4 = new Intent(getActivity(), MyCountActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_telephone:
                Intent intent5 = new Intent(getContext(), TelephoneDirectoryActivity.class);
                intent5.putExtra("phoneDirectory", 3);
                startActivity(intent5);
                break;
            case R.id.tv_mysource:
                //我的资源
                startActivity(new Intent(getContext(), MyBuildingResourceActivity.class));
                break;
            case R.id.tv_shops:
                //我的群组
                startActivity(new Intent(getActivity(), GroupManagerActivity.class));

                break;
        }
    }

    /**
     * The result comes back asynchronously to authSuccess or authFaile. wxStatus is refreshed only
     * when initBat runs again, which happens on the next onResume.
     */
    private void initBatWX() {
        MyLog.e("测试走这里没？11111");
        weChatAuthUtil.sendAuth(this);
    }


    /**
     * Shows a bottom-sheet share dialog. The QQ, Qzone and Weibo rows are hidden, so only the
     * WeChat and moments rows can be tapped. Each row calls shareTo with its own platform and the
     * same dialog, and cancel simply dismisses the dialog.
     */
    public void share(final Activity context, final String sharUrl, final String sharImageUrl, final String shareTittle, final String shareContent) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog2);
        View popView = context.getLayoutInflater().inflate(R.layout.pop_dialog2, null);
        LinearLayout ll_share_wechat = popView.findViewById(R.id.ll_share_wechat);
        LinearLayout ll_share_friend = popView.findViewById(R.id.ll_share_friend);
        LinearLayout ll_share_qq = popView.findViewById(R.id.ll_share_qq);
        LinearLayout ll_share_qqzone = popView.findViewById(R.id.ll_share_qqzone);
        LinearLayout ll_share_weibo = popView.findViewById(R.id.ll_share_weibo);
        ImageView imgPYQ = popView.findViewById(R.id.img_pyq);
        TextView tv_share_cancle = popView.findViewById(R.id.tv_share_cancle);
        ll_share_qq.setVisibility(View.GONE);
        ll_share_qqzone.setVisibility(View.GONE);
        ll_share_weibo.setVisibility(View.GONE);
        tv_share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ll_share_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.SINA, sharUrl, sharImageUrl, shareTittle, shareContent);

            }
        });
        ll_share_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareTo(dialog, context, SHARE_MEDIA.QZONE, sharUrl, sharImageUrl, shareTittle, shareContent);

            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.QQ, sharUrl, sharImageUrl, shareTittle, shareContent);

            }
        });
        ll_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.WEIXIN, sharUrl, sharImageUrl, shareTittle, shareContent);

            }
        });

        ll_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.WEIXIN_CIRCLE, sharUrl, sharImageUrl, shareTittle, shareContent);

            }
        });
        // The window is pinned to the bottom at full width with wrap-content height, and the decor
        // padding is cleared so the sheet reaches the screen edges.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle2); //添加动画
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // The content is set after the window attributes, and the dialog is shown last.
        dialog.setContentView(popView);
        dialog.show();
    }

    /**
     * Does not share anything by itself. It records the platform in type, closes the dialog and
     * loads the share page, whose script is expected to call getPic or getPicErro back through the
     * makePic bridge.
     */
    private void shareTo(final Dialog dialog, final Activity context, final SHARE_MEDIA wx_circle, final String sharUrl, String sharImageUrl, String shareTittle, String shareContent) {
        new UMShareListener() {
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
        //分享小程序
        this.type = wx_circle;
        // type was stored just before this line for getPic to read. The dialog closes at once,
        // before any share result is known.
        dialog.dismiss();
        // The page path ends with the user id from bind. For moments, "?type=2" is appended, so id
        // 15 gives a path ending in 15?type=2; other platforms get the path ending in 15.
        if (wx_circle == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.loadUrl(Urls.backend("https://www.demoapp.example/api/v2/program/applets-share/") + id + "?type=2");
        } else {
            web.loadUrl(Urls.backend("https://www.demoapp.example/api/v2/program/applets-share/") + id);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void init() {
        // Must run after ButterKnife binding, because web is a bound field.
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes this fragment to page scripts as makePic. Only its @JavascriptInterface methods,
        // getPic and getPicErro, can be called from the page.
        web.addJavascriptInterface(this, "makePic");
        // DOM storage, the app cache and the HTTP cache are all off and any existing cache is
        // cleared, so each share page load is fetched fresh.
        web.clearCache(true);
        // Setting a plain WebViewClient keeps navigation inside this WebView instead of handing it
        // to another app.
        web.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView and unbinds the views, which nulls the bound fields that
        // getUserInfo's null check relies on. It then releases the auth helper and cancels
        // requests tagged with this fragment.
        super.onDestroyView();
        web.destroy();
        unbinder.unbind();
        weChatAuthUtil.release();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 微信授权成功
     *
     * @param authBean
     */
    @Override
    public void authSuccess(AuthBean authBean) {
        // Sends the WeChat profile from the auth result to the BatWX endpoint along with the
        // current user id. The gender value is sent under both "gender" and "sex". A status-200
        // reply is only logged, so the live button picks up the change after the next initBat.
        MyLog.e("授权成功。。。。。");
        String headimgurl = authBean.getIconurl();
        String nickname = authBean.getName();
        String openid = authBean.getOpenid();
        String access_token = authBean.getAccess_token();
        String unionid = authBean.getUid();
        String sex = authBean.getGender();
        MyLog.e("iconurl:" + headimgurl + "name:" + nickname + "unionid:" + authBean.getUid() + "openid:" + openid + "gender:" + sex);

        OkGo.<String>post(Urls.BatWX)//
                .params("headimgurl", headimgurl)  //
                .params("unionid", unionid)  //
                .params("nickname", nickname)  //
                .params("openid", openid)  //
                .params("accessToken", access_token)  //
                .params("gender", sex)  //
                .params("user_id", MyMethodUtils.getUserId())  //
                .params("sex", sex)  //
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int i = jsonObject.getInt("status");
                            if (i == 200) {
                                MyLog.e("微信信息保存成功111111");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * 微信授权失败
     *
     * @param message
     */
    @Override
    public void authFaile(String message) {
        // Only logs the message and calls dialogDismiss. No retry is attempted, and wxStatus is
        // left as it was.
        MyLog.e("授权失败" + message);
        dialogDismiss();
    }

    @JavascriptInterface
    public void getPicErro(String path) {
        // Called by page script with an error text, which is logged and shown as a toast.
        MyLog.e(path);
        ToastUtils.showShort(path);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @JavascriptInterface
    public void getPic(String path) {
        // path is the image reported by the page and is used as the share image. The title
        // mentions the company when one is known; for example, name A with company B reads
        // "您好,我是B的A,这是我的名片,请惠存。".
        Log.e("==getPic==", path);
        dialogDismiss();
        //获取到了数据后继续下一步
        String shareTitle = "";
        if (TextUtils.isEmpty(real_name)) {
            real_name = "";
        }
        if (TextUtils.isEmpty(company_name)) {

            shareTitle = "您好,我是" + real_name + ",这是我的名片,请惠存。";
        } else {
            shareTitle = "您好,我是" + company_name + "的" + real_name + ",这是我的名片,请惠存。";
        }

        // Moments shares the image alone through shareImage. Any other platform calls
        // UminiUtil.shareMini with the user id, the title given twice and path. Both branches
        // toast only on success.
        if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareImage(getActivity(), type, "", path, "", "", new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtils.showShort("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        } else {
            UminiUtil.shareMini(true, getActivity(), id, shareTitle, shareTitle, path, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtils.showShort("分享成功");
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

    private void shareImage(final Activity activity, SHARE_MEDIA media, String sharUrl, String sharImageUrl, String shareTittle, String shareContent, UMShareListener umShareListener) {
        // Of its parameters, only media, sharImageUrl and the listener are used. The UMImage is
        // built from the path string it receives, and the share is started at once with no text or
        // URL attached.
        UMImage image = new UMImage(activity, sharImageUrl);
        new ShareAction(activity).setPlatform(media).withMedia(image).setCallback(umShareListener).share();
    }

}
