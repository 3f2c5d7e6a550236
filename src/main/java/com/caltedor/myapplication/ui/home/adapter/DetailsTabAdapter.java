/*
 * Pages a list of fragments by handing the fragment manager and the list straight to
 * ViewpageAdapter, adding nothing of its own.
 */
package com.caltedor.myapplication.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.caltedor.myapplication.utils.ViewpageAdapter;

import java.util.List;

public class DetailsTabAdapter  extends ViewpageAdapter {

    public DetailsTabAdapter(FragmentManager fm, List<Fragment> fragmentlist) {
        super(fm,fragmentlist);
    }
}
