/*
 * Fills MyBatFragment's three view fields from the view passed in, which must already contain the
 * ids my_batlist, img_empty and refreshLayout, and nulls them again in unbind. There is no click
 * wiring and no one-argument constructor, so the caller must supply the root view.
 */
package com.caltedor.myapplication.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

/** ButterKnife binding of MyBatFragment's @BindView fields. */
public class MyBatFragment_ViewBinding implements Unbinder {
  private MyBatFragment target;

  @UiThread
  public MyBatFragment_ViewBinding(final MyBatFragment target, View source) {
    this.target = target;

    target.myBatlist = Utils.findRequiredViewAsType(source, R.id.my_batlist, "field 'myBatlist'", RecyclerView.class);
    // Declared as a RelativeLayout, so the layout's img_empty view must be one, or the lookup
    // throws.
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBatFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBatlist = null;
    target.imgEmpty = null;
    target.refreshLayout = null;
  }
}
