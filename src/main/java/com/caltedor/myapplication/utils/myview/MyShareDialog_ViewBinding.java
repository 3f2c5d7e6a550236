/*
 * Connects MyShareDialog's view fields to views found by id and makes taps on six views call its
 * onViewClicked: change header, ll_share_wechat, ll_share_friend, cancel, delete and code. The
 * one-argument constructor searches the dialog window's decor view. MyShareDialog uses the
 * two-argument form through ButterKnife.bind with its freshly inflated view. unbind can run once:
 * it nulls the target's fields and detaches every listener.
 */
package com.caltedor.myapplication.utils.myview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class MyShareDialog_ViewBinding implements Unbinder {
  private MyShareDialog target;

  private View changeheadviewView;
  private View llShareWechatView;
  private View llShareFriendView;
  private View tvShareCancleView;
  private View llDeleteView;
  private View llCodeView;

  @UiThread
  public MyShareDialog_ViewBinding(MyShareDialog target) {
    // Requires setContentView to have run, since the lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareDialog_ViewBinding(final MyShareDialog target, View source) {
    this.target = target;

    View view;
    // Views used only for display or state, such as ivHeadview, get a field but no listener. Ids
    // handled by onViewClicked get both a field and a listener.
    target.ivHeadview = Utils.findRequiredViewAsType(source, R.id.iv_headview, "field 'ivHeadview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.changeheadview, "field 'changeheadview' and method 'onViewClicked'");
    target.changeheadview = Utils.castView(view, R.id.changeheadview, "field 'changeheadview'", TextView.class);
    changeheadviewView = view;
    // Each listener passes the clicked view on, and onViewClicked switches on its id to choose the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onViewClicked'");
    target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    llShareWechatView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_share_cancle, "field 'tvShareCancle' and method 'onViewClicked'");
    target.tvShareCancle = Utils.castView(view, R.id.tv_share_cancle, "field 'tvShareCancle'", TextView.class);
    tvShareCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loading, tv, rlLoading and tvNochange are required too; a layout lacking any of them makes
    // binding throw an exception naming the field.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNochange = Utils.findRequiredViewAsType(source, R.id.tv_nochange, "field 'tvNochange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_code has no field in MyShareDialog, so only its view is kept here to attach and later
    // detach the listener; it must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onViewClicked'");
    llCodeView = view;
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
    MyShareDialog target = this.target;
    // Calling unbind twice throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterward the dialog's view fields are null, so its methods that touch them, such as
    // loadTopPic or setNoChange, cannot run.
    target.ivHeadview = null;
    target.changeheadview = null;
    target.llShareWechat = null;
    target.imgPyq = null;
    target.llShareFriend = null;
    target.tvShareCancle = null;
    target.loading = null;
    target.tv = null;
    target.rlLoading = null;
    target.tvNochange = null;
    target.llDelete = null;

    // llCodeView is detached here even though the dialog never held it as a field.
    changeheadviewView.setOnClickListener(null);
    changeheadviewView = null;
    llShareWechatView.setOnClickListener(null);
    llShareWechatView = null;
    llShareFriendView.setOnClickListener(null);
    llShareFriendView = null;
    tvShareCancleView.setOnClickListener(null);
    tvShareCancleView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
