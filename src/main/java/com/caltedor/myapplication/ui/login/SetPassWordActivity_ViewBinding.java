/*
 * Binds SetPassWordActivity's title bar, password fields and buttons from a source view. Clicks on
 * the back area, the complete button and the skip text go to the activity's onClick. Views with
 * listeners are also kept here, so unbind can detach them after nulling the activity's fields;
 * unbind may run only once.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  private View view2131231701;

  private View view2131230812;

  private View view2131233115;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    // The decor view is the search root, so this must run after setContentView or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // For clickable views the untyped View is kept for the listener field, and castView separately
    // checks it is a LinearLayout, Button or TextView for the typed field.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131231701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
    target.edtSurepsw = Utils.findRequiredViewAsType(source, R.id.edt_surepsw, "field 'edtSurepsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view2131233115 = view;
    // tvSkip gets its listener even when onCreate sets it GONE; a gone view receives no clicks.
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
    SetPassWordActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.middleTv = null;
    target.rightIv = null;
    target.llLeftBack = null;
    target.edtPsw = null;
    target.edtSurepsw = null;
    target.btComplete = null;
    target.tvSkip = null;

    // Listeners are removed through this object's own references, since the activity's fields are
    // already null at this point.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131233115.setOnClickListener(null);
    view2131233115 = null;
  }
}
