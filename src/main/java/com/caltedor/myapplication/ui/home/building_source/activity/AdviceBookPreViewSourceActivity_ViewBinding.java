/*
 * Connects an AdviceBookPreViewSourceActivity to the views of its layout. The constructor looks up
 * eighteen views by resource ID, casts each one to the widget type the activity expects, and
 * stores it in the matching activity field. Eight of those views also get a debouncing click
 * listener, and every one of these listeners sends its click to the activity's single onClick
 * method. The binding keeps those eight views so that unbind can later detach the listeners and
 * clear every field it filled. After unbind, the activity must not touch these fields again.
 */
package com.caltedor.myapplication.ui.home.building_source.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;
import com.tencent.smtt.sdk.WebView;

public class AdviceBookPreViewSourceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind sets it to null and uses that null to reject a
   * second call.
   */
  private AdviceBookPreViewSourceActivity target;

  /**
   * Each ...ClickView field keeps the raw view a listener was attached to, only so unbind can
   * remove that listener. The typed reference lives in the activity's own field.
   */
  private View llLeftBackClickView;

  private View rlShareClickView;

  private View tvCommitClickView;

  private View llSpecialClickView;

  private View rlSelectAppletClickView;

  private View tvClearClickView;

  private View rlSelectVrClickView;

  private View rlSelectZhinengClickView;

  @UiThread
  public AdviceBookPreViewSourceActivity_ViewBinding(AdviceBookPreViewSourceActivity target) {
    // Uses the window's decor view as the search root, so every lookup below succeeds only once
    // the activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceBookPreViewSourceActivity_ViewBinding(final AdviceBookPreViewSourceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the ID is
    // absent or the view is not of the given class. The lookups run top to bottom, so a failure
    // part way through leaves the earlier fields set and the earlier listeners attached.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    // A clickable view is found untyped first, so one View object can be cast into the activity
    // field and also kept in the local ClickView field.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posted after
    // the previous click has run, and all such listeners share that flag. Because each listener
    // passes the clicked view, onClick must tell the eight sources apart by that view, for example
    // by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_special, "field 'llSpecial' and method 'onClick'");
    target.llSpecial = Utils.castView(view, R.id.ll_special, "field 'llSpecial'", RelativeLayout.class);
    llSpecialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_applet, "field 'rlSelectApplet' and method 'onClick'");
    target.rlSelectApplet = Utils.castView(view, R.id.rl_select_applet, "field 'rlSelectApplet'", RelativeLayout.class);
    rlSelectAppletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // This ID comes from com.hyphenate.easeui.R rather than the app's R, so a view with that ID
    // must exist in the activity's layout.
    target.tvMes = Utils.findRequiredViewAsType(source, com.hyphenate.easeui.R.id.tv_mes, "field 'tvMes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_vr, "field 'rlSelectVr' and method 'onClick'");
    target.rlSelectVr = Utils.castView(view, R.id.rl_select_vr, "field 'rlSelectVr'", RelativeLayout.class);
    rlSelectVrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvMesVr = Utils.findRequiredViewAsType(source, R.id.tv_mes_vr, "field 'tvMesVr'", TextView.class);
    target.imgChooseVr = Utils.findRequiredViewAsType(source, R.id.img_choose_vr, "field 'imgChooseVr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_zhineng, "field 'rlSelectZhineng' and method 'onClick'");
    target.rlSelectZhineng = Utils.castView(view, R.id.rl_select_zhineng, "field 'rlSelectZhineng'", RelativeLayout.class);
    rlSelectZhinengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceBookPreViewSourceActivity target = this.target;
    // The local copy keeps the activity reachable for the clearing below, even though this.target
    // is already null by then. A second call therefore throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's view references. Activity code that reads
    // these fields after unbind gets null.
    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rlShare = null;
    target.tvSpecial = null;
    target.recyclerview = null;
    target.tvCommit = null;
    target.llSpecial = null;
    target.imgChoose = null;
    target.rlSelectApplet = null;
    target.web = null;
    target.tvMes = null;
    target.tvClear = null;
    target.rlSelectVr = null;
    target.llSelect = null;
    target.tvMesVr = null;
    target.imgChooseVr = null;
    target.rlSelectZhineng = null;

    // Each anonymous listener holds the captured target. Detaching the listeners stops the views
    // from keeping the activity reachable through them.
    llLeftBackClickView.setOnClickListener(null);
    llLeftBackClickView = null;
    rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    llSpecialClickView.setOnClickListener(null);
    llSpecialClickView = null;
    rlSelectAppletClickView.setOnClickListener(null);
    rlSelectAppletClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    rlSelectVrClickView.setOnClickListener(null);
    rlSelectVrClickView = null;
    rlSelectZhinengClickView.setOnClickListener(null);
    rlSelectZhinengClickView = null;
  }
}
