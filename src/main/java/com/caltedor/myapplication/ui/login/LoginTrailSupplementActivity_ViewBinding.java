/*
 * Connects each bound field of LoginTrailSupplementActivity to its view in the layout, following
 * the ButterKnife binding pattern. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches a given root view. unbind reverses the work by nulling every
 * field, and the held target reference doubles as a flag so that a second unbind throws.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class LoginTrailSupplementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private LoginTrailSupplementActivity target;

  @UiThread
  public LoginTrailSupplementActivity_ViewBinding(LoginTrailSupplementActivity target) {
    // Searches the whole window, so setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTrailSupplementActivity_ViewBinding(LoginTrailSupplementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type; the quoted
    // string names the field in that error.
    target.imgFinshi = Utils.findRequiredViewAsType(source, R.id.img_finshi, "field 'imgFinshi'", ImageView.class);
    target.imgCompyerBuilding = Utils.findRequiredViewAsType(source, R.id.img_compyer_building, "field 'imgCompyerBuilding'", ImageView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.tvGone = Utils.findRequiredViewAsType(source, R.id.tv_gone, "field 'tvGone'", TextView.class);
    target.tvGhGone = Utils.findRequiredViewAsType(source, R.id.tv_gh_gone, "field 'tvGhGone'", TextView.class);
    target.tvIconGone = Utils.findRequiredViewAsType(source, R.id.tv_icon_gone, "field 'tvIconGone'", TextView.class);
    target.rlComyBuilding = Utils.findRequiredViewAsType(source, R.id.rl_comy_building, "field 'rlComyBuilding'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTextGone = Utils.findRequiredViewAsType(source, R.id.tv_text_gone, "field 'tvTextGone'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.rlNameImg = Utils.findRequiredViewAsType(source, R.id.rl_name_img, "field 'rlNameImg'", RelativeLayout.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.tvPhoneDa = Utils.findRequiredViewAsType(source, R.id.tv_phone_da, "field 'tvPhoneDa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTrailSupplementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above catches any repeated call.
    this.target = null;

    target.imgFinshi = null;
    target.imgCompyerBuilding = null;
    target.tvBuildingName = null;
    target.tvGone = null;
    target.tvGhGone = null;
    target.tvIconGone = null;
    target.rlComyBuilding = null;
    target.llContent = null;
    target.tvTextGone = null;
    target.imgAdd = null;
    target.rlNameImg = null;
    target.btnYes = null;
    target.tvPhoneDa = null;
  }
}
