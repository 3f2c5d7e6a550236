/*
 * Connects a ThreeFragment2 instance to the views under a root view. The constructor looks up each
 * required id, casts it and stores it in the matching field on the target. For twelve of those
 * views it also installs a DebouncingOnClickListener that forwards to target.onClick. It keeps
 * those clicked views in its own fields so unbind can later detach their listeners, and unbind
 * also nulls every target field and may run only once.
 */
package com.caltedor.myapplication.ui.me.fragment;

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
import com.caltedor.myapplication.R;
import com.tencent.smtt.sdk.WebView;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binds the views of ThreeFragment2's layout into its fields and routes their clicks (ButterKnife 8 form). */
public class ThreeFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the target between binding and unbind and is null afterwards, which is how unbind
   * detects a second call.
   */
  private ThreeFragment2 target;

  /**
   * Each ClickView field keeps the view that got a click listener, so unbind can still remove that
   * listener after the target's fields are cleared.
   */
  private View tvMycountClickView;
  private View tvMessageClickView;
  private View tvDatacenterClickView;
  private View ivMeSettingClickView;
  private View tvBroadcastClickView;
  private View tvMysourceClickView;
  private View tvFindClickView;
  private View tvAddressSelectClickView;
  private View imgForwardMycardClickView;
  private View ivCustomerPhoneClickView;
  private View rlImgClickView;
  private View tvMp4ClickView;

  /**
   * Must run on the main thread after source's layout exists. Any missing id makes
   * findRequiredView throw with the field named in the message, so the whole bind fails rather
   * than leaving a field null.
   */
  @UiThread
  public ThreeFragment2_ViewBinding(final ThreeFragment2 target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found untyped first, so the same reference
    // serves both the cast field and the listener.
    View view;
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // imgHead's id comes from the com.hyphenate.easeui R class rather than the app's own, so the
    // lookup relies on that library's id being present in the inflated layout.
    target.imgHead = Utils.findRequiredViewAsType(source, com.hyphenate.easeui.R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompayeName = Utils.findRequiredViewAsType(source, R.id.tv_compaye_name, "field 'tvCompayeName'", TextView.class);
    // castView checks the found view's type and throws, naming the field, if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_mp4, "field 'tvMp4' and method 'onClick'");
    target.tvMp4 = Utils.castView(view, R.id.tv_mp4, "field 'tvMp4'", TextView.class);
    tvMp4ClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same target.onClick, so the fragment has to tell them
        // apart by the view passed in, for example by p0.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycount, "field 'tvMycount' and method 'onClick'");
    target.tvMycount = Utils.castView(view, R.id.tv_mycount, "field 'tvMycount'", TextView.class);
    tvMycountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_datacenter, "field 'tvDatacenter' and method 'onClick'");
    target.tvDatacenter = Utils.castView(view, R.id.tv_datacenter, "field 'tvDatacenter'", TextView.class);
    tvDatacenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_broadcast, "field 'tvBroadcast' and method 'onClick'");
    target.tvBroadcast = Utils.castView(view, R.id.tv_broadcast, "field 'tvBroadcast'", TextView.class);
    tvBroadcastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mysource, "field 'tvMysource' and method 'onClick'");
    target.tvMysource = Utils.castView(view, R.id.tv_mysource, "field 'tvMysource'", TextView.class);
    tvMysourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onClick'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    tvAddressSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onClick'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    tvFindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "field 'ivMeSetting' and method 'onClick'");
    target.ivMeSetting = Utils.castView(view, R.id.iv_me_setting, "field 'ivMeSetting'", ImageView.class);
    ivMeSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_phone, "field 'ivCustomerPhone' and method 'onClick'");
    target.ivCustomerPhone = Utils.castView(view, R.id.iv_customer_phone, "field 'ivCustomerPhone'", ImageView.class);
    ivCustomerPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // web is a com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the view at R.id.web
    // must be that class for the cast to pass.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onClick'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_forward_mycard, "field 'imgForwardMycard' and method 'onClick'");
    target.imgForwardMycard = Utils.castView(view, R.id.img_forward_mycard, "field 'imgForwardMycard'", ImageView.class);
    imgForwardMycardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are looked up and cast but get no click listener.
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTitleNew = Utils.findRequiredViewAsType(source, R.id.ll_title_new, "field 'llTitleNew'", LinearLayout.class);
    target.tvImMessage = Utils.findRequiredViewAsType(source, R.id.tv_im_message, "field 'tvImMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment2 target = this.target;
    // A second unbind finds target null and throws IllegalStateException, since the click views
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding no longer keeps the fragment reachable.
    this.target = null;

    // Nulling the fields lets the old view tree be collected even if the fragment object lives on.
    target.ll = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvCompayeName = null;
    target.tvMp4 = null;
    target.tvMycount = null;
    target.tvMessage = null;
    target.tvDatacenter = null;
    target.tvBroadcast = null;
    target.tvMysource = null;
    target.tvAddressSelect = null;
    target.tvFind = null;
    target.ivMeSetting = null;
    target.ivCustomerPhone = null;
    target.web = null;
    target.rlImg = null;
    target.imgForwardMycard = null;
    target.llPosition = null;
    target.tvTitleName = null;
    target.rlTitle = null;
    target.llTitleNew = null;
    target.tvImMessage = null;

    // Listeners are removed through the saved views because the target fields are already null by
    // now; this also drops the anonymous listeners that captured target.
    tvMycountClickView.setOnClickListener(null);
    tvMycountClickView = null;
    tvMessageClickView.setOnClickListener(null);
    tvMessageClickView = null;
    tvDatacenterClickView.setOnClickListener(null);
    tvDatacenterClickView = null;
    ivMeSettingClickView.setOnClickListener(null);
    ivMeSettingClickView = null;
    tvBroadcastClickView.setOnClickListener(null);
    tvBroadcastClickView = null;
    tvMysourceClickView.setOnClickListener(null);
    tvMysourceClickView = null;
    tvFindClickView.setOnClickListener(null);
    tvFindClickView = null;
    tvAddressSelectClickView.setOnClickListener(null);
    tvAddressSelectClickView = null;
    imgForwardMycardClickView.setOnClickListener(null);
    imgForwardMycardClickView = null;
    ivCustomerPhoneClickView.setOnClickListener(null);
    ivCustomerPhoneClickView = null;
    rlImgClickView.setOnClickListener(null);
    rlImgClickView = null;
    // tvMp4 was bound first but is detached last, and the order does not matter because each view
    // is handled on its own.
    tvMp4ClickView.setOnClickListener(null);
    tvMp4ClickView = null;
  }
}
