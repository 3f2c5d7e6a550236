/*
 * Full-screen web screen for a VR page. It reads the page address and share fields from the Intent
 * and loads the page in a MyTXWebView behind a loading dialog. A bottom sheet of share targets
 * sends a web link card through the UMeng ShareAction. Page script can call back through the
 * object registered as "BenjiClicent" to close the screen or place a phone call. Links that
 * MyMethodUtils.openForeignLink handles leave the WebView, and all others load inside it.
 */
package com.caltedor.myapplication.utils.web;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.Toast;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.view.LoadingDialog1;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 楼盘/房源的VR(全景看房)页面：加载 vrUrl；分享的是 sharephone（分享链接）、sharetittle、sharecontent，
 * isShowShare 为 false 时不显示分享
 */
public class MyX5WebVIewActivity extends BaseActivity {

    private MyTXWebView wbX5;
    private ImageView ivBack;
    private ImageView ivShare;
    private LoadingDialog1 loadingDialog1;
    private Dialog dialog;
    /**
     * Also serves as the reference address passed to openForeignLink when deciding which links
     * leave the page.
     */
    private String vrurl = "";
    /**
     * Share link; initData falls back to vrurl when the Intent has none.
     */
    private String sharVRurl = "";
    private String share_title = "";
    private String share_content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_x5_web_view_for_vr);
        loadingDialog1 = new LoadingDialog1(this);
        // Shown before anything loads and dismissed in onPageFinished, so it covers the first page
        // load.
        loadingDialog1.show();
        wbX5 = findViewById(R.id.wb_x5);
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        // Both buttons route to onClick, which switches on the view id.
        ivBack.setOnClickListener(this::onClick);
        ivShare.setOnClickListener(this::onClick);
        // Hides the system status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registered before initData calls loadUrl so the first page can already reach it; the
        // name must match what the page's script calls.
        wbX5.addJavascriptInterface(new myMethod(), "BenjiClicent");
        wbX5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (MyMethodUtils.openForeignLink(MyX5WebVIewActivity.this, url, vrurl)) {//别家网站的链接交给系统浏览器打开,不在带交互的页面里加载
                    return true;
                }
                // Loading the URL here and returning true keeps navigation inside this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                MyLog.e("tag", "===MyTXWebView开始加载=====");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                MyLog.e("tag", "===MyTXWebVie加载完成=====");
                // Runs after every page load, so later navigations call dismiss again on the same
                // dialog.
                loadingDialog1.dismiss();
            }
        });
        // initData uses the views and the WebView set up above, so it runs last.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Each field takes the extra's value, or null when the Intent lacks it, replacing the ""
        // default.
        vrurl = intent.getStringExtra("vrUrl");
        sharVRurl = intent.getStringExtra("sharephone");
        share_title = intent.getStringExtra("sharetittle");
        share_content = intent.getStringExtra("sharecontent");
        //没有分享链接的用VR地址分享
        if (isEmpty(sharVRurl)) {
            sharVRurl = vrurl;
        }
        // Sharing stays visible unless the caller passes isShowShare = false; a missing extra
        // defaults to true.
        if (!intent.getBooleanExtra("isShowShare", true)) {
            ivShare.setVisibility(View.GONE);
        }
        MyLog.e("tag", "=====接受到的vrurl===" + vrurl);
        wbX5.loadUrl(vrurl);
    }

    @Override
    protected void onDestroy() {
        if (wbX5 != null) {
            // Releases the WebView before the Activity is torn down.
            wbX5.destroy();
        }
        super.onDestroy();
    }

    //与js约定好的交互方法
    private class myMethod {
        @JavascriptInterface
        public void onBack() {
            // Page script calls BenjiClicent.onBack() to close this screen.
            finish();
        }

        @JavascriptInterface
        public void call(String phone) {
            // Passes the number from the page unchanged to MyMethodUtils.CallProperty.
            MyMethodUtils.CallProperty(MyX5WebVIewActivity.this, phone);
        }
    }

    public void onClick(View view) {
        // Ids not handled here fall through to an empty default.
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
        // A new Dialog is built on every share tap and kept in the field that the cancel button
        // and the success callback dismiss.
        dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        // Inflated with a null parent because the dialog takes it as content below.
        View v = getLayoutInflater().inflate(R.layout.pop_dialog2, null);
        v.findViewById(R.id.ll_share_wechat).setOnClickListener(view -> shareTo(SHARE_MEDIA.WEIXIN));
        v.findViewById(R.id.ll_share_friend).setOnClickListener(view -> shareTo(SHARE_MEDIA.WEIXIN_CIRCLE));
        v.findViewById(R.id.ll_share_qq).setOnClickListener(view -> shareTo(SHARE_MEDIA.QQ));
        v.findViewById(R.id.ll_share_qqzone).setOnClickListener(view -> shareTo(SHARE_MEDIA.QZONE));
        v.findViewById(R.id.ll_share_weibo).setOnClickListener(view -> shareTo(SHARE_MEDIA.SINA));
        v.findViewById(R.id.tv_share_cancle).setOnClickListener(view -> dialog.dismiss());
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity, zero decor padding and a MATCH_PARENT width make the sheet span the full
        // width along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle2);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(v);
        dialog.show();
    }

    private void shareTo(SHARE_MEDIA platform) {
        // Every platform gets the same link card: sharVRurl with the Intent's title and text, and
        // the launcher icon as thumbnail.
        UMWeb umWeb = new UMWeb(sharVRurl);
        umWeb.setTitle(share_title);
        umWeb.setDescription(share_content);
        umWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_new));
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a successful share closes the sheet; after an error or a cancel it
                        // stays open so the user can pick another target.
                        Toast.makeText(MyX5WebVIewActivity.this, "您已成功分享", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable t) {
                        // Appends the library's error message to the failure text.
                        Toast.makeText(MyX5WebVIewActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(MyX5WebVIewActivity.this, "您取消了分享", Toast.LENGTH_LONG).show();
                    }
                })
                .share();
    }
}
