/*
 * Shows a list of posts fetched from a server, with pull-to-refresh. onCreate binds the views,
 * builds the adapter over the activity's own data list and calls initData. initData sends a tagged
 * POST with Max_id, the user id and the page number, and it also installs the refresh header and
 * listeners. The reply arrives asynchronously. On success it appends the posts to the shared list
 * and saves the returned max id for the next request. A refresh empties the list, shows the
 * loading overlay and calls initData again, and onDestroy cancels any request still pending.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.adapter.FindAdapter;
import com.caltedor.myapplication.ui.home.bean.FindBean;
import com.caltedor.myapplication.utils.MyLog;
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

public class FindActivity extends AppCompatActivity {
    private int userId;
    /**
     * 最大值
     */
    private int Max_id = 0;
    /**
     * Sent as the page parameter; a refresh sets it back to 1.
     */
    private int pageInt = 1;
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
    @BindView(R.id.sl_find)
    RefreshLayout slFind;

    private FindAdapter findAdapter;
    /**
     * This list is shared with the adapter and read by the item click handler, so adapter
     * positions index directly into it.
     */
    private ArrayList<FindBean.DataBeanX.PostBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        ButterKnife.bind(this);
        userId = MyMethodUtils.getUserId();

        // The adapter is built over the same list object, so clearing data and notifying the
        // adapter empties the shown list.
        findAdapter = new FindAdapter(data);

        rvFind.setLayoutManager(new LinearLayoutManager(this));
        rvFind.setAdapter(findAdapter);

        // initData runs after ButterKnife.bind because both the request callbacks and the listener
        // setup use the bound slFind and rvFind views.
        initData();
        initView();

    }

    private void initView() {
        findFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindActivity.this.finish();
            }
        });
    }

    private void initData() {

        // The tag lets onDestroy cancel this request by activity instance.
        OkGo.<String>post(Urls.getFindUrl)
                .tag(this)
                .params("Max_id", Max_id)
                .params("user_id", MyMethodUtils.getUserId())
                .params("page", pageInt)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("测试Gson解析" + response.body());
                        FindBean findBean = GsonUtil.getGson().fromJson(response.body(), FindBean.class);

                        // Called whatever the status, so the refresh header stops spinning on a
                        // non-200 reply too.
                        slFind.finishRefresh();
                        if (findBean.getStatus() == 200) {
                            FindBean.DataBeanX dataBeanX = findBean.getData();
                            List<FindBean.DataBeanX.PostBean> post = dataBeanX.getPost();
                            int postsUpdate = dataBeanX.getPostsUpdate();
                            // For example, postsUpdate 5 shows "5+新内容", while 0 hides the banner
                            // entirely.
                            if (postsUpdate == 0) {
                                tvFindContent.setVisibility(View.GONE);
                            } else {
                                tvFindContent.setVisibility(View.VISIBLE);
                                tvFindContent.setText(postsUpdate + "+新内容");
                            }
                            // Appends rather than replaces; because a refresh clears data first,
                            // after a refresh the list holds only the newly fetched posts.
                            data.addAll(post);
                            findAdapter.loadMoreComplete();
                            Max_id = dataBeanX.getMaxId();
                            // Passes the same list back, so the adapter keeps sharing it with this
                            // activity.
                            findAdapter.setNewData(data);
                        } else {
                            Toast.makeText(FindActivity.this, findBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Hides the loading overlay shown by a refresh, whatever the status;
                        // onError below hides it as well.
                        rlFindRefresh.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Also ends the refresh so the header does not keep spinning after a
                        // failed request.
                        slFind.finishRefresh();
                        rlFindRefresh.setVisibility(View.GONE);
                    }
                });
        // Load-more is off, so pull-to-refresh is the only gesture that asks for new data.
        slFind.setEnableLoadMore(false);
        slFind.setRefreshHeader(new ClassicsHeader(this));
        //刷新
        slFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (data != null) {
                    // Clearing and notifying before the new request means old posts are not
                    // visible behind the loading overlay.
                    data.clear();
                    findAdapter.notifyDataSetChanged();
                }
                rlFindRefresh.setVisibility(View.VISIBLE);
                pageInt = 1;
                initData();
            }
        });

        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, which shows this same list, so it indexes data;
                // the building id is passed under the key "building_id".
                int building_id = data.get(position).getBuilding_id();
                Intent intent = new Intent(FindActivity.this, BuildingdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("building_id", building_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged with this activity so its callbacks cannot touch views of a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
