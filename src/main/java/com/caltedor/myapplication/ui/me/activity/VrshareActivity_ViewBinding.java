/*
 * Binds VrshareActivity's four view fields. The constructor finds each required view by ID in the
 * source tree, which defaults to the window's decor view, casts it to the field's type and stores
 * it on the activity. unbind nulls the same fields. No listeners are set here, because the
 * activity registers its own clicks. A second unbind call throws.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.web.MyTXWebView;

public class VrshareActivity_ViewBinding implements Unbinder {
  private VrshareActivity target;

  @UiThread
  public VrshareActivity_ViewBinding(VrshareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VrshareActivity_ViewBinding(VrshareActivity target, View source) {
    this.target = target;

    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llFenxiang = Utils.findRequiredViewAsType(source, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    target.webHome = Utils.findRequiredViewAsType(source, R.id.web_home, "field 'webHome'", MyTXWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VrshareActivity target = this.target;
    // Rejects a repeated unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinshi = null;
    target.tvName = null;
    target.llFenxiang = null;
    target.webHome = null;
  }
}
