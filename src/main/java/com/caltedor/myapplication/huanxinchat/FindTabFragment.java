/*
 * Hosts two pages in a ViewPager, FindFragment at index 0 and MyReleasedFragment at index 1, with
 * two tab labels above them and a release button that opens a choice dialog. onCreateView inflates
 * and binds the layout, refills the page list, attaches the adapter and a page listener, then
 * calls initView to wire the clicks and build the dialog. Tab taps move the pager, and page
 * changes restyle the tabs, so both paths end in the same look. onDestroyView releases the
 * bindings made in onCreateView.
 */
package com.caltedor.myapplication.huanxinchat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.home.activity.FindFragment;

import java.util.ArrayList;
import java.util.List;

public class FindTabFragment extends Fragment implements View.OnClickListener {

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
  @BindView(R.id.find_finsh)
  LinearLayout findFinsh;
  @BindView(R.id.rl_Release)
  RelativeLayout rlRelease;
  /**
   * Set in each onCreateView and released in onDestroyView; the two calls must stay paired, since
   * unbind throws when repeated.
   */
  Unbinder unbinder;

  /**
   * Built anew in initView each time the view is created and shown by the release button.
   */
  private Dialog dialog;
  private TabFindAdapter tabFindAdapter;
  private List<Fragment> list;

  /**
   * The page list is created once per fragment instance. Each onCreateView call refills this
   * same list.
   */
  public FindTabFragment() {
    list = new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_find_tab, container, false);
    unbinder = ButterKnife.bind(this, inflate);
    FindFragment findFragment = new FindFragment();
    MyReleasedFragment myReleasedFragment = new MyReleasedFragment();
    // The same list outlives view recreation, so it is emptied before the two new pages go in;
    // without this it would grow to four entries, then six.
    list.clear();
    list.add(findFragment);
    list.add(myReleasedFragment);
    // No titles are supplied; this list stays empty.
    List<String> tabTitle = new ArrayList<>();
    // The child fragment manager ties the pages to this fragment rather than to the host activity.
    tabFindAdapter = new TabFindAdapter(getChildFragmentManager(), list, tabTitle);
    viewpager.setAdapter(tabFindAdapter);
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Page 0 gets the same styling as tapping tv_customer and page 1 the same as tapping
        // tv_takelook; any other position changes nothing.
        if (position == 0) {
          tvTakelook.setSelected(true);
          tvCustomer.setSelected(false);
          tvCustomer.setTextColor(Color.parseColor("#333333"));
          tvTakelook.setTextColor(Color.parseColor("#BBBBBB"));
          tvLineTakelook.setVisibility(View.GONE);
          tvLineCustomer.setVisibility(View.VISIBLE);
        } else if (position == 1) {
          tvTakelook.setSelected(false);
          tvCustomer.setSelected(true);
          tvTakelook.setTextColor(Color.parseColor("#333333"));
          tvCustomer.setTextColor(Color.parseColor("#BBBBBB"));
          tvLineTakelook.setVisibility(View.VISIBLE);
          tvLineCustomer.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    initView();
    return inflate;
  }

  private void initView() {
    tvTakelook.setOnClickListener(this);
    tvCustomer.setOnClickListener(this);
    rlRelease.setOnClickListener(this);
    findFinsh.setOnClickListener(this);
    dialog = new Dialog(getActivity());
    View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_release, null);
    ImageView imgPublishing = dialogView.findViewById(R.id.img_publishing);
    ImageView imgCustomer = dialogView.findViewById(R.id.img_customer);
    TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
    dialog.setContentView(dialogView);
    // Each option starts its activity and then dismisses the dialog; cancel only dismisses it.
    imgPublishing.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getActivity(), ResourcesActivity.class));
        dialog.dismiss();
      }
    });
    imgCustomer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getActivity(), DemandActivity.class));
        dialog.dismiss();
      }
    });
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_customer://客户
        tvTakelook.setSelected(true);
        tvCustomer.setSelected(false);
        tvCustomer.setTextColor(Color.parseColor("#333333"));
        tvTakelook.setTextColor(Color.parseColor("#BBBBBB"));
        tvLineTakelook.setVisibility(View.GONE);
        tvLineCustomer.setVisibility(View.VISIBLE);
        // setCurrentItem also fires onPageSelected when the page actually changes, which applies
        // this same styling a second time.
        viewpager.setCurrentItem(0);
        break;
      case R.id.tv_takelook://带看

        tvTakelook.setSelected(false);
        tvCustomer.setSelected(true);
        tvTakelook.setTextColor(Color.parseColor("#333333"));
        tvCustomer.setTextColor(Color.parseColor("#BBBBBB"));
        tvLineTakelook.setVisibility(View.VISIBLE);
        tvLineCustomer.setVisibility(View.GONE);
        viewpager.setCurrentItem(1);
        break;
      case R.id.find_finsh:
        // The back control finishes the host activity, not only this fragment.
        getActivity().finish();
        break;
      case R.id.rl_Release://发布
        dialog.show();
        break;
    }
  }
}
