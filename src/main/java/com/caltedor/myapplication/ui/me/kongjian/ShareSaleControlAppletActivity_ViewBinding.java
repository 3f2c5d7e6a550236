/*
 * Looks up each view of the applet share screen in a root view, assigns it to the matching field
 * of a ShareSaleControlAppletActivity, and wires four of them (iv_back, ll_choose_all, rl_tomycard
 * and ll_share) to the activity's single onClick. Every lookup is required: a missing id or a view
 * of another class makes the constructor throw, naming the field in the message. The four click
 * views are also kept in this object so unbind can detach their listeners. unbind then nulls the
 * activity fields and may succeed only once per binding.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.suke.widget.SwitchButton;
import com.tencent.smtt.sdk.WebView;

public class ShareSaleControlAppletActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind clears it, so null means this binding has
   * already been released.
   */
  private ShareSaleControlAppletActivity target;

  /**
   * This and the next three fields keep the views that got click listeners (iv_back,
   * ll_choose_all, rl_tomycard, ll_share in that order) so unbind can remove exactly those
   * listeners.
   */
  private View view2131231343;

  private View view2131231627;

  private View view2131232247;

  private View view2131231789;

  @UiThread
  public ShareSaleControlAppletActivity_ViewBinding(ShareSaleControlAppletActivity target) {
    // Searches the whole window's decor view, so it must run after the activity has set its
    // content view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSaleControlAppletActivity_ViewBinding(final ShareSaleControlAppletActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // Fetched as a plain View and then cast, because the same object is needed for the typed
    // field, for the listener and for the saved-view field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    view2131231343 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views forward to the same target.onClick, which must tell them apart
        // by view id.
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.imgBuildimg = Utils.findRequiredViewAsType(source, R.id.img_buildimg, "field 'imgBuildimg'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", TextView.class);
    target.imgChooseall = Utils.findRequiredViewAsType(source, R.id.img_chooseall, "field 'imgChooseall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_all, "field 'llChooseAll' and method 'onClick'");
    target.llChooseAll = Utils.castView(view, R.id.ll_choose_all, "field 'llChooseAll'", LinearLayout.class);
    view2131231627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.tvAdviceinfo = Utils.findRequiredViewAsType(source, R.id.tv_adviceinfo, "field 'tvAdviceinfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tomycard, "field 'rlTomycard' and method 'onClick'");
    target.rlTomycard = Utils.castView(view, R.id.rl_tomycard, "field 'rlTomycard'", RelativeLayout.class);
    view2131232247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCardHead = Utils.findRequiredViewAsType(source, R.id.iv_card_head, "field 'ivCardHead'", ImageView.class);
    target.ivCardName = Utils.findRequiredViewAsType(source, R.id.iv_card_name, "field 'ivCardName'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'tvCardPhone'", TextView.class);
    target.tvCardComname = Utils.findRequiredViewAsType(source, R.id.tv_card_comname, "field 'tvCardComname'", TextView.class);
    // Tencent X5 WebView class, not android.webkit.WebView; the layout must declare that class or
    // the typed lookup throws.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131231789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbtnIsShow = Utils.findRequiredViewAsType(source, R.id.sbtn_isShow, "field 'sbtnIsShow'", SwitchButton.class);
    target.edtDescriable = Utils.findRequiredViewAsType(source, R.id.edt_descriable, "field 'edtDescriable'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSaleControlAppletActivity target = this.target;
    // A second unbind fails here instead of running into null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the binding no longer references the activity.
    this.target = null;

    // Nulling every field drops the activity's references to the bound views.
    target.tvTittle = null;
    target.ivBack = null;
    target.rlTittle = null;
    target.imgBuildimg = null;
    target.spinner = null;
    target.img = null;
    target.recycleview = null;
    target.btShare = null;
    target.imgChooseall = null;
    target.llChooseAll = null;
    target.tvAdvice = null;
    target.tvAdviceinfo = null;
    target.rlTomycard = null;
    target.ivCardHead = null;
    target.ivCardName = null;
    target.tvCardTitle = null;
    target.tvCardPhone = null;
    target.tvCardComname = null;
    target.web = null;
    target.llShare = null;
    target.sbtnIsShow = null;
    target.edtDescriable = null;

    // The anonymous listeners capture target, so they are removed to stop the views keeping the
    // activity reachable; the saved views are then nulled too.
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131231627.setOnClickListener(null);
    view2131231627 = null;
    view2131232247.setOnClickListener(null);
    view2131232247 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
  }
}
