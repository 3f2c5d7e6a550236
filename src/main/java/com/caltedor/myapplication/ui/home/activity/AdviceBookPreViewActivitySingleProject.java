/*
 * Builds a recommendation for the one building named by the intent's "bid" and "rd" extras.
 * initData fetches the building with its rents, fills the list adapter and seeds idsSelected with
 * each building's synced rents; the list header holds a cover image, an editable title and
 * description, and an agent card. Commit posts the selection, texts and openstatus switches to
 * Urls.makeSingleAdvice, either at once or through MyShareDialog, where addCar also fetches a
 * base64 code image before sharing. Sharing loads a page into the WebView, waits 4000 ms and
 * captures it as a bitmap, while isMakeSuccess and isLook turn the editing screen into a preview.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.booktemplate.BookTeamplateActivity;
import com.caltedor.myapplication.ui.home.AdviceIdsJson;
import com.caltedor.myapplication.ui.home.OpenStatus;
import com.caltedor.myapplication.ui.home.adapter.AdviceBookMakeAdapter;
import com.caltedor.myapplication.ui.home.adapter.AdviceBookMakeAdapterSingleProject;
import com.caltedor.myapplication.ui.home.bean.Base64Bean;
import com.caltedor.myapplication.ui.home.bean.CarListBean;
import com.caltedor.myapplication.ui.home.bean.GetQRBean;
import com.caltedor.myapplication.ui.home.bean.PosterDataBean;
import com.caltedor.myapplication.ui.me.activity.AdviceBookListActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.me.activity.MyCardActivity;
import com.caltedor.myapplication.ui.view.SpecialDialog;
import com.caltedor.myapplication.utils.GlideRoundTransform;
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
 * Also acts as SpecialDialog's dismiss listener, which pulls back the switch state, and as the
 * share callback passed to ShareAction and UminiUtil.shareMini.
 */
