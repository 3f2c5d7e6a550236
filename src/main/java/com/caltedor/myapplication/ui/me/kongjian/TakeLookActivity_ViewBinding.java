/*
 * Connects TakeLookActivity's four annotated fields to views found by id under a root view, and
 * unbind releases them. The one-argument constructor uses the activity window's decor view as that
 * root. unbind nulls each field and the stored target, so a second call throws.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class TakeLookActivity_ViewBinding implements Unbinder {
  private TakeLookActivity target;

  @UiThread
  public TakeLookActivity_ViewBinding(TakeLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeLookActivity_ViewBinding(TakeLookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in its message.
    target.imgFinshi = Utils.findRequiredViewAsType(source, R.id.img_finshi, "field 'imgFinshi'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinshi = null;
    target.tvTitle = null;
    target.edText = null;
    target.tvYes = null;
  }
}
