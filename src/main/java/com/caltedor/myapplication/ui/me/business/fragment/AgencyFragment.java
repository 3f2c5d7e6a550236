/*
 * Shows a paged list of customer rows, requested with label wait_for_processing, under a floating
 * section bar, with two bottom popup filters: one for projects and one for staff. onCreateView
 * builds the list and refresh views, requests the filter options and page 1, then seeds each
 * filter with an "all" row of id 0. Every list request sends page, building_id and user_id from
 * fields. Picking a filter row stores its id and reloads page 1 through initList, while load-more
 * calls initData for the next page and appends it. A tap on a row opens a details screen, and that
 * screen's result either updates the tapped row or reloads page 1.
 */
package com.caltedor.myapplication.ui.me.business.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import com.caltedor.myapplication.base.BaseFragment;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AgencyFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.yes)
    ImageView yes;
    @BindView(R.id.icon_gone)
    RelativeLayout iconGone;
    @BindView(R.id.rv_personnel)
    RelativeLayout rvPersonnel;
    @BindView(R.id.rv_project)
    RelativeLayout rvProject;
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields can no
     * longer be used.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The floating bar over the list; its height feeds mSuspensionHeight and the scroll listener
     * moves its Y offset.
     */
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.gengduo)
    TextView gengduo;
    /**
     * Shown in place of the list and the bar when page 1 comes back with no rows.
     */
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.titile)
    RelativeLayout titile;
    @BindView(R.id.view)
    View view;
    /**
     * Rows shown by agencyAdapter; the adapter is built over this same list and setNewData is
     * passed it again, so clearing or appending here changes what the adapter holds.
     */
    private List<AgencyBean.DataBeanXX.DataBeanX> list = new ArrayList<>();
    private AgencyAdapter agencyAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Height in pixels of the floating bar, read when the scroll state changes; it stays 0 until
     * the first such change, so the bar is not pushed before then.
     */
    private int mSuspensionHeight = 0;
    /**
     * Adapter position of the first visible row; the bar shows this row's section, and initList
     * reads the same index from a fresh reply.
     */
    private int mCurrentPosition = 0;
    /**
     * Both popups are built only after the sub-account request succeeds; onClick does nothing
     * while they are null.
     */
    private PopupWindow personnelWindow;
    private PopupWindow projectWindow;
    private PersonneAdapter personneAdapter;
    private ProjectAdapter projectAdapter;
    /**
     * Staff filter rows: the "all" row of id 0 added in onCreateView, followed by the server
     * users. The personnel adapter is built over this list.
     */
    private List<SubAccountBean.DataBean.UsersBean> popuName = new ArrayList<>();
    /**
     * Project filter rows, in the same order as popuName: the "all" row first, then the server
     * rows.
     */
    private List<SubAccountBean.DataBean.BuildingDataBean> popuBuilding = new ArrayList<>();
    /**
     * 1-based page sent with every list request; load-more raises it, initData lowers it again on
     * error, and refresh and filter picks set it to 1.
     */
    private int page = 1;
    /**
     * Window attributes shared by both popups; alpha 0.5 dims the screen while a popup is open,
     * and 1 restores it.
     */
    private WindowManager.LayoutParams attributes;
    /**
     * Adapter position and id of the last tapped row, kept for onActivityResult.
     */
    private int positionId;
    private int itemId;
    /**
     * Filter ids sent as building_id and user_id. Both start at 0, the same id as the "all" rows,
     * so the first load and a pick of an "all" row send the same values.
     */
    private int building_id;
    private int user_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run first: it creates agencyAdapter, which initList uses straight away.
        initView();//加载view

        // The reply to this request builds the popups, so taps on the filters do nothing until it
        // arrives.
        initPoData();//下啦框数据的获取
        initList();//列表数据的处理
        // Replies are handled only after this method returns, so these "all" rows stay at index 0,
        // ahead of the server rows that initPoData appends later.
        SubAccountBean.DataBean.BuildingDataBean buildingDataBean = new SubAccountBean.DataBean.BuildingDataBean();
        buildingDataBean.setColor(false);
        buildingDataBean.setName("全部项目");
        buildingDataBean.setId(0);
        popuBuilding.add(buildingDataBean);
        SubAccountBean.DataBean.UsersBean usersBean = new SubAccountBean.DataBean.UsersBean();
        usersBean.setColor(false);
        usersBean.setReal_name("全部人员");
        usersBean.setId(0);
        popuName.add(usersBean);
        return view;
    }

    /**
     * Loads page 1 with the current filters into an emptied list and sets the row click handlers.
     */
    private void initList() {
        // Empties the shared list and tells the adapter at once, so the old rows disappear before
        // the reply comes.
        page = 1;
        list.clear();
        agencyAdapter.notifyDataSetChanged();
        // Same endpoint, headers and parameters as initData; tag(this) lets onDestroyView cancel
        // the request while it is pending.
        OkGo.<String>post(Urls.CustomersList)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() +
                        ",device=Android," +
                        "model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() +
                        ",language=" + SystemUtils.getSystemLanguage() +
                        ",brand=" + android.os.Build.BRAND)

                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "wait_for_processing")
                .params("order", "desc")
                .params("page", page)
                .params("building_id", building_id)
                .params("user_id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            // getInt and getString throw JSONException when status or msg is
                            // missing; the catch below only prints it, so nothing on screen
                            // changes.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                                // Parses the whole body again with Gson to read the rows under
                                // data.data.
                                List<AgencyBean.DataBeanXX.DataBeanX> data = GsonUtil.getGson().fromJson(response.body(), AgencyBean.class).getData().getData();
                                // The bar shows the row at mCurrentPosition. When the reply has
                                // no row at that position, the bar keeps its old text.
                                if (data.size() > mCurrentPosition) {
                                    name.setText(data.get(mCurrentPosition).getType_name());
                                    tvTime.setText(data.get(mCurrentPosition).getDate());
                                    if (data.get(mCurrentPosition).getType_name().equals("最近的带看计划")) {
                                        gengduo.setVisibility(View.VISIBLE);
                                    } else {
                                        gengduo.setVisibility(View.GONE);
                                    }
                                }
                                // Marks only the first row of type appointments with
                                // setGone(true); the break stops the loop there, so later rows of
                                // that type keep the flag Gson gave them. The next two loops do
                                // the same for follow and takeLook. Example: types [follow,
                                // follow, appointments] mark rows 2 and 0.
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getType().equals("appointments")) {
                                        data.get(i).setGone(true);
                                        break;
                                    }
                                }

                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getType().equals("follow")) {
                                        data.get(i).setGone(true);
                                        break;
                                    }
                                }
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getType().equals("takeLook")) {
                                        data.get(i).setGone(true);
                                        break;
                                    }
                                }

                                // An empty page 1 hides the list and the bar and shows rlGone; a
                                // page with rows shows the list and bar again and hides rlGone.
                                if (data.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    item.setVisibility(View.GONE);
                                    rlGone.setVisibility(View.VISIBLE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    item.setVisibility(View.VISIBLE);
                                    rlGone.setVisibility(View.GONE);
                                }
                                // The list was emptied when this request was sent, so these rows
                                // are appended to it.
                                list.addAll(data);
                                agencyAdapter.setNewData(list);

                            } else if (status == 1000 || status == 1001) {
                                // Statuses 1000 and 1001 open MainActivityThree and show the
                                // server message; any other status only shows the message.
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
        // A tap on a child view of any row opens MoreActivity, whatever the position. This setter
        // runs again on every load and replaces the earlier listener.
        agencyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MoreActivity.class);
                startActivity(intent);

            }
        });
        agencyAdapter.setItemOnClickInterface(new AgencyAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, int position, int id, int type, int customerType, int clickStatus, int typeValue) {
                // Saved so onActivityResult can update this row when the details screen returns.
                positionId = position;
                itemId = id;
                // type2 is the row's own type field, while the type argument is sent as
                // demand_type.
                String type2 = agencyAdapter.getData().get(position).getType();
                // typeValue equal to 3 opens the personal business details screen, and any other value
                // opens customer details. Both use request code 110.
                if (typeValue != 3) {
                    Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("demand_type", type);
                    intent.putExtra("type", type2);
                    startActivityForResult(intent, 110);
                } else {
                    Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("demand_type", type);
                    intent.putExtra("type", type2);
                    startActivityForResult(intent, 110);

                }


            }
        });

    }

    private void initPoData() {

        // Fetches the filter options: project rows under buildingData and staff rows under users.
        OkGo.<String>post(Urls.BusinesssubAccount)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() +
                        ",device=Android," +
                        "model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() +
                        ",language=" + SystemUtils.getSystemLanguage() +
                        ",brand=" + Build.BRAND)

                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // The popups, and with them personneAdapter and projectAdapter,
                                // are created here, before setNewData below uses those adapters.
                                initPopu1();
                                initPopu2();
                                SubAccountBean subAccountBean = GsonUtil.getGson().fromJson(response.body(), SubAccountBean.class);

                                // These locals shadow the fields; the server rows are appended to
                                // the fields, after the "all" rows.
                                List<SubAccountBean.DataBean.BuildingDataBean> list = subAccountBean.getData().getBuildingData();
                                List<SubAccountBean.DataBean.UsersBean> popuName = subAccountBean.getData().getUsers();
                                AgencyFragment.this.popuBuilding.addAll(list);
                                AgencyFragment.this.popuName.addAll(popuName);
                                personneAdapter.setNewData(AgencyFragment.this.popuName);
                                projectAdapter.setNewData(AgencyFragment.this.popuBuilding);
                                // The filter is GONE once the logged-in user's id is found in the
                                // server list, VISIBLE otherwise. This reads the local server
                                // list, not the field that also holds the "all" row.
                                for (int i = 0; i < popuName.size(); i++) {
                                    // When the server user list is empty the loop body never runs,
                                    // and the staff filter keeps its current visibility.
                                    if (MyMethodUtils.getUserId()==popuName.get(i).getId()){
                                        rvPersonnel.setVisibility(View.GONE);
                                        break;
                                    }else {
                                        rvPersonnel.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (status == 1000 || status == 1001) {
                                // Same status handling as the list requests.
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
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
     * Wires the list, the floating bar, the filter buttons and the refresh layout, and creates the
     * adapter and layout manager that the rest of the fragment uses.
     */
    private void initView() {
        agencyAdapter = new AgencyAdapter(list);
        rvList.setAdapter(agencyAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter shows this empty view when it holds no rows.
        View view = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);
        agencyAdapter.setEmptyView(view);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // item is checked for null before its height is read.
                if (item != null) {
                    mSuspensionHeight = item.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Looks at the row just below the bar's row. When that row's top reaches the bar's
                // bottom, the bar moves up by the overlap. Example: bar height 120 and next row
                // top 80 give setY(-40); at top 130 the bar goes back to 0. Nothing moves when
                // that row is not laid out.
                View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (view != null) {
                    if (view.getTop() <= mSuspensionHeight) {
                        item.setY(-(mSuspensionHeight - view.getTop()));
                    } else {
                        item.setY(0);
                    }
                }
                // When the first visible row changes, the bar takes that row's text and goes back
                // to Y 0.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    item.setY(0);
                }
            }
        });
        yes.setOnClickListener(this);
        rvPersonnel.setOnClickListener(this);
        rvProject.setOnClickListener(this);


        ClassicsFooter footer = new ClassicsFooter(MyApplication.getContext());
        refreshLayout.setRefreshFooter(footer);
        ClassicsHeader classicsHeader = new ClassicsHeader(MyApplication.getContext());
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {


                Log.e("tag", "======下拉刷新加载了==");
                // initList clears the list and resets page as well. The header closes as soon as
                // the request is sent, not when the reply arrives.
                if (list != null) {
                    list.clear();
                }
                page = 1;

                initList();
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting it. Pull-to-refresh and a filter
                // change set page back to 1.
                page = page + 1;
                initData("");
                // The footer closes right after the request is sent; the rows are appended when
                // the reply comes.
                refreshLayout.finishLoadMore(true);

            }
        });

    }

    /**
     * Fetches the page number held in page with the current filters and appends it to the list;
     * load-more calls it after raising page.
     */
    private void initData(String nex) {
        MyLog.e("测试页码" + page);
        OkGo.<String>post(Urls.CustomersList)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() +
                        ",device=Android," +
                        "model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() +
                        ",language=" + SystemUtils.getSystemLanguage() +
                        ",brand=" + Build.BRAND)

                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "wait_for_processing")
                .params("order", "desc")
                .params("page", page)
                .params("building_id", building_id)
                .params("user_id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                                List<AgencyBean.DataBeanXX.DataBeanX> data = GsonUtil.getGson().fromJson(response.body(), AgencyBean.class).getData().getData();
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getType().equals("appointments")) {
                                        data.get(i).setGone(true);
                                        break;
                                    }
                                }

                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getType().equals("follow")) {
                                        data.get(i).setGone(true);
                                        break;
                                    }
                                }
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getType().equals("takeLook")) {
                                        data.get(i).setGone(true);
                                        break;
                                    }
                                }
                                // The list is hidden only when both the new page and the list are
                                // empty. Unlike initList, this leaves item and rlGone as they are.
                                if (data.size() == 0 && list.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }
                                // Rows are appended only when the Gson form of the whole list
                                // differs from that of the new page, with the gone flags set above
                                // included. Example: an empty list and an empty page both give [],
                                // so nothing is appended.
                                if (!GsonUtil.getGson().toJson(list).equals(GsonUtil.getGson().toJson(data))) {
                                    list.addAll(data);
                                    agencyAdapter.setNewData(list);
                                }
                            } else if (status == 1000 || status == 1001) {
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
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
                        // A failed request undoes the increment from load-more, so the next pull
                        // asks for the same page. Example: page 2 fails, page drops to 1, and the
                        // next load-more sends 2 again.
                        page--;
                    }
                });


    }

    //初始化下啦菜单
    private void initPopu2() {

        // Builds the project popup over popuBuilding. The height set a few lines down replaces the
        // WRAP_CONTENT set here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_item, null);

        projectWindow = new PopupWindow();
        projectWindow.setContentView(view);
        projectWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        projectWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        projectWindow.setAnimationStyle(R.style.popwinanimbot);
        RecyclerView mRecyclerView = view.findViewById(R.id.rv_list);
        // The kept height is three sevenths of the display height: for a 1920 pixel display,
        // 1920*3 = 5760 and 5760/7 = 822 in integer math.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 3;
        MyLog.e("测试数据为什么这样" + height / 4);
        projectWindow.setHeight(height / 7);
        ImageView dissmiss = view.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        projectWindow.setBackgroundDrawable(dw);
        projectWindow.setBackgroundDrawable(new BitmapDrawable());
        // Being focusable with a background set lets an outside touch or Back close the popup, and
        // closing runs the dismiss listener.
        projectWindow.setFocusable(true);
        // Both popup builders assign this field from the same window and set alpha back to 1.
        attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1f;
        getActivity().getWindow().setAttributes(attributes);


        // Restores full brightness each time the popup closes, whichever way it was closed.
        projectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);

                projectWindow.dismiss();
            }
        });
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
        projectAdapter = new ProjectAdapter(popuBuilding);
        mRecyclerView.setAdapter(projectAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tapping a project marks only that row as selected, stores its id as building_id and
        // reloads page 1. user_id is kept, so the two filters combine; tapping row 0, the "all"
        // row, sets building_id to 0.
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               List<SubAccountBean.DataBean.BuildingDataBean>projuctList=projectAdapter.getData();
                for (int i = 0; i <projuctList.size() ; i++) {
                    if (i==position){
                        projuctList.get(i).setColor(true);
                        building_id=projuctList.get(i).getId();
                    }else {
                        projuctList.get(i).setColor(false);
                    }

                }
                page = 1;
                initList();
                projectAdapter.setNewData(projuctList);
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
    }


    private void initPopu1() {
        // Builds the staff popup over popuName in the same way as the project popup.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_itemren, null);
        personnelWindow = new PopupWindow();
        personnelWindow.setContentView(view);
        personnelWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        personnelWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        personnelWindow.setAnimationStyle(R.style.popwinanimbot);
        RecyclerView mRecyclerView = view.findViewById(R.id.rv_list);
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        MyLog.e("测试数据为什么这样" + list.size() * 110);
        // The multiply runs before the divide, so a 1920 pixel display gives 5760/7 = 822, the
        // same as the project popup.
        personnelWindow.setHeight(height * 3 / 7);
        ImageView dissmiss = view.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        personnelWindow.setBackgroundDrawable(dw);
        personnelWindow.setBackgroundDrawable(new BitmapDrawable());
        personnelWindow.setFocusable(true);
        attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1f;
        getActivity().getWindow().setAttributes(attributes);


        personnelWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();

            }
        });
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });
        personneAdapter = new PersonneAdapter(popuName);
        mRecyclerView.setAdapter(personneAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tapping a staff row marks only that row as selected, stores its id as user_id and
        // reloads page 1 with building_id unchanged.
        personneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SubAccountBean.DataBean.UsersBean> personneList=personneAdapter.getData();
                for (int i = 0; i <personneList.size() ; i++) {
                    if (i==position){
                        personneList.get(i).setColor(true);
                        user_id=personneList.get(i).getId();
                    }else {
                        personneList.get(i).setColor(false);
                    }
                }
                personneAdapter.setNewData(personneList);
                page = 1;
                initList();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });
    }


    /**
     * Called when the first visible row changes; writes that row's type name and date into the bar
     * and sets its more link through bindstickyHeadView.
     */
    private void updateSuspensionBar() {
        MyLog.e("当前位置是" + mCurrentPosition);
        // Position 0 reads row 0 directly when the adapter holds a row. Other positions first
        // check that the adapter is non-empty and also make the bar visible.
        if (mCurrentPosition == 0 && agencyAdapter.getData().size() != 0) {
            List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();
            name.setText(data.get(mCurrentPosition).getType_name());
            tvTime.setText(data.get(mCurrentPosition).getDate());
            bindstickyHeadView();
        } else {
            if (agencyAdapter.getData().size() != 0) {

                bindstickyHeadView();
                if (item != null) {
                    item.setVisibility(View.VISIBLE);
                }
                List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();
                name.setText(data.get(mCurrentPosition).getType_name());
                tvTime.setText(data.get(mCurrentPosition).getDate());
            }
        }


    }

    /**
     * Shows the more link only when the bar's row has that one fixed type name; its click opens
     * MoreActivity. Needs mCurrentPosition to be a valid index into the adapter data.
     */
    private void bindstickyHeadView() {
        List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();
        if (data.get(mCurrentPosition).getType_name().equals("最近的带看计划")) {
            gengduo.setVisibility(View.VISIBLE);
        } else {
            gengduo.setVisibility(View.GONE);
        }
        // The listener is set again on each call, and the later one replaces the earlier.
        gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MoreActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with this fragment before the views are unbound.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_personnel:
                if (personnelWindow == null) {
                    break;
                }
                // Dims the activity to half opacity while a popup is open; every dismiss path sets
                // alpha back to 1.
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                // This animation style replaces the one set when the popup was built.
                personnelWindow.setAnimationStyle(R.style.dialogStyle2);
                personnelWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rv_project:
                if (projectWindow == null) {
                    break;
                }
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.setAnimationStyle(R.style.dialogStyle2);

                projectWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.yes:
                // The selected state of yes tracks whether iconGone is shown. A tap while selected
                // plays the out animation and hides the panel when it ends; a tap while unselected
                // shows the panel and plays the in animation.
                if (yes.isSelected()) {
                    yes.setSelected(false);
                    iconGone.clearAnimation();
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translateout);
                    iconGone.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // GONE is set only at the end, so the out animation stays visible
                            // while it runs.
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
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translatein);
                    iconGone.startAnimation(animation);
                }
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code may match. The details screens are opened with request code 110, so the 1111
        // branch is reached through the result code. Example: request 110 with result 1111 updates
        // the saved row; result 162112 reloads page 1 with the current filters.
        if (requestCode == 1111 || resultCode == 1111) {
            // Uses the position and id saved on the last row tap.
            agencyAdapter.setItem(positionId, itemId);
            agencyAdapter.notifyDataSetChanged();
        } else if (requestCode == 162112 || resultCode == 162112) {
            initList();
        }
    }
}
