/*
 * Looks up each view that FindDetailsKActivity marks with @BindView by its resource id and stores
 * it in the matching field, as part of ButterKnife.bind. Utils.findRequiredViewAsType fails when a
 * view is missing or has the wrong type, and the quoted field name is used in that error. unbind
 * sets the same fields back to null and drops the target, so a second call throws.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class FindDetailsKActivity_ViewBinding implements Unbinder {
  private FindDetailsKActivity target;

  @UiThread
  public FindDetailsKActivity_ViewBinding(FindDetailsKActivity target) {
    // With no root given, the lookup starts from the activity's window decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailsKActivity_ViewBinding(FindDetailsKActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout in use, and each view must match the field's type, or
    // binding stops here.
    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.imgFindHead = Utils.findRequiredViewAsType(source, R.id.img_find_head1, "field 'imgFindHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.imgWixin = Utils.findRequiredViewAsType(source, R.id.img_wixin, "field 'imgWixin'", ImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvLineCustomer = Utils.findRequiredViewAsType(source, R.id.tv_line_customer, "field 'tvLineCustomer'", TextView.class);
    target.tvTakelook = Utils.findRequiredViewAsType(source, R.id.tv_takelook, "field 'tvTakelook'", TextView.class);
    target.tvLineTakelook = Utils.findRequiredViewAsType(source, R.id.tv_line_takelook, "field 'tvLineTakelook'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailsKActivity target = this.target;
    // Clearing the target first makes any repeated unbind fail clearly instead of setting the
    // fields to null a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigned is set back to null, in the same order, so the
    // activity no longer holds those views.
    target.findFinsh = null;
    target.imgFindHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvCompany = null;
    target.imgWixin = null;
    target.imgPhone = null;
    target.tvCustomer = null;
    target.tvLineCustomer = null;
    target.tvTakelook = null;
    target.tvLineTakelook = null;
    target.viewpager = null;
    target.tvPhone = null;
  }
}
