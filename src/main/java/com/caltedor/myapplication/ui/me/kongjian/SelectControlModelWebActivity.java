/*
 * Shows a web page of sale-control templates for one building. When the page reports a chosen
 * template through a JavaScript bridge, it opens ShareSaleControlWebActivity on a preview URL
 * built from that choice. The caller supplies the building id and the selected rent listings as
 * intent extras. initData stores them and only then loads the template page, and the bridge later
 * reads both to fill the preview URL's query string. Links inside the page stay in this WebView
 * unless MyMethodUtils.openForeignLink takes them.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.kongjian.bean.ShareBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.web.MyTXWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

public class SelectControlModelWebActivity extends BaseActivity {

    @BindView(R.id.wb_x5)
    MyTXWebView wbX5;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_tittle)
    RelativeLayout rlTittle;
    @BindView(R.id.share)
    RelativeLayout share;
    /**
     * Building id from extra "buildid", 0 if absent; it is sent as building_id and passed on as
     * "bid".
     */
    private int buildid;
    /**
     * Listings chosen before this screen; their ids become rents_ids in the preview URL, so the
     * list must be non-null and non-empty when the page calls the bridge.
     */
    private ArrayList<ShareBean.DataBean.RentsBean> selectlists;


    private Dialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_control_model_web);
        ButterKnife.bind(SelectControlModelWebActivity.this);
        share.setVisibility(View.GONE);
        tvTittle.setText("选择销控模板");
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // The app's links load in this same view; other sites' links go to the system
                // browser. The template page itself is on webRootUrl, so there is no other start host.
                if (MyMethodUtils.openForeignLink(SelectControlModelWebActivity.this, s, null)) {//别家网站的链接交给系统浏览器打开,不在带交互的页面里加载
                    return true;
                }
                // Same-site links load here, and returning true stops the WebView from also
                // navigating on its own.
                webView.loadUrl(s);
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
                // dialogDismiss runs on every finished page, including pages reached through
                // links.
                dialogDismiss();
            }
        };

        wbX5.setWebViewClient(client);
        //显示网络上的html界面
        wbX5.getSettings().setJavaScriptEnabled(true);
        // Registered before initData loads the page, so the script can reach BenjiClicent from its
        // first run.
        wbX5.addJavascriptInterface(new myMethod(), "BenjiClicent");
        wbX5.setWebChromeClient(new WebChromeClient());

        initHardwareAccelerate();

        initData();

    }

    //硬件加速
    private void initHardwareAccelerate() {

        try {
            // Build.VERSION.SDK is the API level as text; a parse failure is swallowed and the
            // flag is not set.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            buildid = intent.getIntExtra("buildid", 0);
            // Unchecked cast; the result is null when the extra is missing.
            selectlists = (ArrayList<ShareBean.DataBean.RentsBean>) intent.getSerializableExtra("selectlists");
            // Loaded only after both extras are stored, since the bridge reads them.
            loadSelectUrl();
        }

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void loadSelectUrl() {
        String shareModelUrl = Urls.webRootUrl + "web/v1/share-rents-list";
        wbX5.loadUrl(shareModelUrl);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        wbX5.destroy();
        super.onDestroy();
    }


    private class myMethod{

        //网页选中模板后调用，打开销控预览页
        @JavascriptInterface
        public void toMakeContrler(String jeson){
            MyLog.e("tag","====啦啦啦====js执行成功了"+jeson);
            String share_rents_preview = Urls.share_rents_preview;
            String userUrl;
            // A non-empty argument goes straight after the preview base; an empty or null one is
            // left out. Example: argument "t1", building 7 and listings 2 and 3 give
            // share_rents_preview + "t1?building_id=7&user_id=…&user_type=…&rents_ids=2,3".
            if (!TextUtils.isEmpty(jeson)){
                userUrl = share_rents_preview
                        + jeson
                        + "?building_id="+buildid
                        + "&user_id="+ MyMethodUtils.getUserId()
                        + "&user_type="+ MyMethodUtils.getUserType()
                        + "&rents_ids="+getRentIdStr().substring(0, getRentIdStr().length() - 1);
            }else {
                userUrl =  share_rents_preview
                        + "?building_id="+buildid
                        + "&user_id="+ MyMethodUtils.getUserId()
                        + "&user_type="+ MyMethodUtils.getUserType()
                        + "&rents_ids="+getRentIdStr().substring(0, getRentIdStr().length() - 1);
            }
            Log.e("url",userUrl);
            // The finished URL travels as extra "url" and the building id as "bid".
            Intent intent=new Intent(SelectControlModelWebActivity.this,ShareSaleControlWebActivity.class);
            intent.putExtra("url",userUrl);
            intent.putExtra("bid",buildid);
            startActivity(intent);
        }



        /**
         * 得到本次选中房源的id，每个id后带逗号，如：2,3,4,
         */
        public String getRentIdStr(){
            String rent_ids="";
            for (ShareBean.DataBean.RentsBean selectlist : selectlists) {
                rent_ids+=selectlist.getId()+",";
            }
            return rent_ids;
        }
    }
}
