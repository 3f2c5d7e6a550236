/*
 * Shows the signed-in user's profile page: it fetches the profile by user id, fills the name,
 * company and avatar views, caches those values in shared preferences, and opens other screens
 * from its buttons. Business-card sharing runs in stages: a bottom dialog picks WeChat or Moments,
 * shareTo records that choice in type and loads a backend page into the hidden web view, and the
 * page's script calls back getPic or getPicErro through the bridge named "makePic". getPic then
 * shares either an image or a mini-program card. Fields filled by bind (id, real_name,
 * company_name, the id lists) are read later by click handlers and by getPic.
 */
package com.caltedor.myapplication.ui.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.main.WorkMessgeActivity;
import com.caltedor.myapplication.mebrowse.MeBrowseActivity;
import com.caltedor.myapplication.ui.main.HelpyouActivity;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.LiveListActivity;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.ui.me.activity.MyCountActivity;
import com.caltedor.myapplication.ui.me.activity.MyfoucksActivity;
import com.caltedor.myapplication.ui.me.activity.SettingActivity;
import com.caltedor.myapplication.ui.me.bean.PersonBean;
import com.caltedor.myapplication.ui.me.viode.ViodeActivity;
import com.caltedor.myapplication.utils.AuthBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.UminiUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.WeChatAuthUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.constant.UserInfoConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

 /*
  *@Describe
 * 我的
  */
