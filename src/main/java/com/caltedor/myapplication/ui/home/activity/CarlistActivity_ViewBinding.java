/*
 * Wires CarlistActivity's three bound view fields and sends clicks on its back and done views to
 * its onClick through DebouncingOnClickListener. The clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears the target's fields and those listeners, and a second
 * call throws IllegalStateException.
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

public class CarlistActivity_ViewBinding implements Unbinder {
  private CarlistActivity target;

  private View view2131231365;

  private View view2131232681;

  @UiThread
  public CarlistActivity_ViewBinding(CarlistActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarlistActivity_ViewBinding(final CarlistActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view produces an error that
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_carlist_back, "field 'ivCarlistBack' and method 'onClick'");
    target.ivCarlistBack = Utils.castView(view, R.id.iv_carlist_back, "field 'ivCarlistBack'", ImageView.class);
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCarlist = Utils.findRequiredViewAsType(source, R.id.rv_carlist, "field 'rvCarlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_carlist_done, "field 'tvCarlistDone' and method 'onClick'");
    target.tvCarlistDone = Utils.castView(view, R.id.tv_carlist_done, "field 'tvCarlistDone'", TextView.class);
    view2131232681 = view;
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
    CarlistActivity target = this.target;
    // target is nulled on the first call; this check makes any later call fail instead of acting
    // on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarlistBack = null;
    target.rvCarlist = null;
    target.tvCarlistDone = null;

    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131232681.setOnClickListener(null);
    view2131232681 = null;
  }
}
