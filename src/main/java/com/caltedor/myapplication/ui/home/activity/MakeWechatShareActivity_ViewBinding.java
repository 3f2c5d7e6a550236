/*
 * Wires the activity's view fields to views found by id in its layout, and routes clicks on four
 * of those views to the activity's single onClick(View) method; unbind undoes all of it. The
 * constructor must run after the activity's content view is set, because each lookup throws when
 * its id is missing or its view has the wrong type. Views that get a click listener are also kept
 * in this object's own fields, so unbind can still reach them after the activity's fields are
 * nulled.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class MakeWechatShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private MakeWechatShareActivity target;

  private View ivEditBackClickView;

  private View ivShareUploadClickView;

  private View tvShareDoneClickView;

  private View ivShareShowClickView;

  @UiThread
  public MakeWechatShareActivity_ViewBinding(MakeWechatShareActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the whole window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeWechatShareActivity_ViewBinding(final MakeWechatShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.iv_edit_back, "field 'ivEditBack' and method 'onClick'");
    target.ivEditBack = Utils.castView(view, R.id.iv_edit_back, "field 'ivEditBack'", ImageView.class);
    ivEditBackClickView = view;
    // The debouncing listener ignores further clicks until a runnable it posts re-enables them, so
    // a quick double tap reaches onClick once; onClick has to tell the four views apart from the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_upload, "field 'ivShareUpload' and method 'onClick'");
    target.ivShareUpload = Utils.castView(view, R.id.iv_share_upload, "field 'ivShareUpload'", ImageView.class);
    ivShareUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views are bound without a listener, so no separate reference to them is kept.
    target.tvShareNote = Utils.findRequiredViewAsType(source, R.id.tv_share_note, "field 'tvShareNote'", TextView.class);
    target.etShareName = Utils.findRequiredViewAsType(source, R.id.et_share_name, "field 'etShareName'", EditText.class);
    target.etShareTittle = Utils.findRequiredViewAsType(source, R.id.et_share_tittle, "field 'etShareTittle'", EditText.class);
    target.etShareDes = Utils.findRequiredViewAsType(source, R.id.et_share_des, "field 'etShareDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_share_done, "field 'tvShareDone' and method 'onClick'");
    target.tvShareDone = Utils.castView(view, R.id.tv_share_done, "field 'tvShareDone'", TextView.class);
    tvShareDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_show, "field 'ivShareShow' and method 'onClick'");
    target.ivShareShow = Utils.castView(view, R.id.iv_share_show, "field 'ivShareShow'", ImageView.class);
    ivShareShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeWechatShareActivity target = this.target;
    // Unbinding twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditBack = null;
    target.ivShareUpload = null;
    target.tvShareNote = null;
    target.etShareName = null;
    target.etShareTittle = null;
    target.etShareDes = null;
    target.tvShareDone = null;
    target.ivShareShow = null;

    // Each anonymous listener holds the activity, so removing the listeners stops a view that
    // outlives the activity from keeping it reachable.
    ivEditBackClickView.setOnClickListener(null);
    ivEditBackClickView = null;
    ivShareUploadClickView.setOnClickListener(null);
    ivShareUploadClickView = null;
    tvShareDoneClickView.setOnClickListener(null);
    tvShareDoneClickView = null;
    ivShareShowClickView.setOnClickListener(null);
    ivShareShowClickView = null;
  }
}
