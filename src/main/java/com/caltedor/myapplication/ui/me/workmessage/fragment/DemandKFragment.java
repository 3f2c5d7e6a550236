/*
 * Fetches the detail record for one post with a POST request and shows three parts of its
 * response: trade-area strings as wrapped text chips, demand categories as four selectable tabs
 * with their detail rows, and a list of viewed projects that opens building details on tap.
 * onCreateView binds the views, reads post_id from the arguments, attaches the list adapter and
 * starts the request; everything else happens in the success callback, which walks the response
 * entries by key. The demand entries are kept in value1, and the currently shown detail items in
 * data, so that initData (the first selection) and onClick (later tab taps) fill the same rows the
 * same way. Tab click listeners are attached only inside the callback, so onClick runs only after
 * a response with a matching demand name has been handled.
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.home.activity.BuildingdetailsActivity;
import com.caltedor.myapplication.ui.me.workmessage.adapter.DemandKAdapter;
import com.caltedor.myapplication.ui.me.workmessage.bean.DatasBean;
import com.caltedor.myapplication.ui.me.workmessage.bean.Find_details_Bean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class DemandKFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.rl_qy)
    RelativeLayout rlQy;
    /**
     * The four tabs map to demand names as follows: tv_name1 to "写字楼出售", tv_name2 to "办公室",
     * tv_name3 to "工位", tv_name4 to "写字楼出租"; the selected one is drawn at 14sp in #315AA6, the
     * others at 12sp.
     */
    @BindView(R.id.name_1)
    TextView tv_name1;
    @BindView(R.id.name_2)
    TextView tv_name2;
    @BindView(R.id.name_3)
    TextView tv_name3;
    @BindView(R.id.name_4)
    TextView tv_name4;
    /**
     * objectName/objectValue and objectName1/objectValue1 are filled when rvGoneVis is shown (more
     * than one detail item); objectName2/objectValue2 are filled when rlVisGone is shown instead.
     */
    @BindView(R.id.object_name)
    TextView objectName;
    @BindView(R.id.object_value)
    TextView objectValue;
    @BindView(R.id.object_name1)
    TextView objectName1;
    @BindView(R.id.object_value1)
    TextView objectValue1;
    /**
     * Made visible as soon as any demand entry carries one of the four known tab names.
     */
    @BindView(R.id.ll_gone)
    LinearLayout llGone;
    /**
     * Made visible only when the viewed-project list in the response is non-empty.
     */
    @BindView(R.id.vr_gone)
    RelativeLayout vrGone;
    @BindView(R.id.object_name2)
    TextView objectName2;
    @BindView(R.id.object_value2)
    TextView objectValue2;
    @BindView(R.id.rl_vis_gone)
    RelativeLayout rlVisGone;
    @BindView(R.id.rv_gone_vis)
    RelativeLayout rvGoneVis;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.rv_demand)
    RecyclerView rvDemand;
    @BindView(R.id.view_ct)
    View viewCt;
    @BindView(R.id.ll_ct)
    LinearLayout llCt;
    /**
     * Trade-area strings taken from the INT_TRADE_AREA entry; initAutoLL lays out one chip per
     * string, in this order.
     */
    ArrayList<String> datas = new ArrayList<>();
    /**
     * Detail items of the demand category currently on screen; set by initData or onClick just
     * before the rows are filled from it.
     */
    private List<DatasBean> data;
    /**
     * Receives the viewed-project entries; the adapter is built on this list and later handed the
     * response list through setNewData.
     */
    private List<Find_details_Bean.DataBeanX.DataBean.ValueBean> list = new ArrayList<>();
    private Find_details_Bean incomeBean;
    private DemandKAdapter adapter1;
    /**
     * All INT_DEMAND entries from the last response, kept so a tab tap can look up its category by
     * name.
     */
    private List<Find_details_Bean.DataBeanX.DataBean.ValueBean> value1;
    private List<DatasBean> data1;
    /**
     * Copied from the arguments in onCreateView, before initView sends it as a request parameter.
     */
    private int post_id;

    public DemandKFragment() {
    }

    /**
     * post_id is kept in the arguments, so that a fragment the system makes again with the
     * no-argument constructor has it too, and is sent as the post_id parameter of the detail
     * request.
     */
    @SuppressLint("ValidFragment")
    public DemandKFragment(int post_id) {
        Bundle arguments = new Bundle();
        arguments.putInt("post_id", post_id);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before any of the fields are touched, which is why binding comes
        // first.
        View view = inflater.inflate(R.layout.fragment_demand_k, container, false);
        unbinder = ButterKnife.bind(this, view);
        post_id = getArguments().getInt("post_id");
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        rvDemand.setNestedScrollingEnabled(false);
        rvDemand.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached before the request starts so the success callback can hand it
        // data straight away.
        adapter1 = new DemandKAdapter(list);
        rvDemand.setAdapter(adapter1);
        MyLog.e("Post_id" + post_id + "user_type" + MyMethodUtils.getUserType() + "user_id" + MyMethodUtils.getUserId());
        // Starts the network request; the views filled by its callback are already bound at this
        // point.
        initView();
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's current data is the viewed-project list given by setNewData, so
                // position indexes that list and its id becomes the building_id extra.
                int id = adapter1.getData().get(position).getId();
                Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                intent.putExtra("building_id", id);
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    private void initView() {
        // The request is tagged with the hosting activity and carries user type, user id and
        // post_id; the callback runs only on success, so on failure every section keeps its layout
        // defaults.
        OkGo.<String>post(Urls.FindDetail)
                .tag(getActivity())
                .params("user_type", MyMethodUtils.getUserType())
                .params("user_id", MyMethodUtils.getUserId())
                .params("post_id", post_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("测试JSON数据" + response.body());
                        // The whole body is parsed into Find_details_Bean and kept in incomeBean.
                        incomeBean = GsonUtil.getGson().fromJson(response.body(), Find_details_Bean.class);
                        // Only status 200 is processed; any other status leaves the screen
                        // unchanged.
                        if (incomeBean.getStatus() == 200) {
                            // Each entry is handled by its key, so sections are filled in the
                            // order the server lists them, and a key that matches none of the
                            // three is skipped.
                            List<Find_details_Bean.DataBeanX.DataBean> data1 = incomeBean.getData().getData();
                            for (int i = 0; i < data1.size(); i++) {
                                String key = data1.get(i).getKey();
                                if (key.equals("INT_TRADE_AREA")) {
                                    List<Find_details_Bean.DataBeanX.DataBean.ValueBean> value = data1.get(i).getValue();
                                    // The trade-area row is shown only when there are values. The
                                    // earlier strings are cleared from datas before the new ones
                                    // are appended.
                                    datas.clear();
                                    if (value.size() > 0) {
                                        rlQy.setVisibility(View.VISIBLE);
                                        for (int j = 0; j < value.size(); j++) {
                                            datas.add(value.get(j).getString());
                                        }
                                    }
                                    // Called even when value is empty, in which case datas stays
                                    // empty and initAutoLL adds one empty line to llParent.
                                    initAutoLL();
                                } else if (key.equals("INT_DEMAND")) {
                                    List<Find_details_Bean.DataBeanX.DataBean.ValueBean> value = data1.get(i).getValue();
                                    // value1 keeps the same list so onClick can reach it later.
                                    value1 = data1.get(i).getValue();
                                    for (int j = 0; j < value.size(); j++) {
                                        // A matched name makes its tab tappable and resets it to
                                        // 12sp #333333; tabs whose names never appear get no click
                                        // listener and keep their layout styling.
                                        if (value.get(j).getName().equals("写字楼出售")) {
                                            llGone.setVisibility(View.VISIBLE);
                                            tv_name1.setOnClickListener(DemandKFragment.this);
                                            tv_name1.setTextSize(12);
                                            tv_name1.setTextColor(Color.parseColor("#333333"));
                                        } else if (value.get(j).getName().equals("写字楼出租")) {
                                            llGone.setVisibility(View.VISIBLE);
                                            tv_name4.setOnClickListener(DemandKFragment.this);
                                            tv_name4.setTextSize(12);
                                            tv_name4.setTextColor(Color.parseColor("#333333"));
                                        } else if (value.get(j).getName().equals("办公室")) {
                                            llGone.setVisibility(View.VISIBLE);
                                            tv_name2.setOnClickListener(DemandKFragment.this);
                                            tv_name2.setTextSize(12);
                                            tv_name2.setTextColor(Color.parseColor("#333333"));
                                        } else if (value.get(j).getName().equals("工位")) {
                                            llGone.setVisibility(View.VISIBLE);
                                            tv_name3.setOnClickListener(DemandKFragment.this);
                                            tv_name3.setTextSize(12);
                                            tv_name3.setTextColor(Color.parseColor("#333333"));
                                        }
                                    }
                                    // After the tabs are prepared, initData selects the category
                                    // of the first demand entry.
                                    initData();
                                } else if (key.equals("INT_VIEW_PROJECT")) {
                                    List<Find_details_Bean.DataBeanX.DataBean.ValueBean> value = data1.get(i).getValue();

                                    MyLog.e("我查看过以下项目" + value.size());
                                    if (value.size() > 0) {
                                        vrGone.setVisibility(View.VISIBLE);
                                        // The entries are appended to list, then setNewData makes
                                        // value itself the adapter's data, which the item click
                                        // handler reads.
                                        list.addAll(value);
                                        adapter1.setNewData(value);
                                        // Marks a load-more round as finished on the adapter.
                                        adapter1.loadMoreComplete();
                                    } else {
                                        // With no viewed projects, tvXm is hidden and vrGone keeps
                                        // its layout visibility.
                                        tvXm.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                    }
                });

    }

    /**
     * Shows the detail rows of the first demand entry and highlights its tab, stopping at the
     * return of whichever branch matches. If value1 is empty, or the first name is none of the
     * four, nothing changes on screen.
     */
    private void initData() {
        if (value1.size() > 0) {
            for (int j = 0; j < value1.size(); j++) {
                boolean contains = value1.contains("工位");
                MyLog.e("测试是否包含" + contains);
                // Only index 0 is inspected; the four branches differ only in which tab they
                // highlight.
                if (value1.get(0).getName().equals("写字楼出租")) {
                    data = value1.get(0).getData();
                    // With more than one item the two-row view is used. For three items a, b, c
                    // the loop puts a in objectName and then b and c into objectName1 in turn, so
                    // c is what remains shown.
                    if (data.size() > 1) {
                        rvGoneVis.setVisibility(View.VISIBLE);
                        rlVisGone.setVisibility(View.GONE);
                        for (int a = 0; a < data.size(); a++) {
                            if (a == 0) {
                                objectName.setText(data.get(a).getName());
                                objectValue.setText(data.get(a).getValue() + data.get(a).getUnit());
                            } else {
                                objectName1.setText(data.get(a).getName());
                                objectValue1.setText(data.get(a).getValue() + data.get(a).getUnit());
                            }
                        }
                    } else {
                        // With one item, objectName2/objectValue2 show it; with zero items the
                        // single-row view is shown and its text is left as it was.
                        rlVisGone.setVisibility(View.VISIBLE);
                        rvGoneVis.setVisibility(View.GONE);
                        for (int a = 0; a < data.size(); a++) {
                            if (a == 0) {
                                objectName2.setText(data.get(a).getName());
                                objectValue2.setText(data.get(a).getValue() + data.get(a).getUnit());
                            }
                        }
                    }
                    // The selected tab grows to 14sp while the others are set to 12sp.
                    tv_name1.setTextSize(12);
                    tv_name2.setTextSize(12);
                    tv_name3.setTextSize(12);
                    tv_name4.setTextSize(14);
                    tv_name4.setTextColor(Color.parseColor("#315AA6"));
                    // A tab's color is reset only if it currently has the highlight color, so a
                    // tab still styled by the layout keeps its own color.
                    if (tv_name2.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name2.setTextColor(Color.parseColor("#333333"));
                    }
                    if (tv_name1.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name1.setTextColor(Color.parseColor("#333333"));
                    }
                    if (tv_name3.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name3.setTextColor(Color.parseColor("#333333"));
                    }
                    // Returning here ends the method after the first matching branch; the outer
                    // loop does not move on to later entries.
                    return;
                } else if (value1.get(0).getName().equals("办公室")) {
                    data = value1.get(0).getData();
                    if (data.size() > 1) {
                        rvGoneVis.setVisibility(View.VISIBLE);
                        rlVisGone.setVisibility(View.GONE);
                        for (int a = 0; a < data.size(); a++) {
                            if (a == 0) {
                                objectName.setText(data.get(a).getName());
                                objectValue.setText(data.get(a).getValue() + data.get(a).getUnit());
                            } else {
                                objectName1.setText(data.get(a).getName());
                                objectValue1.setText(data.get(a).getValue() + data.get(a).getUnit());
                            }
                        }
                    } else {
                        rlVisGone.setVisibility(View.VISIBLE);
                        rvGoneVis.setVisibility(View.GONE);
                        for (int a = 0; a < data.size(); a++) {
                            if (a == 0) {
                                objectName2.setText(data.get(a).getName());
                                objectValue2.setText(data.get(a).getValue() + data.get(a).getUnit());
                            }
                        }
                    }
                    tv_name1.setTextSize(12);
                    tv_name2.setTextSize(14);
                    tv_name3.setTextSize(12);
                    tv_name4.setTextSize(12);
                    tv_name2.setTextColor(Color.parseColor("#315AA6"));
                    if (tv_name1.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name1.setTextColor(Color.parseColor("#333333"));
                    }
                    if (tv_name3.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name3.setTextColor(Color.parseColor("#333333"));
                    }
                    if (tv_name4.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name4.setTextColor(Color.parseColor("#333333"));
                    }
                    return;
                } else if (value1.get(0).getName().equals("工位")) {
                    data = value1.get(0).getData();
                    if (data.size() > 1) {
                        rvGoneVis.setVisibility(View.VISIBLE);
                        rlVisGone.setVisibility(View.GONE);
                        for (int a = 0; a < data.size(); a++) {
                            if (a == 0) {
                                objectName.setText(data.get(a).getName());
                                objectValue.setText(data.get(a).getValue() + data.get(a).getUnit());
                            } else {
                                objectName1.setText(data.get(a).getName());
                                objectValue1.setText(data.get(a).getValue() + data.get(a).getUnit());
                            }
                        }
                    } else {
                        rlVisGone.setVisibility(View.VISIBLE);
                        rvGoneVis.setVisibility(View.GONE);
                        for (int a = 0; a < data.size(); a++) {
                            if (a == 0) {
                                objectName2.setText(data.get(a).getName());
                                objectValue2.setText(data.get(a).getValue() + data.get(a).getUnit());
                            }
                        }
                    }
                    tv_name1.setTextSize(12);
                    tv_name2.setTextSize(12);
                    tv_name3.setTextSize(14);
                    tv_name4.setTextSize(12);
                    tv_name3.setTextColor(Color.parseColor("#315AA6"));
                    if (tv_name1.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name1.setTextColor(Color.parseColor("#333333"));
                    }
                    if (tv_name2.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name2.setTextColor(Color.parseColor("#333333"));
                    }
                    if (tv_name4.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name4.setTextColor(Color.parseColor("#333333"));
                    }
                    return;
                } else if (value1.get(0).getName().equals("写字楼出售")) {
                    data = value1.get(0).getData();
                    if (data.size() > 1) {
                        rvGoneVis.setVisibility(View.VISIBLE);
                        rlVisGone.setVisibility(View.GONE);
                        for (int a = 0; a < data.size(); a++) {
                            if (a == 0) {
                                objectName.setText(data.get(a).getName());
                                objectValue.setText(data.get(a).getValue() + data.get(a).getUnit());
                            } else {
                                objectName1.setText(data.get(a).getName());
                                objectValue1.setText(data.get(a).getValue() + data.get(a).getUnit());
                            }
                        }
                    } else {
                        rlVisGone.setVisibility(View.VISIBLE);
                        rvGoneVis.setVisibility(View.GONE);
                        for (int a = 0; a < data.size(); a++) {
                            if (a == 0) {
                                objectName2.setText(data.get(a).getName());
                                objectValue2.setText(data.get(a).getValue() + data.get(a).getUnit());
                            }
                        }
                    }
                    tv_name1.setTextSize(14);
                    tv_name2.setTextSize(12);
                    tv_name3.setTextSize(12);
                    tv_name4.setTextSize(12);
                    tv_name1.setTextColor(Color.parseColor("#315AA6"));
                    if (tv_name4.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name4.setTextColor(Color.parseColor("#333333"));
                    }
                    if (tv_name2.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name2.setTextColor(Color.parseColor("#333333"));
                    }
                    if (tv_name3.getCurrentTextColor()==Color.parseColor("#315AA6")){
                        tv_name3.setTextColor(Color.parseColor("#333333"));
                    }
                    return;
                }
            }
        }
    }

    /**
     * Lays the datas strings out as chips in rows under llParent, starting a new row when the next
     * chip does not fit the width left. Rows are added to llParent only when they are closed, and
     * the last row is added after the loop.
     */
    private void initAutoLL() {

        LinearLayout lineLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineLayoutParams.setMargins(0, (int) dipToPx(10), 0, 0);
        lineLayout.setLayoutParams(lineLayoutParams);

        // Usable width is the screen width minus 30dp. Example: 1080px at density 3 gives 1080 -
        // 90 = 990px.
        float mTotalWidth = getScreenWidth() - dipToPx(30);
        float mCurrentWidth = mTotalWidth; // 当前控件可用宽度
        // liens set to 1 means the current row is full and must be added to llParent before the
        // next chip is placed.
        int liens = 0;

        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.setMargins((int) dipToPx(8), 0, 0, 0);
        for (int i = 0; i < datas.size(); i++) {
            // A full row is added to llParent and replaced by a new empty row before this chip is
            // handled.
            if (liens != 0) {
                llParent.addView(lineLayout);
                // 把线性布局重置
                lineLayout = new LinearLayout(getActivity());
                lineLayout.setLayoutParams(lineLayoutParams);
                liens = 0;
            }
            // Each chip is inflated with no parent; measure(0, 0) passes unspecified specs, so
            // getMeasuredWidth returns the text's natural width.
            TextView flowTextView = (TextView) getLayoutInflater().inflate(R.layout.fragment_demand_item3, null);
            flowTextView.setText(datas.get(i));
            // 关键代码:测量控件的宽高
            flowTextView.measure(0, 0);
            // 判断当前实际该TextView的宽度超过屏幕的宽度
            if (mTotalWidth < flowTextView.getMeasuredWidth()) {
                // A chip wider than a whole row closes the current row and gets a new row of its
                // own; liens = 1 makes the next chip start yet another row.
                llParent.addView(lineLayout);
                // 把线性布局重置
                lineLayout = new LinearLayout(getActivity());
                lineLayout.setLayoutParams(lineLayoutParams);
                lineLayout.addView(flowTextView);
                liens = 1;
                mCurrentWidth = mTotalWidth;
            } else {
                // The chip fits a row but not the space left. i is stepped back so the same chip
                // is retried, and liens makes that retry close the row first.
                if (mCurrentWidth < flowTextView.getMeasuredWidth()) {
                    liens = 1;//此处表示不允许增加布局进去
                    i--; //当前条目不会被添加到布局里 所以要自减 不然当在新行填充时后会丢失一个TextView
                    mCurrentWidth = mTotalWidth;
                } else {
                    //增加布局里
                    //先判断可用宽度是否超过文本框的长度
                    mCurrentWidth = mCurrentWidth - flowTextView.getMeasuredWidth() - dipToPx(8);
                    // The first chip of a row keeps its default params and has no left margin,
                    // although 8dp was still subtracted for it above.
                    if (lineLayout.getChildCount() == 0) {
                        lineLayout.addView(flowTextView);
                    } else {
                        // 不是第一个TextView时都设置其左外边距
                        flowTextView.setLayoutParams(textViewParams);
                        lineLayout.addView(flowTextView);
                    }
                }
            }
        }

        // The last row is never added inside the loop. Removing it first means addView never
        // receives a child that is already in llParent.
        llParent.removeView(lineLayout);
        llParent.addView(lineLayout);
    }

    /**
     * dip转为PX
     */
    private float dipToPx(int dip) {
        // Converts dip to pixels with the display density. Example: 10dp at density 3 gives 30px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕宽度
     */
    private float getScreenWidth() {
        // Full display width in pixels, used to size the chip rows.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.name_1:
                // If several entries share the name, the last one found wins. If none matches,
                // data keeps the category shown before.
                for (int j = 0; j < value1.size(); j++) {
                    if (value1.get(j).getName().equals("写字楼出售")) {
                        data = value1.get(j).getData();
                    }
                }

                // Same row rules as initData. With two items, the first goes to
                // objectName/objectValue and the second to objectName1/objectValue1.
                if (data.size() > 1) {
                    rvGoneVis.setVisibility(View.VISIBLE);
                    rlVisGone.setVisibility(View.GONE);
                    for (int a = 0; a < data.size(); a++) {
                        if (a == 0) {
                            objectName.setText(data.get(a).getName());
                            objectValue.setText(data.get(a).getValue() + data.get(a).getUnit());
                        } else {
                            objectName1.setText(data.get(a).getName());
                            objectValue1.setText(data.get(a).getValue() + data.get(a).getUnit());
                        }
                    }
                } else {
                    rlVisGone.setVisibility(View.VISIBLE);
                    rvGoneVis.setVisibility(View.GONE);
                    for (int a = 0; a < data.size(); a++) {
                        if (a == 0) {
                            objectName2.setText(data.get(a).getName());
                            objectValue2.setText(data.get(a).getValue() + data.get(a).getUnit());
                        }
                    }
                }
                // The tapped tab becomes 14sp and #315AA6. Other tabs shrink to 12sp, and their
                // color is reset only if they were highlighted.
                tv_name1.setTextSize(14);
                tv_name2.setTextSize(12);
                tv_name3.setTextSize(12);
                tv_name4.setTextSize(12);
                tv_name1.setTextColor(Color.parseColor("#315AA6"));
                if (tv_name2.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name2.setTextColor(Color.parseColor("#333333"));
                }
                if (tv_name3.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name3.setTextColor(Color.parseColor("#333333"));
                }
                if (tv_name4.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name4.setTextColor(Color.parseColor("#333333"));
                }
                break;
            // Same steps for the "办公室" tab.
            case R.id.name_2:
                for (int j = 0; j < value1.size(); j++) {
                    if (value1.get(j).getName().equals("办公室")) {
                        data = value1.get(j).getData();
                    }
                }

                if (data.size() > 1) {
                    rvGoneVis.setVisibility(View.VISIBLE);
                    rlVisGone.setVisibility(View.GONE);
                    for (int a = 0; a < data.size(); a++) {
                        if (a == 0) {
                            objectName.setText(data.get(a).getName());
                            objectValue.setText(data.get(a).getValue() + data.get(a).getUnit());
                        } else {
                            objectName1.setText(data.get(a).getName());
                            objectValue1.setText(data.get(a).getValue() + data.get(a).getUnit());
                        }
                    }
                } else {
                    rlVisGone.setVisibility(View.VISIBLE);
                    rvGoneVis.setVisibility(View.GONE);
                    for (int a = 0; a < data.size(); a++) {
                        if (a == 0) {
                            objectName2.setText(data.get(a).getName());
                            objectValue2.setText(data.get(a).getValue() + data.get(a).getUnit());
                        }
                    }
                }
                tv_name1.setTextSize(12);
                tv_name2.setTextSize(14);
                tv_name3.setTextSize(12);
                tv_name4.setTextSize(12);
                tv_name2.setTextColor(Color.parseColor("#315AA6"));
                if (tv_name1.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name1.setTextColor(Color.parseColor("#333333"));
                }
                if (tv_name3.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name3.setTextColor(Color.parseColor("#333333"));
                }
                if (tv_name4.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name4.setTextColor(Color.parseColor("#333333"));
                }
                break;
            // Same steps for the "工位" tab.
            case R.id.name_3: {
                for (int j = 0; j < value1.size(); j++) {
                    if (value1.get(j).getName().equals("工位")) {
                        data = value1.get(j).getData();
                    }
                }
                if (data.size() > 1) {
                    rvGoneVis.setVisibility(View.VISIBLE);
                    rlVisGone.setVisibility(View.GONE);
                    for (int a = 0; a < data.size(); a++) {
                        if (a == 0) {
                            objectName.setText(data.get(a).getName());
                            objectValue.setText(data.get(a).getValue() + data.get(a).getUnit());
                        } else {
                            objectName1.setText(data.get(a).getName());
                            objectValue1.setText(data.get(a).getValue() + data.get(a).getUnit());
                        }
                    }
                } else {
                    rlVisGone.setVisibility(View.VISIBLE);
                    rvGoneVis.setVisibility(View.GONE);
                    for (int a = 0; a < data.size(); a++) {
                        if (a == 0) {
                            objectName2.setText(data.get(a).getName());
                            objectValue2.setText(data.get(a).getValue() + data.get(a).getUnit());
                        }
                    }
                }
                tv_name1.setTextSize(12);
                tv_name2.setTextSize(12);
                tv_name3.setTextSize(14);
                tv_name4.setTextSize(12);
                tv_name3.setTextColor(Color.parseColor("#315AA6"));
                if (tv_name1.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name1.setTextColor(Color.parseColor("#333333"));
                }
                if (tv_name2.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name2.setTextColor(Color.parseColor("#333333"));
                }
                if (tv_name4.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name4.setTextColor(Color.parseColor("#333333"));
                }
            }
            break;
            // Same steps for the "写字楼出租" tab; here the highlight is set after the resets, which
            // only touch the other three tabs.
            case R.id.name_4:
                for (int j = 0; j < value1.size(); j++) {
                    if (value1.get(j).getName().equals("写字楼出租")) {
                        data = value1.get(j).getData();
                    }
                }

                if (data.size() > 1) {
                    rvGoneVis.setVisibility(View.VISIBLE);
                    rlVisGone.setVisibility(View.GONE);
                    for (int a = 0; a < data.size(); a++) {
                        if (a == 0) {
                            objectName.setText(data.get(a).getName());
                            objectValue.setText(data.get(a).getValue() + data.get(a).getUnit());
                        } else {
                            objectName1.setText(data.get(a).getName());
                            objectValue1.setText(data.get(a).getValue() + data.get(a).getUnit());
                        }
                    }
                } else {
                    rlVisGone.setVisibility(View.VISIBLE);
                    rvGoneVis.setVisibility(View.GONE);
                    for (int a = 0; a < data.size(); a++) {
                        if (a == 0) {
                            objectName2.setText(data.get(a).getName());
                            objectValue2.setText(data.get(a).getValue() + data.get(a).getUnit());
                        }
                    }
                }
                tv_name1.setTextSize(12);
                tv_name2.setTextSize(12);
                tv_name3.setTextSize(12);
                tv_name4.setTextSize(14);
                if (tv_name1.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name1.setTextColor(Color.parseColor("#333333"));
                }
                if (tv_name2.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name2.setTextColor(Color.parseColor("#333333"));
                }
                if (tv_name3.getCurrentTextColor()==Color.parseColor("#315AA6")){
                    tv_name3.setTextColor(Color.parseColor("#333333"));
                }
                tv_name4.setTextColor(Color.parseColor("#315AA6"));
                break;
            // Only the four tabs have this listener, so no other view id reaches this branch.
            default:

                break;

        }
    }
}
