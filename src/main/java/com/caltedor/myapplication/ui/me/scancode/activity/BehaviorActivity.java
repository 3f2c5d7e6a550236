/*
 * Loads one customer's history from Urls.historyRecord one page at a time into a BehaviorAdapter
 * inside a SmartRefreshLayout. onCreate reads the id, wires the list and both gestures, then makes
 * the first request. Every request goes through initData, which sends the current id and page. On
 * success the shared page field decides whether rows are replaced or appended, and on error it is
 * stepped back so the failed page is asked for again.
 */
package com.caltedor.myapplication.ui.me.scancode.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.ui.me.scancode.adpter.BehaviorAdapter;
import com.caltedor.myapplication.ui.me.scancode.bean.BehaviorBean;
import com.caltedor.myapplication.utils.ToastUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A customer's behaviour timeline ("id") from Urls.historyRecord, newest first. Pull-down reloads
 * page 1 and pull-up appends the next page.
 */
public class BehaviorActivity extends BaseActivity {
    /**
     * Read once from the intent extra "id"; if the extra is missing it is 0, and requests still go
     * out with id 0.
     */
    private int id;
    /**
     * A 1-based page number; the gestures change it before initData runs, and the callback reads
     * it again when the reply arrives.
     */
    private int page = 1;
    private BehaviorAdapter behaviorAdapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_behavior);
        id = getIntent().getIntExtra("id", 0);
        findViewById(R.id.finshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        behaviorAdapter = new BehaviorAdapter(null);
        behaviorAdapter.setEmptyView(LinearLayout.inflate(this, R.layout.empty_busin, null));
        rvList.setAdapter(behaviorAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Advanced before the request. For example, page 3 becomes 4, the request fails,
                // onError returns it to 3, and the next pull-up asks for page 4 again.
                page++;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("page", page + "");
        HttpUtils.getDateFromRRS(this, Urls.historyRecord, map).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Both indicators are stopped with a failure flag, because the callback cannot
                // tell whether a refresh or a load-more started the request.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // Page 1 is never lowered, so a failed refresh leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are finished before parsing, so they stop even when the status
                // is not 200 or the body fails to parse.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == 200) {
                        BehaviorBean bean = GsonUtil.getGson().fromJson(response.body(), BehaviorBean.class);
                        // Page 1 replaces every row, so a refresh drops earlier pages; any later
                        // page is appended after the rows already shown.
                        if (page == 1) {
                            behaviorAdapter.setNewData(bean.getData().getRecord());
                        } else {
                            behaviorAdapter.addData(bean.getData().getRecord());
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
