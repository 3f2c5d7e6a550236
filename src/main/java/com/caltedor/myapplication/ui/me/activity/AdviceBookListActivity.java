/*
 * Shows the logged-in user's list of plans in a RecyclerView and handles each row's share, delete
 * and analysis actions. onCreate sets up the title bar, the BookShareDialog and the adapter with
 * its child-click handler. onResume calls initData, which posts the user id and puts the parsed
 * list into both the adapter and the data field. Rows with status 1 open BookShareDialog; other
 * rows open MyShareDialog, whose four choices are: share a mini-program card, build a poster
 * through two chained requests, share an image, or delete. When an item has no stored image, the
 * bound WebView loads a page and is captured as a bitmap after a fixed 4000 ms delay.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.ui.home.activity.ListAndMapContainnerActivityNew;
import com.caltedor.myapplication.ui.home.bean.Base64Bean;
import com.caltedor.myapplication.ui.home.bean.GetQRBean;
import com.caltedor.myapplication.ui.home.bean.PosterDataBean;
import com.caltedor.myapplication.ui.me.adapter.AdviceListAdapter;
import com.caltedor.myapplication.ui.me.bean.MyAdviceBookBean;
import com.caltedor.myapplication.ui.view.BookShareDialog;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.UminiUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.myview.MyShareDialog;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.X5WebSeeActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import okhttp3.MediaType;

/**
 * 该类功能介绍: “我的选址方案”列表
 */
