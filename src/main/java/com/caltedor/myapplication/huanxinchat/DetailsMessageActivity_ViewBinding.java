/*
 * Binds DetailsMessageActivity's fields by id and wires two clickable views to the activity's
 * onClick, then undoes both on unbind. Only a constructor taking an explicit root view is
 * provided. The two clickable views are also kept in fields of this binding, because unbind
 * removes their listeners after the activity's fields have been nulled.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class DetailsMessageActivity_ViewBinding implements Unbinder {
  private DetailsMessageActivity target;

  /**
   * Kept apart from target.llLeftBack so that the listener can still be removed once target's
   * fields are cleared.
   */
  private View llLeftBackView;
  private View ivMeSettingView;

  @UiThread
  public DetailsMessageActivity_ViewBinding(final DetailsMessageActivity target, View source) {
    this.target = target;

    View view;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    // The view is fetched once and castView then checks its type, so the same instance is stored
    // in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main looper runs the re-enabling
    // task it posts, then forwards the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "field 'ivMeSetting' and method 'onClick'");
    target.ivMeSetting = Utils.castView(view, R.id.iv_me_setting, "field 'ivMeSetting'", ImageView.class);
    ivMeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.ivMeSetting = null;
    target.tablayout = null;
    target.viewpager = null;

    // Removing the listeners releases the anonymous classes, which capture target.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    ivMeSettingView.setOnClickListener(null);
    ivMeSettingView = null;
  }
}
