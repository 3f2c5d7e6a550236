/*
 * Drives the signed-in user's profile page: it fills profile, balance, unread-message and status
 * views, opens the pages behind each row, and shares the user's card. On resume, getUserInfo loads
 * the profile and bind copies ids, names and lists into fields that the click handler and the
 * share path read later. Sharing is a chain: share shows a bottom sheet, shareTo saves the chosen
 * platform and listener and loads a card page in the WebView, and that page calls back getPic or
 * getPicErro through the "makePic" bridge. The ll_bat row depends on wxStatus and liveStatus from
 * initBat and falls back to WeChat authorization, whose result arrives in authSuccess or
 * authFaile. Between onResume and onPause the fragment is registered as MyApplication.mlistener,
 * so incoming chat messages refresh the unread-count text.
 */
package com.caltedor.myapplication.ui.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.OnMessageListener;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.live.bat.BatCreateActivity;
import com.caltedor.myapplication.live.bat.BatlistActivity;
import com.caltedor.myapplication.main.WorkMessgeActivity;
import com.caltedor.myapplication.ui.factory.customer.DataCenterActivity;
import com.caltedor.myapplication.ui.factory.customer.TakeHistoryActivity;
import com.caltedor.myapplication.ui.home.building_source.activity.MyBuildingResourceActivity;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.ui.me.activity.MyCountActivity;
import com.caltedor.myapplication.ui.me.activity.MyTaskActivity;
import com.caltedor.myapplication.ui.me.activity.MyUserInfoBean;
import com.caltedor.myapplication.ui.me.activity.MyfoucksActivity;
import com.caltedor.myapplication.ui.me.activity.SettingActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.ui.me.bean.PersonBean;
import com.caltedor.myapplication.ui.me.groupmanager.activity.GroupManagerActivity;
import com.caltedor.myapplication.ui.view.SignDialog;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.ClickUtil;
import com.caltedor.myapplication.utils.GuideUtil;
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
import com.caltedor.myapplication.utils.jpush.MyLogger;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.MyCommonX5WebViewActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own chat message listener (onReceived) and its own WeChat auth listener
 * (authSuccess/authFaile), so both SDK callbacks land on this instance.
 */
public class MeFragmentNew extends BaseFragment implements OnMessageListener , WeChatAuthUtil.AuthListener{

