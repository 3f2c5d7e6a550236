/*
 * Shows a web page in a Tencent X5 WebView, with the URL, title and share details taken from the
 * launching Intent. onCreate sets up the web view clients, the JavaScript bridge and a long-press
 * listener, then initData reads the extras, decides header and share visibility, builds request
 * headers and the user agent, and loads the page. A long press on an image starts this chain:
 * background download, then the handler on the activity's thread, then parsePic with ZXing, then a
 * dialog or toast. The share button opens shareToUser's sheet, and shareTo reads comUrl,
 * share_title, share_pic and share_content, which initData fills first.
 */
package com.caltedor.myapplication.utils.web;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.ui.addresList.HuanxinBean;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 通用的tbs的activtiy
 */
public class CommonX5WebActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private String sharVRurl="";
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.iv_share)
    ImageView ivShare;//分享
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.wb_x5)
    MyTXWebView wbX5;
    private String common_title="";
    private String share_content="";
    /**
     * Page URL from the "commonurl" extra. It is also passed to openForeignLink as the reference
     * for deciding foreign links, and used as the shared web link.
     */
    private String comUrl="";
    private String share_title="";
    private int userId;
    //友盟分享用
    private String share_pic;
    /**
     * Share sheet built by shareToUser and replaced on every call. shareTo's success callback
     * dismisses it, which works because shareTo is only reached from that sheet's buttons.
     */
    private Dialog dialog;
    // 解析注解
    private Unbinder bind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);//将头部bar升级成透明状态
        StatusBarUtil.StatusBarLightMode(this);//更改状态栏字体颜色
        setContentView(R.layout.activity_common_web);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // Every bound field stays null before this call.
        bind = ButterKnife.bind(this);

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Closes the loading dialog shown by onPageStarted before deciding how to handle
                // the navigation.
                dialogDismiss();

                // Hands the tel: URL to the system as an ACTION_VIEW Intent. Returning true keeps
                // the WebView from trying to load it.
                if (url.startsWith("tel:")) {//在这里做一个判断如果是拨打电话的组件发出的就执行打电话的逻辑
                    Intent call  = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(call);
                    return true;

                }
                // A true result means the helper has already handled the URL, so the WebView does
                // nothing more.
                if (MyMethodUtils.openForeignLink(CommonX5WebActivity.this, url, comUrl)) {//别家网站的链接交给系统浏览器打开,不在带交互的页面里加载
                    return true;
                }
                // Other links load in this same view. These later loads go without the headers map
                // from initData; only the user agent string set on the settings still applies.
                view.loadUrl(url);
                return true;

            }
            @Override

            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {

                super.onPageStarted(webView, str, bitmap);
                Log.e("tag", "===MyTXWebView开始加载=====");
                // Every page start, redirects included, shows the loading dialog. onPageFinished
                // or the next shouldOverrideUrlLoading closes it.
                showProgressDialog("正在加载请稍后·····", false);
            }

            @Override

            public void onPageFinished(WebView webView, String str) {

                super.onPageFinished(webView, str);
                Log.e("tag", "===MyTXWebVie加载完成=====");
                dialogDismiss();
                }

        };
        wbX5.setWebChromeClient(new WebChromeClient());
        wbX5.getSettings().setJavaScriptEnabled(true);//这是核心代码
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setSupportMultipleWindows(false);
        wbX5.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        wbX5.setWebViewClient(webViewClient);

        // Page scripts reach the myMethod instance under the name "BenjiClicent", for example
        // BenjiClicent.toChat(id, name, phone). Only methods marked @JavascriptInterface are
        // exposed.
        wbX5.addJavascriptInterface(new myMethod(), "BenjiClicent");

        // 长按图片时尝试识别其中的二维码
        wbX5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Describes the element under the most recent touch. For images, getExtra holds
                // the image URL.
                WebView.HitTestResult result = wbX5.getHitTestResult();
                MyLog.e("测试点击内容aa" +result.toString());

                // Only the three image hit types start a QR scan. Long presses on text or plain
                // links are ignored here.
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    extra = result.getExtra();
                    MyLog.e("测试点击内容" + extra);
                    getDecodeAbleBitmap(extra);
                }

                // Returning false lets the web view's default long-press handling run as well.
                return false;
            }
        });
        initHardwareAccelerate();
        // Runs after the WebView settings, client and bridge are in place, since initData starts
        // the first load.
        initData();
    }

    /**
     * URL of the last long-pressed image, stored by the listener and passed on to
     * getDecodeAbleBitmap.
     */
    private String extra;

    /**
     * Downloads the image on a new thread, because Android forbids network access on the main
     * thread. Connect and read timeouts are each 8 * 1000 = 8000 ms. Only an HTTP 200 posts a
     * message; any other code or an exception ends silently, with no toast.
     */
    private void getDecodeAbleBitmap(final String extra) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(extra);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setReadTimeout(8 * 1000);
                    conn.setConnectTimeout(8 * 1000);
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        InputStream is = conn.getInputStream();
                        // decodeStream returns null for data it cannot decode. The message is
                        // still sent, and handleMessage checks for null.
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        Message message = Message.obtain();
                        message.obj = bitmap;
                        handler.sendMessage(message);
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    //接收下载好的图片并识别其中的二维码
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final Bitmap bp = (Bitmap) msg.obj;
            final Result ret = bp == null ? null : parsePic(bp);//不是图片(如svg)时解码得到null
            if (ret == null) {
                Toast.makeText(CommonX5WebActivity.this, "未解析到结果", Toast.LENGTH_SHORT).show();
            } else {
                // Result.toString gives the decoded text. Only http and https text gets the
                // confirm dialog; anything else is shown raw in a toast.
                if (ret.toString().startsWith("http://") || ret.toString().startsWith("https://")) {
                    //弹窗显示
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(CommonX5WebActivity.this);
                    dialog.setMessage(ret.toString());
                    dialog.setTitle("识别成功");
                    dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // The confirm button opens the decoded URL with ACTION_VIEW, so the
                            // system picks the app that handles it.
                            Uri content_url = Uri.parse(ret.toString());
                            intent.setData(content_url);
                            CommonX5WebActivity.this.startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                } else {
                    Toast.makeText(CommonX5WebActivity.this, ret.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Copies the ARGB pixels into an array of width * height ints, for example 300 x 300 gives
     * 90,000. RGBLuminanceSource turns them into luminance, HybridBinarizer converts that to black
     * and white, and QRCodeReader decodes it with a UTF-8 hint for text. Any decode exception,
     * such as no QR code found, is caught and returns null.
     */
    public Result parsePic(Bitmap bitmap) {
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));

        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        try {
            result = reader.decode(bitmap1, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //检测屏幕的方向：纵向或横向
        super.onConfigurationChanged(newConfig);
        // Only logs the orientation; the page itself is left alone.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            //当前为横屏
            Log.e("tag","=====web横屏了===");
        }
        else {
            //当前为竖屏
            Log.e("tag","=====web竖屏了===");
        }
    }
    /**
     * 尝试使用硬件加速
     *
     * Build.VERSION_CODES.HONEYCOMB的值是11
     */
    private void initHardwareAccelerate() {
        try {
            // If parsing the SDK string throws, the empty catch leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(	android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }
    /**
     * All setup sits inside the null check, so with no Intent nothing is loaded and the share
     * fields keep their empty defaults.
     */
    private void initData() {
        Intent intent = getIntent();
        if ( intent!= null ) {
            comUrl = intent.getStringExtra("commonurl");
            common_title = intent.getStringExtra("commontittle");
            int typeshare = intent.getIntExtra("cccc",0);
            if (typeshare == 1) {
                ivShare.setVisibility(View.GONE);
            }else{
                ivShare.setVisibility(View.VISIBLE);
            }
            //设置隐藏头部bar
            int gonebar = intent.getIntExtra("bar", 0);
            // A "bar" extra of 1 hides the title bar; a missing extra defaults to 0 and shows it.
            if (gonebar == 1) {
                rlHead.setVisibility(View.GONE);
            }else{
                rlHead.setVisibility(View.VISIBLE);
            }
            tvTittle.setText(common_title);
            share_title= intent.getStringExtra("sharetittle");//分享标题
            share_pic = intent.getStringExtra("sharepic");//分享图片
            String type = intent.getStringExtra("from");
            share_content= intent.getStringExtra("sharecontent");
            //分享的逻辑处理
            //标题和 图片都有和不为空那就显示分享 否者隐藏分享
            if (!isEmpty(share_title) &&!isEmpty(share_pic)){
                ivShare.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.VISIBLE);
            }else{
                ivShare.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);

            }
            userId = MyMethodUtils.getUserId();

            // With caching off, every load of this view goes to the network.
            wbX5.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            wbX5.getSettings().setDomStorageEnabled(true);//启用或禁用DOM存储API。

            //在使用webview请求数据的时候加入统一的请求头
            Log.e("tag","=====接受到的通用url==="+comUrl);
            // Custom headers sent with the first page request. The "from" extra becomes app-from
            // and may be null.
            Map<String, String> headers = new HashMap<>();
            headers.put("app-user-id", ""+MyMethodUtils.getUserId());//用户id
            headers.put("app-user-type", "0");//用户类型
            headers.put("app-device", "Android");//设备
            headers.put("app-from", type);//渠道
            headers.put("app-client", "1");
            headers.put("api-token", MyMethodUtils.getToke());//token

            headers.put("me_id", SystemUtils.getDeviceID());
            headers.put("source", "client");
            headers.put("user-agent", "appName=Comegogogo"+ ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                    + ",brand=" + Build.BRAND +",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                    + ",deviceId=" + SystemUtils.getDeviceID()
                    + ",device=Android" + ",model=" + SystemUtils.getSystemModel()
                    + ",osVersion=" + SystemUtils.getSystemVersion()
                    + ",language=" + SystemUtils.getSystemLanguage() +  ",brand=" + Build.BRAND);
            headers.put("network", SystemUtils.getWifi());//网络状态
            headers.put("ip", SystemUtils.getInNetIp(MyApplication.getContext()));//网络
            // HashMap.put replaces the earlier "Android" value, so the request carries app-device
            // "2".
            headers.put("app-device", "2");//设备
            // Unlike the headers map, the settings user agent applies to every request this view
            // makes, later navigations included.
            wbX5.getSettings().setUserAgentString("appName=Comegogogo"+ ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                    + ",brand=" + Build.BRAND +",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                    + ",deviceId=" + SystemUtils.getDeviceID()
                    + ",device=Android" + ",model=" + SystemUtils.getSystemModel()
                    + ",osVersion=" + SystemUtils.getSystemVersion()
                    + ",language=" + SystemUtils.getSystemLanguage() +  ",brand=" + Build.BRAND);

            // The headers map goes out only with this first load.
            wbX5.loadUrl(comUrl,headers);
        }
    }
    @Override
    protected void onDestroy() {
        Log.e("tag","=====x5浏览器activity销毁了===");
        super.onDestroy();
        if (wbX5 != null) {
            // Runs before unbind, because unbind sets wbX5 to null.
            wbX5.destroy();
        }
        bind.unbind();
    }
    /**
     * Builds a new bottom share sheet on each call. Each platform button calls shareTo, and the
     * cancel text only dismisses it.
     */
    private void shareToUser() {//分享地址
        dialog = new Dialog(this,
                R.style.Theme_Light_Dialog2);
        View root = getLayoutInflater().inflate(
                R.layout.pop_dialog2, null);
        LinearLayout share_wechat = root.findViewById(R.id.ll_share_wechat);
        LinearLayout share_friend = root.findViewById(R.id.ll_share_friend);
        LinearLayout share_qq = root.findViewById(R.id.ll_share_qq);
        LinearLayout share_qqzone = root.findViewById(R.id.ll_share_qqzone);
        LinearLayout share_weibo = root.findViewById(R.id.ll_share_weibo);
        TextView share_cancle = root.findViewById(R.id.tv_share_cancle);

        share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        share_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareTo(SHARE_MEDIA.SINA);

            }
        });
        share_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                shareTo(SHARE_MEDIA.QZONE);
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QQ);
            }
        });
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });
        share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // 定义Dialog布局和参数
        Window dialogWindow = dialog.getWindow();
        // Pins the sheet to the bottom. Zero decor padding together with MATCH_PARENT width makes
        // it span the full screen width, and WRAP_CONTENT height sizes it to the layout.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle2); // 添加动画
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * 分享到指定的平台
     */
    private void shareTo(SHARE_MEDIA weixin) {
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
            @Override
            public void onResult(SHARE_MEDIA platform) {
                //分享结果
                Toast.makeText(CommonX5WebActivity.this, "您已成功分享", Toast.LENGTH_LONG).show();
                Log.e("share","======友盟分享成功了==");
                // Only success closes the sheet; after an error or a cancel it stays open so
                // another platform can be tried.
                dialog.dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                //分享错误
                Log.e("share","======友盟分享失败=="+t.getMessage());
                Toast.makeText(CommonX5WebActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                //分享取消
                Toast.makeText(CommonX5WebActivity.this, "您取消了分享", Toast.LENGTH_LONG).show();
            }
        };

        UMImage image = new UMImage(this, MyMethodUtils.getImageUrl(share_pic));

        UMWeb web = new UMWeb(comUrl);
        web.setTitle(share_title);//标题
        // Null or empty content falls back to a fixed description, so the shared card always has
        // text.
        if (share_content == null || share_content.equals("")){
            web.setDescription("点击查看详情");
        }else{
            web.setDescription(share_content);//描述
        }
        web.setThumb(image);  //缩略图

        new ShareAction(this).setPlatform(weixin)
                .withMedia(web)
                .setCallback(umShareListener)//回调监听器
                .share();

    }
    /**
     * 注册点击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                shareToUser();
                break;
            default:
                break;
        }
    }

    public void setShareGone() {

    }
    //提供给网页调用的方法
    private class myMethod {

        @JavascriptInterface
        public void toGonebar() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the title bar and sets the web view's height to the full display
                    // height in pixels, for example 2160 on a 1080 x 2160 screen. The cast
                    // requires the web view's parent to be a LinearLayout.
                    rlHead.setVisibility(View.GONE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int width = metrics.widthPixels;
                    int height = metrics.heightPixels;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wbX5.getLayoutParams();
                    layoutParams.height = height;
                    wbX5.setLayoutParams(layoutParams);
                }
            });

        }

        @JavascriptInterface
        public void toGoneshare() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llRight.setVisibility(View.GONE);
                }
            });


        }

        @JavascriptInterface
        public void toDetail(String tittle) {
            try {
                // The page passes the building id as a string, for example "125" becomes 125. A
                // non-numeric value such as "abc" is only logged and nothing opens.
                int buildid = Integer.parseInt(tittle);
                Intent intent = new Intent(CommonX5WebActivity.this, BuildingdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("building_id", buildid);
                intent.putExtras(bundle);
                // Started for a result with the MyConstants.DETAILSREQUEST request code.
                startActivityForResult(intent, MyConstants.DETAILSREQUEST);

            } catch (NumberFormatException e) {
                e.printStackTrace();
                MyLog.e("从活动进入详情解析数据失败");
            }


        }

        @JavascriptInterface
        public void toChat(String hxId, String name, String phone) {
            //发起一个聊天进来 存储剂对象
            MyLog.e("跳转到聊天交互成功了" + hxId + name + phone);

            // Serializes the id, name and phone to JSON and saves it in preferences under the hxId
            // key. This happens before the chat screen starts, which receives the same id as
            // "userId".
            HuanxinBean bean = new HuanxinBean();//huanxin
            bean.setHx_id(hxId);
            bean.setReal_name(name);
            bean.setPhone(phone);

            Gson gson = GsonUtil.getGson();
            String article_sources_value = gson.toJson(bean);
            Log.e("tag", "====这里的json对象是啥====" + article_sources_value);
            SharePrefUtil.saveString(MyApplication.getContext(),
                    hxId, article_sources_value);
            //huanxin
            Intent intent = new Intent(MyApplication.getContext(), ChatActivityNew.class);
            // 这里传环信id
            intent.putExtra("userId", hxId);
            CommonX5WebActivity.this.startActivity(intent);


        }

        @JavascriptInterface
        public String callH5() {//js的传递

            // Returns the current token string straight to the calling page script.
            String token_gt = MyMethodUtils.getToke();

            return token_gt;
        }
        //打电话交互
        @JavascriptInterface
        public void toCall(String phone) {

            // Passes the page-supplied phone number to MyMethodUtils.CallProperty unchanged.
            MyMethodUtils.CallProperty(CommonX5WebActivity.this, phone);

        }
    }
    interface Contact {

        @JavascriptInterface
        void callAndroid(String tel);

    }
}
