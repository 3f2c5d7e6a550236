/*
 * Shows a paged list of customer records requested from Urls.CustomersList with the label
 * "take_look", under a sticky date bar, with pull-to-refresh, load-more and two popup filters for
 * project and personnel. onCreateView wires the adapter and scroll listener first, then asks
 * Urls.BusinesssubAccount for the filter options and loads page 1, then seeds each filter list
 * with an "all" entry whose id is 0. The fields building_id, user_id, page and list are shared by
 * every list request. Picking a filter entry sets one of the ids and reloads from page 1. The
 * popups exist only after the filter request succeeds, and detail screens report back through
 * onActivityResult.
 */
package com.caltedor.myapplication.ui.me.agency.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.business.activtity.CustomerDetailsActivity;
import com.caltedor.myapplication.ui.me.business.activtity.MoreActivity;
import com.caltedor.myapplication.ui.me.business.adapter.AgencyAdapter;
import com.caltedor.myapplication.ui.me.business.bean.AgencyBean;
import com.caltedor.myapplication.ui.me.business.bean.SubAccountBean;
import com.caltedor.myapplication.ui.me.business.utils.PersonneAdapter;
import com.caltedor.myapplication.ui.me.business.utils.ProjectAdapter;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalBusinessDetailsActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment with the list, the sticky date bar and the filters; it is its own click listener for
 * the two filter buttons and the yes toggle.
 */
public class PendingFragment extends Fragment implements View.OnClickListener {


    /**
     * Main list; its adapter is agencyAdapter and it is backed by list.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Toggle whose selected state says whether iconGone is slid in or out.
     */
    @BindView(R.id.yes)
    ImageView yes;

