/*
 * Fragment subclass with no members beyond a no-argument constructor.
 */
package com.caltedor.myapplication.ui.me.activity;

import com.caltedor.myapplication.base.BaseFragment;

public class LiveListActivityFragment extends BaseFragment {

    public LiveListActivityFragment() {
    }

}
