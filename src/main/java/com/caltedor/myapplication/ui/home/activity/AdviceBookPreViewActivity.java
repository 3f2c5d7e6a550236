/*
 * Loads the signed-in user's saved buildings and their rent units, lets the user edit a title, a
 * description and a set of display options, and submits the selection to the server to generate a
 * recommendation, which is then shared. Data flows from the carListV3 response into dataBean (the
 * adapter's rows) and idsSelect (the selection sent as shop_ids); adapter callbacks and EventBus
 * price events keep both in step. On commit, the mini-program path shows one or two share dialogs
 * and then calls addCar, which makes the recommendation, fetches a QR code and finally calls
 * shareChoose with the index the user picked; the other path posts makeAdviceV3 directly and
 * shares through UshareUtil. A successful make sets isMakeSuccess and isLook, which change later
 * taps and back presses. initData must have succeeded before the selection listener or price
 * events arrive, because both iterate dataBean.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.ui.home.AdviceIdsJson;
import com.caltedor.myapplication.ui.home.OpenStatus;
import com.caltedor.myapplication.ui.home.adapter.AdviceBookMakeAdapter;
import com.caltedor.myapplication.ui.home.bean.Base64Bean;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.ui.home.bean.GetQRBean;
import com.caltedor.myapplication.ui.home.bean.MyPostBean;
import com.caltedor.myapplication.ui.home.bean.PosterDataBean;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.ui.view.CommonDialog;
import com.caltedor.myapplication.ui.view.ShareMiniDialog;
import com.caltedor.myapplication.ui.view.SpecialDialog;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SendMesUtil;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.UminiUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.UshareUtil;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.myview.MyShareDialog;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the dismiss listener of specialDialog so the chosen options are copied back, as
 * the ShareMiniDialog select listener that supplies the detail value, and as the share SDK
 * callback for image shares (all four callbacks are empty).
 */
