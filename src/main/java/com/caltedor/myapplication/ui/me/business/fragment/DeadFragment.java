/*
 * Shows a paged, filterable list of customers tagged as lost, with a sticky date header above the
 * list. onCreateView seeds the project and staff pickers with an id-0 "all" entry, wires the list,
 * loads page 1 and asks the server for sub-account data. Only a status-200 answer to that call
 * builds the three filter popups, which is why each popup opener checks for null. Filter state
 * (status key, two dates, building_id, user_id) lives in fields that initList and initList1 send
 * with each request. Picking a filter reloads page 1 through initList, load-more appends the next
 * page through initList1, and every request is tagged with the fragment and cancelled in
 * onDestroyView.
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
import com.caltedor.myapplication.ui.me.business.BusinessActivity;
import com.caltedor.myapplication.ui.me.business.activtity.CustomerDetailsActivity;
import com.caltedor.myapplication.ui.me.business.adapter.DeadAdapter;
import com.caltedor.myapplication.ui.me.business.adapter.MyTagAdapter;
import com.caltedor.myapplication.ui.me.business.bean.BasucsBean;
import com.caltedor.myapplication.ui.me.business.bean.CustomerBean;
import com.caltedor.myapplication.ui.me.business.bean.MyTagBean;
import com.caltedor.myapplication.ui.me.business.bean.SubAccountBean;
import com.caltedor.myapplication.ui.me.business.utils.DeadPopuAdapter;
import com.caltedor.myapplication.ui.me.business.utils.FlowViewGroup;
import com.caltedor.myapplication.ui.me.business.utils.MyCalendarDialog3;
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

/**
 * 丢失客户列表
 */
