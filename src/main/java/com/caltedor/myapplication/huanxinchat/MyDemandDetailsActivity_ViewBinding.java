/*
 * Connects twenty-one view fields of MyDemandDetailsActivity to the views with matching ids in its
 * layout, then clears them again when the screen no longer needs them. A constructor looks up each
 * view under a root view and stores it straight into the activity's fields, and unbind sets the
 * same fields back to null. The binding keeps its target until unbind runs, so unbind works only
 * once per instance.
 */
package com.caltedor.myapplication.huanxinchat;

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

public class MyDemandDetailsActivity_ViewBinding implements Unbinder {
  private MyDemandDetailsActivity target;

  @UiThread
  public MyDemandDetailsActivity_ViewBinding(MyDemandDetailsActivity target) {
    // Uses the window's decor view as the search root, so it can only find the views after the
    // activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDemandDetailsActivity_ViewBinding(MyDemandDetailsActivity target, View source) {
    // Each lookup below throws an IllegalStateException if its id is missing under source or the
    // view has the wrong type, and the quoted field text is used in that message.
    this.target = target;

    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.rvDelete = Utils.findRequiredViewAsType(source, R.id.rv_delete, "field 'rvDelete'", RelativeLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    // vvFenge is stored as a plain View, so no type check is made for this one.
    target.vvFenge = Utils.findRequiredView(source, R.id.vv_fenge, "field 'vvFenge'");
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.rlRegion = Utils.findRequiredViewAsType(source, R.id.rl_region, "field 'rlRegion'", RelativeLayout.class);
    target.rlType2 = Utils.findRequiredViewAsType(source, R.id.rl_type2, "field 'rlType2'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", TextView.class);
    target.rlGonearea = Utils.findRequiredViewAsType(source, R.id.rl_gonearea, "field 'rlGonearea'", RelativeLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.edBudget = Utils.findRequiredViewAsType(source, R.id.ed_budget, "field 'edBudget'", TextView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.tvGeshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tvGeshu'", TextView.class);
    target.rvTimeIm = Utils.findRequiredViewAsType(source, R.id.rv_timeIm, "field 'rvTimeIm'", RecyclerView.class);
    target.rlViewGeshu = Utils.findRequiredViewAsType(source, R.id.rl_view_geshu, "field 'rlViewGeshu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDemandDetailsActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a later call fails at the check above instead of
    // nulling fields again.
    this.target = null;

    target.findFinsh = null;
    target.rvDelete = null;
    target.rlTab = null;
    target.vvFenge = null;
    target.img1 = null;
    target.tvTitle = null;
    target.rlType = null;
    target.img2 = null;
    target.tvRegion = null;
    target.rlRegion = null;
    target.rlType2 = null;
    target.img3 = null;
    target.edArea = null;
    target.rlGonearea = null;
    target.img4 = null;
    target.edBudget = null;
    target.img5 = null;
    target.tvBody = null;
    target.tvGeshu = null;
    target.rvTimeIm = null;
    target.rlViewGeshu = null;
  }
}
