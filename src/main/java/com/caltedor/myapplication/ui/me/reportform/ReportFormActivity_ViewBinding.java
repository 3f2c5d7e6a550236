/*
 * Connects ReportFormActivity's @BindView fields to its views. The constructor finds each id under
 * a root view, checks its type and assigns the matching field, and unbind later sets the same
 * fields back to null. The description string passed with each lookup names the field and appears
 * in the error when the view is missing or has another type.
 */
package com.caltedor.myapplication.ui.me.reportform;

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

public class ReportFormActivity_ViewBinding implements Unbinder {
  private ReportFormActivity target;

  @UiThread
  public ReportFormActivity_ViewBinding(ReportFormActivity target) {
    // The activity form searches the whole window through its decor view, so it works only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFormActivity_ViewBinding(ReportFormActivity target, View source) {
    this.target = target;

    target.imgFanhui = Utils.findRequiredViewAsType(source, R.id.img_fanhui, "field 'imgFanhui'", LinearLayout.class);
    target.kjBg = Utils.findRequiredViewAsType(source, R.id.kj_bg, "field 'kjBg'", LinearLayout.class);
    target.tvKongjian = Utils.findRequiredViewAsType(source, R.id.tv_kongjian, "field 'tvKongjian'", TextView.class);
    target.kjJl = Utils.findRequiredViewAsType(source, R.id.kj_jl, "field 'kjJl'", LinearLayout.class);
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFormActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFanhui = null;
    target.kjBg = null;
    target.tvKongjian = null;
    target.kjJl = null;
    target.tvJiangli = null;
    target.rlTop = null;
    target.viewpage = null;
  }
}
