/*
 * Connects ChangeBindActivity's annotated fields to views in its layout and sends clicks on three
 * of those views to its onClick. The two-argument constructor looks up each id under the source
 * view, storing the clickable ones in private fields as well. unbind undoes all of this: it nulls
 * the activity's fields, detaches the listeners, and throws if it is called again.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ChangeBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings have already been
   * cleared.
   */
  private ChangeBindActivity target;

  /**
   * Clickable views are kept here because unbind nulls the activity's fields first and still needs
   * these views to remove their listeners.
   */
  private View llLeftBackView;

  private View btCompleteView;

  private View tvSkipView;

  @UiThread
  public ChangeBindActivity_ViewBinding(ChangeBindActivity target) {
    // Using the window's decor view as the root lets ids anywhere in the activity's content be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindActivity_ViewBinding(final ChangeBindActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    // The view is fetched once, then cast for the field and reused as the click source, so the
    // field and the listener share a single lookup.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables on the main
    // thread, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // A layout that changes bt_complete to anything but a Button makes castView throw here.
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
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
    ChangeBindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightIv = null;
    target.tvType = null;
    target.tvDescribe = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.btComplete = null;
    target.tvSkip = null;

    // Removing the listeners stops the views holding the anonymous listeners, and through them the
    // activity.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
