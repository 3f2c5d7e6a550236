/*
 * Binds the vp_containner pager of ListAndMapContainnerActivityNew to its vpContainner field and
 * clears it in unbind(), which throws if called a second time.
 */
package com.caltedor.myapplication.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.myview.ViewPagerSlide;

public class ListAndMapContainnerActivityNew_ViewBinding implements Unbinder {
  private ListAndMapContainnerActivityNew target;

  @UiThread
  public ListAndMapContainnerActivityNew_ViewBinding(ListAndMapContainnerActivityNew target) {
    // Searches under the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListAndMapContainnerActivityNew_ViewBinding(ListAndMapContainnerActivityNew target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ViewPagerSlide.
    target.vpContainner = Utils.findRequiredViewAsType(source, R.id.vp_containner, "field 'vpContainner'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAndMapContainnerActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainner = null;
  }
}
