/*
 * Connects a PlatformFragment's view fields to the views of an inflated layout and later clears
 * them again. The constructor finds fourteen views by resource id and stores each one in the
 * matching package-visible field of the fragment. unbind releases those fields. It may run only
 * once for each binding, after the constructor has run.
 */
package com.caltedor.myapplication.ui.me.directories.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value marks this binding as already
   * released.
   */
  private PlatformFragment target;

  @UiThread
  public PlatformFragment_ViewBinding(PlatformFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // requested class. A layout without one of these ids therefore fails at bind time, not later
    // through a null field.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ct1 = Utils.findRequiredViewAsType(source, R.id.ct1, "field 'ct1'", LinearLayout.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ct2 = Utils.findRequiredViewAsType(source, R.id.ct2, "field 'ct2'", LinearLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Looked up without a class check because the field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rvlist, "field 'rvlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNopic = Utils.findRequiredViewAsType(source, R.id.iv_nopic, "field 'ivNopic'", ImageView.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformFragment target = this.target;
    // A second call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object stops keeping the fragment reachable and any later
    // call trips the check above.
    this.target = null;

    target.tvPosition = null;
    target.ct1 = null;
    target.rlPosition = null;
    target.tvType = null;
    target.ct2 = null;
    target.rlType = null;
    target.tvStatus = null;
    target.rlStatus = null;
    target.ll = null;
    target.view = null;
    target.rvlist = null;
    target.refreshLayout = null;
    target.ivNopic = null;
    target.rlGone = null;
  }
}
