/*
 * Connects each view field of a SpaceActivity to its view in a given layout, and later clears
 * those fields, through ButterKnife's Unbinder contract. The constructor looks up every listed id
 * under source and casts the view to the field's declared type, so the activity's content must
 * already be in place when it runs. unbind nulls the same fields so the activity stops holding the
 * views. A binding can be cleared only once: a second unbind finds target already null and throws.
 */
package com.caltedor.myapplication.ui.space;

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

public class SpaceActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until the first unbind; null afterwards marks this binding as
   * spent, which unbind checks before doing anything.
   */
  private SpaceActivity target;

  /**
   * The annotation marks this as UI-thread only. Each lookup is required:
   * Utils.findRequiredViewAsType throws when the id is missing under source or the view is not of
   * the requested class, and the quoted field name goes into that message, so a layout that drops
   * or retypes a view fails here at bind time rather than at first use.
   */
  @UiThread
  public SpaceActivity_ViewBinding(SpaceActivity target, View source) {
    this.target = target;

    // img_finshi, tv_type, tv_map, tv_area, tv_price and img_type are all cast to LinearLayout, so
    // the layout must hold LinearLayouts (or subclasses) at those ids; changing the field type or
    // the layout alone breaks the cast.
    target.imgFinshi = Utils.findRequiredViewAsType(source, R.id.img_finshi, "field 'imgFinshi'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search_space, "field 'edtSearch'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", LinearLayout.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", LinearLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", LinearLayout.class);
    target.tvMakeSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_make_selectcount, "field 'tvMakeSelectcount'", TextView.class);
    target.rlMakeCarlist = Utils.findRequiredViewAsType(source, R.id.rl_make_carlist, "field 'rlMakeCarlist'", RelativeLayout.class);
    target.ivSlectall = Utils.findRequiredViewAsType(source, R.id.iv_slectall, "field 'ivSlectall'", ImageView.class);
    target.tvAddedproject = Utils.findRequiredViewAsType(source, R.id.tv_addedproject, "field 'tvAddedproject'", TextView.class);
    target.rlMakeSelectall = Utils.findRequiredViewAsType(source, R.id.rl_make_selectall, "field 'rlMakeSelectall'", RelativeLayout.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    // btn_make_next is bound as a TextView, so anything else at that id throws during the cast.
    target.btnMakeNext = Utils.findRequiredViewAsType(source, R.id.btn_make_next, "field 'btnMakeNext'", TextView.class);
    target.tvRentcount = Utils.findRequiredViewAsType(source, R.id.tv_rentcount, "field 'tvRentcount'", TextView.class);
    // The field llBotom reads the id ll_bom; the id and field names differ, so renaming one does
    // not follow the other.
    target.llBotom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBotom'", LinearLayout.class);
    target.llMakeTab = Utils.findRequiredViewAsType(source, R.id.ll_make_tab, "field 'llMakeTab'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMakeFenlei = Utils.findRequiredViewAsType(source, R.id.tv_make_fenlei, "field 'tvMakeFenlei'", TextView.class);
    target.tvMakePosition = Utils.findRequiredViewAsType(source, R.id.tv_make_position, "field 'tvMakePosition'", TextView.class);
    target.tvMakeMianji = Utils.findRequiredViewAsType(source, R.id.tv_make_mianji, "field 'tvMakeMianji'", TextView.class);
    target.tvMakePrice = Utils.findRequiredViewAsType(source, R.id.tv_make_price, "field 'tvMakePrice'", TextView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.img_type1 = Utils.findRequiredViewAsType(source, R.id.img_type1, "field 'img_type1'", ImageView.class);
    target.ll_gone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'll_gone'", LinearLayout.class);
    target.xsyl = Utils.findRequiredViewAsType(source, R.id.xsyl, "field 'xsyl'", LinearLayout.class);
    target.space_title = Utils.findRequiredViewAsType(source, R.id.space_title, "field 'space_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields set in the constructor; a field bound there must also be cleared here,
    // or the activity keeps a reference to its old view.
    target.imgFinshi = null;
    target.tvName = null;
    target.edtSearch = null;
    target.tvType = null;
    target.tvMap = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.imgType = null;
    target.tvMakeSelectcount = null;
    target.rlMakeCarlist = null;
    target.ivSlectall = null;
    target.tvAddedproject = null;
    target.rlMakeSelectall = null;
    target.llSelectAll = null;
    target.btnMakeNext = null;
    target.tvRentcount = null;
    target.llBotom = null;
    target.llMakeTab = null;
    target.llTop = null;
    target.rvList = null;
    target.tvMakeFenlei = null;
    target.tvMakePosition = null;
    target.tvMakeMianji = null;
    target.tvMakePrice = null;
    target.rlMap = null;
    target.img_type1 = null;
    target.ll_gone = null;
    target.xsyl = null;
    target.space_title = null;
  }
}
