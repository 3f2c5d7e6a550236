/*
 * Binds 37 fields of the target activity to views found by id. For eight of them, the six rl_
 * relative layouts plus ll_botom and tv_finshi, it also installs a click listener that forwards to
 * the activity's one onClick(View). The activity's content view must be set before the constructor
 * runs, since every lookup is required and throws when an id is missing or the view has a
 * different type. The eight clickable views are also held in this object's own fields, so that
 * unbind can detach their listeners after it has nulled the activity's fields. unbind may be
 * called only once.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class MapChooseAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is what makes a second unbind
   * throw.
   */
  private MapChooseAddressActivity target;

  /**
   * Kept so unbind can remove this listener; views bound without a listener get no such field.
   */
  private View rlBackClickView;

  private View rlMakeFenleiClickView;

  private View rlMakeMianjiClickView;

  private View rlMakeJiageClickView;

  private View rlMakeCarlistClickView;

  private View rlMakeSelectallClickView;

  private View llBotomClickView;

  private View tvFinshiClickView;

  @UiThread
  public MapChooseAddressActivity_ViewBinding(MapChooseAddressActivity target) {
    // With the decor view as root, ids are searched across the whole window, not only the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapChooseAddressActivity_ViewBinding(final MapChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    // The third argument appears only in the exception message if rl_back is missing, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // All eight listeners are debounced. After one click is delivered, further clicks are ignored
    // until a posted runnable re-enables them, and that flag is shared by every debouncing
    // listener, so taps on two of these views in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick receives the clicked view and must tell the eight sources apart itself, for
        // example by its id.
        target.onClick(clicked);
      }
    });
    // tv_make_fenlei is bound as a plain field; only rl_make_fenlei gets a listener here.
    target.tvMakeFenlei = Utils.findRequiredViewAsType(source, R.id.tv_make_fenlei, "field 'tvMakeFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_fenlei, "field 'rlMakeFenlei' and method 'onClick'");
    target.rlMakeFenlei = Utils.castView(view, R.id.rl_make_fenlei, "field 'rlMakeFenlei'", RelativeLayout.class);
    rlMakeFenleiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMakeMianji = Utils.findRequiredViewAsType(source, R.id.tv_make_mianji, "field 'tvMakeMianji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_mianji, "field 'rlMakeMianji' and method 'onClick'");
    target.rlMakeMianji = Utils.castView(view, R.id.rl_make_mianji, "field 'rlMakeMianji'", RelativeLayout.class);
    rlMakeMianjiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMakePrice = Utils.findRequiredViewAsType(source, R.id.tv_make_price, "field 'tvMakePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_jiage, "field 'rlMakeJiage' and method 'onClick'");
    target.rlMakeJiage = Utils.castView(view, R.id.rl_make_jiage, "field 'rlMakeJiage'", RelativeLayout.class);
    rlMakeJiageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llMakeTab = Utils.findRequiredViewAsType(source, R.id.ll_make_tab, "field 'llMakeTab'", LinearLayout.class);
    target.tvMakeSearchresult = Utils.findRequiredViewAsType(source, R.id.tv_make_searchresult, "field 'tvMakeSearchresult'", TextView.class);
    target.llResulut = Utils.findRequiredViewAsType(source, R.id.ll_resulut, "field 'llResulut'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The recycler view is only looked up and cast here; this binding sets no adapter or layout
    // manager on it.
    target.rvBuildcontent = Utils.findRequiredViewAsType(source, R.id.rv_buildcontent, "field 'rvBuildcontent'", RecyclerView.class);
    target.tvMakeSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_make_selectcount, "field 'tvMakeSelectcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_carlist, "field 'rlMakeCarlist' and method 'onClick'");
    target.rlMakeCarlist = Utils.castView(view, R.id.rl_make_carlist, "field 'rlMakeCarlist'", RelativeLayout.class);
    rlMakeCarlistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAddedproject = Utils.findRequiredViewAsType(source, R.id.tv_addedproject, "field 'tvAddedproject'", TextView.class);
    target.ivSlectall = Utils.findRequiredViewAsType(source, R.id.iv_slectall, "field 'ivSlectall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_selectall, "field 'rlMakeSelectall' and method 'onClick'");
    target.rlMakeSelectall = Utils.castView(view, R.id.rl_make_selectall, "field 'rlMakeSelectall'", RelativeLayout.class);
    rlMakeSelectallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    // btn_make_next is typed as TextView and gets no listener from this binding, so none of its
    // clicks are routed to onClick by this code.
    target.btnMakeNext = Utils.findRequiredViewAsType(source, R.id.btn_make_next, "field 'btnMakeNext'", TextView.class);
    target.tvRentcount = Utils.findRequiredViewAsType(source, R.id.tv_rentcount, "field 'tvRentcount'", TextView.class);
    // ll_botom is the only linear layout here that both gets a field and forwards its clicks.
    view = Utils.findRequiredView(source, R.id.ll_botom, "field 'llBotom' and method 'onClick'");
    target.llBotom = Utils.castView(view, R.id.ll_botom, "field 'llBotom'", LinearLayout.class);
    llBotomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivMakeBuildpic = Utils.findRequiredViewAsType(source, R.id.iv_make_buildpic, "field 'ivMakeBuildpic'", ImageView.class);
    target.ivIsInCat = Utils.findRequiredViewAsType(source, R.id.iv_isInCat, "field 'ivIsInCat'", ImageView.class);
    target.tvMakeName = Utils.findRequiredViewAsType(source, R.id.tv_make_name, "field 'tvMakeName'", TextView.class);
    target.tvComission = Utils.findRequiredViewAsType(source, R.id.tv_comission, "field 'tvComission'", TextView.class);
    target.tvMakeDistrict = Utils.findRequiredViewAsType(source, R.id.tv_make_district, "field 'tvMakeDistrict'", TextView.class);
    target.tvMakeDistance = Utils.findRequiredViewAsType(source, R.id.tv_make_distance, "field 'tvMakeDistance'", TextView.class);
    target.tvMakeDetail = Utils.findRequiredViewAsType(source, R.id.tv_make_detail, "field 'tvMakeDetail'", TextView.class);
    target.tvMakeFloorPrice = Utils.findRequiredViewAsType(source, R.id.tv_make_floor_price, "field 'tvMakeFloorPrice'", TextView.class);
    target.tvMakeArea = Utils.findRequiredViewAsType(source, R.id.tv_make_area, "field 'tvMakeArea'", TextView.class);
    target.llMakeItem = Utils.findRequiredViewAsType(source, R.id.ll_make_item, "field 'llMakeItem'", LinearLayout.class);
    target.llSticky = Utils.findRequiredViewAsType(source, R.id.ll_sticky, "field 'llSticky'", LinearLayout.class);
    // tv_finshi is the last view bound with a listener; every lookup after it is field only.
    view = Utils.findRequiredView(source, R.id.tv_finshi, "field 'tvFinshi' and method 'onClick'");
    target.tvFinshi = Utils.castView(view, R.id.tv_finshi, "field 'tvFinshi'", TextView.class);
    tvFinshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", ImageView.class);
    target.ivNopic = Utils.findRequiredViewAsType(source, R.id.iv_nopic, "field 'ivNopic'", ImageView.class);
    target.llGone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'llGone'", LinearLayout.class);
    // This is the last lookup; if it throws, the fields already assigned above stay set on the
    // activity even though construction fails.
    target.xsyl = Utils.findRequiredViewAsType(source, R.id.xsyl, "field 'xsyl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // cleared through the local.
    MapChooseAddressActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 37 fields the constructor set, so the activity drops its references to the
    // view tree.
    target.rlBack = null;
    target.tvMakeFenlei = null;
    target.rlMakeFenlei = null;
    target.tvMakeMianji = null;
    target.rlMakeMianji = null;
    target.tvMakePrice = null;
    target.rlMakeJiage = null;
    target.llMakeTab = null;
    target.tvMakeSearchresult = null;
    target.llResulut = null;
    target.llTop = null;
    target.rvBuildcontent = null;
    target.tvMakeSelectcount = null;
    target.rlMakeCarlist = null;
    target.tvAddedproject = null;
    target.ivSlectall = null;
    target.rlMakeSelectall = null;
    target.llSelectAll = null;
    target.btnMakeNext = null;
    target.tvRentcount = null;
    target.llBotom = null;
    target.ivMakeBuildpic = null;
    target.ivIsInCat = null;
    target.tvMakeName = null;
    target.tvComission = null;
    target.tvMakeDistrict = null;
    target.tvMakeDistance = null;
    target.tvMakeDetail = null;
    target.tvMakeFloorPrice = null;
    target.tvMakeArea = null;
    target.llMakeItem = null;
    target.llSticky = null;
    target.tvFinshi = null;
    target.imgMan = null;
    target.ivNopic = null;
    target.llGone = null;
    target.xsyl = null;

    // Each listener is removed before its reference is dropped, because the listeners capture the
    // activity and would keep it reachable from views that stay alive.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlMakeFenleiClickView.setOnClickListener(null);
    rlMakeFenleiClickView = null;
    rlMakeMianjiClickView.setOnClickListener(null);
    rlMakeMianjiClickView = null;
    rlMakeJiageClickView.setOnClickListener(null);
    rlMakeJiageClickView = null;
    rlMakeCarlistClickView.setOnClickListener(null);
    rlMakeCarlistClickView = null;
    rlMakeSelectallClickView.setOnClickListener(null);
    rlMakeSelectallClickView = null;
    llBotomClickView.setOnClickListener(null);
    llBotomClickView = null;
    // The eight removals can come in any order, but all must stay after the null check above: a
    // repeated call then fails there instead of calling setOnClickListener on click fields that
    // are already null.
    tvFinshiClickView.setOnClickListener(null);
    tvFinshiClickView = null;
  }
}
