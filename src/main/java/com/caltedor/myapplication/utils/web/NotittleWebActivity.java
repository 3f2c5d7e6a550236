/*
 * Shows a full-screen page whose URL comes from the "commonurl" extra, in a MyTXWebView under a
 * transparent, light-mode status bar. onCreate first posts a request to Urls.getPower and keeps
 * its "status" result for later. It then installs a client that can hand links to
 * MyMethodUtils.openForeignLink and shows a dialog while each page loads, and it exposes myMethod
 * to scripts as "BenjiClicent". Page scripts call myMethod to close this screen or open native
 * screens, passing ids and positions that are mapped onto intent extras. Back steps through web
 * history before leaving, and onDestroy cancels requests tagged with this activity and destroys
 * the view.
 */
package com.caltedor.myapplication.utils.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.WorkMessageActivity;
import com.caltedor.myapplication.ui.factory.customer.CodeActivity;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.home.building_source.activity.MyBuildingResourceActivity;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.MyTaskActivity;
import com.caltedor.myapplication.ui.me.activity.MyfoucksActivity;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectoryActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class NotittleWebActivity extends BaseActivity {
    private MyTXWebView wb_x5;
    private String comUrl="";
    private int status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_notittle_web);
        initFind();

        wb_x5 = findViewById(R.id.wb_x5);
        // These default clients are set first; the WebViewClient is replaced at the
        // setWebViewClient call further down, while this chrome client stays.
        wb_x5.setWebViewClient(new WebViewClient());
        wb_x5.setWebChromeClient(new WebChromeClient());
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // When openForeignLink returns true the link counts as handled and is not loaded
                // here; comUrl is passed along for the comparison.
                if (MyMethodUtils.openForeignLink(NotittleWebActivity.this, s, comUrl)) {//别家网站的链接交给系统浏览器打开,不在带交互的页面里加载
                    return true;
                }
                // Every other link is loaded in this same view, and true is returned because the
                // load was started by hand.
                webView.loadUrl(s); // 加载新的url
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showProgressDialog("正在加载请稍后······",false);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                dialogDismiss();
            }
        };
        wb_x5.setWebViewClient(webViewClient);
        // Scripts reach the methods of myMethod as window.BenjiClicent.name(...).
        wb_x5.addJavascriptInterface(new myMethod(), "BenjiClicent");

        initHardwareAccelerate();
        initData();
    }

    private void initData() {
        Intent intent=getIntent();
        if (intent!=null){
            // Replaces the "" default; this is null if the extra is absent. It is also the comUrl
            // that shouldOverrideUrlLoading passes to openForeignLink.
            comUrl = intent.getStringExtra("commonurl");
            Log.e("tag","=====接受到的通用url==="+comUrl);
            wb_x5.loadUrl(comUrl);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is web history; otherwise it falls to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wb_x5.canGoBack()) {
            wb_x5.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancels the initFind request, which is tagged with this activity, so onSuccess does not
        // run after destroy.
        OkGo.getInstance().cancelTag(this);
        if (wb_x5 != null) {
            wb_x5.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            Log.e("tag","=====web横屏了===");
        } else{
            Log.e("tag","=====web竖屏了===");
        }
    }
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is the API level as a string; the hardware-acceleration window
            // flag exists from level 11. Any parse exception is swallowed and the window flags
            // stay as they were.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception localException) {
        }
    }
    private void initFind() {

        // status stays 0 until this response is parsed; toDetailsMessage sends whatever value
        // status holds at the moment it is called.
        OkGo.<String>post(Urls.getPower)
                .tag(this)
                .params("user_type","2")
                .params("user_id", MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            // getInt throws JSONException when "status" is missing or not numeric;
                            // that is caught and status keeps its previous value.
                            status=jsonObject.getInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    private class myMethod{
        @JavascriptInterface
        public void toFinish(){
            finish();
            MyLog.e("H5与Android的交互返回");
        }

        @JavascriptInterface
        public void toCustomerAnalyze(int id,String name){
            // addurl is built only for the log line below.
            final String addurl = "https://www.app-server.example/api/v2/footprint?fp_type=3&my_user_id=" + id;
            MyLog.e("analyze:"+addurl);
            // The id is placed in the pano_config_id query parameter, and name becomes the title
            // passed to X5WebSeeActivity.
            String value="http://www.app-server.example/api/v2/footprint?fp_type=3&pano_config_id="+id;
            Intent intent=new Intent(NotittleWebActivity.this, X5WebSeeActivity.class);
            intent.putExtra("commonurl",value);
            intent.putExtra("commontittle",name);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toAdviceBookList(){
            Intent intent=new Intent(NotittleWebActivity.this, AdviceBookListActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toMyBuildingResource(int position){
            MyLog.e("房源"+position);
            if (position==1){
                Intent intent=new Intent(NotittleWebActivity.this,MyBuildingResourceActivity.class);
                intent.putExtra(MyConstants.WEBPOSITION,2);
                startActivity(intent);
            }else if (position==2){
                Intent intent=new Intent(NotittleWebActivity.this,MyBuildingResourceActivity.class);
                intent.putExtra(MyConstants.WEBPOSITION,1);
                startActivity(intent);
            }else if (position==3){
                MyLog.e("个人收藏+toMyBuildingResourceNotittleWebActivity");
                Intent intent=new Intent(NotittleWebActivity.this, MyfoucksActivity.class);
                startActivity(intent);
            }else if (position==0){
                Intent intent=new Intent(NotittleWebActivity.this,MyBuildingResourceActivity.class);
                intent.putExtra(MyConstants.WEBPOSITION,position);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void toTelphoneDirectory(int position){
            MyLog.e("电话名录+toTelphoneDirectoryNotittleWebActivity:::"+position);
            if (position==1){
                Intent intent=new Intent(NotittleWebActivity.this, TelephoneDirectoryActivity.class);
                intent.putExtra("phoneDirectory",3);
                intent.putExtra("toMyBuilding",true);
                startActivity(intent);
            }else if (position==2){
                Intent intent=new Intent(NotittleWebActivity.this, TelephoneDirectoryActivity.class);
                intent.putExtra("phoneDirectory",2);
                intent.putExtra("toMyBuilding",true);
                startActivity(intent);
            }else if (position==3){
                Intent intent=new Intent(NotittleWebActivity.this, TelephoneDirectoryActivity.class);
                intent.putExtra("phoneDirectory",1);
                intent.putExtra("toMyBuilding",true);
                startActivity(intent);
            }
        }
        @JavascriptInterface
        public void toDetailsMessage(){
            MyLog.e("消息中心+toDetailsMessageNotittleWebActivity");
            Intent intent=new Intent(NotittleWebActivity.this, WorkMessageActivity.class);
            // Passes the status from the initFind request, which is 0 if the response has not been
            // parsed yet.
            intent.putExtra("code_find",status);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toList(int index){
            Intent intent=new Intent(NotittleWebActivity.this, ListAndMapContainnerActivityNew.class);
            intent.putExtra(MyConstants.WEBPOSITION,index);
            startActivity(intent);
            MyLog.e("跳转今日更新列表"+index);
        }
        @JavascriptInterface
        public void toBuildingDetails(int buildingId){
            Log.e("tag","======点击的楼宇地址是=="+buildingId);
            Intent intent=new Intent(NotittleWebActivity.this, BuildingdetailsActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("building_id",buildingId);
            intent.putExtras(bundle);
            // Started for a result under the request code MyConstants.DETAILSREQUEST, with the id
            // carried in a Bundle as "building_id".
            startActivityForResult(intent, MyConstants.DETAILSREQUEST);
        }
        @JavascriptInterface
        @SuppressLint("WrongConstant")
        public void toMakeAdviceBook(){
            Intent intent=new Intent(NotittleWebActivity.this, ListAndMapContainnerActivityNew.class);
            // MyConstants.HOME is added as an intent flag value; the @SuppressLint above silences
            // lint's check of that value.
            intent.addFlags(MyConstants.HOME);
            intent.putExtra("makeAdviceBook",1);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toTaskCenter(){
            Intent intent=new Intent(NotittleWebActivity.this, MyTaskActivity.class);
            // For user id 42 the url is Urls.getTaskWeb + "?user_id=42&device=android".
            intent.putExtra("commonurl",Urls.getTaskWeb+"?user_id="+MyMethodUtils.getUserId()+"&device=android");
            startActivity(intent);
        }

        @JavascriptInterface
        public void toBusiness(){
            Intent intent=new Intent(NotittleWebActivity.this, CodeActivity.class);
            startActivity(intent);
        }
        @JavascriptInterface
        public void toArticle(int id,String img,String name,String brif) {
            MyLog.e("传递过来的对象数据" + img + "||" + name + "::" + brif);
            // For id 7 this gives Urls.rootUrl + "article/7"; name is used both as the page title
            // and as the share title.
            String url = Urls.rootUrl + "article/" + id;
            Intent intent = new Intent(MyApplication.getContext(), CommonX5WebActivity.class);
            intent.putExtra("commonurl", url);
            intent.putExtra("commontittle", name);
            intent.putExtra("sharetittle", name);
            intent.putExtra("sharecontent", brif);
            intent.putExtra("sharepic", img);
            startActivity(intent);
        }
    }
}
