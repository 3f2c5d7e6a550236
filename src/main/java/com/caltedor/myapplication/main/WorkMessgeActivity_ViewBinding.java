/*
 * Fills each `@BindView` field of `WorkMessgeActivity` by finding its id in a source view, and
 * clears the fields again on `unbind`. The one-argument constructor uses the activity's window
 * decor view as the source. Each lookup goes through butterknife's `Utils`, which throws if a
 * required view is absent or the type does not match.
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

public class WorkMessgeActivity_ViewBinding implements Unbinder {
  private WorkMessgeActivity target;

  /**
   * This only delegates, so an activity bound this way resolves its fields against everything in
   * its own window.
   */
  @UiThread
  public WorkMessgeActivity_ViewBinding(WorkMessgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkMessgeActivity_ViewBinding(WorkMessgeActivity target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which binding broke.
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvLineCustomer = Utils.findRequiredViewAsType(source, R.id.tv_line_customer, "field 'tvLineCustomer'", TextView.class);
    target.tvTakelook = Utils.findRequiredViewAsType(source, R.id.tv_takelook, "field 'tvTakelook'", TextView.class);
    target.tvLineTakelook = Utils.findRequiredViewAsType(source, R.id.tv_line_takelook, "field 'tvLineTakelook'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.noVp = Utils.findRequiredViewAsType(source, R.id.noVp, "field 'noVp'", NoScrollViewPager.class);
    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.llClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'llClient'", LinearLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    // The `vvTttt`, `popowinds` and `view1` fields are declared as plain `View`, so no type check
    // is needed here.
    target.vvTttt = Utils.findRequiredView(source, R.id.vv_tttt, "field 'vvTttt'");
    target.llxiaoxii = Utils.findRequiredViewAsType(source, R.id.llxiaoxii, "field 'llxiaoxii'", LinearLayout.class);
    target.llfangke = Utils.findRequiredViewAsType(source, R.id.llfangke, "field 'llfangke'", LinearLayout.class);
    target.popowinds = Utils.findRequiredView(source, R.id.popowinds, "field 'popowinds'");
    target.view1 = Utils.findRequiredView(source, R.id.view, "field 'view1'");
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call it, because it is what nulls the target's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkMessgeActivity target = this.target;
    // A second call finds `target` already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, which is what makes the check above catch any later call.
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
    target.vvTttt = null;
    target.llxiaoxii = null;
    target.llfangke = null;
    target.popowinds = null;
    target.view1 = null;
    target.finshi = null;
  }
}
