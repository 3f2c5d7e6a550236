/*
 * Shows the visitors of the live room whose id is stored in shared preferences under "liveid",
 * fetched page by page from Urls.liveUserList and filtered by a search keyword. Every fetch goes
 * through initData, which posts the current search, live_id and pageInt and appends the returned
 * users to visitorData, the list the adapter displays. The search box, the pull-to-refresh header
 * and the adapter's load-more each reset or advance pageInt before calling initData. Tapping a
 * row's chat or money icon opens another activity for that visitor and closes the hosting
 * activity.
 */
package com.caltedor.myapplication.livek.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.ChatActivityNew;
import com.caltedor.myapplication.livek.ExclusiveMoneyActivity;
import com.caltedor.myapplication.livek.adapter.MyLiveVisitorAdapter;
import com.caltedor.myapplication.livek.bean.LiveUserListKBean;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.SharePrefUtil;
import com.caltedor.myapplication.utils.Urls;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyVizitorFragment extends Fragment {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.rv_livevisitor)
    RecyclerView rvLivevisitor;
    private RefreshLayout refreshLayout;
    private MyLiveVisitorAdapter myLiveVisitorAdapter;
    private LiveUserListKBean liveUserListBean;
    /**
     * Sent as the "search" parameter, where empty means no filter; it changes only when the
     * keyboard action or the cancel row fires, not on each keystroke.
     */
    private String search = "";
    private String live_id;
    /**
     * One-based page number sent with each request; load-more raises it before fetching and a
     * failed fetch lowers it again.
     */
    private int pageInt = 1;
    /**
     * Holds every page loaded since the last reset, and the adapter is handed this same list, so
     * each reset path clears it before asking for page 1 again.
     */
    private List<LiveUserListKBean.DataBean.LiveUsersBean> visitorData = new ArrayList<>();
    Unbinder unbinder;
    /**
     * user_id, phone and realName are filled by toChat and hold the last visitor whose chat icon
     * was tapped.
     */
    String user_id = "";
    String phone = "";
    String realName = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_my_vizitor, container, false);
        // A local view is looked up here because the bound rvLivevisitor field is not set until
        // ButterKnife.bind runs below.
        RecyclerView rvLivevisitor = inflate.findViewById(R.id.rv_livevisitor);
        refreshLayout = inflate.findViewById(R.id.refreshLayout);
        // When no id has been saved, the text "null" is what goes out as live_id.
        live_id = SharePrefUtil.getString(getActivity(), "liveid", "null");
        initRecyclerview(rvLivevisitor);
        // The first page is requested before binding; its callbacks touch only refreshLayout and
        // the adapter, which are both set by this point.
        initData();
        // Binding has to come before aboutSearch, which dereferences etSearch and llCancle.
        unbinder = ButterKnife.bind(this, inflate);
        aboutSearch();
        return inflate;
    }

    //搜索
    private void aboutSearch() {
        etSearch.setHintTextColor(getResources().getColor(R.color.two));
        // This replaces the debouncing click listener that the binding put on llCancle, so clicks
        // on the cancel row no longer reach onClick.
        llCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this cancel row again.
                etSearch.setText("");
                etSearch.clearFocus();
                search = "";
                pageInt = 1;
                if (visitorData != null) {
                    visitorData.clear();
                }
                //请求网络
                initData();
            }
        });
        //点击键盘回车键确定，发送搜索关键字。
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send or done IME actions, or a hardware Enter key-down; the key-up
                // of the same press does not match, so one press runs one search.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    MyLog.e("tag", "=====键盘确定键===");
                    etSearch.clearFocus();
                    pageInt = 1;
                    //请求网络
                    search = etSearch.getText().toString();
                    if (visitorData != null) {
                        visitorData.clear();
                    }
                    initData();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // of it still runs.
                return false;
            }
        });
        //监听输入框关键字变化
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text, such as only spaces, counts as empty, so the cancel row shows only
                // while the box holds a real keyword.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    llCancle.setVisibility(View.GONE);
                } else {
                    llCancle.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void initData() {
        MyLog.e("tag", "=====观众列表参数===search：" + search + "live_id:" + live_id + "pageInt:" + pageInt);
        // The callbacks run after the response arrives and read pageInt as it is at that moment.
        OkGo.<String>post(Urls.liveUserList)
                .params("search", search)
                .params("live_id", live_id)
                .params("page", pageInt)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into LiveUserListKBean before status is checked;
                        // status and data come from that object.
                        liveUserListBean = new Gson().fromJson(response.body(), LiveUserListKBean.class);
                        int status = liveUserListBean.getStatus();
                        LiveUserListKBean.DataBean dataBeans = liveUserListBean.getData();
                        // The pull-down header is stopped for every status, not only for 200.
                        refreshLayout.finishRefresh();
                        if (status == 200) {
                            MyLog.e("tag", "====请求回来的数据====" + response.body());
                            List<LiveUserListKBean.DataBean.LiveUsersBean> liveUsers = dataBeans.getLiveUsers();
                            // Appending this page and then passing the same list to setNewData
                            // redraws all rows loaded so far.
                            visitorData.addAll(liveUsers);
                            myLiveVisitorAdapter.loadMoreComplete();
                            myLiveVisitorAdapter.setNewData(visitorData);
                            // setNewData lets load-more ask again, so an empty page ends it after.
                            if (liveUsers.isEmpty()) {
                                myLiveVisitorAdapter.loadMoreEnd();
                            }
                        } else {
                            // On a non-200 first page the list is emptied so no visitors show; on
                            // a later page the rows already loaded stay, and in both cases
                            // load-more is ended and pageInt returns to 1.
                            if (pageInt == 1) {
                                myLiveVisitorAdapter.loadMoreEnd();
                                if (visitorData != null) {
                                    visitorData.clear();
                                }
                                myLiveVisitorAdapter.setNewData(visitorData);
                                pageInt = 1;
                            } else {
                                myLiveVisitorAdapter.loadMoreEnd();
                                pageInt = 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyLog.e("tag", "=====聊天室用户列表联网失败===");
                        refreshLayout.finishRefresh();
                        // Puts the adapter's load-more footer into its failed state.
                        myLiveVisitorAdapter.loadMoreFail();
                        // Steps the counter back so the next load-more asks for the same page:
                        // page 3 fails, pageInt returns to 2, and the next scroll requests 3
                        // again. Page 1 is not lowered.
                        if (pageInt > 1) {
                            pageInt--;
                        }
                    }
                });
    }

    private void initRecyclerview(RecyclerView rvLivevisitor) {
        rvLivevisitor.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the first successful response supplies visitorData through
        // setNewData.
        myLiveVisitorAdapter = new MyLiveVisitorAdapter(null);
        rvLivevisitor.setAdapter(myLiveVisitorAdapter);
        //开启滑动加载更多
        myLiveVisitorAdapter.setEnableLoadMore(true);
        //关闭滑动到顶部时加载更多
        myLiveVisitorAdapter.setUpFetchEnable(false);
        //设置加载更多的监听
        myLiveVisitorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //无限加载
                pageInt++;

                initData();
            }
        }, rvLivevisitor);
        // Paging comes from the adapter's load-more, so the refresh layout handles only the
        // pull-down gesture.
        refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down empties the list and the search box, then reloads from page 1.
                if (visitorData != null) {
                    visitorData.clear();
                }
                etSearch.setText("");
                etSearch.clearFocus();

                pageInt = 1;
                initData();

            }
        });


        myLiveVisitorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_visit_chat) {
                    // position indexes visitorData, which is the same list the adapter shows.
                    toChat(position);
                    // toChat fills user_id, phone and realName, the chat is opened with them, and
                    // then the hosting activity is closed.
                    Intent intent = new Intent(getActivity(), ChatActivityNew.class);
                    intent.putExtra("userId", user_id);
                    intent.putExtra("name", realName);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    getActivity().finish();

                } else if (view.getId() == R.id.iv_visit_cendmoney) {

                    // A missing user name becomes the text "null" after + "", so the name is used
                    // unless it reads "null"; failing that, the phone passed through replacePhone
                    // is used; if both read "null", towhomname stays "null".
                    LiveUserListKBean.DataBean.LiveUsersBean liveUsersBean = visitorData.get(position);
                    String towhomname = "";
                    if (liveUsersBean != null) {
                        towhomname = liveUsersBean.getUser_name() + "";
                        String userPhone = liveUsersBean.getPhone() + "";
                        if (!towhomname.equals("null")) {
                            towhomname = liveUsersBean.getUser_name();
                        } else if (!userPhone.equals("null")) {
                            towhomname = MyMethodUtils.replacePhone(userPhone);
                        }
                    }

                    // Both ids are compared as strings, so a tap on the logged-in user's own row
                    // starts nothing.
                    String s = visitorData.get(position).getUser_id() + "";
                    MyLog.e("这是1=====：" + s);
                    int userId = MyMethodUtils.getUserId();
                    MyLog.e("这是2=====：" + userId);
                    if (("" +
                            s).equals("" + userId)) {
                    } else {
                        //不能是自己
                        String liveid = visitorData.get(position).getLive_id() + "";
                        Intent intent = new Intent(getActivity(), ExclusiveMoneyActivity.class);
                        MyLog.e("tag", "=====携带的环信id===" + s);
                        intent.putExtra("user_id", s);
                        intent.putExtra("liveid", liveid);
                        intent.putExtra("towhomname", towhomname);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    //记录聊天对象的信息
    private void toChat(int position) {
        // Uses the same naming rule as the money icon; if the bean is null, the three fields keep
        // the previous visitor's values.
        LiveUserListKBean.DataBean.LiveUsersBean liveUsersBean = visitorData.get(position);
        if (liveUsersBean != null) {
            user_id = liveUsersBean.getUser_id() + "";
            phone = liveUsersBean.getPhone() + "";
            realName = liveUsersBean.getUser_name() + "";
            if (!realName.equals("null")) {
                realName = liveUsersBean.getUser_name();
            } else if (!phone.equals("null")) {
                realName = MyMethodUtils.replacePhone(phone);
            }
        }

    }

    @Override
    public void onDestroy() {
        // unbinder is null if onCreateView never ran, so unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_search, R.id.ll_cancle})
    public void onClick(View view) {
        // The switch has no cases, so clicks that reach this method do nothing.
        switch (view.getId()) {
        }
    }
}
