/*
 * Lists the current user's clients from Urls.clientList one page at a time, with a status filter
 * picked in a FactorySelectDialog and a name search. The fields page, status, client_name and
 * isLoadMore are shared state. Every entry point (first load, EventBus refresh, search, status
 * pick, load-more) sets some of them and then calls getCustomerList. getCustomerList sends the
 * first three, and on reply it appends or replaces the adapter data according to isLoadMore.
 * Tapping a row opens CustomerInfoActivity, and tapping a child view opens CodeActivity, each with
 * the row's client id.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.factory.customer.CodeActivity;
import com.caltedor.myapplication.ui.factory.customer.CustomerInfoActivity;
import com.caltedor.myapplication.ui.factory.customer.adapter.CustomerListAdapter;
import com.caltedor.myapplication.ui.factory.customer.bean.ClientListBean;
import com.caltedor.myapplication.ui.view.FactorySelectDialog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户列表：按状态筛选、按名字搜索、分页；点击进入客户详情，带看按钮生成该客户的带看二维码
 */
public class CustomerListFragment extends BaseFragment implements FactorySelectDialog.selectListener {

    private CustomerListAdapter customerListAdapter;
    private FactorySelectDialog factorySelectDialog;
    /**
     * Labels and statusValues are parallel arrays: select maps a label to the value at the same
     * index, so picking "成交" at index 2 sends status 5.
     */
    private String[] strs = {"全部客户", "跟进中", "成交", "流失"};
    private int[] statusValues = {0, 1, 5, 4};
    /**
     * Starts at 0, the value paired with the first label, and is sent with every request until
     * another status is picked.
     */
    private int status;
    /**
     * One-based page number. Every new query sets it back to 1, and only load-more raises it.
     */
    private int page = 1;
    /**
     * True only from a load-more trigger until its reply is handled; it tells onSuccess to append
     * rather than replace.
     */
    private boolean isLoadMore;
    /**
     * Stays null until searchClient_name sets it, and is sent as it is with each request.
     */
    private String client_name;

    public static CustomerListFragment newInstance() {
        CustomerListFragment fragment = new CustomerListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take, container, false);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        factorySelectDialog = new FactorySelectDialog(mActivity, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        customerListAdapter = new CustomerListAdapter();
        recyclerview.setAdapter(customerListAdapter);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.layout_customer_empty, null, false);
        ((TextView) empty.findViewById(R.id.tv_mes)).setText("暂无客户");
        customerListAdapter.setEmptyView(empty);
        customerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, CustomerInfoActivity.class);
                intent.putExtra("clientId", customerListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        // For any child click the adapter reports, the row's id and name are passed to
        // CodeActivity.
        customerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClientListBean.DataBean.ClientsBean bean = customerListAdapter.getData().get(position);
                Intent intent = new Intent(mActivity, CodeActivity.class);
                intent.putExtra("clientId", bean.getId());
                intent.putExtra("clientName", bean.getClient_name());
                startActivity(intent);
            }
        });
        customerListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so that it asks for the next page; onError
                // lowers it again if the request fails.
                page++;
                isLoadMore = true;
                getCustomerList();
            }
        }, recyclerview);
        // Registering here and unregistering in onDestroyView ties the subscription to the view's
        // life, so a recreated view registers again without being registered twice.
        EventBus.getDefault().register(this);
        getCustomerList();
        return view;
    }

    /**
     * 创建、关联客户后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String tag) {
        // Only the exact tag "刷新" triggers a reload. page goes back to 1, while the status filter
        // and the search name stay as they are.
        if ("刷新".equals(tag)) {
            page = 1;
            getCustomerList();
        }
    }

    /**
     * null 表示不按名字搜索
     */
    public void searchClient_name(String name) {
        client_name = name;
        page = 1;
        getCustomerList();
    }

    public void showDialog() {
        factorySelectDialog.showWidthDatas(Arrays.asList(strs), "客户状态");
    }

    @Override
    public void select(String value, String title) {
        // value must be one of strs, because indexOf returns -1 for anything else and the array
        // read then throws.
        status = statusValues[Arrays.asList(strs).indexOf(value)];
        page = 1;
        getCustomerList();
    }

    public void getCustomerList() {
        OkGo.<String>post(Urls.clientList)
                .params("user_id", MyMethodUtils.getUserId())
                .params("page", page)
                .params("status", status)
                .params("client_name", client_name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            List<ClientListBean.DataBean.ClientsBean> clients = GsonUtil.getGson().fromJson(response.body(), ClientListBean.class).getData().getClients();
                            // isLoadMore chooses between append and replace, and it is cleared
                            // once the reply is used, so the next plain query replaces.
                            if (isLoadMore) {
                                customerListAdapter.addData(clients);
                                isLoadMore = false;
                            } else {
                                customerListAdapter.setNewData(clients);
                            }
                            // An empty page ends load-more, and any non-empty page re-arms it. For
                            // example, 3 rows on page 2 let scrolling ask for page 3.
                            if (clients.size() == 0) customerListAdapter.loadMoreEnd();
                            else customerListAdapter.loadMoreComplete();
                        } else {
                            // When the server reports failure during a load-more, the rows already
                            // shown stay and page goes back to 1. A failed first-page query clears
                            // the list so the empty view appears. Both cases stop further
                            // load-more.
                            if (isLoadMore) {
                                page = 1;
                                isLoadMore = false;
                            } else {
                                customerListAdapter.setNewData(new ArrayList<>());
                            }
                            customerListAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error undoes only a load-more: page drops back so a retry asks
                        // for the same page, and loadMoreFail shows the failed state. A failed
                        // first-page request leaves the list unchanged.
                        if (isLoadMore) {
                            page--;
                            isLoadMore = false;
                            customerListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
