/*
 * Assigns the views of a CustomerFragment layout to the fragment's fields on construction and
 * clears them in unbind. The constructor finds each view by resource id under the given root and
 * casts it to the field's type. unbind nulls those fields and releases the fragment. It must be
 * constructed before use, and each instance can be unbound only once.
 */
package com.caltedor.myapplication.ui.me.business.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  private CustomerFragment target;

  @UiThread
  public CustomerFragment_ViewBinding(CustomerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong class, and
    // the quoted text identifies the field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", RelativeLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RelativeLayout.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RelativeLayout.class);
    target.iconGone = Utils.findRequiredViewAsType(source, R.id.icon_gone, "field 'iconGone'", RelativeLayout.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", ImageView.class);
    // popuItem is bound as a TextView, so the layout's view under popu_item must be a TextView or
    // this lookup throws.
    target.popuItem = Utils.findRequiredViewAsType(source, R.id.popu_item, "field 'popuItem'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNopic = Utils.findRequiredViewAsType(source, R.id.iv_nopic, "field 'ivNopic'", ImageView.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFragment target = this.target;
    // A repeated unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first releases the fragment and arms the check above for any later call.
    this.target = null;

    // Nulling each bound field lets the old views be released even while the fragment object lives
    // on.
    target.rvList = null;
    target.titile = null;
    target.item = null;
    target.rvProject = null;
    target.rvPersonnel = null;
    target.iconGone = null;
    target.yes = null;
    target.popuItem = null;
    target.tvTime = null;
    target.refreshLayout = null;
    target.ivNopic = null;
    target.rlGone = null;
  }
}
