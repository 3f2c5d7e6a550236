/*
 * Connects the brand detail screen's views to its fields. The constructor looks each view up by id
 * under a root view and casts it to the field's type, and unbind clears those fields again.
 */
package com.caltedor.myapplication.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.codeboy.android.aligntextview.AlignTextView;

public class BrandDetilsActivity_ViewBinding implements Unbinder {
  private BrandDetilsActivity target;

  /**
   * Without an explicit root, lookups search the activity's whole window through its decor view.
   */
  @UiThread
  public BrandDetilsActivity_ViewBinding(BrandDetilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetilsActivity_ViewBinding(BrandDetilsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing or wrongly typed view fails here, and the quoted text
    // names the field in that error.
    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.imgShangbiao = Utils.findRequiredViewAsType(source, R.id.img_shangbiao, "field 'imgShangbiao'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", AlignTextView.class);
    target.rlBrandDetilsList = Utils.findRequiredViewAsType(source, R.id.rl_brand_detils_list, "field 'rlBrandDetilsList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetilsActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinshi = null;
    target.imgShangbiao = null;
    target.tvText = null;
    target.rlBrandDetilsList = null;
    target.refreshLayout = null;
  }
}
