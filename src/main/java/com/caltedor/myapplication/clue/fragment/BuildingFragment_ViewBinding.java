/*
 * Binds the fragment's rvList field to the RecyclerView with id rv_list inside the given source
 * view, and sets the field back to null on unbind. findRequiredViewAsType raises an error if that
 * view is absent or has another type.
 */
package com.caltedor.myapplication.clue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class BuildingFragment_ViewBinding implements Unbinder {
  private BuildingFragment target;

  @UiThread
  public BuildingFragment_ViewBinding(BuildingFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingFragment target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat call throws here
    // instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
