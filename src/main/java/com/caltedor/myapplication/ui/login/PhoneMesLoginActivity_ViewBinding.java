/*
 * Looks up each view in PhoneMesLoginActivity's layout by id, stores it in the activity's matching
 * field, and attaches click listeners that forward to the activity's onClick. The four clickable
 * views are also kept in this object's own fields, so unbind can remove their listeners after the
 * activity's fields are cleared. A binding is set up once in the constructor, and unbind may be
 * called only once.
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

public class PhoneMesLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private PhoneMesLoginActivity target;

  /**
   * Clickable views are held here, apart from target's fields, so their listeners can still be
   * removed during unbind.
   */
  private View viewLlLeftBack;

  private View viewTvGetcode;

  private View viewTvDowntime;

  private View viewBtComplete;

  @UiThread
  public PhoneMesLoginActivity_ViewBinding(PhoneMesLoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the content layout can be
    // found; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneMesLoginActivity_ViewBinding(final PhoneMesLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_leftBack, "field 'llLeftBack' and method 'onClick'");
    target.llLeftBack = Utils.castView(view, R.id.ll_leftBack, "field 'llLeftBack'", LinearLayout.class);
    viewLlLeftBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding; all four listeners
    // call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewTvGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downtime, "field 'tvDowntime' and method 'onClick'");
    target.tvDowntime = Utils.castView(view, R.id.tv_downtime, "field 'tvDowntime'", TextView.class);
    viewTvDowntime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    viewBtComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneMesLoginActivity target = this.target;
    // A second unbind fails at once instead of touching views whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.llLeftBack = null;
    target.middleTv = null;
    target.rightIv = null;
    target.tvType = null;
    target.tvDescribe = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvGetcode = null;
    target.tvDowntime = null;
    target.btComplete = null;
    target.rlTittle = null;

    // Removing the listeners drops the references the anonymous classes hold back to the activity.
    viewLlLeftBack.setOnClickListener(null);
    viewLlLeftBack = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewTvDowntime.setOnClickListener(null);
    viewTvDowntime = null;
    viewBtComplete.setOnClickListener(null);
    viewBtComplete = null;
  }
}
