/*
 * Finds rlYes and btnYes of ReleaseSuccessKActivity by id in a view tree, or in the activity's
 * decor view, and clears them in unbind.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class ReleaseSuccessKActivity_ViewBinding implements Unbinder {
  private ReleaseSuccessKActivity target;

  @UiThread
  public ReleaseSuccessKActivity_ViewBinding(ReleaseSuccessKActivity target) {
    // The decor view holds the content, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSuccessKActivity_ViewBinding(ReleaseSuccessKActivity target, View source) {
    this.target = target;

    target.rlYes = Utils.findRequiredViewAsType(source, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSuccessKActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlYes = null;
    target.btnYes = null;
  }
}
