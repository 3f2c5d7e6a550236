/*
 * Supplies the pages of a three-tab live view from a fragment list set after construction. The
 * titles are fixed as list, audience and ranking, in that order. setFragments must be called
 * before the pager asks for the count or an item. Positions beyond the third have no title.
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
public class MyLiveTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    /**
     * The titles are indexed by page position, so fragment order must match this order.
     */
    private List<String> tittle=new ArrayList<>();
    public MyLiveTabAdapter(FragmentManager fm) {
        super(fm);
        tittle.add("列表");
        tittle.add("观众");
        tittle.add("排行");
    }

    /**
     * Stores the caller's list itself, and count and items read from it on each call.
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
