/*
 * Hosts a two-page ViewPager, with FindFragmentK on page 0 and MyReleasedKFragment on page 1,
 * under a header of two text tabs, their underline views, a back control and a release control.
 * onCreateView inflates and binds the views, fills the page list, installs the adapter and a page
 * listener, and then initView makes this fragment the click listener. Tab clicks and page swipes
 * run the same styling code, so the header follows the page whichever way it changes. The back
 * control finishes the host activity and the release control opens ResourcesKActivity.
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.huanxinchat.TabFindAdapter;
import com.caltedor.myapplication.ui.me.workmessage.ResourcesKActivity;

import java.util.ArrayList;
import java.util.List;

public class FindTabKFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.find_finsh)
    LinearLayout findFinsh;
    @BindView(R.id.rl_Release)
    RelativeLayout rlRelease;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_line_customer)
    TextView tvLineCustomer;
    @BindView(R.id.tv_takelook)
    TextView tvTakelook;
    @BindView(R.id.tv_line_takelook)
    TextView tvLineTakelook;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    /**
     * Pages in adapter order; indices 0 and 1 are what onPageSelected and onClick switch on.
     */
    private List<Fragment> list = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_find_tab_k, container, false);
        // Binding must come before any use of the annotated fields below; the returned Unbinder is
        // kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        FindFragmentK findFragment=new FindFragmentK();
        MyReleasedKFragment frag1=new MyReleasedKFragment();

        // onCreateView runs again each time the view is recreated while this fragment instance,
        // and so this list, lives on; clearing first keeps the pages from being added a second
        // time.
        list.clear();
        list.add(findFragment);
        list.add(frag1);
        // The child fragment manager ties the pages to this fragment's lifecycle; the title list
        // is passed empty.
        TabFindAdapter adapter = new TabFindAdapter(getChildFragmentManager(), list, new ArrayList<String>());
        viewpager.setAdapter(adapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            //页面正在滑动时
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            //页面滑动完成
            public void onPageSelected(int position) {
                // Position 0 marks tvTakelook selected and shows the customer underline, and
                // position 1 does the reverse; since the adapter holds only two pages, no other
                // position arrives.
                if (position==0){
                    tvTakelook.setSelected(true);  //看房
                    tvCustomer.setSelected(false);  //租客
                    tvCustomer.setTextColor(Color.parseColor("#333333"));
                    tvTakelook.setTextColor(Color.parseColor("#BBBBBB"));
                    tvLineTakelook.setVisibility(View.GONE);
                    tvLineCustomer.setVisibility(View.VISIBLE);

                }else if (position==1){
                    tvTakelook.setSelected(false); //看房
                    tvCustomer.setSelected(true); //租客
                    tvTakelook.setTextColor(Color.parseColor("#333333"));
                    tvCustomer.setTextColor(Color.parseColor("#BBBBBB"));
                    tvLineTakelook.setVisibility(View.VISIBLE);
                    tvLineCustomer.setVisibility(View.GONE);
                }

            }

            @Override
            //页面滑动状态改变
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Must run after binding, since it sets listeners on the bound fields.
        initView();
        return view;
    }

    private void initView() {
        tvTakelook.setOnClickListener(this);  //看房
        tvCustomer.setOnClickListener(this); //租客
        rlRelease.setOnClickListener(this);
        findFinsh.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so no code may touch them after this point; a second
        // unbind call throws.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch (view.getId()) {
            case R.id.find_finsh:  //返回
                getActivity().finish();
                break;
            case R.id.rl_Release:  //发布
                startActivity(new Intent(getActivity(), ResourcesKActivity.class));

                break;
            case R.id.tv_customer: //租客

                // Applies the same styling as onPageSelected(0), so the header looks the same
                // whether the page was tapped or swiped; if the page actually changes,
                // setCurrentItem also triggers onPageSelected, which applies it again.
                tvTakelook.setSelected(true);  //看房
                tvCustomer.setSelected(false);  //租客
                tvCustomer.setTextColor(Color.parseColor("#333333"));
                tvTakelook.setTextColor(Color.parseColor("#BBBBBB"));
                tvLineTakelook.setVisibility(View.GONE);
                tvLineCustomer.setVisibility(View.VISIBLE);
                viewpager.setCurrentItem(0);

                break;
            // Mirrors the position 1 styling from onPageSelected before moving to page 1.
            case R.id.tv_takelook: //看房
                tvTakelook.setSelected(false);  //看房
                tvCustomer.setSelected(true);  //租客
                tvTakelook.setTextColor(Color.parseColor("#333333"));
                tvCustomer.setTextColor(Color.parseColor("#BBBBBB"));
                tvLineTakelook.setVisibility(View.VISIBLE);
                tvLineCustomer.setVisibility(View.GONE);
                viewpager.setCurrentItem(1);

                break;
        }
    }
}
