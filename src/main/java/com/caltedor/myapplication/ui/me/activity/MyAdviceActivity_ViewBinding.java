/*
 * Binds MyAdviceActivity's seven view fields by id, and sends clicks on the back icon, done text
 * and phone text to its onClick. Each lookup throws with its quoted description when the view is
 * missing or of the wrong type. unbind nulls all seven fields and then detaches the three
 * listeners through the views held here.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class MyAdviceActivity_ViewBinding implements Unbinder {
  private MyAdviceActivity target;

  /**
   * Clickable views are kept here as well, because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View ivEditBackView;

  private View tvAdDoneView;

  private View tvServicephoneView;

  @UiThread
  public MyAdviceActivity_ViewBinding(MyAdviceActivity target) {
    // Uses the decor view as root, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdviceActivity_ViewBinding(final MyAdviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "field 'ivEditBack' and method 'onClick'");
    target.ivEditBack = Utils.castView(view, R.id.iv_edit_back, "field 'ivEditBack'", ImageView.class);
    ivEditBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAd1 = Utils.findRequiredViewAsType(source, R.id.tv_ad_1, "field 'tvAd1'", TextView.class);
    target.etAdContent = Utils.findRequiredViewAsType(source, R.id.et_ad_content, "field 'etAdContent'", EditText.class);
    // Done follows the same pattern: find the view once, cast it for the field, keep it for
    // unbind, and attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_ad_done, "field 'tvAdDone' and method 'onClick'");
    target.tvAdDone = Utils.castView(view, R.id.tv_ad_done, "field 'tvAdDone'", TextView.class);
    tvAdDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_servicephone, "field 'tvServicephone' and method 'onClick'");
    target.tvServicephone = Utils.castView(view, R.id.tv_servicephone, "field 'tvServicephone'", TextView.class);
    tvServicephoneView = view;
    // The debounce also covers the phone text: a click arriving before the main-thread re-enable
    // is dropped, so a burst of taps calls CallProperty once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdviceActivity target = this.target;
    // A repeat unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditBack = null;
    target.tvAd1 = null;
    target.etAdContent = null;
    target.tvAdDone = null;
    target.tv = null;
    target.tvServicephone = null;
    target.llService = null;

    // Removing the listeners drops the views' hold on the anonymous listeners and, through them,
    // on the activity.
    ivEditBackView.setOnClickListener(null);
    ivEditBackView = null;
    tvAdDoneView.setOnClickListener(null);
    tvAdDoneView = null;
    tvServicephoneView.setOnClickListener(null);
    tvServicephoneView = null;
  }
}
