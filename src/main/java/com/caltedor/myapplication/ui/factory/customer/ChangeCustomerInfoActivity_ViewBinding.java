/*
 * Binds the views of ChangeCustomerInfoActivity's layout to its fields and attaches debounced
 * click listeners to five views, all forwarding to the activity's onClick, which switches on the
 * view id. unbind nulls those fields and detaches the listeners, and a second unbind call throws.
 * Lookups throw at construction if a required id is missing or has the wrong type, so the layout
 * and the fields must stay in step. Only the delete view is wired to a listener without being
 * stored in a field of the activity.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ChangeCustomerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private ChangeCustomerInfoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View imgBackView;

  private View tvStatusView;

  private View tvTypeView;

  private View tvCommitView;

  /**
   * The only clickable view with no matching activity field.
   */
  private View deleteView;

  @UiThread
  public ChangeCustomerInfoActivity_ViewBinding(ChangeCustomerInfoActivity target) {
    // Uses the window's decor view as the root, so every view set by setContentView can be found.
    // Call this after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCustomerInfoActivity_ViewBinding(final ChangeCustomerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View, then cast, because the same object is also stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v, view2 and view3 are plain View fields, so no cast is needed.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.edtClientName = Utils.findRequiredViewAsType(source, R.id.edt_client_name, "field 'edtClientName'", EditText.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvNeedTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_need_title2, "field 'tvNeedTitle2'", TextView.class);
    target.tvAreaUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'tvAreaUnit'", TextView.class);
    target.edtArea = Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edtArea'", EditText.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.edtPriceFrom = Utils.findRequiredViewAsType(source, R.id.edt_price_from, "field 'edtPriceFrom'", EditText.class);
    target.edtBody = Utils.findRequiredViewAsType(source, R.id.edt_body, "field 'edtBody'", EditText.class);
    target.ctl1 = Utils.findRequiredViewAsType(source, R.id.ctl1, "field 'ctl1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCustomerInfoActivity target = this.target;
    // Throws on a repeated unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to the views.
    target.imgBack = null;
    target.tvTitle = null;
    target.layout = null;
    target.tvStatus = null;
    target.v = null;
    target.tv = null;
    target.tvType = null;
    target.tv2 = null;
    target.edtClientName = null;
    target.view2 = null;
    target.tvNeedTitle2 = null;
    target.tvAreaUnit = null;
    target.edtArea = null;
    target.view3 = null;
    target.tvB = null;
    target.edtPriceFrom = null;
    target.edtBody = null;
    target.ctl1 = null;
    target.tvCommit = null;

    // Detaches each listener through the binding's own reference, because the activity's fields
    // are already null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
