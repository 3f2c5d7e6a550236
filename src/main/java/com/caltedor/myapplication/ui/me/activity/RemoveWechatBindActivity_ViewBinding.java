/*
 * Binds RemoveWechatBindActivity's eight annotated fields to views found by id inside a source
 * view, and sends clicks on the back area and the unbind button to its onClick. ButterKnife fails
 * the lookup if a required view is missing or has the wrong type. unbind clears those fields and
 * both listeners and may run only once per binding.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class RemoveWechatBindActivity_ViewBinding implements Unbinder {
  private RemoveWechatBindActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View llLeftBackView;
  private View btUnbindView;

  @UiThread
  public RemoveWechatBindActivity_ViewBinding(RemoveWechatBindActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveWechatBindActivity_ViewBinding(final RemoveWechatBindActivity target, View source) {
    this.target = target;

    View view;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // handled the previous one, so the confirm dialog opens once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
    // The unbind button is found as a plain view first so that it can take a listener, and is then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.bt_unbind, "field 'btUnbind' and method 'onClick'");
    target.btUnbind = Utils.castView(view, R.id.bt_unbind, "field 'btUnbind'", Button.class);
    btUnbindView = view;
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
    RemoveWechatBindActivity target = this.target;
    // A second call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.rlTittle = null;
    target.tvWechatName = null;
    target.btUnbind = null;

    // Removing the listeners drops their references to target held through these views.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    btUnbindView.setOnClickListener(null);
    btUnbindView = null;
  }
}
