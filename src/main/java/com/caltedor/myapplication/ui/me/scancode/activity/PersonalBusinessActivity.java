/*
 * Shows three customer-list fragments in a ViewPager driven by a TabLayout, and publishes that tab
 * bar in a static field, which onDestroy clears.
 */
package com.caltedor.myapplication.ui.me.scancode.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.business.adapter.FragmentAdapter;
import com.caltedor.myapplication.ui.me.scancode.fragment.Fragment1;
import com.caltedor.myapplication.ui.me.scancode.fragment.Fragment2;
import com.caltedor.myapplication.ui.me.scancode.fragment.Fragment3;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Broker customer lists (企业名片): 待办, 客户 and 成交 tabs. popupAnchor is the tab bar, the anchor
 * of the stage popup of the customer tab.
 */
public class PersonalBusinessActivity extends BaseActivity {
    /**
     * Static, so it outlives any one activity; it holds the tab bar of whichever instance ran
     * onCreate last.
     */
    public static View popupAnchor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_business);
        ((TextView) findViewById(R.id.toptitile)).setText("我的客户");
        findViewById(R.id.finshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> list = new ArrayList<>();
        list.add(new Fragment1());
        list.add(new Fragment2());
        list.add(new Fragment3());
        ViewPager viewPager = findViewById(R.id.viewpage);
        // With three pages the limit is 3, which covers the two neighbours any page can have, so
        // all three fragments stay created while swiping.
        viewPager.setOffscreenPageLimit(list.size());
        // Titles are matched to fragments by position, so both lists must keep the same order and
        // length.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list, Arrays.asList("待办", "客户", "成交")));
        TabLayout tab = findViewById(R.id.tablayout);
        tab.setupWithViewPager(viewPager);
        popupAnchor = tab;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still holds this instance's tab bar, so an anchor that a newer
        // instance set in its own onCreate is kept.
        if (popupAnchor == findViewById(R.id.tablayout)) {
            popupAnchor = null;
        }
        super.onDestroy();
    }
}
