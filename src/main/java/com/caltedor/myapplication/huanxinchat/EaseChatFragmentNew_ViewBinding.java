/*
 * Binds three tag TextViews of EaseChatFragmentNew and sends clicks on four views to the
 * fragment's onClick, removing all of that on unbind. The edit view's id comes from the easeui
 * library's R class rather than the app's, so the fragment's layout must contain a view under that
 * library id. All four listeners are debounced and pass the clicked view, so onClick has to tell
 * them apart by id.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class EaseChatFragmentNew_ViewBinding implements Unbinder {
  private EaseChatFragmentNew target;

  private View editView;
  private View llTag1View;
  private View llTag2View;
  private View llTag3View;

  @UiThread
  public EaseChatFragmentNew_ViewBinding(final EaseChatFragmentNew target, View source) {
    this.target = target;

    View view;
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    // Bound only for its click, so no fragment field receives this view, and the description names
    // just the method.
    view = Utils.findRequiredView(source, com.hyphenate.easeui.R.id.tv_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_tag1 through ll_tag3 each get their own listener instance, but all forward to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_tag1, "method 'onClick'");
    llTag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag2, "method 'onClick'");
    llTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag3, "method 'onClick'");
    llTag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw before the listener views are touched
    // again.
    this.target = null;

    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;

    // None of the four clickable views is a fragment field, so these binding fields are the only
    // way to detach their listeners.
    editView.setOnClickListener(null);
    editView = null;
    llTag1View.setOnClickListener(null);
    llTag1View = null;
    llTag2View.setOnClickListener(null);
    llTag2View = null;
    llTag3View.setOnClickListener(null);
    llTag3View = null;
  }
}
