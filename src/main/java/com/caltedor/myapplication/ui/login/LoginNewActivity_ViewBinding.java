/*
 * Wires LoginNewActivity's views: for each id it finds the view inside the source view and casts
 * it into the matching field. Clickable views also get a DebouncingOnClickListener that forwards
 * to target.onClick(View), or to the no-argument onClick for wechat_login. The one-argument
 * constructor uses the activity's decor view as the source. Clicked views are kept in private
 * fields so unbind can detach their listeners. unbind nulls every field and listener and may run
 * only once.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private LoginNewActivity target;

  /**
   * Each of these fields keeps one clicked view assigned in the constructor, solely so unbind can
   * clear its listener later.
   */
  private View view2131231701;

  private View view2131232815;

  private View view2131233212;

  private View view2131232948;

  private View view2131232099;

  private View view2131233032;

  private View view2131233213;

  private View view2131233060;

  private View view2131231312;

  private View view2131230812;

  private View view2131233365;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // The decor view spans the whole window, so every id in the inflated layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string to name the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131231701 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference.
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mes_login, "field 'tvMesLogin' and method 'onClick'");
    target.tvMesLogin = Utils.castView(view, R.id.tv_mes_login, "field 'tvMesLogin'", TextView.class);
    view2131232948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psw_login, "field 'tvPswLogin' and method 'onClick'");
    // Bound as ImageView, matching the field's declared type, even though its name suggests text.
    target.tvPswLogin = Utils.castView(view, R.id.tv_psw_login, "field 'tvPswLogin'", ImageView.class);
    view2131233032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_login, "field 'tvRegistLogin' and method 'onClick'");
    target.tvRegistLogin = Utils.castView(view, R.id.tv_regist_login, "field 'tvRegistLogin'", TextView.class);
    view2131233060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'llUser' and method 'onClick'");
    target.llUser = Utils.castView(view, R.id.tv_user, "field 'llUser'", TextView.class);
    view2131233212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user1, "field 'llUser1' and method 'onClick'");
    target.llUser1 = Utils.castView(view, R.id.tv_user1, "field 'llUser1'", TextView.class);
    view2131233213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onClick'");
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", ImageView.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view2131232815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", RelativeLayout.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_enterpeise_login has no field in the activity; only its listener is attached, and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_enterpeise_login, "method 'onClick'");
    view2131232099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
    view2131233365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // wechat_login calls the no-argument onClick, so it never passes through the switch in
        // onClick(View).
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast at the check above.
    this.target = null;

    target.llLeftBack = null;
    target.middleTv = null;
    target.rightIv = null;
    target.leftIv = null;
    target.tvMesLogin = null;
    target.tvPswLogin = null;
    target.tvRegistLogin = null;
    target.rlTittle = null;
    target.llUser = null;
    target.llUser1 = null;
    target.imgUser = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvGetcode = null;
    target.btComplete = null;

    // Detaching listeners drops the anonymous classes that reference target, so the views no
    // longer reach the activity.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131233212.setOnClickListener(null);
    view2131233212 = null;
    view2131233213.setOnClickListener(null);
    view2131233213 = null;
    view2131233060.setOnClickListener(null);
    view2131233060 = null;
    view2131233032.setOnClickListener(null);
    view2131233032 = null;
    view2131232948.setOnClickListener(null);
    view2131232948 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131233365.setOnClickListener(null);
    view2131233365 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131232815.setOnClickListener(null);
    view2131232815 = null;
    view2131232099.setOnClickListener(null);
    view2131232099 = null;
  }
}
