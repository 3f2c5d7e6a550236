/*
 * Connects an AdministrationFragment to its views. The constructor looks up each id under the
 * given root view and stores the result in the matching fragment field, and unbind sets those same
 * fields back to null. The fragment's fields hold live views only between these two calls, and
 * unbind may run only once.
 */
package com.caltedor.myapplication.ui.me.kongjian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caltedor.myapplication.R;

/** In the shape butterknife-compiler 8.8.1 generates; the generated file was missing. */
public class AdministrationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value is what marks the bindings
   * as cleared.
   */
  private AdministrationFragment target;

  /**
   * There is no one-argument form, so the caller must pass a root view that contains every listed
   * id.
   */
  @UiThread
  public AdministrationFragment_ViewBinding(final AdministrationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class, so a layout that drops or retypes any of these ids fails
    // here at bind time instead of leaving a null field; the quoted text names the field in that
    // error.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The tvLine fields are bound in the order 1, 2, 4, 5, 3; the order has no effect because each
    // lookup stands alone.
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tv_line_4, "field 'tvLine4'", TextView.class);
    target.tvLine5 = Utils.findRequiredViewAsType(source, R.id.tv_line_5, "field 'tvLine5'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tvLine3'", TextView.class);
    target.imgBg1 = Utils.findRequiredViewAsType(source, R.id.img_bg1, "field 'imgBg1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    // rvTop and tvAdd1 are both bound as RelativeLayout, so the fragment must declare those fields
    // with a type that accepts that class.
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RelativeLayout.class);
    target.tvAdd1 = Utils.findRequiredViewAsType(source, R.id.tv_add1, "field 'tvAdd1'", RelativeLayout.class);
    target.llYulan1 = Utils.findRequiredViewAsType(source, R.id.ll_yulan1, "field 'llYulan1'", LinearLayout.class);
    target.llZhuanfa1 = Utils.findRequiredViewAsType(source, R.id.ll_zhuanfa1, "field 'llZhuanfa1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministrationFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means any later unbind throws, while the local copy still reaches
    // the fragment for the nulling below.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other, or the fragment keeps a view after unbind.
    target.tv1 = null;
    target.ll1 = null;
    target.tv2 = null;
    target.ll2 = null;
    target.tv3 = null;
    target.ll3 = null;
    target.tv4 = null;
    target.ll4 = null;
    target.tv5 = null;
    target.ll5 = null;
    target.rvList = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvLine4 = null;
    target.tvLine5 = null;
    target.tvLine3 = null;
    target.imgBg1 = null;
    target.tvName1 = null;
    target.tvContent1 = null;
    target.rvTop = null;
    target.tvAdd1 = null;
    target.llYulan1 = null;
    target.llZhuanfa1 = null;
  }
}
