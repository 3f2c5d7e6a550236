/*
 * Shows a pageable, pull-to-refresh list of brokers whose ids arrive in the launching intent, and
 * lets the user tap a row's phone control to place a call or open a chat dialog. onCreate binds
 * the views, attaches the adapter to the shared list field, wires the listeners, then issues the
 * first request. initData posts the ids and the current page, and each successful reply is
 * appended to list, which the adapter also displays. Refresh resets page to 1 and empties list
 * before requesting. Load-more increments page first, so the second load asks for page 2.
 */
package com.caltedor.myapplication.ui.map.brokermap;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.bean.DialogFreeChat;
import com.caltedor.myapplication.huanxinchat.bean.MesBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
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

/**
 * Implements View.OnClickListener only for the back control; row taps go through the adapter's
 * child-click listener instead.
 */
public class BrokerListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    private BrokerListAdapteer adapteer;
    /**
     * The single backing list: the adapter is built with it, refresh clears it, and every
     * successful page is appended to it, so rows accumulate across load-more calls.
     */
    private List<BrokerInfoBean.DataBean.UsersBean> list = new ArrayList<BrokerInfoBean.DataBean.UsersBean>();
    @BindView(R.id.sl_find_fragment1)
    SmartRefreshLayout slFind;
    /**
     * Page number sent with each request; it starts at 1, is reset to 1 on refresh, and is
     * incremented before each load-more request.
     */
    private int page = 1;

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_broker_list);
        // Binding must run before the adapter is attached, because rlList and slFind are null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        adapteer = new BrokerListAdapteer(list);
        rlList.setAdapter(adapteer);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        // initView registers the adapter's child-click listener, so the adapter has to exist
        // first. initData runs last so the refresh layout is configured before its finish calls
        // can arrive.
        initView();
        initRecycleView();
        initData();
    }


    private void initData () {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Both extras are read from the bundle, but only ids is sent to the server; mapOrList
            // is only logged.
            String ids = bundle.getString("ids");
            String mapOrList = bundle.getString("mapOrList");
            MyLog.e("测试传过来的是什么" + ids + "::::::" + mapOrList);
            // The request carries the current page, so callers set page before calling; for
            // example, after one load-more the body has page=2.
            OkGo.<String>post(Urls.BrokerList)
                    .params("user_id", MyMethodUtils.getUserId())
                    .params("user_type", MyMethodUtils.getUserType())
                    .params("userIds", ids)
                    .params("page", page)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess (Response<String> response) {
                            try {
                                // getInt and getString throw JSONException when a key is missing,
                                // so a reply without msg lands in the catch block and shows the
                                // error toast even when status is 200.
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                if (status == 200) {
                                    dialogDismiss();
                                    // Both finish calls run whichever gesture started the request,
                                    // ending the header or footer spinner. The same pair appears
                                    // on the error paths so neither spinner is left running.
                                    slFind.finishRefresh();
                                    slFind.finishLoadMore();
                                    MyLog.e("测试是否走了这里-------走了");
                                    String body = response.body();
                                    // The body is parsed a second time with Gson into the typed
                                    // bean; the earlier JSONObject only served to check status.
                                    BrokerInfoBean brokerInfoBean = GsonUtil.getGson().fromJson(body, BrokerInfoBean.class);
                                    List<BrokerInfoBean.DataBean.UsersBean> users = brokerInfoBean.getData().getUsers();
                                    // Appends rather than replaces, so page 3 adds its users after
                                    // those of pages 1 and 2; only onRefresh empties the list.
                                    list.addAll(users);
                                    adapteer.setNewData(list);
                                    adapteer.notifyDataSetChanged();
                                    adapteer.loadMoreComplete();
                                } else {
                                    slFind.finishRefresh();
                                    slFind.finishLoadMore();
                                    Toast.makeText(BrokerListActivity.this, "数据请求错误", Toast.LENGTH_SHORT).show();
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                slFind.finishRefresh();
                                slFind.finishLoadMore();
                                Toast.makeText(BrokerListActivity.this, "数据请求错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

    }

    private void initRecycleView () {
        //下拉刷新
        //启用加载
        slFind.setEnableLoadMore(true);
        //设置Header
        slFind.setRefreshHeader(new ClassicsHeader(this));
        // Pull-down path: empty the rows and notify the adapter so the old page disappears at
        // once, reset page to 1, then request again.
        slFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh (@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                if (list != null) {
                    list.clear();
                }
                page = 1;
                list.clear();
                adapteer.notifyDataSetChanged();
                initData();

            }
        });
        //设置Footer
        slFind.setRefreshFooter(new ClassicsFooter(this));
        slFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore (RefreshLayout refreshlayout) {
                // Incremented before the request, so with page at 1 the next call fetches page 2.
                page++;

                initData();
            }
        });

    }

    private void initView () {
        llBack.setOnClickListener(this);

        //点击付费打电话
        adapteer.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Runs when a row's registered child view is tapped; position indexes the adapter's
            // data.
            @Override
            public void onItemChildClick (BaseQuickAdapter adapter, View view, int position) {
                // data is the shared list. The phone number is read with data.get(position) at tap
                // time, so a later change to the list does not affect the call.
                List<BrokerInfoBean.DataBean.UsersBean> data = adapteer.getData();
                final String phone = data.get(position).getPhone();
                //先判断付费没有，付费直接打，没付费弹出弹窗

                OkGo.<String>post(Urls.ispay_find)
                        .params("user_id", MyMethodUtils.getUserId())
                        .params("visitor_id", data.get(position).getId())
                        .params("user_type", MyMethodUtils.getUserType())
                        .params("source", "dev_find")
                        .params("from", "dev_map_list")//端口来源
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess (Response<String> response) {
                                MyLog.e("response:" + response.body());
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    // optInt returns 0 when status is absent or not a number, so
                                    // such a reply goes to the else branch and places the call.
                                    int status = jsonObject.optInt("status");
                                    // Status 300 opens the chat dialog, filled from the same reply
                                    // parsed as MesBean; any other status dials the number
                                    // captured in phone.
                                    if (status == 300) {

                                        MyLog.e("测试加好友" + response.body());
                                        DialogFreeChat dialogFree = new DialogFreeChat(BrokerListActivity.this);
                                        dialogFree.bindData(GsonUtil.getGson().fromJson(response.body(), MesBean.class));
                                        dialogFree.show();
                                    } else {
                                        MyMethodUtils.CallProperty(BrokerListActivity.this, phone);
                                    }

                                } catch (JSONException e) {
                                    // A body that is not JSON only prints the stack trace, so
                                    // neither the dialog nor the call happens.
                                    e.printStackTrace();
                                }

                            }
                        });

            }
        });

    }

    @Override
    public void onClick (View v) {
        // Only ll_back is registered with this listener, so the id check ends the activity when
        // back is tapped.
        if (v.getId() == R.id.ll_back) {
            finish();
        }

    }
}
