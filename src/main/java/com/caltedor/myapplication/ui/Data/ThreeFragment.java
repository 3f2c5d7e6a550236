/*
 * Shows a per-user data web page in a Tencent X5 web view and keeps the status bar styled while
 * this fragment is visible. onCreateView inflates the layout, binds webData, and then does one of
 * two things. If a user id other than -1 is found, it builds the page URL and calls initWebView,
 * which applies settings and the client before loadUrl. Otherwise it opens the login screen.
 * MyWebViewClient shows a loading dialog on each page start, hides it on finish, and hands links
 * that are not http to the system.
 */
package com.caltedor.myapplication.ui.Data;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.login.LoginNewActivity;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.loadingutil.LoadingDialogUtils;
import com.caltedor.myapplication.utils.statusbar.CheckVersion;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.caltedor.myapplication.utils.web.MyTXWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ThreeFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;
    /**
     * Stays empty when no user id is available, because the web view is then never loaded.
     */
    private String dataUrl = "";

    @BindView(R.id.web_data)
    MyTXWebView webData;
    private WebSettings webSettings;
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            StatusBarUtil.StatusBarLightMode(getActivity());
            // On Flyme, MIUI or API 23 and above, the bar is white with dark icons.
            // LAYOUT_FULLSCREEN lets content draw under the bar. Other devices get a gray bar
            // instead, since the light-status-bar flag needs API 23.
            if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >=23){
                StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);
                View decorView = getActivity().getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }else {
                StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.homegray);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Takes its context from container, so container must be non-null here.
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View inflatedLayout = layoutInflater.inflate(R.layout.three, container, false);
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >=23){
            Log.e("tag", "====真的是啊====" );
            StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Must come before initWebView, because webData is null until binding assigns it.
        unbinder = ButterKnife.bind(this, inflatedLayout);
        int userId = MyMethodUtils.getUserId();
        MyMethodUtils.isCheck();
        // A user id of -1 skips the web view entirely and sends the user to login. For example,
        // user id 42 loads the URL ending in user_id=42.
        if (userId!=-1){
             dataUrl = "https://www.app-host.example/visualize-data?user_id="+userId;
            initWebView(dataUrl);
        }else {
            MyMethodUtils.startToActivity(getActivity(), LoginNewActivity.class);
        }
        return inflatedLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Settings and the client are applied before loadUrl so that the very first load already has
     * JavaScript enabled and shows the loading dialog.
     */
    private void initWebView(String Url) {
        webSettings = webData.getSettings();
        setSettings();
        Log.e("tag", "======数据页面=="+Url );
        webData.loadUrl(Url);
    }
    private void setSettings() {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//启用内置缩放装置
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webData.setWebViewClient(new MyWebViewClient());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        unbinder.unbind();

    }
    /**
     * Non-static inner class, so it can call the fragment's getActivity and startActivity.
     */
    private  class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            LoadingDialogUtils.showDialogLogin(getActivity());
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            LoadingDialogUtils.hideDialogLogin();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL not starting with "http" is opened with an ACTION_VIEW intent, such as tel:
            // or an app scheme; "https" also passes the first check. Returning true stops the web
            // view from loading it. If no activity can handle it, the exception is caught and the
            // default handling applies.
            if (!url.startsWith("http")&&!url.startsWith("https")){
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return super.shouldOverrideUrlLoading(view, url);

                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


}
