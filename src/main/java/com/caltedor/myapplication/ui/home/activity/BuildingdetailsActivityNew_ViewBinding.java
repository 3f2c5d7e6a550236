/*
 * Connects a BuildingdetailsActivityNew to the views in its window. The constructor looks up each
 * required id under a root view, checks it against the field's declared type and stores it in the
 * matching field of the target. unbind later sets all those fields back to null. The only state
 * kept is the reference to the target, which doubles as a flag that unbind has not yet run. The
 * expected sequence is: construct once after the layout is set, then unbind at most once, since a
 * second unbind throws.
 */
package com.caltedor.myapplication.ui.home.activity;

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
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuildingdetailsActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it before clearing any field.
   */
  private BuildingdetailsActivityNew target;

  /**
   * Searches from the window's decor view, which holds the content view installed by
   * setContentView, so the layout must already be set when this runs.
   */
  @UiThread
  public BuildingdetailsActivityNew_ViewBinding(BuildingdetailsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent under
   * source or the found view is not of the given class. The description string names the field in
   * the error. A single missing or mistyped view therefore stops the whole binding, and fields
   * assigned before it stay set.
   */
  @UiThread
  public BuildingdetailsActivityNew_ViewBinding(BuildingdetailsActivityNew target, View source) {
    this.target = target;

    // Assignments run in a different order from the field declarations in the activity. The order
    // only decides which missing view is reported first, since each assignment is independent.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBdBack = Utils.findRequiredViewAsType(source, R.id.iv_bd_back, "field 'ivBdBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Cast to ImageView, so the layout view with this id must be an ImageView or a subclass
    // whatever its id prefix says.
    target.rlAddsource = Utils.findRequiredViewAsType(source, R.id.rl_addsource, "field 'rlAddsource'", ImageView.class);
    target.ivBdFouck = Utils.findRequiredViewAsType(source, R.id.iv_bd_fouck, "field 'ivBdFouck'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvVr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tvVr'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlTopWeb = Utils.findRequiredViewAsType(source, R.id.rl_top_web, "field 'rlTopWeb'", RelativeLayout.class);
    target.tvBdBuildname = Utils.findRequiredViewAsType(source, R.id.tv_bd_buildname, "field 'tvBdBuildname'", TextView.class);
    target.tvBdDisticts = Utils.findRequiredViewAsType(source, R.id.tv_bd_disticts, "field 'tvBdDisticts'", TextView.class);
    target.tvBdLine = Utils.findRequiredViewAsType(source, R.id.tv_bd_line, "field 'tvBdLine'", TextView.class);
    target.ivDetailsShowmap = Utils.findRequiredViewAsType(source, R.id.iv_details_showmap, "field 'ivDetailsShowmap'", CircleImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvActivitys = Utils.findRequiredViewAsType(source, R.id.tv_activitys, "field 'tvActivitys'", TextView.class);
    target.tvRedmoney = Utils.findRequiredViewAsType(source, R.id.tv_redmoney, "field 'tvRedmoney'", TextView.class);
    target.rlHasreward = Utils.findRequiredViewAsType(source, R.id.rl_hasreward, "field 'rlHasreward'", RelativeLayout.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.rlPersonReward = Utils.findRequiredViewAsType(source, R.id.rl_person_reward, "field 'rlPersonReward'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvGe = Utils.findRequiredViewAsType(source, R.id.tv_ge, "field 'tvGe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.rlIcon1 = Utils.findRequiredViewAsType(source, R.id.rl_icon1, "field 'rlIcon1'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlBdRentcount = Utils.findRequiredViewAsType(source, R.id.rl_bd_rentcount, "field 'rlBdRentcount'", RecyclerView.class);
    target.cslRent = Utils.findRequiredViewAsType(source, R.id.csl_rent, "field 'cslRent'", ConstraintLayout.class);
    target.imgPhoneWu = Utils.findRequiredViewAsType(source, R.id.img_phone_wu, "field 'imgPhoneWu'", ImageView.class);
    target.imgPhoneRenwu = Utils.findRequiredViewAsType(source, R.id.img_phone_renwu, "field 'imgPhoneRenwu'", ImageView.class);
    target.llDtManagers = Utils.findRequiredViewAsType(source, R.id.ll_dt_managers, "field 'llDtManagers'", LinearLayout.class);
    // Requested as LinearLayout. The class argument here and the field type in the activity must
    // change together.
    target.cslPhonelist = Utils.findRequiredViewAsType(source, R.id.csl_phonelist, "field 'cslPhonelist'", LinearLayout.class);
    target.rvBasic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvBasic'", RecyclerView.class);
    // The tvChakan fields are RelativeLayout containers, and the cast follows that field type
    // rather than the tv prefix.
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
    // The MapView is bound like any other view. The activity calls bdMap.onCreate only after this
    // constructor returns, so the map is not started while the field is null.
    target.bdMap = Utils.findRequiredViewAsType(source, R.id.bd_map, "field 'bdMap'", MapView.class);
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
    target.rlAddtocarlist = Utils.findRequiredViewAsType(source, R.id.rl_addtocarlist, "field 'rlAddtocarlist'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvMyphone = Utils.findRequiredViewAsType(source, R.id.tv_myphone, "field 'tvMyphone'", TextView.class);
    target.rlSharetoboss = Utils.findRequiredViewAsType(source, R.id.rl_sharetoboss, "field 'rlSharetoboss'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingdetailsActivityNew target = this.target;
    // Throws rather than returning quietly, so a repeated unbind surfaces as an error to the
    // caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the guard above.
    this.target = null;

    // Every field set by the constructor is nulled in the same order. After this, any use of those
    // fields in the activity throws a NullPointerException.
    target.viewpager = null;
    target.ivBdBack = null;
    target.llBack = null;
    target.rlAddsource = null;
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
    target.tvGe = null;
    target.tvName = null;
    target.tvContent = null;
    target.rlIcon = null;
    target.tvName1 = null;
    target.tvContent1 = null;
    target.rlIcon1 = null;
    target.llItem = null;
    target.tv1 = null;
    target.ll = null;
    target.rlBdRentcount = null;
    target.cslRent = null;
    target.imgPhoneWu = null;
    target.imgPhoneRenwu = null;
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
    // Once this is null, the activity's lifecycle forwarding would dereference a null bdMap, so
    // unbind must not run before the activity's last call to the map in onDestroy.
    target.bdMap = null;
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
    target.rlAddtocarlist = null;
    target.tvAdd = null;
    target.tvMyphone = null;
    target.rlSharetoboss = null;
  }
}
