/*
 * Feeds a fragment pager from a caller-supplied fragment list, with two fixed tab titles: income
 * records and withdrawal records.
 */
package com.caltedor.myapplication.ui.me.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> tittle = new ArrayList<>();

    public MyMoneyPagerAdapter(FragmentManager fm) {
        super(fm);
        tittle.add("收益记录");
        tittle.add("提现记录");
    }

    /**
     * Must be called before the pager first asks for a count or a page, because getCount and
     * getItem read this list directly.
     */
    public void setFragments(ArrayList<Fragment> list) {
        mFragmentList = list;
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
        // Titles exist only for positions 0 and 1, so the fragment list should hold at most two
        // pages.
        return tittle.get(position);
    }
}
