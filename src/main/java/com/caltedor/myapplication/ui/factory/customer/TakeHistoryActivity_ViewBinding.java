/*
 * Connects TakeHistoryActivity's fields to the views of its layout and routes clicks on six of
 * them to the activity's single onClick method. Each clickable view is looked up once, cast to the
 * field's type, remembered in a private field and given a debouncing listener. The remaining views
 * are only looked up and cast. unbind reverses this: it nulls the activity's fields, removes the
 * listeners it attached and drops its own references, after which the binding cannot be used
 * again.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class TakeHistoryActivity_ViewBinding implements Unbinder {
  private TakeHistoryActivity target;

  /**
   * These references are held only so unbind can detach the click listeners installed below.
   */
  private View imgBackView;
  private View ivAddcustomerView;
  private View ivSearchView;
  private View imgCodeView;
  private View tvTakelookView;
  private View tvCustomerView;

  @UiThread
  public TakeHistoryActivity_ViewBinding(TakeHistoryActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeHistoryActivity_ViewBinding(final TakeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the exception message includes the
    // description string. A missing view therefore shows up at bind time, not as a null field
    // later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so onClick can tell the six sources
        // apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addcustomer, "field 'ivAddcustomer' and method 'onClick'");
    target.ivAddcustomer = Utils.castView(view, R.id.iv_addcustomer, "field 'ivAddcustomer'", ImageView.class);
    ivAddcustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onClick'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    imgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step; a view of the wrong type in
    // the layout throws here.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_takelook, "field 'tvTakelook' and method 'onClick'");
    target.tvTakelook = Utils.castView(view, R.id.tv_takelook, "field 'tvTakelook'", TextView.class);
    tvTakelookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLineTakelook = Utils.findRequiredViewAsType(source, R.id.tv_line_takelook, "field 'tvLineTakelook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onClick'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLineCustomer = Utils.findRequiredViewAsType(source, R.id.tv_line_customer, "field 'tvLineCustomer'", TextView.class);
    target.ct = Utils.findRequiredViewAsType(source, R.id.ct, "field 'ct'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.imgDown1 = Utils.findRequiredViewAsType(source, R.id.img_down1, "field 'imgDown1'", ImageView.class);
    target.imgDown2 = Utils.findRequiredViewAsType(source, R.id.img_down2, "field 'imgDown2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeHistoryActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ivAddcustomer = null;
    target.ivSearch = null;
    target.imgCode = null;
    target.layout = null;
    target.tvTakelook = null;
    target.tvLineTakelook = null;
    target.tvCustomer = null;
    target.tvLineCustomer = null;
    target.ct = null;
    target.viewpager = null;
    target.imgDown1 = null;
    target.imgDown2 = null;

    // Each anonymous listener captures the activity as target, so the listeners are removed before
    // the view references are dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivAddcustomerView.setOnClickListener(null);
    ivAddcustomerView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    tvTakelookView.setOnClickListener(null);
    tvTakelookView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
  }
}
