/*
 * Binds the views of an EditArchivesActivity layout to that activity's fields, and later releases
 * them, in ButterKnife's Unbinder form. The constructor looks up every id under one root view,
 * casts each view to the class given, and writes it to the target. unbind reverses this field by
 * field and forgets the target. The lookups are all required, so a layout lacking any one id stops
 * the binding with an exception at the first one missing.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class EditArchivesActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null on unbind, which makes any later unbind fail.
   */
  private EditArchivesActivity target;

  @UiThread
  public EditArchivesActivity_ViewBinding(EditArchivesActivity target) {
    // The default root is the window's decor view. Calling this before the activity's content view
    // is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This form takes an explicit root view, and every id is searched only beneath it. Each view
   * found must be an instance of the class named in its lookup, or a subclass, and its field must
   * be able to hold that type.
   */
  @UiThread
  public EditArchivesActivity_ViewBinding(EditArchivesActivity target, View source) {
    this.target = target;

    // The fields are filled in the order written. If a lookup throws, the fields assigned before
    // it keep their views and the ones after it stay unset.
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", EditText.class);
    target.tvCustomerCompany = Utils.findRequiredViewAsType(source, R.id.tv_customer_company, "field 'tvCustomerCompany'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.edAgentName = Utils.findRequiredViewAsType(source, R.id.ed_agent_name, "field 'edAgentName'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.edAgentPhone = Utils.findRequiredViewAsType(source, R.id.ed_agent_phone, "field 'edAgentPhone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.edCompanyType = Utils.findRequiredViewAsType(source, R.id.ed_company_type, "field 'edCompanyType'", TextView.class);
    target.edIndustry = Utils.findRequiredViewAsType(source, R.id.ed_industry, "field 'edIndustry'", TextView.class);
    target.edScale = Utils.findRequiredViewAsType(source, R.id.ed_scale, "field 'edScale'", EditText.class);
    // This view is checked as an EditText, so the layout element with this id must be an EditText
    // or a subclass, whatever the field's name suggests.
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", EditText.class);
    target.tvCompanyCurrent = Utils.findRequiredViewAsType(source, R.id.tv_company_current, "field 'tvCompanyCurrent'", TextView.class);
    target.rlPhoneList = Utils.findRequiredViewAsType(source, R.id.rl_phone_list, "field 'rlPhoneList'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditArchivesActivity target = this.target;
    // Throws on a second unbind, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind. A field added to the constructor needs a matching line in this list.
    target.finshi = null;
    target.tvCustomerName = null;
    target.tvCustomerCompany = null;
    target.tvCustomerType = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ll1 = null;
    target.edCompanyName = null;
    target.tv2 = null;
    target.edAgentName = null;
    target.tv1 = null;
    target.edAgentPhone = null;
    target.tvTime = null;
    target.edCompanyType = null;
    target.edIndustry = null;
    target.edScale = null;
    target.tvRegion = null;
    target.tvCompanyCurrent = null;
    target.rlPhoneList = null;
    target.edContent = null;
    target.yes = null;
    target.rl = null;
  }
}
