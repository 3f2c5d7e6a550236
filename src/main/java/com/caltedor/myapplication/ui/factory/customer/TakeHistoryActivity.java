/*
 * Hosts two pages in a ViewPager: the take-look fragment at index 0 and the customer list fragment
 * at index 1. Two header tabs mirror the current page. ButterKnife binds the views after
 * setContentView, then initView builds the pager and selects the first tab. Swiping updates the
 * tabs through the page listener, and tapping a tab moves the pager. Tapping a tab that is already
 * selected asks that page's fragment to show its dialog instead; the other header icons close the
 * screen or open the search, create-customer or code screens.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.base.BaseActivity;
import com.caltedor.myapplication.ui.factory.customer.adapter.PageAdapter;
import com.caltedor.myapplication.ui.factory.customer.fragment.CustomerListFragment;
import com.caltedor.myapplication.ui.factory.customer.fragment.TakeFragment;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class TakeHistoryActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_addcustomer)
    ImageView ivAddcustomer;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @BindView(R.id.tv_takelook)
    TextView tvTakelook;
    @BindView(R.id.tv_line_takelook)
    TextView tvLineTakelook;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_line_customer)
    TextView tvLineCustomer;
    @BindView(R.id.ct)
    LinearLayout ct;
    @BindView(R.id.img_down1)
    ImageView imgDown1;
    @BindView(R.id.img_down2)
    ImageView imgDown2;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Order matters here: the positions in this list are the page numbers used by setCurrentItem
     * and by onPageSelected below.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept as fields so onClick can call showDialog on the fragment behind a tab that is already
     * selected.
     */
    private TakeFragment takeFragment;
    private CustomerListFragment customerListFragment;

    private PageAdapter pageAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, R.color.green1);

        // Binding has to come after setContentView, because ButterKnife looks the views up in the
        // inflated layout, and initView needs those bound views.
        setContentView(R.layout.activity_takehistory);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        takeFragment = TakeFragment.newInstance();
        customerListFragment = CustomerListFragment.newInstance();
        fragments.add(takeFragment);
        fragments.add(customerListFragment);

        pageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pageAdapter);


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the customer page, which holds while the
                // adapter has exactly two fragments.
                if (position == 0) {
                    tvTakelook.setSelected(true);
                    tvCustomer.setSelected(false);
                    imgDown2.setVisibility(View.INVISIBLE);
                    imgDown1.setVisibility(View.VISIBLE);
                } else {
                    tvTakelook.setSelected(false);
                    tvCustomer.setSelected(true);
                    imgDown2.setVisibility(View.VISIBLE);
                    imgDown1.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This goes through onClick. If the take-look tab is not selected yet, it is highlighted
        // and page 0 with its arrow is shown. If it is already selected, the take fragment's
        // dialog opens instead.
        tvTakelook.performClick();

    }


    /**
     * One handler serves every clickable header view and dispatches on the view id; clicks on
     * other views never reach it.
     */
    @OnClick({R.id.img_back, R.id.iv_addcustomer, R.id.tv_takelook, R.id.tv_customer, R.id.iv_search, R.id.img_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(TakeHistoryActivity.this, SearchCustomerOrTakeHistoryActivity.class));

                break;
            case R.id.iv_addcustomer:
                startActivity(new Intent(TakeHistoryActivity.this, CreateCustomerActivity.class));
                break;
            case R.id.tv_takelook:  //带看历史
                // A first tap on this tab switches to page 0. A second tap on the same tab leaves
                // the page alone and opens the fragment's dialog.
                if (!tvTakelook.isSelected()) {
                    tvTakelook.setSelected(true);
                    tvCustomer.setSelected(false);
                    viewpager.setCurrentItem(0);
                    imgDown2.setVisibility(View.INVISIBLE);
                    imgDown1.setVisibility(View.VISIBLE);
                } else {
                    takeFragment.showDialog();
                }
                break;
            case R.id.tv_customer: //客户列表
                if (!tvCustomer.isSelected()) {
                    tvCustomer.setSelected(true);
                    tvTakelook.setSelected(false);
                    // When the page actually changes, setCurrentItem also fires onPageSelected,
                    // which applies the same tab state a second time.
                    viewpager.setCurrentItem(1);
                    imgDown2.setVisibility(View.VISIBLE);
                    imgDown1.setVisibility(View.INVISIBLE);
                } else {
                    customerListFragment.showDialog();
                }
                break;
            case R.id.img_code: //二维码
                startActivity(new Intent(TakeHistoryActivity.this,CodeActivity.class));
                break;
        }
    }


}
