/*
 * Shows the detail page for one post chosen by the "post_id" Intent extra: a header with the
 * poster's avatar, name, role and company, and a two-page ViewPager of DemandKFragment and
 * FootprintKFragment. initData posts to Urls.FindDetail and fills the header, the hx_id, the name
 * and the phone when the reply arrives, while onCreate builds the pager straight away. The tab
 * labels and the pager are kept in step both ways: tapping a label moves the page, and swiping
 * restyles the labels. The header icons either dial, open ChatActivityNew (gated by
 * MyMethodUtils.isPay for user types 1 and 2), or ask Urls.ispay_find for a number to call.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.huanxinchat.TabFindAdapter;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.huanxinchat.bean.MesBean;
import com.caltedor.myapplication.ui.me.workmessage.bean.Find_details_Bean;
import com.caltedor.myapplication.ui.me.workmessage.fragment.DemandKFragment;
import com.caltedor.myapplication.ui.me.workmessage.fragment.FootprintKFragment;
import com.caltedor.myapplication.utils.GlideCircleTransform;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindDetailsKActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.img_find_head1)
    ImageView imgFindHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.img_wixin)
    ImageView imgWixin;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_line_customer)
    TextView tvLineCustomer;
    @BindView(R.id.tv_takelook)
    TextView tvTakelook;
    @BindView(R.id.tv_line_takelook)
    TextView tvLineTakelook;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Each fragment is built with the same post_id, and the pager shows them in the order they are
     * added to list.
     */
    private DemandKFragment demandFragment;
    private FootprintKFragment footprintFragment;


    private List<Fragment> list = new ArrayList<>();
    private List<Find_details_Bean.DataBeanX> list1 = new ArrayList<>();
    /**
     * Starts as an empty bean so the field is non-null before the detail reply replaces it.
     */
    private Find_details_Bean.DataBeanX data=new Find_details_Bean.DataBeanX();
    private String phone;
    /**
     * Stays 0 until the detail reply sets it, and onClick treats 0 as "not loaded yet".
     */
    private int hx_id;
    private int post_id;
    private String name;
    /**
     * The number returned by Urls.ispay_find, which is separate from phone, the one that came with
     * the detail reply.
     */
    private String phone1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_find_details_k);
        // Binding has to come before initData, because initData sets listeners on the bound views.
        ButterKnife.bind(this);
        initData();
        if (getIntent() != null) {
            // This local shadows the field, but both read the same extra, and a missing extra
            // gives 0.
            int post_id=getIntent().getExtras().getInt("post_id",0);

            demandFragment = new DemandKFragment(post_id);
            footprintFragment = new FootprintKFragment(post_id);
            list.add(demandFragment);
            list.add(footprintFragment);

            // The titles list is empty, so the tabs are the separate TextViews tvCustomer and
            // tvTakelook rather than adapter page titles.
            TabFindAdapter tabFindAdapter = new TabFindAdapter(getSupportFragmentManager(), list, new ArrayList<String>());
            viewpager.setAdapter(tabFindAdapter);

            tvTakelook.setOnClickListener(this);
            tvCustomer.setOnClickListener(this);
            // Restyles the labels when the user swipes, so their look matches the page just as it
            // does after a tap in onClick.
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 shows tvCustomer in black at 13sp with its underline, and tvTakelook
                    // in grey at 11sp with no underline; page 1 is the mirror image.
                    if (position==0){
                        tvTakelook.setSelected(true);
                        tvCustomer.setSelected(false);
                        tvCustomer.setTextColor(Color.parseColor("#000000"));
                        tvCustomer.setTextSize(13);
                        tvTakelook.setTextColor(Color.parseColor("#BBBBBB"));
                        tvTakelook.setTextSize(11);
                        tvLineTakelook.setVisibility(View.GONE);
                        tvLineCustomer.setVisibility(View.VISIBLE);
                    }else if (position==1){
                        tvTakelook.setSelected(false);
                        tvCustomer.setSelected(true);
                        tvTakelook.setTextColor(Color.parseColor("#000000"));
                        tvTakelook.setTextSize(13);
                        tvCustomer.setTextColor(Color.parseColor("#BBBBBB"));
                        tvCustomer.setTextSize(11);
                        tvLineTakelook.setVisibility(View.VISIBLE);
                        tvLineCustomer.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    private void initData() {
        if (getIntent() != null) {
            // Expects the launching Intent to carry extras; post_id is kept in the field so the
            // tv_phone request can send it later.
            post_id=getIntent().getExtras().getInt("post_id",0);
            // The request is tagged with the activity, so onDestroy can cancel it.
            OkGo.<String>post(Urls.FindDetail)
                    .tag(this)
                    .params("user_type", MyMethodUtils.getUserType())
                    .params("user_id",MyMethodUtils.getUserId())
                    .params("post_id",post_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Find_details_Bean find_details_bean = GsonUtil.getGson().fromJson(response.body(), Find_details_Bean.class);
                            // Only status 200 fills the header; any other status leaves the views
                            // and fields at their defaults.
                            if (find_details_bean.getStatus()==200){
                                data = find_details_bean.getData();
                                list1.add(data);

                                Find_details_Bean.DataBeanX.UserBean user = data.getUser();
                                // Shows the head_boy2 placeholder until the image loads, then
                                // draws the image cropped to a circle.
                                Glide.with(MyApplication.getContext()).load(MyMethodUtils.getImageUrl((user.getHead_img()))).
                                        transform(new GlideCircleTransform(MyApplication.getContext())).placeholder(R.drawable.head_boy2).into(imgFindHead);
                                name = user.getName();
                                MyLog.e("name测试"+name);
                                tvName.setText(name);
                                tvType.setText(user.getRole_name());
                                tvCompany.setText(user.getCompany_name());
                                hx_id = user.getHx_id();
                                phone= user.getPhone();
                                // An empty phone hides the call icon at once, so it cannot be
                                // tapped.
                                if (phone.equals("")){
                                    imgPhone.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }
        // Listeners are set without waiting for the response; the phone and chat taps do nothing
        // while phone is null and hx_id is 0.
        imgWixin.setOnClickListener(this);
        imgPhone.setOnClickListener(this);
        findFinsh.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_finsh:
                finish();
                break;
            // Gives the same styles as onPageSelected for page 0, then moves the pager there;
            // setCurrentItem calls onPageSelected, which applies the same styles again.
            case R.id.tv_customer:
                tvTakelook.setSelected(true);
                tvCustomer.setSelected(false);
                tvCustomer.setTextColor(Color.parseColor("#000000"));
                tvCustomer.setTextSize(13);
                tvTakelook.setTextColor(Color.parseColor("#BBBBBB"));
                tvTakelook.setTextSize(11);
                tvLineTakelook.setVisibility(View.GONE);
                tvLineCustomer.setVisibility(View.VISIBLE);
                viewpager.setCurrentItem(0);

                break;

            // Mirrors the tv_customer case and moves to page 1.
            case R.id.tv_takelook:
                tvTakelook.setSelected(false);
                tvCustomer.setSelected(true);
                tvTakelook.setTextColor(Color.parseColor("#000000"));
                tvTakelook.setTextSize(13);
                tvCustomer.setTextColor(Color.parseColor("#BBBBBB"));
                tvCustomer.setTextSize(11);
                tvLineTakelook.setVisibility(View.VISIBLE);
                tvLineCustomer.setVisibility(View.GONE);
                viewpager.setCurrentItem(1);
                break;
            case R.id.img_phone:
                // phone is still null if the detail reply has not arrived or did not have status
                // 200.
                if (phone == null) {
                    break;
                }
                if (phone.equals("")){
                    imgPhone.setVisibility(View.GONE);
                }else {
                    MyMethodUtils.CallProperty(FindDetailsKActivity.this, phone);

                }
                break;
            case R.id.img_wixin:
                // A tap before hx_id is loaded does nothing.
                if (hx_id == 0) {
                    break;
                }

                // The Intent is final so the anonymous isPay listener can capture it, and the
                // extras pass the chat id as a string.
                final Intent intent = new Intent(FindDetailsKActivity.this, ChatActivityNew.class);
                Log.e("==onSuccess==", hx_id + "");
                intent.putExtra("userId", hx_id + "");
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                // User types 1 and 2 open the chat only when isPay calls success(); every other
                // type opens it at once.
                if (MyMethodUtils.getUserType()==1||MyMethodUtils.getUserType()==2){
                    MyMethodUtils.isPay(FindDetailsKActivity.this, MyMethodUtils.getUserId()+"", hx_id+"", MyMethodUtils.getUserType()+"", new MyMethodUtils.IsPayListenner() {
                        @Override
                        public void success() {
                            startActivity(intent);
                        }
                    });
                }else {
                    startActivity(intent);
                }
                break;
            case R.id.tv_phone:
                // Sends the poster's hx_id as visitor_id together with post_id, so this only has
                // meaning once the detail reply has been received.
                OkGo.<String>post(Urls.ispay_find)
                        .tag(this)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("visitor_id", hx_id)
                        .params("user_type", MyMethodUtils.getUserType())
                        .params("post_id",post_id)
                        .params("source", "dev_find")
                        .params("from", "dev_demand_hall")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                MyLog.e("response:" + response.body());
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.optInt("status");
                                    // status 300: show the free chat dialog instead of calling
                                    if (status == 300) {
                                        DialogFreeChat dialogFreeChat = new DialogFreeChat(FindDetailsKActivity.this);
                                        MesBean mesBean = GsonUtil.getGson().fromJson(response.body(), MesBean.class);
                                        dialogFreeChat.bindData(mesBean);
                                        dialogFreeChat.show();
                                    } else {
                                        // A reply without a "data" array throws JSONException,
                                        // which the catch below only prints.
                                        JSONArray data = jsonObject.getJSONArray("data");
                                        // Each entry overwrites phone1, so the last one wins: with
                                        // two entries the second entry's phone is dialled, and
                                        // with an empty array phone1 keeps its earlier value.
                                        for (int j=0;j<data.length();j++){
                                            JSONObject jsonObject1 = data.getJSONObject(j);
                                            phone1 = jsonObject1.getString("phone");
                                        }
                                        MyMethodUtils.CallProperty(FindDetailsKActivity.this, phone1);

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request still running with this activity as its tag; both posts in
        // this class use .tag(this).
        OkGo.getInstance().cancelTag(this);
    }
}
