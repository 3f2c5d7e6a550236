/*
 * Looks up the three views that RoleActivity declares with @BindView and assigns them to its
 * fields. It fails at bind time if an id is missing or the view has the wrong type. No click
 * listeners are set here; RoleActivity attaches its own in initView. unbind nulls the fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.caltedor.myapplication.ui.me.groupmanagernew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class RoleActivity_ViewBinding implements Unbinder {
  private RoleActivity target;

  @UiThread
  public RoleActivity_ViewBinding(RoleActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleActivity_ViewBinding(RoleActivity target, View source) {
    this.target = target;

    target.backFinshi = Utils.findRequiredViewAsType(source, R.id.back_finshi, "field 'backFinshi'", LinearLayout.class);
    target.llAddrole = Utils.findRequiredViewAsType(source, R.id.ll_addrole, "field 'llAddrole'", LinearLayout.class);
    target.rvRoleview = Utils.findRequiredViewAsType(source, R.id.rv_roleview, "field 'rvRoleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleActivity target = this.target;
    // target is nulled just below, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFinshi = null;
    target.llAddrole = null;
    target.rvRoleview = null;
  }
}
