/*
 * Builds a customer detail screen of three swipeable pages with a matching tab strip. onCreate
 * reads the int "clientId" extra, which is 0 when the intent lacks it. It puts that value into one
 * Bundle, hands the Bundle to every page fragment, and gives the fragments to PageAdapter. The
 * ViewPager and TabLayout are then joined by one listener on each side, so tapping a tab turns the
 * page and swiping moves the selected tab.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.factory.customer.adapter.PageAdapter;
import com.caltedor.myapplication.ui.factory.customer.fragment.ApprovalFragment;
import com.caltedor.myapplication.ui.factory.customer.fragment.CustomerInfoFragmentNew;
import com.caltedor.myapplication.ui.factory.customer.fragment.TakeLookInfoFragment;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情：联系人、带看记录、审批记录三页，都按 intent 的 int "clientId" 加载
 */
public class CustomerInfoActivity extends BaseActivity {
    /**
     * Tab labels are paired with pages by index, so this order must follow the order in which the
     * fragments are added below.
     */
    private String[] titles = {"客户信息", "带看记录", "审批记录"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.green1);
        setContentView(R.layout.activity_customer_info);
        ((TextView) findViewById(R.id.middle_tv)).setText("客户详情");
        findViewById(R.id.ll_left_back).setOnClickListener(v -> finish());

        Bundle bundle = new Bundle();
        bundle.putInt("clientId", getIntent().getIntExtra("clientId", 0));
        fragments.add(CustomerInfoFragmentNew.getInstance(bundle));
        fragments.add(TakeLookInfoFragment.getInstance(bundle));
        fragments.add(ApprovalFragment.getInstance(bundle));

        ViewPager viewpager = findViewById(R.id.viewpager);
        TabLayout tablayout = findViewById(R.id.tablayout);
        viewpager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 with three pages keeps every page alive, so moving between tabs never
        // destroys and rebuilds a page's view.
        viewpager.setOffscreenPageLimit(2);
        for (String title : titles) tablayout.addTab(tablayout.newTab().setText(title));
        tablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
    }
}
