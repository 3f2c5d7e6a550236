/*
 * Connects TaskDetailsActivity's annotated fields to views in its layout and routes clicks to its
 * onClick. The constructor looks up each required view by id and assigns it to the target's field.
 * For ll_back, iv_card and tv_commit it also keeps the view and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by nulling the
 * target's fields and detaching the three listeners, and it may be called only once.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings have already been released.
   */
  private TaskDetailsActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f080366;

  private View view7f080282;

  private View view7f0807d7;

  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so
    // binding has to happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_setting_back, "field 'ivSettingBack'", ImageView.class);
    // findRequiredView fails if the id is absent from the layout, and its message names both the
    // field and the onClick method that need the view.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080366 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMymessage = Utils.findRequiredViewAsType(source, R.id.tv_mymessage, "field 'tvMymessage'", TextView.class);
    target.tvTaskprice = Utils.findRequiredViewAsType(source, R.id.tv_taskprice, "field 'tvTaskprice'", TextView.class);
    target.tvTaskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tvTaskname'", TextView.class);
    target.tvTaskaddress = Utils.findRequiredViewAsType(source, R.id.tv_taskaddress, "field 'tvTaskaddress'", TextView.class);
    target.tvLefttime = Utils.findRequiredViewAsType(source, R.id.tv_lefttime, "field 'tvLefttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onClick'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    view7f080282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0807d7 = view;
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
    TaskDetailsActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettingBack = null;
    target.llBack = null;
    target.tvMymessage = null;
    target.tvTaskprice = null;
    target.tvTaskname = null;
    target.tvTaskaddress = null;
    target.tvLefttime = null;
    target.ivCard = null;
    target.tv = null;
    target.tvCommit = null;

    // Detaching the listeners drops their references to the activity.
    view7f080366.setOnClickListener(null);
    view7f080366 = null;
    view7f080282.setOnClickListener(null);
    view7f080282 = null;
    view7f0807d7.setOnClickListener(null);
    view7f0807d7 = null;
  }
}
