/*
 * Shows the details of one rental space: onCreate reads the launch extras, shows a loading dialog
 * and posts a detail request, and a status-200 reply is parsed into rentdetailsBean, which fills
 * the header, a square ViewPager of panorama, video and image pages, the rent figures, a feature
 * grid and the typed info sections with their contact rows. Every click goes through one onClick
 * switch on view id, and most branches there depend on rentdetailsBean being loaded. Contact rows
 * can call or chat. A call posts to a per-contact URL and dials the phone in its reply, and a chat
 * first saves the contact as JSON in shared preferences. Each exit hands the launching intent back
 * with the toggled is flag and rent_id under a result code chosen from space. onResume and onPause
 * post doing and end tracking states for the loaded record while the user is logged in.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.ui.home.rentadapter.RentDetailsAdapter;
import com.caltedor.myapplication.ui.home.rentadapter.RentDetailsAdapter.TempDetailsBean;
import com.caltedor.myapplication.ui.home.rentadapter.RentPolicyAdapter;
import com.caltedor.myapplication.ui.home.rentadapter.RentUtilAdapter;
import com.caltedor.myapplication.ui.home.rentadapter.RentXinXiAdapter;
import com.caltedor.myapplication.ui.home.rentbean.RentdetailsBean;
import com.caltedor.myapplication.ui.map.MapActivity;
import com.caltedor.myapplication.ui.me.activity.CertificationActivity;
import com.caltedor.myapplication.ui.view.CallDialogNew;
import com.caltedor.myapplication.utils.DialogUtilsNew;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SendMesUtil;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.photoshow.PhotoSimpleActivty;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.caltedor.myapplication.utils.web.MyX5WebVIewActivity;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseMethodUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing View.OnClickListener lets one onClick serve every listener registered in
 * initView().
 */
