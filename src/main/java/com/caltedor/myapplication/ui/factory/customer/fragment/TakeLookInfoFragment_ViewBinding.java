/*
 * Wires TakeLookInfoFragment's recyclerview field to the view with id recyclerview when the
 * fragment binds, and clears that field on unbind.
 */
package com.caltedor.myapplication.ui.factory.customer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class TakeLookInfoFragment_ViewBinding implements Unbinder {
  private TakeLookInfoFragment target;

  @UiThread
  public TakeLookInfoFragment_ViewBinding(TakeLookInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeLookInfoFragment target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fragment's
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
