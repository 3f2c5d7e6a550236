/*
 * ButterKnife binder for MyReleasedFragment: its constructor finds rv_released and sl_find in the
 * inflated view and stores them in the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleasedFragment_ViewBinding implements Unbinder {
  private MyReleasedFragment target;

  @UiThread
  public MyReleasedFragment_ViewBinding(MyReleasedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in the message.
    target.rvReleased = Utils.findRequiredViewAsType(source, R.id.rv_released, "field 'rvReleased'", RecyclerView.class);
    target.slFind = Utils.findRequiredViewAsType(source, R.id.sl_find, "field 'slFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleasedFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReleased = null;
    target.slFind = null;
  }
}
