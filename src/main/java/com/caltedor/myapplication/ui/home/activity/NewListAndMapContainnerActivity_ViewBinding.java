/*
 * Binds NewListAndMapContainnerActivity's vpContainner field to the vp_containner view, failing if
 * the view is missing or is not a ViewPagerSlide. unbind clears the field and drops the target,
 * and a second unbind throws IllegalStateException.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.myview.ViewPagerSlide;

public class NewListAndMapContainnerActivity_ViewBinding implements Unbinder {
  private NewListAndMapContainnerActivity target;

  @UiThread
  public NewListAndMapContainnerActivity_ViewBinding(NewListAndMapContainnerActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewListAndMapContainnerActivity_ViewBinding(NewListAndMapContainnerActivity target,
      View source) {
    this.target = target;

    target.vpContainner = Utils.findRequiredViewAsType(source, R.id.vp_containner, "field 'vpContainner'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewListAndMapContainnerActivity target = this.target;
    // Clearing target first makes a repeated unbind detectable, which is why the second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainner = null;
  }
}
