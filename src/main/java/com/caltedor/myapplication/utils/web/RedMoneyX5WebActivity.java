/*
 * Subclass of CommonX5WebActivity that, after the parent's onCreate sets up the page, fills the
 * header with the page's own title when no commontittle was passed.
 */
package com.caltedor.myapplication.utils.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 红包活动页面，标题取网页的标题
 * 和通用的 CommonX5WebActivity 一样：加载传进来的 commonurl，头部返回，网页交互 BenjiClicent
 */
public class RedMoneyX5WebActivity extends CommonX5WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a null or empty title extra installs the WebChromeClient, so a caller's title is
        // never replaced; wbX5 and tvTittle come from the parent's onCreate.
        if (TextUtils.isEmpty(getIntent().getStringExtra("commontittle"))) {
            wbX5.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    super.onReceivedTitle(webView, title);
                    tvTittle.setText(title);
                }
            });
        }
    }
}
