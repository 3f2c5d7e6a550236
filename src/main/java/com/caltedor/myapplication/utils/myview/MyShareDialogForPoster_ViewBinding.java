/*
 * Connects MyShareDialogForPoster's view fields to views found by id, and sends clicks on the
 * ll_share_wechat, ll_share_friend and tv_share_cancle views to its onViewClicked. The
 * one-argument constructor searches the dialog window's decor view; the two-argument one searches
 * any given root. unbind reverses this once by clearing the fields and listeners.
 */
package com.caltedor.myapplication.utils.myview;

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

public class MyShareDialogForPoster_ViewBinding implements Unbinder {
  private MyShareDialogForPoster target;

  private View llShareWechatView;
  private View llShareFriendView;
  private View tvShareCancleView;

  @UiThread
  public MyShareDialogForPoster_ViewBinding(MyShareDialogForPoster target) {
    // The decor view holds the content set by setContentView, so the layout must already be set
    // for these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareDialogForPoster_ViewBinding(final MyShareDialogForPoster target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onViewClicked'");
    target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    llShareWechatView = view;
    // The debouncing listener ignores clicks that arrive before the main thread runs the reset it
    // posts after a click, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPyq = Utils.findRequiredViewAsType(source, R.id.img_pyq, "field 'imgPyq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_friend, "field 'llShareFriend' and method 'onViewClicked'");
    target.llShareFriend = Utils.castView(view, R.id.ll_share_friend, "field 'llShareFriend'", LinearLayout.class);
    llShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_code and ll_delete are only assigned; no listener is attached to them.
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_cancle, "field 'tvShareCancle' and method 'onViewClicked'");
    target.tvShareCancle = Utils.castView(view, R.id.tv_share_cancle, "field 'tvShareCancle'", TextView.class);
    tvShareCancleView = view;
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
    MyShareDialogForPoster target = this.target;
    // A second unbind throws, which is why the dialog sets its Unbinder to null after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareWechat = null;
    target.imgPyq = null;
    target.llShareFriend = null;
    target.llCode = null;
    target.llDelete = null;
    target.tvShareCancle = null;

    // Removing each listener drops its reference to the target, so these views no longer call into
    // the dialog.
    llShareWechatView.setOnClickListener(null);
    llShareWechatView = null;
    llShareFriendView.setOnClickListener(null);
    llShareFriendView = null;
    tvShareCancleView.setOnClickListener(null);
    tvShareCancleView = null;
  }
}
