/*
 * Looks up the views of an activity's layout, stores each one in a field of that activity, and
 * sends clicks on eight of them to the activity's single onClick method. The constructor walks the
 * ids in order under one root view and casts each view to its field's type. For each clickable
 * view it also keeps the untyped view in a private field here, so unbind can later remove that
 * view's listener. unbind reverses both steps and may run only once, after construction;
 * afterwards the activity's bound fields are null.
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

public class AddSpaceKActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how a second unbind call
   * is detected.
   */
  private AddSpaceKActivity target;

  /**
   * These eight fields keep the clickable views as plain Views only so unbind can detach their
   * listeners; each is set next to the typed field on the target.
   */
  private View tvSelectdesView;

  private View btnCommentbuttonView;

  private View llRentTypeView;

  private View llBackView;

  private View rlIsNextView;

  private View tvAvailabletimeView;

  private View rlAvailabletimeView;

  private View rlChangeimgView;

  /**
   * Uses the window's decor view as the search root, so every id must be inside the activity's
   * window and the content view must already be set, or the required lookups fail.
   */
  @UiThread
  public AddSpaceKActivity_ViewBinding(AddSpaceKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup fails with an exception whose message includes the quoted description, e.g.
   * a missing tv_rent reports field 'tvRent'. A view of another class fails the cast the same way,
   * so dropping or retyping an id in the layout breaks the screen here, at bind time.
   */
  @UiThread
  public AddSpaceKActivity_ViewBinding(final AddSpaceKActivity target, View source) {
    this.target = target;

    // Scratch reference: each clickable id is fetched untyped first, so the same object can be
    // cast for the field, saved for unbind and given a listener.
    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    // etRenttype is cast to TextView, so any TextView, not only an EditText, satisfies this
    // lookup.
    target.etRenttype = Utils.findRequiredViewAsType(source, R.id.et_renttype, "field 'etRenttype'", TextView.class);
    target.etBuildingnum = Utils.findRequiredViewAsType(source, R.id.et_buildingnum, "field 'etBuildingnum'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.roomorposition = Utils.findRequiredViewAsType(source, R.id.roomorposition, "field 'roomorposition'", TextView.class);
    target.etWorkstationcount = Utils.findRequiredViewAsType(source, R.id.et_workstationcount, "field 'etWorkstationcount'", EditText.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_selectdes, "field 'tvSelectdes' and method 'onClick'");
    target.tvSelectdes = Utils.castView(view, R.id.tv_selectdes, "field 'tvSelectdes'", TextView.class);
    tvSelectdesView = view;
    // The debouncing listener lets a quick double tap reach onClick only once. Every clickable
    // view here forwards to the same target.onClick, which must tell them apart by the id of the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbtnIsShow = Utils.findRequiredViewAsType(source, R.id.sbtn_isShow, "field 'sbtnIsShow'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_commentbutton, "field 'btnCommentbutton' and method 'onClick'");
    target.btnCommentbutton = Utils.castView(view, R.id.btn_commentbutton, "field 'btnCommentbutton'", Button.class);
    btnCommentbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rentType, "field 'llRentType' and method 'onClick'");
    // The element behind ll_rentType must be a RelativeLayout or a subclass, since that is the
    // class it is cast to here.
    target.llRentType = Utils.castView(view, R.id.ll_rentType, "field 'llRentType'", RelativeLayout.class);
    llRentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBack gets a listener here, while ivBack, bound earlier, gets none from this class.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreatnext = Utils.findRequiredViewAsType(source, R.id.tv_creatnext, "field 'tvCreatnext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_isNext, "field 'rlIsNext' and method 'onClick'");
    target.rlIsNext = Utils.castView(view, R.id.rl_isNext, "field 'rlIsNext'", RelativeLayout.class);
    rlIsNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNextstatus = Utils.findRequiredViewAsType(source, R.id.iv_nextstatus, "field 'ivNextstatus'", ImageView.class);
    target.rlAddspaceBuildingnum = Utils.findRequiredViewAsType(source, R.id.rl_addspace_buildingnum, "field 'rlAddspaceBuildingnum'", RelativeLayout.class);
    target.rlAddspaceBuildingfloor = Utils.findRequiredViewAsType(source, R.id.rl_addspace_buildingfloor, "field 'rlAddspaceBuildingfloor'", RelativeLayout.class);
    target.tvOfficeCount = Utils.findRequiredViewAsType(source, R.id.tv_officeCount, "field 'tvOfficeCount'", TextView.class);
    target.etOfficecount = Utils.findRequiredViewAsType(source, R.id.et_officecount, "field 'etOfficecount'", EditText.class);
    target.rlOfficecount = Utils.findRequiredViewAsType(source, R.id.rl_officecount, "field 'rlOfficecount'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_availabletime and rl_availabletime both forward to onClick, so onClick receives a
    // different view id depending on which of the two was tapped.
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
    view = Utils.findRequiredView(source, R.id.rl_changeimg, "field 'rlChangeimg' and method 'onClick'");
    target.rlChangeimg = Utils.castView(view, R.id.rl_changeimg, "field 'rlChangeimg'", RelativeLayout.class);
    rlChangeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
    target.etDirection = Utils.findRequiredViewAsType(source, R.id.et_direction, "field 'etDirection'", EditText.class);
    target.rlDirection = Utils.findRequiredViewAsType(source, R.id.rl_direction, "field 'rlDirection'", RelativeLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.ivChage = Utils.findRequiredViewAsType(source, R.id.iv_chage, "field 'ivChage'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Neither SwitchButton gets a listener from this class; any toggle handling has to be set up
    // by the activity itself.
    target.sbtnIsShow1 = Utils.findRequiredViewAsType(source, R.id.sbtn_isShow1, "field 'sbtnIsShow1'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before anything else is cleared, so a second call throws
    // IllegalStateException instead of touching fields that are already null.
    AddSpaceKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; code in the activity that
    // reads them after unbind gets null.
    target.tvTittle = null;
    target.ivBack = null;
    target.tvDelete = null;
    target.rlTittle = null;
    target.etRenttype = null;
    target.etBuildingnum = null;
    target.etFloor = null;
    target.etArea = null;
    target.roomorposition = null;
    target.etWorkstationcount = null;
    target.tvRent = null;
    target.etRent = null;
    target.tvSelectdes = null;
    target.sbtnIsShow = null;
    target.btnCommentbutton = null;
    target.rlArea = null;
    target.llRentType = null;
    target.llBack = null;
    target.tvCreatnext = null;
    target.rlIsNext = null;
    target.ivNextstatus = null;
    target.rlAddspaceBuildingnum = null;
    target.rlAddspaceBuildingfloor = null;
    target.tvOfficeCount = null;
    target.etOfficecount = null;
    target.rlOfficecount = null;
    target.tvTime = null;
    target.tvAvailabletime = null;
    target.rlAvailabletime = null;
    target.tvSeparation = null;
    target.etSeparation = null;
    target.rlSeparation = null;
    target.rlChangeimg = null;
    target.ivInto = null;
    target.etDirection = null;
    target.rlDirection = null;
    target.textView5 = null;
    target.ivChage = null;
    target.ivRight = null;
    target.sbtnIsShow1 = null;

    // Each listener captures the target, so clearing it stops the view from calling into or
    // holding the activity after unbind; the saved references are dropped afterwards.
    tvSelectdesView.setOnClickListener(null);
    tvSelectdesView = null;
    btnCommentbuttonView.setOnClickListener(null);
    btnCommentbuttonView = null;
    llRentTypeView.setOnClickListener(null);
    llRentTypeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlIsNextView.setOnClickListener(null);
    rlIsNextView = null;
    tvAvailabletimeView.setOnClickListener(null);
    tvAvailabletimeView = null;
    rlAvailabletimeView.setOnClickListener(null);
    rlAvailabletimeView = null;
    rlChangeimgView.setOnClickListener(null);
    rlChangeimgView = null;
  }
}
