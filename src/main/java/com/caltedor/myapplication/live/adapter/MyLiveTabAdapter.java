/*
 * Supplies fragments to a ViewPager under two fixed tab titles. setFragments must be called before
 * the pager asks for pages, since getItem and getCount read the list it stores.
 */
package com.caltedor.myapplication.live.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyLiveTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> tittle=new ArrayList<>();

    public MyLiveTabAdapter(FragmentManager fm) {
        super(fm);
        // Titles are indexed by page position, so only positions 0 and 1 have one; a third
        // fragment would make getPageTitle throw.
        tittle.add("列表");
        tittle.add("排行");
    }
    public void setFragments(ArrayList<Fragment> fragments){
        mFragmentList=fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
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
