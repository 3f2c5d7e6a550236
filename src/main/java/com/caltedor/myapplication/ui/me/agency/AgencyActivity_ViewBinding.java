/*
 * Looks up every field that AgencyActivity marks with @BindView, assigns it, and clears all of
 * them on unbind. The activity form of the constructor searches from the window's decor view, so
 * setContentView must already have run.
 */
package com.caltedor.myapplication.ui.me.agency;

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

public class AgencyActivity_ViewBinding implements Unbinder {
  private AgencyActivity target;

  @UiThread
  public AgencyActivity_ViewBinding(AgencyActivity target) {
    // Delegates with the decor view as the root, which contains the content layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyActivity_ViewBinding(AgencyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
    target.toptitile = Utils.findRequiredViewAsType(source, R.id.toptitile, "field 'toptitile'", TextView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The underline fields are declared as plain View, so no class check is needed for them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw the IllegalStateException above
    // instead of clearing the fields again.
    this.target = null;

    target.finshi = null;
    target.toptitile = null;
    target.viewpage = null;
    target.title = null;
    target.tv1 = null;
    target.view1 = null;
    target.rl1 = null;
    target.tv2 = null;
    target.view2 = null;
    target.rl2 = null;
    target.tv3 = null;
    target.view3 = null;
    target.rl3 = null;
    target.tab = null;
  }
}
