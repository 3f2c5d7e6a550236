/*
 * Binds IdentityLoginActivity's four view fields to views under a root view and clears them again
 * on unbind. No click listeners are attached here, because the activity sets its own.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class IdentityLoginActivity_ViewBinding implements Unbinder {
  private IdentityLoginActivity target;

  @UiThread
  public IdentityLoginActivity_ViewBinding(IdentityLoginActivity target) {
    // Uses the decor view as the search root, so this must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityLoginActivity_ViewBinding(IdentityLoginActivity target, View source) {
    this.target = target;

    target.imgKh = Utils.findRequiredViewAsType(source, R.id.img_kh, "field 'imgKh'", ImageView.class);
    target.imgJjr = Utils.findRequiredViewAsType(source, R.id.img_jjr, "field 'imgJjr'", ImageView.class);
    target.imgKfs = Utils.findRequiredViewAsType(source, R.id.img_kfs, "field 'imgKfs'", ImageView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityLoginActivity target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.imgKh = null;
    target.imgJjr = null;
    target.imgKfs = null;
    target.tvYes = null;
  }
}
