/*
 * Attaches views from MainFragment's layout to the fragment's fields by id, casting each to the
 * class its field expects. Every lookup is required except llKVis, which is left null when the
 * layout lacks that id. No click listeners are set, so unbind only checks that it has not already
 * run and then nulls each field the constructor filled. Lookups search only below the source view
 * passed in, so the caller must supply the fragment's inflated root.
 */
package com.caltedor.myapplication;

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

import com.caltedor.myapplication.utils.PieChart;
import com.caltedor.myapplication.utils.PieChartNew;
import com.caltedor.myapplication.utils.myview.WrapContentHeightViewPager;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null marks a binding that was already
   * released, which unbind checks first.
   */
  private MainFragment target;

  /**
   * There is no overload that takes only the fragment, so callers must pass the root to search.
   * The target is stored before any lookup. If a lookup throws partway, the fields assigned before
   * it stay filled and the later ones keep their previous values.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. A missing id or
    // a view of another class throws an exception whose message quotes the description string, so
    // that string matters only for diagnostics.
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.rlOfficeBuilding = Utils.findRequiredViewAsType(source, R.id.rl_office_building, "field 'rlOfficeBuilding'", RelativeLayout.class);
    target.rlPark = Utils.findRequiredViewAsType(source, R.id.rl_park, "field 'rlPark'", RelativeLayout.class);
    target.rlUnion = Utils.findRequiredViewAsType(source, R.id.rl_union, "field 'rlUnion'", RelativeLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llFind = Utils.findRequiredViewAsType(source, R.id.ll_find, "field 'llFind'", LinearLayout.class);
    target.llHall = Utils.findRequiredViewAsType(source, R.id.ll_hall, "field 'llHall'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llTake = Utils.findRequiredViewAsType(source, R.id.ll_take, "field 'llTake'", LinearLayout.class);
    target.llMyMoney = Utils.findRequiredViewAsType(source, R.id.ll_my_money, "field 'llMyMoney'", LinearLayout.class);
    target.llOnlineBuilding = Utils.findRequiredViewAsType(source, R.id.ll_online_building, "field 'llOnlineBuilding'", LinearLayout.class);
    target.llFutureBuilding = Utils.findRequiredViewAsType(source, R.id.ll_future_building, "field 'llFutureBuilding'", LinearLayout.class);
    target.tvStatusinfo = Utils.findRequiredViewAsType(source, R.id.tv_statusinfo, "field 'tvStatusinfo'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    // viewPager is bound as the support ViewPager, while vp_containner_main below must be the
    // project's WrapContentHeightViewPager. A layout that swaps the two views fails the cast for
    // both.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Three RecyclerView fields are bound: recyclerview here, and rlBrand and recyclerviewRd
    // below. Each of those ids must point to a RecyclerView or a subclass.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    // The lookups are independent of one another, so their order does not affect the result. Only
    // the first failure matters, because it stops the rest.
    target.imgBuilding1 = Utils.findRequiredViewAsType(source, R.id.img_building1, "field 'imgBuilding1'", ImageView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    target.tvBuottonText2 = Utils.findRequiredViewAsType(source, R.id.tv_buotton_text2, "field 'tvBuottonText2'", TextView.class);
    target.imgBuilding2 = Utils.findRequiredViewAsType(source, R.id.img_building2, "field 'imgBuilding2'", ImageView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvBuottonText1 = Utils.findRequiredViewAsType(source, R.id.tv_buotton_text1, "field 'tvBuottonText1'", TextView.class);
    target.imgBuilding3 = Utils.findRequiredViewAsType(source, R.id.img_building3, "field 'imgBuilding3'", ImageView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
    target.tvBuottonText3 = Utils.findRequiredViewAsType(source, R.id.tv_buotton_text3, "field 'tvBuottonText3'", TextView.class);
    target.imgBuilding4 = Utils.findRequiredViewAsType(source, R.id.img_building4, "field 'imgBuilding4'", ImageView.class);
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvText4'", TextView.class);
    target.tvBuottonText4 = Utils.findRequiredViewAsType(source, R.id.tv_buotton_text4, "field 'tvBuottonText4'", TextView.class);
    target.tvHuan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tvHuan'", TextView.class);
    target.tvHuan1 = Utils.findRequiredViewAsType(source, R.id.tv_huan1, "field 'tvHuan1'", TextView.class);
    target.llHuan1 = Utils.findRequiredViewAsType(source, R.id.ll_huan1, "field 'llHuan1'", LinearLayout.class);
    target.llIconItem = Utils.findRequiredViewAsType(source, R.id.ll_icon_item, "field 'llIconItem'", LinearLayout.class);
    target.rlIconItem = Utils.findRequiredViewAsType(source, R.id.rl_icon_item, "field 'rlIconItem'", RelativeLayout.class);
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvYesGd = Utils.findRequiredViewAsType(source, R.id.tv_yes_gd, "field 'tvYesGd'", TextView.class);
    target.llHuan = Utils.findRequiredViewAsType(source, R.id.ll_huan, "field 'llHuan'", LinearLayout.class);
    target.llDixian = Utils.findRequiredViewAsType(source, R.id.ll_dixian, "field 'llDixian'", LinearLayout.class);
    target.initApp = Utils.findRequiredViewAsType(source, R.id.init_app, "field 'initApp'", RelativeLayout.class);
    target.llMapGps = Utils.findRequiredViewAsType(source, R.id.ll_map_gps, "field 'llMapGps'", LinearLayout.class);
    // edtSearch is cast to LinearLayout and edtSearch1 below to TextView, so the two ids must
    // resolve to those classes. Changing a field's declared type requires changing the class
    // argument here to match.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", LinearLayout.class);
    target.llBgEdtext = Utils.findRequiredViewAsType(source, R.id.ll_bg_edtext, "field 'llBgEdtext'", LinearLayout.class);
    target.rlBgEdtext = Utils.findRequiredViewAsType(source, R.id.rl_bg_edtext, "field 'rlBgEdtext'", RelativeLayout.class);
    target.rlMake = Utils.findRequiredViewAsType(source, R.id.rl_make, "field 'rlMake'", RelativeLayout.class);
    // Must be the support NestedScrollView class imported above, or a subclass of it.
    target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSv'", NestedScrollView.class);
    target.llMapGps1 = Utils.findRequiredViewAsType(source, R.id.ll_map_gps1, "field 'llMapGps1'", LinearLayout.class);
    target.edtSearch1 = Utils.findRequiredViewAsType(source, R.id.edt_search1, "field 'edtSearch1'", TextView.class);
    target.rlBgEdtext1 = Utils.findRequiredViewAsType(source, R.id.rl_bg_edtext1, "field 'rlBgEdtext1'", RelativeLayout.class);
    target.llWorkMessge = Utils.findRequiredViewAsType(source, R.id.ll_workmessge, "field 'llWorkMessge'", LinearLayout.class);
    target.llWorkMessge1 = Utils.findRequiredViewAsType(source, R.id.ll_workmessge1, "field 'llWorkMessge1'", LinearLayout.class);
    target.tvImMessage = Utils.findRequiredViewAsType(source, R.id.tv_im_message, "field 'tvImMessage'", TextView.class);
    // The activity binding also looks up ll_position, but each binding searches only below its own
    // source view.
    target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
    // rlMap1 through llBat are bound as ImageView, so the views under these ids must be ImageView
    // instances or subclasses.
    target.rlMap1 = Utils.findRequiredViewAsType(source, R.id.rl_map1, "field 'rlMap1'", ImageView.class);
    target.rlOfficeBuilding1 = Utils.findRequiredViewAsType(source, R.id.rl_office_building1, "field 'rlOfficeBuilding1'", ImageView.class);
    target.rlPark1 = Utils.findRequiredViewAsType(source, R.id.rl_park1, "field 'rlPark1'", ImageView.class);
    target.rlUnion1 = Utils.findRequiredViewAsType(source, R.id.rl_union1, "field 'rlUnion1'", ImageView.class);
    target.llBat = Utils.findRequiredViewAsType(source, R.id.ll_bat, "field 'llBat'", ImageView.class);
    target.rlBrand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rlBrand'", RecyclerView.class);
    target.rl_content_body = Utils.findRequiredViewAsType(source, R.id.rl_content_body, "field 'rl_content_body'", RelativeLayout.class);
    // The view under shview must be the imported SmartRefreshHorizontal class or a subclass.
    target.shview = Utils.findRequiredViewAsType(source, R.id.shview, "field 'shview'", SmartRefreshHorizontal.class);
    target.home_crente = Utils.findRequiredViewAsType(source, R.id.home_crente, "field 'home_crente'", ImageView.class);
    target.home_ruzhu = Utils.findRequiredViewAsType(source, R.id.home_ruzhu, "field 'home_ruzhu'", LinearLayout.class);
    target.tvNameMap = Utils.findRequiredViewAsType(source, R.id.tv_name_map, "field 'tvNameMap'", TextView.class);
    target.tvMapName1 = Utils.findRequiredViewAsType(source, R.id.tv_map_name1, "field 'tvMapName1'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvGongju = Utils.findRequiredViewAsType(source, R.id.tv_gongju, "field 'tvGongju'", TextView.class);
    target.llTuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
    target.llHuodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'llHuodong'", RelativeLayout.class);
    target.imgHuodong = Utils.findRequiredViewAsType(source, R.id.img_huodong, "field 'imgHuodong'", ImageView.class);
    target.rlGongju = Utils.findRequiredViewAsType(source, R.id.rl_gongju, "field 'rlGongju'", RelativeLayout.class);
    target.rlGonjuxiangBuottom = Utils.findRequiredViewAsType(source, R.id.rl_gonjuxiang_buottom, "field 'rlGonjuxiangBuottom'", RelativeLayout.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    // This is the only required lookup with no cast, so any View class under vv_qiefen is
    // accepted. The field must be declared as View or a supertype for the assignment to compile.
    target.vvQiefen = Utils.findRequiredView(source, R.id.vv_qiefen, "field 'vvQiefen'");
    target.tvHuanRd = Utils.findRequiredViewAsType(source, R.id.tv_huan_rd, "field 'tvHuanRd'", TextView.class);
    target.rdHuan = Utils.findRequiredViewAsType(source, R.id.rd_huan, "field 'rdHuan'", LinearLayout.class);
    target.rlIconItem1 = Utils.findRequiredViewAsType(source, R.id.rl_icon_item1, "field 'rlIconItem1'", RelativeLayout.class);
    target.recyclerviewRd = Utils.findRequiredViewAsType(source, R.id.recyclerview_rd, "field 'recyclerviewRd'", RecyclerView.class);
    target.vvBottom = Utils.findRequiredViewAsType(source, R.id.vv_bottom, "field 'vvBottom'", LinearLayout.class);
    target.llKGone = Utils.findRequiredViewAsType(source, R.id.ll_k_gone, "field 'llKGone'", LinearLayout.class);
    // piechart and piechartnew take the project's PieChart and PieChartNew classes; a layout that
    // uses one where the other is expected fails the cast.
    target.piechart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'piechart'", PieChart.class);
    target.piechartnew = Utils.findRequiredViewAsType(source, R.id.piechartnew, "field 'piechartnew'", PieChartNew.class);
    target.tvTian = Utils.findRequiredViewAsType(source, R.id.tv_tian, "field 'tvTian'", TextView.class);
    // The description reads llCenten6 for the field ll_centen6, and likewise llCenten5 two lines
    // below. The text appears only in the exception message, so the binding itself is unaffected.
    target.ll_centen6 = Utils.findRequiredViewAsType(source, R.id.ll_centen6, "field 'llCenten6'", LinearLayout.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.ll_centen5 = Utils.findRequiredViewAsType(source, R.id.ll_centen5, "field 'llCenten5'", RelativeLayout.class);
    target.rlK1 = Utils.findRequiredViewAsType(source, R.id.rl_k_1, "field 'rlK1'", ImageView.class);
    target.rlK2 = Utils.findRequiredViewAsType(source, R.id.rl_k_2, "field 'rlK2'", ImageView.class);
    target.rlK3 = Utils.findRequiredViewAsType(source, R.id.rl_k_3, "field 'rlK3'", ImageView.class);
    target.vp_containner_main = Utils.findRequiredViewAsType(source, R.id.vp_containner_main, "field 'vp_containner_main'", WrapContentHeightViewPager.class);
    // If ll_k_vis is absent from the layout, llKVis is set to null instead of throwing, so code
    // that reads it must handle null.
    target.llKVis = Utils.findOptionalViewAsType(source, R.id.ll_k_vis, "field 'llKVis'", LinearLayout.class);
    // tvType through imgType are all bound as LinearLayout, so those ids must name LinearLayout
    // views or subclasses.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", LinearLayout.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", LinearLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", LinearLayout.class);
    // The field llTopMakeTab is read from the id ll_make_tab. Renaming that id in the layout means
    // changing the id here, not the field.
    target.llTopMakeTab = Utils.findRequiredViewAsType(source, R.id.ll_make_tab, "field 'llTopMakeTab'", LinearLayout.class);
    target.tvMakePosition = Utils.findRequiredViewAsType(source, R.id.tv_make_position, "field 'tvMakePosition'", TextView.class);
    target.tvMakePrice = Utils.findRequiredViewAsType(source, R.id.tv_make_price, "field 'tvMakePrice'", TextView.class);
    target.tvMakeMianji = Utils.findRequiredViewAsType(source, R.id.tv_make_mianji, "field 'tvMakeMianji'", TextView.class);
    target.tvMakeFenlei = Utils.findRequiredViewAsType(source, R.id.tv_make_fenlei, "field 'tvMakeFenlei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing this.target, so the fields can still be nulled
    // after the binding marks itself released.
    MainFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException, so a double release does
    // not pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the fragment keeps no
    // references into the released view tree. llKVis is nulled here even when its optional lookup
    // already left it null.
    target.rlMap = null;
    target.rlOfficeBuilding = null;
    target.rlPark = null;
    target.rlUnion = null;
    target.llShare = null;
    target.llFind = null;
    target.llHall = null;
    target.llPhone = null;
    target.llTake = null;
    target.llMyMoney = null;
    target.llOnlineBuilding = null;
    target.llFutureBuilding = null;
    target.tvStatusinfo = null;
    target.rlStatus = null;
    target.viewPager = null;
    target.recyclerview = null;
    target.rl_select = null;
    target.imgBuilding1 = null;
    target.tvText2 = null;
    target.tvBuottonText2 = null;
    target.imgBuilding2 = null;
    target.tvText1 = null;
    target.tvBuottonText1 = null;
    target.imgBuilding3 = null;
    target.tvText3 = null;
    target.tvBuottonText3 = null;
    target.imgBuilding4 = null;
    target.tvText4 = null;
    target.tvBuottonText4 = null;
    target.tvHuan = null;
    target.tvHuan1 = null;
    target.llHuan1 = null;
    target.llIconItem = null;
    target.rlIconItem = null;
    target.tvBuilding = null;
    target.tvYesterday = null;
    target.tvCommission = null;
    target.tvYesGd = null;
    target.llHuan = null;
    target.llDixian = null;
    target.initApp = null;
    target.llMapGps = null;
    target.edtSearch = null;
    target.llBgEdtext = null;
    target.rlBgEdtext = null;
    target.rlMake = null;
    target.nestedSv = null;
    target.llMapGps1 = null;
    target.edtSearch1 = null;
    target.rlBgEdtext1 = null;
    target.llWorkMessge = null;
    target.llWorkMessge1 = null;
    target.tvImMessage = null;
    target.ll_position = null;
    target.rlMap1 = null;
    target.rlOfficeBuilding1 = null;
    target.rlPark1 = null;
    target.rlUnion1 = null;
    target.llBat = null;
    target.rlBrand = null;
    target.rl_content_body = null;
    target.shview = null;
    target.home_crente = null;
    target.home_ruzhu = null;
    target.tvNameMap = null;
    target.tvMapName1 = null;
    target.edSearch = null;
    target.llContent = null;
    target.tvGongju = null;
    target.llTuijian = null;
    target.llHuodong = null;
    target.imgHuodong = null;
    target.rlGongju = null;
    target.rlGonjuxiangBuottom = null;
    target.llTopTitle = null;
    target.vvQiefen = null;
    target.tvHuanRd = null;
    target.rdHuan = null;
    target.rlIconItem1 = null;
    target.recyclerviewRd = null;
    target.vvBottom = null;
    target.llKGone = null;
    target.piechart = null;
    target.piechartnew = null;
    target.tvTian = null;
    target.ll_centen6 = null;
    target.tvYue = null;
    target.ll_centen5 = null;
    target.rlK1 = null;
    target.rlK2 = null;
    target.rlK3 = null;
    target.vp_containner_main = null;
    target.llKVis = null;
    target.tvType = null;
    target.tvMap = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.imgType = null;
    target.llTopMakeTab = null;
    target.tvMakePosition = null;
    target.tvMakePrice = null;
    target.tvMakeMianji = null;
    // A field added to the constructor needs a matching null assignment here, or the fragment
    // keeps holding that view after unbinding.
    target.tvMakeFenlei = null;
  }
}
