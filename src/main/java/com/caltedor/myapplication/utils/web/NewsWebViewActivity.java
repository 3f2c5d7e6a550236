/*
 * Shows the page named by the "url" extra in a WebView that is built in code and added to a frame
 * container. initVIews configures the settings and hands file downloads to the system
 * DownloadManager. It routes navigation through YangSuWebViewClient, which shows a progress dialog
 * from each page start until that page finishes, and exposes Game_Methods to page scripts as
 * "YSClient". A long press on an image offers to save it: the saved path goes from the DownPicUtil
 * callback through the handler field, which adds the file to the gallery. onDestroy detaches and
 * destroys the WebView and sets the field to null, so nothing may touch webview after that.
 */
package com.caltedor.myapplication.utils.web;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.utils.DownPicUtil;

import java.io.FileNotFoundException;
import java.net.URLDecoder;

public class NewsWebViewActivity extends BaseActivity {
    private FrameLayout fl_webview_container;
    private WebView webview;
    private String loadUrl;

    /**
     * Appended to the absolute path of getFilesDir() to form the AppCache directory, e.g.
     * ".../files" becomes ".../files/webcache".
     */
    private static final String APP_CACHE_DIRNAME = "/webcache"; // web缓存目录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_web_view);
        initVIews();
    }

    private void initVIews() {
        // Null when the extra is absent; the value goes unchanged to loadUrl further down.
        loadUrl = getIntent().getStringExtra("url");
        Log.e("tag","====新闻webview===="+loadUrl);

        fl_webview_container = this.findViewById(R.id.fl_webview_container);
        // The view is created here rather than inflated, and onDestroy removes it from this
        // container before destroying it.
        webview = new WebView(this);
        fl_webview_container.addView(webview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        //初始化WebView
        WebSettings settings = webview.getSettings();
        //安卓5.0以上，非同源的http请求https，ajax跨域请求问题
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an https page load http subresources; the call is guarded because
            // setMixedContentMode only exists from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                DownloadManager down = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // The title is the last path segment, URL-decoded: ".../files/report%20v1.pdf"
                // gives "report v1.pdf". If the url has no "/", lastIndexOf returns -1 and the
                // whole url becomes the title.
                request.setTitle(URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1)));
                request.setVisibleInDownloadsUi(true);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Once enqueued, the system service owns the transfer; the returned id is not
                // kept, so the activity does not follow progress.
                down.enqueue(request);
            }
        });

        webview.setWebViewClient(new YangSuWebViewClient());
        webview.setWebChromeClient(new YangSuWebChromeClient());
        settings.setJavaScriptEnabled(true);// 设置JS可用
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setAllowContentAccess(true);// 设置允许访问文件数据
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);

        // 本地DOM storage存储
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);// 开启数据库缓存
        String cachePath = this.getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        Log.e("cachePath", cachePath);
        settings.setAppCachePath(cachePath);
        settings.setAppCacheEnabled(true);// 开启h5(APPCache)缓存

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Page script reaches the @JavascriptInterface methods as window.YSClient.name(...).
        // WebView calls them on a background thread, which is why the methods that touch the view
        // post to the UI thread.
        Game_Methods game_methods = new Game_Methods();
        webview.addJavascriptInterface(game_methods, "YSClient");
        // Loading happens only after both clients and the script interface are installed, so the
        // first page already sees them.
        webview.loadUrl(loadUrl);

        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test describes the last touched element; for the two image types checked
                // below, getExtra() holds the image URL.
                final WebView.HitTestResult hitTestResult = webview.getHitTestResult();

                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(NewsWebViewActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //下载图片
                            DownPicUtil.downPic(hitTestResult.getExtra(),  new DownPicUtil.DownFinishListener() {
                                        @Override
                                        public void getDownPath(String s) {
                                            if (s == null) {
                                                Toast.makeText(NewsWebViewActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                            Toast.makeText(NewsWebViewActivity.this, "下载完成", Toast.LENGTH_LONG).show();
                                            Message msg = Message.obtain();
                                            msg.obj = s;
                                            handler.sendMessage(msg);
                                        }
                                    }
                            );
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog=builder.create();
                    dialog.show();
                }

                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs beside the dialog.
                return false;
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main looper and handleMessage runs on the UI thread. It expects msg.obj to be a file
     * path string.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            //图片的路径
            String msgStr = (String) msg.obj;
            // For "/sdcard/pics/a.jpg" the last piece is "a.jpg", which becomes the gallery title.
            String[] path = msgStr.split("/");
            //图片名字
            String picName = path[path.length - 1];
            try {
                //插入数据到系统图库
                MediaStore.Images.Media.insertImage(MyApplication.getContext().getContentResolver(),msgStr, picName,null) ;
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                // Returning here skips both the scan broadcast and the success toast.
                return;
            }
            //保存图片后发送广播通知更新图库
            MyApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + msgStr)));
            Toast.makeText(NewsWebViewActivity.this,"保存图片成功",Toast.LENGTH_LONG).show();
        }
    };

    private class YangSuWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //如果不需要其他对点击链接事件的处理返回false，点击链接由webview处理；否则返回true
            if (url.startsWith("http") || url.startsWith("https")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else{
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("tag", "========网页开始加载");
            // Paired with dialogDismiss in onPageFinished, so each navigation opens the dialog and
            // then closes it.
            showProgressDialog("正在加载...",true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dialogDismiss();
            Log.e("tag", "========网页加载完成");
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            // Back is consumed and steps back in the WebView history; every other key returns
            // false and reaches the WebView as usual.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                view.goBack();
                return true;
            } else {
                return false;

            }

        }


    }

    private class YangSuWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Removes all cookies and clears the WebView's cache, history, SSL choices, form data and find
     * matches, then deletes two database files by name. runOnUiThread runs the block at once when
     * already on the UI thread, as it is when reload calls it.
     */
    private void clearWebViewCache() {
        try {
            runOnUiThread(new Runnable() {

                @SuppressWarnings("deprecation")
                @Override
                public void run() {
                    // createInstance has to run before CookieSyncManager.getInstance() below can
                    // be used.
                    CookieSyncManager.createInstance(NewsWebViewActivity.this);
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                    webview.clearCache(true);
                    webview.clearHistory();
                    webview.clearSslPreferences();
                    webview.clearDisappearingChildren();
                    webview.clearFocus();
                    webview.clearFormData();
                    webview.clearMatches();
                    deleteDatabase("webview.db");
                    deleteDatabase("webviewCache.db");
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        if (webview != null) {

            // Detaching before destroy() means the view is no longer in the hierarchy when it is
            // torn down.
            if (webview.getParent() != null) {
                ((ViewGroup) webview.getParent()).removeView(webview);
            }
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
    private class Game_Methods {
        @JavascriptInterface
        public String getSession() {
            return "";
        }

        @JavascriptInterface
        public void onBack() {
            finish();
        }

        @JavascriptInterface
        public void reload() {
            // The cache is cleared before reload runs, in that order on the UI thread, so the
            // reload fetches fresh content.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    clearWebViewCache();
                    webview.reload();
                }
            });
        }

        @JavascriptInterface
        public String getUserId(){
            return null;
        }
        @JavascriptInterface
        public void toTitel(String type, final String url){
            // type is not used; the url is loaded in this same WebView on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webview.loadUrl(url);
                }
            });
        }
        @JavascriptInterface
        public void shareGameInfo(String game_id, String url, String room_id, String type, final String cover) {

        }
        @JavascriptInterface
        public void toDetail(String type, String id) {

        }
        @JavascriptInterface
        public void toFB(String type,String content,String content1) {

        }
    }
}
