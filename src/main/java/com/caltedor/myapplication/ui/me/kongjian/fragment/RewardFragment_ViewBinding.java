/*
 * Finds each view the fragment uses by id in the inflated layout and assigns it to the matching
 * field. unbind later sets those fields back to null.
 */
package com.caltedor.myapplication.ui.me.kongjian.fragment;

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

/**
 * 佣金
 */


public class RewardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled, or null once unbind has run.
   */
  private RewardFragment target;

  @UiThread
  public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // class, and it uses the quoted field name in its error message.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvBg1 = Utils.findRequiredViewAsType(source, R.id.tv_bg1, "field 'tvBg1'", TextView.class);
    target.imgBg1 = Utils.findRequiredViewAsType(source, R.id.img_bg1, "field 'imgBg1'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llYulan1 = Utils.findRequiredViewAsType(source, R.id.ll_yulan1, "field 'llYulan1'", LinearLayout.class);
    target.llZhuanfa1 = Utils.findRequiredViewAsType(source, R.id.ll_zhuanfa1, "field 'llZhuanfa1'", LinearLayout.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardFragment target = this.target;
    // A second unbind throws. target is set to null before the fields are cleared, which marks the
    // bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.tvBg1 = null;
    target.imgBg1 = null;
    target.tvName = null;
    target.tvContent = null;
    target.llYulan1 = null;
    target.llZhuanfa1 = null;
    target.rvTop = null;
  }
}
