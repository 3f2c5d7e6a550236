/*
 * Binds twenty-seven view fields of ClueDetailsTwoActivity to the views with matching ids, and
 * nulls them all on unbind. With only the activity given, it searches the window decor view;
 * otherwise it searches the supplied root. Each lookup checks both that the id exists and that the
 * view has the expected class, such as NestedScrollView for scroll or ViewPagerForScrollView for
 * noVp. Any mismatch fails with an exception while binding, not later when the field is used.
 */
package com.caltedor.myapplication.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.caltedor.myapplication.clue.util.ViewPagerForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClueDetailsTwoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a repeated unbind is detected.
   */
  private ClueDetailsTwoActivity target;

  @UiThread
  public ClueDetailsTwoActivity_ViewBinding(ClueDetailsTwoActivity target) {
    // Delegates to the two-argument constructor, with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueDetailsTwoActivity_ViewBinding(ClueDetailsTwoActivity target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so the order of these assignments has no effect.
    target.nmae = Utils.findRequiredViewAsType(source, R.id.nmae, "field 'nmae'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.nameTime = Utils.findRequiredViewAsType(source, R.id.name_time, "field 'nameTime'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // tv1 and tv_1 (and tv2 and tv_2) are separate fields bound to separate ids, R.id.tv1 versus
    // R.id.tv_1, so renaming one must keep them apart.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // The scroll view must be a NestedScrollView in the layout, or binding fails at this line.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llFinshi = Utils.findRequiredViewAsType(source, R.id.ll_finshi, "field 'llFinshi'", LinearLayout.class);
    target.titleHua = Utils.findRequiredViewAsType(source, R.id.title_hua, "field 'titleHua'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    // The id title_hua_1 maps to the field titleHua1, so field and id names differ only by
    // underscores.
    target.titleHua1 = Utils.findRequiredViewAsType(source, R.id.title_hua_1, "field 'titleHua1'", LinearLayout.class);
    target.llFinshi1 = Utils.findRequiredViewAsType(source, R.id.ll_finshi1, "field 'llFinshi1'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name_4, "field 'name4'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name_2, "field 'name2'", TextView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name_3, "field 'name3'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'name1'", TextView.class);
    target.wuxiao = Utils.findRequiredViewAsType(source, R.id.wuxiao, "field 'wuxiao'", LinearLayout.class);
    // noVp uses the app's own ViewPagerForScrollView class from clue.util, so the layout must
    // declare that class and not a plain ViewPager.
    target.noVp = Utils.findRequiredViewAsType(source, R.id.noVp, "field 'noVp'", ViewPagerForScrollView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tttt = Utils.findRequiredViewAsType(source, R.id.tttt, "field 'tttt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueDetailsTwoActivity target = this.target;
    // Throws if bindings were already cleared, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field; a field bound there but left out here would keep
    // its view reference after unbind.
    target.nmae = null;
    target.title = null;
    target.content = null;
    target.imgHead = null;
    target.time = null;
    target.nameTime = null;
    target.llParent = null;
    target.tv1 = null;
    target.tv2 = null;
    target.scroll = null;
    target.tvPhone = null;
    target.llFinshi = null;
    target.titleHua = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.titleHua1 = null;
    target.llFinshi1 = null;
    target.ll = null;
    target.name4 = null;
    target.name2 = null;
    target.name3 = null;
    target.name1 = null;
    target.wuxiao = null;
    target.noVp = null;
    target.rlPhone = null;
    target.rlBottom = null;
    target.tttt = null;
  }
}
