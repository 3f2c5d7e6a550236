/*
 * Shows the "me" screen by placing one of four fragments into a single container, picked by the
 * user type that MyMethodUtils reports. The status bar colour is set before the layout is
 * inflated, and ButterKnife binds right after setContentView so the container field exists.
 * Pressing back opens MainActivityThree.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.me.fragment.ThreeFragment1;
import com.caltedor.myapplication.ui.me.fragment.ThreeFragment2;
import com.caltedor.myapplication.ui.me.fragment.ThreeFragment3;
import com.caltedor.myapplication.ui.me.fragment.ThreeFragment4;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

public class MeActivity extends BaseActivity {

    /**
     * This is the container that the chosen fragment is replaced into; MeActivity_ViewBinding
     * fills it in.
     */
    @BindView(R.id.fl_main_homepage)
    FrameLayout flMainHomepage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.green1);
        setContentView(R.layout.activity_me);
        ButterKnife.bind(this);
        // User types 4, 3, 2 and 1 map to ThreeFragment1 through ThreeFragment4, in reverse order.
        // Any other value adds no fragment and leaves the container empty. replace() also removes
        // any fragment already in the container.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (MyMethodUtils.getUserType()==4){
            ThreeFragment1 fragment=new ThreeFragment1();
            fragmentManager.beginTransaction().replace(R.id.fl_main_homepage, fragment).commit();
        }else if (MyMethodUtils.getUserType()==3){
            ThreeFragment2 fragment=new ThreeFragment2();
            fragmentManager.beginTransaction().replace(R.id.fl_main_homepage, fragment).commit();
        }else if (MyMethodUtils.getUserType()==2){
            ThreeFragment3 fragment=new ThreeFragment3();
            fragmentManager.beginTransaction().replace(R.id.fl_main_homepage, fragment).commit();
        }else if (MyMethodUtils.getUserType()==1){
            ThreeFragment4 fragment=new ThreeFragment4();
            fragmentManager.beginTransaction().replace(R.id.fl_main_homepage, fragment).commit();
        }
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivityThree.class));
    }
}
