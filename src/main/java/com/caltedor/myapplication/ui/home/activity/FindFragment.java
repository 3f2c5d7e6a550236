/*
 * Shows a paged list of posts from Urls.MyList in a RecyclerView inside a pull-to-refresh layout,
 * and sends taps on list items either to follow and unfollow requests or to detail screens. Every
 * list load goes through initDataView, which reads the shared pageInt and Max_id fields and
 * appends the results to the one list the adapter renders. Pull-down clears the list and resets
 * pageInt to 1, while pull-up raises pageInt by one. onResume reloads when static flags on the
 * release and detail activities equal 2, then sets those flags back to 1. List requests are tagged
 * with the fragment and cancelled in onDestroyView.
 */
package com.caltedor.myapplication.ui.home.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.DemandDetailsActivity;
import com.caltedor.myapplication.huanxinchat.FindDetailsActivity;
import com.caltedor.myapplication.huanxinchat.MyDemandDetailsActivity;
import com.caltedor.myapplication.huanxinchat.MyDetailsActivity;
import com.caltedor.myapplication.huanxinchat.ReleaseSuccessActivity;
import com.caltedor.myapplication.huanxinchat.bean.DemandDetailsBean;
import com.caltedor.myapplication.huanxinchat.bean.NeedDetailBean;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFragment extends Fragment {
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
    /**
     * Sent as Max_id on every list request and replaced by data.getMaxId() after each successful
     * response; reloads do not reset it, so a page-1 request after a refresh carries the last
     * value received.
     */
    private int Max_id = 0;
    /**
     * Page number for the next list request: 1 for a first load or a reload, raised by one per
     * pull-up. initDataView treats any value above 1 as a load-more and shows a count toast.
     */
    private int pageInt = 1;
    /**
     * Read once here, but each request below calls MyMethodUtils.getUserId() again rather than
     * using this field.
     */
    private int userId;
    /**
     * Single backing list shared with findAdapter: handlers clear it or append to it in place and
     * then notify the adapter, and click positions index directly into it.
     */
    private ArrayList<FindBean.DataBeanX.PostBean> list = new ArrayList<>();
    private FindAdapter findAdapter;
    private View emptyView;
    /**
     * Update count from the last successful list response; the pull-down handler shows it before
     * its own request returns, so it describes the previous load.
     */
    private int postsUpdate;
    private int ispayle=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_find, container, false);
        // Binding has to come before the adapter and refresh setup below, which touch rvFind and
        // slFind.
        ButterKnife.bind(this, inflate);
        userId = MyMethodUtils.getUserId();
        emptyView = inflate.findViewById(R.id.empty);
        // The adapter is built on this same list instance, so later clear and addAll calls change
        // what it shows once it is notified.
        findAdapter = new FindAdapter(list);
        rvFind.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFind.setAdapter(findAdapter);
        // Loads page 1, because pageInt starts at 1. initData then installs the refresh, load-more
        // and item-click listeners.
        initDataView();
        initData();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 页面进行刷新
         */
        if (ReleaseSuccessActivity.shuju == 2) {
            // The list is cleared only when it has items. pageInt is always reset to 1.
            if (list.size() > 0) {
                list.clear();
            }
            pageInt = 1;
            initDataView();
            // Putting the flag back to 1 makes the reload happen once per change rather than on
            // every later resume.
            ReleaseSuccessActivity.shuju = 1;
        }
        int myDetailsPostId = MyDetailsActivity.post_id;
        int myDemandDetailsPostId = MyDemandDetailsActivity.post_id;
        if (myDetailsPostId == 2) {
            // Unlike the release branch above, this branch resets pageInt only when the list had
            // items; each flag equal to 2 triggers its own reload and is then set back to 1.
            if (list.size() > 0) {
                list.clear();
                pageInt = 1;
            }
            initDataView();
            MyDetailsActivity.post_id = 1;
        }
        if (myDemandDetailsPostId == 2) {
            if (list.size() > 0) {
                list.clear();
                pageInt = 1;
            }
            initDataView();
            MyDemandDetailsActivity.post_id = 1;
        }
    }

    private void initDataView() {
        // GET of the post list with mine fixed at 1; pageInt and Max_id are read at call time, so
        // callers set pageInt first, and tag(this) lets onDestroyView cancel the request.
        OkGo.<String>get(Urls.MyList).tag(this)
                .params("Max_id", Max_id)
                .params("user_id", MyMethodUtils.getUserId())
                .params("page", pageInt)
                .params("mine", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyLog.e("测试Gson解析" + response.body());
                        // The whole body is parsed into FindBean before its status field is
                        // checked.
                        FindBean findBean = GsonUtil.getGson().fromJson(response.body(), FindBean.class);
                        // Both the refresh and the load-more animations are stopped on every
                        // parsed response, since either gesture may have started this request.
                        slFind.finishRefresh();
                        slFind.finishLoadMore();
                        if (findBean.getStatus() == 200) {
                            FindBean.DataBeanX data = findBean.getData();
                            List<FindBean.DataBeanX.PostBean> post = data.getPost();
                            postsUpdate = data.getPostsUpdate();
                            /**
                             * 判断是否是加载更多
                             */
                            if (pageInt > 1) {
                                MyLog.e("pageInt" + pageInt);
                                // Only for pageInt above 1: the toast shows post.size(), for
                                // example 10 received posts gives a toast containing 10, and an
                                // empty page gives a separate no-data toast.
                                if (post.size() == 0) {
                                    Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "加载" + post.size() + "条内容", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Results are appended for every page, so page-1 reloads depend on
                            // callers having cleared the list beforehand.
                            list.addAll(post);
                            // The empty view reflects the whole list, not just this page, so an
                            // empty later page keeps earlier items on screen.
                            if (list.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            Max_id = data.getMaxId();
                            // setNewData receives the same list instance the adapter already
                            // holds, and notifyDataSetChanged then redraws all rows.
                            findAdapter.setNewData(list);
                            findAdapter.notifyDataSetChanged();
                        } else {
                            // A non-200 status shows the server's msg and the empty view but
                            // leaves existing items in the list.
                            Toast.makeText(getActivity(), findBean.getMsg(), Toast.LENGTH_SHORT).show();
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // The loading overlay is hidden after any parsed response, whether or not
                        // the status was 200.
                        rlFindRefresh.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only stops the animations and hides the overlay; no
                        // message is shown and the list is kept as it was.
                        super.onError(response);
                        slFind.finishRefresh();
                        slFind.finishLoadMore();
                        rlFindRefresh.setVisibility(View.GONE);
                    }
                });

    }

    private void initData() {
        slFind.setEnableLoadMore(true);//是否启用上拉加载功能
        slFind.setRefreshHeader(new ClassicsHeader(getActivity()));//下拉刷新
        slFind.setRefreshFooter(new ClassicsFooter(getActivity()));//上拉加载
        slFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // Clearing and notifying first empties the screen while page 1 is being fetched.
                if (list != null) {
                    list.clear();
                    findAdapter.notifyDataSetChanged();
                }
                // postsUpdate still holds the previous response's value: 0 gives the up-to-date
                // toast, and 3 gives a toast starting with 3.
                if (postsUpdate == 0) {
                    Toast.makeText(getActivity(), "已是最新", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), postsUpdate + "+新内容", Toast.LENGTH_SHORT).show();
                }
                // Reset after clearing so initDataView treats the response as a fresh first page
                // and skips the load-more toast.
                pageInt = 1;
                initDataView();
            }
        });
        slFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request so initDataView fetches the next page and appends it
                // after the current items.
                pageInt += 1;
                initDataView();
                ispayle = 0;
            }
        });
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are routed by the id of the child view, and every case reads
                // list.get(position), so position must index the current list.
                switch (view.getId()) {
                    //关注
                    case R.id.img_follow:
                        // The tapped post is captured before the request so the callback compares
                        // against that post even if the list has changed by the time the response
                        // arrives.
                        final FindBean.DataBeanX.PostBean followPost = list.get(position);
                        OkGo.<String>post(Urls.foucBuilding)
                                .params("user_id", MyMethodUtils.getUserId())
                                .params("company_id", list.get(position).getBuildings().getCompany_id())
                                .params("building_id", list.get(position).getBuilding_id())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Success is judged by the HTTP response code, not by a
                                        // status field in the body.
                                        if (response.code() == 200) {
                                            ispayle = 1;
                                            // Every post whose building name equals the tapped
                                            // post's is marked followed; for example, three posts
                                            // of the same building all get follow set to 1, so
                                            // their icons change together.
                                            for (int j = 0; j < list.size(); j++) {
                                                if (followPost.getBuildings().getName().equals(list.get(j).getBuildings().getName())) {
                                                    followPost.setFollow(1);
                                                    list.get(j).setFollow(1);
                                                }
                                            }
                                            adapter.notifyDataSetChanged();
                                            adapter.notifyLoadMoreToLoading();
                                        }
                                    }
                                });
                        break;
                    case R.id.img_follow1:
                        // 取消关注

                        final FindBean.DataBeanX.PostBean unfollowPost = list.get(position);
                        // Mirrors the follow case: posts the same ids to Urls.unFouck and, on HTTP
                        // 200, sets follow to 0 on every post with the same building name.
                        OkGo.<String>post(Urls.unFouck)
                                .params("user_id", MyMethodUtils.getUserId())
                                .params("company_id", list.get(position).getBuildings().getCompany_id())
                                .params("building_id", list.get(position).getBuilding_id())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response.code() == 200) {
                                            ispayle = 1;
                                            for (int j = 0; j < list.size(); j++) {
                                                if (unfollowPost.getBuildings().getName().equals(list.get(j).getBuildings().getName())) {
                                                    unfollowPost.setFollow(0);
                                                    list.get(j).setFollow(0);
                                                    // These two calls run once for each matching post,
                                                    // before the single notifyDataSetChanged after the
                                                    // loop.
                                                    adapter.notifyLoadMoreToLoading();
                                                    adapter.loadMoreComplete();
                                                }
                                            }
                                            adapter.notifyDataSetChanged();
                                            adapter.notifyLoadMoreToLoading();
                                        }
                                    }
                                });
                        break;
                    /***
                     * 点击进入详情
                     */
                    case R.id.ll_view:
                        // The post id goes to Urls.NeedDetail and is also passed on as the post_id
                        // extra to the non-owner detail screens.
                        int id = list.get(position).getId();
                        OkGo.<String>get(Urls.NeedDetail)
                                .params("user_id", MyMethodUtils.getUserId())
                                .params("post_id", id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            // The body is read three times: once with JSONObject
                                            // for status and msg, which throws JSONException if
                                            // either is absent, and twice with Gson into
                                            // NeedDetailBean and DemandDetailsBean, whose data
                                            // objects go to different screens.
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int status = jsonObject.getInt("status");
                                            String msg = jsonObject.getString("msg");
                                            NeedDetailBean needDetailBean = GsonUtil.getGson().fromJson(response.body(), NeedDetailBean.class);
                                            NeedDetailBean.DataBean data = needDetailBean.getData();
                                            DemandDetailsBean demandDetailsBean = GsonUtil.getGson().fromJson(response.body(), DemandDetailsBean.class);
                                            DemandDetailsBean.DataBean data1 = demandDetailsBean.getData();
                                            if (status == 200) {
                                                MyLog.e("测试是否点击点击了");
                                                String type = data.getType();
                                                // show_del_btn equal to 1 opens MyDetailsActivity or
                                                // MyDemandDetailsActivity with the NeedDetailBean
                                                // data; any other value opens FindDetailsActivity or
                                                // DemandDetailsActivity with the DemandDetailsBean
                                                // data. In both branches a type other than
                                                // housing_resources or tourist_source opens nothing.
                                                if (data.getShow_del_btn() == 1) {
                                                    if (type.equals("housing_resources")) {
                                                        Intent intent = new Intent(getActivity(), MyDetailsActivity.class);
                                                        intent.putExtra("body", data);
                                                        // All four launches use request code 0, and
                                                        // onActivityResult does not read their result; the
                                                        // reload after the MyDetailsActivity and
                                                        // MyDemandDetailsActivity screens comes from their
                                                        // static post_id flags, which onResume checks.
                                                        startActivityForResult(intent, 0);
                                                    } else if (type.equals("tourist_source")) {
                                                        Intent intent = new Intent(getActivity(), MyDemandDetailsActivity.class);
                                                        intent.putExtra("body", data);
                                                        startActivityForResult(intent, 0);
                                                    }
                                                } else {
                                                    if (type.equals("housing_resources")) {
                                                        Intent intent2 = new Intent(getActivity(), FindDetailsActivity.class);
                                                        intent2.putExtra("body", data1);
                                                        intent2.putExtra("post_id", id);
                                                        startActivityForResult(intent2, 0);
                                                    } else if (type.equals("tourist_source")) {
                                                        Intent intent2 = new Intent(getActivity(), DemandDetailsActivity.class);
                                                        intent2.putExtra("body", data1);
                                                        intent2.putExtra("post_id", id);
                                                        startActivityForResult(intent2, 0);
                                                    }
                                                }
                                            } else {
                                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (JSONException e) {
                                            // A JSON parse failure is only printed, so no screen
                                            // opens and no toast appears.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        break;
                    /**
                     * tv点点击详情
                     */
                    case R.id.tv_details:
                        // Opens the building screen directly, without a request, passing the
                        // tapped post's building_id and a fixed name value.
                        int Housing_id = list.get(position).getBuilding_id();
                        Intent intent = new Intent(getActivity(), BuildingdetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("building_id", Housing_id);
                        bundle.putString("name", "HomeCooperationSquare");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with this fragment, which covers the list load; the
        // follow, unfollow and detail requests carry no tag and are not cancelled.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
