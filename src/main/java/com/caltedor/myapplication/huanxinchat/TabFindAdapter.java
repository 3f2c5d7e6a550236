/*
 * Supplies the tab pager with the fragments it was given: getItem returns the fragment at a
 * position and getCount returns the list size.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 放碎片的地方
 */

public class TabFindAdapter extends FragmentPagerAdapter {


    private List<Fragment> fragments = new ArrayList<>();
    private List<String> strs = new ArrayList<>();


    public TabFindAdapter(FragmentManager fm, List<Fragment> fragments, List<String> strs) {
        super(fm);
        // With an empty fragment list, the default empty lists are kept and the titles passed in
        // are not stored.
        if (fragments.size() > 0) {
            this.fragments = fragments;
            this.strs = strs;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
