package com.caltedor.myapplication.ui.me.scancode.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.caltedor.myapplication.ui.me.business.utils.PersonneAdapter;
import com.caltedor.myapplication.ui.me.business.utils.ProjectAdapter;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalBusinessActivity;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalBusinessDetailsActivity;
import com.caltedor.myapplication.ui.me.scancode.adpter.CutomerPopu1Adapter;
import com.caltedor.myapplication.ui.me.scancode.adpter.Fragment2Adapter;
import com.caltedor.myapplication.ui.me.scancode.bean.Bean2;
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
import com.umeng.commonsdk.statistics.common.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Customer list for one stage filter, with a sticky header showing the date of the first visible
 * row and a popup grid for choosing the stage. A stagekey of 0 means no stage filter.
 */
public class Fragment2 extends Fragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.popu_item)
    TextView popuItem;
    @BindView(R.id.titile)
    RelativeLayout titile;
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_gone)
    RelativeLayout rl_gone;
    private Fragment2Adapter customerAdapter;
    private List<Bean2.DataBeanXX.DataBeanX> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private int mSuspensionHeight = 0;
    private int mCurrentPosition = 0;
    private int user_id = 0;
    private int building_id = 0;
    private List<Bean2.DataBeanXX.StageBean> popuList = new ArrayList<>();
    private int page = 1;
    private CutomerPopu1Adapter cutomerPopuAdapter;
    private int stagekey;
    private PopupWindow popupWindow;
    private WindowManager.LayoutParams attributes;

    private int positionId ;
    private int itemId ;

    private PersonneAdapter personneAdapter;
    private ProjectAdapter projectAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before initView, initList and initPopu, since all three use the
        // bound views.
        View view = inflater.inflate(R.layout.fragment_fragment2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The stage adapter must exist before initPopu wires it up and before any response fills
        // popuList.
        cutomerPopuAdapter = new CutomerPopu1Adapter(popuList);
        initView();
        initList();
        initPopu();
        return view;
    }

    private void initPopu() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_customer_popu_item, null);
        TextView qx = inflate.findViewById(R.id.qx);
        RecyclerView rvpopuList = inflate.findViewById(R.id.rvpopu_list);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        int height = defaultDisplay.getHeight();
        // This replaces the WRAP_CONTENT height set above with 3/7 of the display height, e.g.
        // 1400 px gives 600 px.
        popupWindow.setHeight(height * 3 / 7);
        ImageView dissmie = inflate.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        attributes = getActivity().getWindow().getAttributes();
        // The window starts fully opaque. Showing the popup dims it to 0.5, and every close path
        // sets it back to 1.
        attributes.alpha = 1f;
        getActivity().getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
