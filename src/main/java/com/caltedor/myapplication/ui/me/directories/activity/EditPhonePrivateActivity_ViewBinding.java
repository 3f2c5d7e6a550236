/*
 * Binds each @BindView field of EditPhonePrivateActivity to its view by id when ButterKnife.bind
 * runs, and clears them again in unbind. Every lookup is required, so a layout missing one of
 * these ids, or holding a view of another type there, fails during binding rather than leaving a
 * field null. unbind nulls the same nineteen fields and may run only once.
 */
package com.caltedor.myapplication.ui.me.directories.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class EditPhonePrivateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks this binding as cleared.
   */
  private EditPhonePrivateActivity target;

  @UiThread
  public EditPhonePrivateActivity_ViewBinding(EditPhonePrivateActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhonePrivateActivity_ViewBinding(EditPhonePrivateActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; the quoted field name goes into the error
    // raised when the view is missing or has the wrong type.
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
    target.toptitile = Utils.findRequiredViewAsType(source, R.id.toptitile, "field 'toptitile'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.edCustomerName = Utils.findRequiredViewAsType(source, R.id.ed_customer_name, "field 'edCustomerName'", EditText.class);
    target.tvCustomerCompany = Utils.findRequiredViewAsType(source, R.id.tv_customer_company, "field 'tvCustomerCompany'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.edCommpayGm = Utils.findRequiredViewAsType(source, R.id.ed_commpay_gm, "field 'edCommpayGm'", EditText.class);
    target.edCommpayName = Utils.findRequiredViewAsType(source, R.id.ed_commpay_name, "field 'edCommpayName'", EditText.class);
    target.edCommpayArea = Utils.findRequiredViewAsType(source, R.id.ed_commpay_area, "field 'edCommpayArea'", EditText.class);
    target.edCommpayAge = Utils.findRequiredViewAsType(source, R.id.ed_commpay_age, "field 'edCommpayAge'", EditText.class);
    target.edCommpayAddpas = Utils.findRequiredViewAsType(source, R.id.ed_commpay_addpas, "field 'edCommpayAddpas'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.gone = Utils.findRequiredViewAsType(source, R.id.gone, "field 'gone'", RelativeLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.tttt = Utils.findRequiredViewAsType(source, R.id.tttt, "field 'tttt'", TextView.class);
    target.edCommpayPhone = Utils.findRequiredViewAsType(source, R.id.ed_commpay_phone, "field 'edCommpayPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhonePrivateActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference means the activity holds none of these views after unbind.
    target.finshi = null;
    target.toptitile = null;
    target.title = null;
    target.edCustomerName = null;
    target.tvCustomerCompany = null;
    target.tvCustomerType = null;
    target.edCommpayGm = null;
    target.edCommpayName = null;
    target.edCommpayArea = null;
    target.edCommpayAge = null;
    target.edCommpayAddpas = null;
    target.rvList = null;
    target.edContent = null;
    target.tvPhone = null;
    target.tvFollow = null;
    target.gone = null;
    target.view = null;
    target.tttt = null;
    target.edCommpayPhone = null;
  }
}
