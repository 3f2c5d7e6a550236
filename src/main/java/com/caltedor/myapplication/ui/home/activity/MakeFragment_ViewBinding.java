/*
 * Binds the view fields of a MakeFragment to views found in a source view tree, and wires clicks
 * on ten of those views to the fragment's single onClick method. The constructor looks up each
 * required view by its resource id, casts it to the field's type and stores it on the fragment.
 * For each clickable view it also keeps its own reference and attaches a debounced listener that
 * forwards the click. unbind is meant to be called once, after the constructor. It nulls every
 * fragment field, detaches the listeners through the kept references, and clears target so that
 * any later call fails.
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

/**
 * Holds the fragment while it is bound. The ten View fields each keep one clickable view so unbind
 * can still reach it after the fragment's own fields are nulled.
 */
public class MakeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind. unbind uses it as the flag for whether the
   * bindings are still live.
   */
  private MakeFragment target;

  /**
   * Holds the rl_back view so that its click listener can be removed in unbind.
   */
  private View view2131232057;

  /**
   * Holds the rl_make_fenlei view, kept for removing its listener in unbind.
   */
  private View view2131232140;

  private View view2131232145;

  private View view2131232142;

  private View view2131232141;

  /**
   * Holds the ll_botom view, kept for removing its listener in unbind.
   */
  private View view2131231602;

  private View view2131232143;

  private View view2131231831;

  private View view2131231307;

  /**
   * Holds the edt_search view, the last of the ten kept clickable views.
   */
  private View view2131231030;

  /**
   * Must run on the UI thread after the source layout is inflated. Each findRequired call throws
   * if the id is absent or the view has the wrong type, and the quoted description names the field
   * in that error.
   */
  @UiThread
  public MakeFragment_ViewBinding(final MakeFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup so the same View instance is both cast into the fragment
    // field and stored in this binder.
    View view;
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", ImageView.class);
    // Clickable views use two steps, findRequiredView then castView, so the uncast View can be
    // kept for unbind while the typed one goes to the fragment.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    view2131232057 = view;
    // The debouncing listener drops a click that arrives before the previous handled click has
    // finished. Rapid repeated taps therefore reach onClick once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same target.onClick, so the fragment must tell them apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    target.tvMakeFenlei = Utils.findRequiredViewAsType(source, R.id.tv_make_fenlei, "field 'tvMakeFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_fenlei, "field 'rlMakeFenlei' and method 'onClick'");
    target.rlMakeFenlei = Utils.castView(view, R.id.rl_make_fenlei, "field 'rlMakeFenlei'", RelativeLayout.class);
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMakePosition = Utils.findRequiredViewAsType(source, R.id.tv_make_position, "field 'tvMakePosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_weizhi, "field 'rlMakeWeizhi' and method 'onClick'");
    target.rlMakeWeizhi = Utils.castView(view, R.id.rl_make_weizhi, "field 'rlMakeWeizhi'", RelativeLayout.class);
    view2131232145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMakeMianji = Utils.findRequiredViewAsType(source, R.id.tv_make_mianji, "field 'tvMakeMianji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_mianji, "field 'rlMakeMianji' and method 'onClick'");
    target.rlMakeMianji = Utils.castView(view, R.id.rl_make_mianji, "field 'rlMakeMianji'", RelativeLayout.class);
    view2131232142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMakePrice = Utils.findRequiredViewAsType(source, R.id.tv_make_price, "field 'tvMakePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_jiage, "field 'rlMakeJiage' and method 'onClick'");
    target.rlMakeJiage = Utils.castView(view, R.id.rl_make_jiage, "field 'rlMakeJiage'", RelativeLayout.class);
    view2131232141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and nothing of them is kept
    // here.
    target.llMakeTab = Utils.findRequiredViewAsType(source, R.id.ll_make_tab, "field 'llMakeTab'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvBuildcontent = Utils.findRequiredViewAsType(source, R.id.rv_buildcontent, "field 'rvBuildcontent'", RecyclerView.class);
    target.tvMakeSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_make_selectcount, "field 'tvMakeSelectcount'", TextView.class);
    target.rlMakeCarlist = Utils.findRequiredViewAsType(source, R.id.rl_make_carlist, "field 'rlMakeCarlist'", RelativeLayout.class);
    target.tvAddedproject = Utils.findRequiredViewAsType(source, R.id.tv_addedproject, "field 'tvAddedproject'", TextView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.btnMakeNext = Utils.findRequiredViewAsType(source, R.id.btn_make_next, "field 'btnMakeNext'", TextView.class);
    target.tvRentcount = Utils.findRequiredViewAsType(source, R.id.tv_rentcount, "field 'tvRentcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_botom, "field 'llBotom' and method 'onClick'");
    target.llBotom = Utils.castView(view, R.id.ll_botom, "field 'llBotom'", LinearLayout.class);
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_make_selectall, "field 'rlMakeSelectall' and method 'onClick'");
    target.rlMakeSelectall = Utils.castView(view, R.id.rl_make_selectall, "field 'rlMakeSelectall'", RelativeLayout.class);
    view2131232143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSlectall = Utils.findRequiredViewAsType(source, R.id.iv_slectall, "field 'ivSlectall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tomapsearch, "field 'llTomapsearch' and method 'onClick'");
    // The field is named with an ll prefix but is cast to RelativeLayout, so the fragment field
    // must accept that type or the cast fails at bind time.
    target.llTomapsearch = Utils.castView(view, R.id.ll_tomapsearch, "field 'llTomapsearch'", RelativeLayout.class);
    view2131231831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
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
    // vvTop is taken as a plain View with no cast, so any view type at that id is accepted.
    target.vvTop = Utils.findRequiredView(source, R.id.vv_top, "field 'vvTop'");
    view = Utils.findRequiredView(source, R.id.img_type, "field 'img_type' and method 'onClick'");
    // img_type is cast to LinearLayout, not ImageView. The ImageView is the separate img_type1
    // bound further down.
    target.img_type = Utils.castView(view, R.id.img_type, "field 'img_type'", LinearLayout.class);
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edt_search' and method 'onClick'");
    // edt_search is cast to TextView, which an EditText also satisfies because it extends
    // TextView.
    target.edt_search = Utils.castView(view, R.id.edt_search, "field 'edt_search'", TextView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_type1 = Utils.findRequiredViewAsType(source, R.id.img_type1, "field 'img_type1'", ImageView.class);
    target.ll_gone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'll_gone'", LinearLayout.class);
    target.tvRd = Utils.findRequiredViewAsType(source, R.id.tv_rd, "field 'tvRd'", TextView.class);
    target.xsyl = Utils.findRequiredViewAsType(source, R.id.xsyl, "field 'xsyl'", LinearLayout.class);
    target.space_title = Utils.findRequiredViewAsType(source, R.id.space_title, "field 'space_title'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call through to it, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MakeFragment target = this.target;
    // A second call to unbind finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that the binder stops referencing the fragment even
    // if a later step fails.
    this.target = null;

    // Nulling the fields stops the fragment from holding views it no longer shows.
    target.imgMan = null;
    target.rlBack = null;
    target.tvMakeFenlei = null;
    target.rlMakeFenlei = null;
    target.tvMakePosition = null;
    target.rlMakeWeizhi = null;
    target.tvMakeMianji = null;
    target.rlMakeMianji = null;
    target.tvMakePrice = null;
    target.rlMakeJiage = null;
    target.llMakeTab = null;
    target.llTop = null;
    target.rvBuildcontent = null;
    target.tvMakeSelectcount = null;
    target.rlMakeCarlist = null;
    target.tvAddedproject = null;
    target.llSelectAll = null;
    target.btnMakeNext = null;
    target.tvRentcount = null;
    target.llBotom = null;
    target.rlMakeSelectall = null;
    target.ivSlectall = null;
    target.llTomapsearch = null;
    target.llPosition = null;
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
    target.vvTop = null;
    target.img_type = null;
    target.edt_search = null;
    target.img_type1 = null;
    target.ll_gone = null;
    target.tvRd = null;
    target.xsyl = null;
    target.space_title = null;

    // The listeners must be removed through the binder's own references, because the fragment
    // fields were nulled above. Each anonymous listener captured target, so clearing it also drops
    // the view's path back to the fragment.
    view2131232057.setOnClickListener(null);
    view2131232057 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
    view2131232142.setOnClickListener(null);
    view2131232142 = null;
    view2131232141.setOnClickListener(null);
    view2131232141 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131232143.setOnClickListener(null);
    view2131232143 = null;
    view2131231831.setOnClickListener(null);
    view2131231831 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131231030.setOnClickListener(null);
    // After this, all ten kept references are null along with target.
    view2131231030 = null;
  }
}
