package com.caltedor.myapplication.ui.me.business.activtity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.factory.customer.LookBigImageActivity;
import com.caltedor.myapplication.ui.me.business.adapter.FollowImgAdapter;
import com.caltedor.myapplication.ui.me.business.adapter.FollowRentAdapter;
import com.caltedor.myapplication.ui.me.business.adapter.MyTagAdapter;
import com.caltedor.myapplication.ui.me.business.adapter.VisitItemAdapter;
import com.caltedor.myapplication.ui.me.business.bean.BasicDataBean;
import com.caltedor.myapplication.ui.me.business.bean.MyTagBean;
import com.caltedor.myapplication.ui.me.business.bean.TransactionBean;
import com.caltedor.myapplication.ui.me.business.bean.VisitBean;
import com.caltedor.myapplication.ui.me.business.utils.FlowViewGroup;
import com.caltedor.myapplication.ui.me.business.utils.MyCalendarDialo4;
import com.caltedor.myapplication.ui.me.business.utils.SoftUtil;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.PriceInputFilter;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.loadingutil.MyLoadingUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowUpActivity extends BaseActivity implements View.OnClickListener {
    private StringBuilder img;
    private MyCalendarDialo4 myCalendarDialog;
    private int service;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    private List<String> TypeList = new ArrayList<>();
    @BindView(R.id.rv_photo_show)
    RecyclerView rvPhotoShow;
    private FollowImgAdapter followImgAdapter;
    private List<String> photos = new ArrayList<>();
    private View head;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_monnye)
    RelativeLayout rlMonnye;
    @BindView(R.id.tv_status_monnye)
    TextView tvStatusMonnye;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.ed_area)
    EditText edArea;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_cao)
    TextView tvCao;
    private TempPhotoBean tempPhotoBean;
    private List<TempPhotoBean> list = new ArrayList<>();
    @BindView(R.id.ll_item)
    FlowViewGroup llItem;
    private String type = "";
    @Nullable
    @BindView(R.id.img_content)
    LinearLayout imgContent;
    @Nullable
    @BindView(R.id.ll_demand)
    LinearLayout llDemand;
    private MyTagAdapter myTagAdapter;
    private List<MyTagBean> listItem = new ArrayList<>();
    @BindView(R.id.rv_rent)
    RecyclerView rvRent;
    private FollowRentAdapter followRentAdapter;
    private int postent = -1;
    private List<BasicDataBean.DataBean.FollowBean> follow;
    @Nullable
    @BindView(R.id.ll_visit_title)
    LinearLayout llVisitTitle;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.sbtn_iswhow)
    SwitchButton sbtnIswhow;
    private String name;
    private String name1;
    private String visiting_time;
    private String appointment_time;
    private String rentString;
    private List<String> phoneList = new ArrayList<>();
    private List<BasicDataBean.DataBean.RentsBean> rents;
    private List<BasicDataBean.DataBean.RentsBean> listRent = new ArrayList<>();
    private Dialog dialog;

    @BindView(R.id.view)
    View view;

    private int serviceId;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.img_hhhhh)
    ImageView img_hhhhh;

    private int lostId;
    @BindView(R.id.ed_area_phone)
    TextView edAreaPhone;
    private int edareaphoneId = 0;

    private int building_id;

    private int bount;
    @BindView(R.id.img_xiaole)
    ImageView img_xiaole;
    private List<BasicDataBean.DataBean.LossBean> loss;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_loss)
    TextView tvLoss;
    @BindView(R.id.tv_loss_go)
    TextView tvLossGo;
    private List<String> listLoss = new ArrayList<>();


    private int Area = 0;
    private double nianArea;//总年租金
    private int number=0;

    @BindView(R.id.ed_area_ri)
    EditText edAreaRi;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.ed_method)
    EditText edMethod;
    @BindView(R.id.ed_area_nian)
    TextView edAreaNian;

    //合同
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.ed_deposit)
    EditText edDeposit;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.ed_free)
    EditText edFree;
    private List<BasicDataBean.DataBean.DealBean> deal;
    private int dealId;

    private TimePickerView pvTime, pvTime1;
    @BindView(R.id.tv_time4)
    TextView tvTime4;

    private List<VisitBean> listVisit = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.toptitile)
    TextView toptitile;
    private String titileName;
    @BindView(R.id.vvvvaaa)
    View typeTopLine;
    @BindView(R.id.rltypetop)
    RelativeLayout rltypetop;
    private VisitItemAdapter visitItemAdapter;

    private List<String> RentID = new ArrayList<>();
    private StringBuilder rentId;

    private int demand_type;
    private Animation animation;

    private String transactionJson;
    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.finsih_draw)
    TextView finsihDraw;
    @BindView(R.id.ll_draw)
    LinearLayout llDraw;
    @BindView(R.id.rent_yes)
    TextView rentYes;

    @Nullable
    @BindView(R.id.ll_mode1)
    LinearLayout llMode;
    @BindView(R.id.ll_mode_follow)
    LinearLayout llModeFollow;
    @BindView(R.id.ll_mode_loss)
    LinearLayout llModeLoss;

    private int on_off;//是否有签单权限
    @BindView(R.id.tv_titile_name)
    TextView tvTitileName;

    /**
     * This stays -1 until initPerfect answers. The checks below only react to 0, so before the
     * answer arrives they do not stop anything.
     */
    private int perfect = -1;//信息完整度  (0不完整，1完整)  如果是不完整的，那么在备案，订金，成交的时候就不让使用
    private AlertDialog.Builder builder;

    private int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_follow_up);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            Intent nameIntent = getIntent();
            id = nameIntent.getIntExtra("id", 0);
            building_id = nameIntent.getIntExtra("building_id", 0);
            demand_type = nameIntent.getIntExtra("demand_type",0);
            type = nameIntent.getStringExtra("type");
            bount = nameIntent.getIntExtra("bount",0);
            name1 = nameIntent.getStringExtra("name");
            service=nameIntent.getIntExtra("service",0);
        }

        // A bount of 1 shows the permission switch already on. Any other value hides it and leaves
        // it off, so on_off is sent as 0.
        if (bount==1){
            rlGone.setVisibility(View.VISIBLE);
            sbtnIswhow.setChecked(true);
        }else{
            rlGone.setVisibility(View.GONE);
            sbtnIswhow.setChecked(false);
        }
        tvName.setText(name1);
        MyLog.e("测试传递过去的Type"+type);

        // The appointment layout is set here. initView leaves the sections alone for
        // "appointments", so these settings stay in place.
        if (type.equals("appointments")){
            llMode.setVisibility(View.GONE);
            imgContent.setVisibility(View.VISIBLE);
            llDemand.setVisibility(View.GONE);
            llVisitTitle.setVisibility(View.VISIBLE);
            llReason.setVisibility(View.GONE);
            rlMonnye.setVisibility(View.GONE);
            rlTime.setVisibility(View.VISIBLE);
            rltypetop.setVisibility(View.GONE);
            typeTopLine.setVisibility(View.GONE);
            tvTitileName.setText("计划参观");
            tvStatusTitle.setText("预约时间");
            toptitile.setText("处理预约");
        }else{
            rltypetop.setVisibility(View.VISIBLE);
            typeTopLine.setVisibility(View.VISIBLE);
            toptitile.setText("添加服务记录");
        }

        initView();

        initData();

        // initData must run before initBasicData, because the basic-data callback fills
        // followRentAdapter and myTagAdapter, and both are only created in initData. initView must
        // also run first, since onClick relies on the builder and both pickers it creates.
        initBasicData();

        initPerfect();

        SoftUtil.okKey(this, edArea);
        SoftUtil.okKey(this, edDeposit);
        SoftUtil.okKey(this, edMethod);
        SoftUtil.okKey(this, edMoney);
        SoftUtil.okKey(this, edContent);

        // demand_type 1 labels the rent field as daily rent. Every other value labels it as
        // monthly rent, matching the formulas in the listeners.
        if (demand_type == 1) {
            tv.setText("日租金");
        } else {
            tv.setText("月租金");
        }

        edFree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same annual-rent formula is repeated in all six rent/free-period listeners
                // (two text watchers, two focus listeners, two editor actions). A change to the
                // formula must be made in every copy. Nothing is computed until rent_yes has added
                // units into Area or number.
                if (Area == 0 && number == 0) {
                } else {
                    String s1 = edAreaRi.getText().toString();
                    if (!s1.equals("")) {
                        double rent = Double.parseDouble(s1);
                        String s2 = edFree.getText().toString();
                        if (!s2.equals("")) {
                            int free = Integer.parseInt(s2);
                            // Here the annual figure is recomputed only when the rent is non-zero.
                            // An empty free-period field shows 0 instead.
                            if (rent != 0) {
                                if (demand_type == 1) {
                                    // Daily rent: Area × rent × (365 − free days). For example,
                                    // 100 × 3 × (365 − 30) = 100500.
                                    nianArea = Area * rent * (365 - free);
                                } else if (demand_type == 3) {
                                    // Free days become whole months through integer division, so
                                    // 29 days gives 0 months and 45 days gives 1 month. For
                                    // example, number 2, rent 5000 and free 45 give 2 × 5000 × 11
                                    // = 110000.
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue+number);
                                    nianArea = number * rent * (12 - yue);
                                }else {
                                    // Other demand types use the monthly rent alone. For example,
                                    // rent 8000 and free 60 give 8000 × (12 − 2) = 96000.
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue);
                                    nianArea = rent * (12 - yue);
                                }
                                showNianArea();
                            }
                        } else {
                            edAreaNian.setText("0");
                        }
                    }
                }
            }
        });

        edFree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                } else {
                    if (Area == 0&&number==0) {
                    } else {
                        String s1 = edAreaRi.getText().toString();
                        if (!s1.equals("")) {
                            double rent = Double.parseDouble(s1);
                            String s2 = edFree.getText().toString();
                            if (!s2.equals("")) {
                                int free = Integer.parseInt(s2);
                                if (rent != 0) {
                                    if (demand_type == 1) {
                                        nianArea = Area * rent * (365 - free);
                                    } else if (demand_type == 3) {
                                        int yue = free/30;
                                        MyLog.e("测试年均租金计算"+yue+number);
                                        nianArea = number * rent * (12 - yue);
                                    } else{
                                        int yue = free/30;
                                        MyLog.e("测试年均租金计算"+yue);
                                        nianArea = rent * (12 - yue);
                                    }
                                    showNianArea();
                                }
                            } else {
                                edAreaNian.setText("0");
                            }
                        }
                    }
                }
            }
        });

        edAreaRi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Area == 0&&number==0) {
                } else {
                    String s2 = edFree.getText().toString();
                    if (!s2.equals("")) {
                        int free = Integer.parseInt(s2);
                        String s1 = edAreaRi.getText().toString();
                        if (!s1.equals("")) {
                            double rent = Double.parseDouble(s1);
                            // When the rent field changes, the non-zero check is on the free days,
                            // not on the rent. So with free days at 0 the annual figure keeps its
                            // last value. The edFree listeners check the rent instead.
                            if (free != 0) {
                                if (demand_type == 1) {
                                    nianArea = Area * rent * (365 - free);
                                } else if (demand_type == 3) {
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue+number);
                                    nianArea = number * rent * (12 - yue);
                                }else{
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue);
                                    nianArea = rent * (12 - yue);
                                }
                                showNianArea();
                            }
                        } else {
                            edAreaNian.setText("0");
                        }
                    }
                }
            }
        });

        edAreaRi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                } else {
                    if (Area == 0&&number==0) {
                    } else {
                        String s2 = edFree.getText().toString();
                        if (!s2.equals("") && !edAreaRi.getText().toString().equals("")) {
                            int free = Integer.parseInt(s2);
                            double rent = Double.parseDouble(edAreaRi.getText().toString());
                            if (free != 0) {
                                if (demand_type == 1) {
                                    nianArea = Area * rent * (365 - free);
                                } else if (demand_type == 3) {
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue+number);
                                    nianArea = number * rent * (12 - yue);
                                } else {
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue);
                                    nianArea = rent * (12 - yue);
                                }
                                showNianArea();
                            }
                        }
                    }
                }
            }
        });

        edAreaRi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    MyLog.e("tag", "=====键盘确定键===");
                    if (Area==0&&number==0){
                    }else{
                        String s2 = edFree.getText().toString();
                        if (!s2.equals("") && !edAreaRi.getText().toString().equals("")) {
                            int free = Integer.parseInt(s2);
                            double rent = Double.parseDouble(edAreaRi.getText().toString());
                            if (free != 0) {
                                if (demand_type == 1) {
                                    nianArea = Area * rent * (365 - free);
                                }else if (demand_type == 3) {
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue+number);
                                    nianArea = number * rent * (12 - yue);
                                }else{
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue);
                                    nianArea = rent * (12 - yue);
                                }
                                showNianArea();
                            }
                        }
                    }

                    SoftUtil.hideSoftInput(FollowUpActivity.this, edAreaRi);
                }
                // Returning false leaves the editor action unconsumed, so the keyboard still
                // handles it after the recalculation and hide.
                return false;
            }
        });

        edFree.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    MyLog.e("tag", "=====键盘确定键===");
                    if (Area==0&&number==0){
                    }else{
                        String s1 = edAreaRi.getText().toString();
                        if (!s1.equals("") && !edFree.getText().toString().equals("")) {
                            double rent = Double.parseDouble(s1);
                            int free = Integer.parseInt(edFree.getText().toString());
                            if (free != 0) {
                                if (demand_type == 1) {
                                    nianArea = Area * rent * (365 - free);
                                }else if (demand_type == 3) {
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue+number);
                                    nianArea = number * rent * (12 - yue);
                                }else{
                                    int yue = free/30;
                                    MyLog.e("测试年均租金计算"+yue);
                                    nianArea = rent * (12 - yue);
                                }
                                showNianArea();
                            }
                        }
                    }

                    SoftUtil.hideSoftInput(FollowUpActivity.this, edFree);
                }
                return false;
            }
        });

        // A non-zero "service" extra means an existing record is being edited. The type is locked
        // to 看房登记, and tv_company clicks are ignored.
        if (service!=0){
            initChoose("看房登记");
            tvCompany.setText("看房登记");
            tvCompany.setTextColor(Color.parseColor("#FF333333"));
        }
    }

    private void initBasicData() {
        //获取基础数据
        OkGo.<String>post(Urls.CustomersBasicData)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent",
                        "appName=Comegogogo" + "," +
                                "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," +
                                "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                                "deviceId=" + SystemUtils.getDeviceID() + "," +
                                "device=Android" + ","
                                + "model=" + SystemUtils.getSystemModel() + ","
                                + "osVersion=" + SystemUtils.getSystemVersion() + "," +
                                "language=" + SystemUtils.getSystemLanguage() + ","
                                + "brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("building_id", building_id)
                .params("id", id)
                .params("type", "customer")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // The body is parsed twice: first as a JSONObject to read status
                                // and msg, then with Gson into BasicDataBean once status is 200.
                                BasicDataBean basicDataBean = GsonUtil.getGson().fromJson(response.body(), BasicDataBean.class);
                                rents = basicDataBean.getData().getRents();
                                follow = basicDataBean.getData().getFollow();
                                loss = basicDataBean.getData().getLoss();
                                deal = basicDataBean.getData().getDeal();
                                service_type = basicDataBean.getData().getService_type();

                                // phoneList, listItem, TypeList and listLoss are built in the same
                                // order as follow, deal, service_type and loss. The pickers return
                                // a position, and callers use that position to read the key from
                                // the matching bean list, so the two lists of each pair must stay
                                // the same length and order.
                                for (int a = 0; a < follow.size(); a++) {
                                    String value = follow.get(a).getValue();
                                    phoneList.add(value);
                                }

                                listRent.addAll(rents);
                                followRentAdapter.setNewData(listRent);

                                for (int i = 0; i < deal.size(); i++) {
                                    MyTagBean tagBean = new MyTagBean();
                                    tagBean.setName(deal.get(i).getValue());
                                    listItem.add(tagBean);
                                }

                                myTagAdapter.setData(listItem);
                                myTagAdapter.notifyDataSetChanged();

                                for (int i = 0; i < service_type.size(); i++) {
                                    TypeList.add(service_type.get(i).getValue());
                                }

                                for (int i = 0; i < loss.size(); i++) {
                                    listLoss.add(loss.get(i).getValue());
                                }
                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void initData() {

        myTagAdapter = new MyTagAdapter(this);
        llItem.setAdapter(myTagAdapter);
        myTagAdapter.setOnclickListener(new MyTagAdapter.onClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listItem.size(); i++) {
                    listItem.get(i).setColor(false);
                }
                listItem.get(position).setColor(true);
                myTagAdapter.notifyDataSetChanged();
            }
        });

        rvRent.setLayoutManager(new LinearLayoutManager(this));
        followRentAdapter = new FollowRentAdapter(listRent);
        rvRent.setAdapter(followRentAdapter);
        followRentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a rent row toggles isImg. rent_yes later reads that flag to decide which
                // rents join the visit list.
                List data = followRentAdapter.getData();
                if (((BasicDataBean.DataBean.RentsBean) data.get(position)).isImg()) {
                    ((BasicDataBean.DataBean.RentsBean) data.get(position)).setImg(false);
                } else {
                    ((BasicDataBean.DataBean.RentsBean) data.get(position)).setImg(true);
                }
                followRentAdapter.notifyDataSetChanged();
            }
        });

        // The visit list starts with a single empty "add" row, with promptType set to 1.
        VisitBean visitBean = new VisitBean();
        visitBean.setAdd(true);
        visitBean.setName("");
        visitBean.setPhone("");
        visitBean.setPromptType(1);
        listVisit.add(visitBean);

        visitItemAdapter = new VisitItemAdapter(R.layout.layout_follow_visit_item, listVisit);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(visitItemAdapter);
        visitItemAdapter.setNewData(listVisit);

        visitItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_add_item:
                        TextView tvState = view.findViewById(R.id.img_name);
                        if (tvState.getText().toString().equals("移除")) {
                            // A row whose label reads "移除" is a chosen rent. Any other label opens
                            // the rent drawer so the user can pick more.
                            MyLog.e("测试销控移除数据" + RentID.get(position) + "|||" + position + "||||" + listVisit.get(position).getName() + "|||" + listVisit.size() + "||" + RentID.size());
                            if (tvState.getText().toString().equals("移除")) {
                                // The placeholder row has an empty name and is never removed. When
                                // only one row is left, it is turned back into the empty "add"
                                // placeholder.
                                if (!listVisit.get(position).getName().equals("")) {
                                    listVisit.remove(position);
                                }
                                for (int i = 0; i < listVisit.size(); i++) {
                                    if (listVisit.size() == 1) {
                                        listVisit.get(0).setName("");
                                        listVisit.get(0).setAdd(true);
                                    }
                                }

                                // This lookup needs RentID[k] to be the id of listVisit[k].
                                // rent_yes adds rent rows and their ids in step and puts the
                                // placeholder last, so a removable row's position is also its
                                // RentID index. Any change that reorders listVisit, or removes a
                                // row without also removing its RentID entry, breaks the match.
                                String s = RentID.get(position);
                                List data = followRentAdapter.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    if (s.equals(((BasicDataBean.DataBean.RentsBean) data.get(i)).getId() + "")) {
                                        if (((BasicDataBean.DataBean.RentsBean) data.get(i)).isImg()) {
                                            ((BasicDataBean.DataBean.RentsBean) data.get(i)).setImg(false);
                                            if (demand_type==3){
                                                number-=Integer.parseInt(((BasicDataBean.DataBean.RentsBean) data.get(i)).getNumber());
                                            }else{
                                                Area-=Integer.parseInt(((BasicDataBean.DataBean.RentsBean) data.get(i)).getArea());
                                            }
                                        }
                                    }
                                }

                                RentID.remove(position);
                                visitItemAdapter.setNewData(listVisit);
                                followRentAdapter.setNewData(data);
                            } else {
                                MyLog.e("测试销控移除数据" + position + "||||" + listVisit.get(position).getName() + "|||" + listVisit.size());
                            }
                        } else {
                            // Opens the rent drawer with its slide-in animation. The dismiss area
                            // appears when the animation starts.
                            finshi.setSelected(true);
                            llDraw.setVisibility(View.VISIBLE);
                            llDraw.clearAnimation();
                            final Animation animation = AnimationUtils.loadAnimation(FollowUpActivity.this, R.anim.translatein);
                            llDraw.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    finsihDraw.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }

                        break;
                    case R.id.ed_area_phone:
                        finshi.setSelected(true);
                        llDraw.setVisibility(View.VISIBLE);
                        llDraw.clearAnimation();
                        final Animation animation = AnimationUtils.loadAnimation(FollowUpActivity.this, R.anim.translatein);
                        llDraw.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                finsihDraw.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        break;
                }
            }
        });

        followImgAdapter = new FollowImgAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvPhotoShow.setLayoutManager(manager);
        rvPhotoShow.setAdapter(followImgAdapter);


        // The header holds the upload tile that opens selectImage. It is re-added on delete if it
        // was removed, so the user can always add more after deleting.
        head = LayoutInflater.from(this).inflate(R.layout.head_upload_img_follow, followImgAdapter.getHeaderLayout(), false);
        followImgAdapter.setHeaderViewAsFlow(true);
        followImgAdapter.addHeaderView(head, 0);

        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        followImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // makeSceneTransitionAnimation needs API 21. The shared element is matched by the name
            // "img".
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_delete) {
                    photos.remove(position);
                    followImgAdapter.setNewData(photos);
                    if (followImgAdapter.getHeaderLayoutCount() == 0) {
                        followImgAdapter.addHeaderView(head);
                    }
                    // The hint under the grid is shown only while the grid has no images.
                    if (followImgAdapter.getData().size() == 0) {
                        tvCao.setVisibility(View.VISIBLE);
                    } else {
                        tvCao.setVisibility(View.GONE);
                    }
                } else {
                    //点击大图查看
                    Intent intent1 = new Intent(FollowUpActivity.this, LookBigImageActivity.class);
                    intent1.putExtra("url", followImgAdapter.getData().get(position));
                    startActivity(intent1, ActivityOptions.makeSceneTransitionAnimation(FollowUpActivity.this, view, "img").toBundle());
                }
            }
        });
    }

    private void initPerfect() {
        //获取是否完善
        OkGo.<String>post(Urls.customersPerfect)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo" + "," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "brand=" + Build.BRAND + "," + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + "," +
                        "device=Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String perfect = data.getString("perfect");
                                // perfect arrives as a string and is parsed to 0 or 1.
                                FollowUpActivity.this.perfect = Integer.parseInt(perfect);
                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void initView() {
        // For normal service records, all type-specific sections start hidden until a type is
        // chosen in initChoose.
        if (!type.equals("appointments")){
            llMode.setVisibility(View.GONE);
            llDemand.setVisibility(View.GONE);
            llVisitTitle.setVisibility(View.GONE);
            imgContent.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
        }

        finshi.setOnClickListener(this);
        tvCompany.setOnClickListener(this);
        finsihDraw.setOnClickListener(this);
        rentYes.setOnClickListener(this);

        edAreaPhone.setOnClickListener(this);
        tvLoss.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvTime1.setOnClickListener(this);
        tvTime2.setOnClickListener(this);
        tvTime3.setOnClickListener(this);
        tvTime4.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvLossGo.setOnClickListener(this);
        // In the rent listeners edAreaRi feeds Double.parseDouble and edFree Integer.parseInt.
        // Only edArea, edAreaRi and edMoney get PriceInputFilter.
        edArea.setFilters(new InputFilter[]{new PriceInputFilter()});
        edAreaRi.setFilters(new InputFilter[]{new PriceInputFilter()});
        edMoney.setFilters(new InputFilter[]{new PriceInputFilter()});

        builder = new AlertDialog.Builder(this);
        builder.setMessage("客户信息尚不完整，请前往完善")
                .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(FollowUpActivity.this, EditArchivesActivity.class);
                        intent.putExtra("id", id);
                        startActivityForResult(intent,123);
                    }
                })
                .setNegativeButton("取消", null).create();

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are the first and last months of the year.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        // The TextView passed to show() comes back as v here, so one picker can fill whichever
        // time field opened it.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(getTimes1(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }


    private String getTimes(Date date) {
        // Hours and minutes are joined with a hyphen, so 14:05 appears as "HH-mm" text like
        // "14-05" after the date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm");
        return formatter.format(date);
    }


    private String getTimes1(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both EditArchivesActivity and SearchBuildingActivity are started with request code 123.
        // So these branches in practice match on the result code the opened screen sets: 114477
        // carries perfect, and 111 carries a building name.
        if (requestCode==114477||resultCode==114477){
            perfect = data.getIntExtra("perfect",0);
        }else if (requestCode==111||resultCode==111){
            String name = data.getStringExtra("name");
            tvLossGo.setText(name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
                case R.id.rent_yes:
                listVisit.clear();
                RentID.clear();
                Area = 0;
                number = 0;
                List data = followRentAdapter.getData();
                // The JSON produced here is not stored or sent anywhere.
                GsonUtil.getGson().toJson(data);
                // The loop runs one step past the data, and that last step appends the "add"
                // placeholder row. So a selection of 3 rents gives 4 rows, with the placeholder
                // always at the end.
                for (int i = 0; i < data.size() + 1; i++) {
                    if (i < data.size()) {
                        if (((BasicDataBean.DataBean.RentsBean) data.get(i)).isImg()) {
                            // When demand_type is 3, the selected rents' getNumber values are
                            // added into number. For any other demand_type, their getArea values
                            // are added into Area. The annual-rent handlers use whichever of the
                            // two matches demand_type.
                            if (demand_type==3){
                                // The row label depends on the rent's type. Type 1 joins
                                // floor_num, floor_nums, floor and floors, then "·", orientation
                                // and area. Type 2 is floor_num plus area. Any other type is floor
                                // plus floor_num.
                                if (((BasicDataBean.DataBean.RentsBean) data.get(i)).getType()==1) {
                                    name=((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor_num()+" "+((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor_nums()+" "+((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor()+" "+((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloors()+"·"+
                                            ((BasicDataBean.DataBean.RentsBean) data.get(i)).getOriented()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getArea()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getAreas();
                                }else if (((BasicDataBean.DataBean.RentsBean) data.get(i)).getType()==2){
                                    name=((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor_num()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getArea()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getAreas();
                                }else{
                                    name=((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor_num();
                                }
                                number+=Integer.parseInt(((BasicDataBean.DataBean.RentsBean) data.get(i)).getNumber());
                            }else{
                                Area+=Integer.parseInt(((BasicDataBean.DataBean.RentsBean) data.get(i)).getArea());

                                if (((BasicDataBean.DataBean.RentsBean) data.get(i)).getType()==1) {
                                    name=((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor_num()+" "+((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor_nums()+" "+((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor()+" "+((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloors()+"·"+
                                            ((BasicDataBean.DataBean.RentsBean) data.get(i)).getOriented()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getArea()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getAreas();
                                }else if (((BasicDataBean.DataBean.RentsBean) data.get(i)).getType()==2){
                                    name=((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor_num()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getArea()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getAreas();
                                }else{
                                    name=((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor()+((BasicDataBean.DataBean.RentsBean) data.get(i)).getFloor_num();
                                }
                            }
                            VisitBean visitBean = new VisitBean();
                            // Rows built from chosen rents are removable, so their label reads
                            // "移除" and not the add label.
                            visitBean.setAdd(false);
                            visitBean.setName(name);
                            listVisit.add(visitBean);
                            RentID.add(((BasicDataBean.DataBean.RentsBean) data.get(i)).getId() + "");
                        }
                    } else {
                        VisitBean visitBean = new VisitBean();
                        visitBean.setAdd(true);
                        visitBean.setName("");
                        visitBean.setPhone("");
                        listVisit.add(visitBean);
                    }
                }
                MyLog.e("测试添加销控数据"+RentID.size()+"||||"+listVisit.size());

                visitItemAdapter.setNewData(listVisit);
                llDraw.setVisibility(View.GONE);
                llDraw.clearAnimation();
                break;
            case R.id.finshi:
                // Closes the screen without setting a result.
                finish();
                break;
            case R.id.finsih_draw:
                // Closes the rent drawer without changing the current selection.
                llDraw.setVisibility(View.GONE);
                llDraw.clearAnimation();
                break;
            case R.id.tv_loss:
                // The chosen reason's key is read from loss at the same index as listLoss.
                showChoose(listLoss, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        String s = listLoss.get(position);
                        tvLoss.setText(s);
                        tvLoss.setTextColor(Color.parseColor("#FF333333"));
                        lostId = loss.get(position).getKey();
                    }
                });
                break;
            case R.id.tv_loss_go:
                Intent intent1 = new Intent(this, SearchBuildingActivity.class);
                startActivityForResult(intent1,123);
                break;
            case R.id.ed_area_phone:
                showChoose(phoneList, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        String s = phoneList.get(position);
                        edAreaPhone.setText(s);
                        edAreaPhone.setTextColor(Color.parseColor("#FF333333"));
                        // The chosen follow-up mode's key is read from follow at the same index as
                        // phoneList.
                        edareaphoneId = follow.get(position).getKey();
                    }
                });
                break;
            case R.id.tv_time:
                pvTime.show(tvTime);
                break;
            case R.id.tv_time1:
                pvTime1.show(tvTime1);
                break;
            case R.id.tv_time2:
                pvTime1.show(tvTime2);
                break;
            case R.id.tv_time3:
                pvTime1.show(tvTime3);
                break;
            case R.id.tv_time4:
                pvTime1.show(tvTime4);
                break;
            case R.id.tv_add:

                // Which fields are sent depends on the text shown in tvCompany, so these labels
                // must match the service_type values the server returns.
                if (tvCompany.getText().toString().equals("看房预约")) {
                    appointment_time = tvTime.getText().toString();
                } else if (tvCompany.getText().toString().equals("看房登记")) {
                    visiting_time = tvTime.getText().toString();
                } else if (tvCompany.getText().toString().equals("成交备案")) {
                    TransactionBean transactionBean = new TransactionBean();
                    transactionBean.setContract_date(tvTime1.getText().toString());
                    transactionBean.setContract_period_start(tvTime2.getText().toString());
                    transactionBean.setContract_period_end(tvTime3.getText().toString());
                    transactionBean.setDeposit(edDeposit.getText().toString());
                    transactionBean.setPayment_method(edMethod.getText().toString());
                    transactionBean.setFirst_payment_date(tvTime4.getText().toString());
                    transactionBean.setFirst_payment_money(edMoney.getText().toString());
                    transactionBean.setFree_period(edFree.getText().toString());
                    transactionBean.setDaily_rent(edAreaRi.getText().toString());
                    transactionBean.setAnnual_rent(edAreaNian.getText().toString());
                    transactionJson = GsonUtil.getGson().toJson(transactionBean);
                } else {
                    visiting_time = "";
                    appointment_time = "";
                    dealId = 0;
                }
                MyLog.e("rentId" + RentID.size() + "Image" + photos.size());

                // The selected ids are joined with commas. For example, ["12","15"] becomes
                // "12,15", and no selection gives "".
                rentId = new StringBuilder();
                for (int i = 0; i < RentID.size(); i++) {
                    if (!rentId.toString().equals("")) {
                        rentId.append(",");
                    }
                    rentId.append(RentID.get(i) + "");
                }

                // The uploaded keys are joined the same way, with commas. No images gives "".
                img = new StringBuilder();
                for (int i = 0; i < photos.size(); i++) {
                    if (!img.toString().equals("")) {
                        img.append(",");
                    }
                    img.append(photos.get(i));
                }

                // listItem index a is matched to deal index a, which holds because initBasicData
                // builds one tag per deal entry in order. The tag click handler leaves at most one
                // tag coloured; if none is coloured, dealId keeps its earlier value.
                for (int a = 0; a < listItem.size(); a++) {
                    boolean color = listItem.get(a).isColor();
                    if (color) {
                        dealId = deal.get(a).getKey();
                    }
                }
                // In edit mode the service type is fixed: serviceId is whichever service_type key
                // has the value "看房登记". The edit then goes through initEdit instead of creating a
                // new record.
                if (service!=0){
                    for (int i = 0; i < service_type.size(); i++) {
                        if ("看房登记".equals(service_type.get(i).getValue())) {
                            serviceId = service_type.get(i).getKey();
                        }
                    }
                    initEdit();
                }else{
                    initService();
                }

                break;
            case R.id.tv_company:
                if (service==0) {
                    showChoose(TypeList, 0, new onSureClickListener() {
                        @Override
                        public void onClick(int position) {
                            String s = TypeList.get(position);
                            tvCompany.setText(s);
                            tvCompany.setTextColor(Color.parseColor("#FF333333"));
                            // serviceId comes from service_type at the same index as TypeList, and
                            // the chosen label then drives initChoose.
                            serviceId = service_type.get(position).getKey();
                            titileName = s;
                            initChoose(s);
                        }
                    });
                }

                break;
        }
    }

    private void initEdit() {
        // These checks run in order and stop at the first failure: a rent must be chosen, then a
        // visit time, then a description.
        if (rentId.toString().equals("")){
            Toast.makeText(FollowUpActivity.this, "请添加参观房源", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvTime.getText().toString().equals("")){
            Toast.makeText(FollowUpActivity.this, "请选择到访时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (edContent.getText().toString().equals("")){
            Toast.makeText(FollowUpActivity.this,"请填写描述",Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("describe", edContent.getText().toString());
        params.put("rent_id", rentId.toString());
        params.put("image", img.toString());
        // In edit mode, service_id carries the record id passed in as the "service" extra, and
        // service_type carries the key looked up for 看房登记.
        params.put("service_id", service + "");
        params.put("user_id", MyMethodUtils.getUserId() + "");
        params.put("service_type", serviceId + "");
        params.put("visiting_time", tvTime.getText().toString());
        HttpUtils.getDateFromRRS(this, Urls.updateCustomerService, params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        // A successful edit returns result code 1621121028, together with the
                        // intent this screen was opened with.
                        setResult(1621121028,getIntent());
                        finish();
                    } else if (status == 1000 || status == 1001) {
                        startActivity(new Intent(FollowUpActivity.this, MainActivityThree.class));
                        Toast.makeText(FollowUpActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(FollowUpActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initService() {
        // When type is "appointments", this screen converts the appointment whose id was passed
        // in. Otherwise it creates a new service record for that customer.
        if (type.equals("appointments")) {
            //处理预约
            OkGo.<String>post(Urls.Processing)
                    .headers("api-token", MyMethodUtils.getToke())
                    .headers("me_id", SystemUtils.getDeviceID())
                    .headers("source", "client")
                    .headers("user-agent", "appName=Comegogogo" + "," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                            + "brand=" + Build.BRAND + "," + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                            "deviceId=" + SystemUtils.getDeviceID() + "," +
                            "device=Android" + ","
                            + "model=" + SystemUtils.getSystemModel() + ","
                            + "osVersion=" + SystemUtils.getSystemVersion() + "," +
                            "language=" + SystemUtils.getSystemLanguage())
                    .headers("network", SystemUtils.getWifi())
                    .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                    .headers("app-device", "2")
                    .params("behavior", "conversion")
                    .params("appointment_id", id)
                    .params("appointment_time", tvTime.getText().toString())
                    .params("describe", edContent.getText().toString())
                    .params("rent_id", rentId.toString())
                    .params("image", img.toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                if (status == 200) {
                                    // A handled appointment returns result code 162.
                                    setResult(162, getIntent());
                                    finish();
                                    Toast.makeText(FollowUpActivity.this, msg, Toast.LENGTH_SHORT).show();
                                } else if (status == 1000 || status == 1001) {
                                    startActivity(new Intent(FollowUpActivity.this, MainActivityThree.class));
                                    Toast.makeText(FollowUpActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(FollowUpActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {

            // rentString is only refreshed from the selection for types other than 跟进 and 流失. For
            // those two it keeps its previous value.
            if (!tvCompany.getText().toString().equals("跟进") && !tvCompany.getText().toString().equals("流失")) {
                rentString = rentId.toString();
            }
            // Submission is stopped with the "please complete" dialog only when the service type is 4, 5 or 6
            // and perfect is exactly 0.
            if ((serviceId == 4||serviceId ==5||serviceId==6)&&perfect==0){
                builder.show();
                return;
            }
            // on_off sends the switch state as 1 or 0. The switch row is shown only when bount is
            // 1.
            if (sbtnIswhow.isChecked()) {
                on_off = 1;
            } else {
                on_off = 0;
            }
            MyLog.e("添加服务记录", id + ":::" + serviceId + "::::" + edareaphoneId + ":::" + rentString + ":::" + appointment_time + ":::" + visiting_time + "::::" + edArea.getText().toString()
                    + ":::" + lostId + "：：：：" + tvLossGo.getText().toString() + ":::::" + dealId + "::::" + edContent.getText().toString() + "||||" + img.toString() + "::::" + transactionJson);
            //添加服务记录
            OkGo.<String>post(Urls.ServiceCreate)
                    .headers("api-token", MyMethodUtils.getToke())
                    .headers("me_id", SystemUtils.getDeviceID())
                    .headers("source", "client")
                    .headers("user-agent", "appName=Comegogogo" + "," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                            + "brand=" + Build.BRAND + "," + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                            "deviceId=" + SystemUtils.getDeviceID() + "," +
                            "device=Android" + ","
                            + "model=" + SystemUtils.getSystemModel() + ","
                            + "osVersion=" + SystemUtils.getSystemVersion() + "," +
                            "language=" + SystemUtils.getSystemLanguage())
                    .headers("network", SystemUtils.getWifi())
                    .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                    .headers("app-device", "2")
                    .params("customer_id", id)
                    .params("user_id", MyMethodUtils.getUserId())
                    .params("service_type", serviceId)
                    .params("follow_up", edareaphoneId)
                    .params("rent_id", rentString)
                    .params("appointment_time", appointment_time)
                    .params("visiting_time", visiting_time)
                    .params("fixed_amount", edArea.getText().toString())
                    .params("loss_record_id", lostId)
                    .params("loss_go", tvLossGo.getText().toString())
                    .params("deal_id", dealId)
                    .params("describe", edContent.getText().toString())
                    .params("image", img.toString())
                    .params("approval_status", 1)
                    .params("transaction_record", transactionJson)
                    .params("on_off", on_off)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                if (status == 200) {
                                    // A successful create returns result code 123 when bount is 1,
                                    // and 110 otherwise.
                                    if (bount == 1) {
                                        setResult(123, getIntent());
                                        finish();
                                    } else {
                                        setResult(110, getIntent());
                                        finish();
                                    }
                                    Toast.makeText(FollowUpActivity.this, msg, Toast.LENGTH_SHORT).show();
                                } else if (status == 1000 || status == 1001) {
                                    startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                    Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    //判断条件
    private void initChoose(String s) {
        // The transaction JSON is cleared on every type change, so the body built for 成交备案 is not
        // sent with any other type. It is rebuilt only when tv_add is pressed while tvCompany
        // shows 成交备案.
        transactionJson = "";//成交备案的Json字符串
        if (s.equals("跟进")) {
            llMode.setVisibility(View.VISIBLE);
            imgContent.setVisibility(View.VISIBLE);
            llDemand.setVisibility(View.GONE);
            llVisitTitle.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);

            llModeFollow.setVisibility(View.VISIBLE);
            llModeLoss.setVisibility(View.GONE);

            img_xiaole.setVisibility(View.VISIBLE);

        } else if (s.equals("看房预约")) {
            llMode.setVisibility(View.GONE);
            imgContent.setVisibility(View.VISIBLE);
            llDemand.setVisibility(View.GONE);
            llVisitTitle.setVisibility(View.VISIBLE);
            llReason.setVisibility(View.GONE);
            rlMonnye.setVisibility(View.GONE);//定金备案
            rlTime.setVisibility(View.VISIBLE);//到访
            tvTitileName.setText("计划参观");
            tvStatusTitle.setText("预约时间");
            img_xiaole.setVisibility(View.VISIBLE);
            // For each type, the hint text under the grid says whether images are optional or
            // required. It is shown only while no image is present.
            if (followImgAdapter.getData().size() > 0) {
                tvCao.setVisibility(View.GONE);
            } else {
                tvCao.setVisibility(View.VISIBLE);
                tvCao.setText("上传相关图片(选填)");
            }
            List<VisitBean> data1 = visitItemAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                // Every visit row gets the same promptType value, and the adapter is redrawn so the rows
                // pick it up.
                data1.get(i).setPromptType(1);
            }
            visitItemAdapter.notifyDataSetChanged();
        } else if (s.equals("看房登记")) {
            llMode.setVisibility(View.GONE);
            llVisitTitle.setVisibility(View.VISIBLE);
            imgContent.setVisibility(View.VISIBLE);
            llDemand.setVisibility(View.GONE);
            rlMonnye.setVisibility(View.GONE);//定金备案
            llReason.setVisibility(View.GONE);
            rlTime.setVisibility(View.VISIBLE);//到访
            tvTitileName.setText("参观房源");
            tvStatusTitle.setText("到访时间");

            img_xiaole.setVisibility(View.VISIBLE);
            if (followImgAdapter.getData().size() > 0) {
                tvCao.setVisibility(View.GONE);
            } else {
                tvCao.setVisibility(View.VISIBLE);
                tvCao.setText("上传相关图片(选填)");
            }
            List<VisitBean> data1 = visitItemAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                data1.get(i).setPromptType(1);
            }
            visitItemAdapter.notifyDataSetChanged();
        } else if (s.equals("意向书备案")) {
            // Picking this type with perfect at 0 only shows the prompt. The form still switches
            // to this type.
            if (perfect==0){
                builder.show();
            }
            llMode.setVisibility(View.GONE);
            llVisitTitle.setVisibility(View.VISIBLE);
            imgContent.setVisibility(View.VISIBLE);
            llDemand.setVisibility(View.GONE);
            rlMonnye.setVisibility(View.VISIBLE);//定金备案
            llReason.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);//到访
            tvTitileName.setText("意向房源");
            tvStatusTitle.setText("意向价格");
            edArea.setHint("请输入意向价格");

            img_xiaole.setVisibility(View.GONE);
            img_hhhhh.setVisibility(View.VISIBLE);
            if (followImgAdapter.getData().size() > 0) {
                tvCao.setVisibility(View.GONE);
            } else {
                tvCao.setVisibility(View.VISIBLE);
                tvCao.setText("请上传意向书照片(必填)");
            }
            List<VisitBean> data1 = visitItemAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                data1.get(i).setPromptType(2);
            }
            visitItemAdapter.notifyDataSetChanged();
        } else if (s.equals("定金备案")) {
            if (perfect==0){
                builder.show();
            }
            llMode.setVisibility(View.GONE);
            llVisitTitle.setVisibility(View.VISIBLE);
            imgContent.setVisibility(View.VISIBLE);
            llDemand.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
            rlMonnye.setVisibility(View.VISIBLE);//定金备案
            tvTitileName.setText("意向房源");
            tvStatusTitle.setText("交定金额");

            rlTime.setVisibility(View.GONE);//到访
            edArea.setHint("请输入客户缴纳的定金数额");
            img_xiaole.setVisibility(View.GONE);
            img_hhhhh.setVisibility(View.GONE);
            if (followImgAdapter.getData().size() > 0) {
                tvCao.setVisibility(View.GONE);
            } else {
                tvCao.setVisibility(View.VISIBLE);
                tvCao.setText("请上传打款或到账截图(必填)");
            }
            List<VisitBean> data1 = visitItemAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                data1.get(i).setPromptType(1);
            }
            visitItemAdapter.notifyDataSetChanged();
        } else if (s.equals("成交备案")) {
            if (perfect==0){
                builder.show();
            }
            llMode.setVisibility(View.GONE);
            llVisitTitle.setVisibility(View.VISIBLE);
            llDemand.setVisibility(View.VISIBLE);
            imgContent.setVisibility(View.VISIBLE);
            llReason.setVisibility(View.VISIBLE);
            rlMonnye.setVisibility(View.GONE);//定金备案
            rlTime.setVisibility(View.GONE);//到访
            tvTitileName.setText("签约房源");

            img_xiaole.setVisibility(View.GONE);
            if (followImgAdapter.getData().size() > 0) {
                tvCao.setVisibility(View.GONE);
            } else {
                tvCao.setVisibility(View.VISIBLE);
                tvCao.setText("上传相关图片(选填)");
            }
            List<VisitBean> data1 = visitItemAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                data1.get(i).setPromptType(2);
            }
            visitItemAdapter.notifyDataSetChanged();
        } else if (s.equals("流失")) {
            llMode.setVisibility(View.VISIBLE);
            llVisitTitle.setVisibility(View.GONE);
            llDemand.setVisibility(View.GONE);
            imgContent.setVisibility(View.VISIBLE);
            rlMonnye.setVisibility(View.GONE);//定金备案
            llReason.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);//到访

            llModeFollow.setVisibility(View.GONE);
            llModeLoss.setVisibility(View.VISIBLE);
            if (followImgAdapter.getData().size() > 0) {
                tvCao.setVisibility(View.GONE);
            } else {
                tvCao.setVisibility(View.VISIBLE);
                tvCao.setText("上传相关图片(选填)");
            }

        } else {
            llMode.setVisibility(View.GONE);
            llDemand.setVisibility(View.GONE);
            llVisitTitle.setVisibility(View.GONE);
            imgContent.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
        }
    }

    private void selectImage() {
        list.clear();
        // The pick is limited to 6 minus the images already shown. For example, with 2 images in
        // the grid at most 4 more can be chosen.
        int seting = 6 - followImgAdapter.getData().size();
        Album.image(this)
                .multipleChoice()
                .selectCount(seting)
                .requestCode(200)
                .camera(true)
                .columnCount(2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        MyLog.e("查看图片大小" + result.size());
                        for (int i = 0; i < result.size(); i++) {
                            TempPhotoBean photoBean = new TempPhotoBean();
                            String path = result.get(i).getPath();
                            // The key has the form userId/file/<millis>/<i>.jpg. The index i keeps
                            // names apart for files picked together, because the millisecond value
                            // can repeat within one loop.
                            String fileNa = System.currentTimeMillis() + "/" + i + ".jpg";
                            photoBean.setFileName(MyMethodUtils.getUserId() + "/file/" + fileNa);
                            photoBean.setPath(path);
                            list.add(photoBean);
                            MyLog.e("为什么一直循环");
                        }
                        getQiNiuToken();
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * Uploads run one at a time as a queue over list. Each step takes the head item, fetches a
     * fresh token, and uploads it. On success the head is removed and this method runs again. An
     * empty list ends the chain, closes the loading dialog and refreshes the grid from photos.
     */
    private void getQiNiuToken() {
        if (list.size() == 0) {
            //所有图片已上传完毕
            MyLoadingUtils.dialogDismiss();
            followImgAdapter.setNewData(photos);
            tvCao.setVisibility(View.GONE);
            // The upload tile is removed once the grid reaches the 6-image limit.
            if (followImgAdapter.getData().size() >= 6) {
                if (followImgAdapter.getHeaderLayoutCount() > 0) {
                    followImgAdapter.removeHeaderView(head);
                }
            }
            return;
        }
        tempPhotoBean = list.get(0);
        //获取七牛云token
        showProgressDialog("aa", true);

        MyLog.e("tag", "======这里景来了吗， ==");
        OkGo.<String>post(Urls.getQiniuToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MyLog.e("tag", "========");
                if (MyMethodUtils.isSuccess(response.body())) {
                    JSONObject jsonObject = MyMethodUtils.getJsonObject();
                    try {
                        String data = jsonObject.getString("data");
                        upToQiniu(tempPhotoBean, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialogDismiss();
                    }
                } else {
                    dialogDismiss();
                }
            }
        });
    }

    private void upToQiniu(TempPhotoBean mPhotoBean, String uptoken) {
        MyApplication.getUploadManager().put(mPhotoBean.getPath(), mPhotoBean.getFileName(), uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                MyLog.e("tag", "======上传图片成功==" + key + "info" + info + "respose" + response);
                // On a failed upload the chain stops. Files already uploaded stay in photos, and
                // the rest remain in list until the next selectImage clears it.
                if (info.isOK()) {
                    //上传成功
                    dialogDismiss();
                    // The head item is removed only after a successful upload, so each item is
                    // uploaded at most once per chain.
                    list.remove(0);
                    // What gets stored is the storage key returned for the upload, not the local
                    // path. These keys are what get joined into the image parameter.
                    photos.add(key);
                    getQiNiuToken();
                } else {
                    //上传失败
                    dialogDismiss();
                    MyLog.e("tag", "======上传图片失败==");
                }
            }
        }, null);
    }

    /**
     * The listener receives the wheel's selected index, not the text. Callers use that index on
     * the list they passed in and on its parallel bean list. start is the initially selected
     * index.
     */
    private void showChoose(List<String> list1, int start, onSureClickListener onSureClickListener) {
        final BottomDialog mDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = inflate.findViewById(R.id.wheel_view);
        wheel_view.setItems(list1, start);
        TextView ok = inflate.findViewById(R.id.tv_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPosition = wheel_view.getSelectedPosition();
                onSureClickListener.onClick(selectedPosition);
                mDialog.dismiss();
            }
        });
        TextView cancel = inflate.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(inflate);
        mDialog.show();
    }

    private List<BasicDataBean.DataBean.ServiceTypeBean> service_type;

    /**
     * Pairs a local file path with the storage key it will be uploaded under. It is held in list
     * until its upload succeeds.
     */
    public static class TempPhotoBean {
        @Override
        public String toString() {
            return "TempPhotoBean{" +
                    "path='" + path + '\'' +
                    ", fileName='" + fileName + '\'' +
                    '}';
        }

        private String path;
        private String fileName;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }


    /**
     * Converts dp to pixels using the application context's display metrics.
     */
    private float dipToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyApplication.getContext().getResources().getDisplayMetrics());

    }

    /**
     * Returns the current screen width in pixels.
     */
    private float getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** Shows nianArea rounded to the cent, trailing zeros dropped, so a whole sum shows as before. */
    private void showNianArea() {
        edAreaNian.setText(BigDecimal.valueOf(nianArea).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }
}
