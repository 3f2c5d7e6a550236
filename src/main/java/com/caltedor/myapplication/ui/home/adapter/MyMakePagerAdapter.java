/*
 * Serves fragments to a ViewPager from a list the caller supplies; getItem indexes into that list
 * and getCount reports its size.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the building list / map containers, in the order setData gives them.
 */
public class MyMakePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList = new ArrayList<>();

    public MyMakePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list by reference and does not call notifyDataSetChanged, so set it
     * before attaching the adapter. Passing null makes getCount throw.
     */
    public void setData(List<Fragment> fragmentList) {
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
}