public class ThreeFragment2 extends BaseFragment implements WeChatAuthUtil.AuthListener {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(com.hyphenate.easeui.R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_compaye_name)
    TextView tvCompayeName;
    @BindView(R.id.tv_mp4)
    TextView tvMp4;
    @BindView(R.id.tv_mycount)
    TextView tvMycount;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_datacenter)
    TextView tvDatacenter;
    @BindView(R.id.tv_broadcast)
    TextView tvBroadcast;
    @BindView(R.id.tv_mysource)
    TextView tvMysource;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.iv_me_setting)
    ImageView ivMeSetting;
    @BindView(R.id.iv_customer_phone)
    ImageView ivCustomerPhone;
    Unbinder unbinder;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.img_forward_mycard)
    ImageView imgForwardMycard;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_title_new)
    LinearLayout llTitleNew;
    @BindView(R.id.tv_im_message)
    TextView tvImMessage;

    /**
     * Profile object from the latest successful fetch; it stays null until bind gets a response
     * with a user in it.
     */
    private PersonBean.DataBean.UserBean data;
    private String real_name;
    private WeChatAuthUtil weChatAuthUtil;
    /**
     * Read once in onCreateView from MyMethodUtils and sent as "user_id" on every profile request.
     */
    private int userId;
    private String wechatName;
    private String company_name;
    /**
     * Platform picked in the share dialog; shareTo sets it, and getPic reads it later to choose
     * between image and mini-program sharing.
     */
    private SHARE_MEDIA type;
    /**
     * The share dialog most recently built by share(); callbacks and the JavaScript bridge close
     * it through this field.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_three_fragment2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created before init() and before any click, so authentication calls and release() in
        // onDestroyView always have an instance.
        weChatAuthUtil = new WeChatAuthUtil(getActivity());
        unbinder = ButterKnife.bind(this, view);
        userId = MyMethodUtils.getUserId();
        // The web view is set up here, before it is returned, so the bridge and settings are in
        // place before shareTo can load a page into it.
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched again on every resume, so edits made on other screens show up
        // when the user comes back.
        getUserInfo();
        // The badge is filled from the chat SDK's total unread count at resume time, and that is
        // the only place it is refreshed.
        updateUnreadNum(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    /**
     * Shows the unread badge, capped as text: 5 shows "5", 98 shows "98", 99 or more show "99+",
     * and 0 or a negative count hides the whole badge container.
     */
    private void updateUnreadNum(int count) {
        if (count > 0) {
            llPosition.setVisibility(View.VISIBLE);
            if (count < 99) {
                tvImMessage.setText(count + "");
            } else {
                tvImMessage.setText("99+");
            }
        } else {
            llPosition.setVisibility(View.GONE);
        }
    }

    /**
     * Called when this page becomes the visible tab; a refresh is asked for only when it turns
     * visible, not when it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getUserInfo();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The request carries only the user id, as a string, because the parameter map holds
        // String values only.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId + "");
        HttpUtils.getDateFromSYP(getActivity(), Urls.personInfoV3, map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole body is parsed with Gson into PersonBean, and bind does the
                        // rest; no failure callback is overridden, so a failed request leaves the
                        // old values on screen.
                        PersonBean userInfoBean = GsonUtil.getGson().fromJson(response.body(), PersonBean.class);
                        bind(userInfoBean);
                    }
                });

    }

    /**
     * Server-side user id taken from the profile; it stays 0 until bind runs, and it is used as
     * the path segment of the share page URL and passed to the mini-program share.
     */
    private int id;

    /**
     * Copies the fetched user into fields and views; if the response has no data or no user,
     * nothing changes, and the fields keep their earlier values.
     */
    private void bind(PersonBean userInfoBean) {
        data = userInfoBean.getData() == null ? null : userInfoBean.getData().getUser();
        if (data != null) {
            id = data.getId();
            real_name = data.getReal_name();
            wechatName = data.getWx_name();
            company_name = data.getCompany_name();
            // Combined display name from the real name and the WeChat name; it is only shown on
            // screen in the no-nickname case, but it is always saved under "real_name".
            String realName = MyMethodUtils.getUserName(real_name, data.getWx_name());
            // The avatar source is picked from the uploaded head image and the WeChat head image,
            // then turned into a full URL before it is loaded.
            String headImg = MyMethodUtils.getHeadImg(data.getHead_img(), data.getWx_head_img());
            MyLog.e("测试数据真是醒" + data.getHead_img() + "微信数据" + data.getWx_head_img());
            String imageUrl = MyMethodUtils.getImageUrl(headImg);
            // Name priority: real name, then nickname, then a placeholder text. The real name is
            // saved under the realName key, while the other two cases save under "comname", and
            // the placeholder case saves the combined name instead of the placeholder.
            if (!TextUtils.isEmpty(data.getReal_name())) {
                tvName.setText(data.getReal_name());
                SharePrefUtil.saveString(getActivity(), UserInfoConstants.realName, data.getReal_name());
            } else {
                if (!TextUtils.isEmpty(data.getNickname())) {
                    tvName.setText(data.getNickname());
                    SharePrefUtil.saveString(getActivity(), "comname", data.getNickname());
                } else {
                    tvName.setText("您未填写昵称");
                    SharePrefUtil.saveString(getActivity(), "comname", realName);
                }

            }
            if (!TextUtils.isEmpty(company_name)) {
                tvCompayeName.setText(company_name);
                // The company name goes through the app's own SharePrefUtil, not the easeui one
                // used for the other keys, so readers must look for it there; an empty company
                // name is not saved.
                com.caltedor.myapplication.utils.SharePrefUtil.saveString(getActivity(), UserInfoConstants.company_name,
                        company_name);

            } else {
                tvCompayeName.setText("您未填写公司信息");
            }

            MyMethodUtils.loadImage(imageUrl, imgHead);
            data.getBalance();
            SharePrefUtil.saveString(getActivity(), "real_name", realName);
            SharePrefUtil.saveString(getActivity(), "head_img", data.getHead_img());
            SharePrefUtil.saveString(getActivity(), "phone", data.getPhone());
            // These lists replace the empty defaults below and are passed as "ids" extras by the
            // source and address buttons.
            pano_id = data.getPano_id();
            building_id = data.getBuilding_id();
        }
    }

    /**
     * Start empty, so a click before the profile loads sends an empty list and not null.
     */
    private List<Integer> pano_id = new ArrayList<>();
    private List<Integer> building_id = new ArrayList<>();

    @OnClick({R.id.tv_mycount, R.id.tv_message, R.id.tv_datacenter, R.id.iv_me_setting, R.id.tv_broadcast,
            R.id.tv_mysource,  R.id.tv_find, R.id.tv_address_select, R.id.img_forward_mycard, R.id.iv_customer_phone,
            R.id.rl_img,
            R.id.tv_mp4})
    public void onClick(View view) {
        // Each id listed in @OnClick must have a case here, or taps on that view do nothing.
        switch (view.getId()) {
            case R.id.tv_message:
                Intent intent1 = new Intent(getActivity(), WorkMessgeActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_datacenter:
                startActivity(new Intent(getActivity(), HelpyouActivity.class));
                break;
            case R.id.tv_find:
                startActivity(new Intent(getActivity(), MeBrowseActivity.class));

                break;
            case R.id.iv_me_setting:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // wechatName is null until a profile with a WeChat name has loaded.
                intent.putExtra("wechatName", wechatName);
                startActivity(intent);
                break;
            case R.id.tv_mycount:
                startActivity(new Intent(getActivity(), MyCountActivity.class));
                break;
            case R.id.tv_mysource:
                Intent intent5 = new Intent(getActivity(), MyfoucksActivity.class);
                // The cast needs the list to be an ArrayList at runtime, because Intent extras of
                // this kind must be Serializable lists.
                intent5.putExtra("ids", (ArrayList<Integer>) building_id);
                startActivity(intent5);
                break;

            case R.id.tv_address_select:
                Intent intent2 = new Intent(getActivity(), AdviceBookListActivity.class);
                intent2.putExtra("ids", (ArrayList<Integer>) pano_id);
                startActivity(intent2);
                break;
            case R.id.tv_broadcast:
                Intent intent3 = new Intent(getActivity(), LiveListActivity.class);
                // Passes the constant value 1 under MyConstants.which; LiveListActivity decides
                // what it means.
                intent3.putExtra(MyConstants.which, 1);
                startActivity(intent3);
                break;
            case R.id.iv_customer_phone:
                EaseMethodUtils.CallProperty(getActivity(), "4000000000");
                break;
            case R.id.img_forward_mycard:
                // The empty arguments do not decide the share content; the real content comes
                // later from the web page through getPic.
                share(getActivity(), "", "", "", "");
                break;
            case R.id.rl_img:
                startActivity(new Intent(getContext(), MyCardActivity.class));
                break;
            case R.id.tv_mp4:
                startActivity(new Intent(getActivity(), ViodeActivity.class));
                break;
        }
    }

    /**
     * 绑定微信
     */
    private void initBatWX() {
        MyLog.e("测试走这里没？11111");
        weChatAuthUtil.sendAuth(this);
    }

    /**
     * 请求分享的友盟分享
     */
    public void share(final Activity context, final String sharUrl, final String sharImageUrl, final String shareTittle, final String shareContent) {
        // Builds a new dialog on each call and stores it in the field, so later dismiss calls from
        // getPic or getPicErro close the newest one.
        dialog = new Dialog(context, R.style.Theme_Light_Dialog2);
        View view = context.getLayoutInflater().inflate(R.layout.pop_dialog2, null);
        LinearLayout llShareWechat = view.findViewById(R.id.ll_share_wechat);
        LinearLayout llShareFriend = view.findViewById(R.id.ll_share_friend);
        LinearLayout llShareQQ = view.findViewById(R.id.ll_share_qq);
        LinearLayout llShareQQZone = view.findViewById(R.id.ll_share_qqzone);
        LinearLayout llShareWeibo = view.findViewById(R.id.ll_share_weibo);
        ImageView imgPyq = view.findViewById(R.id.img_pyq);
        TextView tvShareCancle = view.findViewById(R.id.tv_share_cancle);
        // The QQ, Qzone and Weibo rows are hidden, so only the WeChat and Moments rows can be
        // tapped, even though all five have listeners.
        llShareQQ.setVisibility(View.GONE);
        llShareQQZone.setVisibility(View.GONE);
        llShareWeibo.setVisibility(View.GONE);

        tvShareCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        llShareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(dialog, context, SHARE_MEDIA.SINA, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        llShareQQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(dialog, context, SHARE_MEDIA.QZONE, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });
        llShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(dialog, context, SHARE_MEDIA.QQ, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });

        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(dialog, context, SHARE_MEDIA.WEIXIN, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });

        llShareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(dialog, context, SHARE_MEDIA.WEIXIN_CIRCLE, sharUrl, sharImageUrl, shareTittle, shareContent);
            }
        });

        // Window settings are applied before setContentView and show, so the sheet opens at the
        // bottom, full width and only as tall as its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogStyle2); //添加动画
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes(); //获取dialog布局的参数
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Begins a share by asking the backend page to render the card; the actual share happens only
     * when that page calls getPic. Neither the dialog nor the URL, title and content arguments go
     * into the page request.
     */
    private void shareTo(final Dialog dialog, final Activity context, SHARE_MEDIA type, String sharUrl, String sharImageUrl, String shareTittle, String shareContent) {
        UMShareListener umShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(context, "您已成功分享", Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享成功了==");
                dialog.dismiss();
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(context, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("share", "======友盟分享失败==" + t.getMessage());
                dialog.dismiss();
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(context, "您取消了分享", Toast.LENGTH_LONG).show();
            }
        };



        // Saved for getPic, which runs later from the page script and has no other way to know
        // which row was tapped.
        this.type = type;
        // Moments asks the page with "?type=2", and the WeChat row uses the same URL without it;
        // both end with the profile id, so before bind runs the id is 0.
        if (type==SHARE_MEDIA.WEIXIN_CIRCLE){
            web.loadUrl(Urls.backend("http://www.share.example/api/v2/program/applets-share/") + id+"?type=2");
        }else {
            web.loadUrl(Urls.backend("http://www.share.example/api/v2/program/applets-share/") + id);
        }

    }


    @SuppressLint("JavascriptInterface")
    private void init() {
        // JavaScript must be on for the loaded page to reach the "makePic" bridge. DOM storage,
        // the app cache and cached loads are all off, so each share request fetches the page
        // fresh.
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);//DOM存储
        webSettings.setAppCacheEnabled(false);//关闭缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes this fragment's @JavascriptInterface methods, getPic and getPicErro, to page
        // scripts as the object makePic.
        web.addJavascriptInterface(this, "makePic");
        web.clearCache(true);
        // A plain WebViewClient keeps page navigation inside this web view instead of handing
        // links to another app.
        web.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before unbinding, while the bound field still points to it;
        // pending OkGo requests tagged with this fragment are cancelled last.
        web.destroy();
        unbinder.unbind();
        weChatAuthUtil.release();
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * 微信授权回调
     *
     * @param authBean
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
        OkGo.<String>post(Urls.BatWX)
                .params("iconurl", iconurl)
                .params("uid", uid)
                .params("name", name)
                .params("openid", openid)
                .params("accessToken", access_token)
                .params("gender", gender)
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
    public void authFaile(String errorMsg) {
        MyLog.e("授权失败" + errorMsg);
        dialogDismiss();
    }

    /**
     * android接口 java版
     */
    @JavascriptInterface
    public void getPicErro(String message) {
        MyLog.e(message);
        ToastUtils.showShort(message);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 分享名片图片或小程序
     *
     * @param imageUrl
     */
    @JavascriptInterface
    public void getPic(String imageUrl) {
        // Called by the share page script with the URL of the rendered card image. It first calls
        // dialogDismiss, inherited from BaseFragment; the share dialog itself stays open until a
        // share succeeds.
        Log.e("==getPic==", imageUrl);
        dialogDismiss();
        String shareText = "";
        // A missing real name becomes empty text so the sentence never contains "null"; for
        // example, company "A" and name "B" give "您好,我是A的B,这是我的名片,请惠存。", and with no company the
        // "A的" part is left out.
        if (TextUtils.isEmpty(real_name)) {
            real_name = "";
        }
        if (TextUtils.isEmpty(company_name)) {
            shareText="您好,我是" + real_name + ",这是我的名片,请惠存。";
        } else {
            shareText = "您好,我是"+company_name+"的" + real_name + ",这是我的名片,请惠存。";
        }
        // Moments gets the card as a plain image. Every other choice, which in practice means the
        // WeChat row, gets a mini-program card built from id, the greeting text and the image URL.
        if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareImage(getActivity(), type, "", imageUrl, "", "", new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    // The dialog is closed only on success; errors and cancels leave it open so
                    // the user can pick again.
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
        } else {
            UminiUtil.shareMini(true, getActivity(),id, shareText, shareText, imageUrl, new UMShareListener() {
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
     * 图片分享
     *
     * @param context
     * @param type
     * @param sharmImageId
     * @param sharUrl
     */
    private void shareImage(Activity context, SHARE_MEDIA type, String sharmImageId, String sharUrl, String shareTittle, String shareContent, UMShareListener umShareListener) {
        // The image is built from the sharUrl argument, which getPic fills with the card image
        // URL, and it is shared straight to the given platform with the caller's listener.
        UMImage image = new UMImage(context, sharUrl);
        new ShareAction(context).setPlatform(type).withMedia(image).setCallback(umShareListener).share();
    }

}
