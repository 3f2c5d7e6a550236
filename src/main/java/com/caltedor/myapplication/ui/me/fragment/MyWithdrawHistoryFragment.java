/*
 * Lists the user's withdrawal records, requested from the money-history endpoint with type 2, in a
 * paged RecyclerView with pull-to-refresh and load-more. onCreateView starts the first request
 * before it builds the adapter. The response is delivered on the main thread after onCreateView
 * returns, so myWithDrawAdapter exists when it arrives. Each request sends pageInt, and successful
 * pages are appended to data, the list the adapter displays. Refresh resets the page and reloads,
 * load-more advances the page, and onDestroyView cancels pending requests.
 */
package com.caltedor.myapplication.ui.me.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.adapter.MyWithDrawAdapter;
import com.caltedor.myapplication.ui.me.bean.WithidrawBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyWithdrawHistoryFragment extends Fragment
{

    private RecyclerView rv_withdraw;
    /**
     * Every row loaded so far. It is passed to setNewData as the same list, so later appends and
     * clears show up on the next redraw.
     */
    private List<WithidrawBean.DataBean> data = new ArrayList<>();
    /**
     * Page to fetch next, counted from 1.
     */
    private int pageInt = 1;
    private MyWithDrawAdapter myWithDrawAdapter;
    /**
     * Read once when the view is created and sent with every request, including refresh and
     * load-more.
     */
    private int userId;
    private RefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.withdrawhistory, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rv_withdraw = view.findViewById(R.id.rv_withdraw);
        userId = MyMethodUtils.getUserId();
        initData();
        initRecyclerView();
        return view;
    }

    private void initRecyclerView()
    {
        rv_withdraw.setLayoutManager(new LinearLayoutManager(getActivity()));
        myWithDrawAdapter = new MyWithDrawAdapter(null);
        myWithDrawAdapter.setEmptyView(View.inflate(getActivity(),R.layout.empty_view , null));
        rv_withdraw.setAdapter(myWithDrawAdapter);
        // Called when rv_withdraw nears its end. pageInt is raised before initData, so the request
        // asks for the following page.
        myWithDrawAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                Log.e("tag", "========上拉加载执行了");
                pageInt++;
                initData();
            }
        }, rv_withdraw);

        // The refresh layout's own load-more is switched off; paging comes only from the adapter's
        // listener above.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout)
            {
                Log.e("tag", "======下拉刷新加载了==");
                // The old rows are cleared and redrawn before page 1 is fetched again, so the list
                // stays empty while the request runs.
                if (data != null)
                {
                    data.clear();
                    myWithDrawAdapter.notifyDataSetChanged();
                }
                pageInt = 1;
                initData();
            }
        });

    }

    private void initData()
    {
        OkGo.<String>get(Urls.moneyhistory)
            .tag(this)
            .params("user_id", userId)
            .params("type", 2)
            .params("page", pageInt)
            .execute(new StringCallback()
            {
                @Override
                public void onSuccess(Response<String> response)
                {
                    // Parsed first. A status of 200 means this page returned rows.
                    WithidrawBean withidrawBean = GsonUtil.getGson().fromJson(response.body(), WithidrawBean.class);
                    refreshLayout.finishRefresh();
                    if (withidrawBean.getStatus() == 200)
                    {
                        List<WithidrawBean.DataBean> dataBeans = withidrawBean.getData();
                        // New rows go after the ones already shown, keeping pages in request
                        // order.
                        data.addAll(dataBeans);
                        myWithDrawAdapter.loadMoreComplete();
                        myWithDrawAdapter.setNewData(data);
                    } else
                    {
                        // A non-200 answer stops load-more in both branches. On page 1 it means
                        // there are no records, so the list is emptied to show the empty view. On
                        // a later page the shown rows stay, and pageInt is reset to 1. For
                        // example, with pages 1 to 3 loaded, a non-200 answer for page 4 keeps all
                        // three pages and sets pageInt to 1.
                        if (pageInt == 1)
                        {
                            myWithDrawAdapter.loadMoreEnd();
                            if (data != null)
                            {
                                data.clear();
                            }
                            myWithDrawAdapter.setNewData(data);
                            pageInt = 1;
                        } else
                        {
                            myWithDrawAdapter.loadMoreEnd();
                            pageInt = 1;
                        }
                    }
                }


                // On a network failure the spinner stops and the rows stay as they were. A failed
                // load-more steps the page counter back and reports the failure to the adapter.
                @Override
                public void onError(Response<String> response)
                {
                    super.onError(response);
                    refreshLayout.finishRefresh();
                    if (pageInt > 1)
                    {
                        pageInt--;
                        myWithDrawAdapter.loadMoreFail();
                    }
                    Log.e("tag","=====提现记录联网失败===");
                }
            });
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Requests carry this fragment as their tag. Cancelling them here keeps a late response
        // from calling finishRefresh or the adapter once the view is destroyed.
        OkGo.getInstance().cancelTag(this);
    }


}
