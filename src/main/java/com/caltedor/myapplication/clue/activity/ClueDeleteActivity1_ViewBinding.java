/*
 * Connects ClueDeleteActivity1's view fields to the views in its layout and releases them again.
 * The constructors look up each view by id under a source view and assign it to the matching
 * field. A lookup fails, naming that field, if the view is missing or has the wrong type. unbind
 * clears the fields and the stored target, and it can do so once.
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

public class ClueDeleteActivity1_ViewBinding implements Unbinder {
  private ClueDeleteActivity1 target;

  @UiThread
  public ClueDeleteActivity1_ViewBinding(ClueDeleteActivity1 target) {
    // With no source given, lookups search the activity window's decor view, so the content view
    // must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueDeleteActivity1_ViewBinding(ClueDeleteActivity1 target, View source) {
    this.target = target;

    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.haed = Utils.findRequiredViewAsType(source, R.id.haed, "field 'haed'", CircleImageView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvXz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvXz'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.bj = Utils.findRequiredViewAsType(source, R.id.bj, "field 'bj'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tttt = Utils.findRequiredViewAsType(source, R.id.tttt, "field 'tttt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueDeleteActivity1 target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinshi = null;
    target.name = null;
    target.title = null;
    target.content = null;
    target.haed = null;
    target.tvXq = null;
    target.tvTime = null;
    target.tvXz = null;
    target.tvContent = null;
    target.bj = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tttt = null;
  }
}
