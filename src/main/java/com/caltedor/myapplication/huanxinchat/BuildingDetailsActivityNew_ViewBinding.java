/*
 * Connects a BuildingDetailsActivityNew to the views of its layout. The constructor looks up each
 * id under a root view, checks it against the declared class and stores it in a field of the
 * activity. It also wires eight views so that a click calls the activity's onClick with the
 * clicked view. unbind undoes this: it nulls the 61 view fields on the activity, detaches the
 * eight listeners and drops the view references held here. The target field is the shared state
 * between the two: it is set by the constructor and cleared by the first unbind, so each binding
 * can be released once.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class BuildingDetailsActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private BuildingDetailsActivityNew target;

  /**
   * Raw views that received click listeners, kept so unbind can detach each listener;
   * rlSharetobossViewRef has no matching field on the activity, so it is the only handle to that
   * view.
   */
  private View llBackViewRef;
  private View ivBdFouckViewRef;
  private View ivShareViewRef;
  private View ivDetailsShowmapViewRef;
  private View tvRedmoneyViewRef;
  private View rlAddsourceViewRef;
  private View rlAddtocarlistViewRef;
  private View rlSharetobossViewRef;

  @UiThread
  public BuildingDetailsActivityNew_ViewBinding(BuildingDetailsActivityNew target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found; it must run after setContentView, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order below; a missing id makes the lookup throw IllegalStateException quoting
   * the description string, and a wrong class makes the cast throw, leaving the activity with only
   * the earlier fields set.
   */
  @UiThread
  public BuildingDetailsActivityNew_ViewBinding(final BuildingDetailsActivityNew target,
      View source) {
    this.target = target;

    // Reused holder for views that also get a listener: they are fetched untyped, cast separately,
    // and the untyped reference is kept for unbind.
    View view;
    // Views without click handling use findRequiredViewAsType, which does the lookup and the class
    // check in one step.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBdBack = Utils.findRequiredViewAsType(source, R.id.iv_bd_back, "field 'ivBdBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    // castView checks the view already found against LinearLayout; the field keeps the typed view,
    // while the reference below keeps the same object untyped.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackViewRef = view;
    // Every clickable view routes to the same target.onClick, so the activity must tell the source
    // apart from p0, for example by its id; the debouncing base class suppresses rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same sequence as ll_back (find, cast, keep the reference, attach the listener), repeated for
    // each clickable view below.
    view = Utils.findRequiredView(source, R.id.iv_bd_fouck, "field 'ivBdFouck' and method 'onClick'");
    target.ivBdFouck = Utils.castView(view, R.id.iv_bd_fouck, "field 'ivBdFouck'", ImageView.class);
    ivBdFouckViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tvVr'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlTopWeb = Utils.findRequiredViewAsType(source, R.id.rl_top_web, "field 'rlTopWeb'", RelativeLayout.class);
    target.tvBdBuildname = Utils.findRequiredViewAsType(source, R.id.tv_bd_buildname, "field 'tvBdBuildname'", TextView.class);
    target.tvBdDisticts = Utils.findRequiredViewAsType(source, R.id.tv_bd_disticts, "field 'tvBdDisticts'", TextView.class);
    target.tvBdLine = Utils.findRequiredViewAsType(source, R.id.tv_bd_line, "field 'tvBdLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_details_showmap, "field 'ivDetailsShowmap' and method 'onClick'");
    // The cast target is CircleImageView, so the layout must declare this id with that class or a
    // subclass.
    target.ivDetailsShowmap = Utils.castView(view, R.id.iv_details_showmap, "field 'ivDetailsShowmap'", CircleImageView.class);
    ivDetailsShowmapViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvActivitys = Utils.findRequiredViewAsType(source, R.id.tv_activitys, "field 'tvActivitys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_redmoney, "field 'tvRedmoney' and method 'onClick'");
    target.tvRedmoney = Utils.castView(view, R.id.tv_redmoney, "field 'tvRedmoney'", TextView.class);
    tvRedmoneyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHasreward = Utils.findRequiredViewAsType(source, R.id.rl_hasreward, "field 'rlHasreward'", RelativeLayout.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.rlPersonReward = Utils.findRequiredViewAsType(source, R.id.rl_person_reward, "field 'rlPersonReward'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addsource, "field 'rlAddsource' and method 'onClick'");
    target.rlAddsource = Utils.castView(view, R.id.rl_addsource, "field 'rlAddsource'", RelativeLayout.class);
    rlAddsourceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBdRentcount = Utils.findRequiredViewAsType(source, R.id.rl_bd_rentcount, "field 'rlBdRentcount'", RecyclerView.class);
    target.cslRent = Utils.findRequiredViewAsType(source, R.id.csl_rent, "field 'cslRent'", ConstraintLayout.class);
    // These field names do not follow the id names (img_phone_wu becomes Imgphonewu); the
    // description string carries the field name, so an error points at the Java field.
    target.Imgphonewu = Utils.findRequiredViewAsType(source, R.id.img_phone_wu, "field 'Imgphonewu'", ImageView.class);
    target.Imaphonerenwu = Utils.findRequiredViewAsType(source, R.id.img_phone_renwu, "field 'Imaphonerenwu'", ImageView.class);
    target.llDtManagers = Utils.findRequiredViewAsType(source, R.id.ll_dt_managers, "field 'llDtManagers'", LinearLayout.class);
    // The class argument, not the name prefix, decides the check: cslPhonelist must be a
    // LinearLayout, and each tvChakan field below must be a RelativeLayout.
    target.cslPhonelist = Utils.findRequiredViewAsType(source, R.id.csl_phonelist, "field 'cslPhonelist'", LinearLayout.class);
    target.rvBasic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvBasic'", RecyclerView.class);
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", RelativeLayout.class);
    target.cslBasic = Utils.findRequiredViewAsType(source, R.id.csl_basic, "field 'cslBasic'", ConstraintLayout.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.tvChakan1 = Utils.findRequiredViewAsType(source, R.id.tv_chakan1, "field 'tvChakan1'", RelativeLayout.class);
    target.cslProperty = Utils.findRequiredViewAsType(source, R.id.csl_property, "field 'cslProperty'", ConstraintLayout.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    target.tvChakan2 = Utils.findRequiredViewAsType(source, R.id.tv_chakan2, "field 'tvChakan2'", RelativeLayout.class);
    target.cslDevice = Utils.findRequiredViewAsType(source, R.id.csl_device, "field 'cslDevice'", ConstraintLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvEntryCom = Utils.findRequiredViewAsType(source, R.id.tv_entry_com, "field 'tvEntryCom'", TextView.class);
    target.cslTrafic = Utils.findRequiredViewAsType(source, R.id.csl_trafic, "field 'cslTrafic'", ConstraintLayout.class);
    target.rvBuildingservice = Utils.findRequiredViewAsType(source, R.id.rv_buildingservice, "field 'rvBuildingservice'", RecyclerView.class);
    target.tvChakan3 = Utils.findRequiredViewAsType(source, R.id.tv_chakan3, "field 'tvChakan3'", RelativeLayout.class);
    target.cslBuildingservice = Utils.findRequiredViewAsType(source, R.id.csl_buildingservice, "field 'cslBuildingservice'", ConstraintLayout.class);
    target.rvCompony = Utils.findRequiredViewAsType(source, R.id.rv_compony, "field 'rvCompony'", RecyclerView.class);
    target.cslCompony = Utils.findRequiredViewAsType(source, R.id.csl_compony, "field 'cslCompony'", ConstraintLayout.class);
    target.tvShort = Utils.findRequiredViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
    target.tvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tvLong'", TextView.class);
    target.tvChakan4 = Utils.findRequiredViewAsType(source, R.id.tv_chakan4, "field 'tvChakan4'", RelativeLayout.class);
    target.cslBuildinginfo = Utils.findRequiredViewAsType(source, R.id.csl_buildinginfo, "field 'cslBuildinginfo'", ConstraintLayout.class);
    target.rlCommiterro = Utils.findRequiredViewAsType(source, R.id.rl_commiterro, "field 'rlCommiterro'", RelativeLayout.class);
    target.llCommiterro = Utils.findRequiredViewAsType(source, R.id.ll_commiterro, "field 'llCommiterro'", LinearLayout.class);
    target.nsvBdScroll = Utils.findRequiredViewAsType(source, R.id.nsv_bd_scroll, "field 'nsvBdScroll'", NestedScrollView.class);
    target.imgFindHead = Utils.findRequiredViewAsType(source, R.id.img_find_head, "field 'imgFindHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgWixin = Utils.findRequiredViewAsType(source, R.id.img_wixin, "field 'imgWixin'", ImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_addtocarlist, "field 'rlAddtocarlist' and method 'onClick'");
    target.rlAddtocarlist = Utils.castView(view, R.id.rl_addtocarlist, "field 'rlAddtocarlist'", RelativeLayout.class);
    rlAddtocarlistViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvMyphone = Utils.findRequiredViewAsType(source, R.id.tv_myphone, "field 'tvMyphone'", TextView.class);
    // Only a listener is bound here, with no activity field, so the description mentions just the
    // method; after this, the view is reachable only through rlSharetobossViewRef.
    view = Utils.findRequiredView(source, R.id.rl_sharetoboss, "method 'onClick'");
    rlSharetobossViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be cleared through it after this.target is nulled.
    BuildingDetailsActivityNew target = this.target;
    // A second call fails fast here instead of nulling fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as released while the rest of the
    // teardown runs.
    this.target = null;

    // Nulls all 61 fields the constructor assigned, so the activity stops holding its views;
    // rlSharetoboss is absent because it never had a field.
    target.viewpager = null;
    target.ivBdBack = null;
    target.llBack = null;
    target.ivBdFouck = null;
    target.ivShare = null;
    target.tvVr = null;
    target.tvCount = null;
    target.rlTopWeb = null;
    target.tvBdBuildname = null;
    target.tvBdDisticts = null;
    target.tvBdLine = null;
    target.ivDetailsShowmap = null;
    target.llTop = null;
    target.iv = null;
    target.tvActivitys = null;
    target.tvRedmoney = null;
    target.rlHasreward = null;
    target.tvReward = null;
    target.tvGet = null;
    target.rlPersonReward = null;
    target.tv = null;
    target.rlAddsource = null;
    target.rlBdRentcount = null;
    target.cslRent = null;
    target.Imgphonewu = null;
    target.Imaphonerenwu = null;
    target.llDtManagers = null;
    target.cslPhonelist = null;
    target.rvBasic = null;
    target.tvChakan = null;
    target.cslBasic = null;
    target.rvProperty = null;
    target.tvChakan1 = null;
    target.cslProperty = null;
    target.rvDevice = null;
    target.tvChakan2 = null;
    target.cslDevice = null;
    target.tvIntroduce = null;
    target.tvInfo = null;
    target.tvEntryCom = null;
    target.cslTrafic = null;
    target.rvBuildingservice = null;
    target.tvChakan3 = null;
    target.cslBuildingservice = null;
    target.rvCompony = null;
    target.cslCompony = null;
    target.tvShort = null;
    target.tvLong = null;
    target.tvChakan4 = null;
    target.cslBuildinginfo = null;
    target.rlCommiterro = null;
    target.llCommiterro = null;
    target.nsvBdScroll = null;
    target.imgFindHead = null;
    target.tvName = null;
    target.tvType = null;
    target.imgWixin = null;
    target.imgPhone = null;
    target.rlAddtocarlist = null;
    target.tvAdd = null;
    target.tvMyphone = null;

    // Each anonymous listener captured the activity as target, so detaching it removes the
    // view-to-activity reference; nulling the refs then leaves this object holding no views
    // either.
    llBackViewRef.setOnClickListener(null);
    llBackViewRef = null;
    ivBdFouckViewRef.setOnClickListener(null);
    ivBdFouckViewRef = null;
    ivShareViewRef.setOnClickListener(null);
    ivShareViewRef = null;
    ivDetailsShowmapViewRef.setOnClickListener(null);
    ivDetailsShowmapViewRef = null;
    tvRedmoneyViewRef.setOnClickListener(null);
    tvRedmoneyViewRef = null;
    rlAddsourceViewRef.setOnClickListener(null);
    rlAddsourceViewRef = null;
    rlAddtocarlistViewRef.setOnClickListener(null);
    rlAddtocarlistViewRef = null;
    rlSharetobossViewRef.setOnClickListener(null);
    rlSharetobossViewRef = null;
  }
}
