/*
 * Binds MapSearchFragment's views from a given root view. Each required id is looked up, cast to
 * its expected type and stored in the fragment's field. Eight of the views also get a click
 * listener, routed to the fragment's onClick, that ignores rapid repeat clicks. Seven of these
 * pass the clicked view so onClick can tell them apart; the one on iv_circle calls a no-argument
 * onClick instead. unbind nulls every field and detaches all eight listeners, and may run only
 * once per binding, throwing IllegalStateException on a second call.
 */
package com.caltedor.myapplication.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.caltedor.myapplication.R;

public class MapSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as used up.
   */
  private MapSearchFragment target;

  /**
   * Only the clickable views are held here, because unbind needs them after the fragment's own
   * fields have been nulled.
   */
  private View llBackView;

  private View llSearchView;

  private View rlMakeMianjiView;

  private View rlMakeJiageView;

  private View ivMakeFenleiView;

  private View rlMakeFenleiView;

  private View ivCircleView;

  private View imgLocationView;

  /**
   * Takes the root explicitly, so it must be a layout holding every id below. A missing id or a
   * view of the wrong type fails the lookup with an exception that names the field.
   */
  @UiThread
  public MapSearchFragment_ViewBinding(final MapSearchFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; the matching ...View field keeps its
    // own reference.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", TextView.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.tvMakeMianji = Utils.findRequiredViewAsType(source, R.id.tv_make_mianji, "field 'tvMakeMianji'", TextView.class);
    target.ivMakeMianji = Utils.findRequiredViewAsType(source, R.id.iv_make_mianji, "field 'ivMakeMianji'", ImageView.class);
    target.tvMakeLine3 = Utils.findRequiredViewAsType(source, R.id.tv_make_line3, "field 'tvMakeLine3'", TextView.class);
    // The area row is bound as a LinearLayout and is clickable, while its text and arrow children
    // are plain lookups with no listener.
    view = Utils.findRequiredView(source, R.id.rl_make_mianji, "field 'rlMakeMianji' and method 'onClick'");
    target.rlMakeMianji = Utils.castView(view, R.id.rl_make_mianji, "field 'rlMakeMianji'", LinearLayout.class);
    rlMakeMianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMakePrice = Utils.findRequiredViewAsType(source, R.id.tv_make_price, "field 'tvMakePrice'", TextView.class);
    target.ivMakePrice = Utils.findRequiredViewAsType(source, R.id.iv_make_price, "field 'ivMakePrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_jiage, "field 'rlMakeJiage' and method 'onClick'");
    target.rlMakeJiage = Utils.castView(view, R.id.rl_make_jiage, "field 'rlMakeJiage'", LinearLayout.class);
    rlMakeJiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMakeFenlei = Utils.findRequiredViewAsType(source, R.id.tv_make_fenlei, "field 'tvMakeFenlei'", TextView.class);
    // In the category row both the arrow image and the enclosing row are clickable, so onClick can
    // receive either id for the same row.
    view = Utils.findRequiredView(source, R.id.iv_make_fenlei, "field 'ivMakeFenlei' and method 'onClick'");
    target.ivMakeFenlei = Utils.castView(view, R.id.iv_make_fenlei, "field 'ivMakeFenlei'", ImageView.class);
    ivMakeFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMakeLine1 = Utils.findRequiredViewAsType(source, R.id.tv_make_line1, "field 'tvMakeLine1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_make_fenlei, "field 'rlMakeFenlei' and method 'onClick'");
    target.rlMakeFenlei = Utils.castView(view, R.id.rl_make_fenlei, "field 'rlMakeFenlei'", LinearLayout.class);
    rlMakeFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llMapTab = Utils.findRequiredViewAsType(source, R.id.ll_map_tab, "field 'llMapTab'", LinearLayout.class);
    // The map here is a TextureMapView, unlike the MapView bound for MapActivity.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'ivCircle' and method 'onClick'");
    target.ivCircle = Utils.castView(view, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    ivCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The only handler that drops the clicked view; it calls the fragment's no-argument
        // onClick overload.
        target.onClick();
      }
    });
    target.tvMapsearchTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_mapsearch_totalcount, "field 'tvMapsearchTotalcount'", TextView.class);
    target.llMapsearchTotalcount = Utils.findRequiredViewAsType(source, R.id.ll_mapsearch_totalcount, "field 'llMapsearchTotalcount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onClick'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlShade = Utils.findRequiredViewAsType(source, R.id.rl_shade, "field 'rlShade'", RelativeLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
    target.ivFirstTip = Utils.findRequiredViewAsType(source, R.id.iv_first_tip, "field 'ivFirstTip'", ImageView.class);
    target.ivMapsearch = Utils.findRequiredViewAsType(source, R.id.iv_mapsearch, "field 'ivMapsearch'", ImageView.class);
    target.rlMapsearch = Utils.findRequiredViewAsType(source, R.id.rl_mapsearch, "field 'rlMapsearch'", RelativeLayout.class);
    target.llToListsearch = Utils.findRequiredViewAsType(source, R.id.ll_toListsearch, "field 'llToListsearch'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type at vv_top is accepted.
    target.vvTop = Utils.findRequiredView(source, R.id.vv_top, "field 'vvTop'");
    target.img_map1 = Utils.findRequiredViewAsType(source, R.id.img_map1, "field 'img_map1'", ImageView.class);
    target.img_map2 = Utils.findRequiredViewAsType(source, R.id.img_map2, "field 'img_map2'", ImageView.class);
    target.img_map3 = Utils.findRequiredViewAsType(source, R.id.img_map3, "field 'img_map3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchFragment target = this.target;
    // The target is copied to a local first because the field is cleared before the views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llSearch = null;
    target.rlTittle = null;
    target.tvMakeMianji = null;
    target.ivMakeMianji = null;
    target.tvMakeLine3 = null;
    target.rlMakeMianji = null;
    target.tvMakePrice = null;
    target.ivMakePrice = null;
    target.rlMakeJiage = null;
    target.tvMakeFenlei = null;
    target.ivMakeFenlei = null;
    target.tvMakeLine1 = null;
    target.rlMakeFenlei = null;
    target.llTop = null;
    target.llMapTab = null;
    target.map = null;
    target.ivCircle = null;
    target.tvMapsearchTotalcount = null;
    target.llMapsearchTotalcount = null;
    target.imgLocation = null;
    target.rlShade = null;
    target.llTips = null;
    target.rlRootview = null;
    target.ivFirstTip = null;
    target.ivMapsearch = null;
    target.rlMapsearch = null;
    target.llToListsearch = null;
    target.vvTop = null;
    target.img_map1 = null;
    target.img_map2 = null;
    target.img_map3 = null;

    // Listeners are removed through the saved references, since the fragment's matching fields
    // were nulled above. This also drops each listener's captured reference to the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    rlMakeMianjiView.setOnClickListener(null);
    rlMakeMianjiView = null;
    rlMakeJiageView.setOnClickListener(null);
    rlMakeJiageView = null;
    ivMakeFenleiView.setOnClickListener(null);
    ivMakeFenleiView = null;
    rlMakeFenleiView.setOnClickListener(null);
    rlMakeFenleiView = null;
    ivCircleView.setOnClickListener(null);
    ivCircleView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
  }
}
