/*
 * Shows a paged customer list from the server under a sticky date header, filtered by stage,
 * person and project through three bottom popups. onCreateView sets up the adapters and seeds the
 * person and project lists with an "all" entry of id 0. It then requests the stage options
 * (initData), the first page (initList) and the people and projects (initPoData); the person and
 * project popups, and the stage popup, are built only after that last request succeeds. Choosing
 * in a popup sets one of stagekey, user_id or building_id and calls initList, which goes back to
 * page 1; load-more raises page and appends through initList1. Row taps open an edit or detail
 * screen, and onActivityResult updates the tapped row. Every request is tagged with the fragment
 * and cancelled in onDestroyView.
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
import android.support.v7.widget.GridLayoutManager;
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
import com.caltedor.myapplication.ui.me.business.BusinessActivity;
import com.caltedor.myapplication.ui.me.business.activtity.CustomerDetailsActivity;
import com.caltedor.myapplication.ui.me.business.activtity.EditArchivesActivity;
import com.caltedor.myapplication.ui.me.business.adapter.CustomerAdapter;
import com.caltedor.myapplication.ui.me.business.bean.BasucsBean;
import com.caltedor.myapplication.ui.me.business.bean.CustomerBean;
import com.caltedor.myapplication.ui.me.business.bean.SubAccountBean;
import com.caltedor.myapplication.ui.me.business.utils.CutomerPopuAdapter;
import com.caltedor.myapplication.ui.me.business.utils.PersonneAdapter;
import com.caltedor.myapplication.ui.me.business.utils.ProjectAdapter;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalBusinessDetailsActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.commonsdk.statistics.common.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the toggle icon and the three filter triggers; all four are
 * routed through onClick by id.
 */
