/*
 * Attaches each view field of PersonalFollowUpActivity to its layout view by id and type, and
 * clears those fields again on unbind; ButterKnife.bind in onCreate is what sets this up.
 */
package com.caltedor.myapplication.ui.me.scancode.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.suke.widget.SwitchButton;

public class PersonalFollowUpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a second unbind can be detected.
   */
  private PersonalFollowUpActivity target;

  @UiThread
  public PersonalFollowUpActivity_ViewBinding(PersonalFollowUpActivity target) {
    // Binds against the window's decor view, so the views are searched in the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalFollowUpActivity_ViewBinding(PersonalFollowUpActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
    target.toptitile = Utils.findRequiredViewAsType(source, R.id.toptitile, "field 'toptitile'", TextView.class);
    target.sbtnIswhow = Utils.findRequiredViewAsType(source, R.id.sbtn_iswhow, "field 'sbtnIswhow'", SwitchButton.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rltypetop = Utils.findRequiredViewAsType(source, R.id.rltypetop, "field 'rltypetop'", RelativeLayout.class);
    target.imgXiaole = Utils.findRequiredViewAsType(source, R.id.img_xiaole, "field 'imgXiaole'", ImageView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_photo_show, "field 'rvPhotoShow'", RecyclerView.class);
    target.tvCao = Utils.findRequiredViewAsType(source, R.id.tv_cao, "field 'tvCao'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFollowUpActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as cleared before the fields are set to null.
    this.target = null;

    target.finshi = null;
    target.toptitile = null;
    target.sbtnIswhow = null;
    target.tvCompany = null;
    target.rltypetop = null;
    target.imgXiaole = null;
    target.edContent = null;
    target.rvPhotoShow = null;
    target.tvCao = null;
    target.imgContent = null;
    target.tvAdd = null;
    target.rlBottom = null;
    target.tvName = null;
  }
}
