/*
 * Looks up each view that X5WebSeeActivity marks with BindView inside the given root and stores it
 * in the activity's field. It also wires the back area and the choose button to the activity's
 * onClick. unbind undoes these steps and may run only once.
 */
package com.caltedor.myapplication.utils.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class X5WebSeeActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a null value means the binding has already been released.
   */
  private X5WebSeeActivity target;

  private View llBackView;
  private View tvChooseView;

  @UiThread
  public X5WebSeeActivity_ViewBinding(X5WebSeeActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5WebSeeActivity_ViewBinding(final X5WebSeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description when the id is
    // missing. A layout without one of these ids therefore fails at bind time instead of leaving a
    // null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread's next
    // pass, so a fast double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.wbX5 = Utils.findRequiredViewAsType(source, R.id.wb_x5, "field 'wbX5'", MyTXWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X5WebSeeActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvTittle = null;
    target.tvChoose = null;
    target.rlHead = null;
    target.wbX5 = null;

    // Removing the listeners means these views no longer hold the anonymous classes that point
    // back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
