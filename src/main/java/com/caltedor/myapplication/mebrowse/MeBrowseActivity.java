/*
 * Hosts two pages in one pager, a RentFragment at index 0 and a BulidingFragment at index 1,
 * selected by tapping the rv1 and rv2 headers. onCreate sets the status bar, inflates the layout,
 * binds views with ButterKnife, then wires the listeners and the pager in initView. onClick keeps
 * the header styling and the pager index in step: the tapped header gets dark text and its
 * indicator view, and the other gets grey text and a hidden indicator.
 */
package com.caltedor.myapplication.mebrowse;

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
import com.caltedor.myapplication.mebrowse.fragment.BulidingFragment;
import com.caltedor.myapplication.mebrowse.fragment.RentFragment;
import com.caltedor.myapplication.utils.NoScrollViewPager;
import com.caltedor.myapplication.utils.ViewpageAdapter;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MeBrowseActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.ll_finshi)
    LinearLayout llFinshi;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    private ViewpageAdapter adapter;
    private RentFragment rentFragment1;
    private BulidingFragment bulidingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

        setContentView(R.layout.activity_me_browse);
        // This must follow setContentView, since the binding looks the views up in the decor view
        // and throws if a required one is absent.
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        llFinshi.setOnClickListener(this);
        rv1.setOnClickListener(this);
        rv2.setOnClickListener(this);

        // List order fixes the page indices that onClick passes to setCurrentItem: 0 for rent, 1
        // for building.
        List<Fragment> list =new ArrayList<>();
        rentFragment1 = new RentFragment();
        bulidingFragment = new BulidingFragment();
        list.add(rentFragment1);
        list.add(bulidingFragment);

        adapter = new ViewpageAdapter(getSupportFragmentManager(), list);
        viewpage.setAdapter(adapter);
        viewpage.setCurrentItem(0);
        adapter.getItem(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // ll_finshi closes the screen, and each header selects its page.
        switch (v.getId()) {
            case R.id.ll_finshi:
                finish();
                break;
            case R.id.rv1: {
                adapter.getItem(0);
                tv1.setTextColor(Color.parseColor("#FF333333"));
                tv2.setTextColor(Color.parseColor("#FF999999"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                // Styling is applied together with the page switch; changing only one would leave
                // the highlighted header and the visible page out of step.
                viewpage.setCurrentItem(0);
                break;
            }
            case R.id.rv2: {
                adapter.getItem(1);
                tv2.setTextColor(Color.parseColor("#FF333333"));
                tv1.setTextColor(Color.parseColor("#FF999999"));
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                viewpage.setCurrentItem(1);

            }
            break;

        }
    }
}
