/*
 * Connects CodeDialog's fields and close handler to views in its layout, and undoes that link in
 * unbind. The two-argument constructor looks up each id under the given root view; each lookup
 * requires the view to exist and have the expected type. A click on the close view runs
 * CodeDialog.onClick through a debouncing listener.
 */
package com.caltedor.myapplication.ui.factory.customer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class CodeDialog_ViewBinding implements Unbinder {
  private CodeDialog target;

  private View imgCloseView;

  @UiThread
  public CodeDialog_ViewBinding(CodeDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set
    // before this form is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeDialog_ViewBinding(final CodeDialog target, View source) {
    this.target = target;

    View view;
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeDialog target = this.target;
    // unbind may run once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCode = null;
    target.tvName = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
