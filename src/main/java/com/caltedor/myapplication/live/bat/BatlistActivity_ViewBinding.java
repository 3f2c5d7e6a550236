/*
 * Connects each annotated view field of BatlistActivity to its view and clears the fields again.
 * The one-argument constructor searches the window's decor view, so it can only be used after the
 * layout has been set. The two-argument constructor looks each id up under source and casts the
 * view to the field's type. unbind clears the target reference first and then every field, so
 * calling it a second time throws IllegalStateException.
 */
package com.caltedor.myapplication.live.bat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.utils.NoScrollViewPager;

public class BatlistActivity_ViewBinding implements Unbinder {
  private BatlistActivity target;

  @UiThread
  public BatlistActivity_ViewBinding(BatlistActivity target) {
    // Uses the decor view as the root, so every bound id must be somewhere in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatlistActivity_ViewBinding(BatlistActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name appears in that error. Every one of the twelve lookups is required, so the
    // layout must contain all of them.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.newInspection = Utils.findRequiredViewAsType(source, R.id.new_inspection, "field 'newInspection'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvLineCustomer = Utils.findRequiredViewAsType(source, R.id.tv_line_customer, "field 'tvLineCustomer'", TextView.class);
    target.llxiaoxii = Utils.findRequiredViewAsType(source, R.id.llxiaoxii, "field 'llxiaoxii'", LinearLayout.class);
    target.tvTakelook = Utils.findRequiredViewAsType(source, R.id.tv_takelook, "field 'tvTakelook'", TextView.class);
    target.tvLineTakelook = Utils.findRequiredViewAsType(source, R.id.tv_line_takelook, "field 'tvLineTakelook'", TextView.class);
    target.llfangke = Utils.findRequiredViewAsType(source, R.id.llfangke, "field 'llfangke'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.vpLivebat = Utils.findRequiredViewAsType(source, R.id.vp_livebat, "field 'vpLivebat'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatlistActivity target = this.target;
    // A null target means unbind already ran, and this is reported instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a call that fails partway
    // still counts as unbound.
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.newInspection = null;
    target.tvCustomer = null;
    target.tvLineCustomer = null;
    target.llxiaoxii = null;
    target.tvTakelook = null;
    target.tvLineTakelook = null;
    target.llfangke = null;
    target.llTitle = null;
    target.vpLivebat = null;
  }
}
