/*
 * Looks up the three views that BuildingBrandActivity reads (back button, title text and list),
 * stores them in its fields and clears them again on unbind(). Each lookup throws
 * IllegalStateException if the id is absent or the view has another class. unbind() may be called
 * only once, because it clears the stored activity first.
 */
package com.caltedor.myapplication.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class BuildingBrandActivity_ViewBinding implements Unbinder {
  private BuildingBrandActivity target;

  @UiThread
  public BuildingBrandActivity_ViewBinding(BuildingBrandActivity target) {
    // Searches the window's decor view, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingBrandActivity_ViewBinding(BuildingBrandActivity target, View source) {
    this.target = target;

    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlBrandBulidng = Utils.findRequiredViewAsType(source, R.id.rl_brand_bulidng, "field 'rlBrandBulidng'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinshi = null;
    target.tvName = null;
    target.rlBrandBulidng = null;
  }
}
