/*
 * Looks up DescribeActivity's four annotated views by id and stores them in its fields. It fails
 * immediately if an id is missing or the view has the wrong class. unbind clears the same four
 * fields, and a repeated unbind throws because target is set to null on the first call.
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

public class DescribeActivity_ViewBinding implements Unbinder {
  private DescribeActivity target;

  @UiThread
  public DescribeActivity_ViewBinding(DescribeActivity target) {
    // Searching the decor view means the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescribeActivity_ViewBinding(DescribeActivity target, View source) {
    this.target = target;

    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvGeshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tvGeshu'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinshi = null;
    target.edtContent = null;
    target.tvGeshu = null;
    target.tvYes = null;
  }
}
