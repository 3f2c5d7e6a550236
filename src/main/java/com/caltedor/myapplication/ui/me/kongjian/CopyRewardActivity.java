/*
 * Lets the user copy commission settings from one building onto others. On start it posts the user
 * and building ids to Urls.getCopyList. It shows the first five commission values in five fixed
 * rows and the buildings in a RecyclerView, with everything unselected. Row taps toggle each
 * bean's isshow flag, which is the only selection state; the images only mirror it. Apply gathers
 * the selected values into ten string fields, joins the selected building ids, and posts them to
 * Urls.getCopy, closing the screen on status 200.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.kongjian.adapter.CopyRewarAdapter;
import com.caltedor.myapplication.ui.me.kongjian.bean.CopyBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CopyRewardActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rv_buliding)
    RecyclerView rvBuliding;
    private CopyRewarAdapter rewarAdapter;
    /**
     * The adapter's items are these same bean objects, so isshow flags toggled through the adapter
     * are seen here when apply is pressed.
     */
    private List<CopyBean.DataBean.BuildingCommissionBean> list=new ArrayList<>();
    @BindView(R.id.tv_ll_1)
    TextView tvLl1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_ll_2)
    TextView tvLl2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_ll_3)
    TextView tvLl3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.tv_ll_4)
    TextView tvLl4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.tv_ll_5)
    TextView tvLl5;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * Entries 0 to 4 are tied to rows rl_1 to rl_5, text views tv_1 to tv_5 and images img_1 to
     * img_5.
     */
    private List<CopyBean.DataBean.CommissionBean> commission;
    private int building_id;
    private String building_ids;
    /**
     * Reused across applies and emptied before each rebuild.
     */
    private StringBuilder buildingId=new StringBuilder();
    /**
     * Each pair holds the value and type of the selected commission for one num slot, and stays
     * null when no selected row has that num.
     */
    private String YongJin;
    private String JiangLi;
    private String HongBao;
    private String GengDuo;
    private String Rending;
    private String YongJinType;
    private String JiangLiType;
    private String HongBaoType;
    private String GengDuoType;
    private String RendingType;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.vv)
    View vv;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.view_gson)
    LinearLayout viewGson;
    @BindView(R.id.sc)
    ScrollView sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_copy_reward);
        // Must follow setContentView so the views exist, and must come before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl5.setOnClickListener(this);
        llFinshi.setOnClickListener(this);
        tvYes.setOnClickListener(this);
        // Without extras, building_id stays 0 and building_ids stays null, and both are sent that
        // way in the list request.
        Intent intent = getIntent();
        if(intent!=null){
           building_id = intent.getIntExtra("building_id",0);
           building_ids = intent.getStringExtra("building_ids");
        }
        MyLog.e("building_id+buiding_ids"+building_ids+"===="+building_id);
        rewarAdapter = new CopyRewarAdapter(list);
        rvBuliding.setAdapter(rewarAdapter);
        rvBuliding.setLayoutManager(new LinearLayoutManager(this));
        // The list does not scroll on its own and moves with the enclosing ScrollView instead.
        rvBuliding.setNestedScrollingEnabled(false);
        // A child click in a building item flips that building's flag and redraws the whole list,
        // so the row reflects the new selection.
        rewarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CopyBean.DataBean.BuildingCommissionBean> data = rewarAdapter.getData();
                data.get(position).setIsshow(!data.get(position).isIsshow());
                rewarAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs once from onCreate. Until its callback fills commission, no selection can be made.
     */
    private void initData() {
        MyLog.e("复制佣金政策列表user_id==="+MyMethodUtils.getUserId()+"//building_id"+building_id+"///building_Ids"+building_ids );
        OkGo.<String>post(Urls.getCopyList)
                .params("user_id",MyMethodUtils.getUserId())
                .params("user_type",MyMethodUtils.getUserType())
                .params("building_id",building_id)
                .params("building_ids",building_ids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // status is read first, so a non-200 body is never mapped into
                            // CopyBean. A body that is not JSON only prints the JSONException, and
                            // the screen stays empty.
                            JSONObject object = new JSONObject(response.body());
                            int status = object.getInt("status");
                            if (status == 200) {
                                CopyBean bean = GsonUtil.getGson().fromJson(response.body(), CopyBean.class);
                                commission = bean.getData().getCommission();
                                // Every row starts unselected, whatever flags the server sent.
                                for (int i = 0; i <commission.size() ; i++) {
                                    commission.get(i).setIsshow(false);
                                }
                                // The five fixed rows need at least five commission entries. Entry
                                // i fills tv_(i+1), for example entry 0 goes to tv_1.
                                tv1.setText(commission.get(0).getVal());
                                tv2.setText(commission.get(1).getVal());
                                tv3.setText(commission.get(2).getVal());
                                tv4.setText(commission.get(3).getVal());
                                tv5.setText(commission.get(4).getVal());
                                List<CopyBean.DataBean.BuildingCommissionBean> buildingCommission = bean.getData().getBuildingCommission();
                                for (int i = 0; i <buildingCommission.size() ; i++) {
                                    buildingCommission.get(i).setIsshow(false);
                                }
                                // Adding into the shared list keeps the adapter and the apply step
                                // looking at the same beans.
                                list.addAll(buildingCommission);
                                rewarAdapter.setNewData(list);
                                rewarAdapter.loadMoreComplete();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (commission == null && view.getId() != R.id.ll_finshi) {
            return;
        }
        switch (view.getId()) {
            // commission stays null until the list request succeeds. A row or apply tap before
            // then is ignored.
            case R.id.rl_1:
                // Each row flips its bean and then sets its image from the result. For example,
                // tapping rl_1 twice leaves entry 0 unselected and img_1 not selected.
                commission.get(0).setIsshow(!commission.get(0).isIsshow());
                img1.setSelected(commission.get(0).isIsshow());
                break;
            case R.id.rl_2:
                commission.get(1).setIsshow(!commission.get(1).isIsshow());
                img2.setSelected(commission.get(1).isIsshow());
                break;
            case R.id.rl_3:
                commission.get(2).setIsshow(!commission.get(2).isIsshow());
                img3.setSelected(commission.get(2).isIsshow());
                break;
            case R.id.rl_4:
                commission.get(3).setIsshow(!commission.get(3).isIsshow());
                img4.setSelected(commission.get(3).isIsshow());
                break;
            case R.id.rl_5:
                commission.get(4).setIsshow(!commission.get(4).isIsshow());
                img5.setSelected(commission.get(4).isIsshow());
                break;
            // Closing works before the data loads, which is why the guard above lets this id
            // through.
            case R.id.ll_finshi:
                finish();
                break;
            case R.id.tv_yes:
                Toast.makeText(this, "点击应用", Toast.LENGTH_SHORT).show();
                // getNum, not list position, picks the field a selected row fills. Num values
                // outside 0 to 4 are ignored, and with a duplicate num the later row wins. These
                // fields are cleared first, so a row deselected after an earlier apply is not posted.
                YongJin = JiangLi = HongBao = GengDuo = Rending = null;
                YongJinType = JiangLiType = HongBaoType = GengDuoType = RendingType = null;
                for (int i = 0; i <commission.size() ; i++) {
                    if (commission.get(i).isIsshow()){
                        if(commission.get(i).getNum()==0){                                     //认定点
                            Rending = commission.get(i).getValue();
                            // Appending "" turns the type into its string form for the form
                            // parameter.
                            RendingType=commission.get(i).getType()+"";
                        }else if (commission.get(i).getNum()==1){                              //佣金
                            YongJin = commission.get(i).getValue();
                            YongJinType=commission.get(i).getType()+"";
                        }else if (commission.get(i).getNum()==2){                             //奖励
                            JiangLi = commission.get(i).getValue();
                            JiangLiType=commission.get(i).getType()+"";
                        }else if (commission.get(i).getNum()==3){                             //红包
                            HongBao = commission.get(i).getValue();
                            HongBaoType = commission.get(i).getType()+"";
                        }else if (commission.get(i).getNum()==4){                              //更多
                            GengDuo = commission.get(i).getValue();
                            GengDuoType = commission.get(i).getType()+"";
                        }
                    }
                }
                // rebuild the selected building ids on every apply
                buildingId.setLength(0);
                // Selected ids are joined with commas and no trailing comma. For example, selected
                // ids 3 and 7 give "3" and then "3,7". With nothing selected, an empty string is
                // sent.
                for (int i = 0; i <list.size() ; i++) {
                    if(list.get(i).isIsshow()){
                        if(!buildingId.toString().equals("")){
                            buildingId.append(",");
                        }
                        buildingId.append(list.get(i).getId());
                    }
                }
                MyLog.e("测试复制===="+"building_id"+buildingId.toString()+"===="+
                        "commission"+YongJin+"===="+
                        "commission_type"+YongJinType+"===="+
                        "personal_reward"+JiangLi+"===="+
                        "personal_reward_type"+JiangLiType+"====="+
                        "red_envelopes"+HongBao+"===="+
                        "supplementary_rewards"+GengDuo+"===="+
                        "deal"+Rending+"=====deal_type"+RendingType);
                // The building_id posted here is the joined selection, not the building_id extra
                // read in initView.
                OkGo.<String>post(Urls.getCopy)
                        .params("user_id",MyMethodUtils.getUserId())
                        .params("user_type",MyMethodUtils.getUserType())
                        .params("building_id",buildingId.toString())
                        .params("commission",YongJin)
                        .params("commission_type",YongJinType)
                        .params("personal_reward",JiangLi)
                        .params("personal_reward_type",JiangLiType)
                        .params("red_envelopes",HongBao)
                        .params("supplementary_rewards",GengDuo)
                        .params("deal",Rending)
                        .params("deal_type",RendingType)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject object = new JSONObject(response.body());
                                    int status = object.getInt("status");
                                    String msg = object.getString("msg");
                                    // The server's msg is shown in both cases, but only status 200
                                    // closes the screen. A failed parse leaves the screen open
                                    // with no message.
                                    if(status==200){
                                        Toast.makeText(CopyRewardActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        finish();
                                    }else{
                                        Toast.makeText(CopyRewardActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;

        }
    }
}
