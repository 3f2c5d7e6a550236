/*
 * Connects ChooseCustomerActivity's annotated fields to views in its layout and routes clicks from
 * the back area, the search icon and the bind button to the activity's onClick. The constructor
 * looks up each view by id and casts it, keeping the three clickable views so unbind can later
 * detach their listeners. unbind then clears every field and may run only once.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.ui.view.ClearEditText;

public class ChooseCustomerActivity_ViewBinding implements Unbinder {
  private ChooseCustomerActivity target;

  private View llLeftBackView;

  private View searchView;

  private View tvBindView;

  @UiThread
  public ChooseCustomerActivity_ViewBinding(ChooseCustomerActivity target) {
    // This form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCustomerActivity_ViewBinding(final ChooseCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    // A view that also takes clicks is looked up once, cast into the field, and kept in a member
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    // DebouncingOnClickListener forwards to the shared onClick, which tells the three sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    tvBindView = view;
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
    ChooseCustomerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the binding no longer holds the activity.
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightTv = null;
    target.search = null;
    target.edtSearch = null;
    target.recyclerview = null;
    target.tvBind = null;

    // Listeners are removed so the detached views stop calling into the activity.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