public class AdviceBookPreViewActivity extends BaseActivity implements DialogInterface.OnDismissListener, ShareMiniDialog.onSelectListener, UMShareListener {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.ll_special)
    RelativeLayout llSpecial;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Not bound by ButterKnife: it lives in the adapter header inflated in initViewAndTitle, so it
     * is looked up there.
     */
    private TextView tvCount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.tv_mes)
    TextView tvMes;
    @BindView(R.id.tv_mes_vr)
    TextView tvMesVr;
    @BindView(R.id.img_choose)
    ImageView imgChoose;
    @BindView(R.id.img_choose_vr)
    ImageView imgChooseVr;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rl_select_zhineng)
    RelativeLayout rlSelectZhineng;
    @BindView(R.id.rl_select_vr)
    RelativeLayout rlSelectVr;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_select_applet)
    RelativeLayout rlSelectApplet;
    @BindView(R.id.tv_special)
    TextView tvSpecial;

    /**
     * Both edit fields come from the header view; their non-empty text replaces titleStr and
     * content when the user commits.
     */
    private EditText edtTitle;
    private EditText edtContent;
    /**
     * Edits the display options; on dismiss onDismiss pulls its data back into openstatus.
     */
    private SpecialDialog specialDialog;
    /**
     * Holds the option values sent as gyro, auto_rotate, description, vr, writer_name, logo, pv,
     * share and littleplanet; starts as a fresh OpenStatus and is replaced each time specialDialog
     * is dismissed.
     */
    private OpenStatus openstatus;
    private CarListBean carListBean;
    private AdviceBookMakeAdapter adviceBookMakeAdapter;
    /**
     * Read once in onCreate and used for the clear request and for the poster URL built in
     * shareChoose.
     */
    private int muserId;
    /**
     * One entry per building with shop_id, building_id and the chosen rent ids and prices;
     * serialized with Gson as shop_ids. initData appends to it, so it must be cleared before a
     * reload or entries would be duplicated.
     */
    private List<AdviceIdsJson> idsSelect = new ArrayList<AdviceIdsJson>();
    private List<MyPostBean> buildingRents = new ArrayList<>();
    /**
     * Sent as thumb_img; starts as the first building's thumbnail after loading and is replaced by
     * the image URL the share dialog reports.
     */
    private String qiNiuUrl;
    private AdviceIdsJson adviceIdsJson;
    private ShareMiniDialog shareMiniDialog;
    /**
     * Recommendation id parsed from the make response; used in the mini-program page URL, the
     * poster URL, the QR request path and the mini-program share.
     */
    private int id;
    /**
     * Share choice index from myShareDialog, kept so addCar's QR callback can pass it to
     * shareChoose: 1 captures the mini-program page, 2 opens the poster template, any other value
     * captures the poster page for the WEIXIN platform.
     */
    private int circleOrFriend;
    /**
     * Parsed from the make response in addCar; the QR code's base64 is attached to it before it is
     * passed to the template screen.
     */
    private PosterDataBean posterDataBean;
    /**
     * The four share fields are filled from the make response; sharing is refused unless all four
     * are non-empty.
     */
    private String thumb_img;
    private String share_title;
    private String share_content;
    private String view_uuid;
    private MyShareDialog myShareDialog;
    /**
     * Becomes true once a recommendation is made; back then posts idsSelect on EventBus before
     * finishing.
     */
    private boolean isLook;
    private String titleStr = "全景选址方案";
    private String content = "尊敬的客户您好，以下是给您推荐适合您公司选址的楼盘，请您查阅。";
    /**
     * Sent as the phone parameter; it is never reassigned here, so every request sends "1".
     */
    private String showWhitchphoen = "1";
    private boolean isSharApplet = true;//true为发起小程序推荐判断
    /**
     * Also decides what a tap in myShareDialog does: before a successful make it runs addCar,
     * afterwards it goes straight to shareChoose.
     */
    private boolean isMakeSuccess = false;//是否生成推荐方案成功，未成功不允许分享
    private String buildingRent = "";

    private SHARE_MEDIA type;
    /**
     * Set to 0 for a single building and after a mini-program capture, and to the ShareMiniDialog
     * choice through callBack for several buildings; only addCar sends it.
     */
    private int detail = 1;//生成推荐书时传的detail参数
    /**
     * Tracks whether the llSelect panel is expanded, so the applet row can toggle it.
     */
    private boolean isShow = false;
    /**
     * Latest WebView capture for the mini-program share; may be null when the capture fails.
     */
    private Bitmap bitmap;
    /**
     * The Timer is created once and reused; timerTask keeps the latest scheduled capture so it can
     * be cancelled on share dismissal or in onDestroy.
     */
    private TimerTask timerTask;
    private Timer captureTimer;
    /**
     * Same list the adapter shows; the selection listener, getChangeData and both success handlers
     * iterate it, so they rely on initData having set it.
     */
    private List<CarListBean.DataBean> dataBean;
    /**
     * Loads the share pages whose rendered content is captured as a bitmap in shareChoose.
     */
    @BindView(R.id.web)
    WebView web;
    /**
     * Business-card views from the adapter header, filled by bindCard and refreshed in
     * onActivityResult.
     */
    private TextView tv_card_compony;
    private TextView tv_card_phone;
    private TextView tv_card_job;
    private TextView tv_card_info;
    private TextView tv_card_name;
    private ImageView iv_card_head;
    private RelativeLayout rl_card_editcard;

    /**
     * Binding must come before initViewAndTitle because it uses the bound views; EventBus
     * registration follows so getChangeData can receive price events from the adapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_reviewadvicebook);
        ButterKnife.bind(this);
        openstatus = new OpenStatus();
        adviceIdsJson = new AdviceIdsJson();
        muserId = MyMethodUtils.getUserId();
        initViewAndTitle();
        initData();
        EventBus.getDefault().register(this);
        MyLog.e("这里进去了吗");
    }

    /**
     * Builds the header, configures the WebView and wires the adapter's delete, scroll and
     * selection callbacks; called once from onCreate.
     */
    private void initViewAndTitle() {
        middleTv.setText("补充方案信息");
        tvSpecial.setVisibility(View.VISIBLE);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with no parent because the adapter attaches it as a header later; its views are
        // found on it directly since they are not part of the activity layout.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_advicebookhead, null, false);
        shareMiniDialog = new ShareMiniDialog(this, this);

        // JavaScript is enabled for the pages captured in shareChoose, while DOM storage and the
        // app cache are turned off.
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setAppCacheEnabled(false);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
            }
        });
        tv_card_compony = headView.findViewById(R.id.tv_card_compony);
        tv_card_phone = headView.findViewById(R.id.tv_card_phone);
        tv_card_job = headView.findViewById(R.id.tv_card_job);
        tv_card_info = headView.findViewById(R.id.tv_card_info);
        tv_card_name = headView.findViewById(R.id.tv_card_name);
        iv_card_head = headView.findViewById(R.id.iv_card_head);
        rl_card_editcard = headView.findViewById(R.id.rl_card_editcard);

        // Opens the card editor with request code 0x445; onActivityResult refreshes the card views
        // from shared preferences when it returns OK.
        rl_card_editcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.e("应该跳转啊。。。。");
                Intent intent = new Intent(AdviceBookPreViewActivity.this, MyCardActivity.class);
                startActivityForResult(intent, 0x445);
            }
        });
        specialDialog = new SpecialDialog(this);
        specialDialog.setOnDismissListener(this);
        edtTitle = headView.findViewById(R.id.tv_title);
        edtContent = headView.findViewById(R.id.edt_descriable);
        tvCount = headView.findViewById(R.id.tv_count);
        // Only shows a counter: for 12 typed characters it displays "12/40"; the watcher does not
        // itself cut the text to 40.
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                tvCount.setText(s1.length() + "/40");

            }
        });

        adviceBookMakeAdapter = new AdviceBookMakeAdapter(R.layout.item_reviewadvicebook, this);
        recyclerview.setAdapter(adviceBookMakeAdapter);
        // Nested scrolling is off so the list scrolls as one piece with the outer layout.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the keyboard, using edtTitle's window token for
                // the whole window.
                hideSoftInput();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        adviceBookMakeAdapter.addHeaderView(headView);

        // Child clicks inside a row are treated as delete requests and always ask for confirmation
        // first.
        adviceBookMakeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AdviceBookPreViewActivity.this);
                builder.setTitle("提示");
                builder.setMessage("您确定要删除吗");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Removes the first selection entry with the same building id; the loop
                        // stops right after removal, which also avoids continuing a for-each over
                        // a list just modified.
                        if (idsSelect.size() > 0) {
                            for (AdviceIdsJson json : idsSelect) {
                                if (json.getBuilding_id() == adviceBookMakeAdapter.getData().get(position).getBuilding_id()) {
                                    idsSelect.remove(json);
                                    break;
                                }
                            }
                        }
                        // The building id is read from the adapter before remove(position), since
                        // after removal that position points at another row. The Integer id is
                        // also posted on EventBus for other subscribers.
                        deletBuildFromNet(adviceBookMakeAdapter.getData().get(position).getBuilding_id());
                        EventBus.getDefault().post(adviceBookMakeAdapter.getData().get(position).getBuilding_id());
                        adviceBookMakeAdapter.remove(position);
                    }
                });
                builder.create().show();

            }
        });
