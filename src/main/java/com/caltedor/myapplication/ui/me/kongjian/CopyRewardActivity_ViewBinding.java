/*
 * Binds CopyRewardActivity's @BindView fields to their views and clears them again.
 * ButterKnife.bind(this) in the activity builds it, with the window's decor view as the root. The
 * two-argument constructor looks up each id under that root and checks its type. unbind sets the
 * same fields back to null and may run only once.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class CopyRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CopyRewardActivity target;

  @UiThread
  public CopyRewardActivity_ViewBinding(CopyRewardActivity target) {
    // The decor view lets any view in the activity's window be found, so setContentView must have
    // run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyRewardActivity_ViewBinding(CopyRewardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is not in the layout
    // or the view has a different type, so the layout and these fields must agree.
    target.tvLl1 = Utils.findRequiredViewAsType(source, R.id.tv_ll_1, "field 'tvLl1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvLl2 = Utils.findRequiredViewAsType(source, R.id.tv_ll_2, "field 'tvLl2'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.tvLl3 = Utils.findRequiredViewAsType(source, R.id.tv_ll_3, "field 'tvLl3'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.tvLl4 = Utils.findRequiredViewAsType(source, R.id.tv_ll_4, "field 'tvLl4'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    target.tvLl5 = Utils.findRequiredViewAsType(source, R.id.tv_ll_5, "field 'tvLl5'", TextView.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    target.rvBuliding = Utils.findRequiredViewAsType(source, R.id.rv_buliding, "field 'rvBuliding'", RecyclerView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    // vv is bound as a plain View, so no type check is made.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.viewGson = Utils.findRequiredViewAsType(source, R.id.view_gson, "field 'viewGson'", LinearLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call throws instead of clearing a second
    // time.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views once unbound.
    target.tvLl1 = null;
    target.tv1 = null;
    target.rl1 = null;
    target.tvLl2 = null;
    target.tv2 = null;
    target.rl2 = null;
    target.tvLl3 = null;
    target.tv3 = null;
    target.rl3 = null;
    target.tvLl4 = null;
    target.tv4 = null;
    target.rl4 = null;
    target.tvLl5 = null;
    target.rl5 = null;
    target.rvBuliding = null;
    target.tvYes = null;
    target.tv5 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.llFinshi = null;
    target.vv = null;
    target.ll = null;
    target.viewGson = null;
    target.sc = null;
  }
}
