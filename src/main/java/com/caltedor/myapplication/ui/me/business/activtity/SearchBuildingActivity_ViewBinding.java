/*
 * Binds eleven views of a SearchBuildingActivity to its fields by resource id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * so it only finds the views once the content view has been set; the two-argument form searches
 * any root view. Each lookup uses Butter Knife's required-view check, which throws an exception
 * naming the field when an id is absent or the view has a different class.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBuildingActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; unbind sets it to null, which is what makes a second unbind throw.
   */
  private SearchBuildingActivity target;

  @UiThread
  public SearchBuildingActivity_ViewBinding(SearchBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBuildingActivity_ViewBinding(SearchBuildingActivity target, View source) {
    this.target = target;

    // Each field is looked up independently, but all eleven ids must resolve, or construction
    // stops with an exception at the first one that is missing.
    target.imgFinshi = Utils.findRequiredViewAsType(source, R.id.img_finshi, "field 'imgFinshi'", ImageView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.imgDele = Utils.findRequiredViewAsType(source, R.id.img_dele, "field 'imgDele'", ImageView.class);
    target.rlSousuo = Utils.findRequiredViewAsType(source, R.id.rl_sousuo, "field 'rlSousuo'", RelativeLayout.class);
    target.rlCompyBuilding = Utils.findRequiredViewAsType(source, R.id.rl_compy_building, "field 'rlCompyBuilding'", RelativeLayout.class);
    target.llGone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'llGone'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.gone = Utils.findRequiredViewAsType(source, R.id.gone, "field 'gone'", RelativeLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBuildingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared right after the guard, so the check above fails on any later call. The
    // activity's view fields are then nulled, so it must not use them after unbind.
    this.target = null;

    target.imgFinshi = null;
    target.edt = null;
    target.imgDele = null;
    target.rlSousuo = null;
    target.rlCompyBuilding = null;
    target.llGone = null;
    target.rvList = null;
    target.tvFollow = null;
    target.gone = null;
    target.view = null;
    target.smartLayout = null;
  }
}
