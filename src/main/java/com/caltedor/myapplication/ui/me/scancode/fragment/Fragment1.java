/*
 * Shows a paged, pull-to-refresh list of customer rows fetched from the CustomersList endpoint,
 * with a sticky header above the list that mirrors the first visible row's type name and date.
 * onCreateView binds the views and calls initView, which builds the adapter, the scroll listener
 * and the refresh callbacks; it then calls initList, which loads page 1 and registers the item
 * clicks. Load-more calls initData to append the next page. Both request methods share the list,
 * the page counter and the adapter, and each flags the first row of three row types in every
 * reply. Item clicks open a details screen whose result either patches one row or reloads from
 * page 1.
 */
package com.caltedor.myapplication.ui.me.scancode.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.caltedor.myapplication.ui.me.business.activtity.MoreActivity;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalBusinessDetailsActivity;
import com.caltedor.myapplication.ui.me.scancode.adpter.Fragment1Adapter;
import com.caltedor.myapplication.ui.me.scancode.bean.Bean1;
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

//客户
public class Fragment1 extends Fragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.rl_gone)
    RelativeLayout rl_gone;
    /**
     * Backing list shared with agencyAdapter; initList replaces its contents and initData appends
     * to it.
     */
    private List<Bean1.DataBeanXX.DataBeanX> list = new ArrayList<>();
    private Fragment1Adapter agencyAdapter;
    private WindowManager.LayoutParams attributes;
    //悬浮高度
    private int mSuspensionHeight = 0;
    //当前位置
    private int mCurrentPosition = 0;
    /**
     * Kept so the scroll listener can ask which rows are visible and find the row just after the
     * header's current one.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page to request next: initList resets it to 1, load-more increments it before calling
     * initData, and a failed initData request decrements it again.
     */
    private int page = 1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * item is the sticky header drawn over the list; the scroll listener moves it and
     * updateSuspensionBar refills it.
     */
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.titile)
    RelativeLayout titile;
    @BindView(R.id.name)
    TextView name;
    /**
     * Row position and id from the last row click, read back by onActivityResult to update that
     * row.
     */
    private int positionId;
    private int itemId;
    /**
     * building_id and user_id go out with every list request; nothing in this class assigns them,
     * so both requests send 0.
     */
    private int building_id;
    private int user_id;
    /**
     * gengduo is the header's button to MoreActivity, shown only for one row type name.
     */
    @BindView(R.id.gengduo)
    TextView gengduo;

    /**
     * Binding must come first because initView uses rvList and refreshLayout, and initView must
     * run before initList, which registers listeners on the adapter that initView creates.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment1, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initList();
        return view;
    }

    /**
     * Loads page 1 and replaces the list with it. It relies on initView having already
     * created agencyAdapter, because it registers click listeners on it.
     */
    private void initList() {
        // Clearing and notifying before the request empties the screen at once, whatever the reply
        // turns out to be.
        list.clear();
        agencyAdapter.notifyDataSetChanged();
        // Resetting to 1 makes the next load-more ask for page 2.
        page = 1;
        String url = Urls.CustomersList;
        // Headers carry the session token, device and app build details; the params ask for the
        // wait_for_processing rows of the current page in descending order.
        OkGo.<String>post(url)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=" + "Comegogogo" + "," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," + "deviceId=" + SystemUtils.getDeviceID() + "," + "device=Android,model=" + SystemUtils.getSystemModel() + "," + "osVersion=" + SystemUtils.getSystemVersion() + "," + "language=" + SystemUtils.getSystemLanguage() + "," + "brand=" + Build.BRAND)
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
                            // A body that is not JSON or lacks status or msg throws JSONException,
                            // which is caught below, so nothing after this point runs.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                                Bean1 agencyBean = GsonUtil.getGson().fromJson(response.body(), Bean1.class);
                                List<Bean1.DataBeanXX.DataBeanX> dataBeans = agencyBean.getData().getData();
                                // unbind in onDestroyView sets the bound views to null, so a reply
                                // that arrives after the view is gone stops here.
                                if (refreshLayout == null) {
                                    return;
                                }
                                // The header is filled from the row at mCurrentPosition. On first
                                // load this is 0, the first row. When the reply has no row at that
                                // position, the header keeps its old text.
                                if (dataBeans.size() > mCurrentPosition) {
                                    // mCurrentPosition is 0 on the first load; after a scroll it
                                    // holds the first visible position, so a reload after
                                    // scrolling fills the header from that index of the new page.
                                    name.setText(dataBeans.get(mCurrentPosition).getType_name());
                                    tvTime.setText(dataBeans.get(mCurrentPosition).getDate());
                                    if (dataBeans.get(mCurrentPosition).getType_name().equals("最近的带看计划")) {
                                        gengduo.setVisibility(View.VISIBLE);
                                    } else {
                                        gengduo.setVisibility(View.GONE);
                                    }
                                }
                                // Each of the three loops sets setGone(true) on only the first row
                                // of its type (appointments, follow, takeLook) and stops. For row
                                // types [follow, follow, takeLook], rows 0 and 2 get the flag and
                                // row 1 does not.
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    if (dataBeans.get(i).getType().equals("appointments")) {
                                        dataBeans.get(i).setGone(true);
                                        break;
                                    }
                                }
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    if (dataBeans.get(i).getType().equals("follow")) {
                                        dataBeans.get(i).setGone(true);
                                        break;
                                    }
                                }
                                //  最近带看
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    if (dataBeans.get(i).getType().equals("takeLook")) {
                                        dataBeans.get(i).setGone(true);
                                        break;
                                    }
                                }
                                // An empty page 1 hides the list and the sticky header and shows
                                // the rl_gone placeholder; any rows bring them back.
                                if (dataBeans.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    item.setVisibility(View.GONE);
                                    rl_gone.setVisibility(View.VISIBLE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    item.setVisibility(View.VISIBLE);
                                    rl_gone.setVisibility(View.GONE);
                                }
                                list.clear();
                                list.addAll(dataBeans);
                                // Page 1 replaces whatever list held, and the adapter is handed
                                // the same list instance it already wraps.
                                agencyAdapter.setNewData(list);
                            } else if (status == 1000 || status == 1001) {
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                if (getActivity() != null) { // the user may have left before the reply
                                    startActivity(intent);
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
//更多
        agencyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent2 = new Intent(getActivity(), MoreActivity.class);
                intent2.putExtra("id", 111);
                startActivity(intent2);
            }
        });
        // A row click saves its position and id for onActivityResult, then opens the details
        // screen with request code 110.
        agencyAdapter.setItemOnClickInterface(new Fragment1Adapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, int position, int id, int demand_type) {
                positionId = position;
                itemId = id;
                Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("demand_type", demand_type);
                intent.putExtra("type", "");
                startActivityForResult(intent, 110);
            }
        });
    }

    /**
     * Sets up the adapter, the layout manager, the sticky-header scroll logic and the refresh
     * callbacks; every step touches bound views, so it runs after binding.
     */
    private void initView() {
        // The adapter wraps the same list object that the requests fill, so changes to list appear
        // after a notify or setNewData.
        agencyAdapter = new Fragment1Adapter(list);
        rvList.setAdapter(agencyAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter shows the empty_busin view while it holds no rows.
        View viewb = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);
        agencyAdapter.setEmptyView(viewb);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The header height is read again on each scroll-state change; until the first such
            // change it stays 0, so the push-up effect in onScrolled does nothing.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
//                获取悬浮高度
                if (item != null)
                    mSuspensionHeight = item.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
//                判断是否需要更换下一个悬浮栏
                View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (view != null) {
                    if (view.getTop() <= mSuspensionHeight) {
                        item.setY(-(mSuspensionHeight - view.getTop()));
                    } else {
                        item.setY(0);
                    }
                }
                // When the first visible row changes, the header takes that row's text and returns
                // to 0, so the push-up starts again for the new pair of rows.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    item.setY(0);
                }
            }
        });
        //设置足部和头部
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        // Pull-to-refresh reloads from page 1 through initList and finishes the refresh indicator
        // at once, without waiting for the reply.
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
        // Load-more raises page before requesting it, so after page 1 the first load-more asks for
        // page 2; the indicator finishes at once, and a failed request lowers page again in
        // onError.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initData("");
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Requests the page held in page with the same headers and params as initList and appends the
     * reply to list. Unlike initList, it does not clear the list or update the header text, and on
     * error it decrements page so the next load-more asks for the same page number again.
     */
    private void initData(String s) {
        MyLog.e("测试页码" + page);
        String url = Urls.CustomersList;
        OkGo.<String>post(url)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=" + "Comegogogo" + "," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + "," + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + "," + "deviceId=" + SystemUtils.getDeviceID() + "," + "device=Android,model=" + SystemUtils.getSystemModel() + "," + "osVersion=" + SystemUtils.getSystemVersion() + "," + "language=" + SystemUtils.getSystemLanguage() + "," + "brand=" + Build.BRAND)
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
                                Bean1 bean1 = GsonUtil.getGson().fromJson(response.body(), Bean1.class);
                                List<Bean1.DataBeanXX.DataBeanX> dataList = bean1.getData().getData();
                                if (refreshLayout == null) {
                                    return;
                                }
                                // Flags are set within this page only, so every appended page can
                                // bring its own flagged first row of each type.
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i).getType().equals("appointments")) {
                                        dataList.get(i).setGone(true);    // 最近预约
                                        break;
                                    }
                                }
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i).getType().equals("follow")) {
                                        dataList.get(i).setGone(true);
                                        break;
                                    }
                                }
                                //  最近带看
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i).getType().equals("takeLook")) {
                                        dataList.get(i).setGone(true);
                                        break;
                                    }
                                }
                                // An empty page hides the list only when no rows are loaded.
                                if (dataList.size() == 0 && list.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }
                                // Rows are appended only when the JSON of the whole loaded list
                                // differs from the JSON of the new page. If the server returns
                                // exactly what list holds, such as page 1 again while only page 1
                                // is loaded, nothing is added; an empty page while list is empty
                                // also compares equal ("[]") and is skipped.
                                String s1 = GsonUtil.getGson().toJson(list);
                                String s2 = GsonUtil.getGson().toJson(dataList);
                                if (!s1.equals(s2)) {
                                    list.addAll(dataList);
                                    // The adapter receives the same list instance, now holding the
                                    // appended rows.
                                    agencyAdapter.setNewData(list);
                                }
                            } else if (status == 1000 || status == 1001) {
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                if (getActivity() != null) { // the user may have left before the reply
                                    startActivity(intent);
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
                        // Undoes the increment made by onLoadMore, so the next load-more asks for
                        // the failed page again.
                        page--;
                    }
                });
    }

    /**
     * 更新悬浮栏
     */
    private void updateSuspensionBar() {
        // Both branches copy the type name and date of the row at mCurrentPosition into the header
        // and refresh gengduo; only positions after 0 also make the header visible, and nothing
        // happens while the adapter holds no rows.
        MyLog.e("当前位置是" + mCurrentPosition);
        if (mCurrentPosition == 0 && agencyAdapter.getData().size() != 0) {
            List<Bean1.DataBeanXX.DataBeanX> list = agencyAdapter.getData();
            name.setText(list.get(mCurrentPosition).getType_name());
            tvTime.setText(list.get(mCurrentPosition).getDate());
            bindstickyHeadView();
        } else if (agencyAdapter.getData().size() != 0) {
            bindstickyHeadView();
            if (item != null) {
                item.setVisibility(View.VISIBLE);
            }
            List<Bean1.DataBeanXX.DataBeanX> list = agencyAdapter.getData();
            name.setText(list.get(mCurrentPosition).getType_name());
            tvTime.setText(list.get(mCurrentPosition).getDate());
        }
    }

    /**
     * 绑定粘贴头
     */
    private void bindstickyHeadView() {
        // Uses the same type-name test as initList's first load. The click listener set here opens
        // MoreActivity without the id extra that the row child click passes.
        if (agencyAdapter.getData().get(mCurrentPosition).getType_name().equals("最近的带看计划")) {
            gengduo.setVisibility(View.VISIBLE);
        } else {
            gengduo.setVisibility(View.GONE);
        }

        gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(getActivity(), MoreActivity.class);
                startActivity(intent2);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A match on either requestCode or resultCode is enough. 1111 updates the saved row in
        // place. 162112 reloads the list from page 1.
        if (requestCode == 1111 || resultCode == 1111) {
            // setItem receives the position and id saved by the last row click; the details screen
            // is started with request code 110, so for it only its resultCode can select this
            // branch or the reload.
            agencyAdapter.setItem(positionId, itemId);
            agencyAdapter.notifyDataSetChanged();

        } else if (requestCode == 162112 || resultCode == 162112) {
            initList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
