/*
 * Connects SpaceManagerFragmentNew's annotated view fields to the views in its inflated layout.
 * The constructor looks up each id inside the source view and assigns the result to the matching
 * field on the target. unbind releases the target and sets every one of those fields back to null.
 */
package com.caltedor.myapplication.ui.me.kongjian.fragment;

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
import com.caltedor.myapplication.utils.NoScrollViewPager;

public class SpaceManagerFragmentNew_ViewBinding implements Unbinder {
  private SpaceManagerFragmentNew target;

  @UiThread
  public SpaceManagerFragmentNew_ViewBinding(SpaceManagerFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type, so binding fails at once instead of leaving a null field.
    target.tvKongjian = Utils.findRequiredViewAsType(source, R.id.tv_kongjian, "field 'tvKongjian'", TextView.class);
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    target.tvQuanbu = Utils.findRequiredViewAsType(source, R.id.tv_quanbu, "field 'tvQuanbu'", LinearLayout.class);
    target.framelayot = Utils.findRequiredViewAsType(source, R.id.framelayot, "field 'framelayot'", NoScrollViewPager.class);
    target.imgFanhui = Utils.findRequiredViewAsType(source, R.id.img_fanhui, "field 'imgFanhui'", ImageView.class);
    target.kjBg = Utils.findRequiredViewAsType(source, R.id.kj_bg, "field 'kjBg'", LinearLayout.class);
    target.kjJl = Utils.findRequiredViewAsType(source, R.id.kj_jl, "field 'kjJl'", LinearLayout.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rvTop'", RelativeLayout.class);
    target.viewtop = Utils.findRequiredView(source, R.id.view_top, "field 'viewtop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceManagerFragmentNew target = this.target;
    // The target is cleared on the first call, so a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKongjian = null;
    target.tvJiangli = null;
    target.tvQuanbu = null;
    target.framelayot = null;
    target.imgFanhui = null;
    target.kjBg = null;
    target.kjJl = null;
    target.rvTop = null;
    target.viewtop = null;
  }
}