//                如果不设置，就会变暗，而非透明
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear button deselects every stage and sets stagekey to 0, which reloads the
                // list unfiltered.
                List<Bean2.DataBeanXX.StageBean> data = cutomerPopuAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIsbool(false);
                }
                stagekey = 0;
                initList();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.dismiss();
                cutomerPopuAdapter.notifyDataSetChanged();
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
        rvpopuList.setAdapter(cutomerPopuAdapter);
        rvpopuList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        cutomerPopuAdapter.setNewData(popuList);
        cutomerPopuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one stage can be selected: the tapped position gets isbool true and all
                // others get false.
                List<Bean2.DataBeanXX.StageBean> data = cutomerPopuAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        MLog.e("测试少时诵诗书所", data.get(i).getValue());
                        data.get(i).setIsbool(true);
                    } else
                        data.get(i).setIsbool(false);
                }
                // The selected stage's key becomes the stage parameter for the reload below.
                stagekey = data.get(position).getKey();
                initList();
                // dismiss() runs the OnDismissListener above, which restores the window alpha.
                popupWindow.dismiss();
                cutomerPopuAdapter.notifyDataSetChanged();
            }
        });
        popuItem.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // Dim the activity behind the popup. The dismiss listener or the buttons undo
                // this.
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.setAnimationStyle(R.style.dialogStyle2);
                // The popup is anchored to a view held statically by PersonalBusinessActivity, so
                // that activity must have set it first.
                popupWindow.showAsDropDown(PersonalBusinessActivity.popupAnchor, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Empties the list at once, then requests page 1 with the current stagekey. The response
     * replaces the rows with its own, fills the stage options on first load, sets the header date
     * and switches between list and placeholder.
     */
    private void initList() {
        list.clear();
        customerAdapter.notifyDataSetChanged();
        page = 1;
        OkGo.<String>post(Urls.CustomersList)
                .headers("api-token", MyMethodUtils.getToke())//token
                .headers("me_id", SystemUtils.getDeviceID())//anroid--unique-id
                .headers("source", "client")//来源
                .headers("user-agent", "appName=" + "Comegogogo" + ","
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=" + "Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND)//用户代理
                .headers("network", SystemUtils.getWifi())//连接方式
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "customer")
                .params("order", "desc")
                .params("page", page)//分页
                .params("stage", stagekey)//类型
                .params("building_id", building_id)//楼盘
                .params("user_id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body must hold an int "status" and a string "msg". If either is
                            // missing, a JSONException is thrown and the catch below only prints
                            // it.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                                Bean2 bean2 = GsonUtil.getGson().fromJson(response.body(), Bean2.class);
                                List<Bean2.DataBeanXX.DataBeanX> data = bean2.getData().getData();
                                // Stage options come from the first successful response only.
                                // Later responses leave popuList as is.
                                if (popuList.size() == 0) {
                                    popuList.addAll(bean2.getData().getStage());
                                }
                                list.clear();
                                list.addAll(data);
                                customerAdapter.setNewData(list);
                                if (tvTime == null) {
                                    return;
                                }
                                // Uses mCurrentPosition as an index into this response's rows,
                                // guarded so an out-of-range position leaves the date as it was.
                                if (mCurrentPosition >= 0 && mCurrentPosition < data.size()) {
                                    tvTime.setText(data.get(mCurrentPosition).getDate()); }
                                // With a stage filter and no rows, the header stays visible and
                                // only the list is swapped for the rl_gone placeholder.
                                if (stagekey != 0) {
                                    if (data.size() == 0) {
                                        refreshLayout.setVisibility(View.GONE);
                                        item.setVisibility(View.VISIBLE);
                                        rl_gone.setVisibility(View.VISIBLE);
                                    } else {
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        item.setVisibility(View.VISIBLE);
                                        rl_gone.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Without a filter and no rows, the header is hidden as well.
                                    if (data.size() == 0) {
                                        refreshLayout.setVisibility(View.GONE);
                                        item.setVisibility(View.GONE);
                                        rl_gone.setVisibility(View.VISIBLE);
                                    } else {
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        item.setVisibility(View.VISIBLE);
                                        rl_gone.setVisibility(View.GONE); }
                                }


                            } else if (status == 1000 || status == 1001) {
                                // Statuses 1000 and 1001 open MainActivityThree and show the
                                // server message. Any other non-200 status only shows the message.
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
    }

    private void initView() {
        // The adapter wraps the same list field that the requests clear and append to.
        customerAdapter = new Fragment2Adapter(list);
        rvList.setAdapter(customerAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter shows this view while its data is empty.
        View emptyView = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);
        customerAdapter.setEmptyView(emptyView);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header height is only measured on a scroll state change. Until then
                // mSuspensionHeight is 0, so the push-up below stays off.
                if (null != item) {
                    mSuspensionHeight = item.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The row after the first visible one pushes the header up as its top enters the
                // header area. For example, a height of 60 and a top of 40 set Y to -20.
                View stickyInfoView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (null != stickyInfoView) {
                    if (stickyInfoView.getTop() <= mSuspensionHeight) {
                        item.setY(-(mSuspensionHeight - stickyInfoView.getTop()));
                    } else {
                        //重置Suspension的位置
                        item.setY(0);
                    }
                }
                // When the first visible row changes, show its date and snap the header back into
                // place.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    item.setY(0);
                }
            }
        });
        customerAdapter.setItemOnClickInterface(new Fragment2Adapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, int position, int id,int demand_type) {
                // Keep the clicked position and id, then open the detail screen with request code
                // 110.
                positionId = position;
                itemId = id;
                Intent intent = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("demand_type", demand_type);
                intent.putExtra("type", "");
                startActivityForResult(intent, 110);
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        // Pull-to-refresh restarts from page 1. finishRefresh is called at once and does not wait
        // for the response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (null != list) {
                    list.clear();
                }
                page = 1;
                initList();
                refreshlayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, so initList1 asks for the next page and
                // appends it to the list.
                page++;
                initList1("");
                // finishLoadMore is called at once and does not wait for the response.
                refreshlayout.finishLoadMore(true);

            }
        });

    }

    private void updateSuspensionBar() {
        MyLog.e("当前位置是" + mCurrentPosition);
        // The date is bound only when there is data. Positions other than 0 also make the
        // header visible.
        if (0 == mCurrentPosition && customerAdapter.getData().size() != 0) {
            bindstickyHeadView();
        } else {
            if (customerAdapter.getData().size() != 0) {
                bindstickyHeadView();
                if (null != item) {
                    item.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    private void bindstickyHeadView() {
        // mCurrentPosition must be a valid index into the adapter data, otherwise get() throws.
        String date = customerAdapter.getData().get(mCurrentPosition).getDate();
        tvTime.setText(date);
    }

    /**
     * Load-more request with the same headers and parameters as initList. It does not clear the
     * list, does not touch the stage options and does not change visibility. The date argument is
     * not sent.
     */
    private void initList1(String date) {
        OkGo.<String>post(Urls.CustomersList)
                .headers("api-token", MyMethodUtils.getToke())//token
                .headers("me_id", SystemUtils.getDeviceID())//anroid--unique-id
                .headers("source", "client")//来源
                .headers("user-agent", "appName=" + "Comegogogo" + ","
                        + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=" + "Android" + ","
                        + "model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND)//用户代理
                .headers("network", SystemUtils.getWifi())//连接方式
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "customer")
                .params("order", "desc")
                .params("page", page)//分页
                .params("stage", stagekey)//类型
                .params("building_id", building_id)//楼盘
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
                                Bean2 bean2 = GsonUtil.getGson().fromJson(response.body(), Bean2.class);
                                List<Bean2.DataBeanXX.DataBeanX> data = bean2.getData().getData();
                                list.addAll(data);
                                customerAdapter.setNewData(list);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Any callback that runs after this sees them as null.
        unbinder.unbind();
    }
}
