/*
 * Shows a paged list of "deal" customer records from the server in a RecyclerView, with
 * pull-to-refresh, load-more and a floating date header that follows the first visible row.
 * onCreateView binds the views, initView wires the adapter, the scroll listener and the refresh
 * listeners, and initList then fetches the page held in page. Load-more increments page and calls
 * initList1, which appends to the same list1 the adapter was built on. Tapping a row opens one of
 * two detail activities with request code 110. Views are bound in onCreateView and unbound in
 * onDestroyView, so some request callbacks null-check bound views first.
 */
package com.caltedor.myapplication.ui.me.scancode.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.business.activtity.CustomerDetailsActivity;
import com.caltedor.myapplication.ui.me.scancode.activity.PersonalBusinessDetailsActivity;
import com.caltedor.myapplication.ui.me.scancode.adpter.Fragment3Adapter;
import com.caltedor.myapplication.ui.me.scancode.bean.Bean2;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.jpush.SystemUtils;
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

public class Fragment3 extends Fragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which
     * every bound view field is null.
     */
    Unbinder unbinder;

    /**
     * Text of the floating header, set to the date of the row at mCurrentPosition.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Floating header container: the scroll listener shifts it with setY, and its height becomes
     * mSuspensionHeight.
     */
    @BindView(R.id.item)
    RelativeLayout item;
    /**
     * Shown in place of the list and header when initList's reply holds no rows.
     */
    @BindView(R.id.rl_gone)
    RelativeLayout rl_gone;

    private Fragment3Adapter    dealAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based page number sent as "page": refresh resets it to 1, load-more increments it before
     * sending, and a failed load-more decrements it again.
     */
    private int page=1;
    /**
     * initList's reply replaces the rows here and load-more appends them, and both pass the whole
     * list to the adapter, so rows keep server order across pages.
     */
    private List<Bean2.DataBeanXX.DataBeanX> list1=new ArrayList<>();
    //悬停标题栏的高度
    private int mSuspensionHeight = 0;
    //需要显示的悬停title的position
    private int          mCurrentPosition = 0;
    /**
     * Neither field is assigned in this class, so both requests send the int default 0.
     */
    private int user_id, building_id;
    /**
     * positionId and itemId record the tapped row's position and id before a detail screen opens.
     */
    private int positionId;
    private int itemId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_fragment3, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Reset so a recreated view starts with the header bound to the first row.
        mCurrentPosition = 0;
        initView();
        // initView must run first: initList registers the click listener on dealAdapter and its
        // reply calls setNewData on it.
        initList();

        return rootView;
    }

    private void initView() {
        // The adapter is built over list1 itself, so later changes to list1 show after a notify or
        // setNewData call.
        dealAdapter = new Fragment3Adapter(list1);
        rvList.setAdapter(dealAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter shows this view while it has no rows; the parent is null because the adapter
        // attaches it.
        View emptyView = LinearLayout.inflate(getActivity(), R.layout.empty_busin, null);
        dealAdapter.setEmptyView(emptyView);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header height is read here rather than at setup because it is 0 before
                // layout; until the first scroll-state change, mSuspensionHeight stays 0.
                if (item!=null) {
                    mSuspensionHeight = item.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                int dealtop= 0;//记录悬停的Top，主要作用是隐藏的时候向上移动的距离
                //通过LinearLayoutManager得到当前顶部悬停标签的下一个view
                View stickyInfoView = linearLayoutManager.findViewByPosition(mCurrentPosition+1);
                if (stickyInfoView != null) {
                    // Example: header 60px tall, next row's top at 40 gives dealtop 20 and moves
                    // the header to y -20; at a top of 60 or more the header stays at 0.
                    if (stickyInfoView.getTop() <=mSuspensionHeight) {
                        dealtop=mSuspensionHeight-stickyInfoView.getTop();
                        item.setY(-dealtop);
                    } else {
                        dealtop=0;
                        item.setY(0);
                    }
                }

                //通过LinearLayoutManager得到当前第一个可见的itemposition
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    item.setY(0);

                }


            }
        });

        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
       //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("tag", "======下拉刷新加载了==");
                // Clearing and notifying empties the screen at once while the new first page is
                // requested.
                if (list1!=null){
                    list1.clear();
                    dealAdapter.notifyDataSetChanged();
                }
                    page = 1;
                initList();

                // finishRefresh is called right after the request is sent, so the spinner stops
                // before the reply arrives.
                refreshLayout.finishRefresh(true);//传入false表示刷新失败
            }
        });
   //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

               // Incremented before the request; initList1's onError undoes it so the next
               // load-more asks for the same page again.
               page++;
                initList1("");

                // Like the refresh, load-more is marked finished as soon as the request is sent.
                refreshLayout.finishLoadMore(true);//传入false表示加载失败

            }
        });
    }



    //网络请求列表
    private void initList(){
        // Clearing first empties the list at once; the response below replaces its rows too.
        list1.clear();

        // Posts the auth token, device id, a user-agent built from app and device details, network
        // and IP headers, with label "deal", descending order, the page number, building_id and
        // user_id.
        OkGo.<String>post(Urls.CustomersList).headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent","appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())+",appBuildVersion="+SystemUtils.getVersionCode(MyApplication.getContext())+",deviceId="+SystemUtils.getDeviceID()+",device=Android,model="+SystemUtils.getSystemModel()+",osVersion="+SystemUtils.getSystemVersion()+",language="+SystemUtils.getSystemLanguage()+",brand="+ Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device","2")
                .params("label","deal")
                .params("order","desc")
                .params("page", page)
                .params("building_id", building_id)
                .params("user_id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is parsed twice: JSONObject for status and msg, then Gson
                            // into Bean2. A missing status or msg throws JSONException, caught
                            // below, leaving the list as it was.
                            JSONObject jsonObject =new JSONObject(response.body());
                            int status=jsonObject.getInt("status");
                            String msg=jsonObject.getString("msg");
                            MyLog.e("阿萨啊啊啊啊啊阿a"+ response.body());
                            if (status==200){

                                Bean2 bean2= GsonUtil.getGson().fromJson(response.body(),Bean2.class);
                                List<Bean2.DataBeanXX.DataBeanX> list=bean2.getData().getData();
                                // Cleared again because load-more replies may have appended rows
                                // between the request and this reply.
                                list1.clear();
                                list1.addAll(list);
                                dealAdapter.setNewData(list1);
                                // tvTime is null once the view has been destroyed; the return
                                // skips view updates, though list1 is already refilled.
                                if (tvTime == null) {
                                    return;
                                }
                                if (list.size()>0){
                                    // Shows the date of the row at mCurrentPosition, which is 0
                                    // after a fresh onCreateView.
                                    tvTime.setText(list.get(mCurrentPosition).getDate());

                                }
                                // An empty page hides the list and header and shows rl_gone; any
                                // rows reverse this.
                                if (list.size() == 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    item.setVisibility(View.GONE);
                                    rl_gone.setVisibility(View.VISIBLE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    item.setVisibility(View.VISIBLE);
                                    rl_gone.setVisibility(View.GONE);
                                }


                            }else if(status==1000||status==1001 ){
                                // Status 1000 or 1001 also starts MainActivityThree before
                                // toasting msg; any other non-200 status only toasts msg.
                                if (getActivity() != null) { // the user may have left before the reply
                                    startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                }
                                Toast.makeText(MyApplication.getContext(),msg,Toast.LENGTH_SHORT).show();

                            }else {
                                Toast.makeText(MyApplication.getContext(),msg,Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            // Parse errors are only logged; views stay unchanged.
                            e.printStackTrace();
                        }
                    }


                });

        // Registered inside initList, so it is set again on every refresh.
        dealAdapter.setItemOnClickInterface(new Fragment3Adapter.ItemOnClickInterface() {
                                                @Override
                                                public void onItemClick(View v, int position, int id, int demand_id, int type) {
                                                    positionId = position;

                                                    itemId = id;
                                                    // Type 3 opens PersonalBusinessDetailsActivity and
                                                    // any other type opens CustomerDetailsActivity; both
                                                    // get id, demand_type and an empty type with request
                                                    // code 110.
                                                    if (type == 3) {
                                                        Intent intent3 = new Intent(MyApplication.getContext(), PersonalBusinessDetailsActivity.class);
                                                        intent3.putExtra("id", id);
                                                        intent3.putExtra("demand_type", demand_id);
                                                        intent3.putExtra("type", "");
                                                        startActivityForResult(intent3, 110);

                                                    } else {
                                                        Intent intent1 = new Intent(MyApplication.getContext(), CustomerDetailsActivity.class);
                                                        intent1.putExtra("id", id);
                                                        intent1.putExtra("demand_type", demand_id);
                                                        intent1.putExtra("type", "");
                                                        startActivityForResult(intent1, 110);
                                                    }
                                                }
                                            }
        );

    }



    /**
     * 更新吸顶标题栏
     */
    private void updateSuspensionBar()
    {
        //这里是实现吸顶的关键代码
        MyLog.e("当前位置是"+mCurrentPosition);
        // Position 0 only rebinds the header text; other positions also make the header visible,
        // and only when the adapter has rows.
        if(mCurrentPosition==0){
            bindstickyHeadView();
        }else if(dealAdapter.getData().size()!=0) {

            bindstickyHeadView();

            if (item!=null){
                item.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 把当前位置的日期显示到吸顶标题上
     */
    private void bindstickyHeadView(){
        // mCurrentPosition comes from findFirstVisibleItemPosition, so this is the date of the
        // topmost visible row.
        String text=dealAdapter.getData().get(mCurrentPosition).getDate();
       tvTime.setText(text);
    }



    /**
     * This load-more uses the same headers and "deal" label as initList. It appends to
     * list1 without clearing and leaves view visibility unchanged, even for an empty page.
     */
    private void initList1(String s){


        OkGo.<String>post(Urls.CustomersList).headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent","appName=Comegogogo,appVersion="+SystemUtils.getVersion(MyApplication.getContext())+",appBuildVersion="+SystemUtils.getVersionCode(MyApplication.getContext())+",deviceId="+SystemUtils.getDeviceID()+",device=Android,model="+SystemUtils.getSystemModel()+",osVersion="+SystemUtils.getSystemVersion()+",language="+SystemUtils.getSystemLanguage()+",brand="+ Build.BRAND)
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device","2")
                .params("label","deal")
                .params("order","desc")
                .params("page", page)
                .params("building_id", building_id)
                .params("user_id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject =new JSONObject(response.body());
                            int status=jsonObject.getInt("status");
                            String msg=jsonObject.getString("msg");
                            if (status==200){
                                MyLog.e("阿萨啊啊啊啊啊阿a"+ response.body());
                                Bean2 bean2= GsonUtil.getGson().fromJson(response.body(),Bean2.class);
                                List<Bean2.DataBeanXX.DataBeanX> list=bean2.getData().getData();
                                // Rows are appended as returned, with no check for rows already in
                                // list1.
                                list1.addAll(list);
                                dealAdapter.setNewData(list1);


                            }else if(status==1000||status==1001 ){
                                if (getActivity() != null) { // the user may have left before the reply
                                    startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                }
                                Toast.makeText(MyApplication.getContext(),msg,Toast.LENGTH_SHORT).show();

                            }else {
                                Toast.makeText(MyApplication.getContext(),msg,Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Only load-more handles request errors: page 2 becomes 3 on load-more, a
                    // failure sets it back to 2, and the next load-more asks for 3 again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        page--;
                    }


                });
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why initList's reply checks tvTime before
        // touching views.
        unbinder.unbind();
    }
}
