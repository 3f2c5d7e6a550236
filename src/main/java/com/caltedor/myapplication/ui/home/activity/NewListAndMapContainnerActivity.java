/*
 * Hosts two fragments in a ViewPagerSlide: map search on page 0 and the SpaceActivity list on page
 * 1. onCreate reads the launching intent's extras into one Bundle and hands that same Bundle
 * object to both fragment factories, so both start from identical parameters. toMapSearch and
 * toListSearch switch between them by page index.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.adapter.MyMakePagerAdapter;
import com.caltedor.myapplication.ui.home.adapter.StereoPagerTransformer;
import com.caltedor.myapplication.ui.map.MapSearchFragment;
import com.caltedor.myapplication.ui.space.SpaceActivity;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.myview.ViewPagerSlide;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @内容:搜索列表界面
 */

public class NewListAndMapContainnerActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    @BindView(R.id.vp_containner)
    ViewPagerSlide vpContainner;


    /**
     * Insertion order fixes the page indices that toMapSearch and toListSearch rely on: map first,
     * list second.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * 界面适配器
     */
    private MyMakePagerAdapter myPagerAdapter;
    private SpaceActivity makeFragment;
    private MapSearchFragment mapSearchFragment;
    private int intExtra2;
    private int intExtra3;
    private static final int PRIVATE_CODE = 1315;
    private int intExtra1 = 0;
    private static final int BAIDU_READ_PHONE_STATE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The screen width is read here so it can be passed to StereoPagerTransformer for its page
        // animation.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        setContentView(R.layout.activity_list_and_map_containner_new);
        // The white status bar and light mode are applied only on API levels above 22.
        if (Build.VERSION.SDK_INT > 22) {
            StatusBarUtil.setStatusBarColor(this, R.color.white_1);
            StatusBarUtil.StatusBarLightMode(this);
        }
        // Binding has to follow setContentView, because the ViewPager is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Missing int extras default to 0, and missing string extras come back null and are stored
        // as null.
        intExtra2 = getIntent().getIntExtra(MyConstants.WEBPOSITION, 0);
        intExtra3 = getIntent().getIntExtra("intExtra3", 0);
        int intExtra = getIntent().getIntExtra("qyid", 0);
        int intExtra4 = getIntent().getIntExtra("intExtra4", 0);
        int districtId = getIntent().getIntExtra("district_id", 0);
        String param = getIntent().getStringExtra("param");
        String landmark1_id = getIntent().getStringExtra("landmark1_id");



        // Besides the forwarded extras, the Bundle carries fixed values: intid 1, listnew 0 and
        // makebool true.
        Bundle bundle = new Bundle();
        bundle.putInt("intExtra2", intExtra2);
        bundle.putInt("intid", 1);
        bundle.putInt("listnew", 0);
        bundle.putInt("intExtra3", intExtra3);
        bundle.putBoolean("makebool", true);
        bundle.putInt("qyid", intExtra);
        bundle.putInt("district_id", districtId);
        bundle.putString("landmark1_id", landmark1_id);

        bundle.putString("param", param);
        bundle.putInt("intExtra4", intExtra4);

        makeFragment = SpaceActivity.newInstance(bundle);
        mapSearchFragment = MapSearchFragment.newInstance(bundle);
        mFragmentList.add(mapSearchFragment);
        mFragmentList.add(makeFragment);

        myPagerAdapter = new MyMakePagerAdapter(getSupportFragmentManager());
        myPagerAdapter.setData(mFragmentList);
        vpContainner.setAdapter(myPagerAdapter);
        // The transformer receives the screen width read at the start of onCreate; false keeps the
        // default page drawing order.
        vpContainner.setPageTransformer(false, new StereoPagerTransformer(widthPixels));

    }

    /**
     * 跳转到地图
     */
    public void toMapSearch() {
        vpContainner.setCurrentItem(0);
    }

    /**
     * 跳转到列表
     */
    public void toListSearch() {
        vpContainner.setCurrentItem(1);
    }
}
