/*
 * Hosts a web page in a Tencent X5 WebView, loading the URL from the "commonurl" intent extra with
 * user and device headers and a custom user agent. onCreate first starts a request whose "status"
 * value is later forwarded to the message screen, then installs a page client and exposes a
 * JavaScript object named BenjiClicent whose methods open native screens. The page client keeps
 * same-host links inside the view and hands other hosts to external apps. File inputs on the page
 * go through a system image picker, with the pending callback held in a field until
 * onActivityResult answers and clears it. onDestroy cancels requests tagged with this activity and
 * tears the view down.
 */
package com.caltedor.myapplication.utils.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotittleWebActivityHome extends BaseActivity {

    /**
     * Set in onCreate and nulled in onDestroy once the view has been destroyed.
     */
    private MyTXWebView wb_x5;
    /**
     * Page URL from the launching intent; its host decides which links stay inside the view, and
     * it becomes null when the extra is absent.
     */
    private String comUrl="";
    private String imagePath="";

    /**
     * Request code that ties the picker result in onActivityResult back to whichever file callback
     * is pending.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 12;
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Single-Uri callback stored by openFileChooser; answered once and then cleared.
     */
    private ValueCallback mUploadMessage;
    /**
     * Uri-array callback stored by onShowFileChooser; when both callbacks are pending, this one is
     * answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback valueCall;
/**
 * Filled asynchronously by initFind from the response's "status" field and forwarded as
 * "code_find" by toDetailsMessage; it stays 0 until that response parses.
 */
private int status;
    /**
     * Bound by ButterKnife in onCreate; its visibility follows the "webtake" extra.
     */
    @BindView(R.id.view)
    View view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_notittle_web_home);
        ButterKnife.bind(this);
        // The request runs while the page loads, so a page that calls toDetailsMessage very early
        // may still see status 0.
        initFind();
        // Looked up before any configuration, because initData loads the page into it.
        wb_x5 = findViewById(R.id.wb_x5);
        wb_x5.setWebViewClient(new WebViewClient());
        wb_x5.setWebChromeClient(new WebChromeClient());
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {//在 WebView 内加载 web 资源
                String host = Uri.parse(s).getHost();
                if (host != null && comUrl != null && !host.equalsIgnoreCase(Uri.parse(comUrl).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (ActivityNotFoundException e) {
                        MyLog.e("tag", "no activity for " + s);
                    }
                    // Both branches return true, so this handler decides every navigation rather
                    // than the view's default loading.
                    return true;
                }
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Shown at each page start and dismissed in onPageFinished.
                showProgressDialog("正在加载请稍后······",false);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                dialogDismiss();
                // Pushes the token into the page by calling its callH5 function after every
                // finished load; the token sits inside single quotes in the script, so it must
                // contain no quote character.
                webView.loadUrl("javascript:callH5('"+MyMethodUtils.getToke()+"')");
            }
        };
        // This client and the chrome client below are the ones in effect, since each setter keeps
        // only its latest value.
        wb_x5.setWebViewClient(webViewClient);
        wb_x5.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        wb_x5.setWebChromeClient(new MyWebChromeClient());//适用于 TXWebView

        // Page scripts reach myMethod as BenjiClicent, and only its @JavascriptInterface methods
        // are callable; onDestroy removes it under the same name.
        wb_x5.addJavascriptInterface(new myMethod(), "BenjiClicent");//与 js 交互
        initHardwareAccelerate();
        // Runs last so the clients and the bridge are in place before the first load.
        initData();
    }


    /**
     * Opens a chooser for any openable image; the result returns to onActivityResult under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback there is nothing to answer, so the result is dropped.
            if (null == mUploadMessage && null == uploadMessageAboveL) return;
            //data：选择相册图片返回的uri
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();//这是选择相册图片返回的 uri
            // A cancelled pick or a null intent gives a null result; the single-Uri callback is
            // still answered with it and then cleared so the next chooser starts fresh.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }


    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Returns quietly if the array callback has already been answered.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel or missing data, and the callback is still answered so the page is
        // not left waiting.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Each clip item's Uri fills the array in order, so two picked items give a
                // two-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI, when present, replaces any array built from the clip data and
                // yields a one-element result.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        MyLog.e("tag" + requestCode + resultCode + ":;");
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so a repeated result for the same request is dropped by the null checks.
        uploadMessageAboveL = null;
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            comUrl = intent.getStringExtra("commonurl");
            // A "webtake" value of 0, or a missing extra, hides the view; any other value shows
            // it.
            int take=intent.getIntExtra("webtake",0);
            if(take==0)
            {
                view.setVisibility(View.GONE);
            }else
            {
                view.setVisibility(View.VISIBLE);
            }
            Log.e("tag","=====接受到的通用url==="+comUrl);
            // These headers go only with this first load; links later loaded through loadUrl(s) in
            // shouldOverrideUrlLoading carry none of them.
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("app-user-id",""+MyMethodUtils.getUserId());
            extraHeaders.put("app-user-type","0");
            extraHeaders.put("app-device","Android");
            extraHeaders.put("app-client","1");
            extraHeaders.put("api-token",MyMethodUtils.getToke());
            extraHeaders.put("me_id",SystemUtils.getDeviceID());
            extraHeaders.put("source","client");
            extraHeaders.put("user-agent","appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())
                    +",appBuildVersion="+ SystemUtils.getVersionCode(MyApplication.getContext())
                    +",deviceId="+ SystemUtils.getDeviceID()+",device=Android"
                    +",model="+SystemUtils.getSystemModel()+",osVersion="+SystemUtils.getSystemVersion()
                    +",language="+SystemUtils.getSystemLanguage()+",brand="+Build.BRAND);
            extraHeaders.put("network",SystemUtils.getWifi());
            extraHeaders.put("ip",SystemUtils.getInNetIp(MyApplication.getContext()));
            // A map keeps one value per key, so this replaces the earlier "app-device" entry and
            // the request carries "2".
            extraHeaders.put("app-device","2");

            // The same text set as the user agent in the view's settings, so every later request
            // carries it, not just the first.
            wb_x5.getSettings().setUserAgentString("appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())
                    +",appBuildVersion="+ SystemUtils.getVersionCode(MyApplication.getContext())
                    +",deviceId="+ SystemUtils.getDeviceID()+",device=Android"
                    +",model="+SystemUtils.getSystemModel()+",osVersion="+SystemUtils.getSystemVersion()
                    +",language="+SystemUtils.getSystemLanguage()+",brand="+Build.BRAND);
            wb_x5.loadUrl(comUrl, extraHeaders);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the initFind request tagged with this activity so its callback cannot write
        // status after destruction.
        OkGo.getInstance().cancelTag(this);
        if (wb_x5 != null) {
            // The bridge is removed and loading stopped before destroy, and the field is nulled
            // afterwards.
            wb_x5.removeJavascriptInterface("BenjiClicent");
            wb_x5.stopLoading();
            wb_x5.destroy();
            wb_x5 = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through the view's history first; only when there is no page to return to
            // does the activity handle Back normally.
            if (wb_x5.canGoBack()) {
                wb_x5.goBack(); // goBack()表示返回 WebView 的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Routes page file inputs to the image picker, storing whichever callback form the engine
     * uses.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Only above Jelly Bean; on older versions the callback is neither stored nor
            // answered.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                mUploadMessage = valueCallback;
                openImageChooserActivity();
                MyLog.e("tag", "====openFileChooser========");
            }

        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true promises the engine that onActivityResult will answer the callback;
            // false on older versions leaves the request to the engine.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                MyLog.e("tag","========onShowFileChooser");
                return true;
            }
            return false;

        }

    }


    /**
     * Only logs the new orientation.
     */
    public  void onConfigurationChanged(Configuration mConfiguration) {
        super.onConfigurationChanged(mConfiguration);
        int mOrientation = mConfiguration.orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("tag","=====web横屏了===");
} else {
            Log.e("tag","=====web竖屏了===");
        }}

    /**
     * 采用 X5WebView 时，开启硬件加速
     */
    private void initHardwareAccelerate(){
        try {
            // Build.VERSION.SDK is a string, so it is parsed; any failure is caught and the window
            // keeps its default flags.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * JavaScript bridge whose methods turn page calls into intents for native screens.
     */
    private class myMethod {
        /**
         * H5 调用 Android 返回上一页
         */

        @JavascriptInterface
        public  void toFinish(){ finish(); // 返回
            MyLog.e("H5与Android的交互返回");
        }

        @JavascriptInterface
        public void toCustomerAnalyze(int pano_config_id,String pano_config_name) {
            MyLog.e("analyze:https://www.platform.example/api/v2/footprint?fp_type=3&my_user_id=" +pano_config_id);
            String commonurl="http://www.platform.example/api/v2/footprint?fp_type=3&pano_config_id="+pano_config_id;
            Intent intent = new Intent(NotittleWebActivityHome.this, X5WebSeeActivity.class);
            intent.putExtra("commonurl",commonurl);
            intent.putExtra("commontittle",pano_config_name);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toAdviceBookList() {
            Intent intent=new Intent(NotittleWebActivityHome.this,AdviceBookListActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toMyBuildingResource(int position) {
            MyLog.e("房源"+position);
            // Positions 1 and 2 swap to tab values 2 and 1, 0 passes through unchanged, and 3
            // opens the favourites screen instead; any other value does nothing.
            if(position==1)
            {
                Intent intent=new Intent(NotittleWebActivityHome.this, MyBuildingResourceActivity.class);
                intent.putExtra(MyConstants.WEBPOSITION,2);
                startActivity(intent);
            }else if(position==2)
            {
                Intent intent=new Intent(NotittleWebActivityHome.this, MyBuildingResourceActivity.class);
                intent.putExtra(MyConstants.WEBPOSITION,1);
                startActivity(intent);
            }
            else if(position==3)
            {
                MyLog.e("个人收藏+toMyBuildingResourceNotittleWebActivity");
                Intent intent=new Intent(NotittleWebActivityHome.this, MyfoucksActivity.class);
                startActivity(intent);
            }
            else if(position==0)
            {
                Intent intent=new Intent(NotittleWebActivityHome.this, MyBuildingResourceActivity.class);
                intent.putExtra(MyConstants.WEBPOSITION,position);
                startActivity(intent);
            }

        }

        @JavascriptInterface
        public void toTelphoneDirectory(int position) {
            MyLog.e("电话名录+toTelphoneDirectoryNotittleWebActivity:::"+position);
            // Positions 1, 2 and 3 map to phoneDirectory values 3, 2 and 1; any other value does
            // nothing.
            if(position==1)
            {
                Intent intent=new Intent(NotittleWebActivityHome.this, TelephoneDirectoryActivity.class);
                intent.putExtra("phoneDirectory",3);
                intent.putExtra("toMyBuilding",true);
                startActivity(intent);

            }else if(position==2)
            {
                Intent intent=new Intent(NotittleWebActivityHome.this, TelephoneDirectoryActivity.class);
                intent.putExtra("phoneDirectory",2);
                intent.putExtra("toMyBuilding",true);
                startActivity(intent);

            }else if(position==3)
            {
                Intent intent=new Intent(NotittleWebActivityHome.this, TelephoneDirectoryActivity.class);
                intent.putExtra("phoneDirectory",1);
                intent.putExtra("toMyBuilding",true);
                startActivity(intent);
            }
        }


        @JavascriptInterface
        public void toDetailsMessage() {
            MyLog.e("消息中心+toDetailsMessageNotittleWebActivity");
                    Intent intent = new Intent(NotittleWebActivityHome.this, WorkMessageActivity.class);
            // Carries status from initFind, which is 0 if that request has not succeeded yet.
            intent.putExtra("code_find",status);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toList(int position) {
            Intent intent = new Intent(NotittleWebActivityHome.this, ListAndMapContainnerActivityNew.class);
            // The page's position is passed through unchanged.
            intent.putExtra(MyConstants.WEBPOSITION, position);
            startActivity(intent);
            MyLog.e("跳转今日更新列表"+position);
        }

        @JavascriptInterface
        public void toBuildingDetails(int building_id) {//楼宇ID传递
            Log.e("tag","======点击的楼宇地址是=="+building_id);
            Intent intent = new Intent(NotittleWebActivityHome.this, BuildingdetailsActivity.class);
            Bundle bundle = new Bundle();
            // The building id travels in a Bundle, and the screen is started for a result under
            // DETAILSREQUEST.
            bundle.putInt("building_id", building_id);
            intent.putExtras(bundle);
            startActivityForResult(intent,MyConstants.DETAILSREQUEST);
        }

        @JavascriptInterface
        @SuppressLint("WrongConstant")
        public void toMakeAdviceBook() {
            Intent intent = new Intent(NotittleWebActivityHome.this, ListAndMapContainnerActivityNew.class);
            intent.addFlags(MyConstants.HOME);
            // Opens the list-and-map screen with the makeAdviceBook extra set to 1 and the flags
            // in MyConstants.HOME.
            intent.putExtra("makeAdviceBook", 1);
            startActivity(intent);
        }

        @JavascriptInterface    // 任务中心
        public void toTaskCenter() {
            Intent intent = new Intent(NotittleWebActivityHome.this, MyTaskActivity.class);
            // The task page URL is Urls.getTaskWeb followed by user_id and device=android query
            // parameters.
            intent.putExtra("commonurl", Urls.getTaskWeb+"?"+"user_id="+MyMethodUtils.getUserId()+"&device="+"android");
            startActivity  (intent);
        }

        @JavascriptInterface
        public void toBusiness() {
            Intent intent = new Intent(NotittleWebActivityHome.this, CodeActivity.class);
            startActivity  (intent);
        }

        //{ articleId:'',picUrl:'',title:'',content:''}
        @JavascriptInterface
        public void toArticle(int articleId, String picUrl, String title, String content) {
            MyLog.e("传递过来的对象数据"+picUrl+"||"+title+"::"+content);
            // Article id 15 gives rootUrl + "article/15"; the title serves as both page and share
            // title, while picUrl and content become share data.
            String url=Urls.rootUrl+"article/"+articleId;
            Intent intent = new Intent(MyApplication.getContext(), CommonX5WebActivity.class);
            intent.putExtra("commonurl", url);
            intent.putExtra("commontittle", title);
            intent.putExtra("sharetittle",title);
            intent.putExtra("sharecontent",content);
            intent.putExtra("sharepic",picUrl);

            startActivity(intent);
        }
        @JavascriptInterface
        public String callH5(){
         return MyMethodUtils.getToke();
        }
        @JavascriptInterface
        public void toCall(String title) {
            // Hands the page's value straight to MyMethodUtils.CallProperty with this activity.
            MyMethodUtils.CallProperty(NotittleWebActivityHome.this,title);
        }

    }


    private void initFind() {
        // Posts user_type 2 and the user id, tagged with this activity so onDestroy can cancel it.
        PostRequest request = OkGo.<String>post(Urls.getPower)
                .tag(this)
                .params("user_type", "2")
                .params("user_id", MyMethodUtils.getUserId());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Only success is handled; a body that is not JSON or lacks an integer
                    // "status" throws here and leaves status unchanged.
                    JSONObject jsonObject=new JSONObject(response.body());
                    status=jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        });
    }

}