public class AdviceBookPreViewActivitySingleProject extends BaseActivity implements DialogInterface.OnDismissListener, UMShareListener {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_special)
    RelativeLayout llSpecial;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.rl_select_vr)
    RelativeLayout rlSelectVr;
    @BindView(R.id.rl_select_zhineng)
    RelativeLayout rlSelectZhineng;
    @BindView(R.id.rl_select_applet)
    RelativeLayout rlSelectApplet;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    /**
     * This id comes from the easeui library's R class, not the app's, yet it is still looked up in
     * activity_reviewadvicebook when the activity is bound.
     */
    @BindView(com.hyphenate.easeui.R.id.tv_mes)
    TextView tvMes;
    @BindView(R.id.ll_botom)
    LinearLayout llBotom;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.img_choose)
    ImageView imgChoose;
    @BindView(R.id.tv_mes_vr)
    TextView tvMesVr;
    @BindView(R.id.img_choose_vr)
    ImageView imgChooseVr;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Buildings returned by initData, each with its rents; null until that request succeeds, so
     * loops over it in callbacks assume the data has arrived.
     */
    private List<CarListBean.DataBean> dataBean;
    private AdviceBookMakeAdapterSingleProject adviceBookMakeAdapterSingle;
    private ImageView imgIcon;
    /**
     * Switch states edited in SpecialDialog; onDismiss replaces this object, and its getters feed
     * the gyro, auto_rotate, vr and similar make parameters.
     */
    private OpenStatus openstatus;
    private TextView tvCount;
    private EditText edtContent;
    private EditText edtTitle;
    private SpecialDialog specialDialog;
    /**
     * Buildings and rents that will be sent as shop_ids; seeded by initData, then replaced
     * whenever the adapter reports a selection change.
     */
    private List<AdviceIdsJson> idsSelected = new ArrayList<>();
    private AdviceIdsJson adviceIdsJson;
    private MyShareDialog myShareDialog;
    /**
     * Sent as thumb_img when making the recommendation; set first from the building's cover, then
     * from the share dialog's baseUrl callback.
     */
    private String qiNiuUrl;
    /**
     * Default title and text; commit overwrites them only when the matching header field is
     * non-empty, so blank fields keep these values.
     */
    private String titleStr = "全景选址方案";
    private String content = "尊敬的客户您好，以下是给您推荐适合您公司选址的楼盘，请您查阅。";
    private SHARE_MEDIA type;
    /**
     * Share choice from MyShareDialog, kept so addCar can pass it on to shareChoose once the code
     * image has arrived.
     */
    private int circleOrFriend;
    /**
     * Sent unchanged as the phone parameter of each make request.
     */
    private String showWhitchphoen = "1";
    /**
     * Both come from getMyIntent and go to the building and make requests; getStringExtra returns
     * null for a missing extra, replacing the empty default.
     */
    private String buildingId = "";
    private String rent_id = "";
    private CarListBean carListBean;
    /**
     * True sends commit through MyShareDialog and addCar; false makes the recommendation directly
     * with type 1.
     */
    private boolean isSharApplet = true;
    /**
     * Set once a make request succeeds; later share dialog taps skip making and go straight to
     * shareChoose.
     */
    private boolean isMakeSuccess = false;
    private Bitmap bitmap;
    /**
     * Filled from the make response; each share path needs all four, together with view_uuid, to
     * be non-empty.
     */
    private String share_title;
    private String share_content;
    private String thumb_img;
    /**
     * Id of the made recommendation, used in the share page URL, the poster URL and the code image
     * request path.
     */
    private int id;
    private String view_uuid;
    /**
     * True after a successful make, when the screen is a read-only preview; onBackPressed then
     * posts idsSelected before finishing.
     */
    private boolean isLook;
    /**
     * Delayed capture for share choice 1; the timer is cancelled on a new schedule and in
     * onDestroy, the task when the share sheet closes.
     */
    private TimerTask timerTask;
    private Timer timer;

    private TextView tv_card_compony;
    private TextView tv_card_phone;
    private TextView tv_card_job;
    private TextView tv_card_info;
    private TextView tv_card_name;
    /**
     * Parsed from the make response in addCar, given the base64 code image, then passed to
     * BookTeamplateActivity for share choice 2.
     */
    private PosterDataBean posterDataBean;
    private String buildingRent = "";
    /**
     * Read once in onCreate and used only to build the poster URL for the default share choice.
     */
    private int muserId;
    private RelativeLayout rl_card_editcard;
    private ImageView iv_card_head;
    /**
     * Whether the share type menu llSelect is expanded; toggled by rl_select_applet and cleared by
     * dismiss.
     */
    private boolean isShow = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色 和白天,夜间模式
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_reviewadvicebook);
        ButterKnife.bind(this);
        // The intent extras must be read first, since initData sends buildingId and rent_id.
        getMyIntent();
        // Created before any click so the make requests and SpecialDialog.setData never receive
        // null when the dialog was never opened.
        openstatus = new OpenStatus();
        adviceIdsJson = new AdviceIdsJson();
        muserId = MyMethodUtils.getUserId();
        tvClear.setVisibility(View.GONE);
        // Views and adapter must exist before initData, whose callback writes into imgIcon, the
        // card views and the adapter.
        initViewAndTitle();
        initData();
        // Registered last and unregistered in onDestroy; getChangeData receives price events on
        // the main thread.
        EventBus.getDefault().register(this);
    }


    /**
     * Inflates the list header, sets up the WebView used for captures, wires SpecialDialog, the
     * description counter and the adapter's delete and selection callbacks.
     */
    @SuppressLint("JavascriptInterface")
    private void initViewAndTitle() {
        middleTv.setText("补充方案信息");
        tvSpecial.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent because the adapter attaches it as a header row above the
        // building items.
        View view = LayoutInflater.from(AdviceBookPreViewActivitySingleProject.this).inflate(R.layout.layout_advicebookhead, null, false);
        imgIcon = view.findViewById(R.id.img_icon);

        tv_card_compony = view.findViewById(R.id.tv_card_compony);
        tv_card_phone = view.findViewById(R.id.tv_card_phone);
        tv_card_job = view.findViewById(R.id.tv_card_job);
        tv_card_info = view.findViewById(R.id.tv_card_info);
        tv_card_name = view.findViewById(R.id.tv_card_name);
        iv_card_head = view.findViewById(R.id.iv_card_head);
        rl_card_editcard = view.findViewById(R.id.rl_card_editcard);

        //拿到网页数据，以便截图,加载URL是项目中的小程序地址
        WebSettings settings = web.getSettings();
        // JavaScript and DOM storage let the share and poster pages render fully before
        // captureWebViewLollipop grabs them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps page loads inside this view instead of handing them to an
        // outside browser.
        web.setWebViewClient(new WebViewClient());
        specialDialog = new SpecialDialog(this);
        // Closing the dialog calls onDismiss, which copies the edited switches into openstatus.
        specialDialog.setOnDismissListener(this);
        edtTitle = view.findViewById(R.id.tv_title);
        edtContent = view.findViewById(R.id.edt_descriable);
        tvCount = view.findViewById(R.id.tv_count);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Shows the current length against 40, for example "12/40" after twelve
                // characters; the limit itself is not enforced here.
                tvCount.setText(content.length() + "/40");
            }
        });
        adviceBookMakeAdapterSingle = new AdviceBookMakeAdapterSingleProject(R.layout.item_reviewadvicebook, this);
        recyclerview.setAdapter(adviceBookMakeAdapterSingle);
        // With nested scrolling off, the list scrolls as part of its parent layout rather than on
        // its own.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes the keyboard so it does not cover the list while
                // the user scrolls.
                hideSoftInput();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The header becomes position zero in the adapter; item child positions given to the click
        // listener below index getData() directly.
        adviceBookMakeAdapterSingle.addHeaderView(view);

        // A child click on an item asks for confirmation, then removes that building locally, on
        // the server and for EventBus subscribers.
        adviceBookMakeAdapterSingle.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AdviceBookPreViewActivitySingleProject.this);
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
                        // Only the first idsSelected entry with the same building id is removed;
                        // the break also stops iteration before the modified list is read again.
                        if (idsSelected.size() > 0) {
                            for (AdviceIdsJson json : idsSelected) {
                                if (json.getBuilding_id() == adviceBookMakeAdapterSingle.getData().get(position).getBuilding_id()) {
                                    idsSelected.remove(json);
                                    break;
                                }
                            }
                            // The building id is read from getData() before remove(position),
                            // since after removal that position holds the next building.
                            deletBuildFromNet(adviceBookMakeAdapterSingle.getData().get(position).getBuilding_id());
                            EventBus.getDefault().post(adviceBookMakeAdapterSingle.getData().get(position).getBuilding_id());
                            adviceBookMakeAdapterSingle.remove(position);
                        } else {
                            deletBuildFromNet(adviceBookMakeAdapterSingle.getData().get(position).getBuilding_id());
                            EventBus.getDefault().post(adviceBookMakeAdapterSingle.getData().get(position).getBuilding_id());
                            adviceBookMakeAdapterSingle.remove(position);
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // The adapter reports the full selection; the building list's check flags are rebuilt from
        // it so the rows match idsSelected.
        adviceBookMakeAdapterSingle.setOnSelectDataChangeListener(new AdviceBookMakeAdapterSingleProject.onDataChangeListener() {
            @Override
            public void onDataChanged(List<AdviceIdsJson> json) {
                idsSelected = json;
                //将dataBean所有标签都置为不选中
                for (CarListBean.DataBean dataBean1 : dataBean) {
                    List<CarListBean.DataBean.RentsBean> rents = dataBean1.getRents();
                    for (CarListBean.DataBean.RentsBean rentsBean : rents) {
                        rentsBean.setCheck(false);
                    }
                }
                // Each entry's shop_id is the building's own id written as text in initData, so
                // Integer.valueOf parses it back; a rent is checked when its id appears in that
                // entry's rents.
                for (AdviceIdsJson adviceIdsJson : json) {
                    Log.e("json", adviceIdsJson.toString());
                    for (CarListBean.DataBean dataBean : dataBean) {
                        List<CarListBean.DataBean.RentsBean> rents = dataBean.getRents();
                        if (dataBean.getId() == Integer.valueOf(adviceIdsJson.getShop_id())) {
                            for (AdviceIdsJson.RentBean rentBean : adviceIdsJson.getRentsIds()) {
                                for (CarListBean.DataBean.RentsBean rent : rents) {
                                    Log.e("id", rent.getId() + "/" + rentBean.getId());
                                    if (rent.getId() == rentBean.getId()) {
                                        rent.setCheck(true);
                                    }
                                }
                            }
                        }

                    }
                }
                Log.e("mylist", GsonUtil.getGson().toJson(json));
            }
        });
    }

    /**
     * The window token is shared by every view in the window, so this closes the keyboard
     * whichever header field has focus.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtTitle.getWindowToken(), 0);
    }

    /**
     * Removes the building from the server-side list for the stored user; the reply is only logged
     * and failures are ignored.
     */
    private void deletBuildFromNet(int building_id) {
        int user_id = SharePrefUtil.getInt(this, "user_id", MyConstants.NO_USERID);
        // With no stored user id nothing is sent and the local removal still goes ahead.
        if (user_id == MyConstants.NO_USERID) {
            return;
        }
        OkGo.<String>post(Urls.deleteCar)
                .tag(this)
                .params("user_id", user_id)
                .params("building_id", building_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("tag", "====删除购物车成功====" + response.body());
                    }
                });
    }

    /**
     * Loads the building named by buildingId and rent_id with the api-token header, then fills the
     * header, the list and the initial selection.
     */
    private void initData() {

        int userId = MyMethodUtils.getUserId();
        MyLog.e("参数：" + Urls.neqsingleBuildingV3 + "==bid" + buildingId + "rent_id:" + rent_id + "userId:" + userId);
        OkGo.<String>post(Urls.neqsingleBuildingV3)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .params("building_id", buildingId)
                .params("rent_id", rent_id)
                .params("user_id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that isSuccess rejects is dropped without a message, leaving the
                        // list empty.
                        if (MyMethodUtils.isSuccess(response.body())) {
                            MyLog.e("buildingId:" + buildingId + "数据：" + response.body());
                            carListBean = GsonUtil.getGson().fromJson(response.body(), CarListBean.class);
                            if (carListBean != null) {
                                dataBean = carListBean.getData();
                                // The first building supplies both the cover image, rounded with
                                // radius 8, and the agent card data.
                                if (dataBean.size() > 0) {
                                    Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl(dataBean.get(0).getBuilding().getThumb_img())).transform(new GlideRoundTransform(MyApplication.getContext(), 8)).into(imgIcon);
                                    qiNiuUrl = dataBean.get(0).getBuilding().getThumb_img();
                                    CarListBean.DataBean.UserBean user = dataBean.get(0).getUser();
                                    bindCard(user);
                                }
                                adviceBookMakeAdapterSingle.setNewData(dataBean);
                                // One selection entry per building; for example building id 7 with
                                // rents whose sync values are 1, 0 and 1 gives shop_id "7" with
                                // two RentBeans.
                                for (int i = 0; i < dataBean.size(); i++) {
                                    AdviceIdsJson adviceIdsJson = new AdviceIdsJson();
                                    ArrayList<AdviceIdsJson.RentBean> rentList = new ArrayList<>();
                                    adviceIdsJson.setShop_id("" + dataBean.get(i).getId());
                                    for (CarListBean.DataBean.RentsBean rentsBean : dataBean.get(i).getRents()) {
                                        AdviceIdsJson.RentBean rentBean = new AdviceIdsJson.RentBean();
                                        rentBean.setId(rentsBean.getId());
                                        rentBean.setPrice(rentsBean.getRent());
                                        rentBean.setVr_id(rentsBean.getVr_id());
                                        // sync is compared as text, so an int 1 and a string "1"
                                        // both pass; rents with any other value are left out of
                                        // the selection.
                                        if ("1".equals("" + rentsBean.getSync())) {
                                            rentList.add(rentBean);
                                        }
                                    }
                                    adviceIdsJson.setRentsIds(rentList);
                                    adviceIdsJson.setBuilding_id(dataBean.get(i).getBuilding_id());
                                    idsSelected.add(adviceIdsJson);
                                }
                                // The adapter gets the seeded selection so its rows start in step
                                // with idsSelected.
                                adviceBookMakeAdapterSingle.setList(idsSelected);
                                adviceBookMakeAdapterSingle.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("单个项目添加请求联网失败" + response.body());
                    }
                });

    }

    /**
     * Fills the header card from the building's user; each text view keeps its layout value when
     * the field is empty, and the edit area opens MyCardActivity for a result.
     */
    private void bindCard(CarListBean.DataBean.UserBean user) {
        rl_card_editcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newIntent = new Intent(AdviceBookPreViewActivitySingleProject.this, MyCardActivity.class);
                // The result comes back in onActivityResult under MyConstants.CARD, where the card
                // is refreshed from shared preferences.
                startActivityForResult(newIntent, MyConstants.CARD);
            }
        });
        MyLog.e("头像地址" + user.getHead_img());
        MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(user.getHead_img()), iv_card_head);
        if (!TextUtils.isEmpty(user.getMassage())) {
            tv_card_info.setText(user.getMassage() + "");
        }
        if (!isEmpty(user.getReal_name())) {
            tv_card_name.setText(user.getReal_name() + "");
        }
        if (!isEmpty(user.getTitle())) {
            tv_card_job.setText(user.getTitle() + "");
        }
        if (!isEmpty(user.getPhone())) {
            tv_card_phone.setText(user.getPhone() + "");
        }
        if (!isEmpty(user.getCompany())) {
            tv_card_compony.setText(user.getCompany() + "");
        }
    }

    @OnClick({R.id.ll_left_back, R.id.ll_special, R.id.rl_select_applet, R.id.rl_select_vr, R.id.rl_select_zhineng, R.id.tv_commit, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                // Both branches finish; the preview case differs from editing only in
                // onBackPressed.
                if (isLook) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.ll_special:
                // The dialog gets the current openstatus each time it opens, so edits made during
                // earlier openings are kept.
                if (!specialDialog.isShowing()) {
                    specialDialog.setData(openstatus);
                    specialDialog.show();
                }
                break;
            case R.id.rl_select_applet:
                // Pivot at the bottom-right corner makes the menu grow and shrink from its lower
                // edge.
                llSelect.setPivotX(llSelect.getWidth());
                llSelect.setPivotY(llSelect.getHeight());

                // The menu toggles only when no building has Building_image_type "1"; one such
                // building leaves the tap with no effect.
                boolean isHavePano = true;
                List<CarListBean.DataBean> data = adviceBookMakeAdapterSingle.getData();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        if ("1".equals(data.get(i).getBuilding().getBuilding_image_type())) {
                            isHavePano = false;
                            break;
                        }
                    }
                }

                // Expands with scaleY and alpha to 1 over 500 ms, or collapses through dismiss
                // when already open.
                if (isHavePano) {
                    if (isShow) {
                        dismiss();
                    } else {
                        isShow = true;
                        llSelect.animate().scaleY(1f).alpha(1f).setDuration(500).start();
                    }

                }

                break;
            case R.id.rl_select_vr:
                // Picks the direct make path; dismiss also clears isShow.
                isSharApplet = false;
                tvMes.setText("全景推荐方案");
                dismiss();
                break;
            case R.id.rl_select_zhineng:
                // Picks the share dialog path and collapses the menu.
                isShow = false;
                isSharApplet = true;
                tvMes.setText("智能推荐方案");
                dismiss();
                break;
            case R.id.rl_share:
                // Shares the made recommendation again, which needs all four share fields filled
                // in by a make response.
                if (!isEmpty(share_title) && !isEmpty(share_content) && !isEmpty(thumb_img) && !isEmpty(view_uuid)) {
                    UshareUtil.share(this, view_uuid, MyMethodUtils.getImageUrl(thumb_img), share_title, share_content);
                } else {
                    ToastUtils.showShort("推荐书内容不完整");
                }
                break;

            case R.id.tv_commit:
                // Users who fail MyMethodUtils.isCheck are sent to CertificationActivity and
                // nothing is made.
                if (!MyMethodUtils.isCheck()) {
                    startActivity(new Intent(this, CertificationActivity.class));
                    return;
                }

                if (!isEmpty(edtContent.getText().toString())) {
                    content = edtContent.getText().toString();
                }
                if (!isEmpty(edtTitle.getText().toString())) {
                    titleStr = edtTitle.getText().toString();
                }
                // Checked after the texts are taken, so an empty selection stops here with a
                // message and sends nothing.
                if (idsSelected.size() == 0) {
                    ToastUtils.showShort("至少选择一个项目及销控");
                    return;
                }
                // The inner size check always holds here, because an empty selection has already
                // returned.
                if (isSharApplet) {
                    if (idsSelected.size() > 0) {
                        String sids = "" + idsSelected.get(0).getBuilding_id();
                        if (idsSelected.size() > 1) {
                            for (int i = 1; i < idsSelected.size(); i++) {
                                sids = sids + "," + idsSelected.get(i).getBuilding_id();
                            }
                        }
                        // A new dialog is made on each commit; its listener decides between making
                        // first and sharing straight away.
                        myShareDialog = new MyShareDialog(this, R.style.Theme_Light_Dialog2, "", isSharApplet);
                        myShareDialog.show();
                        buildingRent = AdviceBookPreViewHelper.getBuildingRentsGson(idsSelected);
                        myShareDialog.setOnClickListenner(new MyShareDialog.OnClickListenner() {
                            @Override
                            public void onClick(int code, String baseUrl) {
                                circleOrFriend = code;
                                qiNiuUrl = baseUrl;
                                // Before the first successful make, a tap makes the recommendation
                                // and addCar continues to the chosen share; afterwards it shares
                                // directly.
                                if (!isMakeSuccess) {
                                    addCar();
                                } else {
                                    shareChoose(code);
                                }

                            }

                            @Override
                            public void onClick(int code, Bitmap bitmap) {
                                circleOrFriend = code;
                                // After a make, a bitmap tap always uses share choice 1, whatever
                                // code the dialog sent.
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
                    //点击vr方案
                    SendMesUtil.send(MyMethodUtils.getUserId(), GsonUtil.getGson().toJson(idsSelected), MyConstants.ADD, "");
                    MyLog.e("生成建议书参数：user_id：" + MyMethodUtils.getUserId() + "==shop_ids:" + GsonUtil.getGson().toJson(idsSelected) + "==share_content:" + content + "==thumb_img:" + qiNiuUrl + "==gyro:" + openstatus.getStatusTL() + "==auto_rotate:" + openstatus.getStatusXZ() + "==description:" + openstatus.getStatusJJ() + "==vr:" + openstatus.getStatusVR() + "==writer_name:" + openstatus.getStatusContract() + "==logo:" + openstatus.getStatusLOGO() + "==pv:" + openstatus.getStatusLLL() + "==share:" + openstatus.getStatusShowShare() + "==littleplanet:" + openstatus.getStatusSpecialOpen() + "==share_status:1==phone:" + showWhitchphoen + "==share_title:" + share_title + "==buding" + buildingId);
                    showProgressDialog("加载中", true);
                    // In this branch isSharApplet is false, so type is sent as 1; the parameters
                    // otherwise match those of addCar.
                    OkGo.<String>post(Urls.makeSingleAdvice)
                            .tag(this)
                            .params("type", isSharApplet ? 2 : 1)
                            .params("user_id", MyMethodUtils.getUserId())
                            .params("shop_ids", GsonUtil.getGson().toJson(idsSelected))
                            .params("share_title", titleStr)
                            .params("share_content", content)
                            .params("thumb_img", qiNiuUrl)
                            .params("gyro", openstatus.getStatusTL())
                            .params("auto_rotate", openstatus.getStatusXZ())
                            .params("description", openstatus.getStatusJJ())
                            .params("vr", openstatus.getStatusVR())
                            .params("writer_name", openstatus.getStatusContract())
                            .params("logo", openstatus.getStatusLOGO())
                            .params("pv", openstatus.getStatusLLL())
                            .params("share", openstatus.getStatusShowShare())
                            .params("littleplanet", openstatus.getStatusSpecialOpen())
                            .params("share_status", 1)
                            .params("phone", showWhitchphoen)
                            .params("building_id", buildingId)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The progress dialog is closed before the result is checked,
                                    // so it also closes when isSuccess rejects the body.
                                    dialogDismiss();
                                    Log.e("tag", "=====建议书制作进来了===" + response.body());
                                    if (MyMethodUtils.isSuccess(response.body())) {
                                        // Marks the recommendation as made so later share taps do
                                        // not make it again.
                                        isMakeSuccess = true;
                                        Log.e("tag", "=====制作成功啦===");
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            JSONObject dataObject = jsonObject.optJSONObject("data");
                                            share_title = dataObject.optString("share_title");
                                            share_content = dataObject.optString("share_content");
                                            thumb_img = dataObject.optString("thumb_img");
                                            view_uuid = dataObject.optString("view_uuid");
                                            Log.e("uid", view_uuid);
                                            id = dataObject.optInt("id");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // Turns the screen into a preview: the title changes, the
                                        // share row and switches are hidden, and both text fields
                                        // stop taking focus.
                                        middleTv.setText("推荐书预览");
                                        rlShare.setVisibility(View.GONE);
                                        llSpecial.setVisibility(View.GONE);
                                        edtTitle.setFocusable(false);
                                        edtContent.setFocusable(false);
                                        // Each building's flag is cleared and the adapter rebound
                                        // so the rows redraw in their preview state.
                                        for (CarListBean.DataBean dataBean1 : dataBean) {
                                            dataBean1.setFlag(false);
                                        }
                                        adviceBookMakeAdapterSingle.setNewData(dataBean);
                                        recyclerview.setAdapter(adviceBookMakeAdapterSingle);
                                        isLook = true;
                                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                                        ToastUtils.showShort("制作成功");
                                        // An incomplete result leaves the preview showing but
                                        // skips the share sheet.
                                        if (isEmpty(share_title) || isEmpty(share_content) || isEmpty(thumb_img) || isEmpty(view_uuid)) {
                                            ToastUtils.showShort("推荐书内容不完整");
                                            return;
                                        }
                                        Log.e("==onSuccess==", "http://www.offices.example/api/v2/program/applets-share?pano_config_id=" + id);
                                        // When the share sheet closes, any pending capture task is
                                        // cancelled and the recommendation list opens with "from"
                                        // set to "advice".
                                        UshareUtil.shareWithListenner(AdviceBookPreViewActivitySingleProject.this, view_uuid, MyMethodUtils.getImageUrl(thumb_img), share_title, share_content, new UshareUtil.OnDismisListenner() {
                                            @Override
                                            public void dismis() {
                                                if (timerTask != null) {
                                                    timerTask.cancel();
                                                }
                                                Intent newIntent = new Intent(AdviceBookPreViewActivitySingleProject.this, AdviceBookListActivity.class);
                                                newIntent.putExtra("from", "advice");
                                                startActivity(newIntent);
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

                break;
        }
    }

    /**
     * Choice 1 captures the mini program share page and shares it, choice 2 opens the poster
     * template, and any other value captures the poster page and shares it as an image to WEIXIN.
     */
    private void shareChoose(int circleOrFriend) {
        if (circleOrFriend == 1) {
            MyLog.e("分享小程序的图片地址是");
            Log.e("==onSuccess==", "http://www.offices.example/api/v2/program/applets-share?pano_config_id=" + id);

            String url = "http://www.offices.example/api/v2/program/applets-share?pano_config_id=" + id;
            MyLog.e("加载的URL是：" + url);
            web.loadUrl(url);
            // The page gets 4000 ms to load before capture; the timer thread then hands the
            // capture to the UI thread, since WebView must be used there.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    dialogDismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyLog.e("是同一个线程么：" + (Looper.myLooper() == Looper.getMainLooper()) + "web:" + web);
                            // The bitmap may be null; it is still passed to the share dialog and
                            // to shareMini.
                            bitmap = MyMethodUtils.captureWebViewLollipop(web);
                            if (bitmap != null) {
                                MyLog.e("获取的bitmap" + bitmap.getByteCount());
                            }
                            myShareDialog.loadTopPic(bitmap);
                            UminiUtil.shareMini(false, AdviceBookPreViewActivitySingleProject.this, id, share_title, share_content, bitmap, AdviceBookPreViewActivitySingleProject.this);
                        }
                    });

                }
            };
            // Cancelling an earlier timer means repeated taps leave only the latest capture
            // scheduled.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(timerTask, 4000);

        } else if (circleOrFriend == 2) {
            dialogDismiss();
            Intent newIntent = new Intent(AdviceBookPreViewActivitySingleProject.this, BookTeamplateActivity.class);
            newIntent.putExtra("postbean", posterDataBean);
            startActivity(newIntent);
        } else {
            //微信好友的分享
            //截图的URL
            String url = Urls.getPoster2 + "?type=1&user_id=" + muserId + "&sign=1&mark=4&panoConfigId=" + id;
            web.loadUrl(url);
            MyLog.e("加载的URL是：" + url);
            showProgressDialog("正在加载...", true);
            // postDelayed runs on the UI thread, so this capture needs no thread switch, again
            // after 4000 ms of loading.
            web.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogDismiss();
                    Bitmap bitmap = MyMethodUtils.captureWebViewLollipop(web);
                    if (bitmap != null) {
                        MyLog.e("获取的bitmap" + bitmap.getByteCount());
                    }
                    shareImage(bitmap, SHARE_MEDIA.WEIXIN);

                }
            }, 4000);
        }
    }

    /**
     * Collapses the menu with scaleY and alpha to 0 over 500 ms and records it as closed.
     */
    private void dismiss() {
        isShow = false;
        llSelect.animate().scaleY(0f).alpha(0f).setDuration(500).start();
    }

    /**
     * Makes the recommendation from the share dialog path, fetches the mini program code for the
     * poster, then continues with the chosen share option. The progress dialog shown here is
     * dismissed by shareChoose, or when a request fails or the make result cannot be shared.
     */
    private void addCar() {
        // The selection is reported through SendMesUtil with MyConstants.ADD before the make
        // request starts.
        SendMesUtil.send(MyMethodUtils.getUserId(), GsonUtil.getGson().toJson(idsSelected), MyConstants.ADD, "");
        MyLog.e("生成建议书参数：user_id：" + MyMethodUtils.getUserId() + "==shop_ids:" + GsonUtil.getGson().toJson(idsSelected) + "==share_content:" + content + "==thumb_img:" + qiNiuUrl + "==gyro:" + openstatus.getStatusTL() + "==auto_rotate:" + openstatus.getStatusXZ() + "==description:" + openstatus.getStatusJJ() + "==vr:" + openstatus.getStatusVR() + "==writer_name:" + openstatus.getStatusContract() + "==logo:" + openstatus.getStatusLOGO() + "==pv:" + openstatus.getStatusLLL() + "==share:" + openstatus.getStatusShowShare() + "==littleplanet:" + openstatus.getStatusSpecialOpen() + "==share_status:1==phone:" + showWhitchphoen + "==share_title:" + share_title + "==buding" + buildingId);
        showProgressDialog("加载中", true);
        OkGo.<String>post(Urls.makeSingleAdvice)
                .tag(this)
                .params("type", isSharApplet ? 2 : 1)
                .params("user_id", MyMethodUtils.getUserId())
                .params("shop_ids", GsonUtil.getGson().toJson(idsSelected))
                .params("share_title", titleStr)
                .params("share_content", content)
                .params("thumb_img", qiNiuUrl)
                .params("gyro", openstatus.getStatusTL())
                .params("auto_rotate", openstatus.getStatusXZ())
                .params("description", openstatus.getStatusJJ())
                .params("vr", openstatus.getStatusVR())
                .params("writer_name", openstatus.getStatusContract())
                .params("logo", openstatus.getStatusLOGO())
                .params("pv", openstatus.getStatusLLL())
                .params("share", openstatus.getStatusShowShare())
                .params("littleplanet", openstatus.getStatusSpecialOpen())
                .params("share_status", 1)
                .params("phone", showWhitchphoen)
                .params("building_id", buildingId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            Log.e("tag", "=====制作成功啦===" + response.body());
                            isMakeSuccess = true;
                            // Tells the open share dialog that the recommendation now exists.
                            myShareDialog.setNoChange();
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                share_title = dataObject.optString("share_title");
                                share_content = dataObject.optString("share_content");
                                thumb_img = dataObject.optString("thumb_img");
                                view_uuid = dataObject.optString("view_uuid");
                                Log.e("uid", view_uuid);
                                id = dataObject.optInt("id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            middleTv.setText("推荐书预览");
                            rlShare.setVisibility(View.GONE);
                            llSpecial.setVisibility(View.GONE);
                            edtTitle.setFocusable(false);
                            edtContent.setFocusable(false);
                            for (CarListBean.DataBean dataBean1 : dataBean) {
                                dataBean1.setFlag(false);
                            }
                            adviceBookMakeAdapterSingle.setNewData(dataBean);
                            recyclerview.setAdapter(adviceBookMakeAdapterSingle);
                            isLook = true;
                            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                            // The progress dialog shown at the start is closed here because no
                            // code request follows.
                            if (isEmpty(share_title) || isEmpty(share_content) || isEmpty(thumb_img) || isEmpty(view_uuid)) {
                                dialogDismiss();
                                ToastUtils.showShort("推荐书内容不完整");
                                return;
                            }
                            // The same response body is parsed a second time as a PosterDataBean
                            // for the template path.
                            posterDataBean = GsonUtil.getGson().fromJson(response.body(), PosterDataBean.class);

                            // Request body for the code image: colour fields "0", opacity 0, width
                            // 1000 and the page path, sent as JSON to Urls.GetQR followed by the
                            // recommendation id.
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
                            String json = GsonUtil.getGson().toJson(getQRBean);
                            MyLog.e("小程序" + json + "地址：" + Urls.GetQR + "/" + id);
                            OkGo.<String>post(Urls.GetQR + "/" + id).upString(json, MediaType.parse("application/json")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    MyLog.e("获取小程序码成功：" + response.body());
                                    Base64Bean base64Bean = GsonUtil.getGson().fromJson(response.body(), Base64Bean.class);
                                    String base64 = base64Bean.getData().getBase64();
                                    // The base64 image is stored on posterDataBean before
                                    // shareChoose, since choice 2 hands that bean to the template
                                    // activity.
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
                            // A rejected make leaves isMakeSuccess false, so the next share dialog
                            // tap tries to make again.
                            dialogDismiss();
                            ToastUtils.showShort("制作失败");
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
     * Applies a price edit to every rent with the same id across all buildings, keeping dataBean
     * in step with the adapter's edits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChangeData(AdviceBookMakeAdapter.PriceEvent event) {
        Log.e("change", event.toString());
        for (CarListBean.DataBean dataBean1 : dataBean) {
            List<CarListBean.DataBean.RentsBean> rents = dataBean1.getRents();
            for (CarListBean.DataBean.RentsBean rentsBean : rents) {
                if (rentsBean.getId() == event.getRentId()) {
                    rentsBean.setRent(event.getPrice());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            // Cancelling the timer stops a pending capture from touching the WebView after it is
            // destroyed.
            timer.cancel();
        }
        web.destroy();
        // Cancels requests tagged with this activity so their callbacks do not update views that
        // are gone; the code image request has no tag.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onBackPressed() {
        // In preview mode the current selection is posted to EventBus subscribers before the
        // screen closes.
        if (isLook) {
            EventBus.getDefault().post(idsSelected);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog's data replaces openstatus each time it closes, so the next make sends the
        // edited switches.
        openstatus = specialDialog.getData();
    }

    /**
     * These share callbacks are required by UMShareListener and do nothing here.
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

    //分享图片使用的
    private void shareImage(Bitmap bitmap, SHARE_MEDIA type) {
        // The image serves as its own thumbnail, and this activity receives the share callbacks.
        UMImage image = new UMImage(this, bitmap);
        image.setThumb(image);
        new ShareAction(this).setPlatform(type).withMedia(image).setCallback(this).share();
    }

    public void getMyIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // "bid" and "rd" hold the building and rent ids that initData sends.
            buildingId = intent.getStringExtra("bid");
            rent_id = intent.getStringExtra("rd");
            MyLog.e("接收到的bid：" + buildingId + "rent_id" + rent_id);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results must be forwarded to UMShareAPI so the share SDK can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        MyLog.e("结果" + resultCode + "requestCode:" + requestCode);
        // On a successful return from MyCardActivity the card is reread from shared preferences;
        // empty values leave the current text in place.
        if (resultCode == RESULT_OK && requestCode == MyConstants.CARD) {
            String url = SharePrefUtil.getString(this, "head_img", "");
            MyMethodUtils.loadImage(MyMethodUtils.getImageUrl(url), iv_card_head);
            String real_name = SharePrefUtil.getString(this, "real_name", "");
            MyLog.e("返回的姓名" + real_name);
            if (!isEmpty(real_name)) {
                tv_card_name.setText(real_name);
            }
            String title = SharePrefUtil.getString(this, "title", "");
            MyLog.e("返回的职位" + title);
            if (!isEmpty(title)) {
                tv_card_job.setText(title);
            }
            String phone = SharePrefUtil.getString(this, "phone", "");
            if (!isEmpty(phone)) {
                tv_card_phone.setText(phone);
            }
            String comname = SharePrefUtil.getString(this, "comname", "");
            if (!isEmpty(comname)) {
                tv_card_compony.setText(comname);
            }

        }
    }


}
