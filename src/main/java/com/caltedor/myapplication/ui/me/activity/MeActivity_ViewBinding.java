/*
 * Binds MeActivity's container FrameLayout to its field by id and clears it again in unbind; the
 * held target doubles as a once-only guard.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class MeActivity_ViewBinding implements Unbinder {
  private MeActivity target;

  @UiThread
  public MeActivity_ViewBinding(MeActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeActivity_ViewBinding(MeActivity target, View source) {
    this.target = target;

    target.flMainHomepage = Utils.findRequiredViewAsType(source, R.id.fl_main_homepage, "field 'flMainHomepage'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMainHomepage = null;
  }
}
