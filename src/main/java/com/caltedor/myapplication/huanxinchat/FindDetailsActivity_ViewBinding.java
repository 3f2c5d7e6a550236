/*
 * Connects FindDetailsActivity's @BindView fields to the views of its content layout and clears
 * them again. The constructors look up each id under a root view and write the result straight
 * into the activity's package-visible fields. unbind nulls those same fields and can run only once
 * per instance.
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

public class FindDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private FindDetailsActivity target;

  @UiThread
  public FindDetailsActivity_ViewBinding(FindDetailsActivity target) {
    // With no root given, the window's decor view is searched, and it contains the layout only
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailsActivity_ViewBinding(FindDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing under
    // source or the view is not of the expected class, so a layout change shows up at bind time.
    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvLname = Utils.findRequiredViewAsType(source, R.id.tv_lname, "field 'tvLname'", TextView.class);
    target.tvLregion = Utils.findRequiredViewAsType(source, R.id.tv_lregion, "field 'tvLregion'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.imgMap = Utils.findRequiredViewAsType(source, R.id.img_map, "field 'imgMap'", ImageView.class);
    target.btnDetails = Utils.findRequiredViewAsType(source, R.id.btn_details, "field 'btnDetails'", TextView.class);
    target.imgFindHead = Utils.findRequiredViewAsType(source, R.id.img_find_head, "field 'imgFindHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgWixin = Utils.findRequiredViewAsType(source, R.id.img_wixin, "field 'imgWixin'", ImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.tvStyem = Utils.findRequiredViewAsType(source, R.id.tv_styem, "field 'tvStyem'", TextView.class);
    target.rlMapBuliding = Utils.findRequiredViewAsType(source, R.id.rl_map_buliding, "field 'rlMapBuliding'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailsActivity target = this.target;
    // Clearing target before the fields makes a second unbind stop at this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.findFinsh = null;
    target.tlTitle = null;
    target.tvContent = null;
    target.rvImg = null;
    target.tvLname = null;
    target.tvLregion = null;
    target.tvJuli = null;
    target.imgMap = null;
    target.btnDetails = null;
    target.imgFindHead = null;
    target.tvName = null;
    target.tvType = null;
    target.imgWixin = null;
    target.imgPhone = null;
    target.tvStyem = null;
    target.rlMapBuliding = null;
  }
}
