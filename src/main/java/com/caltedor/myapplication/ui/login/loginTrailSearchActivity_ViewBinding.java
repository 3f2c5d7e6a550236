/*
 * Looks up the eight views that loginTrailSearchActivity declares with @BindView in a root view
 * and stores each on the activity, cast to its field type; unbind nulls them all again. No
 * listeners are attached here. The activity registers its own in initView, initSearch and
 * initSart, which therefore must run after binding. Each lookup throws if the id is absent or the
 * view has a different type, so a layout missing any of these ids fails at bind time rather than
 * on first use.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class loginTrailSearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws.
   */
  private loginTrailSearchActivity target;

  @UiThread
  public loginTrailSearchActivity_ViewBinding(loginTrailSearchActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public loginTrailSearchActivity_ViewBinding(loginTrailSearchActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing or
    // of the wrong type.
    target.imgFinshi = Utils.findRequiredViewAsType(source, R.id.img_finshi, "field 'imgFinshi'", ImageView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.rlSousuo = Utils.findRequiredViewAsType(source, R.id.rl_sousuo, "field 'rlSousuo'", RelativeLayout.class);
    target.tvYesContent = Utils.findRequiredViewAsType(source, R.id.tv_yes_content, "field 'tvYesContent'", TextView.class);
    target.rlCompyBuilding = Utils.findRequiredViewAsType(source, R.id.rl_compy_building, "field 'rlCompyBuilding'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    loginTrailSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above rejects any later call.
    this.target = null;

    target.imgFinshi = null;
    target.edt = null;
    target.rlSousuo = null;
    target.tvYesContent = null;
    target.rlCompyBuilding = null;
    target.rvList = null;
    target.btnYes = null;
    target.smartLayout = null;
  }
}
