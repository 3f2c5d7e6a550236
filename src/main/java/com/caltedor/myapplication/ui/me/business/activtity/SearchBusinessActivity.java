/*
 * Shows a searchable, paged list of customer records fetched from the CustomersList endpoint and
 * opens a detail screen when a row is tapped. onCreate loads page 1 with an empty query, then
 * wires the views. A search from the keyboard or a pull-to-refresh resets page to 1 and calls
 * search, which empties the shared list before requesting. Load-more increments page and calls
 * search1, which appends results and undoes the increment if the request fails. Both requests send
 * the same headers, and both send status 1000 or 1001 responses to MainActivityThree.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.adapter.DeadAdapter;
import com.caltedor.myapplication.ui.me.business.bean.CustomerBean;
import com.caltedor.myapplication.ui.view.ClearEditText;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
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

public class SearchBusinessActivity extends AppCompatActivity {

    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_gone)
    LinearLayout llGone;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    /**
     * The one list behind the adapter: search clears it before each first-page request, and both
     * requests append the rows they receive to it. It is given to DeadAdapter at construction and
     * again through setNewData.
     */
    private List<CustomerBean.DataBeanXX.DataBeanX> list = new ArrayList<>();
    private DeadAdapter deadAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 1-based page number sent with every request. It is set to 1 for a new search or refresh,
     * raised by load-more, and lowered again by search1 on failure.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_business);
        StatusBarUtil.setStatusBarColor(SearchBusinessActivity.this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        // This runs before initView, so deadAdapter is still null here; that is why search checks
        // it before notifying. The response callback runs later on the main thread, after onCreate
        // has returned and the adapter exists.
        search("");
        initView();
    }

    private void initView() {
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        finshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the editor action with id 3 starts a search. Other actions fall through and
                // only return false.
                if (actionId == 3) {
                    //隐藏键盘
                    hideSoftInput();
                    // A new query starts again from page 1; search also empties the list, so old
                    // results are not mixed with the new ones.
                    page = 1;
                    search(edtSearch.getText().toString());
                }
                // Returning false does not consume the action, so the platform's default handling
                // still runs after the search starts.
                return false;
            }
        });
        deadAdapter = new DeadAdapter(list);
        rvList.setAdapter(deadAdapter);
        linearLayoutManager = new LinearLayoutManager(SearchBusinessActivity.this);
        rvList.setLayoutManager(linearLayoutManager);
        // Built from the application context rather than this activity. They provide the pull-down
        // and pull-up indicators that trigger the two listeners below.
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // The list is cleared here and again inside search. Clearing it here removes the
                // old rows from the screen at once.
                if (list != null) {
                    list.clear();
                    deadAdapter.notifyDataSetChanged();
                }
                page = 1;
                search(edtSearch.getText().toString());
                // The refresh indicator is dismissed right away and does not wait for the
                // response, so it can close before any rows arrive.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is built, so search1 sends the next page
                // number. For example, after page 1 it sends page 2, and if that fails it rolls
                // back to 1.
                page++;
                search1(edtSearch.getText().toString());
                // As with refresh, the footer is finished immediately, independently of the
                // request's outcome.
                refreshLayout.finishLoadMore(true);
            }
        });

        deadAdapter.setItemOnClickInterface(new DeadAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view, int i, int id, int demandType, int customerType, int valueType) {
                // Sends the tapped row's id and demand type, plus an empty "type" extra. The
                // activity is started with request code 110.
                Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("demand_type", demandType);
                intent.putExtra("type", "");
                startActivityForResult(intent, 110);
            }
        });

    }

    /**
     * Fetches the page stored in page for the current query and appends it to the list. It is only
     * used for load-more, so it never clears existing rows.
     */
    private void search1(String searchText) {
        OkGo.<String>post(com.caltedor.myapplication.utils.Urls.CustomersList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "customer")
                .params("order", "desc")
                .params("page", page)
                .params("search", searchText)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String mgs = jsonObject.getString("msg");
                            // Any non-200 status undoes the page++ from onLoadMore, so the next
                            // load-more asks for the same page again. For example, with page at 3,
                            // a failed request leaves it at 2.
                            if (status != 200) {
                                page--;
                            }
                            MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                            if (status == 200) {
                                CustomerBean customerBean = GsonUtil.getGson().fromJson(response.body(), CustomerBean.class);
                                List<CustomerBean.DataBeanXX.DataBeanX> data = customerBean.getData().getData();
                                // Rows are appended to those already shown. With 20 rows loaded
                                // and 10 new ones, the list now holds 30, and setNewData is given
                                // the whole list.
                                list.addAll(data);
                                deadAdapter.setNewData(list);


                                // Visibility here depends on the whole list, not on this page
                                // alone. An empty later page therefore keeps the list visible as
                                // long as earlier rows exist.
                                if (list.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }

                            } else if (status == 1000 || status == 1001) {
                                // Status 1000 or 1001 opens MainActivityThree and shows the
                                // server's msg. The page was already rolled back above.
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), mgs, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), mgs, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport or HTTP failure also rolls back the page++, the same as a
                        // non-200 status.
                        page--;
                    }
                });
    }

    /**
     * Runs a first-page query for the given text and replaces the list contents with the result.
     * page must already be 1, because it is sent as is.
     */
    private void search(String seaching) {
        // Cleared synchronously before the request, and the adapter is told so that it stops
        // showing the old rows until a non-empty response calls setNewData.
        list.clear();
        // Null only on the call from onCreate, which happens before initView creates the adapter.
        if (deadAdapter != null) {
            deadAdapter.notifyDataSetChanged();
        }
        // Same endpoint, headers and parameters as search1, except that the user-agent string also
        // carries the device brand. The search text may be empty, which is what the initial load
        // sends.
        OkGo.<String>post(com.caltedor.myapplication.utils.Urls.CustomersList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" + SystemUtils.getDeviceID() + ",device=Android,model=" + SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("label", "customer")
                .params("order", "desc")
                .params("page", page)
                .params("search", seaching)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String mgs = jsonObject.getString("msg");
                            MyLog.e("阿萨啊啊啊啊阿a" + response.body());
                            if (status == 200) {
                                // The JSON is parsed twice: once above to read status and msg, and
                                // again here into CustomerBean to get the rows.
                                CustomerBean customerBean = GsonUtil.getGson().fromJson(response.body(), CustomerBean.class);
                                List<CustomerBean.DataBeanXX.DataBeanX> data = customerBean.getData().getData();
                                list.addAll(data);

                                // An empty result hides the list and shows both placeholder views.
                                // setNewData is skipped in that case, because the list was already
                                // cleared and the adapter notified before the request.
                                if (data.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    rlGone.setVisibility(View.VISIBLE);
                                    llGone.setVisibility(View.VISIBLE);

                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    rlGone.setVisibility(View.GONE);
                                    llGone.setVisibility(View.GONE);
                                    deadAdapter.setNewData(list);
                                }
                            } else if (status == 1000 || status == 1001) {
                                // The same handling as in search1, but there is no page to roll
                                // back here.
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), mgs, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), mgs, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed. The list stays cleared and the
                            // visibility of the views is left as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //隐藏键盘
    private void hideSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }
}
