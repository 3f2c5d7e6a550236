/*
 * Connects a SelectPhotoActivity to its layout: the constructor looks up nine views by id, stores
 * them in the activity's fields, and routes clicks on the back icon, the confirm text and the
 * normal-image row into the activity's single onViewClicked. unbind reverses all of this and can
 * succeed only once, after which every bound field of the activity is null again.
 */
package com.caltedor.myapplication.ui.home.space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  private SelectPhotoActivity target;

  /**
   * Each of these three fields keeps one clickable view so unbind can remove its click listener
   * later; they are set only by the two-argument constructor.
   */
  private View view2131231343;

  private View view2131232653;

  private View view2131232164;

  @UiThread
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // The description string is not used for the lookup itself; it only names the field and method
    // in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231343 = view;
    // The debouncing listener drops clicks that arrive too quickly after an accepted one and
    // forwards the rest through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivPhotoSelect = Utils.findRequiredViewAsType(source, R.id.iv_photoSelect, "field 'ivPhotoSelect'", ImageView.class);
    target.rvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_photoShow, "field 'rvPhotoShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btnyes, "field 'tvBtnyes' and method 'onViewClicked'");
    target.tvBtnyes = Utils.castView(view, R.id.tv_btnyes, "field 'tvBtnyes'", TextView.class);
    view2131232653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_normalimg, "field 'rlNormalimg' and method 'onViewClicked'");
    target.rlNormalimg = Utils.castView(view, R.id.rl_normalimg, "field 'rlNormalimg'", RelativeLayout.class);
    view2131232164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // A second call finds target already cleared and throws here, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.ivBack = null;
    target.rlTittle = null;
    target.tvLine = null;
    target.tvTop = null;
    target.ivPhotoSelect = null;
    target.rvPhotoShow = null;
    target.tvBtnyes = null;
    target.rlNormalimg = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131232653.setOnClickListener(null);
    view2131232653 = null;
    view2131232164.setOnClickListener(null);
    view2131232164 = null;
  }
}
