/*
 * Connects BrokerMapActivity's annotated fields to views in its layout and routes the clicks of
 * eight of those views to the activity's onClick methods. The constructor looks each view up under
 * the given root and stores it in the matching field. For clickable views it also keeps the
 * untyped View so unbind can later detach its listener. unbind clears every field and every
 * listener, then refuses a second call. iv_circle calls the no-argument onClick(), while the other
 * seven call onClick(View) with the tapped view.
 */
package com.caltedor.myapplication.ui.map.brokermap;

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

public class BrokerMapActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private BrokerMapActivity target;

    /**
     * Each of these eight View fields holds one view that received a click listener, kept only so
     * unbind can remove that listener.
     */
    private View view2131231375;

    private View view2131231590;

    private View view2131231780;

    private View view2131232142;

    private View view2131232141;

    private View view2131231439;

    private View view2131232140;

    private View view2131231262;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public BrokerMapActivity_ViewBinding (BrokerMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below uses source as the root, and the annotation marks this for the UI thread.
     */
    @UiThread
    public BrokerMapActivity_ViewBinding (final BrokerMapActivity target, View source) {
        this.target = target;

        // Plain fields use findRequiredViewAsType, which fails with a message naming the field
        // when the id is absent or the view is of another class.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
        // Clickable views are found untyped first and then cast into the field, so the same View
        // object can be both stored and given a listener.
        View view = Utils.findRequiredView(source, R.id.iv_circle, "field 'ivCircle' and method 'onClick'");
        target.ivCircle = Utils.castView(view, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
        view2131231375 = view;
        // Debounced listener: a tap on iv_circle calls the activity's no-argument onClick, so that
        // handler receives no view to tell it which one was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick();
            }
        });
        target.rlShade = Utils.findRequiredViewAsType(source, R.id.rl_shade, "field 'rlShade'", RelativeLayout.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
        // Reusing the local view for each clickable lookup works because its value is copied into
        // a dedicated field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131231590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                // Passes the tapped view, so one onClick(View) serves ll_back, ll_search,
                // rl_make_mianji, rl_make_jiage, iv_make_fenlei, rl_make_fenlei and img_location.
                target.onClick(p0);
            }
        });
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        view2131231780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
        target.llToListsearch = Utils.findRequiredViewAsType(source, R.id.ll_toListsearch, "field 'llToListsearch'", LinearLayout.class);
        target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
        target.tvMakeMianji = Utils.findRequiredViewAsType(source, R.id.tv_make_mianji, "field 'tvMakeMianji'", TextView.class);
        target.ivMakeMianji = Utils.findRequiredViewAsType(source, R.id.iv_make_mianji, "field 'ivMakeMianji'", ImageView.class);
        target.tvMakeLine3 = Utils.findRequiredViewAsType(source, R.id.tv_make_line3, "field 'tvMakeLine3'", TextView.class);
        // castView checks the class: the layout must declare this id as a LinearLayout, or the
        // binding fails here.
        view = Utils.findRequiredView(source, R.id.rl_make_mianji, "field 'rlMakeMianji' and method 'onClick'");
        target.rlMakeMianji = Utils.castView(view, R.id.rl_make_mianji, "field 'rlMakeMianji'", LinearLayout.class);
        view2131232142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        target.tvMakePrice = Utils.findRequiredViewAsType(source, R.id.tv_make_price, "field 'tvMakePrice'", TextView.class);
        target.ivMakePrice = Utils.findRequiredViewAsType(source, R.id.iv_make_price, "field 'ivMakePrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_make_jiage, "field 'rlMakeJiage' and method 'onClick'");
        target.rlMakeJiage = Utils.castView(view, R.id.rl_make_jiage, "field 'rlMakeJiage'", LinearLayout.class);
        view2131232141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        target.tvMakeFenlei = Utils.findRequiredViewAsType(source, R.id.tv_make_fenlei, "field 'tvMakeFenlei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_make_fenlei, "field 'ivMakeFenlei' and method 'onClick'");
        target.ivMakeFenlei = Utils.castView(view, R.id.iv_make_fenlei, "field 'ivMakeFenlei'", ImageView.class);
        view2131231439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        target.tvMakeLine1 = Utils.findRequiredViewAsType(source, R.id.tv_make_line1, "field 'tvMakeLine1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_make_fenlei, "field 'rlMakeFenlei' and method 'onClick'");
        target.rlMakeFenlei = Utils.castView(view, R.id.rl_make_fenlei, "field 'rlMakeFenlei'", LinearLayout.class);
        view2131232140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        target.llMapTab = Utils.findRequiredViewAsType(source, R.id.ll_map_tab, "field 'llMapTab'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // The field tvMapsearchTotalcount is bound to the id tv_mapsearch_totalcount1; the two
        // names differ, so renaming either one means checking the other.
        target.tvMapsearchTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_mapsearch_totalcount1, "field 'tvMapsearchTotalcount'", TextView.class);
        target.ll_mapsearch_totalcount = Utils.findRequiredViewAsType(source, R.id.ll_mapsearch_totalcount, "field 'll_mapsearch_totalcount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onClick'");
        target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
        view2131231262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound without listeners, so they need no stored View for unbind.
        target.ivFirstTip = Utils.findRequiredViewAsType(source, R.id.iv_first_tip, "field 'ivFirstTip'", ImageView.class);
        target.ivMapsearch = Utils.findRequiredViewAsType(source, R.id.iv_mapsearch, "field 'ivMapsearch'", ImageView.class);
        target.rlMapsearch = Utils.findRequiredViewAsType(source, R.id.rl_mapsearch, "field 'rlMapsearch'", RelativeLayout.class);
        target.tvvPopuShow = Utils.findRequiredViewAsType(source, R.id.tvv_popu_show, "field 'tvvPopuShow'", TextView.class);
        target.ivCompass = Utils.findRequiredViewAsType(source, R.id.iv_compass, "field 'ivCompass'", ImageView.class);
    }

    /**
     * Releases everything the constructor set up and may be called only once per binding.
     */
    @Override
    @CallSuper
    public void unbind () {
        BrokerMapActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above trips on any later call even though the fields below
        // are cleared afterwards.
        this.target = null;

        // After this, code in the activity that touches any bound field sees null instead of a
        // view.
        target.map = null;
        target.ivCircle = null;
        target.rlShade = null;
        target.llTips = null;
        target.rlRootview = null;
        target.llBack = null;
        target.tv = null;
        target.llSearch = null;
        target.tvMap = null;
        target.llToListsearch = null;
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
        target.llMapTab = null;
        target.llTop = null;
        target.tvMapsearchTotalcount = null;
        target.ll_mapsearch_totalcount = null;
        target.imgLocation = null;
        target.ivFirstTip = null;
        target.ivMapsearch = null;
        target.rlMapsearch = null;
        target.tvvPopuShow = null;
        target.ivCompass = null;

        // Removing each listener stops later taps from reaching the activity through this binding,
        // and each stored view is dropped right after its listener is removed.
        view2131231375.setOnClickListener(null);
        view2131231375 = null;
        view2131231590.setOnClickListener(null);
        view2131231590 = null;
        view2131231780.setOnClickListener(null);
        view2131231780 = null;
        view2131232142.setOnClickListener(null);
        view2131232142 = null;
        view2131232141.setOnClickListener(null);
        view2131232141 = null;
        view2131231439.setOnClickListener(null);
        view2131231439 = null;
        view2131232140.setOnClickListener(null);
        view2131232140 = null;
        view2131231262.setOnClickListener(null);
        view2131231262 = null;
    }
}
