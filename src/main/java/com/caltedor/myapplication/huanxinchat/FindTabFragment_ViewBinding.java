/*
 * Connects FindTabFragment's @BindView fields to views in the inflated fragment layout, and unbind
 * nulls them again. Only the constructor taking an explicit root exists; FindTabFragment supplies
 * its inflated view through ButterKnife.bind in onCreateView.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class FindTabFragment_ViewBinding implements Unbinder {
  private FindTabFragment target;

  @UiThread
  public FindTabFragment_ViewBinding(FindTabFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view is of another class.
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvLineCustomer = Utils.findRequiredViewAsType(source, R.id.tv_line_customer, "field 'tvLineCustomer'", TextView.class);
    target.tvTakelook = Utils.findRequiredViewAsType(source, R.id.tv_takelook, "field 'tvTakelook'", TextView.class);
    target.tvLineTakelook = Utils.findRequiredViewAsType(source, R.id.tv_line_takelook, "field 'tvLineTakelook'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.rlRelease = Utils.findRequiredViewAsType(source, R.id.rl_Release, "field 'rlRelease'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTabFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target; the fragment
    // calls it once per onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomer = null;
    target.tvLineCustomer = null;
    target.tvTakelook = null;
    target.tvLineTakelook = null;
    target.viewpager = null;
    target.findFinsh = null;
    target.rlRelease = null;
  }
}
