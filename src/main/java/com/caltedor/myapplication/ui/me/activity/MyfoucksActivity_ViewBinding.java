/*
 * Connects MyfoucksActivity's annotated fields to views in its layout and routes clicks on the
 * back, search and cancel views to its onClick method. The constructor finds each view by id;
 * ButterKnife fails if a required view is missing or has the wrong type. It keeps the three
 * clickable views so unbind can later detach their listeners and null the fields.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class MyfoucksActivity_ViewBinding implements Unbinder {
  private MyfoucksActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ivMyfouckBackView;
  private View ivFoucksSearchView;
  private View tvMyfoucksCancleView;

  @UiThread
  public MyfoucksActivity_ViewBinding(MyfoucksActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyfoucksActivity_ViewBinding(final MyfoucksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_myfouck_back, "field 'ivMyfouckBack' and method 'onClick'");
    target.ivMyfouckBack = Utils.castView(view, R.id.iv_myfouck_back, "field 'ivMyfouckBack'", ImageView.class);
    ivMyfouckBackView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // finished handling the previous one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_foucks_search, "field 'ivFoucksSearch' and method 'onClick'");
    target.ivFoucksSearch = Utils.castView(view, R.id.iv_foucks_search, "field 'ivFoucksSearch'", ImageView.class);
    ivFoucksSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myfoucks_cancle, "field 'tvMyfoucksCancle' and method 'onClick'");
    target.tvMyfoucksCancle = Utils.castView(view, R.id.tv_myfoucks_cancle, "field 'tvMyfoucksCancle'", TextView.class);
    tvMyfoucksCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast to their type in a single call.
    target.rlMyfoucksContent = Utils.findRequiredViewAsType(source, R.id.rl_myfoucks_content, "field 'rlMyfoucksContent'", RecyclerView.class);
    target.etSearchcontent = Utils.findRequiredViewAsType(source, R.id.et_searchcontent, "field 'etSearchcontent'", EditText.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfoucksActivity target = this.target;
    // A second unbind call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyfouckBack = null;
    target.ivFoucksSearch = null;
    target.tvMyfoucksCancle = null;
    target.rlMyfoucksContent = null;
    target.etSearchcontent = null;
    target.llText = null;

    // Removing the listeners drops their references to target, so the activity is no longer
    // reachable through its views.
    ivMyfouckBackView.setOnClickListener(null);
    ivMyfouckBackView = null;
    ivFoucksSearchView.setOnClickListener(null);
    ivFoucksSearchView = null;
    tvMyfoucksCancleView.setOnClickListener(null);
    tvMyfoucksCancleView = null;
  }
}
