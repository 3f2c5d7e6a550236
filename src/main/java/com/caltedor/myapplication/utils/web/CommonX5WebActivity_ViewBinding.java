/*
 * Binds CommonX5WebActivity's views for ButterKnife. The constructor looks up each bound id in the
 * source view and assigns it to the activity field, throwing if an id is missing or has the wrong
 * type. It also attaches debounced click listeners that forward to onClick. unbind, reached
 * through the activity's bind.unbind() in onDestroy, clears those fields and listeners and may run
 * only once.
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

public class CommonX5WebActivity_ViewBinding implements Unbinder {
  private CommonX5WebActivity target;

  private View llBackView;
  private View llRightView;

  @UiThread
  public CommonX5WebActivity_ViewBinding(CommonX5WebActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonX5WebActivity_ViewBinding(final CommonX5WebActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the view is missing or has
    // the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, then calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.wbX5 = Utils.findRequiredViewAsType(source, R.id.wb_x5, "field 'wbX5'", MyTXWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonX5WebActivity target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvTittle = null;
    target.ivShare = null;
    target.llRight = null;
    target.rlHead = null;
    target.wbX5 = null;

    // The listener views are kept in their own fields so their listeners can still be removed
    // after the activity's fields are nulled.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
