/*
 * Binds the views of the RentdetailsActivity layout to the activity's fields by resource id and
 * nulls every one of those fields in unbind. It attaches no listeners, so it keeps no views of its
 * own, and unbind only clears the target's fields. Every lookup is required: a missing id or a
 * view of the wrong class throws during construction. The layout must therefore contain each of
 * these ids with a matching type. unbind may run only once, and the target field marks whether
 * bindings are live.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class RentdetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private RentdetailsActivity target;

  @UiThread
  public RentdetailsActivity_ViewBinding(RentdetailsActivity target) {
    // Delegates with the window's decor view as the root, so setContentView must already have run
    // for the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentdetailsActivity_ViewBinding(RentdetailsActivity target, View source) {
    this.target = target;

    // Each line looks up the id under source, checks the view's class and stores it on the target.
    // The quoted text appears only in the exception message when that lookup or check fails.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBdBack = Utils.findRequiredViewAsType(source, R.id.iv_bd_back, "field 'ivBdBack'", ImageView.class);
    // Fields ending in 1, such as ivBdBack1, llBack1 and ivShare1, are separate views with their
    // own ids. Each of them is required in the layout just like its unnumbered partner.
    target.ivBdBack1 = Utils.findRequiredViewAsType(source, R.id.iv_bd_back1, "field 'ivBdBack1'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llBack1 = Utils.findRequiredViewAsType(source, R.id.ll_back1, "field 'llBack1'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivShare1 = Utils.findRequiredViewAsType(source, R.id.iv_share1, "field 'ivShare1'", ImageView.class);
    target.tvVr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tvVr'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    target.tvVd = Utils.findRequiredViewAsType(source, R.id.tv_vd, "field 'tvVd'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlTopWeb = Utils.findRequiredViewAsType(source, R.id.rl_top_web, "field 'rlTopWeb'", RelativeLayout.class);
    target.tvBdBuildname = Utils.findRequiredViewAsType(source, R.id.tv_bd_buildname, "field 'tvBdBuildname'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.tvWorkArer = Utils.findRequiredViewAsType(source, R.id.tv_work_arer, "field 'tvWorkArer'", TextView.class);
    target.tvWorkArerName = Utils.findRequiredViewAsType(source, R.id.tv_work_arer_name, "field 'tvWorkArerName'", TextView.class);
    target.tvWorkInt = Utils.findRequiredViewAsType(source, R.id.tv_work_int, "field 'tvWorkInt'", TextView.class);
    target.tvWorkIntName = Utils.findRequiredViewAsType(source, R.id.tv_work_int_name, "field 'tvWorkIntName'", TextView.class);
    target.llWorkstation = Utils.findRequiredViewAsType(source, R.id.ll_workstation, "field 'llWorkstation'", LinearLayout.class);
    target.tvRentArer = Utils.findRequiredViewAsType(source, R.id.tv_rent_arer, "field 'tvRentArer'", TextView.class);
    target.tvRentArerName = Utils.findRequiredViewAsType(source, R.id.tv_rent_arer_name, "field 'tvRentArerName'", TextView.class);
    target.tvRentManer = Utils.findRequiredViewAsType(source, R.id.tv_rent_maner, "field 'tvRentManer'", TextView.class);
    target.tvRentManerName = Utils.findRequiredViewAsType(source, R.id.tv_rent_maner_name, "field 'tvRentManerName'", TextView.class);
    target.tvRentNum = Utils.findRequiredViewAsType(source, R.id.tv_rent_num, "field 'tvRentNum'", TextView.class);
    target.tvRentNumName = Utils.findRequiredViewAsType(source, R.id.tv_rent_num_name, "field 'tvRentNumName'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // rlRecycler, rlRecyclerPolicy and rlRecyclerBrief are RecyclerViews. This class only stores
    // them and sets neither an adapter nor a layout manager on them.
    target.rlRecycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rlRecycler'", RecyclerView.class);
    target.tvLcName = Utils.findRequiredViewAsType(source, R.id.tv_lc_name, "field 'tvLcName'", TextView.class);
    target.tvLcCotent = Utils.findRequiredViewAsType(source, R.id.tv_lc_cotent, "field 'tvLcCotent'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rlRecyclerPolicy = Utils.findRequiredViewAsType(source, R.id.rl_recycler_policy, "field 'rlRecyclerPolicy'", RecyclerView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvBriefName = Utils.findRequiredViewAsType(source, R.id.tv_brief_name, "field 'tvBriefName'", TextView.class);
    target.tvBriefMap = Utils.findRequiredViewAsType(source, R.id.tv_brief_map, "field 'tvBriefMap'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.llGone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'llGone'", LinearLayout.class);
    target.rlRecyclerBrief = Utils.findRequiredViewAsType(source, R.id.rl_recycler_brief, "field 'rlRecyclerBrief'", RecyclerView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tv_brief_content, "field 'tvBriefContent'", TextView.class);
    target.llBrief = Utils.findRequiredViewAsType(source, R.id.ll_brief, "field 'llBrief'", LinearLayout.class);
    target.llDtManagers = Utils.findRequiredViewAsType(source, R.id.ll_dt_managers, "field 'llDtManagers'", LinearLayout.class);
    // cslPhonelist and its numbered twins are bound as LinearLayout. The layout must declare them
    // as LinearLayout or a subclass of it, or the class check throws.
    target.cslPhonelist = Utils.findRequiredViewAsType(source, R.id.csl_phonelist, "field 'cslPhonelist'", LinearLayout.class);
    // The scroll container is checked against the support NestedScrollView class. A view of any
    // other class under this id makes construction throw.
    target.nsvBdScroll = Utils.findRequiredViewAsType(source, R.id.nsv_bd_scroll, "field 'nsvBdScroll'", NestedScrollView.class);
    target.llWorkstation1 = Utils.findRequiredViewAsType(source, R.id.ll_workstation1, "field 'llWorkstation1'", LinearLayout.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.ivDetailsShowmap = Utils.findRequiredViewAsType(source, R.id.iv_details_showmap, "field 'ivDetailsShowmap'", ImageView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tvManagerName1 = Utils.findRequiredViewAsType(source, R.id.tv_manager_name1, "field 'tvManagerName1'", TextView.class);
    target.llDtManagers1 = Utils.findRequiredViewAsType(source, R.id.ll_dt_managers1, "field 'llDtManagers1'", LinearLayout.class);
    target.cslPhonelist1 = Utils.findRequiredViewAsType(source, R.id.csl_phonelist1, "field 'cslPhonelist1'", LinearLayout.class);
    target.tvManagerName2 = Utils.findRequiredViewAsType(source, R.id.tv_manager_name2, "field 'tvManagerName2'", TextView.class);
    target.llDtManagers2 = Utils.findRequiredViewAsType(source, R.id.ll_dt_managers2, "field 'llDtManagers2'", LinearLayout.class);
    target.cslPhonelist2 = Utils.findRequiredViewAsType(source, R.id.csl_phonelist2, "field 'cslPhonelist2'", LinearLayout.class);
    // These fields use underscore names, and the quoted strings carry the same names, so a failure
    // message names the real field.
    target.rl_title_witle = Utils.findRequiredViewAsType(source, R.id.rl_title_witle, "field 'rl_title_witle'", RelativeLayout.class);
    target.rl_title_green = Utils.findRequiredViewAsType(source, R.id.rl_title_green, "field 'rl_title_green'", RelativeLayout.class);
    target.tv_building_name_title = Utils.findRequiredViewAsType(source, R.id.tv_building_name_title, "field 'tv_building_name_title'", TextView.class);
    target.rlSharetoboss = Utils.findRequiredViewAsType(source, R.id.rl_sharetoboss, "field 'rlSharetoboss'", RelativeLayout.class);
    target.ll_callphone = Utils.findRequiredViewAsType(source, R.id.ll_callphone, "field 'll_callphone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local and the field is nulled before any clearing. A repeated call
    // therefore throws at the check instead of clearing again.
    RentdetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A binding added above
    // without a matching line here would leave the activity holding that view after unbind.
    target.viewpager = null;
    target.ivBdBack = null;
    target.ivBdBack1 = null;
    target.llBack = null;
    target.llBack1 = null;
    target.ivShare = null;
    target.ivShare1 = null;
    target.tvVr = null;
    target.tvImage = null;
    target.tvVd = null;
    target.tvCount = null;
    target.rlTopWeb = null;
    target.tvBdBuildname = null;
    target.imgAdd = null;
    target.tvWorkArer = null;
    target.tvWorkArerName = null;
    target.tvWorkInt = null;
    target.tvWorkIntName = null;
    target.llWorkstation = null;
    target.tvRentArer = null;
    target.tvRentArerName = null;
    target.tvRentManer = null;
    target.tvRentManerName = null;
    target.tvRentNum = null;
    target.tvRentNumName = null;
    target.llTop = null;
    target.rlRecycler = null;
    target.tvLcName = null;
    target.tvLcCotent = null;
    target.tv = null;
    target.rlRecyclerPolicy = null;
    target.llItem = null;
    target.tvBriefName = null;
    target.tvBriefMap = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.llGone = null;
    target.rlRecyclerBrief = null;
    target.tvBriefContent = null;
    target.llBrief = null;
    target.llDtManagers = null;
    target.cslPhonelist = null;
    target.nsvBdScroll = null;
    target.llWorkstation1 = null;
    target.tvManagerName = null;
    target.ivDetailsShowmap = null;
    target.imgGif = null;
    target.llImg = null;
    target.tvManagerName1 = null;
    target.llDtManagers1 = null;
    target.cslPhonelist1 = null;
    target.tvManagerName2 = null;
    target.llDtManagers2 = null;
    target.cslPhonelist2 = null;
    target.rl_title_witle = null;
    target.rl_title_green = null;
    target.tv_building_name_title = null;
    target.rlSharetoboss = null;
    target.ll_callphone = null;
  }
}
