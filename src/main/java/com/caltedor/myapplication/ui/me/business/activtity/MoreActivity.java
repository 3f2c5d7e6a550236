/*
 * Shows a paged list of customer records that the server returns for label "take_look" in
 * descending order, in a RecyclerView inside a SmartRefreshLayout. Both loaders post the same
 * headers and page number to Urls.CustomersList. Both append the returned rows to one shared list,
 * which the adapter was built with and which is passed back to it after each reply. initList
 * clears that list and fetches the current page; it runs at start and on pull-to-refresh after
 * page is reset to 1, while load-more raises page and calls initList1, which only appends. Tapping
 * a row opens CustomerDetailsActivity for a result and keeps the row's position and id, so
 * onActivityResult can update that row.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.adapter.MoreAdapter;
import com.caltedor.myapplication.ui.me.business.bean.MoreBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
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

public class MoreActivity extends AppCompatActivity {


    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;
    /**
     * Page number sent with every request: it starts at 1, is raised by one before each load-more
     * request and is set back to 1 on pull-to-refresh, so after two load-mores it is 3 and a
     * refresh sends 1 again.
     */
    private int page = 1;
    /**
     * Rows from every loaded page, in arrival order; this same object is handed to MoreAdapter at
     * construction and to every setNewData call, so clearing or appending here is what changes the
     * displayed rows.
     */
    private List<MoreBean.DataBeanXX.DataBeanX> list =new ArrayList<>();
    private MoreAdapter moreAdapter;
    /**
     * Id of the last tapped row, written by the click handler in initList and read back in
     * onActivityResult together with positionId.
     */
    private int itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);//无阴影 设置透明
        StatusBarUtil.StatusBarLightMode(this);//白底黑字
        setContentView(R.layout.activity_more);
        // Binding has to happen before initView and initList, since both dereference the bound
        // views.
        ButterKnife.bind(this);
        if (getIntent()!=null){
             getIntent().getIntExtra("id", 0);
        }

        // initView must run first because it creates moreAdapter, which initList dereferences at
        // once.
        initView();
        initList();
    }

    private void initView() {
        finshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        moreAdapter = new MoreAdapter(list);
        rvList.setAdapter(moreAdapter);
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // Load-more requests carry the "loadMore" tag, so this drops any still in flight
                // and a later page cannot be appended after the list is cleared; the initList
                // request has no tag and is not cancelled here.
                OkGo.getInstance().cancelTag("loadMore");
                if (list!=null){
                    list.clear();
                }

                page =1;
                initList();
                // The indicator is closed as soon as the request is sent, not when its reply
                // arrives.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request goes out, and nothing in the callback lowers
                // it again.
                page++;
                initList1("");
                refreshLayout.finishLoadMore(true);
            }
        });
    }
    private void initList1(String name) {
        // Same headers and params as the request in initList; only the "loadMore" tag differs,
        // which is what lets pull-to-refresh cancel it.
        OkGo.<String>
                post(Urls.CustomersList)
                .tag("loadMore")
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")

                .headers("user-agent", "appName=Comegogogo," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=Android,model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))

                .headers("app-device", "2")
                .params("label", "take_look")
                .params("order", "desc")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            // A body that is not JSON, or that lacks an int "status" or a "msg"
                            // string, raises JSONException, which is caught below and only
                            // printed, leaving list and views unchanged.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                MyLog.e("阿萨啊啊啊啊阿a"+response.body());
                                // The rows sit two levels down: the top-level data object holds
                                // another data array.
                                List<MoreBean.DataBeanXX.DataBeanX> data = GsonUtil.getGson().fromJson(response.body(), MoreBean.class).getData().getData();

                                // Appended, never replaced, so the rows of page 3 follow those of
                                // pages 1 and 2.
                                list.addAll(data);

                                moreAdapter.setNewData(list);
                                // An empty list hides the list and shows rlGone. A non-empty list
                                // reverses that.
                                if (list.size()==0){
                                    refreshLayout.setVisibility(View.GONE);
                                    rlGone.setVisibility(View.VISIBLE);
                                }else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    rlGone.setVisibility(View.GONE);
                                }

                            } else if (status == 1000 || status == 1001) {
                                // login expired or invalid: back to the login screen
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                // This activity is not finished here, so it stays on the back
                                // stack under the started screen.
                                startActivity(intent);
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Clears the rows, fetches the current page and sets the item click handler again. Like
     * initList1, it toggles rlGone.
     */
    private void initList() {
       // Clearing and notifying before sending makes old rows disappear at once, even if the
       // request later fails; on pull-to-refresh the list is already empty, so this changes
       // nothing there.
       list.clear();
        moreAdapter.notifyDataSetChanged();
        // Untagged, so cancelTag("loadMore") never touches this request.
        OkGo.<String>
                post(Urls.CustomersList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")

                .headers("user-agent", "appName=Comegogogo," + "appVersion=" + SystemUtils.getVersion(MyApplication.getContext()) + ","
                        + "appBuildVersion=" + SystemUtils.getVersionCode(MyApplication.getContext()) + ","
                        + "deviceId=" + SystemUtils.getDeviceID() + ","
                        + "device=Android,model=" + SystemUtils.getSystemModel() + ","
                        + "osVersion=" + SystemUtils.getSystemVersion() + ","
                        + "language=" + SystemUtils.getSystemLanguage() + ","
                        + "brand=" + Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))

                .headers("app-device", "2")
                .params("label", "take_look")
                .params("order", "desc")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                MyLog.e("阿萨啊啊啊啊阿a"+response.body());
                                List<MoreBean.DataBeanXX.DataBeanX> data = GsonUtil.getGson().fromJson(response.body(), MoreBean.class).getData().getData();

                                      list.addAll(data);

                                moreAdapter.setNewData(list);
                                // Unlike initList1, this tests only the rows of this reply, not
                                // the whole list.
                                if (data.size()==0){
                                    refreshLayout.setVisibility(View.GONE);
                                    rlGone.setVisibility(View.VISIBLE);
                                }else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    rlGone.setVisibility(View.GONE);
                                }

                            } else if (status == 1000 || status == 1001) {
                                // login expired or invalid: back to the login screen
                                Intent intent = new Intent(MyApplication.getContext(), MainActivityThree.class);
                                startActivity(intent);
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
        // On a tap, the position and id are saved for onActivityResult, and the details screen is
        // opened with the id, the row's demand_type and an empty "type" extra.
        moreAdapter.setItemOnClickInterface(new MoreAdapter.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view,int position, int id,int demand_type) {
                positionId = position;
                itemId=   id;
                Intent intent = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("demand_type", demand_type);
                intent.putExtra("type","");
                // For this launch, 110 is the requestCode that onActivityResult receives.
                startActivityForResult(intent,110);

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code being 1111 triggers the update; for launches from this screen requestCode is
        // 110, so here it depends on the details screen returning result code 1111.
        if(requestCode==1111|| resultCode==1111){
            // setItem gets the position and id saved at the last tap; notifyDataSetChanged then
            // redraws every row.
            moreAdapter.setItem(positionId, itemId);
            moreAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Written only by the item click handler; it stays 0 until a row is tapped.
     */
    private int positionId ;
}
