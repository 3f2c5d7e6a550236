/*
 * Provides fragments for a three-tab pager whose titles are fixed as list, audience and ranking.
 * The fragment list is supplied later through setFragments. getCount and getItem read that list,
 * so it must be set before the pager first asks for pages. getPageTitle indexes the three titles.
 */
package com.caltedor.myapplication.livek.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表
 *
 *
 */
public class MyLiveTabKAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    /**
     * Title i belongs to fragment i, which allows only positions 0 to 2.
     */
    private List<String> tittle=new ArrayList<>();
    public MyLiveTabKAdapter(FragmentManager fm) {
        super(fm);
        tittle.add("列表");
        tittle.add("观众");
        tittle.add("排行");
    }

    /**
     * Keeps a reference to the given list; the pager reads it directly on every call.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        mFragmentList = fragments;
    }
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tittle.get(position);
    }
}
