/*
 * Shows one company's directory record, picked by the id extra, and lets the user call its
 * contacts, convert it to a customer or open related screens. initData sends that id to the
 * company-details endpoint, parses the reply into CompanyDetailsBean and fills the header, a
 * building card, the adapter-backed list and phoneList. Tapping the phone button queries a second
 * endpoint and, on status 200, offers phoneList in SelectDialog; select() then dials from phone at
 * the same position. The conversion button opens a confirm dialog whose positive button runs
 * initAddCom, which returns result 123 and closes the screen.
 */
package com.caltedor.myapplication.ui.me.directories.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.me.directories.adapter.PersonalBusinessDetailsAdapter;
import com.caltedor.myapplication.ui.me.directories.bean.CompanyDetailsBean;
import com.caltedor.myapplication.ui.view.SelectDialog;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every bound button and as the SelectDialog listener that
 * receives the picked phone row.
 */
public class PhoneCompanyDetailsActivity extends AppCompatActivity implements View.OnClickListener, SelectDialog.selectListener{

    @BindView(R.id.finshi)
    LinearLayout finshi;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_make_title)
    LinearLayout llMakeTitle;
    @BindView(R.id.iv_make_buildpic)
    ImageView ivMakeBuildpic;
    @BindView(R.id.cv_img)
    CardView cvImg;
    @BindView(R.id.tv_make_name)
    TextView tvMakeName;
    @BindView(R.id.tv_comission)
    TextView tvComission;
    @BindView(R.id.tv_make_district)
    TextView tvMakeDistrict;
    @BindView(R.id.tv_make_distance)
    TextView tvMakeDistance;
    @BindView(R.id.tv_make_detail)
    TextView tvMakeDetail;
    @BindView(R.id.tv_make_floor_price)
    TextView tvMakeFloorPrice;
    @BindView(R.id.tv_make_area)
    TextView tvMakeArea;
    @BindView(R.id.ll_make_item)
    LinearLayout llMakeItem;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll_gone)
    LinearLayout llGone;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.gone)
    RelativeLayout gone;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.tv_add_service)
    TextView tvAddService;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.vvv)
    View vvv;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_cccc)
    LinearLayout llTopBack;
    @BindView(R.id.nsv_bd_scroll)
    NestedScrollView nsvBdScroll;
    /**
     * id is the settled_id sent to every endpoint and is 0 if the extra is absent; item is only
     * forwarded to PhoneDetailsActivity.
     */
    private int id, item;
    /**
     * Backs the adapter: the same list object goes to the adapter constructor and to setNewData,
     * and non-type-1 info groups are appended to it on each load.
     */
    List<CompanyDetailsBean.DataBean.InfoBean.ValueBean> list = new ArrayList<>();
    /**
     * Holds the value list of the last non-type-1 info group that initData walked over.
     */
    private List<CompanyDetailsBean.DataBean.InfoBean.ValueBean> value1;
    private PersonalBusinessDetailsAdapter personalBusinessDetailsAdapter;
    /**
     * A value of 1 marks the company as already converted: the follow button is greyed out and
     * clicking it does nothing.
     */
    private int customer_status;
    private String commission_month="";
    /**
     * Picker labels built in initData in the same order as phone, one label per entry, so a
     * position picked in the dialog can index phone.
     */
    private List<String> phoneList = new ArrayList<String>();
    /**
     * Confirm dialog for the conversion, set up once in initView and shown from onClick.
     */
    private AlertDialog.Builder dialog;
    private List<CompanyDetailsBean.DataBean.PhoneBean> phone;
    private SelectDialog selectDialog;
    /**
     * Taken from the settled record and passed to BuildingdetailsActivity; it stays 0 until the
     * details reply arrives.
     */
    private int building_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_phone_company_details);
        // Binding must come after setContentView, since the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            commission_month= "";
            commission_month = getIntent().getStringExtra("commission_month");
            customer_status = getIntent().getIntExtra("customer_status", 0);
            // An empty commission string hides the commission label; any other value is shown as
            // given.
            if (commission_month.equals("")){
                tvComission.setVisibility(View.GONE);
            }else {
                tvComission.setVisibility(View.VISIBLE);
                tvComission.setText(commission_month);
            }
            item = getIntent().getIntExtra("item", 0);
        }
        // Any status other than 1 gets the active blue button style and the convert label.
        if (customer_status == 1) {
            tvFollow.setBackgroundColor(Color.parseColor("#FFF1F1F1"));
            tvFollow.setTextColor(Color.parseColor("#ff333333"));
            tvFollow.setText("已转化为客户");
        } else {
            tvFollow.setBackgroundColor(Color.parseColor("#FF3961D5"));
            tvFollow.setTextColor(Color.parseColor("#ffffff"));
            tvFollow.setText("转化为客户");
        }

        // User type 2 hides both the service section and its add button.
        if (MyMethodUtils.getUserType() == 2) {
            view.setVisibility(View.GONE);
            tvAddService.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            tvAddService.setVisibility(View.VISIBLE);
        }
        // initView must run first because it creates personalBusinessDetailsAdapter and the
        // dialogs that the initData callback and onClick use.
        initView();
        initData();

    }

    /**
     * Fetches the company record by settled_id and fills the screen. It runs once from onCreate
     * and again from onActivityResult after list is cleared.
     */
    private void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("settled_id", id + "");
        HttpUtils.getDateFromRRS(this, Urls.PhonecompanyDetails, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is parsed twice: first as a JSONObject to read status and msg,
                    // then, only on 200, with Gson into the full bean.
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    switch (status) {
                        case 200:
                            CompanyDetailsBean bean = GsonUtil.getGson().fromJson(response.body(), CompanyDetailsBean.class);

                            // settled supplies the header fields and the building id that the card
                            // click uses.
                            CompanyDetailsBean.DataBean.SettledBean settled = bean.getData().getSettled();
                            //公司
                            Glide.with(PhoneCompanyDetailsActivity.this).load(MyMethodUtils.getImageUrl(settled.getImage_url())).into(img);
                            tvName.setText(settled.getCompany_name());
                            tvType.setText(settled.getIndustry());
                            tvAddress1.setText(settled.getWork_address());
                            tvAddress.setText(settled.getBuilding_name());
                            tvPersonNum.setText(settled.getScale());

                            List<CompanyDetailsBean.DataBean.InfoBean> info = bean.getData().getInfo();
                            building_id = settled.getBuilding_id();
                            // Each info group of type 1 fills the single building card from its
                            // first value, and every other type is appended to the shared list.
                            // For example, groups [type 1 with 2 values, type 3 with 4 values]
                            // show the first building and 4 list rows.
                            for (int i = 0; i < info.size(); i++) {
                                if (info.get(i).getType() == 1) {
                                    List<CompanyDetailsBean.DataBean.InfoBean.ValueBean> value = info.get(i).getValue();
                                    if (value.size() > 0) {
                                        llGone.setVisibility(View.VISIBLE);
                                        CompanyDetailsBean.DataBean.InfoBean.ValueBean info2 = value.get(0);
                                        Glide.with(PhoneCompanyDetailsActivity.this).load(MyMethodUtils.getImageUrl(info2.getThumb_img())).into(ivMakeBuildpic);
                                        tvMakeName.setText(info2.getName());
                                        tvMakeDistrict.setText(info2.getDistrict() + "·" + info2.getLandmark());
                                        tvMakeDistance.setText(info2.getLine_name() + "·" + info2.getStation_name());
                                        tvMakeArea.setText(info2.getAreaUnit());
                                        tvMakeFloorPrice.setText(info2.getRentUnit());
                                        MyLog.e("测试数据" + info2.getDistrict() + "·" + info2.getLandmark());
                                    } else {
                                        llGone.setVisibility(View.GONE);
                                    }
                                } else {
                                    value1 = info.get(i).getValue();
                                    if (value1.size() > 0) {
                                        ll2.setVisibility(View.VISIBLE);
                                        list.addAll(value1);
                                        personalBusinessDetailsAdapter.setNewData(list);
                                    } else if (list.isEmpty()) {
                                        ll2.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // phone is kept so that select() can look up the real number by
                            // position.
                            phone = bean.getData().getPhone();
                            for (int i = 0; i < phone.size(); i++) {
                                // A contact with an empty name is labelled by its phone number;
                                // otherwise the name is the label.
                                if (phone.get(i).getContacts_name().equals("")){
                                    phoneList.add(phone.get(i).getContacts_phone());

                                }else {
                                    phoneList.add(phone.get(i).getContacts_name());
                                }
                            }

                            break;
                        // Statuses 1000 and 1001 show msg, open MainActivityThree and close this
                        // screen; any other status that is not 200 only shows msg.
                        case 1000:
                        case 1001:
                            Toast.makeText(PhoneCompanyDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(PhoneCompanyDetailsActivity.this, MainActivityThree.class));
                            finish();
                            break;
                        default:
                            Toast.makeText(PhoneCompanyDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * View.setOnScrollChangeListener needs API 23, hence the target annotation.
     */
    @TargetApi(23)
    private void initView() {
        finshi.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvAddService.setOnClickListener(this);
        tvDetails.setOnClickListener(this);
        // With nested scrolling off, the RecyclerView lays out fully inside the NestedScrollView
        // and scrolls with the page.
        rvList.setNestedScrollingEnabled(false);
        tvFollow.setOnClickListener(this);
        llTopBack.setOnClickListener(this);
        llMakeItem.setOnClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list instance that initData later fills and that
        // onActivityResult clears.
        personalBusinessDetailsAdapter = new PersonalBusinessDetailsAdapter(list);
        rvList.setAdapter(personalBusinessDetailsAdapter);
        selectDialog = new SelectDialog(this, this);
        nsvBdScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // space is 45dp in pixels, and the top bar fades from invisible at scrollY 0 to
                // opaque at space. With density 2, space is 90 and scrollY 45 gives alpha 0.5.
                int space = dp2Px(45, PhoneCompanyDetailsActivity.this);
                MyLog.e("测试滑动高度" + space);
                // At the top of the page the bar is also set GONE, so it is neither drawn nor
                // touchable.
                if (scrollY <= 0) {
                    rlTop.setAlpha(0.0f);
                    rlTop.setVisibility(View.GONE);

                } else if ((scrollY > 0) && (scrollY < space)) {  //渐变
                    float scale = (float) scrollY / space;
                    rlTop.setAlpha(1.0f * scale);
                    rlTop.setVisibility(View.VISIBLE);
                } else {
                    rlTop.setAlpha(1.0f);
                    rlTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // Built once here; Builder.show() in onClick creates a fresh dialog from this setup each
        // time it is called.
        dialog = new AlertDialog.Builder(this);
        dialog.setTitle("确定转为客户吗");
        dialog.setMessage("转为客户后请在业务管理中查看");
        dialog.setNegativeButton("取消", null);
        // Only the positive button triggers the server conversion; the negative button just
        // dismisses the dialog.
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initAddCom();
            }
        });
        dialog.create();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finshi:
                finish();
                break;
            // The top bar's back area closes the screen like the header back button.
            case R.id.ll_cccc:
                finish();
                break;
            case R.id.tv_phone:
                // Sends settled_id and the current user_id to the company-phone endpoint; the
                // number picker opens only if that call answers 200.
                Map<String, String> map = new HashMap<>();
                map.put("settled_id", id + "");
                map.put("user_id", MyMethodUtils.getUserId()+"");

                HttpUtils.getDateFromSYP(this, Urls.companyPhone, map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int statu = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            switch (statu) {
                                case 200:
                                    // Shows phoneList as loaded by initData; before the details
                                    // reply arrives the list is empty.
                                    selectDialog.showWidthDatas(phoneList, "电话");
                                    break;
                                case 1000:
                                case 1001:
                                    startActivity(new Intent(PhoneCompanyDetailsActivity.this, MainActivityThree.class));
                                    Toast.makeText(PhoneCompanyDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    PhoneCompanyDetailsActivity.this.finish();
                                    break;
                                default:
                                    Toast.makeText(PhoneCompanyDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
                break;
            case R.id.ll_make_item:
                // Opens the building shown on the card; building_id is 0 if the details have not
                // loaded yet.
                Intent intent1 = new Intent(this, BuildingdetailsActivity.class);
                intent1.putExtra("building_id", building_id);
                startActivity(intent1);
                break;
            case R.id.tv_add_service:
                Intent intent3 = new Intent(this, AddServerActivity.class);
                intent3.putExtra("id", id);
                // Started for a result with request code 110.
                startActivityForResult(intent3, 110);
                break;
            case R.id.tv_follow://转化为客户
                // Companies that are already converted get no dialog.
                if (customer_status == 1) {

                } else {
                    dialog.show();
                }
                break;
            case R.id.tv_details:
                // Forwards both id and item from this screen's own intent.
                Intent intent = new Intent(this, PhoneDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("item", item);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server to convert this settled company into a customer and, on 200, hands the id
     * back to the caller.
     */
    private void initAddCom() {
        Map<String, String> map = new HashMap<>();
        map.put("settled_id", id + "");
        HttpUtils.getDateFromSYP(this, Urls.transFromCustomers, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        // Reuses the launching intent as the result data, adds phone_id to it and
                        // returns it with result code 123 before closing.
                        Intent intent = getIntent();
                        intent.putExtra("phone_id", id);
                        setResult(123, intent);
                        finish();//销毁当前activity
                        Toast.makeText(PhoneCompanyDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PhoneCompanyDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either a request code or a result code of 111 triggers a reload. list is cleared first
        // because initData appends to it.
        if (requestCode == 111 || resultCode == 111) {
            list.clear();
            initData();
        }
    }

    /**
     * Converts dp to whole pixels, rounding half up: 45dp at density 2.75 is 123.75 + 0.5 =
     * 124.25, which is cast to 124.
     */
    private int dp2Px(int dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Called by SelectDialog with the picked row. For the phone picker it dials the contact's
     * number at that position, even when the row showed a name.
     */
    @Override
    public void select(String title, String type, int position) {
        if (type == "电话") {

            MyMethodUtils.CallProperty(this, phone.get(position).getContacts_phone());

        }
    }
}
