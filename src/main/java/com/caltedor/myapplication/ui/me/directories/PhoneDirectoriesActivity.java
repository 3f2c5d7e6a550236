/*
 * Shows a two-page directory screen in a NoScrollViewPager, with PlatformFragment at index 0 and
 * PrivateFragment at index 1. The two tab labels switch between the pages. onCreate sets up the
 * status bar, inflates the layout and binds the views, then initView builds the pager and
 * registers this activity as the click listener for four controls. A single onClick dispatches by
 * view id: one control finishes the screen, two switch the page and the underline indicator, and
 * the "全部" control opens TelephoneDirectorySearchActivity.
 */
package com.caltedor.myapplication.ui.me.directories;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.TabFindAdapter;
import com.caltedor.myapplication.ui.me.activity.TelephoneDirectorySearchActivity;
import com.caltedor.myapplication.ui.me.directories.fragment.PlatformFragment;
import com.caltedor.myapplication.ui.me.directories.fragment.PrivateFragment;
import com.caltedor.myapplication.utils.NoScrollViewPager;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯目录
 */

public class PhoneDirectoriesActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_fanhui)
    LinearLayout imgFanhui;
    @BindView(R.id.kj_bg)
    LinearLayout kjBg;
    @BindView(R.id.tv_kongjian)
    TextView tvKongjian;
    @BindView(R.id.kj_jl)
    LinearLayout kjJl;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.tv_quanbu)
    LinearLayout tvQuanbu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    /**
     * The order of fragments here sets the page indexes that onClick uses: 0 is the platform page
     * and 1 is the private page.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

        setContentView(R.layout.activity_phone_directories);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout. It must also come before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        PlatformFragment fg = new PlatformFragment();
        PrivateFragment privateFragment = new PrivateFragment();
        list.add(fg);
        list.add(privateFragment);
        // The adapter receives the fragment list together with an empty list of titles.
        TabFindAdapter adapter = new TabFindAdapter(getSupportFragmentManager(), list, new ArrayList<String>());
        viewpage.setAdapter(adapter);
        // Page 0 is shown first. This matches the layout's starting tab state, so no click is
        // needed to reach the first page.
        viewpage.setCurrentItem(0);
        imgFanhui.setOnClickListener(this);
        tvQuanbu.setOnClickListener(this);
        tvKongjian.setOnClickListener(this);
        tvJiangli.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_fanhui:
                finish();
                break;

            // Switches to page 0. The "空间" label gets black text and the other label grey, and
            // kjBg is shown while kjJl is hidden, so the indicator follows the active tab.
            case R.id.tv_kongjian://空间
                tvKongjian.setSelected(false);
                tvJiangli.setSelected(true);
                tvKongjian.setTextColor(Color.parseColor("#000000"));
                tvJiangli.setTextColor(Color.parseColor("#C5C7CD"));
                viewpage.setCurrentItem(0);
                kjBg.setVisibility(View.VISIBLE);
                kjJl.setVisibility(View.GONE);

                break;

            // This is the mirror of the case above: page 1 becomes current, the "奖励" label turns
            // black, the other label turns grey, and the indicator views swap their visibility.
            case R.id.tv_jiangli:
                tvKongjian.setSelected(true);
                tvJiangli.setSelected(false);
                tvJiangli.setTextColor(Color.parseColor("#000000"));
                tvKongjian.setTextColor(Color.parseColor("#C5C7CD"));

                viewpage.setCurrentItem(1);
                kjBg.setVisibility(View.GONE);
                kjJl.setVisibility(View.VISIBLE);
                break;


            // Opens the search screen without passing any extras.
            case R.id.tv_quanbu://全部
                startActivity(new Intent(this, TelephoneDirectorySearchActivity.class));
                break;

        }
    }
}
