/*
 * Generated ButterKnife binder for the guide dialog. It finds the player, the two text views,
 * tv_know and ll_video in the inflated layout, assigns them to the dialog's fields, and routes
 * taps on tv_know to onClick. unbind nulls every field, detaches the click listener, and may run
 * only once.
 */
package com.caltedor.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.view.JieCaoVideoStandard;

public class NewGuideDialogFragment_ViewBinding implements Unbinder {
  private NewGuideDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener installed on tv_know.
   */
  private View tvKnowView;

  @UiThread
  public NewGuideDialogFragment_ViewBinding(final NewGuideDialogFragment target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JieCaoVideoStandard.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClick'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGuideDialogFragment target = this.target;
    // Guards against a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.tvName = null;
    target.tvDescribe = null;
    target.tvKnow = null;
    target.llVideo = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
