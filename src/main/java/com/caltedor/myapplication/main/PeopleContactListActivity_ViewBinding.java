/*
 * Connects clicks on three views of PeopleContactListActivity to its onClick methods and removes
 * them again on unbind. Each view is kept in a field so unbind can clear its listener.
 */
package com.caltedor.myapplication.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class PeopleContactListActivity_ViewBinding implements Unbinder {
  private PeopleContactListActivity target;

  private View view2131231476;

  private View view2131231614;

  private View view2131231487;

  @UiThread
  public PeopleContactListActivity_ViewBinding(PeopleContactListActivity target) {
    // Looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleContactListActivity_ViewBinding(final PeopleContactListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source; the string names the bound method
    // in that failure.
    view = Utils.findRequiredView(source, R.id.iv_serch, "method 'onClick'");
    view2131231487 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancle, "method 'onClick'");
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
  }
}
