/*
 * Fills CreateActivity's bound view fields from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root. Every lookup is required, so
 * a missing id or a view of the wrong type fails at bind time and the error names the quoted
 * field. unbind drops the target and then nulls each field, and a second call throws
 * IllegalStateException.
 */
package com.caltedor.myapplication.ui.me.business.activtity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltedor.myapplication.R;

public class CreateActivity_ViewBinding implements Unbinder {
  private CreateActivity target;

  @UiThread
  public CreateActivity_ViewBinding(CreateActivity target) {
    // The decor view spans the whole window, so any id inflated by setContentView can be found
    // from it; binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActivity_ViewBinding(CreateActivity target, View source) {
    this.target = target;

    // view is fetched as a plain View with no type check, while every other field goes through
    // findRequiredViewAsType, which also checks the class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.finshi = Utils.findRequiredViewAsType(source, R.id.finshi, "field 'finshi'", RelativeLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.edUnit = Utils.findRequiredViewAsType(source, R.id.ed_unit, "field 'edUnit'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", EditText.class);
    target.edAgentName = Utils.findRequiredViewAsType(source, R.id.ed_agent_name, "field 'edAgentName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCommpyName = Utils.findRequiredViewAsType(source, R.id.tv_commpy_name, "field 'tvCommpyName'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateActivity target = this.target;
    // A null target means unbind has already run once, so repeated calls fail here rather than
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call stops at the null check above.
    this.target = null;

    // Nulling each field releases the views from the activity; they must not be used after unbind.
    target.view = null;
    target.finshi = null;
    target.edName = null;
    target.tvCompany = null;
    target.tvSource = null;
    target.tvCompanyType = null;
    target.edArea = null;
    target.tvPrice = null;
    target.edUnit = null;
    target.tvTime = null;
    target.edCompanyName = null;
    target.edAgentName = null;
    target.edPhone = null;
    target.tvState = null;
    target.tvCommpyName = null;
    target.tvAgent = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tvCreate = null;
  }
}
