/*
 * Shows the logged-in user's own posts in a RecyclerView inside a pull-to-refresh layout, loading
 * them page by page with an OkGo POST to Urls.FindList. Pull-down goes back to page 1 and reloads,
 * and pull-up moves to the next page. Each response either replaces or extends the one list that
 * backs FindKAdapter. Max_id and the refresh count carry over from each successful response into
 * the next request and the next refresh toast. Tapping a row opens one of three detail screens,
 * chosen by the row's type, and a request or result code of 111 removes that row.
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.DemandDetailsKActivity;
import com.caltedor.myapplication.ui.me.workmessage.FindDetailsKActivity;
import com.caltedor.myapplication.ui.me.workmessage.MyDetailsKActivity;
import com.caltedor.myapplication.ui.me.workmessage.adapter.FindKAdapter;
import com.caltedor.myapplication.ui.me.workmessage.bean.FindKBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//我的发布页面
public class MyReleasedKFragment extends Fragment {
    /**
     * Read once in onCreateView; userId and userType are sent with every list request.
     */
    private int userType;
    private int userId;
    @BindView(R.id.rv_released)
    RecyclerView rvReleased;
    @BindView(R.id.sl_find_fragment)
    RefreshLayout slFindFragment;
    private View emptyView;
    Unbinder unbinder;
    /**
     * Set from current_max_id of the last successful response and sent back as Max_id. Neither
     * refresh nor onResume resets it, so it is 0 only until the first successful load.
     */
    private int Max_id=0;
    private int pageInt=1;
    /**
     * Index of the last tapped row; onActivityResult removes the row at this index.
     */
    private int positionde;
    private FindKAdapter findAdapter;
    private int current_refresh_count; //当前的刷新数量
    /**
     * Backing list shared with findAdapter; each change below is followed by notifyDataSetChanged
     * or setNewData so the RecyclerView stays in step.
     */
    private List<FindKBean.DataBeanX.DataBean> list=new ArrayList<>();
    /**
     * Set to 1 by pull-to-refresh so the next response's refresh count is forced to 0, and set
     * back to 0 once a status 200 response arrives.
     */
    private int page_item=0;
    private int current_max_id;
    /**
     * Page number sent with the next request.
     */
    private int page=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_released_k,container,false);
        unbinder=ButterKnife.bind(this,view);
        userType = MyMethodUtils.getUserType();
        userId = MyMethodUtils.getUserId();
        emptyView = view.findViewById(R.id.empty);
        // The adapter must exist before initView attaches its click listener, and before any
        // response calls setNewData on it.
        initDataView();
        initData();
        initView();
        return view;
    }

    private void initDataView() {
        findAdapter = new FindKAdapter(list);
        rvReleased.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvReleased.setAdapter(findAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(list.size()>0)
        {
            // Emptying the list and starting again at page 1 makes every return to this screen
            // reload from the top, for example after coming back from MyDetailsKActivity.
            list.clear();
            findAdapter.notifyDataSetChanged();
        }
        page=1;
        // Dropping requests tagged with this fragment keeps an older in-flight response from
        // landing in the freshly cleared list.
        OkGo.getInstance().cancelTag(this);
        initData();
        // Resets the static delete_id of MyDetailsKActivity each time this screen resumes.
        MyDetailsKActivity.delete_id=0;
    }

    private void initView() {
        slFindFragment.setEnableLoadMore(true);
        slFindFragment.setRefreshHeader(new ClassicsHeader(getActivity()));//下拉刷新
        slFindFragment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag","======下拉刷新加载了==");
                if (list!=null){
                    list.clear();
                    findAdapter.notifyDataSetChanged();
                }
                // The toast shows the count from the previous response, because the new request
                // has not been sent yet.
                if (current_refresh_count==0) {
                    Toast.makeText(getActivity(), "已是最新", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(), current_refresh_count+"+新内容", Toast.LENGTH_SHORT).show();
                }
                // page_item=1 makes the coming response report a refresh count of 0, so the next
                // pull shows "已是最新" unless a load-more in between stores a non-zero count.
                page_item=1;
                page=1;
                list.clear();
                initData();
            }
        });
        slFindFragment.setRefreshFooter(new ClassicsFooter(getActivity()));
        slFindFragment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, and goes back if the status is not 200.
                page++;
                initData();
            }
        });

        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so onActivityResult knows which row to remove.
                positionde = position;
                int id = list.get(position).getId();
                int user_id = list.get(position).getUser_id();

                int my_user_id = MyMethodUtils.getUserId();
                // "system" opens FindDetailsKActivity and "tourist_source" opens
                // DemandDetailsKActivity whoever wrote the post. Any other type opens
                // MyDetailsKActivity only when the post's user_id equals the logged-in user's id,
                // and otherwise the tap does nothing.
                if (list.get(position).getType().equals("system")){
                    Intent intent = new Intent(getActivity(), FindDetailsKActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("post_id",id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if(list.get(position).getType().equals("tourist_source")){
                    Intent intent = new Intent(getActivity(), DemandDetailsKActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("post_id",id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    if (user_id == my_user_id){
                        Intent intent = new Intent(getActivity(), MyDetailsKActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id",id);
                        intent.putExtras(bundle);
                        // Started for a result so onActivityResult can drop the row. The request
                        // code here is 0, so removal depends on the returned result code being
                        // 111.
                        startActivityForResult(intent,0);
                    }
                }

            }
        });
    }

    /**
     * Posts with mine=2. Page 1 replaces the rows in list and later pages are appended.
     */
    private void initData() {
        // Snapshot of page when the request is sent, because a pull-up or a refresh can change
        // page again before this response arrives.
        final int requestPage = page;
        OkGo.<String>post(Urls.FindList).tag(this)
                .params("Max_id",Max_id)
                .params("user_id",userId)
                .params("user_type",userType)
                .params("page",page)
                .params("mine",2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // onDestroyView unbinds and nulls the view fields, so a response that
                        // arrives after that is ignored.
                        if (slFindFragment == null) {
                            return;
                        }
                        FindKBean findKBean = GsonUtil.getGson().fromJson(response.body(), FindKBean.class);
                        if(page_item==1){
                            findKBean.getData().setCurrent_refresh_count(0);
                        }

                        // Both finish calls run for any status, so neither spinner stays on screen
                        // after an error response.
                        slFindFragment.finishRefresh();
                        slFindFragment.finishLoadMore();
                        if(findKBean.getStatus()==200){
                            page_item=0;
                            FindKBean.DataBeanX dataX = findKBean.getData();
                            List<FindKBean.DataBeanX.DataBean> dataBeans = dataX.getData();
                            current_refresh_count = dataX.getCurrent_refresh_count();
                            Max_id = dataX.getCurrent_max_id();
                            current_max_id = dataX.getCurrent_max_id();
                            // Uses the snapshot rather than page, so a page-1 response still
                            // replaces the list even if a pull-up has already moved page forward.
                            if (requestPage == 1) {
                                list.clear();
                            }
                            list.addAll(dataBeans);
                            findAdapter.setNewData(list);
                            findAdapter.notifyDataSetChanged();
                            if (list.size()==0){
                                emptyView.setVisibility(View.VISIBLE);
                            }else{
                                emptyView.setVisibility(View.GONE);
                            }
                        }else{
                            // Rolls back only if nothing has moved page since. For example, page 3
                            // fails while page is still 3, so page returns to 2 and the next
                            // pull-up asks for page 3 again.
                            if (requestPage > 1 && page == requestPage) {
                                page--;
                            }
                            Toast.makeText(getActivity(), findKBean.getMsg(), Toast.LENGTH_SHORT).show();
                            // Any non-200 status shows the empty view, even when earlier rows are
                            // still listed.
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests before unbinding, so no callback reaches views that have been
        // released.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code equal to 111 removes the row at positionde.
        if (requestCode==111||resultCode==111){
            list.remove(positionde);
            findAdapter.notifyDataSetChanged();
        }
    }
}
