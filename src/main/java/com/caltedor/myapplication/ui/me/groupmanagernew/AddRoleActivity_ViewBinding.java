/*
 * Connects the six view fields of AddRoleActivity to views in its layout and clears them again
 * later. The one-argument constructor searches the activity window's decor view. The other looks
 * up each id under source and fails if a view is missing or has the wrong type. unbind nulls the
 * stored target first, so a second call throws IllegalStateException, and then nulls each field.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class AddRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null value marks the bindings as already
   * cleared.
   */
  private AddRoleActivity target;

  @UiThread
  public AddRoleActivity_ViewBinding(AddRoleActivity target) {
    // Uses the decor view so every id in the content layout can be found from the root of the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRoleActivity_ViewBinding(AddRoleActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes binding fail here, before any field is
    // used.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.addroleRv = Utils.findRequiredViewAsType(source, R.id.addrole_rv, "field 'addroleRv'", RecyclerView.class);
    target.addroleYes = Utils.findRequiredViewAsType(source, R.id.addrole_yes, "field 'addroleYes'", TextView.class);
    target.tv_titile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tv_titile'", TextView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.imgBack = null;
    target.edName = null;
    target.addroleRv = null;
    target.addroleYes = null;
    target.tv_titile = null;
    target.ll_delete = null;
  }
}
