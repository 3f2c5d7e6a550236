/*
 * Binds SelectControlModelWebActivity's five views from a view tree, wires the back button to its
 * onClick, and undoes both in unbind. The back view is also kept in a field so that unbind can
 * detach its listener.
 */
package com.caltedor.myapplication.ui.me.kongjian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.web.MyTXWebView;

public class SelectControlModelWebActivity_ViewBinding implements Unbinder {
  private SelectControlModelWebActivity target;

  private View view2131231343;

  @UiThread
  public SelectControlModelWebActivity_ViewBinding(SelectControlModelWebActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectControlModelWebActivity_ViewBinding(final SelectControlModelWebActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, naming the field in the message.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.wbX5 = Utils.findRequiredViewAsType(source, R.id.wb_x5, "field 'wbX5'", MyTXWebView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    view2131231343 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to target.onClick.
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
    SelectControlModelWebActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.rlTittle = null;
    target.wbX5 = null;
    target.share = null;
    target.ivBack = null;

    // Detaching the listener drops the button's reference back to the activity.
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
  }
}
