/*
 * Connects seven EnterpriseLoginActivity fields to views in its layout and sends clicks on four
 * views to its onClick. The two-argument constructor looks up each id under the source view and
 * fails on a missing id or the wrong type. call_phone is fetched only for its click and is held
 * solely in callPhoneView. unbind nulls the fields, detaches all four listeners, and throws if it
 * runs a second time.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class EnterpriseLoginActivity_ViewBinding implements Unbinder {
  private EnterpriseLoginActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener after the activity's fields
   * are gone.
   */
  private View llLeftBackView;

  private View btCompleteView;

  private View rlPhoneView;

  /**
   * This is the only reference to call_phone, because the activity has no field for it.
   */
  private View callPhoneView;

  @UiThread
  public EnterpriseLoginActivity_ViewBinding(EnterpriseLoginActivity target) {
    // Using the decor view as the root searches the whole window content for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseLoginActivity_ViewBinding(final EnterpriseLoginActivity target, View source) {
    this.target = target;

    View view;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    // Both text fields must be EditText in the layout, or findRequiredViewAsType throws.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    // This cast must match the field's RelativeLayout type, so the layout's bt_complete has to be
    // a RelativeLayout.
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", RelativeLayout.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, since no field is assigned from this view.
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    callPhoneView = view;
    // Debouncing drops repeat taps before it re-enables, so one tap places one call request.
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
    EnterpriseLoginActivity target = this.target;
    // The check comes before clearing, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.rlTittle = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.btComplete = null;
    target.rlPhone = null;

    // All four listeners are detached, including call_phone, which has no activity field.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
