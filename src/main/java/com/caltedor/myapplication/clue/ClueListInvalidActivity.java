/*
 * Shows a paged list of clue entries fetched from the TrackList endpoint, filtered by one of three
 * tabs and a fixed status value. initData empties the shared list, sets page to 1 and requests the
 * first page, while initData1 appends the next page for pull-up loading. Both send the same
 * headers and params and share list, page, client and requestSeq. initView wires the tabs, the
 * RecyclerView adapter, the refresh callbacks and row clicks, and onClick switches tabs by
 * changing client and calling initData. Tapping a row opens a detail screen for a result, and
 * onActivityResult removes that row for result codes 110 and 120.
 */
package com.caltedor.myapplication.clue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity1;
import com.caltedor.myapplication.clue.activity.ClueDeleteActivity3;
import com.caltedor.myapplication.clue.adapter.ClueListAdapter;
import com.caltedor.myapplication.clue.bean.ClueListBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClueListInvalidActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.finshi)
    LinearLayout finshi;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_line_3)
    TextView tvLine3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_line_4)
    TextView tvLine4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    /**
     * Backing list for the rows: emptied by initData and pull-down refresh, appended to by both
     * request callbacks, and trimmed by onActivityResult.
     */
    private List<ClueListBean.DataBeanX.DataBean> list = new ArrayList<>();
    // Bumped by initData; responses of older list requests are dropped.
    private int requestSeq;
    private ClueListAdapter listAdapter;
    /**
     * Selected tab, sent as the client param: 1, 2 or 3 for ll_2, ll_3 and ll_4, starting on the
     * first tab.
     */
    private int client = 1;
    /**
     * Sent as the status param on every request; nothing in this class changes it from 2.
     */
    private int Liststatus = 2;
    /**
     * One-based page sent with each request; initData sets it to 1 and load-more moves it up.
     */
    private int page = 1;
    /**
     * Index of the last tapped row, which onActivityResult removes.
     */
    private int positionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_clue_list_invalid);
        // Binding has to follow setContentView, since each @BindView lookup needs the inflated
        // layout.
        ButterKnife.bind(this);


        // initData runs before initView, so the first request starts while listAdapter is still
        // null; its reply is handled on the main thread only after onCreate has returned and the
        // adapter exists.
        initData();

        initView();
    }

    private void initData() {
        list.clear();
        // listAdapter is null on the call from onCreate; on later calls the adapter is told the
        // list was emptied, so old rows vanish while the new page loads.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        page = 1;
        // Each reset takes a new sequence number, and the callback drops its reply if requestSeq
        // has moved on. Example: tab ll_2 sends seq 4, then ll_3 sends seq 5. When the seq 4 reply
        // arrives it sees requestSeq 5 and returns without touching the list.
        final int seq = ++requestSeq;
        // The headers carry the token, the device id, a user-agent string built from app version,
        // model, OS version, language and brand, plus the network and ip values. initData1 sends
        // the identical set, so a change here belongs there too.
        OkGo.<String>post(Urls.TrackList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" +
                        SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" +
                        SystemUtils.getDeviceID() + ",device=Android,model=" +
                        SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() +
                        ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("page", page)
                .params("client", client)
                .params("status", Liststatus)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            // Only status 200 counts as data. The body is then parsed a second
                            // time, with Gson, into ClueListBean.
                            if (status == 200) {
                                Gson gson = GsonUtil.getGson();
                                ClueListBean cluesBookHomeBean = gson.fromJson(response.body(), ClueListBean.class);
                                List<ClueListBean.DataBeanX.DataBean> data = cluesBookHomeBean.getData().getData();

                                // An empty first page swaps the list for the rlGone placeholder,
                                // and any rows bring the list back, so the placeholder always
                                // reflects the latest reset.
                                if (data.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    rlGone.setVisibility(View.VISIBLE);

                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    rlGone.setVisibility(View.GONE);
                                }

                                // Appends to the list emptied when this request started, then
                                // hands that list to the adapter.
                                list.addAll(data);
                                listAdapter.setNewData(list);
                                listAdapter.notifyDataSetChanged();


                            } else if (status == 1000 || status == 1001) {
                                // Status 1000 or 1001 opens MainActivityThree and shows the
                                // server's msg; no rows are added.
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks status or msg, is only
                            // logged; no rows are added and the views keep their previous
                            // visibility.
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void initView() {
        // All four clickable views go to onClick, which tells them apart by id.
        finshi.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);


        // The adapter is built on the activity's list, and the request callbacks later pass that
        // same list to setNewData.
        listAdapter = new ClueListAdapter(list);
        rvList.setAdapter(listAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));


        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        // Refresh and load-more are closed with success at once; the rows arrive whenever the
        // response does.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // list is created with the field, so it is never null here; initData clears it and
                // resets page again anyway.
                if (list != null) {
                    list.clear();
                }
                page = 1;
                initData();
                refreshlayout.finishRefresh(true);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // The page advances before the request and steps back if the request fails.
                page += 1;
                // initData1 sends the page that was just advanced. Example: after the first page,
                // page is 1 and the pull sends page 2; a failed reply brings page back to 1, so
                // the next pull asks for page 2 again.
                initData1();
                refreshlayout.finishLoadMore(true);

            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, so the row is read from there rather
                // than from list.
                List<ClueListBean.DataBeanX.DataBean> data = listAdapter.getData();
                int goPage = data.get(position).getGoPage();
                // The row is marked read and redrawn before any navigation, even when goPage
                // matches neither branch and nothing opens.
                data.get(position).setRead(1);
                listAdapter.notifyDataSetChanged();
                positionItem = position;
                // goPage 3 opens ClueDeleteActivity1, and goPage 1 or 2 opens ClueDeleteActivity3.
                // Both receive id and client as strings plus gone = 1, under request code 111.
                if (goPage == 3) {
                    Intent intent = new Intent(ClueListInvalidActivity.this, ClueDeleteActivity1.class);
                    intent.putExtra("id", data.get(position).getId() + "");
                    intent.putExtra("client", data.get(position).getClient() + "");
                    intent.putExtra("gone", 1);
                    startActivityForResult(intent, 111);
                } else if (goPage == 1 || goPage == 2) {

                    Intent intent = new Intent(ClueListInvalidActivity.this, ClueDeleteActivity3.class);
                    intent.putExtra("id", data.get(position).getId() + "");
                    intent.putExtra("client", data.get(position).getClient() + "");
                    intent.putExtra("gone", 1);
                    startActivityForResult(intent, 111);

                }

            }
        });
    }

    private void initData1() {
        // Takes the current sequence without bumping it, so this page is kept only if initData has
        // not reset since. Example: load-more captures 7, then a tab tap moves requestSeq to 8.
        // The reply is dropped and page is left alone, since initData already set it to 1.
        final int seq = requestSeq;
        OkGo.<String>post(Urls.TrackList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo," +
                        "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ",appBuildVersion=" +
                        SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId=" +
                        SystemUtils.getDeviceID() + ",device=Android,model=" +
                        SystemUtils.getSystemModel() + ",osVersion=" + SystemUtils.getSystemVersion() +
                        ",language=" + SystemUtils.getSystemLanguage() + ",brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("page", page)
                .params("client", client)
                .params("status", Liststatus)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            // Unlike initData there is no empty check: an empty page adds nothing
                            // and leaves the list and placeholder as they were.
                            if (status == 200) {
                                Gson gson = GsonUtil.getGson();
                                ClueListBean cluesBookHomeBean = gson.fromJson(response.body(), ClueListBean.class);
                                List<ClueListBean.DataBeanX.DataBean> data = cluesBookHomeBean.getData().getData();


                                list.addAll(data);
                                listAdapter.setNewData(list);
                                listAdapter.notifyDataSetChanged();


                            } else if (status == 1000 || status == 1001) {
                                // Steps back from the advance made in onLoadMore, so the same page
                                // is requested on the next pull.
                                page--;
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                page--;
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // page is stepped back only for the current sequence. After a reset, page
                        // belongs to the new first page and a stale error would drop it from 1 to
                        // 0.
                        if (seq == requestSeq) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each tab sets client, colours its own label #ff333333 and shows its underline, greys the
        // other two labels and hides their underlines, then reloads from page 1.
        switch (v.getId()) {
            case R.id.finshi:
                finish();
                break;
            case R.id.ll_2:
                client = 1;
                tv2.setTextColor(Color.parseColor("#ff333333"));
                tvLine2.setVisibility(View.VISIBLE);
                tv3.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine4.setVisibility(View.GONE);
                // Tapping the tab already selected still empties the list and reloads it.
                initData();
                break;
            case R.id.ll_3:
                client = 2;
                tv2.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#ff333333"));
                tvLine3.setVisibility(View.VISIBLE);
                tv4.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine4.setVisibility(View.GONE);

                initData();
                break;
            case R.id.ll_4:
                client = 3;
                tv2.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#ff333333"));
                tvLine4.setVisibility(View.VISIBLE);
                initData();
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Row clicks use request code 111, so in practice the result code decides. Codes 120 and
        // 110 both remove the row at positionItem, the last one tapped.
        if (requestCode == 120 || resultCode == 120) {
            list.remove(positionItem);
            listAdapter.notifyDataSetChanged();
        }else if (requestCode == 110 || resultCode == 110) {
            list.remove(positionItem);
            listAdapter.notifyDataSetChanged();
        }
    }
}
