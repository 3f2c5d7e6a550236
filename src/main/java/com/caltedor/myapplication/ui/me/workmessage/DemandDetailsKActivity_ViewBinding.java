/*
 * Finds each view that DemandDetailsKActivity declares with @BindView inside a root view and
 * assigns it to the matching field; unbind later clears them all. The constructor that takes only
 * the activity uses the window's decor view as the root. Every lookup is required, so a missing id
 * or a view of the wrong class fails at bind time instead of later. unbind detaches the activity
 * first, then nulls each field, and allows one call only.
 */
package com.caltedor.myapplication.ui.me.workmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class DemandDetailsKActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a second unbind is detected.
   */
  private DemandDetailsKActivity target;

  @UiThread
  public DemandDetailsKActivity_ViewBinding(DemandDetailsKActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailsKActivity_ViewBinding(DemandDetailsKActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when the view is absent or has the wrong
    // class.
    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    // vvFenge is declared as a plain View, so it is looked up without the class argument or cast.
    target.vvFenge = Utils.findRequiredView(source, R.id.vv_fenge, "field 'vvFenge'");
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.rlRegion = Utils.findRequiredViewAsType(source, R.id.rl_region, "field 'rlRegion'", RelativeLayout.class);
    target.rlType2 = Utils.findRequiredViewAsType(source, R.id.rl_type2, "field 'rlType2'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", TextView.class);
    target.rlGonearea = Utils.findRequiredViewAsType(source, R.id.rl_gonearea, "field 'rlGonearea'", RelativeLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.edBudget = Utils.findRequiredViewAsType(source, R.id.ed_budget, "field 'edBudget'", TextView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.imgFindHead = Utils.findRequiredViewAsType(source, R.id.img_find_head, "field 'imgFindHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // imgPhone is looked up as a TextView to match its declared field type; the layout must use a
    // TextView-compatible view for this id.
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGeshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tvGeshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailsKActivity target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind call is caught at the check
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to views of the old layout; after this,
    // any access to these fields on the activity sees null.
    target.findFinsh = null;
    target.rlTab = null;
    target.vvFenge = null;
    target.img1 = null;
    target.tvTitle = null;
    target.rlType = null;
    target.img2 = null;
    target.tvRegion = null;
    target.rlRegion = null;
    target.rlType2 = null;
    target.img3 = null;
    target.edArea = null;
    target.rlGonearea = null;
    target.img4 = null;
    target.edBudget = null;
    target.img5 = null;
    target.imgFindHead = null;
    target.tvName = null;
    target.tvType = null;
    target.imgPhone = null;
    target.tvContent = null;
    target.tvGeshu = null;
  }
}
