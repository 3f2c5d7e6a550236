/*
 * Shows the user's published posts in a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when a post is tapped. initView builds the adapter over the shared list, and
 * initDataView wires refresh (back to page 1) and load-more (next page) to initData, which
 * requests that page and merges the response into the list. onResume checks static int flags on
 * ReleaseSuccessActivity, MyDetailsActivity and MyDemandDetailsActivity; a flag equal to 1
 * triggers a reload from page 1 and is then set to 0. The page counter and the row list are shared
 * by all of these paths.
 */
package com.caltedor.myapplication.huanxinchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.caltedor.myapplication.base.BaseFragment;
import com.caltedor.myapplication.huanxinchat.adapter.MyReleasedAdapter;
import com.caltedor.myapplication.huanxinchat.bean.MyReleasedBean;
import com.caltedor.myapplication.huanxinchat.bean.NeedDetailBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已发布的
 */
public class MyReleasedFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields in onCreateView, and the unbinder sets them back to null in
     * onDestroyView, so network callbacks that arrive later can see null.
     */
    @BindView(R.id.rv_released)
    RecyclerView rvReleased;
    @BindView(R.id.sl_find)
    SmartRefreshLayout slFind;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Placeholder view with id "empty", shown when a load leaves no rows or the server answers
     * with a non-200 status.
     */
    private View emptyView;
    private MyReleasedAdapter releasedAdapter;
    /**
     * Backing rows shared with the adapter, which gets this list at construction and again through
     * setNewData; cleared on refresh and reload, appended on each successful page.
     */
    private List<MyReleasedBean.DataBeanX.PostBean> list = new ArrayList<>();
    /**
     * 1-based number of the last requested page; load-more increments it before requesting, and
     * restorePage rolls it back if that request fails.
     */
    private int page = 1;

    /**
     * Holds the host activity's "int" extra, or 0 when it is absent.
     */
    private int Released = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_released, container, false);
        // Binding must come before initView and initDataView, which use rvReleased and slFind.
        unbinder = ButterKnife.bind(this, view);
        emptyView = view.findViewById(R.id.empty);
        // initView creates releasedAdapter, which the refresh listener installed by initDataView
        // uses, so this order matters.
        initView();
        initDataView();
        // initData's response handlers close this dialog through dialogDismiss.
        showProgressDialog("正在加载中,请稍等片刻....", true);
        initData();
        Released = getActivity().getIntent().getIntExtra("int", 0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A value of 1 requests a full reload from page 1; the flag is reset to 0 so each signal
        // reloads only once.
        if (ReleaseSuccessActivity.shuju == 1) {
            // The rows and page are reset only when rows are loaded; with an empty list, page 1's
            // success handler clears anyway.
            if (list.size() > 0) {
                list.clear();
                releasedAdapter.notifyDataSetChanged();
                page = 1;
            }
            initData();
            ReleaseSuccessActivity.shuju = 0;
        }

        // Both detail screens expose a static post_id flag with the same meaning here: a value of
        // 1 makes this list reload.
        int post_id = MyDetailsActivity.post_id;
        int post_id1 = MyDemandDetailsActivity.post_id;
        if (post_id == 1) {
            if (list.size() > 0) {
                list.clear();
                releasedAdapter.notifyDataSetChanged();
                page = 1;
            }
            initData();
            MyDetailsActivity.post_id = 0;
        }

        if (post_id1 == 1) {
            if (list.size() > 0) {
                list.clear();
                releasedAdapter.notifyDataSetChanged();
                page = 1;
            }
            initData();
            MyDemandDetailsActivity.post_id = 0;
        }
    }

    private void initDataView() {
        slFind.setEnableLoadMore(true);
        slFind.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Pull-to-refresh empties the visible list at once and then requests page 1.
        slFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (list != null) {
                    list.clear();
                    releasedAdapter.notifyDataSetChanged();
                }
                page = 1;
                initData();
            }
        });
        slFind.setRefreshFooter(new ClassicsFooter(getActivity()));
        slFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting; a failed request puts it back through restorePage,
                // e.g. 2 becomes 3, request 3 fails, page returns to 2.
                page++;
                initData();
            }
        });
    }

    private void initView() {
        releasedAdapter = new MyReleasedAdapter(list);
        rvReleased.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvReleased.setAdapter(releasedAdapter);

        // Taps on child views of a row look up that row's post id and fetch its detail before
        // navigating.
        releasedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = list.get(position).getId();
                OkGo.<String>get(Urls.NeedDetail)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("post_id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.getInt("status");
                                    String msg = jsonObject.getString("msg");
                                    // Status 200 means success; any other status only shows the
                                    // server's msg as a toast.
                                    if (status == 200) {
                                        NeedDetailBean needDetailBean = GsonUtil.getGson().fromJson(response.body(), NeedDetailBean.class);
                                        NeedDetailBean.DataBean data = needDetailBean.getData();
                                        String type = data.getType();
                                        // The detail's type chooses the screen:
                                        // "housing_resources" opens MyDetailsActivity and
                                        // "tourist_source" opens MyDemandDetailsActivity, each
                                        // with the parsed detail as the "body" extra and request
                                        // code 0. Any other type opens nothing.
                                        if (type.equals("housing_resources")) {//房源
                                            Intent intent = new Intent(getActivity(), MyDetailsActivity.class);
                                            intent.putExtra("body", data);
                                            startActivityForResult(intent, 0);
                                        }else if (type.equals("tourist_source")) {//求租
                                            Intent intent = new Intent(getActivity(), MyDemandDetailsActivity.class);
                                            intent.putExtra("body", data);
                                            startActivityForResult(intent, 0);
                                        }
                                    } else {
                                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    // A malformed body is only logged, and no screen opens.
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 我发布的接口
     */
    private void initData() {
        // Fetches one page of this user's posts, with "mine" always sent as 2. Page 1 replaces the
        // rows and later pages are appended, so callers reset page before reloading.
        final int requestPage = page;
        // requestPage fixes the page this call asked for, so the handlers judge the response by it
        // even if refresh or load-more changes page in the meantime.
        OkGo.<String>post(Urls.MyList)
                .params("user_id", MyMethodUtils.getUserId())
                .params("page", page)
                .params("mine", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // After onDestroyView the unbinder has set slFind to null, so a late
                        // response stops here without touching destroyed views.
                        if (slFind == null) {
                            return;
                        }
                        // Both calls are made so that whichever spinner, refresh or load-more,
                        // started this request is ended.
                        slFind.finishRefresh();
                        slFind.finishLoadMore();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                // The progress dialog is dismissed here and in the failure paths.
                                dialogDismiss();
                                MyReleasedBean myReleasedBean = GsonUtil.getGson().fromJson(response.body(), MyReleasedBean.class);
                                List<MyReleasedBean.DataBeanX.PostBean> post = myReleasedBean.getData().getPost();
                                if (requestPage == 1) {
                                    list.clear();
                                }
                                list.addAll(post);
                                // Visibility follows the whole list, so an empty later page keeps
                                // earlier rows on screen and the placeholder hidden.
                                if (list.size() > 0) {
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                // The adapter gets back the same list object it already holds, and
                                // all rows are redrawn.
                                releasedAdapter.setNewData(list);
                                releasedAdapter.loadMoreComplete();
                            } else {
                                dialogDismiss();
                                // On a non-200 status the page is rolled back and the placeholder
                                // is shown, even if earlier pages are still listed.
                                restorePage(requestPage);
                                emptyView.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            dialogDismiss();
                            restorePage(requestPage);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failure: the dialog is closed and a load-more page is
                        // rolled back.
                        super.onError(response);
                        dialogDismiss();
                        restorePage(requestPage);
                    }
                });
    }

    /**
     * Undoes a load-more increment only for a page after 1 and only while page still equals it.
     * Example: page went 2 to 3, request 3 fails, page is still 3 so it becomes 2, and the next
     * load-more asks for 3 again; if a refresh set page to 1 meanwhile, it stays 1.
     */
    private void restorePage(int requestPage) {
        if (requestPage > 1 && page == requestPage) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets rvReleased and slFind to null, which the slFind null check in initData relies on.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
