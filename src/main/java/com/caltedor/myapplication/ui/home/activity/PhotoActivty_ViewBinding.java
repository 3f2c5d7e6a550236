/*
 * Binds the views of a PhotoActivty layout to the activity's fields and sends clicks on five of
 * them to the activity's onClick, then undoes all of it in unbind. The constructor looks up each
 * view by resource id under a source view, checks its class and stores it on the target. For each
 * clickable view it also keeps its own reference, so that unbind can remove the listener after the
 * target's fields are cleared. Build it after the layout is set. Call unbind only once, because a
 * second call finds target null and throws.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class PhotoActivty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. The constructor sets it and unbind nulls it, so it
   * also marks whether the bindings are still live.
   */
  private PhotoActivty target;

  /**
   * These are the views that got a click listener. They are kept here only so unbind can detach
   * that listener, since the target's matching fields are nulled first.
   */
  private View tvBuildingNameView;
  private View imgChatView;
  private View imgPhoneView;
  private View llBackView;
  private View rlPersonRewardView;

  @UiThread
  public PhotoActivty_ViewBinding(PhotoActivty target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivty_ViewBinding(final PhotoActivty target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another class. The quoted
    // text only names the field in that error.
    View view;
    target.vpPhotovp = Utils.findRequiredViewAsType(source, R.id.vp_photovp, "field 'vpPhotovp'", ViewPager.class);
    // A clickable view is found once and then cast, so the same instance serves both the field and
    // the listener attached below.
    view = Utils.findRequiredView(source, R.id.tv_building_name, "field 'tvBuildingName' and method 'onClick'");
    target.tvBuildingName = Utils.castView(view, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    tvBuildingNameView = view;
    // doClick passes the tapped view to target.onClick. All five listeners share that one method,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_chat, "field 'imgChat' and method 'onClick'");
    target.imgChat = Utils.castView(view, R.id.img_chat, "field 'imgChat'", ImageView.class);
    imgChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onClick'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are display-only. They get a field but no listener, so unbind has
    // nothing extra to detach for them.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBdArea = Utils.findRequiredViewAsType(source, R.id.tv_bd_area, "field 'tvBdArea'", TextView.class);
    target.tvBdBuildingnum = Utils.findRequiredViewAsType(source, R.id.tv_bd_buildingnum, "field 'tvBdBuildingnum'", TextView.class);
    target.tvBdLoft = Utils.findRequiredViewAsType(source, R.id.tv_bd_loft, "field 'tvBdLoft'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    target.tvTimeInto = Utils.findRequiredViewAsType(source, R.id.tv_time_into, "field 'tvTimeInto'", TextView.class);
    target.tvBdPrice = Utils.findRequiredViewAsType(source, R.id.tv_bd_price, "field 'tvBdPrice'", TextView.class);
    target.tvBdPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_bd_price_unit, "field 'tvBdPriceUnit'", TextView.class);
    target.llRenttop = Utils.findRequiredViewAsType(source, R.id.ll_renttop, "field 'llRenttop'", LinearLayout.class);
    target.tvDecorationstatus = Utils.findRequiredViewAsType(source, R.id.tv_decorationstatus, "field 'tvDecorationstatus'", TextView.class);
    target.llRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person_reward, "field 'rlPersonReward' and method 'onClick'");
    target.rlPersonReward = Utils.castView(view, R.id.rl_person_reward, "field 'rlPersonReward'", RelativeLayout.class);
    rlPersonRewardView = view;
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
    // Target is copied to a local before the field is nulled, so the rest of the method can still
    // clear its fields. A repeated call sees null and throws.
    PhotoActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to the views bound above. Every field
    // set in the constructor has a matching line here.
    target.vpPhotovp = null;
    target.tvBuildingName = null;
    target.tvCount = null;
    target.imgChat = null;
    target.imgPhone = null;
    target.rlTitle = null;
    target.tvBdArea = null;
    target.tvBdBuildingnum = null;
    target.tvBdLoft = null;
    target.tvRentType = null;
    target.tvTimeInto = null;
    target.tvBdPrice = null;
    target.tvBdPriceUnit = null;
    target.llRenttop = null;
    target.tvDecorationstatus = null;
    target.llRent = null;
    target.llBack = null;
    target.tvReward = null;
    target.rlPersonReward = null;

    // Listeners are removed last, through the references this class kept, because the target's
    // fields are already null at this point.
    tvBuildingNameView.setOnClickListener(null);
    tvBuildingNameView = null;
    imgChatView.setOnClickListener(null);
    imgChatView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlPersonRewardView.setOnClickListener(null);
    rlPersonRewardView = null;
  }
}
