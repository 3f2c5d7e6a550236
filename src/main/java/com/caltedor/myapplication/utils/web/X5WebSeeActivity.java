/*
 * Hosts an X5 WebView that loads the address passed in the starting Intent, shows the Intent's
 * title in the header, and lets the page call back into the app. onCreate binds the views and
 * installs a WebViewClient. That client shows a progress dialog while a page loads and sends every
 * clicked link through MyMethodUtils.openForeignLink. onCreate then registers the MyMethod bridge
 * for page scripts and calls initData to start the first load. The header's choose button opens
 * ChooseTypeDialog and passes the picked user type into the page through filterUser. onDestroy
 * tears the WebView down before it releases the view bindings.
 */
package com.caltedor.myapplication.utils.web;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.caltedor.myapplication.ui.view.ChooseTypeDialog;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/*
* 用来加载，h5页面的activity，x5内核
*
* */
public class X5WebSeeActivity extends BaseActivity {

    @BindView(R.id.tv_choose)
    TextView tvChoose;

    private int userId;
    private String sharVRurl = "";
    private String common_title = "";
    private String share_content = "";
    @BindView(R.id.wb_x5)
    MyTXWebView wbX5;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Handle returned by ButterKnife.bind. onDestroy releases it, and that also sets every bound
     * view field back to null.
     */
    private Unbinder bind;
    /**
     * Address of the first page, read from the commonurl extra. It is also passed to
     * openForeignLink as the reference when a clicked link is checked.
     */
    private String comUrl = "";
    private Dialog dialog;
    private String share_title = "";//分享标题
    private String share_pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(X5WebSeeActivity.this,R.color.white);
        StatusBarUtil.StatusBarLightMode(X5WebSeeActivity.this);

