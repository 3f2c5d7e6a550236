/*
 * Shows a two-page report screen: a pager holds ExtensionFragment at index 0 and BusinessFragment
 * at index 1, and pages change when the user taps the tv_kongjian or tv_jiangli label. onCreate
 * styles the status bar, inflates the layout and binds views with ButterKnife, then initView wires
 * the click listeners and the pager adapter; binding must come first because initView uses the
 * bound fields. For each label, onClick keeps three things in step: the pager index, the colours
 * and selected states of both labels, and which of kjBg or kjJl is visible.
 */
package com.caltedor.myapplication.ui.me.reportform;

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
import com.caltedor.myapplication.ui.me.reportform.fragment.BusinessFragment;
import com.caltedor.myapplication.ui.me.reportform.fragment.ExtensionFragment;
import com.caltedor.myapplication.utils.NoScrollViewPager;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportFormActivity extends AppCompatActivity implements View.OnClickListener {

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
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    /**
     * Pages in pager order, filled once in initView, so index 0 is ExtensionFragment and index 1
     * is BusinessFragment, the same indexes that onClick passes to setCurrentItem.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);//透明状态栏
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_report_form);
        // Must run after setContentView, because ButterKnife looks each annotated id up in the
        // inflated layout and fails if one is absent.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        imgFanhui.setOnClickListener(this);
        tvJiangli.setOnClickListener(this);
        tvKongjian.setOnClickListener(this);
        ExtensionFragment extensionFragment = new ExtensionFragment();
        BusinessFragment businessFragment = new BusinessFragment();
        list.add(extensionFragment);
        list.add(businessFragment);
        // The adapter gets an empty title list; the two labels in the layout, not page titles, let
        // the user pick a page.
        TabFindAdapter tabFindAdapter = new TabFindAdapter(getSupportFragmentManager(), list, new ArrayList<String>());
        viewpage.setAdapter(tabFindAdapter);
        viewpage.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // In each label case the tapped label's text turns #000000 and the other's #C5C7CD, while
        // setSelected marks the tapped label false and the other true. The visible row follows the
        // page: kjBg for page 0, kjJl for page 1.
        switch (v.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.tv_kongjian:
                tvKongjian.setSelected(false);
                tvJiangli.setSelected(true);
                tvKongjian.setTextColor(Color.parseColor("#000000"));
                tvJiangli.setTextColor(Color.parseColor("#C5C7CD"));
                viewpage.setCurrentItem(0);
                kjBg.setVisibility(View.VISIBLE);
                kjJl.setVisibility(View.GONE);
                break;
            case R.id.tv_jiangli:
                tvKongjian.setSelected(true);
                tvJiangli.setSelected(false);
                tvJiangli.setTextColor(Color.parseColor("#000000"));
                tvKongjian.setTextColor(Color.parseColor("#C5C7CD"));
                viewpage.setCurrentItem(1);
                kjBg.setVisibility(View.GONE);
                kjJl.setVisibility(View.VISIBLE);
                break;
        }
    }
}
