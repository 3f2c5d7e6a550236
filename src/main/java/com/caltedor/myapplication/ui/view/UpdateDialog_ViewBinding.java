/*
 * Connects an UpdateDialog to its layout by looking up the notes text, divider, progress bar, and
 * cancel and confirm buttons. Clicks on both buttons go to the dialog's onClick along with the
 * clicked view, and its id selects the branch. unbind clears these fields and both listeners, and
 * it throws if called twice.
 */
package com.caltedor.myapplication.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view7f0906ce;

  private View view7f090946;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    // This view is both a field and a click target, so it is fetched once and then type-checked by
    // castView, which throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    // Both clickable views are kept so that unbind can remove their listeners, dropping the
    // anonymous listeners' hold on the dialog.
    view7f0906ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_sure_update, "field 'tvSureUpdate' and method 'onClick'");
    target.tvSureUpdate = Utils.castView(view, R.id.tv_sure_update, "field 'tvSureUpdate'", TextView.class);
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateContent = null;
    target.tvCancle = null;
    target.viewLine = null;
    target.tvSureUpdate = null;
    target.pbDownload = null;

    view7f0906ce.setOnClickListener(null);
    view7f0906ce = null;
    view7f090946.setOnClickListener(null);
    view7f090946 = null;
  }
}
