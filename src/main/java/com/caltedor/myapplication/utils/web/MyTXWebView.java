/*
 * X5 WebView that applies one set of settings from both constructors, so it behaves the same
 * whether it is created in code or inflated from a layout.
 */
package com.caltedor.myapplication.utils.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯x5内核的WebView，布局里直接使用；默认打开js和本地存储，网页才能调用 BenjiClicent 等交互方法
 */
public class MyTXWebView extends WebView {

    public MyTXWebView(Context context) {
        super(context);
        initSetting();
    }

    public MyTXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSetting();
    }

    private void initSetting() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        // Wide viewport plus overview mode let a page's viewport setting decide its layout width
        // and zoom out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
    }
}
