/*
 * Connects seventeen view fields of MyDetailsActivity to the views with matching ids in its
 * layout, and clears them when unbind is called. The two-argument constructor checks each id and
 * type under the given root and writes each view straight into the activity's fields. unbind nulls
 * the same fields and drops its own reference, so each instance can be unbound only once.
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

public class MyDetailsActivity_ViewBinding implements Unbinder {
  private MyDetailsActivity target;

  @UiThread
  public MyDetailsActivity_ViewBinding(MyDetailsActivity target) {
    // The decor view is used as the root, so this constructor must run after setContentView,
    // otherwise every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailsActivity_ViewBinding(MyDetailsActivity target, View source) {
    // A missing id or a view of the wrong type throws an IllegalStateException naming the quoted
    // field.
    this.target = target;

    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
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
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvGeshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tvGeshu'", TextView.class);
    target.rvDelete = Utils.findRequiredViewAsType(source, R.id.rv_delete, "field 'rvDelete'", RelativeLayout.class);
    target.rlViewGeshu = Utils.findRequiredViewAsType(source, R.id.rl_view_geshu, "field 'rlViewGeshu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDetailsActivity target = this.target;
    // Calling unbind twice throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the check above stops any later
    // call.
    this.target = null;

    target.findFinsh = null;
    target.tvDelete = null;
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
    target.tvBody = null;
    target.rvImg = null;
    target.tvGeshu = null;
    target.rvDelete = null;
    target.rlViewGeshu = null;
  }
}
