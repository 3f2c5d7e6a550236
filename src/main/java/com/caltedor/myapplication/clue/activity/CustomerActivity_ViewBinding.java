/*
 * Binds CustomerActivity's annotated view fields. Each constructor looks every id up under the
 * given root, which defaults to the window's decor view, and assigns the result; ButterKnife's
 * required-view lookup fails if any id is absent. unbind nulls the fields and the target.
 */
package com.caltedor.myapplication.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // With no root given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    this.target = target;

    // The view field is declared as a plain View, so no cast is needed; every other field is cast
    // to its declared type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_photo_show, "field 'rvPhotoShow'", RecyclerView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvCao = Utils.findRequiredViewAsType(source, R.id.tv_cao, "field 'tvCao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds references to its views.
    target.view = null;
    target.finshi = null;
    target.tvCompany = null;
    target.edContent = null;
    target.rvPhotoShow = null;
    target.imgContent = null;
    target.tvAdd = null;
    target.rlBottom = null;
    target.tvCao = null;
  }
}
