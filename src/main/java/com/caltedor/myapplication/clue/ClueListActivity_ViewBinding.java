/*
 * Looks up every view that ClueListActivity needs inside a source view, stores each one straight
 * into the activity's field, and clears those fields again on unbind. The one-argument constructor
 * passes the window's decor view as the source to the two-argument one, which does all the
 * lookups. Every lookup is required, so construction has to follow setContentView. Otherwise the
 * first missing id stops the binding with an exception.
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

public class ClueListActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is set to null there, which also marks the
   * binding as spent.
   */
  private ClueListActivity target;

  @UiThread
  public ClueListActivity_ViewBinding(ClueListActivity target) {
    // The decor view is the root of the whole window, so ids from the layout given to
    // setContentView are all found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueListActivity_ViewBinding(ClueListActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class. It throws when the id
    // is absent or has another type, and the quoted text names the field in that error.
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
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
    target.tvImMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_im_message1, "field 'tvImMessage1'", TextView.class);
    target.llPosition1 = Utils.findRequiredViewAsType(source, R.id.ll_position1, "field 'llPosition1'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", RelativeLayout.class);
    // bottom is stored as a plain View, so no cast is made and any view type carrying this id is
    // accepted.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.ivNopic = Utils.findRequiredViewAsType(source, R.id.iv_nopic, "field 'ivNopic'", ImageView.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueListActivity target = this.target;
    // A second unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes this binding unusable from now on; the fields below are
    // cleared through the local copy.
    this.target = null;

    target.finshi = null;
    target.status = null;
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
    target.tvImMessage1 = null;
    target.llPosition1 = null;
    target.tvName = null;
    target.tvScreen = null;
    target.bottom = null;
    target.ivNopic = null;
    target.rlGone = null;
  }
}
