/*
 * Shows a three-page screen of FoundationFragment, LatelyFragment and PendingFragment under a
 * custom tab row. Each tab is a RelativeLayout holding a label and an underline view. Clicking a
 * tab darkens its label, greys the other two, shows only its underline and moves the pager to its
 * page, while the back area finishes the activity. Views are bound by ButterKnife in onCreate, so
 * initView and every click handler depend on that binding having run.
 */
package com.caltedor.myapplication.ui.me.agency;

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
import com.caltedor.myapplication.ui.me.agency.fragment.FoundationFragment;
import com.caltedor.myapplication.ui.me.agency.fragment.LatelyFragment;
import com.caltedor.myapplication.ui.me.agency.fragment.PendingFragment;
import com.caltedor.myapplication.ui.me.business.adapter.FragmentAdapter;
import com.caltedor.myapplication.utils.NoScrollViewPager;
import com.caltedor.myapplication.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AgencyActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.finshi)
    RelativeLayout finshi;
    @BindView(R.id.toptitile)
    TextView toptitile;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.tab)
    LinearLayout tab;


    /**
     * Holds the pages in tab order: indexes 0, 1 and 2 match rl1, rl2 and rl3 in onClick.
     */
    private List<Fragment> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_agency);

        //这里用了的就是 ButterKnife
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, which in turn must follow setContentView,
        // because the bound fields are looked up in the inflated layout and stay null until then.
        initView();
    }

    private  void initView(){
        FoundationFragment f1=new FoundationFragment();
        LatelyFragment f2=new LatelyFragment();
        PendingFragment f3=new PendingFragment();

        list.add(f1);
        list.add(f2);
        list.add(f3);

        // The order of pages on the pager follows the order of the list above.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),list,null);
        viewpage.setAdapter(adapter);//viewpage设置多个切换页面

        // The initial state matches the first tab: #FF333333 is the dark colour for the selected
        // label and #FF999999 the grey for unselected ones.
        tv1.setTextColor(Color.parseColor("#FF333333"));
        tv2.setTextColor(Color.parseColor("#FF999999"));
        tv3.setTextColor(Color.parseColor("#FF999999"));

        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        viewpage.setCurrentItem(0);
        viewpage.setCurrentItem(0);

        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        finshi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab case repeats the same three steps for a different index: highlight its label,
        // show only its underline, then select its page. Adding a tab means adding a case and
        // updating the colour and visibility lines in every other case.
        switch (v.getId()){
            case R.id.rl1:
                //点处到哪个高亮哪个
                tv1.setTextColor(Color.parseColor("#FF333333"));
                tv2.setTextColor(Color.parseColor("#FF999999"));
                tv3.setTextColor(Color.parseColor("#FF999999"));

                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                viewpage.setCurrentItem(0);

                break;
            case R.id.rl2:
                //点处到哪个高亮哪个
                tv2.setTextColor(Color.parseColor("#FF333333"));
                tv1.setTextColor(Color.parseColor("#FF999999"));
                tv3.setTextColor(Color.parseColor("#FF999999"));

                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                // Index 1 is LatelyFragment, the second entry in list.
                viewpage.setCurrentItem(1);

                break;
            case R.id.rl3:
                //点处到哪个高亮哪个
                tv3.setTextColor(Color.parseColor("#FF333333"));
                tv2.setTextColor(Color.parseColor("#FF999999"));
                tv1.setTextColor(Color.parseColor("#FF999999"));

                view3.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                // Index 2 is PendingFragment, the last entry in list.
                viewpage.setCurrentItem(2);

                break;
            case R.id.finshi:
                finish();
                break;
        }
    }
}
