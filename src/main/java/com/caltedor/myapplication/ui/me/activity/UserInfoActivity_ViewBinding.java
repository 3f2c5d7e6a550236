/*
 * Wires UserInfoActivity's views to its fields. The constructor looks up each required view by ID
 * in the source tree, casts it to the field's widget type and stores it on the target. It also
 * attaches debounced click listeners to the back icon and the edit text, both forwarding to
 * target.onClick. Those two views are also kept in this object's own fields so unbind can later
 * detach their listeners. unbind may run only once: it nulls every field it set on the target and
 * removes both listeners.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings were
   * already cleared.
   */
  private UserInfoActivity target;

  /**
   * Holds the back view that got a click listener, so unbind can remove that listener without
   * another lookup.
   */
  private View view7f080313;

  /**
   * Holds the edit view that got a click listener, kept for the same reason as the field above.
   */
  private View view7f0809c7;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the ID is missing, and the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_userinfo_back, "field 'ivUserinfoBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch, instead of failing later with a ClassCastException in the activity.
    target.ivUserinfoBack = Utils.castView(view, R.id.iv_userinfo_back, "field 'ivUserinfoBack'", ImageView.class);
    view7f080313 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same target.onClick, so the activity has to tell the back and
        // edit clicks apart by the view's ID.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the checked cast in one call, for views that need
    // no listener.
    target.tvUserinfoTittile = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_tittile, "field 'tvUserinfoTittile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_userinfo_edit, "field 'tvUserinfoEdit' and method 'onClick'");
    target.tvUserinfoEdit = Utils.castView(view, R.id.tv_userinfo_edit, "field 'tvUserinfoEdit'", TextView.class);
    view7f0809c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSettingModifypw = Utils.findRequiredViewAsType(source, R.id.tv_setting_modifypw, "field 'tvSettingModifypw'", TextView.class);
    target.rlSettingCleardataModifypw = Utils.findRequiredViewAsType(source, R.id.rl_setting_cleardata_modifypw, "field 'rlSettingCleardataModifypw'", RelativeLayout.class);
    target.rlUserinfoHead = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_head, "field 'rlUserinfoHead'", RelativeLayout.class);
    target.tvUserinfoTruename = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_truename, "field 'tvUserinfoTruename'", TextView.class);
    target.rlUserinfoTruename = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_truename, "field 'rlUserinfoTruename'", RelativeLayout.class);
    target.tvUserinfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_phone, "field 'tvUserinfoPhone'", TextView.class);
    target.rlUserinfoPhonenumber = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_phonenumber, "field 'rlUserinfoPhonenumber'", RelativeLayout.class);
    target.tvUserinfoWechatnumber = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_wechatnumber, "field 'tvUserinfoWechatnumber'", TextView.class);
    target.rlUserinfoWechat = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_wechat, "field 'rlUserinfoWechat'", RelativeLayout.class);
    target.tvUserinfoMail = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_mail, "field 'tvUserinfoMail'", TextView.class);
    target.rlUserinfoMail = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_mail, "field 'rlUserinfoMail'", RelativeLayout.class);
    target.tvUserinfoCompany = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_company, "field 'tvUserinfoCompany'", TextView.class);
    target.rlUserinfoCompany = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_company, "field 'rlUserinfoCompany'", RelativeLayout.class);
    target.tvUserinfoCompanyIP = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_companyIP, "field 'tvUserinfoCompanyIP'", TextView.class);
    target.rlUserinfoCompanyip = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_companyip, "field 'rlUserinfoCompanyip'", RelativeLayout.class);
    target.tvUserinfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_address, "field 'tvUserinfoAddress'", TextView.class);
    target.rlUserinfoCompanyaddress = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_companyaddress, "field 'rlUserinfoCompanyaddress'", RelativeLayout.class);
    target.tvUserinfoMyself1 = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_myself1, "field 'tvUserinfoMyself1'", TextView.class);
    target.tvUserinfoMyself = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_myself, "field 'tvUserinfoMyself'", TextView.class);
    // This field is cast to LinearLayout, so the element with this ID in the layout must be a
    // LinearLayout, or binding throws.
    target.rlUserinfoMyself = Utils.findRequiredViewAsType(source, R.id.rl_userinfo_myself, "field 'rlUserinfoMyself'", LinearLayout.class);
    target.ivInfoHead = Utils.findRequiredViewAsType(source, R.id.iv_info_head, "field 'ivInfoHead'", CircleImageView.class);
    target.tvInfoCompanyaddress = Utils.findRequiredViewAsType(source, R.id.tv_info_companyaddress, "field 'tvInfoCompanyaddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a later call fails the check above.
    this.target = null;

    target.ivUserinfoBack = null;
    target.tvUserinfoTittile = null;
    target.tvUserinfoEdit = null;
    target.tvSettingModifypw = null;
    target.rlSettingCleardataModifypw = null;
    target.rlUserinfoHead = null;
    target.tvUserinfoTruename = null;
    target.rlUserinfoTruename = null;
    target.tvUserinfoPhone = null;
    target.rlUserinfoPhonenumber = null;
    target.tvUserinfoWechatnumber = null;
    target.rlUserinfoWechat = null;
    target.tvUserinfoMail = null;
    target.rlUserinfoMail = null;
    target.tvUserinfoCompany = null;
    target.rlUserinfoCompany = null;
    target.tvUserinfoCompanyIP = null;
    target.rlUserinfoCompanyip = null;
    target.tvUserinfoAddress = null;
    target.rlUserinfoCompanyaddress = null;
    target.tvUserinfoMyself1 = null;
    target.tvUserinfoMyself = null;
    target.rlUserinfoMyself = null;
    target.ivInfoHead = null;
    target.tvInfoCompanyaddress = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
    view7f0809c7.setOnClickListener(null);
    view7f0809c7 = null;
  }
}
