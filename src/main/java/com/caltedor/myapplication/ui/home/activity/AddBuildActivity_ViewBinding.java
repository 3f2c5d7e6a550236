/*
 * Binds AddBuildActivity's back icon, list and next button to views under a root, and routes both
 * clicks to the activity's single onClick(View), which switches on the clicked view's id. Each
 * lookup requires the view to exist with the expected type. unbind nulls the three fields,
 * detaches both click listeners, and can run only once.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class AddBuildActivity_ViewBinding implements Unbinder {
  private AddBuildActivity target;

  private View ivAddBackView;

  private View tvAddNextView;

  @UiThread
  public AddBuildActivity_ViewBinding(AddBuildActivity target) {
    // Uses the activity window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBuildActivity_ViewBinding(final AddBuildActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_back, "field 'ivAddBack' and method 'onClick'");
    target.ivAddBack = Utils.castView(view, R.id.iv_add_back, "field 'ivAddBack'", ImageView.class);
    ivAddBackView = view;
    // The clicked view is passed through, so the activity can tell which of the two was tapped; a
    // repeat click right after is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAddspacecontent = Utils.findRequiredViewAsType(source, R.id.rv_addspacecontent, "field 'rvAddspacecontent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_next, "field 'tvAddNext' and method 'onClick'");
    target.tvAddNext = Utils.castView(view, R.id.tv_add_next, "field 'tvAddNext'", TextView.class);
    tvAddNextView = view;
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
    AddBuildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddBack = null;
    target.rvAddspacecontent = null;
    target.tvAddNext = null;

    // The clicked views are kept in their own fields so unbind can still remove the listeners
    // after the target's fields are nulled.
    ivAddBackView.setOnClickListener(null);
    ivAddBackView = null;
    tvAddNextView.setOnClickListener(null);
    tvAddNextView = null;
  }
}
