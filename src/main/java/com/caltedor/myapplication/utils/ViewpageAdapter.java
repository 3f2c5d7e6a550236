/*
 * Serves a ViewPager from a fragment list: the count is the list size and getItem returns that
 * entry. FragmentPagerAdapter calls getItem only for pages not yet created, so later list changes
 * miss existing pages.
 */
package com.caltedor.myapplication.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments.
 */
public class ViewpageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentlist;

    public ViewpageAdapter(FragmentManager fm, List<Fragment> fragmentlist) {
        super(fm);
        this.fragmentlist = fragmentlist;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentlist.get(position);
    }

    @Override
    public int getCount() {
        return fragmentlist.size();
    }
}