public class CustomerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the ButterKnife binding from onCreateView; onDestroyView releases it after cancelling
     * pending requests.
     */
    Unbinder unbinder;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.item)
    RelativeLayout item;
    /**
     * Backing list handed to customerAdapter, so changing it changes the rows. initList replaces
     * its contents, initList1 appends to it, and pull-to-refresh clears it.
     */
    private List<CustomerBean.DataBeanXX.DataBeanX> list = new ArrayList<>();

    private LinearLayoutManager linearLayoutManager;
    private CustomerAdapter customerAdapter;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.yes)
    ImageView yes;
    @BindView(R.id.popu_item)
    TextView popuItem;
    private PopupWindow popupWindow;
    @BindView(R.id.titile)
    RelativeLayout titile;
    @BindView(R.id.icon_gone)
    RelativeLayout iconGone;
    @BindView(R.id.rv_personnel)
    RelativeLayout rvPersonnel;
    @BindView(R.id.rv_project)
    RelativeLayout rvProject;
    /**
     * Window params of the host activity, shared by all popups to dim the page (alpha 0.5 when one
     * opens, 1 when it closes). Each popup builder fetches it again, so it holds the params
     * fetched by whichever builder ran last.
     */
    private WindowManager.LayoutParams attributes;

    /**
     * Both stay null until initPoData gets status 200; onClick skips opening a popup while its
     * field is null.
     */
    private PopupWindow personnelWindow;
    private PopupWindow projectWindow;

    private CutomerPopuAdapter cutomerPopuAdapter;

    private PersonneAdapter personneAdapter;

    private ProjectAdapter projectAdapter;
    /**
     * Height of the sticky header view, in pixels. It is measured only in onScrollStateChanged, so
     * it stays 0 until the first scroll-state change.
     */
    private int mSuspensionHeight = 0;
    /**
     * Adapter position of the first visible row; its date is the one the sticky header shows.
     */
    private int mCurrentPosition = 0;
    /**
     * Stage options behind cutomerPopuAdapter. initData clears it and refills it from the server.
     */
    private List<BasucsBean.DataBean.StageBean> popuList = new ArrayList<>();
    /**
     * People and projects behind personneAdapter and projectAdapter. Index 0 of each holds the
     * id-0 "all" entry added in onCreateView; server entries are appended after it.
     */
    private List<SubAccountBean.DataBean.UsersBean> popuName = new ArrayList<>();
    private List<SubAccountBean.DataBean.BuildingDataBean> popuBuilding = new ArrayList<>();

    /**
     * Person and project filters sent with every list request. 0 means no filter and matches the
     * id of the seeded "all" entries, so choosing an "all" entry resets the filter.
     */
    private int user_id = 0;
    private int building_id = 0;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    /**
     * 1-based page number. initList resets it to 1; load-more raises it, and a failed load-more
     * request lowers it again.
     */
    private int page = 1;
    /**
     * Position and id of the last tapped row, kept so onActivityResult can update that row after
     * the opened screen returns.
     */
    private int positionId;
    private int itemId;
    /**
     * Stage filter sent with list requests. It starts at 0; the clear button in the stage popup
     * sets it back to 0, and picking a stage sets it to that stage's key.
     */
    private int stagekey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapters are created before the seed entries are added, so each adapter and its
        // field refer to the same list. Adding each seed before any request runs keeps the "all"
        // entry at index 0, ahead of the server data that initPoData appends.
        View inflate = inflater.inflate(R.layout.fragment_customer, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        //popu的适配器
        cutomerPopuAdapter = new CutomerPopuAdapter(popuList);
        personneAdapter = new PersonneAdapter(popuName);
        projectAdapter = new ProjectAdapter(popuBuilding);
        SubAccountBean.DataBean.BuildingDataBean subAccountBean = new SubAccountBean.DataBean.BuildingDataBean();
        subAccountBean.setColor(false);
        subAccountBean.setName("全部项目");
        subAccountBean.setId(0);
        popuBuilding.add(subAccountBean);
        SubAccountBean.DataBean.UsersBean usersBean = new SubAccountBean.DataBean.UsersBean();
        usersBean.setColor(false);
        usersBean.setReal_name("全部人员");
        usersBean.setId(0);
        popuName.add(usersBean);
        // initView must run before the requests start, since the list callbacks write to
        // customerAdapter and to the bound header and empty-state views.
        initView();
        //获取阶段数据
        initData();
        //获取列表数据
        initList();
        //获取人员和项目数据
        initPoData();
        return inflate;
    }

    private void initPoData() {
        // Fetches the people and projects used as filter choices, sending the same header set as
        // the other requests. Popups are built only when status is 200. Statuses 1000 and 1001
        // open MainActivityThree and show msg; any other status only shows msg. A body that is not
        // valid JSON, or that lacks status or msg, throws a JSONException that is only printed.
        OkGo.<String>post(Urls.BusinesssubAccount)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," + "brand=" + android.os.Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                        + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())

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

                                // The three popup windows are built only here, and only once this
                                // response has status 200. The adapters share popuName and
                                // popuBuilding, and the popups are built after the addAll below so
                                // the personnel popup is sized to the people.
                                Gson gson1 = GsonUtil.getGson();
                                SubAccountBean subAccountBean = gson1.fromJson(response.body(), SubAccountBean.class);
                                List<SubAccountBean.DataBean.BuildingDataBean> subAccountBean1 = subAccountBean.getData().getBuildingData();
                                List<SubAccountBean.DataBean.UsersBean> subAccountBean2 = subAccountBean.getData().getUsers();
                                MyLog.e("测试数据为啥" + gson1.toJson(subAccountBean2));
                                // Appends after the seeded "all" entries, so the server's first
                                // person and first project land at index 1.
                                popuBuilding.addAll(subAccountBean1);
                                popuName.addAll(subAccountBean2);
                                initPopu1();
                                initPopu2();
                                // The adapters already wrap these same lists; calling setNewData
                                // with them refreshes the popups that initPopu1 and initPopu2 have
                                // just created.
                                personneAdapter.setNewData(popuName);
                                projectAdapter.setNewData(popuBuilding);
                                // Hides the personnel filter when the logged-in user's id is among
                                // the returned users; otherwise it stays visible. Each
                                // non-matching entry sets it visible until a match hides it and
                                // ends the loop. Example: ids [5, 9] with user 9 give VISIBLE,
                                // then GONE. An empty user list leaves it as it was.
                                for (int i = 0; i < subAccountBean2.size(); i++) {
                                    if (MyMethodUtils.getUserId() == subAccountBean2.get(i).getId()) {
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

    @Override
    public void onResume() {
        // Reloads page 1 with the current filters on every resume, so rows changed in a screen
        // opened from here show up on return. On first display this comes right after the initList
        // call in onCreateView.
        super.onResume();
        initList();
    }

    //列表数据
    private void initList() {
        // list is the adapter's backing list, so clearing and refilling it in the callback
        // replaces the shown rows with the response.
        page = 1;
        // Sends the label "customer", descending order, page 1 and the three current filters, each
        // 0 when unset.
        OkGo.<String>post(Urls.CustomersList)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," + "brand=" + android.os.Build.BRAND + ",appBuildVersion="
                        + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion="
                        + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "customer")
                .params("order", "desc")
                .params("page", page)
                .params("stage", stagekey)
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
                                Gson gson = GsonUtil.getGson();
                                CustomerBean customerBean = gson.fromJson(response.body(), CustomerBean.class);
                                List<CustomerBean.DataBeanXX.DataBeanX> data1 = customerBean.getData().getData();
                                // Clearing before adding keeps a filter change from mixing old
                                // rows with the new ones.
                                list.clear();
                                list.addAll(data1);
                                customerAdapter.setNewData(list);
                                // The header shows the date of the row at mCurrentPosition, but
                                // only if that row exists in the new data. Example: scrolled to
                                // position 12 and a filter returns 5 rows; the header text keeps
                                // its old value.
                                if (data1.size() > 0 && mCurrentPosition < data1.size()) {
                                    tvTime.setText(data1.get(mCurrentPosition).getDate());
                                }
                                // An empty result hides the refresh layout and shows rlGone in its
                                // place. A non-empty result does the reverse. The header item
                                // stays visible either way.
                                if (data1.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    item.setVisibility(View.VISIBLE);
                                    rlGone.setVisibility(View.VISIBLE);
                                }else{
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    item.setVisibility(View.VISIBLE);
                                    rlGone.setVisibility(View.GONE);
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

    //获取popu的数据
    private void initData() {
        // The list is cleared before the request is sent, so the stage popup is empty until the
        // response arrives. If the request fails, it stays empty.
        popuList.clear();
        OkGo.<String>post(Urls.CustomerBasicsData)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," + "brand=" + android.os.Build.BRAND + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext())
                        + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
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
                                Gson gson = GsonUtil.getGson();
                                BasucsBean basucsBean = gson.fromJson(response.body(), BasucsBean.class);
                                List<BasucsBean.DataBean.StageBean> data = basucsBean.getData().getStage();
                                // popuList is the adapter's own list, so the setNewData call that
                                // follows refreshes the stage grid with the same list.
                                popuList.addAll(data);
                                cutomerPopuAdapter.setNewData(popuList);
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

    private void initView() {
        // The adapter wraps the list field directly. An empty-view layout is shown whenever that
        // list has no rows.
        customerAdapter = new CustomerAdapter(list);
        rvList.setAdapter(customerAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        //设置空页面
        View empty = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);
        customerAdapter.setEmptyView(empty);
        //设置滑动监听
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the row just after the current one can push the header. If that row is not
                // laid out, findViewByPosition returns null and the header's offset is left
                // unchanged.
                int topPosition = mCurrentPosition + 1;
                View tagView = linearLayoutManager.findViewByPosition(topPosition);
                if (tagView != null) {
                    if (tagView.getTop() <= mSuspensionHeight) {
                        int finaltop = -(mSuspensionHeight - tagView.getTop());
                        item.setY(finaltop);
                    } else {
                        item.setY(0);
                    }
                }

                // When the first visible row changes, the header is rebound to that row's date and
                // its offset reset to 0. The header therefore snaps back just as the pushing row
                // becomes the top row.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    item.setY(0);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (item != null) {
                    // Measures the header here, not on layout. Until the first scroll-state change
                    // the height is 0, and the push applies only once the next row's top is at or
                    // above 0.
                    mSuspensionHeight = item.getHeight();
                }
            }
        });
        // Routes a tap to a screen. For users whose type is not 2, a status of 0 opens
        // EditArchivesActivity with request 111. Any other status, and every tap by a type-2 user,
        // opens a detail screen with request 110: PersonalBusinessDetailsActivity when valueType
        // is 3, CustomerDetailsActivity otherwise. Both detail screens get id, demand_type,
        // valueType and an empty type.
        customerAdapter.setItemOnClickInterface(new CustomerAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, int position, int id, int demandType, int customerType, int status, int valueType) {
                // Stored before any screen opens so onActivityResult knows which row to update.
                positionId = position;
                itemId = id;
                //获取当前用户的身份
                int userType = MyMethodUtils.getUserType();
                if (userType != 2) {
                    if (status == 0) {
                        Intent intent = new Intent(getActivity(), EditArchivesActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("click_status", status);
                        startActivityForResult(intent, 111);
                    } else {
                        if (valueType != 3) {
                            Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("demand_type", demandType);
                            intent.putExtra("valueType", valueType);
                            intent.putExtra("type", "");
                            startActivityForResult(intent, 110);
                        } else {
                            Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("demand_type", demandType);
                            intent.putExtra("valueType", valueType);
                            intent.putExtra("type", "");
                            startActivityForResult(intent, 110);
                        }
                    }
                } else {
                    if (valueType != 3) {
                        Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("demand_type", demandType);
                        intent.putExtra("valueType", valueType);
                        intent.putExtra("type", "");
                        startActivityForResult(intent, 110);
                    } else {
                        Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("demand_type", demandType);
                        intent.putExtra("valueType", valueType);
                        intent.putExtra("type", "");
                        startActivityForResult(intent, 110);
                    }
                }

            }
        });
        // All four targets go to onClick, which switches on the view id.
        yes.setOnClickListener(this);
        rvPersonnel.setOnClickListener(this);
        rvProject.setOnClickListener(this);
        popuItem.setOnClickListener(this);
        //初始化刷新布局底部
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));

        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        //刷新加载的监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (list != null) {
                    list.clear();
                    customerAdapter.notifyDataSetChanged();
                }
                page = 1;
                initList();
                refreshLayout.finishRefresh(true);
            }
        });
        // Raises page before the request so initList1 sends the next page; its onError lowers page
        // again. finishLoadMore is called at once and does not wait for the response.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                initList1("");
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    private void initList1(String url) {

        // Fetches the current page with the same parameters as initList and appends the rows to
        // list. Unlike initList, it leaves the empty-state views and the header date alone. Only
        // onError lowers page, so a failed network request asks for the same page next time. A
        // non-200 status or a parse failure leaves page raised.
        OkGo.<String>post(Urls.CustomersList)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," + "brand=" + android.os.Build.BRAND + ",appBuildVersion="
                        + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion="
                        + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "customer")
                .params("order", "desc")
                .params("page", page)
                .params("stage", stagekey)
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
                                Gson gson = GsonUtil.getGson();
                                CustomerBean customerBean = gson.fromJson(response.body(), CustomerBean.class);
                                List<CustomerBean.DataBeanXX.DataBeanX> data1 = customerBean.getData().getData();
                                // Appends rather than clears, so earlier pages stay above the new
                                // rows.
                                list.addAll(data1);
                                customerAdapter.setNewData(list);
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

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment made in onLoadMore. Example: page 3 fails, page
                        // returns to 2, and the next load-more asks for page 3 again.
                        page--;
                    }
                });


    }

    private void initPopu2() {
        // Builds the project filter popup: full width and 3/7 of the screen height. Example: a
        // 1920 px screen gives 5760 / 7 = 822 px. The animation style set here is replaced with
        // dialogStyle2 each time onClick opens the popup.
        View popView2 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_item, null);
        projectWindow = new PopupWindow();
        projectWindow.setContentView(popView2);
        //设置布局的宽高
        projectWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        projectWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        projectWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        //设置数据

        RecyclerView rvList = popView2.findViewById(R.id.rv_list);
        //获取屏幕高度
        int screenHight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //设置popuwindow高度
        projectWindow.setHeight(screenHight * 3 / 7);
        //获取关闭按钮
        ImageView dissmie = popView2.findViewById(R.id.dissmie);
        //新建一个空的图片
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // The second setBackgroundDrawable replaces the transparent one, so the BitmapDrawable is
        // the background actually used.
        projectWindow.setBackgroundDrawable(dw);
        projectWindow.setBackgroundDrawable(new BitmapDrawable());//点击弹窗外部,弹窗消失
        projectWindow.setFocusable(true);
        // Fetches the window params again and restores full opacity, in case an earlier popup left
        // the page dimmed.
        attributes = getActivity().getWindow().getAttributes();
        //主页面的透明度恢复
        attributes.alpha = 1f;
        getActivity().getWindow().setAttributes(attributes);
        // Dismissing by an outside touch or the back key skips the close button, so the page
        // opacity is restored here too.
        projectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
        //关闭弹出窗
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
        //设置列表
        rvList.setAdapter(projectAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Marks only the tapped project as chosen and stores its id as building_id. It then
        // reloads page 1 and closes the popup. Tapping index 0, the seeded entry, sets building_id
        // to 0, which clears the project filter.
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
                projectAdapter.setNewData(data);
                initList();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Updates the remembered row when either code is 1111. The requests started here use 110
        // and 111, so for them the match comes from a result code of 1111. setItem receives the
        // position and id stored on the last tap.
        if (requestCode == 1111 || resultCode == 1111) {
            customerAdapter.setItem(positionId, itemId);
            customerAdapter.notifyDataSetChanged();
        }
    }

    //popu的布局显示
    private void initPopu1() {

        // Builds two popups: the stage filter, a 3-column grid with a clear button, and the
        // personnel filter list. Both the stage popup and the project popup are 3/7 of the screen
        // height.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_customer_popu_item, null);
        //获取控件
        TextView qx = popView.findViewById(R.id.qx);
        RecyclerView rvPopuList = popView.findViewById(R.id.rvpopu_list);

        popupWindow = new PopupWindow();
        popupWindow.setContentView(popView);
        //设置布局的宽高
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        // screenHight is also used below to size the personnel popup.
        int screenHight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //设置popuwindow高度
        popupWindow.setHeight(screenHight * 3 / 7);
        //关闭按钮
        ImageView dissmie = popView.findViewById(R.id.dissmie);
        //新建一个空的图片
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//点击弹窗外部,弹窗消失
        popupWindow.setFocusable(true);
        // Fetches the window params again; initPopu2 runs after this and fetches them once more,
        // so its params end up in the shared field.
        attributes = getActivity().getWindow().getAttributes();
        //主页面的透明度恢复
        attributes.alpha = 1f;
        getActivity().getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });
        //清空的方法
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every stage mark and resets stagekey to 0, which removes the stage
                // filter. It then reloads page 1, closes the popup and redraws the grid without
                // marks.
                List<BasucsBean.DataBean.StageBean> data = cutomerPopuAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setBool(false);
                }

                stagekey = 0;
                initList();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.dismiss();
                cutomerPopuAdapter.notifyDataSetChanged();
            }
        });
        //关闭弹出窗
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });
        //设置列表
        rvPopuList.setAdapter(cutomerPopuAdapter);
        rvPopuList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        cutomerPopuAdapter.setNewData(popuList);


        cutomerPopuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped stage and takes its key as stagekey. It then reloads page
                // 1 and closes the popup; the popup's dismiss listener restores the page opacity,
                // since this handler does not set it.
                List<BasucsBean.DataBean.StageBean> data = cutomerPopuAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        MLog.e("测试少时诵诗书所", data.get(i).getValue());
                        data.get(i).setBool(true);
                    } else {
                        data.get(i).setBool(false);
                    }
                }
                stagekey = data.get(position).getKey();
                initList();
                popupWindow.dismiss();
                cutomerPopuAdapter.notifyDataSetChanged();
            }
        });
        //设置列表personne
        View popView1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_itemren, null);
        // The personnel popup is full width, with its height derived from the number of people as
        // in the comment below.
        personnelWindow = new PopupWindow();
        personnelWindow.setContentView(popView1);
        //设置弹出窗的宽高
        personnelWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        personnelWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        personnelWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);

        //设置数据
        RecyclerView rvList = popView1.findViewById(R.id.rv_list);
        // The personnel popup is 3/4 of the screen height when there are at least 8 people.
        // Otherwise it shrinks by 110 px for each row that popuName.size() falls short of 8. For
        // example, with a 1920 px screen and 5 rows: 1440 - 3 * 110 = 1110.
        if (popuName.size() >= 8) {
            MyLog.e("测试数据为什么这样" + list.size() * 110);
            personnelWindow.setHeight(screenHight * 3 / 4);
        } else {
            personnelWindow.setHeight(screenHight * 3 / 4 - (8 - popuName.size()) * 110);
        }
        //获取关闭按钮
        ImageView dissmie1 = popView1.findViewById(R.id.dissmie);

        //新建一个空的图片
        ColorDrawable dw1 = new ColorDrawable(Color.TRANSPARENT);
        personnelWindow.setBackgroundDrawable(dw1);
        personnelWindow.setBackgroundDrawable(new BitmapDrawable());//点击弹窗外部,弹窗消失
        personnelWindow.setFocusable(true);
        // Fetched again here, after the people have been loaded, so the personnel popup shares the
        // same params object as the others.
        attributes = getActivity().getWindow().getAttributes();
        //主页面的透明度恢复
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
        //关闭弹出窗
        dissmie1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });
        //设置列表
        rvList.setAdapter(personneAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        personneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped person and stores their id as user_id. It then restores
                // the page opacity, reloads page 1 and closes the popup. Index 0 is the seeded
                // "all" entry, so tapping it sets user_id to 0, which clears the person filter.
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
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                initList();
                personnelWindow.dismiss();
            }
        });

    }

    //更新悬浮框
    private void updateSuspensionBar() {
        // Rebinds the header date whenever the adapter has rows. For a first visible row other
        // than 0 it also makes the header visible. With no rows it does nothing, which keeps
        // bindstickyHeadView from reading an empty list.
        MyLog.e("当前位置是" + mCurrentPosition);
        if (mCurrentPosition == 0 && customerAdapter.getData().size() != 0) {
            bindstickyHeadView();
        } else {
            if (customerAdapter.getData().size() != 0) {
                bindstickyHeadView();
                if (item != null) {
                    item.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void bindstickyHeadView() {
        // Callers must make sure the data is not empty and that mCurrentPosition is a valid index
        // into it.
        List<CustomerBean.DataBeanXX.DataBeanX> data1 = customerAdapter.getData();
        String date = data1.get(mCurrentPosition).getDate();
        tvTime.setText(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment before unbinding, so no callback writes
        // to views that have been released.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        // The toggle icon's selected state records whether iconGone is shown. Each filter trigger
        // dims the page to half opacity and opens its popup below BusinessActivity.view; a trigger
        // does nothing until initPoData has built that popup.
        switch (view.getId()) {
            case R.id.yes:
                // When the icon is selected, the panel slides out and is hidden in onAnimationEnd,
                // so the exit animation plays while the panel is still on screen.
                if (yes.isSelected()) {
                    yes.setSelected(false);
                    iconGone.clearAnimation();
                    final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translateout);
                    iconGone.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {
                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            iconGone.setVisibility(View.GONE);
                            iconGone.clearAnimation();

                        }
                    });
                } else {
                    // When the icon is not selected, the panel is made visible before the slide-in
                    // starts so that the animation can be seen.
                    yes.setSelected(true);
                    iconGone.setVisibility(View.VISIBLE);
                    iconGone.clearAnimation();
                    final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translatein);
                    iconGone.startAnimation(animation);

                }
                break;
            case R.id.popu_item:
                if (popupWindow == null) {
                    break;
                }
                // The dim is undone by the popup's dismiss listener or its close button, each of
                // which sets alpha back to 1.
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.setAnimationStyle(R.style.dialogStyle2);
                popupWindow.showAsDropDown(BusinessActivity.view, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.rv_personnel:
                if (personnelWindow == null) {
                    break;
                }
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.setAnimationStyle(R.style.dialogStyle2);
                personnelWindow.showAsDropDown(BusinessActivity.view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rv_project:
                if (projectWindow == null) {
                    break;
                }
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.setAnimationStyle(R.style.dialogStyle2);
                projectWindow.showAsDropDown(BusinessActivity.view, Gravity.BOTTOM, 0, 0);
                break;

        }
    }
}
