/*
 * Generated ButterKnife binder that finds the RecyclerView with id rl_list in the inflated view
 * and assigns it to the fragment's rlList field. unbind clears that field and may run only once.
 */
package com.caltedor.myapplication.mebrowse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class BulidingFragment_ViewBinding implements Unbinder {
  private BulidingFragment target;

  @UiThread
  public BulidingFragment_ViewBinding(BulidingFragment target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulidingFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
