/*
 * Uses ButterKnife to wire RemarkActivity's layout. It finds each view by id, assigns it to the
 * activity's bound fields, and gives the back row, the right title button and the add-note prompt
 * click listeners that forward to the activity's onClick. Those three clickable views are kept so
 * unbind can detach their listeners and null every field, after which a repeated unbind is
 * refused.
 */
package com.caltedor.myapplication.businesscard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private RemarkActivity target;

  /**
   * Kept so unbind can remove the back row's listener.
   */
  private View view2131231701;

  /**
   * Kept so unbind can remove the right title button's listener.
   */
  private View view2131232030;

  /**
   * Kept so unbind can remove the add-note prompt's listener.
   */
  private View view2131232575;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // Uses the window's decor view as the root, so setContentView must come first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has a different type.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131231701 = view;
    // Debounced listener: taps in quick succession are ignored until the first one is handled, so
    // one double tap cannot post the note twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131232030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_remark, "field 'tvAddRemark' and method 'onClick'");
    target.tvAddRemark = Utils.castView(view, R.id.tv_add_remark, "field 'tvAddRemark'", TextView.class);
    view2131232575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    // Calling unbind twice throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.tvAddRemark = null;
    target.edtRemark = null;
    target.recyclerview = null;

    // Detaching the listeners drops the callbacks that reference the activity.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131232030.setOnClickListener(null);
    view2131232030 = null;
    view2131232575.setOnClickListener(null);
    view2131232575 = null;
  }
}
