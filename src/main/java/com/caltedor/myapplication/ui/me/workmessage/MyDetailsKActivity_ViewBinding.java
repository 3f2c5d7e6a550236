/*
 * Looks up each view that MyDetailsKActivity declares with @BindView by its id in a source view
 * and stores it in the matching field; unbind sets those fields back to null. The one-argument
 * constructor searches the activity's whole window, and the two-argument one searches any given
 * view tree. An instance can be unbound only once.
 */
package com.caltedor.myapplication.ui.me.workmessage;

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

public class MyDetailsKActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private MyDetailsKActivity target;

  @UiThread
  public MyDetailsKActivity_ViewBinding(MyDetailsKActivity target) {
    // Searches the window's decor view, so the layout must already be set, as onCreate does by
    // calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailsKActivity_ViewBinding(MyDetailsKActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name identifies the field in that error.
    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", RelativeLayout.class);
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.imgMarketing = Utils.findRequiredViewAsType(source, R.id.img_Marketing, "field 'imgMarketing'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvGallery = Utils.findRequiredViewAsType(source, R.id.tv_Gallery, "field 'tvGallery'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.vrGone = Utils.findRequiredViewAsType(source, R.id.vr_gone, "field 'vrGone'", RelativeLayout.class);
    target.rvTimeIm = Utils.findRequiredViewAsType(source, R.id.rv_timeIm, "field 'rvTimeIm'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvGeshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tvGeshu'", TextView.class);
    target.rlGeshu = Utils.findRequiredViewAsType(source, R.id.rl_geshu, "field 'rlGeshu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDetailsKActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views.
    target.findFinsh = null;
    target.tvDelete = null;
    target.rlDelete = null;
    target.tlTitle = null;
    target.tvXm = null;
    target.imgMarketing = null;
    target.tvArea = null;
    target.tvGallery = null;
    target.tvPrice = null;
    target.tvState = null;
    target.rlContent = null;
    target.vrGone = null;
    target.rvTimeIm = null;
    target.tvContent = null;
    target.rvImg = null;
    target.tvGeshu = null;
    target.rlGeshu = null;
  }
}
