/*
 * Assigns the eight views that SearchBusinessActivity marks with @BindView to its fields, and
 * nulls them all in unbind. The views are looked up by id in a given root view, or by default in
 * the window's decor view. ButterKnife.bind(this) in the activity's onCreate, called after
 * setContentView, is what constructs this binding, so the ids can be found.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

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
import com.caltedor.myapplication.ui.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, after which a second unbind throws IllegalStateException.
   */
  private SearchBusinessActivity target;

  @UiThread
  public SearchBusinessActivity_ViewBinding(SearchBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBusinessActivity_ViewBinding(SearchBusinessActivity target, View source) {
    this.target = target;

    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
    // Bound as ClearEditText, so the layout view with this id must be that class or a subclass, or
    // the lookup throws.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    target.llGone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'llGone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBusinessActivity target = this.target;
    // Checking before clearing makes unbind single-use. The fields are nulled afterwards, so the
    // activity keeps no references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finshi = null;
    target.edtSearch = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tv1 = null;
    target.tv2 = null;
    target.rlGone = null;
    target.llGone = null;
  }
}
