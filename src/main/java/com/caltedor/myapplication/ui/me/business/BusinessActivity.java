/*
 * Sets up a four-page ViewPager of customer lists with a TabLayout, and keeps the tab bar in a
 * static field while this activity owns it. onCreate fills the static field as its last step.
 * onDestroy clears the field only if it still holds this activity's tab bar.
 */
package com.caltedor.myapplication.ui.me.business;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.business.adapter.FragmentAdapter;
import com.caltedor.myapplication.ui.me.business.fragment.AgencyFragment;
import com.caltedor.myapplication.ui.me.business.fragment.CustomerFragment;
import com.caltedor.myapplication.ui.me.business.fragment.DeadFragment;
import com.caltedor.myapplication.ui.me.business.fragment.DealFragment;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Developer customer lists (企业信息): 待办, 客户, 成交 and 流失 tabs. view is the tab bar, under
 * which the tabs drop their filter popups.
 */
public class BusinessActivity extends BaseActivity {
    public static View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_business);
        findViewById(R.id.finshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> list = new ArrayList<>();
        list.add(new AgencyFragment());
        list.add(new CustomerFragment());
        list.add(new DealFragment());
        list.add(new DeadFragment());
        ViewPager viewPager = findViewById(R.id.viewpage);
        // A limit of 4 with 4 pages keeps all four fragments created and attached, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(list.size());
        // Titles are listed in the same order as the fragments: index 0 pairs AgencyFragment with
        // 待办, through index 3, which pairs DeadFragment with 流失.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list, Arrays.asList("待办", "客户", "成交", "流失")));
        TabLayout tab = findViewById(R.id.tablayout);
        tab.setupWithViewPager(viewPager);
        view = tab;
    }

    @Override
    protected void onDestroy() {
        // If a newer instance has already set view to its own tab bar, destroying this one leaves
        // that reference alone. Otherwise the static field is dropped so it does not keep this
        // activity's views reachable.
        if (view == findViewById(R.id.tablayout)) {
            view = null;
        }
        super.onDestroy();
    }
}
