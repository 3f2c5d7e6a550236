/*
 * Connects ThreeFragment's webData field to the web_data view of the inflated layout and clears it
 * again on unbind. The constructor needs that view to exist and to be a MyTXWebView. Unbind may
 * run only once: a second call finds target already null and throws.
 */
package com.caltedor.myapplication.ui.Data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.web.MyTXWebView;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  @UiThread
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    target.webData = Utils.findRequiredViewAsType(source, R.id.web_data, "field 'webData'", MyTXWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webData = null;
  }
}