public class AdviceBookListActivity extends BaseActivity implements UMShareListener {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Read only by initData's failure branches, where it picks between refilling the list and only
     * ending load-more; that branch also sets it back to 1.
     */
    private int page = 1;
    private AdviceListAdapter adviceListAdapter;
    /**
     * Refreshed from MyMethodUtils.getUserId on each initData call; the delete requests and the
     * select == 3 poster URL send this cached value rather than calling getUserId again.
     */
    private int userId;
    /**
     * Created once in initViewAndTitle and reused for every status-1 row; setData tells it which
     * item and position it shows, and its delete callback hands that position back.
     */
    private BookShareDialog bookShareDialog;
    /**
     * The list last parsed by initData and handed to the adapter; MyShareDialog's handler reads
     * the clicked item from it by position.
     */
    private List<MyAdviceBookBean.DataBean> data;
    @BindView(R.id.web)
    WebView web;
    /**
     * Set by the poster-data request in the select == 2 branch, then completed with the base64
     * mini-program code by the nested request. It is a field so that the nested callback can reach
     * it.
     */
    private PosterDataBean posterDataBean;
    /**
     * Value of the "from" intent extra; when it equals "advice", both back paths open MeActivity
     * instead of leaving this screen.
     */
    private String from;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_advicelist);
        // This progress dialog is closed by dialogDismiss in initData's callbacks or its
        // not-logged-in branch, and onResume triggers initData after onCreate.
        showProgressDialog("加载中...",true);
        // Binding must happen before initViewAndTitle and initWeb, because both use the bound
        // views.
        ButterKnife.bind(this);
        initViewAndTitle();
        Intent intent = getIntent();

        if (null!= intent){
            from = intent.getStringExtra("from");
        }

        initWeb();
    }

    /**
     * Enables JavaScript and DOM storage on the WebView so that the share and poster pages it
     * later loads can render before they are captured as bitmaps.
     */
    private void initWeb() {
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    private void initViewAndTitle() {
        middleTv.setText("我的选址方案");
        rightTv.setText("制作");
        // The right text button is styled but hidden, so its branch in onClick is reached only if
        // the view is made visible again.
        rightTv.setVisibility(View.GONE);
        rightTv.setTextColor(Color.parseColor("#FF4A90E2"));
        rightTv.getPaint().setFakeBoldText(true);
        rightIv.setVisibility(View.GONE);

        bookShareDialog = new BookShareDialog(this);
        // Delete requested from the status-1 share dialog; the position it reports indexes the
        // adapter's data once the user confirms in the alert.
        bookShareDialog.setOnDeleteListener(new BookShareDialog.onDeteListener() {
            @Override
            public void onDeleted(int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AdviceBookListActivity.this);
                builder.setTitle("提示");
                builder.setMessage("您确定要删除吗");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read when the user confirms, so the position must still index
                        // the adapter's current list at that moment.
                        int vrId = (adviceListAdapter.getData().get(position)).getId();
                        OkGo.<String>post(Urls.deleteBook)
                                .params("user_id", userId)
                                .params("vr_id", vrId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // The dialog is closed and the row removed only when
                                        // MyMethodUtils.isSuccess accepts the body; otherwise, and
                                        // in onError, the list is left as it was.
                                        if (MyMethodUtils.isSuccess(response.body())){
                                            Log.e("tag","=====vr删除联网成功===");
                                            bookShareDialog.dismiss();
                                            adviceListAdapter.remove(position);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        Log.e("tag","======删除建议书联网失败==");
                                    }
                                });

                    }
                });
                builder.create().show();
            }
        });

        adviceListAdapter = new AdviceListAdapter(R.layout.item_advicebooslist2,this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adviceListAdapter);
        // With no items the adapter shows empty_view. Load-more stays off because initData sends
        // no page parameter and replaces the whole list each time.
        adviceListAdapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        adviceListAdapter.setEnableLoadMore(false);


        adviceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Child clicks are dispatched by view id: rl_share opens a share dialog,
                // ll_todetails does nothing, and ll_analyse opens the footprint page in
                // X5WebSeeActivity.
                if (view.getId() == R.id.rl_share){

                    // Items with status 1 go to BookShareDialog. Every other status uses a
                    // MyShareDialog, built anew on each click and given the item's thumbnail URL
                    // from MyMethodUtils.getImageUrl.
                    if (adviceListAdapter.getData().get(position).getStatus() ==1) {
                        bookShareDialog.setData(adviceListAdapter.getData().get(position),position);
                        bookShareDialog.show();
                    }else {
                        String url = MyMethodUtils.getImageUrl(adviceListAdapter.getData().get(position).getThumb_img());
                        MyLog.e("正确地址：" + url);
                        // These values are taken as finals at click time so that the delayed
                        // Runnable and the share calls below can use them.
                        final String share_title = adviceListAdapter.getData().get(position).getShare_title();
                        final String share_content = adviceListAdapter.getData().get(position).getShare_content();
                        final int pano_config_id = adviceListAdapter.getData().get(position).getId();

                        final MyShareDialog myShareDialog = new MyShareDialog(AdviceBookListActivity.this,
                                R.style.Theme_Light_Dialog2, url, true);
                        myShareDialog.gonWechatCircle();
                        myShareDialog.setIsMyBook(true);
                        myShareDialog.setOnClickListenner(new MyShareDialog.OnClickListenner() {
                            @Override
                            public void onClick(int select, String shareUrl) {
                                myShareDialog.dismiss();
                                MyAdviceBookBean.DataBean dataBean = data.get(position);

                                // select picks the action: 1 shares a mini-program card, 2 builds
                                // a poster and opens BookTeamplateActivity, 3 shares an image to
                                // WEIXIN, 4 deletes the item after confirmation.
                                if (select == 1) {


                                    String imageOne = dataBean.getImageOne();
                                    // With no stored imageOne, the share page for this item id is
                                    // loaded into the WebView and captured after 4000 ms; the
                                    // delay gives the page time to render before the capture.
                                    if (isEmpty(imageOne)) {
                                       String  url7 = Urls.backend("http://www.siteplan.example/api/v2/program/applets-share?pano_config_id=")
                                                +dataBean.getId();
                                        MyLog.e("加载的URL是："+url7);
                                        web.loadUrl(url7);
                                        web.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // postDelayed runs this on the UI thread. The
                                                // progress dialog is closed first, and the captured
                                                // bitmap is passed to shareMini even when
                                                // captureWebViewLollipop returns null; only the
                                                // logging checks for null.
                                                dialogDismiss();
                                                Bitmap bitmap = MyMethodUtils.captureWebViewLollipop(web);
                                                if (null != bitmap) {
                                                    MyLog.e("获取的bitmap" + bitmap.getByteCount());
                                                }

                                                UminiUtil.shareMini(false,AdviceBookListActivity.this, pano_config_id, share_title, share_content,bitmap,AdviceBookListActivity.this);
                                            }
                                        }, 4000);
                                    } else {
                                        MyLog.e("立即分享小程序；；；；；；；；；；；；；；；");
                                        // With a stored imageOne the share starts at once with
                                        // that image, and no page is loaded or captured.
                                        UminiUtil.shareMini(false,AdviceBookListActivity.this, pano_config_id, share_title, share_content, imageOne,AdviceBookListActivity.this);
                                    }
                                } else if (select == 2) {


                                    // First of two chained requests: fetch the poster data for
                                    // this item's id. Its success callback then requests the
                                    // mini-program code for the same id.
                                    final int vrId = adviceListAdapter.getData().get(position).getId();
                                    OkGo.<String>post(Urls.getPosterData)
                                            .params("user_id", MyMethodUtils.getUserId())
                                            .params("pano_id", vrId)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    MyLog.e("生成带海报的海报"+response.body());
                                                    posterDataBean = GsonUtil.getGson().fromJson(response.body(), PosterDataBean.class);
                                                    // A null parse result or missing data ends the flow
                                                    // here after closing the progress dialog, so the
                                                    // second request is never sent.
                                                    if (posterDataBean == null || posterDataBean.getData() == null) {
                                                        dialogDismiss();
                                                        return;
                                                    }
                                                    // Request body for the code: colour "0","0","0",
                                                    // opacity 0, width 1000 and the page path,
                                                    // serialized to JSON together with the user id and
                                                    // posted as application/json to Urls.GetQR + "/" +
                                                    // vrId.
                                                    GetQRBean getQRBean = new GetQRBean();
                                                    GetQRBean.DataBean dataBean = new GetQRBean.DataBean();
                                                    dataBean.setR("0");
                                                    dataBean.setG("0");
                                                    dataBean.setB("0");
                                                    dataBean.setOpacity(0);
                                                    dataBean.setWidth(1000);
                                                    dataBean.setPage("pages/building/building");

                                                    getQRBean.setData(dataBean);
                                                    getQRBean.setUser_id(MyMethodUtils.getUserId());
                                                    String s = GsonUtil.getGson().toJson(getQRBean);
                                                    MyLog.e("小程序" + s+"地址："+Urls.GetQR+"/"+vrId);
                                                    OkGo.<String>post(Urls.GetQR+"/"+vrId)
                                                            .upString(s,MediaType.parse("application/json"))
                                                            .execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(Response<String> response) {
                                                                    MyLog.e("获取小程序码成功："+response.body());
                                                                    Base64Bean base64Bean = GsonUtil.getGson().fromJson(response.body(), Base64Bean.class);
                                                                    // The base64 code is copied into posterDataBean,
                                                                    // which then travels as the "postbean" extra.
                                                                    // putExtra needs it to be Serializable or
                                                                    // Parcelable.
                                                                    String base64 = base64Bean.getData().getBase64();
                                                                    posterDataBean.getData().setBase64(base64);

                                                                    dialogDismiss();
                                                                    Intent intent = new Intent(AdviceBookListActivity.this, BookTeamplateActivity.class);
                                                                    intent.putExtra("postbean",posterDataBean);
                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onError(Response<String> response) {
                                                                    super.onError(response);
                                                                    MyLog.e("获取小程序码失败"+response.body());
                                                                }
                                                            });
                                                }
                                            });
                                } else if (select == 3) {

                                    String imageThree = dataBean.getImageThree();
                                    // Same pattern as select 1: with no imageThree, a poster URL
                                    // built from userId and the item id is loaded, captured after
                                    // 4000 ms and shared to WEIXIN as a bitmap; otherwise the
                                    // stored path is shared directly.
                                    if (isEmpty(imageThree)) {
                                        String url = Urls.getPoster2+"?type=1&user_id="+userId+"&sign=2&mark=4&panoConfigId="+ dataBean.getId();
                                        web.loadUrl(url);

                                        MyLog.e("加载的URL是："+url);
                                        web.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialogDismiss();
                                                Bitmap bitmap = MyMethodUtils.captureWebViewLollipop(web);
                                                if (null != bitmap) {
                                                    MyLog.e("获取的bitmap" + bitmap.getByteCount());
                                                }

                                                shareImage(bitmap, SHARE_MEDIA.WEIXIN);
                                            }
                                        }, 4000);
                                    } else {
                                        shareImage(imageThree, SHARE_MEDIA.WEIXIN);
                                    }
                                } else if (select == 4) {


                                    // Same confirm-then-delete flow as the BookShareDialog
                                    // listener, except that a successful delete also dismisses
                                    // myShareDialog.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AdviceBookListActivity.this);
                                    builder.setTitle("提示");
                                    builder.setMessage("您确定要删除吗");
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            int vrId = (adviceListAdapter.getData().get(position)).getId();
                                            OkGo.<String>post(Urls.deleteBook)
                                                    .params("user_id", userId)
                                                    .params("vr_id", vrId)
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(Response<String> response) {
                                                            if (MyMethodUtils.isSuccess(response.body())){
                                                                Log.e("tag","=====vr删除联网成功===");
                                                                bookShareDialog.dismiss();
                                                                adviceListAdapter.remove(position);
                                                                myShareDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Response<String> response) {
                                                            super.onError(response);
                                                            Log.e("tag","======删除建议书联网失败==");
                                                        }
                                                    });

                                        }
                                    });
                                    builder.create().show();
                                }
                            }

                            // The bitmap overload of the listener is empty, so only the shareUrl
                            // overload above acts on a choice.
                            @Override
                            public void onClick(int select, Bitmap bitmap) {
                            }
                        });

                        myShareDialog.show();
                    }


                }else if (view.getId() == R.id.ll_todetails){
                    // clicks on the details area are ignored
                }else if (view.getId() == R.id.ll_analyse){
                    // Opens X5WebSeeActivity with the footprint URL for this item id in the
                    // "commonurl" extra and the item's share title in "commontittle".
                    int id = adviceListAdapter.getData().get(position).getId();
                    String share_title = adviceListAdapter.getData().get(position).getShare_title();
                    MyLog.e("analyze:https://www.siteplan.example/api/v2/footprint?fp_type=3&my_user_id="+id);
                    String url = Urls.backend("http://www.siteplan.example/api/v2/footprint?fp_type=3&pano_config_id=")+id;
                    Intent intent = new Intent(AdviceBookListActivity.this, X5WebSeeActivity.class);
                    intent.putExtra("commonurl", url);
                    intent.putExtra("commontittle",share_title);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // initData runs on every resume, so the list reloads whenever the user returns from the
        // template, web or share screens.
        initData();


    }

    /**
     * Both shareImage overloads wrap a path or a bitmap in a UMImage that is also its own
     * thumbnail, share it to the given platform, and report to this activity's UMShareListener
     * methods.
     */
    private void shareImage(String imagePath, SHARE_MEDIA platform) {
        UMImage image = new UMImage(this, imagePath);
        image.setThumb(image);
        new ShareAction(this)
                .setPlatform(platform)//传入平台
                .withMedia(image)
                .setCallback(this)//回调监听器
                .share();
    }

    private void shareImage(Bitmap bitmap, SHARE_MEDIA platform) {
        UMImage image = new UMImage(this, bitmap);
        image.setThumb(image);
        new ShareAction(this)
                .setPlatform(platform)//传入平台
                .withMedia(image)
                .setCallback(this)//回调监听器
                .share();
    }

    /**
     * 分享执行onActivityResult方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI lets the share SDK finish its flow. Any RESULT_OK return also
        // reloads the list, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.e("log", "走了");
        if (resultCode == RESULT_OK) {
            initData();
        }
    }


    /**
     * The lint suppression covers the addFlags call with MyConstants.HOME in the right_tv branch.
     */
    @SuppressLint("WrongConstant")
    @OnClick({R.id.ll_left_back, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
               // From the "advice" entry point, back starts MeActivity and this activity stays on
               // the stack; otherwise it finishes. The unbraced else covers only finish(), and
               // break always runs.
               if ("advice".equals(from)){
                   startActivity(new Intent(this,MeActivity.class));
               }else
                finish();
                break;
            case R.id.right_tv:
                Intent intent = new Intent(this, ListAndMapContainnerActivityNew.class);
                intent.addFlags(MyConstants.HOME);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Same rule as the title back button, so the system back key and the title button behave
        // alike.
        if ("advice".equals(from)){
            startActivity(new Intent(this,MeActivity.class));
        }else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity. Only initData's list request carries the
        // tag; the delete, poster and QR requests do not.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Reloads the list for the current user and closes the progress dialog on success, on error
     * and when no user is logged in.
     */
    private void initData() {
        userId = MyMethodUtils.getUserId();
        // A userId of -1 means no logged-in user. In that case no request is sent; the progress
        // dialog is closed and a toast is shown.
        if (userId != -1){
            OkGo.<String>post(Urls.getMyBookListV3)
                    .params("user_id", userId)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dialogDismiss();
                            // On success the parsed list replaces both data and the adapter's
                            // contents. If isSuccess rejects the body while page is 1, the
                            // previous data is set again and load-more is ended; before any
                            // successful load, that value is null.
                            if (MyMethodUtils.isSuccess(response.body())) {
                                MyAdviceBookBean adviceBookBean = GsonUtil.getGson().fromJson(response.body(), MyAdviceBookBean.class);
                                data = adviceBookBean.getData();
                                adviceListAdapter.setNewData(data);
                            } else if (page == 1) {
                                adviceListAdapter.setNewData(data);
                                adviceListAdapter.loadMoreEnd();
                            } else {
                                adviceListAdapter.loadMoreEnd();
                                page = 1;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dialogDismiss();
                        }
                    });
        }else {
            dialogDismiss();
            ToastUtils.showLong("请先登录");
        }

    }


    /**
     * The four UMShareListener callbacks are empty, so a share's start, result, error or cancel
     * produces no feedback on this screen.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
