/*
 * Binds DemandDetailsActivity's view fields by id and clears them again, following ButterKnife's
 * Unbinder contract. Both constructors search a root view, and the one-argument form uses the
 * activity window's decor view. Each lookup throws if the id is missing from that view or, for
 * typed lookups, if the view found has a different class. unbind nulls every field bound here and
 * refuses a second call.
 */
package com.caltedor.myapplication.huanxinchat;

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

public class DemandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a repeated call can be detected.
   */
  private DemandDetailsActivity target;

  @UiThread
  public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target) {
    // The decor view holds the layout installed by setContentView, so this form only succeeds
    // after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target, View source) {
    this.target = target;

    target.findFinsh = Utils.findRequiredViewAsType(source, R.id.find_finsh, "field 'findFinsh'", LinearLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    // vvFenge is bound as a plain View, so any view type at that id is accepted.
    target.vvFenge = Utils.findRequiredView(source, R.id.vv_fenge, "field 'vvFenge'");
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.rlRegion = Utils.findRequiredViewAsType(source, R.id.rl_region, "field 'rlRegion'", RelativeLayout.class);
    target.rlType2 = Utils.findRequiredViewAsType(source, R.id.rl_type2, "field 'rlType2'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    // edArea and edBudget are bound as TextView, so the layout may use any TextView subclass, an
    // EditText included, for these ids.
    target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", TextView.class);
    target.rlGonearea = Utils.findRequiredViewAsType(source, R.id.rl_gonearea, "field 'rlGonearea'", RelativeLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.edBudget = Utils.findRequiredViewAsType(source, R.id.ed_budget, "field 'edBudget'", TextView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.imgFindHead = Utils.findRequiredViewAsType(source, R.id.img_find_head, "field 'imgFindHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgWixin = Utils.findRequiredViewAsType(source, R.id.img_wixin, "field 'imgWixin'", ImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailsActivity target = this.target;
    // A second unbind reaches this throw because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This binding sets no listeners, since the activity attaches its own in initView, so nulling
    // the fields is all the cleanup it does.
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
    target.imgWixin = null;
    target.imgPhone = null;
    target.tvContent = null;
  }
}
