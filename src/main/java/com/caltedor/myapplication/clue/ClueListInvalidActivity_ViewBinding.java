/*
 * Fills the view fields of ClueListInvalidActivity from a source view and later clears them. The
 * one-argument constructor hands the window's decor view to the two-argument one, which performs a
 * required, typed lookup for each field. It must therefore run after the activity has set its
 * content view. unbind nulls the same fourteen fields and may be called only once.
 */
package com.caltedor.myapplication.clue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ClueListInvalidActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private ClueListInvalidActivity target;

  @UiThread
  public ClueListInvalidActivity_ViewBinding(ClueListInvalidActivity target) {
    // Searching from the decor view reaches every view inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueListInvalidActivity_ViewBinding(ClueListInvalidActivity target, View source) {
    this.target = target;

    // Throws when R.id.finshi is missing or is not a LinearLayout. Each following line applies the
    // same check to its own id and type, naming the field in the error text.
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tvLine3'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tv_line_4, "field 'tvLine4'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNopic = Utils.findRequiredViewAsType(source, R.id.iv_nopic, "field 'ivNopic'", ImageView.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueListInvalidActivity target = this.target;
    // target is null once the first unbind has run, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views it was bound to.
    target.finshi = null;
    target.tv2 = null;
    target.tvLine2 = null;
    target.ll2 = null;
    target.tv3 = null;
    target.tvLine3 = null;
    target.ll3 = null;
    target.tv4 = null;
    target.tvLine4 = null;
    target.ll4 = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.ivNopic = null;
    target.rlGone = null;
  }
}
