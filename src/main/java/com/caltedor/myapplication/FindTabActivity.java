/*
 * Sets a white status bar, inflates a layout holding a container, saves the current user id under
 * "EsuserId" and places a new FindTabFragment into that container.
 */
package com.caltedor.myapplication;

import android.os.Bundle;

import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.huanxinchat.FindTabFragment;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;

/**
 * The broker find square (求租求购): hosts FindTabFragment, whose tabs are the square and my posts.
 */
public class FindTabActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_find_tab);
        // Saved as a string before the fragment transaction, so anything FindTabFragment reads
        // under this key on creation already holds the current user.
        EaseSharePrefUtil.saveString(this, "EsuserId", MyMethodUtils.getUserId() + "");
        // replace rather than add, so a fragment the system restored into the container is swapped
        // out instead of stacked under the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FindTabFragment()).commit();
    }
}
