/*
 * Shows the current user's tasks as a paged list. Each page is fetched with OkGo, parsed by Gson
 * into TaskListBean and shown through MytaskAdapter inside a SmartRefreshLayout. Pull-to-refresh,
 * load-more and the EventBus "更新" message all share pageInt and the data list. The refresh paths
 * clear data and reset pageInt to 1 before calling initData, while load-more increments pageInt
 * first. The EventBus registration in onCreateView is paired with unregister in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.adapter.MytaskAdapter;
import com.caltedor.myapplication.ui.me.bean.TaskListBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.eventbus.MessageEvent;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskTwoFragment extends Fragment {
	private SmartRefreshLayout refreshLayout;
	private RecyclerView rv_mytask;
	private MytaskAdapter mytaskAdapter;
	private String userId;
	private int pageInt=1;
	/**
	 * The one list handed to the adapter through setNewData; each page is appended to it, so the
	 * adapter shows all loaded pages.
	 */
	private ArrayList<TaskListBean.DataBean> data = new ArrayList<>();
	private TextView tv_click;
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.task_two, container, false);
		refreshLayout = view.findViewById(R.id.refreshLayout);
		rv_mytask = view.findViewById(R.id.rv_mytask);

		// Prefixing "" turns the int id into the string sent as the user_id parameter.
		userId = "" + MyMethodUtils.getUserId();
        // Once registered, onMessageEvent receives events on the main thread until onDestroy
        // unregisters this fragment.
        EventBus.getDefault().register(this);
		// Must run before initData, because the request callback and the refresh listener both use
		// mytaskAdapter.
		initRecylerView();
		setTittle();
		//请求数据
		initData();
		initRefresh();
		return view;
	}

	/**
	 * 下拉刷新
	 */
	private void initRefresh() {
		//设置经典样式的 Header
		refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				MyLog.e("tag","====下拉刷新开始了====");
				// Old rows are cleared and the adapter notified before reloading, so stale items
				// disappear while page 1 is fetched.
				if (data!=null){
					data.clear();
					mytaskAdapter.notifyDataSetChanged();
				}
				pageInt=1;
				initData();
			}
		});
	}

	private void setTittle() {
		RelativeLayout rl_tasktittle = getActivity().findViewById(R.id.rl_tasktittle);
		LinearLayout ll_back = getActivity().findViewById(R.id.ll_back);
		ll_back.setVisibility(View.GONE);
		TextView tv_mymessage = getActivity().findViewById(R.id.tv_mymessage);
		tv_mymessage.setText("我的任务");
	}
    //接收eventbus事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEventEntity) {
        Log.e("tag","======eventbus执行了=="+messageEventEntity.getMessage());
        // Only the exact text "更新" triggers a reload; any other message is only logged.
        if (messageEventEntity.getMessage().equals("更新")){
            if (data!=null){
                data.clear();
                mytaskAdapter.notifyDataSetChanged();
            }
            pageInt=1;
            initData();
        }
    }
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden){
			RelativeLayout rl_tasktittle = getActivity().findViewById(R.id.rl_tasktittle);
			LinearLayout ll_back = getActivity().findViewById(R.id.ll_back);
			ll_back.setVisibility(View.GONE);
			TextView tv_mymessage = getActivity().findViewById(R.id.tv_mymessage);
			tv_mymessage.setText("我的任务");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void initData() {

		Log.e("tag","====任务列表参数===="+userId+"page="+pageInt);
	// Called when the request starts, not when it returns, so the refresh header closes at once.
	refreshLayout.finishRefresh();
		OkGo.<String>get(Urls.tasklist)
				.params("user_id",userId)
				.params("page",pageInt+"")
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e("tag","===任务列表====="+response.body());
						TaskListBean taskListBean = GsonUtil.getGson().fromJson(response.body(), TaskListBean.class);
						int status = taskListBean.getStatus();
						// Only status 200 counts as data; any other status is treated as no more
						// pages.
						if (status==200){
							List<TaskListBean.DataBean> data1 = taskListBean.getData();
							// Both branches append and rebind the same list, so page 1 and later
							// pages are handled alike; callers clear data before asking for page 1
							// again.
							if (pageInt==1){
								data.addAll(data1);
								mytaskAdapter.setNewData(data);
								mytaskAdapter.loadMoreComplete();
							}else {
								data.addAll(data1);
								mytaskAdapter.setNewData(data);
								mytaskAdapter.loadMoreComplete();
							}
						}else {
							// loadMoreEnd stops further paging. On page 1 the list is emptied so
							// the empty view shows, while a later page keeps the rows already
							// loaded. For example, a non-200 on page 3 leaves pages 1–2 visible
							// and resets pageInt to 1.
							if (pageInt==1){
								mytaskAdapter.loadMoreEnd();
								data.clear();
								mytaskAdapter.setNewData(data);
								pageInt=1;
							}else {
								mytaskAdapter.loadMoreEnd();
								pageInt=1;
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						// A failed further page steps pageInt back and marks the footer as failed.
						super.onError(response);
						Log.e("tag","===任务列表联网失败====="+response.body());
						// For example, a failed load-more of page 2 sets pageInt back to 1, so the
						// next load-more asks for page 2 again; a failure on page 1 leaves the
						// list and pageInt as they were.
						if (pageInt>1){
							pageInt=pageInt-1;
							mytaskAdapter.loadMoreFail();
						}
					}
				});
	}

	private void initRecylerView() {
		rv_mytask.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Starts with no data; rows arrive later through setNewData in the request callback.
		mytaskAdapter = new MytaskAdapter(null);
		//列表没有数据时显示空布局
		View emptyView = View.inflate(getActivity(), R.layout.empty_view, null);
		// Shown whenever the adapter holds no rows, such as after a page-1 response whose status
		// is not 200.
		mytaskAdapter.setEmptyView(emptyView);
		rv_mytask.setAdapter(mytaskAdapter);
		mytaskAdapter.setUpFetchEnable(true);
		//加载更多监听
		mytaskAdapter.setEnableLoadMore(true);
		//请求网络设置加载更多监听
mytaskAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
	@Override
	public void onLoadMoreRequested() {
		// Incremented before the request so initData asks for the next page; onError undoes this
		// if the request fails.
		pageInt=pageInt+1;
		Log.e("tag","======上拉加载执行了==");
		initData();
	}
},rv_mytask);
	}


}
