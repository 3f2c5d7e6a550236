/*
 * Shows a paged list of private directory entries that can be filtered by district, industry,
 * status and user. onCreateView binds the views, puts a leading user entry with id 0 in place,
 * then wires the dialogs and list, fetches the filter options and requests page 1. Dialog picks,
 * pull-to-refresh and load-more all change shared state (the page number, four filter values and
 * the entry list) and call initList, whose response appends rows. A result from the details screen
 * can remove entries by id.
 */
package com.caltedor.myapplication.ui.me.directories.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.caltedor.myapplication.ui.me.directories.adapter.PrivateAdapter;
import com.caltedor.myapplication.ui.me.directories.bean.ConditonDataBean;
import com.caltedor.myapplication.ui.me.directories.bean.PrivateBean;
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

/**
 * Listens for clicks on the filter rows and is the selection listener of both dialogs, so a single
 * select method receives every pick.
 */
public class PrivateFragment extends Fragment implements View.OnClickListener, SelectDialog.selectListener, SelectDialogNew.selectListener {


    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ct1)
    LinearLayout ct1;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ct2)
    LinearLayout ct2;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rvlist)
    RecyclerView rvlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_screen)
    RelativeLayout tvScreen;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private SelectDialog selectDialog;
    private SelectDialogNew selectDialog1;
    /**
     * Labels shown in the pickers; each is filled in the same order as its bean list, so a picked
     * index addresses both.
     */
    private List<String> positionList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    private List<String> userList = new ArrayList<>();
    /**
     * Current filter values sent with every list request; they start at 0 or empty and change only
     * in select.
     */
    private int positionId = 0;
    private String industryKey = "";
    private int statusKey = 0;
    /**
     * 1-based page; reset to 1 whenever the list is rebuilt and incremented for each load-more.
     */
    private int page = 1;
    /**
     * Rows loaded so far across pages; responses append to it, while refresh, filter changes and
     * detail results shrink it.
     */
    private List<PrivateBean.DataBeanX.DataBean> list = new ArrayList<>();
    private List<ConditonDataBean.DataBean.IndustryBean> industry;
    private List<ConditonDataBean.DataBean.DistrictsBean> districts;
    private List<ConditonDataBean.DataBean.StatusBean> status1;
    private List<ConditonDataBean.DataBean.UsersBean> users = new ArrayList<>();
    private int usersid = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_private, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Index 0 of users is an entry with id 0, so picking the first user row sends user_id 0.
        // Clearing first keeps it single when the view is created again on the same fragment.
        ConditonDataBean.DataBean.UsersBean bean=new ConditonDataBean.DataBean.UsersBean();
        bean.setShow_name("全部人员");
        bean.setId(0);
        users.clear();
        users.add(bean);
        // initView runs first because it creates the dialogs and the adapter that both response
        // callbacks use.
        initView();
        initData();
        initList();

        return v;
    }

    private void initList() {

        // Every value travels as a string. With the defaults the request carries page 1, district
        // 0, status 0, user_id 0 and an empty industry.
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        map.put("industry", industryKey + "");
        map.put("district", positionId + "");
        map.put("status", statusKey + "");
        map.put("user_id", usersid + "");
        map.put("label", "private");
        HttpUtils.getDateFromSYP(getActivity(), Urls.directoryList, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    // The reply is read first for status and msg; only a 200 status is mapped onto
                    // the full bean.
                    JSONObject jo1 = new JSONObject(response.body());
                    int status=jo1.getInt("status");
                    String msg=jo1.getString("msg");

                    if (status==200){
                        PrivateBean list1 = GsonUtil.getGson().fromJson(response.body(), PrivateBean.class);

                        // A non-empty page is appended and hides rlGone. An empty page shows
                        // rlGone only if nothing is loaded yet, so an empty load-more keeps
                        // earlier rows visible. The null checks cover a reply that arrives after
                        // onDestroyView.
                        if (list1.getData().getData().size()>0){
                            list.addAll(list1.getData().getData());

                            if (rlGone != null) {
                                rlGone.setVisibility(View.GONE);
                            }
                        }else if (list.isEmpty() && rlGone != null) {
                            rlGone.setVisibility(View.VISIBLE);
                        }
                        // Runs for every 200 reply, including an empty page.
                        privateadapter.setNewData(list);
                    }else if (status==1000||status==1001){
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
     * Fetches the filter options without parameters and rebuilds the picker labels from them.
     */
    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getDateFromSYP(getActivity(), Urls.conditionData, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jo1 = new JSONObject(response.body());
                    int status=jo1.getInt("status");
                    String msg=jo1.getString("msg");

                    if (status==200){
                        ConditonDataBean list = GsonUtil.getGson().fromJson(response.body(), ConditonDataBean.class);
                        districts = list.getData().getDistricts();
                        // The label lists are emptied before refilling, but users is not. The bean
                        // list keeps its id-0 entry at index 0, with the server users after it.
                        positionList.clear();
                        typeList.clear();
                        statusList.clear();
                        userList.clear();

                        for (int i = 0; i < districts.size(); i++) {
                            positionList.add(districts.get(i).getDistrict_name());
                        }

                        industry = list.getData().getIndustry();
                        for (int i = 0; i < industry.size(); i++) {
                            typeList.add(industry.get(i).getVal());
                        }

                        status1 = list.getData().getStatus();
                        for (int i = 0; i < status1.size(); i++) {
                            statusList.add(status1.get(i).getVal());
                        }
                        // Example: the id-0 entry plus two server users gives users and userList
                        // three entries each, still aligned by index.
                        users.addAll(list.getData().getUsers());
                        for (int i = 0; i < users.size(); i++) {
                            userList.add(users.get(i).getShow_name());
                        }
                    }else if (status==1000||status==1001){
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

    private void initView() {
        selectDialog = new SelectDialog(getActivity(), this);
        selectDialog1 = new SelectDialogNew(getActivity(), this);
        rlPosition.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlStatus.setOnClickListener(this);
        tvScreen.setOnClickListener(this);
        rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over the same list field that initList appends to and select
        // clears.
        privateadapter = new PrivateAdapter(list);
        rvlist.setAdapter(privateadapter);
        privateadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id, commission month and customer status come from the adapter data at
                // the clicked position; item is fixed at 1 and the request code is 111.
                Intent intent = new Intent(getActivity(), PhoneCompanyDetailsActivity.class);

                intent.putExtra("id", privateadapter.getData().get(position).getId());
                intent.putExtra("commission_month", privateadapter.getData().get(position).getCommission_month());
                intent.putExtra("customer_status", privateadapter.getData().get(position).getCustomer_status());
                intent.putExtra("item", 1);
                startActivityForResult(intent, 111);
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        // Refresh empties the rows, goes back to page 1 and refetches with the current filters.
        // finishRefresh is called right after the request is sent, not when the reply arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //在这里设置数据的刷新内容
                Log.e("tag", "======下拉刷新加载了==");
                if (list != null) {
                    list.clear();
                    privateadapter.notifyDataSetChanged();
                }
                page = 1;
                initList();
                refreshlayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //这里通过page来确定请求的结果
                page = page + 1;
                // Asks for the next page, whose rows are appended in initList's callback. Example:
                // after pages 1 and 2 this requests page 3.
                initList();
                refreshlayout.finishLoadMore(true);

            }
        });
    }

    private PrivateAdapter privateadapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; replies that arrive afterwards see null view fields.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

        // The position, industry and user pickers share selectDialog, while status uses
        // selectDialog1. The title passed here is what select later uses to tell which filter was
        // picked.
        switch (v.getId()) {
            case R.id.rl_position:
                selectDialog.showWidthDatas(positionList, "位置");
                break;
            case R.id.rl_type:
                selectDialog.showWidthDatas(typeList, "行业");
                break;
            case R.id.rl_status:
                selectDialog1.showWidthDatas(statusList, "状态");
                break;
            case R.id.tv_screen:
                selectDialog.showWidthDatas(userList, "人员");
                break;
        }


    }

    @Override
    public void select(String content, String mes, int position) {
        MyLog.e("测试筛选回来的值" + content + "||||||||" + mes);
        page = 1;
        if (mes == "位置") {
           list.clear();
            positionId = districts.get(position).getId();
            tvPosition.setText(content);
            initList();

        } else if (mes == "行业") {
            list.clear();
            // Industry is filtered by its label text, while the other filters send an id or key
            // taken from the bean at the picked index.
            industryKey = content;
            tvType.setText(content);
            initList();


        } else if (mes == "人员") {
            list.clear();
            usersid = users.get(position).getId();
            tvName.setText(content);
            initList();
        } else{
            list.clear();
            statusKey = status1.get(position).getKey();
            tvStatus.setText(content);
            initList();
        }
        // Redraws right after clearing, so the list shows empty until the reload's reply arrives.
        privateadapter.notifyDataSetChanged();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when either the request code or the result code is 123.
        if (requestCode == 123 || resultCode == 123) {

            // phone_id falls back to 0 when the extra is absent; every row whose id equals it is
            // removed.
            int phone_id = data.getIntExtra("phone_id", 0);
            for (int i = 0; i <list.size() ; i++) {
                if (phone_id==list.get(i).getId()){
                    // The i-- keeps the scan at the same index, because the next row shifts into
                    // it. Example: ids [5, 7, 5] with phone_id 5 become [7, 5], then [7].
                    list.remove(i--);
                }
            }
            privateadapter.notifyDataSetChanged();
        }
    }
}
