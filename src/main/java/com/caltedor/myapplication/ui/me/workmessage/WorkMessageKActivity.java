/*
 * Hosts the work-message screen. One of two fragments fills the container, chosen by the signed-in
 * user's type, and the user id is saved as a string under EsuserId through EaseSharePrefUtil. A
 * blank view is published through the static popupAnchor for placing popup windows.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.me.workmessage.fragment.FindFragmentK;
import com.caltedor.myapplication.ui.me.workmessage.fragment.FindTabKFragment;
import com.caltedor.myapplication.utils.MyMethodUtils;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;
import com.hyphenate.easeui.utils.EaseSharePrefUtil;

public class WorkMessageKActivity extends AppCompatActivity {
    @BindView(R.id.container)
    FrameLayout container;
    private FindFragmentK findFragment;
    private FragmentManager supportFragmentManager;
    private FindTabKFragment findTabFragment;

    private int userId;
    /**
     * 空白view用来设置弹出的popwindow显示的位置
     */
    public static View popupAnchor;
    private FragmentTransaction transaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);//状态栏显示黑色
        setContentView(R.layout.activity_work_message_k);
        ButterKnife.bind(this);
        popupAnchor = findViewById(R.id.view_popowind2);
        userId = MyMethodUtils.getUserId();
        //保存用户ID
        EaseSharePrefUtil.saveString(WorkMessageKActivity.this, "EsuserId", userId + "");

        initContainer();
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this instance's view, so a newer instance that has
        // already set its own anchor keeps it.
        if (popupAnchor != null && popupAnchor == findViewById(R.id.view_popowind2)) {
            popupAnchor = null;
        }
        super.onDestroy();
    }


    private void initContainer() {
        findFragment = new FindFragmentK();
        findTabFragment = new FindTabKFragment();
        supportFragmentManager = getSupportFragmentManager();
        // User type 1 gets FindTabKFragment and any other type gets FindFragmentK; replace leaves
        // just one fragment in the container.
        if (MyMethodUtils.getUserType() == 1) {
            supportFragmentManager.beginTransaction().replace(R.id.container, findTabFragment).commit();

        } else {
            supportFragmentManager.beginTransaction().replace(R.id.container, findFragment).commit();
        }
    }

}