//选中的销控改变时同步勾选状态
        adviceBookMakeAdapter.setOnSelectDataChangeListener(new AdviceBookMakeAdapter.onDataChangeListener() {
            // Takes the adapter's selection as the new idsSelect, clears every rent's check flag,
            // then sets it again for each selected rent of the building whose id equals shop_id.
            // Example: one entry with shop_id "7" and rent ids 3 and 5 leaves only rents 3 and 5
            // of building 7 checked. shop_id is parsed with Integer.valueOf, so it must be
            // numeric, as initData makes it.
            @Override
            public void onDataChanged(List<AdviceIdsJson> yes) {
                idsSelect = yes;

                for (CarListBean.DataBean dataBean : dataBean) {
                    List<CarListBean.DataBean.RentsBean> rents = dataBean.getRents();
                    for (CarListBean.DataBean.RentsBean rent : rents) {
                        rent.setCheck(false);
                    }
                }

                for (int i = 0; i < yes.size(); i++) {
                    Log.e("json", yes.get(i).toString());

                    for (CarListBean.DataBean dataBean : dataBean) {
                        List<CarListBean.DataBean.RentsBean> rents = dataBean.getRents();
                        if (dataBean.getId() == Integer.valueOf(yes.get(i).getShop_id())) {
                            for (AdviceIdsJson.RentBean rentBean : yes.get(i).getRentsIds()
                                    ) {
                                for (CarListBean.DataBean.RentsBean rent : rents
                                        ) {
                                    Log.e("id", rent.getId() + "/" + rentBean.getId());
                                    if (rent.getId() == rentBean.getId()) {
                                        rent.setCheck(true);
                                    }
                                }

                            }
                        }


                    }
                }
                Log.e("mylist", GsonUtil.getGson().toJson(yes));
            }
        });

    }

    /**
     * Requests tagged with this activity are cancelled first so their callbacks do not touch views
     * after destruction; the capture timer and task are cancelled so no capture runs later.
     */
    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        web.destroy();
        EventBus.getDefault().unregister(this);
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (captureTimer != null) {
            captureTimer.cancel();
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the title field.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtTitle.getWindowToken(), 0);
    }

    /**
     * Uses the user id from shared preferences and sends nothing when it equals NO_USERID; only
     * success is logged, and the local removal has already happened regardless of the result.
     */
    private void deletBuildFromNet(int buildingid) {
        int userid = SharePrefUtil.getInt(this, "user_id", MyConstants.NO_USERID);
        if (userid != MyConstants.NO_USERID) {
            PostRequest<String> postRequest = OkGo.<String>post(Urls.deleteCar).tag(this);
            postRequest.params("user_id", userid, new boolean[0])
                    .params("building_id", buildingid, new boolean[0])
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("tag", "====多楼删除购物车成功====" + response.body());

                        }
                    });
        }
    }

    //加载网络购物车数据
    private void initData() {
        // Progress stays shown until the response is handled; every branch that ends the request
        // calls dialogDismiss.
        showProgressDialog("正在加载数据...", true);
        int userId = MyMethodUtils.getUserId();
        MyLog.e("参数：" + userId);
        PostRequest<String> postRequest = OkGo.<String>post(Urls.carListV3).tag(this);
        postRequest.params("user_id", userId, new boolean[0]).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                boolean success = MyMethodUtils.isSuccess(response.body());
                if (success) {

                    MyLog.e("userid:" + userId + "数据：" + response.body());

                    // On a success body the card from the first card entry is bound, the first
                    // building's thumbnail becomes the default thumb_img, and the list is shown.
                    carListBean = GsonUtil.getGson().fromJson(response.body(), CarListBean.class);
                    if (carListBean != null) {
                        dataBean = carListBean.getData();
                        List<CarListBean.CardBean> card = carListBean.getCard();
                        // Assumes the response has at least one card entry.
                        CarListBean.CardBean.UserBean user = card.get(0).getUser();
                        bindCard(user);
                        if (dataBean.size() > 0) {
                            qiNiuUrl = dataBean.get(0).getBuilding().getThumb_img();
                        }


                        dialogDismiss();
                        adviceBookMakeAdapter.setNewData(dataBean);

                        //设置给adapter，哪些是选中的；
                        for (int i = 0; i < dataBean.size(); i++) {
                            AdviceIdsJson idsJson = new AdviceIdsJson();
                            ArrayList<AdviceIdsJson.RentBean> rentIds = new ArrayList<>();
                            // shop_id is the row id as text, which the selection listener later
                            // matches against DataBean.getId; building_id is stored separately for
                            // deletion and matching.
                            idsJson.setShop_id(dataBean.get(i).getId() + "");
                            List<CarListBean.DataBean.RentsBean> rents = dataBean.get(i).getRents();
                            for (CarListBean.DataBean.RentsBean rent : rents) {
                                AdviceIdsJson.RentBean rentBean = new AdviceIdsJson.RentBean();
                                rentBean.setId(rent.getId());
                                // Captures the rent value at load time; later price edits in
                                // getChangeData update the rows, not these copies.
                                rentBean.setPrice(rent.getRent());
                                rentIds.add(rentBean);
                            }

                            idsJson.setRentsIds(rentIds);
                            idsJson.setBuilding_id(dataBean.get(i).getBuilding_id());
                            idsSelect.add(idsJson);
                        }
                        // Passes the initial selection to the adapter, which reports changes back
                        // through onDataChanged.
                        adviceBookMakeAdapter.setList(idsSelect);
                        adviceBookMakeAdapter.notifyDataSetChanged();
                    }

                } else {
                    dialogDismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialogDismiss();
            }
        });


    }

    /**
     * Loads the head image and sets each text view only when its value is non-empty, so missing
     * fields keep the layout's default text.
     */
    private void bindCard(CarListBean.CardBean.UserBean user) {
        MyLog.e("头像地址" + user.getHead_img());
        MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(user.getHead_img()), iv_card_head);

        String info = user.getMassage();
        if (!TextUtils.isEmpty(info)) {
            tv_card_info.setText("" + info);
        }

        String name = user.getReal_name();
        if (!isEmpty(name)) {
            tv_card_name.setText("" + name);
        }

        String job = user.getTitle();
        if (!isEmpty(job)) {
            tv_card_job.setText("" + job);
        }

        String phone = user.getPhone();
        if (!isEmpty(phone)) {
            tv_card_phone.setText("" + phone);
        }

        String compony = user.getCompany();
        if (!isEmpty(compony)) {
            tv_card_compony.setText("" + compony);
        }
    }

    /**
     * Single ButterKnife handler for the back, options, clear, applet, VR, smart, share and commit
     * controls.
     */
    @OnClick({R.id.ll_left_back, R.id.rl_select_zhineng, R.id.rl_select_vr, R.id.tv_clear, R.id.rl_share, R.id.ll_special, R.id.tv_commit, R.id.rl_select_applet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                if (isLook) {
                    finish();
                    return;
                } else {
                    finish();
                }
                break;
            case R.id.ll_special:
                // Guards against showing the options dialog twice and hands it the current options
                // before it opens.
                if (!specialDialog.isShowing()) {
                    specialDialog.setData(openstatus);
                    specialDialog.show();
                }
                break;

            case R.id.tv_clear:
                // The first listener runs the clear; the second only closes the dialog.
                new CommonDialog(this).setTitle("提示").setLeftText("确定").setRightText("取消").setContent("确定要清空所有销控吗?").setCommonClick(new CommonDialog.DialogClickListener() {
                    @Override
                    public void Click(Dialog v) {
                        v.dismiss();
                        showProgressDialog("正在清空...", true);
                        PostRequest<String> postRequest = OkGo.<String>post(Urls.clearAllCarV3).tag(AdviceBookPreViewActivity.this);
                        postRequest.params("user_id", muserId, new boolean[0]).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dialogDismiss();
                                boolean success = MyMethodUtils.isSuccess(response.body());
                                if (success) {
                                    ToastUtils.showShort("清空成功");
                                    // idsSelect is emptied before initData because initData
                                    // appends to it.
                                    idsSelect.clear();
                                    initData();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                dialogDismiss();
                            }
                        });

                    }
                }, new CommonDialog.DialogClickListener() {
                    @Override
                    public void Click(Dialog v) {
                        v.dismiss();
                    }
                }).show();
                break;
            case R.id.rl_select_applet:
                // Pivot at the bottom-right so the vertical scale collapses and expands from that
                // edge.
                llSelect.setPivotX(llSelect.getWidth());
                llSelect.setPivotY(llSelect.getHeight());

                List<CarListBean.DataBean> data = adviceBookMakeAdapter.getData();
                boolean found = false;
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        if ("1".equals(data.get(i).getBuilding().getBuilding_image_type())) {
                            found = true;
                            break;
                        }
                    }
                }
                // 只有没有全景类型的楼盘时才切换选择框
                if (!found) {
                    // When expanded, dismiss collapses it; otherwise it expands to full height and
                    // opacity over 500 ms.
                    if (isShow) {
                        dismiss();
                    } else {
                        isShow = true;
                        llSelect.animate().scaleY(1f).alpha(1f).setDuration(500).start();
                    }
                }
                break;
            case R.id.rl_select_vr:
                // Choosing VR sends commit down the direct makeAdviceV3 path instead of the
                // share-dialog path; dismiss also resets isShow.
                isSharApplet = false;
                tvMes.setText("全景推荐方案");
                dismiss();
                break;
            case R.id.rl_select_zhineng:
                isShow = false;
                isSharApplet = true;
                tvMes.setText("智能推荐方案");
                dismiss();
                break;
            case R.id.rl_share:
                // All four share fields come from a successful make, so this refuses to share
                // before one.
                if ((isEmpty(share_title) || isEmpty(share_content) || isEmpty(thumb_img) || isEmpty(view_uuid))) {
                    ToastUtils.showShort("推荐书内容不完整");
                    return;
                }
                UshareUtil.share(this, view_uuid, MyMethodUtils.getImageUrl(thumb_img), share_title, share_content);
                break;

            case R.id.tv_commit:
                // Users who fail MyMethodUtils.isCheck are sent to CertificationActivity instead
                // of committing.
                if (MyMethodUtils.isCheck()) {

                    // Empty fields keep the previous values, which start as the default title and
                    // description.
                    if (!isEmpty(edtContent.getText().toString())) {
                        content = edtContent.getText().toString();
                    }
                    if (!isEmpty(edtTitle.getText().toString())) {
                        titleStr = edtTitle.getText().toString();
                    }
                    // Nothing is sent with an empty selection.
                    if (idsSelect.size() == 0) {
                        ToastUtils.showShort("至少选择一个项目及销控");
                        return;
                    }
                    if (isSharApplet) {
                        if (idsSelect.size() > 0) {
                            String shop_id = "" + idsSelect.get(0).getBuilding_id();
                            if (idsSelect.size() > 1) {
                                for (int i = 1; i < idsSelect.size(); i++) {
                                    shop_id += "," + idsSelect.get(i).getBuilding_id();
                                }

                            }
                            // A new share dialog is created on each commit, so callBack and the
                            // listener below always act on the latest one.
                            myShareDialog = new MyShareDialog(AdviceBookPreViewActivity.this, R.style.Theme_Light_Dialog2, "", isSharApplet);
//                            多楼时需要先选择分享途径
                            if (idsSelect.size() > 1) {
                                if (!isMakeSuccess) {
                                    shareMiniDialog.show();
                                } else {
                                    myShareDialog.show();
                                }
                            } else {
                                detail = 0;
                                myShareDialog.show();
                            }

                            buildingRent = AdviceBookPreViewHelper.getBuildingRentsGson(idsSelect);
                            MyLog.e("ddddd");

                            // Both callbacks store the chosen index; the URL form also takes the
                            // image URL as thumb_img. Before a make they run addCar, which calls
                            // shareChoose with the stored index once the QR code arrives; after a
                            // make they share at once, the bitmap form always through index 1.
                            myShareDialog.setOnClickListenner(new MyShareDialog.OnClickListenner() {
                                @Override
                                public void onClick(int index, String imgUrl) {
                                    circleOrFriend = index;
                                    qiNiuUrl = imgUrl;

                                    if (!isMakeSuccess) {
                                        addCar();
                                    } else {
                                        shareChoose(index);
                                    }
                                }

                                @Override
                                public void onClick(int index, Bitmap bitmap) {
                                    MyLog.e("分享的小程序bitmap" + bitmap);
                                    circleOrFriend = index;
                                    if (!isMakeSuccess) {
                                        addCar();
                                    } else {
                                        showProgressDialog("正在加载...", true);
                                        shareChoose(1);
                                    }
                                }
                            });
                        }

                    } else {
                        // This branch runs only when isSharApplet is false, so shareType below is
                        // always 1; unlike addCar it sends no detail parameter.
                        SendMesUtil.send(MyMethodUtils.getUserId(), GsonUtil.getGson().toJson(idsSelect), MyConstants.ADD, "");

                        MyLog.e("生成建议书参数：" + "user_id：" + MyMethodUtils.getUserId() + "==shop_ids:" + GsonUtil.getGson(
                        ).toJson(idsSelect) + "==share_content:" + content + "==thumb_img:" + qiNiuUrl
                                + "==gyro:" + openstatus.getStatusTL()
                                + "==auto_rotate:" + openstatus.getStatusXZ()
                                + "==description:" + openstatus.getStatusJJ()
                                + "==vr:" + openstatus.getStatusVR()
                                + "==writer_name:" + openstatus.getStatusContract()
                                + "==logo:" + openstatus.getStatusLOGO()
                                + "==pv:" + openstatus.getStatusLLL()
                                + "==share:" + openstatus.getStatusShowShare()
                                + "==littleplanet:" + openstatus.getStatusSpecialOpen()
                                + "==share_status:" + 1 + "==phone:" + showWhitchphoen + "==share_title:" + share_title);
                        showProgressDialog("加载中", true);
                        int shareType = isSharApplet ? 2 : 1;//根据是否是发送小程序来决定shareType
                        PostRequest<String> postSend = OkGo.<String>post(Urls.makeAdviceV3).tag(this);
                        postSend.params("type", shareType, new boolean[0])
                                .params("user_id", MyMethodUtils.getUserId(), new boolean[0])
                                .params("shop_ids", GsonUtil.getGson().toJson(idsSelect), new boolean[0])
                                .params("share_title", titleStr, new boolean[0])
                                .params("share_content", content, new boolean[0])
                                .params("thumb_img", qiNiuUrl, new boolean[0])
                                .params("gyro", openstatus.getStatusTL(), new boolean[0])
                                .params("auto_rotate", openstatus.getStatusXZ(), new boolean[0])
                                .params("description", openstatus.getStatusJJ(), new boolean[0])
                                .params("vr", openstatus.getStatusVR(), new boolean[0])
                                .params("writer_name", openstatus.getStatusContract(), new boolean[0])
                                .params("logo", openstatus.getStatusLOGO(), new boolean[0])
                                .params("pv", openstatus.getStatusLLL(), new boolean[0])
                                .params("share", openstatus.getStatusShowShare(), new boolean[0])
                                .params("littleplanet", openstatus.getStatusSpecialOpen(), new boolean[0])
                                .params("share_status", 1, new boolean[0])
                                .params("phone", showWhitchphoen, new boolean[0])
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // On success the share fields are parsed from data, the
                                        // screen switches to read-only preview mode and the share
                                        // sheet opens.
                                        dialogDismiss();
                                        Log.e("tag", "=====建议书制作进来了===" + response.body());
                                        boolean success = MyMethodUtils.isSuccess(response.body());
                                        if (success) {
                                            isMakeSuccess = true;
                                            if (myShareDialog != null) {
                                                myShareDialog.setNoChange();
                                            }
                                            Log.e("tag", "=====制作成功啦===" + response.body());
                                            JSONObject jsonObject = null;
                                            try {
                                                jsonObject = new JSONObject(response.body());
                                                JSONObject data = jsonObject.optJSONObject("data");

                                                share_title = data.optString("share_title");
                                                share_content = data.optString("share_content");
                                                thumb_img = data.optString("thumb_img");
                                                view_uuid = data.optString("view_uuid");
                                                Log.e("uid", view_uuid);
                                                id = data.optInt("id");

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Preview mode: new title, share row and options
                                            // hidden, edit fields no longer focusable.
                                            middleTv.setText("推荐书预览");
                                            rlShare.setVisibility(View.GONE);
                                            llSpecial.setVisibility(View.GONE);
                                            edtTitle.setFocusable(false);
                                            edtContent.setFocusable(false);

                                            // Clears each row's flag and sets the adapter again so
                                            // every row is rebound in preview mode.
                                            for (CarListBean.DataBean dataBean : dataBean) {
                                                dataBean.setFlag(false);
                                            }
                                            adviceBookMakeAdapter.setNewData(dataBean);
                                            recyclerview.setAdapter(adviceBookMakeAdapter);
                                            isLook = true;
                                            ToastUtils.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                                            if ((isEmpty(share_title) || isEmpty(share_content) || isEmpty(thumb_img) || isEmpty(view_uuid))) {
                                                ToastUtils.showShort("推荐书内容不完整");
                                                return;
                                            }
                                            Log.e("==onSuccess==", "http://api.example/api/v2/program/applets-share?pano_config_id=" + id);
                                            // When the share sheet closes, any pending capture
                                            // task is cancelled and the recommendation list opens
                                            // with from=advice.
                                            UshareUtil.shareWithListenner(AdviceBookPreViewActivity.this, view_uuid, MyMethodUtils.getImageUrl(thumb_img), share_title, share_content, new UshareUtil.OnDismisListenner() {
                                                @Override
                                                public void dismis() {
                                                    if (timerTask != null) {
                                                        timerTask.cancel();
                                                    }
                                                    Intent intent = new Intent(AdviceBookPreViewActivity.this, AdviceBookListActivity.class);
                                                    intent.putExtra("from", "advice");
                                                    startActivity(intent);
                                                }
                                            });

                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        dialogDismiss();
                                        MyLog.e("制作建议书联网失败" + response.body());
                                    }
                                });

                    }
                } else {
                    Intent intent2 = new Intent(this, CertificationActivity.class);
                    this.startActivity(intent2);
                }


                break;

        }
    }

    /**
     * Runs only after a recommendation exists, since every branch uses id or posterDataBean. Index
     * 1 loads the mini-program share page for id, posts "clear" on EventBus and captures the
     * WebView 4000 ms later; index 2 opens the template screen with the poster data; any other
     * index captures the poster page and shares it to WEIXIN.
     */
    private void shareChoose(int index) {
        if (index == 1) {
            MyLog.e("分享小程序的图片地址是");
            String baseURI = "http://api.example/api/v2/program/applets-share?pano_config_id=" + id;

            EventBus.getDefault().post("clear");
            MyLog.e("加载的URL是：" + baseURI);
            web.loadUrl(baseURI);
            detail = 0;

            // 等待页面加载后截取WebView生成分享图
            TimerTask task = new TimerTask() {
                public void run() {
                    dialogDismiss();
                    AdviceBookPreViewActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            MyLog.e("是同一个线程么：" + (Looper.myLooper() == Looper.getMainLooper()) + "web:" + web);
                            // The capture can be null; it is logged only when present but passed
                            // on to loadTopPic and shareMini either way.
                            bitmap = MyMethodUtils.captureWebViewLollipop(web);

                            if (null != bitmap) {
                                MyLog.e("获取的bitmap" + bitmap.getByteCount());
                            }
                            myShareDialog.loadTopPic(bitmap);
                            UminiUtil.shareMini(false, AdviceBookPreViewActivity.this, id, share_title, share_content, bitmap, AdviceBookPreViewActivity.this);
                        }
                    });
                }
            };

            // The Timer is created lazily and reused; timerTask keeps this task so the share
            // dismissal and onDestroy can cancel it.
            if (captureTimer == null) {
                captureTimer = new Timer();
            }
            timerTask = task;
            captureTimer.schedule(task, 4000);
        } else if (index == 2) {
            dialogDismiss();
            Intent intent = new Intent(AdviceBookPreViewActivity.this, BookTeamplateActivity.class);
            // posterDataBean already carries the QR code base64 set in addCar's QR callback.
            intent.putExtra("postbean",posterDataBean);
            startActivity(intent);
        } else {

            // Example: muserId 42 and id 9 give "?type=1&user_id=42&sign=2&mark=4&panoConfigId=9"
            // appended to getPoster2.
            String baseURI = Urls.getPoster2 + "?type=1&user_id=" + muserId + "&sign=" + 2 + "&mark=" + 4 + "&panoConfigId=" + id;
            web.loadUrl(baseURI);
            MyLog.e("加载的URL是：" + baseURI);
            showProgressDialog("正在加载...", true);

            // postDelayed runs on the main thread, so the capture and share here need no thread
            // switch; the delay again waits 4000 ms for the page.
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


        }
    }

    /**
     * Collapses the option panel to zero height and opacity over 500 ms and records it as hidden.
     */
    private void dismiss() {
        isShow = false;
        llSelect.animate().scaleY(0f).alpha(0.0f).setDuration(500).start();

    }

    /**
     * Makes the recommendation for the applet path: sends the selection message, posts
     * makeAdviceV3 including detail, and on a status-200 response switches to preview mode, parses
     * the poster data, requests a QR code for the new id and then shares through
     * shareChoose(circleOrFriend). Only called from myShareDialog's listener, so myShareDialog is
     * set here.
     */
    private void addCar() {

        //推送消息
        SendMesUtil.send(MyMethodUtils.getUserId(), GsonUtil.getGson().toJson(idsSelect), MyConstants.ADD, "");

        PostRequest<String> postSend;
        MyLog.e("生成建议书参数：" + "user_id：" + MyMethodUtils.getUserId() + "==shop_ids:" + GsonUtil.getGson().toJson(idsSelect) + "==share_content:" + content + "==thumb_img:" + qiNiuUrl
                + "==gyro:" + openstatus.getStatusTL()
                + "==auto_rotate:" + openstatus.getStatusXZ()
                + "==description:" + openstatus.getStatusJJ()
                + "==vr:" + openstatus.getStatusVR()
                + "==writer_name:" + openstatus.getStatusContract()
                + "==logo:" + openstatus.getStatusLOGO()
                + "==pv:" + openstatus.getStatusLLL()
                + "==share:" + openstatus.getStatusShowShare()
                + "==littleplanet:" + openstatus.getStatusSpecialOpen()
                + "==share_status:" + 1 + "==phone:" + showWhitchphoen + "==share_title:" + share_title);
        MyLog.e("生成海报的销控数据==type" + type + "==detail" + detail + "==userid" + MyMethodUtils.getUserId() + "==shop_ids" + GsonUtil.getGson().toJson(idsSelect) + "==share_title" + titleStr + "==share_content" + content
                + "==thumb_img" + qiNiuUrl
                + "==gyro" + openstatus.getStatusTL()
                + "==auto_rotate" + openstatus.getStatusXZ()
                + "==description" + openstatus.getStatusJJ()
                + "==vr" + openstatus.getStatusVR()
                + "==writer_name" + openstatus.getStatusContract()
                + "==logo" + openstatus.getStatusLOGO()
                + "==pv" + openstatus.getStatusLLL()
                + "==share" + openstatus.getStatusShowShare()
                + "==littleplanet" + openstatus.getStatusSpecialOpen()
                + "==share_status" + 1
                + "==phone" + showWhitchphoen);
        showProgressDialog("加载中", true);
        // When isSharApplet is true the server receives type 2, otherwise 1.
        int shareType = isSharApplet ? 2 : 1;//根据是否是发送小程序来决定shareType
        postSend = OkGo.<String>post(Urls.makeAdviceV3).tag(this);
        postSend.params("type", shareType, new boolean[0])
                .params("detail", detail, new boolean[0])
                .params("user_id", MyMethodUtils.getUserId(), new boolean[0])
                .params("shop_ids", GsonUtil.getGson().toJson(idsSelect), new boolean[0])
                .params("share_title", titleStr, new boolean[0])
                .params("share_content", content, new boolean[0])
                .params("thumb_img", qiNiuUrl, new boolean[0])
                .params("gyro", openstatus.getStatusTL(), new boolean[0])
                .params("auto_rotate", openstatus.getStatusXZ(), new boolean[0])
                .params("description", openstatus.getStatusJJ(), new boolean[0])
                .params("vr", openstatus.getStatusVR(), new boolean[0])
                .params("writer_name", openstatus.getStatusContract(), new boolean[0])
                .params("logo", openstatus.getStatusLOGO(), new boolean[0])
                .params("pv", openstatus.getStatusLLL(), new boolean[0])
                .params("share", openstatus.getStatusShowShare(), new boolean[0])
                .params("littleplanet", openstatus.getStatusSpecialOpen(), new boolean[0])
                .params("share_status", 1, new boolean[0])
                .params("phone", showWhitchphoen, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean success = MyMethodUtils.isSuccess(response.body());
                        if (success) {
                            Log.e("tag", "=====制作成功啦===" + response.body());
                            isMakeSuccess = true;
                            myShareDialog.setNoChange();
                            JSONObject jsonObject;

                            // status stays 0 if parsing fails, so a bad body falls to the else
                            // branch, which dismisses the progress dialog.
                            int status = 0;
                            try {
                                jsonObject = new JSONObject(response.body());
                                JSONObject data = jsonObject.optJSONObject("data");
                                status = jsonObject.optInt("status");
                                share_title = data.optString("share_title");
                                share_content = data.optString("share_content");
                                thumb_img = data.optString("thumb_img");
                                view_uuid = data.optString("view_uuid");
                                Log.e("uid", view_uuid);
                                id = data.optInt("id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (status == 200) {
                                middleTv.setText("推荐书预览");
                                rlShare.setVisibility(View.GONE);
                                llSpecial.setVisibility(View.GONE);
                                edtTitle.setFocusable(false);
                                edtContent.setFocusable(false);

                                for (CarListBean.DataBean dataBean : dataBean) {
                                    dataBean.setFlag(false);
                                }
                                adviceBookMakeAdapter.setNewData(dataBean);
                                recyclerview.setAdapter(adviceBookMakeAdapter);
                                isLook = true;
                                ToastUtils.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                                ToastUtils.showShort("制作成功");
                                // The progress dialog stays up on the path that continues, since
                                // the QR request and shareChoose still have work to do.
                                if ((isEmpty(share_title) || isEmpty(share_content) || isEmpty(thumb_img) || isEmpty(view_uuid))) {
                                    ToastUtils.showShort("推荐书内容不完整");
                                    dialogDismiss();
                                    return;
                                }

                                posterDataBean = GsonUtil.getGson().fromJson(response.body(), PosterDataBean.class);
                                GetQRBean getQRBean = new GetQRBean();
                                GetQRBean.DataBean dataBean = new GetQRBean.DataBean();


                                // QR request options: colour values "0", opacity 0, width 1000 and
                                // the building page path, posted as a JSON body with the user id.
                                dataBean.setR("0");
                                dataBean.setG("0");
                                dataBean.setB("0");
                                dataBean.setOpacity(0);
                                dataBean.setWidth(1000);
                                dataBean.setPage("pages/building/building");
                                getQRBean.setData(dataBean);
                                getQRBean.setUser_id(MyMethodUtils.getUserId());
                                String gson = GsonUtil.getGson().toJson(getQRBean);
                                MyLog.e("小程序" + gson + "地址：" + Urls.GetQR + "/" + id);
                                PostRequest<String> postRequest = OkGo.<String>post(Urls.GetQR + "/" + id)
                                        .upString(gson, MediaType.parse("application/json"));
                                postRequest
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                MyLog.e("获取小程序码成功：" + response.body());
                                                Base64Bean base64Bean = GsonUtil.getGson().fromJson(response.body(), Base64Bean.class);
                                                // The base64 QR code is stored on posterDataBean so
                                                // the template screen can use it; the progress
                                                // dialog is left for shareChoose to dismiss.
                                                String base64 = base64Bean.getData().getBase64();
                                                posterDataBean.getData().setBase64(base64);
                                                shareChoose(circleOrFriend);
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                dialogDismiss();
                                                MyLog.e("获取小程序码失败" + response.body());
                                                ToastUtils.showShort("获取小程序码失败");

                                            }
                                        });
                            } else {
                                dialogDismiss();
                            }

                        } else {
                            dialogDismiss();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dialogDismiss();
                        MyLog.e("制作建议书联网失败" + response.body());
                    }
                });
    }

    /**
     * Called on the main thread when the adapter posts a price change; it updates the rent value
     * of every row with that rent id, while the prices inside idsSelect stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChangeData(AdviceBookMakeAdapter.PriceEvent priceEvent) {
        Log.e("change", priceEvent.toString());
        for (CarListBean.DataBean dataBean : dataBean) {
            List<CarListBean.DataBean.RentsBean> rents = dataBean.getRents();
            for (CarListBean.DataBean.RentsBean rent : rents) {
                if (rent.getId() == priceEvent.getRentId()) {
                    rent.setRent(priceEvent.getPrice());
                }
            }
        }

    }

    /**
     * In preview mode the final selection list is posted on EventBus before the screen closes;
     * otherwise the default back handling applies.
     */
    @Override
    public void onBackPressed() {
        if (isLook) {
            EventBus.getDefault().post(idsSelect);
            finish();
        } else
            super.onBackPressed();
    }

    /**
     * Copies the options from the special dialog each time it closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        openstatus = specialDialog.getData();
    }

    /**
     * ShareMiniDialog reports the chosen detail, which addCar will send, then the share dialog
     * created at commit is shown.
     */
    @Override
    public void callBack(int detail) {
        this.detail = detail;
        myShareDialog.show();
    }

    /**
     * The share SDK callbacks are left empty, so image share results are not acted on.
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

    /**
     * The same image object serves as its own thumbnail; results go to this activity's share
     * callbacks.
     */
    private void shareImage(Bitmap bitmap, SHARE_MEDIA media) {
        UMImage shareBitmap = new UMImage(this, bitmap);
        UMImage thumb = shareBitmap;
        shareBitmap.setThumb(thumb);
        new ShareAction(this)
                .setPlatform(media)
                .withMedia(shareBitmap)
                .setCallback(this)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK first so its share flows can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Returning OK from the card editor reloads the card from shared preferences; the head
        // image is always reloaded, the text fields only when their stored value is non-empty.
        if (resultCode == RESULT_OK && requestCode == 0x445) {
            String head_img1 = SharePrefUtil.getString(this, "head_img", "");
            MyMethodUtils.loadImage((MyMethodUtils.getImageUrl(head_img1)), iv_card_head);//加载头像地址
            String real_name = SharePrefUtil.getString(this, "real_name", "");
            MyLog.e("返回的姓名"+real_name);
            if (!isEmpty(real_name)) {
                tv_card_name.setText("" + real_name);
            }
            String title = SharePrefUtil.getString(this, "title", "");
            MyLog.e("返回的职位"+title);
            if (!isEmpty(title)) {
                tv_card_job.setText("" + title);
            }
            String phone = SharePrefUtil.getString(this, "phone", "");
            if (!isEmpty(phone)) {
                tv_card_phone.setText("" + phone);
            }
            String comname = SharePrefUtil.getString(this, "comname", "");
            MyLog.e("返回的公司"+comname);
            if (!isEmpty(comname)) {
                tv_card_compony.setText("" + comname);
            }
        }

    }

    /**
     * Inner, non-static holder for the five card fields, so creating one needs an activity
     * instance; all members are plain getters and setters.
     */
    public class InfoBeanEvent {
        private String name;
        private String title;
        private String phone;
        private String company;
        private String headimag;

        public InfoBeanEvent(String name, String title, String phone, String company, String headimag) {
            this.name = name;
            this.title = title;
            this.phone = phone;
            this.company = company;
            this.headimag = headimag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getHeadimag() {
            return headimag;
        }

        public void setHeadimag(String headimag) {
            this.headimag = headimag;
        }
    }
}
