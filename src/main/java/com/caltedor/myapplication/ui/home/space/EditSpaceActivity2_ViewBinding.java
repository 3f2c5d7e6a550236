/*
 * Looks up the views of an activity's layout, stores each one in a field of that activity, and
 * sends clicks on seven of them through the activity's one onClick method; unbind later reverses
 * both steps. The constructor works top to bottom through the ids under a root view and casts each
 * view to its field's type. For each clickable view it also keeps the untyped view in a private
 * field here. unbind uses those private fields to detach the listeners after it has nulled the
 * activity's fields. Binding needs the layout to exist already, and unbind may be called only
 * once.
 */
package com.caltedor.myapplication.ui.home.space;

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
import com.suke.widget.SwitchButton;

public class EditSpaceActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind treats a null value as proof
   * that the bindings were already cleared.
   */
  private EditSpaceActivity2 target;

  /**
   * These seven fields keep the clickable views as plain Views solely so unbind can remove their
   * listeners later; each is assigned right after the typed field on the target.
   */
  private View ivBackView;

  private View tvDeleteView;

  private View rlChangeimgView;

  private View tvSelectdesView;

  private View tvAvailabletimeView;

  private View rlAvailabletimeView;

  private View btnCommentbuttonView;

  /**
   * Searches the window's decor view, so the activity must already have set its content view and
   * every id below must exist in it.
   */
  @UiThread
  public EditSpaceActivity2_ViewBinding(EditSpaceActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view is not of the expected class, and
   * the message carries the quoted description, e.g. field 'etNumber' for et_number. Layout
   * changes therefore surface here, when the activity binds, rather than later when a field is
   * first used.
   */
  @UiThread
  public EditSpaceActivity2_ViewBinding(final EditSpaceActivity2 target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is fetched untyped first so one object can be cast
    // into the field, remembered for unbind and given a listener.
    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // In this class ivBack receives clicks and llBack, bound next, gets no listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener lets a rapid double tap reach onClick only once. All seven clickable
    // views forward to the same target.onClick, which has to branch on the id of the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // tv_delete is clickable here, so onClick must handle its id alongside the others.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.ivChage = Utils.findRequiredViewAsType(source, R.id.iv_chage, "field 'ivChage'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_changeimg, "field 'rlChangeimg' and method 'onClick'");
    target.rlChangeimg = Utils.castView(view, R.id.rl_changeimg, "field 'rlChangeimg'", RelativeLayout.class);
    rlChangeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etRenttype only needs to be a TextView, and ll_rentType must be a RelativeLayout or a
    // subclass, because those are the casts applied.
    target.etRenttype = Utils.findRequiredViewAsType(source, R.id.et_renttype, "field 'etRenttype'", TextView.class);
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
    target.llRentType = Utils.findRequiredViewAsType(source, R.id.ll_rentType, "field 'llRentType'", RelativeLayout.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", EditText.class);
    target.etPersoncount = Utils.findRequiredViewAsType(source, R.id.et_personcount, "field 'etPersoncount'", EditText.class);
    target.rlPersonCount = Utils.findRequiredViewAsType(source, R.id.rl_person_count, "field 'rlPersonCount'", RelativeLayout.class);
    target.etBuildingnum = Utils.findRequiredViewAsType(source, R.id.et_buildingnum, "field 'etBuildingnum'", EditText.class);
    target.rlAddspaceBuildingnum = Utils.findRequiredViewAsType(source, R.id.rl_addspace_buildingnum, "field 'rlAddspaceBuildingnum'", RelativeLayout.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.rlAddspaceBuildingfloor = Utils.findRequiredViewAsType(source, R.id.rl_addspace_buildingfloor, "field 'rlAddspaceBuildingfloor'", RelativeLayout.class);
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", EditText.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.rlDirection = Utils.findRequiredViewAsType(source, R.id.rl_direction, "field 'rlDirection'", RelativeLayout.class);
    target.tvOfficeCount = Utils.findRequiredViewAsType(source, R.id.tv_officeCount, "field 'tvOfficeCount'", TextView.class);
    target.etOfficecount = Utils.findRequiredViewAsType(source, R.id.et_officecount, "field 'etOfficecount'", EditText.class);
    target.rlOfficecount = Utils.findRequiredViewAsType(source, R.id.rl_officecount, "field 'rlOfficecount'", RelativeLayout.class);
    // tv_selectdes forwards its clicks to onClick like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_selectdes, "field 'tvSelectdes' and method 'onClick'");
    target.tvSelectdes = Utils.castView(view, R.id.tv_selectdes, "field 'tvSelectdes'", TextView.class);
    tvSelectdesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_availabletime and rl_availabletime each forward to onClick with their own view, so
    // onClick sees a different id depending on which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_availabletime, "field 'tvAvailabletime' and method 'onClick'");
    target.tvAvailabletime = Utils.castView(view, R.id.tv_availabletime, "field 'tvAvailabletime'", TextView.class);
    tvAvailabletimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_availabletime, "field 'rlAvailabletime' and method 'onClick'");
    target.rlAvailabletime = Utils.castView(view, R.id.rl_availabletime, "field 'rlAvailabletime'", RelativeLayout.class);
    rlAvailabletimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeparation = Utils.findRequiredViewAsType(source, R.id.tv_separation, "field 'tvSeparation'", TextView.class);
    target.etSeparation = Utils.findRequiredViewAsType(source, R.id.et_separation, "field 'etSeparation'", EditText.class);
    target.rlSeparation = Utils.findRequiredViewAsType(source, R.id.rl_separation, "field 'rlSeparation'", RelativeLayout.class);
    // roomorposition, etWorkstationcount and rlRoom are looked up separately from roomorposition1,
    // etWorkstationcount1 and rlRoom1 further down, so the layout must hold both sets of ids.
    target.roomorposition = Utils.findRequiredViewAsType(source, R.id.roomorposition, "field 'roomorposition'", TextView.class);
    target.etWorkstationcount = Utils.findRequiredViewAsType(source, R.id.et_workstationcount, "field 'etWorkstationcount'", EditText.class);
    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    target.tvIsshow = Utils.findRequiredViewAsType(source, R.id.tv_isshow, "field 'tvIsshow'", TextView.class);
    // sbtnIsShow gets no listener from this class, and rl_isNext is bound without one as well, so
    // taps on either are not routed to onClick from here.
    target.sbtnIsShow = Utils.findRequiredViewAsType(source, R.id.sbtn_isShow, "field 'sbtnIsShow'", SwitchButton.class);
    target.ivNextstatus = Utils.findRequiredViewAsType(source, R.id.iv_nextstatus, "field 'ivNextstatus'", ImageView.class);
    target.tvCreatnext = Utils.findRequiredViewAsType(source, R.id.tv_creatnext, "field 'tvCreatnext'", TextView.class);
    target.rlIsNext = Utils.findRequiredViewAsType(source, R.id.rl_isNext, "field 'rlIsNext'", RelativeLayout.class);
    // btn_commentbutton is the last clickable view bound; its saved reference is released last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_commentbutton, "field 'btnCommentbutton' and method 'onClick'");
    target.btnCommentbutton = Utils.castView(view, R.id.btn_commentbutton, "field 'btnCommentbutton'", Button.class);
    btnCommentbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups are as strict as the ones above, and view lookup by id does not depend on
    // visibility, so a hidden view still has to be present in the layout.
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.tvUnitArea = Utils.findRequiredViewAsType(source, R.id.tv_unit_area, "field 'tvUnitArea'", TextView.class);
    target.tvUnitCount = Utils.findRequiredViewAsType(source, R.id.tv_unit_count, "field 'tvUnitCount'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.roomorposition1 = Utils.findRequiredViewAsType(source, R.id.roomorposition1, "field 'roomorposition1'", TextView.class);
    target.etWorkstationcount1 = Utils.findRequiredViewAsType(source, R.id.et_workstationcount1, "field 'etWorkstationcount1'", EditText.class);
    target.rlRoom1 = Utils.findRequiredViewAsType(source, R.id.rl_room1, "field 'rlRoom1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and set to null before any clearing, so a second call throws
    // IllegalStateException instead of reaching the already-cleared fields.
    EditSpaceActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views; code in the activity
    // that runs after unbind and reads them gets null.
    target.tvTittle = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvDelete = null;
    target.rlTittle = null;
    target.ivChage = null;
    target.ivRight = null;
    target.rlChangeimg = null;
    target.etRenttype = null;
    target.ivInto = null;
    target.llRentType = null;
    target.etArea = null;
    target.rlArea = null;
    target.etNumber = null;
    target.rlNumber = null;
    target.tvRent = null;
    target.etRent = null;
    target.etPersoncount = null;
    target.rlPersonCount = null;
    target.etBuildingnum = null;
    target.rlAddspaceBuildingnum = null;
    target.etFloor = null;
    target.rlAddspaceBuildingfloor = null;
    target.etDirection = null;
    target.textView5 = null;
    target.rlDirection = null;
    target.tvOfficeCount = null;
    target.etOfficecount = null;
    target.rlOfficecount = null;
    target.tvSelectdes = null;
    target.tvTime = null;
    target.tvAvailabletime = null;
    target.rlAvailabletime = null;
    target.tvSeparation = null;
    target.etSeparation = null;
    target.rlSeparation = null;
    target.roomorposition = null;
    target.etWorkstationcount = null;
    target.rlRoom = null;
    target.tvIsshow = null;
    target.sbtnIsShow = null;
    target.ivNextstatus = null;
    target.tvCreatnext = null;
    target.rlIsNext = null;
    target.btnCommentbutton = null;
    target.tvBuildingName = null;
    target.tvUnitArea = null;
    target.tvUnitCount = null;
    target.tvUnitPrice = null;
    target.roomorposition1 = null;
    target.etWorkstationcount1 = null;
    target.rlRoom1 = null;

    // Each listener holds the target it forwards to, so removing it stops the view from calling
    // into the activity after unbind; the saved references are then dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    rlChangeimgView.setOnClickListener(null);
    rlChangeimgView = null;
    tvSelectdesView.setOnClickListener(null);
    tvSelectdesView = null;
    tvAvailabletimeView.setOnClickListener(null);
    tvAvailabletimeView = null;
    rlAvailabletimeView.setOnClickListener(null);
    rlAvailabletimeView = null;
    btnCommentbuttonView.setOnClickListener(null);
    btnCommentbuttonView = null;
  }
}
