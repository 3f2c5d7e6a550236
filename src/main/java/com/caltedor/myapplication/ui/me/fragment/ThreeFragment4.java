/*
 * Drives the broker profile page. It fills the header from saved preferences at once, then
 * overwrites it with server data. Three OkGo posts run in the background: the home request fills
 * the building lists, article list and permission flags; the profile request fills the user fields
 * and the badge counts; the status request fills wxStatus and liveStatus. The click handler reads
 * those shared fields, so each case has to cope with data that has not arrived yet. Card sharing
 * goes through the WebView: shareTo loads a page, and the page calls back into getPic or
 * getPicErro through the makePic bridge.
 */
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
import com.caltedor.myapplication.live.bat.BatCreateActivity;
import com.caltedor.myapplication.live.bat.BatlistActivity;
import com.caltedor.myapplication.livek.LiveListKActivity;
import com.caltedor.myapplication.main.PeopleContactListActivity;
import com.caltedor.myapplication.main.WorkMessgeActivity;
import com.caltedor.myapplication.main.adapter.TopAdapter;
import com.caltedor.myapplication.ui.map.brokermap.BrokerMapActivity;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.ui.me.activity.MyfoucksActivity;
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
import com.caltedor.myapplication.ui.me.scancode.ScanCodeActivity;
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
import com.hyphenate.easeui.utils.SharePrefUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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
 * Fragment whose fields hold both the ButterKnife-bound views and the latest server replies. The
 * reply fields start as empty lists, null or 0 and stay that way until the matching callback runs.
 * Every handler that reads them must therefore handle the not-yet-loaded case.
 */
