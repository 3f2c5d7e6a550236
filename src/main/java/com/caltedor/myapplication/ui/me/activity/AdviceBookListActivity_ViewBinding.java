/*
 * Looks up AdviceBookListActivity's views by id and assigns them to its fields. It wires the back
 * and right title buttons to the activity's onClick through debouncing listeners, and unbind
 * clears the fields and detaches those listeners.
 */
package com.caltedor.myapplication.ui.me.activity;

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
import com.tencent.smtt.sdk.WebView;

public class AdviceBookListActivity_ViewBinding implements Unbinder {
  private AdviceBookListActivity target;

  /**
   * Holds the ll_left_back view so that unbind can clear its click listener; view2131232030 does
   * the same for right_tv.
   */
  private View view2131231701;

  private View view2131232030;

  @UiThread
  public AdviceBookListActivity_ViewBinding(AdviceBookListActivity target) {
    // The single-argument form searches the activity's window decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceBookListActivity_ViewBinding(final AdviceBookListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails with the quoted field description instead of
    // leaving the field null.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131231701 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding one to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131232030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceBookListActivity target = this.target;
    // unbind may run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.recyclerview = null;

    // Detaching the listeners drops the references to the anonymous listeners, which capture the
    // activity.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131232030.setOnClickListener(null);
    view2131232030 = null;
  }
}
