/*
 * Connects ChooseTagActivity's annotated fields to the views in its layout and sends clicks on the
 * back area and the add button to the activity's onClick. Each lookup in the constructor is
 * required, so a missing view, or a view of another class, makes the constructor throw. unbind
 * reverses the work by clearing the fields and removing the two click listeners, and it may be
 * called only once.
 */
package com.caltedor.myapplication.businesscard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ChooseTagActivity_ViewBinding implements Unbinder {
  private ChooseTagActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back-area view.
   */
  private View view2131231701;

  /**
   * Kept so that unbind can remove the click listener from the add button.
   */
  private View view2131232571;

  @UiThread
  public ChooseTagActivity_ViewBinding(ChooseTagActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTagActivity_ViewBinding(final ChooseTagActivity target, View source) {
    this.target = target;

    View view;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131231701 = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a fast double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131232571 = view;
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
    ChooseTagActivity target = this.target;
    // target is cleared on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.recyclerview = null;
    target.tvAdd = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131232571.setOnClickListener(null);
    view2131232571 = null;
  }
}
