/*
 * Connects SignUpActivity's views to its fields and sends clicks on three of them to its onClick;
 * unbind undoes all of this. The two-argument constructor looks up each required view in the given
 * root and casts it to the field's type. For the back image, the verification-code text and the
 * sign-up button, it also attaches a debouncing listener that forwards to target.onClick. Those
 * three views are kept in fields so that unbind can detach their listeners after it has nulled
 * every activity field it set.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SignUpActivity target;

  /**
   * Holds the back image view so unbind can still reach it to remove its listener after
   * target.ivSignBack has been nulled.
   */
  private View view2131231496;

  private View view2131232816;

  private View view2131230847;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_sign_back, "field 'ivSignBack' and method 'onClick'");
    target.ivSignBack = Utils.castView(view, R.id.iv_sign_back, "field 'ivSignBack'", ImageView.class);
    view2131231496 = view;
    // The listener calls target.onClick, so the activity gets the clicked view and must branch on
    // its id itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one step and need no retained
    // reference here.
    target.tvSignup = Utils.findRequiredViewAsType(source, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getvercode, "field 'tvGetvercode' and method 'onClick'");
    target.tvGetvercode = Utils.castView(view, R.id.tv_getvercode, "field 'tvGetvercode'", TextView.class);
    view2131232816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cbConfirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cbConfirm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onClick'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", Button.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSignPhone = Utils.findRequiredViewAsType(source, R.id.et_sign_phone, "field 'etSignPhone'", EditText.class);
    target.etSignPassworld = Utils.findRequiredViewAsType(source, R.id.et_sign_passworld, "field 'etSignPassworld'", EditText.class);
    target.etSignGetvercode = Utils.findRequiredViewAsType(source, R.id.et_sign_getvercode, "field 'etSignGetvercode'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignBack = null;
    target.tvSignup = null;
    target.tvGetvercode = null;
    target.cbConfirm = null;
    target.btnSignup = null;
    target.etSignPhone = null;
    target.etSignPassworld = null;
    target.etSignGetvercode = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds a reference
    // to the activity.
    view2131231496.setOnClickListener(null);
    view2131231496 = null;
    view2131232816.setOnClickListener(null);
    view2131232816 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
  }
}
