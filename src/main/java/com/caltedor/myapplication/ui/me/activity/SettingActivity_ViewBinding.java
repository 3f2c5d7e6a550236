/*
 * Connects SettingActivity's view fields and its click handler to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it to the
 * activity. For each clickable view it also keeps the view in a private field and attaches a
 * listener that forwards the click to SettingActivity.onClick. unbind reverses all of this: it
 * clears the activity's view fields, removes each stored listener and drops the references. It may
 * run only once per binding.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SettingActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove the listener set on
   * it. The rl_user2 row is held only here, because the activity has no field for it.
   */
  private View view2131231489;

  private View view2131232218;

  private View view2131232217;

  private View view2131232216;

  private View view2131232081;

  private View view2131232045;

  private View view2131233103;

  private View view2131232184;

  private View view2131232064;

  private View view2131232260;

  private View view2131232261;

  private View view2131232219;

  private View view2131232262;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Must run on the UI thread after the activity's layout is set. findRequiredView throws
    // IllegalStateException when an id is not found, quoting the description string that names the
    // field and method. castView throws when the view is not of the requested class.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "field 'ivSettingBack' and method 'onClick'");
    target.ivSettingBack = Utils.castView(view, R.id.iv_setting_back, "field 'ivSettingBack'", ImageView.class);
    view2131231489 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posted for the
    // previous click has run on the main thread. doClick passes the tapped view to the activity,
    // whose switch picks the branch by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvMymessage = Utils.findRequiredViewAsType(source, R.id.tv_mymessage, "field 'tvMymessage'", TextView.class);
    target.tvUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_userinfo, "field 'rlSettingUserinfo' and method 'onClick'");
    target.rlSettingUserinfo = Utils.castView(view, R.id.rl_setting_userinfo, "field 'rlSettingUserinfo'", RelativeLayout.class);
    view2131232218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSettingModifypw = Utils.findRequiredViewAsType(source, R.id.tv_setting_modifypw, "field 'tvSettingModifypw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_cleardata_modifypw, "field 'rlSettingCleardataModifypw' and method 'onClick'");
    target.rlSettingCleardataModifypw = Utils.castView(view, R.id.rl_setting_cleardata_modifypw, "field 'rlSettingCleardataModifypw'", RelativeLayout.class);
    view2131232217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSettingCleardate = Utils.findRequiredViewAsType(source, R.id.tv_setting_cleardate, "field 'tvSettingCleardate'", TextView.class);
    // tvSettingDatasise has to be bound here before the activity's initData writes the cache size
    // into it.
    target.tvSettingDatasise = Utils.findRequiredViewAsType(source, R.id.tv_setting_datasise, "field 'tvSettingDatasise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_cleardata, "field 'rlSettingCleardata' and method 'onClick'");
    target.rlSettingCleardata = Utils.castView(view, R.id.rl_setting_cleardata, "field 'rlSettingCleardata'", RelativeLayout.class);
    view2131232216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSettingChekupdate = Utils.findRequiredViewAsType(source, R.id.tv_setting_chekupdate, "field 'tvSettingChekupdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_checkupdate, "field 'rlCheckupdate' and method 'onClick'");
    target.rlCheckupdate = Utils.castView(view, R.id.rl_checkupdate, "field 'rlCheckupdate'", RelativeLayout.class);
    view2131232081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "field 'rlAboutus' and method 'onClick'");
    target.rlAboutus = Utils.castView(view, R.id.rl_aboutus, "field 'rlAboutus'", RelativeLayout.class);
    view2131232045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The log-out text view forwards to the same onClick. There it builds the log-out dialog,
    // whose confirm action is in the negative button slot.
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "field 'tvSettingLogout' and method 'onClick'");
    target.tvSettingLogout = Utils.castView(view, R.id.tv_setting_logout, "field 'tvSettingLogout'", TextView.class);
    view2131233103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWechatBind = Utils.findRequiredViewAsType(source, R.id.tv_wechat_bind, "field 'tvWechatBind'", TextView.class);
    // The WeChat row is cast to LinearLayout, matching its field type, while the other rows are
    // RelativeLayouts. The element type in the layout must match, or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_bind_wechat, "field 'rlBindWechat' and method 'onClick'");
    target.rlBindWechat = Utils.castView(view, R.id.rl_bind_wechat, "field 'rlBindWechat'", LinearLayout.class);
    view2131232064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onClick'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    view2131232184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvWechatName is written in initData, with either the bound WeChat name or the unbound text.
    target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onClick'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    view2131232260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_yuyin, "field 'rlSettingYuyin' and method 'onClick'");
    target.rlSettingYuyin = Utils.castView(view, R.id.rl_setting_yuyin, "field 'rlSettingYuyin'", RelativeLayout.class);
    view2131232219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click on rl_user_xs makes the activity show its account cancellation dialog from the
    // builder field.
    view = Utils.findRequiredView(source, R.id.rl_user_xs, "field 'rlUserXs' and method 'onClick'");
    target.rlUserXs = Utils.castView(view, R.id.rl_user_xs, "field 'rlUserXs'", RelativeLayout.class);
    view2131232262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_user2 is bound for clicks only and has no activity field, so only its view reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.rl_user2, "method 'onClick'");
    view2131232261 = view;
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
    // The target is read and nulled first, so a repeated call fails with IllegalStateException
    // instead of working on already cleared fields. @CallSuper requires any subclass override to
    // call this method.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.ivSettingBack = null;
    target.tvMymessage = null;
    target.tvUserinfo = null;
    target.rlSettingUserinfo = null;
    target.tvSettingModifypw = null;
    target.rlSettingCleardataModifypw = null;
    target.tvSettingCleardate = null;
    target.tvSettingDatasise = null;
    target.rlSettingCleardata = null;
    target.tvSettingChekupdate = null;
    target.rlCheckupdate = null;
    target.tvCheck = null;
    target.rlAboutus = null;
    target.tvSettingLogout = null;
    target.tvWechatBind = null;
    target.rlBindWechat = null;
    target.tvQuestion = null;
    target.rlQuestion = null;
    target.tvWechatName = null;
    target.rlUser = null;
    target.rlSettingYuyin = null;
    target.rlUserXs = null;

    // Each stored view loses its listener, so a later click cannot reach the activity, and the
    // stored reference is then dropped.
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131232218.setOnClickListener(null);
    view2131232218 = null;
    view2131232217.setOnClickListener(null);
    view2131232217 = null;
    view2131232216.setOnClickListener(null);
    view2131232216 = null;
    view2131232081.setOnClickListener(null);
    view2131232081 = null;
    view2131232045.setOnClickListener(null);
    view2131232045 = null;
    view2131233103.setOnClickListener(null);
    view2131233103 = null;
    view2131232184.setOnClickListener(null);
    view2131232184 = null;
    view2131232064.setOnClickListener(null);
    view2131232064 = null;
    view2131232260.setOnClickListener(null);
    view2131232260 = null;
    // The rl_user2 listener is removed here as well, even though no activity field was ever set
    // for that row.
    view2131232261.setOnClickListener(null);
    view2131232261 = null;
    view2131232219.setOnClickListener(null);
    view2131232219 = null;
    view2131232262.setOnClickListener(null);
    view2131232262 = null;
  }
}
