/*
 * Connects LiveListKActivity's annotated fields to the views with those ids and sends clicks on
 * the back, account and apply views to its onClick. The constructor looks up each view under
 * source, casts it to the field's type and stores it. Clickable views are also kept here so unbind
 * can remove their listeners. unbind may be called only once.
 */
package com.caltedor.myapplication.livek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class LiveListKActivity_ViewBinding implements Unbinder {
  private LiveListKActivity target;

  private View leftIvViewRef;
  private View tvIntomycountViewRef;
  private View tvApplyViewRef;

  @UiThread
  public LiveListKActivity_ViewBinding(LiveListKActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListKActivity_ViewBinding(final LiveListKActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    leftIvViewRef = view;
    // Clicks go through DebouncingOnClickListener, which filters out rapid repeat clicks before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.recycleviewLivelist = Utils.findRequiredViewAsType(source, R.id.recycleview_livelist, "field 'recycleviewLivelist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_intomycount, "field 'tvIntomycount' and method 'onClick'");
    target.tvIntomycount = Utils.castView(view, R.id.tv_intomycount, "field 'tvIntomycount'", TextView.class);
    tvIntomycountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListKActivity target = this.target;
    // A second unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.middleTv = null;
    target.recycleviewLivelist = null;
    target.tvIntomycount = null;
    target.tvApply = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    leftIvViewRef.setOnClickListener(null);
    leftIvViewRef = null;
    tvIntomycountViewRef.setOnClickListener(null);
    tvIntomycountViewRef = null;
    tvApplyViewRef.setOnClickListener(null);
    tvApplyViewRef = null;
  }
}