    @BindView(R.id.img_forward_mycard)
    ImageView imgForwardMycard;
    @BindView(R.id.iv_me_setting)
    ImageView ivMeSetting;
    @BindView(com.hyphenate.easeui.R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_forward_mycard)
    LinearLayout llForwardMycard;
    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.tv_source_news)
    TextView tvSourceNews;
    @BindView(R.id.ll_mysource)
    LinearLayout llMysource;
    @BindView(R.id.tv_address_news)
    TextView tvAddressNews;
    @BindView(R.id.ll_address_select)
    LinearLayout llAddressSelect;
    @BindView(R.id.tv_project_news)
    TextView tvProjectNews;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.tv_message_text)
    TextView tvMessageText;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_shops)
    LinearLayout llShops;
    @BindView(R.id.ll_mycount)
    LinearLayout llMycount;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_telephone)
    LinearLayout llTelephone;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_broadcast)
    LinearLayout llBroadcast;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_status_info)
    TextView tvStatusInfo;
    @BindView(R.id.tv_status_go)
    TextView tvStatus;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_company_mes)
    TextView tvCompanyMes;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_datacenter)
    LinearLayout llDatacenter;
    @BindView(R.id.middle_tv)
    TextView middleTv;

    private Unbinder unbinder;
    /**
     * Read once in onCreateView and sent as user_id by getUserInfo and the data-center request; a
     * login change after creation is not picked up here.
     */
    private int userId;
    private SignDialog signDialog;//签到
    /**
     * Set only by the ll_sign click so the next getData response shows the sign dialog even when
     * the automatic-show rule would skip it; cleared when that branch runs.
     */
    private boolean isClickSign;
    private MyUserInfoBean myUserInfoBean;
    /**
     * Replaced by bind with the profile's list and passed to AdviceBookListActivity; the cast in
     * onClick needs the list to be an ArrayList, or it throws ClassCastException.
     */
    private List<Integer> pano_id = new ArrayList<>();
    private List<Integer> building_id = new ArrayList<>();
    private String company_name;
    private String real_name;
    /**
     * Points to the most recent share sheet so getPicErro can close it; each share call replaces
     * it.
     */
    private Dialog dialog;
    /**
     * Profile id copied in bind; used in the card page URL, in UminiUtil.shareMini and as the
     * TakeHistoryActivity extra. It stays 0 until the first profile response arrives.
     */
    private int id;
    private String wechatName;
    /**
     * Receives the status code of the getPower response in initFind; stays 0 if the request fails
     * or the reply has no status.
     */
    private int status;
    /**
     * Last user object read by bind; replaced on each successful profile load.
     */
    private PersonBean.DataBean.UserBean data;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.ll_mycustomer)
    LinearLayout llMycustomer;
    @BindView(R.id.ll_bat)
    LinearLayout llBat;
    @BindView(R.id.tv_bat_mes)
    TextView tvBatMes;
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * Both this and wxStatus start at 0, so a tap on ll_bat before initBat's reply arrives takes
     * the WeChat authorization branch.
     */
    private int liveStatus;  // 直播  //  0  未开通预约  1：开通预约
    private int wxStatus;   // 微信授权   0  没授权  1 授权
    /**
     * Set by shareTo before the card page loads and read by getPic, which runs later when the page
     * calls back.
     */
    private SHARE_MEDIA type;
    /**
     * Listener built in shareTo; getPic forwards the share SDK's result, error and cancel calls to
     * it, so shareTo must run before the page calls getPic.
     */
    private UMShareListener shareListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates from container's context, so this needs a non-null container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_menew, container, false);
        StatusBarUtil.transparencyBar(getActivity());
        // Binding must come before init() because init reads the bound web field.
        unbinder = ButterKnife.bind(this, view);
        signDialog = new SignDialog(getActivity());
        // The user id is cached here for later requests.
        userId = MyMethodUtils.getUserId();
        weChatAuthUtil = new WeChatAuthUtil(getActivity());
        GuideUtil.showGuide(getChildFragmentManager(), 6, "person");
        // Sets up the WebView bridge before any share can load the card page.
        init();
        initFind();
        tvBatMes.setText("足不出户 完成线上带看");
        initBat();
        return view;
    }

    /**
     * Fetches the live-viewing flags; on status 200 it overwrites wxStatus and liveStatus from the
     * data object. Called from onCreateView and again on every onResume, so the flags are
     * refreshed after returning from authorization or booking screens.
     */
    private void initBat() {
        OkGo.<String>post(Urls.HoneBat).params("type", 2).params("user_id", MyMethodUtils.getUserId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    if (status == 200){
                        JSONObject data = jsonObject.getJSONObject("data");
                        // getInt throws JSONException when a key is missing; the catch then leaves
                        // both flags at their earlier values, and liveStatus keeps its old value
                        // if only wxStatus was read.
                        wxStatus = data.getInt("wxStatus");
                        liveStatus = data.getInt("liveStatus");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reloads sign-in data each time the fragment becomes visible; getData itself returns at once
     * when no user is logged in.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否登录，初始化
        if (isVisibleToUser){
            getData(getActivity());
        }
    }

    /*
    * 直接分享图片  并不是生成的小程序
    * */
    private void shareImage(final Activity context, SHARE_MEDIA platform, String tittle, String img,
                            String content, String url, UMShareListener listener) {
        // Only the platform, an image built from the img URL and the listener reach ShareAction
        // here.
        UMImage image = new UMImage(context, img);
        new ShareAction(context)
                .setPlatform(platform)//传入平台
                .withMedia(image)
                .setCallback(listener)//回调监听器
                .share();
    }

    /**
     * Called by the card page through the "makePic" bridge when it cannot produce the image; the
     * passed string is logged and shown to the user as-is.
     */
    @JavascriptInterface
    public void getPicErro(String url) {//如果获取图片地址失败调用此方法
        MyLog.e( url);
        ToastUtils.showShort(url);
        // This dismisses the field dialog, which holds the sheet built in share().
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Called by the card page through the "makePic" bridge with the image URL. It builds a
     * greeting from real_name and company_name, then shares by the platform saved in type. For
     * example, with company_name empty and real_name "A" the text is "您好,我是A,这是我的名片,请惠存。"; with
     * company "B" it becomes "您好,我是B的A,这是我的名片,请惠存。".
     */
    @JavascriptInterface
    public void getPic(String url) {//获取调用H5的位图
        Log.e("==getPic==", url);
        dialogDismiss();
        // String concatenation turns null into the text "null", so an empty name is replaced
        // before it is used in the greeting.
        if (TextUtils.isEmpty(real_name)) real_name = "";
        String contxt = "";
        if (TextUtils.isEmpty(company_name))
        {    contxt = "您好,我是" + real_name + ",这是我的名片,请惠存。";
        }  else{
            contxt = "您好,我是" + company_name + "的" + real_name + ",这是我的名片,请惠存。";
        }

        // Moments gets the rendered picture alone; every other platform gets a mini-program card
        // with id and the greeting as both title and description.
        if (type  == SHARE_MEDIA.WEIXIN_CIRCLE){
            shareImage(getActivity(), type, "", url, "", "", new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // The sheet's listener from shareTo does the toast and dismissal.
                    shareListener.onResult(share_media);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    shareListener.onError(share_media, throwable);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    shareListener.onCancel(share_media);
                }
            });
        }else {
            // The greeting is passed as both title and description of the mini-program card.
            UminiUtil.shareMini(true, getActivity(), id, contxt, contxt, url, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    shareListener.onResult(share_media);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    shareListener.onError(share_media, throwable);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    shareListener.onCancel(share_media);
                }
            });
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @SuppressLint("JavascriptInterface")
    private void init() {
        WebSettings settings2 = web.getSettings();
        settings2.setJavaScriptEnabled(true);
        settings2.setDomStorageEnabled(false);
        settings2.setAppCacheEnabled(false);
        //不使用缓存，每次都从网络加载
        settings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.addJavascriptInterface(this, "makePic");
        // Clears any cached content so each card page load starts fresh.
        web.clearCache(true);
        // A plain WebViewClient keeps page loads inside this WebView rather than handing them to
        // an outside browser.
        web.setWebViewClient(new WebViewClient());
    }
    /**
     * Builds and shows the bottom share sheet. Both callers pass empty strings for the URL, image,
     * title and content; the tapped row then goes through shareTo. The dialog is kept in a final
     * local for the listeners and in the field for getPicErro.
     */
    public void share(final Activity context, String sharUrl, String sharImageUrl, String shareTittle, String shareContent) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog2);
        this.dialog = dialog;
        View view = context.getLayoutInflater().inflate(R.layout.pop_dialog2, null);
        LinearLayout wechat = (LinearLayout) view
                .findViewById(R.id.ll_share_wechat);
        LinearLayout friend = (LinearLayout) view
                .findViewById(R.id.ll_share_friend);
        LinearLayout qq = view.findViewById(R.id.ll_share_qq);
        LinearLayout qzone = (LinearLayout) view
                .findViewById(R.id.ll_share_qqzone);
        LinearLayout weibo = view.findViewById(R.id.ll_share_weibo);
        ImageView imgPyq = view.findViewById(R.id.img_pyq);
        TextView tvCancle = view.findViewById(R.id.tv_share_cancle);
        // QQ, Qzone and Weibo rows are hidden, so only the WeChat and Moments rows can be tapped.
        qq.setVisibility(View.GONE);
        qzone.setVisibility(View.GONE);
        weibo.setVisibility(View.GONE);
        //点击事件
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(dialog, context, SHARE_MEDIA.SINA, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(dialog, context, SHARE_MEDIA.QZONE, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(dialog, context, SHARE_MEDIA.QQ, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.WEIXIN, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });

        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(dialog, context, SHARE_MEDIA.WEIXIN_CIRCLE, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        // Window layout is set before setContentView and show: pinned to the bottom, with no decor
        // padding, full width and content height.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置Dialog从窗体底部弹出
        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        window.setAttributes(lp);
        //将自定义布局加载到dialog上
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Starts one share: builds a listener that toasts the outcome and closes the sheet on success
     * or error, saves the platform and listener in fields, then loads the backend card page for
     * id. The sheet stays open until the page calls getPic or getPicErro. For id 15 on Moments the
     * path ends in "15?type=2"; other platforms get "15".
     */
    private void shareTo(final Dialog dialog, final Activity context, SHARE_MEDIA type, String sharUrl, String sharImageUrl, String shareTittle, String shareContent) {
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
                //显示失败原因
                Toast.makeText(context, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享失败==" + throwable.getMessage());
                dialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                // Cancelling shows a toast but leaves the sheet open so the user can choose again.
                Toast.makeText(context, "您取消了分享", Toast.LENGTH_LONG).show();

            }
        };
        // These fields must be set before loadUrl, since the page's callback into getPic reads
        // them.
        this.type = type;
        this.shareListener = listener;
        //加载生成名片图片的页面，结果通过 makePic 回调 getPic 或 getPicErro
        if (type  == SHARE_MEDIA.WEIXIN_CIRCLE){
            web.loadUrl(Urls.backend("https://www.app-share.example/api/v2/program/applets-share/") + id+"?type=2");
        }else {
            web.loadUrl(Urls.backend("https://www.app-share.example/api/v2/program/applets-share/") + id);
        }
    }
    /**
     * Refreshes the profile and live-viewing flags on every return to this screen, registers for
     * chat callbacks, and sets the unread count at once because messages that arrive while paused
     * are not sent to this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        initBat();
        MyApplication.mlistener = this;
        updateUnreadNum(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }
    @Override
    public void onPause() {
        super.onPause();
        // Clears the global listener only if it still points here, so a screen that registered
        // after this one keeps its registration.
        if (MyApplication.mlistener == this) {
            MyApplication.mlistener = null;
        }
    }
    /**
     * Loads the profile for the cached userId; the request is tagged with this fragment so
     * onDestroyView's cancelTag drops it if the view goes away first.
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId + "");
        HttpUtils.getDateFromSYP(getActivity(), Urls.personInfoV3, map).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PersonBean info = GsonUtil.getGson().fromJson(response.body(), PersonBean.class);
                bind(info);
            }
        });
    }

    /**
     * Copies the profile into views and fields. When the user object is null, every view and field
     * keeps its earlier value.
     */
    private void bind(PersonBean info) {
        data = info.getData().getUser();
        if (data != null) {
            id = data.getId();
            if (!isEmpty(data.getSettledsNum())) {
                tvCompanyMes.setText(data.getSettledsNum());

            } else {
                tvCompanyMes.setText("海量公司等你联系");
            }
            real_name = data.getReal_name();
            wechatName = data.getNickname();
            company_name = data.getCompany_name();

            // The shown name and avatar come from MyMethodUtils, which gets both the profile value
            // and the WeChat value for each.
            String nikeName = MyMethodUtils.getUserName(real_name, data.getWx_name());
            String headImg = MyMethodUtils.getHeadImg(data.getHead_img(), data.getWx_head_img());
            MyLog.e( "测试数据真是醒" + data.getHead_img()+"微信数据"+data.getWx_head_img());
            if (!TextUtils.isEmpty(nikeName)) {
                tvNickname.setText(nikeName);
                //把名字保存在本地
                SharePrefUtil.saveString(getActivity(), UserInfoConstants.realName, wechatName);
            } else {
                tvNickname.setText("您未填写昵称");
                //把名字保存在本地
                SharePrefUtil.saveString(getActivity(), UserInfoConstants.realName, wechatName);
            }
            if (!TextUtils.isEmpty(company_name)) {
                tvCompany.setText(company_name);
                SharePrefUtil.saveString(getActivity(), UserInfoConstants.company_name, company_name);
            } else {
                tvCompany.setText("您未填写公司信息");
            }
            tvSourceNews.setText(data.getRentCount());
            MyMethodUtils.loadImage(headImg, imgHead);
            int pano_config_num = data.getPano_config_num();
            int project_name_num = data.getProject_name_num();
            if (pano_config_num == 0) {
                tvAddressNews.setText("暂无新的动态");
            } else {
                tvAddressNews.setText(pano_config_num + "个选址方案有新动态");
            }
            if (project_name_num == 0) {
                tvProjectNews.setText("暂无新的动态");
            } else {
                tvProjectNews.setText(project_name_num + "个项目有更新");
            }
            // DecimalFormat ",###.##" groups thousands and keeps at most two decimals: 12345.678
            // shows as "12,345.68", 1000 as "1,000"; exactly zero shows the no-balance text
            // instead.
            Double balance = Double.valueOf(data.getBalance());
            DecimalFormat df = new DecimalFormat(",###.##");
            if (balance==0) {
                tvMoney.setText("暂无可提现余额");
            }else {
                String format = df.format(balance);
                tvMoney.setText("可提现余额 " + format + "元");
            }
            int is_review = data.getIs_review(); //认证状态
            // Review states 0, 2 and 3 show the status row with the server message; this method
            // never hides the row, so once shown it stays visible for the life of the view.
            if (is_review == 0||is_review ==3||is_review ==2) {
                llStatus.setVisibility(View.VISIBLE);
                String message = data.getMessage();
                tvStatusInfo.setText(message);
            }
            //选址方案和项目id
            pano_id = data.getPano_id();
            building_id = data.getBuilding_id();
        }
    }

    /**
     * Fetches sign-in data for a logged-in user and decides whether to show the sign dialog. The
     * last activity_type is stored under "activityid" (default -1) and overwritten before the
     * comparison. The dialog opens automatically only when the activity differs from the stored
     * one and today_status is 0. Example: stored -1, activity_type 3, today_status 0 shows it and
     * stores 3; on the next visit 3 equals 3, so it shows only after a sign tap.
     */
    private void getData(Context context) {
        if (MyMethodUtils.isLogin()) {
            OkGo.<String>post(Urls.signActivities).params("user_id", MyMethodUtils.getUserId()).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dialogDismiss();
                    try {
                        JSONObject object = new JSONObject(response.body());
                        int returnStatus = object.optInt("status");
                        String msg = object.optString("msg");
                        if (returnStatus == 200) {
                            JSONObject data = object.optJSONObject("data");
                            int sign_count = data.optInt("sign_count");
                            int today_status = data.optInt("today_status");
                            int activity_type = data.optInt("activity_type");
                            //展示签到
                            if (signDialog!=null){
                                int activityId = SharePrefUtil.getInt(getContext(), "activityid", -1);
                                // The new value is saved before the check, so the automatic show
                                // happens once per new activity type.
                                SharePrefUtil.saveInt(getContext(),"activityid", activity_type);
                                Log.e("TAG",today_status + "/" + activityId + "/" + activity_type);
                                if (activity_type!= activityId && today_status == 0){
                                    show(sign_count,today_status);
                                }else{
                                    //点击签到时才展示
                                    if (isClickSign){
                                        isClickSign = false;
                                        show(sign_count,today_status);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Skips setData and show while the dialog is already on screen, so repeated
                // responses do not reopen it.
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

    /**
     * Positive counts give "您有N条未读消息", for example "您有3条未读消息" for 3; zero or less gives the
     * no-unread text.
     */
    private void updateUnreadNum(int unreadMessageCount) {
        if (unreadMessageCount > 0) {
            tvMessageText.setText("您有" + unreadMessageCount + "条未读消息");
        } else {
            tvMessageText.setText("暂无未读消息");
        }
    }

    /**
     * Tears down in order: the WebView, the ButterKnife views, the auth helper, then any OkGo
     * request tagged with this fragment (getUserInfo and getData). Requests sent without the tag
     * can still call back after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        web.destroy();
        unbinder.unbind();
        weChatAuthUtil.release();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Called by the chat SDK while this fragment is the registered listener. It counts unread
     * messages on the calling thread, then moves the text update to the UI thread with
     * runOnUiThread.
     */
    @Override
    public void onReceived(List<EMMessage> list) {
        MyLogger.e("环信收到消息了");
        final int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        Log.e("tag", "======homeFragment中未读消息==" + unreadMessageCount);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateUnreadNum(unreadMessageCount);
            }
        });
    }


    /**
     * Sends the WeChat profile and token from the auth result to the BatWX endpoint; a 200 reply
     * is only logged. wxStatus is not changed here and only updates when initBat runs again, for
     * example on the next onResume.
     */
    @Override
    public void authSuccess(AuthBean bean) {
        MyLog.e("授权成功。。。。。");
        String iconurl = bean.getIconurl();
        String name = bean.getName();
        String openid = bean.getOpenid();
        String accessToken = bean.getAccess_token();
        String uid = bean.getUid();
        String gender = bean.getGender();
        OkGo.<String>post(Urls.BatWX)
                .params("iconurl", iconurl)
                .params("uid", uid)
                .params("name", name)
                .params("openid", openid)
                .params("accessToken", accessToken)
                .params("gender", gender)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    if(status == 200){
                        MyLog.e("微信信息保存成功111111");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The failure reason is only logged; the user is not shown a message.
     */
    @Override
    public void authFaile(String reason) {
        MyLog.e("授权失败" + reason);
        dialogDismiss();
    }

    /**
     * Starts WeChat authorization with this fragment as listener, so the result comes back through
     * authSuccess or authFaile.
     */
    private void initBatWX(){
        MyLog.e( "测试走这里没？11111");
        weChatAuthUtil.sendAuth(this);
    }


    /**
     * One handler for every bound row. Taps that ClickUtil does not accept are dropped, and each
     * case either starts an activity, runs a request first, or opens the share sheet.
     */
    @OnClick({R.id.ll_mysource, R.id.ll_forward_mycard, R.id.ll_address_select, R.id.ll_project, R.id.ll_message, R.id.ll_msg, R.id.ll_shops, R.id.ll_mycount, R.id.ll_telephone, R.id.ll_sign, R.id.ll_recommend, R.id.ll_broadcast, R.id.ll_status, R.id.ll_task, R.id.ll_datacenter, R.id.iv_me_setting, R.id.img_forward_mycard, R.id.ll_mycustomer, R.id.ll_back, R.id.ll_update,R.id.ll_bat})
    public void onClick(View view) {
        if (ClickUtil.isNotFastClick()) {
            switch (view.getId()) {
                case R.id.ll_mysource:
                    startActivity(new Intent(getContext(), MyBuildingResourceActivity.class));
                    break;
                case R.id.ll_forward_mycard:
                    // Both card-forward controls open the same share sheet.
                    share(getActivity(), "", "", "", "");
                    break;
                case R.id.ll_address_select:
                    //选址方案
                    Intent intent2 = new Intent(getActivity(), AdviceBookListActivity.class);
                    // Passes the lists bind stored; before the first profile load they are the
                    // empty lists made at field init.
                    intent2.putExtra("ids", (ArrayList<Integer>) pano_id);
                    startActivity(intent2);
                    break;
                case R.id.ll_project:
                    //项目动态
                    Intent intent3 = new Intent(getActivity(), MyfoucksActivity.class);
                    intent3.putExtra("ids", (ArrayList<Integer>) building_id);
                    startActivity(intent3);
                    break;
                case R.id.ll_message:
                    startActivity(new Intent(getActivity(), WorkMessgeActivity.class));
                    break;
                case R.id.ll_msg:
                    ((MainActivityThree) getActivity()).toWork();
                    break;
                case R.id.ll_shops:
                    //分组管理
                    startActivity(new Intent(getActivity(), GroupManagerActivity.class));
                    break;
                case R.id.ll_datacenter:
                    Log.e("走的这里", "数据中心");
                    // Asks the server first; the data center opens only when
                    // MyMethodUtils.isSuccess accepts the reply, otherwise the server's msg is
                    // shown.
                    OkGo.<String>post(Urls.dataCenter).params("user_id", userId).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if(MyMethodUtils.isSuccess(response.body())){
                                startActivity(new Intent(getContext(), DataCenterActivity.class));
                            }else{
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    String msg = jsonObject.getString("msg");
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    break;
                case R.id.ll_mycount:
                    startActivity(new Intent(getActivity(), MyCountActivity.class));
                    break;
                case R.id.ll_mycustomer: //带看历史
                    // Reuses intent3 and passes the profile id from bind, which is 0 before the
                    // first profile load.
                    intent3 = new Intent(getContext(), TakeHistoryActivity.class);
                    intent3.putExtra("id", id);
                    startActivity(intent3);
                    break;
                case R.id.ll_telephone:
                    //常用电话
                    Intent intent = new Intent(getContext(), TelephoneDirectoryActivity.class);
                    intent.putExtra("phoneDirectory", 3);
                    startActivity(intent);
                    break;
                case R.id.ll_sign:
                    // Setting the flag first lets getData's response show the dialog even for an
                    // activity that was already seen.
                    isClickSign = true;
                    getData(getContext());
                    break;
                case R.id.ll_recommend:
                    //分享有礼
                    StatService.onEvent(getActivity(), "shareGift", "shareGift", 1);
                    // This local id shadows the field, so the share link uses the stored login id,
                    // not the profile id from bind.
                    int id = MyMethodUtils.getUserId();
                    String url = Urls.sharPrize + id;
                    Intent intent1 = new Intent(getActivity(), MyCommonX5WebViewActivity.class);
                    intent1.putExtra("commontittle", "推荐有礼");
                    intent1.putExtra("commonurl", url);
                    getActivity().startActivity(intent1);
                    break;
                case R.id.ll_status:
                    //审核状态
                    startActivity(new Intent(getContext(), CertificationActivity.class));
                    break;
                case R.id.ll_broadcast:
                    //直播
                    if (MyMethodUtils.isLogin()){
                        intent2 = new Intent(getActivity(), LiveListActivity.class);
                        intent2.putExtra(MyConstants.which,1);
                        startActivity(intent2);
                    }else{
                        startActivity(new Intent(getActivity(), LiveListActivity.class));
                    }
                    break;
                case R.id.ll_task:
                    intent = new Intent(getContext(), MyTaskActivity.class);
                    // The task page URL gets the user id and device=android as query parameters.
                    String url2 = Urls.getTaskWeb + "?user_id=" + MyMethodUtils.getUserId() + "&device=android";
                    intent.putExtra("commonurl", url2);
                    startActivity(intent);
                    break;
                case R.id.iv_me_setting:
                    intent = new Intent(getActivity(), SettingActivity.class);
                    // Passes the nickname bind read, which is null before the first profile load.
                    intent.putExtra("wechatName",wechatName);
                    startActivity(intent);
                    break;
                case R.id.img_forward_mycard:
                    share(getActivity(), "", "", "", "");
                    break;
                case R.id.ll_update:
                    //名片信息页面
                    startActivity(new Intent(getContext(), MyCardActivity.class));
                    break;
                case R.id.ll_back:
                    //回到主页面
                    startActivity(new Intent(getContext(), MainActivityThree.class));
                    break;
                case R.id.ll_bat:
                    //带看  还未授权
                    if (wxStatus == 1){
                        //已开通授权  查看直播预约详情
                        if (liveStatus == 1){
                            startActivity(new Intent(getActivity(), BatlistActivity.class));
                        }else {
                            //没有预约  创建预约
                            intent = new Intent(getActivity(), BatCreateActivity.class);
                            intent.putExtra("isbat",1);
                            startActivity(intent);
                        }
                    }else {
                        initBatWX();
                    }
                    break;
            }
        }
    }
    /**
     * 判断是否有任务权限
     */
    private void initFind() {
        // Asks the power endpoint as user_type 2 and stores only the returned status code in the
        // status field; a reply without status makes getInt throw, and the field keeps its value.
        OkGo.<String>post(Urls.getPower)
                .params("user_type", "2")
                .params("user_id", MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            status = jsonObject.getInt("status");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
