/*
 * Connects ModifyPassWorldActivity's fields to views found by id, and sends clicks on the back
 * icon, done button and forgot link to its onClick. The constructor looks up every view and fails
 * with the quoted description if one is missing or of the wrong type. unbind nulls the fields and
 * detaches the listeners, reaching the clickable views through copies kept in this object.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ModifyPassWorldActivity_ViewBinding implements Unbinder {
  private ModifyPassWorldActivity target;

  /**
   * Kept apart from the target's fields so unbind can remove the listener after those fields are
   * nulled.
   */
  private View ivModifypassworldBackView;

  private View btnModifypassworldDoneView;

  private View tvMpForgotpView;

  @UiThread
  public ModifyPassWorldActivity_ViewBinding(ModifyPassWorldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWorldActivity_ViewBinding(final ModifyPassWorldActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView plus castView, because the same View is also needed for
    // the listener; plain fields use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_modifypassworld_back, "field 'ivModifypassworldBack' and method 'onClick'");
    target.ivModifypassworldBack = Utils.castView(view, R.id.iv_modifypassworld_back, "field 'ivModifypassworldBack'", ImageView.class);
    ivModifypassworldBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs on the
    // main thread, so a burst of taps on the same turn reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMpCurp = Utils.findRequiredViewAsType(source, R.id.et_mp_curp, "field 'etMpCurp'", EditText.class);
    target.etMpNewp = Utils.findRequiredViewAsType(source, R.id.et_mp_newp, "field 'etMpNewp'", EditText.class);
    target.etMpConfirmnew = Utils.findRequiredViewAsType(source, R.id.et_mp_confirmnew, "field 'etMpConfirmnew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modifypassworld_done, "field 'btnModifypassworldDone' and method 'onClick'");
    target.btnModifypassworldDone = Utils.castView(view, R.id.btn_modifypassworld_done, "field 'btnModifypassworldDone'", Button.class);
    btnModifypassworldDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mp_forgotp, "field 'tvMpForgotp' and method 'onClick'");
    target.tvMpForgotp = Utils.castView(view, R.id.tv_mp_forgotp, "field 'tvMpForgotp'", TextView.class);
    tvMpForgotpView = view;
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
    ModifyPassWorldActivity target = this.target;
    // target doubles as the bound flag; clearing it first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModifypassworldBack = null;
    target.etMpCurp = null;
    target.etMpNewp = null;
    target.etMpConfirmnew = null;
    target.btnModifypassworldDone = null;
    target.tvMpForgotp = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    ivModifypassworldBackView.setOnClickListener(null);
    ivModifypassworldBackView = null;
    btnModifypassworldDoneView.setOnClickListener(null);
    btnModifypassworldDoneView = null;
    tvMpForgotpView.setOnClickListener(null);
    tvMpForgotpView = null;
  }
}
