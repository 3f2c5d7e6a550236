/*
 * Shows a pageable list of posts fetched from Urls.FindList and opens a detail screen for the
 * tapped post. onCreateView binds the views, reads the user id and type, starts the first request
 * and then sets up the list, pull-to-refresh and load-more. All loading goes through initData,
 * whose shared state (page, Max_id, page_item, current_refresh_count) is read when the request is
 * built and rewritten when a response arrives; successful responses are appended to list, which
 * the adapter displays. Refresh clears list and resets page to 1, load-more advances page, and a
 * detail screen that returns code 111 removes the item at the last tapped position.
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.ui.me.workmessage.DemandDetailsKActivity;
import com.caltedor.myapplication.ui.me.workmessage.FindDetailsKActivity;
import com.caltedor.myapplication.ui.me.workmessage.MyDetailsKActivity;
import com.caltedor.myapplication.ui.me.workmessage.adapter.FindKAdapter;
import com.caltedor.myapplication.ui.me.workmessage.bean.FindKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */
public class FindFragmentK extends BaseFragment {
    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.tv_find_Content)
    TextView tvFindContent;
    @BindView(R.id.tv_find_News)
    TextView tvFindNews;
    @BindView(R.id.rl_find_Refresh)
    RelativeLayout rlFindRefresh;
    @BindView(R.id.rv_find)
    RecyclerView rvFind;
    @BindView(R.id.sl_find_fragment1)
    RefreshLayout slFind;

    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    private FindKAdapter findAdapter;
    private Unbinder bind;
    private int current_max_id;
    /**
     * Count reported by the last successful response; shown by the next pull-to-refresh toast,
     * before that refresh's request is sent.
     */
    private int current_refresh_count;
    private View emptyView;
    private int userType;
    private int userId;
    /**
     * Sent as "Max_id" with every request, 0 on the first, then replaced by current_max_id from
     * each status-200 response.
     */
    private int Max_id = 0;
    private int pageInt = 1;
    /**
     * The same list instance is given to the adapter in initRecycleView and again through
     * setNewData, so clearing or appending here changes what the adapter shows.
     */
    private List<FindKBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Position of the last tapped item, used by onActivityResult to remove it.
     */
    private int positionde;

    //个人发布上拉下拉
    private int page_item = 0;//1为下拉刷新，0为加载
    private int page = 1;//接口跟着变化

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_find_fragment_k, container, false);
        bind = ButterKnife.bind(this, view);

        userType = MyMethodUtils.getUserType();
        userId = MyMethodUtils.getUserId();
        MyLog.e("发现的UserId" + userId + "aaaaa" + userType);
        // Dismissed in both onSuccess and onError of initData.
        showProgressDialog("111", true);

        emptyView = view.findViewById(R.id.empty);
        // Type 1 hides the title bar; every other value shows it.
        if (userType == 1) {//包客
            rvTitle.setVisibility(View.GONE);
        } else {//自由人
            rvTitle.setVisibility(View.VISIBLE);
        }
        // The request starts before findAdapter is created. Its callback runs after onCreateView
        // returns, by which time findAdapter and emptyView are set.
        initData();
        initRecycleView();
        initView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initRecycleView() {
        findAdapter = new FindKAdapter(list);
        rvFind.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFind.setAdapter(findAdapter);
        slFind.setEnableLoadMore(true);//是否启用上拉加载功能
        // 下拉刷新
        slFind.setRefreshHeader(new ClassicsHeader(getActivity()));
        slFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
            if(list!=null)
                list.clear();
                // The toast uses the count from the previous response, not from the refresh about
                // to load. Example: a refresh's own response has its count forced to 0, so after a
                // successful refresh the next one shows "已是最新" unless a load-more in between
                // reported, say, 3, which gives "3+新内容".
                if (current_refresh_count == 0)
                    Toast.makeText(getActivity(), "已是最新", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getActivity(), current_refresh_count + "+新内容", Toast.LENGTH_SHORT).show();
                // Page 1 with an emptied list makes the response fill the list from the start
                // instead of appending to old items.
                page_item = 1;
                page = 1;
                list.clear();
                // Notifying now empties the screen while the request is in flight.
                findAdapter.notifyDataSetChanged();
                initData();
            }
        });
        //上拉加载
        slFind.setRefreshFooter(new ClassicsFooter(getActivity()));
        slFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page moves forward before the request is sent, and the new items are appended to
                // list. A failed request moves it back.
                page++;
                initData();
            }
        });

        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: type "system" opens FindDetailsKActivity and "tourist_source" opens
                // DemandDetailsKActivity for anyone; for any other type with user_id 5 and current
                // user 7, nothing opens when userType is 1, while userType 2 reaches the block
                // below. The type must be non-null, since equals is called on it.
                positionde = position;
                int id = list.get(position).getId();//销控表
                int user_id = list.get(position).getUser_id();//发起人
                // Read fresh here rather than from the userId field, which it shadows inside this
                // listener.
                int userId = MyMethodUtils.getUserId();
                /*
                 * type=tourist_source 旅游种子（发起人和当前用户一样也可以进入）
                 * type=system 系统发布（发起人和当前用户一样也可以进入）
                 * type=housing_resources 房源资源（必须当前用户和发起人一样）
                 * */
                if (list.get(position).getType().equals("system")) {//系统发布
                    //跳转到系统详情
                    Intent intent = new Intent(getActivity(), FindDetailsKActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("post_id", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (list.get(position).getType().equals("tourist_source")) {//旅游种子
                    Intent intent = new Intent(getActivity(), DemandDetailsKActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("post_id", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {//必须当前用户一样才行
                    if (user_id == userId) {//如果自己发布的进入自己的详情
                        Intent intent = new Intent(getActivity(), MyDetailsKActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", id);
                        intent.putExtras(bundle);
                        // Request code 0; onActivityResult reacts to result code 111 from this
                        // screen.
                        startActivityForResult(intent,0);
                    }
                }
                //针对自由人用户
                if (userType == 2) {
                    // For userType 2, housing_resources posts of others open MyDetailsKActivity
                    // too; the user's own ones were opened above.
                    if (list.get(position).getType().equals("housing_resources") && user_id != userId) {//房源资源类型
                        Intent intent = new Intent(getActivity(), MyDetailsKActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("post_id", id);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,0);
                    }
                }
            }
        });
    }

    private void initView() {
        findFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * 刷新和加载
     */
    private void initData() {
        MyLog.e("Max_id" + Max_id);
        // tag(this) lets onDestroyView cancel this request through cancelTag.
        OkGo.<String>post(Urls.FindList)
                .tag(this)
                .params("Max_id", Max_id)//第一次传0  刷新的时候去最大id，加载更多的时候去Max_id  和刷新传同一个字段
                .params("user_id", userId)
                .params("user_type", userType)
                .params("page", page)
                .params("mine",1)//标记我的
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogDismiss();
                        FindKBean findKBean = GsonUtil.getGson().fromJson(response.body(), FindKBean.class);
                        // After a pull-down, the server's refresh count is overwritten with 0
                        // before it is copied into current_refresh_count below.
                        if (page_item == 1) {//下拉
                            findKBean.getData().setCurrent_refresh_count(0);
                        }
                        // Both finish calls run on every success, whichever gesture started the
                        // request, so neither indicator keeps spinning.
                        slFind.finishRefresh();
                        slFind.finishLoadMore();
                        dialogDismiss();
                        MyLog.e("测试Gson解析" + response.body());

                        int status = findKBean.getStatus();

                        // Any status other than 200 leaves list and Max_id unchanged.
                        if (status == 200) {
                            page_item = 0;
                            FindKBean.DataBeanX data1 = findKBean.getData();
                            List<FindKBean.DataBeanX.DataBean> data = data1.getData();
                            current_refresh_count = data1.getCurrent_refresh_count();
                            Max_id = data1.getCurrent_max_id();
                            current_max_id = data1.getCurrent_max_id();
                            MyLog.e("Max_id" + Max_id + "page_item" + current_refresh_count);

                            // Appends rather than replaces; for a refresh the list was already
                            // cleared before the request, so it ends up holding only the first
                            // page.
                            list.addAll(data);

                            findAdapter.setNewData(list);
                            findAdapter.notifyDataSetChanged();
                            // Example: a first page with no items leaves list empty and shows
                            // emptyView; a later page with results hides it.
                            if (list.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }

                        } else {
                            // Undoes the page advanced by load-more; page 1 is never lowered, so a
                            // failed first page is retried as page 1.
                            if (page > 1) page--;
                            Toast.makeText(getActivity(), findKBean.getMsg(), Toast.LENGTH_SHORT).show();
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback as the non-200 branch; on a transport error list and
                        // Max_id are not touched.
                        if (page > 1) page--;
                        slFind.finishRefresh();
                        slFind.finishLoadMore();
                        dialogDismiss();
                    }
                });

        // Sets the same finish handler as initView again; each call replaces the previous
        // listener, so repeated requests do not stack handlers.
        findFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    //删除销控项目
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code matches; the detail screens here are started with request code 0, so removal
        // after them depends on result code 111. Example: tap position 2, the detail screen
        // returns 111, and list loses index 2 before the adapter redraws.
        if(requestCode==111||resultCode==111){
            list.remove(positionde);
            findAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled first, while the bound views are still set; unbind then
        // nulls them.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
