/*
 * Fills WorkMessageActivity's container, llPerson, dynamic and find fields from the view tree and
 * sends clicks on the three tabs to the activity's onClick. unbind reverses both steps. It nulls
 * the fields and removes the listeners so the views no longer reference the activity.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class WorkMessageActivity_ViewBinding implements Unbinder {
  private WorkMessageActivity target;

  private View ll_personView;
  private View dynamicView;
  private View findView;

  @UiThread
  public WorkMessageActivity_ViewBinding(WorkMessageActivity target) {
    // The root is the window's decor view, so this must run after setContentView; otherwise the
    // required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkMessageActivity_ViewBinding(final WorkMessageActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onClick'");
    target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", TextView.class);
    // The view is kept so unbind can detach its listener later.
    ll_personView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic, "field 'dynamic' and method 'onClick'");
    target.dynamic = Utils.castView(view, R.id.dynamic, "field 'dynamic'", TextView.class);
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find, "field 'find' and method 'onClick'");
    target.find = Utils.castView(view, R.id.find, "field 'find'", TextView.class);
    findView = view;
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
    WorkMessageActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.llPerson = null;
    target.dynamic = null;
    target.find = null;

    ll_personView.setOnClickListener(null);
    ll_personView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    findView.setOnClickListener(null);
    findView = null;
  }
}
