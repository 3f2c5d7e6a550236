/*
 * Shows a paged, pull-to-refresh list of report entries fetched from Urls.dataReport with type 2,
 * and opens a tapped entry in NotittleWebActivityHome. onCreateView binds views, then initView
 * builds the adapter and listeners, then initData requests page 1; the adapter must exist before
 * any response arrives. The refresh and load-more listeners and the asynchronous callbacks share
 * page and list: refresh empties the list and resets page to 1, load-more advances page, and each
 * success appends the rows and hands the whole list to the adapter.
 */
package com.caltedor.myapplication.ui.me.reportform.fragment;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.reportform.adapter.BusinessFormAdapter;
import com.caltedor.myapplication.ui.me.reportform.bean.BusinessBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.web.NotittleWebActivityHome;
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

public class BusinessFragment extends Fragment {

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    Unbinder unbinder;
    /**
     * Holds every page loaded so far, in order. Responses append and never replace, so only a
     * pull-to-refresh empties it.
     */
    private List<BusinessBean.DataBeanX.DataBean> list = new ArrayList<>();
    private BusinessFormAdapter businessFormAdapter;
    /**
     * The 1-based page sent with the next request. Load-more raises it before asking, and failures
     * lower it again.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("type", 2 + "");
        // The page this request asked for. Callbacks compare it with page to see whether page has
        // moved since, for example after a refresh reset it to 1.
        final int requestPage = page;
        HttpUtils.getDateFromRRS(getActivity(), Urls.dataReport, param).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    // On status 200 the rows are appended. On 1000 or 1001 the code opens
                    // MainActivityThree and finishes the host activity. On any other status it
                    // rolls page back and shows msg.
                    if (status == 200) {
                        BusinessBean referralFormBean = GsonUtil.getGson().fromJson(response.body(), BusinessBean.class);
                        BusinessBean.DataBeanX dataBeanX = referralFormBean.getData();
                        List<BusinessBean.DataBeanX.DataBean> list1 = dataBeanX.getData();
                        list.addAll(list1);
                        // rlGone is null once onDestroyView has unbound, and a response can arrive
                        // after that. On later pages, an empty result shows rlGone and a non-empty
                        // one hides it. Page 1 leaves rlGone as it was.
                        if (page != 1 && rlGone != null) {
                            if (list1.size() > 0) {
                                rlGone.setVisibility(View.GONE);
                            } else {
                                rlGone.setVisibility(View.VISIBLE);
                            }
                        }

                        businessFormAdapter.setNewData(list);
                    } else if (status == 1000 || status == 1001) {
                        // A late callback can find the fragment detached, with getActivity() null,
                        // so nothing is started or shown.
                        if (getActivity() == null) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), MainActivityThree.class));
                        getActivity().finish();
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    } else {
                        // Example: load-more moved page from 2 to 3 and the request for 3 fails,
                        // so page returns to 2 and the next load-more asks for 3 again. If a
                        // refresh set page to 1 in the meantime, page differs from requestPage and
                        // stays 1.
                        if (page == requestPage && page > 1) {
                            page = page - 1;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks status or msg, ends here: nothing is
                    // shown and page is not rolled back.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network and HTTP failures follow the same rollback rule as a non-200 status.
                if (page == requestPage && page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    private void initView() {
        businessFormAdapter = new BusinessFormAdapter(list);
        rlList.setAdapter(businessFormAdapter);
        rlList.setLayoutManager(new LinearLayoutManager(getActivity()));
        businessFormAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The user id, user type and device flag are added as query parameters, with & if
                // the URL already has a query and ? otherwise: a/b becomes
                // a/b?user_id=…&user_type=…&device=android.
                String url = businessFormAdapter.getData().get(position).getUrl();
                if (url.contains("?")) {
                    Intent intent = new Intent(MyApplication.getContext(), NotittleWebActivityHome.class);
                    intent.putExtra("commonurl", url + "&user_id=" + MyMethodUtils.getUserId() + "&user_type="
                            + MyMethodUtils.getUserType()+"&device=android");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyApplication.getContext(), NotittleWebActivityHome.class);
                    intent.putExtra("commonurl", url + "?user_id=" + MyMethodUtils.getUserId() + "&user_type="
                            + MyMethodUtils.getUserType()+"&device=android");
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                Log.e("tag", "======下拉刷新加载了==");
                if (list != null) {
                    // Clearing comes first because initData only appends; without it, page 1 would
                    // land after the old rows.
                    list.clear();
                    businessFormAdapter.notifyDataSetChanged();
                }
                page = 1;
                initData();
                // Ends the header animation at once; the request started by initData is still
                // running and its rows arrive later.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request; initData rolls it back when the page fails,
                // but not when it comes back empty.
                page = page + 1;
                initData();
                refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
