/*
 * Binds LookBigImageActivity's photoview field to the PhotoView with id photoview, and clears it
 * again on unbind. The one-argument constructor searches the activity's decor view, so the layout
 * must already be set when binding runs.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.github.chrisbanes.photoview.PhotoView;

public class LookBigImageActivity_ViewBinding implements Unbinder {
  private LookBigImageActivity target;

  @UiThread
  public LookBigImageActivity_ViewBinding(LookBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBigImageActivity_ViewBinding(LookBigImageActivity target, View source) {
    this.target = target;

    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBigImageActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoview = null;
  }
}
