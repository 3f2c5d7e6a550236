/*
 * Builds a form for posting a rent or purchase request and sends it to the server. On creation it
 * fetches the district list, which fills the left column of a popup; tapping a district fills the
 * right column with that district's landmarks, and ticking landmarks collects their ids in str and
 * their names in str2, with the district name in str1. The type row opens a wheel picker that sets
 * the type label, the price unit and whether rlGonearea shows. The publish button maps the label
 * to a number, checks the required fields and posts them with the ids in str; success opens a
 * result screen, and its returned result resets the form.
 */
package com.caltedor.myapplication.huanxinchat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.businesscard.BottomDialog;
import com.caltedor.myapplication.businesscard.onSureClickListener;
import com.caltedor.myapplication.huanxinchat.adapter.DemandMapAdapter;
import com.caltedor.myapplication.huanxinchat.adapter.DemandMapScAdapter;
import com.caltedor.myapplication.huanxinchat.bean.TwomenwBean;
import com.caltedor.myapplication.ui.view.wheelview.WheelView;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DemandActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.ed_area)
    EditText edArea;
    @BindView(R.id.rl_type2)
    RelativeLayout rlType2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.rl_region)
    RelativeLayout rlRegion;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ed_budget)
    EditText edBudget;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_gonearea)
    RelativeLayout rlGonearea;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_geshu)
    TextView tvGeshu;
    @BindView(R.id.btn_yes)
    TextView btnYes;
    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.vv_dem_pupo)
    TextView vvDemPupo;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.vv_fenge)
    View vvFenge;

    /**
     * The four type labels for the wheel picker; the picker returns an index into this list, and
     * later steps compare the label text, not the index.
     */
    private List<String> list = new ArrayList<>();
    private Dialog dialog;
    private PopupWindow myMakePositionPopup;
    private RecyclerView rv_01, rv_02;
    private DemandMapAdapter demandMapAdapter;
    private DemandMapScAdapter demandMapScAdapter;
    /**
     * Landmarks of the currently tapped district. This same list object is given to
     * demandMapScAdapter, so clearing or filling it changes the right column after the next
     * notify.
     */
    private List<TwomenwBean.DataBean.DistrictsBean.LandmarksBean> Onelist = new ArrayList<>();
    /**
     * Districts from the server, backing the left column; the same list object is held by
     * demandMapAdapter.
     */
    private List<TwomenwBean.DataBean.DistrictsBean> Twolist = new ArrayList<>();
    /**
     * Positions in Onelist that are ticked; its size is what caps picks at three.
     */
    private List<Integer> listItem = new ArrayList<>();
    /**
     * Comma-joined landmark ids, e.g. "12,15" after ticking ids 12 and 15. It is sent as
     * need_landmark, and publishing treats an empty str as no region chosen.
     */
    private StringBuilder str = new StringBuilder();  //id
    /**
     * Name of the tapped district, shown before the dash in tvRegion.
     */
    private StringBuilder str1 = new StringBuilder();
    /**
     * Space-joined names of the ticked landmarks, shown after the dash; confirm refuses to close
     * while it is empty.
     */
    private StringBuilder str2 = new StringBuilder();
    /**
     * Index of the last tapped district, -1 until one is tapped.
     */
    private int position1 = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White status bar with dark icons, applied before the content view is set.
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_demand);
        // Binding must follow setContentView so the @BindView fields point at the inflated views,
        // which initView uses at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Starts the district request and builds the popup before the click listeners below are
        // attached.
        initPupo();
        //展示数据
        list.add("求租写字楼");
        list.add("求租办公室");
        list.add("求租工位");
        list.add("求购写字楼");
        rlType.setOnClickListener(this);
        rlRegion.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        findFinsh.setOnClickListener(this);

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the field's whole text, so the label reads e.g. "37/500字" after 37
                // characters.
                int length = edtContent.getText().toString().length();
                tvGeshu.setText(length + "/500字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initPupo() {
        // The request runs asynchronously; its callback uses demandMapAdapter, which is created
        // further down in this method.
        initDate();
        // Builds the popup, its two lists and their listeners once per activity.
        if (myMakePositionPopup == null) {
            myMakePositionPopup = new PopupWindow();
            View view = LayoutInflater.from(this).inflate(R.layout.three_menu_dialog, null, false);
            LinearLayout ll_dismiss = view.findViewById(R.id.ll_dismiss);
            RelativeLayout rlCetain = view.findViewById(R.id.clearnAndCertain);
            TextView tv_pop_clear = view.findViewById(R.id.tv_pop_clear);
            TextView tv_pop_confirm = view.findViewById(R.id.tv_pop_confirm);
            ll_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the dimmed area closes the popup without changing any picks.
                    if (myMakePositionPopup != null) {
                        myMakePositionPopup.dismiss();
                    }
                }
            });
            tv_pop_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear unchecks the landmarks and empties the landmark column, the picked
                    // positions, the ids in str, the names in str2 and the region text.
                    for (TwomenwBean.DataBean.DistrictsBean.LandmarksBean bean : Onelist) {
                        bean.setChenck(false);
                    }
                    listItem.clear();
                    str.delete(0, str.length());
                    str2.delete(0, str2.length());
                    tvRegion.setText("请选择区域");
                    tvRegion.setTextColor(Color.parseColor("#B1B3BC"));
                    // Onelist is emptied only after its beans are unchecked, so the shared beans
                    // in Twolist also lose their flags; str1 is left as it was.
                    Onelist.clear();
                    myMakePositionPopup.dismiss();
                }
            });
            tv_pop_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm needs at least one landmark; with district "A" and landmarks "X Y"
                    // the row reads "A-X Y".
                    if (str2.length() != 0) {
                        // Emptying Onelist here leaves str untouched, so the chosen ids survive
                        // for publishing.
                        Onelist.clear();
                        tvRegion.setText(str1.toString() + "-" + str2.toString());
                        tvRegion.setTextColor(Color.parseColor("#333333"));
                        myMakePositionPopup.dismiss();
                    } else {
                        Toast.makeText(DemandActivity.this, "商圈信息不能为空", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            myMakePositionPopup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            myMakePositionPopup.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            myMakePositionPopup.setContentView(view);
            // A non-null background together with outside-touchable and focusable lets outside
            // taps and Back dismiss the popup.
            myMakePositionPopup.setBackgroundDrawable(new BitmapDrawable());
            myMakePositionPopup.setOutsideTouchable(true);
            myMakePositionPopup.setFocusable(true);
            myMakePositionPopup.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);

            rv_01 = view.findViewById(R.id.rv_01);
            rv_02 = view.findViewById(R.id.rv_02);
            rv_01.setLayoutManager(new LinearLayoutManager(this));
            demandMapAdapter = new DemandMapAdapter(Twolist);
            rv_01.setAdapter(demandMapAdapter);
            rv_02.setLayoutManager(new LinearLayoutManager(this));
            demandMapScAdapter = new DemandMapScAdapter(Onelist);
            rv_02.setAdapter(demandMapScAdapter);

            // Replaces the WRAP_CONTENT height set above with a fixed 800 pixels.
            myMakePositionPopup.setHeight(800);
            demandMapAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a district drops all earlier picks: both lists and all three
                    // builders are reset before the new district loads.
                    Onelist.clear();
                    listItem.clear();
                    position1 = position;
                    str.delete(0, str.length());
                    str1.delete(0, str1.length());
                    str2.delete(0, str2.length());
                    // str1 was emptied two lines above, so the else branch runs and stores the
                    // tapped district's name.
                    if (str1.length() > 0) {
                        str1.delete(0, str1.length());
                    } else {
                        str1.append(Twolist.get(position).getDistrict_name());
                    }
                    // These beans are the same objects held in Twolist, so their check flags
                    // persist between visits; they are reset before being copied into Onelist.
                    List<TwomenwBean.DataBean.DistrictsBean.LandmarksBean> landmarksBean = Twolist.get(position).getLandmarks();
                    for (int k = 0; k < landmarksBean.size(); k++) {
                        landmarksBean.get(k).setChenck(false);
                    }
                    initThree(position);
                    // Hands the tapped index to the adapter, then redraws the whole district
                    // column.
                    demandMapAdapter.setMyPosition(position);
                    demandMapAdapter.notifyDataSetChanged();

                }
            });
            demandMapScAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // The current flag decides between ticking and unticking.
                    boolean chenck = Onelist.get(position).getChenck();
                    // At most three landmarks can be picked per district; listItem holds the
                    // picked positions.
                    if (!chenck) {
                        // A fourth tick is ignored with no message and no redraw; with positions
                        // 0, 2 and 5 ticked, tapping 7 does nothing.
                        if (listItem.size() < 3) {
                            listItem.add(position);
                            // A separator is added only when text already exists, giving names "A
                            // B C" and ids "3,8,9" in tap order.
                            if (str2.toString().length() > 0) {
                                str2.append(" ");
                                str2.append(Onelist.get(position).getLandmark_name());
                            } else {
                                str2.append(Onelist.get(position).getLandmark_name());
                            }
                            if (str.toString().length() > 0) {
                                str.append(",");
                                str.append(Onelist.get(position).getId());
                            } else {
                                str.append(Onelist.get(position).getId());
                            }
                            // Shows the running list of picked names after each tick.
                            Toast.makeText(DemandActivity.this, str2.toString(), Toast.LENGTH_SHORT).show();

                            Onelist.get(position).setChenck(true);
                            demandMapScAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Unchecking resets the flag and drops the landmark's name and id
                        // from str2 and str.
                        Onelist.get(position).setChenck(false);
                        // Integer.valueOf makes this remove(Object), deleting the stored position
                        // rather than the element at that index.
                        listItem.remove(Integer.valueOf(position));
                        // After an untick both strings are regenerated from the flags instead of
                        // being edited in place.
                        rebuildPicks();
                        demandMapScAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Rebuilds str and str2 from the ticked beans in Onelist order, so the result follows list
     * order, not tap order: ticking positions 4 then 1 gives "id4,id1", while a rebuild gives
     * "id1,id4". Both builders get a separator whenever str is non-empty, which keeps the two in
     * step.
     */
    private void rebuildPicks() {
        str.setLength(0);
        str2.setLength(0);
        for (TwomenwBean.DataBean.DistrictsBean.LandmarksBean bean : Onelist) {
            if (bean.getChenck()) {
                if (str.length() > 0) {
                    str.append(",");
                    str2.append(" ");
                }
                str.append(bean.getId());
                str2.append(bean.getLandmark_name());
            }
        }
    }

    /**
     * Appends the district's landmarks to Onelist, so callers clear it first, then gives the same
     * list to the right-column adapter.
     */
    private void initThree(int positions) {
        List<TwomenwBean.DataBean.DistrictsBean.LandmarksBean> landmarks = Twolist.get(positions).getLandmarks();
        Onelist.addAll(landmarks);
        demandMapScAdapter.setNewData(Onelist);
        demandMapScAdapter.loadMoreComplete();
    }

    /**
     * Requests the district tree for the current user, tagged with this activity. A status of 200
     * appends the districts to Twolist and refreshes the left column; any other status shows the
     * server's msg.
     */
    private void initDate() {
        OkGo.<String>get(Urls.Twomap)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("测试二级联动是否走这里了initDate");
                        Gson gson = GsonUtil.getGson();
                        TwomenwBean twomenwBean = gson.fromJson(response.body(), TwomenwBean.class);
                        // Only status 200 is treated as success; on success the body must carry
                        // data with a districts list.
                        if (twomenwBean.getStatus() == 200) {
                            MyLog.e("测试二级联动是否走这里了" + twomenwBean.getMsg());
                            List<TwomenwBean.DataBean.DistrictsBean> districts = twomenwBean.getData().getDistricts();
                            Twolist.addAll(districts);
                            demandMapAdapter.setNewData(Twolist);
                            demandMapAdapter.loadMoreComplete();
                        } else {
                            Toast.makeText(DemandActivity.this, twomenwBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }


                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type:
                // The wheel opens at index 0 each time, whatever label is currently shown.
                showChoose(list, 0, new onSureClickListener() {
                    @Override
                    public void onClick(int position) {
                        String s = list.get(position);
                        tvName.setText(s);
                        // The area row is hidden only for the workstation label; price units are
                        // per month for workstation and office, ten-thousand yuan per square metre
                        // for purchase, and yuan per square metre otherwise.
                        if (tvName.getText().toString().equals("求租工位")) {
                            rlGonearea.setVisibility(View.GONE);
                        } else {
                            rlGonearea.setVisibility(View.VISIBLE);
                        }
                        if (tvName.getText().toString().equals("求租工位")) {
                            tvPrice.setText("元/月");
                        } else if (tvName.getText().toString().equals("求租办公室")) {
                            tvPrice.setText("元/月");
                        } else if (tvName.getText().toString().equals("求购写字楼")) {
                            tvPrice.setText("万元/㎡");
                        } else {
                            tvPrice.setText("元/㎡");
                        }
                    }
                });

                break;
            case R.id.rl_region:
                // Redraws the landmark column before the popup is shown.
                demandMapScAdapter.notifyDataSetChanged();
                // Shown in the window that holds btn_yes, pinned to the bottom and raised 20
                // pixels.
                myMakePositionPopup.showAtLocation((View) findViewById(R.id.btn_yes), Gravity.BOTTOM, 0, 20);
                // Opening the popup clears str1, str2 and the landmark column but keeps str and
                // listItem, so earlier ids stay until a district is tapped or Clear is pressed.
                str1.delete(0, str1.length());
                str2.delete(0, str2.length());
                Onelist.clear();
                break;
            case R.id.btn_yes:
                //发布
                showProgressDialog("正在发布数据......", true);
                int myType = 0;
                String name = tvName.getText().toString();

                // Labels map to need_type: workstation 3 with no area check, office 2, purchase 4,
                // and any other label 1; the last three require an area.
                if (name.equals("求租工位")) {
                    myType = 3;
                } else if (name.equals("求租办公室")) {
                    myType = 2;
                    if (edArea.getText().toString().equals("")) {
                        dialogDismiss();
                        Toast.makeText(DemandActivity.this, "面积不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (name.equals("求购写字楼")) {
                    myType = 4;
                    if (edArea.getText().toString().equals("")) {
                        dialogDismiss();
                        Toast.makeText(DemandActivity.this, "面积不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    myType = 1;
                    if (edArea.getText().toString().equals("")) {
                        dialogDismiss();
                        Toast.makeText(DemandActivity.this, "面积不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                String strContent = edtContent.getText().toString();
                String Budget = edBudget.getText().toString();
                String area = edArea.getText().toString();
                // Checks run in order region, remark, budget, and only the first missing one is
                // reported.
                if (str.toString().length() > 0) {
                    if (strContent.equals("")) {
                        dialogDismiss();
                        Toast.makeText(DemandActivity.this, "备注不能为空", Toast.LENGTH_SHORT).show();
                    } else if (Budget.equals("")) {
                        dialogDismiss();
                        Toast.makeText(DemandActivity.this, "预算不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        int finalMyType = myType;
                        // user_type is always sent as 1; need_area is sent even when empty, as
                        // happens for the workstation type.
                        OkGo.<String>post(Urls.Demand)
                                .params("user_id", MyMethodUtils.getUserId())
                                .params("user_type", 1)
                                .params("need_type", finalMyType)
                                .params("need_landmark", str.toString())
                                .params("need_price", Budget)
                                .params("content", strContent)
                                .params("need_area", area)

                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int status = jsonObject.getInt("status");
                                            // On status 200 the success screen is opened with
                                            // request code 1; other statuses show the server's msg
                                            // and keep the form.
                                            if (status == 200) {
                                                dialogDismiss();
                                                Toast.makeText(DemandActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                                Intent demandActivity = new Intent(DemandActivity.this, ReleaseSuccessActivity.class);
                                                startActivityForResult(demandActivity, 1);

                                            } else {
                                                dialogDismiss();
                                                Toast.makeText(DemandActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // A body that is not valid JSON or lacks status or msg
                                            // gets the same message as a network error.
                                            dialogDismiss();
                                            Toast.makeText(DemandActivity.this, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        // Network or HTTP failures also close the progress dialog,
                                        // so it does not stay on screen.
                                        dialogDismiss();
                                        Toast.makeText(DemandActivity.this, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                } else {
                    dialogDismiss();
                    Toast.makeText(DemandActivity.this, "区域不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.find_finsh:
                finish();
                break;
        }
    }

    /**
     * Shows a bottom dialog holding a wheel of the given labels, starting at selectedItem. OK
     * passes the wheel's selected index to the listener and then closes; Cancel only closes.
     */
    private void showChoose(List<String> list, int selectedItem, onSureClickListener listener) {
        BottomDialog bottomDialog = new BottomDialog(this, R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wheel_view = view.findViewById(R.id.wheel_view);
        wheel_view.setItems(list, selectedItem);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickData = wheel_view.getSelectedPosition();
                listener.onClick(clickData);
                bottomDialog.dismiss();
            }
        });

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when either code is 22; the success screen is opened with request code 1, so here
        // it is the returned result code that triggers the reset.
        if (requestCode == 22 || resultCode == 22) {
            // data must be non-null on this path; a missing yesid reads as 0.
            int yesid = data.getIntExtra("yesid", 0);
            MyLog.e("测试回传值" + yesid);
            edArea.setText("");
            edtContent.setText("");
            edBudget.setText("");
            // Restores the workstation defaults: its label, the hidden area row and the per-month
            // unit.
            tvName.setText("求租工位");
            rlGonearea.setVisibility(View.GONE);
            tvPrice.setText("元/月");
            // Only the ids are cleared; str1, str2 and listItem keep their old contents.
            str.delete(0, str.length());
            tvRegion.setText("请选择区域");
            tvRegion.setTextColor(Color.parseColor("#B1B3BC"));
            // A yesid of 0 closes this screen; any other value keeps the cleared form open.
            if (yesid == 0) {
                finish();
            }
        }
    }
}
