/*
 * Connects BatSearchActivity's annotated fields to the views of its layout. The two-argument
 * constructor finds each id in source and assigns the view, cast to the field's type, while the
 * one-argument form uses the window's decor view as the source. unbind drops the target and nulls
 * every field, and a second call throws because target is already null.
 */
package com.caltedor.myapplication.live.bat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BatSearchActivity_ViewBinding implements Unbinder {
  private BatSearchActivity target;

  @UiThread
  public BatSearchActivity_ViewBinding(BatSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatSearchActivity_ViewBinding(BatSearchActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when a required view is missing or of
    // another type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvTextView = Utils.findRequiredViewAsType(source, R.id.tv_text_view, "field 'tvTextView'", TextView.class);
    target.llTitleGson = Utils.findRequiredViewAsType(source, R.id.ll_title_gson, "field 'llTitleGson'", LinearLayout.class);
    target.rlBatSearch = Utils.findRequiredViewAsType(source, R.id.rl_bat_search, "field 'rlBatSearch'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvSearch = null;
    target.tvTextView = null;
    target.llTitleGson = null;
    target.rlBatSearch = null;
    target.refreshLayout = null;
  }
}
