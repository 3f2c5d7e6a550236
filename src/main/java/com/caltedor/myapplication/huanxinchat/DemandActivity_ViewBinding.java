/*
 * Binds DemandActivity's view fields to views found by id and clears them on unbind, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches the activity's window
 * decor view, so it only finds the views once the content view has been set. The two-argument
 * constructor accepts any root view. Each lookup throws if its id is absent from the source view
 * or, for typed lookups, if the view found has another class. unbind nulls the same fields and
 * works only once, because a second call finds target null and throws.
 */
package com.caltedor.myapplication.huanxinchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class DemandActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private DemandActivity target;

  @UiThread
  public DemandActivity_ViewBinding(DemandActivity target) {
    // Uses the decor view as the search root, which covers the whole window, including the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandActivity_ViewBinding(DemandActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the exception message, raised when the id is missing
    // or the view is not a LinearLayout.
    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    // vvFenge is bound as a plain View, so no type check is made for it.
    target.vvFenge = Utils.findRequiredView(source, R.id.vv_fenge, "field 'vvFenge'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.rlRegion = Utils.findRequiredViewAsType(source, R.id.rl_region, "field 'rlRegion'", RelativeLayout.class);
    target.rlType2 = Utils.findRequiredViewAsType(source, R.id.rl_type2, "field 'rlType2'", RelativeLayout.class);
    target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rlGonearea = Utils.findRequiredViewAsType(source, R.id.rl_gonearea, "field 'rlGonearea'", RelativeLayout.class);
    target.edBudget = Utils.findRequiredViewAsType(source, R.id.ed_budget, "field 'edBudget'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", TextView.class);
    target.vvDemPupo = Utils.findRequiredViewAsType(source, R.id.vv_dem_pupo, "field 'vvDemPupo'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvGeshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tvGeshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandActivity target = this.target;
    // A repeated unbind ends here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so those views aren't
    // reached through the activity after unbinding.
    target.findFinsh = null;
    target.rlTab = null;
    target.vvFenge = null;
    target.tvName = null;
    target.rlType = null;
    target.tvRegion = null;
    target.rlRegion = null;
    target.rlType2 = null;
    target.edArea = null;
    target.tvCompany = null;
    target.rlGonearea = null;
    target.edBudget = null;
    target.tvPrice = null;
    target.btnYes = null;
    target.vvDemPupo = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.edtContent = null;
    target.tvGeshu = null;
  }
}
