/*
 * Shows a paged, filterable list of directory companies requested with label "public".
 * onCreateView binds the views and then runs initView, initData and initList in turn. initView
 * wires the filter rows, the adapter and the refresh layout; initData loads the filter choices;
 * initList fetches the current page with the current district, industry and status filters and
 * appends the results to list, which PlatformAdapter displays directly. Pull-to-refresh, load-more
 * and a filter pick each reset or advance page, or change a filter, and then call initList again.
 * Tapping a row opens PhoneCompanyDetailsActivity, and a returned phone_id removes the matching
 * rows.
 */
package com.caltedor.myapplication.ui.me.directories.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.directories.activity.PhoneCompanyDetailsActivity;
import com.caltedor.myapplication.ui.me.directories.adapter.PlatformAdapter;
import com.caltedor.myapplication.ui.me.directories.bean.ConditonDataBean;
import com.caltedor.myapplication.ui.me.directories.bean.PlatformBean;
import com.caltedor.myapplication.ui.view.SelectDialog;
import com.caltedor.myapplication.ui.view.SelectDialogNew;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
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

public class PlatformFragment extends Fragment implements View.OnClickListener, SelectDialog.selectListener, SelectDialogNew.selectListener {

    @BindView(R.id.rvlist)
    RecyclerView rvlist;
    Unbinder unbinder;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ct1)
    LinearLayout ct1;
    @BindView(R.id.ct2)
    LinearLayout ct2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * selectDialog serves both the position and industry pickers; selectDialog1 serves the status
     * picker.
     */
    private SelectDialog selectDialog;
    private SelectDialogNew selectDialog1;
    /**
     * These hold the beans from the last successful conditionData response, and select maps a
     * picked index back into them. They stay null until initData succeeds.
     */
    private List<ConditonDataBean.DataBean.DistrictsBean> districts;
    private List<ConditonDataBean.DataBean.IndustryBean> industry;
    private List<ConditonDataBean.DataBean.StatusBean> status1;
    /**
     * Names shown in the pickers, added in the same order as the bean lists above, so a picked
     * index also indexes districts, industry or status1.
     */
    private List<String> positionList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    private PlatformAdapter platformAdapter1;
    /**
     * The filters sent by initList. 0 and "" are the values before any pick.
     */
    private int positionId = 0;
    private String industryKey = "";
    private int statusKey = 0;
    /**
     * page is 1-based. Refresh and filter picks reset it to 1, and load-more increments it before
     * requesting.
     */
    private int page = 1;
    /**
     * This is the same list instance PlatformAdapter was built with, so clearing or changing it
     * followed by a notify updates the screen.
     */
    private List<PlatformBean.DataBeanX.DataBean> list = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform,container,false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initList();
        return view;
    }
    /**
     * Every value is sent as a string. For example, page 2 with no filter picked sends page "2",
     * industry "", district "0", status "0" and label "public".
     */
    private void initList() {
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("industry",industryKey+"");
        map.put("district",positionId+"");
        map.put("status",statusKey+"");
        map.put("label","public");
        MyLog.e("测试数据为什么"+ GsonUtil.getGson().toJson(map));
        HttpUtils.getDateFromSYP(getActivity(),Urls.directoryList,map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200){
                        // The response can arrive after onDestroyView, when unbinder.unbind() has
                        // cleared the bound views. Returning here keeps the callback from touching
                        // them.
                        if (refreshLayout == null){
                            return;
                        }
                        PlatformBean baseBean =
                                GsonUtil.getGson().fromJson(response.body(), PlatformBean.class);
                        // A non-empty page is appended and the list shown. An empty page keeps
                        // the rows already loaded and shows rlGone only when there are none. A
                        // null data field drops every row and hides the list.
                        if (baseBean.getData().getData() != null){
                            if (baseBean.getData().getData().size()>0){
                                list.addAll(baseBean.getData().getData());
                                refreshLayout.setVisibility(View.VISIBLE);
                                rlGone.setVisibility(View.GONE);
                            }else if (list.isEmpty()){
                                rlGone.setVisibility(View.VISIBLE);
                            }
                            // Passing the shared list to setNewData makes the adapter show it
                            // again, whether or not this page added rows.
                            platformAdapter1.setNewData(list);
                        }else {
                            list.clear();
                            refreshLayout.setVisibility(View.GONE);
                            platformAdapter1.notifyDataSetChanged();
                            rlGone.setVisibility(View.VISIBLE);
                        }
                    }else if (status == 1000 || status == 1001){
                        startActivity(new Intent(getActivity(), MainActivityThree.class));
                        getActivity().finish();
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the filter choices. Each successful call replaces the names in the lists.
     */
    private void initData() {
        HashMap<String,String> map = new HashMap<>();
        // The request sends an empty map; conditionData needs no parameters here.
        HttpUtils.getDateFromSYP(getActivity(), Urls.conditionData,map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200){
                        ConditonDataBean baseBean =
                                GsonUtil.getGson().fromJson(response.body(), ConditonDataBean.class);
                        //位置
                        districts = baseBean.getData().getDistricts();
                        // Each name list is cleared before it is refilled, so a repeated
                        // successful call replaces the names rather than adding duplicates.
                        positionList.clear();
                        for (int i = 0;i<districts.size();i++){
                            positionList.add(districts.get(i).getDistrict_name());
                        }
                        //行业
                        industry = baseBean.getData().getIndustry();
                        typeList.clear();
                        for (int i = 0;i<industry.size();i++){
                            typeList.add(industry.get(i).getVal());
                        }
                        //状态
                        status1 = baseBean.getData().getStatus();
                        statusList.clear();
                        for (int i = 0;i<status1.size();i++){
                            statusList.add(status1.get(i).getVal());
                        }
                    }else if (status == 1000 || status == 1001){
                        startActivity(new Intent(getActivity(), MainActivityThree.class));
                        getActivity().finish();
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Must run after ButterKnife.bind and before initList, because initList's callback uses
     * platformAdapter1 and refreshLayout.
     */
    private void initView() {
        selectDialog = new SelectDialog(getActivity(),this);
        selectDialog1 = new SelectDialogNew(getActivity(),this);
        rlPosition.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlStatus.setOnClickListener(this);
        rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        platformAdapter1 = new PlatformAdapter(list);
        rvlist.setAdapter(platformAdapter1);
        // A tap on a row's ct area passes that row's id, commission_month and customer_status to
        // the details screen, started with request code 111.
        platformAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PhoneCompanyDetailsActivity.class);
                intent.putExtra("id",platformAdapter1.getData().get(position).getId());
                intent.putExtra("commission_month",platformAdapter1.getData().get(position).getCommission_month());
                intent.putExtra("customer_status",platformAdapter1.getData().get(position).getCustomer_status());
                startActivityForResult(intent,111);
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag","======下拉刷新加载了==");
                // Refresh clears the shown rows first, so the first page replaces the list instead
                // of being appended to it.
                if (list != null){
                    list.clear();
                    platformAdapter1.notifyDataSetChanged();
                }
                page = 1;
                initList();
                // finishRefresh runs right after the request is queued, so the header closes
                // without waiting for the response.
                refreshlayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, and the next page's rows are appended
                // to list. finishLoadMore likewise returns before the data arrives.
                page++;
                initList();
                refreshlayout.finishLoadMore(true);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared, which the null check in initList's
        // callback relies on.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Position and industry share one SelectDialog; status uses SelectDialogNew. The title
        // passed here is the value that select branches on.
        switch (v.getId()){
            case R.id.rl_position:
                selectDialog.showWidthDatas(positionList,"位置");
                break;
            case R.id.rl_type:
                selectDialog.showWidthDatas(typeList,"行业");
                break;
            case R.id.rl_status:
                selectDialog1.showWidthDatas(statusList,"状态");
                break;
        }
    }

    @Override
    public void select(String code, String title, int id) {
        MyLog.e("测试筛选回来的值"+code+"||||||||"+title);
        if (title == "位置"){
            positionId = districts.get(id).getId();
            tvPosition.setText(code);
            list.clear();
            page = 1;
            initList();
        }else if (title == "行业"){
            industryKey = code;
            tvType.setText(code);
            list.clear();
            page = 1;
            initList();
        }else {
            statusKey = status1.get(id).getKey();
            tvStatus.setText(code);
            list.clear();
            page = 1;
            initList();
        }
        // The notify runs right after the clear, so the old rows disappear while the new request
        // is still pending.
        platformAdapter1.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes every row whose id equals the returned phone_id, which defaults to 0 when the
        // extra is absent. The i-- after each remove makes the loop re-check the element that
        // shifted into index i. For example, ids [5,7,5] with phone_id 5 end as [7].
        if (requestCode == 123 || resultCode == 123){
            int phone_id = data.getIntExtra("phone_id", 0);
            for (int i=0;i<list.size();i++){
                if (phone_id == list.get(i).getId()){
                    list.remove(i--);
                }
            }
            platformAdapter1.notifyDataSetChanged();
        }
    }
}
