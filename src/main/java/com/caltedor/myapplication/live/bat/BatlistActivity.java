/*
 * Shows a screen whose pager holds MyBatFragment at index 0 and MyCreateBatFragment at index 1,
 * under a header with a back button, a title, a create link and two tab rows. onCreate must set
 * the content view and bind the fields before initView and initData use them, and only then shows
 * a one-page fade-in guide. onClick handles four views: the back button closes the screen, the two
 * tab rows restyle the tab labels and underlines and move the pager, and the create link opens
 * BatCreateActivity.
 */
package com.caltedor.myapplication.live.bat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.ViewpageAdapter;
import com.caltedor.myapplication.live.fragment.MyBatFragment;
import com.caltedor.myapplication.live.fragment.MyCreateBatFragment;
import com.caltedor.myapplication.utils.NoScrollViewPager;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so that one onClick, switching on the view id, serves every view that
 * initView registers.
 */
public class BatlistActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.left_iv)
    ImageView leftIv;

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.new_inspection)
    TextView newInspection;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_line_customer)
    TextView tvLineCustomer;

    @BindView(R.id.llxiaoxii)
    LinearLayout llxiaoxii;

    @BindView(R.id.tv_takelook)
    TextView tvTakelook;
    @BindView(R.id.tv_line_takelook)
    TextView tvLineTakelook;
    @BindView(R.id.llfangke)
    LinearLayout llfangke;
    @BindView(R.id.vp_livebat)
    NoScrollViewPager vpLivebat;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * The order of this list sets the pager index: 0 is MyBatFragment, reached from llxiaoxii, and
     * 1 is MyCreateBatFragment, reached from llfangke.
     */
    List<Fragment> list = new ArrayList<>();
    private ViewpageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before setContentView, so the window is already transparent and
        // light when the layout is inflated.
        StatusBarUtil.transparencyBar(BatlistActivity.this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_batlist);
        // Binding has to follow setContentView, because it looks the ids up in the inflated
        // layout; initView and initData would otherwise dereference null fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initGudei();
    }

    /**
     * Builds both fragments once per onCreate and hands the list to the adapter, which serves its
     * pages from that list.
     */
    private void initData() {
        MyCreateBatFragment myCreateBatFragments = new MyCreateBatFragment();//创建的直播
        MyBatFragment myBatFragment = new MyBatFragment();//我的直播
        list.add(myBatFragment);
        list.add(myCreateBatFragments);
        adapter = new ViewpageAdapter(getSupportFragmentManager(), list);
        vpLivebat.setAdapter(adapter);
        // Opens on page 0. The tab labels and underlines keep their layout state until the first
        // tab tap restyles them.
        vpLivebat.setCurrentItem(0);
    }

    private void initView() {
        middleTv.setText("看房列表");
        llLeftBack.setOnClickListener(this);
        llxiaoxii.setOnClickListener(this);
        newInspection.setOnClickListener(this);
        llfangke.setOnClickListener(this);
    }

    //弹出一个创建直播的引导
    private void initGudei() {
        // Both animations run for 600 ms, enter fading alpha from 0 to 1 and exit from 1 to 0.
        // setFillAfter keeps the final alpha once each ends.
        Animation enterAnimation = new AlphaAnimation(0.0f, 1.0f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);

        Animation exitAnimation = new AlphaAnimation(1.0f, 0.0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);

        // The guide is keyed by the label "page1". setShowCounts(2) together with
        // alwaysShow(false) caps how many times it appears under that label, rather than showing
        // it on every launch.
        NewbieGuide.with(this)
                .setLabel("page1")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // The guide listeners only log. The page-change and layout-inflated
                        // callbacks below are empty, so the guide page has no click handling of
                        // its own.
                        Log.e("Tag=====", "NewbieGuide onShowed: ");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Log.e("Tag=====", "NewbieGuide  onRemoved: ");
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {

                    }
                })
                .setShowCounts(2)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_bat_creat)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                            }
                        })
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).show();
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in initView reach this switch. Any other id falls through
        // without a default case.
        switch (v.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            // Selects page 1: tvCustomer becomes selected and tvTakelook unselected, and only the
            // takelook underline is shown. Both labels stay at size 16, so the two tab states
            // differ only in color, selection and underline.
            case R.id.llfangke:
                tvTakelook.setSelected(false);
                tvCustomer.setSelected(true);
                tvTakelook.setTextColor(Color.parseColor("#333333"));
                tvTakelook.setTextSize(16);
                tvCustomer.setTextColor(Color.parseColor("#bbbbbb"));
                tvCustomer.setTextSize(16);
                tvLineTakelook.setVisibility(View.VISIBLE);
                tvLineCustomer.setVisibility(View.GONE);
                vpLivebat.setCurrentItem(1);
                break;
            // Mirror of the llfangke case: it swaps the selection, colors and underlines and
            // returns the pager to page 0.
            case R.id.llxiaoxii:
                tvTakelook.setSelected(true);
                tvCustomer.setSelected(false);
                tvCustomer.setTextColor(Color.parseColor("#333333"));
                tvCustomer.setTextSize(16);
                tvTakelook.setTextColor(Color.parseColor("#bbbbbb"));
                tvTakelook.setTextSize(16);
                tvLineTakelook.setVisibility(View.GONE);
                tvLineCustomer.setVisibility(View.VISIBLE);
                vpLivebat.setCurrentItem(0);
                break;
            case R.id.new_inspection://点击跳转创建页面-看房
                Intent intent = new Intent(BatlistActivity.this, BatCreateActivity.class);
                // Passes the int extra "isbat" with value 1 to BatCreateActivity.
                intent.putExtra("isbat", 1);
                startActivity(intent);
                break;
        }
    }
}
