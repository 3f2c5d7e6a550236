/*
 * Attaches the fragment's list view from an inflated layout and detaches it later; the constructor
 * stores the looked-up view in the fragment, and unbind nulls it once.
 */
package com.caltedor.myapplication.huanxinchat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class BookConversationFragment_ViewBinding implements Unbinder {
  private BookConversationFragment target;

  @UiThread
  public BookConversationFragment_ViewBinding(BookConversationFragment target, View source) {
    this.target = target;

    // Throws if no ListView has this id.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookConversationFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
