/*
 * Finds the fragment's search box, search icon, cancel row and visitor list in the inflated view,
 * stores them in the fragment's fields, and routes clicks on the icon and the cancel row to the
 * fragment's onClick. unbind reverses this once: it clears those fields and removes both
 * listeners, and a second call throws.
 */
package com.caltedor.myapplication.livek.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class MyVizitorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as already cleared.
   */
  private MyVizitorFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231476;

  private View view2131231614;

  @UiThread
  public MyVizitorFragment_ViewBinding(final MyVizitorFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the layout lacks the id, naming the field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131231476 = view;
    // Clicks that arrive in quick succession are dropped before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onClick'");
    target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvLivevisitor = Utils.findRequiredViewAsType(source, R.id.rv_livevisitor, "field 'rvLivevisitor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVizitorFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivSearch = null;
    target.llCancle = null;
    target.rvLivevisitor = null;

    // Clearing the listeners stops these views from holding a reference to the fragment through
    // the anonymous listeners.
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
  }
}
