/*
 * Binds the views of one building-details screen to fields of a BuildingdetailsActivity and routes
 * the taps on seventeen of those views to that activity's single onClick method, using the
 * ButterKnife Unbinder contract. The constructor looks up every view by resource id under a root
 * view, casts it to its declared widget type and stores it in the activity. For clickable views it
 * also keeps the raw view in a field of this class and attaches a listener. unbind() later clears
 * every activity field and detaches every listener, and it can run only once per instance.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity being bound, plus one raw view reference for each view that got a click
 * listener. The constructor must run to completion before unbind() is usable, because unbind()
 * dereferences every click-view field without a null check.
 */
public class BuildingdetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); a null value is how unbind()
   * detects a second call and refuses it.
   */
  private BuildingdetailsActivity target;

  /**
   * Each *ClickView field keeps the same View whose listener was set in the constructor, so
   * unbind() can call setOnClickListener(null) on it. The typed activity field may already be null
   * by then, because unbind() clears those fields first.
   */
  private View llBackClickView;

  private View llBack1ClickView;

  private View ivBdFouckClickView;

  private View ivShareClickView;

  private View ivShare1ClickView;

  private View ivDetailsShowmapClickView;

  private View tvRedmoneyClickView;

  private View rlAddtocarlistClickView;

  private View rlSharetobossClickView;

  private View tvVrClickView;

  private View tvImageClickView;

  private View tvVdClickView;

  private View rlPersonRewardClickView;

  private View rlAddsourceNewClickView;

  private View rlAddsourceNew1ClickView;

  private View rlTiaozhuangengduoClickView;

  private View llCallphoneClickView;

  @UiThread
  public BuildingdetailsActivity_ViewBinding(BuildingdetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window. This requires the activity's content view to be set already, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingdetailsActivity_ViewBinding(final BuildingdetailsActivity target, View source) {
    this.target = target;

    // Plain binding: find by id, check the type, and assign to the activity field. No listener is
    // attached and nothing is kept locally, so unbind() only has to null the activity field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.bd_Banner, "field 'viewpager'", ViewPager.class);
    target.ivBdBack = Utils.findRequiredViewAsType(source, R.id.iv_bd_back, "field 'ivBdBack'", ImageView.class);
    // Scratch variable reused by every clickable binding below. Each use is assigned, copied into
    // its *ClickView field and given its listener before the next lookup overwrites it.
    View view;
    // Clickable binding: the untyped lookup comes first, so the same View instance can be both
    // cast into the activity field and stored raw in llBackClickView.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all of its instances and
    // re-enables it by posting to the main thread. Two taps, even on different bound views, that
    // land before that post runs give only one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view here forwards to the same target.onClick, passing the view that was
        // tapped. That method has to tell the seventeen views apart, for example by
        // clickedView.getId().
        target.onClick(clickedView);
      }
    });
    // Second back control bound with the same handler as ll_back, so both reach onClick, and only
    // the view id distinguishes them there.
    view = Utils.findRequiredView(source, R.id.ll_back1, "field 'llBack1' and method 'onClick'");
    target.llBack1 = Utils.castView(view, R.id.ll_back1, "field 'llBack1'", LinearLayout.class);
    llBack1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bd_fouck, "field 'ivBdFouck' and method 'onClick'");
    target.ivBdFouck = Utils.castView(view, R.id.iv_bd_fouck, "field 'ivBdFouck'", ImageView.class);
    ivBdFouckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ivBdFouck1 is bound without a listener, unlike iv_bd_fouck just above. Taps on it do not
    // reach onClick through this class.
    target.ivBdFouck1 = Utils.findRequiredViewAsType(source, R.id.iv_bd_fouck1, "field 'ivBdFouck1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share1, "field 'ivShare1' and method 'onClick'");
    target.ivShare1 = Utils.castView(view, R.id.iv_share1, "field 'ivShare1'", ImageView.class);
    ivShare1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlTopWeb = Utils.findRequiredViewAsType(source, R.id.rl_top_web, "field 'rlTopWeb'", RelativeLayout.class);
    target.tvBdBuildname = Utils.findRequiredViewAsType(source, R.id.tv_bd_buildname, "field 'tvBdBuildname'", TextView.class);
    target.tvBdDisticts = Utils.findRequiredViewAsType(source, R.id.tv_bd_disticts, "field 'tvBdDisticts'", TextView.class);
    target.tvBdLine = Utils.findRequiredViewAsType(source, R.id.tv_bd_line, "field 'tvBdLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_details_showmap, "field 'ivDetailsShowmap' and method 'onClick'");
    // The view at iv_details_showmap must be a CircleImageView, the third-party round image
    // widget. A plain ImageView in the layout would make castView throw here.
    target.ivDetailsShowmap = Utils.castView(view, R.id.iv_details_showmap, "field 'ivDetailsShowmap'", CircleImageView.class);
    ivDetailsShowmapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvActivitys = Utils.findRequiredViewAsType(source, R.id.tv_activitys, "field 'tvActivitys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_redmoney, "field 'tvRedmoney' and method 'onClick'");
    target.tvRedmoney = Utils.castView(view, R.id.tv_redmoney, "field 'tvRedmoney'", TextView.class);
    tvRedmoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlHasreward = Utils.findRequiredViewAsType(source, R.id.rl_hasreward, "field 'rlHasreward'", RelativeLayout.class);
    target.rlAddsource = Utils.findRequiredViewAsType(source, R.id.rl_addsource, "field 'rlAddsource'", RelativeLayout.class);
    // Despite its prefix, rlBdRentcount must be a RecyclerView. The declared class, not the field
    // name, decides what castView accepts.
    target.rlBdRentcount = Utils.findRequiredViewAsType(source, R.id.rl_bd_rentcount, "field 'rlBdRentcount'", RecyclerView.class);
    // cslRent is bound as a LinearLayout, while the other csl* fields below are ConstraintLayouts.
    // Each layout element must match its own declared class.
    target.cslRent = Utils.findRequiredViewAsType(source, R.id.csl_rent, "field 'cslRent'", LinearLayout.class);
    target.llDtManagers = Utils.findRequiredViewAsType(source, R.id.ll_dt_managers, "field 'llDtManagers'", RecyclerView.class);
    target.cslPhonelist = Utils.findRequiredViewAsType(source, R.id.csl_phonelist, "field 'cslPhonelist'", LinearLayout.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    target.cslDevice = Utils.findRequiredViewAsType(source, R.id.csl_device, "field 'cslDevice'", ConstraintLayout.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.cslProperty = Utils.findRequiredViewAsType(source, R.id.csl_property, "field 'cslProperty'", ConstraintLayout.class);
    target.rvBasic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvBasic'", RecyclerView.class);
    target.cslBasic = Utils.findRequiredViewAsType(source, R.id.csl_basic, "field 'cslBasic'", ConstraintLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvEntryCom = Utils.findRequiredViewAsType(source, R.id.tv_entry_com, "field 'tvEntryCom'", TextView.class);
    target.cslTrafic = Utils.findRequiredViewAsType(source, R.id.csl_trafic, "field 'cslTrafic'", ConstraintLayout.class);
    target.rvCompony = Utils.findRequiredViewAsType(source, R.id.rv_compony, "field 'rvCompony'", RecyclerView.class);
    target.cslCompony = Utils.findRequiredViewAsType(source, R.id.csl_compony, "field 'cslCompony'", ConstraintLayout.class);
    target.tvShort = Utils.findRequiredViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
    target.tvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tvLong'", TextView.class);
    target.cslBuildinginfo = Utils.findRequiredViewAsType(source, R.id.csl_buildinginfo, "field 'cslBuildinginfo'", ConstraintLayout.class);
    target.rlCommiterro = Utils.findRequiredViewAsType(source, R.id.rl_commiterro, "field 'rlCommiterro'", RelativeLayout.class);
    target.llCommiterro = Utils.findRequiredViewAsType(source, R.id.ll_commiterro, "field 'llCommiterro'", LinearLayout.class);
    // nsvBdScroll is the support NestedScrollView. The layout element must be that class or a
    // subclass of it.
    target.nsvBdScroll = Utils.findRequiredViewAsType(source, R.id.nsv_bd_scroll, "field 'nsvBdScroll'", NestedScrollView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // rlAddtocarlist is the eighth view whose raw reference is kept for listener removal, the
    // fields above being in declaration order.
    view = Utils.findRequiredView(source, R.id.rl_addtocarlist, "field 'rlAddtocarlist' and method 'onClick'");
    target.rlAddtocarlist = Utils.castView(view, R.id.rl_addtocarlist, "field 'rlAddtocarlist'", RelativeLayout.class);
    rlAddtocarlistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvMyphone = Utils.findRequiredViewAsType(source, R.id.tv_myphone, "field 'tvMyphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sharetoboss, "field 'rlSharetoboss' and method 'onClick'");
    target.rlSharetoboss = Utils.castView(view, R.id.rl_sharetoboss, "field 'rlSharetoboss'", RelativeLayout.class);
    rlSharetobossClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vr, "field 'tvVr' and method 'onClick'");
    target.tvVr = Utils.castView(view, R.id.tv_vr, "field 'tvVr'", TextView.class);
    tvVrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onClick'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    tvImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vd, "field 'tvVd' and method 'onClick'");
    target.tvVd = Utils.castView(view, R.id.tv_vd, "field 'tvVd'", TextView.class);
    tvVdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgPhoneWu = Utils.findRequiredViewAsType(source, R.id.img_phone_wu, "field 'imgPhoneWu'", ImageView.class);
    // The field name Imaphonerenwu differs from its id, img_phone_renwu, and the error description
    // uses the field name, so a failure message here names Imaphonerenwu.
    target.Imaphonerenwu = Utils.findRequiredViewAsType(source, R.id.img_phone_renwu, "field 'Imaphonerenwu'", ImageView.class);
    // The tvChakan..tvChakan4 fields are all bound as RelativeLayout, not TextView, so the views
    // at these ids must be RelativeLayouts.
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", RelativeLayout.class);
    target.tvChakan1 = Utils.findRequiredViewAsType(source, R.id.tv_chakan1, "field 'tvChakan1'", RelativeLayout.class);
    target.tvChakan2 = Utils.findRequiredViewAsType(source, R.id.tv_chakan2, "field 'tvChakan2'", RelativeLayout.class);
    target.rvBuildingservice = Utils.findRequiredViewAsType(source, R.id.rv_buildingservice, "field 'rvBuildingservice'", RecyclerView.class);
    target.tvChakan3 = Utils.findRequiredViewAsType(source, R.id.tv_chakan3, "field 'tvChakan3'", RelativeLayout.class);
    target.cslBuildingservice = Utils.findRequiredViewAsType(source, R.id.csl_buildingservice, "field 'cslBuildingservice'", ConstraintLayout.class);
    target.tvChakan4 = Utils.findRequiredViewAsType(source, R.id.tv_chakan4, "field 'tvChakan4'", RelativeLayout.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    // rlPersonReward is both a typed field and a click source, wired the same way as the earlier
    // clickable views.
    view = Utils.findRequiredView(source, R.id.rl_person_reward, "field 'rlPersonReward' and method 'onClick'");
    target.rlPersonReward = Utils.castView(view, R.id.rl_person_reward, "field 'rlPersonReward'", RelativeLayout.class);
    rlPersonRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.rlIcon1 = Utils.findRequiredViewAsType(source, R.id.rl_icon1, "field 'rlIcon1'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvGe = Utils.findRequiredViewAsType(source, R.id.tv_ge, "field 'tvGe'", TextView.class);
    target.rvCyview = Utils.findRequiredViewAsType(source, R.id.rv_cyview, "field 'rvCyview'", RecyclerView.class);
    target.llRewardCommunication = Utils.findRequiredViewAsType(source, R.id.ll_reward_communication, "field 'llRewardCommunication'", LinearLayout.class);
    // rentTabLayout reads the view with the bare id R.id.ll. Renaming that id in the layout breaks
    // this lookup even though the field name would not suggest it.
    target.rentTabLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rentTabLayout'", LinearLayout.class);
    target.llTabDetails = Utils.findRequiredViewAsType(source, R.id.ll_tab_details, "field 'llTabDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_addsource_new, "field 'rl_addsource_new' and method 'onClick'");
    // rl_addsource_new and rl_addsource_new1 are cast to ImageView, despite the rl prefix they
    // share with the RelativeLayout fields.
    target.rl_addsource_new = Utils.castView(view, R.id.rl_addsource_new, "field 'rl_addsource_new'", ImageView.class);
    rlAddsourceNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addsource_new1, "field 'rl_addsource_new1' and method 'onClick'");
    target.rl_addsource_new1 = Utils.castView(view, R.id.rl_addsource_new1, "field 'rl_addsource_new1'", ImageView.class);
    rlAddsourceNew1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rv_title_wihit = Utils.findRequiredViewAsType(source, R.id.rv_title_wihit, "field 'rv_title_wihit'", RelativeLayout.class);
    target.rl_title_green = Utils.findRequiredViewAsType(source, R.id.rl_title_green, "field 'rl_title_green'", RelativeLayout.class);
    target.tv_building_name_title = Utils.findRequiredViewAsType(source, R.id.tv_building_name_title, "field 'tv_building_name_title'", TextView.class);
    // popupAnchor is bound from R.id.view_llll, while sellLayout (below) is bound from
    // R.id.llll. The two ids name different views, and swapping them would swap which view each
    // field holds. popupAnchor is fetched as a plain View with no cast, so any widget
    // type in the layout is accepted for it.
    target.popupAnchor = Utils.findRequiredView(source, R.id.view_llll, "field 'popupAnchor'");
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvBrandContent = Utils.findRequiredViewAsType(source, R.id.tv_brand_content, "field 'tvBrandContent'", TextView.class);
    // The rv_presec_item, tv_iiitem and ll_brand group mirrors the *1 group bound at the end of
    // the constructor. Each set needs its own distinct ids in the layout.
    target.rv_presec_item = Utils.findRequiredViewAsType(source, R.id.rv_presec_item, "field 'rv_presec_item'", RecyclerView.class);
    target.tv_iiitem = Utils.findRequiredViewAsType(source, R.id.tv_iiitem, "field 'tv_iiitem'", TextView.class);
    target.ll_brand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'll_brand'", LinearLayout.class);
    // Clickable like the others, so the id rl_tiaozhuangengduo must be unique under source. If it
    // appeared twice, only the view returned by the lookup would get the listener.
    view = Utils.findRequiredView(source, R.id.rl_tiaozhuangengduo, "field 'rl_tiaozhuangengduo' and method 'onClick'");
    target.rl_tiaozhuangengduo = Utils.castView(view, R.id.rl_tiaozhuangengduo, "field 'rl_tiaozhuangengduo'", RelativeLayout.class);
    rlTiaozhuangengduoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // basicInfoLayout is read from R.id.ll_item_jbxx, another case where the field name and the id
    // differ.
    target.basicInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_jbxx, "field 'basicInfoLayout'", LinearLayout.class);
    // ll_callphone is the last clickable binding, and its raw view goes to llCallphoneClickView,
    // the last field that unbind() detaches.
    view = Utils.findRequiredView(source, R.id.ll_callphone, "field 'll_callphone' and method 'onClick'");
    target.ll_callphone = Utils.castView(view, R.id.ll_callphone, "field 'll_callphone'", LinearLayout.class);
    llCallphoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // shview must be a SmartRefreshHorizontal, from the SmartRefresh horizontal library imported
    // above.
    target.shview = Utils.findRequiredViewAsType(source, R.id.shview, "field 'shview'", SmartRefreshHorizontal.class);
    // sellLayout takes R.id.llll and must be a LinearLayout. This is a different view from the
    // one stored in popupAnchor.
    target.sellLayout = Utils.findRequiredViewAsType(source, R.id.llll, "field 'sellLayout'", LinearLayout.class);
    // The brand "1" fields are the last bindings, so a lookup failure here leaves every earlier
    // field already assigned in the activity.
    target.ll_brand1 = Utils.findRequiredViewAsType(source, R.id.ll_brand1, "field 'll_brand1'", LinearLayout.class);
    target.rl_item1 = Utils.findRequiredViewAsType(source, R.id.rl_item1, "field 'rl_item1'", RelativeLayout.class);
    target.img_brand1 = Utils.findRequiredViewAsType(source, R.id.img_brand1, "field 'img_brand1'", ImageView.class);
    target.tv_brand_content1 = Utils.findRequiredViewAsType(source, R.id.tv_brand_content1, "field 'tv_brand_content1'", TextView.class);
    target.rv_presec_item1 = Utils.findRequiredViewAsType(source, R.id.rv_presec_item1, "field 'rv_presec_item1'", RecyclerView.class);
    target.tv_brand_name1 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name1, "field 'tv_brand_name1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so this.target can be cleared before the activity's
    // fields are touched.
    BuildingdetailsActivity target = this.target;
    // A second call finds this.target already null and throws, so every unbind() must pair with
    // exactly one successful construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step threw, a retry would hit the guard
    // above rather than run again.
    this.target = null;

    // Nulls every view field assigned in the constructor, in the same order. After this, code in
    // the activity that reads one of these fields gets null and not a view from the old hierarchy.
    target.viewpager = null;
    target.ivBdBack = null;
    target.llBack = null;
    target.llBack1 = null;
    target.ivBdFouck = null;
    target.ivBdFouck1 = null;
    target.ivShare = null;
    target.ivShare1 = null;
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
    target.rlAddsource = null;
    target.rlBdRentcount = null;
    target.cslRent = null;
    target.llDtManagers = null;
    target.cslPhonelist = null;
    target.rvDevice = null;
    target.cslDevice = null;
    target.rvProperty = null;
    target.cslProperty = null;
    target.rvBasic = null;
    target.cslBasic = null;
    target.tvIntroduce = null;
    target.tvInfo = null;
    target.tvEntryCom = null;
    target.cslTrafic = null;
    target.rvCompony = null;
    target.cslCompony = null;
    target.tvShort = null;
    target.tvLong = null;
    target.cslBuildinginfo = null;
    target.rlCommiterro = null;
    target.llCommiterro = null;
    target.nsvBdScroll = null;
    target.tv = null;
    target.rlAddtocarlist = null;
    target.tvAdd = null;
    target.tvMyphone = null;
    target.rlSharetoboss = null;
    target.tvVr = null;
    target.tvImage = null;
    target.tvVd = null;
    target.tvCount = null;
    target.imgPhoneWu = null;
    target.Imaphonerenwu = null;
    target.tvChakan = null;
    target.tvChakan1 = null;
    target.tvChakan2 = null;
    target.rvBuildingservice = null;
    target.tvChakan3 = null;
    target.cslBuildingservice = null;
    target.tvChakan4 = null;
    target.tvReward = null;
    target.tvGet = null;
    target.rlPersonReward = null;
    target.tvName = null;
    target.tvContent = null;
    target.rlIcon = null;
    target.tvName1 = null;
    target.tvContent1 = null;
    target.rlIcon1 = null;
    target.llItem = null;
    target.tvGe = null;
    target.rvCyview = null;
    target.llRewardCommunication = null;
    target.rentTabLayout = null;
    target.llTabDetails = null;
    target.rl_addsource_new = null;
    target.rl_addsource_new1 = null;
    target.rv_title_wihit = null;
    target.rl_title_green = null;
    target.tv_building_name_title = null;
    // popupAnchor was bound as an untyped View and is cleared like the typed fields.
    target.popupAnchor = null;
    target.imgBrand = null;
    target.tvBrandName = null;
    target.rlItem = null;
    target.tvBrandContent = null;
    target.rv_presec_item = null;
    target.tv_iiitem = null;
    target.ll_brand = null;
    target.rl_tiaozhuangengduo = null;
    target.basicInfoLayout = null;
    target.ll_callphone = null;
    target.shview = null;
    target.sellLayout = null;
    target.ll_brand1 = null;
    target.rl_item1 = null;
    target.img_brand1 = null;
    target.tv_brand_content1 = null;
    target.rv_presec_item1 = null;
    target.tv_brand_name1 = null;

    // Each listener is an anonymous class that captures target, so clearing it removes the view's
    // reference back to the activity. The raw field is then nulled as well.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    llBack1ClickView.setOnClickListener(null);
    llBack1ClickView = null;
    ivBdFouckClickView.setOnClickListener(null);
    ivBdFouckClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivShare1ClickView.setOnClickListener(null);
    ivShare1ClickView = null;
    ivDetailsShowmapClickView.setOnClickListener(null);
    ivDetailsShowmapClickView = null;
    tvRedmoneyClickView.setOnClickListener(null);
    tvRedmoneyClickView = null;
    rlAddtocarlistClickView.setOnClickListener(null);
    rlAddtocarlistClickView = null;
    rlSharetobossClickView.setOnClickListener(null);
    rlSharetobossClickView = null;
    tvVrClickView.setOnClickListener(null);
    tvVrClickView = null;
    tvImageClickView.setOnClickListener(null);
    tvImageClickView = null;
    tvVdClickView.setOnClickListener(null);
    tvVdClickView = null;
    rlPersonRewardClickView.setOnClickListener(null);
    rlPersonRewardClickView = null;
    rlAddsourceNewClickView.setOnClickListener(null);
    rlAddsourceNewClickView = null;
    rlAddsourceNew1ClickView.setOnClickListener(null);
    rlAddsourceNew1ClickView = null;
    rlTiaozhuangengduoClickView.setOnClickListener(null);
    rlTiaozhuangengduoClickView = null;
    // After the last detach this instance holds no views and no target, and any further unbind()
    // throws at the guard.
    llCallphoneClickView.setOnClickListener(null);
    llCallphoneClickView = null;
  }
}
