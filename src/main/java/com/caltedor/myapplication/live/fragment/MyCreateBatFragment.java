/*
 * Shows a server-fetched list of items for the user, with pull-to-refresh, per-item delete and a
 * tap that opens a WeChat mini program page for the item. initData posts the user id, a type
 * derived from the user type and list=visitor. On status 200 it refills the shared Listitem, which
 * the adapter reads directly. The refresh listener and the delete callback both end in initData,
 * so the rows always come back from the server. Views are bound by ButterKnife in onCreateView
 * before initView and initData run, and response callbacks stop early once unbinding has cleared
 * imgEmpty.
 */
package com.caltedor.myapplication.live.fragment;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.live.adapter.MyListAdapter;
import com.caltedor.myapplication.live.bean.ListBatBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCreateBatFragment extends Fragment {

    @BindView(R.id.create_list)
    RecyclerView createList;
    @BindView(R.id.img_empty)
    RelativeLayout imgEmpty;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it, which sets the bound
     * view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyListAdapter slideAdapter;
    /**
     * Type code sent with the list request: 2 for user type 4 and 3 for user type 1. Any other
     * user type keeps the last value, which is 0 before the first assignment.
     */
    private int type;

    /**
     * Backing list handed to MyListAdapter; it is changed in place and never replaced, so
     * notifyDataSetChanged is enough to redraw the rows.
     */
    private List<ListBatBean.DataBeanX.DataBean> Listitem = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_create_bat, container, false);
        // Binding must come before initView, which uses refreshLayout and createList.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        initData();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes; on first display this follows the request
        // already sent from onCreateView, so two list requests go out.
        initData();
    }

    private void initData() {
        if (MyMethodUtils.getUserType() == 4) {
            type = 2;
        } else if (MyMethodUtils.getUserType() == 1) {
            type = 3;
        }
        OkGo.<String>post(Urls.BatList)
                .params("user_id", MyMethodUtils.getUserId())
                .params("type", type)
                .params("list", "visitor")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // imgEmpty is null once the view is unbound, so a response arriving after
                        // onDestroyView is dropped instead of touching released views.
                        if (imgEmpty == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                // Cleared only on status 200, so a non-200 reply or an unparsable
                                // body leaves the current rows on screen.
                                Listitem.clear();
                                Gson gson = GsonUtil.getGson();
                                ListBatBean fromJson = gson.fromJson(response.body(), ListBatBean.class);
                                List<ListBatBean.DataBeanX.DataBean> data = fromJson.getData().getData();
                                //无数据时显示空视图，否则显示列表
                                if(data.size()==0){
                                    imgEmpty.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }else{
                                    imgEmpty.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }

                                // Refills the same list object the adapter holds; for an empty
                                // result the list stays empty and only the empty view is visible.
                                Listitem.addAll(data);
                                slideAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    private void initView() {
        //下拉加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // Blanks the rows while the reload is in flight, so stale entries are not shown
                // during refresh.
                if (Listitem != null) {
                    Listitem.clear();
                    slideAdapter.notifyDataSetChanged();
                }
                initData();
                // initData only starts an asynchronous request, so the header closes before the
                // new rows arrive and always reports success.
                refreshLayout.finishRefresh(true);//传入false表示刷新失败
            }
        });
        slideAdapter = new MyListAdapter(Listitem);
        createList.setLayoutManager(new LinearLayoutManager(getActivity()));
        createList.setAdapter(slideAdapter);
        // Child clicks are dispatched by view id: item_to_top deletes the entry on the server, and
        // ll_item opens the mini program page.
        slideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_to_top:
                        // The item is read when the request is built. On success that item is
                        // removed, then initData reloads the list from the server.
                        final ListBatBean.DataBeanX.DataBean item = Listitem.get(position);
                        OkGo.<String>post(Urls.DeletBat)
                                .params("user_id", MyMethodUtils.getUserId())
                                .params("list", "visitor")
                                .params("live_broadcast_id", item.getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (imgEmpty == null) {
                                            return;
                                        }
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int status = jsonObject.getInt("status");
                                            if (status == 200) {
                                                // remove(Object) matches the captured item with
                                                // equals; if a reload replaced the rows in the
                                                // meantime it may remove nothing, and the following
                                                // initData still brings the list in line with the
                                                // server.
                                                Listitem.remove(item);
                                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                                slideAdapter.notifyDataSetChanged();
                                                initData();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                    }
                                });

                        break;
                    case R.id.ll_item:
                        // A new IWXAPI is created on every tap, and the page path carries the
                        // tapped item's id as room_id.
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                        req.path = "/pages/meeting/meeting?room_id=" + Listitem.get(position).getId();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings, which the response callbacks check through imgEmpty.
        unbinder.unbind();
    }
}
