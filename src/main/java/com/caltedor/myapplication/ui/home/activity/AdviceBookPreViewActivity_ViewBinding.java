/*
 * Links an activity's views to its fields and routes eight clickable views to its one onClick
 * method, then reverses both on unbind. The two-argument constructor finds each view by id under
 * the given root and assigns it to the target. Each clickable view gets a debouncing listener that
 * passes the tapped view to target.onClick, and the binding keeps its own reference so unbind can
 * clear that listener. It needs the content view already set, and unbind must be called exactly
 * once.
 */
package com.caltedor.myapplication.ui.home.activity;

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

public class AdviceBookPreViewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind detects it has already
   * run.
   */
  private AdviceBookPreViewActivity target;

  private View llLeftBackView;

  private View rlShareView;

  private View tvCommitView;

  private View llSpecialView;

  private View rlSelectAppletView;

  private View rlSelectVrView;

  private View rlSelectZhinengView;

  /**
   * The clear button has no field on the activity, so this is the only reference to it, and unbind
   * relies on it to remove the listener.
   */
  private View tvClearView;

  @UiThread
  public AdviceBookPreViewActivity_ViewBinding(AdviceBookPreViewActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceBookPreViewActivity_ViewBinding(final AdviceBookPreViewActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another class; the quoted
    // text names the failing field in the error.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    // The same found view is cast for the field and then given the click listener, so both refer
    // to one instance.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    // Debouncing means a second tap before the first dispatch is released on the main thread is
    // ignored, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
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
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_special, "field 'llSpecial' and method 'onClick'");
    // Cast to RelativeLayout despite the field name; a layout using another class makes this
    // throw.
    target.llSpecial = Utils.castView(view, R.id.ll_special, "field 'llSpecial'", RelativeLayout.class);
    llSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_applet, "field 'rlSelectApplet' and method 'onClick'");
    target.rlSelectApplet = Utils.castView(view, R.id.rl_select_applet, "field 'rlSelectApplet'", RelativeLayout.class);
    rlSelectAppletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvMes = Utils.findRequiredViewAsType(source, R.id.tv_mes, "field 'tvMes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_vr, "field 'rlSelectVr' and method 'onClick'");
    target.rlSelectVr = Utils.castView(view, R.id.rl_select_vr, "field 'rlSelectVr'", RelativeLayout.class);
    rlSelectVrView = view;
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
    rlSelectZhinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the method is named in the description, because this view is wired for clicks but never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    tvClearView = view;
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
    AdviceBookPreViewActivity target = this.target;
    // Taking a local copy and clearing the field first makes a second unbind throw instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on its views.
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
    target.rlSelectVr = null;
    target.llSelect = null;
    target.tvMesVr = null;
    target.imgChooseVr = null;
    target.rlSelectZhineng = null;

    // Listeners come off last, using the binding's own references, since the target's fields are
    // already null.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llSpecialView.setOnClickListener(null);
    llSpecialView = null;
    rlSelectAppletView.setOnClickListener(null);
    rlSelectAppletView = null;
    rlSelectVrView.setOnClickListener(null);
    rlSelectVrView = null;
    rlSelectZhinengView.setOnClickListener(null);
    rlSelectZhinengView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
