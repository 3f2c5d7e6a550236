/*
 * Connects WorkFragment's @BindView fields to views in an inflated layout and releases them again.
 * The constructor looks up each id in source and checks its type, failing if a required view is
 * absent or of another type; unbind sets all nine fields and its own target to null, so a second
 * call throws IllegalStateException.
 */
package com.caltedor.myapplication.main;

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
import com.caltedor.myapplication.utils.NoScrollViewPager;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private WorkFragment target;

  @UiThread
  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is missing or of the
    // wrong type.
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvLineCustomer = Utils.findRequiredViewAsType(source, R.id.tv_line_customer, "field 'tvLineCustomer'", TextView.class);
    target.tvTakelook = Utils.findRequiredViewAsType(source, R.id.tv_takelook, "field 'tvTakelook'", TextView.class);
    target.tvLineTakelook = Utils.findRequiredViewAsType(source, R.id.tv_line_takelook, "field 'tvLineTakelook'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.noVp = Utils.findRequiredViewAsType(source, R.id.noVp, "field 'noVp'", NoScrollViewPager.class);
    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.llClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'llClient'", LinearLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the check above.
    this.target = null;

    target.tvCustomer = null;
    target.tvLineCustomer = null;
    target.tvTakelook = null;
    target.tvLineTakelook = null;
    target.llTitle = null;
    target.noVp = null;
    target.llFinshi = null;
    target.llClient = null;
    target.viewpage = null;
  }
}