    /**
     * Set in onCreateView and released in onDestroyView; after release the bound view fields are
     * null, which the network callbacks check.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_personnel)
    RelativeLayout rvPersonnel;
    @BindView(R.id.rv_project)
    RelativeLayout rvProject;
    @BindView(R.id.icon_gone)
    RelativeLayout iconGone;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Sticky bar that holds tvTime; the scroll listener moves it with setY and updateSuspensionBar
     * makes it visible again.
     */
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.view)
    View view;
    /**
     * Hidden when a response leaves nothing to show, so rlGone can take its place.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Placeholder shown only by initList when page 1 comes back empty.
     */
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    /**
     * Used by the scroll listener to find the first visible position and the row below it.
     */
    private LinearLayoutManager linearLayoutManager;
    private AgencyAdapter agencyAdapter;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter holds; initList replaces its contents and initData appends to them.
     */
    private List<AgencyBean.DataBeanXX.DataBeanX> list = new ArrayList<>();
    /**
     * Height of the sticky bar in pixels; it stays 0 until the first scroll-state change records
     * it, so until then the bar is only pushed when the next row's top reaches 0.
     */
    private int mSuspensionHeight = 0;
    /**
     * Adapter position of the first visible row; it picks the date shown in the sticky bar.
     */
    private int mCurrentPosition = 0;
    private PopupWindow projectWindow, personnelWindow;//项目、人员
    /**
     * Window parameters shared by both popups: alpha is set to 0.5 when a popup opens and back to
     * 1.0 when it closes.
     */
    private WindowManager.LayoutParams attributes;
    private ProjectAdapter projectAdapter;
    private PersonneAdapter personneAdapter;
    /**
     * Personnel filter entries; index 0 is the "all" entry with id 0 and the server's users follow
     * it.
     */
    private List<SubAccountBean.DataBean.UsersBean> popuName = new ArrayList<>();
    /**
     * Project filter entries; index 0 is the "all" entry with id 0 and the server's buildings
     * follow it.
     */
    private List<SubAccountBean.DataBean.BuildingDataBean> popuBuilding = new ArrayList<>();
    /**
     * Page sent with each list request; 1 for a reload, raised by load-more and lowered again if
     * that request fails.
     */
    private int page = 1;
    /**
     * Sent as building_id on every list request; it starts at 0, the same id the "all" entry
     * carries.
     */
    private int building_id;//楼盘id
    /**
     * Sent as user_id on every list request; it starts at 0, the same id the "all" entry carries.
     */
    private int user_id;//用户id
    /**
     * Row position recorded on item click and passed back to the adapter in onActivityResult.
     */
    private int positionId;//第几个
    private int itemId;//点击需求id


    /**
     * Binds the views, then sets up the list before the two requests are sent, and seeds both
     * filter lists with an "all" entry.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_pending, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Must run before initList, which uses agencyAdapter and sets its listeners.
        initView();
        // Only sends the request; the reply runs later through its callback and appends the server
        // entries after the "all" entries added below.
        initPoData();
        initList();
        // The "all" project entry has id 0, so choosing it sets building_id back to 0.
        SubAccountBean.DataBean.BuildingDataBean buildingDataBean = new SubAccountBean.DataBean.BuildingDataBean();
        buildingDataBean.setColor(false);
        buildingDataBean.setName("全部项目");
        buildingDataBean.setId(0);
        popuBuilding.clear();
        popuBuilding.add(buildingDataBean);
        // The "all" personnel entry has id 0, so choosing it sets user_id back to 0.
        SubAccountBean.DataBean.UsersBean usersBean = new SubAccountBean.DataBean.UsersBean();
        usersBean.setColor(false);
        usersBean.setReal_name("全部人员");
        usersBean.setId(0);
        popuName.clear();
        popuName.add(usersBean);
        return root;
    }

    /**
     * Reloads the list from page 1 with the current filters. list is cleared at once and the adapter
     * told so; it is given new data when a 200 response arrives.
     */
    private void initList() {
        // A reload always asks for page 1, whatever load-more reached before.
        page = 1;
        list.clear();
        agencyAdapter.notifyDataSetChanged();
        // Same parameters as initData, so a reload and a load-more differ only in the page and in
        // how the reply is merged.
        Map<String, String> map = new HashMap();
        map.put("label", "take_look");
        map.put("order", "desc");
        map.put("page", page + "");
        map.put("building_id", building_id + "");
        map.put("user_id", user_id + "");
        HttpUtils.getDateFromRRS(getActivity(), Urls.CustomersList, map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Reads status and msg before mapping the body to AgencyBean; a body
                            // that is not JSON goes to the catch and changes nothing.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {

                                MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                                List<AgencyBean.DataBeanXX.DataBeanX> data = GsonUtil
                                        .getGson()
                                        .fromJson(response.body(), AgencyBean.class)
                                        .getData()
                                        .getData();
                                // A null refreshLayout means the view was unbound before the reply
                                // came back, so nothing is touched.
                                if (refreshLayout == null || data == null) {
                                    return;
                                }
                                // A non-empty response sets the header date from the row at
                                // mCurrentPosition of the new data, or its last row if the new
                                // data is shorter.
                                if (data.size() > 0) {
                                    // For example, with mCurrentPosition 5 and three new rows the
                                    // date comes from row 2; with mCurrentPosition 0 it comes from
                                    // row 0.
                                    tvTime.setText(data.get(Math.min(mCurrentPosition, data.size() - 1)).getDate());
                                }
                                // An empty first page hides both the list and the sticky bar and
                                // shows the rlGone placeholder instead.
                                if (data.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    item.setVisibility(View.GONE);
                                    rlGone.setVisibility(View.VISIBLE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    item.setVisibility(View.VISIBLE);
                                    rlGone.setVisibility(View.GONE);
                                }

                                // Cleared again because a load-more reply may have appended rows
                                // since the clear at the top of this method; this keeps a reload
                                // from mixing them in.
                                list.clear();
                                list.addAll(data);

                                // The adapter gets the same list object that initData later
                                // appends to.
                                agencyAdapter.setNewData(list);
                            } else if (status == 1000 || status == 1001) {
                                if (getActivity() != null) { // the user may have left before the reply
                                    startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                }
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Set on every call to initList, replacing the previous listener; any child click opens
        // MoreActivity whatever the position.
        agencyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), MoreActivity.class));
            }
        });
        // Item clicks carry the row's ids and types from the adapter; the row and id are kept for
        // onActivityResult.
        agencyAdapter.setItemOnClickInterface(new AgencyAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, int position, int id, int demand_type, int customer_type, int status, int valueType) {
                positionId = position;
                itemId = id;
                List<AgencyBean.DataBeanXX.DataBeanX> data1 = agencyAdapter.getData();
                data1.get(position).getType();
                // valueType 3 opens PersonalBusinessDetailsActivity and any other value opens
                // CustomerDetailsActivity; both get the same extras and request code 110.
                if (valueType != 3) {
                    Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("demand_type", demand_type);
                    intent.putExtra("valueType", valueType);
                    intent.putExtra("type", "");
                    startActivityForResult(intent, 110);
                } else {
                    Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("demand_type", demand_type);
                    intent.putExtra("valueType", valueType);
                    intent.putExtra("type", "");
                    startActivityForResult(intent, 110);
                }
            }
        });
    }

    /**
     * Builds its own POST with OkGo and a full header set rather than going through HttpUtils, and
     * on success creates both popups and fills their lists.
     */
    private void initPoData() {
        //获取筛选的人员跟项目的接口
        OkGo.<String>post(Urls.BusinesssubAccount)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent",
                        "appName=Comegogogo" +
                                ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                                ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                                ",deviceId=" + SystemUtils.getDeviceID() +
                                ",device=Android" +
                                ",model=" + SystemUtils.getSystemModel() +
                                ",osVersion=" + SystemUtils.getSystemVersion() +
                                ",language=" + SystemUtils.getSystemLanguage() +
                                ",brand=" + android.os.Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // rvPersonnel is null once the view is unbound, so the reply is dropped.
                        if (rvPersonnel == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // The popups and their adapters are built here, before setNewData
                                // below uses personneAdapter and projectAdapter; reversing the
                                // order would use null adapters.
                                initPopu1();//条件筛选弹出框  人员
                                initPopu2();//条件筛选弹出框  项目
                                SubAccountBean subAccountBean = GsonUtil
                                        .getGson()
                                        .fromJson(response.body(), SubAccountBean.class);

                                //获取项目名称
                                List<SubAccountBean.DataBean.BuildingDataBean> buildingDataBeans = subAccountBean
                                        .getData()
                                        .getBuildingData();
                                //获取成员名称
                                List<SubAccountBean.DataBean.UsersBean> usersBeans = subAccountBean
                                        .getData()
                                        .getUsers();

                                // Appended after the "all" entries, so index 0 of each filter list
                                // stays "all".
                                popuBuilding.addAll(buildingDataBeans);
                                popuName.addAll(usersBeans);

                                // Both adapters were built on these same lists in initPopu1 and
                                // initPopu2, so setNewData here mainly makes them redraw.
                                personneAdapter.setNewData(popuName);
                                projectAdapter.setNewData(popuBuilding);
                                // The personnel filter is hidden as soon as an entry's id equals
                                // the logged-in user id, and shown otherwise.
                                for (int i = 0; i < usersBeans.size(); i++) {
                                    int user_id = MyMethodUtils.getUserId();
                                    if (user_id == usersBeans.get(i).getId()) {
                                        rvPersonnel.setVisibility(View.GONE);
                                        break;
                                    } else {
                                        rvPersonnel.setVisibility(View.VISIBLE);
                                    }
                                }

                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates the list adapter and layout manager, the scroll listener behind the sticky bar, the
     * click listeners and the refresh and load-more handlers.
     */
    private void initView() {


        // The adapter wraps the field list, so later changes to list reach it directly.
        agencyAdapter = new AgencyAdapter(list);
        rvList.setAdapter(agencyAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);

        //没有数据时显示
        View view = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);
        agencyAdapter.setEmptyView(view);
        //添加滚动监听器，为了获取 RecyclerView 的滚动状态
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //记录悬浮栏高度
                if (item != null)
                    mSuspensionHeight = item.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The row just below the first visible one; it is null when that row is not laid
                // out.
                View stickyInfoView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                //当 stickyView 与 下一个title 重合时，要移动悬浮栏，不能一直在原地呆着
                //当下一个item的top小于等于悬浮栏高度时，利用Y轴移动，把悬浮栏推上去
                if (stickyInfoView != null) {
                    //下一个item的top与悬浮栏高度的差，y就等于负的差
                    if (stickyInfoView.getTop() <= mSuspensionHeight) {
                        // Example: with a bar 60 px high and the next row's top at 20 px, the bar
                        // moves to y = -40, partly above the list.
                        item.setY(-(mSuspensionHeight - stickyInfoView.getTop()));
                    } else {
                        //恢复原位
                        item.setY(0);
                    }
                }
                // Only when the first visible row changes is the date rebound and the bar put back
                // at y = 0.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();

                    updateSuspensionBar();
                    item.setY(0);
                }
            }
        });
        // All three go to onClick below, which tells them apart by view id.
        yes.setOnClickListener(this);
        rvPersonnel.setOnClickListener(this);
        rvProject.setOnClickListener(this);
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));

        // A pull resets page to 1 and reloads; finishRefresh is called right away, before the
        // reply arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (list != null) {
                    list.clear();
                }
                page = 1;
                initList();
                refreshLayout.finishRefresh(true);
            }
        });
        // Load-more raises page and appends through initData; finishLoadMore is likewise called
        // before the reply, and initData's onError lowers page again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                initData("");
                refreshLayout.finishLoadMore(true);
            }
        });

    }

    /**
     * Loads the current page with the current filters and appends it to list; the returned rows
     * are merged rather than replacing what is shown.
     */
    private void initData(String filter) {
        MyLog.e("测试页码" + page);
        Map<String, String> map = new HashMap();
        map.put("label", "take_look");
        map.put("order", "desc");
        map.put("page", page + "");
        map.put("building_id", building_id + "");
        map.put("user_id", user_id + "");
        HttpUtils.getDateFromRRS(getActivity(), Urls.CustomersList, map)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {

                                MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                                List<AgencyBean.DataBeanXX.DataBeanX> data = GsonUtil
                                        .getGson()
                                        .fromJson(response.body(), AgencyBean.class)
                                        .getData()
                                        .getData();
                                // Same unbound-view check as in initList.
                                if (refreshLayout == null || data == null) {
                                    return;
                                }
                                // Here an empty page hides the list only when no earlier rows
                                // are shown.
                                if (data.size() == 0 && list.isEmpty()) {
                                    refreshLayout.setVisibility(View.GONE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }

                                //判断返回的数据和之前的对比 满足条件才刷新
                                String toJson = GsonUtil.getGson().toJson(list);
                                String toJson2 = GsonUtil.getGson().toJson(data);
                                if (!toJson.equals(toJson2)) {
                                    list.addAll(data);
                                    agencyAdapter.setNewData(list);
                                }
                            } else if (status == 1000 || status == 1001) {
                                if (getActivity() != null) { // the user may have left before the reply
                                    startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                }
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment made by load-more, so the next load-more asks for
                        // the same page again.
                        page--;
                    }
                });
    }

    //项目弹框
    private void initPopu2() {
        // Builds the project popup around popuBuilding; a tap on an entry sets building_id and
        // reloads the list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_item, null);
        projectWindow = new PopupWindow();
        projectWindow.setContentView(view);
        projectWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        projectWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        projectWindow.setAnimationStyle(R.style.popwinanimbot);
        RecyclerView popList = view.findViewById(R.id.rv_list);
        // Example: a 1920 px display gives 5760 here, and the popup height becomes 5760 / 7 = 822
        // px, three sevenths of the display.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        height = height * 3;

        MyLog.e("测试数据为什么这样" + height / 4);
        projectWindow.setHeight(height / 7);
        ImageView dissmie = view.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //透明
        projectWindow.setBackgroundDrawable(dw);
        // The BitmapDrawable replaces the ColorDrawable set just before it, so this is the
        // background the popup keeps.
        projectWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup take key input, so the back key closes it.
        projectWindow.setFocusable(true);
        // Both popups write to this shared field; opening either one in onClick dims through it.
        attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1.0f;
        getActivity().getWindow().setAttributes(attributes);
        //消失时改变状态
        projectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
        projectAdapter = new ProjectAdapter(popuBuilding);
        popList.setAdapter(projectAdapter);
        popList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Marks only the tapped entry as chosen and takes its id as building_id; tapping index 0
        // sets it back to 0.
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SubAccountBean.DataBean.BuildingDataBean> data = projectAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setColor(true);
                        building_id = data.get(i).getId();
                    } else {
                        data.get(i).setColor(false);
                    }
                }
                // initList is asynchronous, so calling it before or after refreshing the popup
                // adapter gives the same result. The filtered list starts from page 1.
                page = 1;
                initList();
                // The marked entry is redrawn highlighted the next time the popup opens.
                projectAdapter.setNewData(data);
                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
    }

    //人员弹框
    private void initPopu1() {
        // Builds the personnel popup around popuName in the same way; a tap on an entry sets
        // user_id and reloads the list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_itemren, null);
        personnelWindow = new PopupWindow();
        personnelWindow.setContentView(view);
        personnelWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        personnelWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        personnelWindow.setAnimationStyle(R.style.popwinanimbot);
        RecyclerView popList = view.findViewById(R.id.rv_list);
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        MyLog.e("测试数据为什么这样" + list.size() * 110);
        // Example: a 1920 px display gives 1920 * 3 / 7 = 822 px, the same height as the project
        // popup.
        personnelWindow.setHeight(height * 3 / 7);
        ImageView dissmie = view.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //透明
        personnelWindow.setBackgroundDrawable(dw);
        personnelWindow.setBackgroundDrawable(new BitmapDrawable());//不设置不会消失
        // Focusable lets the popup take key input, so the back key closes it.
        personnelWindow.setFocusable(true);
        attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1.0f;
        getActivity().getWindow().setAttributes(attributes);
        //消失时改变状态
        personnelWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });
        personneAdapter = new PersonneAdapter(popuName);
        popList.setAdapter(personneAdapter);
        popList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Marks only the tapped entry as chosen and takes its id as user_id; tapping index 0 sets
        // it back to 0.
        personneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SubAccountBean.DataBean.UsersBean> data = personneAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setColor(true);
                        user_id = data.get(i).getId();
                    } else {
                        data.get(i).setColor(false);
                    }
                }
                personneAdapter.setNewData(data);
                page = 1;
                // Reloads page 1 with the new user_id and the building_id already chosen, so the
                // two filters combine.
                initList();
                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });

    }

    /**
     * The header is rebound only when the adapter has rows; positions other than 0 also make the
     * sticky bar visible again.
     */
    private void updateSuspensionBar() {
        MyLog.e("当前位置是" + mCurrentPosition);
        // At position 0 the date is rebound and the bar's visibility is left as it is.
        if (mCurrentPosition == 0 && agencyAdapter.getData().size() != 0) {
            List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();
            bindstickyHeadView();
        } else {
            if (agencyAdapter.getData().size() != 0) {
                // The date comes from the new first visible row, and the bar is shown in case an
                // empty reply had hidden it.
                bindstickyHeadView();
                if (item != null)
                    item.setVisibility(View.VISIBLE);
                List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();
            }
        }
    }

    //设置粘性头内容
    private void bindstickyHeadView() {

        List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();
        tvTime.setText(data.get(mCurrentPosition).getDate());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rv_personnel://人员弹框
                // The popup is built only after the filter request succeeds, so a tap before that
                // does nothing.
                if (personnelWindow == null) {
                    break;
                }
                //将整个窗口的颜色变淡 1.0为不透明，0全透明
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.setAnimationStyle(R.style.dialogStyle2);
                // Shown at the bottom of the window, with the dialogStyle2 animation replacing the
                // one set when it was built.
                personnelWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rv_project://项目弹框
                if (projectWindow == null) {
                    break;
                }
                //将整个窗口的颜色变淡 1.0为不透明，0全透明
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.setAnimationStyle(R.style.dialogStyle2);
                projectWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            // When yes is selected the bar slides out and is hidden once the animation ends; when
            // it is not, the bar is shown first and then slides in.
            case R.id.yes:
                if (yes.isSelected()) {
                    yes.setSelected(false);
                    // Clearing first stops an animation still running from an earlier tap.
                    iconGone.clearAnimation();
                    final Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.translateout);
                    iconGone.startAnimation(animation1);
                    animation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            iconGone.setVisibility(View.GONE);
                            iconGone.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });

                } else {
                    yes.setSelected(true);
                    iconGone.setVisibility(View.VISIBLE);
                    iconGone.clearAnimation();
                    final Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.translatein);
                    iconGone.startAnimation(animation1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 || resultCode == 1111) {
            agencyAdapter.setItem(positionId, itemId);
            agencyAdapter.notifyDataSetChanged();
        } else if (requestCode == 162112 || resultCode == 162112) {//重新请求列表

            initList();
        }
    }


}
