/*
 * Feeds a ViewPager a fixed list of fragments, titling each page with the entry at the same
 * position in strs.
 */
package com.caltedor.myapplication.huanxinchat.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPageAdapter extends FragmentPagerAdapter {
    private List<Fragment>fragments=new ArrayList<>();
    private String[] strs;
    public TabPageAdapter(FragmentManager fm, List<Fragment>fragments,String[] strs) {
        super(fm);
        // When fragments is empty, both fields keep their defaults, so getCount returns 0 and strs
        // stays null.
        if(fragments.size()>0){
            this.fragments=fragments;
            this.strs=strs;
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
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // strs must have at least as many entries as fragments has pages.
        return strs[position] ;
    }
}
