/*
 * Collects a property demand (rent or buy, one of four project types, area and budget ranges, a
 * remark and up to three landmarks in one district) and posts it to the server. onCreate binds the
 * views and reads the city name from the intent. initPupo then starts the district request and
 * builds the two-list popup, and initView wires the clicks and the success dialog. Districts from
 * the server fill Twolist. Choosing a district copies its landmarks into Onelist, and confirming
 * turns the checked landmarks into comma-separated ids and names held in StringBuilders. initData
 * sends those ids together with the form fields and the type flags set in onClick.
 */
package com.caltedor.myapplication.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.OkGoUtils;
import com.caltedor.myapplication.huanxinchat.adapter.DemandMapAdapter;
import com.caltedor.myapplication.huanxinchat.adapter.DemandMapScAdapter;
import com.caltedor.myapplication.huanxinchat.bean.TwomenwBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.PriceInputFilter;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own form clicks through onClick, while the popup's buttons and list items use
 * anonymous listeners built in initPupo.
 */
public class HelpyouActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.name4)
    TextView name4;
    @BindView(R.id.name5)
    TextView name5;
    @BindView(R.id.name6)
    TextView name6;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_mai)
    LinearLayout llMai;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll_zu)
    LinearLayout llZu;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_finshi)
    ImageView im_finshi;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.ed_manji1)
    EditText edManji1;
    @BindView(R.id.ed_manji2)
    EditText edManji2;
    @BindView(R.id.ed_qian_1)
    EditText edQian1;
    @BindView(R.id.ed_qian_2)
    EditText edQian2;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_yes)
    TextView tv_yes;
    /**
     * Set to 1 by the rent option and to 2 by the buy option, then sent as the type parameter; a
     * submission made without touching either option sends 1.
     */
    private int type = 1;//租购区分标识
    /**
     * Set to 1 through 4 by tv_type1 to tv_type4 and sent as project_type; it stays 1 until
     * another tab is tapped.
     */
    private int project_type = 1;//租购类型标识
    private float demand_area_min;//心仪面积最小
    private float demand_area_max;//心仪面积最大
    private float budget_min;//心仪预算最小
    private float budget_max;//心仪预算最大
    private String remark;//备注信息
    private String landmark_id;//商圈
    private String cityName;//城市
    /**
     * Built once in initPupo and shown again on every rl_add tap, so its listeners and adapters
     * live as long as the activity.
     */
    private PopupWindow myMakePositionPopup;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_dianji)
    LinearLayout llDianji;
    private RecyclerView rv_01, rv_02;
    private DemandMapAdapter demandMapAdapter;
    private DemandMapScAdapter demandMapScAdapter;
    /**
     * Landmarks of the chosen district, backing the right-hand list rv_02. addAll copies
     * references, so setChenck on an element also changes the matching object inside Twolist.
     */
    private List<TwomenwBean.DataBean.DistrictsBean.LandmarksBean> Onelist = new ArrayList<>();
    /**
     * Districts returned by the server, backing the left-hand list rv_01; only initDate adds to
     * it.
     */
    private List<TwomenwBean.DataBean.DistrictsBean> Twolist = new ArrayList<>();
    private StringBuilder districtName = new StringBuilder();//区的名称
    private StringBuilder landmarkNames = new StringBuilder();//所选商圈的名称
    /**
     * Onelist positions that are currently checked; the landmark click handler stops adding once
     * three are held.
     */
    private List<Integer> listItem = new ArrayList<>();//已选中商圈的位置
    /**
     * Comma-separated ids of the confirmed landmarks, for example "7,12"; initData refuses to
     * submit while it is empty.
     */
    private StringBuilder landmarkIds = new StringBuilder();//商圈的id
    private int position1 = -1;
    /**
     * Index in Twolist of the chosen district, or -1 before any choice; initThree returns without
     * filling Onelist for -1.
     */
    private int demandMapAdapterposition = -1;
    /**
     * Shown after a submission answered with status 200; the dialog's yes_finshi button closes the
     * activity.
     */
    private AlertDialog longinDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_helpyou);
        ButterKnife.bind(this);
        // getStringExtra gives null when the extra is absent, and the value is sent unchanged as
        // city_name.
        cityName = getIntent().getStringExtra("cityName");
        // initPupo both starts the district request and creates the popup and adapters that the
        // request callback and the rl_add click depend on.
        initPupo();
        initView();
    }

    private void initView() {
        llZu.setOnClickListener(this);
        llMai.setOnClickListener(this);
        tvType1.setOnClickListener(this);
        tvType2.setOnClickListener(this);
        tvType3.setOnClickListener(this);
        tvType4.setOnClickListener(this);
        rlAdd.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        im_finshi.setOnClickListener(this);
        // The success dialog is built once here, so the submit callback only has to call show on
        // it.
        View longinView = LayoutInflater.from(HelpyouActivity.this).inflate(R.layout.helpayou_dialog, null);//提交成功弹窗
        longinView.findViewById(R.id.yes_finshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        longinDialog = new AlertDialog.Builder(HelpyouActivity.this).setView(longinView).create();

        // The same filter type is put on both area fields and both budget fields; initData itself
        // only checks that each field is non-empty.
        edManji1.setFilters(new InputFilter[]{new PriceInputFilter()});
        edManji2.setFilters(new InputFilter[]{new PriceInputFilter()});
        edQian2.setFilters(new InputFilter[]{new PriceInputFilter()});
        edQian1.setFilters(new InputFilter[]{new PriceInputFilter()});


    }

    @Override
    public void onClick(View view) {
        // Each case updates only the views and the flag it owns; only tv_yes leads to a network
        // request.
        switch (view.getId()) {
            // Highlights rent, dims buy, stores type 1 and rewrites the two question labels and
            // the unit labels beside both budget fields.
            case R.id.ll_zu://租
                llZu.setBackgroundResource(R.drawable.text_bg_cnmm);
                img1.setImageResource(R.drawable.icon_helpyou_yes);
                tv1.setTextColor(Color.parseColor("#ff333333"));
                llMai.setBackgroundResource(R.drawable.text_bg_cnmm1);
                img2.setImageResource(R.drawable.icon_helpyou_no);
                tv2.setTextColor(Color.parseColor("#FF999999"));
                type = 1;
                name1.setText("您想租的类型是?");
                name2.setText("您想租的区域是?");
                name5.setText("元/㎡/天");
                name6.setText("元/㎡/天");
                break;
            // Mirror of the rent case: highlights buy, stores type 2 and switches the unit labels
            // to the buy wording.
            case R.id.ll_mai://买
                llZu.setBackgroundResource(R.drawable.text_bg_cnmm1);
                img1.setImageResource(R.drawable.icon_helpyou_no);
                tv1.setTextColor(Color.parseColor("#FF999999"));
                llMai.setBackgroundResource(R.drawable.text_bg_cnmm);
                img2.setImageResource(R.drawable.icon_helpyou_yes);
                tv2.setTextColor(Color.parseColor("#ff333333"));
                type = 2;
                name1.setText("您想买的类型是?");
                name2.setText("您想买的区域是?");
                name5.setText("㎡/万元");
                name6.setText("㎡/万元");
                break;
            case R.id.im_finshi:
                finish();
                break;
            // Exactly one type tab is highlighted. Each of the four cases repaints all four tabs
            // to clear the earlier choice, then stores its own number in project_type.
            case R.id.tv_type1:
                tvType1.setTextColor(Color.parseColor("#ffffff"));
                tvType1.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tvType2.setTextColor(Color.parseColor("#FF999999"));
                tvType2.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                tvType3.setTextColor(Color.parseColor("#FF999999"));
                tvType3.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                tvType4.setTextColor(Color.parseColor("#FF999999"));
                tvType4.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                project_type = 1;
                break;
            case R.id.tv_type2:
                tvType1.setTextColor(Color.parseColor("#FF999999"));
                tvType1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                tvType2.setTextColor(Color.parseColor("#ffffff"));
                tvType2.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tvType3.setTextColor(Color.parseColor("#FF999999"));
                tvType3.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                tvType4.setTextColor(Color.parseColor("#FF999999"));
                tvType4.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                project_type = 2;
                break;
            case R.id.tv_type3:
                tvType1.setTextColor(Color.parseColor("#FF999999"));
                tvType1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                tvType2.setTextColor(Color.parseColor("#FF999999"));
                tvType2.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                tvType3.setTextColor(Color.parseColor("#ffffff"));
                tvType3.setBackgroundColor(Color.parseColor("#FF3961D5"));
                tvType4.setTextColor(Color.parseColor("#FF999999"));
                tvType4.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                project_type = 3;
                break;
            case R.id.tv_type4:
                tvType1.setTextColor(Color.parseColor("#FF999999"));
                tvType1.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                tvType2.setTextColor(Color.parseColor("#FF999999"));
                tvType2.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                tvType3.setTextColor(Color.parseColor("#FF999999"));
                tvType3.setBackgroundColor(Color.parseColor("#FFF8F8F8"));
                tvType4.setTextColor(Color.parseColor("#ffffff"));
                tvType4.setBackgroundColor(Color.parseColor("#FF3961D5"));
                project_type = 4;
                break;
            case R.id.rl_add://选择商圈
                // initThree appends the selected district's landmarks to Onelist before the popup
                // shows. When no district has been picked yet (-1), the list stays empty.
                Onelist.clear();
                initThree(demandMapAdapterposition);
                // Shown at the bottom of the window with a 20 px offset; tv_yes is used only to
                // get a window token for the anchor.
                myMakePositionPopup.showAtLocation((View) findViewById(R.id.tv_yes), Gravity.BOTTOM, 0, 20);
                // Names are emptied on each opening so that confirm rebuilds them from the checked
                // items; landmarkIds is reset by the confirm handler itself.
                landmarkNames.delete(0, landmarkNames.length());
                break;
            case R.id.tv_yes:
                // Validates the form and, if every field is filled, posts the demand.
                initData();//发布
                break;


        }

    }

    /**
     * @param :
     * @return: 选择商圈的 PUPO
     */

    private void initPupo() {
        initDate();
        if (myMakePositionPopup == null) {
            myMakePositionPopup = new PopupWindow();
            View popup = LayoutInflater.from(HelpyouActivity.this).inflate(R.layout.three_menu_dialog, null, false);
            //找到popup上面id
            LinearLayout ll_dismiss = popup.findViewById(R.id.ll_dismiss);//取消
            RelativeLayout clearnAndCertainTwo = popup.findViewById(R.id.clearnAndCertain);
            TextView tvPopClear = popup.findViewById(R.id.tv_pop_clear);//清空
            TextView tvPopConfirm = popup.findViewById(R.id.tv_pop_confirm);//确认
            ll_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling only hides the popup; checked states, listItem and the last
                    // confirmed ids stay as they were.
                    if (myMakePositionPopup != null) {
                        myMakePositionPopup.dismiss();
                    }
                }
            });
            tvPopClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing unchecks the landmarks and empties the displayed list, the checked
                    // positions, the collected ids and names, and the text in tvAdd.
                    for (int i = 0; i < Onelist.size(); i++) {
                        Onelist.get(i).setChenck(false);
                    }
                    listItem.clear();
                    landmarkIds.delete(0, landmarkIds.length());
                    landmarkNames.delete(0, landmarkNames.length());
                    tvAdd.setText("");
                    Onelist.clear();
                    myMakePositionPopup.dismiss();
                }
            });
            tvPopConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids are rebuilt from scratch on each confirm, while names rely on the clear
                    // done when the popup was opened.
                    landmarkIds.delete(0, landmarkIds.length());
                    // Walks Onelist in list order and joins checked items with commas. For
                    // example, checked landmarks A (id 7) and B (id 12) give names "A,B" and ids
                    // "7,12".
                    for (int i = 0; i < Onelist.size(); i++) {
                        if (Onelist.get(i).getChenck()) {
                            if (landmarkNames.toString().length() > 0) {

                                landmarkNames.append(",");
                                landmarkNames.append(Onelist.get(i).getLandmark_name());
                            } else {
                                landmarkNames.append(Onelist.get(i).getLandmark_name());
                            }
                            if (landmarkIds.toString().length() > 0) {
                                landmarkIds.append(",");
                                landmarkIds.append(Onelist.get(i).getId());
                            } else {
                                landmarkIds.append(Onelist.get(i).getId());
                            }
                        }
                    }
                    // With nothing checked, a toast is shown and the popup stays open, leaving
                    // landmarkIds empty so initData will reject the submission.
                    if (landmarkNames.length() != 0) {//地标不为空
                        // Emptying Onelist after a confirm means the next rl_add tap refills it
                        // through initThree from the saved district index.
                        Onelist.clear();
                        // Shows the district and landmarks as "district-A,B" in tvAdd and switches
                        // it to the dark text colour.
                        tvAdd.setText(districtName.toString() + "-" + landmarkNames.toString());
                        tvAdd.setTextColor(Color.parseColor("#333333"));

                        myMakePositionPopup.dismiss();
                    } else {
                        Toast.makeText(HelpyouActivity.this, "商圈信息不能为空", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            myMakePositionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            myMakePositionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            myMakePositionPopup.setContentView(popup);
            // A non-null background drawable, together with setOutsideTouchable and setFocusable,
            // lets a touch outside the popup or the back key dismiss it.
            myMakePositionPopup.setBackgroundDrawable(new BitmapDrawable());//setBackgroundDrawable 方法窗体的背景设置为透明
            myMakePositionPopup.setOutsideTouchable(true);
            myMakePositionPopup.setFocusable(true);
            myMakePositionPopup.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
            //获取到Recyclerview
            rv_01 = popup.findViewById(R.id.rv_01);
            rv_02 = popup.findViewById(R.id.rv_02);
            rv_01.setLayoutManager(new LinearLayoutManager(this));
            demandMapAdapter = new DemandMapAdapter(Twolist);
            rv_01.setAdapter(demandMapAdapter);

            rv_02.setLayoutManager(new LinearLayoutManager(this));
            demandMapScAdapter = new DemandMapScAdapter(Onelist);
            rv_02.setAdapter(demandMapScAdapter);
            // Replaces the WRAP_CONTENT height set above with a fixed 800 px, so the popup height
            // does not follow the list length.
            myMakePositionPopup.setHeight(800);
            // Picking a district drops the previous landmark selection, including the checked
            // positions, ids and names, before loading the new district's landmarks.
            demandMapAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Onelist.clear();
                    listItem.clear();
                    position1 = position;
                    landmarkIds.delete(0, landmarkIds.length());
                    districtName.delete(0, districtName.length());
                    landmarkNames.delete(0, landmarkNames.length());
                    // districtName was emptied on the line above, so the else branch is the one
                    // that runs and stores the tapped district's name.
                    if (districtName.length() > 0) {
                        districtName.delete(0, districtName.length());
                    } else {//当选择区域时把区名放进去
                        districtName.append(Twolist.get(position).getDistrict_name());
                    }
                    //重置该区下所有商圈的选中状态
                    List<TwomenwBean.DataBean.DistrictsBean.LandmarksBean> landmarks = Twolist.get(position).getLandmarks();
                    // Unchecks every landmark of this district so each visit starts fresh. Because
                    // Onelist holds these same objects, the right-hand list shows them unchecked.
                    for (int i = 0; i < landmarks.size(); i++) {
                        landmarks.get(i).setChenck(false);
                    }
                    demandMapAdapterposition = position;
                    // initThree appends this district's landmarks to the Onelist that was just
                    // cleared, and setMyPosition plus notifyDataSetChanged let the left list
                    // redraw with the new position.
                    initThree(demandMapAdapterposition);
                    demandMapAdapter.setMyPosition(demandMapAdapterposition);
                    demandMapAdapter.notifyDataSetChanged();


                }
            });
            demandMapScAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // An unchecked item is checked only while fewer than three are held. A fourth
                    // tap does nothing and shows no message.
                    if (!Onelist.get(position).getChenck()) {//false
                        if (listItem.size() < 3) {
                            listItem.add(position);
                            Onelist.get(position).setChenck(true);
                            demandMapScAdapter.notifyDataSetChanged();
                        }

                    } else {//true
                        // Removes this position from listItem by comparing values, so only the
                        // entry for the tapped landmark is dropped.
                        for (int i = 0; i < listItem.size(); i++) {
                            if (listItem.get(i) == position) {
                                listItem.remove(i);
                            }
                        }
                        Onelist.get(position).setChenck(false);
                        demandMapScAdapter.notifyDataSetChanged();
                    }
                }
            });

        }

    }

    private void initDate() {
        // Fetches the districts and their landmarks for the current user id. The request is tagged
        // with the activity and runs asynchronously.
        OkGo.<String>get(Urls.Twomap)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("测试二级联动是否走这里了" + "initDate");
                        // Parses the whole body with Gson into TwomenwBean; any status other than
                        // 200 only shows the server's msg.
                        TwomenwBean bean = GsonUtil.getGson().fromJson(response.body(), TwomenwBean.class);
                        if (bean.getStatus() == 200) {
                            MyLog.e("测试二级联动是否走这里了" + bean.getMsg());
                            List<TwomenwBean.DataBean.DistrictsBean> districts = bean.getData().getDistricts();
                            // Appends, so the district list grows with each successful response;
                            // initPupo calls this once per activity.
                            Twolist.addAll(districts);
                            // demandMapAdapter is created in initPupo after initDate returns, so
                            // this line relies on the response being delivered after initPupo has
                            // finished.
                            demandMapAdapter.setNewData(Twolist);
                            demandMapAdapter.loadMoreComplete();


                        } else {
                            Toast.makeText(HelpyouActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * @param :
     * @return: 第三级的数据
     */
    private void initThree(int position) {
        if (position == -1) {
            return;
        } else {
            List<TwomenwBean.DataBean.DistrictsBean.LandmarksBean> landmarks = Twolist.get(position).getLandmarks();
            Onelist.addAll(landmarks);
            demandMapScAdapter.setNewData(Onelist);
            demandMapScAdapter.loadMoreComplete();
        }

    }

    /**
     * @param :
     * @return: 请求服务端
     */
    private void initData() {
        if (!edManji1.getText().toString().equals("")) {//最小面积
            if (!edManji2.getText().toString().equals("")) {//最大面积
                if (!edQian1.getText().toString().equals("")) {//最小金额
                    if (!edQian2.getText().toString().equals("")) {//最大金额
                        if (!edContent.getText().toString().equals("")) {
                            if (!landmarkIds.toString().equals("")) {//商圈信息
                                MyLog.e("测试提交数据的参数" + "type" + type + "||||" + "project_type" + project_type + "||||" + "demand_area_min" + edManji1.getText().toString()
                                        + "||||" + "demand_area_min" + edManji2.getText().toString() + "||||" + "budget_min" + edQian1.getText().toString()
                                        + "||||" + "budget_max" + edQian2.getText().toString() + "|||" + "remark" + edContent.getText().toString() + "||||" + "landmark_id" + tvAdd.getText().toString());
                                // Area and budget values are sent as the typed text; type and
                                // project_type go as strings of their ints, and the header map
                                // stays empty.
                                HttpParams httpParams = new HttpParams();
                                HashMap<String, String> header = new HashMap<>();
                                httpParams.put("type", type + "");
                                httpParams.put("project_type", project_type + "");
                                httpParams.put("demand_area_min", edManji1.getText().toString()+"");
                                httpParams.put("demand_area_max", edManji2.getText().toString()+"");
                                httpParams.put("budget_min", edQian1.getText().toString()+"");
                                httpParams.put("budget_max", edQian2.getText().toString()+"");
                                httpParams.put("remark", edContent.getText().toString());
                                httpParams.put("landmark_ids", landmarkIds.toString());
                                // cityName comes straight from the launching intent and may be
                                // null when the extra was not supplied.
                                httpParams.put("city_name", cityName);
                                OkGoUtils.Post(Urls.HomeDemand, header, httpParams, new OkGoUtils.httpCallBack() {
                                    @Override
                                    public void requestSuccess(String s) {
                                        try {
                                            JSONObject object = new JSONObject(s);
                                            int status = object.getInt("status");
                                            // Status 200 opens the success dialog and leaves the
                                            // form as it was until the user closes the activity
                                            // from that dialog.
                                            if (status == 200) {
                                                String msg = object.getString("msg");
                                                longinDialog.show();

                                            } else if (status == 1000 || status == 1001) {
                                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                                Toast.makeText(MyApplication.getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Any other status shows only the server's msg, so
                                                // the user can edit the form and submit again.
                                                Toast.makeText(MyApplication.getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (JSONException e) {
                                            // A malformed response is logged and the user is told
                                            // that the submission failed.
                                            e.printStackTrace();
                                            Toast.makeText(MyApplication.getContext(), "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    // Request failures tell the user that the submission failed.
                                    @Override
                                    public void requestError(Response<String> response) {
                                        Toast.makeText(MyApplication.getContext(), "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                    }
                                });


                            } else {
                                Toast.makeText(this, "商圈为空,请选择商圈在提交", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "备注为空,请填写备注在提交", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "预算最高金额有误,请重新审查在提交", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "预算最低金额有误,请重新审查在提交", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "最大面积有误,请重新审查在提交", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "最小面积有误,请重新审查在提交", Toast.LENGTH_SHORT).show();
        }


    }


}
