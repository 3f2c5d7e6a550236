/*
 * Connects MessagesActivity's annotated fields and its back-button click to views. The
 * constructors look up the three required views by id, check their types and assign them to the
 * activity, then attach a debouncing listener on back_bt that calls onClick. unbind undoes this
 * once: it nulls the fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class MessagesActivity_ViewBinding implements Unbinder {
  private MessagesActivity target;

  private View view2131231701;

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target) {
    // With no explicit source view, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesActivity_ViewBinding(final MessagesActivity target, View source) {
    this.target = target;

    View view;
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'imgLeft'", ImageView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onClick'");
    view2131231701 = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.imgLeft = null;
    target.tvMiddle = null;
    target.imgRight = null;

    // Removing the listener drops the view's reference to the activity that the anonymous listener
    // held.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
  }
}
