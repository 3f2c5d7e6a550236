/*
 * Binds fifteen view fields of ClueDeleteActivity to views found by id, and sets them back to null
 * on unbind. The lookup goes through the activity's decor view unless a root view is passed in. A
 * missing id or a wrong view type raises an exception at bind time, so the layout must declare
 * every one of these ids. Most fields are TextViews, while haed is a CircleImageView and
 * statusMark and rlPhone are layouts.
 */
package com.caltedor.myapplication.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClueDeleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ClueDeleteActivity target;

  @UiThread
  public ClueDeleteActivity_ViewBinding(ClueDeleteActivity target) {
    // The decor view spans the whole window content, so ids anywhere in the set layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueDeleteActivity_ViewBinding(ClueDeleteActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when a lookup fails.
    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.commpay = Utils.findRequiredViewAsType(source, R.id.commpay, "field 'commpay'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddast = Utils.findRequiredViewAsType(source, R.id.tv_addast, "field 'tvAddast'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    target.comten = Utils.findRequiredViewAsType(source, R.id.comten, "field 'comten'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The layout's haed view must really be a CircleImageView, because the lookup checks the type
    // before assigning it.
    target.haed = Utils.findRequiredViewAsType(source, R.id.haed, "field 'haed'", CircleImageView.class);
    target.statusMark = Utils.findRequiredViewAsType(source, R.id.statusMark, "field 'statusMark'", LinearLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tttt = Utils.findRequiredViewAsType(source, R.id.tttt, "field 'tttt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueDeleteActivity target = this.target;
    // Guards against unbinding twice; target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is reset here, so a field added to the constructor needs a matching
    // line in this list.
    target.llFinshi = null;
    target.name = null;
    target.type = null;
    target.commpay = null;
    target.time = null;
    target.tvType = null;
    target.tvAddast = null;
    target.tvArea = null;
    target.tvQian = null;
    target.comten = null;
    target.tvPhone = null;
    target.haed = null;
    target.statusMark = null;
    target.rlPhone = null;
    target.tttt = null;
  }
}
