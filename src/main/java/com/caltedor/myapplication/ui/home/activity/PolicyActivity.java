/*
 * Shows a list of commission entries, received through the Intent extra "policy", in a
 * RecyclerView, and closes when llFinshi is tapped.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.adapter.PolicyAdapter;
import com.caltedor.myapplication.ui.home.bean.BuildingDetailsBean;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.List;

/**
 * 奖励政策: the building's commission rules, passed in as "policy".
 */
public class PolicyActivity extends BaseActivity {
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_policy);
        // Must follow setContentView, because the bound views are looked up in the layout just
        // set; if bound earlier, rvItem and llFinshi would be null.
        ButterKnife.bind(this);
        // The cast is unchecked: it fails here only if the extra is not a List, while a wrong
        // element type surfaces later, where an item is used as a CommissionsBean. A missing extra
        // yields null, which is handed to the adapter as is.
        List<BuildingDetailsBean.StatisticsBean.DataBean.CommissionsBean> policy =
                (List<BuildingDetailsBean.StatisticsBean.DataBean.CommissionsBean>) getIntent().getSerializableExtra("policy");
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setAdapter(new PolicyAdapter(policy));
        llFinshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
