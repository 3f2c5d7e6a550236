/*
 * Shows a paged list of appointment customers, filtered by project and by staff member, with a
 * date header pinned above the list. onCreateView has initView set up the list and
 * pull-to-refresh, starts the sub-account request that builds the two filter popups, and loads
 * page 1 through initList; load-more fetches later pages through initData. Both list requests read
 * the shared page, building_id and user_id fields, and a popup choice writes one of the two ids
 * and then reloads from page 1. Scrolling moves the pinned header and rewrites its date from the
 * first visible row, and the details screens opened from a row can report back through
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

public class LatelyFragment extends Fragment implements View.OnClickListener {


    /**
     * ButterKnife binds the views below in onCreateView, and unbind in onDestroyView sets them
     * back to null, which is why the network callbacks check tvTime, rvPersonnel or refreshLayout
     * before touching the screen.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.yes)
    ImageView yes;
    @BindView(R.id.rv_personnel)
    RelativeLayout rvPersonnel;
    @BindView(R.id.rv_project)
    RelativeLayout rvProject;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view)
    View view;
    /**
     * The pinned header strip that holds tvTime: onScrolled shifts its Y, and initList hides it
     * when page 1 comes back empty.
     */
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.icon_gone)
    RelativeLayout iconGone;
    private AgencyAdapter agencyAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list of agencyAdapter: initList replaces its contents, initData appends to it, and
     * the pull-to-refresh handler clears it.
     */
    private List<AgencyBean.DataBeanXX.DataBeanX> list = new ArrayList<>();
    /**
     * Both popups stay null until the sub-account request returns status 200, and until then
     * onClick ignores taps on the two filter bars.
     */
    private PopupWindow projectWindow, personnelWindow;
    /**
     * Window attributes of the host activity, shared by both popups: alpha is set to 0.5 when a
     * popup opens and back to 1.0 on every path that closes one.
     */
    private WindowManager.LayoutParams attributes;
    /**
     * Height of the pinned header, read on each scroll state change; it stays 0 until the first
     * change, so before then the header only moves once the next row's top reaches 0.
     */
    private int mSuspensionHeight = 0;
    /**
     * Adapter position of the first visible row, whose date is what the header shows.
     */
    private int mCurrentPosition = 0;
    private ProjectAdapter projectAdapter;
    private PersonneAdapter personneAdapter;
    /**
     * Options of the staff popup: onCreateView adds an all-staff entry with id 0, and a successful
     * initPoData appends the server's users.
     */
    private List<SubAccountBean.DataBean.UsersBean> popuName = new ArrayList<>();
    /**
     * Options of the project popup, filled the same way as popuName with an all-projects entry of
     * id 0 plus the server's buildings.
     */
    private List<SubAccountBean.DataBean.BuildingDataBean> popuBuilding = new ArrayList<>();
    /**
     * Together with building_id, a filter id sent with every list request; both start at 0, which
     * is also the id of the two "all" entries.
     */
    private int user_id;
    private int building_id;
    /**
     * Page number for list requests: initList forces it to 1, load-more increments it, and a
     * failed initData request takes it back.
     */
    private int page = 1;
    /**
     * Adapter position and id of the row last tapped, kept so onActivityResult can update that row
     * when a details screen reports back.
     */
    private int positionId;
    private int itemId;

    /**
     * The order matters: initView must create agencyAdapter before initList uses it and registers
     * its click listeners on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lately, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        initPoData();
        initList();

        // The "all projects" choice carries id 0, the same as the default building_id, so picking
        // it sends the same project filter as the first request.
        SubAccountBean.DataBean.BuildingDataBean buildingDataBean = new SubAccountBean.DataBean.BuildingDataBean();
        buildingDataBean.setColor(false);
        buildingDataBean.setName("全部项目");
        buildingDataBean.setId(0);
        popuBuilding.add(buildingDataBean);
        // The "all staff" choice likewise carries id 0, matching the default user_id.
        SubAccountBean.DataBean.UsersBean bean = new SubAccountBean.DataBean.UsersBean();
        bean.setColor(false);
        bean.setReal_name("全部人员");
        bean.setId(0);
        popuName.add(bean);
        return view;
    }

    /**
     * 初始化list
     */
    private void initList() {

        // This always replaces the list contents with page 1. Paging beyond this page is handled by
        // initData.
        page = 1;
        // Clearing and notifying first empties the screen while the request is in flight.
        list.clear();
        agencyAdapter.notifyDataSetChanged();


        // Parameters: the appointment label in descending order, the current page, and both filter
        // ids, where 0 is the id of the "all" choices.
        Map<String, String> map = new HashMap<>();
        map.put("label", "appointment");
        map.put("order", "desc");
        map.put("page", "" + page);
        map.put("building_id", "" + building_id);
        map.put("user_id", "" + user_id);

        // The reply is JSON with status and msg. Status 200 carries the rows, 1000 and 1001 open
        // MainActivityThree and show msg, and any other status only shows msg.
        HttpUtils.getDateFromRRS(getActivity(), Urls.CustomersList, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    int status = jsonObject.getInt("status");

                    String msg = jsonObject.getString("msg");

                    if (status == 200) {

                        MyLog.e("阿萨啊啊啊啊阿a" + response.body());


                        // Gson maps the whole body into AgencyBean, and the rows sit at data.data.
                        AgencyBean agencyBean = GsonUtil.getGson().fromJson(response.body(), AgencyBean.class);
                        List<AgencyBean.DataBeanXX.DataBeanX> data = agencyBean.getData().getData();
                        /**
                         * 判断头部是否可见
                         */
                        if (tvTime == null || data == null) {
                            // tvTime is null once onDestroyView has unbound the views, so a reply
                            // that arrives late is dropped here.
                            return;
                        }
                        // Example: with mCurrentPosition 12 and a 10-row page, min(12, 9) takes
                        // the date from row 9.
                        if (data.size() > 0) {
                            // The header shows the date of the row at mCurrentPosition in the
                            // fetched page, or of the last row when that position is past its end.
                            tvTime.setText(data.get(Math.min(mCurrentPosition, data.size() - 1)).getDate());
                        }

                        // An empty page hides both the list and the pinned header and shows the
                        // rl_gone placeholder, and any rows bring them back.
                        if (data.size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                            item.setVisibility(View.GONE);
                            rlGone.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            item.setVisibility(View.VISIBLE);
                            rlGone.setVisibility(View.GONE);
                        }

                        // Clearing again before adding means the rows of whichever reply lands
                        // last replace, rather than join, the rows of an earlier one.
                        list.clear();
                        list.addAll(data);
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

        /**
         * more按钮点击事件
         */
        agencyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click in any row opens MoreActivity, and the row position is not
                // passed on.
                startActivity(new Intent(getActivity(), MoreActivity.class));
            }
        });


        /**
         * item点击事件
         */
        agencyAdapter.setItemOnClickInterface(new AgencyAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, int position, int id, int demand_type, int customer_type, int charkStatus, int itemType) {

                // Kept for onActivityResult, which updates this row when the details screen
                // returns 1111.
                positionId = position;
                itemId = id;

                // type is read from the adapter's current data at the tapped position and sent on
                // as a string.
                String type = agencyAdapter.getData().get(position).getType();
                // itemType 3 opens the personal business details screen, and every other value
                // opens the customer details screen; both get the same extras and request code
                // 110.
                if (itemType == 3) {
                    Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("demand_type", demand_type);
                    intent.putExtra("type", type + "");
                    intent.putExtra("valueType", itemType);
                    startActivityForResult(intent, 110);
                } else {

                    Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                    intent.putExtra("id", id);

                    intent.putExtra("demand_type", demand_type);
                    intent.putExtra("type", type + "");
                    intent.putExtra("valueType", itemType);
                    startActivityForResult(intent, 110);

                }
            }
        });

    }

    private void initPoData() {
        // Fetches the sub-account data that fills both filter popups, sending the token, device id
        // and a user-agent assembled from SystemUtils values as headers.
        OkGo.<String>post(Urls.BusinesssubAccount)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND)//UA
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is dropped when the view has already been unbound.
                        if (rvPersonnel == null) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());

                            int status = jsonObject.getInt("status");

                            String msg = jsonObject.getString("msg");

                            if (status == 200) {
                                // The popups are built only here, so they exist only after a
                                // successful reply; each call creates fresh PopupWindow and
                                // adapter objects over the same option lists.
                                initPopu1();
                                initPopu2();

                                SubAccountBean subAccountBean = GsonUtil.getGson().fromJson(response.body(), SubAccountBean.class);
                                List<SubAccountBean.DataBean.BuildingDataBean> buildingData = subAccountBean.getData().getBuildingData();
                                List<SubAccountBean.DataBean.UsersBean> users = subAccountBean.getData().getUsers();
                                // Server entries are appended after whatever the lists already
                                // hold, then handed to the adapters created just above.
                                popuBuilding.addAll(buildingData);
                                popuName.addAll(users);
                                personneAdapter.setNewData(popuName);
                                projectAdapter.setNewData(popuBuilding);
                                // The staff bar is hidden once the signed-in user's id is among
                                // the returned users, and each entry checked before that match
                                // sets it visible. Example: for users 5 and 7 with user 7 signed
                                // in, i = 0 shows it and i = 1 hides it; an empty users list
                                // leaves it as it was.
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
     * 初始化View
     */

    private void initView() {
        // agencyAdapter wraps the shared list, and the empty_busin layout is shown whenever the
        // list has no rows.
        agencyAdapter = new AgencyAdapter(list);
        rvList.setAdapter(agencyAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        View view = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);
        agencyAdapter.setEmptyView(view);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 记录悬浮头部的高度
                if (item != null) {
                    mSuspensionHeight = item.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The row just below the first visible one is the next date row, which pushes the
                // pinned header out of the way.
                View stickyInfoView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);

                if (stickyInfoView != null) {
                    // When that row's top climbs into the header, the header moves up by the
                    // overlap. Example: height 60 and top 45 give setY(-15), and at top 0 the
                    // header sits fully off at -60.
                    if (stickyInfoView.getTop() <= mSuspensionHeight) {
                        item.setY(-(mSuspensionHeight - stickyInfoView.getTop()));
                    } else {
                        item.setY(0);
                    }
                }

                // When the first visible row changes, the header takes that row's date and snaps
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
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        // finishRefresh runs right after the request is queued, so the spinner stops before the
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
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is bumped before the request, and initData's onError steps it back so the
                // same page is asked for again. Example: page 2 becomes 3, a failed request
                // returns it to 2, and the next load-more asks for 3 again. finishLoadMore
                // likewise runs before any reply.
                page++;
                initData("");
                refreshLayout.finishLoadMore(true);
            }
        });


    }

    /**
     * Fetches the current page with the same parameters as initList, but appends its rows instead
     * of replacing the list.
     */
    private void initData(final String keyword) {

        MyLog.e("测试页码" + page);

        Map<String, String> map = new HashMap<>();
        map.put("label", "appointment");
        map.put("order", "desc");
        map.put("page", "" + page);
        map.put("building_id", "" + building_id);
        map.put("user_id", "" + user_id);

        HttpUtils.getDateFromRRS(getActivity(), Urls.CustomersList, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    int status = jsonObject.getInt("status");

                    String msg = jsonObject.getString("msg");

                    if (status == 200) {

                        MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                        AgencyBean agencyBean = GsonUtil.getGson().fromJson(response.body(), AgencyBean.class);
                        List<AgencyBean.DataBeanXX.DataBeanX> data = agencyBean.getData().getData();
                        // refreshLayout is null once the view has been unbound.
                        if (refreshLayout == null || data == null) {
                            return;
                        }

                        // The list area is hidden only when this page is empty and nothing was
                        // loaded before it.
                        if (data.size() == 0 && list.size() == 0) {
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // Rows are appended only when the page's JSON differs from the JSON of the
                        // whole list so far. For example, a page whose rows equal the entire
                        // current list is skipped, while any other page is added even if some of
                        // its rows are already shown.
                        if (!GsonUtil.getGson().toJson(list).equals(GsonUtil.getGson().toJson(data))) {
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
     * 项目的弹窗
     */
    private void initPopu2() {
        // Builds the project filter popup over popuBuilding.
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_item, null);
        projectWindow = new PopupWindow();
        projectWindow.setContentView(convertView);
        projectWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        projectWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        projectWindow.setAnimationStyle(R.style.popwinanimbot);

        RecyclerView rvList = convertView.findViewById(R.id.rv_list);

        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        MyLog.e("测试数据为什么这样" + height * 3 / 4);
        // The earlier WRAP_CONTENT height is overridden with three sevenths of the display height;
        // for example, 1920 pixels gives 5760 / 7 = 822 with integer division.
        projectWindow.setHeight(height * 3 / 7);
        ImageView dissmie = convertView.findViewById(R.id.dissmie);


        //点击外面的地方popipwindow会消失
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        // Only the BitmapDrawable set next remains as the background, because the second call
        // replaces this one.
        projectWindow.setBackgroundDrawable(drawable);
        projectWindow.setBackgroundDrawable(new BitmapDrawable());
        projectWindow.setFocusable(true);
        // The activity's window attributes go into the shared field that onClick uses to dim the
        // screen; alpha 1.0 here leaves the screen undimmed.
        attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1.0f;
        getActivity().getWindow().setAttributes(attributes);
        // Every way the popup closes sets alpha back to 1.0, undoing the dimming from onClick.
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
        rvList.setAdapter(projectAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tapping an option marks only that row as selected, stores its id in building_id and
        // reloads the list from page 1 with it; the staff filter in user_id is kept.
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
                // The list is refetched with the new filter starting from page 1.
                page = 1;
                initList();
                projectAdapter.setNewData(data);


                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();


            }
        });

    }

    /**
     * 人员的弹窗
     */
    private void initPopu1() {
        // Builds the staff filter popup over popuName in the same way initPopu2 builds the project
        // popup, down to the three-sevenths height.
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_itemren, null);
        personnelWindow = new PopupWindow();
        personnelWindow.setContentView(convertView);
        personnelWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        personnelWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        personnelWindow.setAnimationStyle(R.style.popwinanimbot);

        RecyclerView rvList = convertView.findViewById(R.id.rv_list);

        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        MyLog.e("测试数据为什么这样" + list.size() * 110);
        personnelWindow.setHeight(height * 3 / 7);
        ImageView dissmie = convertView.findViewById(R.id.dissmie);


        //点击外面的地方popipwindow会消失
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        personnelWindow.setBackgroundDrawable(drawable);
        personnelWindow.setBackgroundDrawable(new BitmapDrawable());
        personnelWindow.setFocusable(true);
        attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1.0f;
        getActivity().getWindow().setAttributes(attributes);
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
        rvList.setAdapter(personneAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Marks only the tapped person, stores their id in user_id, reloads from page 1 and closes
        // the popup; the project filter in building_id is kept.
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
                initList();

                attributes.alpha = 1.0f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();


            }
        });

    }

    /**
     * 判断头部是否可见
     */
    private void updateSuspensionBar() {
        MyLog.e("当前位置是" + mCurrentPosition);
        // Both branches rebind the date when there are rows, but only a first visible row past 0
        // also makes the header visible; an empty adapter leaves the header untouched.
        if (mCurrentPosition == 0 && agencyAdapter.getData().size() != 0) {
            List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();
            bindstickyHeadView();
        } else {
            if (agencyAdapter.getData().size() != 0) {
                bindstickyHeadView();
                if (item != null) {
                    item.setVisibility(View.VISIBLE);
                }

                List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();


            }
        }
    }

    /**
     * 绑定头部
     */
    private void bindstickyHeadView() {
        List<AgencyBean.DataBeanXX.DataBeanX> data = agencyAdapter.getData();

        // mCurrentPosition must be a valid index into the adapter data, and the callers only check
        // that the data is not empty.
        tvTime.setText(data.get(mCurrentPosition).getDate());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound views, which the pending network callbacks check for null.
        unbinder.unbind();
    }

    /**
     * 头部点击事件
     */

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_personnel:
                // personnelWindow is null until the sub-account request succeeds, so taps before
                // then do nothing.
                if (personnelWindow == null) {
                    break;
                }
                // Dims the activity window to half alpha while the popup is open; each dismiss
                // path sets it back to 1.0.
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.setAnimationStyle(R.style.dialogStyle2);
                personnelWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.yes:

                // yes toggles the iconGone panel, and its selected state means the panel is open.
                if (yes.isSelected()) {
                    yes.setSelected(false);
                    iconGone.clearAnimation();
                    Animation outtoUp = AnimationUtils.loadAnimation(getActivity(), R.anim.translateout);
                    iconGone.startAnimation(outtoUp);

                    // GONE is applied only when the slide-out ends, so the panel stays visible
                    // while it animates.
                    outtoUp.setAnimationListener(new Animation.AnimationListener() {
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
                    // The panel is made visible before the slide-in starts, so the animation can
                    // be seen.
                    iconGone.setVisibility(View.VISIBLE);
                    iconGone.clearAnimation();
                    Animation intoup = AnimationUtils.loadAnimation(getActivity(), R.anim.translatein);
                    iconGone.startAnimation(intoup);


                }


                break;
            case R.id.rv_project:

                // Same guard as the staff bar: projectWindow is null until the sub-account request
                // succeeds.
                if (projectWindow == null) {
                    break;
                }
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.setAnimationStyle(R.style.dialogStyle2);
                projectWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Details screens are opened with request code 110, so for them the result code decides
        // the branch. 1111 updates the row recorded in positionId with itemId in place.
        if (requestCode == 1111 || resultCode == 1111) {

            agencyAdapter.setItem(positionId, itemId);
            agencyAdapter.notifyDataSetChanged();


        } else if (requestCode == 162112 || resultCode == 162112) {

            // 162112 reloads the list from page 1 with the current filters.
            initList();

        }


    }
}
