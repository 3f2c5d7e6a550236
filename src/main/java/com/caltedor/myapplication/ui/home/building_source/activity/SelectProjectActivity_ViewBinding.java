/*
 * Binds SelectProjectActivity's fields to views found under a root view, and routes clicks on
 * ll_back, tv_noproject and ll_clear to onViewClicked. Construction looks up each view with
 * findRequiredView or findRequiredViewAsType, which fail on a missing or wrongly typed view. It
 * also keeps the three clickable views so their listeners can be removed later. unbind reverses
 * all of this and can run only once.
 */
package com.caltedor.myapplication.ui.home.building_source.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SelectProjectActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets it to null, and that null marks the bindings as
   * already cleared.
   */
  private SelectProjectActivity target;

  /**
   * Holds the tv_noproject view so unbind can remove its click listener.
   */
  private View view2131232987;

  /**
   * Holds the ll_clear view so unbind can remove its click listener.
   */
  private View view2131231632;

  /**
   * Holds the ll_back view so unbind can remove its click listener.
   */
  private View view2131231590;

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectActivity_ViewBinding(final SelectProjectActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error when the view is missing. castView then checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231590 = view;
    // DebouncingOnClickListener forwards to doClick and filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noproject, "field 'tvNoproject' and method 'onViewClicked'");
    target.tvNoproject = Utils.castView(view, R.id.tv_noproject, "field 'tvNoproject'", TextView.class);
    view2131232987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.ivCleartext = Utils.findRequiredViewAsType(source, R.id.iv_cleartext, "field 'ivCleartext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    view2131231632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyproject = Utils.findRequiredViewAsType(source, R.id.rv_myproject, "field 'rvMyproject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProjectActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvNoproject = null;
    target.llSelect = null;
    target.ivSearch = null;
    target.edtSearch = null;
    target.ivCleartext = null;
    target.llClear = null;
    target.rvMyproject = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    view2131232987.setOnClickListener(null);
    view2131232987 = null;
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231590.setOnClickListener(null);
    view2131231590 = null;
  }
}
