/*
 * Connects a MyBuildingResourceActivity to the views of its layout. The constructor looks up
 * forty-one views by resource ID, casts each one to the widget type the activity expects, and
 * assigns it to the matching activity field. Sixteen of those views also get a debouncing
 * listener, and every click is sent to the activity's single onViewClicked method. Those sixteen
 * views are held here as well. unbind, which may run only once, uses them to detach the listeners
 * and then nulls every activity field the constructor set. The lookups run in the order written,
 * and any missing or mistyped view stops binding at that point with an exception.
 */
package com.caltedor.myapplication.ui.home.building_source.activity;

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

public class MyBuildingResourceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind. A null here means the bindings were
   * already released, and a repeat call is rejected.
   */
  private MyBuildingResourceActivity target;

  /**
   * The ...ClickView fields hold the raw views that carry listeners, purely so unbind can reach
   * them. The typed references used by the activity are stored on the activity itself.
   */
  private View llBackClickView;

  private View llSelectClickView;

  private View rlAddsourceClickView;

  private View rlMakeSelectallClickView;

  private View llBotomClickView;

  private View llMakeClickView;

  private View rlMakeFenleiClickView;

  private View rlMakeWeizhiClickView;

  private View rlMakeMianjiClickView;

  private View rlMakeJiageClickView;

  private View rlSelectAllClickView;

  private View rlSelectCompanyClickView;

  private View rlSelectMysourceClickView;

  private View rlSelectDefaultClickView;

  private View imgTypeClickView;

  private View llBgGoneClickView;

  @UiThread
  public MyBuildingResourceActivity_ViewBinding(MyBuildingResourceActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, because it reads the view tree and installs click listeners on live
   * views.
   */
  @UiThread
  public MyBuildingResourceActivity_ViewBinding(final MyBuildingResourceActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, quoting the field name, if the ID is not
    // found under source or the view is not of the requested class. Nothing catches that
    // exception, so fields assigned before the failure stay set.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // For clickable views the lookup is untyped, so the same View object can be cast for the
    // activity field and kept in a ClickView field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run,
    // and that flag is shared by every such listener. So two quick taps, even on different rows
    // here, reach onViewClicked once. Every listener passes the tapped view, so onViewClicked must
    // branch on that view, for example on its ID, to tell the sixteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is bound here. Its adapter and layout manager are not
    // touched by this binding.
    target.rvBuildingResource = Utils.findRequiredViewAsType(source, R.id.rv_buildingResource, "field 'rvBuildingResource'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addsource, "field 'rlAddsource' and method 'onViewClicked'");
    target.rlAddsource = Utils.castView(view, R.id.rl_addsource, "field 'rlAddsource'", RelativeLayout.class);
    rlAddsourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSlectall = Utils.findRequiredViewAsType(source, R.id.iv_slectall, "field 'ivSlectall'", ImageView.class);
    target.tvAddedproject = Utils.findRequiredViewAsType(source, R.id.tv_addedproject, "field 'tvAddedproject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_selectall, "field 'rlMakeSelectall' and method 'onViewClicked'");
    target.rlMakeSelectall = Utils.castView(view, R.id.rl_make_selectall, "field 'rlMakeSelectall'", RelativeLayout.class);
    rlMakeSelectallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    // Cast to TextView, so the element with this ID may be a TextView or any subclass, such as a
    // Button.
    target.btnMakeNext = Utils.findRequiredViewAsType(source, R.id.btn_make_next, "field 'btnMakeNext'", TextView.class);
    target.tvRentcount = Utils.findRequiredViewAsType(source, R.id.tv_rentcount, "field 'tvRentcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_botom, "field 'llBotom' and method 'onViewClicked'");
    target.llBotom = Utils.castView(view, R.id.ll_botom, "field 'llBotom'", LinearLayout.class);
    llBotomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make, "field 'llMake' and method 'onViewClicked'");
    target.llMake = Utils.castView(view, R.id.ll_make, "field 'llMake'", LinearLayout.class);
    llMakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tvMake... label is bound just before the clickable rlMake... container that follows it.
    // A click on the container reaches onViewClicked with the container as its argument, not the
    // label.
    target.tvMakeFenlei = Utils.findRequiredViewAsType(source, R.id.tv_make_fenlei, "field 'tvMakeFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_fenlei, "field 'rlMakeFenlei' and method 'onViewClicked'");
    target.rlMakeFenlei = Utils.castView(view, R.id.rl_make_fenlei, "field 'rlMakeFenlei'", RelativeLayout.class);
    rlMakeFenleiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMakePosition = Utils.findRequiredViewAsType(source, R.id.tv_make_position, "field 'tvMakePosition'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_make_weizhi, "field 'rlMakeWeizhi' and method 'onViewClicked'");
    target.rlMakeWeizhi = Utils.castView(view, R.id.rl_make_weizhi, "field 'rlMakeWeizhi'", RelativeLayout.class);
    rlMakeWeizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMakeMianji = Utils.findRequiredViewAsType(source, R.id.tv_make_mianji, "field 'tvMakeMianji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_mianji, "field 'rlMakeMianji' and method 'onViewClicked'");
    target.rlMakeMianji = Utils.castView(view, R.id.rl_make_mianji, "field 'rlMakeMianji'", RelativeLayout.class);
    rlMakeMianjiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMakePrice = Utils.findRequiredViewAsType(source, R.id.tv_make_price, "field 'tvMakePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_jiage, "field 'rlMakeJiage' and method 'onViewClicked'");
    target.rlMakeJiage = Utils.castView(view, R.id.rl_make_jiage, "field 'rlMakeJiage'", RelativeLayout.class);
    rlMakeJiageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMakeTab = Utils.findRequiredViewAsType(source, R.id.ll_make_tab, "field 'llMakeTab'", LinearLayout.class);
    // Uses the app's own R here, so the layout must define tv_mes_vr and img_choose_vr with these
    // exact types.
    target.tvMesVr = Utils.findRequiredViewAsType(source, R.id.tv_mes_vr, "field 'tvMesVr'", TextView.class);
    target.imgChooseVr = Utils.findRequiredViewAsType(source, R.id.img_choose_vr, "field 'imgChooseVr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_all, "field 'rlSelectAll' and method 'onViewClicked'");
    target.rlSelectAll = Utils.castView(view, R.id.rl_select_all, "field 'rlSelectAll'", RelativeLayout.class);
    rlSelectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_company, "field 'rlSelectCompany' and method 'onViewClicked'");
    target.rlSelectCompany = Utils.castView(view, R.id.rl_select_company, "field 'rlSelectCompany'", RelativeLayout.class);
    rlSelectCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_mysource, "field 'rlSelectMysource' and method 'onViewClicked'");
    target.rlSelectMysource = Utils.castView(view, R.id.rl_select_mysource, "field 'rlSelectMysource'", RelativeLayout.class);
    rlSelectMysourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // Bound without a listener, so taps on this container are not routed to onViewClicked by this
    // binding.
    target.rlSourceBotom = Utils.findRequiredViewAsType(source, R.id.rl_source_botom, "field 'rlSourceBotom'", RelativeLayout.class);
    target.tvMesDefault = Utils.findRequiredViewAsType(source, R.id.tv_mes_default, "field 'tvMesDefault'", TextView.class);
    target.imgChooseDefault = Utils.findRequiredViewAsType(source, R.id.img_choose_default, "field 'imgChooseDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_default, "field 'rlSelectDefault' and method 'onViewClicked'");
    target.rlSelectDefault = Utils.castView(view, R.id.rl_select_default, "field 'rlSelectDefault'", RelativeLayout.class);
    rlSelectDefaultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.llAddsource = Utils.findRequiredViewAsType(source, R.id.ll_addsource, "field 'llAddsource'", LinearLayout.class);
    // This view is bound and cast as a LinearLayout, so the layout element with this ID must be a
    // LinearLayout or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.img_type, "field 'img_type' and method 'onViewClicked'");
    target.img_type = Utils.castView(view, R.id.img_type, "field 'img_type'", LinearLayout.class);
    imgTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an ImageView with no listener. Only the img_type container above receives clicks.
    target.img_type1 = Utils.findRequiredViewAsType(source, R.id.img_type1, "field 'img_type1'", ImageView.class);
    // The last clickable view. If every lookup before it succeeded, all sixteen ClickView fields
    // are non-null once the constructor returns.
    view = Utils.findRequiredView(source, R.id.ll_bg_gone, "field 'llBgGone' and method 'onViewClicked'");
    target.llBgGone = Utils.castView(view, R.id.ll_bg_gone, "field 'llBgGone'", LinearLayout.class);
    llBgGoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and nulling this.target before any clearing makes a second
    // unbind see null and throw, rather than dereference cleared views.
    MyBuildingResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all forty-one fields releases the activity's hold on the view tree. Any later use of
    // these fields from the activity reads null.
    target.ivBack = null;
    target.llBack = null;
    target.ivSelect = null;
    target.tv = null;
    target.llSelect = null;
    target.rvBuildingResource = null;
    target.tv1 = null;
    target.rlAddsource = null;
    target.ivSlectall = null;
    target.tvAddedproject = null;
    target.rlMakeSelectall = null;
    target.llSelectAll = null;
    target.btnMakeNext = null;
    target.tvRentcount = null;
    target.llBotom = null;
    target.llMake = null;
    target.tvMakeFenlei = null;
    target.rlMakeFenlei = null;
    target.tvMakePosition = null;
    target.llPosition = null;
    target.rlMakeWeizhi = null;
    target.tvMakeMianji = null;
    target.rlMakeMianji = null;
    target.tvMakePrice = null;
    target.rlMakeJiage = null;
    target.llMakeTab = null;
    target.tvMesVr = null;
    target.imgChooseVr = null;
    target.rlSelectAll = null;
    target.rlSelectCompany = null;
    target.rlSelectMysource = null;
    target.llType = null;
    target.rlSourceBotom = null;
    target.tvMesDefault = null;
    target.imgChooseDefault = null;
    target.rlSelectDefault = null;
    target.rl1 = null;
    target.llAddsource = null;
    target.img_type = null;
    target.img_type1 = null;
    target.llBgGone = null;

    // Detaching each listener removes the captured activity reference from that view. The views
    // can then outlive the activity without keeping it reachable through its click handlers.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    llSelectClickView.setOnClickListener(null);
    llSelectClickView = null;
    rlAddsourceClickView.setOnClickListener(null);
    rlAddsourceClickView = null;
    rlMakeSelectallClickView.setOnClickListener(null);
    rlMakeSelectallClickView = null;
    llBotomClickView.setOnClickListener(null);
    llBotomClickView = null;
    llMakeClickView.setOnClickListener(null);
    llMakeClickView = null;
    rlMakeFenleiClickView.setOnClickListener(null);
    rlMakeFenleiClickView = null;
    rlMakeWeizhiClickView.setOnClickListener(null);
    rlMakeWeizhiClickView = null;
    rlMakeMianjiClickView.setOnClickListener(null);
    rlMakeMianjiClickView = null;
    rlMakeJiageClickView.setOnClickListener(null);
    rlMakeJiageClickView = null;
    rlSelectAllClickView.setOnClickListener(null);
    rlSelectAllClickView = null;
    rlSelectCompanyClickView.setOnClickListener(null);
    rlSelectCompanyClickView = null;
    rlSelectMysourceClickView.setOnClickListener(null);
    rlSelectMysourceClickView = null;
    rlSelectDefaultClickView.setOnClickListener(null);
    rlSelectDefaultClickView = null;
    imgTypeClickView.setOnClickListener(null);
    imgTypeClickView = null;
    llBgGoneClickView.setOnClickListener(null);
    llBgGoneClickView = null;
  }
}
