/*
 * Shows a paged, filterable list of customer records requested with the label "deal", plus a
 * floating bar that shows the date of the first visible row. onCreateView puts an entry with id 0
 * at the head of the project and personnel option lists, builds the list views, then starts three
 * requests: the first list page, the customer type options, and the sub-account data (buildings
 * and users). The three filter popups are built only when the sub-account reply succeeds, so until
 * then taps on their triggers do nothing. Popup choices write into shared fields (statekey, time1,
 * time2, building_id, user_id), which initList and initList1 read when they build each request.
 * initList reloads from page 1, and initList1 appends the next page.
 */
package com.caltedor.myapplication.ui.me.business.fragment;

import android.annotation.SuppressLint;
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
import com.caltedor.myapplication.ui.me.business.adapter.DealAdapter;
import com.caltedor.myapplication.ui.me.business.bean.BasucsBean;
import com.caltedor.myapplication.ui.me.business.bean.CustomerBean;
import com.caltedor.myapplication.ui.me.business.bean.SubAccountBean;
import com.caltedor.myapplication.ui.me.business.utils.DealPopuAdapter;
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
import com.lzy.okgo.request.PostRequest;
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
 * A single onClick handles this fragment's own listeners: the toggle icon and the three popup
 * triggers. The popups' inner buttons use their own anonymous listeners.
 */
