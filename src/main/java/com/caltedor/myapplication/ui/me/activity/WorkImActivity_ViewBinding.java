/*
 * Binds the view fields of WorkImActivity to views looked up by id under a root view, and clears
 * them again on unbind. The constructors fill the fields once. unbind() nulls them and drops the
 * activity reference, so it can run only once per binding.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.NoScrollViewPager;

public class WorkImActivity_ViewBinding implements Unbinder {
  private WorkImActivity target;

  @UiThread
  public WorkImActivity_ViewBinding(WorkImActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkImActivity_ViewBinding(WorkImActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvLineCustomer = Utils.findRequiredViewAsType(source, R.id.tv_line_customer, "field 'tvLineCustomer'", TextView.class);
    target.tvTakelook = Utils.findRequiredViewAsType(source, R.id.tv_takelook, "field 'tvTakelook'", TextView.class);
    target.tvLineTakelook = Utils.findRequiredViewAsType(source, R.id.tv_line_takelook, "field 'tvLineTakelook'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.noVp = Utils.findRequiredViewAsType(source, R.id.noVp, "field 'noVp'", NoScrollViewPager.class);
    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.llClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'llClient'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkImActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which is what makes any later
    // unbind() call hit the check above.
    this.target = null;

    target.tvCustomer = null;
    target.tvLineCustomer = null;
    target.tvTakelook = null;
    target.tvLineTakelook = null;
    target.llTitle = null;
    target.noVp = null;
    target.llFinshi = null;
    target.llClient = null;
  }
}
