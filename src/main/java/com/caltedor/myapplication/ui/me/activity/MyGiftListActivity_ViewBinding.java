/*
 * Binding class that ButterKnife.bind uses for MyGiftListActivity. The constructor finds each
 * annotated view in the source view, stores it in the activity's field, and attaches click
 * listeners that forward ll_back and ll_rule clicks to onClick. unbind reverses this by clearing
 * the fields and listeners, and it may be called only once.
 */
package com.caltedor.myapplication.ui.me.activity;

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

public class MyGiftListActivity_ViewBinding implements Unbinder {
  private MyGiftListActivity target;

  private View llBackView;
  private View llRuleView;

  @UiThread
  public MyGiftListActivity_ViewBinding(MyGiftListActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftListActivity_ViewBinding(final MyGiftListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field when the id is missing from the layout.
    target.ivSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_setting_back, "field 'ivSettingBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so that unbind can remove the listener later.
    llBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMymessage = Utils.findRequiredViewAsType(source, R.id.tv_mymessage, "field 'tvMymessage'", TextView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onClick'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMygift = Utils.findRequiredViewAsType(source, R.id.rv_mygift, "field 'rvMygift'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettingBack = null;
    target.llBack = null;
    target.tvMymessage = null;
    target.ivRule = null;
    target.llRule = null;
    target.rvMygift = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRuleView.setOnClickListener(null);
    llRuleView = null;
  }
}
