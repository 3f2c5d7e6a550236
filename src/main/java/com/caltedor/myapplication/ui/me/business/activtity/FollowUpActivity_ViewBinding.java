/*
 * Binds the many views of a FollowUpActivity layout to that activity's fields, and frees them
 * again, in ButterKnife's Unbinder form. The constructor resolves each id under a root view. Most
 * lookups are required and class-checked, but four are optional and may leave their field null.
 * unbind clears exactly the fields the constructor set and drops the target, and it throws if
 * called twice. The binding is valid only between a constructor call made after the layout is
 * inflated and the single unbind that follows.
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
import com.caltedor.myapplication.ui.me.business.utils.FlowViewGroup;
import com.suke.widget.SwitchButton;

public class FollowUpActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and that null state guards against a repeated
   * unbind.
   */
  private FollowUpActivity target;

  @UiThread
  public FollowUpActivity_ViewBinding(FollowUpActivity target) {
    // This uses the window's decor view as the root. The activity must already have set its
    // content view, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched only below the given source view. The order of the assignments matters
   * only when a lookup throws, because then the fields after it stay unassigned.
   */
  @UiThread
  public FollowUpActivity_ViewBinding(FollowUpActivity target, View source) {
    this.target = target;

    // view and typeTopLine are kept as plain View, so any view type passes. Every other required
    // lookup also checks the class and throws on a mismatch or a missing id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.edAreaPhone = Utils.findRequiredViewAsType(source, R.id.ed_area_phone, "field 'edAreaPhone'", TextView.class);
    target.llModeFollow = Utils.findRequiredViewAsType(source, R.id.ll_mode_follow, "field 'llModeFollow'", LinearLayout.class);
    target.llModeLoss = Utils.findRequiredViewAsType(source, R.id.ll_mode_loss, "field 'llModeLoss'", LinearLayout.class);
    // This is an optional lookup, so a layout without R.id.ll_mode1 leaves the field null instead
    // of throwing. Code in the activity that touches this view has to allow for null. If the id is
    // present, the view must still be a LinearLayout.
    target.llMode = Utils.findOptionalViewAsType(source, R.id.ll_mode1, "field 'llMode'", LinearLayout.class);
    target.tvTitileName = Utils.findRequiredViewAsType(source, R.id.tv_titile_name, "field 'tvTitileName'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvStatusMonnye = Utils.findRequiredViewAsType(source, R.id.tv_status_monnye, "field 'tvStatusMonnye'", TextView.class);
    target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", EditText.class);
    target.rlMonnye = Utils.findRequiredViewAsType(source, R.id.rl_monnye, "field 'rlMonnye'", RelativeLayout.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // This is optional as well, so the field may be null when the layout lacks this id.
    target.llVisitTitle = Utils.findOptionalViewAsType(source, R.id.ll_visit_title, "field 'llVisitTitle'", LinearLayout.class);
    target.edAreaRi = Utils.findRequiredViewAsType(source, R.id.ed_area_ri, "field 'edAreaRi'", EditText.class);
    target.edAreaNian = Utils.findRequiredViewAsType(source, R.id.ed_area_nian, "field 'edAreaNian'", TextView.class);
    // Optional, so the field is null when the id is absent.
    target.llDemand = Utils.findOptionalViewAsType(source, R.id.ll_demand, "field 'llDemand'", LinearLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_photo_show, "field 'rvPhotoShow'", RecyclerView.class);
    // This is the last of the four optional lookups. The view is checked as a LinearLayout, so a
    // view with this id of any other class still throws even though the lookup is optional.
    target.imgContent = Utils.findOptionalViewAsType(source, R.id.img_content, "field 'imgContent'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The class check uses the app's own FlowViewGroup, so the layout has to declare that custom
    // view or a subclass of it under this id.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", FlowViewGroup.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.finsihDraw = Utils.findRequiredViewAsType(source, R.id.finsih_draw, "field 'finsihDraw'", TextView.class);
    target.rvRent = Utils.findRequiredViewAsType(source, R.id.rv_rent, "field 'rvRent'", RecyclerView.class);
    target.rentYes = Utils.findRequiredViewAsType(source, R.id.rent_yes, "field 'rentYes'", TextView.class);
    target.llDraw = Utils.findRequiredViewAsType(source, R.id.ll_draw, "field 'llDraw'", LinearLayout.class);
    target.tvLoss = Utils.findRequiredViewAsType(source, R.id.tv_loss, "field 'tvLoss'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tvTime4'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvLossGo = Utils.findRequiredViewAsType(source, R.id.tv_loss_go, "field 'tvLossGo'", TextView.class);
    target.edDeposit = Utils.findRequiredViewAsType(source, R.id.ed_deposit, "field 'edDeposit'", EditText.class);
    target.edMethod = Utils.findRequiredViewAsType(source, R.id.ed_method, "field 'edMethod'", EditText.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.edFree = Utils.findRequiredViewAsType(source, R.id.ed_free, "field 'edFree'", EditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rltypetop = Utils.findRequiredViewAsType(source, R.id.rltypetop, "field 'rltypetop'", RelativeLayout.class);
    // The description names the field, not the id, so a missing R.id.vvvvaaa is reported under
    // 'typeTopLine'.
    target.typeTopLine = Utils.findRequiredView(source, R.id.vvvvaaa, "field 'typeTopLine'");
    target.toptitile = Utils.findRequiredViewAsType(source, R.id.toptitile, "field 'toptitile'", TextView.class);
    target.img_hhhhh = Utils.findRequiredViewAsType(source, R.id.img_hhhhh, "field 'img_hhhhh'", ImageView.class);
    target.img_xiaole = Utils.findRequiredViewAsType(source, R.id.img_xiaole, "field 'img_xiaole'", ImageView.class);
    target.tvCao = Utils.findRequiredViewAsType(source, R.id.tv_cao, "field 'tvCao'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The check is against SwitchButton from an external widget library, so the layout element
    // with this id must be that class or a subclass.
    target.sbtnIswhow = Utils.findRequiredViewAsType(source, R.id.sbtn_iswhow, "field 'sbtnIswhow'", SwitchButton.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpActivity target = this.target;
    // If bindings were already cleared, this throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are, so the binding stops pointing at the
    // activity even though the field resets follow.
    this.target = null;

    target.view = null;
    target.finshi = null;
    target.tvCompany = null;
    target.tvState = null;
    target.edAreaPhone = null;
    target.llModeFollow = null;
    target.llModeLoss = null;
    // This resets one of the optional fields. It was possibly null already, and setting null again
    // is harmless.
    target.llMode = null;
    target.tvTitileName = null;
    target.rvList = null;
    target.tvStatusMonnye = null;
    target.edArea = null;
    target.rlMonnye = null;
    target.tvStatusTitle = null;
    target.tvTime = null;
    target.rlTime = null;
    target.llVisitTitle = null;
    target.edAreaRi = null;
    target.edAreaNian = null;
    target.llDemand = null;
    target.edContent = null;
    target.rvPhotoShow = null;
    target.imgContent = null;
    target.rlBottom = null;
    target.llItem = null;
    target.llReason = null;
    target.finsihDraw = null;
    target.rvRent = null;
    target.rentYes = null;
    target.llDraw = null;
    target.tvLoss = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvAdd = null;
    target.tvLossGo = null;
    target.edDeposit = null;
    target.edMethod = null;
    target.edMoney = null;
    target.edFree = null;
    target.tv = null;
    target.rltypetop = null;
    target.typeTopLine = null;
    target.toptitile = null;
    target.img_hhhhh = null;
    target.img_xiaole = null;
    target.tvCao = null;
    target.tvName = null;
    target.sbtnIswhow = null;
    // This is the last of the fields assigned in the constructor. Each one is reset here, so the
    // activity holds no views once unbinding is done.
    target.rlGone = null;
  }
}
