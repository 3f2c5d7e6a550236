/*
 * Activity version of the map/list pager. Page 0 is always the map search fragment; page 1 is a
 * SpaceActivity fragment when the space extra is non-zero and a MakeFragment otherwise. onCreate
 * copies the launching intent's extras into one bundle shared by both pages, picks the start page,
 * and may run a search on MakeFragment. onActivityResult later forwards a returned rent id and
 * flag to the page-1 fragment that matches the code.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.home.adapter.MyMakePagerAdapter;
import com.caltedor.myapplication.ui.home.adapter.StereoPagerTransformer;
import com.caltedor.myapplication.ui.home.bean.MakeParamsBean;
import com.caltedor.myapplication.ui.map.MapSearchFragment;
import com.caltedor.myapplication.ui.space.SpaceActivity;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.constant.MyConstants;
import com.caltedor.myapplication.utils.myview.ViewPagerSlide;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ListAndMapContainnerActivityNew extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.vp_containner)
    ViewPagerSlide                   vpContainner;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private MyMakePagerAdapter myPagerAdapter;
    private int               intExtra2;
    private MapSearchFragment mapSearchFragment;
    private MakeFragment      makeFragment;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int PRIVATE_CODE           = 0x0523;
    private              int intExtra1              = 0;
    private int intExtra3;
    /**
     * Set only when the space extra is non-zero, while makeFragment is set only when it is zero,
     * so one of the two stays null.
     */
    private SpaceActivity spaceActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.activity_list_and_map_containner_new);
        StatusBarUtil.setStatusBarColor(this, R.color.white_1);
        StatusBarUtil.StatusBarLightMode(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setStatusBarColor(this, R.color.white_1);
            StatusBarUtil.StatusBarLightMode(this);
        }
        // Must run after setContentView so the pager can be found in the layout, and before
        // vpContainner is used below.
        ButterKnife.bind(this);
        intExtra2 = getIntent().getIntExtra(MyConstants.WEBPOSITION, 0);
        intExtra3 = getIntent().getIntExtra("intExtra3", 0);
        int qyid = getIntent().getIntExtra("qyid", 0);
        int intExtra4 = getIntent().getIntExtra("intExtra4", 0);
        int district_id = getIntent().getIntExtra("district_id", 0);
        String param = getIntent().getStringExtra("param");
        String landmark1_id = getIntent().getStringExtra("landmark1_id");
        int space = getIntent().getIntExtra("space", 0);
        String cityName = getIntent().getStringExtra("cityName");


        Bundle d = new Bundle();
        d.putInt("intExtra2", intExtra2);
        d.putInt("intid", 1);
        // listnew is 0 here, while the fragment-based container passes 1.
        d.putInt("listnew", 0);
        d.putInt("intExtra3", intExtra3);
        d.putBoolean("makebool", true);
        d.putInt("qyid",qyid);
        d.putInt("district_id",district_id);
        d.putString("landmark1_id",landmark1_id);
        d.putString("param",param);
        d.putInt("intExtra4",intExtra4);
        d.putString("cityName",cityName);

        mapSearchFragment = MapSearchFragment.newInstance(d);
        mFragmentList.add(mapSearchFragment);
        // The map page is added first in both cases, so index 0 is always the map and only the
        // second page depends on space.
        if (space!=0){
            spaceActivity = SpaceActivity.newInstance(d);
            mFragmentList.add(spaceActivity);
        }else{
            makeFragment = MakeFragment.newInstance(d);
            mFragmentList.add(makeFragment);
        }

        myPagerAdapter = new MyMakePagerAdapter
                (getSupportFragmentManager());
        myPagerAdapter.setData(mFragmentList);
        vpContainner.setAdapter(myPagerAdapter);
        vpContainner.setPageTransformer(false, new StereoPagerTransformer(screenWidth));
        // The map page is chosen only when intExtra4, WEBPOSITION and intExtra3 are all 0; any
        // non-zero value opens page 1.
        if (intExtra4 == 0 && intExtra2 == 0&&intExtra3 == 0) {
            vpContainner.setCurrentItem(0);
            myPagerAdapter.notifyDataSetChanged();

        } else {
            vpContainner.setCurrentItem(1);
            myPagerAdapter.notifyDataSetChanged();
        }
        //TODO 按照参数，赋值   搜索，筛选   通勤 价格
        MakeParamsBean paramsBean = new MakeParamsBean();
        // Pay is the WEBPOSITION value as text, for example 3 becomes "3".
        paramsBean.setPay(intExtra2+"");
        // In both branches, an explicit WEBPOSITION of 0, 2 or 3 switches to page 1, while an
        // absent one (default -1) keeps the page chosen above. Only the MakeFragment branch also
        // calls getSearchData for 2 and 3, since makeFragment exists only when space is 0.
        if (space==0){
            Intent intent = getIntent();
            if (intent != null) {
                int position = intent.getIntExtra(MyConstants.WEBPOSITION, -1);
                if (position == 0) {
                    toListSearch();
                } else if (position == 2) {
                    toListSearch();
                    makeFragment.getSearchData(2);
                } else if (position == 3) {
                    toListSearch();
                    makeFragment.getSearchData(3);
                }
            }
        }else{
            Intent intent = getIntent();
            if (intent != null) {
                int position = intent.getIntExtra(MyConstants.WEBPOSITION, -1);
                if (position == 0) {
                    toListSearch();
                } else if (position == 2) {
                    toListSearch();
                } else if (position == 3) {
                    toListSearch();
                }
            }
        }

    }


    public void toMapSearch() {
        vpContainner.setCurrentItem(0);
    }

    public void toListSearch() {
        vpContainner.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A match on either the request code or the result code is enough. 111 forwards to
        // makeFragment and 222 to spaceActivity, so each expects that page to have been created
        // and data to be non-null.
        if (requestCode == 111 || resultCode == 111) {
            Boolean is = data.getBooleanExtra("is", false);
            int rent_id = data.getIntExtra("rent_id", 0);
            makeFragment.setIntent(rent_id,is);
            MyLog.e("回传值"+is+";"+rent_id);
        }else if (requestCode == 222|| resultCode == 222){
            Boolean is = data.getBooleanExtra("is", false);
            int rent_id = data.getIntExtra("rent_id", 0);
            spaceActivity.setIntent(rent_id,is);

        }
    }
}
