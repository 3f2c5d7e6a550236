/*
 * Binding class that ButterKnife.bind uses for MyTaskActivity. It finds each annotated view under
 * the source view and assigns it to the activity's field. It gives ll_back and both radio buttons
 * click listeners that call the activity's onClick, which then finishes or switches tabs by view
 * id. unbind clears every field and listener, and it throws if the bindings were already cleared.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.web.MyTXWebView;

public class MyTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyTaskActivity target;

  private View llBackView;
  private View rbMainOneView;
  private View rbMainTwoView;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // Binds against the whole window, so setContentView must come first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    target.ivSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_setting_back, "field 'ivSettingBack'", ImageView.class);
    // The description string appears in the error thrown when the id is not in the layout, and it
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMymessage = Utils.findRequiredViewAsType(source, R.id.tv_mymessage, "field 'tvMymessage'", TextView.class);
    target.flMainTask = Utils.findRequiredViewAsType(source, R.id.fl_main_task, "field 'flMainTask'", FrameLayout.class);
    // A click on this RadioButton also reaches onClick, which switches to the matching fragment.
    view = Utils.findRequiredView(source, R.id.rb_main_one, "field 'rbMainOne' and method 'onClick'");
    target.rbMainOne = Utils.castView(view, R.id.rb_main_one, "field 'rbMainOne'", RadioButton.class);
    rbMainOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_two, "field 'rbMainTwo' and method 'onClick'");
    target.rbMainTwo = Utils.castView(view, R.id.rb_main_two, "field 'rbMainTwo'", RadioButton.class);
    rbMainTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llActivityMain = Utils.findRequiredViewAsType(source, R.id.ll_activity_main, "field 'llActivityMain'", LinearLayout.class);
    // The layout must declare this view as a MyTXWebView, or the cast fails with an error naming
    // wbX5.
    target.wbX5 = Utils.findRequiredViewAsType(source, R.id.wb_x5, "field 'wbX5'", MyTXWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettingBack = null;
    target.llBack = null;
    target.tvMymessage = null;
    target.flMainTask = null;
    target.rbMainOne = null;
    target.rbMainTwo = null;
    target.llActivityMain = null;
    target.wbX5 = null;

    // Each stored click view drops its listener so that it no longer refers to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rbMainOneView.setOnClickListener(null);
    rbMainOneView = null;
    rbMainTwoView.setOnClickListener(null);
    rbMainTwoView = null;
  }
}
