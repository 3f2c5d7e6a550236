/*
 * Connects LiveDetailsActivity's annotated fields and its click handler to views found under a
 * root view; the one-argument constructor uses the window's decor view as that root. For each of
 * six clickable ids it finds the view, casts it into the matching field, keeps it in a private
 * field and installs a debouncing listener that forwards to target.onClick. The other six fields
 * are only found and cast. unbind reverses this once, nulling the target's fields, removing each
 * stored listener and clearing the stored views; a second call throws IllegalStateException.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class LiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LiveDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the view fields below serve the
   * same purpose for their own clickable views.
   */
  private View view2131231534;

  private View view2131232025;

  private View view2131231226;

  private View view2131232897;

  private View view2131231589;

  private View view2131233019;

  @UiThread
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with this description naming the field and method, so a
    // layout lacking any required id fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view2131231534 = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, limiting
    // double taps that would otherwise send the follow or booking request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onClick'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view2131232025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.img_content, "field 'imgContent' and method 'onClick'");
    target.imgContent = Utils.castView(view, R.id.img_content, "field 'imgContent'", ImageView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131232897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preready, "field 'tvPreready' and method 'onClick'");
    target.tvPreready = Utils.castView(view, R.id.tv_preready, "field 'tvPreready'", TextView.class);
    view2131233019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLivename = Utils.findRequiredViewAsType(source, R.id.tv_livename, "field 'tvLivename'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // Clearing the target reference first means a second unbind stops here instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.middleTv = null;
    target.rightIv = null;
    target.imgContent = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tvContent = null;
    target.llAttention = null;
    target.tvPreready = null;
    target.tvLivename = null;
    target.tvStatus = null;
    target.imgStar = null;

    // Removing each listener drops its reference to the activity, so a view that outlives the
    // screen no longer keeps the activity reachable.
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131232025.setOnClickListener(null);
    view2131232025 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131232897.setOnClickListener(null);
    view2131232897 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
    view2131233019.setOnClickListener(null);
    view2131233019 = null;
  }
}
