/*
 * Finds the close image, the two text fields and the confirm button under a root view and assigns
 * them to LoginAddBuildingActivity's fields. unbind nulls those fields again.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class LoginAddBuildingActivity_ViewBinding implements Unbinder {
  private LoginAddBuildingActivity target;

  @UiThread
  public LoginAddBuildingActivity_ViewBinding(LoginAddBuildingActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAddBuildingActivity_ViewBinding(LoginAddBuildingActivity target, View source) {
    this.target = target;

    target.imgFinshi = Utils.findRequiredViewAsType(source, R.id.img_finshi, "field 'imgFinshi'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPar = Utils.findRequiredViewAsType(source, R.id.edt_par, "field 'edtPar'", EditText.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAddBuildingActivity target = this.target;
    // Guards against a second unbind, which throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinshi = null;
    target.edtName = null;
    target.edtPar = null;
    target.btnYes = null;
  }
}
