/*
 * Shows the user's income records, requested with type 1, in a paged list with pull-to-refresh and
 * load-more. onCreateView reads the user id and starts the first request before building the
 * adapter. OkGo delivers the response on the main thread, so it cannot run before onCreateView
 * returns and incomeAdapter is set. Each request sends the current pageInt, and successful pages
 * are appended to the shared data list that the adapter displays. Refresh and load-more both
 * change pageInt and call initData again, and onDestroyView cancels requests still in flight.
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
import com.caltedor.myapplication.ui.me.adapter.MyIncomeAdapter;
import com.caltedor.myapplication.ui.me.bean.IncomeBean;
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

public class MyIncomeHistoryFragment extends Fragment {


    private RecyclerView rv_income;
    /**
     * All rows loaded so far across pages. The adapter is handed this same list, so clearing or
     * appending to it changes what is shown.
     */
    private ArrayList<IncomeBean.DataBean> data=new ArrayList<>();
    private int userId;
    /**
     * Page to request next, starting at 1. Load-more raises it before the request, and a failed
     * load-more lowers it back.
     */
    private int pageInt=1;
    private MyIncomeAdapter incomeAdapter;
    private RefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.incomehistory, container, false);
        userId = MyMethodUtils.getUserId();
         refreshLayout = view.findViewById(R.id.refreshLayout);
        rv_income = view.findViewById(R.id.rv_income);
        initData();
        initRecyclerView();
        return view;
    }

    private void initData() {
        OkGo.<String>get(Urls.moneyhistory)
                .tag(this)
                .params("user_id",userId)
                .params("type",1)
                .params("page",pageInt)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed before any check. A status of 200 means this page
                        // returned rows to add.
                        IncomeBean bean = GsonUtil.getGson().fromJson(response.body(), IncomeBean.class);
                        refreshLayout.finishRefresh();
                        if (bean.getStatus()==200){
                             List<IncomeBean.DataBean> dataBeans = bean.getData();
                             // Pages are appended, so page 2's rows follow page 1's in the list.
                             data.addAll(dataBeans);
                             incomeAdapter.loadMoreComplete();
                             incomeAdapter.setNewData(data);
                        }else {
                            // A non-200 answer ends paging. On page 1 it means there are no
                            // records: the list is emptied so the empty view shows. On a later
                            // page the loaded rows stay, loadMoreEnd stops further load-more
                            // calls, and pageInt returns to 1. For example, with pages 1 and 2
                            // shown, a non-200 answer for page 3 keeps both pages and sets pageInt
                            // to 1.
                            if (pageInt==1){
                                incomeAdapter.loadMoreEnd();
                                if (data!=null){
                                    data.clear();
                                }
                                incomeAdapter.setNewData(data);
                                pageInt=1;
                            }else {
                                incomeAdapter.loadMoreEnd();
                                pageInt=1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        // Only a failed load-more is rolled back: pageInt 3 becomes 2, so the next
                        // load-more asks for page 3 again. A failed first page keeps pageInt at 1
                        // and leaves the list as it was.
                        if (pageInt>1){
                            pageInt--;
                            incomeAdapter.loadMoreFail();
                        }
                    }

                });
    }

    private void initRecyclerView() {
        rv_income.setLayoutManager(new LinearLayoutManager(getActivity()));
        incomeAdapter = new MyIncomeAdapter(null);
        incomeAdapter.setEmptyView(View.inflate(getActivity(),R.layout.empty_view , null));
        rv_income.setAdapter(incomeAdapter);
        incomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageInt++;
                initData();
            }
        }, rv_income);

        // The refresh layout's own load-more is off because paging is driven by the adapter's
        // load-more listener bound to rv_income.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag","======下拉刷新加载了==");
                // Refresh empties the list and redraws before the request, so the old rows vanish
                // at once and page 1 is then fetched fresh.
                if (data!=null){
                    data.clear();
                }
                incomeAdapter.notifyDataSetChanged();
                pageInt=1;
                initData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every request was tagged with this fragment. Cancelling them stops late callbacks from
        // touching refreshLayout and the adapter after the view is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
