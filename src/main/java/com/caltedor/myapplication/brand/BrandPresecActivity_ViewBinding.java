/*
 * Binds the views of BrandPresecActivity's layout into its fields and later clears them. A binding
 * is made on the UI thread by one of two constructors, which store the activity and look up
 * thirty-three views by id, failing at once if any is absent. unbind() may then be called at most
 * once, since it drops the stored activity before nulling every field it set.
 */
package com.caltedor.myapplication.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandPresecActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind() resets it to null,
   * which is how a second unbind() call is detected.
   */
  private BrandPresecActivity target;

  @UiThread
  public BrandPresecActivity_ViewBinding(BrandPresecActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandPresecActivity_ViewBinding(BrandPresecActivity target, View source) {
    this.target = target;

    // Each call finds the view with the id under source and casts it to the given class. A missing
    // id or a view of another class raises IllegalStateException, and the message carries the
    // quoted field name, so the layout must contain every one of these ids.
    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.llFinshi1 = Utils.findRequiredViewAsType(source, R.id.ll_finshi1, "field 'llFinshi1'", LinearLayout.class);
    target.rlTopGone = Utils.findRequiredViewAsType(source, R.id.rl_top_gone, "field 'rlTopGone'", RelativeLayout.class);
    target.llTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title1, "field 'llTitle1'", LinearLayout.class);
    target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSv'", NestedScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rlPresec = Utils.findRequiredViewAsType(source, R.id.rl_presec, "field 'rlPresec'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // From here the bindings repeat in eight groups of a tvN, a tvhN and an llN view, with N from
    // 1 to 8. Ids and field names follow the same numbering.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvh1 = Utils.findRequiredViewAsType(source, R.id.tvh1, "field 'tvh1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvh2 = Utils.findRequiredViewAsType(source, R.id.tvh2, "field 'tvh2'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvh3 = Utils.findRequiredViewAsType(source, R.id.tvh3, "field 'tvh3'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvh4 = Utils.findRequiredViewAsType(source, R.id.tvh4, "field 'tvh4'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tvh5 = Utils.findRequiredViewAsType(source, R.id.tvh5, "field 'tvh5'", TextView.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tvh6 = Utils.findRequiredViewAsType(source, R.id.tvh6, "field 'tvh6'", TextView.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'll6'", LinearLayout.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tvh7 = Utils.findRequiredViewAsType(source, R.id.tvh7, "field 'tvh7'", TextView.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll7, "field 'll7'", LinearLayout.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tvh8 = Utils.findRequiredViewAsType(source, R.id.tvh8, "field 'tvh8'", TextView.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll8, "field 'll8'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind() have to call this version, otherwise these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the views are released. A
    // second call then finds null and throws instead of nulling again.
    BrandPresecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view tree. The activity must
    // not use these fields after unbind().
    target.llFinshi = null;
    target.llFinshi1 = null;
    target.rlTopGone = null;
    target.llTitle1 = null;
    target.nestedSv = null;
    target.llTitle = null;
    target.rlPresec = null;
    target.refreshLayout = null;
    target.img = null;
    target.tv1 = null;
    target.tvh1 = null;
    target.ll1 = null;
    target.tv2 = null;
    target.tvh2 = null;
    target.ll2 = null;
    target.tv3 = null;
    target.tvh3 = null;
    target.ll3 = null;
    target.tv4 = null;
    target.tvh4 = null;
    target.ll4 = null;
    target.tv5 = null;
    target.tvh5 = null;
    target.ll5 = null;
    target.tv6 = null;
    target.tvh6 = null;
    target.ll6 = null;
    target.tv7 = null;
    target.tvh7 = null;
    target.ll7 = null;
    target.tv8 = null;
    target.tvh8 = null;
    target.ll8 = null;
  }
}
