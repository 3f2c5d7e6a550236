/*
 * Pages fragments in a ViewPager under two fixed titles. getItem and getCount read the list given
 * to setFragments, so setFragments must be called before the pager uses the adapter.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> tittle = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);

        tittle.add("聊天");
        tittle.add("通知");

    }

    public void setFragments(ArrayList<Fragment> fragmentList) {
        mFragmentList = fragmentList;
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
        // Titles exist only for positions 0 and 1.
        return tittle.get(position);
    }
}