public class DeadFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.popu_item)
    TextView popuItem;
    @BindView(R.id.yes)
    ImageView yes;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    /**
     * Filter bar that the yes button slides in and out.
     */
    @BindView(R.id.icon_gone)
    RelativeLayout iconGone;
    /**
     * Staff picker opener; initPoData hides it when the logged-in user's id is among the returned
     * users.
     */
    @BindView(R.id.rv_personnel)
    RelativeLayout rvPersonnel;
    @BindView(R.id.rv_project)
    RelativeLayout rvProject;
    Unbinder unbinder;
    /**
     * Sticky header container. Its height becomes mSuspensionHeight, and the scroll listener moves
     * its Y offset so the next row can push it up.
     */
    @BindView(R.id.item)
    RelativeLayout item;
    /**
     * Shows the date of the row at mCurrentPosition.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Shown together with item when the first page comes back empty, and hidden when it has rows.
     */
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.titile)
    RelativeLayout titile;

    private DeadAdapter deadAdapter;
    /**
     * The same instance is handed to DeadAdapter in initView and passed back through setNewData.
     * initList clears it and both loaders append to it.
     */
    private List<CustomerBean.DataBeanXX.DataBeanX> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Height of item, read again on each scroll-state change. The push-up offset in onScrolled is
     * measured against it.
     */
    private int mSuspensionHeight = 0;
    /**
     * Adapter position of the first visible row, whose date the header shows.
     */
    private int mCurrentPosition = 0;
    private PopupWindow popupWindow;
    private MyCalendarDialog3 myCalendarDialog;
    /**
     * popuList and listItem are filled together in initData, one tag per loss entry, so the same
     * index names the same entry in both. The tag click relies on this to map a tag to its key.
     */
    private List<BasucsBean.DataBean.LossesBean> popuList = new ArrayList<>();
    private DeadPopuAdapter deadPopuAdapter;
    private List<MyTagBean> listItem = new ArrayList<>();
    /**
     * Window params shared by all popups. Openers set alpha to 0.5 and every dismiss path sets 1f
     * back.
     */
    private WindowManager.LayoutParams attributes;
    /**
     * Start and end dates taken from the calendar picker. They are null until picked and become ""
     * after clear.
     */
    private String time1;
    private String time2;
    /**
     * Key of the chosen loss-reason tag; 0 after clear.
     */
    private int statekey;
    private PopupWindow projectWindow;
    private ProjectAdapter projectAdapter;
    private PopupWindow personnelWindow;
    private PersonneAdapter personneAdapter;
    private List<SubAccountBean.DataBean.UsersBean> popuName = new ArrayList<>();
    private List<SubAccountBean.DataBean.BuildingDataBean> popuBuilding = new ArrayList<>();
    /**
     * building_id and user_id hold the chosen picker entries' ids. The seeded "all" entries have
     * id 0, which matches the field defaults.
     */
    private int building_id;
    private int user_id;
    /**
     * Row position and id of the last tapped item, kept so onActivityResult can update that row.
     */
    private int positionId;
    private int itemId;
    /**
     * Page sent with list requests. initList resets it to 1, load-more increments it and initList1
     * rolls it back on error.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dead, container, false);
        unbinder = ButterKnife.bind(this, view);
        personneAdapter = new PersonneAdapter(popuName);
        projectAdapter = new ProjectAdapter(popuBuilding);

        // Placeholder project entry with id 0; picking it sends building_id 0.
        SubAccountBean.DataBean.BuildingDataBean allBuildings = new SubAccountBean.DataBean.BuildingDataBean();
        allBuildings.setColor(false);
        allBuildings.setName("全部项目");
        allBuildings.setId(0);
        popuBuilding.add(allBuildings);
        // Placeholder staff entry with id 0; picking it sends user_id 0.
        SubAccountBean.DataBean.UsersBean allUsers = new SubAccountBean.DataBean.UsersBean();
        allUsers.setColor(false);
        allUsers.setReal_name("全部人员");
        allUsers.setId(0);
        popuName.add(allUsers);
        initView();
        initList();
        initPoData();

        return view;
    }

    /**
     * Fetches projects and staff for the two pickers. The popups are built only on status 200, so
     * after any other status or a JSON failure the filter openers in onClick do nothing.
     */
    private void initPoData() {
        OkGo.<String>post(Urls.BusinesssubAccount)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + ",device=" + "Android" + ",model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage() + ",brand=" + android.os.Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");//状态码
                            String msg = jsonObject.getString("msg");//消息
                            if (status == 200) {
                                // Popups are created first. The adapters they display already hold
                                // the "all" entries and are refreshed through setNewData below.
                                initPopu1();
                                initPopu2();

                                SubAccountBean subAccountBean = GsonUtil.getGson().fromJson(response.body(), SubAccountBean.class);
                                List<SubAccountBean.DataBean.BuildingDataBean> buildingData = subAccountBean.getData().getBuildingData();
                                List<SubAccountBean.DataBean.UsersBean> users = subAccountBean.getData().getUsers();

                                // Appended after the id-0 entries, so the shown choices are "all"
                                // followed by the server's list.
                                popuBuilding.addAll(buildingData);
                                popuName.addAll(users);
                                personneAdapter.setNewData(popuName);
                                projectAdapter.setNewData(popuBuilding);

                                // Each non-matching user before a match sets the opener visible,
                                // and break keeps a found match hidden. Example: ids [5, 9] with
                                // the logged-in user 9 gives visible, then gone. With an empty
                                // user list the visibility stays as laid out.
                                for (int i = 0; i < users.size(); i++) {
                                    if (MyMethodUtils.getUserId() == users.get(i).getId()) {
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
     * Reload from page 1 with the current filters. It is used on start, on pull-to-refresh, when
     * the filter popup is applied and when a project or staff member is picked.
     */
    private void initList() {
        // The list is cleared and then filled with page 1.
        page = 1;
        list.clear();
        // Notifying right away empties the visible list while the request is in flight.
        deadAdapter.notifyDataSetChanged();
        OkGo.<String>post(Urls.CustomersList)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + ",device=" + "Android" + ",model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage() + ",brand=" + android.os.Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "loss")//标签：loss丢失
                .params("order", "desc")//desc降序
                .params("page", page)//页码
                .params("state", statekey)
                .params("start_time", time1)
                .params("end_time", time2)
                .params("building_id", building_id)
                .params("user_id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");//状态码
                            String msg = jsonObject.getString("msg");//消息
                            MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                            if (status == 200) {
                                CustomerBean customerBean = GsonUtil.getGson().fromJson(response.body(), CustomerBean.class);
                                List<CustomerBean.DataBeanXX.DataBeanX> data = customerBean.getData().getData();
                                list.addAll(data);
                                deadAdapter.setNewData(list);
                                // The header date is taken from this response at mCurrentPosition,
                                // when it holds that row. It lines up with list because list was
                                // emptied before the request.
                                if (data.size() > mCurrentPosition){
                                    tvTime.setText(data.get(mCurrentPosition).getDate());
                                }

                                // An empty first page hides the list and shows rlGone along with
                                // the header container. Any rows show the list and hide rlGone.
                                if (data.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    item.setVisibility(View.VISIBLE);
                                    rlGone.setVisibility(View.VISIBLE);
                                } else {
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

        // Rows with valueType 3 open PersonalBusinessDetailsActivity and others open
        // CustomerDetailsActivity, both with request code 110. Position and id are saved first so
        // onActivityResult can update that row.
        deadAdapter.setItemOnClickInterface(new DeadAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, int position, int id, int demand_type, int customer_type, int valueType) {
                positionId = position;
                itemId = id;
            if (valueType != 3) {
                Intent intent2 = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("demand_type", demand_type);
                intent2.putExtra("valueType", valueType);
                intent2.putExtra("type", "");
                startActivityForResult(intent2, 110);
            } else {
                Intent intent2 = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("demand_type", demand_type);
                intent2.putExtra("valueType", valueType);
                intent2.putExtra("type", "");
                startActivityForResult(intent2, 110);
            }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests started in this class use code 110, so here the update is reached through a
        // resultCode of 1111. The row saved in positionId and itemId is then passed to
        // deadAdapter.setItem.
        if (requestCode == 1111 || resultCode == 1111) {
            deadAdapter.setItem(positionId,itemId);
            deadAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // deadAdapter wraps the shared list. The layout manager is kept in a field for the scroll
        // listener's position lookups.
        deadAdapter = new DeadAdapter(list);
        rvList.setAdapter(deadAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // Shown by the adapter when it has no rows.
        View inflate = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);

        deadAdapter.setEmptyView(inflate);

        // Sticky date header: pushed up by the next item and rebound when the first visible item changes
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (item != null) {
                    // Re-read on every state change so the push-up math uses the header's laid-out
                    // height.
                    mSuspensionHeight = item.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the row after the current first one can push the header. Example: header 60
                // px and next row top at 40 gives item.setY(-20), moving it 20 px up. Once that
                // top is below 60 px it sits at 0.
                View viewByPosition = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);

                if (viewByPosition != null) {
                    if (viewByPosition.getTop() <= mSuspensionHeight) {
                        item.setY(-(mSuspensionHeight - viewByPosition.getTop()));
                    } else {
                        item.setY(0);
                    }
                }

                // When a new row becomes first visible, the header takes that row's date and snaps
                // back to Y 0.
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
        popuItem.setOnClickListener(this);
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // Cleared here and again inside initList.
                if (list != null) {
                    list.clear();
                }
                // Reset to the first page, as initList also does.
                page = 1;
                initList();
                // finishRefresh is called as soon as the request starts, not when it returns.
                refreshlayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: on page 1, load-more asks for page 2. If that request errors, onError
                // sets page back to 1, so the next load-more asks for page 2 again.
                page++;
                initList1("");
                // finishLoadMore is likewise called before the response arrives.
                refreshlayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Appends the page held in page to list without clearing it. It updates neither the header
     * date nor the empty-state views, and sends the same filters as initList.
     */
    private void initList1(String id) {
        OkGo.<String>post(Urls.CustomersList)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + ",device=" + "Android" + ",model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage() + ",brand=" + android.os.Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "loss")//标签：loss丢失
                .params("order", "desc")//desc降序
                .params("page", page)//页码
                .params("state", statekey)
                .params("start_time", time1)
                .params("end_time", time2)
                .params("building_id", building_id)
                .params("user_id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");//状态码
                            String msg = jsonObject.getString("msg");//消息
                            MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                            if (status == 200) {
                                CustomerBean customerBean = GsonUtil.getGson().fromJson(response.body(), CustomerBean.class);
                                List<CustomerBean.DataBeanXX.DataBeanX> data = customerBean.getData().getData();
                                list.addAll(data);
                                deadAdapter.setNewData(list);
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
                        page--;
                    }
                });
    }

    /**
     * Builds the project picker popup over projectAdapter, with a close icon and single-choice
     * rows.
     */
    private void initPopu2() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_item, null);
        projectWindow = new PopupWindow();
        projectWindow.setContentView(view);
        projectWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        projectWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        projectWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        RecyclerView rv_list = view.findViewById(R.id.rv_list);

        // Height is 3/7 of the display height; e.g. 1920 px gives 5760 / 7 = 822 px after integer
        // division.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        projectWindow.setHeight(height * 3 / 7);

        ImageView dissmie = view.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        projectWindow.setBackgroundDrawable(dw);
        // The BitmapDrawable replaces the transparent ColorDrawable set just before as the
        // background.
        projectWindow.setBackgroundDrawable(new BitmapDrawable());
        projectWindow.setFocusable(true);
        // Stores the activity window's params in the shared attributes field and sets them to full
        // alpha.
        attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1f;
        getActivity().getWindow().setAttributes(attributes);
        // Both dismiss paths restore full alpha after onClick dimmed it to 0.5.
        projectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });

        rv_list.setAdapter(projectAdapter);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Single selection: only the tapped entry is marked, and its id becomes building_id.
        // Tapping position 0 sends 0 for all projects.
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<SubAccountBean.DataBean.BuildingDataBean> data1 = projectAdapter.getData();

                for (int i = 0; i < data1.size(); i++) {

                    if (i == position) {
                        data1.get(i).setColor(true);

                        building_id = data1.get(i).getId();
                    } else {
                        data1.get(i).setColor(false);
                    }
                }

                // Reloads page 1 (initList resets page) with the new building_id.
                initList();
                // Hands the same list back so the marks redraw, then the popup closes with full
                // alpha restored.
                projectAdapter.setNewData(data1);

                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();

            }
        });
    }

    /**
     * Loads loss reasons for the filter tags. initPopu1 starts it before assigning
     * deadPopuAdapter, and OkGo delivers onSuccess on the main thread after the request completes,
     * so the adapter exists by then.
     */
    private void initData() {
        OkGo.<String>post(Urls.CustomerBasicsData)
                .tag(this)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + ",device=" + "Android" + ",model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage() + ",brand=" + android.os.Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");//状态码
                            String msg = jsonObject.getString("msg");//消息
                            if (status == 200) {
                                BasucsBean basucsBean = GsonUtil.getGson().fromJson(response.body(), BasucsBean.class);
                                List<BasucsBean.DataBean.LossesBean> losses = basucsBean.getData().getLosses();
                                // popuList and listItem grow together, one tag named by each loss
                                // value, which keeps their indexes aligned.
                                popuList.addAll(losses);

                                for (int i = 0; i < losses.size(); i++) {
                                    MyTagBean myTagBean = new MyTagBean();
                                    myTagBean.setName(losses.get(i).getValue());
                                    listItem.add(myTagBean);
                                }
                                // Gives the tag adapter the full tag list, which marks none
                                // selected until a tag is tapped.
                                deadPopuAdapter.setData(listItem);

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
     * Builds the filter popup (loss-reason tags, start and end dates, apply and clear) and also
     * the staff picker popup. The two share the computed height and the ColorDrawable.
     */
    private void initPopu1() {
        initData();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_deal_popu_item, null);

        FlowViewGroup flowViewGroup = view.findViewById(R.id.ll_item);
        LinearLayout time_choice1 = view.findViewById(R.id.time_choice1);
        LinearLayout time_choice2 = view.findViewById(R.id.time_choice2);

        TextView time_name1 = view.findViewById(R.id.time_name1);
        TextView time_name2 = view.findViewById(R.id.time_name2);
        TextView ido = view.findViewById(R.id.ido);
        TextView qk = view.findViewById(R.id.qk);

        popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 3/4 of the display height; e.g. 1920 px gives 1440 px.
        popupWindow.setHeight(height * 3 / 4);
        ImageView dissmie = view.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        attributes = getActivity().getWindow().getAttributes();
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
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });

        time_choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One calendar dialog serves both date rows. Each tap sets a new day listener, so
                // the picked date goes to the row that was tapped.
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog3(getActivity(), R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog3.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String date) {
                        MyLog.e("date", "选择的时间是：" + date);
                        time_name1.setText(date);
                        // The stored start date is read back from the label just set to the picked
                        // date.
                        time1 = time_name1.getText().toString();
                        myCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectDayNumber(int year, int monthOfYear, int dayofMonth) {

                    }
                });

            }
        });

        time_choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog3(getActivity(), R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog3.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String date) {
                        MyLog.e("date", "选择的时间是：" + date);
                        time_name2.setText(date);
                        // The stored end date is read back the same way.
                        time2 = time_name2.getText().toString();
                        myCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectDayNumber(int year, int monthOfYear, int dayofMonth) {

                    }
                });

            }
        });


        // Created here, after initData was started, so that request's callback can fill it.
        deadPopuAdapter = new DeadPopuAdapter(getActivity());
        flowViewGroup.setAdapter(deadPopuAdapter);

        // Single-select tags: every tag is cleared, then the tapped one is marked. statekey comes
        // from popuList at the same index.
        deadPopuAdapter.setOnclickListener(new MyTagAdapter.onClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for (int i = 0; i < listItem.size(); i++) {
                    listItem.get(i).setColor(false);
                }
                listItem.get(position).setColor(true);
                statekey = popuList.get(position).getKey();
                deadPopuAdapter.notifyDataSetChanged();
            }

        });


        // Applies the chosen filters by reloading page 1, then closes the popup.
        ido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initList();
                popupWindow.dismiss();
            }
        });
        // Resets tag marks, both dates and statekey without reloading; the list changes only when
        // apply is tapped.
        qk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listItem.size(); i++) {
                    listItem.get(i).setColor(false);
                }
                deadPopuAdapter.notifyDataSetChanged();

                time1 = "";
                time2 = "";
                statekey = 0;
                time_name2.setText("选择");
                time_name1.setText("选择");
            }
        });


        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_itemren, null);
        personnelWindow = new PopupWindow();
        personnelWindow.setContentView(view2);
        personnelWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        personnelWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        personnelWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        RecyclerView rv_list = view2.findViewById(R.id.rv_list);
        // Reuses height from above, so the staff picker is 3/7 of the display height like the
        // project picker.
        personnelWindow.setHeight(height * 3 / 7);
        ImageView dissmie2 = view2.findViewById(R.id.dissmie);
        personnelWindow.setBackgroundDrawable(dw);
        personnelWindow.setBackgroundDrawable(new BitmapDrawable());
        personnelWindow.setFocusable(true);
        // Re-captures the window params into the shared field, so the dismiss paths here and the
        // openers in onClick act on them.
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
        dissmie2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });

        rv_list.setAdapter(personneAdapter);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Single selection as in the project picker: the tapped entry is marked, its id becomes
        // user_id (0 for "all"), and page 1 reloads.
        personneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<SubAccountBean.DataBean.UsersBean> data1 = personneAdapter.getData();

                for (int i = 0; i < data1.size(); i++) {

                    if (i == position) {
                        data1.get(i).setColor(true);
                        user_id = data1.get(i).getId();
                    } else {
                        data1.get(i).setColor(false);
                    }
                }
                initList();
                personneAdapter.setNewData(data1);

                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });
    }

    /**
     * Every position rebinds only when the adapter has rows. Other positions than 0 also make
     * item visible.
     */
    private void updateSuspensionBar() {
        MyLog.e("当前位置是" + mCurrentPosition);
        if (mCurrentPosition == 0 && deadAdapter.getData().size() != 0) {
            bindstickyHeadView();
        } else {
            if (deadAdapter.getData().size() != 0) {
                bindstickyHeadView();
                if (item != null) {
                    item.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reads the date of adapter row mCurrentPosition; callers check only that the adapter has
     * rows.
     */
    private void bindstickyHeadView() {
        String date = deadAdapter.getData().get(mCurrentPosition).getDate();
        tvTime.setText(date);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag stops pending callbacks from reaching views after they are unbound.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * Matches the four-argument showAsDropDown used below, which needs API 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.yes:
                // When selected, the filter bar slides out and is set GONE once the animation
                // ends. Otherwise it is made visible first and then slides in.
                if (yes.isSelected()) {
                    yes.setSelected(false);
                    iconGone.clearAnimation();
                    Animation translatein = AnimationUtils.loadAnimation(getActivity(), R.anim.translateout);
                    iconGone.startAnimation(translatein);
                    translatein.setAnimationListener(new Animation.AnimationListener() {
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
                    Animation translatein = AnimationUtils.loadAnimation(getActivity(), R.anim.translatein);
                    iconGone.startAnimation(translatein);

                }
                break;
            case R.id.popu_item:
                // Popups exist only after initPoData succeeds, so taps before then do nothing.
                if (popupWindow == null) {
                    break;
                }
                // Dims the activity to half alpha before opening; the popup's dismiss paths
                // restore it. All three popups open below BusinessActivity.view.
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
