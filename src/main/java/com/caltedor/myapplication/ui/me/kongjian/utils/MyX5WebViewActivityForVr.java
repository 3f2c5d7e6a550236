/*
 * Shows a full-screen X5 web page for a URL passed in the Intent. A loading dialog covers the page
 * until the first page finishes. The page's script can call back into the activity under the name
 * "BenjiClicent" to close it or place a call. Links to other sites are handed to openForeignLink,
 * and all other links load in the same view. A share button opens a bottom sheet of five social
 * platforms that posts the original URL through the Umeng share API.
 */
package com.caltedor.myapplication.ui.me.kongjian.utils;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.view.LoadingDialog1;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.web.MyTXWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MyX5WebViewActivityForVr extends BaseActivity {


    @BindView(R.id.wb_x5)
    MyTXWebView wbX5;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Shown in onCreate before any page loads and dismissed in onPageFinished.
     */
    private LoadingDialog1 loadingDialog1;
    /**
     * Same view as wbX5, looked up again by id. This reference is the one used to load pages and
     * is destroyed in onDestroy.
     */
    private MyTXWebView wb_x5;

    /**
     * Most recent share sheet. The share callback reads it to close the sheet after a successful
     * share.
     */
    private Dialog dialog;
    /**
     * Set to the URL as received, without the type=1 parameter that initData appends for loading.
     */
    private String sharVRurl = "";
    private String share_title = "";
    private String share_content = "";

    private String vrurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById, because both look up
        // views in it.
        setContentView(R.layout.activity_my_x5_web_view_for_vr);
        loadingDialog1 = new LoadingDialog1(this);
        loadingDialog1.show();
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        wb_x5 = findViewById(R.id.wb_x5);
        // Registered before any URL is loaded, so the page's script can see the bridge from its
        // first run.
        wb_x5.addJavascriptInterface(new myMethod(), "BenjiClicent");

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result means openForeignLink handled the URL and the view loads nothing.
                if (MyMethodUtils.openForeignLink(MyX5WebViewActivityForVr.this, url, vrurl)) {//别家网站的链接交给系统浏览器打开,不在带交互的页面里加载
                    return true;
                }
                // Every other link loads in this same view. Returning true stops the default
                // handling, so the URL is not loaded twice.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                MyLog.e("tag", "===MyTXWebView开始加载=====");
            }

            @Override
            public void onPageFinished(final WebView webView, String s) {
                super.onPageFinished(webView, s);
                MyLog.e("tag", "===MyTXWebVie加载完成=====");
                loadingDialog1.dismiss();
            }
        };
        // The client is installed before initData loads the first URL, so the first onPageFinished
        // reaches it and closes the loading dialog.
        wb_x5.setWebViewClient(webViewClient);
        initHardwareAccelerate();
        initData();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is only logged; the page is neither reloaded nor resized here.
        int mOrientation = newConfig.orientation;

        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 是横屏
            MyLog.e("tag", "=====web横屏了===");
        } else {
            MyLog.e("tag", "=====web竖屏了===");

        }
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed. Any parse failure is swallowed and
            // the window keeps its default acceleration.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }

        } catch (Exception e) {
        }
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // An "ns" extra of "1" hides the share button for pages that should not be shared.
            if ("1".equals(intent.getStringExtra("ns"))) {
                ivShare.setVisibility(View.GONE);
            }
            vrurl = intent.getStringExtra("commonurl");
            share_content = intent.getStringExtra("sharecontent");
            share_title = intent.getStringExtra("sharetittle");
            sharVRurl = vrurl;
            MyLog.e("tag", "=====接受到的vrurl===" + vrurl);
            // The parameter is appended with the right separator: "a/vr" loads as "a/vr?type=1",
            // and "a/vr?id=5" loads as "a/vr?id=5&type=1".
            if (vrurl.contains("?")) {
                wb_x5.loadUrl(vrurl + "&type=1");
            } else {
                wb_x5.loadUrl(vrurl + "?type=1");

            }
        }
    }


    @Override
    protected void onDestroy() {
        MyLog.e("tag", "=====x5浏览器activity销毁了===");
        if (wb_x5 != null) {
            // The web view is torn down before super.onDestroy so its resources are released while
            // the activity still exists.
            wb_x5.destroy();
        }
        super.onDestroy();
    }

    //与js约定好的交互方法
    private class myMethod {
        @JavascriptInterface
        public void onBack() {
            finish();
        }  //返回按钮的交互

        @JavascriptInterface
        public void showVR(String packageName) {
            // Only logs the package name it receives; nothing is opened.
            MyLog.e("tag", "====啦啦啦====js执行成功了" + packageName);

        }

        //电话的交互
        @JavascriptInterface
        public void call(String phone) {
            MyLog.e("tag", "====啦啦啦====js执行成功了" + phone);

            // Passes the phone string from the page straight to CallProperty.
            MyMethodUtils.CallProperty(MyX5WebViewActivityForVr.this, phone);

        }

    }


    /**
     * Wired through the generated binding's debounced listeners. Back closes the activity and
     * share opens the platform sheet.
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                shareToUser();
                break;
            default:

        }
    }


    private void shareToUser() {

        // A new sheet is built on every tap and replaces the dialog field, so callbacks act on the
        // latest one.
        dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        View v = getLayoutInflater().inflate(R.layout.pop_dialog2, null);
        LinearLayout ll_share_wechat = v.findViewById(R.id.ll_share_wechat);
        LinearLayout ll_share_friend = v.findViewById(R.id.ll_share_friend);
        LinearLayout ll_share_qq = v.findViewById(R.id.ll_share_qq);
        LinearLayout ll_share_qqzone = v.findViewById(R.id.ll_share_qqzone);
        LinearLayout ll_share_weibo = v.findViewById(R.id.ll_share_weibo);

        TextView tv_share_cancle = v.findViewById(R.id.tv_share_cancle);
        tv_share_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ll_share_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The five rows map to Sina Weibo, QQ Zone, QQ, WeChat chat and WeChat Moments, in
                // that order of setup.
                shareTo(SHARE_MEDIA.SINA);
            }
        });
        ll_share_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.QZONE);
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.QQ);
            }
        });
        ll_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });
        ll_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity, zero decor padding and a MATCH_PARENT width make the sheet span the
        // screen's full width along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle2);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(v);
        dialog.show();
    }


    /**
     * Despite the parameter name, any platform chosen in the sheet arrives here.
     */
    private void shareTo(SHARE_MEDIA weixin) {

        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(MyX5WebViewActivityForVr.this, "您已成功分享", Toast.LENGTH_LONG).show();
                MyLog.e("share", "======友盟分享成功了==");
                // Only a successful share closes the sheet. Errors and cancels show a toast and
                // leave it open for another try.
                dialog.dismiss();

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(MyX5WebViewActivityForVr.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                MyLog.e("share", "======友盟分享失败==" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(MyX5WebViewActivityForVr.this, "您取消了分享", Toast.LENGTH_LONG).show();
            }
        };
        UMImage image = new UMImage(this, R.mipmap.ic_launcher_new);
        // Shares the page URL with the title and description taken from the Intent, plus the app
        // launcher icon as the thumbnail.
        UMWeb umWeb = new UMWeb(sharVRurl);
        umWeb.setTitle(share_title);
        umWeb.setDescription(share_content);
        umWeb.setThumb(image);

        new ShareAction(this)
                .setPlatform(weixin)
                .withMedia(umWeb)
                .setCallback(shareListener)
                .share();

    }

}
