/*
 * Wires the views of ChangeUserInfoActivity's layout into the activity's fields and routes four of
 * them to the activity's onClick handler. The constructor looks up each id under a root view and
 * casts it to the field's declared type. The four clickable views are also kept in private fields
 * so that unbind can later remove their listeners. unbind clears every field it set on the
 * activity and then detaches those listeners. It may run only once per binding; a second call
 * throws instead of silently doing nothing.
 */
package com.caltedor.myapplication.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, so a null value here is how a repeated
   * unbind is detected.
   */
  private ChangeUserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the three fields below serve
   * the same purpose for the other clickable views.
   */
  private View view7f080289;

  private View view7f0800d8;

  private View view7f080069;

  private View view7f0807af;

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have called
    // setContentView, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up once with findRequiredView, cast to its field type, and
    // remembered in a holder field. Fields with no click handler use findRequiredViewAsType in one
    // step. A missing id or a mismatched widget type aborts binding with an exception whose
    // message includes the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_changeuserinfo_back, "field 'ivChangeuserinfoBack' and method 'onClick'");
    target.ivChangeuserinfoBack = Utils.castView(view, R.id.iv_changeuserinfo_back, "field 'ivChangeuserinfoBack'", ImageView.class);
    view7f080289 = view;
    // All four clickable views forward to the same target.onClick, so that method must tell them
    // apart by view id. The debouncing wrapper filters rapid repeated taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserinfoTittile = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_tittile, "field 'tvUserinfoTittile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_changephote, "field 'cvChangephote' and method 'onClick'");
    target.cvChangephote = Utils.castView(view, R.id.cv_changephote, "field 'cvChangephote'", CircleImageView.class);
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSettingModifypw = Utils.findRequiredViewAsType(source, R.id.tv_setting_modifypw, "field 'tvSettingModifypw'", TextView.class);
    target.rlSettingCleardataModifypw = Utils.findRequiredViewAsType(source, R.id.rl_setting_cleardata_modifypw, "field 'rlSettingCleardataModifypw'", RelativeLayout.class);
    target.rlUserinfoHead = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_head, "field 'rlUserinfoHead'", RelativeLayout.class);
    // The field is cast to EditText, and castView checks the layout's widget against this class,
    // so the layout and the field type must change together.
    target.tvChangeuserinfoChangename = Utils.findRequiredViewAsType(source, R.id.tv_changeuserinfo_changename, "field 'tvChangeuserinfoChangename'", EditText.class);
    target.rlChangeuserinfoTruename = Utils.findRequiredViewAsType(source, R.id.rl_changeuserinfo_truename, "field 'rlChangeuserinfoTruename'", RelativeLayout.class);
    target.etChangeuserinfoChangewechat = Utils.findRequiredViewAsType(source, R.id.et_changeuserinfo_changewechat, "field 'etChangeuserinfoChangewechat'", EditText.class);
    target.rlUserinfoWechat = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_wechat, "field 'rlUserinfoWechat'", RelativeLayout.class);
    target.etChageuserinfoChagemail = Utils.findRequiredViewAsType(source, R.id.et_chageuserinfo_chagemail, "field 'etChageuserinfoChagemail'", EditText.class);
    target.rlUserinfoMail = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_mail, "field 'rlUserinfoMail'", RelativeLayout.class);
    target.tvUserinfoMyself1 = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_myself1, "field 'tvUserinfoMyself1'", TextView.class);
    target.etUserinfoMyself = Utils.findRequiredViewAsType(source, R.id.et_userinfo_myself, "field 'etUserinfoMyself'", EditText.class);
    target.rlUserinfoMyself = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_myself, "field 'rlUserinfoMyself'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_changeuserinfo_commit, "field 'btnChangeuserinfoCommit' and method 'onClick'");
    target.btnChangeuserinfoCommit = Utils.castView(view, R.id.btn_changeuserinfo_commit, "field 'btnChangeuserinfoCommit'", Button.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlChageuserinfocompany = Utils.findRequiredViewAsType(source, R.id.rl_chageuserinfocompany, "field 'rlChageuserinfocompany'", RelativeLayout.class);
    target.rlChageuserinfocompanyip = Utils.findRequiredViewAsType(source, R.id.rl_chageuserinfocompanyip, "field 'rlChageuserinfocompanyip'", RelativeLayout.class);
    target.etChageuserinfocompanyIP = Utils.findRequiredViewAsType(source, R.id.et_chageuserinfocompanyIP, "field 'etChageuserinfocompanyIP'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chageuserinfocompany, "field 'tvChageuserinfocompany' and method 'onClick'");
    target.tvChageuserinfocompany = Utils.castView(view, R.id.tv_chageuserinfocompany, "field 'tvChageuserinfocompany'", TextView.class);
    view7f0807af = view;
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
    // Copied into a local so the field can be nulled first, marking the binding cleared before the
    // activity's fields are released.
    ChangeUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so the activity no longer references
    // these views after unbinding.
    target.ivChangeuserinfoBack = null;
    target.tvUserinfoTittile = null;
    target.cvChangephote = null;
    target.tvSettingModifypw = null;
    target.rlSettingCleardataModifypw = null;
    target.rlUserinfoHead = null;
    target.tvChangeuserinfoChangename = null;
    target.rlChangeuserinfoTruename = null;
    target.etChangeuserinfoChangewechat = null;
    target.rlUserinfoWechat = null;
    target.etChageuserinfoChagemail = null;
    target.rlUserinfoMail = null;
    target.tvUserinfoMyself1 = null;
    target.etUserinfoMyself = null;
    target.rlUserinfoMyself = null;
    target.btnChangeuserinfoCommit = null;
    target.rlChageuserinfocompany = null;
    target.rlChageuserinfocompanyip = null;
    target.etChageuserinfocompanyIP = null;
    target.tvChageuserinfocompany = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // activity. These holder fields are non-null here because the null check above passed.
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f0807af.setOnClickListener(null);
    view7f0807af = null;
  }
}