public class DealFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.yes)
    ImageView yes;
    @BindView(R.id.rv_personnel)
    RelativeLayout rvPersonnel;
    @BindView(R.id.rv_project)
    RelativeLayout rvProject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.icon_gone)
    RelativeLayout iconGone;
    @BindView(R.id.popu_item)
    TextView popuItem;
    /**
     * Adapter position of the row last tapped. It is set in the item click handler and read back
     * in onActivityResult.
     */
    private int positionId;
    /**
     * Id of the row last tapped. It is passed with positionId to dealAdapter.setItem when a
     * matching result arrives.
     */
    private int itemId;
    @BindView(R.id.item)
    RelativeLayout item;
    /**
     * Kept as a field so the scroll listener can map adapter positions to views and find the first
     * visible row.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list for dealAdapter. It is passed to the adapter at construction and again through
     * setNewData after each reply. initList clears it and every successful page reply appends to
     * it.
     */
    private List<CustomerBean.DataBeanXX.DataBeanX> list = new ArrayList<>();
    private DealAdapter dealAdapter;
    /**
     * Height of the floating bar item. It stays 0 until the first scroll state change records it,
     * so before that the bar is not pushed up.
     */
    private int mSuspensionHeight = 0;
    /**
     * Adapter position of the first visible row. The scroll listener updates it, and the date bar
     * and initList's first-page date read it.
     */
    private int mCurrentPosition = 0;
    /**
     * Shared window attributes of the host activity. Each popup builder reassigns it and sets
     * alpha to 1.0. onClick sets alpha to 0.5 to dim the screen while a popup shows, and every
     * dismiss path sets it back to 1.0.
     */
    private WindowManager.LayoutParams attributes;
    private PopupWindow popupWindow;
    private PopupWindow projectWindow;
    private PopupWindow personnelWindow;
    private DealPopuAdapter dealPopuAdapter;
    private PersonneAdapter personneAdapter;
    private ProjectAdapter projectAdapter;
    /**
     * Customer type options shown in the type grid. initData clears it and refills it from the
     * server.
     */
    private List<BasucsBean.DataBean.CustomerTypeBean> popuList = new ArrayList<BasucsBean.DataBean.CustomerTypeBean>();
    /**
     * User options for the personnel popup. Index 0 is the id 0 entry added in onCreateView, and
     * the server's users are appended after it.
     */
    private List<SubAccountBean.DataBean.UsersBean> popuName = new ArrayList<SubAccountBean.DataBean.UsersBean>();
    /**
     * Building options for the project popup. Index 0 is the id 0 entry added in onCreateView, and
     * the server's buildings follow it.
     */
    private List<SubAccountBean.DataBean.BuildingDataBean> popuBuilding = new ArrayList<SubAccountBean.DataBean.BuildingDataBean>();
    /**
     * 1-based page sent with every list request. initList sets it to 1, load-more increments it
     * before the request, and a load-more transport error decrements it.
     */
    private int page = 1;
    /**
     * Customer type key chosen in the type grid. It is 0 until something is picked and after the
     * clear button.
     */
    private int statekey;
    /**
     * Start date string from the first calendar picker. It is null until a day is picked and empty
     * after the clear button.
     */
    private String time1;
    /**
     * End date string from the second calendar picker, with the same null and empty states as
     * time1.
     */
    private String time2;
    /**
     * One calendar dialog, created lazily and shared by both date pickers.
     */
    private MyCalendarDialog3 myCalendarDialog;
    /**
     * Selected building id. It is 0 initially and when the id 0 entry at the head of popuBuilding
     * is picked.
     */
    private int building_id;
    /**
     * Selected user id. It is 0 initially and when the id 0 entry at the head of popuName is
     * picked.
     */
    private int user_id;
    Unbinder unbinder;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.titile)
    RelativeLayout titile;


    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapters are given the option lists before those lists are filled. Later replies use
        // addAll on the same lists and then call setNewData to redraw.
        dealPopuAdapter = new DealPopuAdapter(popuList);
        personneAdapter = new PersonneAdapter(popuName);
        projectAdapter = new ProjectAdapter(popuBuilding);
        // The id 0 entry goes first so that position 0 of the project popup maps to building_id 0.
        // initPoData later appends the server's buildings after it.
        SubAccountBean.DataBean.BuildingDataBean buildingDataBean = new SubAccountBean.DataBean.BuildingDataBean();
        buildingDataBean.setColor(false);
        buildingDataBean.setName("全部项目");
        buildingDataBean.setId(0);
        popuBuilding.add(buildingDataBean);
        // The same id 0 entry goes first in the personnel list, mapping position 0 to user_id 0.
        SubAccountBean.DataBean.UsersBean usersBean = new SubAccountBean.DataBean.UsersBean();
        usersBean.setColor(false);
        usersBean.setReal_name("全部人员");
        usersBean.setId(0);
        popuName.add(usersBean);
        // Order matters. initView creates dealAdapter, and initList calls notifyDataSetChanged and
        // setItemOnClickInterface on it, so calling initList first would hit a null adapter.
        initView();
        initList();
        initData();
        initPoData();
        return view;
    }

    /**
     * Fetches the sub-account data: the building and user options for the project and personnel
     * popups. On status 200 it first builds all three popups and then appends the options to the
     * lists their adapters hold.
     */
    private void initPoData() {
        OkGo.<String>post(Urls.BusinesssubAccount)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo" +
                        ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android" + ",model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() +
                        ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can arrive after the fragment has left its activity. The popup
                        // builders below call getActivity().getWindow(), so the reply is dropped
                        // when no activity is attached.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {

                                // The popups are created only here. Until this reply succeeds,
                                // popupWindow, projectWindow and personnelWindow stay null, and
                                // onClick skips taps on their triggers.
                                initPopu1();
                                initPopu2();
                                SubAccountBean subAccountBean = GsonUtil.getGson().fromJson(response.body(), SubAccountBean.class);
                                List<SubAccountBean.DataBean.BuildingDataBean> buildingData = subAccountBean.getData().getBuildingData();
                                List<SubAccountBean.DataBean.UsersBean> users = subAccountBean.getData().getUsers();
                                // Appended after the id 0 entry, so selection positions in the
                                // popups line up with these lists.
                                popuBuilding.addAll(buildingData);
                                popuName.addAll(users);
                                // Both adapters already hold these list objects, so setNewData
                                // here redraws them with the appended rows.
                                personneAdapter.setNewData(popuName);
                                projectAdapter.setNewData(popuBuilding);
                                // It is hidden as soon as a user's id matches the signed-in id,
                                // and shown otherwise. An empty list leaves the visibility
                                // unchanged.
                                for (int i = 0; i < users.size(); i++) {
                                    if (MyMethodUtils.getUserId() == users.get(i).getId()) {
                                        rvPersonnel.setVisibility(View.GONE);
                                        break;
                                    } else {
                                        rvPersonnel.setVisibility(View.VISIBLE);
                                    }

                                }


                            } else if (status == 1000 || status == 1001) {
                                // Statuses 1000 and 1001 open MainActivityThree and show the
                                // server's msg. Any other non-200 status only shows msg.
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), msg,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks status or msg, ends here. It
                            // is only logged, so the popups stay unbuilt and their triggers stay
                            // inert.
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Sends the list request with the label "deal", order "desc" and the current filter fields,
     * which are read when the request is built. A filter changed afterwards only takes effect on
     * the next call.
     */
    private void initList() {
        // The list is cleared and page 1 requested, so a filter change or refresh replaces the
        // rows. initList1 does not clear, so each extra page is appended.
        page = 1;
        list.clear();
        // Notifies at once so the RecyclerView drops the cleared rows while the request is still
        // pending, instead of keeping stale positions.
        dealAdapter.notifyDataSetChanged();
        OkGo.<String>post(Urls.CustomersList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo" +
                        ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android" + ",model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() +
                        ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "deal")
                .params("order", "desc")
                .params("page", page)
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
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                            if (status == 200) {
                                // The reply is parsed twice: JSONObject reads status and msg, and
                                // Gson maps the full body into CustomerBean.
                                CustomerBean customerBean = GsonUtil.getGson().fromJson(response.body(), CustomerBean.class);
                                List<CustomerBean.DataBeanXX.DataBeanX> data = customerBean.getData().getData();
                                // The list was cleared before the request, so after one reply it
                                // holds just this page.
                                list.addAll(data);
                                dealAdapter.setNewData(list);
                                // The fresh page is indexed by mCurrentPosition, the first visible
                                // row, when it holds that row. The date comes from the new page,
                                // not from the whole list.
                                if (data.size() > mCurrentPosition) {
                                    // Example: with mCurrentPosition 0 and a 10-row page, the bar
                                    // shows row 0's date. With mCurrentPosition 12 the check fails
                                    // and the bar keeps its old text.
                                    tvTime.setText(data.get(mCurrentPosition).getDate());
                                }
                                // An empty first page hides the refresh layout and shows rlGone. A
                                // non-empty page does the opposite. The floating bar item is made
                                // visible either way.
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
                                if (getActivity() != null) { // the user may have left before the reply
                                    startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                }
                                // The message is shown even when no activity is attached, because
                                // it uses the application context.
                                Toast.makeText(MyApplication.getContext(), msg,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
        // The row click handler is registered again on each initList call. It routes taps to one
        // of two detail screens.
        dealAdapter.setItemOnClickInterface(new DealAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, int position, int id, int demandType, int customerType, int valueType) {
                // Both values are kept so that onActivityResult can tell the adapter which row to
                // update.
                positionId = position;
                itemId = id;
                // valueType 3 rows open PersonalBusinessDetailsActivity, and all others open
                // CustomerDetailsActivity. Both get the same extras and request code 110.
                if (valueType == 3) {
                    // The detail screen is started for a result with request code 110. "type" is
                    // always sent as an empty string here.
                    Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("demand_type", demandType);
                    intent.putExtra("valueType", valueType);
                    intent.putExtra("type", "");
                    startActivityForResult(intent, 110);
                } else {
                    Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("demand_type", demandType);
                    intent.putExtra("valueType", valueType);
                    intent.putExtra("type", "");
                    startActivityForResult(intent, 110);
                }


            }
        });
    }


    /**
     * Load-more request, with the same label and filters as initList. Results are appended to list.
     */
    private void initList1(String a) {
        // Uses the page value that onLoadMore has already incremented. The unused argument does
        // not affect the request.
        OkGo.<String>post(Urls.CustomersList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo" +
                        ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android" + ",model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() +
                        ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "deal")
                .params("order", "desc")
                .params("page", page)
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
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                                CustomerBean customerBean = GsonUtil.getGson().fromJson(response.body(), CustomerBean.class);
                                List<CustomerBean.DataBeanXX.DataBeanX> data = customerBean.getData().getData();
                                // The rows are appended to the existing list without clearing it.
                                // Unlike initList, the empty-state views and the date bar are left
                                // as they are.
                                list.addAll(data);
                                dealAdapter.setNewData(list);
                            } else if (status == 1000 || status == 1001) {
                                if (getActivity() != null) { // the user may have left before the reply
                                    startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                }
                                Toast.makeText(MyApplication.getContext(), msg,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    // Only a transport error rolls the page back. A reply with a non-200 status
                    // goes through onSuccess and keeps the advanced page.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Example: page is 2 and loading page 3 fails, so page returns to 2. The
                        // next load-more then asks for page 3 again.
                        page--;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code equal to 1111 triggers the row update. Both detail screens are started with
        // request code 110, so for them only a resultCode of 1111 passes this test.
        if (requestCode == 1111 || resultCode == 1111) {
            // Uses the position and id saved by the last row tap. The adapter is then redrawn in
            // full.
            dealAdapter.setItem(positionId, itemId);
            dealAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the customer type options shown in the grid of the type and time popup.
     */
    private void initData() {
        // Cleared before the request, so a repeated call replaces the options instead of
        // duplicating them.
        popuList.clear();
        OkGo.<String>post(Urls.CustomerBasicsData)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo" +
                        ",appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) +
                        ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) +
                        ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android" + ",model=" + SystemUtils.getSystemModel() +
                        ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() +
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
                                BasucsBean basucsBean = GsonUtil.getGson().fromJson(response.body(), BasucsBean.class);
                                List<BasucsBean.DataBean.CustomerTypeBean> customerType = basucsBean.getData().getCustomerType();
                                // The grid adapter already holds popuList, so setNewData after
                                // addAll shows the new options.
                                popuList.addAll(customerType);
                                dealPopuAdapter.setNewData(popuList);
                            } else if (status == 1000 || status == 1001) {
                                if (getActivity() != null) { // the user may have left before the reply
                                    startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                }
                                Toast.makeText(MyApplication.getContext(), msg,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    private void initView() {
        // The adapter wraps the same list that initList and initList1 fill, so the data stays
        // shared.
        dealAdapter = new DealAdapter(list);
        rvList.setAdapter(dealAdapter);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);

        // This empty-state view is set on the adapter. It is separate from the rlGone view that
        // initList toggles.
        View view = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);
        dealAdapter.setEmptyView(view);


        // This listener moves the floating bar and keeps its date text in line with the first
        // visible row.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (item != null) {
                    // The bar's height is read here rather than at setup because by the first
                    // scroll the view has been laid out and measured.
                    mSuspensionHeight = item.getHeight();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Looks at the row just after the first visible one, because that row pushes the
                // bar up as it reaches it.
                View stickyInfoView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (stickyInfoView != null) {
                    if (stickyInfoView.getTop() <= mSuspensionHeight) {
                        // Example: the bar is 60 px tall and the next row's top is at 40, so the
                        // bar moves to y = -20. At a top of 0 it reaches -60, fully off screen.
                        item.setY(-(mSuspensionHeight - stickyInfoView.getTop()));
                    } else {
                        item.setY(0);

                    }
                }

                // When the first visible row changes, the date text is rebound and the bar is set
                // back to 0 so it starts flush again for the new row.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    item.setY(0);
                }
            }
        });
        // The three trigger views open popups through onClick, and yes toggles the iconGone panel.
        yes.setOnClickListener(this);
        rvPersonnel.setOnClickListener(this);
        rvProject.setOnClickListener(this);
        popuItem.setOnClickListener(this);

        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));//创建经典主题模式的Header
        // Pull-to-refresh reloads from page 1. The refresh is marked finished at once, without
        // waiting for the reply.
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
        // Load-more advances page before the request so initList1 sends the next page. The footer
        // is marked finished right away, whatever the reply.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                initList1("");
                refreshlayout.finishLoadMore(true);
            }
        });
    }


    /**
     * Builds the project popup, listing popuBuilding. Picking a row sets building_id, reloads the
     * list and closes the popup.
     */
    private void initPopu2() {

        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_item, null);

        projectWindow = new PopupWindow();
        projectWindow.setContentView(view2);
        projectWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        projectWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        projectWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        RecyclerView rv_list = view2.findViewById(R.id.rv_list);
        // Takes the display height in pixels. Example: 1920 gives a popup 1440 px tall, which
        // replaces the WRAP_CONTENT height set just above.
        int height1 = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        projectWindow.setHeight(height1 * 3 / 4);
        ImageView dissmie = view2.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        projectWindow.setBackgroundDrawable(dw);
        // The second call replaces the transparent ColorDrawable set on the line before, so the
        // popup ends up with the BitmapDrawable as its background.
        projectWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置外部可点击
        projectWindow.setFocusable(true);
        //获取对象
        attributes = getActivity().getWindow().getAttributes();
        //修改透明度
        attributes.alpha = 1.0f; //0.0-1.0
        //修改显示
        getActivity().getWindow().setAttributes(attributes);
        // Every way the popup closes ends here and restores alpha 1.0, undoing the 0.5 dim that
        // onClick applied.
        projectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //修改透明度
                attributes.alpha = 1.0f; //0.0-1.0
                //修改显示
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
        // The close icon restores alpha and dismisses the popup, which also runs the dismiss
        // listener above.
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                attributes.alpha = 1.0f; //0.0-1.0
                //修改显示
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
        rv_list.setAdapter(projectAdapter);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Single select: the tapped row is highlighted and every other row is cleared. Tapping
        // position 0, the id 0 entry, sets building_id to 0.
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
                // The reload starts at once, from page 1 (initList resets page).
                initList();
                // The same list object is passed back, so this only redraws the new highlight.
                projectAdapter.setNewData(data);

                attributes.alpha = 1.0f; //0.0-1.0
                //修改显示
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.dismiss();
            }
        });
    }

    /**
     * popupWindow筛选框，人员筛选框
     */
    private void initPopu1() {
        // One layout holds the type grid, two date pickers, a confirm button and a clear button.
        // The personnel popup is built at the end of this method.
        View views = LayoutInflater.from(getActivity()).inflate(R.layout.layout_deal_popu_item1, null);

        RecyclerView rv_list = views.findViewById(R.id.rvpopu_list);
        LinearLayout time_choice1 = views.findViewById(R.id.time_choice1);
        LinearLayout time_choice2 = views.findViewById(R.id.time_choice2);
        TextView time_name1 = views.findViewById(R.id.time_name1);
        TextView time_name2 = views.findViewById(R.id.time_name2);
        TextView ido = views.findViewById(R.id.ido);
        TextView qk = views.findViewById(R.id.qk);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(views);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // The type popup gets 3/4 of the display height. Example: 1920 gives 1440 px.
        popupWindow.setHeight(height * 3 / 4);
        ImageView dissmie = views.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置外部可点击
        popupWindow.setFocusable(true);
        //获取对象
        attributes = getActivity().getWindow().getAttributes();
        //修改透明度
        attributes.alpha = 1.0f; //0.0-1.0
        //修改显示
        getActivity().getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //修改透明度
                attributes.alpha = 1.0f; //0.0-1.0
                //修改显示
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                attributes.alpha = 1.0f; //0.0-1.0
                //修改显示
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });

        time_choice1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                // The dialog is shared by both pickers. Each open replaces its day listener, so
                // the picked day goes only to the label and field of the picker that opened it.
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog3(getActivity(), R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog3.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String day) {
                        MyLog.e("date", "选择的时间是：" + day);
                        time_name1.setText(day);
                        // time1 is read back from the label just set, so it equals the picked day
                        // string.
                        time1 = time_name1.getText().toString();
                        myCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectDayNumber(int year, int month, int day) {

                    }
                });
            }
        });
        time_choice2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                if (myCalendarDialog == null) {
                    myCalendarDialog = new MyCalendarDialog3(getActivity(), R.style.calendarthem);
                }
                myCalendarDialog.show();
                myCalendarDialog.setOnDaySelectListenner(new MyCalendarDialog3.OnDaySelectListenner() {
                    @Override
                    public void onSelectDay(String day) {
                        MyLog.e("date", "选择的时间是：" + day);
                        time_name2.setText(day);
                        time2 = time_name2.getText().toString();
                        myCalendarDialog.dismiss();
                    }

                    @Override
                    public void onSelectDayNumber(int year, int month, int day) {

                    }
                });
            }
        });

        rv_list.setAdapter(dealPopuAdapter);
        // Three columns. Example: seven types take three rows of 3, 3 and 1.
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dealPopuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single select over the type options. Only statekey changes here, and the list is
                // not reloaded until the confirm button is tapped.
                List<BasucsBean.DataBean.CustomerTypeBean> data = dealPopuAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        MLog.e("测试少时诵诗书所", data.get(i).getValue());
                        data.get(i).setBool(true);
                    } else {
                        data.get(i).setBool(false);
                    }
                }
                // The key of the tapped option becomes the state parameter of the next list
                // request.
                statekey = data.get(position).getKey();

                dealPopuAdapter.notifyDataSetChanged();
            }
        });
        // Confirm reloads from page 1 with the current type and time filters, then closes the
        // popup.
        ido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initList();
                popupWindow.dismiss();
            }
        });
        // Clears the type highlight, statekey and the time range, and resets both labels. The list
        // is not reloaded.
        qk.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                List<BasucsBean.DataBean.CustomerTypeBean> data = dealPopuAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setBool(false);
                }
                time1 = "";
                time2 = "";
                statekey = 0;
                dealPopuAdapter.notifyDataSetChanged();
                time_name2.setText("选择");
                time_name1.setText("选择");

            }
        });


        // Builds the personnel popup, listing popuName. It uses the same dismiss and alpha pattern
        // as the other two popups.
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_business_popu_itemren, null);


        //总体类型--人员
        personnelWindow = new PopupWindow();
        personnelWindow.setContentView(view1);
        personnelWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        personnelWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        personnelWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        RecyclerView rv_lists = view1.findViewById(R.id.rv_list);
        // The personnel popup gets 3/7 of the display height. Example: 1920 * 3 / 7 = 822 px with
        // integer division.
        personnelWindow.setHeight(height * 3 / 7);
        ImageView dissmie1 = view1.findViewById(R.id.dissmie);
        // Reuses the transparent drawable made above. The next line then replaces it with a
        // BitmapDrawable.
        personnelWindow.setBackgroundDrawable(dw);
        personnelWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置外部可点击
        personnelWindow.setFocusable(true);

        //获取对象
        attributes = getActivity().getWindow().getAttributes();
        //修改透明度
        attributes.alpha = 1.0f; //0.0-1.0

        //修改显示
        getActivity().getWindow().setAttributes(attributes);
        personnelWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //修改透明度
                attributes.alpha = 1.0f; //0.0-1.0
                //修改显示
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });
        dissmie1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                attributes.alpha = 1.0f; //0.0-1.0
                //修改显示
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });
        rv_lists.setAdapter(personneAdapter);
        rv_lists.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Single select, like the project popup. Tapping position 0, the id 0 entry, sets user_id
        // to 0, and then the list reloads from page 1.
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
                initList();
                personneAdapter.setNewData(data);

                attributes.alpha = 1.0f; //0.0-1.0
                //修改显示
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.dismiss();
            }
        });


    }


    /**
     * 设置滚动的时候置顶悬浮item的隐藏与显示
     */
    private void updateSuspensionBar() {
        // Called from the scroll listener each time the first visible row changes.
        MyLog.e("当前位置是" + mCurrentPosition);
        // Only when the adapter has data: position 0 updates the date text, and other positions
        // also show the header bar.
        if (mCurrentPosition == 0 && dealAdapter.getData().size() != 0) {
            // At position 0 only the date text is rebound. The bar's visibility is left unchanged.
            bindstickyHeadView();
        } else if (dealAdapter.getData().size() != 0) {
            bindstickyHeadView();
            if (item != null) {
                item.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置滚动的时候置顶悬浮item的内容
     */
    private void bindstickyHeadView() {
        // Indexes the adapter's whole list at mCurrentPosition, so the bar shows the date of the
        // first visible row.
        String title = dealAdapter.getData().get(mCurrentPosition).getDate();
        tvTime.setText(title);

    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // Each popup trigger first checks that its popup exists, because all three are built only
        // after the sub-account reply succeeds.
        switch (v.getId()) {
            case R.id.rv_personnel:
                if (personnelWindow == null) {
                    break;
                }
                // Dims the host window to half opacity while the popup shows. The popup's dismiss
                // listener restores 1.0.
                attributes.alpha = 0.5f; //0.0-1.0
                getActivity().getWindow().setAttributes(attributes);
                personnelWindow.setAnimationStyle(R.style.dialogStyle2);
                // The popup is anchored below BusinessActivity.view, a static field of the host
                // activity, rather than below the tapped view.
                personnelWindow.showAsDropDown(BusinessActivity.view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rv_project:
                if (projectWindow == null) {
                    break;
                }
                attributes.alpha = 0.5f; //0.0-1.0
                getActivity().getWindow().setAttributes(attributes);
                projectWindow.setAnimationStyle(R.style.dialogStyle2);
                projectWindow.showAsDropDown(BusinessActivity.view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.popu_item:
                if (popupWindow == null) {
                    break;
                }
                attributes.alpha = 0.5f; //0.0-1.0
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.setAnimationStyle(R.style.dialogStyle2);
                popupWindow.showAsDropDown(BusinessActivity.view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.yes:
                // The selected state of yes records whether the iconGone panel is open. Tapping it
                // while selected slides the panel out, and otherwise slides it in.
                if (yes.isSelected()) {
                    yes.setSelected(false);

                    // Clears any running slide so a quick second tap starts the new animation from
                    // a clean state.
                    iconGone.clearAnimation();
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translateout);
                    iconGone.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The panel is hidden only after the slide-out ends, so the animation
                            // stays visible to the user.
                            iconGone.setVisibility(View.GONE);
                            iconGone.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    yes.setSelected(true);
                    // The panel is made visible before the slide-in starts so the animation draws.
                    iconGone.setVisibility(View.VISIBLE);
                    iconGone.clearAnimation();
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translatein);
                    iconGone.startAnimation(animation);
                }
                break;
            default:
        }
    }
}
