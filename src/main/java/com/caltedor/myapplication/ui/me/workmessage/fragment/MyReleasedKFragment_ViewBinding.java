/*
 * Looks up the fragment's RecyclerView and RefreshLayout by id in the inflated view and assigns
 * them to its fields; unbind sets those fields back to null.
 */
package com.caltedor.myapplication.ui.me.workmessage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyReleasedKFragment_ViewBinding implements Unbinder {
  private MyReleasedKFragment target;

  @UiThread
  public MyReleasedKFragment_ViewBinding(MyReleasedKFragment target, View source) {
    this.target = target;

    target.rvReleased = Utils.findRequiredViewAsType(source, R.id.rv_released, "field 'rvReleased'", RecyclerView.class);
    target.slFindFragment = Utils.findRequiredViewAsType(source, R.id.sl_find_fragment, "field 'slFindFragment'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleasedKFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReleased = null;
    target.slFindFragment = null;
  }
}