        setContentView(R.layout.activity_common_web_see);
        // Must run after setContentView and before any use of wbX5 or tvTittle, because those
        // fields stay null until they are bound here.
        bind = ButterKnife.bind(this);
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Both paths return true, so the WebView never navigates on its own. A link that
                // openForeignLink accepts is handed off. Any other link is loaded into this same
                // view, which fires onPageStarted again and shows the dialog again.
                dialogDismiss();
                if (MyMethodUtils.openForeignLink(X5WebSeeActivity.this, s, comUrl)) {//别家网站的链接交给系统浏览器打开,不在带交互的页面里加载
                    return true;
                }
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                Log.e("tag", "===MyTXWebView开始加载=====");
                // Each page load opens this dialog here and closes it in onPageFinished, so a
                // redirect or a new link shows it again.
                showProgressDialog("正在加载请稍后·······",false);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Log.e("tag", "===MyTXWebVie加载完成=====");
                dialogDismiss();

            }
        };
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(false);
        // 是否支持同时运行多个网页
        wbX5.getSettings().setSupportMultipleWindows(false);
        // 设置是否支持js脚本运行window.open
        wbX5.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wbX5.setWebViewClient(client);
        wbX5.setWebViewClient(client);
        // Exposes MyMethod to page scripts under the global name BenjiClicent, so the page calls
        // BenjiClicent.toDetail or BenjiClicent.toChat.
        wbX5.addJavascriptInterface(new MyMethod(X5WebSeeActivity.this), "BenjiClicent");
        // 此句代码为启动硬件加速
        initHardwareAccelerate();
        // Runs last so that the client and the bridge are in place before the first URL is
        // requested.
        initData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 当前为横屏
            Log.e("tag","=====web横屏了===");
        } else {
            // 当前为竖屏
            Log.e("tag","=====web竖屏了===");

        }
    }

    // 为了加速，加入以下方法
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK holds the API level as a string. If parsing it throws, the empty
            // catch swallows the error and the window flags stay unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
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
            // Reads the page address and the header title that the caller put in the Intent. The
            // title is shown before the page starts loading.
            comUrl = intent.getStringExtra("commonurl");
            common_title = intent.getStringExtra("commontittle");
            tvTittle.setText(common_title);
            userId = MyMethodUtils.getUserId();
            Log.e("tag", "=====接受到的通用url===" + comUrl);
            wbX5.loadUrl(comUrl);

        }
    }

    @Override
    protected void onDestroy() {
        Log.e("tag", "=====x5浏览器activity销毁了===");
        super.onDestroy();
        // The WebView must be destroyed before bind.unbind(). unbind sets wbX5 to null, and the
        // destroy would then be skipped by this check.
        if (wbX5 != null) {
            wbX5.destroy();
        }
        bind.unbind();
    }


    @OnClick({R.id.ll_back, R.id.tv_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_choose:
                // ChooseTypeDialog reports the index of the picked row. The switch relabels the
                // button and maps the index to the code the page expects: 0 to 2, 1 to 3, 2 to 1
                // and 3 to 0. Any other index leaves mType at 0.
                new ChooseTypeDialog(this, new ChooseTypeDialog.mLisenter() {
                    @Override
                    public void click(int type) {
                        int mType = 0;
                        switch (type){
                            case 0:
                                tvChoose.setText("经纪人");
                                mType = 2;
                                break;
                            case 1:
                                tvChoose.setText("开发商");
                                mType = 3;
                                break;
                            case 2:
                                tvChoose.setText("潜在客户");
                                mType = 1;
                                break;
                            case 3:
                                tvChoose.setText("全部客户");
                                mType = 0;
                                break;
                        }
                        // The code reaches the page's filterUser function as a quoted string.
                        // Picking row 1 (开发商), for example, loads javascript:filterUser('3').
                        Log.e("==click==",""+mType);
                        // 通知h5按类型筛选用户
                        wbX5.loadUrl("javascript:filterUser('"+mType+"')");
                    }
                }).show();
                break;
        }
    }

    //我的js交互类
    private class MyMethod {
        /**
         * The activity passed in at registration. toChat starts the chat screen from it.
         */
        private Context context;

        public MyMethod(Context context) {
            this.context = context;
        }

        //打开楼盘详情页
        @JavascriptInterface
        public void toDetail(final String bId) {
            // A bId that is not a decimal integer, such as "abc", is logged and ignored. A bId of
            // "42" opens the building detail screen with building_id 42 and waits for a result
            // under MyConstants.DETAILSREQUEST.
            try {
                int i = Integer.parseInt(bId);
                Intent intent = new Intent(X5WebSeeActivity.this, BuildingdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("building_id", i);
                intent.putExtras(bundle);
                startActivityForResult(intent, MyConstants.DETAILSREQUEST);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                MyLog.e("从活动进入详情解析数据失败");
            }
        }

        //直接打开本地的环信聊天的页面
        @JavascriptInterface
        public void toChat(final String hx_id, final String trueName, final String phone) {
            MyLog.e("跳转到聊天交互成功了" + hx_id + trueName + phone);
            // 把这个跳转的数据存起来
            HuanxinBean huanxinBean = new HuanxinBean();
            // The contact is saved as JSON in shared preferences, keyed by hx_id, so a later
            // lookup by the same chat id finds the name and phone. A second call with the same id
            // overwrites the entry.
            huanxinBean.setHx_id(hx_id);
            huanxinBean.setReal_name(trueName);
            huanxinBean.setPhone(phone);
            String object = GsonUtil.getGson().toJson(huanxinBean);
            Log.e("tag", "====这里的json对象是啥====" + object);
            SharePrefUtil.saveString(MyApplication.getContext(), hx_id, object);

            Intent newIntent = new Intent(MyApplication.getContext(), ChatActivityNew.class);
            // The extra named userId carries hx_id, not this activity's numeric userId field.
            newIntent.putExtra("userId", hx_id);
            newIntent.putExtra("phone", phone);
            newIntent.putExtra("name", trueName);
            context.startActivity(newIntent);
        }

    }
}
