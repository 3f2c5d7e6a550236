/*
 * Binds ViodeActivity's annotated view fields to views in its layout and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root view. Each lookup fails if the id is missing or the view has the wrong
 * type. unbind nulls every field and may be called only once.
 */
package com.caltedor.myapplication.ui.me.viode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ViodeActivity_ViewBinding implements Unbinder {
  private ViodeActivity target;

  @UiThread
  public ViodeActivity_ViewBinding(ViodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViodeActivity_ViewBinding(ViodeActivity target, View source) {
    this.target = target;

    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.ivNopic = Utils.findRequiredViewAsType(source, R.id.iv_nopic, "field 'ivNopic'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViodeActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finshi = null;
    target.rlList = null;
    target.ivNopic = null;
    target.tv1 = null;
    target.tv2 = null;
    target.rlGone = null;
  }
}
