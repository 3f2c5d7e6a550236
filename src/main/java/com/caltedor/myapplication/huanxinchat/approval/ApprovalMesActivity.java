/*
 * Lists approval messages filtered by a status index taken from three tabs. onCreate sets up the
 * title bar, list, adapter and tabs, then loads status 0. Each tab selection stores its position
 * as status and reloads. getList posts the user id and status, and on success parses the body into
 * ResultBean<List<ApprovalMesBean>> and replaces the list.
 */
package com.caltedor.myapplication.huanxinchat.approval;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.base.ParameterizedTypeImpl;
import com.caltedor.myapplication.huanxinchat.approval.adapter.ApprovalMesAdapter;
import com.caltedor.myapplication.huanxinchat.ktbean.ApprovalMesBean;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.Urls;
import com.caltedor.myapplication.utils.gson.GsonUtil;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solvafen.developer.devcomehere.base.ResultBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 审批消息: the approval requests sent to me, one tab per status (0 待审批, 1 已通过, 2 已拒绝).
 */
public class ApprovalMesActivity extends BaseActivity {
    /**
     * Tab order is the status sent to the server: index 0 is 待审批, 1 已通过, 2 已拒绝.
     */
    private static final String[] TABS = {"待审批", "已通过", "已拒绝"};
    private ApprovalMesAdapter adapter;
    /**
     * Starts at 0, matching the first tab, which is selected by default.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_approval_mes);
        ((TextView) findViewById(R.id.middle_tv)).setText("审批消息");
        findViewById(R.id.ll_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApprovalMesAdapter();
        recyclerview.setAdapter(adapter);
        TabLayout tablayout = findViewById(R.id.tablayout);
        // Tabs are added before the listener is registered. Adding the first tab selects it, and
        // with the listener already attached that selection would trigger a second request next to
        // the explicit getList below.
        for (String tab : TABS) {
            tablayout.addTab(tablayout.newTab().setText(tab));
        }
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is sent directly as status, so tab 2 requests status 2.
                status = tab.getPosition();
                getList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getList();
    }

    /**
     * Uses the status field as it stands when called, so callers set status first.
     */
    private void getList() {
        OkGo.<String>post(Urls.approval)
                .tag(this)
                .params("user_id", MyMethodUtils.getUserId())
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (MyMethodUtils.isSuccess(response.body())) {
                            // Builds the full generic type ResultBean<List<ApprovalMesBean>> by
                            // hand. A plain class token would lose the element type, and the list
                            // would not hold ApprovalMesBean objects.
                            Type type = new ParameterizedTypeImpl(ResultBean.class, new Type[]{new ParameterizedTypeImpl(List.class, new Type[]{ApprovalMesBean.class})});
                            ResultBean<List<ApprovalMesBean>> bean = GsonUtil.getGson().fromJson(response.body(), type);
                            // Replaces the whole list. A failed or non-success response leaves the
                            // previous tab's rows in place.
                            adapter.setNewData(bean.getData());
                        }
                    }
                });
    }
}
