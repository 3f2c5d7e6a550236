/*
 * Connects PassWordLoginActivity to its layout. The constructor looks up each required view by id
 * in source and stores it in the matching activity field. For the six clickable views it also sets
 * a DebouncingOnClickListener that calls the activity's onClick(View), or onClick() for
 * wechat_login. It keeps its own references to those six views so unbind can detach their
 * listeners. unbind clears everything and may be called only once.
 */
package com.caltedor.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class PassWordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PassWordLoginActivity target;

  /**
   * Each of these view fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131231701;

  private View view2131232799;

  private View view2131230812;

  private View view2131233095;

  private View view2131232099;

  private View view2131233365;

  @UiThread
  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordLoginActivity_ViewBinding(final PassWordLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not an ImageView; the description
    // string names the field in that error.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    // Clickable views are found and cast in two steps because the same view object is also kept in
    // a field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131231701 = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick(View) can switch on its id.
        target.onClick(p0);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpsw, "field 'tvForgetpsw' and method 'onClick'");
    target.tvForgetpsw = Utils.castView(view, R.id.tv_forgetpsw, "field 'tvForgetpsw'", TextView.class);
    view2131232799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sem_login, "field 'tvSemlogin' and method 'onClick'");
    target.tvSemlogin = Utils.castView(view, R.id.tv_sem_login, "field 'tvSemlogin'", ImageView.class);
    view2131233095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_enterpeise_login, "field 'rlEnterpeiseLogin' and method 'onClick'");
    target.rlEnterpeiseLogin = Utils.castView(view, R.id.rl_enterpeise_login, "field 'rlEnterpeiseLogin'", RelativeLayout.class);
    view2131232099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin' and method 'onClick'");
    target.wechatLogin = Utils.castView(view, R.id.wechat_login, "field 'wechatLogin'", ImageView.class);
    view2131233365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // wechat_login is routed to the no-argument onClick overload instead of the id switch.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordLoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, and any later use of them throws
    // NullPointerException.
    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightIv = null;
    target.edtAccount = null;
    target.edtPsw = null;
    target.tvForgetpsw = null;
    target.btComplete = null;
    target.rlTittle = null;
    target.tvSemlogin = null;
    target.rightTv = null;
    target.rlEnterpeiseLogin = null;
    target.wechatLogin = null;

    // Removing each listener drops the reference from that view back to the activity through the
    // anonymous listener.
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131232799.setOnClickListener(null);
    view2131232799 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131233095.setOnClickListener(null);
    view2131233095 = null;
    view2131232099.setOnClickListener(null);
    view2131232099 = null;
    view2131233365.setOnClickListener(null);
    view2131233365 = null;
  }
}
