/*
 * Shows a paged list of customer records from the CustomersList endpoint, always asked for with
 * label "waitingFollow" and descending order, and filtered by a project id and a person id picked
 * in two bottom popups. onCreateView binds the views, sets up the adapter and scroll listener, and
 * starts two requests: one for the filter options and one for the first page. The popups are
 * created only after the option request returns status 200. initList restarts at page 1 and
 * replaces the rows, while pull-up loading calls initData to append the next page. A floating
 * header above the list shows the date of the first visible row and is pushed up as the next row
 * reaches it.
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
import com.caltedor.myapplication.ui.me.business.activtity.EditArchivesActivity;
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
 * Also serves as the click listener for the edit toggle and the two filter triggers, all routed
 * through onClick by view id.
 */
public class FoundationFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.yes)
    ImageView yes;
    @BindView(R.id.rv_list)
    RecyclerView rvList;//合作页面的rv
    /**
     * Panel that slides in and out when the yes toggle is tapped; it is hidden only after its
     * slide-out animation ends.
     */
    @BindView(R.id.icon_gone)
    RelativeLayout iconGone;
    @BindView(R.id.rv_personnel)
    RelativeLayout rvPersonnel;
    @BindView(R.id.rv_project)
    RelativeLayout rvProject;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    /**
     * Empty-state view, shown instead of the list when a reply for page 1 has no rows or no data
     * field.
     */
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Floating date header: its height feeds mSuspensionHeight, its Y is shifted while scrolling,
     * and tvTime inside it shows the first visible row's date.
     */
    @BindView(R.id.item)
    RelativeLayout item;
    /**
     * Set in onCreateView. Unbinding in onDestroyView nulls the bound views, so each reply handler
     * tests one bound view for null before it touches the UI.
     */
    Unbinder unbinder;

    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list object is passed to AgencyAdapter and later to setNewData, so clearing or
     * adding here changes the adapter's rows. initList replaces its contents and initData appends
     * to them.
     */
    private List<AgencyBean.DataBeanXX.DataBeanX> list = new ArrayList<>();
    /**
     * Header height, read only when the scroll state changes, so it stays 0 until the first scroll
     * gesture begins.
     */
    private int mSuspensionHeight = 0;
    private AgencyAdapter agencyAdapter;
    /**
     * Adapter index of the first visible row. The header shows the date of the row at this index,
     * and the scroll listener watches the row after it.
     */
    private int mCurrentPosition = 0;
    private PersonneAdapter personneAdapter;
    private ProjectAdapter projectAdapter;
    private PopupWindow personnelWindow;
    private PopupWindow projectWindow;
    /**
     * The hosting activity's window attributes, shared by both popups: alpha goes to 0.5 while a
     * popup shows and back to 1 when it closes. It stays null until initPoData gets a status 200
     * reply.
     */
    private WindowManager.LayoutParams attributes;
    /**
     * Row position and record id of the last tapped row, kept so onActivityResult can pass them to
     * agencyAdapter.setItem.
     */
    private int positionId;
    private int itemId;
    /**
     * Entries for the person and project popups. onCreateView puts an "all" entry with id 0 at the
     * front, and initPoData appends the server's users and buildings after it.
     */
    private List<SubAccountBean.DataBean.UsersBean> popuName = new ArrayList<>();
    private List<SubAccountBean.DataBean.BuildingDataBean> popuBuilding = new ArrayList<>();
    /**
     * Current filters, sent as user_id and building_id. Both start at 0, the same id as the "all"
     * entries, and change only when a popup entry is tapped.
     */
    private int user_id;
    private int building_id;
    /**
     * Starts at 1; onLoadMore increments it, and initList sets it back to 1 before it asks.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_foundation, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initView must run before initList, because initList calls notifyDataSetChanged and sets
        // listeners on the adapter that initView creates.
        initView();
        // Only starts the request for the filter options; its reply is handled after this method
        // returns.
        initPoData();
        initList();
        // The "all" entries are added after initPoData has started its request. The reply appends
        // the server entries to these same lists later, so each placeholder ends up first, at
        // position 0.
        SubAccountBean.DataBean.BuildingDataBean buildingDataBean = new SubAccountBean.DataBean.BuildingDataBean();
        buildingDataBean.setColor(false);
        buildingDataBean.setName("全部项目");
        buildingDataBean.setId(0);
        popuBuilding.clear();
        popuBuilding.add(buildingDataBean);

        SubAccountBean.DataBean.UsersBean usersBean = new SubAccountBean.DataBean.UsersBean();
        usersBean.setColor(false);
        usersBean.setReal_name("全部人员");
        usersBean.setId(0);


        // Clearing first leaves one placeholder per list even when the view is recreated, since
        // these list fields live as long as the fragment instance.
        popuName.clear();
        popuName.add(usersBean);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        // onCreateView also calls initList, so the first display of this fragment sends two list
        // requests; each response replaces the rows, so the later one is what stays shown.
        initList();
    }

    private void initList() {
        // Resets paging and empties the rows at once, so the old rows disappear before the reply
        // arrives.
        page = 1;
        list.clear();
        agencyAdapter.notifyDataSetChanged();
        // Both filter ids go out as decimal strings, so the "all" choice sends "0".
        Map<String, String> parm = new HashMap<>();
        parm.put("label", "waitingFollow");
        parm.put("order", "desc");
        parm.put("page", "" + page);
        parm.put("building_id", building_id + "");
        parm.put("user_id", "" + user_id);


        // The reply is parsed twice: first as a JSONObject to read status and msg, then, on 200,
        // by Gson into AgencyBean for the rows.
        HttpUtils.getDateFromRRS(getActivity(), Urls.CustomersList, parm).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        MyLog.e("阿萨啊啊啊啊阿a"+response.body());
                        String json = response.body();
                        AgencyBean agencyBean = GsonUtil.getGson().fromJson(json, AgencyBean.class);
                        List<AgencyBean.DataBeanXX.DataBeanX> data = agencyBean.getData().getData();
                        // tvTime is null once the view has been unbound, so a reply that arrives
                        // after the view is gone is dropped here.
                        if (tvTime == null) {
                            return;
                        }
                        if (data != null) {

                            if (data.size() > 0) {

                                // Reads the row at the current first-visible position of the new
                                // response, or its last row when the response is shorter.
                                String time = data.get(Math.min(mCurrentPosition, data.size() - 1)).getDate();
                                tvTime.setText(time);
                            }

                            // Zero rows swap the list and header for the empty view rlGone, and
                            // any rows bring them back.
                            if (data.size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                                item.setVisibility(View.GONE);
                                rlGone.setVisibility(View.VISIBLE);
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                item.setVisibility(View.VISIBLE);

                                rlGone.setVisibility(View.GONE);
                            }
                            // Clears again because another reply, from onResume or a refresh, may
                            // have filled the list since this request was sent; this keeps the
                            // result a replacement rather than an append.
                            list.clear();
                            list.addAll(data);
                            agencyAdapter.setNewData(list);
                        } else {
                            rlGone.setVisibility(View.VISIBLE);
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
        });

        // A tap on any child view of a row opens MoreActivity, whatever the position.
        agencyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), MoreActivity.class));
            }
        });
        // Routing: user type 2 always goes to a details screen. Other users go to
        // EditArchivesActivity with request 111 when click_status is 0. A valueType of 3 picks
        // PersonalBusinessDetailsActivity and any other value CustomerDetailsActivity, both with
        // request 110 and an empty "type" extra.
        agencyAdapter.setItemOnClickInterface(new AgencyAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, final int position, final int id, int demand_type, int customer_type, int click_status, final int valueType) {
                // Saved before routing so onActivityResult can update this row without reloading
                // the list.
                positionId = position;
                itemId = id;
                agencyAdapter.getData().get(position).getType();
                if (MyMethodUtils.getUserType() == 2) {

                    if (valueType == 3) {
                        Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("demand_type", demand_type);
                        intent.putExtra("valueType", valueType);
                        intent.putExtra("type", "");
                        startActivityForResult(intent, 110);
                    } else {
                        Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("demand_type", demand_type);
                        intent.putExtra("valueType", valueType);
                        intent.putExtra("type", "");
                        startActivityForResult(intent, 110);
                    }
                } else {
                    if (click_status == 0) {
                        //跳转完善要求信息
                        Intent intent = new Intent(getActivity(), EditArchivesActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("click_status", click_status);
                        startActivityForResult(intent, 111);
                    } else {
                        if (valueType == 3) {
                            Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("demand_type", demand_type);
                            intent.putExtra("valueType", valueType);
                            intent.putExtra("type", "");
                            startActivityForResult(intent, 110);
                        } else {
                            Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("demand_type", demand_type);
                            intent.putExtra("valueType", valueType);
                            intent.putExtra("type", "");
                            startActivityForResult(intent, 110);
                        }
                    }
                }
            }
        });
    }
    private void initPoData(){
        // Posts to BusinesssubAccount with the token, the device id and a user-agent string built
        // from app version, build number, device id, model, OS version, language and brand. It
        // also sends network, ip and the fixed headers source "client" and app-device "2".
        OkGo.<String>post(Urls.BusinesssubAccount)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," +
                        "deviceId=" + SystemUtils.getDeviceID() + "," +
                        "device=Android,model=" + SystemUtils.getSystemModel() + "," +
                        "osVersion=" + SystemUtils.getSystemVersion() + "," +
                        "language=" + SystemUtils.getSystemLanguage() + "," +
                        "brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip",SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device","2")

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops the reply if the view was unbound while the request was pending.
                        if (rvPersonnel == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // These calls are the only place the popups and the shared
                                // attributes are created, and they are rebuilt on each status 200
                                // reply.
                                initPopu1();
                                initPopu2();
                                String json = response.body();
                                SubAccountBean subAccountBean = GsonUtil.getGson().fromJson(json, SubAccountBean.class);
                                List<SubAccountBean.DataBean.BuildingDataBean> buildingData = subAccountBean.getData().getBuildingData();
                                List<SubAccountBean.DataBean.UsersBean> users = subAccountBean.getData().getUsers();
                                // Appends to the lists that already hold the "all" placeholder.
                                // The adapters receive these same list objects, so they show the
                                // placeholder followed by the server entries.
                                popuBuilding.addAll(buildingData);
                                popuName.addAll(users);
                                personneAdapter.setNewData(popuName);
                                projectAdapter.setNewData(popuBuilding);
                                // The person filter is hidden as soon as a user's id equals the
                                // current user id, and shown otherwise. An empty list leaves the
                                // visibility unchanged.
                                for (int i=0;i<users.size();i++){
                                    if(MyMethodUtils.getUserId() == users.get(i).getId()){
                                        rvPersonnel.setVisibility(View.GONE);
                                        break;
                                    }else{
                                        rvPersonnel.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (status == 1000 || status == 1001) {
                                // Same handling as the list request: 1000 or 1001 opens
                                // MainActivityThree, and every non-200 status shows msg.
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
        // The adapter wraps the shared list, and its empty view, inflated from empty_busin, shows
        // while the adapter has no rows.
        agencyAdapter = new AgencyAdapter(list);
        rvList.setAdapter(agencyAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        View view = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);
        agencyAdapter.setEmptyView(view);
        //设置悬浮框置顶
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Guarded because scroll callbacks can still run after the views are unbound.
                if (item != null)
                    mSuspensionHeight = item.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // findViewByPosition returns null when that row is not laid out, such as past the
                // last row, and then the header's Y is left as it is.
                View stickyInfoView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);

                if (stickyInfoView != null) {
                    if (stickyInfoView.getTop() <= mSuspensionHeight) {
                        //滚动时悬浮栏跟随移动
                        item.setY(-(mSuspensionHeight - stickyInfoView.getTop()));
                    } else {
                        item.setY(0);
                    }
                }
                // When the first visible row changes, the header is rebound to the new row's date
                // and returned to Y 0, so the overlap is measured afresh against the following
                // row.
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
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        // Pull-down refresh goes through initList. finishRefresh is called right after the request
        // starts, so the spinner stops before the reply arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (list != null) {
                    list.clear();
                }
                page = 1;
                initList();
                refreshlayout.finishRefresh(true);
            }
        });
        // Pull-up loading increments page before asking, and initData's onError takes it back. The
        // footer is also finished at once, without waiting for the reply.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;

                initData("");
                refreshlayout.finishLoadMore(true);
            }
        });
    }
    /**
     * Sends the same query as initList for the current page and filters, but appends to the rows
     * instead of replacing them.
     */
    private void initData(String input_data){
        MyLog.e("测试页码"+page);
        Map<String, String> parm = new HashMap<>();
        parm.put("label", "waitingFollow");
        parm.put("order", "desc");
        parm.put("page", "" + page);
        parm.put("building_id",""+building_id);
        parm.put("user_id",""+user_id);


        HttpUtils.getDateFromRRS(getActivity(), Urls.CustomersList, parm).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {
                        MyLog.e("阿萨啊啊啊啊阿a"+response.body());
                        String json = response.body();
                        AgencyBean agencyBean = GsonUtil.getGson().fromJson(json, AgencyBean.class);
                        List<AgencyBean.DataBeanXX.DataBeanX> data = agencyBean.getData().getData();
                        // Nothing changes if the views were unbound or the reply has no data
                        // field.
                        if (refreshLayout == null || data == null) {
                            return;
                        }

                        // An empty page hides the refresh layout only when no rows are loaded.
                        if (data.size() == 0 && list.size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // Serializes the whole loaded list and the new page to JSON, and appends
                        // only when the two strings differ. For example, an empty list and an
                        // empty page both give "[]", so nothing is added; a page identical to the
                        // entire loaded list is skipped as well.
                        String one = GsonUtil.getGson().toJson(list);

                        String mDate = GsonUtil.getGson().toJson(data);

                        if (!one.equals(mDate)) {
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
                page--;
            }
        });
    }

    /**
     * Builds the project filter popup from layout_business_popu_item. Its list uses popuBuilding,
     * and a tap on an entry sets building_id and reloads.
     */
    private void initPopu2() {
        //管理弹窗
        final View managementView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_item, null);
        projectWindow = new PopupWindow();
        projectWindow.setContentView(managementView);
        projectWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        projectWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体显示时的动画
        projectWindow.setAnimationStyle(R.style.popwinanimbot);
        RecyclerView personnelRv = managementView.findViewById(R.id.rv_list);
        // Three times the display height, divided by 7 below, gives three sevenths of the screen.
        // A 1920 px display gives 5760, then 822 px, the same as the person popup's height*3/7.
        // This replaces the WRAP_CONTENT height set above.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 3;
        MyLog.e("测试数据为什么这样" + height / 4);
        projectWindow.setHeight(height/7);

        ImageView dissmie = managementView.findViewById(R.id.dissmie);


        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        projectWindow.setBackgroundDrawable(cd);
        // This second call replaces the transparent ColorDrawable set just before it as the popup
        // background.
        projectWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置允许在外点击消失
        projectWindow.setFocusable(true);
        //去掉半透明背景
        attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1f;
        getActivity().getWindow().setAttributes(attributes);

        // Restores full opacity however the popup closes: an outside tap, the back key or an
        // explicit dismiss.
        projectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
        // The close icon inside the popup restores opacity and dismisses it directly.
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });


        // The adapter is given popuBuilding itself, so it holds the same list that initPoData
        // fills right after these calls.
        projectAdapter = new ProjectAdapter(popuBuilding);
        personnelRv.setAdapter(projectAdapter);
        personnelRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Marks only the tapped entry and takes its id as building_id, where 0 means every
        // project, then reloads the list from page 1.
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
                // Reloads before the adapter redraws. setNewData then repaints the entries with
                // only the tapped one marked.
                page = 1;
                initList();
                projectAdapter.setNewData(data);
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
    }

    /**
     * Builds the person filter popup from layout_business_popu_itemren, in the same way as
     * initPopu2 but over popuName and user_id. Its height is three sevenths of the display, so a
     * 1920 px display gives 822 px.
     */
    private void initPopu1() {
        //管理弹窗
        final View managementView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_itemren, null);
        personnelWindow = new PopupWindow();
        personnelWindow.setContentView(managementView);
        personnelWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        personnelWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体显示时的动画
        personnelWindow.setAnimationStyle(R.style.popwinanimbot);
        RecyclerView personnelRv = managementView.findViewById(R.id.rv_list);
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        MyLog.e("测试数据为什么这样" + list.size() * 110);
        personnelWindow.setHeight(height*3/7);
        ImageView dissmie = managementView.findViewById(R.id.dissmie);


        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        personnelWindow.setBackgroundDrawable(cd);
        personnelWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置允许在外点击消失
        personnelWindow.setFocusable(true);
        //去掉半透明背景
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
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });


        // The adapter is given popuName itself, so the server users appended by initPoData are in
        // the list it shows.
        personneAdapter = new PersonneAdapter(popuName);
        personnelRv.setAdapter(personneAdapter);
        personnelRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Marks only the tapped entry and takes its id as user_id, where 0 means every person,
        // then reloads the list from page 1.
        personneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SubAccountBean.DataBean.UsersBean> booking = personneAdapter.getData();
                for (int i = 0; i < booking.size(); i++) {
                    if (i == position) {
                        booking.get(i).setColor(true);
                        user_id = booking.get(i).getId();
                    } else {
                        booking.get(i).setColor(false);
                    }
                }
                // Redraws the marks before reloading, the reverse of the project popup's order.
                // Both only change the adapter, and the list request is asynchronous.
                personneAdapter.setNewData(booking);
                page = 1;
                initList();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();

            }
        });
    }

    /**
     * 更新固定条目
     */
    private void updateSuspensionBar() {
        // Both branches rebind the header to the row at mCurrentPosition when the adapter has
        // rows; only a position other than 0 also forces the header visible. With no rows nothing
        // happens, which keeps bindstickyHeadView from reading an empty list.
        MyLog.e("当前位置是" + mCurrentPosition);
        if (mCurrentPosition == 0 && agencyAdapter.getData().size() != 0) {
            agencyAdapter.getData();

            bindstickyHeadView();
        } else {
            if (agencyAdapter.getData().size() == 0) {
                return;
            }
            bindstickyHeadView();
            if (item != null) {
                item.setVisibility(View.VISIBLE);
            }
            agencyAdapter.getData();
        }
    }

    private void bindstickyHeadView() {
        // Precondition: mCurrentPosition must be a valid index into the adapter's data. The caller
        // checks only that the data is not empty.
        List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();
        String time = data.get(mCurrentPosition).getDate();
        tvTime.setText(time);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @BindView field. Pending reply handlers test one of them and return, instead
        // of touching views that are gone.
        unbinder.unbind();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes://编辑
                // Selected means the panel is shown. Tapping then slides it out with translateout
                // and sets it GONE only when the animation ends, so it stays visible during the
                // slide. When unselected, the panel is made visible first and then slides in with
                // translatein.
                if (yes.isSelected()) {
                    yes.setSelected(false);
                    iconGone.clearAnimation();

                    Animation translate_out = AnimationUtils.loadAnimation(getActivity(), R.anim.translateout);
                    iconGone.startAnimation(translate_out);
                    translate_out.setAnimationListener(new Animation.AnimationListener() {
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
                    Animation translate_in = AnimationUtils.loadAnimation(getActivity(), R.anim.translatein);
                    iconGone.startAnimation(translate_in);
                }
                break;
            case R.id.rv_personnel:
                // Needs initPoData to have got a status 200 reply, which is what creates
                // attributes and the popups; before that the tap does nothing.
                if (personnelWindow == null) {
                    break;
                }
                // Dims the activity window to half opacity behind the popup; the popup's dismiss
                // listener sets it back to 1.
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);

                personnelWindow.setAnimationStyle(R.style.dialogStyle2);//设置显示动画
                // Shown at the bottom of the window, with dialogStyle2 replacing the popwinanimbot
                // animation set when the popup was built.
                personnelWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.rv_project:
                if (projectWindow == null) {
                    break;
                }
                // Same dimming and bottom placement as the person popup, applied to the project
                // popup.
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);

                projectWindow.setAnimationStyle(R.style.dialogStyle2);//设置显示动画
                projectWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    //跳转完善要求信息后刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request or result code of 1111 updates the tapped row in place through
        // agencyAdapter.setItem, using the saved position and id. A code of 162112 reloads from
        // page 1 instead, and any other result does nothing.
        if (requestCode == 1111 || resultCode == 1111) {
            agencyAdapter.setItem(positionId, itemId);
            agencyAdapter.notifyDataSetChanged();
        } else if (requestCode == 162112 || resultCode == 162112) {
            initList();
        }
    }
}
