/*
 * Binds the views of the approval-sending activity's layout to the activity's fields and routes
 * every click handler it attaches to the activity's onmClick method. The constructor looks up each
 * required view under a source view, casts it, and assigns it to the target. Clickable views are
 * also kept in the bound fields so that unbind can detach their listeners later. unbind must run
 * exactly once: it clears the target reference, and any later call throws.
 */
package com.caltedor.myapplication.ui.factory.customer.approval;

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

public class SendApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  private SendApprovalActivity target;

  private View boundLlType;

  private View boundLlChooseCustomer;

  private View boundTvCommit;

  /**
   * Holds the edt_content view, which gets a click handler but has no matching field on the
   * activity.
   */
  private View boundOnClick;

  @UiThread
  public SendApprovalActivity_ViewBinding(SendApprovalActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content layout must already be set, because a required lookup fails when its id
    // is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendApprovalActivity_ViewBinding(final SendApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Views that have both a field and a click method are found once, cast separately for the
    // field, and the uncast view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onmClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    boundLlType = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the main loop's
    // next pass, which stops double taps from calling onmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_customer, "field 'llChooseCustomer' and method 'onmClick'");
    target.llChooseCustomer = Utils.castView(view, R.id.ll_choose_customer, "field 'llChooseCustomer'", LinearLayout.class);
    boundLlChooseCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onmClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    boundTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // Only a listener is attached here; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.edt_content, "method 'onmClick'");
    boundOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendApprovalActivity target = this.target;
    // A second unbind fails loudly instead of silently passing over already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views of a layout it no longer uses.
    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.rlTittle = null;
    target.tvType = null;
    target.llType = null;
    target.tvName = null;
    target.llChooseCustomer = null;
    target.llContainer = null;
    target.tvCommit = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    boundLlType.setOnClickListener(null);
    boundLlType = null;
    boundLlChooseCustomer.setOnClickListener(null);
    boundLlChooseCustomer = null;
    boundTvCommit.setOnClickListener(null);
    boundTvCommit = null;
    boundOnClick.setOnClickListener(null);
    boundOnClick = null;
  }
}
