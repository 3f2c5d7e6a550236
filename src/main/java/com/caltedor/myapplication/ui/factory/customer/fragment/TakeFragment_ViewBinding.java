/*
 * Wires TakeFragment's recyclerview field to the view with id recyclerview when the fragment
 * binds, and clears that field again on unbind.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class TakeFragment_ViewBinding implements Unbinder {
  private TakeFragment target;

  @UiThread
  public TakeFragment_ViewBinding(TakeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView, so
    // the layout must hold a matching view.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeFragment target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fragment's
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
