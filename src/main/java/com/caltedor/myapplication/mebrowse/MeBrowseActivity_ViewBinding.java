/*
 * ButterKnife binding for MeBrowseActivity: the constructor fills the activity's @BindView fields
 * from a view tree, and unbind nulls them again. Each lookup is required, so a missing id or a
 * view of the wrong class fails at bind time with the field name in the message.
 */
package com.caltedor.myapplication.mebrowse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.NoScrollViewPager;

public class MeBrowseActivity_ViewBinding implements Unbinder {
  private MeBrowseActivity target;

  @UiThread
  public MeBrowseActivity_ViewBinding(MeBrowseActivity target) {
    // Without an explicit source view, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBrowseActivity_ViewBinding(MeBrowseActivity target, View source) {
    this.target = target;

    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeBrowseActivity target = this.target;
    // A second unbind call fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means this binder no longer holds the
    // activity or its views.
    this.target = null;

    target.llFinshi = null;
    target.tv1 = null;
    target.view1 = null;
    target.rv1 = null;
    target.tv2 = null;
    target.view2 = null;
    target.rv2 = null;
    target.viewpage = null;
  }
}
