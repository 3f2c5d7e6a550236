/*
 * Binds LiveListActivity's four view fields from a root view and routes clicks on the back view to
 * onClick through a debouncing listener. The constructors must run after the layout is set, since
 * each lookup fails when its id is missing. unbind then clears the fields and removes the
 * listener.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  private View leftIvView;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // Uses the window's decor view as the root, so the views are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    // Throws, using the quoted description, if no view has this id.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", LinearLayout.class);
    // Kept so unbind can detach the click listener.
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.recycleviewLivelist = Utils.findRequiredViewAsType(source, R.id.recycleview_livelist, "field 'recycleviewLivelist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.middleTv = null;
    target.spinner = null;
    target.recycleviewLivelist = null;

    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
