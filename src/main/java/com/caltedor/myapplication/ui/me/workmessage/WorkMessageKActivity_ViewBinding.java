/*
 * Binds WorkMessageKActivity's container field to the FrameLayout with id R.id.container, found
 * under the activity's window decor view or under a given root, and clears the field again on
 * unbind(). The layout must already hold that view when the binding is built, and unbind() may run
 * only once.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caltedor.myapplication.R;

/** In the shape butterknife-compiler 8.8.1 generates; the generated file was missing. */
public class WorkMessageKActivity_ViewBinding implements Unbinder {
  private WorkMessageKActivity target;

  @UiThread
  public WorkMessageKActivity_ViewBinding(WorkMessageKActivity target) {
    // Uses the decor view as the root, so the lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkMessageKActivity_ViewBinding(final WorkMessageKActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'container' if the id is absent under source or
    // the view is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkMessageKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes a second unbind() hit the check above and
    // throw.
    this.target = null;

    target.container = null;
  }
}
