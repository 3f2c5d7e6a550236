/*
 * Web screen with a title header and an optional share button. It makes the status bar transparent
 * with dark icons and loads the Intent's commonurl in a MyTXWebView, showing a progress dialog
 * while each page loads. The back key steps through page history before it closes the screen. When
 * both a share link and a title are given, the share button opens a bottom sheet that sends a link
 * card through the UMeng ShareAction. Every link the page follows loads inside the same WebView.
 */
package com.caltedor.myapplication.utils.web;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 特价房源等活动页面：加载 commonurl，分享的是 su（分享链接）、si（分享图片）、sharetittle、sharecontent
 */
public class StandardX5WebViewActivity extends BaseActivity {

    private LinearLayout llBack;
    private TextView tvTittle;
    private LinearLayout llRight;
    private MyTXWebView wbX5;
    private String comUrl = "";
    private String share_url = "";
    private String share_pic = "";
    private String share_title = "";
    private String share_content = "";
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView: transparencyBar lets content draw under the status bar, and
        // StatusBarLightMode darkens its icons on Android 6 and later but does nothing earlier.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_common_web);
        llBack = findViewById(R.id.ll_back);
        tvTittle = findViewById(R.id.tv_tittle);
        llRight = findViewById(R.id.ll_right);
        wbX5 = findViewById(R.id.wb_x5);
        llBack.setOnClickListener(this::onClick);
        llRight.setOnClickListener(this::onClick);
        wbX5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link stays in this WebView, and no outside-link check is made here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // showProgressDialog and dialogDismiss are inherited from BaseActivity; the dialog
                // opens at each page start and closes at each finish.
                showProgressDialog("正在加载请稍后·····", false);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                dialogDismiss();
            }
        });
        // initData reads the views found above, so it must run after them.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Each field takes the extra's value, or null when the Intent lacks it, replacing the ""
        // default.
        comUrl = intent.getStringExtra("commonurl");
        share_url = intent.getStringExtra("su");
        share_pic = intent.getStringExtra("si");
        share_title = intent.getStringExtra("sharetittle");
        share_content = intent.getStringExtra("sharecontent");
        // The header title comes straight from the Intent; a missing extra leaves it empty.
        tvTittle.setText(intent.getStringExtra("commontittle"));
        //有分享链接和标题才显示分享
        if (!isEmpty(share_url) && !isEmpty(share_title)) {
            llRight.setVisibility(View.VISIBLE);
        } else {
            llRight.setVisibility(View.GONE);
        }
        MyLog.e("tag", "=====接受到的url===" + comUrl);
        wbX5.loadUrl(comUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only when there is nothing left to go back to does
        // the key close the screen through the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbX5.canGoBack()) {
            wbX5.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (wbX5 != null) {
            // Releases the WebView before the Activity is torn down.
            wbX5.destroy();
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        // Both header areas route here by view id; other ids are ignored.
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

    private void shareToUser() {
        // A new Dialog is built on every share tap and kept in the field that the cancel button
        // and the success callback dismiss.
        dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        // Inflated with a null parent because the dialog takes it as content below.
        View root = getLayoutInflater().inflate(R.layout.pop_dialog2, null);
        root.findViewById(R.id.ll_share_wechat).setOnClickListener(v -> shareTo(SHARE_MEDIA.WEIXIN));
        root.findViewById(R.id.ll_share_friend).setOnClickListener(v -> shareTo(SHARE_MEDIA.WEIXIN_CIRCLE));
        root.findViewById(R.id.ll_share_qq).setOnClickListener(v -> shareTo(SHARE_MEDIA.QQ));
        root.findViewById(R.id.ll_share_qqzone).setOnClickListener(v -> shareTo(SHARE_MEDIA.QZONE));
        root.findViewById(R.id.ll_share_weibo).setOnClickListener(v -> shareTo(SHARE_MEDIA.SINA));
        root.findViewById(R.id.tv_share_cancle).setOnClickListener(v -> dialog.dismiss());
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
        dialog.setContentView(root);
        dialog.show();
    }

    private void shareTo(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(share_url);
        web.setTitle(share_title);
        // An empty or missing description is replaced by a fixed prompt, so the card always
        // carries text.
        web.setDescription(isEmpty(share_content) ? "点击查看详情" : share_content);
        // The si value is passed through MyMethodUtils.getImageUrl, and the result becomes the
        // remote thumbnail image.
        web.setThumb(new UMImage(this, MyMethodUtils.getImageUrl(share_pic)));
        new ShareAction(this).setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(StandardX5WebViewActivity.this, "您已成功分享", Toast.LENGTH_LONG).show();
                        // Only a successful share closes the sheet; after an error or a cancel it
                        // stays open for another choice.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable t) {
                        // Appends the library's error message to the failure text.
                        Toast.makeText(StandardX5WebViewActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(StandardX5WebViewActivity.this, "您取消了分享", Toast.LENGTH_LONG).show();
                    }
                })
                .share();
    }
}
