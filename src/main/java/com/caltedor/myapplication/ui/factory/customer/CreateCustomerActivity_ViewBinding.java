/*
 * Connects CreateCustomerActivity's annotated fields to views found under a root view and routes
 * clicks on back, type, add-contact and submit to onmClick. The constructor does every lookup at
 * once. unbind later clears the fields and removes the four click listeners, and may be called
 * only once.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class CreateCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as released.
   */
  private CreateCustomerActivity target;

  /**
   * Keeps the img_back view so unbind can detach its listener; the next three fields do the same
   * for tv_type, ctl_add and tv_commit.
   */
  private View view2131231202;

  private View view2131233197;

  private View view2131230931;

  private View view2131232727;

  @UiThread
  public CreateCustomerActivity_ViewBinding(CreateCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCustomerActivity_ViewBinding(final CreateCustomerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onmClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131231202 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, then forwards
    // the clicked view to onmClick so its switch can tell which one it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onmClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131233197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // view4, view2, view3 and view5 are kept as plain View, so no cast is needed.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.edtClientName = Utils.findRequiredViewAsType(source, R.id.edt_client_name, "field 'edtClientName'", EditText.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvNeedTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_need_title2, "field 'tvNeedTitle2'", TextView.class);
    target.tvAreaUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'tvAreaUnit'", TextView.class);
    target.edtArea = Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edtArea'", EditText.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.edtPriceFrom = Utils.findRequiredViewAsType(source, R.id.edt_price_from, "field 'edtPriceFrom'", EditText.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.edtBody = Utils.findRequiredViewAsType(source, R.id.edt_body, "field 'edtBody'", EditText.class);
    target.ctl1 = Utils.findRequiredViewAsType(source, R.id.ctl1, "field 'ctl1'", ConstraintLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctl_add, "field 'ctlAdd' and method 'onmClick'");
    target.ctlAdd = Utils.castView(view, R.id.ctl_add, "field 'ctlAdd'", ConstraintLayout.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nes = Utils.findRequiredViewAsType(source, R.id.nes, "field 'nes'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onmClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131232727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCustomerActivity target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.imgBack = null;
    target.tvTitle = null;
    target.layout = null;
    target.tv = null;
    target.tvType = null;
    target.view4 = null;
    target.tv2 = null;
    target.edtClientName = null;
    target.view2 = null;
    target.tvNeedTitle2 = null;
    target.tvAreaUnit = null;
    target.edtArea = null;
    target.view3 = null;
    target.tvB = null;
    target.edtPriceFrom = null;
    target.view5 = null;
    target.edtBody = null;
    target.ctl1 = null;
    target.tv3 = null;
    target.ctlAdd = null;
    target.recyclerview = null;
    target.nes = null;
    target.tvCommit = null;
    target.tvNum = null;

    // Listeners are removed so these views no longer call into the activity.
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131233197.setOnClickListener(null);
    view2131233197 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131232727.setOnClickListener(null);
    view2131232727 = null;
  }
}
