/*
 * Lists the user's sessions from the server in a pull-to-refresh RecyclerView, and lets the user
 * delete one or open it in a WeChat mini program. onCreateView binds the views and builds the
 * adapter over Listitem once. onResume, a pull and each successful delete call initData. initData
 * posts the user id, a type derived from the user type and list=create, and on status 200 replaces
 * Listitem's contents and toggles the empty view. The adapter keeps Listitem, so the code changes
 * it in place and notifies rather than assigning a new list.
 */
package com.caltedor.myapplication.live.fragment;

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

public class MyBatFragment extends Fragment {
    @BindView(R.id.my_batlist)
    RecyclerView myBatlist;
    @BindView(R.id.img_empty)
    RelativeLayout imgEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * The same list instance is given to slideAdapter in initView. Clearing or filling it here is
     * what the adapter shows after a notify.
     */
    private List<ListBatBean.DataBeanX.DataBean> Listitem = new ArrayList<>();
    private MyListAdapter slideAdapter;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bat, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume, not once in onCreateView, refreshes the list each time the
        // fragment comes back into view.
        initData();
    }

    private void initData() {
        // User type 4 maps to type 2 and user type 1 to type 3. For any other user type, type
        // keeps its previous value, which is 0 on the first load because it is an int field.
        if (MyMethodUtils.getUserType() == 4) {
            type = 2;
        } else if (MyMethodUtils.getUserType() == 1) {
            type = 3;
        }
        OkGo.<String>post(Urls.BatList)
                .params("user_id", MyMethodUtils.getUserId())
                .params("type", type)
                .params("list", "create")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // getView is null once onDestroyView has run, and unbind has already
                        // nulled the bound fields, so the response is dropped instead of touching
                        // them.
                        if (getView() == null) {
                            return;
                        }
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            // getInt throws JSONException when "status" is missing or not a
                            // number, and that is caught below. Any status other than 200 leaves
                            // the current list as it is.
                            int stus = jsonObject.getInt("status");
                            if (stus == 200) {
                                // Clearing right before addAll replaces the contents rather than
                                // appending to them, even when loads from onResume and a refresh
                                // overlap.
                                Listitem.clear();
                                ListBatBean attenbean = GsonUtil.getGson().fromJson(response.body(), ListBatBean.class);
                                List<ListBatBean.DataBeanX.DataBean> data = attenbean.getData().getData();
                                // For example, an empty "data" array shows imgEmpty and hides the
                                // whole refresh layout, while one or more items do the reverse.
                                if (data.size() == 0) {
                                    imgEmpty.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                } else {
                                    imgEmpty.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }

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
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // Emptying the list and notifying at once blanks the screen until the new response
                // refills it.
                if (Listitem != null) {
                    Listitem.clear();
                    slideAdapter.notifyDataSetChanged();
                }
                initData();
                // finishRefresh is called right after the request is sent, without waiting for its
                // callback.
                refreshlayout.finishRefresh(true);
            }
        });
        // The adapter exists before onResume's first initData, so the success callback always has
        // an adapter to notify.
        slideAdapter = new MyListAdapter(Listitem);
        myBatlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        myBatlist.setAdapter(slideAdapter);
        slideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_to_top:
                        //删除
                        final ListBatBean.DataBeanX.DataBean item = Listitem.get(position);
                        OkGo.<String>post(Urls.DeletBat)
                                .params("user_id", MyMethodUtils.getUserId())
                                .params("list", "create")
                                .params("live_broadcast_id", Listitem.get(position).getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (getView() == null) {
                                            return;
                                        }
                                        JSONObject jsonObject = null;
                                        try {
                                            jsonObject = new JSONObject(response.body());
                                            int stus = jsonObject.getInt("status");
                                            if (stus == 200) {
                                                // Removes the item captured at click time.
                                                // initData then reloads the full list from the
                                                // server anyway.
                                                Listitem.remove(item);
                                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                                slideAdapter.notifyDataSetChanged();
                                                // Reloading after the local remove brings the list
                                                // and the empty view back in line with the server.
                                                initData();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        break;
                    case R.id.ll_item:
                        //拉起小程序看房页面
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                        // The clicked item's id is appended as room_id, so the mini program opens
                        // that row's session.
                        req.path = "/pages/meeting/meeting?room_id=" + Listitem.get(position).getId();   //拉起小程序页面的可带参路径
                        req.miniprogramType = 0;  //可选打开 开发版，体验版和正式版
                        api.sendReq(req);

                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, and the network callbacks avoid them by checking getView
        // first.
        unbinder.unbind();
    }


}
