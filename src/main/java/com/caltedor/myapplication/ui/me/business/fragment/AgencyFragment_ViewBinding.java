/*
 * Fills the view fields of an AgencyFragment when it is constructed with that fragment and the
 * root view of its layout, and clears them again in unbind. The constructor looks up each view by
 * resource id under source and casts it to the declared type. unbind nulls the same fields and
 * drops the fragment reference. Construction always comes first, and unbind works only once per
 * instance.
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

public class AgencyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AgencyFragment target;

  @UiThread
  public AgencyFragment_ViewBinding(AgencyFragment target, View source) {
    this.target = target;

    // Every lookup is required: if an id is absent under source, or the view is not of the given
    // class, the Utils call throws, and the quoted text names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.iconGone = Utils.findRequiredViewAsType(source, R.id.icon_gone, "field 'iconGone'", RelativeLayout.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", ImageView.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RelativeLayout.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gengduo = Utils.findRequiredViewAsType(source, R.id.gengduo, "field 'gengduo'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNopic = Utils.findRequiredViewAsType(source, R.id.iv_nopic, "field 'ivNopic'", ImageView.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    // Unlike the other fields, this one is bound as a plain View with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyFragment target = this.target;
    // A second unbind fails here instead of repeating work on a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding stops holding the
    // fragment and any later call hits the check above.
    this.target = null;

    // Nulling each field stops the fragment from keeping the old view tree reachable through these
    // references.
    target.rvList = null;
    target.titile = null;
    target.tvTime = null;
    target.item = null;
    target.iconGone = null;
    target.yes = null;
    target.rvProject = null;
    target.rvPersonnel = null;
    target.name = null;
    target.gengduo = null;
    target.refreshLayout = null;
    target.ivNopic = null;
    target.rlGone = null;
    target.view = null;
  }
}
