/*
 * Shows agreement pages in a WebView, with a back image that closes the screen. On create it makes
 * the status bar transparent in light mode, binds views, and loads one backend page. Two text
 * views reload the WebView with one of two backend pages. initWebView reapplies the WebView
 * settings before every load, and onDestroy blanks, detaches and destroys the WebView.
 */
package com.caltedor.myapplication.ui.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

public class UserActivity extends AppCompatActivity {
    @BindView(R.id.wv_webview_user)
    WebView wv_webview_user;
    private WebSettings webSettings;
    @BindView(R.id.ll_back)
    ImageView llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_user);
        // Binding must follow setContentView because the views are looked up in the window; llBack
        // and wv_webview_user are null until this runs.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getBoolean("isLoaclHtml");
        }
        findViewById(R.id.tv_yonghu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initWebView(Urls.backend("https://www.app-host.example/api/v3/point/agreeone"), false);

            }
        });
        findViewById(R.id.tv_yinsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initWebView(Urls.backend("https://www.app-host.example/api/v3/point/agreetwo"), false);
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The page shown first is the same one the tv_yinsi click loads.
        initWebView(Urls.backend("https://www.app-host.example/api/v3/point/agreetwo"), false);

    }

    /**
     * When isLocalHtml is true, the web argument is ignored and a bundled asset page is loaded
     * instead; every call in this class passes false.
     */
    private void initWebView(String web, boolean isLocalHtml) {
        Log.e("tag", "====vr地址是什么====" + web);
        // The settings object is fetched again on each call and stored for setSettings, which
        // reads it from the field.
        webSettings = wv_webview_user.getSettings();
        setSettings();
        if (isLocalHtml) {
            wv_webview_user.loadUrl("file:///android_asset/web/xieyi.html");
        } else {
            wv_webview_user.loadUrl(web);
        }
    }

    private void setSettings() {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    protected void onDestroy() {
        if (wv_webview_user != null) {
            // Blanking the page and clearing history happen first; the WebView is then removed
            // from its parent before destroy, the order Android expects for WebView teardown.
            wv_webview_user.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wv_webview_user.clearHistory();

            ((ViewGroup) wv_webview_user.getParent()).removeView(wv_webview_user);
            wv_webview_user.destroy();
            wv_webview_user = null;
        }
        super.onDestroy();
    }
}
