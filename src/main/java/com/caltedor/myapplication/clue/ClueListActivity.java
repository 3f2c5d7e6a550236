/*
 * Shows a paged list of clue records from the TrackList endpoint, filtered by a type tab and, for
 * users whose type is not 4, by a staff member picked from a popup filled from the subAccount
 * endpoint. onCreate seeds the staff list with an all-staff placeholder, sends the account request
 * and the first list request, then wires the views. initData starts a fresh listing: it clears the
 * shared list, bumps requestSeq and fills the list when its response arrives, while initData1
 * appends the next page under the current sequence number. Both requests read the page, client,
 * Liststatus and clientid fields, so callers set page before calling initData. Tapping a row opens
 * a detail screen chosen by its goPage, and a result code of 110 or 120 removes that row.
 */
package com.caltedor.myapplication.clue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.caltedor.myapplication.clue.adapter.AccountAdapter;
import com.caltedor.myapplication.clue.adapter.ClueListAdapter;
import com.caltedor.myapplication.clue.bean.AccountBean;
import com.caltedor.myapplication.clue.bean.ClueListBean;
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

/**
 * Handles its own clicks for the back, invalid-list, tab and filter views that initView registers.
 */
public class ClueListActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.finshi)
    LinearLayout finshi;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.iv_nopic)
    ImageView ivNopic;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_line_3)
    TextView tvLine3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_line_4)
    TextView tvLine4;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_screen)
    RelativeLayout tvScreen;
    /**
     * Hidden, with rlGone shown instead, when a fresh listing returns no rows; load-more never
     * changes its visibility.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_position1)
    LinearLayout llPosition1;
    @BindView(R.id.tv_im_message1)
    TextView tvImMessage1;
    /**
     * Anchor below which the staff popup drops in onClick.
     */
    @BindView(R.id.bottom)
    View bottom;
    /**
     * Empty-state view, kept opposite to refreshLayout by both the list and the account responses.
     */
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;

    /**
     * Rows shown by listAdapter: initData clears it, initData1 appends to it and onActivityResult
     * removes from it by index.
     */
    private List<ClueListBean.DataBeanX.DataBean> list = new ArrayList<>();
    // Bumped by initData; responses of older list requests are dropped.
    private int requestSeq;
    /**
     * Created in initView, which runs after the first initData call has already been sent.
     */
    private ClueListAdapter listAdapter;
    /**
     * Sent as the client parameter; the three tabs set it to 1, 2 or 3.
     */
    private  int client=1;   //线索类型
    /**
     * Sent as the status parameter; nothing in this class changes it, so every request sends 1.
     */
    private int Liststatus=1;//状态值
    /**
     * 1-based page number. Reset to 1 by pull-to-refresh, the type tabs and picking a staff entry;
     * load-more increments it before requesting.
     */
    private int page=1;
    /**
     * initData stores its argument here so that refresh and load-more keep the current staff
     * filter.
     */
    private String clientid="";   //筛选的人员 user_id
    /**
     * List inside the popup, separate from the bound rvList that shows the clues.
     */
    private RecyclerView rv_list;
    private AccountAdapter accountAdapter;
    /**
     * Index 0 is always the placeholder added in onCreate; fetched accounts are appended after it.
     */
    private List<AccountBean.DataBean> account = new ArrayList<>();
    /**
     * Null until the account request succeeds; onClick checks this before showing it.
     */
    private PopupWindow popupWindow;
    /**
     * Window params shared by the popup handlers and onClick to dim and restore the screen; set in
     * initPopo together with popupWindow.
     */
    private WindowManager.LayoutParams attributes;
    /**
     * Index of the last tapped row, used by onActivityResult to remove it.
     */
    private int positionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_clue_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent!=null){
            // The extra defaults to 0, which hides the banner; any other value is passed to
            // setText(int), which reads it as a string resource id.
            int invalid = intent.getIntExtra("invalid", 0);
            if (invalid!=0){
                llPosition1.setVisibility(View.VISIBLE);
                tvImMessage1.setText(invalid);
            }else{
                llPosition1.setVisibility(View.GONE);
            }
        }
        // User type 4 gets no staff filter; initAccount applies the same rule and skips its
        // request.
        if (MyMethodUtils.getUserType()==4){
            tvScreen.setVisibility(View.GONE);
        }else{
            tvScreen.setVisibility(View.VISIBLE);
        }
        // Entry 0 of the popup, meaning all staff with id 0; it stays first because fetched
        // accounts are only appended.
        AccountBean.DataBean dataBean = new AccountBean.DataBean();
        dataBean.setReal_name("全部人员");
        dataBean.setId(0);
        dataBean.setIs(false);
        account.add(dataBean);
        accountAdapter = new AccountAdapter(account);
        // initData runs before initView creates listAdapter, which is why initData checks the
        // adapter for null before notifying.
        initAccount();
        initData("");
        initView();
    }
    /**
     * Loads the sub-accounts the user may filter by and, on success, builds the popup; type 4
     * users only get the filter button hidden.
     */
    private void initAccount(){
        if (MyMethodUtils.getUserType()==4){
            tvScreen.setVisibility(View.GONE);
        }else{
            // Every request in this class sends the same headers: token, device id, a user-agent
            // string built from app and device details, network type, IP and app-device 2.
            OkGo.<String>post(Urls.subAccount)
                    .headers("api-token", MyMethodUtils.getToke())
                    .headers("me_id", SystemUtils.getDeviceID())
                    .headers("source", "client")
                    .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                            + ",brand=" + Build.BRAND + ",appBuildVersion="
                            + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId="
                            + SystemUtils.getDeviceID() + ",device=Android,model="
                            + SystemUtils.getSystemModel() + ",osVersion="
                            + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                    .headers("network", SystemUtils.getWifi())
                    .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                    .headers("app-device", "2")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.getInt("status");
                                if (status == 200) {

                                    String body = response.body();
                                    AccountBean accountBean = GsonUtil.getGson().fromJson(body, AccountBean.class);
                                    List<AccountBean.DataBean> data = accountBean.getData();
                                    // Per-entry visibility set here is overwritten by the size
                                    // check right after the loop.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).getId()!=0){
                                            if (data.get(i).getId()==MyMethodUtils.getUserId()){
                                                tvScreen.setVisibility(View.GONE);
                                            }else{
                                                tvScreen.setVisibility(View.VISIBLE);
                                            }
                                        }else{
                                            tvScreen.setVisibility(View.GONE);
                                        }
                                    }
                                    // This runs last and decides the final state: the filter
                                    // button is shown when at least one account came back and
                                    // hidden when none did.
                                    if (data.size() == 0) {
                                        tvScreen.setVisibility(View.GONE);
                                    } else {
                                        tvScreen.setVisibility(View.VISIBLE);
                                    }
                                    // The list response may have arrived first; if it hid
                                    // refreshLayout for an empty listing, the empty placeholder is
                                    // kept visible.
                                    if (refreshLayout.getVisibility()==View.GONE){
                                        rlGone.setVisibility(View.VISIBLE);
                                    }else{
                                        rlGone.setVisibility(View.GONE);
                                    }
                                    // Appended after the placeholder, so popup position i matches
                                    // account index i.
                                    account.addAll(data);

                                    accountAdapter.setNewData(account);
                                    // The popup is built only here, so a failed or skipped account
                                    // request leaves popupWindow and attributes null.
                                    initPopo();

                                } else if (status == 1000 || status == 1001) {
                                    startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                    Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                // A body that is not JSON or lacks status is only logged, and the
                                // popup stays unbuilt.
                                e.printStackTrace();
                            }
                        }
                    });
        }



    }
    /**
     * Builds the staff filter popup around accountAdapter, sizes it by entry count and wires its
     * close paths and item taps.
     */
    private void initPopo() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_clue_popu_item, null);
        rv_list = inflate.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(accountAdapter);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(inflate);
        //设置宽度为match_parent
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度为wrap_content
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // onClick replaces this animation style with its own before each show.
        popupWindow.setAnimationStyle(R.style.Theme_Design_BottomSheetDialog);

        // The popup height scales with the number of entries, counting the placeholder. With 8 or
        // more it is capped at three quarters of the screen, e.g. 10 entries on a 1920 px display
        // gives 1440. Below 8 it is height * size / 3 up to that same cap, e.g. only the
        // placeholder gives 640. The multiplication comes first so the integer division does not
        // truncate size / 3 to 0.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        if (account.size()>=8){
            popupWindow.setHeight(height * 3 / 4);
        }else{
            popupWindow.setHeight(Math.min(height*account.size() / 3, height * 3 / 4));
        }

        TextView yes = inflate.findViewById(R.id.yes);
        ImageView dissmie = inflate.findViewById(R.id.dissmie);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        // This replaces the transparent drawable set just above; with setFocusable(true), having a
        // background lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Alpha starts at 1 so the screen is undimmed until onClick lowers it to 0.5.
        attributes = getWindow().getAttributes();
        attributes.alpha = 1f;
        getWindow().setAttributes(attributes);
        // Runs on every dismissal, including a tap outside, so the dim is undone even when neither
        // button was pressed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                popupWindow.dismiss();

            }
        });
        // The confirm and close controls act the same: restore full opacity and dismiss, with no
        // new request.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                popupWindow.dismiss();

            }
        });
        dissmie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });
        // Picking an entry selects it, shows its name and starts a fresh listing filtered by its
        // id.
        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<AccountBean.DataBean> data = accountAdapter.getData();
                // Reset first because initData sends whatever page holds; without it a filter
                // change would start from the last loaded page.
                page=1;
                // Only the tapped entry is marked; tapping index 2 of five clears entries 0, 1, 3
                // and 4 and marks 2.
                for (int i = 0; i < data.size(); i++) {
                    if (position==i){
                        data.get(i).setIs(true);
                    }else{
                        data.get(i).setIs(false);
                    }
                }
                accountAdapter.notifyDataSetChanged();
                tvName.setText(data.get(position).getReal_name());
                // The id is sent as text, so the placeholder sends "0", not the empty filter used
                // at startup and by the tabs.
                initData(data.get(position).getId()+"");
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Starts a fresh listing for the given staff id at the current page and keeps that id for
     * later refresh and load-more calls.
     */
    private void initData(String clientid) {
        this.clientid=clientid;
        // The screen empties at once instead of waiting for the reply.
        list.clear();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        // Pre-incremented so this request owns the new number; initData1 reads it without bumping
        // it, so a later initData makes both kinds of pending reply stale. Two quick tab taps give
        // seq 2 and 3, and the reply for 2 returns early.
        final int seq = ++requestSeq;
        OkGo.<String>post(Urls.TrackList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                        + ",brand=" + Build.BRAND + ",appBuildVersion="
                        + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId="
                        + SystemUtils.getDeviceID() + ",device=Android,model="
                        + SystemUtils.getSystemModel() + ",osVersion="
                        + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("page",page)
                .params("client",client)
                .params("status",Liststatus)
                .params("user_id",clientid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A stale reply would otherwise mix rows from an old filter or tab into
                        // the new listing.
                        if (seq != requestSeq) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                String body = response.body();
                                ClueListBean clueListBean = GsonUtil.getGson().fromJson(body, ClueListBean.class);
                                List<ClueListBean.DataBeanX.DataBean> data = clueListBean.getData().getData();
                               // Only a fresh listing toggles the empty state; an empty load-more
                               // page leaves the views as they are.
                               if (data.size()==0){
                                   refreshLayout.setVisibility(View.GONE);
                                   rlGone.setVisibility(View.VISIBLE);
                               }else{
                                   refreshLayout.setVisibility(View.VISIBLE);
                                   rlGone.setVisibility(View.GONE);
                               }
                                list.addAll(data);
                                // Handing the same list object back each time keeps list and the
                                // adapter's rows in step for later appends and removals.
                                listAdapter.setNewData(list);
                                listAdapter.notifyDataSetChanged();
                            } else if (status == 1000 || status == 1001) {
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Registers the click handlers, attaches listAdapter with its empty view, and wires
     * pull-to-refresh, load-more and row taps.
     */
    private void initView() {
        finshi.setOnClickListener(this);
        status.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        tvScreen.setOnClickListener(this);
        listAdapter = new ClueListAdapter(list);
        rvList.setAdapter(listAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        View view = LinearLayout.inflate(this, R.layout.empty_clue, null);
        listAdapter.setEmptyView(view);

        // The Classics header and footer give the pull and load-more indicators.
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyApplication.getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyApplication.getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("tag", "======下拉刷新加载了==" );
                if (list!=null){
                    list.clear();
                }

                page=1;
                initData(clientid);
                // Called right away, so the refresh indicator stops before the data arrives.
                refreshlayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number moves forward here and steps back if the request fails.
                page++;
                initData1();
                // Also called right away, before initData1 gets its reply.
                refreshlayout.finishLoadMore(true);

            }
        });
        // Marks the tapped row read and opens a detail screen chosen by its goPage.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ClueListBean.DataBeanX.DataBean> data = listAdapter.getData();
                // goPage 1 or 2 opens ClueDeleteActivity3, 3 opens ClueDeleteActivity1; any other
                // value opens nothing, though the row is still marked read.
                int goPage = data.get(position).getGoPage();
                // Stored before leaving so onActivityResult can remove this row.
                positionItem=position;
                data.get(position).setRead(1);
                listAdapter.notifyDataSetChanged();
                switch (goPage) {
                    case 1:
                    case 2:
                        Intent intent1 = new Intent(ClueListActivity.this, ClueDeleteActivity3.class);
                        intent1.putExtra("id", data.get(position).getId() + "");
                        intent1.putExtra("client", data.get(position).getClient() + "");
                        // onActivityResult does not test for 111; it acts on a result code of 110
                        // or 120.
                        startActivityForResult(intent1,111);
                        break;
                    case 3:
                        Intent intent2 = new Intent(ClueListActivity.this, ClueDeleteActivity1.class);
                        intent2.putExtra("id", data.get(position).getId() + "");
                        intent2.putExtra("client", data.get(position).getClient() + "");
                        startActivityForResult(intent2,111);
                        break;
                }
            }
        });

    }
    /**
     * Fetches the next page with the current filter, type and status, and appends its rows to the
     * list.
     */
    private void initData1() {
        // Takes the current number without bumping it, so a fresh listing started before this
        // reply arrives makes it stale.
        final int seq = requestSeq;

        OkGo.<String>post(Urls.TrackList)
                .headers("api-token", MyMethodUtils.getToke())
                .headers("me_id", SystemUtils.getDeviceID())
                .headers("source", "client")
                .headers("user-agent", "appName=Comegogogo,appVersion=" + SystemUtils.getVersion(MyApplication.getContext())
                        + ",brand=" + Build.BRAND + ",appBuildVersion="
                        + SystemUtils.getVersionCode(MyApplication.getContext()) + ",deviceId="
                        + SystemUtils.getDeviceID() + ",device=Android,model="
                        + SystemUtils.getSystemModel() + ",osVersion="
                        + SystemUtils.getSystemVersion() + ",language=" + SystemUtils.getSystemLanguage())
                .headers("network", SystemUtils.getWifi())
                .headers("ip", SystemUtils.getInNetIp(MyApplication.getContext()))
                .headers("app-device", "2")
                .params("page",page)
                .params("client",client)
                .params("status",Liststatus)
                .params("user_id",clientid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stale replies are dropped before touching page, so a new listing's page
                        // is left alone.
                        if (seq != requestSeq) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 200) {
                                String body = response.body();
                                ClueListBean clueListBean = GsonUtil.getGson().fromJson(body, ClueListBean.class);
                                List<ClueListBean.DataBeanX.DataBean> data = clueListBean.getData().getData();
                                // Appended without the empty-state toggle, so an empty page adds
                                // nothing and leaves the views unchanged.
                                list.addAll(data);
                                listAdapter.setNewData(list);
                                listAdapter.notifyDataSetChanged();
                            } else if (status == 1000 || status ==1001) {
                                // Every non-200 reply undoes the page++ from onLoadMore so the
                                // same page is asked for next time; page 3 failing leaves page at
                                // 2.
                                page--;
                                startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class));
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
                        if (seq == requestSeq) {
                            page--;
                        }
                    }
                });
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // Back closes the screen, status opens the invalid-clue list, the three tabs switch type,
        // and tv_screen opens the staff popup.
        switch (v.getId()) {
            case R.id.finshi:
                finish();
                break;
            case R.id.status:
                Intent intent = new Intent(this, ClueListInvalidActivity.class);
                startActivity(intent);
                break;
            // Each tab sets client, highlights its label and underline, greys the other two, and
            // starts a fresh listing from page 1 with no staff filter.
            case R.id.ll_2:
                client=1;
                tv2.setTextColor(Color.parseColor("#ff333333"));
                tvLine2.setVisibility(View.VISIBLE);
                tv3.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine4.setVisibility(View.GONE);
                page=1;
                initData("");
                break;
            case R.id.ll_3:
                client=2;
                tv2.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#ff333333"));
                tvLine3.setVisibility(View.VISIBLE);
                tv4.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine4.setVisibility(View.GONE);
                page=1;
                initData("");
                break;
            case R.id.ll_4:
                client=3;
                tv2.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine2.setVisibility(View.GONE);
                tv3.setTextColor(Color.parseColor("#bbbbbb"));
                tvLine3.setVisibility(View.GONE);
                tv4.setTextColor(Color.parseColor("#ff333333"));
                tvLine4.setVisibility(View.VISIBLE);
                page=1;
                initData("");
                break;
            case R.id.tv_screen:
                // the popup only exists once the account list has loaded
                if (popupWindow == null) {
                    break;
                }
                // Dims the activity while the popup is open; every dismissal path in initPopo
                // restores full opacity.
                attributes.alpha = 0.5f;
                getWindow().setAttributes(attributes);
                popupWindow.setAnimationStyle(R.style.dialogStyle2);
                // Drops the popup below the bottom anchor with no offset.
                popupWindow.showAsDropDown(bottom, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 120|| resultCode==120) {
            // positionItem is the index from the last row tap; both branches perform the same
            // removal.
            list.remove(positionItem);
            listAdapter.notifyDataSetChanged();
        }else if (requestCode == 110|| resultCode==110){
            list.remove(positionItem);
            listAdapter.notifyDataSetChanged();
        }

    }

}
