/*
 * Binds FoundationFragment's views through butterknife. It has no click handling, so the
 * constructor only stores thirteen looked-up views in the fragment's fields, and unbind only nulls
 * them. Its only constructor takes the root view explicitly, so the fragment must create the
 * binding after its view has been inflated.
 */
package com.caltedor.myapplication.ui.me.agency.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caltedor.myapplication.R;

/** In the shape butterknife-compiler 8.8.1 generates; the generated file was missing. */
public class FoundationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private FoundationFragment target;

  /**
   * source must be the fragment's inflated root; each id is searched under it.
   */
  @UiThread
  public FoundationFragment_ViewBinding(final FoundationFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // class, so a layout change shows up when binding.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.iconGone = Utils.findRequiredViewAsType(source, R.id.icon_gone, "field 'iconGone'", RelativeLayout.class);
    // rv_personnel and rv_project are bound as RelativeLayout; the layout must declare them that
    // way.
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RelativeLayout.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The field named view is bound as a plain View, so any view type with that id matches.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNopic = Utils.findRequiredViewAsType(source, R.id.iv_nopic, "field 'ivNopic'", ImageView.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundationFragment target = this.target;
    // Throws on a second call because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment keeps no references to views after its view is
    // destroyed.
    target.tv2 = null;
    target.yes = null;
    target.rvList = null;
    target.iconGone = null;
    target.rvPersonnel = null;
    target.rvProject = null;
    target.tv1 = null;
    target.view = null;
    target.refreshLayout = null;
    target.ivNopic = null;
    target.rlGone = null;
    target.tvTime = null;
    target.item = null;
  }
}
