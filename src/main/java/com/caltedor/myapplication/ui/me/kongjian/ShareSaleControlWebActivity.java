package com.caltedor.myapplication.ui.me.kongjian;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.web.MyTXWebView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;

public class ShareSaleControlWebActivity extends BaseActivity implements UMShareListener{

    private String url="";
    private int buildid;
    private Dialog dialog;
    private ArrayList<ShareBean.DataBean.RentsBean> selectlists;
    @BindView(R.id.wb_x5)
    MyTXWebView wbX5;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_tittle) RelativeLayout rlTittle;
    @BindView(R.id.share)
    RelativeLayout share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_sale_control_web);
        ButterKnife.bind(this);
        tvTittle.setText("预览转发样式");

        //添加WebView的客户端监听
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                //本应用的链接在当前WebView中打开
                if (MyMethodUtils.openForeignLink(ShareSaleControlWebActivity.this, s, url)) {//别家网站的链接交给系统浏览器打开,不在带交互的页面里加载
                    return true;
                }
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                MyLog.e("tag","===MyTXWebView开始加载=====");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                MyLog.e("tag","===MyTXWebVie加载完成=====");
            }
        };

            wbX5.setWebViewClient(webViewClient);
            WebSettings settings = wbX5.getSettings();
            settings.setJavaScriptEnabled(true);
            //要与js做交互
            wbX5.addJavascriptInterface(this,"shareJs");
            wbX5.setWebChromeClient(new WebChromeClient());
            initHardwareAccelerate();
            initData();


    }

    private void initHardwareAccelerate() {
        //API 11及以上才能使用硬件加速，可以加快web的显示
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    private void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            url = intent.getStringExtra("url")+"";
            buildid = intent.getIntExtra("bid",0);
            selectlists = (ArrayList<ShareBean.DataBean.RentsBean>) intent.getSerializableExtra("selectlists");
            loadUrl();
        }
    }

    private void loadUrl(){
        MyLog.e("接收过来的url是"+url);
        wbX5.loadUrl(url);
    }
    @JavascriptInterface
    public void sendUrl(String url){//网络url
        MyLog.e("js","制作完图片小明给我发了一个url："+url);
        share(url);
        MyLog.e("js","shar方法执行了。。。");

    }
    //页面首次制作完成的信号，触发生成图片
    @JavascriptInterface
    public void screenShotSuccess(){
        MyLog.e("js","首次制作页面成功 小明给了我一个信号");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wbX5.loadUrl("javascript:makePic()");
            }
        });
    }


    private void share(String url) {
        MyLog.e("shar方法进来了。。。"+url);
        OkGo.<File>post(url)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        MyLog.e("js","下载成功");
                        dialogDismiss();
                        show(file);
                        shareCntrol(MyMethodUtils.getUserId()+"",buildid,MyMethodUtils.getUserType()+"");
                    }

                    @Override
                    public void onError(Response<File> response) {

                        super.onError(response);
                        MyLog.e("js","下载失败"+response.getException()+response.message()+response.message());
                        dialogDismiss();
                    }
                });
    }

    private void shareCntrol(String userId, int buildid, String usertype) {
        OkGo.<String>post(Urls.shareControl)
                .params("user_id",userId)
                .params("building_id",buildid)
                .params("user_type",usertype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(MyMethodUtils.isSuccess(response.body())){
                            Log.e("tag","====分享销控调用成功====");
                        }
                    }
                });
    }


    //h5拨打电话
    @JavascriptInterface
    public void call(String jsonString){
        //跳转拨打电话键盘页面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+jsonString));
        startActivity(intent);
    }

    /**
     * 显示分享弹窗
     */
    private void show(final File file) {
        dialog = new Dialog(this, R.style.Theme_Light_Dialog2);
        View popup = getLayoutInflater().inflate(R.layout.pop_dialog2, null);
        LinearLayout ll_share_wechat = popup.findViewById(R.id.ll_share_wechat);
        LinearLayout ll_share_friend = popup.findViewById(R.id.ll_share_friend);
        LinearLayout ll_share_qq = popup.findViewById(R.id.ll_share_qq);
        LinearLayout ll_share_qqzone = popup.findViewById(R.id.ll_share_qqzone);
        LinearLayout ll_share_weibo = popup.findViewById(R.id.ll_share_weibo);
        TextView cancle= popup.findViewById(R.id.tv_share_cancle);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ll_share_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBitmap(ShareSaleControlWebActivity.this,SHARE_MEDIA.SINA,file);
            }
        });
        ll_share_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBitmap(ShareSaleControlWebActivity.this,SHARE_MEDIA.QZONE,file);
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBitmap(ShareSaleControlWebActivity.this,SHARE_MEDIA.QQ,file);
            }
        });
        ll_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBitmap(ShareSaleControlWebActivity.this,SHARE_MEDIA.WEIXIN,file);
            }
        });
        //朋友圈
        ll_share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBitmap(ShareSaleControlWebActivity.this,SHARE_MEDIA.WEIXIN_CIRCLE,file);
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle2);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(popup);
        dialog.show();
    }
    //分享photo
    private void shareBitmap(Context context, SHARE_MEDIA share_media, File file) {
        //判断是否安装应用程序
        if(!UMShareAPI.get(this).isInstall(this,share_media)){
            ToastUtils.showShort("应用程序未安装");
            return;
        }
        UMImage image = new UMImage(ShareSaleControlWebActivity.this, file);
        UMImage thumb =  new UMImage(ShareSaleControlWebActivity.this, file);
        image.setThumb(thumb);
        new ShareAction(this).withMedia( image)
                .setCallback(this)
                .setPlatform(share_media).share();//执行分享
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        dialog.dismiss();
        ToastUtils.showShort("分享成功");
    }

    @Override
    protected void onDestroy() {
        wbX5.destroy();
        super.onDestroy();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        dialog.dismiss();
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        dialog.dismiss();
    }


    @OnClick({R.id.iv_back,R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.share:
                //让页面生成分享图片
                wbX5.loadUrl("javascript:makePic()");
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
