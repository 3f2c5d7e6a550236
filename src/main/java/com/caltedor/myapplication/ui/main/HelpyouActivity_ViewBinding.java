/*
 * Connects HelpyouActivity to the views of its layout: the constructor looks up each view by id
 * under a root view and stores it in the matching field on the activity, and unbind later sets all
 * those fields back to null. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the activity's content view is set. The binding holds the activity
 * only until unbind is called, and unbind works once.
 */
package com.caltedor.myapplication.ui.main;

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

public class HelpyouActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HelpyouActivity target;

  @UiThread
  public HelpyouActivity_ViewBinding(HelpyouActivity target) {
    // The decor view is the top of the window's view tree, so every view in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpyouActivity_ViewBinding(HelpyouActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is not under source, or the view there is not of the
    // given class, Butter Knife throws, and the quoted field name appears in that error. So every
    // id below must exist in the activity's layout.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.llZu = Utils.findRequiredViewAsType(source, R.id.ll_zu, "field 'llZu'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.llMai = Utils.findRequiredViewAsType(source, R.id.ll_mai, "field 'llMai'", LinearLayout.class);
    target.llDianji = Utils.findRequiredViewAsType(source, R.id.ll_dianji, "field 'llDianji'", LinearLayout.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.edManji1 = Utils.findRequiredViewAsType(source, R.id.ed_manji1, "field 'edManji1'", EditText.class);
    target.edManji2 = Utils.findRequiredViewAsType(source, R.id.ed_manji2, "field 'edManji2'", EditText.class);
    target.edQian1 = Utils.findRequiredViewAsType(source, R.id.ed_qian_1, "field 'edQian1'", EditText.class);
    target.edQian2 = Utils.findRequiredViewAsType(source, R.id.ed_qian_2, "field 'edQian2'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'name4'", TextView.class);
    target.name5 = Utils.findRequiredViewAsType(source, R.id.name5, "field 'name5'", TextView.class);
    target.name6 = Utils.findRequiredViewAsType(source, R.id.name6, "field 'name6'", TextView.class);
    target.im_finshi = Utils.findRequiredViewAsType(source, R.id.im_finshi, "field 'im_finshi'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field itself is
    // nulled.
    HelpyouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views makes any later unbind call fail at the check above
    // instead of clearing the same activity twice.
    this.target = null;

    // Nulling each view field lets the views be released while the activity object may still be
    // referenced; any code that reads these fields after unbind gets null.
    target.llBg = null;
    target.img1 = null;
    target.tv1 = null;
    target.llZu = null;
    target.img2 = null;
    target.tv2 = null;
    target.llMai = null;
    target.llDianji = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvType4 = null;
    target.tvAdd = null;
    target.rlAdd = null;
    target.edManji1 = null;
    target.edManji2 = null;
    target.edQian1 = null;
    target.edQian2 = null;
    target.edContent = null;
    target.tv_yes = null;
    target.name1 = null;
    target.name2 = null;
    target.name3 = null;
    target.name4 = null;
    target.name5 = null;
    target.name6 = null;
    target.im_finshi = null;
    target.tvTitle = null;
  }
}
