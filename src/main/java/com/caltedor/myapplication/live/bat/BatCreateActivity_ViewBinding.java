/*
 * Connects BatCreateActivity's annotated view fields to the views of its layout and releases them
 * again. The two-argument constructor looks up each id in source and stores the view, cast to the
 * field's type, in the target; the one-argument form uses the window's decor view as the source.
 * unbind clears the target reference and then every field, and a second call throws.
 */
package com.caltedor.myapplication.live.bat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class BatCreateActivity_ViewBinding implements Unbinder {
  private BatCreateActivity target;

  @UiThread
  public BatCreateActivity_ViewBinding(BatCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatCreateActivity_ViewBinding(BatCreateActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when the id is absent from source or the
    // view is of another type.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvXiangmu = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu, "field 'tvXiangmu'", TextView.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind call throw the exception
    // above.
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rlTop = null;
    target.tvName = null;
    target.tvXiangmu = null;
    target.llBody = null;
    target.tvYes = null;
  }
}
