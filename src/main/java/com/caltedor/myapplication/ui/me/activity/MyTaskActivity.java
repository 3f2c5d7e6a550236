/*
 * Hosts two task fragments in a frame that radio buttons switch between, plus a WebView that loads
 * the URL passed in the intent extra commonurl. Links in that page are loaded in place unless
 * openForeignLink takes them, and page scripts can close the screen through the BenjiClicent
 * interface. When the page asks for a file, the chrome client stores the page's callback in
 * mUploadMessage and opens a single-choice picture picker. The picked file's Uri, or null on
 * cancel, is then delivered to that callback and the field is cleared. Back presses step back
 * through web history before they leave the screen.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.fragment.TaskOneFragment;
import com.caltedor.myapplication.ui.me.fragment.TaskTwoFragment;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.statusbar.CheckVersion;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtils;
import com.caltedor.myapplication.utils.web.MyTXWebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.iv_setting_back)
    ImageView ivSettingBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_mymessage)
    TextView tvMymessage;
    @BindView(R.id.fl_main_task)
    FrameLayout flMainTask;
    @BindView(R.id.rb_main_one)
    RadioButton rbMainOne;
    @BindView(R.id.rb_main_two)
    RadioButton rbMainTwo;
    @BindView(R.id.ll_activity_main)
    LinearLayout llActivityMain;
    @BindView(R.id.wb_x5)
    MyTXWebView wbX5;

    /**
     * Pending file-chooser callback from the page. MyWebChromeClient sets it, and choosePicture or
     * cancleChooseFileDialog answers and clears it.
     */
    private ValueCallback mUploadMessage;
    private ArrayList<AlbumFile> mAlbumFiles;
    private ValueCallback valueCall;
    private String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CheckVersion.isFlyme() || CheckVersion.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
            // The layout runs under the status bar, and the light-status-bar flag asks for dark
            // icons over the white bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_my_task);
        ButterKnife.bind(this);


        // Shows the first tab at start; the second fragment is created only when its tab is first
        // clicked.
        switchToFragment(0);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loads the app's links in this WebView and hands other sites' links to the
                // system browser. Returning true marks the URL as already handled.
                if (MyMethodUtils.openForeignLink(MyTaskActivity.this, url, comUrl)) {//别家网站的链接交给系统浏览器打开,不在带交互的页面里加载
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

        };
        wbX5.setWebViewClient(webViewClient);
        wbX5.setWebChromeClient(new MyWebChromeClient());

        // Exposes myMethod to page scripts under the name BenjiClicent. Only methods marked
        // @JavascriptInterface, here toFinish, can be called.
        wbX5.addJavascriptInterface(new myMethod(this), "BenjiClicent");


        initHardwareAccelerate();

        // Runs after the clients are set, and assigns comUrl before loadUrl, so
        // shouldOverrideUrlLoading already sees comUrl when the page's links are clicked.
        initData();


    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            comUrl = intent.getStringExtra("commonurl");
            Log.e("tag", "=====接受到的通用url===" + comUrl);
            wbX5.loadUrl(comUrl);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The page URL from the intent, also passed to openForeignLink on each link click.
     */
    private String comUrl;

    /**
     * Opens the album picker with the camera allowed and two grid columns. A pick sets imagePath
     * and, when a page callback is pending, sends it a one-element Uri array built from the file
     * path. A cancel goes through cancleChooseFileDialog.
     */
    private void choosePicture() {
        MyLog.e("tag", "====相册调用了========");
        Album.image(this)
                .singleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;

                        // With single choice, the picked file is read at index 0.
                        imagePath = (result.get(0)).getPath();
                        MyLog.e("tag", "=====imagePath图片路径===" + imagePath);

                            // Without a pending callback the path is kept, but nothing is
                            // delivered to the page.
                            if (mUploadMessage == null) {
                                return;
                            }
                    MyLog.e("tag","======图片选择完毕进行赋值里进来了么==");
                        File file=new File(imagePath);
                        Uri uri = Uri.fromFile(file);
                        MyLog.e("tag","=====图片的uri==="+uri.toString());
                        MyLog.e("tag","=====图片的uriPath==="+uri.getPath().toString());
                        Uri[] uriArry={uri};
                        MyLog.e("tag","=====图片的uri数组是==="+uriArry.toString());
                        mUploadMessage.onReceiveValue(uriArry);
                        // Cleared after delivery so that the callback is answered at most once and
                        // the next chooser request starts fresh.
                        mUploadMessage = null;

                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        MyLog.e("tag", "====取消了====");
                        cancleChooseFileDialog();
                    }
                })
                .start();
    }
    /**
     * Answers the pending callback with null, which tells the page that no file was chosen. Does
     * nothing when no request is waiting.
     */
    public void cancleChooseFileDialog() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    private void initHardwareAccelerate() {

        try {
            // Build.VERSION.SDK holds the API level as a string. Any parse error is ignored and
            // the window is left unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView's history while it has earlier pages and returns true so
        // the activity stays open. With no history, the base handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbX5.canGoBack()) {
            wbX5.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new orientation; nothing is reloaded here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("tag", "=====web横屏了===");
        } else {
            Log.e("tag", "=====web竖屏了===");

        }
    }

    @OnClick({R.id.ll_back, R.id.rb_main_one, R.id.rb_main_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rb_main_one:
                switchToFragment(0);
                break;
            case R.id.rb_main_two:
                switchToFragment(1);
                break;
        }
    }

    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private TaskOneFragment taskOneFragment;
    private TaskTwoFragment taskTwoFragment;

     /**
      * Builds a new transaction on each call. It hides every fragment already made, then adds the
      * chosen one on first use or shows it otherwise, so each fragment keeps its state across
      * switches. Example: tab 0 at start adds TaskOneFragment; tab 1 hides it and adds
      * TaskTwoFragment; tab 0 again hides both and shows TaskOneFragment. Any other value only
      * hides.
      */
     private void switchToFragment(int i) {

        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // Must come after the beginTransaction assignment, because hideAllFragment adds its hide
        // steps to the fragmentTransaction field.
        hideAllFragment();
        switch (i) {
            case 0:
                if (taskOneFragment == null) {
                    taskOneFragment = new TaskOneFragment();
                    fragmentTransaction.add(R.id.fl_main_task, taskOneFragment);
                } else {
                    fragmentTransaction.show(taskOneFragment);
                }
                break;
            case 1:
                if (taskTwoFragment == null) {
                    taskTwoFragment = new TaskTwoFragment();
                    fragmentTransaction.add(R.id.fl_main_task, taskTwoFragment);
                } else {
                    fragmentTransaction.show(taskTwoFragment);
                }
                break;

        }
        fragmentTransaction.commit();
    }

    private void hideAllFragment() {
        if (taskOneFragment != null) {
            fragmentTransaction.hide(taskOneFragment);
        }
        if (taskTwoFragment != null) {
            fragmentTransaction.hide(taskTwoFragment);
        }

    }

    /**
     * Routes both the array-based and the single-Uri file-chooser callbacks through
     * mUploadMessage, so choosePicture answers either one the same way.
     */
    public class MyWebChromeClient extends WebChromeClient{

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {


            MyLog.e("tag", "========onShowFileChooser");
            mUploadMessage = valueCallback;
            choosePicture();
            // Returning true claims the request; the callback is answered later by choosePicture
            // or the cancel path.
            return true;
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            final ValueCallback<Uri> singleCallback = uploadMsg;
            // Wraps the single-Uri callback. A null or empty array becomes null; otherwise the
            // first Uri is passed on.
            mUploadMessage = new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] uris) {
                    singleCallback.onReceiveValue(uris == null || uris.length == 0 ? null : uris[0]);
                }
            };
            choosePicture();
            MyLog.e("tag", "====openFileChooser========");
        }

    }

    private class myMethod{

        public Context context;

        public myMethod(Context context){
            this.context=context;
        }


        @JavascriptInterface
        public void toFinish(){
            MyTaskActivity.this.finish();
        }
    }
}
