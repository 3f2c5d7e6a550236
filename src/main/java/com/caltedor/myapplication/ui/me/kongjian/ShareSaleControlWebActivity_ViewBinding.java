/*
 * Binds the title, title bar, X5 web view, share button and back button of
 * ShareSaleControlWebActivity to its fields and sends clicks on the share and back views to its
 * onClick; unbind reverses this, and a second unbind throws. Every lookup is required, so a
 * missing id or a wrong view class makes the constructor throw.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.web.MyTXWebView;

public class ShareSaleControlWebActivity_ViewBinding implements Unbinder {
  private ShareSaleControlWebActivity target;

  /**
   * Keeps the share view, and the next field the back view, so unbind can remove their listeners.
   */
  private View view2131232410;

  private View view2131231343;

  @UiThread
  public ShareSaleControlWebActivity_ViewBinding(ShareSaleControlWebActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSaleControlWebActivity_ViewBinding(final ShareSaleControlWebActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    // Must be a MyTXWebView in the layout, or the typed lookup throws.
    target.wbX5 = Utils.findRequiredViewAsType(source, R.id.wb_x5, "field 'wbX5'", MyTXWebView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    view2131232410 = view;
    // Both click views forward to one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    view2131231343 = view;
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
    ShareSaleControlWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.rlTittle = null;
    target.wbX5 = null;
    target.share = null;
    target.ivBack = null;

    // Removing the listeners frees the views from the captured target before the saved references
    // are nulled.
    view2131232410.setOnClickListener(null);
    view2131232410 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
  }
}
