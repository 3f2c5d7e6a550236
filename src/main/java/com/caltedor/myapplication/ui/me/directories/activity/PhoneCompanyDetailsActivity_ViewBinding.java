/*
 * Binds PhoneCompanyDetailsActivity's annotated fields to its views. The constructor looks up each
 * view by id in a source view and stores it in the matching activity field, and unbind() sets all
 * of those fields back to null. ButterKnife.bind(this) in the activity leads here, so the layout
 * must already be set and must contain every id listed, or binding fails with an exception.
 */
package com.caltedor.myapplication.ui.me.directories.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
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
 * Implements Unbinder so that the bound fields can be released through unbind().
 */
public class PhoneCompanyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between binding and unbind; a null value marks the binding as cleared.
   */
  private PhoneCompanyDetailsActivity target;

  @UiThread
  public PhoneCompanyDetailsActivity_ViewBinding(PhoneCompanyDetailsActivity target) {
    // With no explicit source, views are searched in the activity window's decor view, which
    // covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCompanyDetailsActivity_ViewBinding(PhoneCompanyDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name appears in that error message.
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llMakeTitle = Utils.findRequiredViewAsType(source, R.id.ll_make_title, "field 'llMakeTitle'", LinearLayout.class);
    target.ivMakeBuildpic = Utils.findRequiredViewAsType(source, R.id.iv_make_buildpic, "field 'ivMakeBuildpic'", ImageView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvMakeName = Utils.findRequiredViewAsType(source, R.id.tv_make_name, "field 'tvMakeName'", TextView.class);
    target.tvComission = Utils.findRequiredViewAsType(source, R.id.tv_comission, "field 'tvComission'", TextView.class);
    target.tvMakeDistrict = Utils.findRequiredViewAsType(source, R.id.tv_make_district, "field 'tvMakeDistrict'", TextView.class);
    target.tvMakeDistance = Utils.findRequiredViewAsType(source, R.id.tv_make_distance, "field 'tvMakeDistance'", TextView.class);
    target.tvMakeDetail = Utils.findRequiredViewAsType(source, R.id.tv_make_detail, "field 'tvMakeDetail'", TextView.class);
    target.tvMakeFloorPrice = Utils.findRequiredViewAsType(source, R.id.tv_make_floor_price, "field 'tvMakeFloorPrice'", TextView.class);
    target.tvMakeArea = Utils.findRequiredViewAsType(source, R.id.tv_make_area, "field 'tvMakeArea'", TextView.class);
    target.llMakeItem = Utils.findRequiredViewAsType(source, R.id.ll_make_item, "field 'llMakeItem'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.llGone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'llGone'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.gone = Utils.findRequiredViewAsType(source, R.id.gone, "field 'gone'", RelativeLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.tvAddService = Utils.findRequiredViewAsType(source, R.id.tv_add_service, "field 'tvAddService'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    // vvv is a plain View field, so findRequiredView is used with no type cast.
    target.vvv = Utils.findRequiredView(source, R.id.vvv, "field 'vvv'");
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The field name differs from its id: llTopBack is looked up under ll_cccc.
    target.llTopBack = Utils.findRequiredViewAsType(source, R.id.ll_cccc, "field 'llTopBack'", LinearLayout.class);
    target.nsvBdScroll = Utils.findRequiredViewAsType(source, R.id.nsv_bd_scroll, "field 'nsvBdScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCompanyDetailsActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above trips on any later call.
    this.target = null;

    // Every field set in the constructor is released here in the same order; a new bound field
    // must be added to both lists.
    target.finshi = null;
    target.tvName = null;
    target.tvType = null;
    target.tvAddress1 = null;
    target.tvPersonNum = null;
    target.tvAddress = null;
    target.llMakeTitle = null;
    target.ivMakeBuildpic = null;
    target.cvImg = null;
    target.tvMakeName = null;
    target.tvComission = null;
    target.tvMakeDistrict = null;
    target.tvMakeDistance = null;
    target.tvMakeDetail = null;
    target.tvMakeFloorPrice = null;
    target.tvMakeArea = null;
    target.llMakeItem = null;
    target.img = null;
    target.llGone = null;
    target.rvList = null;
    target.ll2 = null;
    target.tvPhone = null;
    target.tvFollow = null;
    target.gone = null;
    target.view = null;
    target.tvAddService = null;
    target.tvDetails = null;
    target.vvv = null;
    target.rlTop = null;
    target.llTopBack = null;
    target.nsvBdScroll = null;
  }
}