public class ThreeFragment4 extends BaseFragment {
    @BindView(R.id.tv_compaye_name)
    TextView tvCompayeName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_im_message)
    TextView tvImMessage;
    @BindView(R.id.tv_im_message1)
    TextView tvImMessage1;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_mailList)
    TextView tvMailList;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_panorama)
    TextView tvPanorama;
    @BindView(R.id.tv_xk)
    TextView tvXk;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.tv_repore_from)
    TextView tvReporeFrom;
    @BindView(R.id.tv_mysource)
    TextView tvMysource;
    @BindView(R.id.tv_directory)
    TextView tvDirectory;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.tv_cooperation)
    TextView tvCooperation;
    @BindView(R.id.tv_periphery)
    TextView tvPeriphery;
    @BindView(R.id.tv_mycount)
    TextView tvMycount;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.tv_agency)
    TextView tvAgency;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.ll_title_new)
    LinearLayout llTitleNew;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_name1)
    TextView tvTitleName1;
    @BindView(R.id.tv_title_name2)
    TextView tvTitleName2;
    @BindView(R.id.iv_customer_phone)
    ImageView ivCustomerPhone;
    @BindView(R.id.tv_aaaaaaa)
    TextView tvAdviceBook;
    @BindView(R.id.ll_gd)
    LinearLayout llGd;
    @BindView(R.id.tv_mp4)
    TextView tvMp4;
    @BindView(R.id.tv_scan_code)
    TextView tvScanCode;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.img_forward_mycard)
    ImageView imgForwardMycard;
    @BindView(R.id.iv_me_setting)
    ImageView ivMeSetting;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_shangban)
    TextView tv_shangban;
    @BindView(R.id.ll_position1)
    LinearLayout llPosition1;
    @BindView(R.id.ll_title_new1)
    LinearLayout llTitleNew1;
    @BindView(R.id.lllllll)
    LinearLayout lllllll;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_offline)
    TextView tvOffline;

    /**
     * WebView that runs the card-sharing page. It is configured in init, loaded in shareTo and
     * destroyed in onDestroyView.
     */
    @BindView(R.id.web)
    WebView web;
    /**
     * Most recent share dialog. It is kept in a field so the bridge callbacks and the share
     * results, which arrive after share returns, can dismiss it.
     */
    private Dialog dialog;
    /**
     * Platform chosen in shareTo. getPic reads it later to decide between an image share and a
     * mini program share, so it must be assigned before the page calls back.
     */
    private SHARE_MEDIA type;
    /**
     * These fields are set only in bind from the server profile. getPic builds its greeting from
     * real_name and company_name, and the settings click forwards wechatName.
     */
    private String real_name;
    private String wechatName, company_name;
    private PersonBean.DataBean.UserBean data;
    /**
     * Both lists are replaced wholesale in bind by the server's lists. The tv_aaaaaaa and
     * tv_mysource clicks send them as extras, so before bind runs those clicks send empty lists.
     */
    private List<Integer> pano_id = new ArrayList<>();
    private List<Integer> building_id = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Index sent as the "position" extra by tv_management and share1. Nothing here assigns it
     * after its declaration, so it is always 0 in this class.
     */
    private int witchBuild = 0;
    private int kj;
    /**
     * Rebuilt on each successful home reply, with one bean per building in the server's order. It
     * is sent as the "bidandname" extra to ContainerActivity.
     */
    private List<BnameAndIdBean> bnameAndIdBeanList = new ArrayList<>();
    private int building_id1;
    private List<NewHomeKBean.DataBean.BuildingsBean> buildBeans = new ArrayList<>();
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * Set by the tv_control ("applet") and tv_xk ("") clicks immediately before share1, which
     * reads it to choose the target activity.
     */
    private String applet = "";
    /**
     * Unread data from the profile reply. invalid is copied from clue only when clue is non-null;
     * otherwise it keeps its previous value.
     */
    private PersonBean.DataBean.UnreadBean unread;
    private PersonBean.DataBean.UnreadBean.ClueBean clue;
    private int invalid;
    private String cityName;
    private int userId;
    /**
     * Both stay 0 until initBat's reply arrives. The tv_offline case tests each for exactly 1, so
     * 0 and any other value behave the same.
     */
    private int wxStatus;
    private int liveStatus;
    // 经纪人用于分享的楼盘数据
    private ArrayList<String> buildThums = new ArrayList<>();
    private ArrayList<Integer> buildIds = new ArrayList<>();
    private ArrayList<String> buildNames = new ArrayList<>();
    /**
     * Null until initData's reply succeeds. tv_management, tv_source and tv_mycount break out on a
     * null power; tv_shangban breaks out on a null or empty article list; tv_panorama returns on a
     * null mainBeanNew.
     */
    private MainBeanNew mainBeanNew;
    private List<MainBeanNew.DataBean.BuildingsBean> buildings;
    private MainBeanNew.DataBean.PowerBean power;
    private List<MainBeanNew.DataBean.ArticleBean> article;
    /**
     * User id from the profile. shareTo appends it to the share page address, so it is 0 until
     * bind has run once.
     */
    private int id;


    /**
     * Inflates and binds the layout and starts the home and profile requests. It then paints the
     * header from cached preferences so the page shows something before any reply. bind later
     * overwrites those views with server values.
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  =  inflater.inflate(R.layout.fragment_three_fragment4, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        userId = MyMethodUtils.getUserId();
        getUserInfo();

        // These locals shadow the fields of the same names. The fields themselves are assigned
        // only in bind.
        String real_name = SharePrefUtil.getString(getActivity(), "real_name", "");

        String wechatName = SharePrefUtil.getString(getActivity(), "comname", "");


        String company_name = SharePrefUtil.getString(getActivity(), "cname", "");

        String headimageurl1 = SharePrefUtil.getString(getActivity(), "comheadimage", "");

        // The combined name is saved back under "real_name" further down, after the header has
        // been painted.
        String real_name1 = MyMethodUtils.getUserName(real_name, wechatName);
        MyLog.e("测试数据" + wechatName + "||" + company_name + "|||" + headimageurl1 + "||" + real_name1);
        // A head image is requested only when one was cached. Otherwise imgHead keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(headimageurl1)) {
            Glide.with(getActivity()).load(MyMethodUtils.getImageUrl(headimageurl1)).into(imgHead);
        }
        if (!TextUtils.isEmpty(wechatName)) {
            tvName.setText(wechatName);
        } else {
            tvName.setText("您未填写昵称");
        }
        if (!TextUtils.isEmpty(company_name)) {
            tvCompayeName.setText(company_name);

            // The company is also copied under the UserInfoConstants key, so screens that read
            // that key see the same value.
            SharePrefUtil.saveString(getActivity(), UserInfoConstants.company_name, company_name);
        } else {
            tvCompayeName.setText("您未填写公司信息");
        }
        SharePrefUtil.saveString(getActivity(), "real_name", real_name1);

        // Must exist before any tv_offline click can reach initBatWX. onDestroyView releases it.
        weChatAuthUtil = new WeChatAuthUtil(getActivity());
        unbinder = ButterKnife.bind(this, view);
        userId = MyMethodUtils.getUserId();


        // init must run before shareTo loads a page, because it enables JavaScript and registers
        // the makePic bridge that the page calls.
        init();

        initBat();
        return view;
    }

    /**
     * Posts to the home endpoint with the token and device headers. On status 200 it parses
     * MainBeanNew and copies out the buildings, permission flags and articles. A body that is not
     * JSON is caught and logged. Any other status and any network error leave the previous values
     * unchanged.
     */
    private void initData() {
        // This locally derived id is sent as the "me_id" parameter. The "me_id" header instead
        // comes from SystemUtils.getDeviceID.
        final String deviceID = getDeviceID();
        OkGo.<String>post(Urls.HoemMain)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id",SystemUtils.getDeviceID())
                .headers("source","client")
                .headers("user-agent", "appName=EstateHub,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",brand=" + Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network",SystemUtils.getWifi())
                .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device","2")
                .params("user_id",MyMethodUtils.getUserId())
                .params("type",2)
                .params("device","Android")
                .params("me_id",deviceID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                     MyLog.e("测试查看首页数据"+response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getInt throws JSONException when "status" is absent or not numeric.
                            // The catch below takes it, and nothing is updated.
                            int status = jsonObject.getInt("status");
                            MyLog.e("测试查看首页数据"+response.body());
                            if(status==200){
                               mainBeanNew = GsonUtil.getGson().fromJson(response.body(), MainBeanNew.class);
                                if(mainBeanNew!=null) {
                                    buildings = mainBeanNew.getData().getBuildings();
                                    power = mainBeanNew.getData().getPower();
                                    // buildNames, buildThums and buildIds are filled in one loop,
                                    // so index i in each list describes the same building; share1
                                    // passes all three together and depends on that alignment. The
                                    // lists are cleared here before they are refilled.
                                    buildNames.clear();
                                    buildThums.clear();
                                    buildIds.clear();
                                    bnameAndIdBeanList.clear();
                                    // Example: buildings A (id 5, thumb ta) and B (id 9, thumb tb)
                                    // produce buildNames [A, B], buildIds [5, 9], buildThums [ta,
                                    // tb], and two BnameAndIdBean entries in that same order.
                                    for (int i = 0; i < buildings.size(); i++) {
                                        MyLog.e("测试数据" + buildings.get(i).getName());
                                        String name = buildings.get(i).getName();
                                        String thumb_img = buildings.get(i).getThumb_img();
                                        int id = buildings.get(i).getId();
                                        buildNames.add(name);
                                        buildThums.add(thumb_img);
                                        buildIds.add(id);

                                        // The same building data again, one bean per building, for
                                        // the "bidandname" extra.
                                        BnameAndIdBean bnameAndIdBean = new BnameAndIdBean();
                                        bnameAndIdBean.setBuidingId(id);
                                        bnameAndIdBean.setBuidingName(name);
                                        bnameAndIdBean.setThumb(thumb_img);
                                        bnameAndIdBeanList.add(bnameAndIdBean);
                                    }
                                    // Only the first article is used, by the tv_shangban click.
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
     * Builds a digit string with one digit per Build field: the length of that field taken mod 10.
     * For example, a BRAND of six characters adds "6" and a MODEL of twelve characters adds "2".
     * The leading "" makes each + a string concatenation rather than integer addition. Any
     * exception, such as a null field, returns an empty string.
     */
    public static String getDeviceID() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("" + Build.BOARD.length() % 10+ Build.BRAND.length() % 10+
                    Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                    Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                    Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                    Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                    Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                    Build.USER.length() % 10 ); //13 位
            return sb.toString();
        } catch (Exception e1) {
        }

        return "";
    }
    /**
     * Each time the fragment comes back to the foreground, it refreshes the live status, the
     * profile and the chat unread badge. The badge count is read synchronously from the chat SDK,
     * not fetched.
     */
    @Override
    public void onResume() {
        super.onResume();
        initBat();

        getUserInfo();

        int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        updateUnreadNum(unreadMessageCount);
    }

    /**
     * The badge is shown only for a positive count. For example, 5 shows "5", 98 shows "98", and
     * 99 or more shows "99+". Zero hides the badge.
     */
    private void updateUnreadNum(int unreadMessageCount) {

        if (unreadMessageCount > 0) {
            llPosition.setVisibility(View.VISIBLE);
            if (unreadMessageCount < 99) {
                tvImMessage.setText(unreadMessageCount + "");
            } else {
                tvImMessage.setText(99 + "+");
            }
        } else {
            llPosition.setVisibility(View.GONE);
        }


    }

    /**
     * Posts the profile request and passes a successful parse to bind. The user_id parameter comes
     * from the userId field set in onCreateView, not from a fresh MyMethodUtils.getUserId() call
     * like the other requests.
     */
    private void getUserInfo() {

        OkGo.<String>post(Urls.personInfoV3)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id",SystemUtils.getDeviceID())
                .headers("source","client")
                .headers("user-agent", " appName=EstateHub,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",brand=" + Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND)
                .headers("network",SystemUtils.getWifi())
                .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device","2")
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Replies that MyMethodUtils.isSuccess rejects are dropped, and the header
                        // keeps its current values.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            PersonBean personBean = GsonUtil.getGson().fromJson(response.body(), PersonBean.class);
                            bind(personBean);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Fetches two status integers, wxStatus and liveStatus, that the tv_offline click reads. A
     * reply without status 200 leaves both unchanged. This post carries no token headers and no
     * tag.
     */
    private void initBat() {

        OkGo.<String>post(Urls.HoneBat)
                .params("type", 3)
                .params("user_id",  MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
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
        // Runs as soon as the status post is queued, not after its reply, so the two requests are
        // in flight together.
        getUserInfo();


    }

    /**
     * Copies the profile reply into fields and views. getData() and getUnread() are dereferenced
     * without checks, so the reply must contain both. Only clue and user are null-checked.
     */
    private void bind(PersonBean personBean) {
        data = personBean.getData().getUser();

        unread = personBean.getData().getUnread();
        clue = unread.getClue();
        if (clue != null) {
            invalid = clue.getInvalid();
            int all = clue.getAll();
            // clue's all count drives the second badge: a nonzero count shows it with the number,
            // and zero hides it.
            if (all != 0) {
                llPosition1.setVisibility(View.VISIBLE);
                tvImMessage1.setText(all + "");
            } else {
                llPosition1.setVisibility(View.GONE);
            }
        }
        if (data != null) {
            id = data.getId();
            real_name = data.getReal_name();
            wechatName = data.getWx_name();
            company_name = data.getCompany_name();

            String real_name_wx = MyMethodUtils.getUserName(real_name, data.getNickname());

            String headimageurl1 = MyMethodUtils.getHeadImg(data.getHead_img(), data.getWx_head_img());
            MyLog.e("测试数据真是醒" + data.getHead_img() + "微信数据" + data.getWx_head_img() + "|||" + real_name + "|||" + headimageurl1 + "|||" + company_name);
            String headimageurl = MyMethodUtils.getImageUrl(data.getHead_img());
            // The name shown follows this priority: real name, then nickname, then a placeholder.
            // "comname" gets the same value in the first two cases. In the last case it gets
            // getUserName's combination instead. Example: empty real name and nickname "Ann" shows
            // and saves "Ann".
            if (!TextUtils.isEmpty(data.getReal_name())) {
                tvName.setText(data.getReal_name());
                SharePrefUtil.saveString(getActivity(), "comname", data.getReal_name());
            } else {
                if (!TextUtils.isEmpty(data.getNickname())) {
                    tvName.setText(data.getNickname());
                    SharePrefUtil.saveString(getActivity(), "comname", data.getNickname());
                } else {
                    tvName.setText("您未填写昵称");
                    SharePrefUtil.saveString(getActivity(), "comname", real_name_wx);
                }

            }

            if (TextUtils.isEmpty(company_name)) {
                tvCompayeName.setText("您未填写公司信息");
            } else {
                tvCompayeName.setText(company_name);
                SharePrefUtil.saveString(getActivity(), UserInfoConstants.company_name, company_name);
            }


            // The header image is built from head_img alone through getImageUrl.
            MyMethodUtils.loadImage(headimageurl, imgHead);


            SharePrefUtil.saveString(getActivity(), "phone", data.getPhone());
            data.getBalance();
            SharePrefUtil.saveString(getActivity(), "head_img", data.getHead_img());
            // These server lists become what the tv_aaaaaaa and tv_mysource clicks send.
            pano_id = data.getPano_id();
            building_id = data.getBuilding_id();


        }
    }

    /**
     * Releases the WebView, the view bindings, the auth helper and the OkGo requests tagged with
     * this fragment. Those are the home and profile posts, so their replies no longer reach views
     * that have been unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroy has to come before unbind, because unbind clears the ButterKnife-bound web
        // field.
        web.destroy();
        unbinder.unbind();
        weChatAuthUtil.release();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * One handler for every listed view, dispatched on the view id. Cases that depend on server
     * data break out quietly when it is missing. Cases wrapped in MyMethodUtils.isPower open their
     * screen only from its success callback.
     */
    @OnClick({ R.id.tv_offline, R.id.tv_periphery, R.id.img_forward_mycard, R.id.tv_team, R.id.tv_scan_code, R.id.tv_mp4, R.id.tv_directory, R.id.tv_management, R.id.tv_cooperation, R.id.tv_repore_from, R.id.tv_mysource, R.id.tv_agency, R.id.tv_mycount, R.id.tv_control, R.id.tv_xk, R.id.tv_panorama, R.id.tv_live, R.id.tv_business, R.id.tv_source, R.id.tv_mailList, R.id.tv_message,R.id.iv_me_setting, R.id.iv_customer_phone,
            R.id.tv_aaaaaaa, R.id.tv_address_select,R.id.tv_shangban,R.id.rl_img})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_img:

                startActivity(new Intent(getContext(), MyCardActivity.class));
                break;
            // Opens the first article after logging the click through ClientUtils. Example:
            // category 3 and id 42 give RootWebView plus
            // "/articles?device=android&article_type=3&article_id=42".
            case R.id.tv_shangban: {
                if (article == null || article.isEmpty()) {
                    break;
                }
                ClientUtils.Client("BrokerageHeadlines", new TopAdapter(article).getData().get(0).getId(), 0, 0, "");
                String s = Urls.RootWebView + "/articles?device=" + "android" + "&article_type=" + article.get(0).getCategory_id() + "&article_id=" + article.get(0).getId();
                intent = new Intent(getActivity(), NotittleWebActivityHome.class);
                intent.putExtra("commonurl", s);
                startActivity(intent);
                break;
            }
            case R.id.img_forward_mycard:
                // Empty arguments are enough here, because shareTo builds the page address from
                // the id field rather than from these strings.
                share(getActivity(), "", "", "", "");
                break;
            case R.id.tv_offline:
                // After the permission check, the outcome depends on the two status fields.
                // wxStatus 1 with liveStatus 1 opens the list. wxStatus 1 with any other
                // liveStatus opens the create screen with isbat=1. Any other wxStatus starts
                // authorisation. Before initBat replies both are 0, so the authorisation branch
                // runs.
                MyMethodUtils.isPower(getActivity(), MyMethodUtils.getToke(), new MyMethodUtils.IsPayListenner() {
                    @Override
                    public void success() {
                        if (wxStatus == 1) {
                            if (liveStatus == 1) {
                                startActivity(new Intent(getActivity(), BatlistActivity.class));
                            } else {
                                Intent intent = new Intent(getActivity(), BatCreateActivity.class);
                                intent.putExtra("isbat", 1);
                                startActivity(intent);
                            }
                        } else {
                            initBatWX();
                        }
                    }
                });

                break;

            case R.id.tv_periphery:
                Intent intent2 = new Intent(getActivity(), BrokerMapActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_team:
                intent = new Intent(getActivity(), GroupManagerActivityNew.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_scan_code:
                //扫码看房。报备
                MyMethodUtils.isPower(getActivity(), MyMethodUtils.getToke(), new MyMethodUtils.IsPayListenner() {
                    @Override
                    public void success() {
                        startActivity(new Intent(getActivity(), ScanCodeActivity.class));
                    }
                });


                break;
          case R.id.tv_mp4:
              startActivity(new Intent(getActivity(), ViodeActivity.class));
                break;
            case R.id.tv_address_select:

                // User type 3 gets a refusal toast. Every other type opens the page at Urls.WB
                // with the token appended.
                if (3 != MyMethodUtils.getUserType()) {
                    intent = new Intent(getActivity(), NotittleWebActivityHome.class);
                    intent.putExtra("commonurl", Urls.WB + MyMethodUtils.getToke());
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(),"无权访问该页面",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_management:
                // The kj extra needs power, so a click before the home reply arrives does nothing.
                if (power == null) {
                    break;
                }
                intent = new Intent(getActivity(), ContainerActivity.class);
                intent.putExtra("wf", 2);
                intent.putExtra("position", witchBuild);
                intent.putExtra("bidandname", (Serializable) bnameAndIdBeanList);
                intent.putExtra("beans", (ArrayList) buildBeans);
                intent.putExtra("bbbb", 1);
                intent.putExtra("kj", power.getXK() );
                startActivity(intent);
                break;
            case R.id.iv_me_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("wechatName", wechatName);
                startActivity(intent);

                break;
            case R.id.iv_customer_phone:

                EaseMethodUtils.CallProperty(getActivity(), "4000000000");

                break;
            case R.id.tv_aaaaaaa:
                intent = new Intent(getActivity(), AdviceBookListActivity.class);
                // Gson builds List fields as ArrayList, so this cast holds both for the initial
                // list and after bind replaces it.
                intent.putExtra("ids", (ArrayList) pano_id);
                startActivity(intent);
                break;
            case R.id.tv_source:
                if (power == null) {
                    break;
                }
                // Only an XM value of 1 grants access. Any other value shows the refusal toast.
                if (power.getXM() == 1) {
                    String url = Urls.getBuildings +  "?user_id=" + MyMethodUtils.getUserId() + "&user_type=" + MyMethodUtils.getUserType() + "&device=android";
                    intent = new Intent(getActivity(), ProjectListActivity.class);
                    intent.putExtra("commonurl", url);
                    startActivity(intent);
                } else {
                    Toast.makeText(mActivity, "此账号无权限查看项目管理", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_business:
                MyMethodUtils.isPower(getActivity(), MyMethodUtils.getToke(), new MyMethodUtils.IsPayListenner() {
                    @Override
                    public void success() {
                        startActivity(new Intent(getActivity(), BusinessActivity.class));
                    }
                });

                break;
            case R.id.tv_live:
                startActivity(new Intent(getContext(), LiveListKActivity.class));
                break;
            // Only for logged-in users. It returns silently when the home data or its building
            // list is missing, and shows a notice when the list is empty. Otherwise it shares the
            // first building.
            case R.id.tv_panorama:
                if (MyMethodUtils.isLogin()) {
                    intent = new Intent(getActivity(), VrshareActivity.class);
                    if (mainBeanNew == null) {
                        return;
                    }
                    List<MainBeanNew.DataBean.BuildingsBean> buildings = mainBeanNew.getData().getBuildings();

                    if(buildings == null){
                        return;
                    }
                    if(buildings.size() == 0){
                        Toast.makeText(mActivity, "请通知管理员选择您负责的项目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                        MainBeanNew.DataBean.BuildingsBean buildingsBean = buildings.get(0);
                        if (buildingsBean != null) {
                            // vrUrl is a fixed site path followed by the building's view_uuid.
                            String s = "https://www.estatehub.example/building/" + buildingsBean.getView_uuid();
                            String share_url = buildingsBean.getShare_url();
                            String http = "";
                            // user_id is joined with "&" when the share URL already has a query,
                            // otherwise with "?". For example, "p?x=1" becomes "p?x=1&user_id=7"
                            // and "p" becomes "p?user_id=7".
                            if (share_url.contains("?")) {
                                http = share_url + "&user_id=" + MyMethodUtils.getUserId();
                            } else {
                                http = share_url + "?user_id=" + MyMethodUtils.getUserId();
                            }

                            String name = buildingsBean.getName();
                            String district = buildingsBean.getDistrict();
                            intent.putExtra("sharephone", http);
                            intent.putExtra("sharetittle", name);
                            intent.putExtra("sharecontent",district);

                            MyLog.e("新url"+http+"自己加载的url"+s+"大厦地址"+name);
                            intent.putExtra("vrUrl",s);
                            intent.putExtra("buildingid", buildingsBean.getId());
                            startActivity(intent);
                        }
                }

                break;
            case R.id.tv_control:
                // The applet field must be assigned before share1, because share1 reads it to
                // choose the screen.
                applet = "applet";
                share1();
                break;

            case R.id.tv_xk:
                applet = "";
                share1();

                break;
            case R.id.tv_mailList:
                startActivity(new Intent(getActivity(), PeopleContactListActivity.class));
                break;
            case R.id.tv_message:
                startActivity(new Intent(getActivity(), WorkMessgeActivity.class));
                break;
            case R.id.tv_mycount:
                if (power == null) {
                    break;
                }
                // Only an SJ value of 1 opens the data page, which gets the user id, user type and
                // device in its query.
                if (power.getSJ() == 1) {

                    intent = new Intent(getActivity(), NotittleWebActivity.class);
                    intent.putExtra("commonurl", Urls.WebBean + "?user_id=" + MyMethodUtils.getUserId()+"&user_type="+MyMethodUtils.getUserType()+"&device=android");
                    startActivity(intent);
                } else {
                    Toast.makeText(mActivity, "请查看此账号是否有权限查看数据中心....", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_cooperation:
                  Intent intent3 = new Intent(getActivity(), WorkMessageKActivity.class);
                intent3.putExtra("bundle",200);
                 startActivity(intent3);
                break;
            case R.id.tv_directory://通讯录
                MyMethodUtils.isPower(getActivity(), MyMethodUtils.getToke(), new MyMethodUtils.IsPayListenner() {
                    @Override
                    public void success() {
                        getActivity().startActivity(new Intent(getActivity(), PhoneDirectoriesActivity.class));

                    }
                });


                break;
            case R.id.tv_mysource:
                intent = new Intent(getActivity(), MyfoucksActivity.class);
                // Sends the building_id list set by bind, or the initial empty list before then.
                intent.putExtra("ids", (ArrayList) building_id);
                startActivity(intent);
                break;

            case R.id.tv_repore_from:
                intent = new Intent(getActivity(), ReportFormActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_agency:
                MyMethodUtils.isPower(getActivity(), MyMethodUtils.getToke(), new MyMethodUtils.IsPayListenner() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(getActivity(), AgencyActivity.class);
                        startActivity(intent);
                    }
                });

                break;
            default:
                break;


        }
    }
    /**
     * Refreshes the profile each time a pager reports this page as visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            getUserInfo();
        }
    }
    /**
     * Opens the applet or the plain sharing screen, depending on the applet field. It passes the
     * three parallel lists together with the index. With no buildings loaded, it shows a notice
     * and opens nothing.
     */
    private void share1() {
        Intent intent = new Intent();
        if ("applet".equals(applet)) {
            intent.setClass(getActivity(), ShareSaleControlAppletActivity.class);
        } else {
            intent.setClass(getActivity(), ShareSaleControlActivity.class);
        }
        MyLog.e("跳转到分享界面的时候的哪个项目" + witchBuild + "buildNames" + (buildNames) + "buildIds" + (buildIds) + "buildThumb" + (buildThums));
        //传一些参数、二级页面
        intent.putExtra("position", witchBuild);
        intent.putExtra("buildNames", buildNames);
        intent.putExtra("buildIds", buildIds);
        intent.putExtra("buildThumb", buildThums);
        if(buildIds.size()!=0){
            getActivity().startActivity(intent);
        }else{
            Toast.makeText(mActivity, "请通知管理员选择您负责的项目", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Starts the authorisation flow through WeChatAuthUtil. On success it logs and calls the
     * AuthBean getters without storing their results. On failure it does nothing, so wxStatus only
     * changes on a later initBat reply.
     */
    private void initBatWX() {
        weChatAuthUtil.sendAuth(new WeChatAuthUtil.AuthListener() {
            @Override
            public void authSuccess(AuthBean authBean) {
                MyLog.e("授权成功。。。。。");
                authBean.getIconurl();
                authBean.getName();
                authBean.getOpenid();
                authBean.getAccess_token();
                authBean.getUid();
                authBean.getGender();
            }

            @Override
            public void authFaile(String erro) {

            }
        });
    }


    /**
     * Shows a bottom dialog of share targets. The QQ, Qzone and Weibo rows are hidden, so only the
     * WEIXIN and WEIXIN_CIRCLE rows can be tapped. The dialog is also stored in the field so the
     * bridge callbacks can dismiss it later.
     */
    public void share(Activity activity, String sharUrl, String sharImageUrl, String shareTittle, String shareContent) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Light_Dialog2);
        this.dialog = dialog;
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.pop_dialog2, null);
        LinearLayout wechat_layout = layout.findViewById(R.id.ll_share_wechat);
        LinearLayout friend_layout = layout.findViewById(R.id.ll_share_friend);
        LinearLayout qq_layout = layout.findViewById(R.id.ll_share_qq);
        LinearLayout qzone_layout = layout.findViewById(R.id.ll_share_qqzone);
        LinearLayout weibo_layout = layout.findViewById(R.id.ll_share_weibo);

        ImageView img_pyq = layout.findViewById(R.id.img_pyq);
        TextView tv_share_cancle = layout.findViewById(R.id.tv_share_cancle);


        qq_layout.setVisibility(View.GONE);
        qzone_layout.setVisibility(View.GONE);
        weibo_layout.setVisibility(View.GONE);

        tv_share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        weibo_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, activity, SHARE_MEDIA.SINA, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        qzone_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, activity, SHARE_MEDIA.QZONE, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        qq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, activity, SHARE_MEDIA.QQ, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });

        wechat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareTo(dialog, activity, SHARE_MEDIA.WEIXIN, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        friend_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                shareTo(dialog, activity, SHARE_MEDIA.WEIXIN_CIRCLE, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });

        // Pins a full-width, content-height window to the bottom with no decor padding.
        // setAttributes applies the edited LayoutParams, so it must follow the width and height
        // changes.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Records the platform and loads the card page for the id field into the WebView. The share
     * itself happens later, when the page calls getPic or getPicErro. WEIXIN_CIRCLE adds "?type=2"
     * to the address, and other platforms get the bare address.
     */
    private void shareTo(final Dialog dialog, final Activity context, SHARE_MEDIA type, String sharUrl, String sharImageUrl, String shareTittle, String shareContent) {

        UMShareListener umShareListener = new UMShareListener() {

            @Override
            public void onResult(SHARE_MEDIA platform) {

                Toast.makeText(context, "您已成功分享", Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享成功了==");
                dialog.dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

                Toast.makeText(context, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享失败==" + t.getMessage());
                dialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(context, "您取消了分享", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
        };

        // Assigned before loadUrl, because getPic reads it when the page answers.
        this.type = type;
        if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.loadUrl(Urls.backend("https://www.estatehub.example/api/v2/program/applets-share/") + id + "?type=2");

        } else {
            web.loadUrl(Urls.backend("https://www.estatehub.example/api/v2/program/applets-share/") + id);
        }
    }


    /**
     * Enables JavaScript with DOM storage and the app cache off and no caching. It exposes this
     * fragment to page scripts as "makePic", which is the only path into getPic and getPicErro.
     */
    @SuppressLint("JavascriptInterface")
    private void init() {
        WebSettings settings = web.getSettings();
        //让WebView支持js
        //设置是否支持Js交互
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 添加js交互接口类
        web.addJavascriptInterface(this, "makePic");
        // Clears any cached copy so each share loads the page fresh. This matches the
        // LOAD_NO_CACHE mode set above.
        web.clearCache(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // a browser.
        web.setWebViewClient(new WebViewClient());
    }

    /**
     * Called from page script with an error text. It logs and shows the text, then closes the
     * share dialog if one exists.
     */
    @JavascriptInterface
    public void getPicErro(String async) {
        MyLog.e(async);
        ToastUtils.showShort(async);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called by the page with the generated image as async. WEIXIN_CIRCLE shares that image
     * directly. Every other platform goes through UminiUtil.shareMini, using the greeting as both
     * title and description and async as the image. Only success is handled: it toasts and closes
     * the dialog.
     */
    @JavascriptInterface
    public void getPic(final String async) {
        Log.e("==getPic==", async);
        dialogDismiss();
        // A null or empty real name becomes "", so the greeting never contains "null".
        if(TextUtils.isEmpty(real_name)){
            real_name = "";
        }
        // The company clause is included only when company_name is non-empty. For example, company
        // "C" and name "N" give "...我是C的N..." and an empty company gives "...我是N...".
        String share_name = TextUtils.isEmpty(company_name) ? "您好,我是" + (real_name) + ",这是我的名片,请惠存。" : "您好,我是" + (company_name) + "的" + (real_name) + ",这是我的名片,请惠存。";
        if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareImage(getActivity(), type, "", async, "", "", new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    ToastUtils.showShort("分享成功");
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {

                }
            });
        }else {

            UminiUtil.shareMini(false, getActivity(), MyMethodUtils.getUserId(), share_name, share_name, async, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    ToastUtils.showShort("分享成功");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {

                }
            });


        }

    }
    /**
     * Wraps sharImageUrl in a UMImage and shares only that image to the given platform. The result
     * is reported to the caller's listener.
     */
    private void shareImage(Activity activity, SHARE_MEDIA type, String sharUrl, String sharImageUrl, String shareTittle, String shareContent, UMShareListener umShareListener) {
        UMImage localImage = new UMImage(activity, sharImageUrl);//网络图片

        new ShareAction(activity)
                .setPlatform(type)//传入平台
                .withMedia(localImage)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

}
