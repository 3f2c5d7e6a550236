/*
 * Connects each annotated view field of PhoneDetailsActivity to its view in the layout and clears
 * those fields again. The constructor fills every field from a root view, and unbind nulls them.
 * unbind may run only once per binding.
 */
package com.caltedor.myapplication.ui.me.directories.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class PhoneDetailsActivity_ViewBinding implements Unbinder {
  private PhoneDetailsActivity target;

  @UiThread
  public PhoneDetailsActivity_ViewBinding(PhoneDetailsActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneDetailsActivity_ViewBinding(PhoneDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // is not of the given class. The quoted field name appears in that error.
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
    target.toptitile = Utils.findRequiredViewAsType(source, R.id.toptitile, "field 'toptitile'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.gone = Utils.findRequiredViewAsType(source, R.id.gone, "field 'gone'", RelativeLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.lll, "field 'llRemarks'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneDetailsActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finshi = null;
    target.toptitile = null;
    target.title = null;
    target.tvPhone = null;
    target.tvFollow = null;
    target.gone = null;
    target.view = null;
    target.rvList = null;
    target.tv3 = null;
    target.content = null;
    target.llRemarks = null;
  }
}
