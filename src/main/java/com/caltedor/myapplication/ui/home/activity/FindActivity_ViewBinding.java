/*
 * Binds FindActivity's six annotated fields to views found by id under a root view and clears them
 * again on unbind. No click listeners are attached, so no views are kept here.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FindActivity_ViewBinding implements Unbinder {
  private FindActivity target;

  @UiThread
  public FindActivity_ViewBinding(FindActivity target) {
    // The decor view is the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindActivity_ViewBinding(FindActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given type.
    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.tvFindContent = Utils.findRequiredViewAsType(source, R.id.tv_find_Content, "field 'tvFindContent'", TextView.class);
    target.tvFindNews = Utils.findRequiredViewAsType(source, R.id.tv_find_News, "field 'tvFindNews'", TextView.class);
    target.rlFindRefresh = Utils.findRequiredViewAsType(source, R.id.rl_find_Refresh, "field 'rlFindRefresh'", RelativeLayout.class);
    target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rvFind'", RecyclerView.class);
    target.slFind = Utils.findRequiredViewAsType(source, R.id.sl_find, "field 'slFind'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findFinsh = null;
    target.tvFindContent = null;
    target.tvFindNews = null;
    target.rlFindRefresh = null;
    target.rvFind = null;
    target.slFind = null;
  }
}