public class RentdetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_bd_back)
    ImageView ivBdBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_bd_buildname)
    TextView tvBdBuildname;
    @BindView(R.id.rl_top_web)
    RelativeLayout rlTopWeb;
    @BindView(R.id.iv_details_showmap)
    ImageView ivDetailsShowmap;
    @BindView(R.id.tv_lc_name)
    TextView tvLcName;
    @BindView(R.id.tv_lc_cotent)
    TextView tvLcCotent;
    @BindView(R.id.tv_work_arer)
    TextView tvWorkArer;
    @BindView(R.id.tv_work_arer_name)
    TextView tvWorkArerName;
    @BindView(R.id.tv_work_int)
    TextView tvWorkInt;
    @BindView(R.id.tv_work_int_name)
    TextView tvWorkIntName;
    @BindView(R.id.ll_workstation)
    LinearLayout llWorkstation;
    @BindView(R.id.tv_rent_arer)
    TextView tvRentArer;
    @BindView(R.id.tv_rent_arer_name)
    TextView tvRentArerName;
    @BindView(R.id.tv_rent_maner)
    TextView tvRentManer;
    @BindView(R.id.tv_rent_maner_name)
    TextView tvRentManerName;
    @BindView(R.id.tv_rent_num)
    TextView tvRentNum;
    @BindView(R.id.tv_rent_num_name)
    TextView tvRentNumName;
    @BindView(R.id.ll_workstation1)
    LinearLayout llWorkstation1;
    @BindView(R.id.rl_recycler)
    RecyclerView rlRecycler;
    @BindView(R.id.rl_recycler_brief)
    RecyclerView rlRecyclerBrief;
    @BindView(R.id.tv_brief_name)
    TextView tvBriefName;
    @BindView(R.id.tv_brief_map)
    TextView tvBriefMap;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.tv_brief_content)
    TextView tvBriefContent;
    @BindView(R.id.ll_gone)
    LinearLayout llGone;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rl_recycler_policy)
    RecyclerView rlRecyclerPolicy;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_manager_name1)
    TextView tvManagerName1;
    @BindView(R.id.tv_manager_name2)
    TextView tvManagerName2;
    @BindView(R.id.ll_dt_managers)
    LinearLayout llDtManagers;
    @BindView(R.id.ll_dt_managers1)
    LinearLayout llDtManagers1;
    @BindView(R.id.ll_dt_managers2)
    LinearLayout llDtManagers2;
    @BindView(R.id.rl_sharetoboss)
    RelativeLayout rlSharetoboss;
    @BindView(R.id.ll_callphone)
    LinearLayout ll_callphone;

    @BindView(R.id.iv_bd_back1)
    ImageView ivBdBack1;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.iv_share1)
    ImageView ivShare1;
    @BindView(R.id.ll_back1)
    LinearLayout llBack1;
    @BindView(R.id.nsv_bd_scroll)
    NestedScrollView nsvBdScroll;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_building_name_title)
    TextView tv_building_name_title;
    /**
     * rl_title_witle and rl_title_green are the two title bars swapped by the scroll listener in
     * onCreate. The first shows only at the top, and the second fades in as the content scrolls.
     */
    @BindView(R.id.rl_title_witle)
    RelativeLayout rl_title_witle;
    @BindView(R.id.rl_title_green)
    RelativeLayout rl_title_green;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.ll_brief)
    LinearLayout llBrief;
    @BindView(R.id.csl_phonelist)
    LinearLayout cslPhonelist;
    @BindView(R.id.csl_phonelist1)
    LinearLayout cslPhonelist1;
    @BindView(R.id.csl_phonelist2)
    LinearLayout cslPhonelist2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Pager for the media pages built in initView(data). setSize makes it as tall as the screen is
     * wide.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    /**
     * Shows the current page as position/total, 1-based. It is set once in initView(data) and then
     * on each page change.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * tvImage, tvVr and tvVd are the media tabs. Clicking one jumps the pager to its first page,
     * and onPageSelected gives the tab of the current page the bg_radius background and clears the
     * other two.
     */
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_vr)
    TextView tvVr;
    @BindView(R.id.tv_vd)
    TextView tvVd;
    /**
     * Image paths handed to PhotoSimpleActivty by the img_1..img_3 handlers. Each handler clears
     * it first, so paths from an earlier click are not carried over.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Parsed detail response, assigned only on status 200. onClick, onPause and onResume test it
     * for null, and initStatus relies on its callers having done so.
     */
    private RentdetailsBean rentdetailsBean;
    /**
     * Building id from the response head. ll_brief passes it to BuildingdetailsActivity and the
     * panorama branch of the image clicks sends it as buildingid. It is 0 until the request
     * succeeds.
     */
    private int building_id;
    /**
     * Flag from the launch intent, flipped by img_add. It picks the img_add icon and is written
     * back into the result intent on every exit path, so the caller sees its final value.
     */
    private boolean is;
    /**
     * From the launch intent, 0 if absent, and it chooses the result code on exit. The ll_back
     * handler maps 3 to 333, 2 to 222 and anything else to 111. The other exits only tell 2 (222)
     * apart from the rest (111).
     */
    private int space;
    private String building_name;
    private int rent_id;
    /**
     * Sent unchanged as the my_private request parameter. It is null when the extra is missing.
     */
    private String my_private;
    /**
     * When 1, tapping ll_brief closes this screen with result 111 instead of opening the building
     * details.
     */
    private int building;
    /**
     * Overwritten by the image click handlers with each type-2 info group's status in turn. A
     * value of 1 routes to the web panorama and anything else routes to the photo viewer.
     */
    private int groupStatus;
    private String view_uuid;
    private int id;
    private CallDialogNew callDialogNew;
    private DialogUtilsNew dialogUtilsNew;
    private String share_content;
    private String share_title;
    private String name;
    private String share_content1;
    private String share_title1;
    private String share_phone;
    private String share_phone1;
    private String view_uuid1;
    /**
     * The head's groupStatus. When it is 0 the panorama cover is not read and the VR tab is
     * hidden.
     */
    private int panoramaStatus;
    /**
     * The launching intent, reused as the result intent. Exit paths add is and rent_id to it
     * before setResult.
     */
    private Intent intent;
    private String phone_item;
    private int cart_status;
    private int building_id1;
    private int building_record_id;
    private Dialog dialog;
    /**
     * Head rent images. They become the trailing pager pages, and a null or empty list hides the
     * image tab.
     */
    private List<RentdetailsBean.DataBeanX.HeadBean.RentImageBean> image;
    private String valRentDay;
    private List<String> rent;
    private MyEditRentsBean myEditRentsBean;
    private String sharePhone;
    /**
     * Head video list, kept for the tv_image click, which needs its size to skip past the video
     * pages.
     */
    private List<RentdetailsBean.DataBeanX.HeadBean.InforVideoBean> videos;
    private RentDetailsAdapter rentDetailsAdapter;
    /**
     * Set to 1 when initView(data) put a panorama page at index 0, otherwise 0. It is the index of
     * the first video page and part of the index of the first image page.
     */
    private int vrPageCount;


    /**
     * Order matters here. Views are bound before any is configured, and the loading dialog is
     * shown before the request starts. Extras are read before initData because the request sends
     * rent_id, building_record_id and my_private. rentDetailsAdapter is created after initData
     * returns, so this depends on the response callback arriving on the main thread after
     * onCreate, because initView(data) hands that adapter to the pager.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_rentdetails);
        ButterKnife.bind(this);
        // Nested scrolling is turned off on the three lists inside nsvBdScroll so that flings are
        // handled by the outer scroll view and not by each list.
        rlRecyclerPolicy.setNestedScrollingEnabled(false);
        rlRecycler.setNestedScrollingEnabled(false);
        rlRecyclerBrief.setNestedScrollingEnabled(false);
        // The dialog helpers are created once per activity. dialogUtilsNew is the loading dialog
        // shown below and dismissed in the request callback.
        callDialogNew = new CallDialogNew(this);
        intent = getIntent();
        dialogUtilsNew = new DialogUtilsNew();
        // User type 2 sees neither share icon nor the add/remove button. Every other type sees
        // ivShare1 and imgAdd. ivShare stays hidden in both branches.
        if (MyMethodUtils.getUserType() == 2) {
            ivShare.setVisibility(View.GONE);
            ivShare1.setVisibility(View.GONE);
            imgAdd.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.GONE);
            ivShare1.setVisibility(View.VISIBLE);
            imgAdd.setVisibility(View.VISIBLE);
        }

        // Fade the green title bar in over the first 45dp of scrolling
        nsvBdScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // TitleHeight is 45dp in pixels, recomputed on each scroll event. At density 3.0
                // it is 135, so scrollY 27 gives scale 0.2 and the green bar is drawn at 20%
                // opacity.
                int TitleHeight = dp2Px( 45, RentdetailsActivity.this);
                MyLog.e("测试滑动高度" + TitleHeight);
                // At or above the top only the white bar is shown. The green bar's alpha is also
                // reset to 0, so the next fade starts from transparent.
                if (scrollY <= 0) {
                    rl_title_green.setAlpha(0f);
                    rl_title_witle.setAlpha(1f);
                    rl_title_witle.setVisibility(View.VISIBLE);
                    rl_title_green.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY < TitleHeight) {
                    float scale = (float) scrollY / TitleHeight;
                    rl_title_green.setAlpha(1f * scale);
                    rl_title_witle.setVisibility(View.GONE);
                    rl_title_green.setVisibility(View.VISIBLE);
                } else {
                    rl_title_green.setAlpha(1f);
                    rl_title_witle.setVisibility(View.GONE);
                    rl_title_green.setVisibility(View.VISIBLE);
                }


            }
        });
        dialogUtilsNew.DialogUtilsNew(this);
        dialogUtilsNew.show();
        // Missing extras fall back to 0, false or null. A rent_id of 0 is still sent to the server
        // as it is.
        if (intent != null) {
            rent_id = intent.getIntExtra("rent_id", 0);
            my_private = intent.getStringExtra("my_private");
            building = intent.getIntExtra("building", 0);
            space = intent.getIntExtra("space", 0);
            is = intent.getBooleanExtra("is", false);
            // Unchecked cast of the serialized extra. It is null when the caller passes no rent
            // list.
            rent = (List<String>) intent.getSerializableExtra("rent");
            building_record_id = intent.getIntExtra("building_record_id", 0);
        }
        initData();
        initView();

         rentDetailsAdapter = new RentDetailsAdapter(this, nsvBdScroll);
        // Makes the pager square by giving it the screen width as its height.
        setSize(viewpager);
        // Sets the img_add icon from the is extra before any click toggles it.
        initImag(is);
    }

    /**
     * Maps the flag to the img_add icon: true shows button_add and false shows button_delete. It
     * runs once at startup and again after each toggle, so the icon and the flag stay in step.
     */
    private void initImag(boolean i) {

        MyLog.e("测试数据为什么不显示" + i);
        if (i) {
            imgAdd.setImageResource(R.drawable.button_add);

        } else {
            imgAdd.setImageResource(R.drawable.button_delete);

        }
    }

    /**
     * Registers this activity on the clickable views. Each click lands in onClick, which switches
     * on the view id.
     */
    private void initView() {


        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llBack1.setOnClickListener(this);
        llBrief.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivShare1.setOnClickListener(this);
        ivDetailsShowmap.setOnClickListener(this);
        llImg.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        rlSharetoboss.setOnClickListener(this);
        ll_callphone.setOnClickListener(this);
        tvImage.setOnClickListener(this);
        tvVr.setOnClickListener(this);
        tvVd.setOnClickListener(this);


    }

    /**
     * Copies the screen width into the view's layout height. For example, a 1080px-wide screen
     * gives a 1080px-tall pager. The view must already carry layout params, which it has once
     * inflated from a layout.
     */
    private void setSize(View view) {
        int screenWith = MyMethodUtils.getScreenWith(this) * 1;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = screenWith;
        view.setLayoutParams(params);
    }

    /**
     * Posts the detail request, and its reply drives the whole fill of the screen. Headers carry
     * the token, device id, a user-agent built from app and system info, the network type, the IP
     * and app-device 2. Params identify the user, the rent, the building record and my_private.
     */
    private void initData() {
        MyLog.e("测试销控详情接口" + rent_id + "aaa" + my_private);
        OkGo.<String>post(Urls.RentdetailsNew)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", " appName=" + "ExampleApp" + ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID()
                        + ",device=Android"
                        + ",model=" + SystemUtils.getSystemModel()
                        + ",osVersion=" + SystemUtils.getSystemVersion()
                        + ",language=" + SystemUtils.getSystemLanguage()
                        + ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("user_id", MyMethodUtils.getUserId())
                .params("rent_id", rent_id)
                .params("building_record_id", building_record_id)
                .params("my_private", my_private)

                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                // The loading dialog is dismissed in this branch and on JSON
                                // failures. Other statuses leave it showing.
                                dialogUtilsNew.dismiss();
                                // Gson maps the full body to RentdetailsBean, after the JSONObject
                                // pass above that read only status and msg. getData and getHead
                                // are then dereferenced directly, so a status-200 body must
                                // contain both.
                                rentdetailsBean = GsonUtil.getGson().fromJson(response.body(), RentdetailsBean.class);
                                RentdetailsBean.DataBeanX data = rentdetailsBean.getData();

                                building_id = data.getHead().getBuilding_id();
                                String name = data.getHead().getName();
                                tv_building_name_title.setText(name);

                                // initView(data) builds the pager pages and tabs, and the calls
                                // after it fill the rent figures, the feature grid and the info
                                // sections. initView(data) also reads info for share_phone before
                                // initInfo renders it.
                                initView(data);

                                initRent(data.getHead().getInformation());
                                initFunction(data.getHead().getRentInformation());
                                MyLog.e("--打印Info:" + GsonUtil.getGson().toJson(data.getInfo()));
                                initInfo((data.getInfo()));

                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dialogUtilsNew.dismiss();
                        }


                    }
                });
    }

    /**
     * Scans the info groups for the first whose first data item has a phone or an encrypted-phone
     * value, and stops there. Groups with no data items are skipped.
     * phone_item keeps that item's plain phone, which ll_callphone dials.
     */
    private void initInfo(List<RentdetailsBean.DataBeanX.InfoBean> list) {
        String encryptPhone = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getData().isEmpty()) {
                continue;
            }
            phone_item = list.get(i).getData().get(0).getPhone();
            encryptPhone = list.get(i).getData().get(0).getEncryptPhone();
            if (phone_item != null || encryptPhone != null) {
                break;
            }

        }
        // Sections are rendered when either value of the found item is non-null. Otherwise
        // nothing from info is drawn and only the log line below runs.
        if (phone_item != null || encryptPhone != null) {
            // Here encryptPhone, when present, is used as a request URL. The response body is
            // ignored, so this post is made only for its server-side effect.
            if (encryptPhone != null) {
                OkGo.<String>post(encryptPhone)
                        .execute(new com.lzy.okgo.callback.StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                            }
                        });
            }
            // A second pass over all groups dispatches on type. Type 1 feeds the policy list, 2
            // the brief block with up to three images, 3 a two-column grid, 4 the brief text and 5
            // a contact list. Groups are handled in list order, so a type-4 group placed before a
            // type-2 group has its text hidden again, because the type-2 branch sets
            // tvBriefContent to GONE.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == 1) {
                    // llItem shows only when the type-1 group has items. The adapter is set either
                    // way, so an empty group leaves an empty list inside a hidden block.
                    if (list.get(i).getData().size() != 0) {

                        llItem.setVisibility(View.VISIBLE);
                    } else {
                        llItem.setVisibility(View.GONE);

                    }

                    RentPolicyAdapter rentPolicyAdapter = new RentPolicyAdapter(list.get(i).getData());
                    rlRecyclerPolicy.setAdapter(rentPolicyAdapter);
                    rlRecyclerPolicy.setLayoutManager(new LinearLayoutManager(this));
                } else if (list.get(i).getType() == 2) {
                    int groupStatus = list.get(i).getGroupStatus();
                    llBrief.setVisibility(View.VISIBLE);
                    tvBriefName.setText(list.get(i).getName());

                    tvBriefMap.setText(list.get(i).getAddress());
                    List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data = list.get(i).getData();
                    // The image slots follow the item count. Three or more fill img1..img3 and
                    // show llGone. One or two fill only img1 from item 0 and hide llGone. Zero
                    // leaves the images and the gif untouched. For example, 2 items show one image
                    // with llGone hidden.
                    if (data.size() >= 3) {
                        llGone.setVisibility(View.VISIBLE);
                        if (groupStatus == 1) {
                            // The animated aa gif overlays the brief images only when the group's
                            // groupStatus is 1. The image click handlers send that same case to
                            // the web panorama.
                            imgGif.setVisibility(View.VISIBLE);
                            Glide.with(this).load(R.drawable.aa).asGif().into(imgGif);

                        } else {
                            imgGif.setVisibility(View.GONE);
                        }
                        Glide.with(this).load(MyMethodUtils.getImageUrl(data.get(0).getImage())).into(img1);
                        Glide.with(this).load(MyMethodUtils.getImageUrl(data.get(1).getImage())).into(img2);
                        Glide.with(this).load(MyMethodUtils.getImageUrl(data.get(2).getImage())).into(img3);
                    } else if (data.size() != 0) {
                        llGone.setVisibility(View.GONE);
                        if (groupStatus == 1) {
                            imgGif.setVisibility(View.VISIBLE);
                            Glide.with(this).load(R.drawable.aa).asGif().into(imgGif);

                        } else {
                            imgGif.setVisibility(View.GONE);
                        }
                        Glide.with(this).load(MyMethodUtils.getImageUrl(data.get(0).getImage())).into(img1);
                    }
                    tvBriefContent.setVisibility(View.GONE);
                } else if (list.get(i).getType() == 3) {
                    RentXinXiAdapter rentXinXiAdapter = new RentXinXiAdapter(list.get(i).getData());
                    rlRecyclerBrief.setAdapter(rentXinXiAdapter);
                    rlRecyclerBrief.setLayoutManager(new GridLayoutManager(this, 2));
                } else if (list.get(i).getType() == 4) {
                    List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data = list.get(i).getData();
                    // Only the first item's value becomes the brief text. An empty type-4 group
                    // changes nothing.
                    if (data.size() != 0) {

                        tvBriefContent.setVisibility(View.VISIBLE);
                        tvBriefContent.setText(data.get(0).getValue());

                    }
                } else if (list.get(i).getType() == 5) {

                    // Contact groups are routed by display name. One fixed name fills the first
                    // block through initPhoneList, a second fixed name fills the second through
                    // initPhoneList1, and any other name fills the third through initPhoneList2.
                    // If two groups carry other names, the later one replaces the earlier, because
                    // initPhoneList2 clears its container first.
                    if (list.get(i).getName().equals("创建人")) {

                        tvManagerName.setText(list.get(i).getName());
                        initPhoneList(list.get(i).getData());

                    } else if (list.get(i).getName().equals("业主电话")) {

                        tvManagerName1.setText(list.get(i).getName());
                        initPhoneList1(list.get(i).getData());
                    } else {
                        tvManagerName2.setText(list.get(i).getName());
                        initPhoneList2(list.get(i).getData());
                    }


                }

            }
            // Returning here keeps the log line below for the case where no item carried either
            // phone value.
            return;
        }
        MyLog.e("phone_item 或者getEncryptPhone 取值为空了，请检查报文结构！");
    }

    /**
     * Rebuilds the third contact block from one inflated bt_manager row per item. The container is
     * cleared first, so another call replaces the rows and does not append to them. A null list
     * hides cslPhonelist2. An empty list leaves it empty without changing its visibility.
     */
    private void initPhoneList2(List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data) {
        llDtManagers2.removeAllViews();
        if (data != null) {

            if (data.size() > 0) {
                cslPhonelist2.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.size(); i++) {
                    View mView = View.inflate(MyApplication.getContext(), R.layout.bt_manager, null);
                    ImageView imgHead = mView.findViewById(com.hyphenate.easeui.R.id.img_head);
                    LinearLayout llBg = mView.findViewById(R.id.ll_bg);
                    TextView tvBg = mView.findViewById(R.id.tv_bg);
                    TextView textView = mView.findViewById(R.id.text_view);
                    String title;
                    String name1 = data.get(i).getUsername();

                    // Prefixing with "" turns each value into a String. A null reference would
                    // become the text null, which is neither "0" nor contains c, so it passes both
                    // hx_id tests below.
                    String phone = "" + data.get(i).getPhone();
                    String hx_id = "" + data.get(i).getHx_id();
                    String user_id = "" + data.get(i).getUser_id();
                    TextView tvName = mView.findViewById(R.id.tv_bd_mangername);
                    ImageView ivCall = mView.findViewById(R.id.iv_bd_call);
                    ImageView ivChat = mView.findViewById(R.id.iv_bd_chat);
                    int companyId = data.get(i).getCompany_id();
                    String real_name = data.get(i).getReal_name();
                    title = data.get(i).getTitle();

                    MyLog.e("用户名" + real_name + "手机号码" + phone);
                    // A blank real_name falls back to a fixed label, and the chat handler below
                    // uses that same label for the chat title.
                    if (!TextUtils.isEmpty(real_name)) {
                        tvName.setText(real_name);
                    } else {
                        MyLog.e("手机号" + phone);
                        tvName.setText("招商人员");
                    }
                    MyLog.e("测试图片是否有数据" + data.get(i).getHead_img() + "=======");

                    // An hx_id containing the letter c selects the alternate look: a fixed avatar
                    // path plus the ll_bg badge showing the item's title. Any other hx_id loads
                    // the item's own head_img with the badge hidden. Both avatars are cropped to
                    // circles with head_boy2 as the placeholder.
                    if (!hx_id.contains("c")) {
                        llBg.setVisibility(View.GONE);
                        Glide.with(this).load(MyMethodUtils.getImageUrl(data.get(i).getHead_img())).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(this)).into(imgHead);
                    } else {
                        Glide.with(this).load(MyMethodUtils.getImageUrl("0/pic/20191121187886.png")).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(this)).into(imgHead);
                        llBg.setVisibility(View.VISIBLE);
                        tvBg.setText(title);
                    }
                    // User type 3 gets no chat button and no chat label. The call button stays for
                    // every user type.
                    if (MyMethodUtils.getUserType() == 3) {
                        ivChat.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        ivChat.setVisibility(View.VISIBLE);

                    }
                    // The call button posts to this per-contact URL. It expects a body of the form
                    // {"data":{"phone":...}} and dials that phone through
                    // EaseMethodUtils.CallProperty. A body without that shape is printed and a
                    // toast is shown.
                    String encryptPhone = data.get(i).getEncryptPhone();
                    ivCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OkGo.<String>post( encryptPhone)
                                    .execute(new com.lzy.okgo.callback.StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.body());
                                                JSONObject data = jsonObject.getJSONObject("data");
                                                String phone = data.getString("phone");
                                                EaseMethodUtils.CallProperty(RentdetailsActivity.this,phone);




                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                Toast.makeText(RentdetailsActivity.this, "当前电话为空", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                        }
                    });


                    // Chat requires MyMethodUtils.isCheck(), and without it CertificationActivity
                    // opens. When the check passes and hx_id is not "0", the contact's id, display
                    // name and phone are saved as JSON in shared preferences under the hx_id key,
                    // the same value sent as the userId extra, and then ChatActivityNew starts.
                    // For hx_id "0" this list does nothing.
                    ivChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (MyMethodUtils.isCheck()) {
                                if (!hx_id.equals("0")) {
                                    HuanxinInfoBean.DataBean dataBeanhx = new HuanxinInfoBean.DataBean();
                                    dataBeanhx.setHx_id(hx_id);
                                    Intent intent = new Intent(RentdetailsActivity.this, ChatActivityNew.class);
                                    if (!TextUtils.isEmpty(real_name)) {
                                        dataBeanhx.setReal_name(real_name);
                                        intent.putExtra("name", real_name);
                                    } else {
                                        dataBeanhx.setReal_name("招商人员");
                                        intent.putExtra("name", "招商人员");

                                    }
                                    // The saved phone is encryptPhone when present, otherwise the
                                    // plain phone text.
                                    if (TextUtils.isEmpty(encryptPhone)) {
                                        dataBeanhx.setPhone(phone);

                                    } else {
                                        dataBeanhx.setPhone(encryptPhone);
                                    }

                                    Gson gson = GsonUtil.getGson();
                                    String hxJson = gson.toJson(dataBeanhx);
                                    Log.e("tag", "====这里的json对象是啥====" + hxJson);
                                    SharePrefUtil.saveString(MyApplication.getContext(), hx_id, hxJson);
                                    intent.putExtra("userId", hx_id);
                                    intent.putExtra("phone", "INT_CHAT");
                                    intent.putExtra("from", "楼宇详情");
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(RentdetailsActivity.this, CertificationActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    llDtManagers2.addView(mView);
                }

            }

        } else {
            cslPhonelist2.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the second contact block the same way as initPhoneList2, but each row shows a fixed
     * label in place of a person's name and loads no avatar or badge. A null list hides
     * cslPhonelist1. An empty list clears it and leaves its visibility as it was.
     */
    private void initPhoneList1(List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data2) {
        llDtManagers1.removeAllViews();
        if (data2 != null) {
            if (data2.size() > 0) {
                cslPhonelist1.setVisibility(View.VISIBLE);
                for (int i = 0; i < data2.size(); i++) {
                    View mView = View.inflate(MyApplication.getContext(), R.layout.bt_manager, null);
                    String phone = "" + data2.get(i).getPhone();
                    String hx_id = "" + data2.get(i).getHx_id();
                    TextView textView = mView.findViewById(R.id.text_view);
                    TextView tvName = mView.findViewById(R.id.tv_bd_mangername);
                    ImageView ivCall = mView.findViewById(R.id.iv_bd_call);
                    ImageView ivChat = mView.findViewById(R.id.iv_bd_chat);
                    int companyId = data2.get(i).getCompany_id();


                    // name is the activity field, not an item value. It is assigned only in the
                    // img_1..img_3 handlers, so until such a click opens the photo viewer it is
                    // null here and in the chat handler.
                    MyLog.e("用户名" + name + "手机号码" + phone);

                    tvName.setText("业主电话");

                    MyLog.e("测试图片是否有数据" + data2.get(i).getHead_img() + "=======");
                    if (MyMethodUtils.getUserType() == 3) {
                        ivChat.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    } else {

                        ivChat.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                    String encryptPhone = data2.get(i).getEncryptPhone();
                    ivCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OkGo.<String>post(encryptPhone)
                                    .execute(new com.lzy.okgo.callback.StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.body());
                                                JSONObject data = jsonObject.getJSONObject("data");
                                                String phone = data.getString("phone");
                                                EaseMethodUtils.CallProperty(RentdetailsActivity.this,phone);



                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                Toast.makeText(RentdetailsActivity.this, "当前电话为空", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });



                        }
                    });


                    ivChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (MyMethodUtils.isCheck()) {
                                if (!hx_id.equals("0")) {
                                    HuanxinInfoBean.DataBean dataBeanhx = new HuanxinInfoBean.DataBean();
                                    dataBeanhx.setHx_id(hx_id);
                                    Intent intent = new Intent(RentdetailsActivity.this, ChatActivityNew.class);
                                    // Because name may be null or a brief group's name, the chat
                                    // title and the saved real_name fall back to a fixed label
                                    // whenever it is empty.
                                    if (!TextUtils.isEmpty(name)) {
                                        dataBeanhx.setReal_name(name);
                                        intent.putExtra("name", name);
                                    } else {
                                        dataBeanhx.setReal_name("业主");
                                        intent.putExtra("name", "业主");

                                    }
                                    if (TextUtils.isEmpty(encryptPhone)) {
                                        dataBeanhx.setPhone(phone);

                                    } else {
                                        dataBeanhx.setPhone(encryptPhone);
                                    }

                                    Gson gson = GsonUtil.getGson();
                                    String hxJson = gson.toJson(dataBeanhx);
                                    Log.e("tag", "====这里的json对象是啥====" + hxJson);
                                    SharePrefUtil.saveString(MyApplication.getContext(), hx_id, hxJson);
                                    intent.putExtra("userId", hx_id);
                                    intent.putExtra("phone", "INT_CHAT");
                                    intent.putExtra("from", "楼宇详情");
                                    startActivity(intent);
                                } else {
                                    // hx_id "0" opens no chat, and a toast is shown instead.
                                    Toast.makeText(RentdetailsActivity.this, "请打电话联系...", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Intent intent = new Intent(RentdetailsActivity.this, CertificationActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    llDtManagers1.addView(mView);
                }

            }

        } else {
            cslPhonelist1.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the first contact block with the same rows as initPhoneList2, including the
     * c-in-hx_id badge rule and the user-type-3 chat hiding. A blank real_name falls back to one
     * fixed label in the row and to a different fixed label in the chat title.
     */
    private void initPhoneList(List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data1) {
        llDtManagers.removeAllViews();
        if (data1 != null) {

            if (data1.size() > 0) {
                cslPhonelist.setVisibility(View.VISIBLE);
                for (int i = 0; i < data1.size(); i++) {
                    View mView = View.inflate(MyApplication.getContext(), R.layout.bt_manager, null);
                    ImageView imgHead = mView.findViewById(com.hyphenate.easeui.R.id.img_head);
                    String title;
                    String name1 = data1.get(i).getUsername();
                    LinearLayout llBg = mView.findViewById(R.id.ll_bg);
                    TextView textView = mView.findViewById(R.id.text_view);
                    TextView tvBg = mView.findViewById(R.id.tv_bg);
                    String phone = "" + data1.get(i).getPhone();
                    String hx_id = "" + data1.get(i).getHx_id();
                    String user_id = "" + data1.get(i).getUser_id();
                    TextView tvName = mView.findViewById(R.id.tv_bd_mangername);
                    ImageView ivCall = mView.findViewById(R.id.iv_bd_call);
                    ImageView ivChat = mView.findViewById(R.id.iv_bd_chat);
                    int companyId = data1.get(i).getCompany_id();
                    String real_name = data1.get(i).getReal_name();
                    title = data1.get(i).getTitle();

                    MyLog.e("用户名" + real_name + "手机号码" + phone);
                    if (!TextUtils.isEmpty(real_name)) {
                        tvName.setText(real_name);
                    } else {
                        MyLog.e("手机号" + phone);
                        tvName.setText("创建人");
                    }
                    MyLog.e("测试图片是否有数据" + data1.get(i).getHead_img() + "=======");

                    if (!hx_id.contains("c")) {
                        llBg.setVisibility(View.GONE);
                        Glide.with(this).load(MyMethodUtils.getImageUrl(data1.get(i).getHead_img())).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(this)).into(imgHead);

                    } else {
                        Glide.with(this).load(MyMethodUtils.getImageUrl("0/pic/20191121187886.png")).placeholder(R.drawable.head_boy2).transform(new GlideCircleTransform(this)).into(imgHead);
                        llBg.setVisibility(View.VISIBLE);
                        tvBg.setText(title);
                    }
                    if (MyMethodUtils.getUserType() == 3) {
                        ivChat.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    } else {

                        ivChat.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                    String encryptPhone = data1.get(i).getEncryptPhone();
                    ivCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            OkGo.<String>post(encryptPhone)
                                    .execute(new com.lzy.okgo.callback.StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.body());
                                                JSONObject data = jsonObject.getJSONObject("data");
                                                String phone = data.getString("phone");
                                                EaseMethodUtils.CallProperty(RentdetailsActivity.this,phone);




                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                Toast.makeText(RentdetailsActivity.this, "当前电话为空", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                        }
                    });


                    ivChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (MyMethodUtils.isCheck()) {
                                if (!hx_id.equals("0")) {
                                    HuanxinInfoBean.DataBean dataBeanhx = new HuanxinInfoBean.DataBean();
                                    dataBeanhx.setHx_id(hx_id);
                                    Intent intent = new Intent(RentdetailsActivity.this, ChatActivityNew.class);
                                    if (!TextUtils.isEmpty(real_name)) {
                                        dataBeanhx.setReal_name(real_name);
                                        intent.putExtra("name", real_name);
                                    } else {
                                        dataBeanhx.setReal_name("招商人员");
                                        intent.putExtra("name", "招商人员");

                                    }
                                    if (TextUtils.isEmpty(encryptPhone)) {
                                        dataBeanhx.setPhone(phone);

                                    } else {
                                        dataBeanhx.setPhone(encryptPhone);
                                    }

                                    Gson gson = GsonUtil.getGson();
                                    String hxJson = gson.toJson(dataBeanhx);
                                    Log.e("tag", "====这里的json对象是啥====" + hxJson);
                                    SharePrefUtil.saveString(MyApplication.getContext(), hx_id, hxJson);
                                    intent.putExtra("userId", hx_id);
                                    intent.putExtra("phone", "INT_CHAT");
                                    intent.putExtra("from", "楼宇详情");
                                    startActivity(intent);
                                } else {
                                    // hx_id "0" shows a toast and opens no chat.
                                    Toast.makeText(RentdetailsActivity.this, "请打电话联系....", Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                Intent intent = new Intent(RentdetailsActivity.this, CertificationActivity.class);
                                startActivity(intent);
                            }
                        }
                    });


                    llDtManagers.addView(mView);
                }

            }

        } else {
            cslPhonelist.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the head's rent information items in a two-column grid through RentUtilAdapter. Each
     * call replaces the adapter.
     */
    private void initFunction(List<RentdetailsBean.DataBeanX.HeadBean.RentInformationBean> rentInformation) {
        RentUtilAdapter rentUtilAdapter = new RentUtilAdapter(rentInformation);
        rlRecycler.setAdapter(rentUtilAdapter);
        rlRecycler.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Chooses the figure layout by item count. With three items, llWorkstation1 shows item 0's
     * area, item 1's day rent and item 2's month rent, each with its unit. With two items,
     * llWorkstation shows item 0's day rent and item 1's month rent. Any other count, including 0,
     * hides both. valRentDay holds item 1's day value in the three-item case and item 1's month
     * value in the two-item case.
     */
    private void initRent(List<RentdetailsBean.DataBeanX.HeadBean.InformationBean> information) {
        if (information.size() == 3) {
            llWorkstation1.setVisibility(View.VISIBLE);
            llWorkstation.setVisibility(View.GONE);
            tvRentArer.setText(information.get(0).getValArea());
            tvRentArerName.setText(information.get(0).getUnitArea());
            valRentDay = information.get(1).getValRentDay();
            tvRentManer.setText(valRentDay);
            tvRentManerName.setText(information.get(1).getUnitRentDay());
            tvRentNum.setText(information.get(2).getValRentMonth());
            tvRentNumName.setText(information.get(2).getUnitRentMonth());
        } else if (information.size() == 2) {
            llWorkstation1.setVisibility(View.GONE);
            llWorkstation.setVisibility(View.VISIBLE);
            String value = information.get(0).getValRentDay();
            String name = information.get(0).getUnitRentDay();
            tvWorkArer.setText(value);
            tvWorkArerName.setText(name);
            valRentDay = information.get(1).getValRentMonth();
            String name1 = information.get(1).getUnitRentMonth();
            tvWorkInt.setText(valRentDay);
            tvWorkIntName.setText(name1);


        } else {
            llWorkstation1.setVisibility(View.GONE);
            llWorkstation.setVisibility(View.GONE);

        }
    }

    /**
     * Fills the header texts and builds the pager's page list from the response head. Each page is
     * a TempDetailsBean tagged through setVr: 0 for the panorama cover, 1 for videos and 2 for
     * images. onPageSelected combines that tag with the image type to pick the highlighted tab,
     * and the tab clicks in onClick depend on the same page order.
     */
    private void initView(RentdetailsBean.DataBeanX data) {

        tvLcName.setText(data.getHead().getAddress());
        tvLcCotent.setText(data.getHead().getMetro_distance());
        tvBdBuildname.setText(data.getHead().getName());
        building_name = data.getHead().getName();
        List<RentdetailsBean.DataBeanX.HeadBean.InforVideoBean> video = data.getHead().getVideo();
        videos = video;
        panoramaStatus = data.getHead().getGroupStatus();
        RentdetailsBean.DataBeanX.HeadBean.RentImageBean cover_group_image = null;
        String group_url = "";
        // The panorama cover and its URL are read only for a nonzero groupStatus. With 0 they stay
        // null and empty, and no panorama page is added.
        if (panoramaStatus != 0) {
            cover_group_image = data.getHead().getCover_group_image();
            group_url = data.getHead().getGroup_url();
        }
         image = data.getHead().getRentImage();
        List<TempDetailsBean> tempDetailsBeans = new ArrayList<>();
        // share_phone takes the value from the last type-2 info group because the loop does not
        // stop at the first match. Every page carries it.
        for (int i = 0; i < data.getInfo().size(); i++) {
            if (data.getInfo().get(i).getType() == 2) {
                share_phone = data.getInfo().get(i).getShare_phone();
            }
        }
        // view_uuid1 and building_id1 come from the last rent image whose image_type is 1 and are
        // copied onto every page. With no such image they keep their earlier values, which are
        // null and 0 on first load.
        for (int i = 0; image != null && i < data.getHead().getRentImage().size(); i++) {
            if (data.getHead().getRentImage().get(i).getImage_type() == 1) {
                view_uuid1 = data.getHead().getRentImage().get(i).getView_uuid();
                building_id1 = data.getHead().getRentImage().get(i).getBuilding_id();
            }
        }
        // Pages are ordered: panorama cover, then videos, then images
        if (cover_group_image != null && !"".equals(cover_group_image) && group_url != null && !"".equals(group_url)) {
            TempDetailsBean tempDetailsBean = new RentDetailsAdapter.TempDetailsBean();
            // Forcing image_type 2 on the cover, together with vr 0, is what onPageSelected
            // matches to highlight the VR tab.
            cover_group_image.setImage_type(2);
            tempDetailsBean.setGroup_url(group_url);
            tempDetailsBean.setImagesBean(cover_group_image);
            tempDetailsBean.setShare_phone(share_phone);
            tempDetailsBean.setView_uuid(view_uuid1);
            tempDetailsBean.setBuilding_id(building_id1);
            tempDetailsBean.setVr(0);
            vrPageCount = 1;
            tempDetailsBeans.add(tempDetailsBean);

        }
        if (video != null && video.size() > 0) {
            for (int j = 0; j < video.size(); j++) {
                RentdetailsBean.DataBeanX dataBeanX = new RentdetailsBean.DataBeanX();
                // A video has no RentImageBean of its own, so one is created through the
                // inner-class syntax on a throwaway DataBeanX. It carries image_type 1 and the
                // video's cover image for the adapter to show.
                RentdetailsBean.DataBeanX.HeadBean.RentImageBean rentImageBean = dataBeanX.new HeadBean().new RentImageBean();
                TempDetailsBean tempDetailsBean = new RentDetailsAdapter.TempDetailsBean();
                rentImageBean.setImage_type(1);
                rentImageBean.setImage(video.get(j).getCover_video_image());
                tempDetailsBean.setVideo_url(video.get(j).getUrl());
                tempDetailsBean.setImagesBean(rentImageBean);
                tempDetailsBean.setShare_phone(share_phone);
                tempDetailsBean.setView_uuid(view_uuid1);
                tempDetailsBean.setBuilding_id(building_id1);
                tempDetailsBean.setVr(1);
                tempDetailsBeans.add(tempDetailsBean);

            }
        }
        // Each tab is hidden when its kind of content is absent. No videos hides tvVd, no rent
        // images hides tvImage, and a null cover or a zero groupStatus hides tvVr.
        if (video == null || video.size() == 0) {
            tvVd.setVisibility(View.GONE);

        }
        if (image == null || image.size() == 0) {
            tvImage.setVisibility(View.GONE);

        }
        if (cover_group_image == null || panoramaStatus == 0) {
            tvVr.setVisibility(View.GONE);
        }
        if (image != null && image.size() >= 1) {

            for (int j = 0; j < image.size(); j++) {
                RentdetailsBean.DataBeanX.HeadBean.RentImageBean rentImageBean = image.get(j);
                TempDetailsBean tempDetailsBean = new RentDetailsAdapter.TempDetailsBean();
                tempDetailsBean.setImagesBean(rentImageBean);
                tempDetailsBean.setShare_phone(share_phone);
                tempDetailsBean.setView_uuid(view_uuid1);
                tempDetailsBean.setBuilding_id(building_id1);
                // Rent images keep their own image_type. Tagged vr 2, they highlight the image tab
                // whether that type is 0 or anything else, because the final else in
                // onPageSelected also selects tvImage.
                tempDetailsBean.setVr(2);
                tempDetailsBeans.add(tempDetailsBean);

            }
        }
        // The adapter receives the finished list before the pager receives the adapter, so the
        // first layout already has every page.
        rentDetailsAdapter.setData(tempDetailsBeans);
        viewpager.setAdapter(rentDetailsAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {
                // The listener indexes the same list that was given to the adapter, so positions
                // match one to one.
                TempDetailsBean tempDetailsBean = tempDetailsBeans.get(i);
                if (tempDetailsBean.getImagesBean().getImage_type() == 2 && tempDetailsBean.isVr() == 0) {
                    tvVr.setBackground(getResources().getDrawable(R.drawable.bg_radius));
                    tvImage.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvVd.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (tempDetailsBean.getImagesBean().getImage_type() == 1 && tempDetailsBean.isVr() == 1) {
                    tvVd.setBackground(getResources().getDrawable(R.drawable.bg_radius));
                    tvVr.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvImage.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (tempDetailsBean.getImagesBean().getImage_type() == 0 && tempDetailsBean.isVr() == 2) {
                    tvImage.setBackground(getResources().getDrawable(R.drawable.bg_radius));
                    tvVr.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvVd.setBackgroundColor(getResources().getColor(R.color.transparent));

                } else {
                    tvImage.setBackground(getResources().getDrawable(R.drawable.bg_radius));
                    tvVr.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvVd.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                // The counter is 1-based: position 2 of 5 pages shows 3/5.
                tvCount.setText((i + 1) + "/" + tempDetailsBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener is added after the adapter and reports only later page changes, so the
        // counter for the first page is set here.
        tvCount.setText(1 + "/" + tempDetailsBeans.size());

    }

    @Override
    public void onClick(View v) {
        // rentdetailsBean is assigned only when the detail request returns status 200. Until
        // then, only the controls that do not read it respond.
        List<RentdetailsBean.DataBeanX.InfoBean> info = null;
        List<RentdetailsBean.DataBeanX.HeadBean.RentImageBean> rentImage = null;
        if (rentdetailsBean != null) {
            info = rentdetailsBean.getData().getInfo();
            rentImage = rentdetailsBean.getData().getHead().getRentImage();
        } else if (v.getId() != R.id.ll_back && v.getId() != R.id.ll_back1 && v.getId() != R.id.ll_brief
                && v.getId() != R.id.img_add && v.getId() != R.id.ll_callphone) {
            return;
        }


        // Cases that read info, rentImage or rentdetailsBean are reached only with a loaded bean,
        // because the guard above returns for every other id.
        switch (v.getId()) {
            case R.id.tv_vd:
                // The video tab jumps past the VR page when one exists, and the VR tab to index 0.
                // This matches the page order built in initView.
                viewpager.setCurrentItem(vrPageCount);
                break;
            case R.id.tv_vr:
                // When a panorama page exists it is index 0, the position this tab jumps to.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_image:
                // The target skips the VR page and all videos. For example, a VR cover and 3
                // videos give index 4.
                viewpager.setCurrentItem(vrPageCount + ((videos == null) ? 0 : videos.size()));
                break;
            case R.id.img_add:
                // is is flipped, the icon is updated to match and a toast reports the new state.
                // Nothing is sent to the server here, and the new value leaves this screen only
                // through the result intent.
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> addresss = new ArrayList<>();
                is = !is;
                initImag(is);
                if (is) {
                    Toast.makeText(RentdetailsActivity.this, "空间已从您的推荐方案中移出", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RentdetailsActivity.this, "空间已添加至您的推荐方案", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_callphone:

                // phone_item comes from the scan in initInfo and stays null if no plain phone was
                // found or the request has not succeeded. ACTION_DIAL opens the dialer with the
                // number filled in and places no call itself.
                if (phone_item == null) {
                    Toast.makeText(this, "当前电话为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri phoneUri = Uri.parse("tel:" + phone_item);
                dialIntent.setData(phoneUri);
                startActivity(dialIntent);
                break;
            case R.id.iv_details_showmap:
                try {
                    // The head's map field is JSON array text whose first object must hold x and y
                    // as strings. For example, [{"x":"10.5","y":"20.25"}] gives map_x 10.5 and
                    // map_y 20.25. A malformed array or a missing key is caught as JSONException
                    // and nothing opens.
                    String map = rentdetailsBean.getData().getHead().getMap();
                    JSONArray array = new JSONArray(map);
                    JSONObject jsonObject = array.getJSONObject(0);
                    String y = jsonObject.getString("y");
                    String x = jsonObject.getString("x");
                    MyLog.e("测试地图" + y + ":::" + x);
                    double y_map = Double.parseDouble(y);
                    double x_map = Double.parseDouble(x);
                    Intent intent1 = new Intent(RentdetailsActivity.this, MapActivity.class);
                    intent1.putExtra("map_x", x_map);
                    intent1.putExtra("map_y", y_map);
                    intent1.putExtra("buildingname", building_name);
                    startActivity(intent1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
            case R.id.rl_sharetoboss:
                // Certified users open the single-project preview with the building id and the
                // rent id of the first rent image, both sent as strings, so at least one rent
                // image is required. Other users go to CertificationActivity.
                if (MyMethodUtils.isCheck()) {
                    int building_id = rentdetailsBean.getData().getHead().getBuilding_id();
                    int rent_id = rentdetailsBean.getData().getHead().getRentImage().get(0).getRent_id();
                    Intent intent1 = new Intent(RentdetailsActivity.this, AdviceBookPreViewActivitySingleProject.class);
                    intent1.putExtra("bid", building_id + "");
                    intent1.putExtra("rd", rent_id + "");
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(RentdetailsActivity.this, CertificationActivity.class);
                    startActivity(intent1);
                }
                break;
            // Every exit returns the launching intent with is and rent_id so the caller can update
            // the item it opened. Only this button maps space 3 to 333. A space of 2 gives 222 and
            // any other value gives 111.
            case R.id.ll_back:
                if (space == 3) {
                    intent.putExtra("is", is);
                    intent.putExtra("rent_id", rent_id);
                    setResult(333, intent);
                    finish();
                } else if (space == 2) {
                    intent.putExtra("is", is);
                    intent.putExtra("rent_id", rent_id);
                    setResult(222, intent);
                    finish();
                } else {
                    intent.putExtra("is", is);
                    intent.putExtra("rent_id", rent_id);
                    setResult(111, intent);
                    finish();
                }
                break;
            case R.id.ll_back1:
                // This back button, the system back key and onBackPressed distinguish only space 2
                // (222) from everything else (111).
                if (space != 2) {
                    intent.putExtra("is", is);
                    intent.putExtra("rent_id", rent_id);
                    setResult(111, intent);
                    finish();
                } else {
                    intent.putExtra("is", is);
                    intent.putExtra("rent_id", rent_id);
                    setResult(222, intent);
                    finish();
                }
                break;
            case R.id.ll_brief:
                // With building set to 1, the brief block ends this screen with result 111 and
                // opens nothing else. Other values open BuildingdetailsActivity with building_id,
                // which is 0 until the request succeeds.
                if (building != 1) {
                    Intent intent1 = new Intent(RentdetailsActivity.this, BuildingdetailsActivity.class);
                    intent1.putExtra("building_id", building_id);
                    intent1.putExtra("rent_id", rent_id);
                    intent1.putExtra("is", is);
                    startActivity(intent1);
                } else {
                    intent.putExtra("is", is);
                    intent.putExtra("rent_id", rent_id);
                    setResult(111, intent);
                    finish();
                }

                break;
            case R.id.iv_share1:
                // Same flow as rl_sharetoboss: preview for certified users, certification for
                // everyone else.
                if (MyMethodUtils.isCheck()) {
                    int building_id = rentdetailsBean.getData().getHead().getBuilding_id();
                    int rent_id = rentdetailsBean.getData().getHead().getRentImage().get(0).getRent_id();
                    Intent intent1 = new Intent(RentdetailsActivity.this, AdviceBookPreViewActivitySingleProject.class);
                    intent1.putExtra("bid", building_id + "");
                    intent1.putExtra("rd", rent_id + "");
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(RentdetailsActivity.this, CertificationActivity.class);
                    startActivity(intent1);
                }


                break;
            case R.id.img_1:
                list.clear();
                // Each type-2 info group decides the target. Status 1 stores the group's share
                // fields and view_uuid and opens the panorama in MyX5WebVIewActivity. Any other
                // status collects the group's item images into list and opens PhotoSimpleActivty
                // titled with the group name, which also goes into the name field. Every type-2
                // group found starts its own activity.
                for (int j = 0; j < info.size(); j++) {
                    if (info.get(j).getType() == 2) {
                        List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data = info.get(j).getData();
                        groupStatus = info.get(j).getGroupStatus();

                        // image_type is read from the first rent image only for the log line. It
                        // is -1 when there is no rent image.
                        int image_type = rentImage == null || rentImage.isEmpty() ? -1 : rentImage.get(0).getImage_type();
                        if (groupStatus == 1) {
                            share_content1 = info.get(j).getShare_content();
                            share_phone1 = info.get(j).getShare_phone();
                            share_title1 = info.get(j).getShare_title();
                            view_uuid = info.get(j).getView_uuid();
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i).getImage());
                            }
                        }
                        MyLog.e("测试全景修稿" + groupStatus + "||||" + image_type);

                        if (groupStatus == 1) {
                            Intent intent1 = new Intent(RentdetailsActivity.this, MyX5WebVIewActivity.class);
                            String url = "https://www.rental-app.example/building/" + view_uuid;
                            String share_phone = share_phone1;
                            String sharePhone = "";
                            // user_id is joined with & when the share link already has a query,
                            // and with ? otherwise. For example, with user id 7, a/b?x=1 becomes
                            // a/b?x=1&user_id=7 and a/b becomes a/b?user_id=7.
                            if (share_phone.contains("?")) {
                                sharePhone = share_phone + "&user_id=" + MyMethodUtils.getUserId();
                            } else {
                                sharePhone = share_phone + "?user_id=" + MyMethodUtils.getUserId();
                            }
                            String share_title = share_title1;
                            String share_content = share_content1;

                            intent1.putExtra("sharephone", sharePhone);
                            intent1.putExtra("sharetittle", share_title);
                            intent1.putExtra("sharecontent", share_content);
                            MyLog.e("新url" + sharePhone + "自己加载的url" + url);
                            intent1.putExtra("vrUrl", url);
                            intent1.putExtra("buildingid", building_id);
                            startActivity(intent1);
                        } else {
                            name = info.get(j).getName();
                            Intent intent1 = new Intent(RentdetailsActivity.this, PhotoSimpleActivty.class);
                            intent1.putExtra("pname", name);
                            intent1.putExtra("img", (Serializable) list);
                            startActivity(intent1);
                        }
                    }
                }

                // The rent-image view is reported through SendMesUtil with the user id, building
                // id, LOOK_RENT_IMAGE and rent id after the loop, even when no type-2 group was
                // found.
                SendMesUtil.send(MyMethodUtils.getUserId(), rentdetailsBean.getData().getHead().getBuilding_id() + "", MyConstants.LOOK_RENT_IMAGE, "", rent_id + "");
                break;
            // img_2 runs the same steps as img_1. The clicked slot does not change which images or
            // which page open.
            case R.id.img_2:
                list.clear();
                for (int j = 0; j < info.size(); j++) {
                    if (info.get(j).getType() == 2) {
                        List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data = info.get(j).getData();
                        groupStatus = info.get(j).getGroupStatus();
                        int image_type = rentImage == null || rentImage.isEmpty() ? -1 : rentImage.get(0).getImage_type();

                        if (groupStatus == 1) {
                            share_content1 = info.get(j).getShare_content();
                            share_phone1 = info.get(j).getShare_phone();
                            share_title1 = info.get(j).getShare_title();
                            view_uuid = info.get(j).getView_uuid();
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i).getImage());
                            }
                        }

                        MyLog.e("测试全景修稿" + groupStatus + "||||" + image_type);
                        if (groupStatus == 1) {
                            Intent intent1 = new Intent(RentdetailsActivity.this, MyX5WebVIewActivity.class);
                            String url = "https://www.rental-app.example/building/" + view_uuid;
                            String share_phone = share_phone1;
                            String sharePhone = "";
                            if (share_phone.contains("?")) {
                                sharePhone = share_phone + "&user_id=" + MyMethodUtils.getUserId();
                            } else {
                                sharePhone = share_phone + "?user_id=" + MyMethodUtils.getUserId();
                            }
                            String share_title = share_title1;
                            String share_content = share_content1;

                            intent1.putExtra("sharephone", sharePhone);
                            intent1.putExtra("sharetittle", share_title);
                            intent1.putExtra("sharecontent", share_content);
                            MyLog.e("新url" + sharePhone + "自己加载的url" + url);
                            intent1.putExtra("vrUrl", url);
                            intent1.putExtra("buildingid", building_id);
                            startActivity(intent1);

                        } else {
                            name = info.get(j).getName();
                            Intent intent1 = new Intent(RentdetailsActivity.this, PhotoSimpleActivty.class);
                            intent1.putExtra("pname", name);
                            intent1.putExtra("img", (Serializable) list);
                            startActivity(intent1);


                        }

                    }
                }
                SendMesUtil.send(MyMethodUtils.getUserId(), rentdetailsBean.getData().getHead().getBuilding_id() + "", MyConstants.LOOK_RENT_IMAGE, "", rent_id + "");
                break;
            // img_3 repeats the img_1 steps as well.
            case R.id.img_3:
                list.clear();
                for (int j = 0; j < info.size(); j++) {
                    if (info.get(j).getType() == 2) {
                        List<RentdetailsBean.DataBeanX.InfoBean.DataBean> data = info.get(j).getData();
                        groupStatus = info.get(j).getGroupStatus();
                        int image_type = rentImage == null || rentImage.isEmpty() ? -1 : rentImage.get(0).getImage_type();
                        if (groupStatus == 1) {
                            share_content1 = info.get(j).getShare_content();
                            share_phone1 = info.get(j).getShare_phone();
                            share_title1 = info.get(j).getShare_title();
                            view_uuid = info.get(j).getView_uuid();
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i).getImage());
                            }
                        }
                        MyLog.e("测试全景修稿" + groupStatus + "||||" + image_type);
                        if (groupStatus == 1) {
                            Intent intent1 = new Intent(RentdetailsActivity.this, MyX5WebVIewActivity.class);
                            String url = "https://www.rental-app.example/building/" + view_uuid;
                            String share_phone = share_phone1;
                            String sharePhone = "";
                            if (share_phone.contains("?")) {
                                sharePhone = share_phone + "&user_id=" + MyMethodUtils.getUserId();
                            } else {
                                sharePhone = share_phone + "?user_id=" + MyMethodUtils.getUserId();
                            }
                            String share_title = share_title1;
                            String share_content = share_content1;
                            intent1.putExtra("sharephone", sharePhone);
                            intent1.putExtra("sharetittle", share_title);
                            intent1.putExtra("sharecontent", share_content);

                            MyLog.e("新url" + sharePhone + "自己加载的url" + url);

                            intent1.putExtra("vrUrl", url);
                            intent1.putExtra("buildingid", building_id);
                            startActivity(intent1);
                        } else {
                            name = info.get(j).getName();
                            Intent intent1 = new Intent(RentdetailsActivity.this, PhotoSimpleActivty.class);
                            intent1.putExtra("pname", name);
                            intent1.putExtra("img", (Serializable) list);
                            startActivity(intent1);
                        }
                    }
                }
                SendMesUtil.send(MyMethodUtils.getUserId(), rentdetailsBean.getData().getHead().getBuilding_id() + "", MyConstants.LOOK_RENT_IMAGE, "", rent_id + "");
                break;
            default:
                break;

        }

    }


    /**
     * Applies the ll_back1 result mapping, with 222 for space 2 and 111 otherwise, after the base
     * back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (space != 2) {
            intent.putExtra("is", is);
            intent.putExtra("rent_id", rent_id);
            setResult(111, intent);
            finish();
        } else {
            intent.putExtra("is", is);
            intent.putExtra("rent_id", rent_id);
            setResult(222, intent);
            finish();
        }
    }

    /**
     * The back key sets the result and finishes here, and the event is then still passed to the
     * base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (space != 2) {
                intent.putExtra("is", is);
                intent.putExtra("rent_id", rent_id);
                setResult(111, intent);
                finish();
            } else {
                intent.putExtra("is", is);
                intent.putExtra("rent_id", rent_id);
                setResult(222, intent);
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);


    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 45dp at density
     * 2.75 is 123.75, plus 0.5 gives 124.25, which becomes 124.
     */
    private int dp2Px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reports end for the loaded record while the user is logged in, paired with the doing report
     * in onResume. Both are skipped until rentdetailsBean is set, so the onResume right after
     * onCreate sends nothing and the first doing goes out only on a later resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (MyMethodUtils.isLogin()) {
            if (rentdetailsBean != null) {
                int recordId = rentdetailsBean.getData().getRecordId();
                initStatus(recordId, "end");
            }

        }
    }

    /**
     * Sends doing under the same conditions under which onPause sends end.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyMethodUtils.isLogin()) {
            if (rentdetailsBean != null) {

                int recordId = rentdetailsBean.getData().getRecordId();
                initStatus(recordId, "doing");
            }
        }
    }

    /**
     * Posts the tracking state: id is the response's clueTrackId, status is doing or end,
     * record_id is the id passed in, and type is fixed to rent. It reads rentdetailsBean without a
     * null check, so callers may invoke it only after the request has succeeded. A reply with
     * status 1000 or 1001 opens MainActivityThree with the server message. A 200 reply is only
     * logged, and any other reply is ignored.
     */
    private void initStatus(int recordId, String str) {

                OkGo.<String>post(Urls.trackTrigger)
                .headers("api-token", MyMethodUtils.getToke())
                .params("id", rentdetailsBean.getData().getClueTrackId())
                .params("status", str)
                .params("record_id", recordId)
                .params("type", "rent")
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");

                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                MyLog.e("测试退出Activti|||onPause" + msg);
                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
