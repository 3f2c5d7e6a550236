/*
 * Looks up the views that BookShareDialogNew marks with BindView inside the given root and stores
 * them in the dialog's fields. It sends clicks on all eight clickable views to the dialog's single
 * onClick, which tells them apart by view id. The edit and delete rows get only a click listener,
 * because the dialog has no field for them. unbind clears the fields and the listeners and may run
 * only once.
 */
package com.caltedor.myapplication.utils.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class BookShareDialogNew_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and any later call to unbind sees the null and throws.
   */
  private BookShareDialogNew target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener. This matters most for
   * ll_edit and delete, which no dialog field holds.
   */
  private View llShareWechatView;
  private View llShareFriendView;
  private View llShareQqView;
  private View llShareQqzoneView;
  private View llShareWeiboView;
  private View tvShareCancleView;
  private View llEditView;
  private View deleteView;

  @UiThread
  public BookShareDialogNew_ViewBinding(BookShareDialogNew target) {
    // Searches the dialog window's decor view. BookShareDialogNew itself calls ButterKnife.bind
    // with the inflated content view, which reaches the two-argument constructor below instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookShareDialogNew_ViewBinding(final BookShareDialogNew target, View source) {
    this.target = target;

    View view;
    // Every lookup goes through a findRequired method. A missing id, or a view of the wrong type,
    // throws with the quoted field description while the binding is being built.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onClick'");
    target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    llShareWechatView = view;
    // Each listener passes the clicked view on unchanged, and onClick tells the share rows,
    // cancel, edit and delete apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_friend, "field 'llShareFriend' and method 'onClick'");
    target.llShareFriend = Utils.castView(view, R.id.ll_share_friend, "field 'llShareFriend'", LinearLayout.class);
    llShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onClick'");
    target.llShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    llShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qqzone, "field 'llShareQqzone' and method 'onClick'");
    target.llShareQqzone = Utils.castView(view, R.id.ll_share_qqzone, "field 'llShareQqzone'", LinearLayout.class);
    llShareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo' and method 'onClick'");
    target.llShareWeibo = Utils.castView(view, R.id.ll_share_weibo, "field 'llShareWeibo'", LinearLayout.class);
    llShareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_cancle, "field 'tvShareCancle' and method 'onClick'");
    target.tvShareCancle = Utils.castView(view, R.id.tv_share_cancle, "field 'tvShareCancle'", TextView.class);
    tvShareCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteView = view;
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
    BookShareDialogNew target = this.target;
    // Stops a second unbind from running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.llShareWechat = null;
    target.llShareFriend = null;
    target.llShareQq = null;
    target.llShareQqzone = null;
    target.llShareWeibo = null;
    target.tvShareCancle = null;

    // Detaching every listener stops the views from calling back into a dialog whose fields are
    // now null.
    llShareWechatView.setOnClickListener(null);
    llShareWechatView = null;
    llShareFriendView.setOnClickListener(null);
    llShareFriendView = null;
    llShareQqView.setOnClickListener(null);
    llShareQqView = null;
    llShareQqzoneView.setOnClickListener(null);
    llShareQqzoneView = null;
    llShareWeiboView.setOnClickListener(null);
    llShareWeiboView = null;
    tvShareCancleView.setOnClickListener(null);
    tvShareCancleView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
