/*
 * Attaches CommitFollowInfoOrChangeStatusActivity's annotated fields to views in its layout and
 * sends clicks on the back image, the status text and the commit button to its onClick. The
 * constructor finds and casts each view by id, keeping the three clickable ones so unbind can
 * later detach their listeners. unbind clears every field and throws if called again.
 */
package com.caltedor.myapplication.ui.factory.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class CommitFollowInfoOrChangeStatusActivity_ViewBinding implements Unbinder {
  private CommitFollowInfoOrChangeStatusActivity target;

  private View imgBackView;

  private View tvStatusView;

  private View tvCommitView;

  @UiThread
  public CommitFollowInfoOrChangeStatusActivity_ViewBinding(
      CommitFollowInfoOrChangeStatusActivity target) {
    // Uses the activity window's decor view as the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitFollowInfoOrChangeStatusActivity_ViewBinding(
      final CommitFollowInfoOrChangeStatusActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the lookup's failure message when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // The status text acts as a button: its click reaches onClick, which opens the status picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    CommitFollowInfoOrChangeStatusActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.layout = null;
    target.tvStatus = null;
    target.tv_name = null;
    target.edtNote = null;
    target.tvCommit = null;

    // Removing the listeners stops the retained views from calling into a finished activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
